/*
 * Binds a list of the user's reviews into cards, each showing reviewer info, a store or goods
 * header chosen by the review's type code, the review text, merchant replies, an optional
 * follow-up review and two picture grids. The constructor takes the row layout and the caller's
 * list; loadMore appends to that list. onCreateViewHolder inflates each row and sets the outer
 * context field, which MyViewHolder reads when building its layouts. onBindViewHolder sets the
 * view contents and wires the per-row click handlers that start other activities with Bundle
 * extras. Row taps go through the two listener interfaces.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.AddCommentAct;
import com.norsalia.users.activitys.PinTuanUpdateAppriseAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.UpdateWAppriseAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.tuangou.TUpdateAppriseAct;
import com.norsalia.users.activitys.youxuan.YouXuanGoodsDetailAct;
import com.norsalia.users.beans.PictureListBean;
import com.norsalia.users.beans.UserAppriseBean;
import com.norsalia.users.fragments.pintuan.PintuanGoodsDetailAct;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own row click listener: every inflated row gets this adapter as its listener, and
 * onClick reads the row position from the view tag set during binding.
 */
public class MyAppriseAdapter extends RecyclerView.Adapter<MyAppriseAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;

    /**
     * Layout resource id inflated for every row; the layout must contain every view id that
     * MyViewHolder looks up.
     */
    private int src;
    private OnItemClickListener mOnItemClickListener = null;
    private OnInfoClickListener onInfoClickListener = null;
    /**
     * The list passed to the constructor is kept as is, not copied, so loadMore and the caller
     * share the same list object.
     */
    private ArrayList<UserAppriseBean> userAppriseBeans;

    /**
     * Hold the picture adapter most recently created for the first and the follow-up image grid;
     * each bind replaces them, so they only ever refer to the last row bound.
     */
    private ApprisePicNewAdapter apprisePicNewAdapter = null;
    private ApprisePicNewAdapter apprisePicNewAdapter1 = null;



    public MyAppriseAdapter(Context context, int src, ArrayList<UserAppriseBean> userAppriseBeans) {
        this.context = context;
        this.userAppriseBeans = userAppriseBeans;
        this.src = src;

    }

    /**
     * Appends each bean one by one to the shared list, then refreshes the whole list with
     * notifyDataSetChanged rather than notifying only the inserted range.
     */
    public void loadMore(List<UserAppriseBean> userAppriseBeans) {
        for (UserAppriseBean appriseBean:
                userAppriseBeans) {
            this.userAppriseBeans.add(appriseBean);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyAppriseAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context field is overwritten here before MyViewHolder is built, because the holder's
        // constructor and its init method read this outer field to convert dp values and create
        // layout managers.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(src, parent, false);
        view.setOnClickListener(this);
        return new MyAppriseAdapter.MyViewHolder(view);
    }

    /**
     * Fills every view of a recycled row from the bean at the given position. Each view that may
     * be hidden for one type is set explicitly in each branch where it applies, and the picture
     * grids are rebuilt on every bind.
     */
    @Override
    public void onBindViewHolder(MyAppriseAdapter.MyViewHolder holder, final int position) {
        holder.nickname.setText(userAppriseBeans.get(position).getNickname());
        //这里设置店铺信息
        holder.shop_info_ll.setVisibility(View.VISIBLE);
        // The store header is made visible and the separate description line hidden by default;
        // only type "3" turns desc_tv back on below.
        holder.desc_tv.setVisibility(View.GONE);
        holder.shop_name.setText(userAppriseBeans.get(position).getShopName());
        Tools.loadImg(context, Tools.getPngUrl(userAppriseBeans.get(position).getLogo()), holder.shopLogo);
        // The type code chooses the branch below: "1", "2", "3", "4" and "8" each format the
        // header differently, and any other value leaves those views as the recycled row had them.
        String type = userAppriseBeans.get(position).getType();
        holder.ratingBar.setRating(userAppriseBeans.get(position).getShopCcore());
        // The member badge shows only when getIsMember is exactly "1"; TextUtils.equals makes a
        // null value count as not equal instead of throwing.
        if (TextUtils.equals("1", userAppriseBeans.get(position).getIsMember())) {//判断用户是否是超级会员
            Tools.loadGifDrawable(context, R.drawable.chaojihuiyuan, holder.memberIv);
            holder.memberIv.setVisibility(View.VISIBLE);
        } else {//不是超级会员 不显示图片
            holder.memberIv.setVisibility(View.GONE);
        }
        if(type.equals("1")){
            holder.shop_type.setText("外");
            holder.ratingBar.setVisibility(View.VISIBLE);
            String secondClass = userAppriseBeans.get(position).getSecondClass();
            if(userAppriseBeans.get(position).getDeliveryType() != null){
                if("1".equals(userAppriseBeans.get(position).getDeliveryType())){
                    // Builds the description from the start price and secondClass with every comma
                    // turned into " | ". For example, a start price of 20 and secondClass "a,b"
                    // give the price text, then " | a | b". A fixed suffix is added only when
                    // deliveryType is "1".
                    holder.shop_desc.setText("起送¥" + userAppriseBeans.get(position).getStartPrice() + " | "+secondClass.replaceAll(",", " | ")+" | 平台配送");
                }else{
                    holder.shop_desc.setText("起送¥" + userAppriseBeans.get(position).getStartPrice() + " | "+secondClass.replaceAll(",", " | "));
                }

            }else{
                holder.shop_desc.setText("起送¥" + userAppriseBeans.get(position).getStartPrice() + " | "+secondClass.replaceAll(",", " | "));
            }
            // The "edit review" button is shown only when getIsShowUp returns 1; any other value
            // hides it.
            if (userAppriseBeans.get(position).getIsShowUp() == 1) {
                holder.changePEvalappend.setVisibility(View.VISIBLE);
            } else {
                holder.changePEvalappend.setVisibility(View.GONE);
            }
        }else if(type.equals("2")){
            holder.shop_type.setText("团");
            // When specialDesc is null, shop_desc is cleared.
            if(userAppriseBeans.get(position).getSpecialDesc() != null){
                String specialDesc = userAppriseBeans.get(position).getSpecialDesc();
                holder.shop_desc.setText(specialDesc.replaceAll(",", " | "));
            }else{
                holder.shop_desc.setText("");
            }


            if (userAppriseBeans.get(position).getIsShowUp() == 1) {
                holder.changePEvalappend.setVisibility(View.VISIBLE);
            } else {
                holder.changePEvalappend.setVisibility(View.GONE);
            }
            holder.ratingBar.setVisibility(View.VISIBLE);


        }else if(type.equals("3")){
            // Type "3" is the only branch that shows desc_tv and controls the add-follow-up button
            // (through getIsShow). The description line shows the pay amount prefixed with a
            // currency sign, and only when the amount is not null.
            holder.shop_type.setText("拼");
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.desc_tv.setVisibility(View.VISIBLE);
            holder.desc_tv.setText(userAppriseBeans.get(position).getSpecialDesc());
            if(userAppriseBeans.get(position).getPayAmount() != null){
                String str = "￥"+userAppriseBeans.get(position).getPayAmount();
                holder.shop_desc.setText(str);
            }
            if (userAppriseBeans.get(position).getIsShow() == 1) {
                holder.addPEvalappend.setVisibility(View.VISIBLE);
            } else {
                holder.addPEvalappend.setVisibility(View.GONE);
            }
            if (userAppriseBeans.get(position).getIsShowUp() == 1) {
                holder.changePEvalappend.setVisibility(View.VISIBLE);
            } else {
                holder.changePEvalappend.setVisibility(View.GONE);
            }



        }else if(type.equals("4")){
            // Type "4" hides both the add and edit buttons. It sets shop_desc to the pay amount
            // without a null check, so a null amount is shown as the text "null" after the
            // currency sign.
            holder.shop_type.setText("优");
            holder.shop_desc.setText("￥"+userAppriseBeans.get(position).getPayAmount());
            holder.changePEvalappend.setVisibility(View.GONE);
            holder.addPEvalappend.setVisibility(View.GONE);

        }else if(type.equals("8")){
            // Type "8" hides the rating bar and shows only the pay amount. The secondClass value
            // is read here but not used in the text.
            holder.shop_type.setText("家政");
            holder.ratingBar.setVisibility(View.GONE);
            String secondClass = userAppriseBeans.get(position).getSecondClass();
            holder.shop_desc.setText("￥"+userAppriseBeans.get(position).getPayAmount());
            if (userAppriseBeans.get(position).getIsShowUp() == 1) {
                holder.changePEvalappend.setVisibility(View.VISIBLE);
            } else {
                holder.changePEvalappend.setVisibility(View.GONE);
            }

        }





        holder.content.setText(userAppriseBeans.get(position).getContent());
        holder.date.setText(userAppriseBeans.get(position).getAddTime());
        // The avatar is loaded with corners rounded by 12 dp converted to pixels for this device.
        Tools.loadImgWithRoundCorners(context, Tools.getPngUrl(userAppriseBeans.get(position).getHeadPortrait()), holder.icon, Tools.dip2px(context, 12));

        //判断是否有商家回复信息内容
        String replyContent = userAppriseBeans.get(position).getReplyContent();
        // The first merchant reply shows only when the integer shopStatus is 2 and a reply text
        // exists. An empty but non-null reply still shows the block with just the prefix.
        if (userAppriseBeans.get(position).getShopStatus() == 2 && userAppriseBeans.get(position).getReplyContent() != null) {
            holder.shop_reply_11.setVisibility(View.VISIBLE);
            holder.shop_reply_tv.setText("商家回复：" + userAppriseBeans.get(position).getReplyContent());
        } else {
            holder.shop_reply_11.setVisibility(View.GONE);
        }


        // The follow-up block (day-gap label, divider and follow-up text) is shown only when
        // content1 is non-empty. getDifTime is placed into the label as the number of days. All
        // three views are toggled together.
        if (userAppriseBeans.get(position).getContent1() != null && !TextUtils.isEmpty(userAppriseBeans.get(position).getContent1())) {
            holder.difftime_tv.setText("用户" + userAppriseBeans.get(position).getDifTime() + "天后追评");
            holder.content1_tv.setText(userAppriseBeans.get(position).getContent1());


            holder.difftime_tv.setVisibility(View.VISIBLE);
            holder.replay_line.setVisibility(View.VISIBLE);
            holder.content1_tv.setVisibility(View.VISIBLE);
        } else {
            holder.difftime_tv.setVisibility(View.GONE);
            holder.replay_line.setVisibility(View.GONE);
            holder.content1_tv.setVisibility(View.GONE);
        }


        // The follow-up reply uses a String status compared with "2", unlike the integer status
        // checked for the first reply. A null status or a null reply text keeps this block hidden.
        if (userAppriseBeans.get(position).getShopStatus1() != null && userAppriseBeans.get(position).getShopStatus1().equals("2") && userAppriseBeans.get(position).getReplyContent1() != null) {
            holder.shop_reply_111.setVisibility(View.VISIBLE);
            holder.shop_reply_tv1.setText("商家回复：" + userAppriseBeans.get(position).getReplyContent1());
        } else {
            holder.shop_reply_111.setVisibility(View.GONE);
        }


        // Avatar and nickname taps both pass the reviewer's user id to the info listener. They do
        // nothing if no listener was set.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onInfoClickListener != null) {
                    onInfoClickListener.OnInfoClick(userAppriseBeans.get(position).getUserId());
                }
            }
        });

        holder.nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onInfoClickListener != null) {
                    onInfoClickListener.OnInfoClick(userAppriseBeans.get(position).getUserId());
                }
            }
        });

        // The add-follow-up tap acts only for type "3" rows. It opens AddCommentAct with the
        // review id, the store name as goodsName and the logo as picture.
        holder.addPEvalappend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("3".equals(userAppriseBeans.get(position).getType())){
                    Intent intent = new Intent(context, AddCommentAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("evalId",userAppriseBeans.get(position).getEvaluateId()) ;
                    bundle.putString("goodsName",userAppriseBeans.get(position).getShopName());
                    bundle.putString("picture",userAppriseBeans.get(position).getLogo());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }
        });



        /**
         * 更新评价
         */

        holder.changePEvalappend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks the edit screen by type: "1" also sends shopId; "2" sends the review,
                // order, name and logo; "3" sends orderId, evaluateId, the delivery type as
                // dispatchMode and the logo. Types "4" and "8" start nothing.
                if("1".equals(userAppriseBeans.get(position).getType())){
                    Intent intent = new Intent(context, UpdateWAppriseAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId",userAppriseBeans.get(position).getShopId()) ;
                    bundle.putString("evaluateId",userAppriseBeans.get(position).getEvaluateId());
                    bundle.putString("orderId",userAppriseBeans.get(position).getOrderId());
                    bundle.putString("shopName",userAppriseBeans.get(position).getShopName());
                    bundle.putString("shopLogo",userAppriseBeans.get(position).getLogo());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if("2".equals(userAppriseBeans.get(position).getType())){
                    Intent intent = new Intent(context, TUpdateAppriseAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("evaluateId",userAppriseBeans.get(position).getEvaluateId());
                    bundle.putString("orderId",userAppriseBeans.get(position).getOrderId());
                    bundle.putString("shopName",userAppriseBeans.get(position).getShopName());
                    bundle.putString("shopLogo",userAppriseBeans.get(position).getLogo());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else  if("3".equals(userAppriseBeans.get(position).getType())){//修改拼团评价
                    Intent intent = new Intent(context, PinTuanUpdateAppriseAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",userAppriseBeans.get(position).getOrderId());
                    bundle.putString("evaluateId",userAppriseBeans.get(position).getEvaluateId());//评价id
                    bundle.putString("dispatchMode",userAppriseBeans.get(position).getDeliveryType());//配送方式
                    bundle.putString("picture",userAppriseBeans.get(position).getLogo());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }


            }
        });



        /**
         * 店铺详情
         */
        holder.shop_info_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is read from the list when tapped, not at bind time. Types "1" and "2"
                // open a store page by shopId, "3" and "4" open a goods page by goodsId, and other
                // types do nothing.
                UserAppriseBean userAppriseBean = userAppriseBeans.get(position);
                String type = userAppriseBean.getType();
                if(type.equals("1")){
                    Intent intent = new Intent(context, WShopAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", userAppriseBean.getShopId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }else if(type.equals("2")){
                    Intent intent = new Intent(context, TShopDetailAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", userAppriseBean.getShopId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else if(type.equals("3")){
                    Intent intent = new Intent(context, PintuanGoodsDetailAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", userAppriseBean.getGoodsId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else if(type.equals("4")){
                    Intent intent = new Intent(context, YouXuanGoodsDetailAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", userAppriseBean.getGoodsId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

        // Stores the bound position on the row view, which the adapter's onClick casts back to
        // int. Without this tag the cast in onClick would fail.
        holder.itemView.setTag(position);
        //添加评价图片
        ArrayList<PictureListBean> pictureLists = new ArrayList<>();
        // Copies each picture URL into a new PictureListBean list for the grid adapter. A null
        // picture list gives an empty list and the grid is hidden.
        if (userAppriseBeans.get(position).getPictureList() != null) {
            for (int i = 0; i < userAppriseBeans.get(position).getPictureList().size(); i++) {
                PictureListBean entity = new PictureListBean();
                entity.setPicture(userAppriseBeans.get(position).getPictureList().get(i).getPicture());
                pictureLists.add(entity);
            }
        }
        // Column count by picture count: 1 gives 2, 2 gives 2, 3 gives 3, 4 gives 2 (a 2x2 grid),
        // and 5 or more give 3. For example, 7 pictures make a 3-column grid of three rows.
        if(pictureLists.size()>0) {
            if(pictureLists.size()>=3){
                if(pictureLists.size()==4){
                    holder.setGridNum(2);
                }else{
                    holder.setGridNum(3);
                }

            }else if(pictureLists.size()==1){
                holder.setGridNum(2);
            }else{
                holder.setGridNum(pictureLists.size());
            }

            // A click listener on the grid view itself. Taps on items are handled by whatever
            // ApprisePicNewAdapter sets on its own item views.
            holder.img_recyclerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.getInstance(context).showMessage("11");
                }
            });

            // The copied picture list is attached to the grid view as its tag, next to the new
            // adapter built from the same list.
            holder.img_recyclerView.setTag(pictureLists);
            holder.img_recyclerView.setVisibility(View.VISIBLE);
            apprisePicNewAdapter = new ApprisePicNewAdapter(context, R.layout.item_picture,
                    pictureLists);
            holder.img_recyclerView.setAdapter(apprisePicNewAdapter);
        } else {
            // With no pictures the column count is reset to 1 and the grid is hidden. setGridNum
            // still rebuilds both grids' layout managers.
            holder.setGridNum(1);
            holder.img_recyclerView.setVisibility(View.GONE);
        }


        // Same flow as the first grid, but reads getPicture1 from the follow-up picture list and
        // drives img_recyclerView1 and gridNum1.
        ArrayList<PictureListBean> pictureLists1 = new ArrayList<>();
        if (userAppriseBeans.get(position).getPictureList1() != null) {
            for (int i = 0; i < userAppriseBeans.get(position).getPictureList1().size(); i++) {
                PictureListBean entity = new PictureListBean();
                entity.setPicture(userAppriseBeans.get(position).getPictureList1().get(i).getPicture1());
                pictureLists1.add(entity);
            }
        }
        // Uses the same column rule as the first grid, stored in gridNum1. For example, 4
        // follow-up pictures give 2 columns.
        if(pictureLists1.size()>0) {
            if(pictureLists1.size()>=3){
                if(pictureLists1.size()==4){
                    holder.setGridNum1(2);
                }else{
                    holder.setGridNum1(3);
                }

            }else if(pictureLists1.size()==1){
                holder.setGridNum1(2);
            }else{
                holder.setGridNum1(pictureLists1.size());
            }

            holder.img_recyclerView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.getInstance(context).showMessage("11");
                }
            });

            holder.img_recyclerView1.setTag(pictureLists1);
            holder.img_recyclerView1.setVisibility(View.VISIBLE);
            apprisePicNewAdapter1 = new ApprisePicNewAdapter(context, R.layout.item_picture,
                    pictureLists1);
            holder.img_recyclerView1.setAdapter(apprisePicNewAdapter1);
        } else {
            holder.setGridNum1(1);
            holder.img_recyclerView1.setVisibility(View.GONE);
        }


    }


    @Override
    public void onClick(View v) {
        // The tag is the position set in onBindViewHolder. It is passed along with the clicked row
        // view only when a listener has been registered.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }


    /**
     * The count is read from the shared list, so items appended through loadMore or by the caller
     * are counted at the next layout or notify.
     */
    @Override
    public int getItemCount() {
        return userAppriseBeans.size();
    }


    /**
     * Inner, non-static class so it can read the adapter's context field. It caches every view
     * lookup once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView nickname;
        private TextView content;
        private RoundedImageView icon;
        private RatingBar ratingBar;
        private TextView date, shop_reply_tv;
        private ImageView shopLogo;
        private TextView shop_name, shop_desc;
        private RelativeLayout shop_info_ll;
        private LinearLayout shop_reply_11;
        private TextView shop_type;
        private ImageView memberIv;
        private View replay_line;
        private TextView difftime_tv, content1_tv, shop_reply_tv1;
        private LinearLayout shop_reply_111;
        private TextView desc_tv;
        private RecyclerView img_recyclerView;
        private RecyclerView img_recyclerView1;
        private TextView addPEvalappend;
        private TextView changePEvalappend;


        /**
         * Column counts for the two picture grids, both starting at 3 until the first bind sets
         * them.
         */
        private int gridNum = 3;
        private int gridNum1 = 3;

        /**
         * Must run after onCreateViewHolder has assigned context, since the dp conversion below
         * uses it.
         */
        private MyViewHolder(View itemView) {
            super(itemView);
            this.nickname = (TextView) itemView.findViewById(R.id.nickname_tv);
            this.content = (TextView) itemView.findViewById(R.id.content_tv);
            this.icon = (RoundedImageView) itemView.findViewById(R.id.icon_iv);
            this.ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            this.date = (TextView) itemView.findViewById(R.id.date_tv);
            this.shop_reply_tv = (TextView) itemView.findViewById(R.id.shop_reply_tv);
            this.shop_info_ll = (RelativeLayout) itemView.findViewById(R.id.shop_info_ll);
            this.shop_name = (TextView) itemView.findViewById(R.id.shop_name);
            this.shop_desc = (TextView) itemView.findViewById(R.id.shop_desc);
            this.shopLogo = (ImageView) itemView.findViewById(R.id.shop_iv);
            this.shop_reply_11 = (LinearLayout) itemView.findViewById(R.id.shop_reply_11);
            this.shop_type = (TextView) itemView.findViewById(R.id.shop_type);
            this.desc_tv = (TextView) itemView.findViewById(R.id.desc_tv);
            this.img_recyclerView = (RecyclerView) itemView.findViewById(R.id.img_recyclerView);
            this.img_recyclerView1 = (RecyclerView) itemView.findViewById(R.id.img_recyclerView1);
            this.addPEvalappend = (TextView) itemView.findViewById(R.id.addPEvalappend);

            // Spacing decorations are added once per holder here, with a fixed span of 3 and 5 dp
            // gaps, so rebinding a recycled row does not stack more decorations.
            img_recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dip2px(context, 5), false));
            img_recyclerView1.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dip2px(context, 5), false));

            this.replay_line = itemView.findViewById(R.id.replay_line);
            this.difftime_tv = (TextView) itemView.findViewById(R.id.difftime_tv);
            this.content1_tv = (TextView) itemView.findViewById(R.id.content1_tv);
            this.shop_reply_tv1 = (TextView) itemView.findViewById(R.id.shop_reply_tv1);
            this.shop_reply_111 = (LinearLayout) itemView.findViewById(R.id.shop_reply_111);
            // The edit button field is bound to the view id updatePEvalappend.
            this.changePEvalappend =  (TextView) itemView.findViewById(R.id.updatePEvalappend);
            this.memberIv = (ImageView) itemView.findViewById(R.id.member_iv);
        }


        /**
         * Each setter stores its own count and then calls init, which replaces the layout managers
         * of both grids. One bind therefore creates four GridLayoutManager instances.
         */
        public void setGridNum(int gridNum) {
            this.gridNum = gridNum;
            init();
        }

        public void setGridNum1(int gridNum) {
            this.gridNum1 = gridNum;
            init();
        }

        /**
         * Builds vertical, non-reversed grid layout managers from the current gridNum and
         * gridNum1. Replacing the manager makes the RecyclerView lay out again with the new column
         * count.
         */
        private void init() {
            img_recyclerView.setLayoutManager(new GridLayoutManager(context, gridNum, GridLayoutManager.VERTICAL, false));
            img_recyclerView1.setLayoutManager(new GridLayoutManager(context, gridNum1, GridLayoutManager.VERTICAL, false));
        }

    }

    /**
     * Receives the tapped row view and its bound position, taken from the row's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives the reviewer's user id when the avatar or nickname is tapped.
     */
    public interface OnInfoClickListener {
        void OnInfoClick(String userId);
    }

    /**
     * Only one item listener is kept; setting a new one replaces the old one, and null turns row
     * taps off.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public OnInfoClickListener getOnInfoClickListener() {
        return onInfoClickListener;
    }

    /**
     * Only one info listener is kept; avatar and nickname clicks check it for null at tap time, so
     * it can be set or changed after binding.
     */
    public void setOnInfoClickListener(OnInfoClickListener l) {
        this.onInfoClickListener = l;
    }





}

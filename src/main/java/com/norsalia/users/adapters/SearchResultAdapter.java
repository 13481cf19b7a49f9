/*
 * Feeds a RecyclerView with one flat list of mixed search results, where each bean's type field
 * picks the row layout: section headers, delivery shops, group-buy shops, group and bargain goods,
 * plain shops, and empty, recommendation and footer rows. getItemViewType returns that field, and
 * onCreateViewHolder inflates a layout and wraps it in a holder whose fields ButterKnife fills.
 * onBindViewHolder then dispatches on the holder's class to one set method per row kind. Header
 * clicks go out through OnMoreClick and shop-row clicks through OnGoodsClick, while goods rows and
 * the empty row start activities themselves. The bean list is shared with the caller and grows
 * through LoadMore.
 */
package com.norsalia.users.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.library.ExpandableLinearLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BargainGroupInfoAct;
import com.norsalia.users.activitys.CitySameKInfoAct;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.RunHomePageAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.AllHomeSearchResultBean;
import com.norsalia.users.fragments.pintuan.PintuanGoodsDetailAct;
import com.norsalia.users.tools.KeywordUtil;
import com.norsalia.users.tools.Tools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Values of a bean's type field. onCreateViewHolder also handles 0 for section headers, and
     * -1, -2 and -3 for the footer, empty and recommendation rows.
     */
    private static final int W_TYPE = 0x01;     //外卖商家
    private static final int T_TYPE = 0x02;     //团购商品
    private static final int P_TYPE = 0x03;     //拼团商品
    private static final int K_TYPE = 0x04;     //砍价商品
    private static final int S_TYPE = 0x05;     //商家
    private static final int EMPTY_FLAG = 0x04;

    /**
     * The same list object the caller passed in. LoadMore appends to it, so the caller sees the
     * added beans too, and the list must accept add.
     */
    private List<AllHomeSearchResultBean.Result.AllListBean> beans;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Packed ARGB color that KeywordUtil uses to highlight the search keyword inside shop names.
     */
    private int color_ff2422 = Color.parseColor("#ffff2422");
    /**
     * Only the value 1 changes behaviour. The empty-result row then uses item_group_search_empty1
     * and a PaoTuiHolder, whose click opens the run page or the login page.
     */
    private int isOpenRun = 0;



    public OnMoreClick getOnMoreClick() {
        return onMoreClick;
    }

    /**
     * A null listener makes header clicks do nothing, because onBindViewHolder checks for null
     * when the click happens, not at bind time.
     */
    public void setOnMoreClick(OnMoreClick onMoreClick) {
        this.onMoreClick = onMoreClick;
    }

    public OnMoreClick onMoreClick;
    private boolean top;

    /**
     * Keeps the context for inflating layouts, reading resources and starting activities from row
     * clicks. beans is held by reference, not copied.
     */
    public SearchResultAdapter(Context context, List<AllHomeSearchResultBean.Result.AllListBean> beans, boolean isTop, int isOpenRun){
        mInflater = LayoutInflater.from(context);
        this.top = isTop;
        this.beans = beans;
        this.mContext = context;
        this.isOpenRun = isOpenRun;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View view = mInflater.inflate(R.layout.include_search_all_goods_top,parent,false);
                viewHolder = new MoreViewHolder(view);
                break;
            case W_TYPE:
                View view1 = mInflater.inflate(R.layout.item_w_goods_list1,parent,false);
                viewHolder = new WGoodsViewHolder(view1);
                break;
            case T_TYPE:
                View view2 = mInflater.inflate(R.layout.item_t_goods_list,parent,false);
                viewHolder = new TGoodsViewHolder(view2);
                break;
            case P_TYPE:
                View view3 = mInflater.inflate(R.layout.item_pintuankanjia_recommend,parent,false);
                viewHolder = new PGoodsViewHolder(view3);
                break;
            case K_TYPE:
                View view4 = mInflater.inflate(R.layout.item_kanjia_search_recommend,parent,false);
                viewHolder = new KGoodsViewHolder(view4);
                break;
            case S_TYPE:
                View view5 = mInflater.inflate(R.layout.item_s_shop_list,parent,false);
                viewHolder = new ShopViewHolder(view5);
                break;
            // Empty-result row: the layout and holder depend on isOpenRun. Only the PaoTuiHolder
            // variant gets a click handler in onBindViewHolder.
            case -2: // 无结果
                if (isOpenRun==1){
                    View view7 = mInflater.inflate(R.layout.item_group_search_empty1,parent,false);
                    viewHolder = new PaoTuiHolder(view7);
                }else {
                    View view6 = mInflater.inflate(R.layout.item_group_search_empty,parent,false);
                    viewHolder = new ViewHolder(view6);
                }
                break;
            // Recommendation and footer rows use the plain ViewHolder, which onBindViewHolder
            // leaves untouched, so their content comes from the layout alone.
            case -3: // 推荐
                View view8 = mInflater.inflate(R.layout.item_tuijian,parent,false);
                viewHolder = new ViewHolder(view8);
                break;
            case -1: // 底部
                View view9 = mInflater.inflate(R.layout.item_hui_bottom,parent,false);
                viewHolder = new ViewHolder(view9);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AllHomeSearchResultBean.Result.AllListBean bean = beans.get(position);
        if (holder instanceof PaoTuiHolder){
            setPTGoods((PaoTuiHolder) holder,bean);
        }
        if (holder instanceof WGoodsViewHolder) {
            setWGoods((WGoodsViewHolder)holder,bean);
        }
        if (holder instanceof TGoodsViewHolder) {
            setTGoods((TGoodsViewHolder)holder,bean);
        }
        if (holder instanceof  PGoodsViewHolder) {
             setPGoods((PGoodsViewHolder)holder,bean);
        }
        if (holder instanceof KGoodsViewHolder) {
            setKGoods((KGoodsViewHolder)holder,bean);
        }
        if (holder instanceof ShopViewHolder) {
            setShop((ShopViewHolder)holder,bean);
        }
        if (holder instanceof MoreViewHolder) {
            final MoreViewHolder moreViewHolder= (MoreViewHolder) holder;
            moreViewHolder.tv_search_name.setText(bean.keyWords);
            // The type name is shown after a leading hyphen, so a typename of Food is displayed as
            // -Food.
            moreViewHolder.tv_typename.setText("-"+bean.typename);
            // The look-more link appears only when ismore is exactly 1; any other value hides it.
            if (bean.ismore == 1)
                moreViewHolder.tv_look_more.setVisibility(View.VISIBLE);
            else   moreViewHolder.tv_look_more.setVisibility(View.GONE);
            // The click passes the bean's type1 and ismore to the listener. The listener is looked
            // up at click time, so one set after binding still receives clicks.
            moreViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if (getOnMoreClick()!=null)
                        getOnMoreClick().click(bean.type1,bean.ismore);
                }
            });
        }
    }

    /**
     * Gives the empty-result row a click handler that opens RunHomePageAct when
     * ContactUtils.USERKEY is neither empty nor "0", and LoginByCodeAct otherwise. USERKEY is read
     * at click time, and the bean itself is never read.
     */
    private void setPTGoods(PaoTuiHolder helper, final AllHomeSearchResultBean.Result.AllListBean bean){

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !TextUtils.equals("0",ContactUtils.USERKEY)) {
                    mContext.startActivity(new Intent(mContext, RunHomePageAct.class));
                }else
                    mContext.startActivity(new Intent(mContext, LoginByCodeAct.class));
            }
        });
    }

    /**
     * Binds a delivery-shop row through BaseViewHolder's id-based setters: cart badge, logo,
     * highlighted name, delivery time and fee, distance, rating, business state, new or brand
     * badges, and a wrapped list of activity tags. distince and avgShopScore are parsed as
     * numbers, so a non-numeric value in either throws NumberFormatException during binding.
     */
    private void setWGoods(WGoodsViewHolder helper, final AllHomeSearchResultBean.Result.AllListBean bean){

        //购物车有 展示
        int goodsCountInShop = ShopCar.getInstance().getGoodsCountInShop(bean.shopId);
        // The badge is hidden for zero and otherwise shows the count, capped at two digits, so 150
        // goods in the cart display as 99.
        helper.setVisible(R.id.shopcart_num_tv,goodsCountInShop>0);
        if(goodsCountInShop>99) {
            helper.setText(R.id.shopcart_num_tv,"99");
        }else {
            helper.setText(R.id.shopcart_num_tv,String.valueOf(goodsCountInShop));
        }
        //底部分割线
        if (!bean.isshowdview)
           helper.v1.setVisibility(View.INVISIBLE);//不可见

        // The name goes through KeywordUtil with the highlight color, so the keyWords text stands
        // out inside shopName.
        Tools.loadRoundImg(mContext,bean.logo,(RoundedImageView)helper.getView(R.id.roundedImageView));
        helper.setText(R.id.name_tv, KeywordUtil.matcherSearchTitle(color_ff2422,bean.shopName,bean.keyWords));//标注出关键字

        // Only a deliveryType of "1" shows the ptps_tv label.
        if("1".equals(bean.deliveryType)) {
            helper.setVisible(R.id.ptps_tv,true);
        }else
            helper.setVisible(R.id.ptps_tv,false);

        // A non-empty dispatchTime is followed by a minutes suffix and a separator, so 30 becomes
        // "30分钟 | ". An empty value clears the text.
        if(!TextUtils.isEmpty(bean.dispatchTime)) {

            helper.setText(R.id.dispatchTime,bean.dispatchTime+"分钟 | ");
        }else
            helper.setText(R.id.dispatchTime,"");

        // An empty freight and a freight of "0" both give the fee-free label. Any other value is
        // prefixed with 配送约 and the rmb_str resource.
        String fare="";
        if(!TextUtils.isEmpty(bean.freight)) {
            if("0".equals(bean.freight)) {
                fare = "免配送费";
            }else {
                fare = "配送约"+mContext.getString(R.string.rmb_str)+ bean.freight;
            }
        }else
            fare = "免配送费";

        helper.setText(R.id.tv_shop_type_name,bean.shopTypeName);//商家类型
        // Joins the minimum order amount and the fee text. For example, startPrice 20 with freight
        // 0 gives 起送, then rmb_str, then "20 | 免配送费".
        helper.setText(R.id.service_desc_tv,"起送"+mContext.getString(R.string.rmb_str)+bean.startPrice + " | "+fare);
        helper.setText(R.id.sale_num_tv,"销售"+bean.sellCount+"单");
        helper.setText(R.id.rating_tv,bean.avgShopScore);

        // Distances are in metres. Values up to 1000 show as whole metres, so 850.7 gives 850m.
        // Larger values show as kilometres with one decimal, with a trailing .0 dropped: 2000
        // gives 2km, 2340 gives 2.3km and 12000 gives 9.9+km.
        if(!TextUtils.isEmpty(bean.distince)) {

            helper.setVisible(R.id.distance_tv,true);

            double dis = Double.parseDouble(bean.distince);
            String distanceStr="";
            if (dis > 1000) {
                // DecimalFormat uses US symbols here, since split on "." expects a dot as the
                // decimal separator.
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                double v = dis / 1000;
                // Every v above 9.9 is capped before formatting, so the formatted text never
                // exceeds 9.9.
                if (v > 9.9) {
                    distanceStr = "9.9+km";
                } else {
                    String s = df.format(v);
                    // df always prints exactly one decimal digit, so index 1 exists and holds a
                    // single digit; "0" there means a whole number of kilometres.
                    String substring = s.split("\\.")[1];
                    if ("0".equals(substring)) {
                        distanceStr = s.split("\\.")[0] + "km";
                    } else {
                        distanceStr = s + "km";
                    }
                }
            } else {
                distanceStr = (int) dis + "m";
            }

            helper.setText(R.id.distance_tv,distanceStr);

        }else{
            helper.setVisible(R.id.distance_tv,false);
        }

        // Empty scores skip the rating bar. Non-empty ones must parse as a float.
        if(!TextUtils.isEmpty(bean.avgShopScore))
        {
            float score= Float.parseFloat(bean.avgShopScore);
            helper.setRating(R.id.score_rb,score);
        }

        // isInArea is checked first, and outside the area the no_fw text wins regardless of
        // business state. Inside the area, a businessStatus of "0" takes precedence over an
        // isInBusiness of "0"; the latter shows the startSend text instead.
        if("1".equals(bean.isInArea)) { // 是否在商圈
            if("0".equals(bean.businessStatus)) {
                helper.setVisible(R.id.business_state_tv,true);
                helper.setText(R.id.business_state_tv,R.string.noopen_str);
            }else if("0".equals(bean.isInBusiness)) { // 是否营业
                helper.setVisible(R.id.business_state_tv,true);
                helper.setText(R.id.business_state_tv,bean.startSend);
            }else
                helper.setVisible(R.id.business_state_tv,false);
        }else {
            helper.setVisible(R.id.business_state_tv,true);
            helper.setText(R.id.business_state_tv,R.string.no_fw);
        }

        // slogan_tv is set only when isNew is not "1".
        if("1".equals(bean.isNew)){
            helper.setVisible(R.id.newshop_tv,true);
        }else{
            helper.setVisible(R.id.newshop_tv,false);

            if("1".equals(bean.isBrand)){
                helper.setVisible(R.id.slogan_tv,true);
            }else {
                helper.setVisible(R.id.slogan_tv,false);
            }
        }
        // iconList is used without a null check, so the bean must carry a list, which may be
        // empty.
        List<AllHomeSearchResultBean.Result.AllListBean.ActivityListBean> activityList=bean.iconList;

        int childCount = activityList.size();
            // Every tag view added below shares this one wrap-content LayoutParams instance, with
            // a 5dp top margin and a 5dp end margin.
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            int mrgL = Tools.dip2px(mContext,5);
            int mrgT = Tools.dip2px(mContext,5);
            FlexboxLayout fblLayout = helper.getView(R.id.activity_fbl);

            // Clearing first stops tags from piling up when a recycled holder is bound to another
            // shop.
            fblLayout.removeAllViews();
            for(int m = 0; m < childCount; m++) {
                   AllHomeSearchResultBean.Result.AllListBean.ActivityListBean mActivity = activityList.get(m);
                   // Each tag is inflated without a parent, so its layout params come from the
                   // shared instance set next.
                   View view = mInflater.inflate(R.layout.item_grid_activity,null);
                   params.setMargins(0, mrgT, mrgL, 0);
                   view.setLayoutParams(params);
                   ((TextView) view.findViewById(R.id.activity_name_tv)).setText(mActivity.content);
                   fblLayout.addView(view);
            }
            // 自取
            if ("1".equals(bean.isPickup)) {
                View view = mInflater.inflate(R.layout.item_grid_activity,null);
                params.setMargins(0, mrgT, mrgL, 0);
                LinearLayout ll = view.findViewById(R.id.ll);
                ll.setBackgroundResource(R.drawable.shape_round3_606060_stoke_bg);
                view.setLayoutParams(params);
                TextView tv = (TextView) view.findViewById(R.id.activity_name_tv);
                tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_606060));
                tv.setText("到店自取");
                fblLayout.addView(view);
            }

        // Row clicks go to OnGoodsClick, which is looked up when the click happens.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnGoodsClick() != null)
                    getOnGoodsClick().OnClick(bean);
            }
        });
    }

    /**
     * Binds a group-buy shop row: logo, highlighted name, per-person price, distance, trading
     * area, rating, new badge, and an expandable list of ticket views built from goodInfo. A
     * view-more bar appears when there are more than two tickets.
     */
    private void setTGoods(TGoodsViewHolder helper,  AllHomeSearchResultBean.Result.AllListBean shopListBean){

        Tools.loadRoundImg(mContext,shopListBean.shopLogo,(RoundedImageView)helper.getView(R.id.roundedImageView));
        helper.setText(R.id.name_tv, KeywordUtil.matcherSearchTitle(color_ff2422,shopListBean.shopName,shopListBean.keyWords));

        // The per-person price is hidden when it is empty or exactly "0.00".
        if(!TextUtils.isEmpty(shopListBean.avgPrice) && !"0.00".equals(shopListBean.avgPrice)) {
            helper.setVisible(R.id.avg_tv,true);
            String price = mContext.getString(com.norsalia.users.R.string.rmb_str)+shopListBean.avgPrice+"/人";
            helper.setText(R.id.avg_tv, price);
        }else
            helper.setVisible(R.id.avg_tv,false);

        if (shopListBean.isshowview){
            helper.lin.setVisibility(View.VISIBLE);
        }else {
            helper.lin.setVisibility(View.GONE);
        }

        // Uses the same metre-to-kilometre formatting as setWGoods, except that the cap is 99 km:
        // 150000 gives 99+km and 45600 gives 45.6km.
        if(shopListBean.distince!=null && !TextUtils.isEmpty(shopListBean.distince)) {

            double dis = Double.parseDouble(shopListBean.distince);
            String distanceStr="";
            if (dis > 1000) {
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                double v = dis / 1000;
                if (v > 99) {
                    distanceStr = "99+km";
                } else {
                    String s = df.format(v);
                    String substring = s.split("\\.")[1];
                    if ("0".equals(substring)) {
                        distanceStr = s.split("\\.")[0] + "km";
                    } else {
                        distanceStr = s + "km";
                    }
                }
            } else {
                distanceStr = (int) dis + "m";
            }

            helper.setText(com.norsalia.users.R.id.distance_tv,distanceStr);

        }
        if(shopListBean.tradingArea != null && !TextUtils.isEmpty(shopListBean.tradingArea)){
            helper.setText(com.norsalia.users.R.id.trading_area_tv,shopListBean.tradingArea);
        }

        helper.setText(com.norsalia.users.R.id.special_desc_tv,shopListBean.specialDesc);
        // A null or empty score falls back to 4.8. A non-numeric score throws.
        if(!TextUtils.isEmpty(shopListBean.avgShopScore)) {
            float score= Float.parseFloat(shopListBean.avgShopScore);
            helper.setRating(com.norsalia.users.R.id.score_rb,score);
        }else
            helper.setRating(com.norsalia.users.R.id.score_rb,Float.parseFloat(String.valueOf(4.8)));

        if("1".equals(shopListBean.isNew)){
            helper.setGone(com.norsalia.users.R.id.isnew_tv,true);
        }else
            helper.setGone(com.norsalia.users.R.id.isnew_tv,false);

       // The ticket container is filled only when goodInfo has entries. On each such bind, reset()
       // is called before the tickets are added again.
       final com.norsalia.users.ui.ExpandLinearLayout activityContentLl=(com.norsalia.users.ui.ExpandLinearLayout) helper.getView(com.norsalia.users.R.id.activity_content_ll);
        List<AllHomeSearchResultBean.Result.AllListBean.GoodInfo> goodInfo = shopListBean.goodInfo;
        if(goodInfo != null && goodInfo.size()>0) {
            // On expand, the arrow turns from 0 to 180 degrees and more_fg and more_layout are
            // flipped one way. On collapse, the arrow turns from -180 back to 0 and both views are
            // flipped back.
            activityContentLl.setOnStateChangeListener(new ExpandableLinearLayout.OnStateChangeListener() {

                @Override
                public void onStateChanged(boolean expanded) {
                    if (expanded) {
                        //展开 箭头旋转180
                        ObjectAnimator.ofFloat(helper.getView(com.norsalia.users.R.id.arrow_img), "rotation", 0, 180).start();
                        helper.setGone(com.norsalia.users.R.id.more_fg,false);
                        helper.setVisible(com.norsalia.users.R.id.more_layout,false);

                    }else{
                        //收起 箭头旋转180
                        ObjectAnimator.ofFloat(helper.getView(com.norsalia.users.R.id.arrow_img), "rotation", -180, 0).start();
                        helper.setGone(com.norsalia.users.R.id.more_fg,true);
                        helper.setVisible(com.norsalia.users.R.id.more_layout,true);
                    }
                }
            });
            //注册点击事件，点击更多的时候 展开
            helper.more_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activityContentLl.toggle();

                }
            });
            activityContentLl.reset();

            for(AllHomeSearchResultBean.Result.AllListBean.GoodInfo t1 : goodInfo) {
                View goodTicket = mInflater.inflate(com.norsalia.users.R.layout.item_shop_ticket, null);
                RoundedImageView meal_icon = (RoundedImageView) goodTicket.findViewById(com.norsalia.users.R.id.meal_icon);
                TextView price_tv=goodTicket.findViewById(com.norsalia.users.R.id.price_tv);
                TextView old_price_tv=goodTicket.findViewById(com.norsalia.users.R.id.old_price_tv);
                TextView desc_tv=goodTicket.findViewById(com.norsalia.users.R.id.desc_tv);
                Tools.loadRoundImg(mContext,t1.picture,meal_icon);
                // Tickets of type "3" show no prices. Other tickets show price and face value
                // after the currency string, an empty value leaves just the currency string, and
                // the face value is struck through.
                if("3".equals(t1.type)) {
                    price_tv.setVisibility(View.GONE);
                    old_price_tv.setVisibility(View.GONE);
                }else {
                    price_tv.setVisibility(View.VISIBLE);
                    old_price_tv.setVisibility(View.VISIBLE);
                    price_tv.setText(mContext.getString(com.norsalia.users.R.string.rmb_str)+(TextUtils.isEmpty(t1.price)?"":t1.price));
                    old_price_tv.setText(mContext.getString(com.norsalia.users.R.string.rmb_str)+(TextUtils.isEmpty(t1.faceValue)?"":t1.faceValue));
                    old_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
                }

                desc_tv.setText(TextUtils.isEmpty(t1.desc)?"":t1.desc);
                activityContentLl.addItem(goodTicket);
            }
        }

        // With more than two tickets, the bar counts the rest and the arrow is reset to 0 degrees
        // for the recycled row; five tickets give 查看其它3个团购. With two or fewer, both setGone calls
        // pass false.
        if(goodInfo != null && goodInfo.size()>2) {
            int sur=goodInfo.size() - 2 ;
            helper.setGone(com.norsalia.users.R.id.more_fg,false);
            helper.setGone(com.norsalia.users.R.id.more_layout,true);
            helper.getView(com.norsalia.users.R.id.arrow_img).setRotation(0);
            helper.setText(com.norsalia.users.R.id.goods_num_tv,"查看其它"+sur+"个团购");

        }else{
            helper.setGone(com.norsalia.users.R.id.more_fg,false);
            helper.setGone(com.norsalia.users.R.id.more_layout,false);

        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnGoodsClick() != null)
                    getOnGoodsClick().OnClick(shopListBean);
            }
        });
    }

    /**
     * Binds a group-buy or bargain goods card: a full-width image, the name, a click target chosen
     * by saleType, distance, a countdown for less than seven days, price, flag labels, and the
     * share or participant line. The CountDownTimer lives in countdownLl's tag, so rebinding a
     * recycled holder can cancel the timer it started for an earlier bean.
     */
    private void setPGoods(PGoodsViewHolder holder,final AllHomeSearchResultBean.Result.AllListBean info){

        // The image spans the screen width minus 30dp at a 35:15 ratio. Dividing before
        // multiplying truncates, so w = 1000 gives 1000/35 = 28 and h = 420.
        int w = Tools.getScreenWidth(mContext)  - Tools.dip2px(mContext,30);
        int h = (w/35)*15;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w,h);
        holder.goodsIv.setLayoutParams(layoutParams);

        // The 10dp corner radius is converted to pixels before it is passed to the loader.
        int roundingRadius = Tools.dip2px(mContext,10); // 圆角半径
        Tools.loadImgWithRoundCorners(mContext, info.goodPicture, holder.goodsIv,roundingRadius);

        // The countdown starts hidden and is shown further down only for a non-empty remainTime of
        // less than seven days.
        holder.countdownLl.setVisibility(View.GONE);

        holder.goodsnameTv.setText(info.goodName);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives goodsId in its extras. A saleType of "1" opens
                // PintuanGoodsDetailAct, any other non-empty value opens CitySameKInfoAct, and an
                // empty one opens BargainGroupInfoAct.
                Intent intent = new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("goodsId", info.goodId);
                //saleType 商品类型 1拼团  2砍价
                if(!TextUtils.isEmpty(info.saleType)) {
                    if("1".equals(info.saleType)){
                        intent.setClass(mContext, PintuanGoodsDetailAct.class);
                    }else {
                        intent.setClass(mContext, CitySameKInfoAct.class);
                    }
                }else {
                    intent.setClass(mContext, BargainGroupInfoAct.class);
                }
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        if(TextUtils.isEmpty(info.distance)) {
            holder.distanceTv.setVisibility(View.GONE);
            holder.distanceTv.setVisibility(View.GONE);
        }else {
            holder.distanceTv.setVisibility(View.VISIBLE);
            holder.distanceTv.setVisibility(View.VISIBLE);

            // Kilometre formatting matches setWGoods, capped at 9.9+km. At or below 1000, the
            // parsed double itself is appended before the unit.
            double dis = Double.parseDouble(info.distance);
            String distance = "";
            if (dis > 1000) {
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                double v = dis / 1000;
                if (v > 9.9) {
                    distance = "9.9+km";
                } else {
                    String s = df.format(v);
                    String substring = s.split("\\.")[1];
                    if ("0".equals(substring)) {
                        distance = s.split("\\.")[0] + "km";
                    } else {
                        distance = s + "km";
                    }
                }
            } else {
                distance = dis + "m";
            }
            holder.distanceTv.setText(distance);
        }

        final TextView dayTv = holder.dayTv;
        final TextView hourTv = holder.hourTv;
        final TextView minuteTv = holder.minuteTv;
        final TextView secondTv = holder.secondTv;

        // Cancels and drops any timer a previous bind left on this recycled holder before this
        // bean's countdown is decided, even when the new bean has no remainTime.
        if(holder.countdownLl.getTag() != null) {
            ((CountDownTimer) holder.countdownLl.getTag()).cancel();
            holder.countdownLl.setTag(null);
        }
        if(!TextUtils.isEmpty(info.remainTime)) {
            // remainTime is in seconds: 90061 / 86400 gives day 1, so the countdown shows, while
            // 604800 and above give 7 or more and hide it. A non-numeric value throws.
            int day=((int) (Long.parseLong(info.remainTime) / (60 * 60 * 24)));
            // 小于七天显示
            if( day< 7) {
                holder.countdownLl.setVisibility(View.VISIBLE);

                // The timer is stored as the view tag. A recycled holder's earlier timer is
                // cancelled above, so only this item's remaining time is written here.
                if(holder.countdownLl.getTag() == null) {
                    // The timer runs for remainTime seconds converted to milliseconds and ticks
                    // once a second, updating the four captured TextViews.
                    CountDownTimer timer = new CountDownTimer(Long.valueOf(info.remainTime) *1000,1000) {
                        @Override
                        public void onTick(long time) {
                            // Each tick splits the remaining milliseconds into days, hours,
                            // minutes and seconds; 90061000 gives day 1 and 01:01:01. The day view
                            // is hidden when no full day is left.
                            int day = (int) (time / (1000 * 60 * 60 * 24));
                            if(day ==0)
                                dayTv.setVisibility(View.GONE);
                            else
                                dayTv.setVisibility(View.VISIBLE);
                            long remainedTime = time % (1000 * 60 * 60 * 24);
                            long hour = remainedTime / (1000 * 60 * 60);
                            remainedTime = remainedTime % (1000 * 60 * 60);
                            long min = remainedTime / (1000 * 60);
                            remainedTime = remainedTime % (1000 * 60);
                            long second = remainedTime / 1000;
                            String dayStr = String.valueOf(day);
                            String hourStr = String.valueOf(hour);
                            String minuteStr = String.valueOf(min);
                            String secondStr = String.valueOf(second);

                            // Single-digit hours, minutes and seconds get a leading zero. The day
                            // text has no padding and takes a fixed suffix.
                            if (String.valueOf(hour).length() == 1) {
                                hourStr = "0" + hourStr;
                            }
                            if (String.valueOf(min).length() == 1) {
                                minuteStr = "0" + minuteStr;
                            }
                            if (String.valueOf(second).length() == 1) {
                                secondStr = "0" + secondStr;
                            }
                            hourTv.setText(hourStr);
                            minuteTv.setText(minuteStr);
                            secondTv.setText(secondStr);
                            dayTv.setText(dayStr + "\u5929");
                        }

                        @Override
                        public void onFinish() {
                            hourTv.setText("00");
                            minuteTv.setText("00");
                            secondTv.setText("00");
                        }
                    };
                    timer.start();
                    holder.countdownLl.setTag(timer);
                }
            }else
                holder.countdownLl.setVisibility(View.GONE);
        }
        // groupPrice is shown as it is, with no currency prefix added here.
        holder.priceTv.setText(info.groupPrice);

        // 标签
        if("1".equals(info.isIntegral))
            holder.jfFlagTv.setVisibility(View.VISIBLE);
        else
            holder.jfFlagTv.setVisibility(View.GONE);

        if("1".equals(info.isSelect))
            holder.jingxuanTv.setVisibility(View.VISIBLE);
        else
            holder.jingxuanTv.setVisibility(View.GONE);

        if("1".equals(info.isCoupon))
            holder.quanFlagTv.setVisibility(View.VISIBLE);
        else
            holder.quanFlagTv.setVisibility(View.GONE);


        // isPickup values "1" and "2" give zqTv two different labels; any other value hides it.
        if("1".equals(info.isPickup)){
            holder.zqTv.setText("到店自取");
            holder.zqTv.setVisibility(View.VISIBLE);
        }else if("2".equals(info.isPickup)){
            holder.zqTv.setText("到店消费");
            holder.zqTv.setVisibility(View.VISIBLE);
        }else {
            holder.zqTv.setVisibility(View.GONE);
        }

        //saleType商品类型 1拼团  2砍价
        if("1".equals(info.saleType)) {

            // For group goods, a share reward line with an animated icon appears only when
            // shareAmount is non-empty and not "0". The bargain views are hidden, and the group
            // count, sold count and struck-through single price are shown.
            if(!TextUtils.isEmpty(info.shareAmount) && !"0".equals(info.shareAmount)) {
                holder.fyTv.setBackgroundResource(R.drawable.transparent);
                holder.fyTv.setVisibility(View.VISIBLE);
                holder.fyTv.setText("分享赚"+info.shareAmount+"元");
                holder.fyTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff2422));
                holder.fyTv.setBackgroundResource(R.drawable.shape_round1_ffe0e4_bg);
                holder.fyIv.setVisibility(View.VISIBLE);
                Tools.loadGifDrawable(mContext,R.drawable.pintuan_fy,holder.fyIv);

            }else {
                holder.fyTv.setVisibility(View.GONE);
                holder.fyIv.setVisibility(View.GONE);
            }

            holder.kanjiaNumberTv.setVisibility(View.GONE);
            holder.kanjiaOldPriceTv.setVisibility(View.GONE);
            holder.kanjiaYuanjiaTitleTv.setVisibility(View.GONE);
            holder.zdkkzTv.setVisibility(View.GONE);

            holder.oldPriceTv.setVisibility(View.VISIBLE);
            holder.pintuanNumTv.setVisibility(View.VISIBLE);
            holder.saleNumTv.setVisibility(View.VISIBLE);

            holder.pintuanNumTv.setText(info.groupNumber + "人拼");
            // quantity must parse as an int. A value of 0 or below hides the sold count, 12 gives
            // " · 已拼12件", and a null or non-numeric value throws.
            if(Integer.parseInt(info.quantity) > 0) {
                holder.saleNumTv.setVisibility(View.VISIBLE);
                holder.saleNumTv.setText(" · 已拼" + info.quantity + "件");
            }else {
                holder.saleNumTv.setVisibility(View.GONE);
            }
            holder.oldPriceTv.setText("￥"+info.singlePrice);
            holder.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.oldPriceTv.getPaint().setAntiAlias(true);

        }else{


            // Any other saleType, including an empty one, shows the participant count in fyTv in
            // grey and the single price in kanjiaOldPriceTv. oldPriceTv is made invisible, so it
            // still takes up its space.
            holder.fyIv.setVisibility(View.GONE);
            holder.fyTv.setVisibility(View.VISIBLE);
            holder.fyTv.setText(info.groupNumber+"人参加");
            holder.fyTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
            holder.fyTv.setBackgroundResource(R.drawable.transparent);

            holder.kanjiaNumberTv.setVisibility(View.VISIBLE);
            holder.kanjiaOldPriceTv.setVisibility(View.VISIBLE);
            holder.kanjiaYuanjiaTitleTv.setVisibility(View.VISIBLE);
            holder.zdkkzTv.setVisibility(View.VISIBLE);

            holder.oldPriceTv.setVisibility(View.INVISIBLE);
            holder.pintuanNumTv.setVisibility(View.GONE);
            holder.saleNumTv.setVisibility(View.GONE);
            holder.kanjiaNumberTv.setVisibility(View.GONE);
            holder.kanjiaOldPriceTv.setText("￥"+info.singlePrice);
        }
        
    }
    
    /**
     * Binds the bargain card much like setPGoods, but without the countdown or image sizing. The
     * countdown block is always hidden, and the corner radius is passed as 6 without a dip2px
     * conversion. zqTv is shown only for an isPickup of "1", keeping the text from the layout.
     */
    private void setKGoods(KGoodsViewHolder holder, final AllHomeSearchResultBean.Result.AllListBean info){


        int roundingRadius = 6; // 圆角半径
        Tools.loadImgWithRoundCorners(mContext, info.goodPicture, holder.goodsIv,roundingRadius);

        holder.countdownLl.setVisibility(View.GONE);

        holder.goodsnameTv.setText(info.goodName);

        // Uses the same saleType-based destination rules as setPGoods.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("goodsId", info.goodId);
                //saleType 商品类型 1拼团  2砍价
                if(!TextUtils.isEmpty(info.saleType)) {
                    if("1".equals(info.saleType)){
                        intent.setClass(mContext, PintuanGoodsDetailAct.class);
                    }else {
                        intent.setClass(mContext, CitySameKInfoAct.class);
                    }
                }else {
                    intent.setClass(mContext, BargainGroupInfoAct.class);
                }
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        if(TextUtils.isEmpty(info.distance)) {
            holder.distanceTv.setVisibility(View.GONE);
            holder.distanceTv.setVisibility(View.GONE);
        }else {
            holder.distanceTv.setVisibility(View.VISIBLE);
            holder.distanceTv.setVisibility(View.VISIBLE);

            // Uses the same distance rules as setPGoods, so 3400 gives 3.4km and 15000 gives
            // 9.9+km.
            double dis = Double.parseDouble(info.distance);
            String distance = "";
            if (dis > 1000) {
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                double v = dis / 1000;
                if (v > 9.9) {
                    distance = "9.9+km";
                } else {
                    String s = df.format(v);
                    String substring = s.split("\\.")[1];
                    if ("0".equals(substring)) {
                        distance = s.split("\\.")[0] + "km";
                    } else {
                        distance = s + "km";
                    }
                }
            } else {
                distance = dis + "m";
            }
            holder.distanceTv.setText(distance);
        }


        holder.priceTv.setText(info.groupPrice);

        // 标签
        if("1".equals(info.isIntegral))
            holder.jfFlagTv.setVisibility(View.VISIBLE);
        else
            holder.jfFlagTv.setVisibility(View.GONE);

        if("1".equals(info.isSelect))
            holder.jingxuanTv.setVisibility(View.VISIBLE);
        else
            holder.jingxuanTv.setVisibility(View.GONE);

        if("1".equals(info.isCoupon))
            holder.quanFlagTv.setVisibility(View.VISIBLE);
        else
            holder.quanFlagTv.setVisibility(View.GONE);


        if("1".equals(info.isPickup)){
            holder.zqTv.setVisibility(View.VISIBLE);
        }else {
            holder.zqTv.setVisibility(View.GONE);
        }
        //saleType商品类型 1拼团  2砍价
        if("1".equals(info.saleType)) {

            if(!TextUtils.isEmpty(info.shareAmount) && !"0".equals(info.shareAmount)) {
                holder.fyTv.setBackgroundResource(R.drawable.transparent);
                holder.fyTv.setVisibility(View.VISIBLE);
                holder.fyTv.setText("分享赚"+info.shareAmount+"元");
                holder.fyTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff2422));
                holder.fyTv.setBackgroundResource(R.drawable.shape_round1_ffe0e4_bg);
                holder.fyIv.setVisibility(View.VISIBLE);
                Tools.loadGifDrawable(mContext,R.drawable.pintuan_fy,holder.fyIv);
            }else {
                holder.fyTv.setVisibility(View.GONE);
                holder.fyIv.setVisibility(View.GONE);
            }
            holder.kanjiaNumberTv.setVisibility(View.GONE);
            holder.kanjiaOldPriceTv.setVisibility(View.GONE);
            holder.kanjiaYuanjiaTitleTv.setVisibility(View.GONE);
            holder.zdkkzTv.setVisibility(View.GONE);

            holder.oldPriceTv.setVisibility(View.VISIBLE);
            holder.pintuanNumTv.setVisibility(View.VISIBLE);
            holder.saleNumTv.setVisibility(View.VISIBLE);

            holder.pintuanNumTv.setText(info.groupNumber + "人拼");
            // As in setPGoods, quantity must parse as an int, or binding throws.
            if(Integer.parseInt(info.quantity) > 0) {
                holder.saleNumTv.setVisibility(View.VISIBLE);
                holder.saleNumTv.setText(" · 已拼" + info.quantity + "件");
            }else {
                holder.saleNumTv.setVisibility(View.GONE);
            }
            holder.oldPriceTv.setText("￥"+info.singlePrice);
            holder.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.oldPriceTv.getPaint().setAntiAlias(true);

        }else{


            holder.fyIv.setVisibility(View.GONE);
            holder.fyTv.setVisibility(View.VISIBLE);
            holder.fyTv.setText(info.groupNumber+"人参加");
            holder.fyTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_666666));
            holder.fyTv.setBackgroundResource(R.drawable.transparent);

            holder.kanjiaNumberTv.setVisibility(View.VISIBLE);
            holder.kanjiaOldPriceTv.setVisibility(View.VISIBLE);
            holder.kanjiaYuanjiaTitleTv.setVisibility(View.VISIBLE);
            holder.zdkkzTv.setVisibility(View.VISIBLE);

            holder.oldPriceTv.setVisibility(View.INVISIBLE);
            holder.pintuanNumTv.setVisibility(View.GONE);
            holder.saleNumTv.setVisibility(View.GONE);
            holder.kanjiaNumberTv.setVisibility(View.GONE);
            holder.kanjiaOldPriceTv.setText("￥"+info.singlePrice);
        }
        
        
    }

    /**
     * Binds a plain shop row: logo, highlighted name, goods count, distance, sales count, and a
     * one-character business-type label with its icon. Clicks go to OnGoodsClick.
     */
    private void setShop(ShopViewHolder holder, final AllHomeSearchResultBean.Result.AllListBean info){

        Tools.loadRoundImg(mContext,info.logo,holder.roundedImageView);
        holder.tv_shop_name.setText(KeywordUtil.matcherSearchTitle(color_ff2422,info.shopName,info.keyWords));
        holder.tv_goods_number.setText("商品数量："+info.goodsCount);
        // The divider v1 is hidden only for the first adapter position, and the position is read
        // at bind time.
        if (holder.getAdapterPosition() == 0)
            holder.v1.setVisibility(View.GONE);
        else holder.v1.setVisibility(View.VISIBLE);
        String distance="";
        // A missing distance, or the literal string "null", leaves the distance text empty.
        // Otherwise the value is trimmed before parsing, so " 2500 " gives 2.5km.
        if(TextUtils.isEmpty(info.distance)||"null".equals(info.distance)) {
            distance="";
        }else {
            double dis = Double.parseDouble(info.distance.trim());
            if (dis > 1000) {
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                double v = dis / 1000;
                if (v > 9.9) {
                    distance = "9.9+km";
                } else {
                    String s = df.format(v);
                    String substring = s.split("\\.")[1];
                    if ("0".equals(substring)) {
                        distance = s.split("\\.")[0] + "km";
                    } else {
                        distance = s + "km";
                    }
                }
            } else {
                distance = dis + "m";
            }
        }
        holder.tv_distance.setText(distance);
        holder.tv_sale_count.setText("已售："+info.saleCount+"件");
        String str = "";
        // businessType values 1 to 4 each pick a label and an icon. The values are distinct, so at
        // most one check matches; any other value leaves the label empty and the icon as it was.
        if("1".equals(info.businessType)){
            str = "外";
            holder.imageView.setImageResource(R.drawable.yh1);
        }
        if("2".equals(info.businessType)){
            str = "团";
            holder.imageView.setImageResource(R.drawable.yh2);
        }
        if("3".equals(info.businessType)){
            str = "拼";
            holder.imageView.setImageResource(R.drawable.yh4);
        }
        if("4".equals(info.businessType)){
            str = "砍";
            holder.imageView.setImageResource(R.drawable.yh3);
        }
        holder.tv_type.setText(str);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnGoodsClick() != null)
                    getOnGoodsClick().OnClick(info);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return beans != null ? beans.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type field is the view type, so each bean must carry one of the values
        // onCreateViewHolder handles.
        return beans.get(position).type;
    }


    public OnGoodsClick getOnGoodsClick() {
        return onGoodsClick;
    }

    public OnGoodsClick onGoodsClick;

    /**
     * Listener for shop rows from setWGoods, setTGoods and setShop. It is read at click time, so
     * it can be set after binding.
     */
    public void setOnGoodsClick(OnGoodsClick onGoodsClick) {
        this.onGoodsClick = onGoodsClick;
    }

    /**
     * Receives the whole bean of the clicked shop row.
     */
    public interface OnGoodsClick{
        void OnClick(AllHomeSearchResultBean.Result.AllListBean bean);
    }


    /**
     * Plain holder for empty, recommendation and footer rows; onBindViewHolder writes nothing into
     * it.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Section header holder. The MoreViewHolder binding fills its three fields during
     * ButterKnife.bind.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder{
        TextView tv_search_name;
        TextView tv_typename;
        TextView tv_look_more;

        MoreViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

     /**
      * Holder for the empty row when isOpenRun is 1; setPTGoods adds its click handler.
      */
     class PaoTuiHolder extends RecyclerView.ViewHolder{

        PaoTuiHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Extends BaseViewHolder so that setWGoods can use the id-based setText, setVisible, setRating
     * and getView helpers. Only the divider is a field.
     */
    class WGoodsViewHolder extends BaseViewHolder{
        View v1;

        WGoodsViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Also a BaseViewHolder, for setTGoods' id-based access. more_layout and lin are the only
     * fields it reads directly.
     */
    class TGoodsViewHolder extends BaseViewHolder{

        LinearLayout more_layout;
        LinearLayout lin;

        TGoodsViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fields are package-private so the binding class in the same package can assign them.
     * countdownLl's tag carries the running CountDownTimer from one bind to the next.
     */
    class PGoodsViewHolder extends RecyclerView.ViewHolder{

        ImageView goodsIv;
        TextView dayTv;
        TextView statusTv;
        TextView hourTv;
        TextView minuteTv;
        TextView secondTv;
        LinearLayout countdownLl;
        TextView goodsnameTv;
        TextView jingxuanTv;
        TextView jfFlagTv;
        TextView quanFlagTv;

        TextView zqTv;

        TextView kanjiaNumberTv;
        TextView kanjiaYuanjiaTitleTv;
        TextView kanjiaOldPriceTv;
        TextView pintuanNumTv;
        TextView saleNumTv;
        TextView distanceTv;
        TextView zdkkzTv;
        TextView priceTv;
        TextView oldPriceTv;

        TextView fyTv;
        ImageView fyIv;

        PGoodsViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Has the same fields as PGoodsViewHolder minus dayTv. setKGoods never shows the countdown
     * views.
     */
    class KGoodsViewHolder extends RecyclerView.ViewHolder{
        ImageView goodsIv;
        TextView statusTv;
        TextView hourTv;
        TextView minuteTv;
        TextView secondTv;
        LinearLayout countdownLl;
        TextView goodsnameTv;
        TextView jingxuanTv;
        TextView jfFlagTv;
        TextView quanFlagTv;

        TextView zqTv;

        TextView kanjiaNumberTv;
        TextView kanjiaYuanjiaTitleTv;
        TextView kanjiaOldPriceTv;
        TextView pintuanNumTv;
        TextView saleNumTv;
        TextView distanceTv;
        TextView zdkkzTv;
        TextView priceTv;
        TextView oldPriceTv;

        TextView fyTv;
        ImageView fyIv;

        KGoodsViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder whose eleven fields are filled by the PGoodsViewHolder1 binding.
     */
    class PGoodsViewHolder1 extends RecyclerView.ViewHolder{
        RoundedImageView user_head_iv;

        TextView tv_name;

        ImageView img_jin;

        ImageView img_jifen;

        ImageView img_juan;

        TextView tv_distance;

        TextView tv_pay_price;

        TextView tv_total_price;

        TextView tv_no_start;

        TextView zq_tv;

        View v1;

        PGoodsViewHolder1(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

    }
    /**
     * Holder used by setShop; v1 is the divider hidden on the first row.
     */
    class ShopViewHolder extends RecyclerView.ViewHolder{

        RoundedImageView roundedImageView;

        TextView tv_shop_name;

        TextView tv_goods_number;

        TextView tv_distance;

        TextView tv_sale_count;

        TextView tv_type;

        ImageView imageView;

        View v1;
        ShopViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

   /**
    * Appends each bean to the shared list in order, then redraws every row with
    * notifyDataSetChanged. Duplicates are kept, and a null list throws.
    */
   public void LoadMore(List<AllHomeSearchResultBean.Result.AllListBean> list){

       for (AllHomeSearchResultBean.Result.AllListBean bean : list ) {
           beans.add(bean);
       }
       notifyDataSetChanged();
    }

    /**
     * Unlike getItemCount, this assumes the list is non-null.
     */
    public int size(){
        return beans.size();
    }
    /**
     * Header click callback that receives the section's type1 and ismore values.
     */
    public interface OnMoreClick{
        void click(int type, int ismore);
    }
}

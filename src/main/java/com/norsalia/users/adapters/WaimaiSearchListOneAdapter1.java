/*
 * Fills a RecyclerView of food-delivery search results with four kinds of row: a header counting
 * matches outside the delivery range, one row per matching shop, a single row that stacks all
 * recommended shops, and an empty-result row. getItemCount and getItemViewType must agree on the
 * layout. The out-of-range or empty header sits at position 0 when present, shop rows follow, and
 * the recommendation row comes last. onBindViewHolder subtracts one from the position when the
 * out-of-range header is shown, so it indexes the shop list correctly. Shop and recommended
 * entries read cart counts from the ShopCar singleton and, on tap, open WShopAct with the shop id
 * and the address held by WaimaiMainFragment.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.RunHomePageAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.fragments.WaimaiMainFragment;
import com.norsalia.users.tools.ShopTagUtils;
import com.norsalia.users.tools.Tools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Uses the plain RecyclerView.ViewHolder type so one adapter can return four unrelated holder
 * classes; onBindViewHolder tells them apart with instanceof checks rather than by view type.
 */
public class WaimaiSearchListOneAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; the values
     * only need to be distinct from each other.
     */
    private static final int SHOP_TYPE_FLAG = 2;
    // The recommendGroup listBeen.
    private List<ShopListBean> recommendListBeen;
    private static final int RECOMMEND_TYPE_FLAG = 1;
    private static final int OUT_RANGE_FLAG = 3;
    private static final int EMPTY_FLAG = 4;
    private LinearLayout.LayoutParams activityLp;
    /**
     * Number of matching shops outside the delivery range. Any value above zero adds the
     * out-of-range header at position 0 and shifts every shop row down by one position.
     */
    private int mOutCount = 0;
    /**
     * Search text, highlighted in shop names and shown, HTML-escaped, in the out-of-range header.
     */
    private String mSearchKey;
    /**
     * Passed to Tools.loadRoundImg for the image in the out-of-range header.
     */
    private String mOutLogo;
    /**
     * Main search results. This is the list handed to the constructor, not a copy, so loadMore
     * also grows the caller's list.
     */
    private List<ShopListBean> listBeen;
    /**
     * Created once from the constructor's context and reused for every row, chip and divider.
     */
    private LayoutInflater mInflater;

    /**
     * Stores the arguments as given, without copying either list; getItemCount treats a null shop
     * list as empty.
     */
    public WaimaiSearchListOneAdapter1(Context context, String searchKey, List<ShopListBean> shopListBeen, List<ShopListBean> recommendListBeen, int outCount, String logo) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.listBeen = shopListBeen;
        this.recommendListBeen = recommendListBeen;
        this.mOutCount = outCount;
        this.mSearchKey = searchKey;
        this.mOutLogo = logo;
        activityLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        activityLp.setMargins(0, Tools.dp2px(mContext, 8), 0, 0);
    }

    /**
     * Counts only the shop results, without the header and recommendation rows that getItemCount
     * adds.
     */
    public int getOneListCount(){
        return listBeen.size();
    }



    /**
     * Appends the new shops to the end of the result list, then redraws everything. Because the
     * recommendation row sits after the shops, it moves down by the number of added items. When
     * mOutCount is zero and the list was empty, the empty row also disappears, since getItemCount
     * stops adding it.
     */
    public void loadMore(List<ShopListBean> addListBeen) {

        for (ShopListBean shopListBean : addListBeen) {
            listBeen.add(shopListBean);
        }
        // A full refresh rather than a range insert, so every visible row is rebound, including
        // header and recommendation rows.
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type outside the four flags, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case RECOMMEND_TYPE_FLAG:
                // Recommendation row: a container layout that onBindViewHolder fills with one shop
                // item per recommended shop.
                View view = mInflater.inflate(R.layout.item_wntj_layout, parent, false);
                holder = new RecommendViewHolder(view);
                break;
             case SHOP_TYPE_FLAG:
                 // The same item layout that the recommendation row inflates by hand for each of
                 // its entries.
                 View view1 = mInflater.inflate(R.layout.item_recommend_shop_list, parent, false);
                holder = new ShopListViewHolder(view1);
                break;
            case OUT_RANGE_FLAG:
                View view2 = mInflater.inflate(R.layout.item_out_range, parent, false);
                holder = new OutRangeViewHolder(view2);
                break;
            // Tapping this row leads to login or to the run home page; the listener is set in
            // onBindViewHolder.
            case EMPTY_FLAG:
                View view3 = mInflater.inflate(R.layout.item_group_search_empty1, parent, false);
                holder = new EmptyViewHolder(view3);
                break;
        }
        // Return the holder.
        return holder;
    }

    /**
     * Dispatches on the holder's class. Shop rows index into listBeen. The recommendation row
     * rebuilds its whole content on every bind. The two header rows read only adapter fields.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.i("test2","000");
        if (holder instanceof ShopListViewHolder){
            ShopListViewHolder shopListHolder = (ShopListViewHolder) holder;
            int positionInList;
            // Must mirror getItemViewType. With the out-of-range header at position 0, position 3
            // maps to listBeen.get(2); without it, position 3 maps to listBeen.get(3).
            if (mOutCount > 0) {
                positionInList = position - 1;//有OutRange的情况下，不计算第一项
            } else {
                positionInList = position;
            }
            ShopListBean shopListBean = listBeen.get(positionInList);
            Tools.loadRoundImg(mContext, shopListBean.getLogo(), shopListHolder.roundedImageView);

            // ShopList角标
            int num;
            // The cart badge caps at 99, so a shop with 120 goods in the cart shows 99.
            if (ShopCar.getInstance().getGoodsCountInShop(shopListBean.getShopId()) > 99) {
                num = 99;
            } else {
                num = ShopCar.getInstance().getGoodsCountInShop(shopListBean.getShopId());
            }
            // A count of zero hides the badge with INVISIBLE, which keeps its space in the layout.
            shopListHolder.shopcartNumTv.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
            shopListHolder.shopcartNumTv.setText(String.valueOf(num));

            // ShopList商店名称
            shopListHolder.nameTv.setText(Tools.matcherKeyWord(ContextCompat.getColor(mContext, R.color.color_ff2422), shopListBean.getShopName(), mSearchKey));

            ShopTagUtils.bindDineInTag(shopListHolder.tvIsDineIn, shopListBean.getIsDineIn());

            //是否提供配送
            if(shopListBean.getDeliveryType().equals("1")){
                shopListHolder.ptps_tv.setVisibility(View.VISIBLE);
            }else {
                shopListHolder.ptps_tv.setVisibility(View.GONE);
            }

            // The free-delivery text is the default. An empty freight or the exact string "0"
            // keeps it; anything else shows the fee. For example, freight "3" gives the delivery
            // label, the currency string and 3.
            String freightText = "免配送费";
            if ((!TextUtils.isEmpty(shopListBean.getFreight())) && !"0".equals(shopListBean.getFreight())){
                freightText = "配送约" + mContext.getString(R.string.rmb_str) + shopListBean.getFreight();
            }

            //是否新店
            if(shopListBean.getIsNew().equals("1")){
                shopListHolder.newShopTv.setVisibility(View.VISIBLE);
            }else{
                // The brand badge is only decided when the shop is not new, so a new shop's bind
                // leaves the badge's visibility as it was.
                shopListHolder.newShopTv.setVisibility(View.GONE);
                //商家荣耀标识
                if(shopListBean.getIsBrand().equals("1")){
                    shopListHolder.sloganTv.setVisibility(View.VISIBLE);
                }else{
                    shopListHolder.sloganTv.setVisibility(View.GONE);
                }
            }
            // Joins the start price and the freight text. For example, start price 20 with freight
            // "0" gives the start label, the currency string, 20, a bar and the free-delivery
            // text.
            shopListHolder.serviceDescTv.setText("起送" + mContext.getString(R.string.rmb_str) + shopListBean.getStartPrice() + " | " + freightText);
            // ShopList月销售
            shopListHolder.saleNumTv.setText("销售" + shopListBean.getSellCount() + "单");
            // ShopList评价
            shopListHolder.ratingTv.setText("" + shopListBean.getAvgShopScore());
            // ShopList分类，卤味，面食，....
            shopListHolder.shopTypeName.setText(shopListBean.getShopTypeName());

            // The dispatch time carries its own trailing separator, so an empty value leaves no
            // stray bar in front of the service text.
            if (!TextUtils.isEmpty(shopListBean.getDispatchTime())){
                shopListHolder.dispatchTime.setText(shopListBean.getDispatchTime() + "分钟 | ");
            }else{
                shopListHolder.dispatchTime.setText("");
            }
            // ShopList距离,四舍五入保留小数点后一位，如果是0就不留
            if (!TextUtils.isEmpty(shopListBean.getDistince())) {
                shopListHolder.distanceTv.setVisibility(View.VISIBLE);
                // The distance string is read as metres. Up to and including 1000 it prints as
                // whole metres, truncated, so 999.7 shows 999m and 1000 shows 1000m.
                double distance = Double.parseDouble(shopListBean.getDistince());
                if (distance > 1000) {
                    // Built on every bind with US symbols, so the formatted kilometres use a dot
                    // whatever the device locale.
                    DecimalFormat fnum  = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                    double d = distance / 1000;
                    // Anything above 9.9 km collapses to one label. 9920 m gives 9.92 and shows
                    // 9.9+km, while exactly 9900 m passes through as 9.9km.
                    if (d > 9.9) {
                        shopListHolder.distanceTv.setText("9.9+km");
                    } else {
                        // Formats with one decimal, so 3460 m becomes 3.5km. A zero decimal is
                        // dropped, so 2040 m formats as 2.0 and shows 2km.
                        String kmStr = fnum.format(d);
                        // The "0.0" pattern has fixed symbols, so it always writes a '.' for split.
                        String[] split = kmStr.split("\\.");
                        //小数点后面为0则只保留整数
                        if ("0".equals(split[1])) {
                            kmStr = split[0];
                        }
                        shopListHolder.distanceTv.setText(kmStr + "km");
                    }
                } else {
                    shopListHolder.distanceTv.setText((int) distance + "m");
                }
            } else {
                shopListHolder.distanceTv.setVisibility(View.INVISIBLE);
            }
            // ShopList 评星
            if(!TextUtils.isEmpty(shopListBean.getAvgShopScore())){
                // Only a non-empty score updates the rating bar; the text above prints the raw
                // score either way.
                shopListHolder.scoreRb.setRating(Float.parseFloat(shopListBean.getAvgShopScore()));
            }
            // ShopList 在配与否
            if("0".equals(shopListBean.getBusinessStatus())){//商家休息优先级最高
                // Each state branch below sets the state label, the reservation layout, the second
                // title and the background, so a recycled holder carries none of these over. A
                // businessStatus of "0" wins over the area and opening-hours checks.
                shopListHolder.businessStateTv.setVisibility(View.VISIBLE);
                shopListHolder.businessStateTv.setText(R.string.noopen_str);
                shopListHolder.yudingLl.setVisibility(View.GONE);
                shopListHolder.secondTitleTv.setVisibility(View.GONE);
                shopListHolder.rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));

            }else if ("1".equals(shopListBean.getIsInArea())) {//如果这个商家还在配送范围

                // Inside the area, an isInBusiness of "0" means the shop is resting. With
                // pre-delivery "1" the row stays white and shows the reservation layout with
                // startSend; otherwise it turns grey with the resting label.
                if (shopListBean.getIsInBusiness().equals("0")) {//商家休息

                    shopListHolder.secondTitleTv.setVisibility(View.GONE);
                    if("1".equals(shopListBean.getIsPreDelivery())){//如果商家休息支持预定就显示
                        shopListHolder.secondTitleTv.setVisibility(View.GONE);
                        shopListHolder.yudingLl.setVisibility(View.VISIBLE);
                        shopListHolder.businessStateTv.setVisibility(View.GONE);
                        shopListHolder.startSendTv.setText(shopListBean.getStartSend());
                        shopListHolder.rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                    }else{//商家休息不支持预定

                        shopListHolder.yudingLl.setVisibility(View.GONE);
                        shopListHolder.secondTitleTv.setVisibility(View.GONE);
                        shopListHolder.rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
                        shopListHolder.businessStateTv.setText("商家休息");
                        shopListHolder.businessStateTv.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Open and in range: no state label, a white background, and the second title
                    // only when it is non-empty.
                    shopListHolder.businessStateTv.setVisibility(View.GONE);
                    shopListHolder.yudingLl.setVisibility(View.GONE);
                    shopListHolder.rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));

                    if(!TextUtils.isEmpty(shopListBean.getSecondTitle())){
                        shopListHolder.secondTitleTv.setVisibility(View.VISIBLE);
                        shopListHolder.secondTitleTv.setText(shopListBean.getSecondTitle());
                    }else{
                        shopListHolder.secondTitleTv.setVisibility(View.GONE);
                    }
                }
            } else {
                // Any isInArea other than "1", null included, lands here: a grey row labelled as
                // outside the delivery range.
                shopListHolder.businessStateTv.setVisibility(View.VISIBLE);
                shopListHolder.yudingLl.setVisibility(View.GONE);
                shopListHolder.secondTitleTv.setVisibility(View.GONE);
                shopListHolder.businessStateTv.setText("不在配送范围内");
                shopListHolder.secondTitleTv.setVisibility(View.GONE);
                shopListHolder.rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
            }

            // Chips are rebuilt from scratch on every bind. The flexbox is emptied first, then
            // gets an optional rebate chip, then one chip per icon entry in list order.
            List<ShopListBean.ActivityListBean> iconList = shopListBean.getIconList();
            // One LayoutParams instance is shared by every chip added in this bind, and each chip
            // sets the same right and top margins on it.
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            int rightMargin = Tools.dip2px(mContext, 5);
            int topMargin = Tools.dip2px(mContext, 5);
            shopListHolder.activityFbl.removeAllViews();
            // A rebate rate that is non-empty and not "0" shows the GIF rebate icon and puts a
            // recoloured, bordered chip first. For example, rate 8 gives the max-rebate label
            // followed by 8%.
            if((!TextUtils.isEmpty(shopListBean.getRebateRate())) && !"0".equals(shopListBean.getRebateRate())){
                shopListHolder.fanyongIv.setVisibility(View.VISIBLE);
                Tools.loadGifDrawable(mContext, R.drawable.wm_fanyong, shopListHolder.fanyongIv);
                // Inflated without a parent, so the layout root's params are replaced by the
                // shared params set just below.
                View activityView = mInflater.inflate(R.layout.item_grid_activity, null);
                params.setMargins(0, topMargin, rightMargin, 0);
                LinearLayout linearLayout = activityView.findViewById(R.id.ll);
                linearLayout.setBackgroundResource(R.drawable.shape_round3_a35725_stoke_bg);
                activityView.setLayoutParams(params);
                TextView activityNameTv = activityView.findViewById(R.id.activity_name_tv);
                activityNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_a35725));
                if (!TextUtils.isEmpty(shopListBean.getRebateRate())) {
                    activityNameTv.setText("最高返佣" + shopListBean.getRebateRate() + "%");
                } else {
                    activityNameTv.setVisibility(View.GONE);
                }
                shopListHolder.activityFbl.addView(activityView);
            }else{
                shopListHolder.fanyongIv.setVisibility(View.GONE);
            }

            // Icon chips keep the layout's default styling; only the rebate chip gets its own
            // border and text colour.
            for (int i = 0; i < iconList.size(); i++) {
                ShopListBean.ActivityListBean item = iconList.get(i);
                View activityView = mInflater.inflate(R.layout.item_grid_activity, null);
                params.setMargins(0, topMargin, rightMargin, 0);
                activityView.setLayoutParams(params);
                TextView activityNameTv = activityView.findViewById(R.id.activity_name_tv);
                activityNameTv.setText(item.getContent());
                shopListHolder.activityFbl.addView(activityView);
            }

            // ShopList 特殊标签
            ShopTagUtils.bindBrightTag(shopListHolder.brightTagTv, shopListBean.getIsBright());

            // The bean rides on the item view's tag, so the click handler reads the shop bound to
            // that view when the tap happens.
            shopListHolder.itemView.setTag(shopListBean);
            shopListHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopListBean shopListBean = (ShopListBean) v.getTag();
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", shopListBean.getShopId());
                    // The address comes from a static field on WaimaiMainFragment and is read at
                    // tap time, not at bind time.
                    bundle.putSerializable("choosedAddress", WaimaiMainFragment.mChoosedAddressBean);

                    Intent intent = new Intent(mContext, WShopAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }else if (holder instanceof RecommendViewHolder){
            RecommendViewHolder recommendGroupViewHolder = (RecommendViewHolder) holder;
            // The container is cleared and refilled on every bind, so it always holds the shops
            // plus the dividers between them, for example five children for three shops.
            recommendGroupViewHolder.recommendLl.removeAllViews();

            for (int i = 0 ;i< recommendListBeen.size(); i++){
                ShopListBean shopListBean = recommendListBeen.get(i);
                // Views are looked up by id for each entry instead of through a holder, because
                // these items are children of one row. Names here are set plainly, without the
                // search-key highlight used in shop rows.
                View view1 = mInflater.inflate(R.layout.item_recommend_shop_list, null);
                RoundedImageView roundedImageView = view1.findViewById(R.id.roundedImageView);
                TextView businessStateTv = view1.findViewById(R.id.business_state_tv);
                TextView nameTv = view1.findViewById(R.id.name_tv);
                RatingBar scoreRb = view1.findViewById(R.id.score_rb);
                TextView ratingTv = view1.findViewById(R.id.rating_tv);
                TextView saleNumTv = view1.findViewById(R.id.sale_num_tv);
                TextView serviceDescTv = view1.findViewById(R.id.service_desc_tv);
                TextView distanceTv = view1.findViewById(R.id.distance_tv);
                TextView shopcartNumTv = view1.findViewById(R.id.shopcart_num_tv);
                TextView tvIsDineIn = (TextView) view1.findViewById(R.id.tvIsDineIn);
                TextView shopTypeNameTv = view1.findViewById(R.id.shoptype_name);
                TextView newShopTv = view1.findViewById(R.id.newshop_tv);
                TextView sloganTv = view1.findViewById(R.id.slogan_tv);ShopTagUtils.bindDineInTag(tvIsDineIn, shopListBean.getIsDineIn());

                TextView brightTagTv = view1.findViewById(R.id.tv_bright_tag);

                TextView ptps_tv = view1.findViewById(R.id.ptps_tv);
                TextView disPatchTimeTv = view1.findViewById(R.id.dispatchTime);

                FlexboxLayout activityFbl = view1.findViewById(R.id.activity_fbl);
                Tools.loadRoundImg(mContext, shopListBean.getLogo(), roundedImageView);

                // ShopList角标
                int num;
                // The same 99 cap on the cart badge as in shop rows.
                if (ShopCar.getInstance().getGoodsCountInShop(shopListBean.getShopId()) > 99) {
                    num = 99;
                } else {
                    num = ShopCar.getInstance().getGoodsCountInShop(shopListBean.getShopId());
                }
                shopcartNumTv.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
                shopcartNumTv.setText(String.valueOf(num));

                // ShopList商店名称
                nameTv.setText(shopListBean.getShopName());
                // ShopList分类，卤味，面食，....
                shopTypeNameTv.setText(shopListBean.getShopTypeName());

                //是否提供配送
                if(shopListBean.getDeliveryType().equals("1")){
                    ptps_tv.setVisibility(View.VISIBLE);
                }else {
                    ptps_tv.setVisibility(View.GONE);
                }

                String freightText = "免配送费";
                if ((!TextUtils.isEmpty(shopListBean.getFreight())) && !"0".equals(shopListBean.getFreight())){
                    freightText = "配送约" + mContext.getString(R.string.rmb_str) + shopListBean.getFreight();
                }

                //是否新店
                if(shopListBean.getIsNew().equals("1")){
                    newShopTv.setVisibility(View.VISIBLE);
                }else{
                    newShopTv.setVisibility(View.GONE);
                    //商家荣耀标识
                    if(shopListBean.getIsBrand().equals("1")){
                        sloganTv.setVisibility(View.VISIBLE);
                    }else{
                        sloganTv.setVisibility(View.GONE);
                    }
                }

                if (!TextUtils.isEmpty(shopListBean.getDispatchTime())) {
                    disPatchTimeTv.setText(shopListBean.getDispatchTime()+"分钟 | ");
                }else {
                    disPatchTimeTv.setText("");
                }

                serviceDescTv.setText("起送" + mContext.getString(R.string.rmb_str) + shopListBean.getStartPrice() + " | " + freightText);

                // ShopList月销售
                saleNumTv.setText("销售" + shopListBean.getSellCount() + "单");
                // ShopList评价
                ratingTv.setText("" + shopListBean.getAvgShopScore());
                // ShopList距离,四舍五入保留小数点后一位，如果是0就不留
                if(!TextUtils.isEmpty(shopListBean.getDistince())){
                    distanceTv.setVisibility(View.VISIBLE);
                    // The same metre and kilometre formatting as in shop rows. For example, 1500 m
                    // shows 1.5km and 800 m shows 800m.
                    double distance = Double.parseDouble(shopListBean.getDistince());
                    if (distance > 1000) {
                        DecimalFormat fnum  = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                        double d = distance/1000;
                        if (d > 9.9) {
                            distanceTv.setText("9.9+km");
                        } else {
                            String kmStr = fnum.format(d);
                            String[] split = kmStr.split("\\.");
                            //小数点后面为0则只保留整数
                            if ("0".equals(split[1])) {
                                kmStr = split[0];
                            }
                            distanceTv.setText(kmStr + "km");
                        }
                    } else {
                        distanceTv.setText((int) distance + "m");
                    }
                }else{
                    distanceTv.setVisibility(View.INVISIBLE);
                }
                // ShopList 评星
                if(!TextUtils.isEmpty(shopListBean.getAvgShopScore())){
                    scoreRb.setRating(Float.parseFloat(shopListBean.getAvgShopScore()));

                }
                // ShopList 在配与否
                if(shopListBean.getIsInArea().equals("1")){
                    // Here the area is checked first. Inside it, a businessStatus of "0" shows the
                    // closed label, an isInBusiness of "0" shows the startSend text, and an open
                    // shop hides the label. Outside it, the out-of-range text appears. The
                    // background and reservation views are not touched in this row.
                    if(shopListBean.getBusinessStatus().equals("0")){
                        businessStateTv.setVisibility(View.VISIBLE);
                        businessStateTv.setText(R.string.noopen_str);
                    }else if(shopListBean.getIsInBusiness().equals("0")){
                        businessStateTv.setVisibility(View.VISIBLE);
                        businessStateTv.setText(shopListBean.getStartSend());
                    }else{
                        businessStateTv.setVisibility(View.GONE);
                    }
                }else{
                    businessStateTv.setVisibility(View.VISIBLE);
                    businessStateTv.setText("不在配送范围内 ");
                }

                List<ShopListBean.ActivityListBean> iconList = shopListBean.getIconList();
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                int rightMargin = Tools.dip2px(mContext, 5);
                int topMargin = Tools.dip2px(mContext, 5);
                activityFbl.removeAllViews();
                ImageView fanyongIv = view1.findViewById(R.id.fanyong_iv);
                // The same rebate chip as in shop rows, placed before the icon chips.
                if((!TextUtils.isEmpty(shopListBean.getRebateRate())) && !"0".equals(shopListBean.getRebateRate())){
                    fanyongIv.setVisibility(View.VISIBLE);
                    Tools.loadGifDrawable(mContext, R.drawable.wm_fanyong, fanyongIv);
                    View activityView = mInflater.inflate(R.layout.item_grid_activity, null);
                    params.setMargins(0, topMargin, rightMargin, 0);
                    LinearLayout linearLayout = activityView.findViewById(R.id.ll);
                    linearLayout.setBackgroundResource(R.drawable.shape_round3_a35725_stoke_bg);
                    activityView.setLayoutParams(params);
                    TextView activityNameTv = activityView.findViewById(R.id.activity_name_tv);
                    activityNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_a35725));
                    activityNameTv.setText("最高返佣" + shopListBean.getRebateRate() + "%");
                    activityFbl.addView(activityView);
                }else{
                    fanyongIv.setVisibility(View.GONE);
                }

                for (int j = 0; j < iconList.size(); j++) {
                    ShopListBean.ActivityListBean item = iconList.get(j);
                    View activityView = mInflater.inflate(R.layout.item_grid_activity, null);
                    params.setMargins(0, topMargin, rightMargin, 0);
                    activityView.setLayoutParams(params);
                    TextView activityNameTv = activityView.findViewById(R.id.activity_name_tv);
                    activityNameTv.setText(item.getContent());
                    activityFbl.addView(activityView);
                }

                ShopTagUtils.bindBrightTag(brightTagTv, shopListBean.getIsBright());

                // 加分割线
                recommendGroupViewHolder.recommendLl.addView(view1);
                // A divider follows every entry except the last, so three shops give shop,
                // divider, shop, divider, shop.
                if (i != recommendListBeen.size() - 1) {
                    View divideView = mInflater.inflate(R.layout.include_gray_fg, null);
                    recommendGroupViewHolder.recommendLl.addView(divideView);
                }
                // Each entry gets its own tag and listener, so a tap opens the shop that this
                // entry shows.
                view1.setTag(shopListBean);
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopListBean shopListBean = (ShopListBean) v.getTag();
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", shopListBean.getShopId());
                        bundle.putSerializable("choosedAddress", WaimaiMainFragment.mChoosedAddressBean);

                        Intent intent = new Intent(mContext, WShopAct.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            }
        }else if (holder instanceof OutRangeViewHolder){
            OutRangeViewHolder outRangeHolder = (OutRangeViewHolder) holder;
            // Builds an HTML fragment with the out-of-range count and the search key in red. The
            // key is HTML-escaped first, so characters such as < or & in the query show as text
            // rather than markup.
            String descStr = "有" + mOutCount + "家<font color='#ff2422'>" + TextUtils.htmlEncode(String.valueOf(mSearchKey)) + "</font>超出配送范围";
            outRangeHolder.outRangeDescTv.setText(Html.fromHtml(descStr));
            Tools.loadRoundImg(mContext, mOutLogo, outRangeHolder.outRangeImg);
        }else if(holder instanceof EmptyViewHolder){
            // The empty row sends a visitor whose user key is empty or "0" to code login, and
            // anyone else to RunHomePageAct.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(ContactUtils.USERKEY) || TextUtils.equals("0", ContactUtils.USERKEY)) {
                        Intent intent = new Intent(mContext,LoginByCodeAct.class);
                        mContext.startActivity(intent);
                    }else{
                        mContext.startActivity(new Intent(mContext,RunHomePageAct.class));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for a header row when there is an out-of-range count or no shops, and one
        // slot for the recommendation row when it has entries. For example, 5 shops, mOutCount 0
        // and 3 recommendations give 6; no shops and no recommendations give 1.
        int count;
        if(listBeen!=null){
            count = listBeen.size();
        }else{
            count=0;
        }
        if(mOutCount>0|| count==0){
            count++;
        }
        if(recommendListBeen != null && recommendListBeen.size() > 0){
            count++;
        }
        return count ;
    }

    @Override
    public int getItemViewType(int position) {
        //第一条
        if(position==0){
            // At position 0 the out-of-range header takes priority, then the first shop. With
            // mOutCount zero and an empty list, the empty row is used.
            if(mOutCount>0){
                return OUT_RANGE_FLAG;
            }else if(listBeen!=null&&listBeen.size()>0){
                return SHOP_TYPE_FLAG;
            }else if( (mOutCount==0 && listBeen != null) || listBeen.size()>0){
                return EMPTY_FLAG;
            }else if(recommendListBeen != null && recommendListBeen.size() > 0){
                return RECOMMEND_TYPE_FLAG;
            }
        } else {//其他条
            // Later positions are either shops or the recommendation row that follows the last
            // shop.
            int realTotal;
            if(listBeen!=null){
                realTotal = listBeen.size();
            }else{
                realTotal = 0;
            }
            if(mOutCount>0){//如果超出配送范围count不是0
                // With the header, shops fill positions 1 to realTotal, so realTotal + 1 is the
                // recommendation row. For example, 3 shops sit at 1 to 3 and the recommendations
                // at 4.
                if(position == realTotal + 1){//列表最后一条
                   return RECOMMEND_TYPE_FLAG;
                } else {//其他的
                   return SHOP_TYPE_FLAG;
                }
            }else{
                //最后一条
                if(position == ((realTotal>0)?realTotal:(realTotal+1))){
                    // Without the header, shops fill 0 to realTotal - 1 and the recommendation row
                    // sits at realTotal. With no shops the empty row holds position 0, so the
                    // recommendation row sits at 1.
                    return RECOMMEND_TYPE_FLAG;
                }else{
                    return SHOP_TYPE_FLAG;
                }
            }
        }

        // Reached only from position 0 when none of its checks match.
        return EMPTY_FLAG;
    }


    /**
     * ButterKnife fills the annotated fields from the item layout in the constructor, before any
     * bind reads them.
     */
    class ShopListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.root_ll)
        LinearLayout rootLl;
        @BindView(R.id.roundedImageView)
        RoundedImageView roundedImageView;
        @BindView(R.id.shopcart_num_tv)
        TextView shopcartNumTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.business_state_tv)
        TextView businessStateTv;
        @BindView(R.id.state_info_ll)
        LinearLayout stateInfoLl;
        @BindView(R.id.fanyong_iv)
        ImageView fanyongIv;
        @BindView(R.id.score_rb)
        RatingBar scoreRb;
        @BindView(R.id.rating_tv)
        TextView ratingTv;
        @BindView(R.id.sale_num_tv)
        TextView saleNumTv;
        @BindView(R.id.service_desc_tv)
        TextView serviceDescTv;
        @BindView(R.id.distance_tv)
        TextView distanceTv;
        @BindView(R.id.activity_fbl)
        FlexboxLayout activityFbl;
        @BindView(R.id.shoptype_name)
        TextView shopTypeName;
        @BindView(R.id.yuding_ll)
        LinearLayout yudingLl;
        @BindView(R.id.startsend_tv)
        TextView startSendTv;
        @BindView(R.id.tv_bright_tag)
        TextView brightTagTv;
        @BindView(R.id.newshop_tv)
        TextView newShopTv;
        @BindView(R.id.slogan_tv)
        TextView sloganTv;
        @BindView(R.id.tvIsDineIn)
        TextView tvIsDineIn;

        @BindView(R.id.ptps_tv)
        TextView ptps_tv;

        @BindView(R.id.second_title_tv)
        TextView secondTitleTv;

        @BindView(R.id.dispatchTime)
        TextView dispatchTime;

        ShopListViewHolder(View shopListViewHolder){
            super(shopListViewHolder);
            ButterKnife.bind(this,shopListViewHolder);
        }
    }

    /**
     * Holds only the container that the recommendation bind clears and refills.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.recommend_ll)
        LinearLayout recommendLl;

        RecommendViewHolder(View recommendViewHolder){
            super(recommendViewHolder);
            ButterKnife.bind(this,recommendViewHolder);
        }
    }

    class OutRangeViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.out_range_desc_tv)
        TextView outRangeDescTv;
        @BindView(R.id.out_range_img)
        RoundedImageView outRangeImg;

        OutRangeViewHolder(View outRangeViewHolder){
            super(outRangeViewHolder);
            ButterKnife.bind(this,outRangeViewHolder);
        }
    }

    /**
     * The click handling for the empty row is set on itemView during bind, not here.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.pt)
        ImageView pt;

        EmptyViewHolder(View emptyViewHolder){
            super(emptyViewHolder);
            ButterKnife.bind(this,emptyViewHolder);
        }
    }
}

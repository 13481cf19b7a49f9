/*
 * Shows shop search results in a RecyclerView: one row per shop in the search list, then, when the
 * recommend list is non-empty, one extra row that stacks every recommended shop. getItemCount adds
 * that extra row, getItemViewType gives the recommend type to the position equal to the
 * search-list size, and onCreateViewHolder and onBindViewHolder inflate and fill the matching
 * holder. Shop rows read cart counts from the ShopCar singleton, build activity tags in a flex
 * layout, format the distance, pick a business-state label and list matched goods in an expandable
 * list. Tapping a shop or a good opens WShopAct with the shop id and the address held in
 * WaimaiMainFragment. loadMore appends to the search list in place.
 */
package com.norsalia.users.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaychan.library.ExpandableLinearLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.beans.WaimaiSearchResult;
import com.norsalia.users.fragments.WaimaiMainFragment;
import com.norsalia.users.tools.ShopTagUtils;
import com.norsalia.users.tools.Tools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class WaimaiSearchListTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Search-result shops, held by reference, so loadMore adds to the same list object the caller
     * passed in. Its size is also the position of the recommend row.
     */
    private List<WaimaiSearchResult.ResultBean.TwoListBean> listBeen;
    /**
     * May be null or empty. In that case getItemCount adds no recommend row, so the recommend
     * branch of onBindViewHolder is never reached with an empty list.
     */
    private List<ShopListBean> recommendListBeen;
    /**
     * The two view-type values that getItemViewType returns and onCreateViewHolder switches on.
     * They must stay distinct.
     */
    private static final int RECOMMEND_TYPE_FLAG = 1;//推荐店铺
    private static final int SHOP_TYPE_FLAG = 2;

    /**
     * Keyword passed to Tools.matcherKeyWord to highlight matches in good names.
     */
    private String mSearchKey;

    private LinearLayout.LayoutParams activityLp;

    /**
     * Both lists are stored as given, not copied. The 8dp-top-margin layout params are built once
     * here from the context's density.
     */
    public WaimaiSearchListTwoAdapter(Context context, String searchKey, List<WaimaiSearchResult.ResultBean.TwoListBean> listBeen, List<ShopListBean> recommendListBeen) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.listBeen = listBeen;
        this.recommendListBeen = recommendListBeen;
        mSearchKey = searchKey;
        activityLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activityLp.setMargins(0, Tools.dp2px(mContext,8), 0, 0);
    }

    /**
     * Counts only search-result shops. It leaves out the recommend row that getItemCount may add,
     * so with 5 shops it returns 5 even when getItemCount returns 6.
     */
    public int getTwoListCount(){
        return listBeen.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only ever yields SHOP_TYPE_FLAG or RECOMMEND_TYPE_FLAG, so one of the
        // two cases below always assigns the holder.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case SHOP_TYPE_FLAG:
                View itemView = mInflater.inflate(R.layout.item_shop_goods_list, parent, false);
                viewHolder = new ShopGoodsViewHolder(itemView);
                break;
            case RECOMMEND_TYPE_FLAG:
                // The recommend row inflates a layout whose recommend_ll container receives one
                // inflated view per recommended shop at bind time.
                View headerView = mInflater.inflate(R.layout.item_wntj_layout, parent, false);
                RecommendViewHolder headerViewHolder = new RecommendViewHolder(headerView);
                viewHolder = headerViewHolder;
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // The first index past the search shops is the recommend row. With 5 shops at positions 0
        // to 4, position 5 gets RECOMMEND_TYPE_FLAG. That position only exists when getItemCount
        // added the extra row.
        if(position == listBeen.size()){
            viewType = RECOMMEND_TYPE_FLAG;
        }else{
            viewType = SHOP_TYPE_FLAG;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // One extra slot is added only for a non-null, non-empty recommend list. For example, 5
        // shops and 3 recommended shops give 6 items, because all recommended shops share a single
        // row.
        if(recommendListBeen!=null && recommendListBeen.size()>0){
            return listBeen.size()+1;
        }else{
            return listBeen.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Search-result shop row. Every view whose state depends on the shop is set on each bind,
        // because recycled holders still carry the previous shop's state.
        if (holder instanceof ShopGoodsViewHolder) {
            final ShopGoodsViewHolder shopGoodsViewHolder = (ShopGoodsViewHolder) holder;

            int count = 0;

            // The position is below listBeen.size() here, because only the recommend row sits at
            // that index.
            final WaimaiSearchResult.ResultBean.TwoListBean listBean = listBeen.get(position);

            Tools.loadImgWithRoundCorners(mContext, listBean.getLogo(), shopGoodsViewHolder.roundedImageView, Tools.dip2px(mContext, 5));

            shopGoodsViewHolder.nameTv.setText(listBean.getShopName());

            shopGoodsViewHolder.shoptypeName.setText(listBean.getShopTypeName());

            // The cart badge is capped at 99. A shop with 150 goods in the cart shows "99", and 0
            // hides the badge.
            if(ShopCar.getInstance().getGoodsCountInShop(listBean.getShopId())>99){
                count = 99;
            }else{
                count = ShopCar.getInstance().getGoodsCountInShop(listBean.getShopId());
            }

            // INVISIBLE rather than GONE keeps the badge's space, so the surrounding layout does
            // not shift between shops.
            shopGoodsViewHolder.shopcartNumTv.setVisibility(count > 0?View.VISIBLE:View.INVISIBLE);

            shopGoodsViewHolder.shopcartNumTv.setText(String.valueOf(count));

            // Flags are compared with the literal first, so a null flag counts as off instead of
            // throwing.
            if ("1".equals(listBean.getIsTShop())) {
                shopGoodsViewHolder.tuangouSupportTv.setVisibility(View.VISIBLE);
            } else {
                shopGoodsViewHolder.tuangouSupportTv.setVisibility(View.GONE);
            }
            if ("1".equals(listBean.getIsShowPT())) {
                shopGoodsViewHolder.pintuanSupportTv.setVisibility(View.VISIBLE);
            } else {
                shopGoodsViewHolder.pintuanSupportTv.setVisibility(View.GONE);
            }

            // The bargain badge is hidden in every row, whatever the data.
            shopGoodsViewHolder.kanjiaSupportTv.setVisibility(View.GONE);

            shopGoodsViewHolder.saleNumTv.setText("销售" + listBean.getSellCount() + "单");
            shopGoodsViewHolder.ratingTv.setText(listBean.getAvgShopScore());

            // The text view shows the score string as is, but the RatingBar is only set when the
            // string is non-empty. A non-numeric score would make Float.parseFloat throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(listBean.getAvgShopScore())) {
                shopGoodsViewHolder.scoreRb.setRating(Float.parseFloat(listBean.getAvgShopScore()));
            }

            List<WaimaiSearchResult.ResultBean.TwoListBean.ActivityListBean> iconList = listBean
                    .getIconList();

            // One params object is shared by every tag added to this row. Each setMargins call
            // below writes the same 5dp top and right margins, so all tags end up spaced alike.
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin_right = Tools.dip2px(mContext, 5);
            int margin_top = Tools.dip2px(mContext, 5);

            // The flex box is cleared first because the holder is recycled. Without this, tags
            // from earlier shops would pile up in this row.
            shopGoodsViewHolder.activityFbl.removeAllViews();
            //返佣活动
            if (!TextUtils.isEmpty(listBean.getRebateRate())&&!"0".equals(listBean.getRebateRate())) {
                // A missing rate or the rate "0" hides the rebate icon. Any other value shows the
                // animated icon.
                shopGoodsViewHolder.fanyongIv.setVisibility(View.VISIBLE);
                Tools.loadGifDrawable(mContext, R.drawable.wm_fanyong, shopGoodsViewHolder.fanyongIv);
            }else{
                shopGoodsViewHolder.fanyongIv.setVisibility(View.GONE);
            }

            // Tags are added in a fixed order: the rebate tag first, then the server-sent icons,
            // then the pickup tag. The flex box lays them out in that addView order. For example,
            // rate "15" yields the label "最高返佣15%".
            if (!TextUtils.isEmpty(listBean.getRebateRate())&&!"0".equals(listBean.getRebateRate())) {
                // Inflated with a null parent, so layout_ attributes on the layout's root are
                // ignored. That is why explicit params are set a few lines below.
                View fanyongRootView = mInflater.inflate(R.layout.item_grid_activity, null);

                lp.setMargins(0, margin_top, margin_right, 0);

                LinearLayout ll = (LinearLayout)fanyongRootView.findViewById(R.id.ll);

                ll.setBackgroundResource(R.drawable.shape_round3_a35725_stoke_bg);

                fanyongRootView.setLayoutParams(lp);

                TextView activityNameTv = (TextView) fanyongRootView.findViewById(R.id.activity_name_tv);

                activityNameTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_a35725));

                if(!TextUtils.isEmpty(listBean.getRebateRate())){
                    activityNameTv.setText("最高返佣"+listBean.getRebateRate()+"%");
                }else{
                    activityNameTv.setVisibility(View.GONE);
                }

                shopGoodsViewHolder.activityFbl.addView(fanyongRootView);
            }



            // Assumes getIconList returns a non-null list. A null list would throw here.
            for (int i = 0; i < iconList.size(); i++) {
                WaimaiSearchResult.ResultBean.TwoListBean.ActivityListBean activityListBean = iconList
                        .get(i);
                View itemView = mInflater.inflate(R.layout.item_grid_activity, null);

                lp.setMargins(0, margin_top, margin_right, 0);

                itemView.setLayoutParams(lp);

                TextView activityNameTv = (TextView) itemView.findViewById(R.id.activity_name_tv);

                activityNameTv.setText(activityListBean.getContent());

                shopGoodsViewHolder.activityFbl.addView(itemView);
            }

            // The flag is dereferenced directly, so getIsPickup must be non-null. The same holds
            // for getDeliveryType below.
            if(listBean.getIsPickup().equals("1")){
                View ziquRootView = mInflater.inflate(R.layout.item_grid_activity, null);

                lp.setMargins(0, margin_top, margin_right,0);

                LinearLayout ll = (LinearLayout)ziquRootView.findViewById(R.id.ll);

                ll.setBackgroundResource(R.drawable.shape_round3_a35725_stoke_bg);

                ziquRootView.setLayoutParams(lp);

                TextView activityNameTv = (TextView) ziquRootView.findViewById(R.id.activity_name_tv);

                activityNameTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_a35725));

                activityNameTv.setText("支持自取");

                shopGoodsViewHolder.activityFbl.addView(ziquRootView);
            }

            if(listBean.getDeliveryType().equals("1")){
                shopGoodsViewHolder.ptpsTv.setVisibility(View.VISIBLE);
            }else{
                shopGoodsViewHolder.ptpsTv.setVisibility(View.GONE);
            }

            String freightStr = "";
            // Freight that is empty or "0" becomes "免配送费" and hides the old-freight view. Any
            // other value gives "配送约" plus the rmb string resource plus the freight, and the old
            // freight is shown struck through only when it is non-empty.
            if(!TextUtils.isEmpty(listBean.getFreight())&&!"0".equals(listBean.getFreight())){
                freightStr = "配送约"+mContext.getString(R.string.rmb_str)+listBean.getFreight();
                if (!TextUtils.isEmpty(listBean.getOldFreight())) {
                    shopGoodsViewHolder.oldfeightTv.setVisibility (View.VISIBLE);
                    shopGoodsViewHolder.oldfeightTv.setText("¥"+listBean.getOldFreight());
                    // setFlags replaces the paint's whole flag set, leaving only strike-through
                    // and anti-aliasing.
                    shopGoodsViewHolder.oldfeightTv.getPaint().setFlags(
                            Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    shopGoodsViewHolder.oldfeightTv.setVisibility (View.GONE);
                }
            }else{
                shopGoodsViewHolder.oldfeightTv.setVisibility (View.GONE);
                freightStr = "免配送费";
            }

            // For example, start price "20" with free delivery reads "起送" + rmb string + "20 |
            // 免配送费".
            shopGoodsViewHolder.serviceDescTv.setText("起送"+mContext.getString(R.string.rmb_str)+
                    listBean.getStartPrice()+" | "+freightStr);

            String dispatchTime = listBean.getDispatchTime();

            // The distance string is treated as metres. An empty value skips to the
            // dispatch-time-only branch. A non-numeric value would make Double.parseDouble throw.
            if(!TextUtils.isEmpty(listBean.getDistince())){

                shopGoodsViewHolder.distanceTv.setVisibility(View.VISIBLE);

                double distince = Double.parseDouble(listBean.getDistince());

                String jl = null;

                // The comparison is strict, so exactly 1000 shows "1000m". Worked cases: 2300
                // gives "2.3km", 3000 formats to "3.0" and shows "3km", 9950 is 9.95 km (above
                // 9.9) and shows "9.9+km", and 9940 formats to "9.9km".
                if(distince>1000){
                    // US symbols fix the decimal separator as '.', whatever the device locale. The
                    // one-decimal pattern rounds half-even, so 1040 m becomes "1.0" and then
                    // "1km".
                    DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                    double dKm = distince/1000;
                    if(dKm>9.9){
                        jl = "9.9+km";
                    }else{
                        jl = df.format(dKm);

                        // split[1] needs a '.', which the format's fixed symbols always write.
                        String[] split = jl.split("\\.");

                        String x = split[1];

                        if("0".equals(x)){
                            jl = split[0]+"km";
                        }else{
                            jl = jl+"km";
                        }
                    }

                }else{
                    // The cast truncates, so 850.7 shows "850m".
                    jl = (int)distince+"m";
                }

                // A dispatch time other than empty or "0" is prefixed. For example, "30" and 2300
                // m give "30分钟 | 2.3km".
                if(!TextUtils.isEmpty(dispatchTime)&&!dispatchTime.equals("0")){
                    shopGoodsViewHolder.distanceTv.setText(dispatchTime+"分钟"+" | "+jl);
                }else{
                    shopGoodsViewHolder.distanceTv.setText(jl);
                }

            }else{
                // With no distance, an empty dispatch time hides the view but keeps its space.
                // Otherwise the raw dispatch time is shown with no "分钟" suffix.
                if(TextUtils.isEmpty(dispatchTime)){
                    shopGoodsViewHolder.distanceTv.setVisibility(View.INVISIBLE);
                }else{
                    shopGoodsViewHolder.distanceTv.setVisibility(View.VISIBLE);
                    shopGoodsViewHolder.distanceTv.setText(dispatchTime);
                }
            }

            // Reset to hidden so a recycled row does not keep the previous shop's label. The
            // business-state block below may show it again.
            shopGoodsViewHolder.businessStateTv.setVisibility(View.GONE);

            final List<WaimaiSearchResult.ResultBean.TwoListBean.GoodListBean> goodListBeen = listBean.getGoodList();
            if(goodListBeen!=null&&goodListBeen.size()>0){
                shopGoodsViewHolder.goodsLayout.setVisibility(View.VISIBLE);

                // More than two goods shows the expand control. Its label counts the goods beyond
                // the first two, so 5 goods read "展开更多商品3个".
                if(goodListBeen.size()>2){
                    shopGoodsViewHolder.moreLl.setVisibility(View.VISIBLE);
                    shopGoodsViewHolder.expanableTv.setText("展开更多商品"+(goodListBeen.size()-2)+"个");

                    //监听展开收起事件
                    shopGoodsViewHolder.goodsContentLl.setOnStateChangeListener(new ExpandableLinearLayout.OnStateChangeListener() {
                        @Override
                        public void onStateChanged(boolean isOpened) {
                            // Opening animates the arrow from 0 to 180 degrees. Closing animates
                            // it from -180 back to 0, the same final orientation as 0.
                            float start = isOpened ? 0 : -180;
                            float end = isOpened ? 180 : 0;
                            ObjectAnimator.ofFloat(shopGoodsViewHolder.arrowImg, "rotation", start, end).start();
                            if(isOpened){
                                shopGoodsViewHolder.expanableTv.setText("收起");
                            }else{
                                // Closing restores the count label, using the captured list of
                                // this binding.
                                shopGoodsViewHolder.expanableTv.setText("展开更多商品"+(goodListBeen.size()-2)+"个");
                            }
                        }
                    });

                    // Tapping the "more" row flips the expandable layout's state, which then fires
                    // the listener above.
                    shopGoodsViewHolder.moreLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //切换状态
                            shopGoodsViewHolder.goodsContentLl.toggle();
                        }
                    });
                }else{
                    shopGoodsViewHolder.moreLl.setVisibility(View.GONE);
                }

                // Goods from the previous binding are removed before adding this shop's goods, for
                // the same recycling reason as the flex box.
                shopGoodsViewHolder.goodsContentLl.removeAllViews();

                for (final WaimaiSearchResult.ResultBean.TwoListBean.GoodListBean goodListBean : goodListBeen) {
                    View itemView = mInflater.inflate(R.layout.item_goods_list, null);

                    RoundedImageView goodImg = (RoundedImageView) itemView.findViewById(R.id.goods_img);
                    TextView nameTv = (TextView) itemView.findViewById(R.id.name_tv);
                    TextView saleNumTv = (TextView) itemView.findViewById(R.id.sale_num_tv);
                    TextView priceTv = (TextView) itemView.findViewById(R.id.price_tv);

                    // Each good's name goes through Tools.matcherKeyWord with the search key and a
                    // red color, and its price text is shown unchanged.
                    Tools.loadRoundImg(mContext, goodListBean.getGoodPicture(), goodImg);
                    //高亮搜索关键字
                    nameTv.setText(Tools.matcherKeyWord(ContextCompat.getColor(mContext,R.color.color_ff2422), goodListBean.getGoodName(), mSearchKey));
                    saleNumTv.setText("销售" + goodListBean.getGoodSaleNumber() + "单");
                    priceTv.setText(goodListBean.getGoodPrice());
                    // Goods are added through the expandable layout's addItem rather than addView.
                    shopGoodsViewHolder.goodsContentLl.addItem(itemView);

                    //店铺内部商品点击事件
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A good click passes both shopId and goodId, while the shop-row click
                            // below passes only shopId.
                            Bundle extras = new Bundle();
                            extras.putString("shopId", goodListBean.getShopId());
                            extras.putString("goodId", goodListBean.getGoodId());

                            // The address is read from the static field at click time, not at bind
                            // time, so it reflects whatever address is current when the user taps.
                            extras.putSerializable("choosedAddress", WaimaiMainFragment.mChoosedAddressBean);

                            Intent intent = new Intent(mContext, WShopAct.class);
                            intent.putExtras(extras);
                            mContext.startActivity(intent);
                        }
                    });

                }
            }else{
                shopGoodsViewHolder.goodsLayout.setVisibility(View.GONE);
            }

            //店铺状态
            if ("0".equals(listBean.getBusinessStatus())) {
                // The state checks run in priority order. businessStatus "0" wins over everything.
                // Next, isInArea "1" splits on isInBusiness. Any other isInArea value, null
                // included, falls to the out-of-range label.
                shopGoodsViewHolder.businessStateTv.setVisibility(View.VISIBLE);
                shopGoodsViewHolder.businessStateTv.setText(R.string.noopen_str);
                shopGoodsViewHolder.yudingLl.setVisibility(View.GONE);
                shopGoodsViewHolder.secondTitleTv.setVisibility(View.GONE);
            } else if("1".equals(listBean.getIsInArea())){
                // A shop in range but outside business hours shows the booking row with its
                // start-send text when pre-delivery is "1". Otherwise it shows "商家休息".
                // getIsInBusiness must be non-null.
                if (listBean.getIsInBusiness().equals("0")) {
                    shopGoodsViewHolder.secondTitleTv.setVisibility(View.GONE);
                    if("1".equals(listBean.getIsPreDelivery())){
                        shopGoodsViewHolder.secondTitleTv.setVisibility(View.GONE);
                        shopGoodsViewHolder.yudingLl.setVisibility(View.VISIBLE);
                        shopGoodsViewHolder.businessStateTv.setVisibility(View.GONE);
                        shopGoodsViewHolder.startSendTv.setText(listBean.getStartSend());
                    }else{
                        shopGoodsViewHolder.yudingLl.setVisibility(View.GONE);
                        shopGoodsViewHolder.secondTitleTv.setVisibility(View.GONE);
                        shopGoodsViewHolder.businessStateTv.setText("商家休息");
                        shopGoodsViewHolder.businessStateTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An open shop shows its second title only when one is present. The state
                    // label and booking row are hidden.
                    shopGoodsViewHolder.businessStateTv.setVisibility(View.GONE);
                    shopGoodsViewHolder.yudingLl.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(listBean.getSecondTitle())) {
                        shopGoodsViewHolder.secondTitleTv.setVisibility(View.VISIBLE);
                        shopGoodsViewHolder.secondTitleTv.setText(listBean.getSecondTitle());
                    } else {
                        shopGoodsViewHolder.secondTitleTv.setVisibility(View.GONE);
                    }
                }
            }else{
                shopGoodsViewHolder.businessStateTv.setVisibility(View.VISIBLE);
                shopGoodsViewHolder.yudingLl.setVisibility(View.GONE);
                shopGoodsViewHolder.secondTitleTv.setVisibility(View.GONE);
                shopGoodsViewHolder.businessStateTv.setText("不在配送范围内");
                shopGoodsViewHolder.secondTitleTv.setVisibility(View.GONE);
            }


            // The bean is stored as the row's tag, and the click handler reads it back from the
            // view. The handler therefore uses the shop bound last, not one captured at an earlier
            // bind.
            shopGoodsViewHolder.itemView.setTag(listBean);

            shopGoodsViewHolder.itemView.setOnClickListener (new View.OnClickListener () {

                @Override
                public void onClick (View v) {
                    WaimaiSearchResult.ResultBean.TwoListBean twoListBean = (WaimaiSearchResult.ResultBean.TwoListBean)v.getTag ();

                    Bundle extras = new Bundle();
                    extras.putString("shopId", twoListBean.getShopId());
                    extras.putSerializable("choosedAddress", WaimaiMainFragment.mChoosedAddressBean);

                    Intent intent = new Intent(mContext, WShopAct.class);
                    intent.putExtras(extras);
                    mContext.startActivity(intent);
                }
            });

        } else if(holder instanceof RecommendViewHolder){
            // Every bind rebuilds the whole recommend row. It clears the container, then inflates
            // and fills one fresh view per recommended shop.
            RecommendViewHolder recommendViewHolder = (RecommendViewHolder) holder;
            recommendViewHolder.recommendLl.removeAllViews();

            for (int i = 0; i < recommendListBeen.size(); i++) {
                final ShopListBean shopListBean = recommendListBeen.get(i);
                // Each view is freshly inflated, so views not set below keep their layout defaults
                // instead of recycled state.
                View fooooterView = mInflater.inflate(R.layout.item_recommend_shop_list1, null);

                ImageView roundedImageView = (ImageView) fooooterView.findViewById(R.id.roundedImageView);
                TextView nameTv = (TextView) fooooterView.findViewById(R.id.name_tv);
                RatingBar scoreRb = (RatingBar) fooooterView.findViewById(R.id.score_rb);
                TextView ratingTv = (TextView) fooooterView.findViewById(R.id.rating_tv);
                TextView saleNumTv = (TextView) fooooterView.findViewById(R.id.sale_num_tv);
                TextView serviceDescTv = (TextView) fooooterView
                        .findViewById(R.id.service_desc_tv);
                TextView distanceTv = (TextView) fooooterView.findViewById(R.id.distance_tv);
                ExpandableLinearLayout activityContentLl = (ExpandableLinearLayout) fooooterView.findViewById(R.id.activity_content_ll);
                TextView shoptypeTv = (TextView) fooooterView.findViewById(R.id.shoptype_name);

                FlexboxLayout activityFbl = (FlexboxLayout) fooooterView.findViewById(R.id.activity_fbl);
                TextView shopcartNumTv = (TextView) fooooterView.findViewById(R.id.shopcart_num_tv);
                TextView newshopTv = (TextView) fooooterView.findViewById(R.id.newshop_tv);
                TextView ptpsTv = (TextView) fooooterView.findViewById(R.id.ptps_tv);
                TextView sloganTv = (TextView) fooooterView.findViewById(R.id.slogan_tv);   // 品牌口号

                // 堂食标记
                TextView tvIsDineIn = (TextView) fooooterView.findViewById(R.id.tvIsDineIn);
                // ShopTagUtils sets the dine-in tag from the shop's flag, and bindBrightTag does
                // the same for the highlight tag further down.
                ShopTagUtils.bindDineInTag(tvIsDineIn, shopListBean.getIsDineIn());

                TextView tvBrightTag = (TextView) fooooterView.findViewById(R.id.tv_bright_tag);

                TextView tuangouSupportTv = (TextView) fooooterView.findViewById(R.id.tuangou_support_tv);
                TextView pintuanSupportTv = (TextView) fooooterView.findViewById(R.id.pintuan_support_tv);
                TextView kanjiaSupportTv = (TextView) fooooterView.findViewById(R.id.kanjia_support_tv);

                TextView dispatchTimeTv = (TextView) fooooterView.findViewById(R.id.dispatchTime);

                Tools.loadImgWithRoundCorners(mContext, shopListBean.getLogo(), roundedImageView, Tools.dip2px(mContext, 5));

                int count = 0;

                // Same 99 cap on the cart badge as in search rows.
                if(ShopCar.getInstance().getGoodsCountInShop(shopListBean.getShopId())>99){
                    count = 99;
                }else{
                    count = ShopCar.getInstance().getGoodsCountInShop(shopListBean.getShopId());
                }

                shoptypeTv.setText(shopListBean.getShopTypeName());
                shopcartNumTv.setVisibility(count > 0?View.VISIBLE:View.INVISIBLE);
                shopcartNumTv.setText(String.valueOf(count));

                if ("1".equals(shopListBean.getIsTShop())) {
                    tuangouSupportTv.setVisibility(View.VISIBLE);
                } else {
                    tuangouSupportTv.setVisibility(View.GONE);
                }
                if ("1".equals(shopListBean.getIsShowPT())) {
                    pintuanSupportTv.setVisibility(View.VISIBLE);
                } else {
                    pintuanSupportTv.setVisibility(View.GONE);
                }
                kanjiaSupportTv.setVisibility(View.GONE);

                nameTv.setText(shopListBean.getShopName());

                // getDeliveryType, getIsNew and getIsBrand are dereferenced directly and must be
                // non-null.
                if(shopListBean.getDeliveryType().equals("1")){
                    ptpsTv.setVisibility(View.VISIBLE);
                }else{
                    ptpsTv.setVisibility(View.GONE);
                }

                // Recommend rows use the same freight text rule as search rows, but have no
                // struck-through old freight.
                String feightDes = "";

                if(!TextUtils.isEmpty(shopListBean.getFreight())&&!"0".equals(shopListBean.getFreight())){
                    feightDes = "配送约"+mContext.getString(R.string.rmb_str)+shopListBean.getFreight();
                }else{
                    feightDes = "免配送费";
                }
                // The slogan's visibility is set only for shops that are not new. A new shop's
                // slogan keeps the layout's default visibility.
                if(shopListBean.getIsNew().equals("1")){
                    newshopTv.setVisibility(View.VISIBLE);
                }else{
                    newshopTv.setVisibility(View.GONE);
                    if(shopListBean.getIsBrand().equals("1")){
                        sloganTv.setVisibility(View.VISIBLE);
                    } else {
                        sloganTv.setVisibility(View.GONE);
                    }
                }

                // Dispatch time here has its own view with a trailing separator. Unlike search
                // rows, "0" is not filtered out, so it shows "0分钟 | ".
                if (!TextUtils.isEmpty(shopListBean.getDispatchTime())) {
                    dispatchTimeTv.setText(shopListBean.getDispatchTime() + "分钟 | ");
                } else {
                    dispatchTimeTv.setText("");
                }


                serviceDescTv.setText("起送"+mContext.getString(R.string.rmb_str)+
                        shopListBean.getStartPrice()+" | "+feightDes);

                saleNumTv.setText("销售" + shopListBean.getSellCount() + "单");
                ratingTv.setText("" + shopListBean.getAvgShopScore());

                if(!TextUtils.isEmpty(shopListBean.getDistince())){
                    distanceTv.setVisibility(View.VISIBLE);

                    double distince = Double.parseDouble(shopListBean.getDistince());

                    String jl = "";

                    // Same metre-to-kilometre rule as search rows. For example, 3000 gives "3km",
                    // 2300 gives "2.3km", above 9.9 km gives "9.9+km", and 1000 or less gives
                    // whole metres.
                    if(distince>1000){
                        DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                        double dKm = distince/1000;
                        if(dKm>9.9){
                            jl = "9.9";

                            jl = jl+"+km";
                        }else{
                            jl = df.format(dKm);

                            String[] split = jl.split("\\.");

                            String x = split[1];

                            if("0".equals(x)){
                                jl = split[0];
                            }

                            jl = jl+"km";
                        }

                    }else{
                        jl = (int)distince+"m";
                    }
                    distanceTv.setText(jl);
                }else{
                    distanceTv.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(shopListBean.getAvgShopScore())) {
                    scoreRb.setRating(Float.parseFloat(shopListBean.getAvgShopScore()));
                }

                final TextView businessStateTv = (TextView) fooooterView.findViewById(R.id.business_state_tv);
                TextView secondTitleTv = (TextView) fooooterView.findViewById(R.id.second_title_tv);
                LinearLayout yudingLl = (LinearLayout) fooooterView.findViewById(R.id.yuding_ll);
                LinearLayout rootLl = (LinearLayout) fooooterView.findViewById(R.id.root_ll);
                TextView startSendTv = (TextView) fooooterView.findViewById(R.id.start_send_tv);

                //店铺状态
                if ("0".equals(shopListBean.getBusinessStatus())) {
                    // Same state priority as search rows. In the open-shop branch the booking row
                    // is not touched, so it keeps the layout default.
                    businessStateTv.setVisibility(View.VISIBLE);
                    businessStateTv.setText(R.string.noopen_str);
                    yudingLl.setVisibility(View.GONE);
                    secondTitleTv.setVisibility(View.GONE);
                } else if("1".equals(shopListBean.getIsInArea())){
                    if (shopListBean.getIsInBusiness().equals("0")) {
                        secondTitleTv.setVisibility(View.GONE);
                        if("1".equals(shopListBean.getIsPreDelivery())){
                            secondTitleTv.setVisibility(View.GONE);
                            yudingLl.setVisibility(View.VISIBLE);
                            businessStateTv.setVisibility(View.GONE);
                            startSendTv.setText(shopListBean.getStartSend());
                        }else{
                            yudingLl.setVisibility(View.GONE);
                            secondTitleTv.setVisibility(View.GONE);
                            businessStateTv.setText("商家休息");
                            businessStateTv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        businessStateTv.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(shopListBean.getSecondTitle())) {
                            secondTitleTv.setVisibility(View.VISIBLE);
                            secondTitleTv.setText(shopListBean.getSecondTitle());
                        } else {
                            secondTitleTv.setVisibility(View.GONE);
                        }
                    }
                }else{
                    businessStateTv.setVisibility(View.VISIBLE);
                    yudingLl.setVisibility(View.GONE);
                    secondTitleTv.setVisibility(View.GONE);
                    businessStateTv.setText("不在配送范围内");
                    secondTitleTv.setVisibility(View.GONE);
                }

                // As with search rows, getIconList must return a non-null list.
                List<ShopListBean.ActivityListBean> iconList = shopListBean.getIconList();

                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin_right = Tools.dip2px(mContext, 5);
                int margin_top = Tools.dip2px(mContext, 5);

                activityFbl.removeAllViews();

                //返佣活动
                ImageView fanyongIv = (ImageView) fooooterView.findViewById(R.id.fanyong_iv);

                if (!TextUtils.isEmpty(shopListBean.getRebateRate())&&!"0".equals(shopListBean.getRebateRate())) {
                    fanyongIv.setVisibility(View.VISIBLE);
                    Tools.loadGifDrawable(mContext, R.drawable.wm_fanyong, fanyongIv);
                }else{
                    fanyongIv.setVisibility(View.GONE);
                }

                //返佣
                if (!TextUtils.isEmpty(shopListBean.getRebateRate())&&!"0".equals(shopListBean.getRebateRate())) {
                    // Unlike the search-row version, this label is set without a second emptiness
                    // check, because the enclosing condition already requires a non-empty rate.
                    View fanyongRootView = mInflater.inflate(R.layout.item_grid_activity, null);

                    lp.setMargins(0, margin_top, margin_right, 0);

                    LinearLayout ll = (LinearLayout)fanyongRootView.findViewById(R.id.ll);

                    ll.setBackgroundResource(R.drawable.shape_round3_a35725_stoke_bg);

                    fanyongRootView.setLayoutParams(lp);

                    TextView activityNameTv = (TextView) fanyongRootView.findViewById(R.id.activity_name_tv);

                    activityNameTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_a35725));

                    activityNameTv.setText("最高返佣"+shopListBean.getRebateRate()+"%");

                    activityFbl.addView(fanyongRootView);
                }

                // The server-sent icons follow the rebate tag, and the pickup tag comes last, the
                // same order as in search rows.
                for (int i1 = 0; i1 < iconList.size(); i1++) {
                    ShopListBean.ActivityListBean activityListBean = iconList
                            .get(i1);
                    View itemView = mInflater.inflate(R.layout.item_grid_activity, null);

                    lp.setMargins(0, margin_top, margin_right, 0);

                    itemView.setLayoutParams(lp);

                    TextView activityNameTv = (TextView) itemView.findViewById(R.id.activity_name_tv);

                    activityNameTv.setText(activityListBean.getContent());

                    activityFbl.addView(itemView);
                }

                if(shopListBean.getIsPickup().equals("1")){
                    View ziquRootView = mInflater.inflate(R.layout.item_grid_activity, null);

                    lp.setMargins(0, margin_top, margin_right,0);

                    LinearLayout ll = (LinearLayout)ziquRootView.findViewById(R.id.ll);

                    ll.setBackgroundResource(R.drawable.shape_round3_a35725_stoke_bg);

                    ziquRootView.setLayoutParams(lp);

                    TextView activityNameTv = (TextView) ziquRootView.findViewById(R.id.activity_name_tv);

                    activityNameTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_a35725));

                    activityNameTv.setText("支持自取");

                    activityFbl.addView(ziquRootView);
                }

                ShopTagUtils.bindBrightTag (tvBrightTag, shopListBean.getIsBright ());
                // Tag plus tag-reading click handler, as in search rows. The handler passes only
                // shopId and the current address.
                fooooterView.setTag(shopListBean);

                fooooterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShopListBean shopListBean = (ShopListBean) view.getTag();
                        Bundle extras = new Bundle();
                        extras.putString("shopId", shopListBean.getShopId());

                        extras.putSerializable("choosedAddress", WaimaiMainFragment.mChoosedAddressBean);

                        Intent intent = new Intent(mContext, WShopAct.class);
                        intent.putExtras(extras);
                        mContext.startActivity(intent);
                    }
                });

                // Recommended shops are stacked in list order inside the single recommend row.
                recommendViewHolder.recommendLl.addView(fooooterView);

                // A gray divider goes between shops but not after the last one. Three shops give
                // shop, divider, shop, divider, shop.
                if(i!=recommendListBeen.size()-1){
                    recommendViewHolder.recommendLl.addView(mInflater.inflate(R.layout.include_gray_fg, null));
                }

            }
        }
    }

    /**
     * Appends the new shops to the shared list and redraws every row. The recommend row moves
     * down, because its position tracks the list size. Both the given list and the held list must
     * be non-null, and the held list must support add.
     */
    public void loadMore(List<WaimaiSearchResult.ResultBean.TwoListBean> list){
        for (WaimaiSearchResult.ResultBean.TwoListBean twoListBean : list) {
            listBeen.add(twoListBean);
        }
        notifyDataSetChanged();
    }


    /**
     * ButterKnife fills the annotated fields from item_shop_goods_list when the holder is created.
     * Every bound id must exist in that layout.
     */
    static class ShopGoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.roundedImageView)
        ImageView roundedImageView;
        @BindView(R.id.name_tv)
        TextView nameTv;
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
        @BindView(R.id.newshop_tv)
        TextView newshopTv;
        @BindView(R.id.activity_fbl)
        FlexboxLayout activityFbl;
        @BindView(R.id.state_info_ll)
        LinearLayout stateInfoLl;
        @BindView(R.id.business_state_tv)
        TextView businessStateTv;
        @BindView(R.id.start_send_tv)
        TextView startSendTv;
        @BindView(R.id.second_title_tv)
        TextView secondTitleTv;
        @BindView(R.id.yuding_ll)
        LinearLayout yudingLl;
        @BindView(R.id.shopcart_num_tv)
        TextView shopcartNumTv;
        @BindView(R.id.oldfeight_tv)
        TextView oldfeightTv;
        @BindView(R.id.shoptype_name)
        TextView shoptypeName;
        @BindView(R.id.tuangou_support_tv)
        TextView tuangouSupportTv;
        @BindView(R.id.pintuan_support_tv)
        TextView pintuanSupportTv;
        @BindView(R.id.kanjia_support_tv)
        TextView kanjiaSupportTv;
        @BindView(R.id.ptps_tv)
        TextView ptpsTv;
        @BindView(R.id.slogan_tv)
        TextView sloganTv;
        @BindView (R.id.goods_layout)
        LinearLayout goodsLayout;
        @BindView (R.id.goods_content_ll)
        ExpandableLinearLayout goodsContentLl;
        @BindView (R.id.more_ll)
        LinearLayout moreLl;
        @BindView (R.id.expanable_tv)
        TextView expanableTv;
        @BindView (R.id.arrow_img)
        ImageView arrowImg;
        @BindView (R.id.fanyong_iv)
        ImageView fanyongIv;

        @BindView (R.id.dispatchTime)
        TextView dispatchTime;

        public ShopGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An inner (non-static) class, so each instance keeps a reference to its adapter. It only
     * exposes the container that onBindViewHolder fills with recommended shops.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_ll)
        LinearLayout recommendLl;

        RecommendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

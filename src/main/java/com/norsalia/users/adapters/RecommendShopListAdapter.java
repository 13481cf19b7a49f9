/*
 * Fills a RecyclerView with recommended shop rows, plus one extra hot-word row at position 10 once
 * the list holds at least ten shops and exactly six hot search words. getItemCount and
 * getItemViewType decide whether that row exists, onCreateViewHolder inflates the layout for the
 * chosen type, and onBindViewHolder shifts later positions back by one before reading a shop. Shop
 * rows show cart count, fees, sales, distance, opening state and activity tags; hot-word cells
 * carry their word as a view tag. Taps go through two optional listener interfaces that are looked
 * up at click time, and loadMore appends shops and redraws everything.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.beans.WaimaiShopListResult;
import com.norsalia.users.tools.ShopTagUtils;
import com.norsalia.users.tools.Tools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/*
 * 推荐 店铺 列表
 */
public class RecommendShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * The caller's list itself is kept, so loadMore's appends also change the list the caller
     * holds.
     */
    private List<ShopListBean> mShopList;
    private LayoutInflater mInflater;
    /**
     * Must hold exactly six entries for the hot-word row to appear; its cells read indexes 0
     * through 5.
     */
    private List<WaimaiShopListResult.ResultBean.HotSearchBean> hotSearchStrs; //热词

    private static final int NORMAL_SHOP = 2; //正常的商家
    private static final int HOT_SEARCH_STR = 1; //热词
    /**
     * Index of the row where the hot-search block may appear. The number 10 in the bind and
     * count logic depends on this value.
     */
    private static final int HOTWORDS_SHOW_POS = 10;

    public RecommendShopListAdapter(Context context, List<ShopListBean> shopList,
                                    List<WaimaiShopListResult.ResultBean.HotSearchBean> hotSearchStrs) {
        this.mContext = context;
        this.mShopList = shopList;
        this.hotSearchStrs = hotSearchStrs;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // Any view type other than HOT_SEARCH_STR, in practice NORMAL_SHOP, gets a shop row.
        if (viewType == HOT_SEARCH_STR) {
            View view = mInflater.inflate(R.layout.include_waimai_hotsearch_layout, parent, false);
            holder = new HotSearchView(view);
        } else {
            View view = mInflater.inflate(R.layout.item_recommend_shop_list, parent, false);
            holder = new ShopListViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning HOT_SEARCH_STR needs the same six-word test that getItemCount uses, and
        // position 10 exists only with ten or more shops, so type and count agree without checking
        // the shop list here.
        if (position == HOTWORDS_SHOW_POS) {
            if (hotSearchStrs != null && hotSearchStrs.size() > 0) {
                if (hotSearchStrs.size() == 6) {
                    return HOT_SEARCH_STR;
                }
            }
        }

        return NORMAL_SHOP;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ShopListViewHolder) {
            ShopListViewHolder viewHolder = (ShopListViewHolder) holder;

            // With ten or more shops and the hot-word row shown, every position after the block
            // is read as the shop one index earlier.
            if (mShopList.size() >= 10) {
                if (hotSearchStrs != null && hotSearchStrs.size() == 6) {
                    if (position > 10) {
                        position = position - 1;
                    }
                }
            }

            // Example with 12 shops and six hot words: 13 rows, positions 0 to 9 read shops 0 to
            // 9, position 10 is the hot-word row, and positions 11 and 12 read shops 10 and 11.
            final ShopListBean shopListBean = mShopList.get(position);

            /*获取购物车里总的数量 重新赋值*/
            int numInShop = ShopCar.getInstance()
                    .getGoodsCountInShop(shopListBean.getShopId());
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // when the cart is empty.
            viewHolder.shopcartNumTv.setVisibility(numInShop > 0 ? View.VISIBLE : View.INVISIBLE);
            // Counts above 99 are capped, so 150 items show as 99.
            viewHolder.shopcartNumTv.setText(String.valueOf(numInShop > 99 ? 99 : numInShop));

            //店铺logo
            Tools.loadRoundImg(mContext, shopListBean.getLogo(), viewHolder.roundedImageView);
            //店铺名称
            viewHolder.nameTv.setText(shopListBean.getShopName());

            //店铺类型描述
            viewHolder.shopTypeName.setText(shopListBean.getShopTypeName());

            //到店标记
            ShopTagUtils.bindDineInTag(viewHolder.tvIsDineIn, shopListBean.getIsDineIn());

            //判断配送类型
            if (shopListBean.getDeliveryType().equals("1")) {
                viewHolder.ptpsTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ptpsTv.setVisibility(View.GONE);
            }

            String freight = "免配送费";
            // An empty or "0" freight shows as free delivery; any other value, such as "3",
            // becomes the approximate fee text with the currency string in front.
            if (TextUtils.isEmpty(shopListBean.getFreight())
                    || "0".equals(shopListBean.getFreight())) {
                freight = "免配送费";
            } else {
                freight = "配送约" + mContext.getString(R.string.rmb_str) + shopListBean.getFreight();
            }

            viewHolder.serviceDescTv.setText("起送" + mContext.getString(R.string.rmb_str)
                    + shopListBean.getStartPrice() + " | " + freight);
            //销量
            viewHolder.saleNumTv.setText("销售" + shopListBean.getSellCount() + "单");
            //评分
            viewHolder.ratingTv.setText(shopListBean.getAvgShopScore());
            //判断是否为新店
            if (shopListBean.getIsNew().equals("1")) {
                viewHolder.newShopTv.setVisibility(View.VISIBLE);
            } else {
                // For a shop that is not new, the new-shop marker is hidden and the brand flag
                // decides sloganTv; for a new shop, sloganTv is not touched.
                viewHolder.newShopTv.setVisibility(View.GONE);

                //判断是否为品牌
                if (shopListBean.getIsBrand().equals("1")) {
                    viewHolder.sloganTv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.sloganTv.setVisibility(View.GONE);
                }
            }

            // distinceText holds the distance part of distanceTv; dispatchTime, when set, is
            // joined in front of it as minutes.
            String distinceText = "";
            String dispatchTime = shopListBean.getDispatchTime();

            //判断距离
            if (!TextUtils.isEmpty(shopListBean.getDistince())) {
                viewHolder.distanceTv.setVisibility(View.VISIBLE);
                // Values up to 1000 get an "m" suffix; larger ones are divided by 1000 and get
                // "km".
                double distince = Double.parseDouble(shopListBean.getDistince());
                if (distince > 1000) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                    // Examples: 12000 gives 12.0, which is above 9.9, so it shows "9.9+km"; 2500
                    // gives "2.5km"; 1040 formats to "1.0", whose zero decimal is dropped to give
                    // "1km".
                    double newDistance = distince / 1000;
                    if (newDistance > 9.9) { //大于9.9km 显示为9.9+km
                        distinceText = "9.9+km";
                    } else {
                        String distinceStr = decimalFormat.format(newDistance);
                        // This relies on "0.0" formatting with a '.' separator. The format uses
                        // fixed symbols, so the separator is always '.'.
                        String[] splits = distinceStr.split("\\.");
                        if ("0".equals(splits[1])) {
                            distinceText = splits[0] + "km";
                        } else {
                            distinceText = distinceStr + "km";
                        }
                    }
                } else {
                    // The double is concatenated directly, so 800 shows as "800.0m", and exactly
                    // 1000 also stays in this branch as "1000.0m".
                    distinceText = distince + "m";
                }

                // A dispatch time that is empty or "0" leaves only the distance; otherwise "25"
                // with 1200 shows as "25分钟 | 1.2km".
                if (TextUtils.isEmpty(dispatchTime) || dispatchTime.equals("0")) {
                    viewHolder.distanceTv.setText(distinceText);
                } else {
                    viewHolder.distanceTv.setText(dispatchTime + "分钟 | " + distinceText);
                }
            } else if (TextUtils.isEmpty(dispatchTime)) {
                // With neither distance nor dispatch time, INVISIBLE keeps the view's space.
                viewHolder.distanceTv.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.distanceTv.setVisibility(View.VISIBLE);
                // Here dispatchTime is shown bare, without the minutes suffix, and a value of "0"
                // is shown as is.
                viewHolder.distanceTv.setText(dispatchTime);
            }

            //设置星级评分
            if (!TextUtils.isEmpty(shopListBean.getAvgShopScore())) {
                // An empty score leaves the bar's current rating unchanged; a non-empty one must
                // parse as a float.
                viewHolder.scoreRb.setRating(Float.parseFloat(shopListBean.getAvgShopScore()));
            }

            // Order of checks: being outside the delivery area wins over everything, then
            // businessStatus "0" shows the not-open text, then isInBusiness "0" shows the
            // startSend text; otherwise the state label is hidden.
            if (shopListBean.getIsInArea().equals("1")) { //判断是否在配送范围内
                if (shopListBean.getBusinessStatus().equals("0")) { //判断今日是否休息
                    viewHolder.businessStateTv.setVisibility(View.VISIBLE);
                    viewHolder.businessStateTv.setText(R.string.noopen_str);
                } else {
                    if (shopListBean.getIsInBusiness().equals("0")) { //判断是否在营业中
                        viewHolder.businessStateTv.setVisibility(View.VISIBLE);
                        viewHolder.businessStateTv.setText(shopListBean.getStartSend());
                    } else {
                        viewHolder.businessStateTv.setVisibility(View.GONE);
                    }
                }
            } else {
                viewHolder.businessStateTv.setVisibility(View.VISIBLE);
                viewHolder.businessStateTv.setText("不在配送范围内 ");
            }


            //item点击监听
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener is read when the tap happens, so one set after binding is still
                    // used; the row's own shopListBean is captured, not a position.
                    if (getShopItemClickListener() != null) {
                        getShopItemClickListener().onClick(shopListBean);
                    }
                }
            });

            //活动
            List<ShopListBean.ActivityListBean> activityList = shopListBean.getIconList();
            // One LayoutParams object is shared by every tag view added below, and each gets the
            // same 5 dp top and right margins converted to pixels.
            FlexboxLayout.LayoutParams lps = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            int marginRight = Tools.dip2px(mContext, 5);
            int marginTop = Tools.dip2px(mContext, 5);

            viewHolder.activityFbl.removeAllViews(); //先移除 再添加
            // Recycled holders still contain the previous shop's tags, so the container is emptied
            // before one item_grid_activity view per activity is added.
            for (int i = 0; i < activityList.size(); i++) {
                ShopListBean.ActivityListBean itemBean = activityList.get(i);
                View virtualView = mInflater.inflate(R.layout.item_grid_activity, null);
                lps.setMargins(0, marginTop, marginRight, 0);
                virtualView.setLayoutParams(lps);
                TextView activityNameTv = virtualView.findViewById(R.id.activity_name_tv);
                activityNameTv.setText(itemBean.getContent());
                viewHolder.activityFbl.addView(virtualView);
            }

            //亮店标记
            ShopTagUtils.bindBrightTag(viewHolder.brightTagTv, shopListBean.getIsBright());

        } else if (holder instanceof HotSearchView) { //热词
            HotSearchView itemView = (HotSearchView) holder;
            // Only reached when getItemViewType saw exactly six hot words, so indexes 0 to 5 are
            // present.
            itemView.leftTopTv.setText(hotSearchStrs.get(0).getName());
            itemView.centerTopTv.setText(hotSearchStrs.get(1).getName());
            itemView.rightTopTv.setText(hotSearchStrs.get(2).getName());
            itemView.leftBottomTv.setText(hotSearchStrs.get(3).getName());
            itemView.centerBottomTv.setText(hotSearchStrs.get(4).getName());
            itemView.rightBottomTv.setText(hotSearchStrs.get(5).getName());

            // Each cell's tag carries its word, so the shared onClick can read it back without
            // knowing which cell was tapped.
            itemView.leftTopTv.setTag(hotSearchStrs.get(0).getName());
            itemView.centerTopTv.setTag(hotSearchStrs.get(1).getName());
            itemView.rightTopTv.setTag(hotSearchStrs.get(2).getName());
            itemView.leftBottomTv.setTag(hotSearchStrs.get(3).getName());
            itemView.centerBottomTv.setTag(hotSearchStrs.get(4).getName());
            itemView.rightBottomTv.setTag(hotSearchStrs.get(5).getName());

            // The adapter itself handles all six taps through its onClick.
            itemView.leftTopTv.setOnClickListener(this);
            itemView.centerTopTv.setOnClickListener(this);
            itemView.rightTopTv.setOnClickListener(this);
            itemView.leftBottomTv.setOnClickListener(this);
            itemView.centerBottomTv.setOnClickListener(this);
            itemView.rightBottomTv.setOnClickListener(this);

        }

    }

    @Override
    public int getItemCount() {
        // Under ten shops there is never an extra row. With ten or more, a row is added only when
        // there are exactly six hot words, the same count that getItemViewType requires.
        if (mShopList.size() < 10) {
            return mShopList.size();
        } else {
            if (hotSearchStrs != null && hotSearchStrs.size() > 0) {
                if (hotSearchStrs.size() == 6) {
                    return mShopList.size() + 1;
                }
            }
        }
        return mShopList.size();
    }

    class ShopListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields stay package-private so RecommendShopListAdapter$ShopListViewHolder_ViewBinding
         * in this package can assign them when ButterKnife.bind runs.
         */
        RoundedImageView roundedImageView;
        TextView nameTv;
        RatingBar scoreRb;
        TextView ratingTv;
        TextView saleNumTv;
        TextView serviceDescTv;
        TextView businessStateTv;
        TextView distanceTv;
        TextView shopcartNumTv;
        TextView newShopTv;
        TextView sloganTv;
        TextView ptpsTv;
        FlexboxLayout activityFbl;
        TextView shopTypeName;
        TextView tvIsDineIn;
        TextView brightTagTv;


        public ShopListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HotSearchView extends RecyclerView.ViewHolder {

        /**
         * Filled and cleared by RecommendShopListAdapter$HotSearchView_ViewBinding.
         */
        TextView leftTopTv;
        TextView centerTopTv;
        TextView rightTopTv;
        TextView leftBottomTv;
        TextView centerBottomTv;
        TextView rightBottomTv;

        public HotSearchView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {//搜索关键词监听
        // Only the hot-word cells register this adapter as their click listener, and bind tags
        // each one with its word, so the cast to String holds.
        String keyword = (String) v.getTag();
        if (getHotWordsItemClickListener() != null) {
            getHotWordsItemClickListener().onClick(keyword);
        }
    }

    /**
     * Receives the bean of the tapped shop row.
     */
    public interface ShopItemClickListener {
        void onClick(ShopListBean shopListBean);
    }

    /**
     * Receives the word of the tapped hot-word cell.
     */
    public interface HotWordsItemClickListener {
        void onClick(String str);
    }

    private ShopItemClickListener shopItemClickListener;
    private HotWordsItemClickListener hotWordsItemClickListener;

    public ShopItemClickListener getShopItemClickListener() {
        return shopItemClickListener;
    }

    public void setShopItemClickListener(ShopItemClickListener shopItemClickListener) {
        this.shopItemClickListener = shopItemClickListener;
    }

    public HotWordsItemClickListener getHotWordsItemClickListener() {
        return hotWordsItemClickListener;
    }

    public void setHotWordsItemClickListener(HotWordsItemClickListener hotWordsItemClickListener) {
        this.hotWordsItemClickListener = hotWordsItemClickListener;
    }

    /**
     * Appends to the list held since construction and redraws every row; once the total reaches
     * ten shops with six hot words, the extra row appears at position 10.
     */
    public void loadMore(List<ShopListBean> list) {
        mShopList.addAll(list);
        notifyDataSetChanged();
    }
}

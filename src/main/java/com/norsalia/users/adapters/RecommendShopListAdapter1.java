/*
 * Drives a RecyclerView that shows a home screen. Its rows are one header row built from server
 * module lists (banners, entrance grids, topic images and a four-shop block), one filter row, and
 * then one row per shop. With no shops an empty-state row follows the filter; with ten or more
 * shops and exactly six hot words, a hot-search row takes position 12. getItemViewType,
 * getItemCount and the index shift in onBindViewHolder share this position mapping, so a change to
 * one must be made in the other two. Filter and empty-row clicks post MainTabEvent codes on
 * EventBus, and filter highlights change only through the setters. New shop pages are appended
 * after de-duplication by shop key.
 */
package com.norsalia.users.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jay.widget.StickyHeaders;
import com.norsalia.users.R;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.base.RoteUtils;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.GoodsBean;
import com.norsalia.users.beans.HomeDataBean;
import com.norsalia.users.beans.MainTabEvent;
import com.norsalia.users.beans.ModelHomeEntrance;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.beans.WaimaiShopListResult;
import com.norsalia.users.beans.purses.PursesConfigBean;
import com.norsalia.users.fragments.WaimaiMainFragment;
import com.norsalia.users.tools.ShopTagUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.RectIndicatorView;
import com.norsalia.users.ui.RoundRectLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * The View.OnClickListener side of this class serves only the six hot-word cells, which all share
 * this adapter as their listener. The StickyHeaders side reports the filter row at position 1 as
 * the one header to pin.
 */
public class RecommendShopListAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, StickyHeaders {

    /**
     * The same list object the caller passed to the constructor, not a copy. clear,
     * refreshShopList and loadMore all mutate it in place, so the caller sees those changes too.
     */
    private List<ShopListBean> mShopList;
    /**
     * mContext is used for inflation, resources, image loading and starting WShopAct. mActivity is
     * only handed to RoteUtils.menuClick when a module, banner or entrance item is tapped.
     */
    private Context mContext;
    private Activity mActivity;

    private LayoutInflater mInflater;
    private ShopItemClickListener shopItemClickListener;
    private HotWordsItemClickListener hotWordsItemClickListener;
    /**
     * Only a list of exactly six adds the hot-search row, and binding that row reads indexes 0 to
     * 5. refreshShopList replaces this list only when the new one is non-empty.
     */
    private List<WaimaiShopListResult.ResultBean.HotSearchBean> hotSearchStrs;
    /**
     * Module list that loadModules renders into the header. loadModules compares its identity with
     * the header layout's tag to decide whether to rebuild the header.
     */
    private List<HomeDataBean.ResultBean.ListBean> listBeen;


    /**
     * Read on each bind of a non-preferred shop row. getResult() must be non-null there, and a
     * non-null W_dis puts the wallet discount tag first in the row's activity strip.
     */
    private PursesConfigBean finalPursesConfigBean;

    /**
     * Row view types. Position 0 is always HEAD_VIEW and position 1 always FILTER_VIEW.
     * EMPTY_VIEW, HOT_SEARCH_STR and NORMAL_SHOP depend on the sizes of the shop and hot-word
     * lists.
     */
    private final static int HOT_SEARCH_STR = 1;
    private final static int NORMAL_SHOP = 2;
    private final static int HEAD_VIEW = 3;
    private final static int FILTER_VIEW = 4;
    private final static int EMPTY_VIEW = 6;

    /**
     * Index of the highlighted sort control, one of 0, 1 or 2, and the label for the first sort
     * control. setCurrentChecked sets both without notifying.
     */
    private int checkFilterPos;
    private String filterText;

    /**
     * Only the value 1 highlights the pick-up chip; any other value draws it unselected.
     */
    private int isPickUp = 0;
    /**
     * A count of chosen filter options. Above zero, the filter icon is swapped for a badge showing
     * this number.
     */
    private int checkedNum = 0;
    /**
     * Selected states of three chips in the filter row. setFastCheckStatus sets all three together
     * and then redraws.
     */
    private boolean yhsjCheck = false;
    private boolean jdlqCheck = false;
    private boolean mjyhCheck = false;
    private GoodsClickListener goodsClickListener;
    /**
     * Passed as the span count of each entrance page's GridLayoutManager. With
     * HOME_ENTRANCE_PAGE_SIZE of 10, a full page is two lines of five cells.
     */
    private static final int GRID_ROW_NUM = 5;
    /**
     * Entrances per ViewPager page in addTypeMenu. The page count rounds up, so 23 entrances give
     * ceil(23 / 10) = 3 pages.
     */
    private static final int HOME_ENTRANCE_PAGE_SIZE = 10;

    /**
     * Keeps references to all three lists and the wallet config without copying. The inflater is
     * taken from context, not activity, so both must be set for inflation and navigation to work.
     */
    public RecommendShopListAdapter1(Activity activity, Context context, List<HomeDataBean.ResultBean.ListBean> listBeen, List<ShopListBean> shopList, List<WaimaiShopListResult.ResultBean.HotSearchBean> hotSearchStrs, PursesConfigBean pursesConfigBean) {
        mContext = context;
        mActivity = activity;
        this.mShopList = shopList;
        this.hotSearchStrs = hotSearchStrs;
        this.listBeen = listBeen;
        this.finalPursesConfigBean = pursesConfigBean;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * This only swaps the module list; the caller redraws, and loadModules rebuilds the head layout
     * for the new list.
     */
    public void refreshMoudle(List<HomeDataBean.ResultBean.ListBean> listBeen){
        // Only the reference changes here. On the next header bind, loadModules sees that the tag
        // no longer matches this reference and rebuilds the modules.
        this.listBeen = listBeen;
    }

    /**
     * Empties both lists in place but leaves listBeen alone. After the redraw getItemCount returns
     * 3: header, filter and the empty-state row.
     */
    public void clear() {
        mShopList.clear();
        hotSearchStrs.clear();

        notifyDataSetChanged();
    }


    /**
     * Counts real shops only. Header, filter, empty and hot-search rows are not included.
     */
    public int getShopListSize() {
        return mShopList.size();
    }

    /**
     * A page that repeats shops already shown adds nothing, because appendUniqueShops drops known
     * keys. Unlike loadMore, this may also replace the hot words.
     */
    public void refreshShopList(List<ShopListBean> shopList, List<WaimaiShopListResult.ResultBean.HotSearchBean> hotSearchStrs) {
        // 用 Set 去重后追加
        RecommendShopListAdapter1.appendUniqueShops(mShopList, shopList);
        // A null or empty hot-word list keeps the previous words. So the hot-search row can
        // outlive a refresh whose response had none.
        if (hotSearchStrs != null && hotSearchStrs.size() > 0) {
            this.hotSearchStrs = hotSearchStrs;
        }
        notifyDataSetChanged();

        Log.e("refreshShop", "refreshShopList: ");
    }

    /**
     * The notify makes the filter row rebind, which swaps the filter icon and the number badge.
     */
    public void setCheckedNum(int num) {
        checkedNum = num;
        notifyDataSetChanged();
    }


    /**
     * Position 1 is the only position whose type is FILTER_VIEW, so the filter row is the single
     * sticky header.
     */
    @Override
    public boolean isStickyHeader(int position) {
        return getItemViewType(position) == FILTER_VIEW;
    }

    /**
     * NORMAL_SHOP has no branch of its own and falls through to the shop layout, as does any type
     * not listed here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == HEAD_VIEW) {
            View view = mInflater.inflate(R.layout.head_view, parent, false);
            viewHolder = new HeadView(view);
        } else if (viewType == FILTER_VIEW) {
            View view = mInflater.inflate(R.layout.filter_view, parent, false);
            viewHolder = new FilterViewHolder(view);
        } else if (viewType == HOT_SEARCH_STR) {
            View view = mInflater.inflate(R.layout.include_waimai_hotsearch_layout, parent, false);
            viewHolder = new HotSearchView(view);
        } else if(viewType == EMPTY_VIEW){
            View view = mInflater.inflate(R.layout.waimai_empty_layout, parent, false);
            viewHolder = new EmptyViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_recommend_shop_list2, parent, false);
            viewHolder = new ShopListViewHolder(view);
        }
        return viewHolder;
    }


    /**
     * Example with 10 shops and six hot words: 13 rows, shops at positions 2 to 11, hot words at
     * 12. With 9 shops there are only 11 rows, so position 12 never exists. If mShopList is null
     * the count is 2, so the size checks below are never reached for such a list.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEAD_VIEW;
        } else if (position == 1) {
            return FILTER_VIEW;
        }else if(position == mShopList.size()+2 && mShopList.size() == 0){
            return EMPTY_VIEW;
        }  else if (position == 12) {
            // Any hot-word count other than six turns position 12 back into an ordinary shop row.
            // This matches getItemCount, which adds no extra row in that case.
            if (hotSearchStrs != null && hotSearchStrs.size() == 6) {
                return HOT_SEARCH_STR;
            }
            return NORMAL_SHOP;
        } else {
            return NORMAL_SHOP;
        }
    }

    /**
     * Does not call notifyDataSetChanged. The new highlight appears on the next rebind of the
     * filter row, for example one caused by another setter.
     */
    public void setCurrentChecked(int checkFilterPos, String text) {
        this.checkFilterPos = checkFilterPos;
        this.filterText = text;
    }

    /**
     * Redraws at once, so the three chips show their new states on the next layout pass.
     */
    public void setFastCheckStatus(boolean yhsjCheck, boolean jdlqCheck, boolean mjyhCheck) {
        this.yhsjCheck = yhsjCheck;
        this.jdlqCheck = jdlqCheck;
        this.mjyhCheck = mjyhCheck;
        notifyDataSetChanged();
    }

    /**
     * Redraws so that the pick-up chip picks up the new value.
     */
    public void setPickUp(int isPickUp) {
        this.isPickUp = isPickUp;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class. The filter and empty rows post MainTabEvent codes, 6
        // to 13 for the filter controls and 14 for the empty row's clear control, and change no
        // adapter field themselves. The header binding calls loadModules, which keeps the existing
        // views when the module list has not changed.
        if (holder instanceof HeadView) {
            //第一步 loading出所有模板
            loadModules(((HeadView) holder).waimaiContentLl, listBeen);
        } else if(holder instanceof EmptyViewHolder){
            ((EmptyViewHolder)holder).clearTv.setOnClickListener(v -> EventBus.getDefault().post(new MainTabEvent(14)));
        } else if (holder instanceof FilterViewHolder) {
            ((FilterViewHolder) holder).zhpxTv.setOnClickListener(v -> EventBus.getDefault().post(new MainTabEvent(6)));
            ((FilterViewHolder) holder).xlzgTv.setOnClickListener(v -> EventBus.getDefault().post(new MainTabEvent(7)));
            ((FilterViewHolder) holder).zlzjTv.setOnClickListener(v -> EventBus.getDefault().post(new MainTabEvent(8)));
            ((FilterViewHolder) holder).sxLl.setOnClickListener(v -> EventBus.getDefault().post(new MainTabEvent(9)));
            ((FilterViewHolder) holder).yhsjTv.setOnClickListener(v -> EventBus.getDefault().post(new MainTabEvent(10)));
            ((FilterViewHolder) holder).jdlqTv.setOnClickListener(v -> EventBus.getDefault().post(new MainTabEvent(11)));
            ((FilterViewHolder) holder).ddzqTv.setOnClickListener(v -> EventBus.getDefault().post(new MainTabEvent(12)));
            ((FilterViewHolder) holder).mjyhTv.setOnClickListener(v -> EventBus.getDefault().post(new MainTabEvent(13)));

            // Only 0, 1 and 2 are handled. Any other value leaves the three sort controls with
            // whatever text and colours the recycled holder already had. In case 0 an empty
            // filterText falls back to the default label; cases 1 and 2 show filterText as given,
            // even when it is empty.
            switch (checkFilterPos) {
                case 0:
                    ((FilterViewHolder) holder).zhpxTv.setText(TextUtils.isEmpty(filterText) ? "综合排序" : filterText);
                    ((FilterViewHolder) holder).zhpxTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                    ((FilterViewHolder) holder).zlzjTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                    ((FilterViewHolder) holder).xlzgTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                    break;
                case 1:
                    ((FilterViewHolder) holder).zhpxTv.setText(filterText);
                    ((FilterViewHolder) holder).zhpxTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                    ((FilterViewHolder) holder).zlzjTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                    ((FilterViewHolder) holder).xlzgTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                    break;
                case 2:
                    ((FilterViewHolder) holder).zhpxTv.setText(filterText);
                    ((FilterViewHolder) holder).zhpxTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                    ((FilterViewHolder) holder).xlzgTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                    ((FilterViewHolder) holder).zlzjTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                    break;
            }

            // Each chip sets both its background and its text colour in both states, so a recycled
            // holder cannot keep a stale highlight.
            if (yhsjCheck) {
                ((FilterViewHolder) holder).yhsjTv.setBackgroundResource(R.drawable.shape_round3_fef4f4_bg);
                ((FilterViewHolder) holder).yhsjTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
            } else {
                ((FilterViewHolder) holder).yhsjTv.setBackgroundResource(R.drawable.shape_round3_ededed_bg);
                ((FilterViewHolder) holder).yhsjTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
            }

            if (jdlqCheck) {
                ((FilterViewHolder) holder).jdlqTv.setBackgroundResource(R.drawable.shape_round3_fef4f4_bg);
                ((FilterViewHolder) holder).jdlqTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
            } else {
                ((FilterViewHolder) holder).jdlqTv.setBackgroundResource(R.drawable.shape_round3_ededed_bg);
                ((FilterViewHolder) holder).jdlqTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
            }

            // Pick-up state is an int compared with 1, unlike the three boolean chips around it.
            if (isPickUp == 1) {
                ((FilterViewHolder) holder).ddzqTv.setBackgroundResource(R.drawable.shape_round3_fef4f4_bg);
                ((FilterViewHolder) holder).ddzqTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
            } else {
                ((FilterViewHolder) holder).ddzqTv.setBackgroundResource(R.drawable.shape_round3_ededed_bg);
                ((FilterViewHolder) holder).ddzqTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
            }

            if (mjyhCheck) {
                ((FilterViewHolder) holder).mjyhTv.setBackgroundResource(R.drawable.shape_round3_fef4f4_bg);
                ((FilterViewHolder) holder).mjyhTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
            } else {
                ((FilterViewHolder) holder).mjyhTv.setBackgroundResource(R.drawable.shape_round3_ededed_bg);
                ((FilterViewHolder) holder).mjyhTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
            }

            // For example, checkedNum 3 hides the icon and shows a badge reading 3. Zero or a
            // negative value restores the icon and hides the badge.
            if (checkedNum > 0) {
                ((FilterViewHolder) holder).sxIv.setVisibility(View.GONE);
                ((FilterViewHolder) holder).checkedNumTv.setVisibility(View.VISIBLE);
                ((FilterViewHolder) holder).checkedNumTv.setText(String.valueOf(checkedNum));
            } else {
                ((FilterViewHolder) holder).sxIv.setVisibility(View.VISIBLE);
                ((FilterViewHolder) holder).checkedNumTv.setVisibility(View.GONE);
            }
        } else if (holder instanceof ShopListViewHolder) {
            // Shops start two rows down, after the header and filter rows. Example with 12 shops
            // and six hot words: position 11 maps to shop 9, position 12 is the hot-search row,
            // and position 13 maps to 13 - 2 - 1 = 10.
            int theRealPos = position - 2;
            // These are the same conditions under which getItemCount adds the hot-search row, so
            // the shift applies exactly when that row exists. Without it, every shop after the row
            // would be off by one and the last position would index past the end of the list.
            if (mShopList.size() >= 10 && hotSearchStrs != null && hotSearchStrs.size() == 6 && position > 12) {
                theRealPos = theRealPos - 1;
            }
            // Declared final so that the click listeners created below can capture it.
            final ShopListBean shopListBean = mShopList.get(theRealPos);

            // 堂食标签
            String dineInStaus = shopListBean.getIsDineIn();
            // Bound for both branches below, preferred and other shops alike.
            ShopTagUtils.bindDineInTag(((ShopListViewHolder)holder).tvIsDineIn, dineInStaus);

            ((ShopListViewHolder)holder).bottomLl.setVisibility(View.VISIBLE);
            ((ShopListViewHolder)holder).scoreLl.setVisibility(View.VISIBLE);
            // Just above, bottomLl and scoreLl were made visible, so that a holder last used for a
            // preferred shop shows them again. The preferred branch hides them along with the cart
            // badge and the rebate icon. It also reuses secondTitleTv to show getStartSend.
            if ("1".equals(shopListBean.getIsYxShop())) { //优选
                ((ShopListViewHolder)holder).shopcartNumTv.setVisibility(View.GONE);
                ((ShopListViewHolder)holder).fanyongIv.setVisibility(View.GONE);
                ((ShopListViewHolder)holder).scoreLl.setVisibility(View.GONE);
                ((ShopListViewHolder)holder).bottomLl.setVisibility(View.GONE);
                ((ShopListViewHolder)holder).nameTv.setText(shopListBean.getShopName());
                // The 5dp corner radius is converted to pixels for the screen density before
                // loading the logo.
                Tools.loadImgWithRoundCorners(mContext, shopListBean.getLogo(), ((ShopListViewHolder)holder).roundedImageView, Tools.dip2px(mContext, 5));
                ((ShopListViewHolder)holder).secondTitleTv.setText(shopListBean.getStartSend());
                ((ShopListViewHolder)holder).secondTitleTv.setVisibility(View.VISIBLE);
                ((ShopListViewHolder)holder).icbcTv.setText(" ");
                ((ShopListViewHolder)holder).icbcTv.setBackground(null);
                // Freight "0" reads as free delivery. Any other value, including null or empty, is
                // appended after the delivery word as returned.
                if ("0".equals(shopListBean.getFreight())) {
                    ((ShopListViewHolder)holder).serviceDescTv.setText("销售" + shopListBean.getSellCount() + "单" + " | " + "免配送费");
                } else {
                    ((ShopListViewHolder)holder).serviceDescTv.setText("销售" + shopListBean.getSellCount() + "单" + " | " + "配送" + shopListBean.getFreight());
                }

                // The old freight is shown struck through. Both flags are passed because setFlags
                // replaces the whole flag set, and passing anti-aliasing keeps the text smooth.
                if (!TextUtils.isEmpty(shopListBean.getOldFreight())) {
                    ((ShopListViewHolder)holder).oldFeightTv.setVisibility(View.VISIBLE);
                    ((ShopListViewHolder)holder).oldFeightTv.setText("¥" + shopListBean.getOldFreight());
                    ((ShopListViewHolder)holder).oldFeightTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    ((ShopListViewHolder)holder).oldFeightTv.setVisibility(View.GONE);
                }

                ((ShopListViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is fetched at click time, so one set after binding still
                        // receives the click. With no listener set, the tap does nothing.
                        if (getShopItemClickListener() != null) {
                            getShopItemClickListener().onClick(shopListBean);
                        }
                    }
                });

                // An out-of-area row is greyed with a notice; an in-area row looks like an open shop's.
                if (!"1".equals(shopListBean.getIsInArea())) {
                    ((ShopListViewHolder)holder).businessStateTv.setVisibility(View.VISIBLE);
                    ((ShopListViewHolder)holder).yudingLl.setVisibility(View.GONE);
                    ((ShopListViewHolder)holder).businessStateTv.setText("不在配送范围内");
                    ((ShopListViewHolder)holder).secondTitleTv.setVisibility(View.GONE);
                    ((ShopListViewHolder)holder).rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
                } else {
                    ((ShopListViewHolder)holder).businessStateTv.setVisibility(View.GONE);
                    ((ShopListViewHolder)holder).yudingLl.setVisibility(View.GONE);
                    ((ShopListViewHolder)holder).rootLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffffff_corner12_bg));
                }

            }else {//其他

                // The cart badge count comes from the ShopCar singleton and is capped at 99, so
                // 130 items shows as 99. INVISIBLE rather than GONE keeps the badge's space when
                // the count is zero.
                int goodNum = 0;
                if (ShopCar.getInstance().getGoodsCountInShop(shopListBean.getShopId()) > 99) {
                    goodNum = 99;
                } else {
                    goodNum = ShopCar.getInstance().getGoodsCountInShop(shopListBean.getShopId());
                }

                ((ShopListViewHolder)holder).shopcartNumTv.setVisibility(goodNum > 0 ? View.VISIBLE : View.INVISIBLE);
                ((ShopListViewHolder)holder).shopcartNumTv.setText(String.valueOf(goodNum));

                // Same 5dp rounded logo as in the preferred branch.
                Tools.loadImgWithRoundCorners(mContext, shopListBean.getLogo(), ((ShopListViewHolder)holder).roundedImageView, Tools.dip2px(mContext, 5));

                ((ShopListViewHolder)holder).shopTypeName.setText(shopListBean.getShopTypeName());

                ((ShopListViewHolder)holder).nameTv.setText(shopListBean.getShopName());

                // equals is called on the returned value, so getDeliveryType must be non-null
                // here. getIsNew, getIsBrand, getIsInBusiness, getIsPickup and getIsInvoicing are
                // used the same way below.
                if (shopListBean.getDeliveryType().equals("1")){
                    ((ShopListViewHolder) holder).ptpsTv.setVisibility(View.VISIBLE);
                }else {
                    ((ShopListViewHolder) holder).ptpsTv.setVisibility(View.GONE);
                }

                // Empty or "0" freight counts as free. Otherwise the text is the delivery word,
                // the rmb_str resource and the freight, and a non-empty old freight is shown
                // struck through next to it.
                String deliveryStr = "";
                if (!TextUtils.isEmpty(shopListBean.getFreight()) && !"0".equals(shopListBean.getFreight())) {
                    deliveryStr = "配送约" + mContext.getString(R.string.rmb_str) + shopListBean.getFreight();

                    if (!TextUtils.isEmpty(shopListBean.getOldFreight())) {
                        ((ShopListViewHolder)holder).oldFeightTv.setVisibility(View.VISIBLE);
                        ((ShopListViewHolder)holder).oldFeightTv.setText("¥" + shopListBean.getOldFreight());
                        ((ShopListViewHolder)holder).oldFeightTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    } else {
                        ((ShopListViewHolder)holder).oldFeightTv.setVisibility(View.GONE);
                    }
                } else {
                    // Free delivery hides the old freight even when one is present. The service
                    // line below then reads 起送, rmb_str and the start price, then " | " and this
                    // text. For example, a start price of 20 gives 起送, rmb_str, 20, " | ", 免配送费.
                    deliveryStr = "免配送费";
                    ((ShopListViewHolder)holder).oldFeightTv.setVisibility(View.GONE);
                }

                // Wallet support is shown here as bordered text. The activity strip below also
                // adds a tag with the same words when this flag is "1".
                if ("1".equals(shopListBean.getIsOpenIcbc())) {
                    ((ShopListViewHolder)holder).icbcTv.setText("支持工惠电子钱包");
                    ((ShopListViewHolder)holder).icbcTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner_ff0000_stoke_bg));
                } else {
                    ((ShopListViewHolder)holder).icbcTv.setText(" ");
                    ((ShopListViewHolder)holder).icbcTv.setBackground(null);
                }

                ((ShopListViewHolder)holder).serviceDescTv.setText("起送" + mContext.getString(R.string.rmb_str) + shopListBean.getStartPrice() + " | " + deliveryStr);


                ((ShopListViewHolder)holder).saleNumTv.setText("销售" + shopListBean.getSellCount() + "单");


                ((ShopListViewHolder)holder).ratingTv.setText(shopListBean.getAvgShopScore());
                // A new shop shows only the new tag. The brand slogan is evaluated only for shops
                // that are not new.
                if (shopListBean.getIsNew().equals("1")) {
                    ((ShopListViewHolder)holder).newShopTv.setVisibility(View.VISIBLE);
                } else {
                    ((ShopListViewHolder)holder).newShopTv.setVisibility(View.GONE);

                    // equals is called on getIsBrand's value, so it must be non-null when the shop
                    // is not new.
                    if (shopListBean.getIsBrand().equals("1")) {
                        ((ShopListViewHolder)holder).sloganTv.setVisibility(View.VISIBLE);
                    } else {
                        ((ShopListViewHolder)holder).sloganTv.setVisibility(View.GONE);
                    }
                }

                //判断配送距离
                String distana = "";
                // Dispatch time is put in front of the distance only when it is non-empty and not
                // "0".
                String sendime = shopListBean.getDispatchTime();
                // The value is read as metres and parsed with parseDouble, which throws on
                // non-numeric text. A non-empty distance must therefore be a number.
                if (!TextUtils.isEmpty(shopListBean.getDistince())) {
                    ((ShopListViewHolder)holder).distanceTv.setVisibility(View.VISIBLE);
                    double tag = Double.parseDouble(shopListBean.getDistince());
                    // Above 1000 metres the value is shown in km. Up to and including 1000, the
                    // raw double is printed with an m suffix, so 850 becomes "850.0m".
                    if (tag > 1000) {
                        // US symbols guarantee a '.' decimal separator, which the split below
                        // depends on. In a locale that uses ',' the split would give one element,
                        // and reading index 1 would fail.
                        DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US)); //格式化小数
                        tag = tag / 1000;
                        // Anything over 9.9 km shows as 9.9+km; 9950 m is 9.95 km and takes this
                        // path.
                        if (tag > 9.9) {
                            distana = "9.9+km";
                        } else {
                            // 1560 m gives 1.56, formatted with one decimal as 1.6. 2040 m gives
                            // 2.04, formatted as 2.0.
                            String num = df.format(tag);//返回的是String类型的
                            String[] newnum = num.split("\\.");
                            // A zero tenth is dropped, so 2.0 shows as 2km while 1.6 stays 1.6km.
                            // 1001 m gives 1.0, which shows as 1km.
                            if ("0".equals(newnum[1])) {
                                distana = newnum[0] + "km";
                            } else {
                                distana = num + "km";
                            }
                        }
                    } else {
                        // tag is still a double here, so Double.toString keeps the ".0": 1000
                        // shows as "1000.0m".
                        distana = tag + "m";
                    }
                    //有具体时间就显示具体时间和距离 没有就只显示距离
                    if (!TextUtils.isEmpty(sendime) && !sendime.equals("0")) {
                        ((ShopListViewHolder)holder).distanceTv.setText(sendime + "分钟" + " | " + distana);
                    } else {
                        ((ShopListViewHolder)holder).distanceTv.setText(distana);
                    }
                } else {

                    // With no distance, the raw dispatch time is shown as it is, including "0".
                    // When both are empty the field is hidden but keeps its space.
                    if (TextUtils.isEmpty(sendime)) {
                        ((ShopListViewHolder)holder).distanceTv.setVisibility(View.INVISIBLE);
                    } else {
                        ((ShopListViewHolder)holder).distanceTv.setVisibility(View.VISIBLE);
                        ((ShopListViewHolder)holder).distanceTv.setText(sendime);
                    }
                }

                // parseFloat needs a numeric score. An empty score skips the call and leaves the
                // rating bar as the holder had it.
                if (!TextUtils.isEmpty(shopListBean.getAvgShopScore())) {
                    ((ShopListViewHolder)holder).scoreRb.setRating(Float.parseFloat(shopListBean.getAvgShopScore()));
                }

                /** 营业状态 */
                if ("0".equals(shopListBean.getBusinessStatus())) {
                    ((ShopListViewHolder)holder).businessStateTv.setVisibility(View.VISIBLE);
                    ((ShopListViewHolder)holder).businessStateTv.setText(R.string.noopen_str);
                    ((ShopListViewHolder)holder).yudingLl.setVisibility(View.GONE);
                    ((ShopListViewHolder)holder).secondTitleTv.setVisibility(View.GONE);
                    ((ShopListViewHolder)holder).rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
                } else if ("1".equals(shopListBean.getIsInArea())) {
                    // Reached only when the shop is not marked closed and is in the delivery area.
                    // Outside business hours, a shop that accepts pre-orders gets the white
                    // background and the pre-order strip with getStartSend. Any other shop in that
                    // state is greyed with a resting notice.
                    if (shopListBean.getIsInBusiness().equals("0")) {
                        // 营业状态 1营业 0不在营业时间
                        ((ShopListViewHolder)holder).secondTitleTv.setVisibility(View.GONE);
                        if ("1".equals(shopListBean.getIsPreDelivery())) {
                            //是否支持 1 支持 0 不支持预点单
                            ((ShopListViewHolder)holder).secondTitleTv.setVisibility(View.GONE);
                            ((ShopListViewHolder)holder).yudingLl.setVisibility(View.VISIBLE);
                            ((ShopListViewHolder)holder).businessStateTv.setVisibility(View.GONE);
                            ((ShopListViewHolder)holder).startSendTv.setText(shopListBean.getStartSend());
                            ((ShopListViewHolder)holder).rootLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffffff_corner12_bg));
                        } else {
                            ((ShopListViewHolder)holder).yudingLl.setVisibility(View.GONE);
                            ((ShopListViewHolder)holder).secondTitleTv.setVisibility(View.GONE);
                            ((ShopListViewHolder)holder).rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
                            ((ShopListViewHolder)holder).businessStateTv.setText("商家休息");
                            ((ShopListViewHolder)holder).businessStateTv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((ShopListViewHolder)holder).businessStateTv.setVisibility(View.GONE);
                        ((ShopListViewHolder)holder).yudingLl.setVisibility(View.GONE);
                        ((ShopListViewHolder)holder).rootLl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffffff_corner12_bg));

                        // An open shop shows its second title only when it has text; otherwise the
                        // view is hidden.
                        if (!TextUtils.isEmpty(shopListBean.getSecondTitle())) {
                            ((ShopListViewHolder)holder).secondTitleTv.setVisibility(View.VISIBLE);
                            ((ShopListViewHolder)holder).secondTitleTv.setText(shopListBean.getSecondTitle());
                        } else {
                            ((ShopListViewHolder)holder).secondTitleTv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ((ShopListViewHolder)holder).businessStateTv.setVisibility(View.VISIBLE);
                    ((ShopListViewHolder)holder).yudingLl.setVisibility(View.GONE);
                    ((ShopListViewHolder)holder).businessStateTv.setText("不在配送范围内");
                    ((ShopListViewHolder)holder).secondTitleTv.setVisibility(View.GONE);
                    ((ShopListViewHolder)holder).rootLl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ededed));
                }

                ((ShopListViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same click wiring as in the preferred branch: the bean goes to whichever
                        // shop listener is set when the tap happens.
                        if (getShopItemClickListener() != null) {
                            getShopItemClickListener().onClick(shopListBean);
                        }
                    }
                });

                // 活动标签
                List<ShopListBean.ActivityListBean> activityList = shopListBean.getIconList();
                // One LayoutParams object is shared by every tag view added below. Each setMargins
                // call writes the same values, 5dp top and 5dp right, so sharing does not change
                // the spacing. The strip is emptied first so that a recycled holder does not stack
                // tags.
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                int horizontalSpacing = Tools.dip2px(mContext, 5);
                int verticalSpacing = Tools.dip2px(mContext, 5);
                ((ShopListViewHolder)holder).activityFbl.removeAllViews();

                //首先显示钱包支付立享
                if (finalPursesConfigBean.getResult().getW_dis() != null) {
                    // Tags go into the strip in this order: wallet discount, rebate, the shop's
                    // own icon list, pick-up, invoicing, then wallet support. Each tag is inflated
                    // with a null parent and then given the shared params.
                    View tagGroup = mInflater.inflate(R.layout.item_grid_activity, null);
                    layoutParams.setMargins(0, verticalSpacing, horizontalSpacing, 0);
                    LinearLayout ll = (LinearLayout) tagGroup.findViewById(R.id.ll);
                    // The discount tag uses a mipmap background, 25dp left padding and white text,
                    // unlike the outlined style of the tags after it.
                    ll.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.home_discount_bg));
                    ll.setPadding(Tools.dip2px(mContext, 25), Tools.dip2px(mContext, 2), Tools.dip2px(mContext, 5), Tools.dip2px(mContext, 2));
                    tagGroup.setLayoutParams(layoutParams);
                    TextView tv = (TextView) tagGroup.findViewById(R.id.activity_name_tv);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                    // W_dis is concatenated as returned; for example a value of 9.5 produces
                    // 钱包支付立享9.5折.
                    tv.setText("钱包支付立享" + finalPursesConfigBean.getResult().getW_dis() + "折");
                    ((ShopListViewHolder)holder).activityFbl.addView(tagGroup);
                }


                // A rebate rate that is empty or "0" hides the animated rebate icon and adds no
                // tag. Otherwise both appear; a rate of 8 gives a tag reading 最高返佣8%.
                if (!TextUtils.isEmpty(shopListBean.getRebateRate()) && !"0".equals(shopListBean.getRebateRate())) {
                    ((ShopListViewHolder)holder).fanyongIv.setVisibility(View.VISIBLE);
                    Tools.loadGifDrawable(mContext, R.drawable.wm_fanyong, ((ShopListViewHolder)holder).fanyongIv);
                    View tagGroup = mInflater.inflate(R.layout.item_grid_activity, null);
                    layoutParams.setMargins(0, verticalSpacing, horizontalSpacing, 0);
                    LinearLayout ll = (LinearLayout) tagGroup.findViewById(R.id.ll);
                    ll.setBackgroundResource(R.drawable.shape_round3_a35725_stoke_bg);
                    tagGroup.setLayoutParams(layoutParams);
                    TextView tv = (TextView) tagGroup.findViewById(R.id.activity_name_tv);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_a35725));
                    tv.setText("最高返佣" + shopListBean.getRebateRate() + "%");
                    ((ShopListViewHolder)holder).activityFbl.addView(tagGroup);
                } else {
                    ((ShopListViewHolder)holder).fanyongIv.setVisibility(View.GONE);
                }


                // One tag per server activity, in list order, using the layout's default styling.
                // getIconList must not be null here.
                for (int i = 0; i < activityList.size(); i++) {
                    ShopListBean.ActivityListBean bean = activityList.get(i);
                    View tagGroup = mInflater.inflate(R.layout.item_grid_activity, null);
                    layoutParams.setMargins(0, verticalSpacing, horizontalSpacing, 0);
                    tagGroup.setLayoutParams(layoutParams);
                    TextView tv = (TextView) tagGroup.findViewById(R.id.activity_name_tv);
                    tv.setText(bean.getContent());
                    ((ShopListViewHolder)holder).activityFbl.addView(tagGroup);
                }
                // Pick-up values "1" and "3" both add the pick-up tag.
                if (shopListBean.getIsPickup().equals("1") || shopListBean.getIsPickup().equals("3")) {
                    View tagGroup = mInflater.inflate(R.layout.item_grid_activity, null);
                    layoutParams.setMargins(0, verticalSpacing, horizontalSpacing, 0);
                    LinearLayout ll = (LinearLayout) tagGroup.findViewById(R.id.ll);
                    ll.setBackgroundResource(R.drawable.shape_round3_a35725_stoke_bg);
                    tagGroup.setLayoutParams(layoutParams);
                    TextView tv = (TextView) tagGroup.findViewById(R.id.activity_name_tv);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_a35725));
                    tv.setText("支持自取");
                    ((ShopListViewHolder)holder).activityFbl.addView(tagGroup);
                }

                // 保持新鲜标签
                ShopTagUtils.bindBrightTag(((ShopListViewHolder)holder).brightTagTv, shopListBean.getIsBright());

                // Invoicing support adds an outlined tag in the same style as pick-up.
                if (shopListBean.getIsInvoicing().equals("1")) {
                    View tagGroup = mInflater.inflate(R.layout.item_grid_activity, null);
                    layoutParams.setMargins(0, verticalSpacing, horizontalSpacing, 0);
                    LinearLayout ll = (LinearLayout) tagGroup.findViewById(R.id.ll);
                    ll.setBackgroundResource(R.drawable.shape_round3_a35725_stoke_bg);
                    tagGroup.setLayoutParams(layoutParams);
                    TextView tv = (TextView) tagGroup.findViewById(R.id.activity_name_tv);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_a35725));
                    tv.setText("支持开票");
                    ((ShopListViewHolder)holder).activityFbl.addView(tagGroup);
                }

                // Same wallet check as for icbcTv above. This tag uses its own red border and text
                // colour.
                if ("1".equals(shopListBean.getIsOpenIcbc())) {
                    View tagGroup = mInflater.inflate(R.layout.item_grid_activity, null);
                    layoutParams.setMargins(0, verticalSpacing, horizontalSpacing, 0);
                    LinearLayout ll = (LinearLayout) tagGroup.findViewById(R.id.ll);
                    ll.setBackgroundResource(R.drawable.shape_corner_ff0000_stoke_bg);

                    tagGroup.setLayoutParams(layoutParams);
                    TextView tv = (TextView) tagGroup.findViewById(R.id.activity_name_tv);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF2422));
                    tv.setText("支持工惠电子钱包");
                    ((ShopListViewHolder)holder).activityFbl.addView(tagGroup);
                }


                //团购标签
                if ("1".equals(shopListBean.getIsTShop())) {
                    ((ShopListViewHolder) holder).tuangouSupportTv.setVisibility(View.VISIBLE);
                } else {
                    ((ShopListViewHolder) holder).tuangouSupportTv.setVisibility(View.GONE);
                }

                //拼团标签
                if ("1".equals(shopListBean.getIsShowPT())) {
                    ((ShopListViewHolder) holder).pintuanSupportTv.setVisibility(View.VISIBLE);
                } else {
                    ((ShopListViewHolder) holder).pintuanSupportTv.setVisibility(View.GONE);
                }

                //砍价标签（先默认gone）
                ((ShopListViewHolder) holder).kanjiaSupportTv.setVisibility(View.GONE);
            }

            // Runs for preferred and other shops alike. A null or empty goods list hides the
            // strip. Otherwise a new horizontal layout manager and a new GoodsAdapter are created
            // on each such bind, replacing whatever the recycled holder showed.
            if (shopListBean.getRecommendGoodsList() == null || shopListBean.getRecommendGoodsList().size() == 0) {
                ((ShopListViewHolder) holder).recommend_goods_ll.setVisibility(View.GONE);
            } else {
                ((ShopListViewHolder) holder).recommend_goods_ll.setVisibility(View.VISIBLE);
                // Horizontal, so the recommended goods scroll sideways inside the vertical shop
                // list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((ShopListViewHolder) holder).recommend_goods_rv.setLayoutManager(layoutManager);
                ((ShopListViewHolder) holder).recommend_goods_rv.setHasFixedSize(false);

                // Goods clicks and the adapter's shop click are both forwarded with this row's
                // shop id. The listener is fetched from getGoodsClickListener when the click
                // happens.
                GoodsAdapter goodsAdapter = new GoodsAdapter(mContext, shopListBean.getRecommendGoodsList(), false);
                ((ShopListViewHolder) holder).recommend_goods_rv.setAdapter(goodsAdapter);
                goodsAdapter.setListener(new GoodsAdapter.OnGoodsClickListener() {
                    @Override
                    public void onClick(GoodsBean bean) {
                        // With no goods listener set, the tap is ignored.
                        if (getGoodsClickListener() != null) {
                            getGoodsClickListener().onClick(bean, shopListBean.getShopId());
                        }
                    }

                    @Override
                    public void onShopClick() {
                        if (getGoodsClickListener() != null) {
                            getGoodsClickListener().onShopClick(shopListBean.getShopId());
                        }
                    }
                });
            }
        } else if (holder instanceof HotSearchView) {
            ((HotSearchView) holder).leftTopTv.setText(hotSearchStrs.get(0).getName());
            ((HotSearchView) holder).centerTopTv.setText(hotSearchStrs.get(1).getName());
            ((HotSearchView) holder).rightTopTv.setText(hotSearchStrs.get(2).getName());
            ((HotSearchView) holder).leftBottomTv.setText(hotSearchStrs.get(3).getName());
            ((HotSearchView) holder).centerBottomTv.setText(hotSearchStrs.get(4).getName());
            ((HotSearchView) holder).rightBottomTv.setText(hotSearchStrs.get(5).getName());

            ((HotSearchView) holder).leftTopTv.setTag(hotSearchStrs.get(0).getName());
            ((HotSearchView) holder).centerTopTv.setTag(hotSearchStrs.get(1).getName());
            ((HotSearchView) holder).rightTopTv.setTag(hotSearchStrs.get(2).getName());
            ((HotSearchView) holder).leftBottomTv.setTag(hotSearchStrs.get(3).getName());
            ((HotSearchView) holder).centerBottomTv.setTag(hotSearchStrs.get(4).getName());
            ((HotSearchView) holder).rightBottomTv.setTag(hotSearchStrs.get(5).getName());

            ((HotSearchView) holder).leftTopTv.setOnClickListener(RecommendShopListAdapter1.this);
            ((HotSearchView) holder).centerTopTv.setOnClickListener(RecommendShopListAdapter1.this);
            ((HotSearchView) holder).rightTopTv.setOnClickListener(RecommendShopListAdapter1.this);
            ((HotSearchView) holder).leftBottomTv.setOnClickListener(RecommendShopListAdapter1.this);
            ((HotSearchView) holder).centerBottomTv.setOnClickListener(RecommendShopListAdapter1.this);
            ((HotSearchView) holder).rightBottomTv.setOnClickListener(RecommendShopListAdapter1.this);
        }
    }

    /**
     * Must stay in step with getItemViewType and the shift in onBindViewHolder. A null list gives
     * only the header and filter rows; an empty list adds the empty row, for 3 in all.
     */
    @Override
    public int getItemCount() {
        // Below ten shops, both of the first two branches add 2, so 9 shops give 11 rows. From ten
        // up, six hot words add one more row, so 10 shops give 13. Any other hot-word count,
        // including null, gives size + 2.
        if (mShopList != null) {
            if (mShopList.size() == 0) return 3;
            if (mShopList.size() < 5) {
                return mShopList.size() + 2;
            } else if (mShopList.size() >= 5 && mShopList.size() < 10) {
                return mShopList.size() + 2;
            }
            // The size() > 0 test is already implied by size() == 6, so only a count of exactly
            // six adds the row.
            if (hotSearchStrs != null && hotSearchStrs.size() > 0 && hotSearchStrs.size() == 6) {
                return mShopList.size() + 3;
            }
            return mShopList.size() + 2;
        } else {
            return 2;
        }
    }


    /**
     * Receives taps on the six hot-word cells, whose tags hold their names as set during binding.
     * The tag is cast to String, so any other view registered here must carry a String tag or
     * none. A null tag is passed on as null.
     */
    @Override
    public void onClick(View view) {
        String hitWord = (String) view.getTag();
        if (getHotWordsItemClickListener() != null) {
            getHotWordsItemClickListener().onClick(hitWord);
        }
    }

    public ShopItemClickListener getShopItemClickListener() {
        return shopItemClickListener;
    }

    /**
     * Listeners can be set at any time, because every click handler looks them up when the click
     * happens.
     */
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
     * Holds the container that loadModules fills. The container's tag remembers which module list
     * built its children.
     */
    class HeadView extends RecyclerView.ViewHolder {
        @BindView(R.id.waimai_content_ll)
        LinearLayout waimaiContentLl;

        HeadView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Empty-state row. Its clear control posts MainTabEvent code 14 when tapped.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_img)
        ImageView emptyImageView;
        @BindView(R.id.empty_tv)
        TextView emptyTextView;
        @BindView(R.id.clear_tv)
        TextView clearTv;

        EmptyViewHolder(View view) {
            super(view);
            // The empty layout is made to fill its parent with a 150dp top margin. This is set
            // before ButterKnife binds the views.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = Tools.dip2px(mContext, 150);
            view.setLayoutParams(layoutParams);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Controls of the sticky filter row. Click handlers and highlight states are set on each bind
     * in onBindViewHolder.
     */
    class FilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.items_filter_tv)
        TextView zhpxTv;
        @BindView(R.id.items_filter_iv)
        ImageView pxIv;
        @BindView(R.id.sx_tv)
        TextView sxTv;
        @BindView(R.id.sx_iv)
        ImageView sxIv;
        @BindView(R.id.checked_num_tv)
        TextView checkedNumTv;
        @BindView(R.id.xlzg_tv)
        TextView xlzgTv;
        @BindView(R.id.zlzj_tv)
        TextView zlzjTv;
        @BindView(R.id.filter_sx_ll)
        LinearLayout sxLl;
        @BindView(R.id.yhsj_tv)
        TextView yhsjTv;
        @BindView(R.id.jdlq_tv)
        TextView jdlqTv;
        @BindView(R.id.ddzq_tv)
        TextView ddzqTv;
        @BindView(R.id.mjyh_tv)
        TextView mjyhTv;

        FilterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One holder type serves both preferred and other shops, so binding switches on and off the
     * parts the two branches do not share.
     */
    class ShopListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bottom_ll)
        LinearLayout bottomLl;
        @BindView(R.id.round_iv)
        ImageView roundedImageView;
        @BindView(R.id.shoptype_tv)
        TextView shopTypeName;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.shopcart_num_tv)
        TextView shopcartNumTv;
        @BindView(R.id.second_title_tv)
        TextView secondTitleTv;
        @BindView(R.id.rating_rb)
        RatingBar scoreRb;
        @BindView(R.id.rating_tv)
        TextView ratingTv;
        @BindView(R.id.sale_num_tv)
        TextView saleNumTv;
        @BindView(R.id.service_desc_tv)
        TextView serviceDescTv;
        @BindView(R.id.old_fright_tv)
        TextView oldFeightTv;
        @BindView(R.id.new_shop_tv)
        TextView newShopTv;
        @BindView(R.id.slogan_tv)
        TextView sloganTv;
        @BindView(R.id.ptsp_tv)
        TextView ptpsTv;
        @BindView(R.id.distance_tv)
        TextView distanceTv;
        @BindView(R.id.business_state_tv)
        TextView businessStateTv;
        @BindView(R.id.yuding_ll)
        LinearLayout yudingLl;
        @BindView(R.id.start_sned_tv)
        TextView startSendTv;
        @BindView(R.id.root_ll)
        LinearLayout rootLl;
        @BindView(R.id.activity_fbl)
        FlexboxLayout activityFbl; //支持的活动动态添加
        @BindView(R.id.fanyong_iv)
        ImageView fanyongIv;
        @BindView(R.id.score_ll)
        LinearLayout scoreLl;
        @BindView(R.id.icbc_tv)
        TextView icbcTv;
        @BindView(R.id.recommend_goods_ll)
        LinearLayout recommend_goods_ll;
        @BindView(R.id.recommend_goods_rv)
        RecyclerView recommend_goods_rv;
        @BindView(R.id.highly_fresh_tv)
        TextView brightTagTv;
        @BindView(R.id.tv_is_dine_in)
        TextView tvIsDineIn;  // 堂食标签
        @BindView(R.id.tv_tuangou_support)
        TextView tuangouSupportTv;
        @BindView(R.id.tv_pintuan_support)
        TextView pintuanSupportTv;
        @BindView(R.id.tv_kanjia_support)
        TextView kanjiaSupportTv;

        public ShopListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the whole bean of the tapped shop row, whichever branch bound it.
     */
    public interface ShopItemClickListener {
        void onClick(ShopListBean shopListBean);
    }

    /**
     * Receives the name of the tapped hot word, taken from the cell's tag.
     */
    public interface HotWordsItemClickListener {
        void onClick(String hotSearchString);
    }

    /**
     * Same de-duplicated append as refreshShopList, but the hot words are left as they are.
     */
    public void loadMore(List<ShopListBean> shopList) {
        // 用 Set 去重后追加
        appendUniqueShops(mShopList, shopList);
        notifyDataSetChanged();
    }

    /**
     * 按 shopId（无则用 shopName+logo）去重后追加。
     */
    static void appendUniqueShops(List<ShopListBean> existing,
                                  List<ShopListBean> incoming) {
        // The key set is seeded from the current list, so an incoming shop that is already shown
        // is dropped. HashSet.add returning false also drops repeats within the incoming page.
        // Example: existing ids 7 and 8, incoming 8, 9, 9 appends a single 9. Null entries are
        // skipped, order is kept, and incoming itself must not be null.
        Set<String> keys = new HashSet<>();
        for (ShopListBean s : existing) {
            if (s != null) keys.add(shopKey(s));
        }
        // Each accepted shop is appended to existing, which is the adapter's live list; the caller
        // still has to notify.
        for (ShopListBean s : incoming) {
            if (s == null) continue;
            String k = shopKey(s);
            if (keys.add(k)) {
                existing.add(s);
            }
        }
    }

    /**
     * The "id:" and "fallback:" prefixes keep an id key from ever equalling a fallback key. A shop
     * without an id is keyed on name and logo, with null parts becoming the text null. So two
     * id-less shops with the same name and logo count as one.
     */
    private static String shopKey(ShopListBean s) {
        if (s.getShopId() != null && !s.getShopId().isEmpty()) {
            return "id:" + s.getShopId();
        }
        return "fallback:" + s.getShopName() + "|" + s.getLogo();
    }

    public GoodsClickListener getGoodsClickListener() {
        return goodsClickListener;
    }

    public void setGoodsClickListener(GoodsClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }

    /**
     * onClick carries the tapped goods and its row's shop id. onShopClick carries only the shop
     * id.
     */
    public interface GoodsClickListener {
        void onClick(GoodsBean goodsBean, String shopId);

        void onShopClick(String shopId);
    }

    private void loadModules(LinearLayout layout, List<HomeDataBean.ResultBean.ListBean> listBeen) {
        // The header keeps its inflated modules across rebinds of the same list. Building only into
        // an empty layout stops banners and menus from being added again each time the head row is
        // bound; a new list, tagged on the layout, clears the old modules first.
        if (layout.getTag() != listBeen) {
            layout.removeAllViews();
            layout.setTag(listBeen);
        }
        // Building happens only when the container is empty and the list has entries. A null or
        // empty list leaves the header blank.
        if (layout.getChildCount() == 0 && listBeen != null && listBeen.size() > 0) {
            // Workspace type 4 passes all the lines of its module to addModuleTopics at once.
            // Types 1, 3 and 6 build one block per line, so a banner module with two lines shows
            // two banners. Any other type adds nothing. getInfo and getLinelist must be non-null.
            for (HomeDataBean.ResultBean.ListBean listBean : listBeen) {
                List<HomeDataBean.ResultBean.ListBean.LinelistBean> linelistBeen = listBean.getLinelist();
                if ("4".equals(listBean.getInfo().getWorkspaceType())) {
                    addModuleTopics(layout, linelistBeen);
                } else {
                    for (HomeDataBean.ResultBean.ListBean.LinelistBean linelistBean : linelistBeen) {
                        List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> columnlistBeen = linelistBean.getColumnlist();
                        if ("1".equals(listBean.getInfo().getWorkspaceType())) {
                            addBanner(layout, columnlistBeen);
                        } else if ("3".equals(listBean.getInfo().getWorkspaceType())) {
                            addTypeMenu(layout, columnlistBeen);
                        } else if ("6".equals(listBean.getInfo().getWorkspaceType())) {
                            addPZYX(layout, columnlistBeen);
                        }
                    }
                }
            }

        }


    }

    /**
     * Builds a fixed four-tile block. Columns 0 to 3 fill the four image and title slots, so the
     * list needs at least four entries; any entries after the fourth are ignored.
     */
    private void addPZYX(LinearLayout layout1, List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> columnlistBeen) {

        View contentView = mInflater.inflate(R.layout.include_waimai_pinzhiyouxuan_moudle, null);
        RoundRectLayout roundRectLayout = (RoundRectLayout) contentView.findViewById(R.id.round_ll);
        // 12dp rounded corners on the block itself. The params below give it 12dp side margins and
        // no top margin in the header.
        roundRectLayout.setRoundMode(1);
        roundRectLayout.setCornerRadius(Tools.dip2px(mContext, 12));
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.setMargins(Tools.dp2px(mContext, 12), Tools.dp2px(mContext, 0), Tools.dp2px(mContext, 12), 0);
        ImageView pzyxOneImg = (ImageView) contentView.findViewById(R.id.pzyx_one_img);
        TextView pzyxOneTv = (TextView) contentView.findViewById(R.id.pzyx_one_tv);
        ImageView pzyxTwoImg = (ImageView) contentView.findViewById(R.id.pzyx_two_img);
        TextView pzyxTwoTv = (TextView) contentView.findViewById(R.id.pzyx_two_tv);
        ImageView pzyxThreeImg = (ImageView) contentView.findViewById(R.id.pzyx_three_img);
        TextView pzyxThreeTv = (TextView) contentView.findViewById(R.id.pzyx_three_tv);
        ImageView pzyxFourImg = (ImageView) contentView.findViewById(R.id.pzyx_four_img);
        TextView pzyxFourTv = (TextView) contentView.findViewById(R.id.pzyx_four_tv);

        // Each picture URL goes through Tools.getPngUrl and is drawn with an 8dp corner radius.
        Tools.loadImgWithRoundCorners(mContext, Tools.getPngUrl(columnlistBeen.get(0).getPicture()), pzyxOneImg, Tools.dp2px(mContext, 8));
        Tools.loadImgWithRoundCorners(mContext, Tools.getPngUrl(columnlistBeen.get(1).getPicture()), pzyxTwoImg, Tools.dp2px(mContext, 8));
        Tools.loadImgWithRoundCorners(mContext, Tools.getPngUrl(columnlistBeen.get(2).getPicture()), pzyxThreeImg, Tools.dp2px(mContext, 8));
        Tools.loadImgWithRoundCorners(mContext, Tools.getPngUrl(columnlistBeen.get(3).getPicture()), pzyxFourImg, Tools.dp2px(mContext, 8));

        pzyxOneTv.setText(columnlistBeen.get(0).getTitle());
        pzyxTwoTv.setText(columnlistBeen.get(1).getTitle());
        pzyxThreeTv.setText(columnlistBeen.get(2).getTitle());
        pzyxFourTv.setText(columnlistBeen.get(3).getTitle());

        // Each tile opens WShopAct with its column's link id as shopId. The chosen address is read
        // from WaimaiMainFragment's static field when the tile is tapped, not when the block is
        // built.
        pzyxOneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bd = new Bundle();
                bd.putString("shopId", columnlistBeen.get(0).getLinkId());
                bd.putSerializable("choosedAddress", WaimaiMainFragment.mChoosedAddressBean);
                Intent intent = new Intent();
                intent.setClass(mContext, WShopAct.class);
                intent.putExtras(bd);
                mContext.startActivity(intent);
            }
        });

        pzyxTwoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bd = new Bundle();
                bd.putString("shopId", columnlistBeen.get(1).getLinkId());
                bd.putSerializable("choosedAddress", WaimaiMainFragment.mChoosedAddressBean);
                Intent intent = new Intent();
                intent.setClass(mContext, WShopAct.class);
                intent.putExtras(bd);
                mContext.startActivity(intent);
            }
        });

        pzyxThreeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bd = new Bundle();
                bd.putString("shopId", columnlistBeen.get(2).getLinkId());
                bd.putSerializable("choosedAddress", WaimaiMainFragment.mChoosedAddressBean);
                Intent intent = new Intent();
                intent.setClass(mContext, WShopAct.class);
                intent.putExtras(bd);
                mContext.startActivity(intent);
            }
        });

        pzyxFourImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bd = new Bundle();
                bd.putString("shopId", columnlistBeen.get(3).getLinkId());
                bd.putSerializable("choosedAddress", WaimaiMainFragment.mChoosedAddressBean);
                Intent intent = new Intent();
                intent.setClass(mContext, WShopAct.class);
                intent.putExtras(bd);
                mContext.startActivity(intent);
            }
        });

        // Added with the 12dp side-margin params, after the block sits between the modules added
        // before and after it.
        layout1.addView(contentView, linearParams);

    }


    /**
     * Collects the topic lines of one module into a vertical wrapper with 12dp side margins and an
     * 8dp top margin. Each line's layout is chosen by its column count: one, two or three images.
     * Lines with any other count add nothing.
     */
    private void addModuleTopics(LinearLayout layout1, List<HomeDataBean.ResultBean.ListBean.LinelistBean> linelistBeen) {
        LinearLayout layout2 = new LinearLayout(mContext);
        layout2.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(Tools.dp2px(mContext, 12), Tools.dp2px(mContext, 8), Tools.dp2px(mContext, 12), 0);
        layout2.setLayoutParams(lp);
        for (int i = 0; i < linelistBeen.size(); i++) {

            HomeDataBean.ResultBean.ListBean.LinelistBean linelistbean = linelistBeen.get(i);
            // A line with a missing or empty picture is skipped whole rather than drawn with gaps.
            if (!hasUsableTopicPictures(linelistbean.getColumnlist())) {
                continue;
            }
            // The count is read again here; the picture check above has already rejected null and
            // empty column lists.
            switch (linelistbean.getColumnlist().size()) {
                case 1:
                    HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBean =
                            linelistbean.getColumnlist().get(0);

                    // For a single image, the plain image view and the first rounded frame are
                    // hidden, and the second rounded frame with 12dp corners is shown instead.
                    View sigleContentView = mInflater.inflate(R.layout.include_homesingle_image_moudle, null);
                    ImageView moduleImg = (ImageView) sigleContentView.findViewById(R.id.module_img);
                    moduleImg.setVisibility(View.GONE);
                    RoundRectLayout roundRectLayout1 = sigleContentView.findViewById(R.id.round_ll);
                    roundRectLayout1.setVisibility(View.GONE);
                    RoundRectLayout roundRectLayout2 = sigleContentView.findViewById(R.id.round_ll2);
                    roundRectLayout2.setVisibility(View.VISIBLE);
                    roundRectLayout2.setRoundMode(1);
                    roundRectLayout2.setCornerRadius(Tools.dip2px(mContext, 12));
                    ImageView moduleImg2 = (ImageView) sigleContentView.findViewById(R.id.module_img2);//圆角2
                    Tools.loadImg(mContext, Tools.getPngUrl(columnlistBean.getPicture()), moduleImg2);
                    sigleContentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every topic image click goes through RoteUtils.menuClick with
                            // mActivity and the column's link fields.
                            RoteUtils.menuClick(mActivity, columnlistBean.getLinkType(), columnlistBean.getLinkId(), columnlistBean.getTitle(), columnlistBean.getLinkContent(), columnlistBean.getPicture(), columnlistBean.getContentId());
                        }
                    });
                    layout2.addView(sigleContentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    // A white spacer is added only after the line at the last index. If that last
                    // line was skipped by the picture check, no trailing spacer is added.
                    if (i == (linelistBeen.size() - 1)) {
                        //如果是最后一行添加一个白色背景
                        View whiteView = mInflater.inflate(R.layout.include_white_moudle, null);
                        layout2.addView(whiteView);
                    }
                    break;
                case 2:

                    // Two-image lines get a white spacer above them, which single-image lines do
                    // not.
                    View headContentView = mInflater.inflate(R.layout.include_white_moudle, null);
                    layout2.addView(headContentView);


                    //显示两个圖片
                    HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean leftlistBean = linelistbean.getColumnlist().get(0);
                    HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean rightlistBean = linelistbean.getColumnlist().get(1);
                    View contentView = mInflater.inflate(R.layout.include_homedouble_image_moudle, null);

                    RoundRectLayout left_ll = (RoundRectLayout) contentView.findViewById(R.id.left_round_ll);
                    left_ll.setRoundMode(1);
                    left_ll.setCornerRadius(Tools.dip2px(mContext, 12));
                    RoundRectLayout right_ll = (RoundRectLayout) contentView.findViewById(R.id.right_round_ll);
                    right_ll.setRoundMode(1);
                    right_ll.setCornerRadius(Tools.dip2px(mContext, 12));
                    ImageView left_img = (ImageView) contentView.findViewById(R.id.double_left_img); //圆角2
                    ImageView right_img = (ImageView) contentView.findViewById(R.id.double_right_img);//圆角2
                    Tools.loadImg(mContext, Tools.getPngUrl(leftlistBean.getPicture()), left_img);
                    Tools.loadImg(mContext, Tools.getPngUrl(rightlistBean.getPicture()), right_img);

                    left_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RoteUtils.menuClick(mActivity, leftlistBean.getLinkType(), leftlistBean.getLinkId(), leftlistBean.getTitle(), leftlistBean.getLinkContent(), leftlistBean.getPicture(), leftlistBean.getContentId());
                        }
                    });

                    right_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RoteUtils.menuClick(mActivity, rightlistBean.getLinkType(), rightlistBean.getLinkId(), rightlistBean.getTitle(), rightlistBean.getLinkContent(), rightlistBean.getPicture(), rightlistBean.getContentId());
                        }
                    });
                    layout2.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

                    if (i == (linelistBeen.size() - 1)) {
                        //如果是最后一行添加一个白色背景
                        View whiteView = mInflater.inflate(R.layout.include_white_moudle, null);
                        layout2.addView(whiteView);
                    }
                    break;
                case 3:
                    //显示三个圖片
                    HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean three_leftlistBean = linelistbean.getColumnlist().get(0);
                    HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean three_centerlistBean = linelistbean.getColumnlist().get(1);
                    HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean three_rightlistBean = linelistbean.getColumnlist().get(2);

                    //布局判断
                    //添加一个白色背景
                    View whiteView = mInflater.inflate(R.layout.include_white_moudle, null);
                    layout2.addView(whiteView);

                    View imgtxtView = null;
                    RoundRectLayout three_left_ll = null;
                    RoundRectLayout three_centet_ll = null;
                    RoundRectLayout three_right_ll = null;

                    RoundRectLayout three_left_img_ll = null;
                    RoundRectLayout three_centet_img_ll = null;
                    RoundRectLayout three_right_img_ll = null;

                    ImageView three_left_img = null;
                    ImageView three_center_img = null;
                    ImageView three_right_img = null;


                    TextView three_left_txt = null;
                    TextView three_center_txt = null;
                    TextView three_right_txt = null;

                    // The left column's content type picks the layout for all three slots. "6"
                    // uses the image-with-title layout and fills in the titles; anything else uses
                    // the image-only layout. getContentType of the left column must be non-null.
                    if (three_leftlistBean.getContentType().equals("6")) {
                        imgtxtView = mInflater.inflate(R.layout.include_homethree_imagetxt_moudle, null);
                        three_left_ll = (RoundRectLayout) imgtxtView.findViewById(R.id.three_imagetext_left_round_ll);
                        three_centet_ll = (RoundRectLayout) imgtxtView.findViewById(R.id.three_imagetext_center_round_ll);
                        three_right_ll = (RoundRectLayout) imgtxtView.findViewById(R.id.three_imagetext_right_round_ll);


                        three_left_img_ll = (RoundRectLayout) imgtxtView.findViewById(R.id.three_imagetext_left_img_round_ll);
                        three_centet_img_ll = (RoundRectLayout) imgtxtView.findViewById(R.id.three_imagetext_center_img_round_ll);
                        three_right_img_ll = (RoundRectLayout) imgtxtView.findViewById(R.id.three_imagetext_right_img_round_ll);

                        three_left_img = (ImageView) imgtxtView.findViewById(R.id.three_left_img);
                        three_center_img = (ImageView) imgtxtView.findViewById(R.id.three_center_img);
                        three_right_img = (ImageView) imgtxtView.findViewById(R.id.three_right_img);
                        three_left_txt = (TextView) imgtxtView.findViewById(R.id.three_left_txt);
                        three_center_txt = (TextView) imgtxtView.findViewById(R.id.three_center_txt);
                        three_right_txt = (TextView) imgtxtView.findViewById(R.id.three_right_txt);

                        three_left_txt.setText(three_leftlistBean.getTitle());
                        three_center_txt.setText(three_centerlistBean.getTitle());
                        three_right_txt.setText(three_rightlistBean.getTitle());


                        three_left_ll.setRoundMode(1);
                        three_left_ll.setCornerRadius(Tools.dip2px(mContext, 12));
                        three_centet_ll.setRoundMode(1);
                        three_centet_ll.setCornerRadius(Tools.dip2px(mContext, 12));
                        three_right_ll.setRoundMode(1);
                        three_right_ll.setCornerRadius(Tools.dip2px(mContext, 12));

                        three_left_img_ll.setRoundMode(1);
                        three_left_img_ll.setCornerRadius(Tools.dip2px(mContext, 12));
                        three_centet_img_ll.setRoundMode(1);
                        three_centet_img_ll.setCornerRadius(Tools.dip2px(mContext, 12));
                        three_right_img_ll.setRoundMode(1);
                        three_right_img_ll.setCornerRadius(Tools.dip2px(mContext, 12));
                    } else {
                        imgtxtView = mInflater.inflate(R.layout.include_homethree_image_moudle, null);

                        three_left_ll = (RoundRectLayout) imgtxtView.findViewById(R.id.three_left_round_ll);
                        three_centet_ll = (RoundRectLayout) imgtxtView.findViewById(R.id.three_centet_round_ll);
                        three_right_ll = (RoundRectLayout) imgtxtView.findViewById(R.id.three_right_round_ll);

                        three_left_ll.setRoundMode(1);
                        three_left_ll.setCornerRadius(Tools.dip2px(mContext, 12));
                        three_centet_ll.setRoundMode(1);
                        three_centet_ll.setCornerRadius(Tools.dip2px(mContext, 12));
                        three_right_ll.setRoundMode(1);
                        three_right_ll.setCornerRadius(Tools.dip2px(mContext, 12));

                        three_left_img = (ImageView) imgtxtView.findViewById(R.id.three_left_img);
                        three_center_img = (ImageView) imgtxtView.findViewById(R.id.three_center_img);
                        three_right_img = (ImageView) imgtxtView.findViewById(R.id.three_right_img);
                    }


                    // Both layouts assign all three image views, so the loads and clicks below
                    // work for either one.
                    Tools.loadImg(mContext, Tools.getPngUrl(three_leftlistBean.getPicture()), three_left_img);
                    Tools.loadImg(mContext, Tools.getPngUrl(three_centerlistBean.getPicture()), three_center_img);
                    Tools.loadImg(mContext, Tools.getPngUrl(three_rightlistBean.getPicture()), three_right_img);

                    three_left_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RoteUtils.menuClick(mActivity, three_leftlistBean.getLinkType(), three_leftlistBean.getLinkId(), three_leftlistBean.getTitle(), three_leftlistBean.getLinkContent(), three_leftlistBean.getPicture(), three_leftlistBean.getContentId());
                        }
                    });

                    three_center_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RoteUtils.menuClick(mActivity, three_centerlistBean.getLinkType(), three_centerlistBean.getLinkId(), three_centerlistBean.getTitle(), three_centerlistBean.getLinkContent(), three_centerlistBean.getPicture(), three_centerlistBean.getContentId());
                        }
                    });

                    three_right_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RoteUtils.menuClick(mActivity, three_rightlistBean.getLinkType(), three_rightlistBean.getLinkId(), three_rightlistBean.getTitle(), three_rightlistBean.getLinkContent(), three_rightlistBean.getPicture(), three_rightlistBean.getContentId());
                        }
                    });
                    layout2.addView(imgtxtView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

                    if (i == (linelistBeen.size() - 1)) {
                        //如果是最后一行添加一个白色背景
                        View mwhiteView = mInflater.inflate(R.layout.include_white_moudle, null);
                        layout2.addView(mwhiteView);
                    }

                    break;

                default:
                    break;
            }
        }

        // The wrapper is added only when some line produced views. A module whose lines all fail
        // the picture check leaves no empty gap in the header.
        if (layout2.getChildCount() > 0) {
            layout1.addView(layout2, lp);
        }
    }

    /**
     * 是否每一个圖片都不为null且不为空
     */
    static boolean hasUsableTopicPictures(List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> columns) {
        // Needs at least one column and a non-empty picture on every column. A line where even one
        // column has an empty picture fails as a whole.
        if (columns == null || columns.isEmpty()) {
            return false;
        }
        for (HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean column : columns) {
            if (column == null || TextUtils.isEmpty(column.getPicture())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 顶部菜单
     *
     * @param moduleContainer
     * @param moduleChilderens
     */
    private void addTypeMenu(LinearLayout moduleContainer, List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> moduleChilderens) {
        // Every column becomes a ModelHomeEntrance, keeping the server order, and the entrances
        // are shown in pages of ten inside a ViewPager with a page indicator.
        final List<ModelHomeEntrance> entrances = new ArrayList<>();

        for (HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean column : moduleChilderens) {
            entrances.add(new ModelHomeEntrance(column.getTitle(), column.getPicture(), column.getLinkType(), column.getLinkContent(), column.getLinkId(), column.getContentType(), column.getContentId()));

        }
        View childView = mInflater.inflate(R.layout.include_typemenu_layout, null);
        RoundRectLayout roundRectLayout = (RoundRectLayout) childView.findViewById(R.id.round_ll);
        roundRectLayout.setRoundMode(1);
        roundRectLayout.setCornerRadius(Tools.dip2px(mContext, 12));
        // The block is added before its size is set; the 201dp params set further down still apply
        // to it.
        moduleContainer.addView(childView);


        // 处理顶部菜单
        LinearLayout homeEntranceRoot = childView.findViewById(R.id.home_entrance);
        ViewPager homeEntranceViewPage = childView.findViewById(R.id.main_home_entrance_vp);
        final RectIndicatorView homeEntranceIndicator = childView.findViewById(R.id.entrance_indicator1);
        LayoutInflater vpLayoutInflater = LayoutInflater.from(mContext);

        // 计算总页数，并创建并填充 ViewPager。
        int totalPageForHomeEntrance = (int) Math.ceil(entrances.size() * 1.0 / HOME_ENTRANCE_PAGE_SIZE);

        final int homeEntranceImgSize = (Tools.getScreenWidth(mContext) / 2);//图片宽度
        //判断是否显示顶部菜单指示器
        if (totalPageForHomeEntrance > 1) {
            // The indicator shows only when there is more than one page. The page count rounds up,
            // so 13 entrances give 2 pages, 10 give 1, and none give 0.
            homeEntranceIndicator.setVisibility(View.VISIBLE);
        } else {
            homeEntranceIndicator.setVisibility(View.GONE);
        }
        // Block height is 201dp, and both the pager and each page are 180dp high.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dip2px(mContext, 201));
        childView.setLayoutParams(lp);
        LinearLayout.LayoutParams vpLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dip2px(mContext, 180));
        homeEntranceViewPage.setLayoutParams(vpLp);

        final List<View> viewsForHomeEntrance = new ArrayList<>();
        // Each page is its own RecyclerView grid. EntranceAdapter gets the full entrance list plus
        // the page index and the page size. With no entrances the loop never runs and the pager
        // has no pages.
        for (int i = 0; i < totalPageForHomeEntrance; i++) {
            RecyclerView pagerView = (RecyclerView) vpLayoutInflater.inflate(R.layout.item_home_entrance_vp, homeEntranceViewPage, false);
            pagerView.setNestedScrollingEnabled(false);
            pagerView.setFocusableInTouchMode(false);
            pagerView.requestFocus();
            LinearLayout.LayoutParams pagerViewlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Tools.dip2px(mContext, 180));
            pagerView.setLayoutParams(pagerViewlayoutParams);
            pagerView.setLayoutManager(new GridLayoutManager(mContext, GRID_ROW_NUM));
            EntranceAdapter entranceAdapter = new EntranceAdapter(mContext, entrances, i, HOME_ENTRANCE_PAGE_SIZE);
            entranceAdapter.setOnItemClickListener(new EntranceAdapter.OnItemClickListener() {
                @Override
                public void onClick(ModelHomeEntrance item, int position) {
                    RoteUtils.menuClick(mActivity, item.getLinkType(), item.getLinkId(), item.getTitle(), item.getLinkContent(), item.getPicture(), item.getContentId());
                }
            });
            pagerView.setAdapter(entranceAdapter);
            viewsForHomeEntrance.add(pagerView);

        }

        // The indicator count is taken from the pager adapter. The listener below then moves the
        // selected dot as pages change.
        homeEntranceViewPage.setAdapter(new CagegoryViewPagerAdapter(viewsForHomeEntrance));
        homeEntranceIndicator.setIndicatorCount(homeEntranceViewPage.getAdapter().getCount());
        // 设置选中状态
        homeEntranceIndicator.setCurrentIndicator(homeEntranceViewPage.getCurrentItem());


        // Keeps the indicator in step when the user swipes between pages.
        homeEntranceViewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                homeEntranceIndicator.setCurrentIndicator(position);
            }
        });
    }

    /**
     * 轮播图
     *
     * @param moduleContainer
     * @param moduleChilderens
     */
    private void addBanner(LinearLayout moduleContainer, List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> moduleChilderens) {
        // A raw List because the Banner takes a list of image sources. Each entry is a picture
        // string that GlideImageLoader casts back to String.
        List images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        final List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> finalModuleChilderens = moduleChilderens;
        for (HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean column : moduleChilderens) {
            images.add(column.getPicture());
            titles.add(column.getTitle());
        }

        View viewPager = mInflater.inflate(R.layout.include_banner_round_modular_layout, null);
        moduleContainer.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Tools.dp2px(mContext, 150)));
        RoundRectLayout roundRectLayout = (RoundRectLayout) viewPager.findViewById(R.id.round_ll);
        roundRectLayout.setRoundMode(1);
        roundRectLayout.setCornerRadius(Tools.dip2px(mContext, 12));

        Banner banner = viewPager.findViewById(R.id.home_banner);
        // The click position indexes the column list directly. This works because images were
        // added in the same order as the columns.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean banner = finalModuleChilderens.get(position);
                RoteUtils.menuClick(mActivity, banner.getLinkType(), banner.getLinkId(), banner.getTitle(), banner.getLinkContent(), banner.getPicture(), banner.getContentId());
            }
        });
        // Circle indicator centred, auto-play every 3000 ms. start() is called last, after the
        // images, titles and style have been set.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerTitles(titles);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    /**
     * Connects the Banner's ImageLoader to Tools.loadImg and stretches each image to fill its
     * view. The path must be a String.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Tools.loadImg(context, (String) path, imageView);
        }
    }

    /**
     * Six fixed cells. Binding reads hotSearchStrs indexes 0 to 5 into their texts and tags, which
     * is why the row type requires exactly six words.
     */
    class HotSearchView extends RecyclerView.ViewHolder {
        public HotSearchView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.left_top_tv)
        TextView leftTopTv;
        @BindView(R.id.center_top_tv)
        TextView centerTopTv;
        @BindView(R.id.right_top_tv)
        TextView rightTopTv;
        @BindView(R.id.left_bottom_tv)
        TextView leftBottomTv;
        @BindView(R.id.center_bottom_tv)
        TextView centerBottomTv;
        @BindView(R.id.right_bottom_tv)
        TextView rightBottomTv;

    }
}

/*
 * Feeds a RecyclerView whose position 0 is a header of home modules and whose other positions are
 * group-buy shop cards, one per GroupListBean. The header is built by loadMoudles from the module
 * list. It sends each module, by workspace type, to the topic, banner, type-menu or four-image
 * builder, and topic and type-menu cells send their taps through click, which picks a target
 * screen from the link type. Shop rows are filled in onBindViewHolder from mShopList, shifted by
 * one for the header, and their wallet-discount line comes from the shared PursesConfigBean. The
 * refresh methods and loadMore replace or extend this state and then redraw everything with
 * notifyDataSetChanged; shop taps go to an optional ShopItemClickListener.
 */
package com.norsalia.users.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.TShopListAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WShopListAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.activitys.tuangou.TMainAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.GroupListBean;
import com.norsalia.users.beans.HomeDataBean;
import com.norsalia.users.beans.ModelHomeEntrance;
import com.norsalia.users.beans.purses.PursesConfigBean;
import com.norsalia.users.fragments.GroupFragment1;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ExpandLinearLayout;
import com.norsalia.users.ui.RectIndicatorView;
import com.norsalia.users.ui.RoundRectLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Two view types share one list: HEAD_VIEW at position 0 and NORMAL_SHOP everywhere else, so each
 * shop index is the adapter position minus one and the item count is one more than the shop count.
 */
public class GroupShopListAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Span count given to the GridLayoutManager of each type-menu page, which puts four cells
     * across.
     */
    private static final int GRID_ROW_NUM = 4;
    /**
     * Entries per type-menu page; addTypeMenu divides the entry count by this, rounding up, to get
     * the page count.
     */
    private static final int HOME_ENTRANCE_PAGE_SIZE = 8;

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; any value
     * other than HEAD_VIEW inflates a shop row.
     */
    private static final int HEAD_VIEW = 1;
    private static final int NORMAL_SHOP = 2;

    private Context mContext;
    /**
     * Created once from the constructor's context and used for every inflation, including the
     * views built for the header.
     */
    private LayoutInflater mInflater;
    /**
     * Shop rows after the header; null until refreshShops runs, and getItemCount treats null as
     * zero shops. loadMore appends into this same list object, so the list passed to refreshShops
     * is changed in place.
     */
    private List<GroupListBean> mShopList;
    /**
     * Module data for the header. In loadMoudles the identity of this object, not its contents,
     * decides whether the header views are rebuilt.
     */
    private List<HomeDataBean.ResultBean.ListBean> listBeen;
    /**
     * Wallet configuration read on every shop bind for the discount line; when it is null, or its
     * result or discount value is missing, that line is hidden.
     */
    private PursesConfigBean finalPursesConfigBean;

    private SparseArray<String> openedItem = new SparseArray<>();
    /**
     * Optional; the row listeners read it through getShopItemClickListener at the moment a row is
     * tapped.
     */
    private ShopItemClickListener shopItemClickListener;


    /**
     * Starts with no shop list, so the header is the only row until refreshShops is called; the
     * module list and config may be null and are checked where they are read.
     */
    public GroupShopListAdapter1(Context context, List<HomeDataBean.ResultBean.ListBean> list,
                                 PursesConfigBean configBean) {
        mContext = context;
        listBeen = list;
        finalPursesConfigBean = configBean;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Passing a different list object makes the next bind of position 0 clear the header and build
     * it again. Passing the same list object again after changing it keeps the old header views,
     * because the tag still matches and the container is not empty.
     */
    public void refreshModules(List<HomeDataBean.ResultBean.ListBean> list) {
        listBeen = list;
        notifyDataSetChanged();
    }

    /**
     * Stores the given list itself rather than a copy. notifyDataSetChanged also rebinds the
     * header, but loadMoudles returns early while the module list is unchanged.
     */
    public void refreshShops(List<GroupListBean> shooplist) {
        mShopList = shooplist;
        notifyDataSetChanged();
    }

    /**
     * Only rows bound after this see the new config; notifyDataSetChanged rebinds every visible
     * row so their discount lines update.
     */
    public void refreshPursesConfig(PursesConfigBean pursesConfigBean) {
        finalPursesConfigBean = pursesConfigBean;
        notifyDataSetChanged();
    }

    /**
     * Appends each new shop to the current list. If refreshShops has never set a list, the entries
     * are dropped and the redraw still runs with only the header. Example: 10 shops plus 5 more
     * gives 15 shops and an item count of 16.
     */
    public void loadMore(List<GroupListBean> morelist) {
        for (GroupListBean entity : morelist) {
            if (mShopList != null) {
                mShopList.add(entity);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Any view type except HEAD_VIEW gets the shop row layout, so the two values from
        // getItemViewType map one to one onto the two holder classes.
        if (viewType == HEAD_VIEW) {
            view = mInflater.inflate(R.layout.head_view, parent, false);
            holder = new HeadViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.item_group_shop_list2, parent, false);
            holder = new ShopListViewHolder(view);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // The holder class, not the position, chooses the branch; getItemViewType makes position 0
        // always arrive with a HeadViewHolder.
        if (holder1 instanceof HeadViewHolder) {
            HeadViewHolder holder = (HeadViewHolder) holder1;
            // Runs on every rebind of the header; loadMoudles decides whether anything needs to be
            // built.
            loadMoudles(holder.waimaiContentLl, listBeen);
        } else if (holder1 instanceof ShopListViewHolder) {
            ShopListViewHolder holder = (ShopListViewHolder) holder1;
            // Position 0 is the header, so shop n sits at position n+1.
            final GroupListBean shopListBean = mShopList.get(position - 1);
            Tools.loadRoundImg(mContext, shopListBean.getShopLogo(), holder.roundedImageView);
            holder.nameTv.setText(shopListBean.getShopName());

            // Empty text or exactly "0.00" hides the average price. Any other text goes to
            // Double.valueOf, which throws NumberFormatException if the text is not a number.
            // "0.0" passes the string test, parses to 0 and is hidden by the second check; "35.50"
            // is shown after the currency string, followed by a fixed suffix.
            if (TextUtils.isEmpty(shopListBean.getAvgPrice()) || "0.00".equals(shopListBean.getAvgPrice())) {
                holder.avgTv.setVisibility(View.INVISIBLE);
            } else {
                if (Double.valueOf(shopListBean.getAvgPrice()) > 0) {
                    holder.avgTv.setVisibility(View.VISIBLE);
                    holder.avgTv.setText(mContext.getString(R.string.rmb_str) + shopListBean.getAvgPrice() + "/人");
                } else {
                    holder.avgTv.setVisibility(View.INVISIBLE);
                }
            }

            // A sale count that is empty or exactly "0" hides the label; any other text is shown
            // as it is after a fixed prefix, without being parsed.
            if (TextUtils.isEmpty(shopListBean.getSaleCount()) || "0".equals(shopListBean.getSaleCount())) {
                holder.saleTv.setVisibility(View.INVISIBLE);
            } else {
                holder.saleTv.setVisibility(View.VISIBLE);
                holder.saleTv.setText("已售" + shopListBean.getSaleCount());
            }
            if (TextUtils.isEmpty(shopListBean.getAvgPrice()) || "0.00".equals(shopListBean.getAvgPrice())) {
                holder.avgTv.setVisibility(View.INVISIBLE);
            } else {
                if (Double.valueOf(shopListBean.getAvgPrice()) > 0) {
                    holder.avgTv.setVisibility(View.VISIBLE);
                    holder.avgTv.setText(mContext.getString(R.string.rmb_str) + shopListBean.getAvgPrice() + "/人");
                } else {
                    holder.avgTv.setVisibility(View.INVISIBLE);
                }
            }
            // Only the exact string "1" shows both icbcTv labels; null or any other value sets
            // them to GONE, so they take no space.
            if ("1".equals(shopListBean.getIsOpenIcbc())) {
                holder.icbcTv.setVisibility(View.VISIBLE);
                holder.icbc1Tv.setVisibility(View.VISIBLE);
            } else {
                holder.icbcTv.setVisibility(View.GONE);
                holder.icbc1Tv.setVisibility(View.GONE);
            }

            // A non-empty rebate rate shows the label and its icon together; for example "8"
            // becomes a fixed prefix, then 8, then a percent sign. Empty or null hides both.
            if (TextUtils.isEmpty(shopListBean.getRebateRate())) {
                holder.fanyongShopTv.setVisibility(View.GONE);
                holder.fangyongIv.setVisibility(View.GONE);
            } else {
                holder.fanyongShopTv.setText("最高返佣" + shopListBean.getRebateRate() + "%");
                holder.fanyongShopTv.setVisibility(View.VISIBLE);
                holder.fangyongIv.setVisibility(View.VISIBLE);
            }
            // Each step of the chain is checked because the config may be unset or may have no
            // result; the discount value is placed between two fixed strings.
            if (finalPursesConfigBean != null && finalPursesConfigBean.getResult() != null
                    && !TextUtils.isEmpty(finalPursesConfigBean.getResult().getT_dis())) {
                holder.discountTv.setText("钱包支付立享" + finalPursesConfigBean.getResult().getT_dis()
                        + "折");
                holder.discountTv.setVisibility(View.VISIBLE);
            } else {
                holder.discountTv.setVisibility(View.GONE);
            }
            //*******距离的显示********
            if (shopListBean.getDistince() != null && !TextUtils.isEmpty(shopListBean.getDistince())) {
                // Distance is in metres, and parseDouble throws on text that is not a number.
                // Example: 850.7 is not over 1000, so it is cut by the int cast to "850m"; exactly
                // 1000 also stays in metres as "1000m".
                double m = Double.parseDouble(shopListBean.getDistince());
                if (m > 1000) {
                    // The pattern "0.0" keeps one decimal: 1234 m gives 1.234 km, which formats as
                    // "1.2".
                    DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));//格式化小数，不足的补0
                    double km = m / 1000;
                    // Distances over 99 km are capped: 99050 m gives 99.05 and shows "99+km",
                    // while exactly 99000 m gives 99.0, falls through and shows "99km".
                    if (km > 99) {
                        holder.distanceTv.setText("99+km");
                    } else {
                        String filekm = decimalFormat.format(km);//返回的是String类型的
                        // A trailing ".0" is dropped: 2000 m formats as "2.0" and shows "2km".
                        // The format always uses a dot as the separator, whatever the device
                        // locale, so split[1] is always present.
                        String[] split = filekm.split("\\.");
                        // 1500 m formats as "1.5"; its fraction digit is not "0", so the full
                        // "1.5km" is shown.
                        if (!"0".equals(split[1])) {
                            holder.distanceTv.setText(filekm + "km");
                        } else {
                            holder.distanceTv.setText(split[0] + "km");
                        }
                    }

                } else {
                    // Whole metres only: the cast drops the fraction toward zero instead of
                    // rounding.
                    holder.distanceTv.setText((int) m + "m");
                }
            }
            /****************商圈********************/
            if (shopListBean.getTradingArea() != null && !TextUtils.isEmpty(shopListBean.getTradingArea())) {
                holder.tradingAreaTv.setText(shopListBean.getTradingArea());
            }
            /******************标签**********************/
            if (shopListBean.getSpecialDesc() != null) {
                // The same holder may have shown another shop, so its tag views are removed before
                // this shop's tags are added.
                holder.specailDescLl.removeAllViews();
                // The pipe is a regex metacharacter, so it is escaped. "A|B|C" gives three tag
                // views, "A||B" gives an empty middle view, and String.split drops trailing empty
                // pieces, so "A|" gives one.
                String[] lables = shopListBean.getSpecialDesc().split("\\|");
                for (int i = 0; i < lables.length; i++) {
                    TextView textView = new TextView(mContext);
                    textView.setText(lables[i]);
                    textView.setTextSize(12);
                    // setPadding takes raw pixels, so these values are not scaled by screen
                    // density, unlike the 12 passed to setTextSize, which TextView reads as sp.
                    textView.setPadding(6, 2, 6, 2);

                    // A color resource is loaded through getDrawable, which returns a flat color
                    // drawable used as the tag background.
                    textView.setBackground(ContextCompat.getDrawable(mContext, R.color.color_f6f6f6));
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_50000000));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.
                            LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // dip2px of 0 gives a zero margin, so the tags sit right next to each other.
                    params.leftMargin = Tools.dip2px(mContext, 0);
                    holder.specailDescLl.addView(textView, params);
                }
            }
            // The whole description, pipes included, is also written to a separate text view.
            holder.specialDescTv.setText(shopListBean.getSpecialDesc());
            // *******评分*****
            if (!TextUtils.isEmpty(shopListBean.getAvgScore())) {
                // A non-empty score is parsed as a float for the rating bar, and text that is not
                // a number throws NumberFormatException. An empty or null score goes to the else
                // branch, where 4.8 passes through String.valueOf and back and is shown as the
                // default.
                holder.scoreRb.setRating(Float.parseFloat(shopListBean.getAvgScore()));
            } else {
                holder.scoreRb.setRating(Float.parseFloat(String.valueOf(4.8)));
            }
            // *******代金券********
            holder.activityContentLl.reset();
            final List<GroupListBean.GoodInfoBean> goodInfoBeans = shopListBean.getGoodInfo();
            if (goodInfoBeans != null && goodInfoBeans.size() > 0) {
                for (GroupListBean.GoodInfoBean bean : goodInfoBeans) {
                    // Inflated with a null parent, so the layout params of the layout's root are
                    // not applied; the container decides the item's size.
                    View itemView = mInflater.inflate(R.layout.item_shop_ticket, null);
                    RoundedImageView icon = (RoundedImageView) itemView.findViewById(R.id.meal_icon);
                    TextView price = (TextView) itemView.findViewById(R.id.price_tv);
                    TextView originPrice = (TextView) itemView.findViewById(R.id.old_price_tv);
                    TextView desc = (TextView) itemView.findViewById(R.id.desc_tv);
                    // Types "1" and "2" get fixed local icons; every other type, including null,
                    // loads the item's own picture URL.
                    if ("1".equals(bean.getType())) {
                        icon.setImageResource(R.mipmap.t_item_quan);
                    } else if ("2".equals(bean.getType())) {
                        icon.setImageResource(R.mipmap.t_item_tuan);
                    } else {
                        Tools.loadRoundImg(mContext, bean.getPicture(), icon);
                    }

                    // An empty price shows only the currency string, so the field is never blank;
                    // the original price is built the same way.
                    price.setText(mContext.getString(R.string.rmb_str) + (TextUtils.isEmpty(bean.getPrice()) ? "" : bean.getPrice()));
                    originPrice.setText(mContext.getString(R.string.rmb_str) + (TextUtils.isEmpty(bean.getFaceValue()) ? "" : bean.getFaceValue()));
                    // setFlags replaces the paint's existing flags with exactly these two, which
                    // strike through the original price and keep anti-aliasing.
                    originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    desc.setText(TextUtils.isEmpty(bean.getDesc()) ? "" : bean.getDesc());
                    holder.activityContentLl.addItem(itemView);
                }
            }
            // The 'more' row appears only when there are three or more offers, and it counts the
            // offers after the first two: 5 offers show 3.
            if (goodInfoBeans != null && goodInfoBeans.size() > 2) {
                Integer integer = Integer.valueOf(goodInfoBeans.size());
                int goodnum = integer.intValue() - 2;
                holder.moreLayout.setVisibility(View.VISIBLE);
                holder.goodsNumTv.setText("查看其它" + goodnum + "个优惠项目");
            } else {
                holder.moreLayout.setVisibility(View.GONE);
            }
            // Both click listeners read the listener through the getter when the tap happens, so a
            // listener set after binding still gets taps, and with none set taps are ignored.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getShopItemClickListener() != null) {
                        getShopItemClickListener().onClick(shopListBean);
                    }
                }
            });
            // This replaces the empty listener that the holder constructor put on moreLayout, so a
            // tap on it reports the same shop as a tap on the whole row.
            holder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getShopItemClickListener() != null) {
                        getShopItemClickListener().onClick(shopListBean);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // One row for the header plus one per shop; with no list, the header is the only row.
        if (mShopList != null) {
            return mShopList.size() + 1;
        }
        return 1;
    }







    public ShopItemClickListener getShopItemClickListener() {
        return shopItemClickListener;
    }

    /**
     * May be set at any time, including to null; the row listeners look it up on each tap.
     */
    public void setShopItemClickListener(ShopItemClickListener shopItemClickListener) {
        this.shopItemClickListener = shopItemClickListener;
    }

    /**
     * Callback that receives the bean of the tapped shop row, whether the tap was on the row
     * itself or on its 'more' area.
     */
    public interface ShopItemClickListener {
        void onClick(GroupListBean bean);
    }

    /**
     * Holds the header container that loadMoudles fills; the container keeps its module views
     * across rebinds.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.tv_title)
        TextView title;
        @Nullable
        @BindView(R.id.waimai_content_ll)
        LinearLayout waimaiContentLl;

        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            title.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the modules in order and appends views for each. Workspace type "4" passes the
     * module's whole line list to addModuleTopics; types "1", "3" and "6" are handled once per
     * line with that line's column list; any other type adds nothing. Every module needs non-null
     * info and a non-null line list.
     */
    private void loadMoudles(LinearLayout linearlayout, List<HomeDataBean.ResultBean.ListBean> moudleList) {

        // A new list from refreshModules, tagged on the container, clears the old module views.
        if (linearlayout.getTag() != moudleList) {
            linearlayout.removeAllViews();
            linearlayout.setTag(moudleList);
        }
        // A null or empty list leaves the container empty after the tag above has already been set
        // to it; a later non-empty list is a different object, so it will trigger a rebuild.
        if (moudleList == null || moudleList.size() <= 0) {
            return;
        }
        // The header is built once for each list: if the container already has children, this
        // returns. Skipping this check would stack a second copy of every module on each rebind of
        // position 0.
        if (linearlayout.getChildCount() != 0) {
            return;
        }

        for (HomeDataBean.ResultBean.ListBean moudle : moudleList) {
            List<HomeDataBean.ResultBean.ListBean.LinelistBean> lineList = moudle.getLinelist();
            // The workspace type is compared as a string; a module of type "4" gets one topics
            // block for all its lines instead of one view per line.
            if ("4".equals(moudle.getInfo().getWorkspaceType())) {
                addModuleTopics(linearlayout, lineList);
            } else {
                // For the per-line types, a module with two lines adds two banners, two menus or
                // two four-image blocks, in line order.
                for (final HomeDataBean.ResultBean.ListBean.LinelistBean line : lineList) {
                    final List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> columnList = line.getColumnlist();
                    if ("1".equals(moudle.getInfo().getWorkspaceType())) {
                        //轮播
                        addBanner(linearlayout, columnList);
                    } else if ("3".equals(moudle.getInfo().getWorkspaceType())) {
                        addTypeMenu(linearlayout, columnList);
                    } else if ("6".equals(moudle.getInfo().getWorkspaceType())) {
                        addPZYX(linearlayout, columnList);
                    }
                }
            }
        }
    }


    /**
     * Stacks one row per line inside a vertical sub-container: one column gives a full-width
     * image, two give a left and right pair, three give a row of three. Lines with a null column
     * list or any other column count add nothing. A white spacer goes above each built row, and
     * one more goes below the last line's row. Example: two lines with 1 and 2 columns give
     * spacer, image, spacer, pair, spacer.
     */
    private void addModuleTopics(LinearLayout frmModules, List<HomeDataBean.ResultBean.ListBean.LinelistBean> lineList) {
        LinearLayout subContainerLayout = new LinearLayout(mContext);
        subContainerLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Side margins of 6 dp and 10 dp above; the same params object is set on the sub-container
        // here and used again when it is added at the end.
        lp.setMargins(Tools.dp2px(mContext, 6), Tools.dp2px(mContext, 10), Tools.dp2px(mContext, 6), 0);
        subContainerLayout.setLayoutParams(lp);


        for (int position = 0; position < lineList.size(); position++) {
            final HomeDataBean.ResultBean.ListBean.LinelistBean line = lineList.get(position);
            if (line.getColumnlist() != null) {
                switch (line.getColumnlist().size()) {
                    case 1:
                        // Spacer above this row; the matching bottom spacer is added only after
                        // the last line.
                        subContainerLayout.addView(mInflater.inflate(R.layout.include_white_moudle, null));
                        View item0 = mInflater.inflate(R.layout.include_homesingle_image_moudle, null);
                        ImageView module_img = (ImageView) item0.findViewById(R.id.module_img);
                        // Of the single-image layout only module_img1 inside round_ll is used; the
                        // other image and the second rounded frame are hidden.
                        module_img.setVisibility(View.GONE);
                        RoundRectLayout roundRectLayout2 = (RoundRectLayout)  item0.findViewById(R.id.round_ll2);
                        roundRectLayout2.setVisibility(View.GONE);
                        RoundRectLayout roundRectLayout = (RoundRectLayout) item0.findViewById(R.id.round_ll);
                        // Mode 1 with a 12 dp radius is the rounding used on every framed image in
                        // the header.
                        roundRectLayout.setRoundMode(1);
                        roundRectLayout.setCornerRadius(Tools.dip2px(mContext,12));
                        ImageView module_img1 = (ImageView) item0.findViewById(R.id.module_img1);
                        final HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean column0 = line.getColumnlist().get(0);
                        Tools.loadImg(mContext, Tools.getPngUrl(column0.getPicture()), module_img1);
                        // The whole row is clickable and passes its column's link fields to click.
                        item0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                click(column0.getLinkType(), column0.getLinkId(), column0.getTitle(), column0.getLinkContent(), column0.getPicture());
                            }
                        });
                        subContainerLayout.addView(item0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        // Only the last line gets a closing spacer, so there is exactly one spacer
                        // between any two rows.
                        if (position == lineList.size() - 1) {
                            subContainerLayout.addView(mInflater.inflate(R.layout.include_white_moudle, null));
                        }
                        break;
                    case 2:
                        subContainerLayout.addView(mInflater.inflate(R.layout.include_white_moudle, null));

                        // Two-column lines read only columns 0 and 1; here the two images, not the
                        // row, carry the click listeners.
                        final HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean column1 = line.getColumnlist().get(0);
                        final HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean column2 = line.getColumnlist().get(1);
                        View item = mInflater.inflate(R.layout.include_homedouble_image_moudle, null);
                        RoundRectLayout roundRectLayout3 = (RoundRectLayout) item.findViewById(R.id.left_round_ll);
                        roundRectLayout3.setRoundMode(1);
                        roundRectLayout3.setCornerRadius(Tools.dip2px(mContext,12));
                        RoundRectLayout roundRectLayout4 = (RoundRectLayout) item.findViewById(R.id.right_round_ll);
                        roundRectLayout4.setRoundMode(1);
                        roundRectLayout4.setCornerRadius(Tools.dip2px(mContext,12));
                        final ImageView imgLeft = (ImageView) item.findViewById(R.id.double_left_img);
                        final ImageView imgRight = (ImageView) item.findViewById(R.id.double_right_img);
                        Tools.loadImg(mContext, Tools.getPngUrl(column1.getPicture()), imgLeft);
                        Tools.loadImg(mContext, Tools.getPngUrl(column2.getPicture()), imgRight);
                        imgLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                click(column1.getLinkType(), column1.getLinkId(), column1.getTitle(), column1.getLinkContent(), column1.getPicture());
                            }
                        });
                        imgRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                click(column2.getLinkType(), column2.getLinkId(), column2.getTitle(), column2.getLinkContent(), column2.getPicture());
                            }
                        });
                        subContainerLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        if (position == lineList.size() - 1) {
                            subContainerLayout.addView(mInflater.inflate(R.layout.include_white_moudle, null));
                        }
                        break;
                    case 3:
                        subContainerLayout.addView(mInflater.inflate(R.layout.include_white_moudle, null));
                        final HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBeen0 = line.getColumnlist().get(0);
                        final HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBeen1 = line.getColumnlist().get(1);
                        final HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean columnlistBeen2 = line.getColumnlist().get(2);
                        View item1 = null;
                        ImageView img1 = null;
                        ImageView img2 = null;
                        ImageView img3 = null;
                        // The first column's content type alone picks the layout for all three
                        // cells: "6" picks the image-with-caption layout and fills the captions
                        // from all three titles. getContentType must not be null here, since
                        // equals is called on it.
                        if (columnlistBeen0.getContentType().equals("6")){
                            item1 = mInflater.inflate(R.layout.include_homethree_imagetxt_moudle, null);
                            img1 = (ImageView) item1.findViewById(R.id.three_left_img);
                            img2 = (ImageView) item1.findViewById(R.id.three_center_img);
                            img3 = (ImageView) item1.findViewById(R.id.three_right_img);
                            TextView textView1 = (TextView) item1.findViewById(R.id.three_left_txt);
                            TextView textView2 = (TextView) item1.findViewById(R.id.three_center_txt);
                            TextView textView3 = (TextView) item1.findViewById(R.id.three_right_txt);
                            textView1.setText(columnlistBeen0.getTitle());
                            textView2.setText(columnlistBeen1.getTitle());
                            textView3.setText(columnlistBeen2.getTitle());

                            RoundRectLayout roundRectLayout0 = (RoundRectLayout) item1.findViewById(R.id.three_imagetext_left_round_ll);
                            RoundRectLayout roundRectLayout5 = (RoundRectLayout) item1.findViewById(R.id.three_imagetext_center_round_ll);
                            RoundRectLayout roundRectLayout6 = (RoundRectLayout) item1.findViewById(R.id.three_imagetext_right_round_ll);

                            // The caption layout has two rounded frames per cell, an outer one and
                            // one around the image, and all six get the same rounding.
                            RoundRectLayout roundRectLayout10 = (RoundRectLayout) item1.findViewById(R.id.three_imagetext_left_img_round_ll);
                            RoundRectLayout roundRectLayout11 = (RoundRectLayout) item1.findViewById(R.id.three_imagetext_center_img_round_ll);
                            RoundRectLayout roundRectLayout12 = (RoundRectLayout) item1.findViewById(R.id.three_imagetext_right_img_round_ll);
                            roundRectLayout0.setRoundMode(1);
                            roundRectLayout0.setCornerRadius(Tools.dip2px(mContext,12));
                            roundRectLayout5.setRoundMode(1);
                            roundRectLayout5.setCornerRadius(Tools.dip2px(mContext,12));
                            roundRectLayout6.setRoundMode(1);
                            roundRectLayout6.setCornerRadius(Tools.dip2px(mContext,12));

                            roundRectLayout10.setRoundMode(1);
                            roundRectLayout10.setCornerRadius(Tools.dip2px(mContext,12));
                            roundRectLayout11.setRoundMode(1);
                            roundRectLayout11.setCornerRadius(Tools.dip2px(mContext,12));
                            roundRectLayout12.setRoundMode(1);
                            roundRectLayout12.setCornerRadius(Tools.dip2px(mContext,12));
                        }else {

                            // Plain three-image layout without captions; only its three outer
                            // frames are rounded.
                            item1 = mInflater.inflate(R.layout.include_homethree_image_moudle, null);
                            img1 = (ImageView) item1.findViewById(R.id.three_left_img);
                            img2 = (ImageView) item1.findViewById(R.id.three_center_img);
                            img3 = (ImageView) item1.findViewById(R.id.three_right_img);
                            RoundRectLayout roundRectLayout0 = (RoundRectLayout) item1.findViewById(R.id.three_left_round_ll);
                            RoundRectLayout roundRectLayout5 = (RoundRectLayout) item1.findViewById(R.id.three_centet_round_ll);
                            RoundRectLayout roundRectLayout6 = (RoundRectLayout) item1.findViewById(R.id.three_right_round_ll);
                            roundRectLayout0.setRoundMode(1);
                            roundRectLayout0.setCornerRadius(Tools.dip2px(mContext,12));
                            roundRectLayout5.setRoundMode(1);
                            roundRectLayout5.setCornerRadius(Tools.dip2px(mContext,12));
                            roundRectLayout6.setRoundMode(1);
                            roundRectLayout6.setCornerRadius(Tools.dip2px(mContext,12));
                        }



                        // Both branches set img1 to img3, so the image loading and listeners below
                        // work for either layout.
                        Tools.loadImg(mContext, Tools.getPngUrl(columnlistBeen0.getPicture()), img1);
                        Tools.loadImg(mContext, Tools.getPngUrl(columnlistBeen1.getPicture()), img2);
                        Tools.loadImg(mContext, Tools.getPngUrl(columnlistBeen2.getPicture()), img3);
                        img1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                click(columnlistBeen0.getLinkType(), columnlistBeen0.getLinkId(), columnlistBeen0.getTitle(), columnlistBeen0.getLinkContent(), columnlistBeen0.getPicture());
                            }
                        });
                        img2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                click(columnlistBeen1.getLinkType(), columnlistBeen1.getLinkId(), columnlistBeen1.getTitle(), columnlistBeen1.getLinkContent(), columnlistBeen1.getPicture());
                            }
                        });
                        img3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                click(columnlistBeen2.getLinkType(), columnlistBeen2.getLinkId(), columnlistBeen2.getTitle(), columnlistBeen2.getLinkContent(), columnlistBeen2.getPicture());
                            }
                        });
                        subContainerLayout.addView(item1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        if (position == lineList.size() - 1) {
                            subContainerLayout.addView(mInflater.inflate(R.layout.include_white_moudle, null));
                        }
                        break;
                    // A column count of zero or more than three adds neither a row nor a spacer.
                    default:
                        break;
                }
            }
        }
        // The sub-container is added even when no line built a row, which leaves an empty block
        // with its margins.
        frmModules.addView(subContainerLayout, lp);
    }


    /**
     * Builds an auto-playing carousel from the line's columns. Pictures and titles go into two
     * lists in the same order, so the n-th title belongs to the n-th image. No click handling is
     * attached here.
     */
    private void addBanner(LinearLayout frmModules, List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> columnList) {

        List<String> imgList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean column : columnList) {
            imgList.add(column.getPicture());
            titleList.add(column.getTitle());
        }

        View view = mInflater.inflate(R.layout.include_banner_round_modular_layout, null);
        RoundRectLayout roundRectLayout = (RoundRectLayout) view.findViewById(R.id.round_ll);
        roundRectLayout.setRoundMode(1);
        roundRectLayout.setCornerRadius(Tools.dip2px(mContext,12));
        // The banner frame is added at a fixed height of 186 dp before the Banner is set up;
        // start() at the end applies the settings.
        frmModules.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tools.dp2px(mContext, 186)
        ));

        Banner banner = (Banner) view.findViewById(R.id.home_banner);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        // Images are loaded through GroupFragment1's loader class, and the titles are passed with
        // them.
        banner.setImageLoader(new GroupFragment1.GlideImageLoader());
        banner.setImages(imgList);
        banner.setBannerTitles(titleList);
        //设置自动轮播
        banner.isAutoPlay(true);
        // Pages advance every 3000 milliseconds, and the circle indicator is centred.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    /**
     * Turns the line's columns into ModelHomeEntrance entries and shows them as swipeable pages of
     * a 4-column grid, one RecyclerView per page inside a ViewPager, with an indicator that
     * follows the current page. Each page's adapter gets the full entry list, its page index and
     * the page size.
     */
    private void addTypeMenu(LinearLayout subContainerLayout, List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> columnList) {
        List<ModelHomeEntrance> entranceList = new ArrayList<>();
        for (HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean column : columnList) {
            entranceList.add(new ModelHomeEntrance(column.getTitle(), column.getPicture(),
                    column.getLinkType(), column.getLinkContent(), column.getLinkId(), column.getContentType(),
                    column.getContentId()));
        }
        View view = mInflater.inflate(R.layout.include_typemenu_layout, null);
        RoundRectLayout roundRectLayout = (RoundRectLayout) view.findViewById(R.id.round_ll);
        roundRectLayout.setRoundMode(1);
        roundRectLayout.setCornerRadius(Tools.dip2px(mContext,12));

        subContainerLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.home_entrance);
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.main_home_entrance_vp);
        final RectIndicatorView entranceIndicatorView = (RectIndicatorView) view.findViewById(R.id.entrance_indicator1);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Rounds up: 10 entries give ceil(10/8) = 2 pages and show the indicator; 8 entries give
        // one page and hide it; no entries give zero pages and an empty pager.
        int pageSize = (int) Math.ceil(entranceList.size() * 1.0 / HOME_ENTRANCE_PAGE_SIZE);
        if (pageSize > 1) {
            entranceIndicatorView.setVisibility(View.VISIBLE);
        }else {
            entranceIndicatorView.setVisibility(View.GONE);
        }
        // This replaces the params passed to addView above, so the whole menu block is 201 dp
        // tall, and the pager gets 180 dp of it.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dip2px(mContext, 201)));
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dip2px(mContext, 180)));
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            // attachToRoot is false, so the page is not added to the pager here; the pages are
            // collected in viewList and handed to the pager adapter.
            RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.item_home_entrance_vp,
                    viewPager, false);
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dip2px(mContext, 180)));
            // Nested scrolling is turned off for each page grid.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, GRID_ROW_NUM));
            EntranceAdapter adapter = new EntranceAdapter(mContext, entranceList, i,
                    HOME_ENTRANCE_PAGE_SIZE);
            // A tap on an entry calls click with the entry's link fields; the position argument is
            // not used.
            adapter.setOnItemClickListener(new EntranceAdapter.OnItemClickListener() {
                @Override
                public void onClick(ModelHomeEntrance entrance, int position) {
                    click(entrance.getLinkType(), entrance.getLinkId(), entrance.getTitle(),
                            entrance.getLinkContent(), entrance.getPicture());
                }
            });
            recyclerView.setAdapter(adapter);
            viewList.add(recyclerView);
        }
        viewPager.setAdapter(new CagegoryViewPagerAdapter(viewList));
        // The indicator gets one mark per page and starts on the pager's current item, which is 0
        // for a newly set adapter; the listener below then moves it on each page selection.
        entranceIndicatorView.setIndicatorCount(viewPager.getAdapter().getCount());
        entranceIndicatorView.setCurrentIndicator(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                entranceIndicatorView.setCurrentIndicator(position);
            }
        });
    }

    /**
     * Fills a fixed four-cell block from columns 0 to 3 of the line, each cell an image with 6 dp
     * rounded corners and a title. The list must hold at least four columns, or get throws
     * IndexOutOfBoundsException; columns after the fourth are ignored. Unlike the other modules,
     * each image opens TShopDetailAct directly instead of going through click.
     */
    private void addPZYX(LinearLayout linearlayout,
                         List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> columnList) {
        final List<HomeDataBean.ResultBean.ListBean.LinelistBean.ColumnlistBean> columnlistBeens = columnList;
        View view = mInflater.inflate(R.layout.include_waimai_pinzhiyouxuan_moudle, null);
        LinearLayout.LayoutParams pzyxlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Puts 10 dp between this block and the one above it.
        pzyxlp.setMargins(0, Tools.dp2px(mContext, 10), 0, 0);
        ImageView pzyxone = (ImageView) view.findViewById(R.id.pzyx_one_img);
        TextView tvOne = (TextView) view.findViewById(R.id.pzyx_one_tv);
        ImageView pzyxtwo = (ImageView) view.findViewById(R.id.pzyx_two_img);
        TextView tvTwo = (TextView) view.findViewById(R.id.pzyx_two_tv);

        ImageView pzyxthree = (ImageView) view.findViewById(R.id.pzyx_three_img);
        TextView tvThree = (TextView) view.findViewById(R.id.pzyx_three_tv);

        ImageView pzyxfour = (ImageView) view.findViewById(R.id.pzyx_four_img);
        TextView tvFour = (TextView) view.findViewById(R.id.pzyx_four_tv);

        Tools.loadImgWithRoundCorners(mContext, Tools.getPngUrl(columnlistBeens.get(0).getPicture()), pzyxone,
                Tools.dip2px(mContext, 6));
        Tools.loadImgWithRoundCorners(mContext, Tools.getPngUrl(columnlistBeens.get(1).getPicture()), pzyxtwo,
                Tools.dip2px(mContext, 6));
        Tools.loadImgWithRoundCorners(mContext, Tools.getPngUrl(columnlistBeens.get(2).getPicture()), pzyxthree,
                Tools.dip2px(mContext, 6));
        Tools.loadImgWithRoundCorners(mContext, Tools.getPngUrl(columnlistBeens.get(3).getPicture()), pzyxfour,
                Tools.dip2px(mContext, 6));
        tvOne.setText(columnlistBeens.get(0).getTitle());
        tvTwo.setText(columnlistBeens.get(1).getTitle());
        tvThree.setText(columnlistBeens.get(2).getTitle());
        tvFour.setText(columnlistBeens.get(3).getTitle());

        pzyxone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The column's link id goes in as the shop id and its title as the shop name,
                // under the same keys that click uses for link type "5".
                Bundle bundle1 = new Bundle();
                bundle1.putString("shopId", columnlistBeens.get(0).getLinkId());
                bundle1.putSerializable("shopName", columnlistBeens.get(0).getTitle());
                Intent intent1 = new Intent(mContext, TShopDetailAct.class);
                intent1.putExtras(bundle1);
                mContext.startActivity(intent1);
            }
        });
        pzyxtwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("shopId", columnlistBeens.get(1).getLinkId());
                bundle1.putSerializable("shopName", columnlistBeens.get(1).getTitle());
                Intent intent1 = new Intent(mContext, TShopDetailAct.class);
                intent1.putExtras(bundle1);
                mContext.startActivity(intent1);
            }
        });
        pzyxthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("shopId", columnlistBeens.get(2).getLinkId());
                bundle1.putSerializable("shopName", columnlistBeens.get(2).getTitle());
                Intent intent1 = new Intent(mContext, TShopDetailAct.class);
                intent1.putExtras(bundle1);
                mContext.startActivity(intent1);
            }
        });
        pzyxfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("shopId", columnlistBeens.get(3).getLinkId());
                bundle1.putSerializable("shopName", columnlistBeens.get(3).getTitle());
                Intent intent1 = new Intent(mContext, TShopDetailAct.class);
                intent1.putExtras(bundle1);
                mContext.startActivity(intent1);
            }
        });
        linearlayout.addView(view, pzyxlp);
    }

    /**
     * Maps a link type to a target screen and starts it from mContext. "1" and "2" open the web
     * view, "3" a single shop screen, "4" a shop list by type with coordinates, "5" shop detail,
     * and "6" a shop list filtered by type, or TMainAct when there is no id; any other value does
     * nothing. A null linkType throws NullPointerException, because a switch on a String
     * dereferences it.
     */
    private void click(String linkType, String linkId, String title, String linklinkcontent, String picUrl) {
        switch (linkType) {
            case "1":
            case "2":
                // Web links need content: ContactUtils builds the URL from it, and the title and
                // picture are passed along. With empty content the tap does nothing.
                if (!TextUtils.isEmpty(linklinkcontent)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("sharePic", picUrl);
                    bundle.putString("url", ContactUtils.getWebViewWapUrl(linklinkcontent));
                    Intent intent = new Intent(mContext, WebViewAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
                break;
            case "4":
                if (!TextUtils.isEmpty(linkId)) {
                    Bundle bundle = new Bundle();
                    // Uses the shared last known location when there is one; otherwise fixed
                    // fallback coordinates are sent.
                    if (ContactUtils.baseLocation != null) {
                        bundle.putString("lat", String.valueOf(ContactUtils.baseLocation.getLatitude()));
                        bundle.putString("lng", String.valueOf(ContactUtils.baseLocation.getLongitude()));
                    } else {
                        bundle.putString("lat", String.valueOf(25.558163));
                        bundle.putString("lng", String.valueOf(103.256559));
                    }
                    bundle.putString("typeid", linkId);
                    bundle.putString("typename", title);
                    Intent intent = new Intent(mContext, WShopListAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    // Without a type id the list screen starts with no extras at all, not even
                    // coordinates.
                    mContext.startActivity(new Intent(mContext, WShopListAct.class));
                }
                break;
            case "6":
                if (!TextUtils.isEmpty(linkId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("typeid", linkId);
                    // Here the type name comes from the link content, not the title as in link
                    // type "4".
                    bundle.putString("typename", linklinkcontent);
                    Intent intent = new Intent(mContext, TShopListAct.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    // An empty id opens TMainAct instead of a filtered list.
                    mContext.startActivity(new Intent(mContext, TMainAct.class));
                }
                break;
            // Link types "5" and "3" start their screens even when linkId is empty or null; the id
            // is passed on unchanged.
            case "5":
                Bundle bundle = new Bundle();
                bundle.putString("shopId", linkId);
                bundle.putString("shopName", title);
                Intent intent11 = new Intent(mContext, TShopDetailAct.class);
                intent11.putExtras(bundle);
                mContext.startActivity(intent11);
                break;
            case "3":
                Bundle bundle2 = new Bundle();
                bundle2.putString("shopId", linkId);
                Intent intent2 = new Intent(mContext, WShopAct.class);
                intent2.putExtras(bundle2);
                mContext.startActivity(intent2);
                break;

        }

    }

    /**
     * Required by the View.OnClickListener interface the adapter implements; the body is empty,
     * and no view in this adapter is given the adapter as its listener.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a shop row.
        if (position == 0) {
            return HEAD_VIEW;
        } else {
            return NORMAL_SHOP;
        }
    }


    /**
     * Holds one shop card. ButterKnife binds all fields in the constructor, and activityContentLl,
     * arrowImg and moreLayout are used right there, so item_group_shop_list2 must provide them.
     */
    class ShopListViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.iv_icon)
        RoundedImageView roundedImageView;
        @Nullable
        @BindView(R.id.shop_name_tv)
        TextView nameTv;
        @Nullable
        @BindView(R.id.avg_price_tv)
        TextView avgTv;
        @Nullable
        @BindView(R.id.letter_clean_num_tv)
        TextView saleTv;
        @Nullable
        @BindView(R.id.icbc_tv)
        TextView icbcTv;
        @Nullable
        @BindView(R.id.icbc_tv1)
        TextView icbc1Tv;
        @Nullable
        @BindView(R.id.fangyong_iv)
        ImageView fangyongIv;
        @Nullable
        @BindView(R.id.fanyong_tv)
        TextView fanyongShopTv;
        @Nullable
        @BindView(R.id.tv_discount)
        TextView discountTv;
        @Nullable
        @BindView(R.id.tv_distance)
        TextView distanceTv;
        @Nullable
        @BindView(R.id.tv_business_circle)
        TextView tradingAreaTv;
        @Nullable
        @BindView(R.id.spedial_des_tv)
        TextView specialDescTv;
        @Nullable
        @BindView(R.id.layout_specail_desc)
        LinearLayout specailDescLl;
        @Nullable
        @BindView(R.id.rb_scor)
        RatingBar scoreRb;
        @Nullable
        @BindView(R.id.activity_info_content_ll)
        ExpandLinearLayout activityContentLl;
        @Nullable
        @BindView(R.id.arrow)
        ImageView arrowImg;
        @Nullable
        @BindView(R.id.more_layout)
        LinearLayout moreLayout;
        @Nullable
        @BindView(R.id.goods_num_tv)
        TextView goodsNumTv;
        @Nullable
        @BindView(R.id.shopping_cart_fg)
        View moreFg;

        ShopListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // When the offers list expands, the arrow turns from 0 to 180 degrees and the 'more'
            // row is hidden; when it collapses, the arrow turns from -180 back to 0, so it keeps
            // turning the same way, and the 'more' row is shown again.
            activityContentLl.setOnStateChangeListener(new ExpandableLinearLayout.OnStateChangeListener() {
                @Override
                public void onStateChanged(boolean open) {
                    if (open) {
                        ObjectAnimator.ofFloat(arrowImg, "rotation", 0f, 180f).start();
                        moreLayout.setVisibility(View.GONE);
                    } else {
                        ObjectAnimator.ofFloat(arrowImg, "rotation", -180f, 0f).start();
                        moreLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Listener with an empty body; onBindViewHolder replaces it on each bind with one that
            // reports the shop.
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }

    }
}

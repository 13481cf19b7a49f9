/*
 * Shows a product list for one category in one of two modes chosen by the "flag" extra. With flag
 * 0 or 2, getList pages through a search endpoint into datas, which is shown in rv by either a
 * list or a grid adapter. With any other flag, getRecommendShop fetches a favorites list into
 * recommendDatas, which is shown in rvShop. SmartRefreshLayout pull and load-more gestures route
 * to whichever fetch the mode uses. The favorites fetch answers on an OkHttp thread and hands its
 * result to mHandler, so the list and views are only touched on the main thread.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.TaoBaoBean;
import com.norsalia.users.beans.TaoBaoResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CenterAlignImageSpan;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Activity whose views are injected by ButterKnife, fetched over OkHttp, and rendered through
 * three CommonAdapter instances over two backing lists.
 */
public class TaoBaoSecondAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    TextView backTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.radio_default)
    RadioButton radioDefault;
    @BindView(R.id.radio_sale)
    RadioButton radioSale;
    @BindView(R.id.radio_price)
    RadioButton radioPrice;
    @BindView(R.id.rg_px)
    RadioGroup rgPx;
    @BindView(R.id.radio_yongjin)
    TextView radioYongjin;
    @BindView(R.id.filter_ll)
    LinearLayout filterLl;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    /**
     * Holds list-row and grid-cell layouts over the same datas list, so switching layouts keeps
     * the loaded items.
     */
    private CommonAdapter<TaoBaoBean> commonAdapter;
    /**
     * Renders recommendDatas in rvShop; used only when flag is neither 0 nor 2.
     */
    private CommonAdapter<TaoBaoBean> wCommonAdapter;

    private CommonAdapter<TaoBaoBean> gridCommonAdapter;
    /**
     * Next page for getList; it starts at 1 and rises only after a response that carries a list.
     */
    private int pageIndex = 1;
    /**
     * Sort code sent to the search endpoint: 0 default, 1 sales, 2 for any other checked button.
     */
    private int sort = 0;

    private List<TaoBaoBean> datas = new ArrayList<>();
    private List<TaoBaoBean> recommendDatas = new ArrayList<>();

    private String cat;
    private String title;
    /**
     * Cursor for getRecommendShop; together with lastCount and nextIndex it is taken from the
     * previous favorites response and sent back with the next request.
     */
    private int page = 1;
    private String lastCount = "0";
    private String nextIndex = "0";
    /**
     * Selects the data source: 0 and 2 use the search list (2 sends "cat", 0 sends "linkId"); any
     * other value uses the favorites list.
     */
    private int flag = 0;
    /**
     * 0 while rv shows the list adapter, 1 while it shows the grid adapter, so getList can notify
     * the adapter that is actually attached.
     */
    private int list_grid = 0;
    /**
     * First visible position captured when switching layouts and scrolled to afterwards.
     */
    private int lastPosition;

    @Override
    public void initParms(Bundle parms) {
        // "cat" is the id sent to either endpoint and "name" becomes the title; a missing flag
        // defaults to 0, which is search mode with pull-to-refresh disabled.
        cat = parms.getString("cat");
        title = parms.getString("name");
        flag = parms.getInt("flag", 0);
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        titleTv.setText(title);
        backIv.setOnClickListener(this);
        // Both lists scroll inside the refresh layout, so their own nested scrolling is turned
        // off.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setNestedScrollingEnabled(false);
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        rvShop.setLayoutManager(new LinearLayoutManager(mContext));
        rvShop.setNestedScrollingEnabled(false);
        rvShop.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        commonAdapter = new CommonAdapter<TaoBaoBean>(mContext, R.layout.item_taobao_search_good_list, datas) {
            @Override
            public void convert(ViewHolder holder, TaoBaoBean bean) {
                ImageView iv = holder.getView(R.id.goods_iv);
                Tools.loadImgWithRoundCorners(mContext, bean.getPict_url(), iv, 6);
                TextView tv = holder.getView(R.id.goodsname_tv);
                String title = bean.getTitle();
                // Two leading spaces leave room for the platform badge, which an image span draws
                // over the first character.
                SpannableString spanString = new SpannableString("  " + title);
                Drawable drawable;
                // A user_type of "1" picks the tianmao badge; any other value picks the taobao
                // badge.
                if (bean.getUser_type().equals("1")) {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.tianmao);
                } else {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
                }
                // An ImageSpan needs explicit bounds; the drawable's minimum size is used so the
                // badge keeps its natural size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                com.norsalia.users.ui.CenterAlignImageSpan span = new com.norsalia.users.ui.CenterAlignImageSpan(drawable);
                // A presale text adds a second badge, so the title gets four leading spaces:
                // shuangshiyi covers index 0 to 1 and the platform badge covers index 3 to 4,
                // leaving the spaces at 1 and 2 as a visible gap.
                if (!TextUtils.isEmpty(bean.getPresale_discount_fee_text())) {
                    spanString = new SpannableString("    " + title);
                    Drawable drawable2 = ContextCompat.getDrawable(mContext, R.drawable.shuangshiyi);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    com.norsalia.users.ui.CenterAlignImageSpan span2 = new com.norsalia.users.ui.CenterAlignImageSpan(drawable2);
                    spanString.setSpan(span2, 0, 1, 1);
                    spanString.setSpan(span, 3, 4, 1);
                } else {
                    // Without presale text only the platform badge is drawn, over the first space.
                    spanString.setSpan(span, 0, 1, 1);
                }
                tv.setText(spanString);
                tv.setCompoundDrawablePadding(4);
                if (!TextUtils.isEmpty(bean.getPresale_discount_fee_text())) {
                    holder.setVisible(R.id.discount_fee_tv, true);
                    holder.setText(R.id.discount_fee_tv, bean.getPresale_discount_fee_text());
                } else {
                    holder.setVisible(R.id.discount_fee_tv, false);
                }
                holder.setText(R.id.shop_name_tv, bean.getShop_title());
                holder.setText(R.id.youhui_tv, "预计收益" + bean.getReturnPrice() + "元");
                holder.setText(R.id.coupon_tv, bean.getCouponPrice());
                // The coupon text and its icon are hidden together when the bean has no coupon
                // price.
                holder.setVisible(R.id.coupon_tv, !TextUtils.isEmpty(bean.getCouponPrice()));
                holder.setVisible(R.id.quan_iv, !TextUtils.isEmpty(bean.getCouponPrice()));
                holder.setText(R.id.new_price_tv, bean.getZk_final_price());
                TextView tvOld = holder.getView(R.id.old_price_tv);
                tvOld.setText("￥" + bean.getReserve_price());
                // The reserve price is drawn struck through as the old price beside the final
                // price.
                tvOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOld.getPaint().setAntiAlias(true);
                // An empty volume is shown as "0" so the label never has a blank count.
                holder.setText(R.id.sale_num_tv, "月销" + (!TextUtils.isEmpty(bean.getVolume()) ? bean.getVolume() : "0") + "件");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        };
        // Grid version of the row above; it shares datas, so it holds the same items and only the
        // layout and a few view ids differ.
        gridCommonAdapter = new CommonAdapter<TaoBaoBean>(mContext, R.layout.grid_item_taobao_goods_list, datas) {

            @Override
            public void convert(ViewHolder holder, TaoBaoBean bean) {
                ImageView iv = holder.getView(R.id.goods_iv);
                Tools.loadImgWithRoundCorners(mContext, bean.getPict_url(), iv, 6);
                TextView tv = holder.getView(R.id.goodsname_tv);
                // The title already has two spaces, and one more is prepended, giving three
                // spaces; with presale text two are prepended instead, giving four, so the badges
                // at indices 0 and 3 still land on spaces.
                String title = "  " + bean.getTitle();
                SpannableString spanString = new SpannableString(" " + title);
                Drawable drawable;
                if (bean.getUser_type().equals("1")) {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.tianmao);
                } else {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                com.norsalia.users.ui.CenterAlignImageSpan span = new com.norsalia.users.ui.CenterAlignImageSpan(drawable);
                if (!TextUtils.isEmpty(bean.getPresale_discount_fee_text())) {
                    spanString = new SpannableString("  " + title);
                    Drawable drawable2 = ContextCompat.getDrawable(mContext, R.drawable.shuangshiyi);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    com.norsalia.users.ui.CenterAlignImageSpan span2 = new com.norsalia.users.ui.CenterAlignImageSpan(drawable2);
                    spanString.setSpan(span2, 0, 1, 1);
                    spanString.setSpan(span, 3, 4, 1);
                } else {
                    spanString.setSpan(span, 0, 1, 1);
                }
                tv.setText(spanString);
                tv.setCompoundDrawablePadding(4);
                if (!TextUtils.isEmpty(bean.getPresale_discount_fee_text())) {
                    holder.setVisible(R.id.fee_tv, true);
                    holder.setText(R.id.fee_tv, bean.getPresale_discount_fee_text());
                } else {
                    holder.setVisible(R.id.fee_tv, false);
                }
                holder.setText(R.id.shop_name_tv, bean.getShop_title());
                holder.setText(R.id.youhui_tv, "预计收益" + bean.getReturnPrice() + "元");
                // Unlike the list row, the coupon icon here depends on coupon_info while the
                // coupon text depends on couponPrice.
                holder.setVisible(R.id.quan_iv, !TextUtils.isEmpty(bean.getCoupon_info()));
                holder.setText(R.id.quan_tv, bean.getCouponPrice());
                holder.setVisible(R.id.quan_tv, !TextUtils.isEmpty(bean.getCouponPrice()));
                holder.setText(R.id.new_price_tv, bean.getZk_final_price());
                TextView tvOld = holder.getView(R.id.old_price_tv);
                tvOld.setText("￥" + bean.getReserve_price());
                tvOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOld.getPaint().setAntiAlias(true);
                holder.setText(R.id.sale_num_tv, "月销" + (!TextUtils.isEmpty(bean.getVolume()) ? bean.getVolume() : "0") + "件");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        };
        // rv starts in list mode, matching the initial list_grid of 0.
        rv.setAdapter(commonAdapter);

        // Favorites rows show only the platform badge, always over index 0 of a title with three
        // leading spaces.
        wCommonAdapter = new CommonAdapter<TaoBaoBean>(mContext, R.layout.item_taobao_goods_list, recommendDatas) {
            @Override
            public void convert(ViewHolder holder, TaoBaoBean bean) {
                ImageView iv = holder.getView(R.id.goods_iv);
                Tools.loadImgWithRoundCorners(mContext, bean.getPict_url(), iv, 6);
                TextView tv = holder.getView(R.id.goodsname_tv);
                String title = "  " + bean.getTitle();
                SpannableString spanString = new SpannableString(" " + title);
                Drawable drawable;
                if (bean.getUser_type().equals("1")) {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.tianmao);
                } else {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                com.norsalia.users.ui.CenterAlignImageSpan span = new com.norsalia.users.ui.CenterAlignImageSpan(drawable);
                spanString.setSpan(span, 0, 1, 1);
                tv.setText(spanString);
                tv.setCompoundDrawablePadding(4);
                holder.setText(R.id.youhui_tv, "预计收益" + bean.getReturnPrice() + "元");
                // The earnings line is hidden when the bean has no return price.
                holder.setVisible(R.id.youhui_tv, !TextUtils.isEmpty(bean.getReturnPrice()));
                holder.setVisible(R.id.quan_iv, !TextUtils.isEmpty(bean.getCoupon_info()));
                holder.setText(R.id.quan_tv, bean.getCouponPrice());
                holder.setVisible(R.id.quan_tv, !TextUtils.isEmpty(bean.getCouponPrice()));
                holder.setText(R.id.new_price_tv, bean.getZk_final_price());
                TextView tvOld = holder.getView(R.id.old_price_tv);
                tvOld.setText("￥" + bean.getReserve_price());
                tvOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOld.getPaint().setAntiAlias(true);
                holder.setText(R.id.sale_num_tv, "月销" + (!TextUtils.isEmpty(bean.getVolume()) ? bean.getVolume() : "0") + "件");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        };
        rvShop.setAdapter(wCommonAdapter);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more and refresh follow the same flag split as the first load in initView.
                if (flag == 0 || flag == 2) {
                    getList(false, true);
                } else {
                    // Favorites loading keeps no separate refresh path; both gestures fetch with
                    // the current page and cursor values.
                    getRecommendShop();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (flag == 0 || flag == 2) {
                    // A refresh resets pageIndex to 1 inside getList; success then clears datas
                    // before appending.
                    getList(true, true);
                } else {
                    getRecommendShop();
                }
            }
        });
        rgPx.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than default or sale is treated as the price sort, 2.
                if (i == R.id.radio_default) {
                    sort = 0;
                } else if (i == R.id.radio_sale) {
                    sort = 1;
                } else {
                    sort = 2;
                }
                // A new sort starts over from page 1 and shows the loading indicator.
                getList(true, true);
            }
        });
        // The decorations and icons are created once and reused, so removeItemDecoration can find
        // the exact instance that was added.
        final ItemDecoration itemDecoration = new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), 1);
        // Two columns with 12dp spacing, matching the two-span GridLayoutManager used in grid
        // mode.
        final GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, Tools.dip2px(mContext, 12), true);
        final Drawable lie = getResources().getDrawable(R.drawable.grid_list);
        final Drawable hang = getResources().getDrawable(R.drawable.list_grid);

        // Toggles the goods list between list and grid layout
        radioYongjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current layout manager's type tells which mode is active, so each tap flips
                // it.
                if (rv.getLayoutManager() instanceof GridLayoutManager) {
                    list_grid = 0;
                    lie.setBounds(0, 0, lie.getMinimumWidth(), lie.getMinimumHeight());
                    radioYongjin.setCompoundDrawables(null, null, lie, null);
                    // Only one of the two decorations is attached at a time; removing the other
                    // first keeps them from stacking.
                    rv.removeItemDecoration(gridSpacingItemDecoration);
                    rv.addItemDecoration(itemDecoration);
                    rv.setLayoutManager(new LinearLayoutManager(mContext));
                    // The adapter is swapped along with the layout manager because list and grid
                    // use different item layouts over the same datas.
                    rv.setAdapter(commonAdapter);
                    lastPosition = ((LinearLayoutManager)rv.getLayoutManager()).findFirstVisibleItemPosition();

                } else {
                    list_grid = 1;
                    hang.setBounds(0, 0, hang.getMinimumWidth(), hang.getMinimumHeight());
                    radioYongjin.setCompoundDrawables(null, null, hang, null);
                    rv.removeItemDecoration(itemDecoration);
                    rv.addItemDecoration(gridSpacingItemDecoration);
                    rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                    rv.setAdapter(gridCommonAdapter);
                    lastPosition = ((GridLayoutManager)rv.getLayoutManager()).findFirstVisibleItemPosition();
                }
                // Scrolls the new layout to the position recorded in lastPosition during the
                // switch.
                rv.scrollToPosition(lastPosition);
            }
        });


        // Search mode shows the filter bar and rv and hides rvShop; favorites mode does the
        // opposite.
        if (flag == 0 || flag == 2) {
            getList(true, true);
            filterLl.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            rv.setVisibility(View.VISIBLE);
            rvShop.setVisibility(View.GONE);

            // The error layout is bound to the visible list so its empty and success states apply
            // to that list.
            errorLayout.bindView(rv);
        } else {
            getRecommendShop();
            filterLl.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            rvShop.setVisibility(View.VISIBLE);

            errorLayout.bindView(rvShop);
        }

        // With flag 0 only load-more stays enabled; flag 2 and favorites mode also allow
        // pull-to-refresh.
        if (flag == 0) {
            refreshView.setEnableRefresh(false);
        }

    }

    /**
     * Posts one page of the search query; isRefresh restarts from page 1 and isShowLoading
     * controls whether start() shows the loading indicator.
     */
    private void getList(boolean isRefresh, final boolean isShowLoading) {
        if (isRefresh) {
            // The no-more-data state is cleared so load-more works again after a list that had
            // reached its end.
            pageIndex = 1;
            refreshView.setLoadmoreFinished(false);
        }
        Map<String, String> map = new HashMap<>();
        map.put("sort", String.valueOf(sort));
        map.put("hasCoupon", "0");
        map.put("page", String.valueOf(pageIndex));
        // Flag 2 sends the id as "cat"; flag 0 sends it as "linkId".
        if (flag == 2) {
            map.put("cat", cat);
        } else {
            map.put("linkId", cat);
        }

        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readTbk", "querySearchTbkMaterial", map, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading) {
                    showLoading();
                }
            }


            @Override
            public void success(String entity) {
                // pageIndex is still 1 here only for the first page, so the old items are cleared
                // before the new ones are added.
                if (pageIndex == 1) {
                    datas.clear();
                }
                TaoBaoResultBean bean = JSON.parseObject(entity, TaoBaoResultBean.class);
                if (bean != null && bean.getResult() != null) {
                    if (bean.getResult().getList() != null) {
                        // The page only advances when a list arrives, so a response without one
                        // makes the next load-more ask for the same page again.
                        pageIndex++;
                        datas.addAll(bean.getResult().getList());
                    }
                    // When the item count reaches the server's total, load-more is marked finished
                    // with no more data; for example, a total of 45 in pages of 20 ends after the
                    // third page, at 45 items.
                    if (datas.size() == bean.getResult().getCount()) {
                        refreshView.finishLoadmore(0, true, true);
                    }
                }
                // list_grid decides which adapter is notified; both point at datas.
                if (list_grid == 0) {
                    commonAdapter.setDatas(datas);
                    commonAdapter.notifyDataSetChanged();
                } else {
                    gridCommonAdapter.setDatas(datas);
                    gridCommonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String code, String msg) {
                // Server and connection failures only show the message; datas and pageIndex are
                // left unchanged.
                toast(msg);
            }

            @Override
            public void connectFail(String message) {
                toast(message);
            }

            @Override
            public void end() {
                // end() stops the loading indicator and both refresh animations.
                hideLoading();
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }

            @Override
            public void logout() {

            }
        });

    }

    /**
     * Receives favorites results posted from the OkHttp callback thread; the Handler is created
     * with the activity on the main thread, so the view and list updates below run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The refresh animations are stopped first for every message, success or fail.
            if (refreshView != null) {
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
            switch (msg.what) {
                case GET_RECOMMEDN_SHOP_SUCCESS:
                    hideLoading();
                    TaoBaoResultBean list = (TaoBaoResultBean) msg.obj;
                    if (list != null) {
                        // Only a resultcode of "0" updates the cursor and list; other codes leave
                        // them unchanged.
                        if ("0".equals(list.getResultcode())) {
                            if (list.getResult() != null && list.getResult().getInfo() != null) {
                                // The cursor values fall back to "0" when the response leaves them
                                // empty.
                                lastCount = !TextUtils.isEmpty(list.getResult().getInfo().getLastCount()) ? list.getResult().getInfo().getLastCount() : "0";
                                nextIndex = !TextUtils.isEmpty(list.getResult().getInfo().getNextIndex()) ? list.getResult().getInfo().getNextIndex() : "0";
                            }
                            if (list.getResult() != null) {
                                // A positive count advances page and appends the list; the
                                // favorites list is never cleared here, so each response adds to
                                // what is shown.
                                if (list.getResult().getCount() > 0) {
                                    page += 1;
                                    recommendDatas.addAll(list.getResult().getList());
                                    wCommonAdapter.setDatas(recommendDatas);
                                    wCommonAdapter.notifyDataSetChanged();
                                }
                            }
                            if (recommendDatas.size() > 0) {
                                errorLayout.showSuccess();
                                // When the shown total equals the server's count, load-more is
                                // marked finished with no more data.
                                if (list.getResult() != null && recommendDatas.size() == list.getResult().getCount()) {
                                    refreshView.finishLoadmore(0, true, true);
                                }
                            } else {
                                // An empty list after a successful call switches the error layout
                                // to its empty state.
                                errorLayout.showEmpty();
                            }
                        }
                    }
                    break;
                case GET_RECOMMEDN_SHOP_FAIL:
                    hideLoading();

                    break;
            }
        }
    };

    /**
     * what codes for mHandler messages.
     */
    private static final int GET_RECOMMEDN_SHOP_SUCCESS = 2;
    private static final int GET_RECOMMEDN_SHOP_FAIL = 3;

    /**
     * Requests the next favorites page, sending the stored page, lastCount and nextIndex values.
     */
    private void getRecommendShop() {
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("favoritesIds", cat);
        parms.put("page", page);
        parms.put("lastCount", lastCount);
        parms.put("nextIndex", nextIndex);
        showLoading();

        OkHttpUtils.getInstance().doPostWithObject("https://read.example/read_interface/cmd/", "readTbk", "querySelectFavoritesGoods", parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors are turned into a fail message so the main thread can hide the
                // loading indicator.
                mHandler.sendEmptyMessage(GET_RECOMMEDN_SHOP_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // The body is read and parsed on the OkHttp thread; only the parsed bean
                        // is passed to the Handler.
                        TaoBaoResultBean bean = JSON.parseObject(response.body().string(), TaoBaoResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.obj = bean;
                        msg.what = GET_RECOMMEDN_SHOP_SUCCESS;
                        msg.sendToTarget();
                    } else {
                        // A non-success HTTP status is treated the same as a network failure.
                        mHandler.sendEmptyMessage(GET_RECOMMEDN_SHOP_FAIL);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(GET_RECOMMEDN_SHOP_FAIL);
                }
            }
        });
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // The back icon is the only view wired to widgetClick, and it closes the screen.
                finish();
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_taobao_second_type_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's view hierarchy; those fields stay null
        // until it runs.
        ButterKnife.bind(this);
    }
}

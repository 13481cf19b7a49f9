/*
 * Shows a paged product search. The keyword, sort order, coupon-only switch and page number are
 * posted through OkHttpUtils, and the fastjson-parsed reply is appended to one shared list. That
 * list backs both a list adapter and a two-column grid adapter. initParms must supply the keyword
 * before initData wires the listeners, builds both adapters, installs the list layout and fetches
 * page 1. A sort, coupon or keyword change restarts from page 1 with a loading view, load-more
 * asks for the next page without one, and the toggle view swaps layouts without refetching.
 */
package com.norsalia.users.fragments;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.HomeSearchType;
import com.norsalia.users.beans.TaoBaoBean;
import com.norsalia.users.beans.TaoBaoResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CenterAlignImageSpan;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.SwitchButton;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoSearchResultFragment extends BaseFragment {

    /**
     * These views are assigned by TaobaoSearchResultFragment_ViewBinding, so they stay
     * package-private and are null before binding and after unbind.
     */
    RadioButton radioDefault;
    RadioButton radioSale;
    RadioButton radioPrice;
    RadioGroup rgPx;
    TextView radioYongjin;
    LinearLayout filterLl;
    SwitchButton filterCouponSb;
    RecyclerView rv;
    private HomeSearchType searchType;

    private CommonAdapter<TaoBaoBean> commonAdapter;
    private CommonAdapter<TaoBaoBean> gridCommonAdapter;
    private ItemDecoration itemDecoration;
    private GridSpacingItemDecoration gridSpacingItemDecoration;


    /**
     * Next page to request. It is reset to 1 on refresh and advanced only when a reply carries a
     * non-null list, so a failed or list-less reply makes the next load-more ask for the same page
     * again.
     */
    private int pageIndex = 1;
    /**
     * Read by getList on each request, so changing it has no effect until the next reload.
     */
    private int sort = 0;//排序
    private String keyWords;
    /**
     * A single list instance shared by both adapters, so switching layouts shows the same items;
     * it is cleared in place rather than replaced.
     */
    private List<TaoBaoBean> datas = new ArrayList<>();

    /**
     * Replaces the keyword and reloads from page 1 with the loading view; the views must already
     * be bound, because getList reads the coupon switch and refreshView.
     */
    public void refresh(String keyWords) {
        this.keyWords = keyWords;
        this.searchType = searchType;
        getList(true, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taobao_search_result;
    }

    @Override
    public void initParms(Bundle parms) {

        // parms must be non-null; a missing or empty keyword becomes an empty string, so the
        // request map never holds null for keyWord.
        searchType = (HomeSearchType) parms.getSerializable("searchType");
        keyWords = parms.getString("keyWords");
        if (TextUtils.isEmpty(keyWords)) {
            keyWords = "";
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.radio_yongjin:
                // The adapter currently set decides the direction: the list adapter switches to
                // the grid, anything else switches back to the list, and the trailing icon changes
                // to match.
                if (rv.getAdapter() == commonAdapter) {
                    setGridAdapter();
                    radioYongjin.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(_mActivity, R.drawable.list_grid), null);
                } else {
                    setListAdapter();
                    radioYongjin.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(_mActivity, R.drawable.grid_list), null);
                }
                break;
        }
    }

    private void setListAdapter() {
        // Removing the other layout's decoration first keeps decorations from stacking on repeated
        // toggles; on the first call the grid spacing is not attached yet and the removal has no
        // effect.
        rv.removeItemDecoration(gridSpacingItemDecoration);
        rv.addItemDecoration(itemDecoration);
        // Each switch installs a new layout manager, because the list and the grid need different
        // manager types.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(commonAdapter);
    }

    private void setGridAdapter() {
        rv.removeItemDecoration(itemDecoration);
        rv.addItemDecoration(gridSpacingItemDecoration);
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.setAdapter(gridCommonAdapter);
    }

    Unbinder unbinder;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshView;
    LinearLayout contentLl;

    @Override
    protected void initData() {
        radioYongjin.setOnClickListener(this);
        errorLayout.bindView(contentLl);
        errorLayout.setEmptyTextView("没有搜到您想要的宝贝！");
        // Pull-to-refresh is disabled, so the gesture never reaches onRefresh; reloads come from
        // the filters, refresh() and the first load, and paging comes from load-more.
        refreshView.setEnableRefresh(false);
        rv.setNestedScrollingEnabled(false);
        //item 分割线
        itemDecoration = new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), 1);
        // Two columns with 12dp spacing, matching the span count of 2 given to the
        // GridLayoutManager in setGridAdapter.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(2, Tools.dip2px(mContext, 12.0F), true);


        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps pageIndex as is and shows no loading view.
                getList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList(true, false);
            }

        });


        filterCouponSb.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                // getList reads the switch state itself, so a full reload from page 1 is enough to
                // apply the filter.
                getList(true, true);
            }
        });
        rgPx.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the sort parameter: default is 0, sales is 1, and any
                // other id, in practice the price button, is 2.
                if (checkedId == R.id.radio_default) {
                    sort = 0;
                } else if (checkedId == R.id.radio_sale) {
                    sort = 1;
                } else {
                    sort = 2;
                }
                getList(true, true);
            }
        });


        // Both adapters must exist before the first request, because success() updates both and
        // widgetClick compares against commonAdapter; the two decoration fields above must also be
        // built before setListAdapter uses them.
        initListAdapter();
        initGridAdapter();
        setListAdapter();
        getList(true, true);

    }


    private void initListAdapter() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // This divider is a separate instance from the itemDecoration field, so the layout
        // switches never remove it and it stays attached in both list and grid mode.
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        commonAdapter = new CommonAdapter<TaoBaoBean>(mContext, R.layout.item_taobao_search_good_list, datas) {
            @Override
            public void convert(ViewHolder holder, TaoBaoBean item) {

                ImageView iv = (ImageView) holder.getView(R.id.goods_iv);
                Tools.loadImgWithRoundCorners(mContext, item.getPict_url(), iv, 6);
                TextView goodsNameTv = (TextView) holder.getView(R.id.goodsname_tv);

                String name = item.getTitle();
                // Leading spaces are placeholders for image spans. With no presale text the title
                // gets two spaces and the badge covers index 0. With presale text it gets four:
                // the extra badge covers index 0, the shop badge covers index 3, and spaces 1–2
                // remain as a gap.
                SpannableString sb = new SpannableString("  " + name);
                Drawable drawable;
                // A user_type of "1" selects the tianmao drawable and any other value selects
                // taobao; a null user_type throws here.
                if (item.getUser_type().equals("1")) {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.tianmao);
                } else {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
                }
                // An ImageSpan needs explicit bounds, because a drawable's default bounds are
                // zero-sized and nothing would be drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //创建一个 ImageSpan 对象，并显示图片
                CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                if (!TextUtils.isEmpty(item.getPresale_discount_fee_text())) {
                    sb = new SpannableString("    " + name);
                    Drawable drawablesy = ContextCompat.getDrawable(mContext, R.drawable.shuangshiyi);
                    drawablesy.setBounds(0, 0, drawablesy.getMinimumWidth(), drawablesy.getMinimumHeight());
                    CenterAlignImageSpan spansy = new CenterAlignImageSpan(drawablesy);
                    sb.setSpan(spansy, 0, 1, 1);
                    sb.setSpan(span, 3, 4, 1);
                } else {
                    sb.setSpan(span, 0, 1, 1);
                }
                goodsNameTv.setText(sb);
                if (!TextUtils.isEmpty(item.getPresale_discount_fee_text())) {
                    holder.setVisible(R.id.discount_fee_tv, true);
                    holder.setText(R.id.discount_fee_tv, item.getPresale_discount_fee_text());
                } else {
                    holder.setVisible(R.id.discount_fee_tv, false);
                }

                holder.setText(R.id.shop_name_tv, item.getShop_title());
                holder.setText(R.id.youhui_tv, "预计收益" + item.getReturnPrice() + "元");
                holder.setText(R.id.coupon_tv, String.valueOf(item.getCouponPrice()));
                holder.setText(R.id.coupon_tv, item.getCouponPrice());
                // The coupon text and its icon are shown only when getCouponPrice is non-empty.
                holder.setVisible(R.id.coupon_tv, !TextUtils.isEmpty(item.getCouponPrice()));
                holder.setVisible(R.id.quan_iv, !TextUtils.isEmpty(item.getCouponPrice()));
                holder.setText(R.id.new_price_tv, item.getZk_final_price());
                TextView oldPriceTv = (TextView) holder.getView(R.id.old_price_tv);
                oldPriceTv.setText("￥" + item.getReserve_price());
                // setFlags replaces every paint flag with strike-through alone, which is why
                // anti-aliasing is switched back on next.
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                oldPriceTv.getPaint().setAntiAlias(true);
                // An empty volume is shown as a sales count of 0.
                holder.setText(R.id.sale_num_tv, "月销" + (TextUtils.isEmpty(item.getVolume()) ? "0" : item.getVolume()) + "件");

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
    }

    private void initGridAdapter() {
        gridCommonAdapter = new CommonAdapter<TaoBaoBean>(mContext, R.layout.grid_item_taobao_goods_list, datas) {
            @Override
            public void convert(ViewHolder holder, TaoBaoBean item) {

                ImageView iv = (ImageView) holder.getView(R.id.goods_iv);
                Tools.loadImgWithRoundCorners(mContext, item.getPict_url(), iv, 6);
                TextView goodsNameTv = (TextView) holder.getView(R.id.goodsname_tv);

                // The grid title has three leading spaces in total (two in name plus one), or five
                // with presale text. The badge covers index 0, and with presale text the shop
                // badge covers index 3, so spaces 1, 2 and 4 stay visible.
                String name = "  " + item.getTitle();
                SpannableString sb = new SpannableString(" " + name);
                Drawable drawable;
                if (item.getUser_type().equals("1")) {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.tianmao);
                } else {
                    drawable = ContextCompat.getDrawable(mContext, R.drawable.taobao);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //创建一个 ImageSpan 对象，并显示图片
                CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                if (!TextUtils.isEmpty(item.getPresale_discount_fee_text())) {
                    sb = new SpannableString("   " + name);
                    Drawable drawablesy = ContextCompat.getDrawable(mContext, R.drawable.shuangshiyi);
                    drawablesy.setBounds(0, 0, drawablesy.getMinimumWidth(), drawablesy.getMinimumHeight());
                    CenterAlignImageSpan spansy = new CenterAlignImageSpan(drawablesy);
                    sb.setSpan(spansy, 0, 1, 1);
                    sb.setSpan(span, 3, 4, 1);
                } else {
                    sb.setSpan(span, 0, 1, 1);
                }
                goodsNameTv.setText(sb);
                goodsNameTv.setCompoundDrawablePadding(4);
                if (!TextUtils.isEmpty(item.getPresale_discount_fee_text())) {
                    holder.setVisible(R.id.fee_tv, true);
                    holder.setText(R.id.fee_tv, item.getPresale_discount_fee_text());
                } else {
                    holder.setVisible(R.id.fee_tv, false);
                }
                holder.setText(R.id.shop_name_tv, item.getShop_title());
                holder.setText(R.id.youhui_tv, "预计收益" + item.getReturnPrice() + "元");
                // Here the coupon icon follows getCoupon_info while the coupon text follows
                // getCouponPrice, so the two can show independently.
                holder.setVisible(R.id.quan_iv, !TextUtils.isEmpty(item.getCoupon_info()));
                holder.setVisible(R.id.quan_tv, !TextUtils.isEmpty(item.getCouponPrice()));
                holder.setText(R.id.quan_tv, item.getCouponPrice());
                holder.setText(R.id.new_price_tv, item.getZk_final_price());
                TextView oldPriceTv = (TextView) holder.getView(R.id.old_price_tv);
                oldPriceTv.setText("￥" + item.getReserve_price());
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                oldPriceTv.getPaint().setAntiAlias(true);
                holder.setText(R.id.sale_num_tv, "月销" + (TextUtils.isEmpty(item.getVolume()) ? "0" : item.getVolume()) + "件");

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }


        };
    }


    /**
     * isRefresh restarts at page 1 and re-enables load-more after an earlier no-more-data state;
     * isShowLoading only decides whether start() shows the loading view. Sort, coupon and keyword
     * values are read from fields when the request is built.
     */
    private void getList(final boolean isRefresh, final boolean isShowLoading) {
        if (isRefresh) {
            pageIndex = 1;
            refreshView.setLoadmoreFinished(false);
        }
        Map<String, String> map = new HashMap<>();
        map.put("sort", String.valueOf(sort));
        map.put("hasCoupon", filterCouponSb.isChecked() ? "1" : "0");
        map.put("cat", "");
        map.put("page", String.valueOf(pageIndex));
        map.put("keyWord", keyWords);
        // The listener gets start, then success, fail, connectFail or logout, and end clears the
        // loading view and both refresh indicators.
        OkHttpUtils.getInstance().doPost("https://api.example/xtwl_read_interface/cmd/", "readTbk", "querySearchTbkMaterial", map, new OkHttpListener() {

            @Override
            public void start() {
                if (isShowLoading) {
                    showLoading();
                }
            }


            @Override
            public void success(String data) {
                // pageIndex still holds the page just requested, so a value of 1 means the reply
                // starts a new result set and replaces the old items. For example, after two loads
                // pageIndex is 3; a filter change resets it to 1, and the next reply clears datas.
                if (pageIndex == 1) {
                    datas.clear();
                }
                TaoBaoResultBean bean = JSON.parseObject(data, TaoBaoResultBean.class);


                if (bean != null && bean.getResult() != null) {
                    if (bean.getResult().getList() != null) {
                        pageIndex++;
                        datas.addAll(bean.getResult().getList());
                    }

                    // When the accumulated size equals the server's total, load-more is marked
                    // finished. For example, with a total of 45 and 20 items per page, sizes go
                    // 20, 40, 45, and the third reply stops further paging.
                    if (datas.size() == bean.getResult().getCount()) {
                        refreshView.finishLoadmore(0, true, true);
                    }
                }

                // Both adapters get the same list, so the hidden layout is already current when
                // the user toggles.
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                gridCommonAdapter.setDatas(datas);
                gridCommonAdapter.notifyDataSetChanged();
                // The empty state is judged from the list adapter's data, which is the shared
                // list, so it holds in grid mode too.
                if (commonAdapter.getDatas().size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String flag, String msg) {
                // Failures only show the message; the list and pageIndex stay as they were.
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                hideLoading();
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
            }
        });
    }


}

/*
 * Shows a paged list of special-price goods that match the keyword given in the arguments, and
 * hands the request and paging to PinHaoFanGoodsPages. initView finds the list, refresh and error
 * views, and initParms reads the keyword. initData then builds the pager, routes pull-to-refresh
 * and load-more into search, and starts the first refresh behind a loading state. An empty keyword
 * never reaches the pager; the empty message is shown instead.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.pinhaofan.PinHaoFanGoodsPages;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CommonItemDecoration;
import com.norsalia.users.ui.DefineErrorLayout;

/**
 * 首页搜索结果里的“特价外卖”页：按关键字（参数 "keyWords"）分页搜索附近的特价商品。
 */
public class PinHaoFanSearchResultFragment extends BaseFragment {
    SmartRefreshLayout refreshLayout;
    RecyclerView goodsRv;
    DefineErrorLayout errorLayout;

    private String keyWords = "";
    private PinHaoFanGoodsPages goodsPages;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pinhaofan_search_result;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        goodsRv = (RecyclerView) view.findViewById(R.id.goods_rv);
        errorLayout = (DefineErrorLayout) view.findViewById(R.id.error_layout);
        goodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The spacing is converted from dp, so the gap between goods cards scales with screen
        // density.
        goodsRv.addItemDecoration(new CommonItemDecoration(0, 0, 0, Tools.dip2px(mContext, 8), 0, Tools.dip2px(mContext, 8)));
        errorLayout.bindView(refreshLayout);
        errorLayout.setEmptyTextView("没有找到相关商品");
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing "keyWords" argument becomes an empty string, which search treats as nothing to
        // look for.
        keyWords = parms.getString("keyWords", "");
    }

    @Override
    protected void initData() {
        // Built here before any search call, because search uses it; the pager gets the list,
        // refresh and error views so it can show the results itself.
        goodsPages = new PinHaoFanGoodsPages(this, goodsRv, refreshLayout, errorLayout);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                search(false);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                search(true);
            }
        });
        errorLayout.showLoading();
        // true asks for a fresh first load, the same path a pull-to-refresh takes.
        search(true);
    }

    private void search(boolean refresh) {
        // With no keyword there is nothing to query, so the empty message is shown and the refresh
        // spinner stops instead of hanging.
        if (TextUtils.isEmpty(keyWords)) {
            errorLayout.showEmpty();
            refreshLayout.finishRefresh();
            return;
        }
        // true restarts the list and false asks for more; this fragment keeps no page position of
        // its own, so that lives in goodsPages.
        goodsPages.query(refresh, keyWords);
    }

    @Override
    public void widgetClick(View view) {

    }
}

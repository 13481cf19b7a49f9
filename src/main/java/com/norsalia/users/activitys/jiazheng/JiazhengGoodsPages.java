/*
 * Wires a refresh layout, an error layout and a RecyclerView into one paged service list that
 * subclasses drive. The constructor binds the adapter to goodsList and hands the list, the adapter
 * and both layouts to a PageBeanPager. Each reload path, whether pull down, pull up or the error
 * layout's button, ends in getGoodsList. Subclasses supply the query through putParams and the
 * toast, and may hook onStart and onEnd around each request.
 */
package com.norsalia.users.activitys.jiazheng;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.beans.YxGoodsListBean;
import com.norsalia.users.fragments.PageBeanPager;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.ui.DefineErrorLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The paged list of housekeeping services read from make/queryUserHmGoodsList
 * (JiazhengGoodsListAct by type, JiazhengSearchResultFragment by keywords): pulling down reads
 * page 1 again, pulling up the next page, until the list holds the reply's count.
 */
public abstract class JiazhengGoodsPages {
    /**
     * Fixed page size sent with every request.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Shared by the adapter and the pager; this class itself never changes it after construction.
     */
    private final List<YxGoodsListBean> goodsList = new ArrayList<>();
    private final PageBeanPager<YxGoodsListBean> goodsPager;

    public JiazhengGoodsPages(Context context, SmartRefreshLayout refreshLayout, DefineErrorLayout errorLayout,
                              RecyclerView rvGoods, String emptyText) {
        errorLayout.bindView(refreshLayout);
        errorLayout.setEmptyTextView(emptyText);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view's button reloads from the first page.
                getGoodsList(true);
            }
        });
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        JiazhengGoodsAdapter goodsAdapter = new JiazhengGoodsAdapter(context, goodsList);
        rvGoods.setAdapter(goodsAdapter);
        goodsPager = new PageBeanPager<>(goodsList, goodsAdapter, refreshLayout, errorLayout);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getGoodsList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getGoodsList(true);
            }
        });
    }

    /**
     * What the services are looked up by (type or keywords, and place); page and size are added.
     */
    public abstract void putParams(Map<String, String> params);

    public abstract void toast(String msg);

    /**
     * Before a page is read; the host may show its loading.
     */
    public void onStart(int page) {
    }

    /**
     * After a page is read, whatever the answer.
     */
    public void onEnd() {
    }

    public void getGoodsList(boolean isRefresh) {
        // The pager turns the refresh-or-load-more choice into the page number to request. The
        // same number is later passed back to showPage or showFail so the pager can match the
        // answer to its request.
        final int requestPage = goodsPager.startPage(isRefresh);
        Map<String, String> params = new HashMap<>();
        // Subclass parameters go in first, so the page and size written after them replace any
        // keys of the same name.
        putParams(params);
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        HttpRequestUtils.getInstance().post("https://api.example/reader/cmd/", "make", "queryUserHmGoodsList", params,
                new HttpRequestUtils.HttpCallback<PageBean<YxGoodsListBean>>() {
                    @Override
                    public void onStart() {
                        JiazhengGoodsPages.this.onStart(requestPage);
                    }

                    @Override
                    public void onEnd() {
                        // The subclass hook runs before the pager closes its loading state.
                        JiazhengGoodsPages.this.onEnd();
                        goodsPager.finishLoading();
                    }

                    @Override
                    public void onSuccess(PageBean<YxGoodsListBean> pageBean) {
                        goodsPager.showPage(requestPage, pageBean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                        // Both failure paths toast the message and then let the pager handle the
                        // page that failed.
                        goodsPager.showFail(requestPage);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                        goodsPager.showFail(requestPage);
                    }
                });
    }
}

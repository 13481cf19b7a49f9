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
    private static final int PAGE_SIZE = 20;

    private final SmartRefreshLayout refreshLayout;
    private final DefineErrorLayout errorLayout;
    private final List<YxGoodsListBean> goodsList = new ArrayList<>();
    private final JiazhengGoodsAdapter goodsAdapter;
    private int pageIndex = 1;

    public JiazhengGoodsPages(Context context, SmartRefreshLayout refreshLayout, DefineErrorLayout errorLayout,
                              RecyclerView rvGoods, String emptyText) {
        this.refreshLayout = refreshLayout;
        this.errorLayout = errorLayout;
        errorLayout.bindView(refreshLayout);
        errorLayout.setEmptyTextView(emptyText);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoodsList(true);
            }
        });
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        goodsAdapter = new JiazhengGoodsAdapter(context, goodsList);
        rvGoods.setAdapter(goodsAdapter);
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
        if (isRefresh) {
            pageIndex = 1;
            refreshLayout.resetNoMoreData();
        }
        final int requestPage = pageIndex;
        Map<String, String> params = new HashMap<>();
        putParams(params);
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        HttpRequestUtils.getInstance().post("http://api.example/reader/cmd/", "make", "queryUserHmGoodsList", params,
                new HttpRequestUtils.HttpCallback<PageBean<YxGoodsListBean>>() {
                    @Override
                    public void onStart() {
                        JiazhengGoodsPages.this.onStart(requestPage);
                    }

                    @Override
                    public void onEnd() {
                        JiazhengGoodsPages.this.onEnd();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onSuccess(PageBean<YxGoodsListBean> pageBean) {
                        if (requestPage == 1) {
                            goodsList.clear();
                        }
                        if (pageBean != null && pageBean.getList() != null) {
                            goodsList.addAll(pageBean.getList());
                        }
                        goodsAdapter.notifyDataSetChanged();
                        if (goodsList.isEmpty()) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }
                        if (pageBean == null || goodsList.size() >= pageBean.getCount()) {
                            refreshLayout.finishLoadmore(0, true, true);
                        } else {
                            pageIndex = requestPage + 1;
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                        if (requestPage == 1) {
                            errorLayout.showError();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                        if (requestPage == 1) {
                            errorLayout.showError();
                        }
                    }
                });
    }
}

package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;

import com.norsalia.users.beans.PageBean;
import com.norsalia.users.ui.DefineErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * The paging of a list whose reply is a PageBean (TalentListAct, GiveJobFragment, WaterMainFragment,
 * JiazhengGoodsPages, PinHaoFanGoodsPages): refreshing starts again at page 1, each page is added to the rows, and loading
 * more ends once the rows hold the reply's count. The host sends the request, with its own typed
 * callback, and shows its messages.
 */
public class PageBeanPager<T> {
    private final List<T> rows;
    private final RecyclerView.Adapter<?> adapter;
    private final SmartRefreshLayout refreshLayout;
    private final DefineErrorLayout errorLayout;
    /**
     * Next page to ask for. It starts at 1, goes back to 1 on refresh and only moves forward in
     * showPage.
     */
    private int pageIndex = 1;

    public PageBeanPager(List<T> rows, RecyclerView.Adapter<?> adapter, SmartRefreshLayout refreshLayout,
                         DefineErrorLayout errorLayout) {
        this.rows = rows;
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.errorLayout = errorLayout;
    }

    /**
     * The page to ask for; refreshing asks for page 1 again.
     */
    public int startPage(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            refreshLayout.resetNoMoreData();
        }
        return pageIndex;
    }

    /**
     * Page 1 replaces the rows and later pages add to them. A null reply, or rows reaching the
     * count, ends loading more. Otherwise the next page is requestPage + 1: a reply for page 2
     * that leaves 20 of 45 rows held sets page 3.
     */
    public void showPage(int requestPage, PageBean<T> pageBean) {
        if (requestPage == 1) {
            rows.clear();
        }
        if (pageBean != null && pageBean.getList() != null) {
            rows.addAll(pageBean.getList());
        }
        adapter.notifyDataSetChanged();
        showRows(rows.isEmpty());
        if (pageBean == null || rows.size() >= pageBean.getCount()) {
            refreshLayout.finishLoadmore(0, true, true);
        } else {
            pageIndex = requestPage + 1;
        }
    }

    /**
     * The empty page while no row is listed, else the list.
     */
    public void showRows(boolean empty) {
        if (empty) {
            errorLayout.showEmpty();
        } else {
            errorLayout.showSuccess();
        }
    }

    /**
     * A failed first page shows the error page.
     */
    public void showFail(int requestPage) {
        if (requestPage == 1) {
            errorLayout.showError();
        }
    }

    /**
     * Closes both the refresh and the load-more indicator, so whichever gesture started the
     * request stops spinning.
     */
    public void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}

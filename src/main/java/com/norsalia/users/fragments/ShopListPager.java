/*
 * The host calls putPage while building a request, then showPage with the reply body on success or
 * showConnectFail on a broken connection, and finishLoading once the request ends. The page
 * counter is the only state kept between these calls. The shop list, adapter, refresh layout and
 * error layout belong to the host and are changed in place.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.ui.DefineErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The paging of a shop list (AreaShopListFragment, WListByTypeFragment, PickYourselfAct): shops of
 * the given type come PAGE_SIZE at a time from the reply's result.list; refreshing starts again at
 * page 1 and a short page ends loading more. The host sends the request and shows its loading and
 * messages.
 */
public class ShopListPager<T> {
    /**
     * Sent as the page size, and used to tell a full page from the last one.
     */
    private static final int PAGE_SIZE = 10;

    private final Class<T> type;
    private final List<T> shops;
    private final RecyclerView.Adapter<?> adapter;
    private final SmartRefreshLayout refreshSrv;
    private final DefineErrorLayout errorLayout;
    private int page = 1;

    public ShopListPager(Class<T> type, List<T> shops, RecyclerView.Adapter<?> adapter, SmartRefreshLayout refreshSrv,
                         DefineErrorLayout errorLayout) {
        this.type = type;
        this.shops = shops;
        this.adapter = adapter;
        this.refreshSrv = refreshSrv;
        this.errorLayout = errorLayout;
    }

    /**
     * The page to ask for and its size; refreshing asks for page 1 again.
     */
    public void putPage(Map<String, String> params, boolean refresh) {
        // page itself is reset only in showPage, after a reply arrives, so a failed refresh keeps
        // the old paging.
        int requestPage = page;
        if (refresh) {
            requestPage = 1;
            refreshSrv.setLoadmoreFinished(false);
        }
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
    }

    public void showPage(String result, boolean refresh) {
        JSONObject data = JSON.parseObject(result).getJSONObject("result");
        JSONArray list = data == null ? null : data.getJSONArray("list");
        // A reply without a result or list counts as an empty page, which closes load-more.
        List<T> pageShops = list == null ? new ArrayList<T>() : JSON.parseArray(list.toJSONString(), type);
        if (refresh) {
            shops.clear();
            page = 1;
        }
        shops.addAll(pageShops);
        adapter.notifyDataSetChanged();
        // Example: a first page of 10 moves page to 2; if page 2 then brings 7, load-more is
        // finished and page stays 2.
        if (pageShops.size() < PAGE_SIZE) {
            refreshSrv.setLoadmoreFinished(true);
        } else {
            page++;
        }
        if (shops.isEmpty()) {
            errorLayout.showEmpty();
        } else {
            errorLayout.showSuccess();
        }
    }

    /**
     * A broken connection shows the error page while nothing is listed.
     */
    public void showConnectFail() {
        if (shops.isEmpty()) {
            errorLayout.showError();
        }
    }

    public void finishLoading() {
        refreshSrv.finishRefresh();
        refreshSrv.finishLoadmore();
    }
}

/*
 * Loads one category's goods page by page from the searchPddGoods command and shows them in a
 * pull-to-refresh list. The first load and pull-down call queryGoods(true), and reaching the end
 * calls queryGoods(false). Every network reply, good or bad, goes through postResult, which hops
 * to the main thread and is the only place that changes the shared goods list, the page counter
 * and the refresh state. optId, read back from the arguments set by newInstance, is the only
 * filter sent; the other search parameters are fixed.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.PddGoodsListBean;
import com.norsalia.users.beans.PddGoodsListResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 拼多多二级分类下一个子类的商品列表，分页加载；点商品看详情（须登录），“分享赚”去分享。
 */
public class PddSecondShopListFragment extends BaseFragment {

    SmartRefreshLayout refreshView;
    RecyclerView goodsRv;
    DefineErrorLayout errorLayout;

    /** Network callbacks hand their results to the main thread through this handler. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String optId;
    /**
     * Next page to request on load more; starts at 1, and only postResult changes it, resetting it
     * to 1 on a refresh reply and adding one when more goods remain.
     */
    private int currentPage = 1;
    /**
     * Shared with the adapter and changed only on the main thread inside postResult.
     */
    private final List<PddGoodsListBean> goods = new ArrayList<>();
    private PddGoodsListAdapter adapter;

    /**
     * Stores optId under "opt_id", the key initParms reads back.
     */
    public static PddSecondShopListFragment newInstance(String optId) {
        PddSecondShopListFragment fragment = new PddSecondShopListFragment();
        Bundle args = new Bundle();
        args.putString("opt_id", optId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdd_second_shop_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshView = (SmartRefreshLayout) view.findViewById(R.id.refresh_view);
        goodsRv = (RecyclerView) view.findViewById(R.id.goods_rv);
        errorLayout = (DefineErrorLayout) view.findViewById(R.id.error_layout);
        // Lets the error layout swap the list for its empty or error state.
        errorLayout.bindView(goodsRv);
        goodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        adapter = new PddGoodsListAdapter(this, goods);
        goodsRv.setAdapter(adapter);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                queryGoods(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryGoods(true);
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {
        optId = parms.getString("opt_id");
    }

    @Override
    protected void initData() {
        // The first load is a refresh, so page 1 is requested.
        queryGoods(true);
    }

    @Override
    public void widgetClick(View view) {
    }

    private void queryGoods(final boolean refresh) {
        // A refresh asks for page 1 but does not clear the list here; old items stay until a good
        // reply arrives, so a failed refresh leaves them on screen.
        int requestPage = currentPage;
        if (refresh) {
            requestPage = 1;
            // Re-enables load more after an earlier reply marked the list complete.
            refreshView.setLoadmoreFinished(false);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", "");
        params.put("opt_id", optId == null ? "" : optId);
        params.put("page", requestPage);
        params.put("sort_type", 0);
        params.put("with_coupon", false);
        params.put("range_list", "");
        OkHttpUtils.getInstance().doPostWithObject("https://read.example/read_interface/cmd/", "pdd", "searchPddGoods", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A null bean stands for every failure, so postResult reports a bad network.
                postResult(refresh, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                PddGoodsListResultBean bean = null;
                // A non-success status, a missing body or unparseable JSON all end as a null bean.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        bean = JSON.parseObject(response.body().string(), PddGoodsListResultBean.class);
                    } catch (Exception ignored) {
                        bean = null;
                    }
                }
                postResult(refresh, bean);
            }
        });
    }

    private void postResult(final boolean refresh, final PddGoodsListResultBean bean) {
        // Once the view is gone nothing is posted, so late callbacks touch no views.
        if (rootView == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshView == null) {
                    return;
                }
                // Both spinners are stopped whatever the outcome, since the reply may answer
                // either a refresh or a load more.
                refreshView.finishRefresh();
                refreshView.finishLoadmore();
                if (bean == null) {
                    toast(R.string.bad_network);
                    // The error page only replaces an empty list; while goods are held, the toast
                    // alone reports the failure.
                    if (goods.isEmpty()) {
                        errorLayout.showError();
                    }
                    return;
                }
                // Any result code other than "0" is a refusal: its description is shown, and the
                // list and page stay as they were.
                if (!"0".equals(bean.getResultcode())) {
                    toast(bean.getResultdesc());
                    return;
                }
                // Clearing only now keeps stale items visible until replacement data is in hand.
                if (refresh) {
                    goods.clear();
                    currentPage = 1;
                }
                if (bean.getResult() != null && bean.getResult().getGoodsList() != null) {
                    goods.addAll(bean.getResult().getGoodsList());
                }
                adapter.setDatas(goods);
                adapter.notifyDataSetChanged();
                if (goods.isEmpty()) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                // count is the server's total; the list is complete once all are held.
                if (bean.getResult() == null || goods.size() >= bean.getResult().getCount()) {
                    // Example, if each page brings 20 goods and count is 45: after page 1, 20 < 45
                    // so currentPage becomes 2; after page 3, 45 ≥ 45 and load more ends with no
                    // more data. A missing result also ends it.
                    refreshView.finishLoadmore(0, true, true);
                } else {
                    currentPage++;
                }
            }
        });
    }
}

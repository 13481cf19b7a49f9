/*
 * Lists bargain goods near the user, page by page, with pull-to-refresh and load-more, and opens
 * the bargain detail for a tapped item. initView binds the views and the back button. initData
 * builds the adapter, wires refresh, load-more and the retry button to queryGoodsList, and starts
 * the first load behind the error layout's loading view. Rows are kept through the adapter:
 * replies are appended with loadMore and cleared with clear on refresh. The adapter's getSize
 * decides the empty, error and end-of-list states.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.CitySameKInfoAct;
import com.norsalia.users.adapters.TCKJGoodListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.BargainGoodsListBean;
import com.norsalia.users.beans.ListInfoBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 同城砍价首页：分页列出附近的砍价商品，点一件打开同城砍价详情。返回键通过 sendClick(17) 让宿主关闭。
 */
public class TCKJMainFragment extends BaseFragment {

    ImageView backIv;
    TextView titleTv;
    SmartRefreshLayout refreshLayout;
    RecyclerView goodsRv;
    DefineErrorLayout errorLayout;

    /**
     * Only handed to the adapter at creation; afterwards rows change through adapter.loadMore and
     * adapter.clear, never through this field.
     */
    private List<ListInfoBean> goods = new ArrayList<>();
    private TCKJGoodListAdapter adapter;
    /**
     * Next page a load-more asks for; it is reset to 1 only when a refresh succeeds.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tckj_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        backIv = (ImageView) view.findViewById(R.id.back_iv);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        goodsRv = (RecyclerView) view.findViewById(R.id.goods_rv);
        errorLayout = (DefineErrorLayout) view.findViewById(R.id.error_layout);
        titleTv.setText("同城砍价");
        // The fragment itself is the click listener, so the back tap arrives in widgetClick.
        backIv.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initData() {
        goodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        adapter = new TCKJGoodListAdapter(mContext, goods);
        adapter.setOrderClick(new TCKJGoodListAdapter.OrderClick() {
            @Override
            public void click(ListInfoBean bean) {
                Bundle bundle = new Bundle();
                // The detail screen reads the goods id under "goodsId".
                bundle.putString("goodsId", bean.goodId);
                startActivity(CitySameKInfoAct.class, bundle);
            }
        });
        goodsRv.setAdapter(adapter);
        // The error layout is bound here, before the first request, so its loading view can be
        // shown straight away.
        errorLayout.bindView(refreshLayout);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryGoodsList(true);
            }
        });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                queryGoodsList(false);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                queryGoodsList(true);
            }
        });
        // The loading view covers the list until the first reply; success, fail and connectFail
        // each replace it.
        errorLayout.showLoading();
        queryGoodsList(true);
    }

    /**
     * A refresh starts again at page 1; a page is appended and the page number moves on only
     * after a good reply. Paging stops once every goods of the count is shown.
     */
    private void queryGoodsList(final boolean isRefresh) {
        // A local copy, so page changes only after a successful reply and a failed refresh leaves
        // the load-more position as it was.
        int requestPage = page;
        if (isRefresh) {
            requestPage = 1;
            // A refresh turns load-more back on before asking, so a list that reached its end can
            // page again after a pull.
            refreshLayout.setLoadmoreFinished(false);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        // Without a known location a fixed longitude and latitude are sent, so the query still
        // runs.
        if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        } else {
            params.put("userLongitude", "103.256559");
            params.put("userLatitude", "25.558163");
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "home", "queryTCKJGoodsList", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String body) {
                BargainGoodsListBean result = JSON.parseObject(body, BargainGoodsListBean.class);
                if (isRefresh) {
                    adapter.clear();
                    page = 1;
                }
                // page moves on whenever the reply carries a list, even one with no rows.
                if (result.result != null && result.result.list != null) {
                    adapter.loadMore(result.result.list);
                    page++;
                } else {
                    // With no list the adapter is still notified, so rows cleared by a refresh
                    // disappear from the screen.
                    adapter.notifyDataSetChanged();
                }
                if (adapter.getSize() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                // Example: with count 25 and pages of 10, 10 and 5, the size reaches 25 after the
                // third page and load-more ends with no more data; a reply without a result ends
                // it too.
                if (result.result == null || adapter.getSize() >= result.result.count) {
                    refreshLayout.finishLoadmore(0, true, true);
                }
            }

            @Override
            public void fail(String code, String msg) {
                // Existing rows stay on failure; the error view shows only when the list is empty.
                toast(msg);
                if (adapter.getSize() == 0) {
                    errorLayout.showError();
                }
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
                if (adapter.getSize() == 0) {
                    errorLayout.showError();
                }
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                // Both indicators are finished whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                sendClick(17, null);
                break;
        }
    }
}

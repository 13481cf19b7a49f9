/*
 * Shows a paged list of orders requested with type "2", using SpringView for pull-to-refresh and
 * load-more. getOrderList sends the request, and its OkHttp callback posts a success or failure
 * code to mHandler. mHandler, bound to the main looper, updates the list and the error layout.
 * pageIndex and mWOrderRecyclerListAdapter work as a pair: a refresh resets both, and a later
 * non-empty page appends to the adapter. The first page loads as soon as initData runs.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.WOrderRecyclerListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.WOrderListResult;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;

import butterknife.BindView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WRefundOrderListFragment extends BaseFragment {

    @BindView(R.id.orders_rv)
    RecyclerView ordersRv;
    @BindView(R.id.refresh_sv)
    SpringView refreshSv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;


    /**
     * Message codes posted from the network callback to mHandler.
     */
    private static final int GET_ALL_ORDERLIST_SUCCESS = 0;
    private static final int GET_ALL_ORDERLIST_FAIL = 1;

    /**
     * Next page to request; it starts at 1 after a refresh and grows by one for each non-empty
     * page received.
     */
    private int pageIndex = 1;
    private WOrderRecyclerListAdapter mWOrderRecyclerListAdapter;

    /**
     * Tied explicitly to the main looper, so messages posted from OkHttp callback threads touch
     * views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_ALL_ORDERLIST_SUCCESS:
                    // Ends whichever of refresh or load-more is running.
                    refreshSv.onFinishFreshAndLoad();
                    hideLoading();
                    final WOrderListResult result = (WOrderListResult) msg.obj;
                    if (result != null && "0".equals(result.getResultcode())) {
                        if (result.getResult() != null) {
                            final List<WOrderListResult.ResultBean.OrderListBean> list = result.getResult().getList();
                            if (list != null && list.size() > 0) {
                                errorLayout.showSuccess();
                                pageIndex++;
                                // A null adapter marks the first page after a refresh. This
                                // adapter gets no long-press or cancel listeners, so rows here
                                // offer no delete or refund actions.
                                if (mWOrderRecyclerListAdapter == null) {
                                    mWOrderRecyclerListAdapter = new WOrderRecyclerListAdapter(mContext, 1,
                                            list);
                                    ordersRv.setAdapter(mWOrderRecyclerListAdapter);
                                } else {
                                    mWOrderRecyclerListAdapter.loadMore(list);
                                }
                            } else {
                                // An empty page shows the empty state only when no rows exist;
                                // otherwise the current list stays and pageIndex does not move.
                                if (mWOrderRecyclerListAdapter == null) {
                                    errorLayout.showEmpty();
                                }
                            }
                        } else {
                            errorLayout.showEmpty();
                        }
                    } else {
                        errorLayout.showError();
                    }
                    break;
                case GET_ALL_ORDERLIST_FAIL:
                    refreshSv.onFinishFreshAndLoad();
                    hideLoading();
                    errorLayout.showError();
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        errorLayout.bindView(refreshSv);
        ordersRv.setLayoutManager(new LinearLayoutManager(mContext));
        ordersRv.setHasFixedSize(true);
        // Divider in color_ededed, with 1 passed straight through where the other order list
        // converts 10dp to pixels.
        ordersRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        refreshSv.setHeader(new DefaultHeader(mActivity));
        refreshSv.setFooter(new DefaultFooter(mActivity));
        refreshSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down reloads page 1 and shows the loading dialog; pulling up loads the
                // next page without it.
                getOrderList(true, true);
            }

            @Override
            public void onLoadmore() {
                getOrderList(false,false);
            }
        });
        // The initial load runs here, so the views must already be bound when initData is called.
        getOrderList(true, true);
    }

    /**
     * 获取订单信息列表
     */
    private void getOrderList(boolean isRefresh, boolean cancelAble) {
        // Resets paging and drops the adapter, so the next reply is shown as a fresh first page.
        if (isRefresh) {
            pageIndex = 1;
            mWOrderRecyclerListAdapter = null;
        }
        final Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("userId", ContactUtils.USERKEY);
        map.put("page", String.valueOf(pageIndex));
        map.put("businessType", "1");
        if (cancelAble) {
            showLoading();
        }
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "apporder", "appOrderList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_ALL_ORDERLIST_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String string = response.body().string();
                    if (!TextUtils.isEmpty(string)) {
                        final WOrderListResult wOrderListResult;
                        try {
                            wOrderListResult = JSON.parseObject(string, WOrderListResult.class);
                        } catch (RuntimeException e) {
                            mHandler.sendEmptyMessage(GET_ALL_ORDERLIST_FAIL);
                            return;
                        }
                        final Message message = mHandler.obtainMessage();
                        message.what = GET_ALL_ORDERLIST_SUCCESS;
                        message.obj = wOrderListResult;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_ALL_ORDERLIST_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_ALL_ORDERLIST_FAIL);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.all_waimai_order_list;
    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {

    }

}

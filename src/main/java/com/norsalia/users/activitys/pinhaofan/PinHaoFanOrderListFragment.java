/*
 * Loads a paged order list for the current user from a remote endpoint and shows it in a
 * pull-to-refresh RecyclerView. Every load goes through getOrderList, whose network callback only
 * posts messages to mHandler. That handler, bound to the main looper, then updates the refresh
 * view, the error layout and the adapter. pageIndex and mAdapter are shared between loads: a
 * refresh resets both, and each non-empty page advances pageIndex and either creates the adapter
 * or appends to it. onResume and pull-down both start a refresh, and pull-up loads the next page.
 */
package com.norsalia.users.activitys.pinhaofan;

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

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PinHaoFanOrderListFragment extends BaseFragment {
    RecyclerView ordersRv;
    SpringView refreshSv;
    DefineErrorLayout errorLayout;

    private WOrderRecyclerListAdapter mAdapter;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and raised only after a
     * page that returned at least one order, so an empty or failed page is asked for again on the
     * next load-more.
     */
    private int pageIndex = 1;

    /**
     * Order type read from the fragment arguments and sent with each request as the type
     * parameter.
     */
    private int type = 0;
    private static final int GET_ORDERLIST_SUCCESS = 0;
    private static final int GET_ORDERLIST_FAIL = 1;
    /**
     * Bound to the main looper so the view updates below run on the UI thread, whatever thread the
     * network callback uses.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_ORDERLIST_SUCCESS:
                    // Loading and the refresh or load-more indicators are stopped in both
                    // branches, whatever the outcome.
                    hideLoading();
                    refreshSv.onFinishFreshAndLoad();
                    WOrderListResult result = (WOrderListResult) msg.obj;
                    // Only result code "0" counts as success; a null result or any other code
                    // shows the error state.
                    if (result != null && "0".equals(result.getResultcode())) {
                        if (result.getResult() != null) {
                            List<WOrderListResult.ResultBean.OrderListBean> list = result.getResult().getList();
                            if (list != null && list.size() > 0) {
                                errorLayout.showSuccess();
                                pageIndex++;
                                // A null adapter means this is the first page after a refresh, so
                                // the list is replaced by a new adapter; otherwise the page is
                                // appended.
                                if (mAdapter == null) {
                                    mAdapter = new WOrderRecyclerListAdapter(mContext, 2, list);
                                    ordersRv.setAdapter(mAdapter);
                                } else {
                                    mAdapter.loadMore(list);
                                }
                            } else {
                                // An empty page with an adapter present ends a load-more and
                                // leaves the shown orders as they are; without an adapter it is an
                                // empty first page.
                                if (mAdapter == null) {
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
                case GET_ORDERLIST_FAIL:
                    hideLoading();
                    refreshSv.onFinishFreshAndLoad();
                    errorLayout.showError();
                    break;
            }
        }
    };

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Requires arguments to be set; a missing "type" key gives 0.
        type = getArguments().getInt("type");
    }



    @Override
    protected int getLayoutId() {
        return R.layout.all_waimai_order_list;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initData() {
        errorLayout.bindView(refreshSv);
        refreshSv.setHeader(new DefaultHeader(mActivity));
        refreshSv.setFooter(new DefaultFooter(mActivity));

        ordersRv.setLayoutManager(new LinearLayoutManager(mContext));
        ordersRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(mContext,R.color.color_ededed), 1));

        // Pull-down restarts from page 1 with the loading indicator, while pull-up requests the
        // page after the last non-empty one, without the indicator and keeping the current
        // adapter.
        refreshSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getOrderList(true, true);
            }

            @Override
            public void onLoadmore() {
                getOrderList(false, false);
            }
        });

    }

    /**
     * 获取订单列表
     * @param isRefresh
     * @param showProgress
     */
    private void getOrderList(boolean isRefresh, boolean showProgress) {
        // Clearing mAdapter makes the handler build a fresh adapter from the first page, while the
        // old one stays on screen until that page arrives.
        if (isRefresh) {
            pageIndex = 1;
            mAdapter = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("userId", ContactUtils.USERKEY);
        params.put("page", String.valueOf(pageIndex));
        params.put("businessType", "2");
        if (showProgress) {
            showLoading();
        }
        OkHttpUtils.getInstance().doPost("https://api.example/read_interface/cmd/", "apporder", "appOrderList",
                params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(GET_ORDERLIST_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // An HTTP error status, an empty body and a parse exception all send the
                        // same fail message.
                        if (response.isSuccessful()) {
                            String json = response.body().string();
                            if (!TextUtils.isEmpty(json)) {
                                WOrderListResult result;
                                try {
                                    result = JSON.parseObject(json, WOrderListResult.class);
                                } catch (RuntimeException e) {
                                    mHandler.sendEmptyMessage(GET_ORDERLIST_FAIL);
                                    return;
                                }
                                // The parsed result travels in msg.obj to the handler, which does
                                // the UI work on the main thread.
                                Message msg = mHandler.obtainMessage();
                                msg.what = GET_ORDERLIST_SUCCESS;
                                msg.obj = result;
                                msg.sendToTarget();
                            } else {
                                mHandler.sendEmptyMessage(GET_ORDERLIST_FAIL);
                            }
                        } else {
                            mHandler.sendEmptyMessage(GET_ORDERLIST_FAIL);
                        }
                    }
                });
    }

    @Override
    public void widgetClick(View v) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1 with the loading indicator, replacing
        // pages loaded before.
        getOrderList(true, true);
    }
}

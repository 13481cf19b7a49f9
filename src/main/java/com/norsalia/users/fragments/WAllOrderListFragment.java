/*
 * Shows a paged list of orders in a RecyclerView inside a pull-to-refresh SpringView. Every
 * onResume and every pull-down reload from page 1 and drop the adapter, while a pull-up fetches
 * the next page. Each appOrderList request runs through OkHttp, and its callback posts either the
 * parsed result or a failure to a main-looper Handler. That handler ends the refresh animation,
 * picks the success, empty or error state of errorLayout, and either creates the adapter or
 * appends to it. pageIndex and the adapter are the shared paging state.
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

import butterknife.BindView;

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

public class WAllOrderListFragment extends BaseFragment {

    /**
     * Next page to request; reset to 1 on refresh and incremented after each page that brings
     * orders.
     */
    private int pageIndex = 1;
    private static final int GET_ALL_ORDERLIST_SUCCESS = 0;
    private static final int GET_ALL_ORDERLIST_FAIL = 1;
    private WOrderRecyclerListAdapter mWOrderRecyclerListAdapter;

    /**
     * Bound to the main looper so the OkHttp callbacks can update views through it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_ALL_ORDERLIST_SUCCESS:
                    hideLoading();
                    // Ends the pull-down or pull-up animation whatever the result.
                    refreshSv.onFinishFreshAndLoad();
                    WOrderListResult resultBean = (WOrderListResult) msg.obj;
                    if (resultBean != null) {
                        if ("0".equals(resultBean.getResultcode())) {
                            if (resultBean.getResult() != null) {
                                List<WOrderListResult.ResultBean.OrderListBean> orderListBeen = resultBean.getResult().getList();
                                if (orderListBeen != null && orderListBeen.size() > 0) {
                                    errorLayout.showSuccess();
                                    // Advanced only for a non-empty page, so after an empty page
                                    // the next load-more asks for the same page again.
                                    pageIndex++;
                                    // A null adapter marks a first page, since refresh nulls it,
                                    // so the page replaces the old list with a new adapter instead
                                    // of being appended.
                                    if(mWOrderRecyclerListAdapter == null){
                                        mWOrderRecyclerListAdapter = new WOrderRecyclerListAdapter(mContext, 1, orderListBeen);
                                        ordersRv.setAdapter(mWOrderRecyclerListAdapter);
                                    }else{
                                        mWOrderRecyclerListAdapter.loadMore(orderListBeen);
                                    }
                                } else {
                                    // An empty page after earlier pages keeps the list on screen;
                                    // only an empty first page shows the empty state.
                                    if (mWOrderRecyclerListAdapter == null) {
                                        errorLayout.showEmpty();
                                    }
                                }
                            } else {
                                errorLayout.showEmpty();
                            }
                        } else {
                            // Any result code other than "0" shows the error state.
                            errorLayout.showError();
                        }
                    } else {
                        errorLayout.showError();
                    }
                    break;
                case GET_ALL_ORDERLIST_FAIL:
                    hideLoading();
                    refreshSv.onFinishFreshAndLoad();
                    errorLayout.showError();
                    break;
                default:
                    break;
            }
        }
    };
    @BindView(R.id.orders_rv)
    RecyclerView ordersRv;
    @BindView(R.id.refresh_sv)
    SpringView refreshSv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.all_waimai_order_list;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        errorLayout.bindView(refreshSv);
        refreshSv.setHeader(new DefaultHeader(mActivity));
        refreshSv.setFooter(new DefaultFooter(mActivity));
        ordersRv.setLayoutManager(new LinearLayoutManager(mContext));
        ordersRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed),1));
        refreshSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads page 1 with the loading indicator, while pull-up fetches
                // pageIndex without it.
                getOrderList(true, true);
            }

            @Override
            public void onLoadmore() {
                getOrderList(false, false);
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {
    }

    /**
     * isFlash resets paging before the params are built, so the request asks for page 1;
     * isProgressBar only decides whether showLoading runs.
     */
    private void getOrderList(boolean isFlash, boolean isProgressBar) {
        if (isFlash) {
            pageIndex = 1;
            mWOrderRecyclerListAdapter = null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        params.put("userId", ContactUtils.USERKEY);
        params.put("page", String.valueOf(pageIndex));
        params.put("businessType", "1");
        if (isProgressBar) {
            showLoading();
        }
        OkHttpUtils.getInstance().doPost("https://read.server.example/read_interface/cmd/", "apporder", "appOrderList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_ALL_ORDERLIST_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String resultStr = response.body().string();
                    if (!TextUtils.isEmpty(resultStr)) {
                        WOrderListResult resultBean;
                        // A body that fastjson cannot parse is reported as a failure, so the
                        // exception does not leave the callback.
                        try {
                            resultBean = JSON.parseObject(resultStr, WOrderListResult.class);
                        } catch (RuntimeException e) {
                            mHandler.sendEmptyMessage(GET_ALL_ORDERLIST_FAIL);
                            return;
                        }
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_ALL_ORDERLIST_SUCCESS;
                        msg.obj = resultBean;
                        // The message was obtained from mHandler, so sendToTarget delivers it
                        // there.
                        msg.sendToTarget();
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
    public void widgetClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1 and rebuilds the adapter.
        getOrderList(true, true);
    }
}

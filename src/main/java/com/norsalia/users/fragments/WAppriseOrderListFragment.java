/*
 * Shows one user's orders as a paged list with pull-to-refresh, load-more and a retry button. Each
 * of these, plus onResume, goes through getOrderList, which posts the request and hands the parsed
 * reply or a failure to mHandler as a Message. The handler runs on the main thread and updates the
 * list, the refresh widget and the error layout. The request and the handler share pageIndex and
 * mWOrderRecyclerListAdapter: a refresh resets both, and only a non-empty page advances pageIndex.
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

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WAppriseOrderListFragment extends BaseFragment {
    /**
     * The two Message.what codes sent from the HTTP callback to mHandler.
     */
    private static final int GET_ALL_ORDERLIST_SUCCESS = 0;
    private static final int GET_ALL_ORDERLIST_FAIL = 1;
    /**
     * The next page to ask for; it starts at 1 and is reset to 1 on refresh.
     */
    private int pageIndex = 1;
    /**
     * When this is null, the next non-empty page builds a new adapter that replaces the list;
     * otherwise that page is appended.
     */
    private WOrderRecyclerListAdapter mWOrderRecyclerListAdapter;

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
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void initData() {
        errorLayout.bindView(refreshSv);
        // Retry reloads from page 1 with the loading dialog, the same as a pull-down refresh.
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOrderList(true, true);
            }
        });
        ordersRv.setLayoutManager(new LinearLayoutManager(mContext));
        ordersRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext,R.color.color_ededed), 1));
        refreshSv.setHeader(new DefaultHeader(mActivity));
        refreshSv.setFooter(new DefaultFooter(mActivity));
        refreshSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getOrderList(true, true);
            }

            @Override
            public void onLoadmore() {
                // Load-more keeps pageIndex and the adapter, so the reply is appended after the
                // rows already shown, and no dialog is shown.
                getOrderList(false, false);
            }
        });
    }

    /**
     * When isRefresh is true, it starts again from page 1; hasDialog only controls the loading
     * dialog. The reply is always handled later in mHandler, never here.
     */
    private void getOrderList(boolean isRefresh, boolean hasDialog) {
        if(isRefresh){
            pageIndex = 1;
            // Dropping the adapter makes the handler build a new list instead of appending to the
            // old rows.
            mWOrderRecyclerListAdapter = null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type","1");
        map.put("userId", ContactUtils.USERKEY);
        // Only pageIndex changes between calls; the other parameters are fixed.
        map.put("page", String.valueOf(pageIndex));
        map.put("businessType","1");
        if (hasDialog) {
            showLoading();
        }

        // OkHttp runs these callbacks on a worker thread, so they only send messages and never
        // touch views.
        OkHttpUtils.getInstance().doPost("https://api.example/read_interface/cmd/", "apporder", "appOrderList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_ALL_ORDERLIST_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body can be read only once, so it is kept in json.
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        WOrderListResult result;
                        try {
                            result = JSON.parseObject(json, WOrderListResult.class);
                        } catch (RuntimeException e) {
                            // A reply that fails to parse is treated like a network failure.
                            mHandler.sendEmptyMessage(GET_ALL_ORDERLIST_FAIL);
                            return;
                        }
                        Message message = mHandler.obtainMessage();
                        message.what = GET_ALL_ORDERLIST_SUCCESS;
                        message.obj = result;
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
        // Every resume reloads page 1, so coming back to this screen rebuilds the list.
        getOrderList(true, true);
    }
    /**
     * Bound to the main looper, so the view updates below run on the UI thread whichever thread
     * sends the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_ALL_ORDERLIST_SUCCESS:
                    // Both outcomes first stop the refresh or load animation and hide the dialog.
                    refreshSv.onFinishFreshAndLoad();
                    hideLoading();
                    WOrderListResult result = (WOrderListResult) msg.obj;
                    // Only result code "0" counts as success; any other code, or a null result,
                    // shows the error view.
                    if (result != null && "0".equals(result.getResultcode())) {
                        if (result.getResult() != null) {
                            List<WOrderListResult.ResultBean.OrderListBean> list = result.getResult().getList();
                            if (list != null && list.size() > 0) {
                                errorLayout.showSuccess();
                                // For example, after page 1 loads, pageIndex becomes 2, so the
                                // next load-more asks for page 2.
                                pageIndex++;
                                if (mWOrderRecyclerListAdapter == null) {
                                    mWOrderRecyclerListAdapter = new WOrderRecyclerListAdapter(mContext,1,list);
                                    ordersRv.setAdapter(mWOrderRecyclerListAdapter);
                                } else {
                                    mWOrderRecyclerListAdapter.loadMore(list);
                                }
                            } else {
                                // An empty page with rows already shown marks the end of the list:
                                // the rows stay, and pageIndex is not advanced.
                                if(mWOrderRecyclerListAdapter == null){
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
                    // A failed load-more also switches to the error view, even though rows were
                    // already loaded.
                    errorLayout.showError();
                    break;
            }
        }
    };
}

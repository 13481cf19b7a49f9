/*
 * Shows a paged list of orders of one type, passed in through newInstance, and lets the user
 * delete some orders or cancel an after-sale refund. Each request goes through OkHttpUtils, and
 * its callback only posts a message code to mHandler. mHandler then updates the list, the error
 * layout and the pull-to-refresh widget. page and mWOrderRecyclerListAdapter are shared state: a
 * refresh resets page to 1 and drops the adapter, so the next successful response builds a new
 * one, while load-more appends to the existing adapter. The list reloads from page 1 whenever the
 * fragment becomes visible, at most once per second.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.WOrderRecyclerListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.beans.WOrderListResult;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;

import butterknife.BindView;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WOrdersFragment extends BaseFragment {

    private CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Argument key under which newInstance stores the order type and onCreate reads it back.
     */
    private static final String KEY_ORDER_TYPE = "orderType";
    @BindView(R.id.order_list)
    RecyclerView orderList;
    @BindView(R.id.spring_view)
    SmartRefreshLayout springView;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;

    /**
     * Sent as the "type" parameter of every list request.
     */
    private String orderType;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only when a response brings a
     * non-empty list: a refresh asks for page 1, a success moves page to 2, and the next load-more
     * asks for 2.
     */
    private int page = 1;
    private WOrderRecyclerListAdapter mWOrderRecyclerListAdapter;
    /**
     * Adapter position of the order that was last long-pressed; DEL_ORDER_SUCCESS removes the row
     * at this position.
     */
    private int mDelPos = 0;
    /**
     * Message codes handled by mHandler. A failed refund cancellation has no code of its own; it
     * posts DEL_ORDER_FAIL and so shows the same bad-network toast as a failed delete.
     */
    private static final int GET_WAIMAI_ORDERLIST_SUCCESS = 0;
    private static final int GET_WAIMAI_ORDERLIST_FAIL = 1;
    private static final int DEL_ORDER_SUCCESS = 2;
    private static final int DEL_ORDER_FAIL = 3;
    private static final int CANCEL_REFUND_SUCCESS = 10;

    /**
     * Bound to the looper of the thread that constructs the fragment. Every view update after a
     * request happens here, because the network callbacks only post messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_WAIMAI_ORDERLIST_SUCCESS:
                    // Both refresh and load-more animations are stopped, since this message does
                    // not record which gesture started the request.
                    hideLoading();
                    springView.finishRefresh();
                    springView.finishLoadmore();
                    final WOrderListResult result = (WOrderListResult) msg.obj;
                    // A result code of "0" means success; a null result or any other code shows
                    // the error layout.
                    if (result != null && "0".equals(result.getResultcode())) {
                        if (result.getResult() != null) {
                            final List<WOrderListResult.ResultBean.OrderListBean> list = result.getResult().getList();
                            // A non-empty page shows the content and advances page for the next
                            // load-more.
                            if (list != null && list.size() > 0) {
                                errorLayout.showSuccess();
                                page++;
                                // A null adapter means this is the first page after a refresh, so
                                // the adapter is built, given its listeners and attached;
                                // otherwise the rows are appended.
                                if (mWOrderRecyclerListAdapter == null) {
                                    mWOrderRecyclerListAdapter = new WOrderRecyclerListAdapter(mContext, 1,
                                            list);
                                    mWOrderRecyclerListAdapter.setOnLongClickListener(new WOrderRecyclerListAdapter.OnLongClickListener() {
                                        @Override
                                        public void onLongClick(WOrderListResult.ResultBean.OrderListBean orderBean, int pos) {
                                            // The position is stored before the dialog opens so
                                            // that the delete success message can remove this row
                                            // later.
                                            mDelPos = pos;
                                            //只有处于这几种状态的订单才弹出删除提示
                                            if (TextUtils.equals("1", orderBean.getStatus()) ||
                                                    TextUtils.equals("5", orderBean.getStatus()) ||
                                                    TextUtils.equals("6", orderBean.getStatus())) {
                                                showNoticeDialog("删除订单", getString(R.string.delete_order_str), true, true, new NoticeDialog.DialogBtnClickListener() {
                                                    @Override
                                                    public void sureBtn() {
                                                        deleteOrder(orderBean.getOrderId());
                                                    }

                                                    @Override
                                                    public void cancelBtn() {

                                                    }
                                                });
                                            }
                                        }
                                    });
                                    mWOrderRecyclerListAdapter.setwOnCancelClickListener(new WOrderRecyclerListAdapter.WOnCancelClickListener() {
                                        @Override
                                        public void onCancelClick(WOrderListResult.ResultBean.OrderListBean orderBean) {
                                            showNoticeDialog("售后退款", getString(R.string.is_cancel_refund), true, true, new NoticeDialog.DialogBtnClickListener() {
                                                @Override
                                                public void sureBtn() {
                                                    cancelRefund(orderBean);
                                                }

                                                @Override
                                                public void cancelBtn() {

                                                }
                                            });
                                        }
                                    });
                                    // Setting a new adapter replaces every row from earlier pages,
                                    // which is how a refresh clears the old list.
                                    orderList.setAdapter(mWOrderRecyclerListAdapter);
                                } else {
                                    mWOrderRecyclerListAdapter.loadMore(list);
                                }
                            } else {
                                // An empty page shows the empty state only when nothing is
                                // displayed yet. An empty load-more page keeps the existing rows
                                // and leaves page unchanged, so the next load-more asks for the
                                // same page again.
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
                case GET_WAIMAI_ORDERLIST_FAIL:
                    hideLoading();
                    springView.finishRefresh();
                    springView.finishLoadmore();
                    errorLayout.showError();
                    break;

                case DEL_ORDER_SUCCESS://删除订单成功
                    hideLoading();
                    final ResultBean resultBean = (ResultBean) msg.obj;
                    // The row is removed only when the server returns "0" and an adapter exists;
                    // the server's description is toasted in either case.
                    if ("0".equals(resultBean.getResultcode()) && mWOrderRecyclerListAdapter != null) {
                        mWOrderRecyclerListAdapter.delItem(mDelPos);
                    }
                    toast(resultBean.getResultdesc());
                    break;
                case DEL_ORDER_FAIL://删除订单失败
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                case CANCEL_REFUND_SUCCESS://取消售后退款
                    hideLoading();
                    final ResultBean resultBean1 = (ResultBean) msg.obj;
                    if ("0".equals(resultBean1.getResultcode())) {
                        // After a successful cancellation the whole list reloads from page 1
                        // without the loading dialog, so the changed order status is shown.
                        getOrderList(true, false);
                    } else {
                        toast(resultBean1.getResultdesc());
                    }
                    break;
            }
        }
    };

    /**
     * Stores the order type in the arguments bundle, which onCreate later reads.
     */
    public static WOrdersFragment newInstance(String orderType) {
        final WOrdersFragment baiBianOrdersFragment = new WOrdersFragment();
        final Bundle args = new Bundle();
        args.putString(KEY_ORDER_TYPE, orderType);
        baiBianOrdersFragment.setArguments(args);
        return baiBianOrdersFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to be created through newInstance; without arguments,
        // getArguments() returns null and this line throws.
        orderType = getArguments().getString(KEY_ORDER_TYPE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tuangou_order;
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        errorLayout.bindView(springView);
        orderList.setLayoutManager(new LinearLayoutManager(mContext));
        // Pulling down reloads page 1 without the loading dialog; pulling up requests the current
        // value of page.
        springView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderList(true, false);
            }
        });
        springView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getOrderList(false, false);
            }
        });
        // Puts a 10dp gap in color_f2f2f2 between rows, converted to pixels through Tools.dip2px.
        orderList.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 10.0f)));
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button on the error layout reloads page 1 and shows the loading
                // dialog.
                getOrderList(true, true);
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    /**
     * 获取订单信息列表
     */
    private void getOrderList(boolean isRefresh, boolean cancelAble) {
        // On refresh the page and adapter are reset before the request is sent, so the response
        // handler treats the reply as a first page. The old rows stay on screen until that reply
        // arrives.
        if (isRefresh) {
            page = 1;
            mWOrderRecyclerListAdapter = null;
        }
        final Map<String, String> map = new HashMap<>();
        map.put("type", orderType);
        map.put("userId", ContactUtils.USERKEY);
        map.put("page", String.valueOf(page));
        map.put("businessType", "1");
        // cancelAble only decides whether the loading dialog is shown; the request is sent either
        // way.
        if (cancelAble) {
            showLoading();
        }
        // The callbacks run off the main thread and touch no views; they only post success or
        // failure to mHandler.
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "apporder", "appOrderList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_WAIMAI_ORDERLIST_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read once. An empty body counts as a failure, the same as a
                    // non-2xx response.
                    final String string = response.body().string();
                    if (!TextUtils.isEmpty(string)) {
                        final WOrderListResult wOrderListResult;
                        try {
                            // A JSON parse error is sent as a failure instead of escaping the
                            // callback.
                            wOrderListResult = JSON.parseObject(string, WOrderListResult.class);
                        } catch (JSONException e) {
                            mHandler.sendEmptyMessage(GET_WAIMAI_ORDERLIST_FAIL);
                            return;
                        }
                        final Message message = mHandler.obtainMessage();
                        message.what = GET_WAIMAI_ORDERLIST_SUCCESS;
                        message.obj = wOrderListResult;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_WAIMAI_ORDERLIST_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_WAIMAI_ORDERLIST_FAIL);
                }
            }
        });
    }

    /**
     * 取消售后退款
     */
    private void cancelRefund(WOrderListResult.ResultBean.OrderListBean orderBean) {
        // A non-empty reply is parsed and posted as CANCEL_REFUND_SUCCESS whatever its result
        // code; the handler decides between reloading and showing a toast.
        showLoading();
        final Map<String, String> map = new HashMap<>();
        map.put("orderId", orderBean.getOrderId());
        OkHttpUtils.getInstance().doPost("https://write.shop.example/write_interface/cmd/", "refund", "cancalAfRefund", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String body = response.body().string();
                    if (!TextUtils.isEmpty(body)) {
                        final Message message = mHandler.obtainMessage();
                        message.obj = JSON.parseObject(body, ResultBean.class);
                        message.what = CANCEL_REFUND_SUCCESS;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
                }
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder(String orderId) {
        final Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // The delete runs only after the user confirms the dialog opened by a long press; the row
        // is removed on the main thread once the reply arrives.
        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.shop.example/write_interface/cmd/", "order", "delOrder", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    final String body = response.body().string();
                    if (!TextUtils.isEmpty(body)) {
                        final Message message = mHandler.obtainMessage();
                        message.obj = JSON.parseObject(body, ResultBean.class);
                        message.what = DEL_ORDER_SUCCESS;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(DEL_ORDER_FAIL);
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    private void loadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void refreshOrderList() {
        page = 1;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Throttles reloads on visibility. Becoming visible at 5000 ms loads the list, again at
        // 5600 ms is skipped, and at 6200 ms loads again.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) > 1000) {
            lastClickTime = currentTime;
            getOrderList(true, true);
        }
    }

    /**
     * Time in milliseconds of the last reload started by onSupportVisible; 0 lets the first
     * appearance always load.
     */
    private long lastClickTime = 0;

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void initParms(Bundle params) {
    }
}

/*
 * Shows one tab of errand orders as a paged list with pull-to-refresh and load-more, filtered by
 * an order type and an optional status taken from the arguments. newInstance stores both values
 * and initParms reads them back. initView wires refresh, load-more and the error layout's retry
 * button to getOrderList, and initData starts the first load. Each successful reply lands in the
 * shared orders list, and showOrders builds the adapter on the first reply and later only notifies
 * it. Row taps, the customer-service button and long-presses lead to the detail screen, the
 * payment screen or deleteOrder.
 */
package com.norsalia.users.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.activitys.RunOrderInfoAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.adapters.RunOrderListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.RunOrderListReslutBean;
import com.norsalia.users.beans.RunOrderType;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 同城跑腿订单列表的一页：按订单类型（全部、待付款、进行中、已完成、已退款）分页加载。
 * 点订单看详情，待付款的去支付，长按删除已结束的订单。
 */
public class RunOrdersFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read by initParms; a change to one side must be
     * made on the other too.
     */
    private static final String KEY_ORDER_TYPE = "orderType";
    private static final String KEY_STATUS = "status";
    /** Orders in these states are over and may be deleted: finished, refunded, cancelled. */
    private static final String[] ENDED = {"4", "5", "6"};

    /**
     * View fields stay null until initView runs, which is why getOrderList checks refreshSrv
     * first.
     */
    RecyclerView orderRv;
    SmartRefreshLayout refreshSrv;
    DefineErrorLayout errorLayout;

    /**
     * Kept when the arguments hold no RunOrderType.
     */
    private RunOrderType orderType = RunOrderType.ALL;
    /**
     * Null means the request carries no "status" parameter at all.
     */
    private String status;
    /**
     * Next page a load-more asks for. It moves on only after a successful, non-empty reply, so a
     * failed or empty load asks for the same page again.
     */
    private int page = 1;
    private RunOrderListAdapter adapter;
    /**
     * Every reply appends here and the adapter is built with it; it is emptied only when a refresh
     * succeeds, never when a request starts.
     */
    private final List<RunOrderListReslutBean.Result.ResultList> orders = new ArrayList<>();

    public static RunOrdersFragment newInstance(RunOrderType orderType, String status) {
        RunOrdersFragment fragment = new RunOrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ORDER_TYPE, orderType);
        bundle.putString(KEY_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_run_orders;
    }

    @Override
    public void initParms(Bundle parms) {
        // instanceof is also false for a missing argument, so the type falls back to ALL instead
        // of failing a cast.
        if (parms.getSerializable(KEY_ORDER_TYPE) instanceof RunOrderType) {
            orderType = (RunOrderType) parms.getSerializable(KEY_ORDER_TYPE);
        }
        status = parms.getString(KEY_STATUS);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        orderRv = (RecyclerView) view.findViewById(R.id.order_rv);
        refreshSrv = (SmartRefreshLayout) view.findViewById(R.id.refresh_srv);
        errorLayout = (DefineErrorLayout) view.findViewById(R.id.error_layout);
        errorLayout.bindView(refreshSrv);
        orderRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are separated by a 10 dp divider, converted to pixels for the current screen.
        orderRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 10)));
        refreshSrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 without the loading overlay.
                getOrderList(true, false);
            }
        });
        refreshSrv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the stored page without the overlay.
                getOrderList(false, false);
            }
        });
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error view reloads page 1 with the overlay, as on first load.
                getOrderList(true, true);
            }
        });
    }

    @Override
    protected void initData() {
        // First load of page 1, with the loading overlay.
        getOrderList(true, true);
    }

    /**
     * Loads a page of orders; refresh starts again from the first page.
     */
    public void getOrderList(final boolean refresh, boolean showLoading) {
        // Calls that arrive before initView has bound the views do nothing.
        if (refreshSrv == null) {
            return;
        }
        // A local copy, so page itself changes only in success; a failed refresh leaves the
        // load-more position where it was.
        int requestPage = page;
        if (refresh) {
            requestPage = 1;
        }
        if (showLoading) {
            showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("queryType", orderType.getQueryType());
        params.put("page", String.valueOf(requestPage));
        if (status != null) {
            params.put("status", status);
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "runOrder", "appQueryOrderList", params, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String result) {
                RunOrderListReslutBean bean = JSON.parseObject(result, RunOrderListReslutBean.class);
                // A missing result or list is treated as an empty page so it takes the same path
                // as a real one.
                List<RunOrderListReslutBean.Result.ResultList> list = bean.result == null || bean.result.list == null
                        ? new ArrayList<RunOrderListReslutBean.Result.ResultList>() : bean.result.list;
                // Old rows are cleared only now, so they stay on screen during a reload and after
                // a failed one.
                if (refresh) {
                    orders.clear();
                    page = 1;
                }
                orders.addAll(list);
                // Example: a refresh returns 10 rows, so orders holds 10 and page becomes 2; the
                // next load-more asks for page 2, and if that returns 0 rows page stays 2.
                if (!list.isEmpty()) {
                    page++;
                }
                // Any empty page, including an empty refresh, turns load-more off; a non-empty one
                // turns it back on.
                refreshSrv.setLoadmoreFinished(list.isEmpty());
                if (orders.isEmpty()) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                showOrders();
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
                // On failure the existing rows stay; the error view replaces the list only when
                // there is nothing to show.
                if (orders.isEmpty()) {
                    errorLayout.showError();
                }
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
                if (orders.isEmpty()) {
                    errorLayout.showError();
                }
            }

            @Override
            public void end() {
                // Both indicators are finished whichever gesture started the request, along with
                // the overlay.
                hideLoading();
                refreshSrv.finishRefresh();
                refreshSrv.finishLoadmore();
            }

            @Override
            public void logout() {
            }
        });
    }

    /**
     * The adapter is created once, on the first successful reply; after that the shared list only
     * needs notifyDataSetChanged.
     */
    private void showOrders() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        adapter = new RunOrderListAdapter(mContext, orders);
        adapter.setOnItemOrderClickListener(new RunOrderListAdapter.OnItemOrderClickListener() {
            @Override
            public void onClick(String orderId) {
                Intent intent = new Intent(mContext, RunOrderInfoAct.class);
                // The detail screen reads the id under the key "orderid".
                intent.putExtra("orderid", orderId);
                startActivity(intent);
            }
        });
        adapter.setCustomerServiceClickListener(new RunOrderListAdapter.CustomerServiceClickListener() {
            @Override
            public void onClick(String status, String orderId, String orderNo) {
                // Unpaid orders go to payment; the others to their detail, where the after-sale
                // choices are.
                if ("1".equals(status)) {
                    // The payment screen gets the order id, the order number and a fixed orderType
                    // of "3".
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("orderCode", orderNo);
                    bundle.putString("orderType", "3");
                    startActivity(WOrderPayAct.class, bundle);
                } else {
                    Intent intent = new Intent(mContext, RunOrderInfoAct.class);
                    intent.putExtra("orderid", orderId);
                    // The order's status is passed to the detail screen as "state".
                    intent.putExtra("state", status);
                    startActivity(intent);
                }
            }
        });
        adapter.setOnLongClickListener(new RunOrderListAdapter.OnLongClickListener() {
            @Override
            public void onLongClick(final int position, final String orderId, String orderStatus, String refundStatus) {
                // A long-press on an order that has not ended shows no dialog and does nothing.
                if (!isEnded(orderStatus)) {
                    return;
                }
                showNoticeDialog("确认删除该订单？", new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        // The delete request goes out only after the user confirms.
                        deleteOrder(position, orderId);
                    }

                    @Override
                    public void cancelBtn() {
                    }
                });
            }
        });
        orderRv.setAdapter(adapter);
    }

    /**
     * Returns false for a null status, because equals on a non-null string never matches null.
     */
    private static boolean isEnded(String orderStatus) {
        for (String s : ENDED) {
            if (s.equals(orderStatus)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes one order on the server and, once that succeeds, removes its row at the given
     * adapter position.
     */
    private void deleteOrder(final int position, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "order", "delPtOrder", params, new OkHttpListener() {
            @Override
            public void start() {
                // The overlay is shown when the request starts and hidden in end, whatever the
                // outcome.
                showLoading();
            }

            @Override
            public void success(String result) {
                // The list may have shrunk since the long-press, for example after a refresh, so
                // delItem is skipped when the position is past its end.
                if (position < orders.size()) {
                    adapter.delItem(position);
                }
                // Removing the last row switches to the empty view.
                if (orders.isEmpty()) {
                    errorLayout.showEmpty();
                }
            }

            @Override
            public void fail(String code, String msg) {
                // A failed delete leaves the row in place and only shows the message.
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {
            }
        });
    }

    @Override
    public void widgetClick(View view) {
    }
}

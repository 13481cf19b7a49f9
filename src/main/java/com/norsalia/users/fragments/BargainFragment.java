/*
 * Shows one status page of the user's bargain orders, loaded page by page from a read endpoint.
 * Cancel and delete requests go to a write endpoint. The orders list is handed to the adapter
 * once, and every load or delete changes that same list and then tells the adapter. Loads keep a
 * page counter that only a successful response advances or resets. A cancel that succeeds reloads
 * from page one, while a delete that succeeds removes just the row that was pressed.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BargainGroupDetailAct;
import com.norsalia.users.activitys.BargainGroupOrderDetailAct;
import com.norsalia.users.adapters.BargainListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.BargainOrderListResult;
import com.norsalia.users.beans.BargainType;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 砍价订单列表，一个订单状态一页。每次取到列表都把各状态的数目发到 EventBus，让页签显示角标。
 * Cancel asks first and closes the order; a long press on a finished order offers to delete it.
 */
public class BargainFragment extends BaseFragment {

    /**
     * Found in initView. initData uses these views, so it must run after initView.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView orderRv;
    DefineErrorLayout errorLayout;

    /**
     * Stays ALL when the arguments carry no BargainType.
     */
    private BargainType orderType = BargainType.ALL;
    private List<BargainOrderListResult.ResultBean.OrderListBean> orders = new ArrayList<>();
    private BargainListAdapter adapter;
    /**
     * The page number the next load-more will ask for. A successful refresh sets it to 1, and it
     * goes up by one for each response that has a list.
     */
    private int page = 1;

    /**
     * Only this way puts orderType into the arguments. A fragment made with the plain constructor
     * shows ALL.
     */
    public static BargainFragment newInstance(BargainType orderType) {
        BargainFragment fragment = new BargainFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bargain;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        orderRv = (RecyclerView) view.findViewById(R.id.order_rv);
        errorLayout = (DefineErrorLayout) view.findViewById(R.id.error_layout);
        orderRv.setLayoutManager(new LinearLayoutManager(mContext));
        orderRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 10)));
        errorLayout.bindView(refreshLayout);
    }

    @Override
    public void initParms(Bundle parms) {
        // The instanceof check also rejects a missing key, because null is never an instance, so
        // orderType keeps its default.
        if (parms.getSerializable("orderType") instanceof BargainType) {
            orderType = (BargainType) parms.getSerializable("orderType");
        }
    }

    @Override
    protected void initData() {
        // orders is passed in by reference. The list must be changed in place, never replaced, or
        // the adapter would keep showing the old rows.
        adapter = new BargainListAdapter(mContext, orders);
        adapter.setOnClickListener(new BargainListAdapter.OnClickListener() {
            @Override
            public void onClick(BargainOrderListResult.ResultBean.OrderListBean order) {
                openDetail(order);
            }
        });
        adapter.setOnShareListener(new BargainListAdapter.OnShareListener() {
            @Override
            public void onShare(BargainOrderListResult.ResultBean.OrderListBean order) {
                // "推荐": the bargain group of the order, with its members, to invite others to.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", order.getOrderId());
                startActivity(BargainGroupDetailAct.class, bundle);
            }
        });
        adapter.setOnCancelListener(new BargainListAdapter.OnCancelListener() {
            @Override
            public void onCancel(final String orderId) {
                showNoticeDialog("确定取消该订单吗？", new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        // Position -1 tells writeOrder there is no row to drop, so after a cancel
                        // the whole list is reloaded to show the new status.
                        writeOrder("closePKOrder", orderId, -1);
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
            }
        });
        adapter.setOnDeleteClickListener(new BargainListAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(final BargainOrderListResult.ResultBean.OrderListBean order, final int position) {
                showNoticeDialog("确定删除该订单吗？", new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        // The adapter position is kept so that a successful delete can remove just
                        // that row without a reload.
                        writeOrder("kDelOrder", order.getOrderId(), position);
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
            }
        });
        orderRv.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                queryOrderList(false);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                queryOrderList(true);
            }
        });
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryOrderList(true);
            }
        });
        // The loading view is shown only for this first load. Later refreshes use the pull
        // indicator instead.
        errorLayout.showLoading();
        queryOrderList(true);
    }

    private void openDetail(BargainOrderListResult.ResultBean.OrderListBean order) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", order.getOrderId());
        // The detail screen gets the status text of the row as it was listed, not a fresh value.
        bundle.putString("state", order.getStatusStr());
        startActivity(BargainGroupOrderDetailAct.class, bundle);
    }

    /**
     * 查询砍价订单 (order type "5")
     */
    private void queryOrderList(final boolean isRefresh) {
        // Load-more asks for the stored page. A refresh always asks for page 1 but leaves page
        // alone until a response arrives, so a failed refresh does not lose the position.
        int requestPage = page;
        if (isRefresh) {
            requestPage = 1;
            // Turns load-more back on in case an earlier load marked the list as finished.
            refreshLayout.setLoadmoreFinished(false);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", requestPage + "");
        params.put("listType", orderType.getQueryType());
        params.put("orderType", "5");
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "orderpk", "queryUserPKOrderList", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String body) {
                JSONObject result = JSON.parseObject(body).getJSONObject("result");
                // The old rows are cleared only once the new page has arrived, so a refresh that
                // fails keeps the current list on screen.
                if (isRefresh) {
                    orders.clear();
                    page = 1;
                }
                int count = 0;
                if (result != null) {
                    JSONArray list = result.getJSONArray("list");
                    if (list != null) {
                        orders.addAll(JSON.parseArray(list.toJSONString(), BargainOrderListResult.ResultBean.OrderListBean.class));
                        // After a refresh this makes page 2. A response without a list leaves page
                        // unchanged, so the same page is asked for again next time.
                        page++;
                    }
                    // The total number of orders on the server. It is 0 when there is no result or
                    // no count.
                    count = result.getIntValue("count");
                    JSONObject info = result.getJSONObject("info");
                    if (info != null) {
                        EventBus.getDefault().post(JSON.toJavaObject(info, BargainOrderListResult.ResultBean.Info.class));
                    }
                }
                adapter.notifyDataSetChanged();
                if (orders.size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                // Example: count 25 with 25 rows held stops load-more. An empty result (count 0,
                // no rows) stops it as well.
                if (orders.size() >= count) {
                    refreshLayout.finishLoadmore(0, true, true);
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
                // When rows are already shown, a failure only toasts and keeps the list. The error
                // view appears only when nothing has loaded.
                if (orders.size() == 0) {
                    errorLayout.showError();
                }
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
                if (orders.size() == 0) {
                    errorLayout.showError();
                }
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                // Both are finished because end does not know whether a refresh or a load-more
                // started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * Cancels ("closePKOrder", position -1, then reloads) or deletes ("kDelOrder", drops the row).
     */
    private void writeOrder(String method, String orderId, final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // The extra type parameter is sent only with the cancel call. Delete sends just the
        // orderId.
        if ("closePKOrder".equals(method)) {
            params.put("type", "2");
        }
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "pkOrder", method, params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String body) {
                // The bounds check keeps a stale position (for example, after a refresh changed
                // the list) from removing the wrong row. Such a case, and a cancel's -1, fall
                // through to a full reload instead.
                if (position >= 0 && position < orders.size()) {
                    adapter.delItem(position);
                    // This reads orders after delItem, so it relies on the adapter removing the
                    // row from this same list.
                    if (orders.size() == 0) {
                        errorLayout.showEmpty();
                    }
                } else {
                    queryOrderList(true);
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    @Override
    public void widgetClick(View view) {

    }
}

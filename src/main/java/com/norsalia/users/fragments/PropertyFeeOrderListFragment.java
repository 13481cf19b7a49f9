/*
 * Shows one page of property fee orders, optionally filtered by a status string, as a
 * pull-to-refresh list with load-more. newInstance stores the status in the arguments, initParms
 * reads it back, initView builds the list and wires refresh and load-more to queryList, and
 * initData starts the first refresh. queryList posts the page and filters through OkHttpUtils, and
 * its callback parses the reply with parseList. finishLoad then switches to the UI thread to
 * update the shared items list, the page counter and the error, empty or success state. Tapping a
 * card opens the order detail, and the pay button of a waiting order opens the payment screen.
 */
package com.norsalia.users.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.PropertyOrderDetailAct;
import com.norsalia.users.activitys.PropertyPayAct;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.beans.PropertyOrderItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PropertyFeeOrderListFragment extends BaseFragment {

    /**
     * Argument key that newInstance writes and initParms reads, so the status survives the
     * fragment being recreated from its arguments.
     */
    private static final String ARG_STATUS = "property_fee_status";

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;

    /**
     * The same list instance is handed to the adapter on every load. A refresh replaces its
     * contents and load-more appends to it, and it is changed only inside the UI-thread runnable
     * in finishLoad.
     */
    private final List<PropertyOrderItem> items = new ArrayList<>();
    private OneAdapter adapter;
    /**
     * An empty value means no filter, and queryList then adds none of the status keys to the
     * request.
     */
    private String status = "";
    /**
     * Page that load-more will request next. It starts at 1 and is advanced only by finishLoad,
     * after a page that returned at least one item.
     */
    private int page = 1;

    public static PropertyFeeOrderListFragment newInstance(String status) {
        PropertyFeeOrderListFragment fragment = new PropertyFeeOrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_property_order_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        errorLayout.bindView(refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new ItemDecoration(
                1,
                Color.parseColor("#F2F2F2"),
                Tools.dip2px(mContext, 8f)
        ));
        // The adapter has a single template, and it accepts only PropertyOrderItem instances.
        adapter = new OneAdapter().register(new OneTemplate() {
            @Override
            public boolean isMatch(int position, Object item) {
                return item instanceof PropertyOrderItem;
            }

            @Override
            public OneViewHolder<PropertyOrderItem> getViewHolder(ViewGroup parent) {
                // Child views are looked up once in init and then rebound for every item in
                // bindViewCasted, because holders are recycled.
                return new OneViewHolder<PropertyOrderItem>(parent, R.layout.item_property_fee_order) {
                    TextView titleTv;
                    TextView statusTv;
                    TextView timeTv;
                    TextView totalTv;
                    TextView amountTv;
                    LinearLayout rowsLl;
                    LinearLayout actionLl;

                    @Override
                    protected void init() {
                        titleTv = itemView.findViewById(R.id.property_order_title_tv);
                        statusTv = itemView.findViewById(R.id.property_order_status_tv);
                        timeTv = itemView.findViewById(R.id.property_order_time_tv);
                        totalTv = itemView.findViewById(R.id.property_order_total_tv);
                        amountTv = itemView.findViewById(R.id.property_order_amount_tv);
                        rowsLl = itemView.findViewById(R.id.property_order_rows_ll);
                        actionLl = itemView.findViewById(R.id.property_order_action_ll);
                    }

                    @Override
                    protected void bindViewCasted(int position, PropertyOrderItem item) {
                        titleTv.setText(item.title);
                        statusTv.setText(item.status);
                        // Orders waiting for payment get a fixed colour whatever their text says,
                        // and every other order is coloured by statusColor from its status text.
                        statusTv.setTextColor(item.isWaitPay() ? Color.parseColor("#FF8A1D") : statusColor(item.status));
                        timeTv.setText(EmptyUtils.filterNull(item.time));
                        totalTv.setText(item.totalText);
                        // bindRows and bindActions empty their containers first, so a recycled
                        // holder never keeps rows or buttons from the item it showed before.
                        bindRows(rowsLl, item);
                        bindActions(actionLl, item);
                        // The listener is replaced on each bind so that a recycled card opens the
                        // item it currently shows, not an earlier one.
                        itemView.setOnClickListener(v -> openDetail(item));
                    }
                };
            }
        });
        recyclerView.setAdapter(adapter);
        // Pull-down calls queryList(true), which requests page 1 and replaces the list. Pull-up
        // calls queryList(false), which requests the current page and appends it.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                queryList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryList(true);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load goes through the refresh path, so it clears the list and resets page to
        // 1.
        queryList(true);
    }

    @Override
    public void initParms(Bundle bundle) {
        // A null bundle or a missing key both give "", which means no status filter.
        status = bundle != null ? bundle.getString(ARG_STATUS, "") : "";
    }

    @Override
    public void widgetClick(View v) {
    }

    /**
     * Uses page 1 for a refresh and the stored page otherwise, asking for 20 items at a time. For
     * example, after a refresh returns 20 items page becomes 2, so the next load-more asks for
     * page 2.
     */
    private void queryList(boolean refresh) {
        int requestPage = page;
        if (refresh) {
            requestPage = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        params.put("size", "20");
        // The community id is sent only when one is set, so without it the request carries no
        // community filter.
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            params.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }
        // The same status value is sent under three keys: orderStatus, payStatus and status.
        if (!TextUtils.isEmpty(status)) {
            params.put("orderStatus", status);
            params.put("payStatus", status);
            params.put("status", status);
        }

        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/",
                "readProperty", "queryAppPropertyFeeOrderList", params, new Callback() {
                    // Only a transport failure takes the error path. Every HTTP response, even a
                    // rejected or unparseable one, goes through parseList and is handled as a
                    // success.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        finishLoad(refresh, null, true);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A missing body becomes "", and parseList turns that into an empty list
                        // whether parsing yields null or throws.
                        String result = response.body() == null ? "" : response.body().string();
                        finishLoad(refresh, parseList(result), false);
                    }
                });
    }

    /**
     * Never returns null. Unparseable text, a resultcode other than "0", or any exception all give
     * an empty list. Otherwise the item list is read from the root object by
     * PropertyOrderItem.parseList with the "fee" key.
     */
    private List<PropertyOrderItem> parseList(String result) {
        try {
            JSONObject root = JSON.parseObject(result);
            if (root == null || !"0".equals(root.getString("resultcode"))) {
                return new ArrayList<>();
            }
            return PropertyOrderItem.parseList(root, "fee");
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Returns early when the fragment has no activity attached. On error, the current items and
     * page are kept, and the error view replaces the list only if nothing is shown yet. On
     * success, a refresh clears the list and resets page to 1, then the new data is appended. For
     * example, a refresh with 20 items leaves page at 2, and a following empty load-more leaves it
     * at 2, so the next pull retries page 2.
     */
    private void finishLoad(boolean refresh, List<PropertyOrderItem> data, boolean error) {
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            // Both spinners are stopped whichever action started the request.
            refreshView.finishRefresh();
            refreshView.finishLoadmore();
            if (error) {
                if (items.isEmpty()) {
                    errorLayout.showError();
                }
                return;
            }
            if (refresh) {
                items.clear();
                page = 1;
            }
            if (data != null) {
                items.addAll(data);
            }
            adapter.setData(items);
            adapter.notifyDataSetChanged();
            // Empty state versus list is chosen from the whole list, not from this page, so an
            // empty load-more still shows the items already loaded.
            if (items.isEmpty()) {
                errorLayout.showEmpty();
            } else {
                errorLayout.showSuccess();
            }
            if (data != null && !data.isEmpty()) {
                page += 1;
            }
        });
    }

    /**
     * Inflates one row view per entry in item.rows. The description line is hidden when it is
     * empty, and the amount goes through formatAmount.
     */
    private void bindRows(LinearLayout container, PropertyOrderItem item) {
        container.removeAllViews();
        for (PropertyOrderItem.Row row : item.rows) {
            View rowView = LayoutInflater.from(mContext).inflate(R.layout.item_property_order_row, container, false);
            TextView nameTv = rowView.findViewById(R.id.property_order_row_name_tv);
            TextView descTv = rowView.findViewById(R.id.property_order_row_desc_tv);
            TextView amountTv = rowView.findViewById(R.id.property_order_row_amount_tv);
            nameTv.setText(row.name);
            descTv.setText(row.desc);
            descTv.setVisibility(TextUtils.isEmpty(row.desc) ? View.GONE : View.VISIBLE);
            amountTv.setText(formatAmount(row.amount));
            container.addView(rowView);
        }
    }

    /**
     * Only orders that are waiting for payment get a button. The container is hidden when it has
     * no children, so other cards show no empty strip.
     */
    private void bindActions(LinearLayout container, PropertyOrderItem item) {
        container.removeAllViews();
        if (item.isWaitPay()) {
            TextView payBtn = actionButton("去支付", R.drawable.shape_property_order_red_btn_bg);
            payBtn.setOnClickListener(v -> openPayment(item));
            container.addView(payBtn);
        }
        container.setVisibility(container.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the button in code, with its width, height and left margin taken from dimen
     * resources. The margin keeps buttons spaced if more than one is added.
     */
    private TextView actionButton(String text, int backgroundRes) {
        TextView btn = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.dp_78),
                getResources().getDimensionPixelSize(R.dimen.dp_32)
        );
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        btn.setLayoutParams(params);
        btn.setGravity(android.view.Gravity.CENTER);
        btn.setText(text);
        btn.setTextColor(Color.WHITE);
        btn.setTextSize(14f);
        btn.setBackgroundResource(backgroundRes);
        return btn;
    }

    /**
     * Passes the order's id, title and status to the detail screen under the sketch_ keys.
     */
    private void openDetail(PropertyOrderItem item) {
        Bundle bundle = new Bundle();
        bundle.putString("sketch_id", item.id);
        bundle.putString("sketch_title", item.title);
        bundle.putString("sketch_status", item.status);
        startActivity(PropertyOrderDetailAct.class, bundle);
    }

    /**
     * Stops with a toast when the id is empty. roomId and communityConfigId are read from the raw
     * JSON through first, so a missing or null raw object gives "" for both rather than failing.
     */
    private void openPayment(PropertyOrderItem item) {
        if (TextUtils.isEmpty(item.id)) {
            toast("订单信息不完整");
            return;
        }
        JSONObject payment = item.raw == null ? new JSONObject() : item.raw;
        Bundle bundle = new Bundle();
        bundle.putString("orderId", item.id);
        bundle.putString("roomId", first(payment, "roomId"));
        bundle.putString("communityConfigId", first(payment, "communityConfigId"));
        bundle.putString("orderTitle", item.title);
        startActivity(PropertyPayAct.class, bundle);
    }

    /**
     * Returns one colour when the text contains 完成 or 已缴 and a second colour otherwise. A null
     * status is not handled here.
     */
    private int statusColor(String status) {
        return status.contains("完成") || status.contains("已缴") ? Color.parseColor("#25BF6B") : Color.parseColor("#FF4D4F");
    }

    /**
     * Examples: "12.50" becomes "¥ 12.50", "-3" becomes "-¥ 3", "¥8" and "-¥8" are returned
     * unchanged, and null or "" give "".
     */
    private String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        if (amount.startsWith("¥") || amount.startsWith("-¥")) {
            return amount;
        }
        if (amount.startsWith("-")) {
            return "-¥ " + amount.substring(1);
        }
        return "¥ " + amount;
    }

    // Returns the first value among the keys that is neither empty nor the text "null".
    private String first(JSONObject payment, String... keys) {
        // A null object or no qualifying key gives "". The "null" check ignores case, so "NULL" is
        // skipped as well.
        if (payment == null) {
            return "";
        }
        for (String key : keys) {
            String value = payment.getString(key);
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                return value;
            }
        }
        return "";
    }
}

/*
 * Shows a pageable list of pickup orders filtered by one status, loaded from a remote read command
 * and shown through OneAdapter with a custom view holder. Refresh and load-more both go through
 * queryList. Its network callback passes results to finishLoad, which runs on the UI thread and is
 * the only place that changes items and page. Each bind rebuilds a row's station rows, optional
 * rider card and status-dependent action buttons from scratch. Buttons either open other screens
 * or, for cancel and confirm, show a dialog, post a write command and reload page one on success.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.HelpPickUpAct;
import com.norsalia.users.activitys.PickupOrderDetailAct;
import com.norsalia.users.activitys.PickupOrderEvaluateAct;
import com.norsalia.users.activitys.PropertyCashierAct;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.PropertyOrderItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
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

public class PickupOrderListFragment extends BaseFragment {
    /**
     * Argument key for the status filter; newInstance writes it and initParms reads it back.
     */
    private static final String ARG_STATUS = "pickup_order_status";
    /**
     * Assigned by the companion _ViewBinding class, so these fields stay package-private.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;
    DefineErrorLayout errorLayout;

    /**
     * Orders from every loaded page. The adapter is handed this same list, so refresh clears it
     * and load-more appends to it.
     */
    private final List<PropertyOrderItem> items = new ArrayList<>();
    private OneAdapter adapter;
    /**
     * Status filter. When it is empty, queryList sends no status keys at all.
     */
    private String status = "";
    /**
     * Next page for load-more to request. It starts at 1 and advances only after a non-empty page
     * arrives.
     */
    private int page = 1;

    /**
     * Keeping the status in the arguments Bundle lets it survive the fragment being recreated by
     * the system.
     */
    public static PickupOrderListFragment newInstance(String status) {
        PickupOrderListFragment fragment = new PickupOrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pickup_order_list;
    }

    @Override
    public void initParms(Bundle parms) {
        // Missing arguments or a missing key fall back to an empty filter, which queryList treats
        // as unfiltered.
        status = parms == null ? "" : parms.getString(ARG_STATUS, "");
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        errorLayout.bindView(refreshView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new ItemDecoration(RecyclerView.VERTICAL, Color.parseColor("#F2F2F2"),
                Tools.dip2px(mContext, 8f)));
        adapter = new OneAdapter().register(new OneTemplate() {
            @Override
            public boolean isMatch(int type, Object item) {
                // Every item in this list is a PropertyOrderItem, so this single template serves
                // all rows.
                return item instanceof PropertyOrderItem;
            }

            @Override
            public OneViewHolder<PropertyOrderItem> getViewHolder(ViewGroup parent) {
                return new OneViewHolder<PropertyOrderItem>(parent, R.layout.item_pickup_order) {
                    TextView titleTv;
                    TextView statusTv;
                    TextView timeTv;
                    TextView totalTv;
                    TextView amountTv;
                    LinearLayout rowsLl;
                    LinearLayout extraLl;
                    LinearLayout actionLl;

                    @Override
                    protected void init() {
                        titleTv = itemView.findViewById(R.id.pickup_order_title_tv);
                        statusTv = itemView.findViewById(R.id.pickup_order_status_tv);
                        timeTv = itemView.findViewById(R.id.pickup_order_time_tv);
                        totalTv = itemView.findViewById(R.id.pickup_order_total_tv);
                        amountTv = itemView.findViewById(R.id.pickup_order_amount_tv);
                        rowsLl = itemView.findViewById(R.id.pickup_order_station_ll);
                        extraLl = itemView.findViewById(R.id.pickup_order_rider_ll);
                        actionLl = itemView.findViewById(R.id.pickup_order_action_ll);
                    }

                    @Override
                    protected void bindViewCasted(int i, PropertyOrderItem item) {
                        // Turns a spaced middle dot into a bare one, e.g. "A · B" becomes "A·B".
                        titleTv.setText(item.title.replace(" · ", "·"));
                        statusTv.setText(item.status);
                        statusTv.setTextColor(statusColor(item.status));
                        timeTv.setText(formatTime(item.time));
                        totalTv.setText(item.totalText);
                        amountTv.setText(formatAmount(item.amount));
                        // Each sub-binder empties its container first, because a recycled holder
                        // would otherwise keep children from the previous order.
                        bindRows(rowsLl, item);
                        bindRider(extraLl, item);
                        bindActions(actionLl, item);
                        // The click listener is set again on every bind so it captures the order
                        // currently shown.
                        itemView.setOnClickListener(v -> openDetail(item));
                    }
                };
            }
        });
        recyclerView.setAdapter(adapter);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more uses the stored page, while refresh forces page 1.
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
        queryList(true);
    }

    @Override
    public void widgetClick(View view) {
    }

    private void queryList(final boolean isRefresh) {
        // Refresh asks for page 1 but leaves page unchanged until the response arrives, when
        // finishLoad resets it. Example: after a first refresh and one load-more that both
        // returned rows, page is 3.
        int requestPage = page;
        if (isRefresh) {
            requestPage = 1;
        }
        Map<String, String> parms = new HashMap<>();
        parms.put("page", String.valueOf(requestPage));
        parms.put("size", "20");
        // Both keys carry the same status value, and neither is sent for the unfiltered list.
        if (!TextUtils.isEmpty(status)) {
            parms.put("orderStatus", status);
            parms.put("status", status);
        }
        // Transport failures reach finishLoad as errors. Any HTTP response, whatever its content,
        // goes through parseList instead.
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readProperty", "queryAppPropertyPickupOrderList", parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishLoad(isRefresh, null, true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body becomes an empty string, which parseList turns into an empty
                // list.
                String json = response.body() == null ? "" : response.body().string();
                finishLoad(isRefresh, parseList(json), false);
            }
        });
    }

    private List<PropertyOrderItem> parseList(String json) {
        try {
            JSONObject object = JSON.parseObject(json);
            // A resultcode other than "0", or a body that cannot be parsed, yields an empty list
            // rather than an error. On refresh this clears the rows and shows the empty state, not
            // the error state.
            if (object == null || !"0".equals(object.getString("resultcode"))) {
                return new ArrayList<>();
            }
            return PropertyOrderItem.parseList(object, "pickup");
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private void finishLoad(final boolean isRefresh, final List<PropertyOrderItem> list, final boolean isError) {
        // With no activity there is nothing to post to, so the result is dropped.
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            // Both indicators are stopped, whichever one started the request.
            refreshView.finishRefresh();
            refreshView.finishLoadmore();
            // An error keeps the current rows and page. The error view appears only when nothing
            // is shown yet.
            if (isError) {
                if (items.isEmpty()) {
                    errorLayout.showError();
                }
                return;
            }
            // Refresh replaces the rows and load-more appends to them.
            if (isRefresh) {
                items.clear();
                page = 1;
            }
            if (list != null) {
                items.addAll(list);
            }
            adapter.setData(items);
            adapter.notifyDataSetChanged();
            if (items.isEmpty()) {
                errorLayout.showEmpty();
            } else {
                errorLayout.showSuccess();
            }
            // Page advances only on a non-empty result, so an empty load-more asks for the same
            // page next time. Example: a refresh returning 20 rows sets page to 1 and then to 2.
            if (list != null && !list.isEmpty()) {
                page++;
            }
        });
    }

    private void bindRows(LinearLayout rowsLl, PropertyOrderItem item) {
        rowsLl.removeAllViews();
        // Each row gets its own inflated view, and the code line is hidden when the row has no
        // desc.
        for (int i = 0; i < item.rows.size(); i++) {
            PropertyOrderItem.Row row = item.rows.get(i);
            View rowView = LayoutInflater.from(mContext).inflate(R.layout.item_pickup_order_station, rowsLl, false);
            TextView stationTv = rowView.findViewById(R.id.pickup_station_name_tv);
            TextView codeTv = rowView.findViewById(R.id.pickup_station_code_tv);
            TextView rowAmountTv = rowView.findViewById(R.id.pickup_station_amount_tv);
            stationTv.setText(row.name);
            codeTv.setText(row.desc);
            codeTv.setVisibility(TextUtils.isEmpty(row.desc) ? View.GONE : View.VISIBLE);
            rowAmountTv.setText(formatAmount(row.amount));
            rowsLl.addView(rowView);
        }
    }

    private void bindRider(LinearLayout extraLl, PropertyOrderItem item) {
        extraLl.removeAllViews();
        // The rider card appears only when a rider name exists and the order is in the taking or
        // wait-evaluate state. Otherwise the container is hidden and left empty.
        if (TextUtils.isEmpty(item.riderName) || !(item.isPickupTaking() || item.isPickupWaitEvaluate())) {
            extraLl.setVisibility(View.GONE);
            return;
        }
        View riderView = LayoutInflater.from(mContext).inflate(R.layout.item_pickup_order_rider, extraLl, false);
        RoundedImageView avatarIv = riderView.findViewById(R.id.pickup_order_rider_avatar_iv);
        // Without an avatar URL the default icon is shown instead.
        if (!TextUtils.isEmpty(item.riderAvatar)) {
            Tools.loadRoundImg(mContext, item.riderAvatar, avatarIv);
        } else {
            avatarIv.setImageResource(R.drawable.default_icon);
        }
        TextView nameTv = riderView.findViewById(R.id.pickup_order_rider_name_tv);
        TextView descTv = riderView.findViewById(R.id.pickup_order_rider_desc_tv);
        View phoneTv = riderView.findViewById(R.id.pickup_order_rider_phone_tv);
        nameTv.setText(item.riderName);
        // A fixed fallback line is shown when the rider has no description.
        descTv.setText(TextUtils.isEmpty(item.riderDesc) ? "骑手正在处理订单" : item.riderDesc);
        phoneTv.setOnClickListener(v -> {
            // The phone view is always clickable; with no number it only shows a toast.
            if (TextUtils.isEmpty(item.riderPhone)) {
                toast("暂无骑手电话");
            } else {
                Tools.callPhone(mActivity, item.riderPhone);
            }
        });
        extraLl.addView(riderView);
        extraLl.setVisibility(View.VISIBLE);
    }

    private void bindActions(LinearLayout actionLl, PropertyOrderItem item) {
        actionLl.removeAllViews();
        // Branches are checked in this order and only the first match adds buttons. The last two
        // match on substrings of the status text, so a status satisfying several checks gets the
        // earliest branch's buttons.
        if (item.isPickupTaking()) {
            TextView confirmBtn = actionButton(actionLl, "确认收货", R.drawable.shape_property_order_blue_btn_bg);
            confirmBtn.setOnClickListener(v -> confirmOrder(item));
            actionLl.addView(confirmBtn);
        } else if (item.isPickupWaitEvaluate()) {
            TextView evaluateBtn = actionButton(actionLl, "去评价", R.drawable.shape_property_order_green_btn_bg);
            evaluateBtn.setOnClickListener(v -> openEvaluate(item));
            actionLl.addView(evaluateBtn);
        } else if (item.isWaitPay()) {
            // An unpaid order is the only case that gets two buttons, cancel then pay.
            TextView cancelBtn = actionButton(actionLl, "取消", R.drawable.shape_property_order_orange_btn_bg);
            cancelBtn.setOnClickListener(v -> cancelOrder(item));
            actionLl.addView(cancelBtn);
            TextView payBtn = actionButton(actionLl, "去支付", R.drawable.shape_property_order_red_btn_bg);
            payBtn.setOnClickListener(v -> openPay(item));
            actionLl.addView(payBtn);
        } else if (item.status.contains("待取")) {
            TextView cancelBtn = actionButton(actionLl, "取消", R.drawable.shape_property_order_orange_btn_bg);
            cancelBtn.setOnClickListener(v -> cancelOrder(item));
            actionLl.addView(cancelBtn);
        } else if (item.status.contains("取消")) {
            TextView submitBtn = actionButton(actionLl, "重新提交", R.drawable.shape_property_order_gray_btn_bg);
            // Resubmit opens the pickup request screen without passing any data from this order.
            submitBtn.setOnClickListener(v -> startActivity(HelpPickUpAct.class));
            actionLl.addView(submitBtn);
        }
        // The bar is hidden when no branch added a button.
        actionLl.setVisibility(actionLl.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    private TextView actionButton(LinearLayout parent, String text, int backgroundRes) {
        // The inflated layout's root must itself be a TextView for this cast. It is not attached
        // here, so the caller adds it.
        TextView btn = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_pickup_order_action, parent, false);
        btn.setText(text);
        btn.setBackgroundResource(backgroundRes);
        return btn;
    }

    private void openDetail(PropertyOrderItem item) {
        Bundle bundle = new Bundle();
        // The detail screen receives the id, title and status under the sketch_ keys.
        bundle.putString("sketch_id", item.id);
        bundle.putString("sketch_title", item.title);
        bundle.putString("sketch_status", item.status);
        startActivity(PickupOrderDetailAct.class, bundle);
    }

    private void cancelOrder(final PropertyOrderItem item) {
        confirmAction(item, "cancelAppPropertyPickupOrder", "确定取消该帮取快递订单吗？");
    }

    private void confirmOrder(final PropertyOrderItem item) {
        confirmAction(item, "confirmAppPropertyPickupOrder", "确定已经收到快递了吗？");
    }

    /**
     * Shared by cancel and confirm. The write command named by method runs only when the sure
     * button is tapped, and the cancel button does nothing.
     */
    private void confirmAction(final PropertyOrderItem item, final String method, String message) {
        showNoticeDialog("提示", message, R.string.sure_str, R.color.color_333333,
                R.string.cancel_str, R.color.color_999999, new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        submitAction(item, method);
                    }

                    @Override
                    public void cancelBtn() {
                    }
                });
    }

    private void submitAction(final PropertyOrderItem item, String method) {
        // Without an id there is nothing to send, so this returns before the loading indicator is
        // shown.
        if (TextUtils.isEmpty(item.id)) {
            toast("订单信息不完整");
            return;
        }
        showLoading();
        Map<String, String> parms = new HashMap<>();
        parms.put("orderId", item.id);
        // The same id is sent under both orderId and id.
        parms.put("id", item.id);
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "writeProperty", method, parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishAction(false, "操作失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body() == null ? "" : response.body().string();
                JSONObject object = null;
                try {
                    // A body that cannot be parsed leaves object null, which counts as failure
                    // below.
                    object = JSON.parseObject(json);
                } catch (Exception ignored) {
                }
                final boolean success = object != null && "0".equals(object.getString("resultcode"));
                // Success shows a fixed message. An unparsable body gives the generic retry
                // message. Otherwise the server's resultdesc is shown.
                final String msg = success ? "操作成功" : (object == null ? "操作失败，请稍后重试" : object.getString("resultdesc"));
                finishAction(success, msg);
            }
        });
    }

    private void finishAction(final boolean success, final String message) {
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            // This pairs with showLoading in submitAction and runs on success and failure alike.
            hideLoading();
            toast(message);
            if (success) {
                // After a successful write the list reloads from page 1, so each row is rebuilt
                // from fresh data.
                queryList(true);
            }
        });
    }

    private void openEvaluate(PropertyOrderItem item) {
        Bundle bundle = new Bundle();
        bundle.putString("sketch_id", item.id);
        startActivity(PickupOrderEvaluateAct.class, bundle);
    }

    private void openPay(PropertyOrderItem item) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", item.id);
        bundle.putString("orderCode", item.orderNo);
        // The cashier screen gets the order id, order number, a business type, the raw amount
        // string and a fixed title.
        bundle.putString("propertyCashierBusinessType", "property_pickup");
        bundle.putString("totalAmount", item.amount);
        bundle.putString("orderTitle", "帮取快递");
        startActivity(PropertyCashierAct.class, bundle);
    }

    private int statusColor(String status) {
        // Matching is by substring and the first match wins. Any status matching none of the three
        // gets the red fallback.
        if (status.contains("完成")) {
            return Color.parseColor("#25BF6B");
        }
        if (status.contains("取消")) {
            return Color.parseColor("#999999");
        }
        if (status.contains("取件中")) {
            return Color.parseColor("#2F80ED");
        }
        return Color.parseColor("#FF4D4F");
    }

    private String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Only a value that splits into exactly two parts goes onto two lines, e.g. "X Y" becomes
        // "X\nY"; "X Y Z" is returned unchanged.
        String[] parts = time.split(" ");
        if (parts.length == 2) {
            return parts[0] + "\n" + parts[1];
        }
        return time;
    }

    private String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        // Examples: "12.5" becomes "¥ 12.5", "-3" becomes "-¥ 3", and "¥8" is returned as is.
        if (amount.startsWith("¥") || amount.startsWith("-¥")) {
            return amount;
        }
        if (amount.startsWith("-")) {
            return "-¥ " + amount.substring(1);
        }
        return "¥ " + amount;
    }

}

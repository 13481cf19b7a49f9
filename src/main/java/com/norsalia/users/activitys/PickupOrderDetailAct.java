/*
 * Shows one pickup order. It reads the order id from the launch Bundle, posts a detail query, and
 * on the UI thread fills the status header, address, per-station rows, info rows and a single
 * action button from the parsed PropertyOrderItem. The action button's label encodes the order's
 * state and is read back by handleAction to decide what a tap does, so bindAction and handleAction
 * must use identical strings. Confirm and cancel post a write request and, on success, rerun
 * queryDetail so every section is rebuilt from fresh data. Callback results reach the views only
 * through runOnUiThread.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PropertyOrderItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.NoticeDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PickupOrderDetailAct extends BaseActivity {

    /**
     * PickupOrderDetailAct_ViewBinding assigns these package-visible view fields by view id and
     * sets them back to null in its unbind.
     */
    ImageView backIv;
    TextView titleTv;
    ImageView statusIconIv;
    TextView statusTv;
    TextView statusDescTv;
    ImageView phoneIv;
    TextView addressTv;
    TextView receiverTv;
    TextView houseTv;
    LinearLayout rowsLl;
    TextView totalTv;
    LinearLayout remarkLl;
    TextView remarkTv;
    LinearLayout infoLl;
    TextView serviceTv;
    TextView actionTv;

    /**
     * Starts as the empty string, so the emptiness check in queryDetail covers both a missing
     * Bundle and missing keys.
     */
    private String orderId = "";
    private String initialTitle = "";
    private String initialStatus = "";
    /**
     * Null until the first successful detail load; click handlers check it before using any order
     * data.
     */
    private PropertyOrderItem currentItem;

    @Override
    public void initParms(Bundle parms) {
        // With no Bundle, all three fields keep their empty defaults, and queryDetail later
        // reports that the order is missing.
        if (parms == null) {
            return;
        }
        // The id is read from "sketch_id" first and from "orderId" only when that is absent or
        // empty; value turns null into "" so later checks never see null.
        orderId = value(parms.getString("sketch_id"));
        if (TextUtils.isEmpty(orderId)) {
            orderId = value(parms.getString("orderId"));
        }
        initialTitle = value(parms.getString("sketch_title"));
        initialStatus = value(parms.getString("sketch_status"));
    }

    @Override
    public void initView(View mContentView) {
        setPropertyTitleBar();
        setTransBar(true);
        // The status passed by the caller gives the title an early label before the detail loads;
        // bindDetail replaces it with the server's status.
        titleTv.setText(titleForStatus(initialStatus));
        backIv.setOnClickListener(this);
        serviceTv.setOnClickListener(this);
        actionTv.setOnClickListener(this);
        phoneIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        queryDetail();
    }

    private void queryDetail() {
        // Without an id no request is sent; only a toast is shown.
        if (TextUtils.isEmpty(orderId)) {
            toast("订单不存在");
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The same id is sent under both "orderId" and "id".
        params.put("orderId", orderId);
        params.put("id", orderId);
        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/",
                "readProperty",
                "queryAppPropertyPickupOrderDetail",
                params,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showFail();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A missing body is treated as empty text, which does not parse and
                        // therefore ends as a null item.
                        String result = response.body() == null ? "" : response.body().string();
                        PropertyOrderItem item = null;
                        try {
                            JSONObject json = JSON.parseObject(result);
                            // Only a "resultcode" of "0" counts as success. Any other code,
                            // unparsable JSON or a parse exception leaves item null, which leads
                            // to the no-data toast rather than a crash.
                            if (json != null && "0".equals(json.getString("resultcode"))) {
                                item = PropertyOrderItem.parseDetail(json, "pickup");
                            }
                        } catch (Exception ignored) {
                        }
                        // Copied to a final local so the Runnable can capture it; views are
                        // touched only inside runOnUiThread.
                        final PropertyOrderItem finalItem = item;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                if (finalItem == null) {
                                    toast("暂无订单数据");
                                    return;
                                }
                                bindDetail(finalItem);
                            }
                        });
                    }
                });
    }

    private void bindDetail(PropertyOrderItem item) {
        // Stored first so that click handlers and submitAction work with the order that is now on
        // screen.
        currentItem = item;
        titleTv.setText(titleForStatus(item.status));
        statusTv.setText(item.status);
        statusDescTv.setText(statusDesc(item));
        statusIconIv.setImageResource(statusIconRes(item.status));
        // The title falls back first to the title passed at launch, then to a fixed label. Spaced
        // middle dots are tightened, so "A · B" becomes "A·B".
        houseTv.setText(empty(item.title, empty(initialTitle, "帮取快递订单")).replace(" · ", "·"));
        addressTv.setText(empty(item.receiverAddress, "暂无收货地址"));
        receiverTv.setText(joinSpace(item.receiverName, item.receiverPhone));
        // The rider call button appears only while the pickup is in progress and a rider phone
        // exists.
        phoneIv.setVisibility(item.isPickupTaking() && !TextUtils.isEmpty(item.riderPhone) ? View.VISIBLE : View.GONE);
        remarkLl.setVisibility(TextUtils.isEmpty(item.remark) ? View.GONE : View.VISIBLE);
        remarkTv.setText(item.remark);
        bindRows(item);
        bindInfo(item);
        bindAction(item);
    }

    private void bindRows(PropertyOrderItem item) {
        // Clearing first matters because queryDetail runs again after a successful action; without
        // it the station rows would be appended a second time.
        rowsLl.removeAllViews();
        for (PropertyOrderItem.Row row : item.rows) {
            View rowView = LayoutInflater.from(this).inflate(R.layout.item_pickup_order_station, rowsLl, false);
            TextView nameTv = (TextView) rowView.findViewById(R.id.pickup_station_name_tv);
            TextView codeTv = (TextView) rowView.findViewById(R.id.pickup_station_code_tv);
            TextView amountTv = (TextView) rowView.findViewById(R.id.pickup_station_amount_tv);
            nameTv.setText(empty(row.name, "快递驿站"));
            codeTv.setText(row.desc);
            codeTv.setVisibility(TextUtils.isEmpty(row.desc) ? View.GONE : View.VISIBLE);
            amountTv.setText(formatAmount(row.amount));
            rowsLl.addView(rowView);
        }
        // Joins the server's total label and the formatted order amount with two spaces, e.g.
        // totalText "X" and amount "8" give "X  ¥8".
        totalTv.setText(item.totalText + "  " + formatAmount(item.amount));
    }

    private void bindInfo(final PropertyOrderItem item) {
        // Rebuilt from scratch on every bind, for the same reason as the station rows.
        infoLl.removeAllViews();
        addInfoRow("订单编号", item.orderNo, true, false);
        addInfoRow("下单时间", item.time, false, false);
        // Payment time and method, and later the amount actually paid, are left out while the
        // order still awaits payment.
        if (!item.isWaitPay()) {
            addInfoRow("付款时间", item.payTime, false, false);
            addInfoRow("付款方式", item.payWayName, false, false);
        }
        addInfoRow("费用总额", formatAmount(item.amount), false, false);
        // The discount row always appears, because formatDiscountAmount never returns empty text,
        // and it is drawn in the red colour.
        addInfoRow("积分抵扣", formatDiscountAmount(item.discountAmount), false, true);
        if (!item.isWaitPay()) {
            addInfoRow("实付款", formatAmount(item.actualAmount), false, false);
        }
    }

    /**
     * Rows with empty values are skipped, so missing server fields simply drop out. copy shows the
     * copy icon, and discount switches the text colour.
     */
    private void addInfoRow(String name, final String value, boolean copy, boolean discount) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        View rowView = LayoutInflater.from(this).inflate(R.layout.item_pickup_order_info_row, infoLl, false);
        TextView nameTv = (TextView) rowView.findViewById(R.id.pickup_info_name_tv);
        TextView valueTv = (TextView) rowView.findViewById(R.id.pickup_info_value_tv);
        ImageView copyIv = (ImageView) rowView.findViewById(R.id.pickup_info_copy_iv);
        nameTv.setText(name);
        valueTv.setText(value);
        valueTv.setTextColor(getResources().getColor(discount ? R.color.color_ff2422 : R.color.color_333333));
        copyIv.setVisibility(copy ? View.VISIBLE : View.GONE);
        // value is final, so the listener copies exactly the text shown in this row.
        copyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.copyText(PickupOrderDetailAct.this, value);
                toast("复制成功");
            }
        });
        infoLl.addView(rowView);
    }

    private void bindAction(PropertyOrderItem item) {
        String action = "";
        // The green background is the default, used for confirm-receipt and evaluate.
        int res = R.drawable.shape_property_order_green_btn_bg;
        if (item.isWaitPay()) {
            action = "去支付";
            res = R.drawable.shape_property_order_red_btn_bg;
        } else if (item.status.contains("待取")) {
            action = "取消";
            res = R.drawable.shape_property_order_orange_btn_bg;
        } else if (item.isPickupTaking()) {
            action = "确认收货";
        } else if (item.isPickupWaitEvaluate()) {
            action = "去评价";
        } else if (item.status.contains("取消")) {
            action = "重新下单";
            res = R.drawable.shape_property_order_red_btn_bg;
        }
        actionTv.setText(action);
        actionTv.setBackgroundResource(res);
        actionTv.setVisibility(TextUtils.isEmpty(action) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.pickup_detail_service_tv) {
            // Before the detail loads, the empty phone makes callPhone fall back to
            // ContactUtils.SERVICE_TEL.
            callPhone(currentItem == null ? "" : currentItem.propertyContactPhone);
        } else if (v.getId() == R.id.pickup_detail_action_tv) {
            handleAction();
        } else if (v.getId() == R.id.pickup_detail_phone_tv && currentItem != null) {
            callPhone(currentItem.riderPhone);
        }
    }

    /**
     * Dispatch depends on the label written by bindAction, so changing a label in one place but
     * not the other silently disables that action.
     */
    private void handleAction() {
        if (currentItem == null) {
            return;
        }
        String action = actionTv.getText().toString();
        if ("去评价".equals(action)) {
            Bundle bundle = new Bundle();
            bundle.putString("sketch_id", currentItem.id);
            startActivity(PickupOrderEvaluateAct.class, bundle);
        } else if ("确认收货".equals(action)) {
            confirmPickup();
        } else if ("去支付".equals(action)) {
            Bundle bundle = new Bundle();
            // The cashier screen receives the order id, the order number, a fixed business type,
            // the order amount and a title.
            bundle.putString("orderId", currentItem.id);
            bundle.putString("orderCode", currentItem.orderNo);
            bundle.putString("propertyCashierBusinessType", "property_pickup");
            bundle.putString("totalAmount", currentItem.amount);
            bundle.putString("orderTitle", "帮取快递");
            startActivity(PropertyCashierAct.class, bundle);
        } else if ("取消".equals(action)) {
            cancelPickup();
        } else if ("重新下单".equals(action)) {
            startActivity(HelpPickUpAct.class);
        }
    }

    private void confirmPickup() {
        // The write is sent only after the user confirms in the dialog; cancelling does nothing.
        showNoticeDialog("提示", "确定已经收到快递了吗？", R.string.sure_str, R.color.color_333333, R.string.cancel_str, R.color.color_999999, new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                submitAction("confirmAppPropertyPickupOrder");
            }

            @Override
            public void cancelBtn() {
            }
        });
    }

    private void cancelPickup() {
        showNoticeDialog("提示", "确定取消该帮取快递订单吗？", R.string.sure_str, R.color.color_333333, R.string.cancel_str, R.color.color_999999, new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                submitAction("cancelAppPropertyPickupOrder");
            }

            @Override
            public void cancelBtn() {
            }
        });
    }

    /**
     * Reached only from handleAction after its currentItem null check, so currentItem is set
     * whenever this runs.
     */
    private void submitAction(String interfaceName) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("orderId", currentItem.id);
        params.put("id", currentItem.id);
        OkHttpUtils.getInstance().doPost("https://write.example/xtwl_write_interface/cmd/",
                "writeProperty",
                interfaceName,
                params,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        finishAction(false, "操作失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String result = response.body() == null ? "" : response.body().string();
                        JSONObject json = null;
                        try {
                            json = JSON.parseObject(result);
                        } catch (Exception ignored) {
                        }
                        // Success needs resultcode "0". Otherwise the server's resultdesc is
                        // shown, or a generic retry message when the body did not parse.
                        boolean success = json != null && "0".equals(json.getString("resultcode"));
                        finishAction(success, success ? "操作成功" : json == null ? "操作失败，请稍后重试" : json.getString("resultdesc"));
                    }
                });
    }

    /**
     * On success the detail is reloaded, which brings status, rows and the action button up to the
     * order's new state.
     */
    private void finishAction(final boolean success, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                toast(message);
                if (success) {
                    queryDetail();
                }
            }
        });
    }

    private void showFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                toast("订单加载失败");
            }
        });
    }

    private String titleForStatus(String status) {
        return TextUtils.isEmpty(status) ? "订单详情" : "订单详情(" + status + ")";
    }

    /**
     * Cases are checked in a fixed order, so a status matching several substrings gets the first
     * matching description; an unknown status yields empty text.
     */
    private String statusDesc(PropertyOrderItem item) {
        if (item.isWaitPay()) {
            // The countdown text comes from formatCountdown, e.g. "3725" seconds reads "01:02:05".
            return "等待支付，" + formatCountdown(item.cancelCountdownSeconds) + "后未支付自动取消";
        }
        if (item.status.contains("待取")) {
            return "等待平台安排取件人员";
        }
        if (item.isPickupTaking()) {
            // A rider description from the server takes priority. Otherwise one is built from the
            // rider name (or a default) and the end of the appointment period.
            if (!TextUtils.isEmpty(item.riderDesc)) {
                return item.riderDesc;
            }
            String rider = empty(item.riderName, "取件员");
            String eta = arrivalTime(item.appointmentPeriod);
            return "快递由" + rider + "取送" + (TextUtils.isEmpty(eta) ? "" : "，预计" + eta + "送达");
        }
        if (item.isPickupWaitEvaluate()) {
            return "快递已送达，给个评价吧";
        }
        if (item.status.contains("完成")) {
            return "订单已完成";
        }
        if (item.status.contains("取消")) {
            return "订单已被取消，如有需要请重新下单";
        }
        return "";
    }

    private int statusIconRes(String status) {
        // Uses substring checks like statusDesc; any unmatched status falls back to the wait-pay
        // icon.
        if (status.contains("待支付")) {
            return R.drawable.ic_pickup_status_wait_pay;
        }
        if (status.contains("待取")) {
            return R.drawable.ic_pickup_status_wait_pickup;
        }
        if (status.contains("取件中")) {
            return R.drawable.ic_pickup_status_taking;
        }
        if (status.contains("待评价")) {
            return R.drawable.ic_pickup_status_wait_evaluate;
        }
        if (status.contains("完成")) {
            return R.drawable.ic_pickup_status_complete;
        }
        if (status.contains("取消")) {
            return R.drawable.ic_pickup_status_cancelled;
        }
        return R.drawable.ic_pickup_status_wait_pay;
    }

    /**
     * An empty number falls back to ContactUtils.SERVICE_TEL; the no-phone toast appears only if
     * that is also empty.
     */
    private void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            phone = ContactUtils.SERVICE_TEL;
        }
        if (TextUtils.isEmpty(phone)) {
            toast("暂无联系电话");
            return;
        }
        Tools.callPhone(this, phone);
    }

    /**
     * Turns a count of seconds into HH:MM:SS. For example, 3725 gives hour 1, minute 2 and second
     * 5, so "01:02:05". Negative values clamp to "00:00:00", empty input shows a fixed default,
     * and non-numeric text is returned unchanged. Hours do not wrap, so 90000 gives "25:00:00".
     */
    private String formatCountdown(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "23:59:59";
        }
        try {
            long value = Math.max(0, Long.parseLong(seconds));
            long hour = value / 3600;
            long minute = value % 3600 / 60;
            long second = value % 60;
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /**
     * Returns the end of a time range: "09:00至11:00" becomes "09:00-11:00", the last '-' is found,
     * and "11:00" is returned. Text with no separator is returned whole.
     */
    private String arrivalTime(String period) {
        if (TextUtils.isEmpty(period)) {
            return "";
        }
        String normalized = period.replace("至", "-");
        int index = normalized.lastIndexOf('-');
        return index < 0 ? normalized : normalized.substring(index + 1).trim();
    }

    private boolean hasAmount(String price) {
        return !TextUtils.isEmpty(price) && !"0".equals(price) && !"0.00".equals(price);
    }

    /**
     * Always yields a negative-style amount: "2" and "-2" both give "-¥2", and empty gives "-¥0".
     */
    private String formatDiscountAmount(String price) {
        if (TextUtils.isEmpty(price)) {
            return "-¥0";
        }
        return "-¥" + (price.startsWith("-") ? price.substring(1) : price);
    }

    /**
     * Adds the currency sign unless one is already present: "12.5" gives "¥12.5", "-3" gives
     * "-¥3", and "¥5" stays as it is. Empty input returns empty, so addInfoRow drops that row.
     */
    private String formatAmount(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        if (price.startsWith("¥") || price.startsWith("-¥")) {
            return price;
        }
        if (price.startsWith("-")) {
            return "-¥" + price.substring(1);
        }
        return "¥" + price;
    }

    /**
     * Joins the two parts with one space when both are non-empty; otherwise it returns whichever
     * exists, with null mapped to "".
     */
    private String joinSpace(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return value(second);
        }
        if (TextUtils.isEmpty(second)) {
            return first;
        }
        return first + " " + second;
    }

    private String empty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    private String value(String value) {
        return value == null ? "" : value;
    }

    @Override
    public int getLayout() {
        return R.layout.act_pickup_order_detail;
    }
}

/*
 * Shows one property-fee order. The order id comes from the launch bundle, and a detail query is
 * posted for it. The reply is parsed into a PropertyOrderItem, which then fills a status header,
 * one card per room fee and a list of info rows. The loaded item is kept in currentItem, which the
 * pay tap and the customer-service lookup read, so both fall back or stop while nothing has
 * loaded. Network callbacks pass their results through runOnUiThread before touching views.
 * Whether an order counts as completed is judged from its status text or status code, and that
 * choice decides which buttons and payment fields appear.
 */
package com.norsalia.users.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.beans.PropertyOrderItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.NoticeDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PropertyOrderDetailAct extends BaseActivity {

    /**
     * These view fields are assigned by PropertyOrderDetailAct_ViewBinding from the inflated
     * layout and set back to null when it unbinds.
     */
    ImageView backIv;
    TextView titleTv;
    ImageView statusIconIv;
    TextView statusTv;
    TextView statusDescTv;
    LinearLayout roomCardsLl;
    LinearLayout infoLl;
    TextView serviceTv;
    TextView payTv;

    /**
     * Empty-string defaults let the TextUtils checks and bindTitle work without null handling, and
     * an empty orderId makes queryDetail stop with a toast instead of posting.
     */
    private String orderId = "";
    private String orderTitle = "";
    private String orderStatus = "";
    /**
     * Holds the last successfully parsed detail and stays null until a query returns usable data.
     * widgetClick and queryContactPhone treat null as not loaded.
     */
    private PropertyOrderItem currentItem;

    @Override
    public int getLayout() {
        return R.layout.act_property_order_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        if (parms == null) return;
        // "sketch_id" takes precedence, and "orderId" is read only when that key is missing or
        // empty.
        orderId = value(parms.getString("sketch_id"));
        if (TextUtils.isEmpty(orderId)) {
            orderId = value(parms.getString("orderId"));
        }
        orderTitle = value(parms.getString("sketch_title"));
        orderStatus = value(parms.getString("sketch_status"));
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        backIv.setOnClickListener(this);
        serviceTv.setOnClickListener(this);
        payTv.setOnClickListener(this);
        // Sets the title from the status passed at launch so the header is not blank while
        // loading; bindDetail overwrites it with the status from the server.
        bindTitle(orderStatus);
    }

    @Override
    public void doBusiness(Context mContext) {
        queryDetail();
    }

    private void queryDetail() {
        if (TextUtils.isEmpty(orderId)) {
            toast("订单不存在");
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        // Posts the order id to the read endpoint. On a transport failure the loading indicator is
        // hidden and a load-failed toast is shown.
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "readProperty", "queryAppPropertyFeeOrderDetail", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showDetailFail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body is read as an empty string, which parseDetail turns into null
                // through either a null root or its catch.
                String body = response.body() == null ? "" : response.body().string();
                final PropertyOrderItem item = parseDetail(body);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // A null item means a reply arrived but had no usable order, which is
                        // reported differently from the transport failure in showDetailFail.
                        if (item == null) {
                            toast("暂无订单数据");
                            return;
                        }
                        bindDetail(item);
                    }
                });
            }
        });
    }

    /**
     * Returns null for a non-"0" resultcode, an unparsable body or any exception thrown by
     * PropertyOrderItem.parseDetail, so the caller needs only one null check.
     */
    private PropertyOrderItem parseDetail(String body) {
        try {
            JSONObject root = JSON.parseObject(body);
            if (root == null || !"0".equals(root.getString("resultcode"))) return null;
            return PropertyOrderItem.parseDetail(root, "fee");
        } catch (Exception e) {
            return null;
        }
    }

    private void bindDetail(PropertyOrderItem item) {
        currentItem = item;
        bindTitle(item.status);
        // Completion is computed once and passed down, so the header, the pay button and the info
        // rows all follow the same decision.
        boolean completed = isCompleted(item);
        payTv.setVisibility(completed ? View.GONE : View.VISIBLE);
        statusIconIv.setImageResource(completed ? R.drawable.ic_property_fee_completed : R.drawable.ic_property_fee_waiting);
        statusTv.setText(completed ? "已完成" : "待缴费");
        statusDescTv.setText(completed ? "订单已完成" : "您或您的家人、租户都可进行支付");
        bindRoomCards(item);
        bindInfo(item, completed);
    }

    private void bindTitle(String status) {
        // Picks the completed title when the status text contains either substring; any other
        // value, including null or empty, gives the pending title. The status code is not checked
        // here.
        String title = contains(status, "完成") || contains(status, "已缴") ? "订单详情(已完成)" : "订单详情(待缴费)";
        titleTv.setText(title);
    }

    private void bindRoomCards(PropertyOrderItem item) {
        // Clears the old cards first so that binding again does not stack duplicates.
        roomCardsLl.removeAllViews();
        if (item.roomFees.isEmpty()) {
            // With no room breakdown, one card is built from the order-level fields with an empty
            // item count, so its count falls back to the rows.
            bindRoomCard(feeHouseTitle(item), item.time, item.amount, "", item.rows, true);
            return;
        }
        for (int i = 0; i < item.roomFees.size(); i++) {
            PropertyOrderItem.RoomFee roomFee = item.roomFees.get(i);
            // Each room's time and total fall back to the order-level values when empty, and only
            // the first card gets the larger top margin.
            bindRoomCard(roomFee.title, empty(roomFee.billTime, item.time), empty(roomFee.totalAmount, item.amount),
                    roomFee.itemCount, roomFee.rows, i == 0);
        }
    }

    private void bindRoomCard(String roomTitle, String time, String amount, String itemCount, List<PropertyOrderItem.Row> rows, boolean first) {
        View card = LayoutInflater.from(this).inflate(R.layout.item_property_fee_room_card, roomCardsLl, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        params.topMargin = getResources().getDimensionPixelSize(first ? R.dimen.dp_14 : R.dimen.dp_8);
        card.setLayoutParams(params);
        TextView roomTv = card.findViewById(R.id.property_fee_room_tv);
        LinearLayout rowsLl = card.findViewById(R.id.property_fee_rows_ll);
        TextView timeTv = card.findViewById(R.id.property_fee_order_time_tv);
        TextView totalTv = card.findViewById(R.id.property_fee_total_text_tv);
        roomTv.setText(empty(roomTitle, "物业费订单"));
        timeTv.setText(empty(time, "--"));
        // With no fee rows, a single 物业费 row shows the card's total amount.
        if (rows.isEmpty()) {
            addFeeRow(rowsLl, "物业费", amount);
        } else {
            for (PropertyOrderItem.Row row : rows) {
                addFeeRow(rowsLl, empty(row.name, "费用项目"), row.amount);
            }
        }
        // An item count that is empty or not a number falls back to feeItemCount. For example,
        // itemCount "" with rows [管理费, 积分抵扣] gives "共1个项目共计¥…".
        int count = parseCount(itemCount, feeItemCount(rows));
        totalTv.setText("共" + count + "个项目共计" + formatAmount(amount));
        roomCardsLl.addView(card);
    }

    private void addFeeRow(LinearLayout parent, String name, String amount) {
        View row = LayoutInflater.from(this).inflate(R.layout.item_property_order_row, parent, false);
        TextView nameTv = row.findViewById(R.id.property_order_row_name_tv);
        TextView descTv = row.findViewById(R.id.property_order_row_desc_tv);
        TextView amountTv = row.findViewById(R.id.property_order_row_amount_tv);
        nameTv.setText(name);
        descTv.setVisibility(View.GONE);
        amountTv.setText(formatAmount(amount));
        // Amounts starting with "-" are drawn in color_ff2422 and all others in color_333333.
        amountTv.setTextColor(getResources().getColor(amount != null && amount.startsWith("-") ? R.color.color_ff2422 : R.color.color_333333));
        parent.addView(row);
    }

    private void bindInfo(PropertyOrderItem item, boolean completed) {
        infoLl.removeAllViews();
        // Only the order number row can be copied.
        addInfoRow("订单编号", item.orderNo, true);
        addInfoRow("下单时间", item.time, false);
        addInfoRow("房号", feeRoomNames(item), false);
        addInfoRow("备注说明", item.remark, false);
        // Payment time, payment method and payer are listed only for completed orders.
        if (completed) {
            addInfoRow("付款时间", item.payTime, false);
            addInfoRow("付款方式", item.payWayName, false);
            addInfoRow("付款人", payerDisplayName(item), false);
        }
        addInfoRow("费用总额", formatAmount(item.amount), false);
        if (completed) {
            addInfoRow("积分抵扣", formatDiscountAmount(item.discountAmount), false);
            // The actual paid amount falls back to the order amount when it is empty.
            addInfoRow("实付款", formatAmount(empty(item.actualAmount, item.amount)), false);
        }
    }

    private String payerDisplayName(PropertyOrderItem item) {
        // Takes the first non-empty identity key from the raw JSON. With payerName "A" and
        // identity "B" the result is "A（B）". When one side is empty the other is returned, and
        // when both are empty it returns payerName as it is, which addInfoRow shows as "--".
        String identityName = first(item.raw, "payerIdentityName", "payUserIdentityName", "authIdentityName", "identityName");
        if (TextUtils.isEmpty(identityName)) return item.payerName;
        if (TextUtils.isEmpty(item.payerName)) return identityName;
        return item.payerName + "（" + identityName + "）";
    }

    private void addInfoRow(String name, String value, boolean copyable) {
        View row = LayoutInflater.from(this).inflate(R.layout.item_property_fee_detail_info_row, infoLl, false);
        TextView nameTv = row.findViewById(R.id.property_fee_info_name_tv);
        final TextView valueTv = row.findViewById(R.id.property_fee_info_value_tv);
        ImageView copyIv = row.findViewById(R.id.property_fee_info_copy_iv);
        nameTv.setText(name);
        valueTv.setText(empty(value, "--"));
        // The copy icon appears only on copyable rows that have a real value, so the "--"
        // placeholder is never offered for copying.
        copyIv.setVisibility(copyable && !TextUtils.isEmpty(value) ? View.VISIBLE : View.GONE);
        if (copyIv.getVisibility() == View.VISIBLE) {
            copyIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the text shown at the moment of the click.
                    copyOrderNo(valueTv.getText().toString());
                }
            });
        }
        infoLl.addView(row);
    }

    private void copyOrderNo(String orderNo) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, nothing is copied and no toast is shown.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("订单编号", orderNo));
            toast("订单编号已复制");
        }
    }

    private void createFeePayOrder() {
        final PropertyOrderItem item = currentItem;
        if (item == null || TextUtils.isEmpty(item.id)) {
            toast("订单信息不完整");
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("orderId", item.id);
        params.put("orderIds", item.id);
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            params.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "writeProperty", "createAppPropertyFeePayOrder", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishCreatePay(false, "创建支付单失败", null, item);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                JSONObject root = null;
                boolean success = false;
                try {
                    root = JSON.parseObject(body);
                    success = root != null && "0".equals(root.getString("resultcode"));
                } catch (Exception e) {
                }
                final boolean ok = success;
                final String message = ok ? "" : (root == null ? "创建支付单失败" : root.getString("resultdesc"));
                finishCreatePay(ok, message, root, item);
            }
        });
    }

    private void finishCreatePay(final boolean success, final String message, final JSONObject root, final PropertyOrderItem item) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (!success) {
                    toast(TextUtils.isEmpty(message) ? "创建支付单失败" : message);
                    return;
                }
                JSONObject result = root == null ? null : root.getJSONObject("result");
                String payOrderId = first(result, "payOrderId", "orderId", "id", "mergePayOrderId");
                String orderCode = first(result, "orderCode", "orderNo", "payOrderNo");
                Bundle bundle = new Bundle();
                bundle.putString("orderId", TextUtils.isEmpty(payOrderId) ? item.id : payOrderId);
                bundle.putString("orderCode", TextUtils.isEmpty(orderCode) ? item.orderNo : orderCode);
                bundle.putString("propertyCashierBusinessType", "property_fee");
                bundle.putString("totalAmount", item.amount);
                bundle.putString("orderTitle", item.title);
                startActivity(PropertyCashierAct.class, bundle);
            }
        });
    }

    /**
     * Used only for transport failures and hides the loading indicator that queryDetail showed.
     */
    private void showDetailFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                toast("订单加载失败");
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.property_fee_service_tv) {
            queryContactPhone();
        } else if (v.getId() == R.id.property_fee_pay_tv) {
            // A completed order stops with a toast. Before the detail loads, currentItem is null
            // and the tap falls through to the incomplete-order toast.
            if (currentItem != null && isCompleted(currentItem)) {
                toast("订单已完成");
                return;
            }
            if (currentItem != null && !TextUtils.isEmpty(currentItem.id)) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", currentItem.id);
                bundle.putString("roomId", feeRoomId(currentItem.raw));
                // Uses the order's own communityConfigId from the raw JSON and falls back to the
                // globally current community.
                bundle.putString("communityConfigId", empty(first(currentItem.raw, "communityConfigId"), CommunityGlobal.getCurrentCommunityId()));
                bundle.putString("orderTitle", currentItem.title);
                startActivity(PropertyPayAct.class, bundle);
            } else {
                toast("订单信息不完整");
            }
        }
    }

    private void queryContactPhone() {
        // Prefers the loaded order's community id and falls back to the current global community.
        // If both are empty, no request is made.
        String communityConfigId = empty(currentItem == null ? "" : first(currentItem.raw, "communityConfigId"), CommunityGlobal.getCurrentCommunityId());
        if (TextUtils.isEmpty(communityConfigId)) {
            toast("暂无客服电话");
            return;
        }
        // Disabled while the request runs so repeated taps cannot start parallel lookups.
        // showContactPhone re-enables it on every path: failure, parse error or success.
        serviceTv.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("communityConfigId", communityConfigId);
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "readProperty", "queryPropertyContactPhone", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showContactPhone("");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String contactPhone = "";
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    JSONObject root = JSON.parseObject(body);
                    if (root != null && "0".equals(root.getString("resultcode"))) {
                        JSONObject result = root.getJSONObject("result");
                        // Reads only the propertyContactPhone key. A missing result object gives
                        // "" through the null check in first.
                        contactPhone = first(result, "propertyContactPhone");
                    }
                } catch (Exception e) {
                }
                showContactPhone(contactPhone);
            }
        });
    }

    private void showContactPhone(final String contactPhone) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                serviceTv.setEnabled(true);
                if (TextUtils.isEmpty(contactPhone)) {
                    toast("暂无客服电话");
                    return;
                }
                // The phone call starts only when the user confirms, and cancelling does nothing.
                showNoticeDialog("联系客服", "确定拨打客服电话 " + contactPhone + " 吗？", new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        Tools.callPhone(PropertyOrderDetailAct.this, contactPhone);
                    }

                    @Override
                    public void cancelBtn() {
                    }
                });
            }
        });
    }

    private boolean isCompleted(PropertyOrderItem item) {
        // Also treats status code "2" as completed, which bindTitle does not check.
        return contains(item.status, "完成") || contains(item.status, "已缴") || "2".equals(item.statusCode);
    }

    /**
     * Examples: "12.5" becomes "¥12.5", "-3" becomes "-¥3", "¥8" is kept, and null or empty gives
     * "".
     */
    private String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) return "";
        if (amount.startsWith("¥") || amount.startsWith("-¥")) return amount;
        if (amount.startsWith("-")) return "-¥" + amount.substring(1);
        return "¥" + amount;
    }

    /**
     * Always returns a negative figure. "" becomes "-¥0", "5" and "-5" both become "-¥5", "￥5"
     * becomes "-¥5", and "-¥5" is kept.
     */
    private String formatDiscountAmount(String amount) {
        if (TextUtils.isEmpty(amount)) amount = "0";
        if (amount.startsWith("-¥")) return amount;
        if (amount.startsWith("-")) amount = amount.substring(1);
        if (amount.startsWith("¥") || amount.startsWith("￥")) amount = amount.substring(1);
        return "-¥" + amount;
    }

    /**
     * Skips rows named 积分抵扣 and never returns less than 1, so an empty list counts as one item,
     * matching the single 物业费 row that bindRoomCard adds.
     */
    private int feeItemCount(List<PropertyOrderItem.Row> rows) {
        int count = 0;
        for (PropertyOrderItem.Row row : rows) {
            if (!"积分抵扣".equals(row.name)) count++;
        }
        return Math.max(count, 1);
    }

    private int parseCount(String text, int defaultValue) {
        try {
            return TextUtils.isEmpty(text) ? defaultValue : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Joins the non-empty room names with "、". For example, ["1-101", "", "1-102"] gives
     * "1-101、1-102". It falls back to item.roomName when there are no room fees or all names are
     * empty.
     */
    private String feeRoomNames(PropertyOrderItem item) {
        if (item.roomFees.isEmpty()) return item.roomName;
        StringBuilder builder = new StringBuilder();
        for (PropertyOrderItem.RoomFee roomFee : item.roomFees) {
            if (TextUtils.isEmpty(roomFee.roomName)) continue;
            if (builder.length() > 0) builder.append("、");
            builder.append(roomFee.roomName);
        }
        if (builder.length() == 0) return item.roomName;
        return builder.toString();
    }

    /**
     * Prefixes the community name with "·" unless the room name already contains it, so community
     * "X" with room "3-201" gives "X·3-201". Otherwise it falls back in turn to the item title,
     * the launch title, the room name and finally 物业费订单.
     */
    private String feeHouseTitle(PropertyOrderItem item) {
        String communityName = first(item.raw, "communityName", "propertyName");
        String roomName = empty(item.roomName, item.title);
        if (!TextUtils.isEmpty(communityName) && !TextUtils.isEmpty(roomName) && !roomName.contains(communityName)) {
            return communityName + "·" + roomName;
        }
        return empty(item.title, empty(orderTitle, empty(roomName, "物业费订单")));
    }

    /**
     * Uses the top-level roomId, otherwise the roomId of the first roomFeeList entry; if neither
     * exists, it returns "".
     */
    private String feeRoomId(JSONObject source) {
        String value = first(source, "roomId");
        if (!TextUtils.isEmpty(value)) return value;
        if (source != null && source.getJSONArray("roomFeeList") != null && !source.getJSONArray("roomFeeList").isEmpty()) {
            return first(source.getJSONArray("roomFeeList").getJSONObject(0), "roomId");
        }
        return value;
    }

    /**
     * Returns the first key whose string value is non-empty and not the literal "null" in any
     * letter case. A null source or no match gives "".
     */
    private String first(JSONObject source, String... keys) {
        if (source == null) return "";
        for (String key : keys) {
            String value = source.getString(key);
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) return value;
        }
        return "";
    }

    /**
     * Turns null into "" and keeps every other value.
     */
    private String value(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    private String empty(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * Null-safe substring test, so a null or empty value always gives false.
     */
    private boolean contains(String value, String key) {
        return !TextUtils.isEmpty(value) && value.contains(key);
    }
}

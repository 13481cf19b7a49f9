/*
 * Runs a screen where the user pays a shop a typed amount and sees the discounted total and any
 * reward-point rule. On open, two read requests run at the same time: one fetches the shop's
 * discount rate and one fetches the point tasks. Each posts its view changes back through
 * runOnUiThread. Typing recomputes the total from the shared discountFactor, which the discount
 * reply replaces and then reapplies to the current text. Submit checks shopId and the amount,
 * posts an order, and opens PropertyCashierAct if the parsed reply is ready for payment.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyBusinessOrderParser;
import com.norsalia.users.tools.PropertyPointParser;
import com.norsalia.users.tools.Tools;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GroupPayAct extends BaseActivity {

    private static final String QUERY_POINT_INFO = "queryAppUserPointInfo";
    private static final String QUERY_GROUP_PAY_DISCOUNT = "queryAppPropertyGroupPayDiscount";
    /**
     * Task type compared in queryRewardPointRule; a task whose name matches also counts as the
     * group-pay task.
     */
    private static final String GROUP_POINT_TASK_TYPE = "4";

    ImageView backIv;
    TextView titleTv;
    TextView pointTv;
    TextView discountTv;
    TextView discountBadgeTv;
    RoundedImageView shopLogoIv;
    TextView shopNameTv;
    EditText amountEt;
    EditText remarkEt;
    TextView submitTv;

    private String shopId = "";
    private String shopLogo = "";
    /**
     * Starts at ONE, so totals show the typed amount unchanged until the discount reply arrives.
     * It is only reassigned inside a runOnUiThread block.
     */
    private BigDecimal discountFactor = BigDecimal.ONE;
    private String shopNameTvText = "";

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            // value() turns both null and the literal text "null" into "". An empty shopId later
            // blocks submission.
            shopId = value(parms.getString("shopId"));
            shopNameTvText = value(parms.getString("shopName"));
            shopLogo = value(parms.getString("shopLogo"));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_group_pay;
    }

    @Override
    public void initView(View mainView) {
        setPropertyTitleBar();

        titleTv.setText("付款");
        titleTv.setTextSize(20);
        // Falls back to "商家" when no shop name came in the launch bundle.
        shopNameTv.setText("来自商家：" + (TextUtils.isEmpty(shopNameTvText) ? "商家" : shopNameTvText) + "的收款");
        if (!TextUtils.isEmpty(shopLogo)) {
            Tools.loadImgBig(this, Tools.getPngUrl(shopLogo), shopLogoIv);
        }

        backIv.setOnClickListener(this);
        submitTv.setOnClickListener(this);

        // Both requests start before the watcher is attached. This is harmless because the
        // discount reply reapplies the factor to whatever text is already entered.
        queryRewardPointRule();
        queryGroupPayDiscount();
        amountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Fires on every edit with the full new text, so the total tracks each keystroke.
                updateDiscount(charSequence == null ? "" : charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * Multiplies the typed amount by discountFactor and drops trailing zeros. With input "200" and
     * factor 0.85, the product 170.00 shows as "170". Empty or unparsable input such as "." shows
     * only the label.
     */
    private void updateDiscount(String input) {
        if (TextUtils.isEmpty(input)) {
            discountTv.setText("优惠后金额：");
            return;
        }
        try {
            BigDecimal finalPayAmount = new BigDecimal(input).multiply(discountFactor);
            discountTv.setText("优惠后金额：" + finalPayAmount.stripTrailingZeros().toPlainString());
        } catch (NumberFormatException ignored) {
            discountTv.setText("优惠后金额：");
        }
    }

    private void queryGroupPayDiscount() {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        OkHttpUtils.getInstance().doPost(
                "https://read.example/read_interface/cmd/",
                "readProperty",
                QUERY_GROUP_PAY_DISCOUNT,
                params,
                new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Every early return leaves discountFactor at ONE and the badge as it was
                        // laid out.
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        JSONObject root;
                        try {
                            root = JSON.parseObject(response.body().string());
                        } catch (Exception e) {
                            return;
                        }
                        // Only a resultcode of "0" is treated as success; any other code keeps the
                        // undiscounted state.
                        if (root == null || !"0".equals(root.getString("resultcode"))) {
                            return;
                        }
                        JSONObject result = root.getJSONObject("result");
                        String markDiscountRate = result == null ? "" : first(result, "markDiscountRate");
                        // The rate is read as a percentage, so "85" becomes a factor of 0.85.
                        final BigDecimal factor = parsePercentDiscountFactor(markDiscountRate);
                        final String text = result == null ? "" : first(result, "discountText");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                discountFactor = factor;
                                // The badge shows only for a real reduction (factor below 1) that
                                // has text. A rate above 100 gives a factor above 1; it still
                                // applies to the total, but the badge is hidden.
                                if (factor.compareTo(BigDecimal.ONE) < 0 && !TextUtils.isEmpty(text)) {
                                    discountBadgeTv.setText(text);
                                    discountBadgeTv.setVisibility(View.VISIBLE);
                                } else {
                                    discountBadgeTv.setVisibility(View.GONE);
                                }
                                // Reapplies the new factor to an amount the user may have typed
                                // before the reply arrived.
                                updateDiscount(amountEt.getText().toString().trim());
                            }
                        });
                    }
                });
    }

    /**
     * Returns the first key whose value is non-empty and not the text "null", trimmed. It returns
     * "" when no key qualifies.
     */
    private String first(JSONObject json, String... keys) {
        for (String key : keys) {
            String value = json.getString(key);
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                return value.trim();
            }
        }
        return "";
    }

    /**
     * Zero, negative, empty or unparsable rates all yield ONE, meaning no discount. Dividing by
     * 100 always terminates, so no rounding mode is needed.
     */
    private BigDecimal parsePercentDiscountFactor(String markDiscountRate) {
        try {
            BigDecimal rate = new BigDecimal(markDiscountRate);
            if (rate.signum() <= 0) {
                return BigDecimal.ONE;
            }
            return rate.divide(new BigDecimal("100"));
        } catch (Exception e) {
            return BigDecimal.ONE;
        }
    }

    /**
     * Fetches the user's point tasks with no parameters and shows the rule of the first group-pay
     * task found.
     */
    private void queryRewardPointRule() {
        OkHttpUtils.getInstance().doPost(
                "https://read.example/read_interface/cmd/",
                "readProperty",
                QUERY_POINT_INFO,
                new HashMap<String, String>(),
                new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        PropertyPointParser.HomeResult result = PropertyPointParser.parseHome(response.body().string());
                        if (!result.success || result.info == null) {
                            return;
                        }
                        // Stops at the first matching task. If none matches, pointTv is left as it
                        // is.
                        for (final PropertyPointParser.PointTask task : result.info.tasks) {
                            // A name containing "团购" counts, except names containing "社区团购".
                            boolean groupPayTask = GROUP_POINT_TASK_TYPE.equals(task.taskType)
                                    || (task.taskName.contains("团购") && !task.taskName.contains("社区团购"));
                            if (groupPayTask) {
                                final String minimum = normalizeMinimumPointAmount(task.minPointAmount);
                                // Points per payment come from the first non-empty of
                                // pointPerYuanGiveNum, givePointNum and pointNum, in that order.
                                final String rate = TextUtils.isEmpty(task.pointPerYuanGiveNum)
                                        ? (TextUtils.isEmpty(task.givePointNum) ? task.pointNum : task.givePointNum)
                                        : task.pointPerYuanGiveNum;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(minimum) && !TextUtils.isEmpty(rate)) {
                                            // With a minimum of "10" and a rate of "5", this reads
                                            // "每支付10元赠送5积分".
                                            pointTv.setText("每支付" + minimum + "元赠送" + rate + "积分");
                                            pointTv.setVisibility(View.VISIBLE);
                                        } else {
                                            pointTv.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Empty, unparsable, zero or negative minimums become "1". A valid value such as "20" is
     * returned as the original string, not reformatted.
     */
    private String normalizeMinimumPointAmount(String minimumPointAmount) {
        if (TextUtils.isEmpty(minimumPointAmount)) {
            return "1";
        }
        try {
            BigDecimal minAmount = new BigDecimal(minimumPointAmount);
            if (minAmount.compareTo(BigDecimal.ZERO) <= 0) {
                return "1";
            }
            return minimumPointAmount;
        } catch (NumberFormatException e) {
            return "1";
        }
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.group_pay_submit_tv) {
            submitOrder();
        }
    }

    /**
     * Checks shopId before the amount. The amount must parse and be above zero, and zero or
     * negative values reuse the same catch by throwing. The raw typed amount is sent, not the
     * discounted total.
     */
    private void submitOrder() {
        final String amount = amountEt.getText().toString().trim();
        if (TextUtils.isEmpty(shopId)) {
            toast("商家信息缺失");
            return;
        }
        try {
            BigDecimal parsedAmount = new BigDecimal(amount);
            if (parsedAmount.compareTo(BigDecimal.ZERO) <= 0) {
                throw new NumberFormatException();
            }
        } catch (Exception e) {
            toast("请输入正确的买单金额");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("inputAmount", amount);
        params.put("payRemark", remarkEt.getText().toString().trim());
        // The loading indicator is hidden in showResult, which both callbacks reach.
        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "writeProperty", "addAppPropertyGroupPayOrder",
                params, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A null result makes showResult show the network-failure message.
                        showResult(null, amount);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        PropertyBusinessOrderParser.Result result = PropertyBusinessOrderParser.parse(
                                response.body() == null ? "" : response.body().string());
                        showResult(result, amount);
                    }
                });
    }

    /**
     * Touches views, so all work is posted to the UI thread. A null result or one not ready for
     * payment ends in a toast; otherwise the cashier screen opens.
     */
    private void showResult(final PropertyBusinessOrderParser.Result result, final String fallbackAmount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (result == null || !result.isReadyForPayment()) {
                    // Uses the parser's error message, falling back to the default text.
                    toast(result == null ? "提交买单失败，请检查网络" : result.errorMessage("提交买单失败"));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderId", result.orderId);
                bundle.putString("orderCode", result.orderCode);
                bundle.putString("propertyCashierBusinessType", "property_group_pay");
                bundle.putString("propertyBusinessDetailId", shopId);
                // Uses the typed amount when the reply carries no amount.
                bundle.putString("totalAmount", TextUtils.isEmpty(result.amount) ? fallbackAmount : result.amount);
                // The title is the full "来自商家：…的收款" line, not the bare shop name.
                bundle.putString("orderTitle", shopNameTv.getText().toString());
                startActivity(PropertyCashierAct.class, bundle);
            }
        });
    }

    /**
     * Maps null, "" and any casing of "null" to "", and returns other strings unchanged.
     */
    private String value(String value) {
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }
}

/*
 * Loads one group-pay order from the server by its order id and fills a detail screen with it.
 * initParms keeps the id from the launch bundle; doBusiness closes the screen when the id is empty
 * and otherwise calls queryDetail. queryDetail posts the request, parses the reply on OkHttp's
 * background thread and then moves to the UI thread, where bindDetail writes each field. Every
 * shown value passes through display, so an empty or "null" value appears as "--". Payment status
 * and the discount label are derived by fallback chains rather than read from one field.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.GroupPayOrderDetailResult;
import com.norsalia.users.net.OkHttpUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class GroupPayOrderDetailAct extends BaseActivity {

    /**
     * These views are assigned by GroupPayOrderDetailAct_ViewBinding and are null after it
     * unbinds.
     */
    ImageView backIv;
    TextView titleTv;
    TextView orderNoTv;
    TextView statusTv;
    TextView memberTv;
    TextView totalTv;
    TextView discountTv;
    TextView actualTv;
    TextView addTimeTv;
    TextView payTimeTv;
    TextView remarkTv;

    /**
     * The empty string is this screen's marker for a missing order id; it stays empty when no
     * bundle is passed.
     */
    private String orderId = "";

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            // clean maps null or the literal text "null" to "", so the check in doBusiness catches
            // both.
            orderId = clean(parms.getString("orderId"));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_group_pay_order_detail;
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();

        titleTv.setText("团购买单订单详情");
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Without an id there is nothing to query, so the screen shows a message and closes before
        // any request is sent.
        if (TextUtils.isEmpty(orderId)) {
            toast("订单信息缺失");
            finish();
            return;
        }

        queryDetail();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    private void queryDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", "3");

        // The loader is hidden again on both paths: by showError on a network failure and by the
        // UI runnable after any response.
        showLoading();
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "grouporder", "groupOrderDetail", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showError("加载订单详情失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // result stays null for a non-2xx reply, a missing body or a body that fastjson
                // cannot parse, so all three end as the same failure toast.
                final GroupPayOrderDetailResult result;

                if (response.isSuccessful() && response.body() != null) {
                    GroupPayOrderDetailResult parsed;
                    try {
                        parsed = JSON.parseObject(response.body().string(), GroupPayOrderDetailResult.class);
                    } catch (Exception e) {
                        parsed = null;
                    }
                    result = parsed;
                } else {
                    result = null;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Details are bound only when the result code is "0" and the result object
                        // is present; anything else falls to the message branch.
                        if (result != null && "0".equals(result.getResultcode()) && result.result != null) {
                            bindDetail(result.result);
                        } else {
                            // The server's own description is preferred; the fixed text is used
                            // when there is no parsed result or it has no description.
                            String msg = result != null && !TextUtils.isEmpty(result.getResultdesc())
                                    ? result.getResultdesc()
                                    : "加载订单详情失败";
                            toast(msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * onFailure runs on OkHttp's thread, so the loader and toast are posted to the UI thread.
     */
    private void showError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                toast(message);
            }
        });
    }

    private void bindDetail(GroupPayOrderDetailResult.Detail detail) {
        orderNoTv.setText("订单编号：" + display(detail.orderCode));
        statusTv.setText(payStatus(detail));
        // The user name is shown when present, otherwise the phone, and "--" if both are empty.
        memberTv.setText(display(TextUtils.isEmpty(detail.userName) ? detail.userPhone : detail.userName));
        totalTv.setText(display(detail.totalAmount));
        discountTv.setText(discountText(detail));
        actualTv.setText(display(detail.actualAmount));
        addTimeTv.setText(display(detail.addTime));
        payTimeTv.setText(display(detail.payTime));
        remarkTv.setText(display(detail.payRemark));
    }

    /**
     * Any non-empty pay time counts as paid even when isPay is "0"; only after that does isPay "0"
     * mean unpaid, and any other isPay falls back to the raw status or "--".
     */
    private String payStatus(GroupPayOrderDetailResult.Detail detail) {
        if ("1".equals(detail.isPay) || !TextUtils.isEmpty(detail.payTime)) {
            return "已支付";
        }
        if ("0".equals(detail.isPay)) {
            return "未支付";
        }
        return display(detail.status);
    }

    /**
     * A discount text from the server is used as is. Otherwise markDiscountRate is parsed; if it
     * is null or not a number, new BigDecimal throws and the ratio of actual to total is tried,
     * e.g. total "100" and actual "85" give 850 / 100 = 8.50, shown as "8.5折". "--" is returned
     * when that also fails.
     */
    private String discountText(GroupPayOrderDetailResult.Detail detail) {
        if (!TextUtils.isEmpty(detail.discountText)) {
            return detail.discountText;
        }

        try {
            BigDecimal markRate = new BigDecimal(detail.markDiscountRate);
            // Rates above ten are scaled down, so "85" becomes 8.5; exactly 10 is kept and shows
            // as "10折".
            if (markRate.compareTo(BigDecimal.TEN) > 0) {
                markRate = markRate.divide(BigDecimal.TEN);
            }
            // toPlainString after stripTrailingZeros avoids exponent form: 10 strips to 1E+1 but
            // prints as "10", and 9.0 prints as "9".
            return markRate.stripTrailingZeros().toPlainString() + "折";
        } catch (Exception ignored) {
            try {
                BigDecimal total = new BigDecimal(detail.totalAmount);
                BigDecimal actual = new BigDecimal(detail.actualAmount);
                // A zero or negative total skips the division, which also avoids dividing by zero.
                if (total.compareTo(BigDecimal.ZERO) > 0) {
                    return actual.multiply(BigDecimal.TEN)
                            .divide(total, 2, RoundingMode.HALF_UP)
                            .stripTrailingZeros()
                            .toPlainString() + "折";
                }
            } catch (Exception ignoredAgain) {
            }
            return "--";
        }
    }

    /**
     * Shared placeholder rule for every bound value: null, empty or "null" in any case shows as
     * "--".
     */
    private String display(String value) {
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "--" : value;
    }

    private String clean(String value) {
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }
}

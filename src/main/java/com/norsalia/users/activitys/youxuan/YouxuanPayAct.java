/*
 * Supplies the order-specific pieces that OrderPayBaseAct needs for a youxuan order. It reads the
 * order id and code from the extras, reports the order type, and fetches the order detail to
 * display the amount to pay. When payment succeeds, it moves on to the success screen.
 */
package com.norsalia.users.activitys.youxuan;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.activitys.OrderPayBaseAct;
import com.norsalia.users.beans.YouxuanOrderDetailResult;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 优选订单支付：读出订单实付金额后选微信或支付宝支付，支付成功进入 YouOrderPaySuccessAct。
 * Extras: "orderId", "orderCode".
 */
public class YouxuanPayAct extends OrderPayBaseAct {

    @Override
    public int getLayout() {
        return R.layout.act_youxuan_pay;
    }

    @Override
    public void initParms(Bundle parms) {
        // Either extra may be missing. loadAmount fills mOrderCode from the server when it is
        // empty.
        mOrderId = parms.getString("orderId");
        mOrderCode = parms.getString("orderCode");
    }

    /**
     * Youxuan orders are order type "8".
     */
    @Override
    protected String orderType() {
        return "8";
    }

    /**
     * 订单实付金额
     */
    @Override
    protected void loadAmount() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "apporder", "appYxOrderDetail", params, new LoadingListener(YouxuanPayAct.this) {
            @Override
            public void success(String body) {
                YouxuanOrderDetailResult result = JSON.parseObject(body, YouxuanOrderDetailResult.class);
                // If parsing fails or the result is missing, no amount is shown and no error is
                // displayed.
                if (result != null && result.getResult() != null) {
                    // A code passed in the extras takes priority. The server's code is used and
                    // shown only when none was given.
                    if (TextUtils.isEmpty(mOrderCode)) {
                        mOrderCode = result.getResult().getOrderCode();
                        orderCodeTv.setText("订单编号：" + Tools.getNoEmptyStr(mOrderCode, ""));
                    }
                    showAmount(result.getResult().getTotalAmount());
                }
            }
        });
    }

    @Override
    protected void onPaySuccess() {
        Bundle bundle = new Bundle();
        // Only the order id is passed to the success screen, not the order code.
        bundle.putString("orderId", mOrderId);
        startActivityFinishThis(YouOrderPaySuccessAct.class, bundle);
    }
}

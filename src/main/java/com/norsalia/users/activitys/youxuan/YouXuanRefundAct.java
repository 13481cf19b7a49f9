/*
 * Refund request screen for a youxuan order. It reads the order id and the amount from the launch
 * extras, shows the amount, and gives the base class the order type, the method pair and the order
 * parameters.
 */
package com.norsalia.users.activitys.youxuan;

import android.content.Context;
import android.os.Bundle;

import com.norsalia.users.R;
import com.norsalia.users.activitys.RefundApplyBaseAct;
import com.norsalia.users.tools.Tools;

import java.util.Map;

/**
 * 优选订单申请退款：退款金额为订单实付金额。
 * Extras: "orderId", "refundAmount".
 */
public class YouXuanRefundAct extends RefundApplyBaseAct {

    private String orderId;
    private String refundAmount;

    @Override
    public int getLayout() {
        return R.layout.act_youxuan_refund;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString returns null for a missing extra, and both values are used exactly as
        // read.
        orderId = parms.getString("orderId");
        refundAmount = parms.getString("refundAmount");
    }

    @Override
    public void doBusiness(Context mContext) {
        refundMoneryTv.setText(getString(R.string.rmb_str) + Tools.getNoEmptyStr(refundAmount, "0"));
        // Runs after the amount is shown, so the base setup starts with the label already filled.
        super.doBusiness(mContext);
    }

    /**
     * Youxuan orders are order type "8".
     */
    @Override
    protected String reasonOrderType() {
        return "8";
    }

    @Override
    protected String[] refundMethod() {
        return new String[]{"yxOrder", "applyYxRefund"};
    }

    @Override
    protected boolean putOrder(Map<String, String> params) {
        params.put("orderId", orderId);
        params.put("refundAmount", refundAmount);
        return true;
    }
}

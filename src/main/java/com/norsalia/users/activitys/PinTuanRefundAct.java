/*
 * Fills the refund form of RefundApplyBaseAct for one group-buy order. It reads the order from the
 * extras, shows its picture, names and price, and gives the base class the order type for the
 * reasons, the pkOrder/applyPRefund pair and the orderId and refundAmount fields of the request.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.UserOrderPInfo;
import com.norsalia.users.tools.Tools;

import java.util.Map;

/**
 * 拼团订单申请退款：显示订单商品，退款金额为实付全额。
 * Extras: "info" the order (UserOrderPInfo.Result).
 */
public class PinTuanRefundAct extends RefundApplyBaseAct {

    ImageView goodsIv;
    TextView goodsnameTv;
    TextView shopnameTv;
    TextView goodspriceTv;

    private UserOrderPInfo.Result info;

    @Override
    public int getLayout() {
        return R.layout.act_pintuan_refund;
    }

    @Override
    public void initParms(Bundle parms) {
        info = (UserOrderPInfo.Result) parms.getSerializable("info");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        goodsIv = (ImageView) findViewById(R.id.goods_iv);
        goodsnameTv = (TextView) findViewById(R.id.goodsname_tv);
        shopnameTv = (TextView) findViewById(R.id.shopname_tv);
        goodspriceTv = (TextView) findViewById(R.id.goodsprice_tv);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Without an order the goods area stays blank, but the base class still runs its own
        // setup.
        if (info != null) {
            Tools.loadRoundImg(mContext, info.picture, goodsIv);
            goodsnameTv.setText(info.goodsName);
            shopnameTv.setText(info.shopName);
            goodspriceTv.setText(getString(R.string.rmb_str) + info.totalAmount);
            // The refund line shows the same total as the goods price.
            refundMoneryTv.setText(getString(R.string.rmb_str) + info.totalAmount);
        }
        super.doBusiness(mContext);
    }

    /**
     * Group-buy orders are order type "4".
     */
    @Override
    protected String reasonOrderType() {
        return "4";
    }

    @Override
    protected String[] refundMethod() {
        return new String[]{"pkOrder", "applyPRefund"};
    }

    @Override
    protected boolean putOrder(Map<String, String> params) {
        // Adds nothing and returns false when no order came in the extras; true only after both
        // fields are put.
        if (info == null) {
            return false;
        }
        params.put("orderId", info.orderId);
        // The whole order total is sent as the refund amount; no partial amount is possible here.
        params.put("refundAmount", info.totalAmount);
        return true;
    }
}

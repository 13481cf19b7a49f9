/*
 * Pays for a super-member order on top of OrderPayBaseAct. initParms copies the four extras: the
 * order id and code go into fields declared above this class, and the month count and amount stay
 * here. initView lets the base set up first and then writes the plan title. The base asks this
 * class for the order type and the amount, and on success an event is posted before the page
 * closes.
 */
package com.norsalia.users.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.purses.MemberPaySuccess;
import com.norsalia.users.tools.Tools;

import org.greenrobot.eventbus.EventBus;

/**
 * 超级会员开通支付：显示开通时长和金额，选微信或支付宝支付；支付成功发 MemberPaySuccess 并关闭本页。
 * Extras: "orderId", "orderCode", "monthLength", "totalAmount".
 */
public class MemberPayAct extends OrderPayBaseAct {

    TextView memberNameTv;

    private String monthLength;
    private String totalAmount;

    @Override
    public int getLayout() {
        return R.layout.act_member_pay;
    }

    @Override
    public void initParms(Bundle parms) {
        // mOrderId and mOrderCode are not declared in this class; they belong to OrderPayBaseAct,
        // which works from them.
        mOrderId = parms.getString("orderId");
        mOrderCode = parms.getString("orderCode");
        monthLength = parms.getString("monthLength");
        totalAmount = parms.getString("totalAmount");
    }

    @Override
    public void initView(View view) {
        // super.initView runs before the title is set, so whatever the base prepares in its own
        // initView is in place first.
        super.initView(view);
        memberNameTv = (TextView) findViewById(R.id.meal_name_tv);
        memberNameTv.setText("超级会员" + Tools.getNoEmptyStr(monthLength, "") + "个月");
    }

    /**
     * Super-member orders are order type "11".
     */
    @Override
    protected String orderType() {
        return "11";
    }

    /**
     * The amount is the one the order was made for.
     */
    @Override
    protected void loadAmount() {
        showAmount(Tools.getNoEmptyStr(totalAmount, "0"));
    }

    @Override
    protected void onPaySuccess() {
        // The event is posted before finish, so subscribers learn of the payment while this page
        // is still closing.
        EventBus.getDefault().post(new MemberPaySuccess());
        finish();
    }
}

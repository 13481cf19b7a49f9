/*
 * Takes the details of one pending property order from the extras and lets the user pay it with
 * WeChat or Alipay. initParms cleans every string extra and resolves a route from the business
 * type. doBusiness closes the screen when the route or order id is missing; otherwise it fills the
 * title, amount and order code and creates the PropertyDirectPayController that does the paying. A
 * pay tap hands the business type, order id, chosen method and detail id to the controller, whose
 * success callback opens PropertyPaySuccessAct, closing this screen first or not as the route
 * says. onDestroy releases the controller.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.tools.PropertyCashierContract;
import com.norsalia.users.tools.PropertyDirectPayController;

/**
 * 物业收银台：物业费、帮取快递、红白事发布/置顶、团购买单的待付订单，用微信或支付宝付款，成功后进支付成功页。
 */
public class PropertyCashierAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView orderTitleTv;
    TextView amountTv;
    TextView orderCodeTv;
    LinearLayout wechatLl;
    ImageView wechatIv;
    LinearLayout alipayLl;
    ImageView alipayIv;
    TextView payTv;

    /**
     * All string extras pass through value(), so these fields hold "" rather than null.
     */
    private String businessType = "";
    private String orderId = "";
    private String orderCode = "";
    private String totalAmount = "";
    private String orderTitle = "";
    private String detailId = "";
    private int payMethod = PropertyCashierContract.PAY_WECHAT;
    /**
     * May be null for a business type with no route; doBusiness then closes the screen.
     */
    private PropertyCashierContract.Route route;
    private PropertyDirectPayController payController;

    @Override
    public int getLayout() {
        return R.layout.act_property_cashier;
    }

    @Override
    public void initParms(Bundle parms) {
        businessType = value(parms.getString(PropertyCashierContract.EXTRA_BUSINESS_TYPE));
        orderId = value(parms.getString(PropertyCashierContract.EXTRA_ORDER_ID));
        orderCode = value(parms.getString(PropertyCashierContract.EXTRA_ORDER_CODE));
        totalAmount = value(parms.getString(PropertyCashierContract.EXTRA_TOTAL_AMOUNT));
        orderTitle = value(parms.getString(PropertyCashierContract.EXTRA_ORDER_TITLE));
        detailId = value(parms.getString(PropertyCashierContract.EXTRA_DETAIL_ID));
        // Only WeChat and Alipay are offered here; any other initial method falls back to WeChat.
        int initial = parms.getInt(PropertyCashierContract.EXTRA_INITIAL_PAY_METHOD, PropertyCashierContract.PAY_WECHAT);
        payMethod = initial == PropertyCashierContract.PAY_ALIPAY ? PropertyCashierContract.PAY_ALIPAY : PropertyCashierContract.PAY_WECHAT;
        route = PropertyCashierContract.route(businessType);
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        orderTitleTv = (TextView) findViewById(R.id.cashier_order_title_tv);
        amountTv = (TextView) findViewById(R.id.cashier_amount_tv);
        orderCodeTv = (TextView) findViewById(R.id.cashier_order_code_tv);
        wechatLl = (LinearLayout) findViewById(R.id.cashier_wechat_ll);
        wechatIv = (ImageView) findViewById(R.id.cashier_wechat_iv);
        alipayLl = (LinearLayout) findViewById(R.id.cashier_alipay_ll);
        alipayIv = (ImageView) findViewById(R.id.cashier_alipay_iv);
        payTv = (TextView) findViewById(R.id.cashier_pay_tv);
        titleTv.setText("收银台");
        backIv.setOnClickListener(this);
        wechatLl.setOnClickListener(this);
        alipayLl.setOnClickListener(this);
        payTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Both checks run before any view is filled, so an incomplete order never shows an amount
        // or creates a controller.
        if (route == null || TextUtils.isEmpty(orderId)) {
            toast("支付订单信息不完整");
            finish();
            return;
        }
        // An empty title falls back to the route's default title.
        orderTitleTv.setText(TextUtils.isEmpty(orderTitle) ? route.defaultTitle : orderTitle);
        // An empty amount reads "¥0.00"; any other amount is shown exactly as passed.
        amountTv.setText("¥" + (TextUtils.isEmpty(totalAmount) ? "0.00" : totalAmount));
        // Without an order code the line stays blank instead of showing the label alone.
        orderCodeTv.setText(TextUtils.isEmpty(orderCode) ? "" : "订单编号：" + orderCode);
        payTv.setText("确认支付 ¥" + (TextUtils.isEmpty(totalAmount) ? "0.00" : totalAmount));
        bindPayMethod();
        // Created only after the checks pass; the pay tap tests it for null, so before this point
        // a tap does nothing.
        payController = new PropertyDirectPayController(this, new PropertyDirectPayController.Listener() {
            @Override
            public void onPaySuccess(String paidBusinessType, String paidOrderId, String paidDetailId) {
                // The success page gets the business type and ids the controller reports, not this
                // screen's fields.
                Bundle data = new Bundle();
                data.putString(PropertyCashierContract.EXTRA_BUSINESS_TYPE, paidBusinessType);
                data.putString(PropertyCashierContract.EXTRA_ORDER_ID, paidOrderId);
                data.putString(PropertyCashierContract.EXTRA_DETAIL_ID, paidDetailId);
                // Routes with clearSourceBackStack close the cashier as the success page opens;
                // the others keep it on the back stack.
                if (route.clearSourceBackStack) {
                    startActivityFinishThis(PropertyPaySuccessAct.class, data);
                } else {
                    startActivity(PropertyPaySuccessAct.class, data);
                }
            }
        });
    }

    private void bindPayMethod() {
        // Only PAY_WECHAT or PAY_ALIPAY is ever assigned to payMethod, so exactly one icon is
        // selected.
        wechatIv.setSelected(payMethod == PropertyCashierContract.PAY_WECHAT);
        alipayIv.setSelected(payMethod == PropertyCashierContract.PAY_ALIPAY);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.cashier_wechat_ll) {
            payMethod = PropertyCashierContract.PAY_WECHAT;
            bindPayMethod();
        } else if (v.getId() == R.id.cashier_alipay_ll) {
            payMethod = PropertyCashierContract.PAY_ALIPAY;
            bindPayMethod();
        } else if (v.getId() == R.id.cashier_pay_tv && payController != null) {
            // Each tap starts a new payment with the method selected at that moment.
            payController.start(businessType, orderId, payMethod, detailId);
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, and only when doBusiness got as far as creating the
        // controller.
        if (payController != null) {
            payController.release();
        }
        super.onDestroy();
    }

    private String value(String value) {
        // Null, empty and the text "null" in any case all become "", so "NULL" gives "" while "0"
        // stays "0".
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }
}

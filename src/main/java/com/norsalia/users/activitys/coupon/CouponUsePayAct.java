/*
 * Lets the user enter a spend amount against an offline coupon, shows what remains payable, and
 * submits the coupon order. Coupon and shop values arrive as strings in the launch bundle. Each
 * edit of the amount field runs setFinalAmount, which stores the post-coupon amount in finalAmount
 * and passes it to the point-deduction controller. The controller reads finalAmount back through a
 * supplier and writes the payable figure into actualPayTv. toPay uses finalAmount to decide
 * whether an order may be posted, and a successful post hands the returned order to
 * CouponPayOrderAct.
 */
package com.norsalia.users.activitys.coupon;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.coupon.CouponOrderInfoBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.DecimalUtil;
import com.norsalia.users.tools.OrderPointDeduction;
import com.norsalia.users.ui.OrderPointDeductionController;

import java.util.HashMap;
import java.util.Map;

public class CouponUsePayAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.coupon_amount_tv)
    TextView couponAmountTv;
    @BindView(R.id.coupon_threshold_tv)
    TextView couponThreeHoldTv;

    @BindView(R.id.actual_pay_tv)
    TextView actualPayTv;
    @BindView(R.id.amount_et)
    EditText amountEt;
    @BindView(R.id.pay_tv)
    TextView payTv;

    /**
     * Created in initView; setFinalAmount calls it on every edit, so it must exist before the text
     * watcher can fire.
     */
    private OrderPointDeductionController pointDeductionController;
    private String couponId;
    private String couponQrcode;
    private String thresholdAmount;
    private String amount;
    private String shopName;
    private String shopId;

    /**
     * Zero marks an amount that is below the threshold or fully covered by the coupon; toPay
     * refuses to post while it is zero.
     */
    private double finalAmount = 0;

    @Override
    public void initParms(Bundle parms) {
        // thresholdAmount and amount must be numeric text, because setFinalAmount parses both to
        // compute the difference and to compare against the threshold.
        couponId = parms.getString("couponId");
        couponQrcode = parms.getString("couponQrcode");
        thresholdAmount = parms.getString("thresholdAmount");
        amount = parms.getString("amount");
        shopName = parms.getString("shopName");
        shopId = parms.getString("shopId");
    }

    @Override
    public int getLayout() {
        return R.layout.act_coupon_use_pay;
    }

    @Override
    public void initView(View view) {
        titleTv.setText("线下券订单支付");
        backIv.setOnClickListener(this);
        payTv.setOnClickListener(this);
        // Built before the watcher is attached and before any edit, because setFinalAmount
        // dereferences it.
        pointDeductionController = new OrderPointDeductionController(this, view,
                () -> String.valueOf(finalAmount),
                (OrderPointDeduction pd) -> actualPayTv.setText(pd.getPayableAmount() + "元"));
        pointDeductionController.loadPointConfig();

        amountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setFinalAmount();
            }
        });
        setAllViews();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.pay_tv:
                toPay();
                break;
        }
    }

    private void setAllViews() {
        couponThreeHoldTv.setText("使用门槛：消费满" + thresholdAmount + "可用");
        couponAmountTv.setText(amount + "元");
        shopNameTv.setText(shopName);
    }

    private void setFinalAmount() {
        Double amountAfterCoupon = 0.00;
        // An empty field, or one holding only a decimal point, is treated as 0, so the difference
        // comes out as minus the coupon value and is clamped to 0 below.
        String enteredAmount = String.valueOf(amountEt.getText());
        if (TextUtils.isEmpty(enteredAmount) || ".".equals(enteredAmount)) {
            enteredAmount = "0";
            amountAfterCoupon = Double.valueOf(DecimalUtil.subtract("0", String.valueOf(amount)));
        } else {
            amountAfterCoupon = Double.valueOf(DecimalUtil.subtract(enteredAmount, String.valueOf(amount)));
        }
        // Below the coupon threshold, or nothing left to pay: no valid amount
        if (amountAfterCoupon <= 0 || Double.valueOf(enteredAmount) < Double.valueOf(thresholdAmount)) {
            finalAmount = 0.00;
        } else {
            // Example: with amount 20 and threshold 100, entering 120 gives 100, and 120 is not
            // below 100, so finalAmount becomes 100. Entering 80 gives 60, but 80 is below 100, so
            // finalAmount becomes 0.
            finalAmount = amountAfterCoupon;
        }
        // Runs on every edit, including rejected ones, so the controller is given 0 whenever no
        // order may be placed.
        pointDeductionController.updateOrderAmount(String.valueOf(finalAmount));
    }

    private void toPay() {
        // Exact comparison holds here because the rejected case assigns the literal 0.00.
        if (finalAmount == 0) {
            toast("未满足消费券优惠门槛");
            return;
        }
        // Lets the controller recompute against the current amount before its point count is read
        // into the request.
        pointDeductionController.refreshOrderAmount();
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("couponCode", couponQrcode);
        // orderAmount carries the raw entered text, not finalAmount; the coupon is identified
        // separately by its code.
        params.put("orderAmount", String.valueOf(amountEt.getText()));
        params.put("pointUseNum", String.valueOf(pointDeductionController.getPointUseNum()));
        OkHttpUtils manage = OkHttpUtils.getInstance();
        manage.doPost("https://write.service.example/write_interface/cmd/", "wCoupon", "addCouponOrder", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String result) {
                CouponOrderInfoBean couponOrderInfoBean = JSON.parseObject(result, CouponOrderInfoBean.class);
                Bundle bundle = new Bundle();
                // The server's actualAmount, not the locally computed finalAmount, is passed on as
                // totalPrice.
                bundle.putString("orderId", couponOrderInfoBean.getResult().getOrderId());
                bundle.putString("shopName", couponOrderInfoBean.getResult().getShopName());
                bundle.putString("totalPrice", couponOrderInfoBean.getResult().getActualAmount());
                startActivity(CouponPayOrderAct.class, bundle);
            }

            @Override
            public void fail(String resultCode, String result) {
                // Both failure paths only show the returned message, and the screen stays open.
                toast(result);
            }

            @Override
            public void connectFail(String error) {
                toast(error);
            }

            @Override
            public void end() {

            }

            @Override
            public void logout() {

            }
        });
    }
}

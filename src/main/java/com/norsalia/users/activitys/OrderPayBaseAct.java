/*
 * Drives payment of one existing order in three steps. A subclass's loadAmount supplies the price
 * to showAmount, which enables the confirm button. The button posts mOrderId, the subclass's
 * orderType and the chosen method to pay/prePay. The returned sign data starts Alipay on a worker
 * thread or WeChat through the registered IWXAPI. Both answers end on the main thread, Alipay
 * through mHandler and WeChat through an EventBus WxPayEvent, and both reach onPaySuccess through
 * paySucceeded. selectPayMethod is read both when the request is built and when its answer picks
 * the payment route.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.PayResult;
import com.norsalia.users.beans.SignResult;
import com.norsalia.users.beans.WxPayEvent;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Paying one order that already exists (youxuan orders, super-member orders): the amount, WeChat
 * or Alipay, a signed pre-pay request from pay/prePay with the subclass's order type, then the
 * payment client. Success goes to onPaySuccess; unpaid or cancelled only says so and stays, so
 * the user can pay again. Paying is possible only once the amount is known (showAmount).
 */
public abstract class OrderPayBaseAct extends BaseActivity {
    /**
     * The what value that tags the Alipay result message; mHandler ignores messages with any other
     * what.
     */
    private static final int SDK_PAY_FLAG = 1;
    /** Pay method: 1 WeChat, 2 Alipay. */
    private static final int PAY_WECHAT = 1;
    private static final int PAY_ALIPAY = 2;

    ImageView backIv;
    TextView titleTv;
    protected TextView orderCodeTv;
    TextView orderPrice;
    LinearLayout vxLl;
    ImageView vxIv;
    LinearLayout zfbLl;
    ImageView zfbIv;
    Button sureBtn;

    /**
     * Subclasses set mOrderId and mOrderCode; mOrderCode has to be set before initView for the
     * code line to show it (null shows as empty), and mOrderId is what getSign sends.
     */
    protected String mOrderId;
    protected String mOrderCode;
    /**
     * Starts as WeChat to match the icons set in initView; every click on a method row rewrites
     * it.
     */
    private int selectPayMethod = PAY_WECHAT;
    private IWXAPI msgApi;

    /**
     * Bound to the main looper so the Alipay result, produced on a worker thread in startPay, is
     * handled where views and toasts may be touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only status "9000" counts as paid; every other status, a cancel included, shows
                // the same failure toast and leaves the order payable.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    paySucceeded();
                } else {
                    toast(R.string.pay_success_fail);
                }
            }
        }
    };

    /**
     * The order type that pay/prePay is told.
     */
    protected abstract String orderType();

    /**
     * Finds the amount to pay and hands it to showAmount.
     */
    protected abstract void loadAmount();

    /**
     * Runs on the main thread after the success toast, whichever of the two payment routes
     * succeeded.
     */
    protected abstract void onPaySuccess();

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        orderCodeTv = (TextView) findViewById(R.id.tv_order_code);
        orderPrice = (TextView) findViewById(R.id.order_price);
        vxLl = (LinearLayout) findViewById(R.id.vx_ll);
        vxIv = (ImageView) findViewById(R.id.vx_iv);
        zfbLl = (LinearLayout) findViewById(R.id.zfb_ll);
        zfbIv = (ImageView) findViewById(R.id.zfb_iv);
        sureBtn = (Button) findViewById(R.id.sure_btn);
        titleTv.setText(R.string.pay_order);
        orderCodeTv.setText("订单编号：" + Tools.getNoEmptyStr(mOrderCode, ""));
        backIv.setOnClickListener(this);
        vxLl.setOnClickListener(this);
        zfbLl.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        // Stays disabled until showAmount runs, so no prePay request can go out before the amount
        // is known.
        sureBtn.setEnabled(false);
        setSelectPayMethod(PAY_WECHAT);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The WeChat API is created and registered with the app id here, before any tap can reach
        // sendReq in startPay; the same id goes into each PayReq.
        msgApi = WXAPIFactory.createWXAPI(this, "your_wechat_app_id");
        msgApi.registerApp("your_wechat_app_id");
        // Registers for WxPayEvent; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Called last, so the views and the WeChat API already exist when the subclass answers
        // through showAmount.
        loadAmount();
    }

    /**
     * totalPrice is shown as given, with no formatting: "12.50" appears after the rmb_str prefix
     * on the price view and after sure_pay, two spaces and rmb_str on the button.
     */
    protected void showAmount(String totalPrice) {
        orderPrice.setText(getString(R.string.rmb_str) + totalPrice);
        sureBtn.setText(getString(R.string.sure_pay) + "  " + getString(R.string.rmb_str) + totalPrice);
        sureBtn.setEnabled(true);
    }

    /**
     * Keeps the field and the two check icons in step; only one icon shows as selected for
     * PAY_WECHAT or PAY_ALIPAY.
     */
    private void setSelectPayMethod(int method) {
        selectPayMethod = method;
        vxIv.setImageResource(method == PAY_WECHAT ? R.mipmap.purse_paymethod_select : R.mipmap.purse_paymethod_unselect);
        zfbIv.setImageResource(method == PAY_ALIPAY ? R.mipmap.purse_paymethod_select : R.mipmap.purse_paymethod_unselect);
    }

    /**
     * 取支付签名 (payWay "2" WeChat, "1" Alipay)
     */
    private void getSign() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);
        params.put("orderType", orderType());
        // Any method other than WeChat is sent as the Alipay code.
        params.put("payWay", selectPayMethod == PAY_WECHAT ? "2" : "1");
        OkHttpUtils.getInstance().doPost("https://comm.shop.example/universal_interface/cmd/", "pay", "prePay", params, new OkHttpListener() {
            @Override
            public void start() {
                // The loading dialog opened here is closed in end.
                showLoading("正在等待支付结果");
            }

            @Override
            public void success(String body) {
                SignResult signResult = JSON.parseObject(body, SignResult.class);
                // With no result object, nothing starts and no message is shown; the button stays
                // enabled for another try.
                if (signResult.getResult() != null) {
                    startPay(signResult.getResult());
                }
            }

            @Override
            public void fail(String code, String msg) {
                // Server refusals and network errors are only shown as toasts; the order stays
                // payable.
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                hideLoading();
            }
        });
    }

    private void startPay(SignResult.ResultBean sign) {
        if (selectPayMethod == PAY_ALIPAY) {
            // For Alipay the whole order string comes in the sign field; the other fields of the
            // answer are used only by WeChat.
            final String orderInfo = sign.getSign();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, so it runs on its own thread; true
                    // lets the SDK show its own loading view. The result map goes to mHandler
                    // under SDK_PAY_FLAG.
                    Map<String, String> result = new PayTask(OrderPayBaseAct.this).payV2(orderInfo, true);
                    Message msg = mHandler.obtainMessage();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    msg.sendToTarget();
                }
            }).start();
        } else if (Tools.isWeixinAvilible(this)) {
            // Every PayReq field except appId and extData is copied from the prePay answer; here
            // sign is the WeChat signature, not an Alipay order string.
            PayReq req = new PayReq();
            req.appId = "your_wechat_app_id";
            req.partnerId = sign.getPartnerId();
            req.prepayId = sign.getPrepayId();
            req.nonceStr = sign.getNonceStr();
            req.timeStamp = sign.getTimeStamp();
            req.packageValue = sign.getWxPackage();
            req.sign = sign.getSign();
            req.extData = "app data";
            // The answer comes back as a WxPayEvent.
            msgApi.sendReq(req);
        } else {
            // Without the WeChat client nothing is sent and the user can switch to Alipay.
            toast("抱歉，你的手机上未安装微信客户端");
        }
    }

    /**
     * Shared end of both routes, so the success toast always comes before onPaySuccess.
     */
    private void paySucceeded() {
        toast(R.string.pay_success_str1);
        onPaySuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event) {
        // WeChat result codes: 0 success, -2 cancelled, -4 failed.
        switch (event.getCode()) {
            // Any other code falls through the switch with no message.
            case 0:
                paySucceeded();
                break;
            case -2:
                toast(R.string.pay_cancel);
                break;
            case -4:
                toast(R.string.pay_success_fail);
                break;
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.vx_ll:
                setSelectPayMethod(PAY_WECHAT);
                break;
            case R.id.zfb_ll:
                setSelectPayMethod(PAY_ALIPAY);
                break;
            // Each tap sends a new prePay request for the method selected at that moment.
            case R.id.sure_btn:
                getSign();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops WxPayEvent delivery so no WeChat result reaches this screen after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

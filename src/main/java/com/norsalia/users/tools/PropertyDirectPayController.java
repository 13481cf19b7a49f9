/*
 * Runs one WeChat or Alipay payment for a property order inside a BaseActivity. start validates
 * the input, saves the order in fields and posts a prePay request built by
 * PropertyCashierContract. postSignResult moves the reply to the UI thread, where dispatchPayment
 * either runs the Alipay SDK on a worker thread that answers through payHandler, or launches
 * WeChat and waits for a WxPayEvent over EventBus. Every path ends in completePayment, which calls
 * the Listener, or failPayment, which toasts; both clear paying, the flag that blocks overlapping
 * starts.
 */
package com.norsalia.users.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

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
import com.norsalia.users.net.OkHttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Runs the WeChat/Alipay checkout for property orders.
 */
public final class PropertyDirectPayController {

    /**
     * Called on the main thread, from payHandler or the MAIN-mode EventBus subscriber, with the
     * values saved by start.
     */
    public interface Listener {
        void onPaySuccess(String businessType, String orderId, String detailId);
    }

    private static final int MSG_ALIPAY_RESULT = 1;

    private final BaseActivity activity;
    private final Listener listener;
    private final Handler payHandler;
    private IWXAPI wxApi;
    /**
     * True from a validated start until the payment completes, fails or is released; while set,
     * start ignores new calls.
     */
    private boolean paying;
    /**
     * Set only after a WeChat request is sent, so WxPayEvents arriving at any other time are
     * ignored.
     */
    private boolean waitingForWechat;
    private String businessType = "";
    private String orderId = "";
    private int payMethod;
    private String detailId = "";

    public PropertyDirectPayController(final BaseActivity activity, final Listener listener) {
        this.activity = activity;
        this.listener = listener;
        // Bound to the main looper so the Alipay result, produced on a worker thread, is handled
        // on the UI thread; status "9000" counts as paid and any other status as failed.
        this.payHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(final Message message) {
                if (message.what != MSG_ALIPAY_RESULT) {
                    return;
                }
                final PayResult payResult = new PayResult((Map<String, String>) message.obj);
                if (TextUtils.equals("9000", payResult.getResultStatus())) {
                    completePayment();
                } else {
                    failPayment(R.string.pay_success_fail);
                }
            }
        };
    }

    public void start(final String businessType, final String orderId, final int payMethod,
            final String detailId) {
        if (paying) {
            return;
        }
        if (TextUtils.isEmpty(orderId)) {
            activity.toast("支付订单信息不完整");
            return;
        }
        // Only WeChat and Alipay pass; the wallet codes defined in PropertyCashierContract are
        // refused here with a toast.
        if (payMethod != PropertyCashierContract.PAY_WECHAT
                && payMethod != PropertyCashierContract.PAY_ALIPAY) {
            activity.toast("暂不支持该支付方式");
            return;
        }
        if (PropertyCashierContract.PAY_WECHAT == payMethod
                && !Tools.isWeixinAvilible(activity)) {
            activity.toast("您未安装微信，请先安装！");
            return;
        }

        // The checks above return before paying is set, leaving the controller idle; from here on
        // every exit must pass through completePayment or failPayment to clear paying and hide the
        // loading.
        this.businessType = businessType;
        this.orderId = orderId;
        this.payMethod = payMethod;
        this.detailId = detailId == null ? "" : detailId;
        paying = true;
        activity.showLoading("正在等待支付结果");

        final Map<String, String> params;
        // prePayParams throws for an unknown business type; failPayment then undoes the paying
        // flag and loading set just above.
        try {
            params = PropertyCashierContract.prePayParams(businessType, orderId, payMethod);
        } catch (final IllegalArgumentException ignored) {
            failPayment("暂不支持该物业业务支付");
            return;
        }
        // OkHttp invokes these callbacks off the main thread, so both only forward to
        // postSignResult.
        OkHttpUtils.getInstance().doPost("https://api.example/universal_interface/cmd/",
                "pay", "prePay", params, new okhttp3.Callback() {
                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        postSignResult(null, "支付请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(final Call call, final Response response) throws IOException {
                        final String body = response.body() == null
                                ? ""
                                : response.body().string();
                        final SignResult result;
                        try {
                            result = JSON.parseObject(body, SignResult.class);
                        } catch (final Exception ignored) {
                            postSignResult(null, "支付数据解析失败");
                            return;
                        }
                        postSignResult(result, "支付数据解析失败");
                    }
                });
    }

    /**
     * Succeeds only with resultcode "0" and a non-null result; otherwise the server's resultdesc
     * is shown if a result object exists, the given text if not, and a generic text when either is
     * empty.
     */
    private void postSignResult(final SignResult result, final String failed) {
        activity.runOnUiThread(() -> {
            if (result == null || !"0".equals(result.getResultcode())
                    || result.getResult() == null) {
                final String message = result == null ? failed : result.getResultdesc();
                failPayment(TextUtils.isEmpty(message) ? "支付请求失败" : message);
                return;
            }
            dispatchPayment(result.getResult());
        });
    }

    private void dispatchPayment(final SignResult.ResultBean sign) {
        if (payMethod == PropertyCashierContract.PAY_ALIPAY) {
            final String signValue = sign.getSign();
            if (TextUtils.isEmpty(signValue)) {
                failPayment("支付宝支付参数不完整");
                return;
            }
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its
            // result map to payHandler; the loading stays visible meanwhile.
            new Thread(() -> {
                final Map<String, String> result = new PayTask(activity).payV2(signValue, true);
                payHandler.obtainMessage(MSG_ALIPAY_RESULT, result).sendToTarget();
            }).start();
            return;
        }

        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Subscribing and setting waitingForWechat before sendReq lets the result event be
        // accepted; the loading is hidden because the WeChat app takes over the screen.
        registerEventBus();
        waitingForWechat = true;
        activity.hideLoading();
        final PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = sign.getPartnerId();
        request.prepayId = sign.getPrepayId();
        request.nonceStr = sign.getNonceStr();
        request.timeStamp = sign.getTimeStamp();
        request.packageValue = sign.getWxPackage();
        request.sign = sign.getSign();
        request.extData = businessType;
        // If WeChat cannot be launched, the wait and the subscription are undone before failing.
        if (!wxApi.sendReq(request)) {
            waitingForWechat = false;
            unregisterEventBus();
            failPayment("微信支付调起失败，请稍后重试");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayResult(final WxPayEvent event) {
        if (!waitingForWechat) {
            return;
        }
        waitingForWechat = false;
        unregisterEventBus();
        // Code 0 is success and -2 a user cancel; every other code is a payment failure.
        if (event.getCode() == 0) {
            completePayment();
        } else if (event.getCode() == -2) {
            failPayment(R.string.pay_cancel);
        } else {
            failPayment(R.string.pay_success_fail);
        }
    }

    private void completePayment() {
        paying = false;
        activity.hideLoading();
        if (listener != null) {
            listener.onPaySuccess(businessType, orderId, detailId);
        }
    }

    private void failPayment(final int message) {
        paying = false;
        activity.hideLoading();
        activity.toast(message);
    }

    private void failPayment(final String message) {
        paying = false;
        activity.hideLoading();
        activity.toast(message);
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Neither hides the loading nor calls the listener; queued messages are dropped, but a result
     * posted later by a still-running Alipay thread is handled.
     */
    public void release() {
        waitingForWechat = false;
        paying = false;
        unregisterEventBus();
        payHandler.removeCallbacksAndMessages(null);
    }
}

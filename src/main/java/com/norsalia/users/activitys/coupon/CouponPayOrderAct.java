/*
 * Shows a coupon order's shop name and price and lets the user pay for it through WeChat or
 * Alipay. Tapping the confirm button calls getSign, which posts a prePay request carrying the
 * order id, a fixed order type and a pay-way code derived from selectPayMethod. The OkHttp
 * callback thread parses the reply into a SignResult and hands it to mHandler on the main looper.
 * The handler then either runs the Alipay PayTask on a worker thread, whose result comes back to
 * the same handler as SDK_PAY_FLAG, or sends a WeChat PayReq through msgApi, whose outcome arrives
 * later as a WxPayEvent on the EventBus. EventBus registration in doBusiness is paired with
 * unregistration in onDestroy.
 */
package com.norsalia.users.activitys.coupon;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.norsalia.users.R;
import com.norsalia.users.activitys.TPaySuccessAct;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.PayResult;
import com.norsalia.users.beans.SignResult;
import com.norsalia.users.beans.UseBalanceBean;
import com.norsalia.users.beans.WxPayEvent;
import com.norsalia.users.beans.purses.PursesConfigBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.DecimalUtil;
import com.norsalia.users.tools.Tools;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponPayOrderAct extends BaseActivity {
    /**
     * Message codes that mHandler switches on: the outcome of the sign request and the Alipay SDK
     * result.
     */
    private static final int GET_SIGN_SUCCESS = 0;
    private static final int GET_SIGN_FAIL = 1;
    private static final int SDK_PAY_FLAG = 2;
    private static final int GET_REMAIN_TIME_SUCCESS = 3;
    private static final int GET_REMAIN_TIME_FAIL = 4;
    ImageView backIv;
    TextView titleTv;
    TextView mealNameTv;
    TextView mealDescTv;
    TextView orderPrice;
    RadioButton alipayCb;
    RadioButton huabeiCb;
    RadioButton weixinCb;
    Button sureBtn;
    RadioGroup paymethodRg;
    LinearLayout pLl;
    TextView pCZTv;
    TextView pPayTv;

    ImageView pIv;
    LinearLayout vxLl;
    ImageView vxIv;
    LinearLayout zfbLl;
    ImageView zfbIv;
    LinearLayout pTsLl;

    LinearLayout epLl;
    TextView epYuETv;
    ImageView epIv;

    private boolean isSelectYue =false;//是否选择余额
    /**
     * Changed only through setSelectPayMenthod, and initView starts it at 1. getSign and the
     * sign-reply handler both read it, so the value current when the reply is handled decides
     * which SDK is used.
     */
    private int selectPayMethod =0;

    private String mOrderId;
    private String mTotalPrice;
    private String mShopName;
    private String mGoodsName;
    /**
     * Created and registered in doBusiness, and used only when a sign reply arrives with WeChat
     * selected.
     */
    IWXAPI msgApi;
    /**
     * Stored from each successful sign reply.
     */
    private String payId;

    private UseBalanceBean useBalanceBean;
    private Boolean isEnoughMoney = false;
    private PursesConfigBean finalPursesConfigBean;

    /**
     * Bound to the main looper so that results from the OkHttp thread and the Alipay worker thread
     * are handled where toasts and activity switches may run.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj here is the Map returned by PayTask.payV2 in the runnable below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast(R.string.pay_success_str1);
                        Bundle pb = new Bundle();
                        pb.putString("orderId", mOrderId);
                        // Opens the success screen with this order's id.
                        startActivityFinishThis(TPaySuccessAct.class, pb);
                    } else {
                        toast(R.string.pay_success_fail);
                        // Any status other than 9000 toasts a failure and closes this screen.
                        finish();
                    }
                    break;
                case GET_SIGN_SUCCESS:
                    // Dismisses the loading dialog that getSign showed, on both the success path
                    // and the failure path.
                    hideLoading();
                    SignResult signResult = (SignResult) msg.obj;
                    // A resultcode of "0" means the server prepared the payment. Any other code
                    // shows the server's resultdesc. A "0" reply with a null result only hides the
                    // loading dialog.
                    if ("0".equals(signResult.getResultcode())) {
                        if (signResult.getResult() != null) {
                            SignResult.ResultBean resultBean = signResult.getResult();
                            payId = resultBean.getPayId();
                            //alipay
                            if (selectPayMethod == 2) {
                                // In the Alipay branch the sign field holds the whole order string
                                // passed to payV2. In the WeChat branch the same field is used as
                                // the request signature.
                                final String orderInfo = resultBean.getSign();
                                // payV2 blocks until the Alipay flow ends, so it runs on its own
                                // thread and posts its result map back to mHandler as
                                // SDK_PAY_FLAG.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(CouponPayOrderAct.this);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Message msg = mHandler.obtainMessage();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        msg.sendToTarget();
                                    }
                                };
                                // 在子线程中调起支付
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if (selectPayMethod == 1) {
                                // Without WeChat installed no request is sent and the user only
                                // gets a toast.
                                if (Tools.isWeixinAvilible(CouponPayOrderAct.this)) {
                                    PayReq req = new PayReq();
                                    req.appId = "your_wechat_app_id";
                                    req.partnerId = resultBean.getPartnerId();
                                    req.prepayId = resultBean.getPrepayId();
                                    req.nonceStr = resultBean.getNonceStr();
                                    req.timeStamp = resultBean.getTimeStamp();
                                    req.packageValue = resultBean.getWxPackage();
                                    req.sign = resultBean.getSign();
                                    req.extData = "app data";
                                    // The payment outcome does not return here. It comes back
                                    // later through onEventMainThread.
                                    msgApi.sendReq(req);
                                } else {
                                    toast("抱歉，你的手机上未安装微信客户端");
                                }
                            }
                        }
                    } else {
                        toast(signResult.getResultdesc());
                    }
                    break;
                // Covers every failure that getSign reports: a network error, a non-successful
                // HTTP status, an empty body and a body that fails to parse.
                case GET_SIGN_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.act_coupon_pay_order;
    }

    @Override
    public void initParms(Bundle parms) {
        mOrderId = parms.getString("orderId");
        mShopName = parms.getString("shopName");
        mTotalPrice = parms.getString("totalPrice");
    }

    @Override
    public void initView(View view) {
        titleTv.setText(R.string.pay_order);
        backIv.setOnClickListener(this);
        setSheetStatusBar();
        paymethodRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });

        vxLl.setOnClickListener(this);
        zfbLl.setOnClickListener(this);
        pTsLl.setOnClickListener(this);
        // The balance row and the other hidden row start out gone, and WeChat starts as the
        // selected method.
        epLl.setVisibility(View.GONE);
        pLl.setVisibility(View.GONE);
        setSelectPayMenthod(1);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Must run before any sign reply for WeChat is handled, because the handler sends through
        // msgApi.
        msgApi = WXAPIFactory.createWXAPI(this, "your_wechat_app_id");
        msgApi.registerApp("your_wechat_app_id");

        sureBtn.setOnClickListener(this);

        setOrderInfo();

        // Registration lets WxPayEvent reach onEventMainThread, and onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * For codes 0 to 3, exactly one of the four icons is marked as selected. Any other value
     * leaves the icons unchanged but is still stored. Each call also rebuilds the button label.
     */
    private void setSelectPayMenthod(int selectPayMenthod){
        //0：平台余额，1：微信，2：支付宝，3：花呗（支付宝也有）
        if (selectPayMenthod ==0){
            pIv.setImageResource(R.mipmap.purse_paymethod_select);
            vxIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            zfbIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            epIv.setImageResource(R.mipmap.purse_paymethod_unselect);
        } else if (selectPayMenthod ==1){
            pIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            vxIv.setImageResource(R.mipmap.purse_paymethod_select);
            zfbIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            epIv.setImageResource(R.mipmap.purse_paymethod_unselect);
        } else if (selectPayMenthod ==2){
            pIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            vxIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            zfbIv.setImageResource(R.mipmap.purse_paymethod_select);
            epIv.setImageResource(R.mipmap.purse_paymethod_unselect);
        } else if (selectPayMenthod ==3){
            pIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            vxIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            zfbIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            epIv.setImageResource(R.mipmap.purse_paymethod_select);
        }

        this.selectPayMethod = selectPayMenthod;

        setTotalAmount();
    }

    private void setTotalAmount(){
        // Uses the unformatted mTotalPrice. After any method tap, the label therefore replaces the
        // two-decimal text that setOrderInfo wrote.
        sureBtn.setText("确认支付 " + getString(R.string.rmb_str) + mTotalPrice);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent payResult) {
        int errCode = payResult.getCode();
        switch (errCode) {
            case 0:
                toast(R.string.pay_success_str1);
                // Created without a Looper, so it uses the current (main) thread's looper. The
                // success screen opens 150 ms later, after the toast has been posted.
                Handler mHandlerPaySuccess = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        Bundle pb = new Bundle();
                        pb.putString("orderId",mOrderId);
                        startActivityFinishThis(TPaySuccessAct.class,pb);
                        return false;
                    }
                });
                mHandlerPaySuccess.sendEmptyMessageDelayed(0, 150);
                break;
            case -2:
                toast(R.string.pay_cancel);
                break;
            case -4:
                toast(R.string.pay_success_fail);
                break;
        }
    }

    private void setOrderInfo() {
        mealNameTv.setText(mShopName);
        // Multiplying the price by 1 at scale 2 only formats the total for display, for both the
        // price text and the button.
        orderPrice.setText(getString(R.string.rmb_str) + DecimalUtil.multiplyWithScale(mTotalPrice, String.valueOf(1), 2));
        sureBtn.setText(getString(R.string.sure_pay) + "  " + getString(R.string.rmb_str) + DecimalUtil.multiplyWithScale(mTotalPrice, String.valueOf(1), 2));
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.sure_btn:
                // Selecting a method does not start payment. Only this button does.
                getSign();
                break;
            case R.id.vx_ll:
                setSelectPayMenthod(1);
                break;
            case R.id.zfb_ll:
                setSelectPayMenthod(2);
                break;
            default:
                break;
        }
    }

    private void getSign() {
        // The dialog stays up until mHandler receives GET_SIGN_SUCCESS or GET_SIGN_FAIL.
        showLoading("正在等待支付结果");
        String method = "prePay";
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);
        params.put("orderType", "14");
        // Maps the local method code to the server's payWay. WeChat (1) sends "2", Alipay (2)
        // sends "1", balance (0) sends "10" and code 3 sends "13". Any other value keeps the
        // default "1".
        String payWay ="1";
        if (selectPayMethod ==1){
            payWay ="2";
        } else if (selectPayMethod ==2){
            payWay ="1";
        } else if (selectPayMethod ==0){
            payWay ="10";
        } else if (selectPayMethod ==3){
            payWay ="13";
        }
        params.put("payWay", payWay);
        // The callback runs on an OkHttp worker thread, so it never touches views and passes every
        // outcome to mHandler.
        OkHttpUtils.getInstance().doPost("https://comm.api.example/xtwl_universal_interface/cmd/", "pay", method, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_SIGN_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The response body can be read only once, so it is kept in result.
                    String result = response.body().string();
                    if (!TextUtils.isEmpty(result)) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_SIGN_SUCCESS;
                        SignResult signResult;
                        // Catching the parse error still sends GET_SIGN_FAIL, so the loading
                        // dialog is dismissed even for a malformed reply.
                        try {
                            signResult = JSON.parseObject(result, SignResult.class);
                        } catch (RuntimeException e) {
                            mHandler.sendEmptyMessage(GET_SIGN_FAIL);
                            return;
                        }
                        msg.obj = signResult;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_SIGN_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_SIGN_FAIL);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

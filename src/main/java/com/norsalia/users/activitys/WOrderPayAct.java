/*
 * Runs the payment of one order: it loads the amount due and the time left, then the wallet
 * discount and balances, and then hands payment to the chosen channel. The loads chain through
 * network callbacks. getOrderPayInfo sets mTotalPrice and starts the countdown before calling
 * getPursesSetting, whose end() calls getUserBalance and, if the union row is visible,
 * getUserGonghuiBalance, so both read a settled mTotalPrice and walletDiscount. selectPayMethod is
 * state shared across clicks, the radio group and the balance reply; getSign reads it for payWay
 * and pay reads it for the channel. A successful payment on any channel reaches paySuccess: Alipay
 * through mHandler, WeChat through a WxPayEvent, and wallet or union through settleInApp.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.norsalia.users.R;
import com.norsalia.users.activitys.purses.WalletAct;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PayResult;
import com.norsalia.users.beans.RemainTimeResult;
import com.norsalia.users.beans.SignResult;
import com.norsalia.users.beans.UseBalanceBean;
import com.norsalia.users.beans.WxPayEvent;
import com.norsalia.users.beans.purses.EPursesUserBalanceBean;
import com.norsalia.users.beans.purses.PursesConfigBean;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.TakeawayPaymentAmount;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CountTimerTextView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;

/**
 * 订单支付：钱包、微信、支付宝或工会支付。先向服务端取订单的待付金额和剩余支付时间
 * （pay.queryOrderPayInfo），确认后 pay.prePay 取签名，再按所选方式付款。
 * extras：orderId，orderType（默认 1 外卖；3 跑腿、5 拼团、6 砍价、7 打赏、15 水票、16 送水），
 * 可选 orderCode、payableAmountOverride（提交页算好的实付金额）。
 */
public class WOrderPayAct extends BaseActivity {

    private static final String COMM_URL = "https://comm.shop.example/universal_interface/cmd/";
    private static final String READ_URL = "https://read.shop.example/read_interface/cmd/";
    /**
     * Order type 1 is takeout, the only type that gets the wallet discount and goes on to the
     * success page.
     */
    private static final String TYPE_TAKEOUT = "1";
    /**
     * The what code that tags Alipay results posted from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 2;
    /** Selected method: 0 wallet, 1 WeChat, 2 Alipay, 3 union (icbc). */
    private static final int PAY_PURSE = 0;
    private static final int PAY_WECHAT = 1;
    private static final int PAY_ALIPAY = 2;
    private static final int PAY_ICBC = 3;

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.lesstime_tv)
    CountTimerTextView lesstimeTv;
    @BindView(R.id.meal_name_tv)
    TextView mealNameTv;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.tv_order_code)
    TextView tv_Order_Code;
    @BindView(R.id.alipay_cb)
    RadioButton alipayCb;
    @BindView(R.id.huabei_cb)
    RadioButton huabeiCb;
    @BindView(R.id.weixin_cb)
    RadioButton weixinCb;
    @BindView(R.id.qianbao_cb)
    RadioButton qianbaoCb;
    @BindView(R.id.paymethod_rg)
    RadioGroup paymethodRg;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.p_ll)
    LinearLayout pLl;
    @BindView(R.id.p_cz_tv)
    TextView pCZTv;
    @BindView(R.id.p_pay_tv)
    TextView pPayTv;
    @BindView(R.id.p_iv)
    ImageView pIv;
    @BindView(R.id.vx_ll)
    LinearLayout vxLl;
    @BindView(R.id.vx_iv)
    ImageView vxIv;
    @BindView(R.id.zfb_ll)
    LinearLayout zfbLl;
    @BindView(R.id.zfb_iv)
    ImageView zfbIv;
    @BindView(R.id.p_ts_ll)
    LinearLayout pTsLl;
    @BindView(R.id.ep_ll)
    LinearLayout epLl;
    @BindView(R.id.e_yue_tv)
    TextView epYuETv;
    @BindView(R.id.ep_iv)
    ImageView epIv;

    /**
     * Required: the pay button refuses to call getSign while this is empty.
     */
    private String mOrderId;
    /**
     * Only a non-empty orderType extra replaces this, so a missing or empty extra keeps takeout.
     */
    private String mOrderType = TYPE_TAKEOUT;
    /**
     * Shown as the order number; when it is empty, the server's checkCode fills it.
     */
    private String mOrderCode;
    /**
     * When non-empty it wins over every server amount in getOrderPayInfo.
     */
    private String payableAmountOverride;
    /** The amount to pay, before any wallet discount. */
    private String mTotalPrice = "0";
    /**
     * WeChat is the choice until the balance reply picks the wallet or not.
     */
    private int selectPayMethod = PAY_WECHAT;
    /**
     * Set by getUserBalance; while it is false, choosePurse sends the user to top up instead of
     * selecting the wallet.
     */
    private boolean isEnoughMoney = false;
    /**
     * The wallet discount in tenths, as text. It is set only for takeout orders, and empty or "0"
     * means no discount.
     */
    private String walletDiscount;
    /**
     * Payment id from prePay, which settleInApp sends back with the order.
     */
    private String payId;
    /**
     * WeChat API handle created in doBusiness; pay sends the request through it.
     */
    private IWXAPI msgApi;

    @Override
    public int getLayout() {
        return R.layout.act_worder_pay;
    }

    @Override
    public void initParms(Bundle parms) {
        mOrderId = parms.getString("orderId");
        if (!TextUtils.isEmpty(parms.getString("orderType"))) {
            mOrderType = parms.getString("orderType");
        }
        mOrderCode = parms.getString("orderCode");
        payableAmountOverride = parms.getString("payableAmountOverride");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        titleTv.setText(R.string.pay_order);
        backIv.setOnClickListener(this);
        pLl.setOnClickListener(this);
        vxLl.setOnClickListener(this);
        zfbLl.setOnClickListener(this);
        epLl.setOnClickListener(this);
        pTsLl.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        // The radio buttons mirror the rows, so either selects the method.
        paymethodRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.qianbao_cb) {
                    choosePurse();
                } else if (checkedId == R.id.weixin_cb) {
                    setSelectPayMethod(PAY_WECHAT);
                } else if (checkedId == R.id.alipay_cb || checkedId == R.id.huabei_cb) {
                    // The Alipay and Huabei buttons both lead to PAY_ALIPAY, so prePay gets payWay
                    // 1 for either.
                    setSelectPayMethod(PAY_ALIPAY);
                }
            }
        });
        // The union row shows only while the flag is 1. getPursesSetting checks this visibility
        // before fetching the union balance, and getUserGonghuiBalance may hide the row again.
        epLl.setVisibility(ContactUtils.icbcIsOpen == 1 ? View.VISIBLE : View.GONE);
        lesstimeTv.setCountDownWithDayListener(new CountTimerTextView.CountDownWithDayListener() {
            @Override
            public void tick(int day, int hour, int minute, int second) {
                // Days and hours are folded into minutes, so 1 day, 2 hours, 3 minutes and 4
                // seconds shows as 1563:04.
                lesstimeTv.setText(String.format(Locale.CHINA, "支付剩余时间 %02d:%02d", hour * 60 + minute + day * 24 * 60, second));
                // At zero the tick ends the countdown itself, which also disables the pay button.
                if (day == 0 && hour == 0 && minute == 0 && second == 0) {
                    stopTick();
                }
            }

            @Override
            public void stopTick() {
                lesstimeTv.stop();
                lesstimeTv.setText("订单已超时");
                // Once the order has timed out, it can't be paid from this screen.
                sureBtn.setEnabled(false);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Paired with unregister in onDestroy; without this registration, WxPayEvent results never
        // reach onEventMainThread.
        EventBus.getDefault().register(this);
        tv_Order_Code.setText(TextUtils.isEmpty(mOrderCode) ? "" : "订单编号：" + mOrderCode);
        // Starts the load chain; the button's price and the wallet state are filled only after
        // these replies arrive.
        getOrderPayInfo();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its listener no longer updates the views of a finishing activity.
        lesstimeTv.stop();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private static String amountOf(JSONObject node, String key) {
        // A missing node gives null, which is passed on to TakeawayPaymentAmount.resolve as is.
        return node == null ? null : node.getString(key);
    }

    /**
     * 订单待付信息：店铺名、金额、单号、剩余支付秒数
     */
    private void getOrderPayInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);
        params.put("orderType", mOrderType);
        OkHttpUtils.getInstance().doPost(COMM_URL, "pay", "queryOrderPayInfo", params, new LoadingListener(WOrderPayAct.this) {
            @Override
            public void success(String result) {
                // The body is parsed twice: once as a bean for shop, code, total and time, and
                // once as a raw tree for the nested nodes read by key.
                RemainTimeResult remainTimeResult = JSON.parseObject(result, RemainTimeResult.class);
                JSONObject data = JSON.parseObject(result).getJSONObject("result");
                RemainTimeResult.RemainTimeBean info = remainTimeResult.getResult();
                // A reply without a result stops here, so the countdown and the balance lookups
                // never start.
                if (info == null || data == null) {
                    toast(R.string.operate_fail);
                    return;
                }
                mealNameTv.setText(info.getShopName());
                // An order code from the extras is kept; the server's checkCode only fills an
                // empty one.
                if (TextUtils.isEmpty(mOrderCode) && !TextUtils.isEmpty(info.getCheckCode())) {
                    mOrderCode = info.getCheckCode();
                    tv_Order_Code.setText("订单编号：" + mOrderCode);
                }
                // Takeout shows the order node's amount, else the goods list total; the commit
                // page's own figure (after points) wins over both.
                String amount = TakeawayPaymentAmount.resolve(amountOf(data.getJSONObject("order"), "orderAmount"),
                        amountOf(data.getJSONObject("slistamount"), "dinOrderAllAmount"));
                if (TextUtils.isEmpty(amount)) {
                    // If resolve gives nothing, the bean's totalAmount is used.
                    amount = info.getTotalAmount();
                }
                if (!TextUtils.isEmpty(payableAmountOverride)) {
                    amount = payableAmountOverride;
                }
                // For example, with resolve empty, totalAmount "12.5" and no override, mTotalPrice
                // becomes "12.5" and shows as 12.50.
                mTotalPrice = TextUtils.isEmpty(amount) ? "0" : amount;
                // Only the display is rounded half up to two places; mTotalPrice keeps the digits
                // it was given, and new BigDecimal throws on non-numeric text.
                orderPrice.setText(getString(R.string.rmb_str) + new BigDecimal(mTotalPrice).setScale(2, RoundingMode.HALF_UP).toPlainString());
                // The balance lookups start only after mTotalPrice is set, because walletPrice and
                // the union check read it.
                startCountDown(info.getRemainPayTime());
                getPursesSetting();
            }
        });
    }

    /** remainPayTime is whole seconds; none, or 0, means the order can no longer be paid. */
    private void startCountDown(String remainPayTime) {
        long seconds;
        try {
            seconds = Long.parseLong(remainPayTime);
        } catch (Exception e) {
            // Null or unparsable text becomes -1, which hides the timer instead of timing the
            // order out.
            seconds = -1;
        }
        if (seconds > 0) {
            // The view counts in milliseconds, so 900 seconds becomes 900000.
            lesstimeTv.setTimes(seconds * 1000);
            lesstimeTv.start();
        } else if (seconds == 0) {
            lesstimeTv.setText("订单已超时");
            sureBtn.setEnabled(false);
        } else {
            lesstimeTv.setVisibility(View.GONE);
        }
    }

    /**
     * 钱包配置（外卖钱包折扣 w_dis），然后查钱包余额
     */
    private void getPursesSetting() {
        // The discount is stored only for takeout, so other order types pay the full amount by
        // wallet.
        OkHttpUtils.getInstance().doPost(READ_URL, "purse", "queryPurseConfig", new HashMap<String, String>(), new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String result) {
                PursesConfigBean config = JSON.parseObject(result, PursesConfigBean.class);
                if (config != null && config.getResult() != null && TYPE_TAKEOUT.equals(mOrderType)) {
                    walletDiscount = config.getResult().getW_dis();
                }
            }

            @Override
            public void fail(String code, String msg) {
            }

            @Override
            public void connectFail(String msg) {
            }

            @Override
            public void end() {
                // Started from end() rather than from success(), so walletDiscount has been
                // written, if at all, before walletPrice reads it.
                getUserBalance();
                // The union balance is fetched only while its row is visible, that is, when the
                // flag was 1.
                if (epLl.getVisibility() == View.VISIBLE) {
                    getUserGonghuiBalance();
                }
            }

            @Override
            public void logout() {
            }
        });
    }

    private boolean hasWalletDiscount() {
        // Empty and "0" both mean no discount, in which case walletPrice returns the full amount.
        return !TextUtils.isEmpty(walletDiscount) && !"0".equals(walletDiscount);
    }

    /** The wallet pays the discounted price: a discount of 8 means 8/10 of the amount, rounded up. */
    private String walletPrice() {
        if (!hasWalletDiscount()) {
            return mTotalPrice;
        }
        // For example, 10.01 at discount 8 gives 80.08, then divided by 10 gives 8.008, rounded up
        // to 8.01. Dividing by 10 always ends exactly, so divide needs no scale here.
        BigDecimal price = new BigDecimal(mTotalPrice).multiply(new BigDecimal(walletDiscount))
                .divide(new BigDecimal("10")).setScale(2, RoundingMode.UP);
        // A total of 0 gives 0.00, which this floor raises to 0.01; any positive result below 0.01
        // was already rounded up to it.
        return price.compareTo(new BigDecimal("0.01")) < 0 ? "0.01" : price.toPlainString();
    }

    private void getUserBalance() {
        OkHttpUtils.getInstance().doPost(READ_URL, "useraccount", "queryUseBalance", new HashMap<String, String>(), new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String result) {
                UseBalanceBean useBalanceBean = JSON.parseObject(result, UseBalanceBean.class);
                // A missing result or an empty amount counts as a zero balance.
                String purse = useBalanceBean.getResult() == null ? null : useBalanceBean.getResult().getPurseAmount();
                double purseAmount = TextUtils.isEmpty(purse) ? 0 : Double.parseDouble(purse);
                // The balance is compared with the discounted price, so a balance of 20 covers a
                // 25.00 takeout order at discount 8, which costs 20.00.
                isEnoughMoney = purseAmount >= Double.parseDouble(walletPrice());
                pCZTv.setVisibility(isEnoughMoney ? View.GONE : View.VISIBLE);
                pCZTv.setText("余额不足，去充值");
                // The discount line shows only when there is a discount; walletDiscount is printed
                // as received.
                pPayTv.setVisibility(hasWalletDiscount() ? View.VISIBLE : View.GONE);
                pPayTv.setText("钱包支付立享" + walletDiscount + "折!");
                // The top-up row hides only when the balance is enough and there is no discount to
                // show.
                pTsLl.setVisibility(isEnoughMoney && !hasWalletDiscount() ? View.GONE : View.VISIBLE);
                // Preselects the wallet whenever it can pay, replacing any earlier choice; this
                // runs again on each onRestart.
                setSelectPayMethod(isEnoughMoney ? PAY_PURSE : PAY_WECHAT);
            }

            @Override
            public void fail(String code, String msg) {
                // With no balance reply the method falls back to WeChat, and isEnoughMoney keeps
                // its last value.
                setSelectPayMethod(PAY_WECHAT);
            }

            @Override
            public void connectFail(String msg) {
                setSelectPayMethod(PAY_WECHAT);
            }

            @Override
            public void end() {
            }

            @Override
            public void logout() {
            }
        });
    }

    private void getUserGonghuiBalance() {
        OkHttpUtils.getInstance().doPost(READ_URL, "icbc", "queryIcbcBalance", new HashMap<String, String>(), new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String result) {
                EPursesUserBalanceBean bean = JSON.parseObject(result, EPursesUserBalanceBean.class);
                // A missing result counts as "0".
                String banance = bean.getResult() == null ? "0" : bean.getResult().getBanance();
                epYuETv.setText("¥" + banance);
                // Union pay is offered only when its balance covers the whole order.
                boolean enough = !TextUtils.isEmpty(banance) && Double.parseDouble(banance) >= Double.parseDouble(mTotalPrice);
                epLl.setVisibility(enough ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(String code, String msg) {
                // On a server error only the label changes, and the row keeps its current
                // visibility.
                epYuETv.setText("0");
            }

            @Override
            public void connectFail(String msg) {
            }

            @Override
            public void end() {
            }

            @Override
            public void logout() {
            }
        });
    }

    private void choosePurse() {
        if (isEnoughMoney) {
            setSelectPayMethod(PAY_PURSE);
        } else {
            // Too little in the wallet: top it up first.
            setSelectPayMethod(PAY_WECHAT);
            // Request code 19. The balance is read again in onRestart when this screen comes back.
            startActivityForResult(WalletAct.class, 19);
        }
    }

    private void setSelectPayMethod(int payMethod) {
        selectPayMethod = payMethod;
        // Exactly one of the four row icons shows as selected.
        pIv.setImageResource(payMethod == PAY_PURSE ? R.mipmap.purse_paymethod_select : R.mipmap.purse_paymethod_unselect);
        vxIv.setImageResource(payMethod == PAY_WECHAT ? R.mipmap.purse_paymethod_select : R.mipmap.purse_paymethod_unselect);
        zfbIv.setImageResource(payMethod == PAY_ALIPAY ? R.mipmap.purse_paymethod_select : R.mipmap.purse_paymethod_unselect);
        epIv.setImageResource(payMethod == PAY_ICBC ? R.mipmap.purse_paymethod_select : R.mipmap.purse_paymethod_unselect);
        // Only the wallet shows its discounted price; every other method shows the full amount,
        // rounded half up to two places.
        String price = payMethod == PAY_PURSE ? walletPrice() : new BigDecimal(mTotalPrice).setScale(2, RoundingMode.HALF_UP).toPlainString();
        sureBtn.setText(getString(R.string.sure_pay) + "  " + getString(R.string.rmb_str) + price);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from topping up the wallet.
        getUserBalance();
    }

    /**
     * 获取支付签名；payWay 微信 2、支付宝 1、钱包 10、工会 13
     */
    private void getSign() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);
        params.put("orderType", mOrderType);
        String payWay;
        // The server's payWay codes differ from this screen's method numbers: wallet 0 maps to 10,
        // Alipay 2 to 1, union 3 to 13, and WeChat 1 falls to the default 2.
        switch (selectPayMethod) {
            case PAY_PURSE:
                payWay = "10";
                break;
            case PAY_ALIPAY:
                payWay = "1";
                break;
            case PAY_ICBC:
                payWay = "13";
                break;
            default:
                payWay = "2";
                break;
        }
        params.put("payWay", payWay);
        OkHttpUtils.getInstance().doPost(COMM_URL, "pay", "prePay", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading("正在等待支付结果");
            }

            @Override
            public void success(String result) {
                SignResult signResult = JSON.parseObject(result, SignResult.class);
                // A reply without a result only closes the loading dialog in end().
                if (signResult.getResult() != null) {
                    pay(signResult.getResult());
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {
            }
        });
    }

    private void pay(final SignResult.ResultBean result) {
        // Kept for settleInApp, which sends it back so the debit matches this signature.
        payId = result.getPayId();
        if (selectPayMethod == PAY_ALIPAY) {
            final String sign = result.getSign();
            // PayTask waits for the payment screen, so it must not run on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(WOrderPayAct.this);
                    // The second argument asks the SDK to show its own loading view.
                    Map<String, String> payResult = alipay.payV2(sign, true);
                    // The result map travels to mHandler on the main looper, where handleMessage
                    // wraps it in PayResult.
                    Message msg = mHandler.obtainMessage();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = payResult;
                    msg.sendToTarget();
                }
            }).start();
        } else if (selectPayMethod == PAY_WECHAT) {
            // Without the WeChat client no request is sent, and the order stays unpaid.
            if (Tools.isWeixinAvilible(this)) {
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = result.getPartnerId();
                req.prepayId = result.getPrepayId();
                req.nonceStr = result.getNonceStr();
                req.timeStamp = result.getTimeStamp();
                req.packageValue = result.getWxPackage();
                req.sign = result.getSign();
                req.extData = "app data";
                // The outcome comes back later as a WxPayEvent on EventBus, not from this call.
                msgApi.sendReq(req);
            } else {
                toast("抱歉，你的手机上未安装微信客户端");
            }
        } else {
            // Wallet and union payments need no client app; the server debits the account once it
            // has the payId.
            settleInApp(selectPayMethod == PAY_PURSE ? "pursePay" : "icbcPay");
        }
    }

    /**
     * 钱包或工会支付：由服务端直接扣款
     */
    private void settleInApp(String method) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);
        params.put("orderType", mOrderType);
        // payId comes from prePay, so getSign must have succeeded before this call.
        params.put("payId", payId);
        params.put("userId", ContactUtils.USERKEY);
        OkHttpUtils.getInstance().doPost(COMM_URL, "pay", method, params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading("支付中");
            }

            @Override
            public void success(String result) {
                // Any success reply counts as paid; the body isn't read.
                paySuccess();
            }

            @Override
            public void fail(String code, String msg) {
                toast(TextUtils.isEmpty(msg) ? "支付失败" : msg);
            }

            @Override
            public void connectFail(String msg) {
                toast("支付失败");
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {
            }
        });
    }

    /**
     * Takeout goes on to its success page; other orders return to the screen that opened the pay
     * page, which shows the order again.
     */
    private void paySuccess() {
        toast(R.string.pay_success_str1);
        // Stops the countdown so it can't disable the button or show a timeout after payment.
        lesstimeTv.stop();
        if (TYPE_TAKEOUT.equals(mOrderType)) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", mOrderId);
            startActivityFinishThis(WOrderPaySuccessAct.class, bundle);
        } else {
            // RESULT_OK tells a caller that started this screen for a result that the payment went
            // through.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * ThreadMode.MAIN lets the handler touch views directly; codes other than the three listed are
     * ignored without a message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event) {
        // WeChat result codes: 0 success, -2 cancelled, -4 failed.
        switch (event.getCode()) {
            case 0:
                paySuccess();
                break;
            case -2:
                toast(R.string.pay_cancel);
                break;
            case -4:
                toast(R.string.pay_success_fail);
                break;
        }
    }

    /**
     * Bound to the main looper, so Alipay results posted from the worker thread update views on
     * the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 9000 is a finished payment; the order's real state still comes from the server.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    paySuccess();
                } else {
                    toast(R.string.pay_success_fail);
                }
            }
        }
    };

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
            // The wallet row goes through choosePurse, so with too little money it opens top-up
            // instead of selecting the wallet.
            case R.id.p_ll:
                choosePurse();
                break;
            // The top-up row always opens the wallet, whatever the balance.
            case R.id.p_ts_ll:
                startActivityForResult(WalletAct.class, 19);
                break;
            case R.id.ep_ll:
                setSelectPayMethod(PAY_ICBC);
                break;
            case R.id.sure_btn:
                // Without an order id there is nothing to sign, so no request is made.
                if (TextUtils.isEmpty(mOrderId)) {
                    toast(R.string.operate_fail);
                } else {
                    getSign();
                }
                break;
        }
    }
}

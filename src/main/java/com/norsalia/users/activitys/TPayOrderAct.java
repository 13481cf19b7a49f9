/*
 * Runs the checkout screen for one order. It shows the item, shop and price, and lets the user pay
 * by wallet, WeChat Pay, Alipay or union balance (methods 0 to 3). Startup registers the WeChat
 * API and EventBus, then loads the wallet config. That handler may query the union balance, and it
 * always queries the wallet balance, which picks the default method and the discounted button
 * text. Confirm posts a prePay request whose reply is handled by mHandler, which then starts
 * Alipay on a worker thread, sends a WeChat request, or calls the wallet or union pay endpoint.
 * Success from any path opens TPaySuccessAct with the order id and closes this screen.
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
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.norsalia.users.R;
import com.norsalia.users.activitys.purses.WalletAct;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PayResult;
import com.norsalia.users.beans.SignResult;
import com.norsalia.users.beans.UseBalanceBean;
import com.norsalia.users.beans.WxPayEvent;
import com.norsalia.users.beans.jiazheng.PursePayResultBean;
import com.norsalia.users.beans.purses.EPursesUserBalanceBean;
import com.norsalia.users.beans.purses.PursesConfigBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.DecimalUtil;
import com.norsalia.users.tools.Tools;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TPayOrderAct extends BaseActivity {

    @BindView(R.id.meal_name_tv)
    TextView mealNameTv;
    @BindView(R.id.meal_desc_tv)
    TextView mealDescTv;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.vx_iv)
    ImageView vxIv;
    @BindView(R.id.vx_ll)
    LinearLayout vxLl;
    @BindView(R.id.zfb_iv)
    ImageView zfbIv;
    @BindView(R.id.zfb_ll)
    LinearLayout zfbLl;
    @BindView(R.id.paymethod_rg)
    RadioGroup paymethodRg;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.weixin_cb)
    RadioButton weixinCb;
    @BindView(R.id.alipay_cb)
    RadioButton alipayCb;
    @BindView(R.id.huabei_cb)
    RadioButton huabeiCb;
    @BindView(R.id.p_ll)
    LinearLayout pLl;
    @BindView(R.id.p_iv)
    ImageView pIv;
    @BindView(R.id.p_ts_ll)
    LinearLayout pTsLl;
    @BindView(R.id.p_cz_tv)
    TextView pCZTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.p_pay_tv)
    TextView pPayTv;
    /**
     * The order id sent in every payment request and handed to TPaySuccessAct on success.
     */
    private String mOrderId;

    private String mShopName;
    /**
     * The order total as text; it is parsed with Double.parseDouble and BigDecimal, so it must
     * hold numeric text.
     */
    private String mTotalPrice;
    private String mGoodsName;

    /**
     * When true, and the union switch in ContactUtils is 1, initView hides the union payment row.
     */
    private boolean isSelectYue = false;

    //支付宝
    private static final int SDK_PAY_FLAG = 2;
    @BindView(R.id.ep_iv)
    ImageView epIv;
    @BindView(R.id.ep_ll)
    LinearLayout epLl;
    @BindView(R.id.ep_yue_tv)
    TextView epYuETv;
    /**
     * Created in doBusiness and used by mHandler to send the WeChat PayReq, so it must exist
     * before any prePay reply arrives.
     */
    IWXAPI msgApi;
    /**
     * Starts as 0 (wallet) until getUserBalance picks wallet or WeChat; getSign maps it to the
     * server's payWay code.
     */
    private int selectPayMethod = 0;//0表示钱包支付,1表示微信  2表示支付宝  3表示工会
    /**
     * Message codes for mHandler; they share one switch with SDK_PAY_FLAG (2), so the three values
     * must stay distinct.
     */
    private static final int GET_SIGN_SUCCESS = 0;
    private static final int GET_SIGN_FAIL = 1;
    private static final int GET_REMAIN_TIME_SUCCESS = 3;
    private static final int GET_REMAIN_TIME_FAIL = 4;
    /**
     * Set only by getUserBalance; while it is still false, a tap on the wallet row opens the
     * wallet recharge screen instead of selecting the wallet.
     */
    private Boolean isEnoughMoney = false;//余额是否足够
    /**
     * Filled from the prePay reply and passed to the wallet or union pay call; getSign's local
     * payId is a separate variable holding the payWay code.
     */
    private String payId;
    private UseBalanceBean useBalanceBean;
    /**
     * Assigned in getPursesSetting's success handler and read by setTotalAmount and getUserBalance
     * for the wallet discount; getUserBalance is only started after this assignment.
     */
    private PursesConfigBean finalPursesConfigBean;
    @Override
    public void initParms(Bundle parms) {
        // Reads the extras from the launching screen; totalPrice must be present and numeric
        // because later price math parses it.
        mOrderId = parms.getString("orderId");
        mShopName = parms.getString("shopName");
        mGoodsName = parms.getString("goodsName");
        mTotalPrice = parms.getString("totalPrice");
        isSelectYue = parms.getBoolean("isSelectYue");
    }

    @Override
    public int getLayout() {
        return R.layout.act_pay_order;
    }

    @Override
    public void initView(View view) {
        titleTv.setText(R.string.pay_order);
        backIv.setOnClickListener(this);
        setSheetStatusBar();
        // The listener does nothing; the chosen method is tracked through row clicks and
        // setSelectPayMenthod, not through the radio group.
        paymethodRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });

        pLl.setOnClickListener(this);
        vxLl.setOnClickListener(this);
        zfbLl.setOnClickListener(this);
        pTsLl.setOnClickListener(this);
        epLl.setOnClickListener(this);

        // Union row visibility: 0 hides it, 1 shows it unless isSelectYue is set, and any other
        // value leaves the layout default.
        if (ContactUtils.icbcIsOpen == 0) {
            epLl.setVisibility(View.GONE);
        } else if (ContactUtils.icbcIsOpen == 1) {
            if (isSelectYue){
                epLl.setVisibility(View.GONE);
            }else{
                epLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The app id is registered before any PayReq is sent, because the WeChat SDK sends
        // requests through this registered api.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        sureBtn.setOnClickListener(this);
        setOrderInfo();
        // Registration lets onEventMainThread receive WxPayEvent results from WeChat Pay;
        // onDestroy removes it.
        EventBus.getDefault().register(this);

        //加载钱包配置
        getPursesSetting();
    }

    /**
     * 设置选中的支付类型
     * @param payMethod   0表示钱包支付,1表示微信  2表示支付宝  3表示工会
     */
    private void setSelectPayMenthod(int payMethod) {
        // Exactly one of the four row icons gets the selected image; a value outside 0 to 3
        // changes no icon but is still stored.
        if (payMethod == 0) {
            pIv.setImageResource(R.mipmap.purse_paymethod_select);
            vxIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            zfbIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            epIv.setImageResource(R.mipmap.purse_paymethod_unselect);

        } else if (payMethod == 1) {
            pIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            vxIv.setImageResource(R.mipmap.purse_paymethod_select);
            zfbIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            epIv.setImageResource(R.mipmap.purse_paymethod_unselect);
        } else if (payMethod == 2) {
            pIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            vxIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            zfbIv.setImageResource(R.mipmap.purse_paymethod_select);
            epIv.setImageResource(R.mipmap.purse_paymethod_unselect);
        }else if (payMethod == 3) {
            pIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            vxIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            zfbIv.setImageResource(R.mipmap.purse_paymethod_unselect);
            epIv.setImageResource(R.mipmap.purse_paymethod_select);
        }
        // Stored before setTotalAmount runs, because that method decides the button price from
        // selectPayMethod.
        this.selectPayMethod = payMethod;
        //根据优惠设置，页面显示各自的价格。
        setTotalAmount();
    }

    /**
     * 根据优惠设置，页面显示各自的价格。
     */
    private void setTotalAmount() {

        //钱包折扣特殊处理
        if (selectPayMethod == 0) {
            //如果没设置折扣，则默认10折（不打折）
            double zhekou = 10d;
            // An empty, null or "0" discount keeps zhekou at 10, which shows the full price, as
            // getUserBalance treats them.
            if (!(TextUtils.isEmpty(finalPursesConfigBean.getResult().getT_dis()) || finalPursesConfigBean.getResult().getT_dis().equals("0"))){
                // Here t_dis is read on a scale of ten, so "8" means pay 8/10 of the price and the
                // default 10 means full price.
                zhekou = Double.parseDouble(finalPursesConfigBean.getResult().getT_dis());
            }

            // Worked example: total "25" with t_dis "8" gives 25 * 8 / 10 = 20.0.
            double totalFinal = (Double.parseDouble(mTotalPrice) * zhekou)/10d;
            // A discounted total under one cent is shown as 0.01, so the button never shows zero.
            if (totalFinal < 0.01) {
                sureBtn.setText("确认支付 " + getString(R.string.rmb_str) + "0.01");
            } else {
                // The same value is computed exactly with BigDecimal and rounded up to cents;
                // dividing by 10 always terminates, so the unscaled divide cannot throw. For
                // example, 9.99 at t_dis 8.5 gives 8.4915, which rounds up to 8.50.
                BigDecimal priceFinal = new BigDecimal(mTotalPrice).multiply(new BigDecimal(zhekou)).divide(new BigDecimal("10")).setScale(2, RoundingMode.UP);
                sureBtn.setText("确认支付 " + getString(R.string.rmb_str) + priceFinal);
            }

        } else {
            // Every non-wallet method shows the total exactly as passed in, with no discount.
            sureBtn.setText("确认支付 " + getString(R.string.rmb_str) + mTotalPrice);
        }
    }

    //微信支付的时候会回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event) {
        // Code 0 is success, -2 is cancel and -4 is failure; any other code is ignored with no
        // message.
        switch (event.getCode()) {
            case 0:
                //成功
                toast(R.string.pay_success_str1);

                //延迟发送Handler
                Handler handler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", mOrderId);
                        startActivityFinishThis(TPaySuccessAct.class, bundle);
                        return false;
                    }
                });
                handler.sendEmptyMessageDelayed(0, 150);

                break;
            case -2:
                toast(R.string.pay_cancel);
                //取消
                break;
            case -4:
                toast(R.string.pay_success_fail);
                //失败
                break;
        }
    }

    private void setOrderInfo() {
        //设置订单信息
        mealNameTv.setText(mGoodsName);
        mealDescTv.setText(mShopName);
        orderPrice.setText(getString(R.string.rmb_str) + DecimalUtil.multiplyWithScale(mTotalPrice, String.valueOf(1), 2));
        // Interim button text; setTotalAmount replaces it once getUserBalance selects a method.
        sureBtn.setText(getString(R.string.sure_pay) + "  " + getString(R.string.rmb_str) + DecimalUtil.multiplyWithScale(mTotalPrice, String.valueOf(1), 2));
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            //微信点击事件
            case R.id.vx_ll:
                setSelectPayMenthod(1);
                break;
            case R.id.sure_btn:
                // Every method goes through the prePay request first, because the wallet and union
                // calls need the payId it returns.
                getSign();
                break;
            case R.id.zfb_ll:
                //选中支付宝
                setSelectPayMenthod(2);
                break;
            case R.id.p_ll:

                // With enough wallet balance the wallet is selected; otherwise WeChat is selected
                // and WalletAct opens with request code 19 so the user can top up.
                if (isEnoughMoney) {
                    //如果用户选中钱包使用，则可以切换支付方式
                    setSelectPayMenthod(0);
                } else {
                    //如果余额不足，则跳转钱包充值
                    setSelectPayMenthod(1);
                    startActivityForResult(WalletAct.class, 19);
                }
                break;
            case R.id.p_ts_ll:
                // The discount or recharge tip row also opens WalletAct with request code 19.
                startActivityForResult(WalletAct.class, 19);
                break;

            case R.id.ep_ll:
                setSelectPayMenthod(3);
                break;

            default:
                break;
        }
    }

    /**
     * 获取支付签名
     */
    private void getSign() {
        // This loading indicator stays until mHandler handles GET_SIGN_SUCCESS or GET_SIGN_FAIL.
        showLoading("正在等待支付结果");
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);
        params.put("orderType", "2");
        String payId = "2";

        // Maps the method to the server payWay code: WeChat 1 gives "2", Alipay 2 gives "1",
        // wallet 0 gives "10", union 3 gives "13", and any other value gives "1".
        if (selectPayMethod == 1) {
            payId = "2";
        } else if (selectPayMethod == 2) {
            payId = "1";
        } else if (selectPayMethod == 0) {
            payId = "10";
        } else if (selectPayMethod == 3) {
            payId = "13";
        } else {
            payId = "1";
        }
        params.put("payWay", payId);
        // This Callback runs on an OkHttp thread, so the result is posted to mHandler instead of
        // touching views here.
        OkHttpUtils.getInstance().doPost("https://comm.shop.example/universal_interface/cmd/", "pay", "prePay", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_SIGN_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // A body that is empty, or a non-2xx status, reaches the same GET_SIGN_FAIL
                    // path as a network failure.
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        Message message = mHandler.obtainMessage();
                        message.what = GET_SIGN_SUCCESS;
                        // The parsed SignResult travels as the message object; mHandler casts it
                        // back when handling GET_SIGN_SUCCESS.
                        SignResult signResult = JSON.parseObject(json, SignResult.class);
                        message.obj = signResult;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_SIGN_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_SIGN_FAIL);
                }
            }
        });
    }

    private void getUserGonghuiBalance() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("custId", "EFAD2C1757EA418BABA8D58D49B9DDFB");
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "icbc", "queryIcbcBalance", hashMap, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String responseStr) {

                // Shows the union balance returned by the server.
                EPursesUserBalanceBean pursesUserBalanceBean = JSON.parseObject(responseStr,EPursesUserBalanceBean.class);
                epYuETv.setText("¥"+ pursesUserBalanceBean.getResult().getBanance());

                //判断工会余额是否可以足额支付当前订单，如果足够就显示工会支付方式
                if (Double.parseDouble(mTotalPrice)>Double.parseDouble(pursesUserBalanceBean.getResult().getBanance())){
                    epLl.setVisibility(View.GONE);
                }else{
                    epLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String code, String msg) {
                // On failure the balance text becomes "0", but the row's visibility is left as it
                // was.
                epYuETv.setText("0");
            }

            @Override
            public void connectFail(String e) {

            }

            @Override
            public void end() {

            }

            @Override
            public void logout() {

            }
        });
    }



    private void getUserBalance() {
        // Loading is shown here and again in start(); end() hides it whatever the outcome.
        showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "useraccount", "queryUseBalance", hashMap, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String responseStr) {
                useBalanceBean = JSON.parseObject(responseStr, UseBalanceBean.class);
                //判断余额是否足够，足够--钱包默认选中、否则使用其他支付方式
                double zhekou = 1d;
                if (!(TextUtils.isEmpty(finalPursesConfigBean.getResult().getT_dis()) || finalPursesConfigBean.getResult().getT_dis().equals("0"))){
                    zhekou = Double.parseDouble(finalPursesConfigBean.getResult().getT_dis())/10d;
                }

                // Worked example: wallet 18, total 25, t_dis "8" gives 25 * 0.8 = 20, which is
                // more than 18, so the balance counts as too low.
                if (Double.parseDouble(useBalanceBean.getResult().getPurseAmount())<(Double.parseDouble(mTotalPrice))*zhekou){
                    //钱包余额不足
                    isEnoughMoney = false;
                    pTsLl.setVisibility(View.VISIBLE);
                    pCZTv.setVisibility(View.VISIBLE);

                    //设置钱包折扣显示
                    if (!(finalPursesConfigBean.getResult().getT_dis() ==null || finalPursesConfigBean.getResult().getT_dis().equals("0"))){
                        pPayTv.setText("钱包支付立享"+finalPursesConfigBean.getResult().getT_dis()+"折!");
                        pPayTv.setVisibility(View.VISIBLE);
                    }else{
                        pPayTv.setVisibility(View.GONE);
                    }

                    // Too little wallet balance makes WeChat the default method.
                    setSelectPayMenthod(1);
                }else{
                    // Enough balance makes the wallet the default; the tip row then shows only
                    // when a discount is set.
                    isEnoughMoney = true;
                    pCZTv.setVisibility(View.GONE);
                    // 是否展示折扣
                    if (!(finalPursesConfigBean.getResult().getT_dis() ==null || finalPursesConfigBean.getResult().getT_dis().equals("0"))){
                        pPayTv.setText("钱包支付立享"+finalPursesConfigBean.getResult().getT_dis()+"折!");
                        pTsLl.setVisibility(View.VISIBLE);
                        pPayTv.setVisibility(View.VISIBLE);
                    }else{
                        pTsLl.setVisibility(View.GONE);
                        pPayTv.setVisibility(View.GONE);
                    }
                    setSelectPayMenthod(0);
                }
            }

            // Failures leave isEnoughMoney false and selectPayMethod at its initial 0.
            @Override
            public void fail(String code, String msg) {

            }

            @Override
            public void connectFail(String e) {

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
     * 查询钱包配置
     */
    private void getPursesSetting() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("custId", "EFAD2C1757EA418BABA8D58D49B9DDFB");
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "purse", "queryPurseConfig", hashMap, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String responseStr) {
                PursesConfigBean pursesConfigBean = JSON.parseObject(responseStr, PursesConfigBean.class);
                // Stored first, so getUserBalance and setTotalAmount can read the discount.
                finalPursesConfigBean = pursesConfigBean;
                //工会支付方式显示时才查询工会余额
                if (epLl.getVisibility() == View.GONE){
                }else if (epLl.getVisibility() == View.VISIBLE){
                    getUserGonghuiBalance();
                }

                // The wallet balance query is chained here rather than started in doBusiness
                // because it needs the config just stored; if the config request fails, neither
                // balance query runs.
                getUserBalance();
            }

            @Override
            public void fail(String code, String msg) {

            }

            @Override
            public void connectFail(String e) {

            }

            @Override
            public void end() {

            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * 钱包支付
     */
    private void getPursePay(String payId) {
        // Sends the payId from the prePay reply together with the current user key.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("custId", "EFAD2C1757EA418BABA8D58D49B9DDFB");
        hashMap.put("orderId", mOrderId);
        hashMap.put("orderType", "2");
        hashMap.put("payId", payId);
        hashMap.put("userId",ContactUtils.USERKEY);
        OkHttpUtils.getInstance().doPost("https://comm.shop.example/universal_interface/cmd/", "pay", "pursePay", hashMap, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String responseStr) {

                PursePayResultBean pursePayResultBean= JSON.parseObject(responseStr,PursePayResultBean.class);

                // Only result code "0" counts as paid; any other code in a successful response
                // shows nothing.
                if(pursePayResultBean.getResultcode().equals("0")){
                    toast(R.string.pay_success_str1);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", mOrderId);
                    startActivityFinishThis(TPaySuccessAct.class, bundle);
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast("支付失败");
            }

            @Override
            public void connectFail(String e) {
                toast("支付失败");
            }

            @Override
            public void end() {
            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * 工会支付
     */
    private void getGonghuiPay(String payId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("orderId", mOrderId);
        hashMap.put("orderType", "2");
        hashMap.put("payId", payId);
        // This call shows its own loading, because mHandler already hid the prePay loading before
        // calling here; success, fail and connectFail each hide it.
        showLoading("支付中");
        OkHttpUtils.getInstance().doPost("https://comm.shop.example/universal_interface/cmd/", "pay", "icbcPay", hashMap, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String responseStr) {
                hideLoading();
                PursePayResultBean pursePayResultBean= JSON.parseObject(responseStr,PursePayResultBean.class);
                // As with the wallet, only "0" opens the success screen.
                if(pursePayResultBean.getResultcode().equals("0")){
                    toast(R.string.pay_success_str1);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", mOrderId);
                    startActivityFinishThis(TPaySuccessAct.class, bundle);
                }
            }

            @Override
            public void fail(String code, String msg) {
                hideLoading();
                toast("支付失败");
            }

            @Override
            public void connectFail(String e) {
                hideLoading();
                toast("支付失败");
            }

            @Override
            public void end() {
            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * Bound to the main looper, so messages from the OkHttp callback thread and the Alipay worker
     * thread are handled on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_SIGN_SUCCESS:
                    hideLoading();
                    SignResult signResult = (SignResult) msg.obj;
                    // A non-"0" prePay code shows the server's description; a "0" code with a null
                    // result does nothing further.
                    if ("0".equals(signResult.getResultcode())) {
                        if (signResult.getResult() != null) {
                            final SignResult.ResultBean result = signResult.getResult();
                            // Kept in the field so the wallet and union pay calls can send it.
                            payId = result.getPayId();
                            if (selectPayMethod == 2) {
                                final String sign = result.getSign();
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // payV2 blocks until the user finishes in the Alipay flow,
                                        // so it runs on its own thread and posts the result map
                                        // back as SDK_PAY_FLAG.
                                        PayTask alipay = new PayTask(TPayOrderAct.this);
                                        Map<String, String> result = alipay.payV2(sign, true);
                                        Message msg = mHandler.obtainMessage();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        msg.sendToTarget();
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else if (selectPayMethod == 1) {
                                // WeChat Pay needs the client installed; the outcome arrives later
                                // as a WxPayEvent, not through this handler.
                                if (Tools.isWeixinAvilible(TPayOrderAct.this)) {
                                    PayReq req = new PayReq();
                                    req.appId = "YOUR_WECHAT_APP_ID";
                                    req.partnerId = result.getPartnerId();
                                    req.prepayId = result.getPrepayId();
                                    req.nonceStr = result.getNonceStr();
                                    req.timeStamp = result.getTimeStamp();
                                    req.packageValue = result.getWxPackage();
                                    req.sign = result.getSign();
                                    req.extData = "app data"; // optional
                                    msgApi.sendReq(req);
                                } else {
                                    toast("抱歉，你的手机上未安装微信客户端");
                                }
                            }else if(selectPayMethod == 0){
                                //钱包支付
                                getPursePay(payId);
                            }else if(selectPayMethod == 3){
                                //工会支付
                                getGonghuiPay(payId);
                            }
                        }
                    } else {
                        toast(signResult.getResultdesc());
                    }
                    break;
                case GET_SIGN_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    // The status string is taken from the result map that payV2 returned.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        toast(R.string.pay_success_str1);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", mOrderId);
                        startActivityFinishThis(TPaySuccessAct.class, bundle);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        toast(R.string.pay_success_fail);
                        // Any status other than "9000" shows the failure toast and closes this
                        // screen.
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in doBusiness, so this activity does not stay subscribed
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

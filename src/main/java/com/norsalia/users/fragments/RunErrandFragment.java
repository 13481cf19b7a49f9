/*
 * Runs the ordering flow both errand pages share: picking the two addresses and a pickup time,
 * pricing them with the server, applying a coupon and wallet balance, and placing the order.
 * Subclasses bind the views, call initCommonViews from initView, pass clicks to commonClick, and
 * supply the errand type, their own checks and their order fields through the abstract hooks. Each
 * input change (an address, a swap, the time or the coupon) re-runs calculatePrice. Its reply sets
 * priceResult and priceData, which drive the shown total, the coupon count query and whether
 * submit can go ahead. priceParams builds the one parameter map used for both the price query and
 * the order.
 */
package com.norsalia.users.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.RunChooseAddressAct;
import com.norsalia.users.activitys.UseCashAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.AvailableCouponCount;
import com.norsalia.users.beans.ErrandsPriceBean;
import com.norsalia.users.beans.OrderResultBean;
import com.norsalia.users.beans.RunHomeResultBean;
import com.norsalia.users.beans.UseBalanceBean;
import com.norsalia.users.beans.WeekBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.interfaces.SimpleListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.OriginalOrderSubmission;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.FetchDataDialog;
import com.norsalia.users.ui.Price_InfoDialog;
import com.norsalia.users.ui.ServiceClauseDialog;
import com.norsalia.users.ui.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * What the two errand pages share (帮我买 HelpBuyFragment, 帮我送/取 FetchFragment): the two
 * addresses, the pickup time, the price from the server (runOrder.calculateErrandsFreight) with its
 * breakdown and rules, coupon and wallet balance, and placing the order (runOrder.addErrandsOrder),
 * which goes on to payment as order type 3. Both bindings fill the fields declared here.
 */
public abstract class RunErrandFragment extends BaseFragment {

    /**
     * Package-visible so the page subclasses post to the same read and write endpoints.
     */
    static final String READ_URL = "https://read.example/read_interface/cmd/";
    static final String WRITE_URL = "https://write.example/write_interface/cmd/";
    /**
     * Request code for the coupon picker, told apart from the two address request codes in
     * onActivityResult.
     */
    private static final int REQUEST_COUPON = 3;
    /**
     * Coupon type sent with the available-count query.
     */
    private static final String COUPON_TYPE_RUN = "3";

    /**
     * The subclass binds all these views before initCommonViews runs; this class only reads and
     * sets them.
     */
    TextView text_Delivery;
    LinearLayout lin_DeliveryAddress_Info;
    TextView text_Receive;
    LinearLayout lin_ReceiveAddress_Info;
    LinearLayout lin_Coupon;
    RelativeLayout rel_Submit;
    LinearLayout lin_Price_Info;
    TextView textDeliveryAddress;
    TextView textDeliveryName;
    TextView textDeliveryPhone;
    TextView textReceiveName;
    TextView textReceivePhone;
    TextView text_Receive_Address;
    TextView tv_Distance1;
    TextView tv_Tprice;
    TextView expectedPointTv;
    RoundedImageView img_Logo;
    LinearLayout linDelivery;
    LinearLayout linReceive;
    TextView tv_Coupon_des;
    TextView feeTv;
    LinearLayout lin_Pickup_Time;
    TextView tv_Pickup_Time;
    Switch balanceSwitch;
    TextView balanceTv;
    RelativeLayout balanceLayout;

    /**
     * Each stays null until chosen in the address picker; swapAddresses can move a null from one
     * to the other.
     */
    AddressItemBean sendAddress;
    AddressItemBean receiveAddress;
    ErrandsPriceBean errandsPriceBean;
    /**
     * Null until a price query succeeds; coupon picking, the price detail and submit all wait for
     * it.
     */
    RunHomeResultBean priceResult;
    /** The same price reply as JSON, for the fields the bean does not carry. */
    private JSONObject priceData;
    /**
     * Either the literal "立即取货" or a date plus a slot name, as set by the time dialog; sent with
     * both the price query and the order.
     */
    String pickupTime = "立即取货";
    /**
     * Empty means no coupon; sent as couponId in both the price query and the order.
     */
    String couponId = "";
    String couponAmount = "";
    /**
     * Wallet balance as a string, "0" until the balance query answers.
     */
    private String balance = "0";

    /** "0" buying for the user (代购), "1" fetching and sending (取送件): the price rule set. */
    abstract String errandType();

    /** The page's own checks before ordering; a message when something is missing, else null. */
    abstract String checkOrder();

    /** The page's own order and price fields. */
    abstract void putOrderParams(Map<String, String> params);

    /** Shows the page's parts of the price rules (title, logo, limits). */
    abstract void showPriceRules(ErrandsPriceBean bean);

    /** Common listeners; the pages call this from initView after their own. */
    void initCommonViews() {
        linDelivery.setOnClickListener(this);
        linReceive.setOnClickListener(this);
        lin_Coupon.setOnClickListener(this);
        rel_Submit.setOnClickListener(this);
        lin_Price_Info.setOnClickListener(this);
        lin_Pickup_Time.setOnClickListener(this);
        tv_Pickup_Time.setText(pickupTime);
        // Hidden until getUserBalance finds a non-zero balance.
        balanceLayout.setVisibility(View.GONE);
        // Toggling the balance only redraws the totals; no new price query is made.
        balanceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showTotal();
            }
        });
        // Draws whatever addresses are already held, and the placeholders otherwise.
        showAddresses();
    }

    @Override
    protected void initData() {
        // Rules and balance load together; the price itself waits until the addresses are chosen.
        getPriceRules();
        getUserBalance();
    }

    /** Clicks of the shared views; true when handled. */
    boolean commonClick(View v) {
        // Returns false for ids it does not know, leaving them to the page's own click handling.
        switch (v.getId()) {
            case R.id.lin_delivery:
                chooseAddress(0, RunChooseAddressAct.CHOOSE_SEND_ADDRESS_RESULT);
                return true;
            case R.id.lin_receive:
                chooseAddress(1, RunChooseAddressAct.CHOOSE_RECEIVE_ADDRESS_RESULT);
                return true;
            case R.id.lin_pickup_time:
                showTimeDialog();
                return true;
            case R.id.lin_coupon:
                // Coupons are matched against the current total, so a price must exist first.
                if (priceResult == null || priceResult.getResult() == null) {
                    toast("请先选择地址");
                    return true;
                }
                Bundle bundle = new Bundle();
                // The picker gets the current total and the coupon already chosen.
                bundle.putString("price", priceResult.getResult().getTotalAmount());
                bundle.putString("shopId", "");
                bundle.putString("selectedCouponId", couponId);
                startActivityForResult(UseCashAct.class, bundle, REQUEST_COUPON);
                return true;
            case R.id.lin_price_info:
                showPriceDetail();
                return true;
            case R.id.rel_submit:
                submit();
                return true;
        }
        return false;
    }

    void showServiceClause() {
        new ServiceClauseDialog(mActivity, R.style.CommonDialogStyle).show();
    }

    void showPriceRuleDialog() {
        // Without rules, this tap only starts the fetch; the dialog appears on a later tap once
        // they are loaded.
        if (errandsPriceBean == null) {
            getPriceRules();
            return;
        }
        new Price_InfoDialog(mActivity, R.style.CommonDialogStyle, errandsPriceBean, errandType()).show();
    }

    private void chooseAddress(int type, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        startActivityForResult(RunChooseAddressAct.class, bundle, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without data changes nothing.
        if (data == null || data.getExtras() == null) {
            return;
        }
        // The address list answers with result code 7.
        if (resultCode == 7 && (requestCode == RunChooseAddressAct.CHOOSE_SEND_ADDRESS_RESULT
                || requestCode == RunChooseAddressAct.CHOOSE_RECEIVE_ADDRESS_RESULT)) {
            // Result code 7 with one of the two address request codes carries the picked address;
            // it fills the slot that matches the request code, and then the price is recomputed.
            AddressItemBean chosen = (AddressItemBean) data.getExtras().getSerializable("addressModel");
            if (requestCode == RunChooseAddressAct.CHOOSE_SEND_ADDRESS_RESULT) {
                sendAddress = chosen;
            } else {
                receiveAddress = chosen;
            }
            showAddresses();
            calculatePrice();
        } else if (requestCode == REQUEST_COUPON) {
            // The coupon branch does not check the result code; a null couponId means no coupon
            // and shows "不使用优惠券", and a new price is requested because couponId is a price
            // parameter.
            couponId = data.getStringExtra("couponId") == null ? "" : data.getStringExtra("couponId");
            couponAmount = data.getStringExtra("Amount") == null ? "" : data.getStringExtra("Amount");
            tv_Coupon_des.setText(TextUtils.isEmpty(couponId) ? "不使用优惠券" : "-¥" + couponAmount);
            calculatePrice();
        }
    }

    /**
     * If the swap leaves a required side empty, the price query is skipped until both needed
     * addresses exist again.
     */
    void swapAddresses() {
        AddressItemBean send = sendAddress;
        sendAddress = receiveAddress;
        receiveAddress = send;
        showAddresses();
        calculatePrice();
    }

    private static String person(AddressItemBean address) {
        // A null or empty name shows as an empty string.
        return TextUtils.isEmpty(address.getName()) ? "" : address.getName();
    }

    void showAddresses() {
        boolean hasSend = sendAddress != null;
        lin_DeliveryAddress_Info.setVisibility(hasSend ? View.VISIBLE : View.GONE);
        text_Delivery.setVisibility(hasSend ? View.GONE : View.VISIBLE);
        if (hasSend) {
            // The address line is the place name followed by the house number, when one is given.
            textDeliveryAddress.setText(sendAddress.getLbsName() + (TextUtils.isEmpty(sendAddress.getHouseNum()) ? "" : sendAddress.getHouseNum()));
            textDeliveryName.setText(person(sendAddress));
            textDeliveryPhone.setText(sendAddress.getPhone());
        }
        boolean hasReceive = receiveAddress != null;
        lin_ReceiveAddress_Info.setVisibility(hasReceive ? View.VISIBLE : View.GONE);
        text_Receive.setVisibility(hasReceive ? View.GONE : View.VISIBLE);
        if (hasReceive) {
            text_Receive_Address.setText(receiveAddress.getLbsName() + (TextUtils.isEmpty(receiveAddress.getHouseNum()) ? "" : receiveAddress.getHouseNum()));
            textReceiveName.setText(person(receiveAddress));
            textReceivePhone.setText(receiveAddress.getPhone());
        }
    }

    /**
     * Today and the next two days; the time dialog offers its slots for each, "立即取货" today only.
     */
    private void showTimeDialog() {
        // Builds three days starting from today, each one day later than the last and formatted
        // yyyy-MM-dd.
        List<WeekBean> days = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String[] names = {"今天", "明天", "后天"};
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < names.length; i++) {
            WeekBean day = new WeekBean();
            day.name = names[i];
            day.time = format.format(calendar.getTime());
            day.state = i == 0 ? 1 : 0;
            days.add(day);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        TimeDialog dialog = new TimeDialog(mActivity, days);
        dialog.seSecondItemClickListener(new TimeDialog.OnSecondItemClickListener() {
            @Override
            public void onSecondClick(String name, String timename, String specificDate) {
                // The stored time carries the date for the server (specificDate, a space, then the
                // slot name), while the label uses the day name, such as "明天 " plus the slot;
                // "立即取货" is kept as is in both.
                pickupTime = "立即取货".equals(timename) ? timename : specificDate + " " + timename;
                tv_Pickup_Time.setText("立即取货".equals(timename) ? timename : name + " " + timename);
                // The pickup time is a price parameter, so the fee is requested again.
                calculatePrice();
            }
        });
        dialog.show();
    }

    /**
     * 跑腿价格规则（标题、图标、重量体积限制、计价方案）
     */
    void getPriceRules() {
        OkHttpUtils.getInstance().doPost(READ_URL, "runOrder", "queryErrandsPrice", new HashMap<String, String>(), new SimpleListener() {
            @Override
            public void success(String result) {
                // The bean is kept even when it has no result, so the rule dialog can open later;
                // only a non-null result reaches the page's showPriceRules.
                errandsPriceBean = JSON.parseObject(result, ErrandsPriceBean.class);
                if (errandsPriceBean.result != null) {
                    showPriceRules(errandsPriceBean);
                }
            }
        });
    }

    private void getUserBalance() {
        OkHttpUtils.getInstance().doPost(READ_URL, "useraccount", "queryUseBalance", new HashMap<String, String>(), new SimpleListener() {
            @Override
            public void success(String result) {
                UseBalanceBean bean = JSON.parseObject(result, UseBalanceBean.class);
                if (bean.getResult() != null && !TextUtils.isEmpty(bean.getResult().getToUpBalance())) {
                    balance = bean.getResult().getToUpBalance();
                    // Both "0" and "0.00" count as no balance and keep the balance row hidden.
                    boolean has = !"0".equals(balance) && !"0.00".equals(balance);
                    balanceLayout.setVisibility(has ? View.VISIBLE : View.GONE);
                    showTotal();
                }
            }
        });
    }

    /** The parameters of a price query and of the order: both addresses, time, coupon, page fields. */
    private Map<String, String> priceParams() {
        Map<String, String> params = new HashMap<>();
        params.put("type", errandType());
        // sendAddressId is left out when no sending address is held, for pages that do not need
        // one.
        if (sendAddress != null) {
            params.put("sendAddressId", sendAddress.getAddressId());
        }
        // receiveAddress must be non-null here; both callers return early without it.
        params.put("receiveAddressId", receiveAddress.getAddressId());
        params.put("pickupTime", pickupTime);
        params.put("couponId", couponId);
        // Page fields go in last, so a page can replace any shared key.
        putOrderParams(params);
        return params;
    }

    /** A help-buy order near the user needs only the receiving address. */
    boolean needsSendAddress() {
        return true;
    }

    /**
     * 按地址、重量、时间等算跑腿费；两个地址都有了才算
     */
    void calculatePrice() {
        // Without the needed addresses, no query is sent and the old price stays.
        if (receiveAddress == null || (needsSendAddress() && sendAddress == null)) {
            return;
        }
        OkHttpUtils.getInstance().doPost(READ_URL, "runOrder", "calculateErrandsFreight", priceParams(), new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                priceResult = JSON.parseObject(result, RunHomeResultBean.class);
                // The raw result object is kept for expectedPoint, which showTotal reads.
                priceData = JSON.parseObject(result).getJSONObject("result");
                if (priceResult.getResult() != null) {
                    tv_Distance1.setText(TextUtils.isEmpty(priceResult.getResult().getDistance()) ? "" : priceResult.getResult().getDistance() + "公里");
                    feeTv.setText("¥" + (TextUtils.isEmpty(priceResult.getResult().getFee()) ? "0" : priceResult.getResult().getFee()));
                    showTotal();
                    // The coupon count is requested after each new price because it depends on the
                    // total.
                    getCouponCount();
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

    /**
     * Total from the last price reply, or "0" when there is none or it is empty.
     */
    private String totalAmount() {
        return priceResult == null || priceResult.getResult() == null || TextUtils.isEmpty(priceResult.getResult().getTotalAmount())
                ? "0" : priceResult.getResult().getTotalAmount();
    }

    /**
     * With the switch off nothing is deducted; with it on, the deduction comes from
     * OriginalOrderSubmission using the total and the balance.
     */
    private String balanceDeduction() {
        return balanceSwitch.isChecked() ? OriginalOrderSubmission.balanceDeduction(totalAmount(), balance) : "0";
    }

    void showTotal() {
        String total = totalAmount();
        // The shown price is what OriginalOrderSubmission.pointEligibleAmount returns for the
        // total, the balance and the switch state.
        String payable = OriginalOrderSubmission.pointEligibleAmount(total, balance, balanceSwitch.isChecked());
        tv_Tprice.setText("¥" + payable);
        balanceTv.setText(balanceSwitch.isChecked() ? "使用余额¥" + balanceDeduction() : "可用余额¥" + balance);
        // Points come from the raw reply; a missing or empty value shows 0.
        String point = priceData == null ? null : priceData.getString("expectedPoint");
        expectedPointTv.setText("预计可获得积分：" + (TextUtils.isEmpty(point) ? "0" : point));
    }

    private void getCouponCount() {
        Map<String, String> params = new HashMap<>();
        params.put("price", totalAmount());
        params.put("type", COUPON_TYPE_RUN);
        OkHttpUtils.getInstance().doPost(READ_URL, "runOrder", "appQueryAvailableCouponCount", params, new SimpleListener() {
            @Override
            public void success(String result) {
                // While a coupon is chosen, its "-¥amount" label is kept and the count is not
                // shown.
                if (!TextUtils.isEmpty(couponId)) {
                    return;
                }
                AvailableCouponCount data = JSON.parseObject(result).getObject("result", AvailableCouponCount.class);
                int count = data == null ? 0 : data.getCount();
                // Example: a count of 2 shows "2张可用"; zero or a missing result shows "暂无可用".
                tv_Coupon_des.setText(count > 0 ? count + "张可用" : "暂无可用");
            }
        });
    }

    /** The fee breakdown, with the order button and the price rules under it. */
    private void showPriceDetail() {
        if (priceResult == null) {
            toast("请先选择地址");
            return;
        }
        // The dialog gets mode 1 for errand type "1" and mode 0 otherwise.
        FetchDataDialog dialog = new FetchDataDialog(mActivity, R.style.ActionSheetDialogStyle, priceResult, "1".equals(errandType()) ? 1 : 0);
        dialog.setDialogBtnClick(new FetchDataDialog.DialogBtnClickListener() {
            @Override
            public void submitBut() {
                // The dialog's order button goes through the same checks as the page's button.
                submit();
            }

            @Override
            public void cancelBtn() {
            }

            @Override
            public void priceRule() {
                showPriceRuleDialog();
            }
        });
        dialog.show();
    }

    /**
     * 下跑腿单，成功后去支付
     */
    void submit() {
        // Checks run in order: the sending address when needed, the receiving address, the page's
        // checks, then a price; the first failure stops with its message.
        if (needsSendAddress() && sendAddress == null) {
            toast("请选择发货地址");
            return;
        }
        if (receiveAddress == null) {
            toast("请选择收货地址");
            return;
        }
        String problem = checkOrder();
        if (problem != null) {
            toast(problem);
            return;
        }
        if (priceResult == null || priceResult.getResult() == null) {
            // With no price yet, this only starts the price query, so the user must submit again.
            calculatePrice();
            return;
        }
        // The order reuses the price parameters, then adds the total, the balance flag and the
        // deduction, all from the same state the screen shows.
        Map<String, String> params = priceParams();
        params.put("totalAmount", totalAmount());
        params.put("isUseBalance", balanceSwitch.isChecked() ? "1" : "0");
        params.put("balanceDeduction", balanceDeduction());
        params.put("phoneImei", Tools.getDeviceId(mContext));
        OkHttpUtils.getInstance().doPost(WRITE_URL, "runOrder", "addErrandsOrder", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                OrderResultBean bean = JSON.parseObject(result, OrderResultBean.class);
                // A reply without an order id counts as a failure, and payment is not opened.
                if (bean.result == null || TextUtils.isEmpty(bean.result.orderId)) {
                    toast(R.string.operate_fail);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderId", bean.result.orderId);
                bundle.putString("orderCode", bean.result.orderCode);
                // Errand orders go to payment as order type "3".
                bundle.putString("orderType", "3");
                startActivity(WOrderPayAct.class, bundle);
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
}

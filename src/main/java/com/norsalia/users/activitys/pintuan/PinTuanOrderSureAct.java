/*
 * Builds and submits a pintuan or bargain order from the goods detail passed in the extras.
 * doBusiness fills in the goods, the shop and the pickup point, works out from the goods' isPickup
 * and deliveryType whether delivery, pickup or both are offered, and starts the balance and coupon
 * queries. setPayPrice recomputes the goods amount, coupon, minimum and balance deduction whenever
 * the number, coupon, balance switch or balance changes. Addresses come back through
 * onActivityResult and coupons through EventBus events, so the activity registers in initView and
 * unregisters in onDestroy. commitOrder checks what the chosen mode needs, posts
 * pkOrder/newOrderByP and replaces itself with the pay page.
 */
package com.norsalia.users.activitys.pintuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.AddressListAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.ChoosedPintuanCouponEvent;
import com.norsalia.users.beans.KCommitResultBean;
import com.norsalia.users.beans.PGoodsDetailResult;
import com.norsalia.users.beans.PSendTimeResult;
import com.norsalia.users.beans.PintuanNoUseCouponEvent;
import com.norsalia.users.beans.UseBalanceBean;
import com.norsalia.users.beans.UserCouponBo;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.PinTuanOrderChooseTimeDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团（及同城砍价）确认订单：选配送方式（商家配送要收货地址，到店自取要选自取时间并同意自取
 * 服务协议）、数量、优惠券、余额抵扣和备注，提交后去支付页（订单类型 "5"）。
 * Extras: "goodsDetailBean", "skuId", "choosedSkuStrs", "goodsPrice", "goodsNumber",
 * "isGroupOpen" (opens a new group), "isSingleBuy", "groupId" (joins it), "shareUserId",
 * "isShopAddress" / "pickAddress" (pickup at the shop or at that address), and for a bargain
 * "isKanjia" 1 with "bargainId" and "nowPrice".
 */
public class PinTuanOrderSureAct extends BaseActivity {
    /**
     * Request code for the address list; onActivityResult also requires the result code 7.
     */
    private static final int REQUEST_CHOOSE_ADDRESS = 7;
    /** dispatchMode as the orders carry it: "0" delivered, "1" picked up. */
    private static final String MODE_DELIVERY = "0";
    private static final String MODE_PICKUP = "1";

    /**
     * None of these view fields is assigned in this class, yet initView uses them at once, so they
     * must already be set from the layout when initView is called.
     */
    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    TextView addressTv;
    TextView nameTv;
    TextView phoneTv;
    LinearLayout priceLl;
    RoundedImageView goodsIv;
    TextView goodsnameTv;
    TextView goodskuTv;
    TextView priceTv;
    TextView shopnameTv;
    TextView shopaddressTv;
    ImageView callIv;
    TextView jianTv;
    TextView numberTv;
    TextView jiaTv;
    EditText remarkEt;
    TextView goodsPriceTv;
    LinearLayout goodsPriceLl;
    TextView psfTv;
    LinearLayout psfLl;
    TextView yhjeTv;
    LinearLayout yhjeLl;
    TextView totalPriceTv;
    TextView topayTv;
    View sjpsFg;
    LinearLayout sjpsLl;
    View ddzqFg;
    LinearLayout ddzqLl;
    LinearLayout psfsLl;
    LinearLayout ddzqAddressLl;
    LinearLayout sjpsAddressLl;
    RelativeLayout addressRl;
    TextView chooseAddressTipTv;
    CheckBox checkbox;
    TextView couponTv;
    LinearLayout couponLl;
    LinearLayout lin;
    TextView zqfwxyTv;
    LinearLayout lin_shop_address;
    TextView tv_shop_address;
    LinearLayout linTitle;
    TextView limitNumberTv;
    TextView ddzqTimeTv;
    LinearLayout chooseTimeLl;
    View chooseTimeFg;
    TextView xdfyTv;
    LinearLayout xdfyLl;
    TextView ddzq_tv;
    TextView sendhourTv;
    Switch balanceSwitch;
    TextView balanceTv;
    RelativeLayout balanceLayout;
    TextView expectedPointTv;

    /**
     * Required: doBusiness finishes the page when it or its goods info is missing, and the later
     * handlers read it without checks.
     */
    private PGoodsDetailResult.PGoodsDetailBean goodsDetailBean;
    private String skuId;
    private String choosedSkuStrs;
    /**
     * Unit price as a decimal string. It stays "0" until the extras give one and is replaced by
     * nowPrice for a bargain; it must parse as a BigDecimal, since goodsAmount builds one from it.
     */
    private String goodsPrice = "0";
    private int goodsNumber = 1;
    private boolean isGroupOpen;
    private boolean isSingleBuy;
    private String groupId;
    private String shareUserId;
    /**
     * 1 means pickup at the shop's own address; any other value means pickup at pickAddress.
     */
    private int isShopAddress = 1;
    private String pickAddress;
    private int isKanjia = 0;
    private String bargainId;

    /**
     * Changed only by setDispatchMode; commitOrder sends it as it is and checks the fields that
     * this mode needs.
     */
    private String dispatchMode = MODE_DELIVERY;
    private AddressItemBean address;
    /**
     * Empty until the time dialog returns a time; a pickup order can't be submitted while it is
     * empty.
     */
    private String pickTime = "";
    /**
     * The coupons the server lists for the current amount; the whole list is passed to the coupon
     * list page.
     */
    private ArrayList<UserCouponBo> coupons = new ArrayList<>();
    /**
     * The chosen coupon, or null; it is cleared whenever the number changes.
     */
    private UserCouponBo coupon;
    /**
     * Balance as a decimal string; it stays "0" until queryBalance gives one.
     */
    private String balance = "0";
    /**
     * The deduction last worked out by setPayPrice. commitOrder sends it, so it is only right
     * after the latest recompute.
     */
    private BigDecimal usedBalance = BigDecimal.ZERO;

    @Override
    public int getLayout() {
        return R.layout.act_pintuan_order_sure;
    }

    @Override
    public void initParms(Bundle parms) {
        goodsDetailBean = (PGoodsDetailResult.PGoodsDetailBean) parms.getSerializable("goodsDetailBean");
        skuId = parms.getString("skuId");
        choosedSkuStrs = parms.getString("choosedSkuStrs");
        if (!TextUtils.isEmpty(parms.getString("goodsPrice"))) {
            goodsPrice = parms.getString("goodsPrice");
        }
        // A missing or non-positive number becomes 1; for example, 0 gives 1.
        goodsNumber = Math.max(1, parms.getInt("goodsNumber", 1));
        isGroupOpen = parms.getBoolean("isGroupOpen");
        isSingleBuy = parms.getBoolean("isSingleBuy");
        groupId = parms.getString("groupId");
        shareUserId = parms.getString("shareUserId");
        isShopAddress = parms.getInt("isShopAddress", 1);
        pickAddress = parms.getString("pickAddress");
        isKanjia = parms.getInt("isKanjia", 0);
        bargainId = parms.getString("bargainId");
        // For a bargain a non-empty nowPrice replaces goodsPrice; otherwise goodsPrice stays as
        // given.
        if (isKanjia == 1 && !TextUtils.isEmpty(parms.getString("nowPrice"))) {
            goodsPrice = parms.getString("nowPrice");
        }
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("确认订单");
        backTv.setVisibility(View.GONE);
        rightIv.setVisibility(View.GONE);
        rightTv.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
        sjpsLl.setOnClickListener(this);
        ddzqLl.setOnClickListener(this);
        addressRl.setOnClickListener(this);
        jianTv.setOnClickListener(this);
        jiaTv.setOnClickListener(this);
        couponLl.setOnClickListener(this);
        chooseTimeLl.setOnClickListener(this);
        zqfwxyTv.setOnClickListener(this);
        callIv.setOnClickListener(this);
        topayTv.setOnClickListener(this);
        // Toggling the switch only recomputes the price; the balance itself is loaded once, in
        // doBusiness.
        balanceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPayPrice();
            }
        });
        // Registered so that doEvent gets the coupon choices from the coupon list page; the check
        // avoids a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Every later step reads the goods info, so without it the page toasts and closes.
        if (goodsDetailBean == null || goodsDetailBean.getGoodsInfo() == null) {
            toast("商品信息错误");
            finish();
            return;
        }
        PGoodsDetailResult.PGoodsDetailBean.GoodsInfoBean goodsInfo = goodsDetailBean.getGoodsInfo();
        Tools.loadRoundImg(mContext, goodsInfo.getPicture(), goodsIv);
        goodsnameTv.setText(goodsInfo.getName());
        goodskuTv.setText(Tools.getNoEmptyStr(choosedSkuStrs, ""));
        priceTv.setText("￥" + goodsPrice);
        if (goodsDetailBean.getShopInfo() != null) {
            shopnameTv.setText(goodsDetailBean.getShopInfo().getShopName());
            shopaddressTv.setText(goodsDetailBean.getShopInfo().getAddress());
        }
        // A limitedNumber of "-1" or an empty one means no limit and hides the label; changeNumber
        // uses the same rule.
        if (TextUtils.isEmpty(goodsInfo.getLimitedNumber()) || "-1".equals(goodsInfo.getLimitedNumber())) {
            limitNumberTv.setVisibility(View.GONE);
        } else {
            limitNumberTv.setVisibility(View.VISIBLE);
            limitNumberTv.setText("限购" + goodsInfo.getLimitedNumber() + "件");
        }
        // A sendHours of 0 or less leaves the line blank; 24 shows 下单后24小时内送达.
        sendhourTv.setText(goodsInfo.getSendHours() > 0 ? "下单后" + goodsInfo.getSendHours() + "小时内送达" : "");
        // The pickup point: the shop itself, or the address the goods names.
        String pickupAt = isShopAddress == 1 && goodsDetailBean.getShopInfo() != null
                ? goodsDetailBean.getShopInfo().getAddress() : pickAddress;
        tv_shop_address.setText(Tools.getNoEmptyStr(pickupAt, ""));
        // isPickup 2 is labelled as in-shop consumption and 1 as pickup; both count as pickup
        // below.
        ddzq_tv.setText(goodsInfo.getIsPickup() == 2 ? "到店消费" : "到店自取");
        // Delivery is offered unless the goods is pickup only (deliveryType 0 with pickup set).
        boolean canPickup = goodsInfo.getIsPickup() == 1 || goodsInfo.getIsPickup() == 2;
        // Worked cases: isPickup 0 gives delivery only, whatever deliveryType is; isPickup 1 with
        // deliveryType 0 gives pickup only; isPickup 1 with any other deliveryType gives both and
        // shows the mode chooser.
        boolean canDeliver = !(canPickup && goodsInfo.getDeliveryType() == 0);
        sjpsLl.setVisibility(canDeliver ? View.VISIBLE : View.GONE);
        ddzqLl.setVisibility(canPickup ? View.VISIBLE : View.GONE);
        psfsLl.setVisibility(canDeliver && canPickup ? View.VISIBLE : View.GONE);
        numberTv.setText(String.valueOf(goodsNumber));
        psfTv.setText("￥0.00");
        xdfyLl.setVisibility(TextUtils.isEmpty(goodsInfo.getRebateRate()) ? View.GONE : View.VISIBLE);
        xdfyTv.setText("最高返佣" + Tools.getNoEmptyStr(goodsInfo.getRebateRate(), "0") + "%");
        expectedPointTv.setVisibility(View.GONE);
        // Delivery is the starting mode whenever it is offered.
        setDispatchMode(canDeliver ? MODE_DELIVERY : MODE_PICKUP);
        // The two replies may arrive in any order; each ends by recomputing the price, so the
        // total is right once both are back.
        queryBalance();
        queryCoupons();
    }

    /**
     * Switches the tab marks, the address block, the pickup point, the time picker, the agreement
     * row and the fee row together. It keeps the address and the pick time, so switching back and
     * forth loses neither.
     */
    private void setDispatchMode(String mode) {
        dispatchMode = mode;
        boolean delivery = MODE_DELIVERY.equals(mode);
        sjpsFg.setVisibility(delivery ? View.VISIBLE : View.INVISIBLE);
        ddzqFg.setVisibility(delivery ? View.INVISIBLE : View.VISIBLE);
        sjpsAddressLl.setVisibility(delivery ? View.VISIBLE : View.GONE);
        ddzqAddressLl.setVisibility(delivery ? View.GONE : View.VISIBLE);
        lin_shop_address.setVisibility(delivery ? View.GONE : View.VISIBLE);
        chooseTimeLl.setVisibility(delivery ? View.GONE : View.VISIBLE);
        chooseTimeFg.setVisibility(delivery ? View.GONE : View.VISIBLE);
        lin.setVisibility(delivery ? View.GONE : View.VISIBLE);
        psfLl.setVisibility(delivery ? View.VISIBLE : View.GONE);
        showAddress();
    }

    /**
     * Shows the chosen address or, when none is chosen, the prompt; address and house number are
     * joined directly.
     */
    private void showAddress() {
        if (address == null) {
            chooseAddressTipTv.setVisibility(View.VISIBLE);
            addressTv.setText("");
            nameTv.setText("");
            phoneTv.setText("");
        } else {
            chooseAddressTipTv.setVisibility(View.GONE);
            addressTv.setText(Tools.getNoEmptyStr(address.getAddress(), "") + Tools.getNoEmptyStr(address.getHouseNum(), ""));
            nameTv.setText(address.getName());
            phoneTv.setText(address.getPhone());
        }
    }

    /**
     * Price times number, rounded half up to cents: "9.99" × 3 gives 29.97, and "0.333" × 2 gives
     * 0.666, which becomes 0.67. A goodsPrice that is not a number makes the BigDecimal
     * constructor throw.
     */
    private BigDecimal goodsAmount() {
        return new BigDecimal(goodsPrice).multiply(new BigDecimal(goodsNumber)).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * An empty coupon amount counts as 0.
     */
    private BigDecimal couponAmount() {
        if (coupon == null || TextUtils.isEmpty(coupon.getAmount())) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(coupon.getAmount());
    }

    /**
     * Goods amount less the coupon, at least 0.01; the balance pays what it can of the rest.
     */
    private void setPayPrice() {
        BigDecimal goodsAmount = goodsAmount();
        goodsPriceTv.setText("￥" + goodsAmount.toPlainString());
        BigDecimal couponAmount = couponAmount();
        yhjeLl.setVisibility(couponAmount.signum() > 0 ? View.VISIBLE : View.GONE);
        yhjeTv.setText("-￥" + couponAmount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        BigDecimal total = goodsAmount.subtract(couponAmount);
        // The floor applies after the coupon: goods at 10.00 with a 12 coupon give 0.01, not
        // -2.00.
        if (total.compareTo(new BigDecimal("0.01")) < 0) {
            total = new BigDecimal("0.01");
        }
        // Reset before the switch is read, so turning the switch off also clears the deduction
        // that commitOrder sends.
        usedBalance = BigDecimal.ZERO;
        if (balanceSwitch.isChecked()) {
            // The balance covers at most the total: a balance of 5 against 3.50 uses 3.50 and
            // leaves 0.00 to pay, while a balance of 2 leaves 1.50.
            usedBalance = new BigDecimal(balance).min(total);
            total = total.subtract(usedBalance);
            balanceTv.setText("使用余额￥" + usedBalance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        } else {
            balanceTv.setText("可用余额￥" + balance);
        }
        totalPriceTv.setText("￥" + total.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    /**
     * The lower bound is checked for every change, but the purchase limit and the stock only when
     * increasing, so a number above the stock can still be lowered step by step. A limit or qty
     * that is not an integer makes parseInt throw.
     */
    private void changeNumber(int delta) {
        int num = goodsNumber + delta;
        if (num < 1) {
            toast("购买数量不能小于1");
            return;
        }
        String limit = goodsDetailBean.getGoodsInfo().getLimitedNumber();
        if (delta > 0 && !TextUtils.isEmpty(limit) && !"-1".equals(limit) && num > Integer.parseInt(limit)) {
            toast("该商品限购" + limit + "件");
            return;
        }
        String qty = goodsDetailBean.getGoodsInfo().getQty();
        if (delta > 0 && !TextUtils.isEmpty(qty) && num > Integer.parseInt(qty)) {
            toast("库存不足");
            return;
        }
        goodsNumber = num;
        numberTv.setText(String.valueOf(goodsNumber));
        // A coupon is chosen for an amount; a new amount asks for the coupons again.
        coupon = null;
        queryCoupons();
    }

    /**
     * 余额
     */
    private void queryBalance() {
        // Posts with no parameters and reads result.toUpBalance; a missing or empty value keeps
        // the previous balance.
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "useraccount", "queryUseBalance", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String body) {
                UseBalanceBean balanceBean = JSON.parseObject(body, UseBalanceBean.class);
                if (balanceBean.getResult() != null && !TextUtils.isEmpty(balanceBean.getResult().getToUpBalance())) {
                    balance = balanceBean.getResult().getToUpBalance();
                }
                // The balance row shows only for a positive balance and hides on either kind of
                // failure.
                balanceLayout.setVisibility(new BigDecimal(balance).signum() > 0 ? View.VISIBLE : View.GONE);
                setPayPrice();
            }

            @Override
            public void fail(String code, String msg) {
                balanceLayout.setVisibility(View.GONE);
            }

            @Override
            public void connectFail(String msg) {
                balanceLayout.setVisibility(View.GONE);
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {

            }
        });
    }

    /**
     * 可用优惠券 (group-buy goods are coupon type "4")
     */
    private void queryCoupons() {
        // The price is recomputed first, so the page shows the current amount before the coupons
        // come back.
        setPayPrice();
        Map<String, String> params = new HashMap<>();
        // The amount sent is price × number before any coupon, for example 29.97 for three at
        // 9.99.
        params.put("price", goodsAmount().toPlainString());
        params.put("type", "4");
        params.put("goodsId", goodsDetailBean.getGoodsInfo().getId());
        OkHttpUtils.getInstance().doPost("https://api.example/xtwl_read_interface/cmd/", "runOrder", "appQueryAvailableCouponList", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String body) {
                JSONObject result = JSON.parseObject(body).getJSONObject("result");
                JSONArray list = result == null ? null : result.getJSONArray("list");
                // A missing result or list, or any failure, leaves no coupons, and the row then
                // reads 暂无可用.
                coupons.clear();
                if (list != null) {
                    coupons.addAll(JSON.parseArray(list.toJSONString(), UserCouponBo.class));
                }
                showCoupon();
            }

            @Override
            public void fail(String code, String msg) {
                coupons.clear();
                showCoupon();
            }

            @Override
            public void connectFail(String msg) {
                coupons.clear();
                showCoupon();
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {

            }
        });
    }

    /**
     * With a coupon chosen the row shows its amount; otherwise it shows the count, so 3 coupons
     * give 3张可用.
     */
    private void showCoupon() {
        if (coupon != null) {
            couponTv.setText("-￥" + coupon.getAmount());
        } else {
            couponTv.setText(coupons.size() > 0 ? coupons.size() + "张可用" : "暂无可用");
        }
        setPayPrice();
    }

    /**
     * Receives every posted object and acts only on the two coupon events; a chosen coupon without
     * a userGetId counts as none.
     */
    @Subscribe
    public void doEvent(Object event) {
        if (event instanceof ChoosedPintuanCouponEvent) {
            UserCouponBo chosen = ((ChoosedPintuanCouponEvent) event).getChoosedUserCouponBo();
            coupon = chosen == null || TextUtils.isEmpty(chosen.getUserGetId()) ? null : chosen;
            showCoupon();
        } else if (event instanceof PintuanNoUseCouponEvent) {
            coupon = null;
            showCoupon();
        }
    }

    /**
     * 自取时间
     */
    private void queryPickTimes() {
        // Pick times are fetched each time the row is tapped; the dialog is given the current
        // pickTime and writes the new choice back to both the field and the label.
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsDetailBean.getGoodsInfo().getId());
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "orderpk", "queryPickTimeList", params, new LoadingListener(PinTuanOrderSureAct.this) {
            @Override
            public void success(String body) {
                JSONObject result = JSON.parseObject(body).getJSONObject("result");
                JSONArray list = result == null ? null : result.getJSONArray("list");
                List<PSendTimeResult.SendTimeBean.TimeBean> times = list == null ? new ArrayList<PSendTimeResult.SendTimeBean.TimeBean>()
                        : JSON.parseArray(list.toJSONString(), PSendTimeResult.SendTimeBean.TimeBean.class);
                // An empty list toasts the message and opens no dialog.
                if (times.size() == 0) {
                    toast("暂无可选的自取时间");
                    return;
                }
                PinTuanOrderChooseTimeDialog dialog = new PinTuanOrderChooseTimeDialog(PinTuanOrderSureAct.this, R.style.my_dialog);
                dialog.setDatas(pickTime, times);
                dialog.setChoosePickTimeListener(new PinTuanOrderChooseTimeDialog.ChoosePickTimeListener() {
                    @Override
                    public void choosedPicktimeResult(String time) {
                        pickTime = time;
                        ddzqTimeTv.setText(time);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * 提交订单：商家配送要地址；自取要自取时间并同意协议
     */
    private void commitOrder() {
        // Checks run in order (address for delivery, then time and agreement for pickup) and stop
        // at the first one missing.
        if (MODE_DELIVERY.equals(dispatchMode) && address == null) {
            toast("请选择收货地址");
            return;
        }
        if (MODE_PICKUP.equals(dispatchMode)) {
            if (TextUtils.isEmpty(pickTime)) {
                toast("请选择自取时间");
                return;
            }
            if (!checkbox.isChecked()) {
                toast("请阅读并同意自取服务协议");
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsDetailBean.getGoodsInfo().getId());
        params.put("skuId", Tools.getNoEmptyStr(skuId, ""));
        params.put("quantity", String.valueOf(goodsNumber));
        params.put("goodsPrice", goodsPrice);
        // totalAmount is the goods amount before the coupon and the balance; the coupon goes as
        // userGetId, and the balance as isUseBalance with balanceDeduction, for example "3.50".
        params.put("totalAmount", goodsAmount().toPlainString());
        params.put("isGroupOpen", isGroupOpen ? "1" : "0");
        params.put("isSingleBuy", isSingleBuy ? "1" : "0");
        params.put("dispatchMode", dispatchMode);
        params.put("buyRemark", remarkEt.getText().toString());
        // Optional ids are sent only when non-empty, and bargainId only for a bargain.
        if (!TextUtils.isEmpty(groupId)) {
            params.put("groupId", groupId);
        }
        if (!TextUtils.isEmpty(shareUserId)) {
            params.put("shareUserId", shareUserId);
        }
        if (isKanjia == 1 && !TextUtils.isEmpty(bargainId)) {
            params.put("bargainId", bargainId);
        }
        if (MODE_DELIVERY.equals(dispatchMode)) {
            // address is non-null here, because the delivery check above returns when it is
            // missing.
            params.put("addressId", address.getAddressId());
        } else {
            params.put("pickTime", pickTime);
        }
        if (coupon != null) {
            params.put("userGetId", coupon.getUserGetId());
        }
        params.put("isUseBalance", balanceSwitch.isChecked() ? "1" : "0");
        params.put("balanceDeduction", usedBalance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        OkHttpUtils.getInstance().doPost("https://write.shop-api.example/xtwl_write_interface/cmd/", "pkOrder", "newOrderByP", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String body) {
                KCommitResultBean bean = JSON.parseObject(body, KCommitResultBean.class);
                // A reply without a result does nothing and leaves the page open.
                if (bean.result == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderId", bean.result.orderId);
                bundle.putString("orderCode", bean.result.orderCode);
                bundle.putString("orderType", "5");
                bundle.putBoolean("isSingleBuy", isSingleBuy);
                // The pay page replaces this one and gets orderType "5" and isSingleBuy along with
                // the new order's id and code.
                startActivityFinishThis(WOrderPayAct.class, bundle);
            }

            @Override
            public void fail(String code, String msg) {
                // 1002: the goods is no longer on sale; 1001: the group has changed.
                if ("1002".equals(code)) {
                    toast("商品已下架或库存不足");
                } else if ("1001".equals(code)) {
                    toast("拼团已发生变化，请重新选择");
                } else {
                    toast(msg);
                }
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

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.sjps_ll:
                setDispatchMode(MODE_DELIVERY);
                break;
            case R.id.ddzq_ll:
                setDispatchMode(MODE_PICKUP);
                break;
            case R.id.address_rl: {
                Bundle bundle = new Bundle();
                // The address list gets type 1, the goods' shopId and, when one is chosen, the
                // current addressId.
                bundle.putInt("type", 1);
                bundle.putString("shopId", goodsDetailBean.getGoodsInfo().getShopId());
                if (address != null) {
                    bundle.putString("addressId", address.getAddressId());
                }
                startActivityForResult(AddressListAct.class, bundle, REQUEST_CHOOSE_ADDRESS);
                break;
            }
            case R.id.jian_tv:
                changeNumber(-1);
                break;
            case R.id.jia_tv:
                changeNumber(1);
                break;
            case R.id.coupon_ll: {
                // The coupon page opens only when coupons are listed; it answers through EventBus,
                // not through an activity result.
                if (coupons.size() == 0) {
                    toast("暂无可用优惠券");
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("couponBeen", coupons);
                bundle.putString("couponId", coupon == null ? "" : coupon.getUserGetId());
                startActivity(PinTuanCouponListAct.class, bundle);
                break;
            }
            case R.id.choose_time_ll:
                queryPickTimes();
                break;
            case R.id.zqfwxy_tv: {
                Bundle bundle = new Bundle();
                bundle.putString("title", "自取服务协议");
                bundle.putString("url", ContactUtils.getWebViewWapUrl("agreement/pickup"));
                bundle.putBoolean("isShowShare", false);
                startActivity(WebViewAct.class, bundle);
                break;
            }
            case R.id.call_iv:
                // serviceTel may hold several numbers separated by commas, and each one is offered
                // in the action sheet.
                if (goodsDetailBean.getShopInfo() != null && !TextUtils.isEmpty(goodsDetailBean.getShopInfo().getServiceTel())) {
                    Tools.showCallActionSheet(this, goodsDetailBean.getShopInfo().getServiceTel().split(","));
                } else {
                    toast("错误的客服电话");
                }
                break;
            case R.id.topay_tv:
                commitOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 7 with an AddressItemBean under addressModel is taken; anything else
        // keeps the current address.
        if (requestCode == REQUEST_CHOOSE_ADDRESS && resultCode == 7 && data != null && data.getExtras() != null) {
            Object chosen = data.getExtras().getSerializable("addressModel");
            if (chosen instanceof AddressItemBean) {
                address = (AddressItemBean) chosen;
                showAddress();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops doEvent from being called once the page is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Runs the confirmation screen for a group-buy order. It loads the order or goods detail from the
 * server and lets the user change the quantity, pick a coupon, apply account balance and points.
 * It recomputes the payable price, submits the order and, on success, hands over to TPayOrderAct.
 * Network callbacks run off the main thread and post Message objects to mHandler, which does all
 * view updates. State shared between methods: num, the coupon fields amount and couponId,
 * orderPrice, baseCommitDetailBean, usedBalance and finalOrderPrice. setPayPrice does nothing
 * until the first successful detail response has been stored.
 */
package com.norsalia.users.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.CommitDetailBean;
import com.norsalia.users.beans.TCommitOrderBean;
import com.norsalia.users.beans.TCommitResultBean;
import com.norsalia.users.beans.TShopDetailResultBean;
import com.norsalia.users.beans.UseCashNumBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.DecimalUtil;
import com.norsalia.users.tools.MoneyUtils;
import com.norsalia.users.tools.OriginalOrderSubmission;
import com.norsalia.users.tools.PropertyFeePointRule;
import com.norsalia.users.tools.PropertyOrderContext;
import com.norsalia.users.tools.PropertyPointParser;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OrderPointDeductionController;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TCommitOrderAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.good_icon)
    RoundedImageView goodIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.meal_desc_tv)
    TextView mealDescTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.old_price_tv)
    TextView oldPriceTv;
    @BindView(R.id.fanyong_tv)
    TextView fanyongTv;
    @BindView(R.id.meal_name_tv)
    TextView mealNameTv;
    @BindView(R.id.reduce_tv)
    TextView reduceTv;
    @BindView(R.id.buy_num_tv)
    TextView buyNumTv;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.id_ll)
    LinearLayout idLl;
    @BindView(R.id.youhui_tv)
    TextView youhuiTv;
    @BindView(R.id.youhui_ll)
    LinearLayout youhuiLl;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.pay_price_tv)
    TextView payPriceTv;
    @BindView(R.id.limit_tv)
    TextView limitTv;
    @BindView(R.id.youhui_price_tv)
    TextView youhuiPriceTv;

    /**
     * Purchase quantity. The server's quantity replaces it in setCommitDetail. The reduce button
     * clamps it to at least 1, and the add button undoes any step that reaches limitNum + 1, or
     * 100 when there is no limit.
     */
    private int num = 1;
    /**
     * Comes from the "commitBean" extra and may be null. In that case setCommitDetail creates it.
     * The submit request reads the goods id, type and unit price from it.
     */
    private TCommitOrderBean commitOrderBean = null;
    /**
     * An empty or null value makes reGetGroupDetail query by goods id and quantity instead of by
     * order id.
     */
    private String orderId = "";
    private String activityId;
    private String goodsType = "";
    /**
     * Zero means no limit. It is set from the passed-in bean or the server's limit, except when
     * that value is empty or "-1".
     */
    private int limitNum = 0; //限购


    /**
     * The last detail response whose result code was "0". setPayPrice reads the user balance and
     * totalAmount from it. The quantity buttons overwrite its totalAmount with price × quantity.
     */
    private CommitDetailBean baseCommitDetailBean;

    @BindView(R.id.balance_layout)
    RelativeLayout balanceLayout;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.balance_switch)
    Switch balanceSwitch;

    /**
     * Coupon discount returned by the coupon picker, kept as a string. The quantity buttons reset
     * it to "0", and setPayPrice treats an empty value as "0".
     */
    private String amount = "0";

    /**
     * Empty means no coupon. It is sent with the order only when non-empty, and cleared whenever
     * the coupon count is refreshed with a non-zero result.
     */
    private String couponId;
    /**
     * Order amount after the coupon but before balance and points, as a string. It is sent as
     * totalAmount, used for the coupon-count query, and used as the base for point eligibility.
     */
    private String orderPrice;

    /**
     * Cached count from the last non-zero coupon-count reply. It restores the red "N coupons
     * available" label when the picker returns without a coupon.
     */
    private String canUseCount;

    private static final int USE_CASH_NUM = 2;
    private OrderPointDeductionController pointDeductionController;

    @BindView(R.id.expected_point_tv)
    TextView expectedPointTv;

    /**
     * These three rule values stay empty until queryRewardPointRule finds a group-buy point task.
     * They are then passed to PropertyFeePointRule to estimate the reward points.
     */
    private String rewardPointPerYuan = "";
    private String fixedRewardPoint = "";
    private String minRewardAmount = "";
    /**
     * Amount left to pay after coupon, balance and point deduction. It is passed to the pay screen
     * as "totalPrice". While it is empty, the expected-points view stays hidden.
     */
    private String finalOrderPrice;


    /**
     * A point task with this type counts as a group-buy task. Tasks can also match by name in
     * queryRewardPointRule.
     */
    private static final String GROUP_POINT_TASK_TYPE = "4";
    public static final int CHOOSE_CASH_RESULT = 0x10;
    private static final int COMMIT_ORDER = 0x01;
    public static final int COMMIT_DETAIL_SUCCESS = 0x03;
    public static final String SUCCESS_CODE_1006 = "1006";
    public static final String SUCCESS_CODE_1007 = "1007";
    public static final String SUCCESS_CODE_1009 = "1009";
    public static final String SUCCESS_CODE_1010 = "1010";
    /**
     * True only after the latest detail query returned result code "0". The submit button refuses
     * to send while it is false.
     */
    private boolean isGetGoodInfo = false;
    DecimalFormat decimalFormat=new DecimalFormat("###0.00");
    /**
     * Starts at zero, not null, and is reassigned only with new BigDecimal values. Because of
     * that, commitOrder always adds the balance parameters.
     */
    private BigDecimal usedBalance = new BigDecimal(0);

    /**
     * Bound to the main looper, so network callbacks from OkHttp threads reach the views through
     * this handler. The literal 10001 is the shared network-failure message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // setCommitDetail runs before baseCommitDetailBean is stored. getShopDetail and
                // cashNum must come after the assignment, because both read the shop id from it.
                case COMMIT_DETAIL_SUCCESS:  //获取商品详情
                    hideLoading();
                    CommitDetailBean commitDetailBean = (CommitDetailBean) msg.obj;
                    if ("0".equals(commitDetailBean.getResultcode())) {
                        isGetGoodInfo = true;
                        setCommitDetail(commitDetailBean.getResult());
                        baseCommitDetailBean = commitDetailBean;
                        getShopDetail();
                        cashNum();

                    } else {
                        isGetGoodInfo = false;
                        toast(commitDetailBean.getResultdesc());
                    }
                    // This runs on failure as well. It only has an effect once a successful detail
                    // has been stored earlier.
                    setPayPrice(balanceSwitch.isChecked());
                    break;
                case USE_CASH_NUM:
                    UseCashNumBean useCashNumBean = (UseCashNumBean) msg.obj;
                    // A non-zero count shows the number in red, caches it and drops any chosen
                    // coupon id. A zero count shows the cannot_use text and leaves couponId and
                    // canUseCount as they were.
                    if ("0".equals(useCashNumBean.getResultcode())) {
                        if (useCashNumBean.getResult().getCount() != 0) {
                            String text1 = "<font color='#ff2422'>" + useCashNumBean.getResult().getCount() + "张可用优惠券" + "</font>";
                            youhuiTv.setText(Html.fromHtml(text1));
                            canUseCount = String.valueOf(useCashNumBean.getResult().getCount());
                            couponId = "";
                        } else {
                            youhuiTv.setText(R.string.cannot_use);
                        }
                    }
                    break;
                case COMMIT_ORDER:
                    hideLoading();
                    TCommitResultBean commitResultBean = (TCommitResultBean) msg.obj;
                    // On success the server's order code and id are copied into the bean. The
                    // bean, the final payable amount and the balance-switch state go to the pay
                    // screen, which replaces this one.
                    if ("0".equals(commitResultBean.getResultcode())) {  //提交成功
                        commitOrderBean.setOrderCode(commitResultBean.getResult().getOrderCode());
                        commitOrderBean.setOrderId(commitResultBean.getResult().getOrderId());
                        Bundle bundle = new Bundle();

                        bundle.putString("orderId", commitOrderBean.getOrderId());
                        bundle.putString("goodsName", commitOrderBean.getGoodName());
                        bundle.putString("shopName", commitOrderBean.getShopName());
                        bundle.putString("totalPrice", finalOrderPrice);
                        bundle.putBoolean("isSelectYue", balanceSwitch.isChecked());
                        startActivityFinishThis(TPayOrderAct.class, bundle);
                    } else if (SUCCESS_CODE_1007.equals(commitResultBean.getResultcode())) {
                        showCommitDialog("一股神秘的力量将商品带走了", new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                                finish();
                            }

                            @Override
                            public void cancelBtn() {

                            }
                        });
                    } else if (SUCCESS_CODE_1006.equals(commitResultBean.getResultcode())) {
                        showCommitDialog("团购价已发生变化", new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                                reGetGroupDetail1();
                            }

                            @Override
                            public void cancelBtn() {

                            }
                        });
                    } else if (SUCCESS_CODE_1010.equals(commitResultBean.getResultcode())) {
                        showCommitDialog(commitResultBean.getResultdesc(), new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {

                            }

                            @Override
                            public void cancelBtn() {

                            }
                        });
                    }  else if (SUCCESS_CODE_1009.equals(commitResultBean.getResultcode())) {
                        showCommitDialog(commitResultBean.getResultdesc(), new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {

                            }

                            @Override
                            public void cancelBtn() {

                            }
                        });
                    } else {
                        toast(commitResultBean.getResultdesc());
                    }
                    break;
                case 10001:
                    hideLoading();
                    toast(getString(R.string.bad_network));
                    break;
            }
        }
    };

    /**
     * The balance row is shown only when the balance is non-empty and not "0", and the total is
     * not "0.01". When the switch is on, the balance text is left alone because setPayPrice writes
     * it. The displayed subtotal is price × quantity at two decimals with trailing zeros removed.
     */
    private void setCommitDetail(CommitDetailBean.ResultBean resultBean) {
        if (!TextUtils.isEmpty(resultBean.getUserBalance()) && (!resultBean.getUserBalance().equals("0")) && (!resultBean.getTotalAmount().equals("0.01"))) {
            balanceLayout.setVisibility(View.VISIBLE);
            if (!balanceSwitch.isChecked()) {
                balanceTv.setText("可用余额￥" + resultBean.getUserBalance());
            }

        } else {
            balanceLayout.setVisibility(View.GONE);
        }
        num = resultBean.getQuantity();
        buyNumTv.setText(String.valueOf(num));
        titleTv.setText(resultBean.getShopName());
        Tools.loadImg(this, Tools.getPngUrl(resultBean.getPicture()), goodIcon);

        String mul = DecimalUtil.multiplyWithScale(resultBean.getPrice(), String.valueOf(num), 2);

        // The dot check keeps an integer string such as "100" from losing its zeros. For a
        // decimal, "12.50" becomes "12.5" and "12.00" becomes "12." and then "12". The reluctant
        // 0+? still takes every zero because it is anchored at the end.
        if (mul.indexOf(".") > 0) {
            mul = mul.replaceAll("0+?$", "");
            mul = mul.replaceAll("[.]$", "");
        }

        mealNameTv.setText(resultBean.getGoodsName());
        String specialDesc = resultBean.getSpecialDesc();
        String weight = specialDesc.replace("\\|", "·");
        mealDescTv.setText(weight);
        priceTv.setText(resultBean.getPrice());
        // A non-null original price is shown struck through next to the current price.
        if (resultBean.getOriginalPrice() != null) {
            oldPriceTv.setVisibility(View.VISIBLE);
            oldPriceTv.setText("¥" + resultBean.getOriginalPrice());
            oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            oldPriceTv.setVisibility(View.GONE);
        }

        // A server limit here overrides the limit taken from the passed-in bean in initView.
        if (!TextUtils.isEmpty(resultBean.getLimit()) && !resultBean.getLimit().equals("-1")) {
            limitTv.setVisibility(View.VISIBLE);
            limitTv.setText("限购" + resultBean.getLimit() + "个");
            limitNum = Integer.valueOf(resultBean.getLimit());
        }

        totalPriceTv.setText("¥" + mul);
        payPriceTv.setText("¥" + mul);
        // This check runs before the bean is created below. When the bean was not passed in, the
        // rebate label is therefore hidden.
        if (commitOrderBean == null || TextUtils.isEmpty(commitOrderBean.getRebateRate())) {
            fanyongTv.setVisibility(View.GONE);
        }else {
            fanyongTv.setText("最高返佣" + commitOrderBean.getRebateRate() + "%");
            fanyongTv.setVisibility(View.VISIBLE);
        }
        // Both branches copy the same fields. The null case creates the bean first so the submit
        // and pay steps have an object to fill.
        if (commitOrderBean == null) {
            commitOrderBean = new TCommitOrderBean();
            commitOrderBean.setOrderPrice(Double.valueOf(mul));
            commitOrderBean.setPrice(resultBean.getPrice());
            commitOrderBean.setShopName(resultBean.getShopName());
            commitOrderBean.setGoodName(resultBean.getGoodsName());
            commitOrderBean.setGoodDesc(resultBean.getSpecialDesc());
            commitOrderBean.setOldPrice(resultBean.getOriginalPrice());
        } else {
            commitOrderBean.setOrderPrice(Double.valueOf(mul));
            commitOrderBean.setPrice(resultBean.getPrice());
            commitOrderBean.setShopName(resultBean.getShopName());
            commitOrderBean.setGoodName(resultBean.getGoodsName());
            commitOrderBean.setGoodDesc(resultBean.getSpecialDesc());
            commitOrderBean.setOldPrice(resultBean.getOriginalPrice());
        }
        // This resets orderPrice to the undiscounted subtotal. setPayPrice then recomputes it from
        // totalAmount minus the coupon.
        orderPrice = mul;
    }


    /**
     * The first detail query. With no order id it asks for the goods id and type at quantity 1;
     * otherwise it sends only the order id. A parsed reply goes to COMMIT_DETAIL_SUCCESS. An HTTP
     * error, a network failure or an exception while reading the body posts 10001. With no order
     * id, commitOrderBean must be non-null.
     */
    private void reGetGroupDetail() {
        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(orderId)) {
            params.put("goodsId", commitOrderBean.getTgId());
            params.put("goodsType", goodsType);
            params.put("quantity", "1");
        } else {
            params.put("orderId", orderId);
        }
        showLoading();

        OkHttpUtils.getInstance().doPost("https://read.api-host.example/read_interface/cmd/", "order", "queryGroupOrderInfo", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        String string = body.string();
                        CommitDetailBean commitDetailBean = JSON.parseObject(string, CommitDetailBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = COMMIT_DETAIL_SUCCESS;
                        message.obj = commitDetailBean;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(10001);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(10001);
                }
            }
        });
    }

    /**
     * Reload used after a price-change reply. It always sends the goods id, type and current
     * quantity, plus the order id when present, so the refreshed detail keeps the quantity the
     * user chose. Replies take the same handler path as reGetGroupDetail.
     */
    private void reGetGroupDetail1() {
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", commitOrderBean.getTgId());
        params.put("goodsType", goodsType);
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        params.put("quantity", String.valueOf(num));
        showLoading();

        OkHttpUtils.getInstance().doPost("https://read.api-host.example/read_interface/cmd/", "order", "queryGroupOrderInfo", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        String string = body.string();
                        CommitDetailBean commitDetailBean = JSON.parseObject(string, CommitDetailBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = COMMIT_DETAIL_SUCCESS;
                        message.obj = commitDetailBean;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(10001);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(10001);
                }
            }
        });
    }


    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString returns null for a missing key. orderId and goodsType can therefore be
        // null, and the TextUtils.isEmpty checks treat null as empty.
        orderId = parms.getString("orderId");
        goodsType = parms.getString("goodsType");
        commitOrderBean = (TCommitOrderBean) parms.getSerializable("commitBean");
    }

    @Override
    public int getLayout() {
        return R.layout.act_commit_order;
    }

    /**
     * Registers the click handlers and applies the passed-in purchase limit. It wires the balance
     * switch to setPayPrice, then builds the point controller. The controller gets a supplier for
     * the point-eligible amount and a callback that reprices once the detail is loaded. Finally it
     * starts loading the point config and the reward rule.
     */
    @Override
    public void initView(View mAct) {
        setTransBar(true);
        backIv.setOnClickListener(this);
        reduceTv.setOnClickListener(this);
        addTv.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        youhuiLl.setOnClickListener(this);
        if (commitOrderBean!=null) {
            if (!TextUtils.isEmpty(commitOrderBean.getLimitNum()) && !commitOrderBean.getLimitNum().equals("-1")) {
                limitTv.setVisibility(View.VISIBLE);
                limitTv.setText("限购" + commitOrderBean.getLimitNum() + "个");
                limitNum = Integer.valueOf(commitOrderBean.getLimitNum());
            }
        }else {
            limitTv.setVisibility(View.GONE);
        }
        balanceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setPayPrice(isChecked);
        });
        pointDeductionController = new OrderPointDeductionController(this, mAct,
                this::getPointEligibleAmount,
                deduction -> {
                    if (baseCommitDetailBean != null) {
                        setPayPrice(balanceSwitch.isChecked());
                    }
                });
        pointDeductionController.loadPointConfig();
        queryRewardPointRule();
    }
    /**
     * Central price calculation. It takes the server total rounded HALF_UP to 2 places, subtracts
     * the coupon amount, and floors results of zero or below at 0.01. For a total of 30.00, a
     * coupon of 5 gives 25.00, and a coupon of 40 gives 0.01. That value becomes orderPrice, and
     * the point-eligible amount is derived from it together with the balance and the switch state.
     */
    private void setPayPrice(boolean ischeck) {
        if (baseCommitDetailBean == null) {//商品信息未获取到
            return;
        }
        BigDecimal one = new BigDecimal("0.01");
        BigDecimal amountDecimal = new BigDecimal(baseCommitDetailBean.getResult().getUserBalance());
        BigDecimal bigDecimal = new BigDecimal(baseCommitDetailBean.getResult().getTotalAmount()).setScale(2, RoundingMode.HALF_UP);
        if (amount.equals("")) {
            amount = "0";
        }
        BigDecimal amountStr = new BigDecimal(amount);
        BigDecimal finalAmount = bigDecimal.subtract(amountStr);
        if (finalAmount.compareTo(BigDecimal.ZERO) <= 0) {
            finalAmount = one;
        }
        orderPrice = finalAmount.toPlainString();
        String pointEligibleAmount = OriginalOrderSubmission.pointEligibleAmount(
                orderPrice,
                amountDecimal.toPlainString(),
                ischeck
        );

        // When the controller exists, the payable amount is whatever it reports after point
        // deduction on the eligible amount. Without it, finalAmount stays the coupon-reduced
        // total.
        if (pointDeductionController != null) {
            pointDeductionController.updateOrderAmount(pointEligibleAmount);
            finalAmount = new BigDecimal(pointDeductionController.getPayableAmount());
        }

        // With the switch on, the labels show the raw BigDecimal. With it off, they are formatted
        // by MoneyUtils. Both branches set finalOrderPrice, which the pay screen and the reward
        // estimate use.
        if (ischeck) {
            usedBalance = new BigDecimal(OriginalOrderSubmission.balanceDeduction(orderPrice,amountDecimal.toPlainString()));
            balanceTv.setText("使用余额￥" + usedBalance.toPlainString());
            payPriceTv.setText("¥" + finalAmount);
            totalPriceTv.setText("¥" + finalAmount);
            finalOrderPrice = finalAmount.toPlainString();
        } else {
            balanceTv.setText("可用余额￥" + amountDecimal.toPlainString());
            payPriceTv.setText(MoneyUtils.formatMoneyWithSymbol(finalAmount));
            totalPriceTv.setText(MoneyUtils.formatMoneyWithSymbol(finalAmount));
            finalOrderPrice = String.valueOf(finalAmount);
        }
        // The discount shown adds the coupon amount, the balance used (counted only while the
        // switch is on) and the point deduction derived from eligible minus payable.
        BigDecimal totalDiscount = calculateTotalDiscount(
                amountStr,
                ischeck && usedBalance != null ? usedBalance : BigDecimal.ZERO,
                new BigDecimal(pointEligibleAmount),
                finalAmount
        );

        youhuiPriceTv.setText("¥" + MoneyUtils.formatMoney(totalDiscount));
        updateExpectedRewardPoint();
    }

    /**
     * Point deduction is eligibleTotalAmount minus payableAmount, floored at zero. For example,
     * coupon 5, balance 3, eligible 22 and payable 20 give 5 + 3 + 2 = 10. A payable of 25 against
     * eligible 22 adds nothing for points.
     */
    static BigDecimal calculateTotalDiscount(BigDecimal couponAmount,
                                             BigDecimal balanceAmount,
                                             BigDecimal eligibleTotalAmount,
                                             BigDecimal payableAmount) {
        BigDecimal pointDeductionAmount = eligibleTotalAmount.subtract(payableAmount);

        if (pointDeductionAmount.compareTo(BigDecimal.ZERO) < 0) {
            pointDeductionAmount = BigDecimal.ZERO;
        }

        return couponAmount
                .add(balanceAmount)
                .add(pointDeductionAmount);
    }


    /**
     * Supplier handed to the point controller. It falls back to "0" when orderPrice is empty.
     * Before a detail exists, no balance is known, so it returns that price unchanged.
     */
    private String getPointEligibleAmount() {
        String totalPrice = "0";
        if (baseCommitDetailBean != null && baseCommitDetailBean.getResult() != null) {
            return OriginalOrderSubmission.pointEligibleAmount(
                    !TextUtils.isEmpty(orderPrice) ? orderPrice : totalPrice,
                    baseCommitDetailBean.getResult().getUserBalance(),
                    balanceSwitch.isChecked()
            );
        }
        return !TextUtils.isEmpty(orderPrice) ? orderPrice : totalPrice;
    }

    /**
     * Fetches the user's point tasks and takes the first group-buy task. A task matches by type
     * "4", or by a name containing "团购" (group buy) but not "社区团购" (community group buy). The
     * fixed reward comes from givePointNum, with pointNum used when that is empty. The values are
     * assigned on the UI thread before the estimate is refreshed. Unsuccessful replies, unparsed
     * results and network failures leave the rule empty.
     */
    private void queryRewardPointRule() {
        OkHttpUtils.getInstance().doPost("https://read.api-host.example/read_interface/cmd/", "readProperty",
                "queryAppUserPointInfo", new HashMap(), new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        PropertyPointParser.HomeResult result = PropertyPointParser.parseHome(response.body().string());
                        if (!result.success || result.info == null) {
                            return;
                        }
                        for (PropertyPointParser.PointTask task : result.info.tasks) {
                            boolean isGroupTask = GROUP_POINT_TASK_TYPE.equals(task.taskType)
                                    || (task.taskName.contains("团购") && !task.taskName.contains("社区团购"));
                            if (!isGroupTask) {
                                continue;
                            }
                            String rewardRule = task.pointPerYuanGiveNum;
                            String fixedPoint = TextUtils.isEmpty(task.givePointNum)
                                    ? task.pointNum : task.givePointNum;
                            String minAmount = task.minPointAmount;
                            runOnUiThread(() -> {
                                rewardPointPerYuan = rewardRule;
                                fixedRewardPoint = fixedPoint;
                                minRewardAmount = minAmount;
                                updateExpectedRewardPoint();
                            });
                            return;
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Hidden until setPayPrice has produced finalOrderPrice. An empty estimate from the rule is
     * shown as 0.
     */
    private void updateExpectedRewardPoint() {
        if (TextUtils.isEmpty(finalOrderPrice)) {
            expectedPointTv.setVisibility(View.GONE);
            return;
        }
        String expectedPoint = PropertyFeePointRule.expectedOrderRewardPoints(
                finalOrderPrice, fixedRewardPoint, rewardPointPerYuan, minRewardAmount);
        if (TextUtils.isEmpty(expectedPoint)) {
            expectedPoint = "0";
        }
        expectedPointTv.setVisibility(View.VISIBLE);
        expectedPointTv.setText("预计可获得积分：" + expectedPoint);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The first detail query. Its reply drives setCommitDetail, the shop query and the coupon
        // count through mHandler.
        reGetGroupDetail();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // Stepping below 1 is clamped back to 1, and any chosen coupon is dropped. The new
            // subtotal, price × quantity, is written into the stored detail before trailing zeros
            // are removed. For price 12.50 and quantity 2, "25.00" is stored and "25" becomes
            // orderPrice. setPayPrice then recomputes orderPrice from the stored total.
            case R.id.reduce_tv:
                num--;
                if (num == 0) {
                    num = 1;
                }
                amount = "0";
                couponId = "";
                String mul = DecimalUtil.multiplyWithScale(commitOrderBean.getPrice(), String.valueOf(num), 2);
                BigDecimal amountDecimal = new BigDecimal(amount);
                BigDecimal bigDecimal = new BigDecimal(mul);
                BigDecimal finalAmount =  bigDecimal.subtract(amountDecimal);
                if (String.valueOf(finalAmount).equals("0")) {
                    finalAmount = new BigDecimal("0.01");
                }
                baseCommitDetailBean.getResult().setTotalAmount(String.valueOf(finalAmount));
                if (String.valueOf(finalAmount).indexOf(".") > 0) {
                    finalAmount = new BigDecimal(String.valueOf(finalAmount).replaceAll("0+?$", "").replaceAll("[.]$", ""));
                }
                buyNumTv.setText(String.valueOf(num));
                if (num == 0) {
                    num++;
                    buyNumTv.setText(String.valueOf(num));
                } else {
                    orderPrice = String.valueOf(finalAmount);
                    commitOrderBean.setOrderPrice(Double.valueOf(orderPrice));
                }
                // Repricing and the coupon-count refresh both follow every quantity change,
                // because the available coupons depend on the new price.
                setPayPrice(balanceSwitch.isChecked());
                cashNum();
                break;
            // The step is undone when it reaches maxNum. With a limit of 3, going from 3 to 4
            // equals maxNum 4, so the quantity returns to 3 and the stored total is recomputed for
            // 3. With no limit, the highest reachable quantity is 99.
            case R.id.add_tv:
                num++;
                amount = "0";
                couponId = "";
                buyNumTv.setText(String.valueOf(num));
                String mul1 = DecimalUtil.multiplyWithScale(commitOrderBean.getPrice(), String.valueOf(num), 2);
                BigDecimal bigDecimal1 = new BigDecimal(mul1);
                BigDecimal amountDecimal1 = new BigDecimal(amount);
                BigDecimal finalAmount1 = bigDecimal1.subtract(amountDecimal1);
                String finalAmountStr1 = String.valueOf(finalAmount1);

                baseCommitDetailBean.getResult().setTotalAmount(finalAmountStr1);
                if (finalAmountStr1.indexOf(".") > 0) {
                    finalAmountStr1 = finalAmountStr1.replaceAll("0+?$", "");
                    finalAmountStr1 = finalAmountStr1.replaceAll("[.]$", "");
                }
                int maxNum = 100;
                if (limitNum != 0) {
                    maxNum = limitNum + 1;
                }
                if (num == maxNum) {
                    num--;
                    baseCommitDetailBean.getResult().setTotalAmount(DecimalUtil.multiplyWithScale(commitOrderBean.getPrice(), String.valueOf(num), 2));
                    buyNumTv.setText(String.valueOf(num));
                } else {
                    addTv.setVisibility(View.VISIBLE);
                    orderPrice = finalAmountStr1;
                    commitOrderBean.setOrderPrice(Double.valueOf(orderPrice));
                }
                setPayPrice(balanceSwitch.isChecked());
                cashNum();
                break;
            // Opens the coupon picker with the current coupon, shop and price. The choice comes
            // back through onActivityResult.
            case R.id.youhui_ll:
                Bundle bundle = new Bundle();
                bundle.putString("selectedCouponId", couponId);
                bundle.putString("shopId", baseCommitDetailBean.getResult().getShopId());
                bundle.putString("price", orderPrice);
                startActivityForResult(UseCashAct.class, bundle, CHOOSE_CASH_RESULT);
                break;
            case R.id.commit_btn:
                if (!isGetGoodInfo) {
                    toast("网络不给力，请返回重新获取商品信息！");
                } else {
                    commitOrder();
                }
                break;
        }
    }

    //获取店铺的活动
    private void getShopDetail() {
        // Keeps the first activity id from the shop's activity list, if the list is non-empty.
        // commitOrder sends that id. Loading is hidden on success, server failure and connection
        // failure.
        HashMap<String, String> params2 = new HashMap<>();
        params2.put("shopId", baseCommitDetailBean.getResult().getShopId());
        showLoading();
        OkHttpUtils.getInstance().doPost("https://read.api-host.example/read_interface/cmd/", "rtShop", "queryTShopDetails", params2, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String result) {
                TShopDetailResultBean shopDetailResultBean = JSON.parseObject(result, TShopDetailResultBean.class);
                if (shopDetailResultBean.getResultcode().equals("0")) {
                    if (shopDetailResultBean.getResult().getActList() != null && shopDetailResultBean.getResult().getActList().size() > 0) {
                        activityId = shopDetailResultBean.getResult().getActList().get(0).getActivityId();
                    }
                }
                hideLoading();
            }

            @Override
            public void fail(String resultcode, String err_msg) {
                hideLoading();

            }

            @Override
            public void connectFail(String resultDesc) {
                hideLoading();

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
     * Builds the group-buy order. totalAmount is orderPrice, which means after the coupon but
     * before balance and points. The point count comes from the controller, or 0 without one. The
     * goods id, type and unit price come from commitOrderBean.
     */
    private void commitOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("totalAmount", orderPrice);
        params.put("pointUseNum", String.valueOf(
                pointDeductionController == null ? 0L : pointDeductionController.getPointUseNum()
        ));
        params.put("orderPort", "5");
        params.put("goodsId", commitOrderBean.getTgId());
        params.put("goodsType", commitOrderBean.getType());
        params.put("price", commitOrderBean.getPrice());
        params.put("quantity", String.valueOf(num));
        // usedBalance is never null, so both balance fields are always sent. The deduction is
        // computed from orderPrice and the user balance whatever the switch state; isUseBalance
        // carries "1" or "0".
        if (usedBalance!=null) {
            params.put("isUseBalance", balanceSwitch.isChecked() ? "1" : "0");
            params.put("balanceDeduction",OriginalOrderSubmission.balanceDeduction(orderPrice,baseCommitDetailBean.getResult().getUserBalance()));

        }
        if (!TextUtils.isEmpty(couponId)) {
            params.put("selectedCouponId", couponId);
        }
        if (!TextUtils.isEmpty(activityId)) {
            params.put("activityId", activityId);
        }
        // PropertyOrderContext adds further fields from this activity to the same map before it is
        // sent.
        PropertyOrderContext.append(params, this);

        showLoading();

        // Posts to the write endpoint. The parsed reply is handled under COMMIT_ORDER, and network
        // or HTTP failures post 10001.
        OkHttpUtils.getInstance().doPost("https://write.api-host.example/write_interface/cmd/", "order", "groupNewOrder", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        String string = body.string();
                        TCommitResultBean commitResultBean = JSON.parseObject(string, TCommitResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = COMMIT_ORDER;
                        message.obj = commitResultBean;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(10001);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(10001);
                }
            }
        });
    }

    /**
     * Asks how many coupons apply to the current orderPrice and shop, with type "2". A parsed
     * reply goes to USE_CASH_NUM. An exception while reading the body is only printed, so the
     * coupon label keeps its previous text.
     */
    private void cashNum() {
        HashMap<String, String> params = new HashMap<>();
        params.put("price", orderPrice);
        params.put("type", "2");
        params.put("shopId", baseCommitDetailBean.getResult().getShopId());
        OkHttpUtils.getInstance().doPost("https://read.api-host.example/read_interface/cmd/", "runOrder", "appQueryAvailableCouponCount", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        String string = body.string();
                        UseCashNumBean useCashNumBean = JSON.parseObject(string, UseCashNumBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = USE_CASH_NUM;
                        message.obj = useCashNumBean;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(10001);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields of this activity from its content view.
        ButterKnife.bind(this);
    }

    /**
     * Accepts any result code from the coupon picker as long as data is returned. With a coupon,
     * the price is price × quantity minus the coupon, formatted "###0.00" with US symbols so the
     * decimal separator is always a dot. A result of zero or below becomes 0.01; for example,
     * 25.00 minus a coupon of 30 gives 0.01. Without a coupon, the undiscounted subtotal is shown
     * and the coupon label is restored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_CASH_RESULT && data != null) {
            Bundle extras = data.getExtras();
            couponId = extras.getString("couponId");
            amount = extras.getString("Amount");
            if (!TextUtils.isEmpty(couponId) && !TextUtils.isEmpty(amount)) {
                String text1 = "<font color='#ff2422'>-¥" + amount + "</font>";
                youhuiTv.setText(Html.fromHtml(text1));
                DecimalFormat decimalFormat = new DecimalFormat("###0.00", new DecimalFormatSymbols(Locale.US));
                orderPrice = decimalFormat.format(Double.valueOf(DecimalUtil.multiplyWithScale(commitOrderBean.getPrice(), String.valueOf(num), 2)) - Double.valueOf(amount));

                if (Double.parseDouble(orderPrice) <= 0.00) {
                    orderPrice = "0.01";
                }
                payPriceTv.setText("¥" + orderPrice);
                totalPriceTv.setText("¥" + orderPrice);
            } else {
                if (!TextUtils.isEmpty(canUseCount)) {
                    String text1 = "<font color='#ff2422'>" + canUseCount + "张可用优惠券" + "</font>";
                    youhuiTv.setText(Html.fromHtml(text1));
                } else {
                    youhuiTv.setText(R.string.cannot_use);
                }
                DecimalFormat decimalFormat = new DecimalFormat("###0.00", new DecimalFormatSymbols(Locale.US));
                orderPrice = decimalFormat.format(Double.valueOf(DecimalUtil.multiplyWithScale(commitOrderBean.getPrice(), String.valueOf(num), 2)));
                payPriceTv.setText("¥" + orderPrice);
                totalPriceTv.setText("¥" + orderPrice);
            }
            // setPayPrice recomputes orderPrice and both price labels from the stored total minus
            // the new coupon amount. It also refreshes the balance and point figures.
            setPayPrice(balanceSwitch.isChecked());
        }
    }
}

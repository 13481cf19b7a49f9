/*
 * Drives the confirm-order screen for a bargain group-buy item. It takes the goods detail, price
 * and any chosen coupon from the start bundle, shows the shop, goods and entry fee, collects a
 * recipient name and an 11-character phone, and posts the order. Each network callback turns its
 * result into a Message code for mHandler, which updates the views. Startup runs in a chain: the
 * coupon-count query, then Coupon_SUCCESS, then queryLastCnee, then QUERY_SUCCESS, which switches
 * name and phone to display mode. The coupon fields, totalAmount and freight are shared mutable
 * state, rewritten by the phone watcher, the coupon picker result and setprice, and read by the
 * submit click and the point-deduction controller.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.CouponCountBean;
import com.norsalia.users.beans.KCommitResultBean;
import com.norsalia.users.beans.KJGoodsDetailForClientBean;
import com.norsalia.users.beans.LastCneeBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Arith;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.tools.PropertyOrderContext;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OrderPointDeductionController;

import java.io.IOException;
import java.util.HashMap;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 砍价团购提交订单
 */
public class BargainGroupOrderSubmitAct extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.back_tv)
    TextView back_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.lin_shop)
    LinearLayout lin_shop;
    @BindView(R.id.shop_call_iv)
    ImageView shop_call_iv;
    @BindView(R.id.tv_shopname)
    TextView tv_shopname;
    @BindView(R.id.tv_address)
    TextView tv_address;


    @BindView(R.id.user_head_iv)
    RoundedImageView user_head_iv;
    @BindView(R.id.tv_goods)
    TextView tv_goods;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_discount_price)
    TextView tv_discount_price;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;

    @BindView(R.id.lin_name)
    LinearLayout lin_name;
    @BindView(R.id.tv_cnee_name)
    TextView tv_cnee_name;
    @BindView(R.id.lin_phone)
    LinearLayout lin_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;


    @BindView(R.id.lin_pay_zfb)
    LinearLayout lin_pay_zfb;
    @BindView(R.id.img_pay_zfb)
    ImageView img_pay_zfb;
    @BindView(R.id.lin_pay_weixin)
    LinearLayout lin_pay_weixin;
    @BindView(R.id.img_pay_weixin)
    ImageView img_pay_weixin;

    @BindView(R.id.rel_submit)
    RelativeLayout rel_submit;
    @BindView(R.id.lin_discount_info)
    LinearLayout lin_discount_info;


    /**
     * Built in initView. It reads totalAmount through a supplier and reports its own payable
     * amount. That amount is forwarded to the pay screen, and its point count is sent with the
     * order.
     */
    private OrderPointDeductionController pointDeductionController;
    /**
     * Comes from the start bundle and is replaced by the refreshed detail on SUCCESS. setData,
     * doBusiness and several clicks dereference goodsInfo directly, so the bundle must supply a
     * non-null info with goodsInfo set.
     */
    private KJGoodsDetailForClientBean.Result info;
    /**
     * Message codes that mHandler switches on. Each network callback posts exactly one of these.
     */
    public static final int COMMIT_ORDER = 1;//提交订单
    public static final int ON_FAIL = 2;//提交订单失败
    /**
     * CneeName and Phone hold the recipient: typed values in edit mode, or last-recipient values
     * in display mode. userGetId, selectedCouponId, couponAmount and ThresholdAmount mirror the
     * current coupon choice, and the phone watcher blanks all four.
     */
    private String CneeName, Phone, userGetId, selectedCouponId, couponAmount, ThresholdAmount, goodspic;
    /**
     * Written only by the two pay rows: "1" for the lin_pay_zfb row and "2" for the lin_pay_weixin
     * row.
     */
    public String payWay = "1";
    /**
     * Amount payable before point deduction. It starts from the bundle, is reset to freight
     * whenever the phone text changes, and is recomputed by setprice after a coupon pick.
     */
    private String totalAmount;
    /**
     * Base price before any coupon, read from the bundle key "price". It is the price sent to the
     * coupon picker and the starting point for setprice.
     */
    private String freight;
    private static final int SUCCESS = 3;
    private static final int FAIL = 4;
    private static final int QUERY_SUCCESS = 5;
    private static final int QUERY_FAIL = 6;
    private static final int Coupon_SUCCESS = 7;
    /**
     * Coupon count from the count query. It stays 0 until that reply arrives or when its count
     * fails to parse, and setclick shows it as the label.
     */
    private int coupcount = 0;
    @BindView(R.id.tv_discount_price1)
    TextView tv_discount_price1;
    @BindView(R.id.lin_yh_price)
    LinearLayout lin_yh_price;

    /**
     * Set only when the coupon picker is opened. It is still null during the startup count query,
     * so that query leaves userPhone out.
     */
    private String userPhone;


    /**
     * Created on the activity's thread, so every view change made from network results happens
     * here rather than inside the OkHttp callbacks.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COMMIT_ORDER:
                    KCommitResultBean bean = (KCommitResultBean) msg.obj;
                    // Success path: the activity is registered with the application's order list,
                    // then WOrderPayAct opens with the order id, the fixed orderType "6" and the
                    // controller's payable amount. The pay screen therefore shows the amount after
                    // point deduction, not totalAmount.
                    if ("0".equals(bean.resultcode)) {//下单成功
                        application.addOneOrderActivity(BargainGroupOrderSubmitAct.this);
                        String orderId = bean.result.orderId;
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putString("orderType", "6");
                        bundle.putString("payableAmountOverride", pointDeductionController.getPayableAmount());
                        startActivity(WOrderPayAct.class, bundle);
                    } else if ("1002".equals(bean.resultcode)) {
                        showCommitDialog("一股神秘的力量将商品带走了", new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                                finish();
                            }

                            @Override
                            public void cancelBtn() {

                            }
                        });
                    } else if ("1001".equals(bean.resultcode)) {
                        showCommitDialog("砍价团已发生变化", new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                                queryKJGoodsDetailForClient();
                            }

                            @Override
                            public void cancelBtn() {

                            }
                        });
                    } else {
                        toast(bean.resultdesc);
                    }
                    break;
                // Replacing info here means a later submit uses the refreshed shop, group and
                // goods data, and setData redraws the entry fee.
                case SUCCESS:
                    hideLoading();
                    KJGoodsDetailForClientBean newbean = (KJGoodsDetailForClientBean) msg.obj;
                    if ("0".equals(newbean.resultcode)) {
                        info = newbean.result;
                        setData(newbean.result);
                    } else {
                        toast(newbean.resultdesc);
                    }
                    break;
                // A last recipient fills CneeName and Phone and flips both to display mode (type
                // 1). Submit then uses these values instead of the edit boxes, and SetPhone(1)
                // enables the coupon row. An empty result leaves edit mode as it was.
                case QUERY_SUCCESS:

                    LastCneeBean beans = (LastCneeBean) msg.obj;
                    if ("0".equals(beans.resultcode)) {
                        if (beans.result != null) {
                            CneeName = beans.result.cneeName;
                            Phone = beans.result.cneeTel;
                            tv_cnee_name.setText(beans.result.cneeName);
                            tv_phone.setText(beans.result.cneeTel);
                            SetCneeName(1);
                            SetPhone(1);
                        }
                    }
                    break;
                case FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                case ON_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                // If the count fails to parse, the old coupcount is kept. queryLastCnee runs
                // whatever the resultcode is, but only when the count request returned a
                // successful HTTP reply, because otherwise no Coupon_SUCCESS is ever posted.
                case Coupon_SUCCESS:
                    CouponCountBean discountCoupon = (CouponCountBean) msg.obj;
                    if ("0".equals(discountCoupon.resultcode)) {
                        try {
                            coupcount = Integer.parseInt(discountCoupon.result.count);
                        } catch (Exception e) {

                        }
                        tv_discount_price1.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    }
                    queryLastCnee();
                    break;
                case QUERY_FAIL:
                    hideLoading();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Mode flags for name and phone. 0 shows the edit box, and submit reads the typed text. 1
     * shows the display row holding the last-recipient value.
     */
    private int CneeNameType = 0;
    private int CneePhoneType = 0;


    @Override
    public int getLayout() {
        return R.layout.act_bargain_group_order_submit;
    }

    /**
     * Bundle keys map onto fields: "price" goes to freight and "Amount" goes to couponAmount. Any
     * missing key leaves its field null.
     */
    @Override
    public void initParms(Bundle parms) {
        info = (KJGoodsDetailForClientBean.Result) parms.getSerializable("info");
        selectedCouponId = parms.getString("selectedCouponId");
        totalAmount = parms.getString("totalAmount");
        freight = parms.getString("price");
        userGetId = parms.getString("userGetId");
        couponAmount = parms.getString("Amount");
        ThresholdAmount = parms.getString("ThresholdAmount");
        goodspic = parms.getString("goodspic");

    }

    @Override
    public void initView(View view) {
        // The supplier falls back to "0" while totalAmount is empty. The listener rewrites the pay
        // line with the controller's payable amount whenever a deduction is applied.
        pointDeductionController = new OrderPointDeductionController(this, view, () -> {
            return TextUtils.isEmpty(totalAmount) ? "0" : totalAmount;
        }, deduction -> {
            tv_pay_price.setText("实付款：¥" + deduction.getPayableAmount() + "元");
        });
        pointDeductionController.loadPointConfig();
        back_iv.setOnClickListener(this);
        lin_pay_weixin.setOnClickListener(this);

        lin_pay_zfb.setOnClickListener(this);
        lin_name.setOnClickListener(this);
        lin_phone.setOnClickListener(this);
        rel_submit.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        shop_call_iv.setOnClickListener(this);
        lin_shop.setOnClickListener(this);
        lin_discount_info.setOnClickListener(this);
        back_tv.setVisibility(View.GONE);
        title_tv.setText("确认订单");
        // Coupon eligibility is tied to the typed phone. A length of exactly 11 enables the coupon
        // row, and any edit drops the chosen coupon and resets totalAmount to freight. For
        // example, with freight "30" and a 10 coupon applied, typing one digit brings the pay line
        // back to 30.
        et_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.toString().length() == 11) {
                    setclick();
                } else {
                    setnoclick();


                }
                selectedCouponId = "";
                couponAmount = "";
                userGetId = "";
                ThresholdAmount = "";
                lin_yh_price.setVisibility(View.GONE);
                totalAmount = freight;

                tv_pay_price.setText("实付款：¥" + (totalAmount) + "元");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // Both fields start in edit mode, which leaves the coupon row disabled until 11 characters
        // are typed or a last recipient arrives. setData then draws the prices carried in info.
        SetCneeName(0);
        SetPhone(0);
        setData(info);
    }

    /**
     * Fills shop and goods views from a detail result. The pay line here shows entryFee, not
     * totalAmount, and the discount starts at "-¥0". The shop lines are skipped when shopInfo is
     * null, but goodsInfo must be present.
     */
    public void setData(KJGoodsDetailForClientBean.Result info) {


        if (info.shopInfo != null) {
            tv_shopname.setText(info.shopInfo.shopName);
            tv_address.setText(info.shopInfo.address);
        }

        tv_goods.setText(info.goodsInfo.name);
        tv_price.setText("报名费：¥" + info.goodsInfo.entryFee);
        tv_goods_price.setText("¥" + info.goodsInfo.entryFee);
        tv_discount_price.setText("-¥" + 0);
        tv_pay_price.setText("实付款：¥" + info.goodsInfo.entryFee);


    }

    @Override
    public void doBusiness(Context mContext) {
        // Starts the startup chain. The coupon count is asked for at the entry fee, and its reply
        // then triggers queryLastCnee.
        Tools.loadImg(mContext, goodspic, user_head_iv);
        appQueryAvailableCouponCount(info.goodsInfo.entryFee);


    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // Opens the coupon picker with request code 3, which onActivityResult matches. The
            // picker receives freight as the price, the current coupon choice and the phone.
            case R.id.lin_discount_info://享受优惠劵
                Bundle back_bundle = new Bundle();
                back_bundle.putString("price", freight);
                back_bundle.putString("type", "7");
                back_bundle.putString("selectedCouponId", selectedCouponId);
                back_bundle.putString("userGetId", userGetId);
                back_bundle.putString("Amount", couponAmount);
                back_bundle.putString("thresholdAmount", ThresholdAmount);
                back_bundle.putString("goodsId", info.goodsInfo.id);
                // This reads the typed phone into Phone, and the bundle sends it as userPhone.
                if (CneePhoneType == 0) {
                    Phone = et_phone.getText().toString();
                }
                userPhone = Phone;
                back_bundle.putString("userPhone", userPhone);
                startActivityForResult(UseMyCouponAct.class,
                        back_bundle, 3);

                break;

            // When linkmanTel holds several numbers separated by commas, each number becomes an
            // action-sheet item that dials it; for example, two numbers give two items. A single
            // number is dialed directly, and an empty one shows a toast. shopInfo must be non-null
            // here.
            case R.id.shop_call_iv:
                if (!TextUtils.isEmpty(info.shopInfo.linkmanTel)) {
                    if (info.shopInfo.linkmanTel.contains(",")) {
                        final String[] tels = info.shopInfo.linkmanTel.split(",");
                        ActionSheetDialog dialog = new ActionSheetDialog(mContext);
                        for (String tel : tels) {
                            dialog.addSheetItem(tel, R.color.color_34AEFF, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    Tools.callPhone(BargainGroupOrderSubmitAct.this, tel);
                                }
                            });
                        }
                        dialog.show();
                    } else {
                        Tools.callPhone(this, info.shopInfo.linkmanTel);
                    }
                } else {
                    toast(R.string.no_shop_tel);
                }
                break;
            case R.id.lin_name:
                SetCneeName(0);
                break;
            case R.id.lin_phone:
                SetPhone(0);
                break;
            // Navigation starts only once a base location is known. Both ends are formatted as
            // "longitude,latitude", and the destination stays empty when the shop has no
            // coordinates.
            case R.id.tv_address://打开导航
                if (ContactUtils.baseLocation != null) {
                    String fromLng = String.valueOf(ContactUtils.baseLocation.getLongitude());
                    String fromLat = String.valueOf(ContactUtils.baseLocation.getLatitude());
                    String from = "";
                    if (!TextUtils.isEmpty(fromLng) && !TextUtils.isEmpty(fromLat)) {
                        from = String.format("%s,%s", fromLng, fromLat);
                    }
                    String to = "";
                    if (!TextUtils.isEmpty(info.shopInfo.longitude) && !TextUtils.isEmpty(info.shopInfo.latitude)) {
                        to = String.format("%s,%s", info.shopInfo.longitude, info.shopInfo.latitude);
                    }
                    Tools.wapNavigation(this, from, "我的位置", to, tv_address.getText().toString());
                }
                break;
            // The two pay rows toggle payWay and swap the yes/no icons, so exactly one row looks
            // selected.
            case R.id.lin_pay_zfb:
                payWay = "1";

                img_pay_weixin.setImageResource(R.drawable.ic_address_no);
                img_pay_zfb.setImageResource(R.drawable.ic_address_yes);
                break;
            case R.id.lin_pay_weixin:
                payWay = "2";

                img_pay_weixin.setImageResource(R.drawable.ic_address_yes);
                img_pay_zfb.setImageResource(R.drawable.ic_address_no);
                break;
            // The login check runs first: an empty USERKEY or "0" sends the user to LoginByCodeAct
            // without validating anything else.
            case R.id.rel_submit:


                if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
                    startActivity(LoginByCodeAct.class);
                    return;
                }


                // In edit mode the name comes from the box. In display mode it comes from the last
                // recipient.
                if (CneeNameType == 0)
                    CneeName = et_name.getText().toString();
                if (TextUtils.isEmpty(CneeName)) {
                    toast("请输入优惠资格获取人姓名~");
                    return;
                }

                if (CneePhoneType == 0)
                    Phone = et_phone.getText().toString();
                // A phone is accepted only if it is exactly 11 characters long. In display mode
                // this checks the last recipient's number.
                if (Phone.length() != 11) {
                    toast("请输入正确手机号码~");
                    return;
                }

                String price = info.goodsInfo.entryFee;

                // The order is placed for a quantity of "1", with the entry fee as the price.
                // totalAmount carries any coupon reduction made by setprice.
                newOrderByK(info.shopInfo.shopId, totalAmount, CneeName, Phone,
                        info.goodsInfo.id, info.goodsInfo.name, "1", price,
                        selectedCouponId, payWay);

                break;
        }
    }

    /**
     * Type 1 shows the last-recipient row. Type 0 shows the edit box and clears CneeName so that
     * submit reads the box.
     */
    private void SetCneeName(int type) {
        CneeNameType = type;
        if (type == 1) {
            lin_name.setVisibility(View.VISIBLE);
            et_name.setVisibility(View.GONE);
        } else {
            lin_name.setVisibility(View.GONE);
            et_name.setVisibility(View.VISIBLE);
            CneeName = "";
        }
    }

    /**
     * Beyond switching the phone view, any mode change hides the coupon-saving row and
     * re-evaluates the coupon row. After SetPhone(0) the row stays disabled even if the box
     * already holds 11 characters, until its text changes.
     */
    private void SetPhone(int type) {
        CneePhoneType = type;
        if (type == 1) {
            lin_phone.setVisibility(View.VISIBLE);
            et_phone.setVisibility(View.GONE);
        } else {
            lin_phone.setVisibility(View.GONE);
            et_phone.setVisibility(View.VISIBLE);
            Phone = "";
        }


        lin_yh_price.setVisibility(View.GONE);

        setdiscountclick();

    }

    /**
     * The coupon row is enabled only when the phone comes from the last recipient. In edit mode
     * the phone watcher handles enabling instead.
     */
    public void setdiscountclick() {
        if (CneePhoneType == 1) {
            setclick();
        } else {
            setnoclick();
        }


    }

    /**
     * The label shows "N张可用" from coupcount, or the no-coupon text when the count is 0.
     */
    public void setclick() {
        if (coupcount > 0) {
            tv_discount_price1.setText(coupcount + "张可用");
        } else {
            tv_discount_price1.setText("暂无可用优惠券");
        }

        tv_discount_price1.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));

        lin_discount_info.setEnabled(true);
    }

    /**
     * Prompts the user to enter a phone and disables the coupon row, so the picker cannot open
     * without a phone.
     */
    public void setnoclick() {
        tv_discount_price1.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        tv_discount_price1.setText("输入手机号可用");
        lin_discount_info.setEnabled(false);
    }

    /**
     * 提交砍价团购订单
     */
    private void newOrderByK(String shopId, String totalAmount, String cneeName, String cneeTel, String goodsId, String goodsName,
                             String quantity, String entryFee, String selectedCouponId, String payWay) {
        // Refreshed first so that getPointUseNum reflects the current totalAmount rather than a
        // stale one.
        pointDeductionController.refreshOrderAmount();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("shopId", shopId);
        params.put("pointUseNum", String.valueOf(pointDeductionController.getPointUseNum()));
        params.put("totalAmount", totalAmount);//总价格
        params.put("orderPort", "5");
        // groupId is sent only when the detail carries group info.
        if (info.groupInfo != null) {
            params.put("groupId", info.groupInfo.groupId);
        }
        // Device-id lookup errors are swallowed, so the order is still posted, just without
        // phoneImei.
        try {
            params.put("phoneImei", Tools.getDeviceId(mContext));
        } catch (Exception e) {
        }
        params.put("cneeName", cneeName);
        params.put("cneeTel", cneeTel);
        params.put("goodsId", goodsId);
        params.put("goodsName", goodsName);
        params.put("quantity", quantity);
        params.put("entryFee", entryFee);
        params.put("goodsId", goodsId);


        // The coupon goes out under the key selectedCouponId but holds userGetId. It is sent only
        // when userGetId is non-empty.
        if (!TextUtils.isEmpty(userGetId)) {
            params.put("selectedCouponId", userGetId);
        }
        // PropertyOrderContext.append receives the finished map and this activity just before the
        // post.
        PropertyOrderContext.append(params, this);
        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.shop-api.example/xtwl_write_interface/cmd/",
                "pkOrder", "newOrderByK",
                params, new Callback() {

                    @Override
                    public void onResponse(Call call, Response response)
                            throws IOException {
                        // A successful reply hides the loading view and is parsed into
                        // KCommitResultBean for the COMMIT_ORDER branch. A non-success status
                        // posts ON_FAIL, which toasts a network error. An IOException while
                        // reading the body is only printed.
                        try {
                            if (response.isSuccessful()) {
                                hideLoading();
                                String result = response.body().string();
                                KCommitResultBean bean = new KCommitResultBean();
                                JsonHelper.JSON(bean, result);
                                Message msg = mHandler.obtainMessage();
                                msg.what = COMMIT_ORDER;
                                msg.obj = bean;
                                mHandler.sendMessage(msg);

                            } else {
                                mHandler.sendEmptyMessage(ON_FAIL);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(Call call, IOException arg0) {
                        mHandler.sendEmptyMessage(ON_FAIL);
                    }
                });

    }

    /**
     * 根据商品id查询商品详情
     */
    public void queryKJGoodsDetailForClient() {
        // Reached from the 1001 dialog. It reloads the detail for the same goods id, and the
        // SUCCESS or FAIL branch then hides loading.
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("goodsId", info.goodsInfo.id);
        OkHttpUtils.getInstance().doPost("https://read.shop-api.example/xtwl_read_interface/cmd/",
                "rpgoods", "queryKJGoodsDetailForClient",
                params, new Callback() {

                    // The reply is parsed with JsonHelper into a KJGoodsDetailForClientBean and
                    // handed to the SUCCESS branch.
                    @Override
                    public void onResponse(Call call, Response response)
                            throws IOException {
                        try {
                            if (response.isSuccessful()) {
                                hideLoading();
                                String result = response.body().string();

                                KJGoodsDetailForClientBean bean = new KJGoodsDetailForClientBean();
                                JsonHelper.JSON(bean, result);
                                Message msg = mHandler.obtainMessage();
                                msg.what = SUCCESS;
                                msg.obj = bean;
                                mHandler.sendMessage(msg);
                            } else {
                                mHandler.sendEmptyMessage(FAIL);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(Call call, IOException arg0) {
                        mHandler.sendEmptyMessage(FAIL);
                    }
                });
    }

    /**
     * 查询上次使用的联系人信息
     */
    public void queryLastCnee() {

        // Asks for the last recipient with the fixed type "2". It runs only from the
        // Coupon_SUCCESS branch.
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", "2");
        OkHttpUtils.getInstance().doPost("https://read.shop-api.example/xtwl_read_interface/cmd/", "orderpk",
                "queryLastCnee", params, new Callback() {

                    @Override
                    public void onResponse(Call call, Response response)
                            throws IOException {
                        try {
                            if (response.isSuccessful()) {
                                hideLoading();

                                String result = response.body().string();
                                Log.i("test2", result);
                                // Parsed with fastjson, unlike the other replies, which go through
                                // JsonHelper.
                                LastCneeBean bean = JSON.parseObject(result, LastCneeBean.class);
                                Message msg = mHandler.obtainMessage();
                                msg.what = QUERY_SUCCESS;
                                msg.obj = bean;
                                mHandler.sendMessage(msg);
                            } else {
                                // The QUERY_FAIL handler branch hides the loading view.
                                mHandler.sendEmptyMessage(QUERY_FAIL);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call call, IOException arg0) {
                        mHandler.sendEmptyMessage(QUERY_FAIL);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the coupon picker's request code 3 is handled. A null Intent, such as backing out
        // of the picker, keeps the current coupon choice.
        if (requestCode == 3) {
            if (data == null) {
                return;
            }

            Bundle conData = data.getExtras();
            selectedCouponId = conData.getString("couponId");
            couponAmount = conData.getString("Amount");
            userGetId = conData.getString("userGetId");
            ThresholdAmount = conData.getString("thresholdAmount");
            // A non-empty couponId shows the saving in red and reveals the saving row. An empty
            // one restores the count label, which reads "无可用" here rather than the setclick
            // wording.
            if (!TextUtils.isEmpty(selectedCouponId)) {
                tv_discount_price1.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff2422));
                tv_discount_price1.setText("省" + couponAmount + "元");
                lin_yh_price.setVisibility(View.VISIBLE);
            } else {
                lin_yh_price.setVisibility(View.GONE);
                tv_discount_price1.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                if (coupcount > 0) {
                    tv_discount_price1.setText(coupcount + "张可用");
                } else {
                    tv_discount_price1.setText("无可用");
                }
            }
            // Recomputes from freight, not from the current totalAmount, so picking coupons
            // several times never stacks discounts.
            setprice(freight);
        }
    }

    /**
     * 查询可用优惠券数量
     */
    public void appQueryAvailableCouponCount(String price) {

        // At startup the price is the entry fee, and userPhone is still null. A failed request
        // posts nothing, so Coupon_SUCCESS and the last-recipient query never run.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("price", price);
        params.put("type", "7");
        if (!TextUtils.isEmpty(userPhone)) {
            params.put("userPhone", userPhone);
        }
        params.put("goodsId", info.goodsInfo.id);
        OkHttpUtils.getInstance().doPost("https://read.shop-api.example/xtwl_read_interface/cmd/", "runOrder",
                "appQueryAvailableCouponCount", params, new Callback() {
                    @Override
                    public void onResponse(Call call, Response response)
                            throws IOException {
                        // This callback hides the loading view on success even though this method
                        // never calls showLoading.
                        if (response.isSuccessful()) {
                            hideLoading();
                            String result = response.body().string();
                            CouponCountBean bean = new CouponCountBean();
                            JsonHelper.JSON(bean, result);
                            Message msg = mHandler.obtainMessage();
                            msg.what = Coupon_SUCCESS;
                            msg.obj = bean;
                            mHandler.sendMessage(msg);
                        }

                    }

                    @Override
                    public void onFailure(Call call, IOException arg0) {

                    }
                });
    }

    public void setprice(String price) {


        // freight and totalAmount both take the new base. An empty, "0" or "0.00" price becomes a
        // total of "0.01", so the amount sent is never zero.
        freight = price;
        totalAmount = price;
        if (TextUtils.isEmpty(price) || "0".equals(totalAmount) || "0.00".equals(totalAmount)) {
            totalAmount = "0.01";
        }
        // Without a selected coupon, the total stays at the base price. With one, an unparsable
        // couponAmount counts as 0.
        if (!TextUtils.isEmpty(selectedCouponId)) {
            double amo = 0;
            try {
                amo = Double.parseDouble(couponAmount);
            } catch (Exception e) {

            }

            // Take freight 30 with coupon 10: the positive difference becomes the total, written
            // as a double string such as "20.0". With coupon 50 the difference is not positive, so
            // the total becomes "0.01".
            if (Arith.sub(Double.parseDouble(totalAmount), amo) > 0) {
                totalAmount = "" + Arith.sub(Double.parseDouble(totalAmount), amo);
            } else {
                totalAmount = "0.01";
            }
            double amount1 = 0;
            try {
                amount1 = Double.parseDouble(freight);
            } catch (Exception e) {

            }
            // The shown discount is capped so that 0.01 is always left to pay. With freight 30 and
            // coupon 50 the line shows 30 minus 0.01, that is 29.99, while with coupon 10 it shows
            // 10.0.
            if (amo >= amount1) {
                double yh = 0;
                try {
                    yh = Arith.sub(amount1, 0.01);
                } catch (Exception e) {

                }

                tv_discount_price.setText("-¥" + yh);
            } else {
                tv_discount_price.setText("-¥" + amo);
            }


            tv_discount_price1.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff2422));

            tv_discount_price1.setText("省" + couponAmount + "元");


        }

        // Overwrites the pay line with totalAmount, without the point deduction that the
        // controller's listener applies.
        tv_pay_price.setText("实付款：¥" + (totalAmount) + "元");

    }
}

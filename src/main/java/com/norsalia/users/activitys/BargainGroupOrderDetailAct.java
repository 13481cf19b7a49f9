/*
 * Shows the detail screen for one group-buy bargain order, identified by the order id passed in at
 * launch. Each time the screen resumes it posts a query to the server and parses the JSON reply on
 * OkHttp's callback thread. The parsed reply is handed to a main-looper Handler, which stores it
 * in bargainOrderDetailBean and calls setOrderDetail to fill the labels and show or hide sections
 * by status code. Click handlers for paying, cancelling, deleting, sharing, the refund progress,
 * calling the shop and navigating all read that stored bean, so they expect a load to have
 * succeeded first. Cancel, delete and refund queries report back through the same Handler. A
 * single CountDownTimer for the payment deadline is replaced on every reload and cancelled in
 * onDestroy.
 */
package com.norsalia.users.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.BargainOrderDetailResult;
import com.norsalia.users.beans.CustomerServiceBean;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.PKRefundHandleBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.tools.OrderPointDetailFormatter;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ActionSheetDialog;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.PKRefundDetailDialog;
import com.norsalia.users.ui.SharePopupWindow;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 优惠——拼团订单详情
 */
public class BargainGroupOrderDetailAct extends BaseActivity {

    RelativeLayout rel_cancle,rel_pay;
    TextView tv_code_validity_time,bargain_detail,titleTv,tv_phone,tv_address,tv_order_number,tv_order_time,
            tv_pay_mode;//支付方式
    RadioButton weixinCb, alipayCb;
    LinearLayout lin_code,lin_goods,lin_refund_info,lin_bargain_info,lin_order_bottom;
    LinearLayout lin_pay_way,lin_select_pay;//支付方式
    ImageView shop_call_iv,backIv;
    TextView goods_name, goods_desc,tv_status,tv_code_status,tv_discounts_person,shop_name;
    TextView tv_goods_price, tv_discount_price,  tv_pay_price;
    TextView tv_refund_price,tv_refund_time,tv_refund_reason;
    TextView tv_discounts,tv_code,bottom_btn;
    RoundedImageView user_head_iv;
    /**
     * Set only by the Handler when the detail reply has result code "0" and a non-null result. The
     * click, dialog and share paths read it directly, so they assume a detail load has completed.
     */
    private BargainOrderDetailResult.BargainOrderDetailBean bargainOrderDetailBean;
    LinearLayout lin_bottom;
    LinearLayout lin_progress;
    /**
     * Taken from the launch bundle and sent by the detail and refund queries. Cancel and delete
     * send the order id held in the loaded bean instead.
     */
    private String orderId;
    DefineErrorLayout errorLayout;
    TextView tv_count_down;
    /**
     * Holds at most one live timer. setOrderDetail cancels and clears it before it may start a new
     * one, and onDestroy cancels it so no tick writes to a finished screen.
     */
    CountDownTimer countDownTimer;
    /**
     * Scratch strings reused by each tick to build the "HH:MM:SS" text.
     */
    String strhour;
    String strminute;
    String strsecond;
    /**
     * Created on the first successful refund query and reused for later ones, so repeated taps
     * refill the same dialog.
     */
    private PKRefundDetailDialog pkRefundDetailDialog;
    /**
     * Status codes carried by the order's statusStr; setOrderDetail branches on these same values.
     */
    private final static String STATUS_CANCEL = "5";//已取消
    private final static String STATUS_WAIT_PAY = "1";//待支付
    private final static String STATUS_WAIT_GROUP = "2";//待成团
    private final static String STATUS_WAIT_USE = "3";//待使用
    private final static String STATUS_REFUNDED = "6";//已退款
    private final static String STATUS_USED = "4";//已使用
    private final static String STATUS_DATED= "7";//已过期


    @Override
    public void initParms(Bundle parms) {
        // Expects the caller to put "orderId" in the bundle; a missing key leaves orderId null,
        // and the queries then send a null value.
        orderId = parms.getString("orderId");
    }

    @Override
    public void initView(View view) {
        // Every listed view routes its clicks to this activity, and widgetClick then dispatches by
        // view id.
        titleTv.setText("订单详情");
        backIv.setOnClickListener(this);
        shop_call_iv.setOnClickListener(this);
        rel_cancle.setOnClickListener(this);
        rel_pay.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        bottom_btn.setOnClickListener(this);
        bargain_detail.setOnClickListener(this);
        shop_name.setOnClickListener(this);
        lin_goods.setOnClickListener(this);
        lin_progress.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public int getLayout() {
        return R.layout.act_bargain_order_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, for example after the pay screen opened by
        // rel_pay, so status, buttons and the countdown follow the server's current state.
        getOrderDetailById();
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here prevents further onTick calls against a destroyed screen;
        // clearing the field matches how setOrderDetail replaces it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                application.removeOrderActivity();
                finish();
                break;
            case R.id.bottom_btn://删除订单 / 邀好友砍价
                // The button's meaning comes from the label setOrderDetail last gave it: "删除订单"
                // for statuses 5 and 6, "邀好友砍价" for status 2. Any other label makes the tap do
                // nothing.
                if (bottom_btn.getText().toString().trim().equals("删除订单")){
                    showdeletedialog();
                }else if (bottom_btn.getText().toString().trim().equals("邀好友砍价")){
                    showshare();
                }
                break;
            case R.id.rel_cancle:
                showcancledialog();
                break;
            case R.id.rel_pay:
                Bundle bundle_toPay = new Bundle();
                // Order type "6" is passed with the order id to the pay screen; the onResume
                // reload picks up the new status after the user returns.
                bundle_toPay.putString("orderId", bargainOrderDetailBean.getOrderId());
                bundle_toPay.putString("orderType", "6");
                Intent intent_jumpPayAct = new Intent(mContext, WOrderPayAct.class);
                intent_jumpPayAct.putExtras(bundle_toPay);
                mContext.startActivity(intent_jumpPayAct);
                break;
            case R.id.lin_progress:
                // The refund progress opens a dialog filled from a separate server query rather
                // than from the loaded order.
                getRefundDetail();
                break;
            case R.id.bargain_detail:
                Bundle bundle_b = new Bundle();
                bundle_b.putString("goodsId", bargainOrderDetailBean.getGoodsId());
                startActivity(BargainGroupInfoAct.class, bundle_b);
                break;
            case R.id.shop_name:
                Bundle bundle_shop = new Bundle();
                bundle_shop.putString("shopId", bargainOrderDetailBean.getShopId());
                Intent intent_jumpShopDetailAct = new Intent(mContext, BargainGroupShopInfoAct.class);
                intent_jumpShopDetailAct.putExtras(bundle_shop);
                mContext.startActivity(intent_jumpShopDetailAct);

                break;
            case R.id.lin_goods:
                Bundle bundle_goods = new Bundle();
                bundle_goods.putString("goodsId", bargainOrderDetailBean.getGoodsId());
                startActivity(BargainGroupInfoAct.class, bundle_goods);
                break;
            case R.id.shop_call_iv:
                // The shop number field may hold several numbers separated by commas. For example
                // "a,b" gives two sheet items, each dialling its own entry. An empty field only
                // shows a toast.
                if (!TextUtils.isEmpty(bargainOrderDetailBean.getShopServiceTel())) {
                    String[] shopCallList = bargainOrderDetailBean.getShopServiceTel().split(",");
                    ActionSheetDialog dialog=new ActionSheetDialog(mContext);
                    for (String phoneStr : shopCallList){
                        dialog.addSheetItem(phoneStr, R.color.color_34AEFF, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Tools.callPhone(BargainGroupOrderDetailAct.this, phoneStr);
                            }
                        });
                    }
                    dialog.show();
                } else {
                    toast(R.string.no_shop_tel);
                }
                break;
            case R.id.tv_address:
                // Navigation starts only when a current location is known; otherwise the tap does
                // nothing. Both end points are formatted as "longitude,latitude", and either one
                // stays "" when a part is missing.
                if (ContactUtils.baseLocation != null) {
                    String longtitudeStr = String.valueOf(ContactUtils.baseLocation.getLongitude());
                    String latitudeStr = String.valueOf(ContactUtils.baseLocation.getLatitude());
                    String currentLatLng = "";
                    if (!TextUtils.isEmpty(longtitudeStr) && !TextUtils.isEmpty(latitudeStr)) {
                        currentLatLng = String.format("%s,%s", longtitudeStr, latitudeStr);
                    }
                    String shopLon = bargainOrderDetailBean.getShopLongitude();
                    String shopLat = bargainOrderDetailBean.getShopLatitude();
                    String shopLatLng = "";
                    if (!TextUtils.isEmpty(shopLon) && !TextUtils.isEmpty(shopLat)) {
                        shopLatLng = String.format("%s,%s", shopLon, shopLat);
                    }
                    //起点：currentLatLng，终点：shopLatLng
                    Tools.wapNavigation(ContextUtil.getContext(),
                            currentLatLng, "我的位置", shopLatLng,
                            tv_address.getText().toString());
                }
                break;
        }
    }
    /**
     * what-codes for the Handler. Cancel and delete failures also send GET_ORDER_DETAIL_FAIL, so
     * their transport errors switch the page to the error layout.
     */
    private final static int GET_ORDER_DETAIL_SUCCESS = 0;
    private final static int GET_ORDER_DETAIL_FAIL = 1;
    private final static int GET_GROUP_REFUND_SUCCESS = 2;
    private final static int GET_GROUP_REFUND_FAIL = 3;
    private final static int DEL_ORDER_SUCCESS = 4;
    private final int CLOSE_SUCCESS = 5;
    private final int REQUEST_PUBLISH_MY_SAY = 6;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs first for every message, so each request's loading indicator is closed whatever
            // the outcome.
            hideLoading();
            switch (msg.what) {
                case GET_ORDER_DETAIL_SUCCESS:
                    BargainOrderDetailResult detailResult = (BargainOrderDetailResult) msg.obj;
                    // "0" with a result fills the page. "0002" shows the empty state. Any other
                    // code shows the error layout and toasts the server's description.
                    if ("0".equals(detailResult.getResultcode())) {
                        bargainOrderDetailBean = detailResult.getResult();
                        if (bargainOrderDetailBean != null) {
                            errorLayout.showSuccess();
                            setOrderDetail();
                        } else {
                            errorLayout.showError();
                        }
                    } else if ("0002".equals(detailResult.getResultcode())) {
                        errorLayout.showEmpty();
                    } else {
                        errorLayout.showError();
                        toast(detailResult.getResultdesc());
                    }
                    break;
                case GET_ORDER_DETAIL_FAIL:
                    errorLayout.showError();
                    break;
                case GET_GROUP_REFUND_SUCCESS:
                    PKRefundHandleBean refundHandleBean= (PKRefundHandleBean) msg.obj;
                    if ("0".equals(refundHandleBean.resultcode)) {
                        // Ensures the dialog is not created or shown for an activity that has
                        // already been destroyed.
                        if (!isDestroyed()) {
                            if (pkRefundDetailDialog == null) {
                                pkRefundDetailDialog = new PKRefundDetailDialog(BargainGroupOrderDetailAct.this, R.style.ActionSheetDialogStyle);
                            }
                            // The dialog receives the refund step list together with the refund
                            // amount and pay way from the reply's info block.
                            pkRefundDetailDialog.setAdapterData(refundHandleBean.result.list, refundHandleBean.result.info.refundMoney,refundHandleBean.result.info.payWay);
                            pkRefundDetailDialog.show();
                        }
                    } else {
                        toast(refundHandleBean.resultdesc);
                    }
                    break;
                case GET_GROUP_REFUND_FAIL:
                    // No extra handling; the loading indicator was already hidden above.
                    break;
                case DEL_ORDER_SUCCESS:
                    hideLoading();
                    ResultBean resultBean = (ResultBean) msg.obj;
                    // On "0" the screen toasts and finishes. The server's description is then
                    // toasted for every code, including success.
                    if ("0".equals(resultBean.getResultcode())) {
                        toast("订单已删除");
                        finish();
                    }
                    toast(resultBean.getResultdesc());
                    break;
                case CLOSE_SUCCESS:
                    CustomerServiceBean customerServiceBean = (CustomerServiceBean) msg.obj;
                    toast(customerServiceBean.resultdesc);
                    // On success the order is reloaded, so the page redraws with the cancelled
                    // status and its buttons.
                    if ("0".equals(customerServiceBean.resultcode)){
                        toast("订单已取消");
                        getOrderDetailById();
                    }
                    break;
            }
        }
    };

    /**
     * Posts the order id to the query command and parses the reply off the main thread. Only a
     * successful HTTP reply reaches GET_ORDER_DETAIL_SUCCESS; transport errors and non-2xx replies
     * send GET_ORDER_DETAIL_FAIL.
     */
    private void getOrderDetailById() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "orderpk", "queryUserOrderKInfo",
                params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(GET_ORDER_DETAIL_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String jsonResult = response.body().string();
                            OrderPointDetailFormatter.bindJson(BargainGroupOrderDetailAct.this, jsonResult);
                            // Parsing happens on the callback thread, so the Handler receives a
                            // ready object and only touches views.
                            BargainOrderDetailResult detailRsult = JSON.parseObject(jsonResult,
                                    BargainOrderDetailResult.class);
                            Message msg = mHandler.obtainMessage();
                            msg.what = GET_ORDER_DETAIL_SUCCESS;
                            msg.obj = detailRsult;
                            msg.sendToTarget();
                        } else {
                            mHandler.sendEmptyMessage(GET_ORDER_DETAIL_FAIL);
                        }
                    }
                });
    }

    /**
     * Queries the refund handling steps with order type "5" and the screen's order id. An empty
     * body or an HTTP error sends GET_GROUP_REFUND_FAIL.
     */
    private void getRefundDetail() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("orderType", "5");
        params.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "orderpk", "queryUserPKRefundHandle", params, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_GROUP_REFUND_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String jsonResponse = response.body().string();
                    Log.i("test2",jsonResponse);
                    if (!TextUtils.isEmpty(jsonResponse)) {
                        // If the activity is already destroyed, no message is posted at all, so
                        // nothing is parsed for a screen that is gone.
                        if (!isDestroyed()) {
                            PKRefundHandleBean refundHandleBean = JSON.parseObject
                                    (jsonResponse, PKRefundHandleBean.class);
                            Message msg = mHandler.obtainMessage();
                            msg.what = GET_GROUP_REFUND_SUCCESS;
                            msg.obj=refundHandleBean;
                            msg.sendToTarget();
                        }
                    } else {
                        mHandler.sendEmptyMessage(GET_GROUP_REFUND_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_GROUP_REFUND_FAIL);
                }
            }
        });
    }
    /**
     * 设置订单详情数据
     */
    private void setOrderDetail() {
        // Every label falls back to "" when its value is empty, so a reload also clears text left
        // from the previous result.
        setTransBar();
        Tools.loadRoundImg(this, bargainOrderDetailBean.getPicture(), user_head_iv);
        tv_discounts_person.setText(TextUtils.isEmpty(bargainOrderDetailBean.getCneeName()) ? "" : bargainOrderDetailBean.getCneeName());
        tv_phone.setText(TextUtils.isEmpty(bargainOrderDetailBean.getCneeTel()) ? "" : bargainOrderDetailBean.getCneeTel());
        shop_name.setText(TextUtils.isEmpty(bargainOrderDetailBean.getShopName()) ? "" : bargainOrderDetailBean.getShopName());
        tv_address.setText(TextUtils.isEmpty(bargainOrderDetailBean.getShopAddress()) ? "" : bargainOrderDetailBean.getShopAddress());
        goods_name.setText(TextUtils.isEmpty(bargainOrderDetailBean.getGoodsName()) ? "" : bargainOrderDetailBean.getGoodsName());
        goods_desc.setText(TextUtils.isEmpty(bargainOrderDetailBean.getEntryFee()) ? "" : "报名费：￥"+bargainOrderDetailBean.getEntryFee());
        tv_discount_price.setText(TextUtils.isEmpty(bargainOrderDetailBean.getDiscountAmount()) ? "" : "-￥" + bargainOrderDetailBean.getDiscountAmount());
        tv_pay_price.setText(TextUtils.isEmpty(bargainOrderDetailBean.getTotalAmount()) ? "" : "￥" + bargainOrderDetailBean.getTotalAmount());
        tv_order_number.setText(TextUtils.isEmpty(bargainOrderDetailBean.getOrderCode()) ? "" : bargainOrderDetailBean.getOrderCode());
        tv_order_time.setText(TextUtils.isEmpty(bargainOrderDetailBean.getAddTime()) ? "" : bargainOrderDetailBean.getAddTime());
        // The original price is rebuilt from the two labels just set: discount text "-￥5.00" gives
        // 5.00, pay text "￥15.00" gives 15.00, shown as "￥20.0". A label left "" because its amount
        // came back empty counts as 0, so this line depends on setting those labels first.
        String discountStr = tv_discount_price.getText().toString().trim().replace("-","").replace("￥","");
        String payStr = tv_pay_price.getText().toString().trim().replace("￥","");
        Double golds_price=(TextUtils.isEmpty(discountStr)?0d:Double.parseDouble(discountStr))+(TextUtils.isEmpty(payStr)?0d:Double.parseDouble(payStr));
        tv_goods_price.setText(TextUtils.isEmpty(golds_price + "") ? "" :  "￥" +golds_price);
        // Strips spaces from the code, then inserts one every four characters, working from the
        // highest position down so earlier positions stay valid. For example, 9 characters give
        // size 2, with inserts at 8 then 4, which yields "1234 5678 9". With 8 characters, size
        // drops to 1, so only one insert at 4 is made and no trailing space is added.
        StringBuilder goodsId = new StringBuilder(TextUtils.isEmpty(bargainOrderDetailBean.getCode()) ? "" : bargainOrderDetailBean.getCode().replace(" ",""));
        int size = goodsId.length() / 4;
        if (goodsId.length() % 4 == 0) {
            size = size - 1;
        }
        for (int i = size; i > 0; i--) {
            goodsId = goodsId.insert(i * 4, " ");
        }
        tv_code.setText(goodsId);
        tv_code_validity_time.setText(TextUtils.isEmpty(bargainOrderDetailBean.getCodeValidityTime()) ? "" : "有效期 " + bargainOrderDetailBean.getCodeValidityTime());
        // Pay way "1" is shown as Alipay, "2" as WeChat, and anything else as "".
        tv_pay_mode.setText("1".equals(bargainOrderDetailBean.getPayWay())?"支付宝":"2".equals(bargainOrderDetailBean.getPayWay())?"微信":"");
        tv_refund_price.setText(TextUtils.isEmpty(bargainOrderDetailBean.getRefundAmount()) ? "" : bargainOrderDetailBean.getRefundAmount());
        tv_refund_time.setText(TextUtils.isEmpty(bargainOrderDetailBean.getRefundAddTime()) ? "" : bargainOrderDetailBean.getRefundAddTime());
        tv_refund_reason.setText(TextUtils.isEmpty(bargainOrderDetailBean.getRefundCause()) ? "" : bargainOrderDetailBean.getRefundCause());

        String statusStr = TextUtils.isEmpty(bargainOrderDetailBean.getStatusStr()) ? "" : bargainOrderDetailBean.getStatusStr();
        // Clearing the old timer before the status branches means a reload that leaves the pending
        // state stops the countdown, and a reload that stays pending never runs two timers at
        // once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The status branches are separate ifs that each set only some views. Visibility and
        // colours a branch leaves untouched keep their layout defaults or whatever an earlier load
        // set.
        if (statusStr.equals("1")){//待支付
            tv_status.setText("待支付");
            lin_order_bottom.setVisibility(View.GONE);
            lin_bargain_info.setVisibility(View.GONE);
            lin_order_bottom.setVisibility(View.GONE);
            lin_bottom.setVisibility(View.VISIBLE);
            lin_select_pay.setVisibility(View.GONE);
            lin_pay_way.setVisibility(View.GONE);
            // The period is in seconds and becomes milliseconds for the timer, which ticks every
            // 1000 ms. A null period gives 0, so the timer finishes at once and shows "00:00:00".
            countDownTimer = new CountDownTimer(bargainOrderDetailBean.getPayValidityPeriod()==null?0L:bargainOrderDetailBean.getPayValidityPeriod().longValue()*1000L, 1000) {   //最大时间，减小的时间
                @Override
                public void onTick(long l) {
                    // Splits the remaining milliseconds into day, hour, minute and second. For
                    // example, 3723000 ms gives 0, 1, 2 and 3, shown as "01:02:03". The day count
                    // is computed, but only hours, minutes and seconds are displayed.
                    long day = l / (1000 * 60 * 60 * 24); //按天来算
                    long hour = (l - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60); //算剩下的不够一天的时间，主要是时
                    long minute = (l - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60); //不够一天的剩下的时间来除以分
                    long second = (l - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;//不够一天的剩下的时间，除以秒

                    if ((hour + "").length() == 1) {
                        strhour = "0" + hour;
                    }
                    if ((minute + "").length() == 1) {
                        strminute = "0" + minute;
                    }
                    if ((second + "").length() == 1) {
                        strsecond = "0" + second;
                    }
                    // Pads each part to two digits, so 5 becomes "05" while 12 stays "12".
                    strhour = (hour + "").length() == 1 ? "0" + hour : hour+ "";
                    strminute = (minute + "").length() == 1 ? "0" + minute : minute + "";
                    strsecond = (second + "").length() == 1 ? "0" + second : second + "";

                    tv_count_down.setText(strhour + ":" + strminute + ":" + strsecond);
                }
                @Override
                public void onFinish() {
                    tv_count_down.setText("00:00:00");
                }
            };
            countDownTimer.start();
        }
        // Status 2 turns the bottom button into the invite-to-bargain share action and shows the
        // bargain info section.
        if (statusStr.equals("2")){//待成团
            tv_status.setText("已支付");
            bottom_btn.setText("邀好友砍价");
            lin_bargain_info.setVisibility(View.VISIBLE);
            lin_bottom.setVisibility(View.GONE);
            tv_pay_mode.setText("1".equals(bargainOrderDetailBean.getPayWay()) ? "支付宝" : "2".equals(bargainOrderDetailBean.getPayWay()) ? "微信" : "");

        }
        // Statuses 3, 4 and 7 all show "已完成" with the redemption code section. The inner branch
        // then styles the code label by whether it is unused, used or expired.
        if ("3".equals(statusStr) || "4".equals(statusStr)
                || "7".equals(statusStr)){//已完成
            tv_status.setText("已完成");
            lin_order_bottom.setVisibility(View.GONE);
            lin_bargain_info.setVisibility(View.GONE);
            lin_bottom.setVisibility(View.GONE);
            lin_code.setVisibility(View.VISIBLE);
            if (statusStr.equals("3")){//待使用
                tv_code_status.setText("待使用");
                tv_code_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_34aeff));
                tv_code_status.setBackgroundResource(R.drawable.shape_btn_34aeff_white_bg);
                tv_code.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333)); //文字颜色
                tv_code_validity_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                tv_discounts.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }else if (statusStr.equals("4")){//已使用
                tv_code_status.setText("已使用");
                tv_code_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                tv_code_status.setBackgroundResource(R.drawable.shape_btn_e0e0e0_white_bg);
                // setPaintFlags replaces the view's paint flags, leaving strike-through as the
                // only one set for a used code.
                tv_code.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_code.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                tv_code_validity_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                tv_discounts.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }else if (statusStr.equals("7")){//已过期
                tv_code_status.setText("已过期");
                tv_code_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff2422));
                tv_code_status.setBackgroundResource(R.drawable.shape_btn_ff2422_white_bg);
                tv_code.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                tv_code_validity_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                tv_discounts.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            }

        }
        // Cancelled and refunded orders both relabel the bottom button so widgetClick treats it as
        // delete.
        if (statusStr.equals("5")){//已取消
            tv_status.setText("已取消");
            bottom_btn.setText("删除订单");
            lin_bottom.setVisibility(View.GONE);
            lin_pay_way.setVisibility(View.GONE);
        }
        // Only the refunded status reveals the refund amount, time and reason filled above.
        if (statusStr.equals("6")){//已退款
            tv_status.setText("已退款");
            lin_bargain_info.setVisibility(View.GONE);
            lin_bottom.setVisibility(View.GONE);
            lin_refund_info.setVisibility(View.VISIBLE);
            bottom_btn.setText("删除订单");
        }

    }

    /**
     * 显示取消订单弹框
     */

    public void showcancledialog() {
        // On confirm, cancels the order using the order id from the loaded bean; the cancel button
        // does nothing.
        showNoticeDialog(R.string.cancel_text, R.color.color_333333, R.string.sure_str, R.color.color_34aeff,
                "", 0, "\n确定取消订单?\n",
                R.color.color_333333, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        closeOrder(bargainOrderDetailBean.getOrderId());
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
    }
    /**
     * 显示删除订单弹框
     */
    public void showdeletedialog() {
        // On confirm, deletes the order using the loaded bean's id; success finishes the screen
        // through DEL_ORDER_SUCCESS.
        showNoticeDialog(R.string.cancel_text, R.color.color_333333, R.string.sure_str, R.color.color_34aeff,
                "", 0, "\n确定删除订单?\n",
                R.color.color_333333, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        deleteOrder(bargainOrderDetailBean.getOrderId());
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
    }

    /**
     * 取消订单----拼团订单
     *
     *
     * @param orderId
     */
    public void closeOrder(String orderId) {

        // Sends type "2" with the order id to the close command. JsonHelper fills a
        // CustomerServiceBean from the reply, and the Handler shows its description and reloads on
        // code "0".
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type","2");
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "pkOrder", "closePKOrder", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_ORDER_DETAIL_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    hideLoading();
                    String jsonResult = response.body().string();
                    CustomerServiceBean customerServiceBean=new CustomerServiceBean();
                    JsonHelper.JSON(customerServiceBean,jsonResult);
                    Message msg = mHandler.obtainMessage();
                    msg.what = CLOSE_SUCCESS;
                    msg.obj = customerServiceBean;
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendEmptyMessage(GET_ORDER_DETAIL_FAIL);
                }
            }
        });
    }

    /**
     * 删除订单
     *
     * @param orderId
     */
    private void deleteOrder(String orderId) {
        // An empty body or an HTTP error sends GET_ORDER_DETAIL_FAIL, so the page shows its error
        // layout instead of a delete result.
        Map<String,String> params=new HashMap<>();
        params.put("orderId",orderId);
        showLoading();
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "pkOrder", "kDelOrder", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_ORDER_DETAIL_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)){
                        Message msg = mHandler.obtainMessage();
                        msg.what = DEL_ORDER_SUCCESS;
                        msg.obj = JSON.parseObject(json,ResultBean.class);
                        msg.sendToTarget();
                    }else {
                        mHandler.sendEmptyMessage(GET_ORDER_DETAIL_FAIL);
                    }
                }else {
                    mHandler.sendEmptyMessage(GET_ORDER_DETAIL_FAIL);
                }
            }
        });
    }
    /**
     * 显示分享
     */
    public void showshare() {
        // The sheet's QQ options depend on the IsShareGroupK flag being "1". The tapped option's
        // index goes to share with a link, title and text built from the loaded order.
        showShareActionSheetWithQQ(this, ContactUtils.IsShareGroupK.equals("1"), new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int which) {
                String shareUrl = ContactUtils.getKdetailUrl(bargainOrderDetailBean.getGoodsId());

                // For example, 2 missing people, a group price of 9.9 and goods name X give
                // "还差2人，就可以9.9元购买“X”". The content line gives "3人团·￥9.9" for a group of 3.
                String shareTitle = "优惠购买机会跟你分享！还差"+bargainOrderDetailBean.getMissingNumber()+"人，就可以"+bargainOrderDetailBean.getGroupPrice()+"元购买“"+bargainOrderDetailBean.getGoodsName()+"”";
                String shareContent = bargainOrderDetailBean.getGroupNumber()+"人团·￥"+bargainOrderDetailBean.getGroupPrice();
                String logoUrl = "";
                if (bargainOrderDetailBean.getPicture() != null) {
                    logoUrl = bargainOrderDetailBean.getPicture();
                }
                share(which, shareUrl, logoUrl, shareTitle, shareContent);
            }
        });
    }

    /**
     * Index 0 posts inside the app, 1 shares to WeChat, 2 to WeChat Moments, 3 to QQ and 4 to
     * Qzone. Other indexes do nothing.
     */
    private void share(int which, String shareUrl, String logoUrl, String shareTitle, String shareContent) {
        switch (which) {
            case 0:
                // Posting in the app requires a user key that is non-empty and not "0"; otherwise
                // the login screen opens. Both screens use REQUEST_PUBLISH_MY_SAY, so an OK result
                // from either opens the goods detail.
                if (!TextUtils.isEmpty(ContactUtils.USERKEY) && !ContactUtils.USERKEY.equals("0")) {
                    //发说说分享
                    String content="优惠购买机会跟你分享！还差"+bargainOrderDetailBean.getMissingNumber()+"人，就可以"+bargainOrderDetailBean.getGroupPrice()+"元购买“"+bargainOrderDetailBean.getGoodsName()+"”";
                    Bundle shareParams = new Bundle();
                    shareParams.putString("shopLogo", logoUrl);
                    shareParams.putString("shopName", content);
                    shareParams.putString("shopId", bargainOrderDetailBean.getGoodsId());
                    shareParams.putBoolean("isShare", true);
                    shareParams.putSerializable("enlosureType", EnlosureType.KANGOOD);
                    startActivityForResult(PublicSayAct.class, shareParams, REQUEST_PUBLISH_MY_SAY);
                } else {
                    startActivityForResult(LoginByCodeAct.class, REQUEST_PUBLISH_MY_SAY);
                }
                break;
            case 1:
                // If the value stored under this key is empty, a web link is shared. Otherwise a
                // mini-program page is shared, whose path prefix depends on isAlone being "1" and
                // ends with the goods id.
                String openid = (String) SPreUtils.getParam(this, "wxkPRimevalId", String.class);
                if (Tools.isWeixinAvilible(mContext)) {
                    if (TextUtils.isEmpty(openid)) {
                        ShareUtils.shareWeb((Activity) mContext, shareUrl, shareTitle,
                                shareContent, logoUrl, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                    } else {
                        String path;
                        if ("1".equals(ContactUtils.isAlone)) {
                            path = "pages/goodsDetail/goodsDetail?id=";
                        } else {
                            path = "group/pages/goodsDetail/goodsDetail?id=";
                        }
                        String thumbUrl = logoUrl;
                        ShareUtils.shareApplet((Activity) mContext, thumbUrl,
                                shareUrl, shareTitle, path + bargainOrderDetailBean.getGoodsId(),
                                openid, SHARE_MEDIA.WEIXIN);
                    }
                } else {
                    toast("请安装微信客户端");
                }
                break;
            case 2:
                if (Tools.isWeixinAvilible(mContext)) {
                    ShareUtils.shareWeb((Activity) mContext, shareUrl, shareTitle,
                            shareContent, logoUrl, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    toast("请安装微信客户端");
                }
                break;
            case 3:
                ShareUtils.shareWeb((Activity) mContext, shareUrl, shareTitle,
                        shareContent, logoUrl, R.drawable.share_app_logo,
                        SHARE_MEDIA.QQ);
                break;
            case 4:
                ShareUtils.shareWeb((Activity) mContext, shareUrl, shareTitle,
                        shareContent, logoUrl, R.drawable.share_app_logo,
                        SHARE_MEDIA.QZONE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the publish/login request acts here, opening the goods detail
        // page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PUBLISH_MY_SAY:
                    showGoodsDetail();
                    break;
            }
        }
    }

    private void showGoodsDetail() {
        // The guard skips navigation when no order has been loaded yet.
        if (bargainOrderDetailBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", bargainOrderDetailBean.getGoodsId());
            Intent intent = new Intent(mContext, BargainGroupInfoAct.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }
}

/*
 * Shows the detail screen of one order, either a pickup-and-delivery order or a buy-on-behalf
 * order (type "2"), and drives the actions allowed in its current status. On each resume it either
 * logs in again from stored credentials or goes straight to appQueryOrderDetail. The OkHttp
 * callbacks run off the main thread and hand their parsed beans to mHandler as Messages, and the
 * what code of each Message picks the follow-up step, so rendering happens on the main looper.
 * setdata renders the order and caches orderStatus, type, refundStatus and flowInfo; widgetClick
 * then reads them to choose between cancel, refund, refund detail, after-sale and pay. For
 * statuses 22 and 23 a 30-second timeHandler loop polls the rider's coordinates and redraws the
 * rider marker, and a share chain (popup, then share-style request, then share sheet) runs when
 * the order carries share-activity info.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.adapters.RunStreamAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AuthLogin;
import com.norsalia.users.beans.AuthLoginResult;
import com.norsalia.users.beans.CustomerServiceBean;
import com.norsalia.users.beans.CustomerServiceResultBean;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.GeneralResultBean;
import com.norsalia.users.beans.LoginResultBean;
import com.norsalia.users.beans.RunOrderInfoBean;
import com.norsalia.users.beans.RunnerLocationResult;
import com.norsalia.users.beans.ShareStyleResult;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.exception.InterfaceFailException;
import com.norsalia.users.net.GeneralOnSubscribe;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.DecimalUtil;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.tools.OrderPointDetailFormatter;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CountTimerTextView;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.MapContainer;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.PhoneNoticeDialog;
import com.norsalia.users.ui.ReasonDialog;
import com.norsalia.users.ui.RunOrderShareDialog;
import com.norsalia.users.ui.SharePopupWindow;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RunOrderInfoAct extends BaseActivity {
    TextView tv_EstimatePrice;
    LinearLayout lin_EstimatePrice;
    TextView tv_send;
    TextView tv_Type;
    RelativeLayout rel_Type;
    TextView good_info_tv;
    ImageView right_Iv;
    TextView Tv_Cancel;
    RelativeLayout Rel_Cancel;
    RelativeLayout Rel_Pay;
    LinearLayout Lin_No_Refund;
    LinearLayout Lin_Bottom;
    TextView Tv_Bottom;
    RecyclerView recyclerview;
    TextView Tv_Order_Status_Info;

    TextView Tv_delivery_name;
    TextView Tv_delivery_address;
    TextView Tv_delivery_phone;
    TextView Tv_receive_name;
    TextView Tv_receive_address;
    TextView Tv_receive_phone;
    TextView Tv_distance;
    TextView Tv_orderNo;
    TextView Tv_outTradeNo;
    TextView Tv_dispatchCode;
    TextView Tv_distributor_name;
    RelativeLayout Rel_Distributor_Phone;
    LinearLayout lin_distributor_info;
    LinearLayout lin_Auto_Cancel;
    TextView Tv_order_time;
    TextView Tv_Status;
    LinearLayout Lin_Payment_Method;
    LinearLayout Lin_Logistics_Number;
    LinearLayout Lin_pay_number;
    LinearLayout Lin_Discount;
    RelativeLayout Rel_rec;
    RelativeLayout Rel_send;
    ImageView img_Share;

    private String name;

    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    /**
     * Set from the launching Intent in initParms and sent as the order id in every request here.
     * state is compared only with "1" (which suppresses the automatic share popup) and is set to
     * "2" when the user goes to pay.
     */
    private String orderid;
    /**
     * Cached by setdata from the latest detail response and read later by widgetClick, so a click
     * always acts on the status last rendered, not on a fresh server state.
     */
    private String orderStatus = "";
    private String riderPhone = "";
    private String orderNo = "";
    private String state = "";

    /**
     * Message what codes for mHandler; handleMessage switches on them, so each network result
     * needs a distinct value here. LOGIN_SUCCESS is 0, the default what of a plain Message.
     */
    private static final int LOGIN_FAIL = 1;
    private static final int LOGIN_SUCCESS = 0;
    private static final int ADD_FAIL = 2;
    private final int ORDER_SUCCESS = 16;
    private final int SUCCESS = 256;
    private static final int FAIL = 32;
    private final int CLOSE_SUCCESS = 4096;
    private final int APPLY_REFUND__SUCCESS = 65536;
    private static final int GET_LATLNG_SUCCESS = 12;
    private static final int GET_LATLNG_FAIL = 13;
    private static final int GET_SHARE_STYPE_SUCCESS = 8;
    private static final int GET_SHARE_STYPE_FAIL = 9;

    CountTimerTextView Tv_pay_time;
    ImageView img1;
    ImageView img2;
    ImageView img3;

    TextView Tv_price;
    TextView Tv_requiredTime;
    TextView Tv_goodName;
    TextView Tv_remark;
    TextView Tv_payMethod;
    TextView Tv_pay_price;
    TextView tv_Goodsname;
    TextView tv_purse;
    TextView tv_Discount;
    private String ordertime = "";
    /**
     * Passed as a Serializable extra to the refund-detail and after-sale-detail screens; it is
     * null until the first detail response has been rendered.
     */
    private RunOrderInfoBean.Result.FlowInfo flowInfo = null;
    /**
     * Assigned on the OkHttp thread just before ORDER_SUCCESS is posted; the payment countdown's
     * stopTick later edits and re-renders this same object.
     */
    private RunOrderInfoBean runOrderInfoBean = null;
    private String refundStatus = "";
    NestedScrollView contentSv;
    LinearLayout ll_img;
    LinearLayout lin_purse;
    LinearLayout imgs_ll;
    LinearLayout ps_tv;
    LinearLayout ll_weight;
    TextView time_tv;
    private ReasonDialog dialog;
    LinearLayout lin_Order_Info;
    DefineErrorLayout errorLayout;

    private int mMin = 0;
    private int mSecond = 0;
    /**
     * Order type from the last response; "2" selects the buy-on-behalf layout and reason category,
     * any other value the pickup-and-delivery one.
     */
    private String type = "";
    private String customerphone = "400-0000-0000";

    // 分享活动信息
    private RunOrderInfoBean.Result.ShareActInfo shareinfo;
    /**
     * Counts automatic share popups. setdata shows the popup only while this is 0, so repeated
     * reloads on resume do not reopen it; going to pay resets it to 0.
     */
    private int count = 0;
    /**
     * Id of the reason picked in ReasonDialog, looked up by list position and sent with
     * applyPtRefund.
     */
    private String refundReasonId;

    // 配送地图相关变量
    MapView psyMv;
    AMap aMap;
    /**
     * Shop and buyer markers are created once and kept; the rider marker is removed and re-added
     * on each location update.
     */
    private Marker mBuyerMarker;
    private Marker mShopMarker;
    private Marker mRunnerMarker;
    /**
     * Built once in addPsyMarker with the animated icon frames; later updates only change its
     * position and snippet before it is added again.
     */
    private MarkerOptions mRunnerMarkerOptions;
    MapContainer mapContainer;
    private Thread managerPathThread = null;
    /**
     * Main-thread handler that drives the 30-second rider-location loop through runnable;
     * onDestroy removes its pending callbacks.
     */
    Handler timeHandler = new Handler();
    LinearLayout name_ll;
    TextView tv_special_time_price;
    TextView tvWeightPrice;
    TextView tvSpecialPrice;
    TextView tvSpecialName;
    TextView tvWeight;
    LinearLayout teshuLl;
    LinearLayout teshu_time_ll;
    LinearLayout text_delivery_name_ll;
    LinearLayout reward_ll;
    TextView tvRewardPrice;

    /**
     * Renders one detail response into the views and caches the fields widgetClick needs. Status
     * branches are separate if blocks, each setting only the views it cares about, so a view not
     * touched by the current branch keeps whatever state an earlier call left on it. It can run
     * again for the same screen, from stopTick and on each reload.
     */
    public void setdata(RunOrderInfoBean dataBean) {
        // type, orderNo and refundStatus fall back to "" so later equals and isEmpty checks never
        // meet null.
        type = TextUtils.isEmpty(dataBean.result.orderInfo.type) ? "" : dataBean.result.orderInfo.type;

        flowInfo = dataBean.result.flowInfo;
        orderNo = TextUtils.isEmpty(dataBean.result.orderInfo.orderNo) ? "" : dataBean.result.orderInfo.orderNo;
        refundStatus = TextUtils.isEmpty(dataBean.result.flowInfo.refundStatus) ? "" : dataBean.result.flowInfo.refundStatus;
        // Set before the empty check below, which then hides the whole row when the estimate is
        // empty.
        tv_EstimatePrice.setText("预估￥" + dataBean.result.dispatchInfo.estimatePrice);

        //商品图片
        if (dataBean.result.dispatchInfo.goodsPic != null) {
            // Picture URLs arrive comma-separated. With fewer than three entries the array index
            // past the end throws, the catch logs it, and the image views after the last entry are
            // left without a picture.
            String[] str = dataBean.result.dispatchInfo.goodsPic.split(",");
            try {
                Tools.loadImgCenterCrop(mContext, str[0], img1);
                Tools.loadImgCenterCrop(mContext, str[1], img2);
                Tools.loadImgCenterCrop(mContext, str[2], img3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The row is shown whenever the split produced at least one entry, even if some image
            // views got no picture.
            if (str == null || str.length == 0) {
                ll_img.setVisibility(View.GONE);
            } else {
                ll_img.setVisibility(View.VISIBLE);
            }
        } else {
            ll_img.setVisibility(View.GONE);
        }

        //预估费用
        if (TextUtils.isEmpty(dataBean.result.dispatchInfo.estimatePrice)) {
            // The estimate row only appears when the server sends a non-empty estimate; the text
            // was already set above.
            lin_EstimatePrice.setVisibility(View.GONE);
        } else {
            lin_EstimatePrice.setVisibility(View.VISIBLE);
        }
        //钱包抵扣
        if (TextUtils.isEmpty(dataBean.result.dispatchInfo.purseDisAmount)) {
            lin_purse.setVisibility(View.GONE);
        } else {
            lin_purse.setVisibility(View.VISIBLE);
            tv_purse.setText("-￥" + dataBean.result.dispatchInfo.purseDisAmount);
        }

        // 平台优惠券
        if (TextUtils.isEmpty(dataBean.result.dispatchInfo.couponAmount) || "0".equals(dataBean.result.dispatchInfo.couponAmount)) {
            // A coupon amount of exactly "0" is treated like a missing one, so the discount row
            // stays hidden; "0.00" would still show.
            Lin_Discount.setVisibility(View.GONE);
        } else {
            Lin_Discount.setVisibility(View.VISIBLE);
            tv_Discount.setText("-￥" + dataBean.result.dispatchInfo.couponAmount);
        }

        // Type "2" switches the type badge, time label and first-address marker text to the
        // buy-on-behalf form, shows the goods pictures block and shows goodsSpec as the goods
        // info.
        if ("2".equals(type)) {
            rel_Type.setBackgroundResource(R.drawable.shape_btn_ff2422_white_bg);
            tv_Type.setText("代购");
            tv_Type.setTextColor(mContext.getResources().getColor(R.color.color_ff2422));
            time_tv.setText("送达时间");
            ps_tv.setVisibility(View.GONE);
            imgs_ll.setVisibility(View.VISIBLE);
            ll_weight.setVisibility(View.GONE);

            tv_send.setText("买");
            good_info_tv.setText(dataBean.result.dispatchInfo.goodsSpec);
        } else {
            // Every other type gets the pickup-and-delivery badge and labels, and the goods
            // pictures block is hidden.
            rel_Type.setBackgroundResource(R.drawable.shape_btn_34aeff_white_bg);
            tv_Type.setTextColor(mContext.getResources().getColor(R.color.color_34AEFF));
            tv_Type.setText("取送件");
            time_tv.setText("取件时间");

            tv_send.setText("发");
            imgs_ll.setVisibility(View.GONE);
        }

        // The tracking list is only shown when the response has at least one track entry; a new
        // adapter is created on each render.
        if (dataBean.result.logisticsInfo.orderTracks != null && dataBean.result.logisticsInfo.orderTracks.size() > 0) {
            RunStreamAdapter rsa = new RunStreamAdapter(mContext, dataBean.result.logisticsInfo.orderTracks);

            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerview.setAdapter(rsa);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.GONE);
        }
        // Cached for widgetClick: the status decides the action of the bottom button, and the
        // rider phone is dialled from the rider row.
        orderStatus = dataBean.result.orderInfo.orderStatus;
        riderPhone = dataBean.result.dispatchInfo.riderPhone;

        //物流收发件人信息

        if (TextUtils.isEmpty(dataBean.result.dispatchInfo.sendAddress)) {
            // With no sender address the first address shows a fixed "buy nearby" text and the
            // sender name row is hidden.
            Tv_delivery_address.setText("就近购买");
            text_delivery_name_ll.setVisibility(View.GONE);
        } else {
            text_delivery_name_ll.setVisibility(View.VISIBLE);
            Tv_delivery_address.setText(dataBean.result.dispatchInfo.sendAddress);
            if (TextUtils.isEmpty(dataBean.result.dispatchInfo.sendCall)) {
                Tv_delivery_name.setText(dataBean.result.dispatchInfo.sendName);
            } else {
                Tv_delivery_name.setText(dataBean.result.dispatchInfo.sendName + "(" + dataBean.result.dispatchInfo.sendCall + ")");
            }
        }
        // When the user's own account equals the sender phone, the name is overwritten with the
        // name plus a "self" mark, replacing any relationship text set just above.
        Tv_delivery_phone.setText(dataBean.result.dispatchInfo.sendPhone);
        if (dataBean.result.orderInfo.userAccount.equals(dataBean.result.dispatchInfo.sendPhone)) {
            Tv_delivery_name.setText(dataBean.result.dispatchInfo.sendName + "(自己)");
        }
        Tv_receive_address.setText(dataBean.result.dispatchInfo.rcvAddress);
        if (TextUtils.isEmpty(dataBean.result.dispatchInfo.rcvCall)) {
            Tv_receive_name.setText(dataBean.result.dispatchInfo.rcvName);
        } else {
            Tv_receive_name.setText(dataBean.result.dispatchInfo.rcvName + "(" + dataBean.result.dispatchInfo.rcvCall + ")");
        }
        Tv_receive_phone.setText(dataBean.result.dispatchInfo.rcvPhone);
        // Same "self" rule for the receiver: the account matching the receiver phone overrides the
        // name text.
        if (dataBean.result.dispatchInfo.rcvPhone.equals(dataBean.result.orderInfo.userAccount)) {
            Tv_receive_name.setText(dataBean.result.dispatchInfo.rcvName + "(自己)");
        }
        Tv_distance.setText(dataBean.result.dispatchInfo.distance + "公里");
        // A literal "null" text from the server is treated the same as an empty price, so the
        // price shows as zero.
        if (TextUtils.isEmpty(dataBean.result.dispatchInfo.price) || "null".equals(dataBean.result.dispatchInfo.price)) {
            Tv_price.setText("￥0.00");
        } else {
            Tv_price.setText("¥" + dataBean.result.dispatchInfo.price);
        }

        tvWeight.setText(dataBean.result.dispatchInfo.goodsWeight + "公斤");
        // The weight surcharge row, and the special-goods, special-time and reward rows below, all
        // follow the same rule: hidden when the value is empty or the text "null", otherwise shown
        // with a currency prefix.
        if (TextUtils.isEmpty(dataBean.result.dispatchInfo.weightAttach) || "null".equals(dataBean.result.dispatchInfo.weightAttach)) {
            ll_weight.setVisibility(View.GONE);
        } else {
            ll_weight.setVisibility(View.VISIBLE);
            tvWeightPrice.setText("¥" + dataBean.result.dispatchInfo.weightAttach);
        }

        tvSpecialName.setText(dataBean.result.dispatchInfo.goodName);
        if (TextUtils.isEmpty(dataBean.result.dispatchInfo.specialAttach) || "null".equals(dataBean.result.dispatchInfo.specialAttach)) {
            teshuLl.setVisibility(View.GONE);
        } else {
            teshuLl.setVisibility(View.VISIBLE);
            tvSpecialPrice.setText("¥" + dataBean.result.dispatchInfo.specialAttach);
        }

        if (TextUtils.isEmpty(dataBean.result.dispatchInfo.specialTimeFreight) || "null".equals(dataBean.result.dispatchInfo.specialTimeFreight)) {
            teshu_time_ll.setVisibility(View.GONE);
        } else {
            teshu_time_ll.setVisibility(View.VISIBLE);
            tv_special_time_price.setText("¥" + dataBean.result.dispatchInfo.specialTimeFreight);
        }

        if (TextUtils.isEmpty(dataBean.result.dispatchInfo.rewardAmount) || "null".equals(dataBean.result.dispatchInfo.rewardAmount)) {
            reward_ll.setVisibility(View.GONE);
        } else {
            reward_ll.setVisibility(View.VISIBLE);
            tvRewardPrice.setText("¥" + dataBean.result.dispatchInfo.rewardAmount);
        }
        // payAmount is shown as given, with no empty or "null" check.
        Tv_pay_price.setText("¥" + dataBean.result.dispatchInfo.payAmount);
        Tv_requiredTime.setText(dataBean.result.dispatchInfo.pickUpTime);
        // name_ll is always hidden here; the goods summary is shown through tv_Goodsname instead.
        name_ll.setVisibility(View.GONE);
        // With no goods name both goods labels show a "not filled" text, and the composed summary
        // below is skipped.
        if (TextUtils.isEmpty(dataBean.result.dispatchInfo.goodName)) {
            Tv_goodName.setText("未填写");
            tv_Goodsname.setText("未填写");
        } else {
            if ("2".equals(type)) {
                tv_Goodsname.setText(dataBean.result.dispatchInfo.goodName);
            } else {
                // Joins name, value and weight with "/" and adds a separator only when something
                // is already in the buffer; for example name "Documents", value "200", weight "3"
                // gives "Documents/200/3公斤".
                StringBuffer sb = new StringBuffer("");
                if (!TextUtils.isEmpty(dataBean.result.dispatchInfo.goodName)) {
                    sb.append(dataBean.result.dispatchInfo.goodName);
                }
                if (!TextUtils.isEmpty(dataBean.result.dispatchInfo.goodsValue)) {
                    if (sb.length() > 0) {
                        sb.append("/");
                    }
                    sb.append(dataBean.result.dispatchInfo.goodsValue);
                }
                if (!TextUtils.isEmpty(dataBean.result.dispatchInfo.goodsWeight)) {
                    if (sb.length() > 0) {
                        sb.append("/");
                    }
                    sb.append(dataBean.result.dispatchInfo.goodsWeight);
                    sb.append("公斤");
                }
                tv_Goodsname.setText(sb);
            }
        }

        //备注
        if (TextUtils.isEmpty(dataBean.result.dispatchInfo.remark)) {
            Tv_remark.setText("无");
        } else {
            Tv_remark.setText(dataBean.result.dispatchInfo.remark);
        }
        Tv_orderNo.setText(dataBean.result.orderInfo.orderNo);
        Tv_outTradeNo.setText(dataBean.result.orderInfo.outTradeNo);

        // "1" and "10" map to their own payment labels; any other value, including null, gets the
        // remaining label.
        if ("1".equals(dataBean.result.orderInfo.payMethod)) {
            Tv_payMethod.setText("支付宝支付");
        } else if ("10".equals(dataBean.result.orderInfo.payMethod)) {
            Tv_payMethod.setText("钱包支付");
        } else {
            Tv_payMethod.setText("微信支付");
        }

        Tv_dispatchCode.setText(dataBean.result.orderInfo.dispatchCode);
        Tv_distributor_name.setText(dataBean.result.dispatchInfo.riderName + "  " + dataBean.result.dispatchInfo.riderPhone);

        // Status "1" is awaiting payment: the pay button is shown and the bottom-left button
        // becomes cancel order, with a countdown to the payment deadline.
        if ("1".equals(dataBean.result.orderInfo.orderStatus)) {
            Tv_order_time.setText(dataBean.result.flowInfo.submitOrderTime);
            Tv_Status.setText("待付款");
            Rel_Pay.setVisibility(View.VISIBLE);
            Tv_Cancel.setText("取消订单");
            Lin_pay_number.setVisibility(View.GONE);
            Tv_Order_Status_Info.setText("订单已提交,等待支付");
            // CountDown returns the milliseconds left as text, or "" once the deadline has passed
            // or the time cannot be parsed; in that case no countdown is started.
            ordertime = CountDown(dataBean.result.orderInfo.submitOrderTime);
            if (!TextUtils.isEmpty(ordertime)) {
                // Stops any countdown left from an earlier render so that only one timer drives
                // the pay button.
                Tv_pay_time.stop();
                Tv_pay_time.setTimes(Long.parseLong(ordertime));
                Tv_pay_time.setCountDownListener(new CountTimerTextView.CountDownListener() {
                    @Override
                    public void tick(int mInt, int secInt) {
                        // Zero-pads minutes and seconds to two digits; mInt 3 and secInt 7 render
                        // as "03:07" after the pay label.
                        String minStr;
                        String secStr;
                        if (mInt < 10) {
                            minStr = "0" + mInt;
                        } else {
                            minStr = String.valueOf(mInt);
                        }
                        if (secInt < 10) {
                            secStr = "0" + secInt;
                        } else {
                            secStr = String.valueOf(secInt);
                        }
                        Tv_pay_time.setText("去付款 " + minStr + ":" + secStr);
                    }

                    @Override
                    public void stopTick() {
                        // When the countdown reaches zero the cached bean is marked as status "10"
                        // and rendered again, so the screen switches to the cancelled layout
                        // without a server round trip.
                        runOrderInfoBean.result.orderInfo.orderStatus = "10";
                        setdata(runOrderInfoBean);
                    }
                });
                Tv_pay_time.start();
            }

        }

        // Statuses "2" and "21" both wait for a rider to accept: the rider block is hidden,
        // payment rows are shown, and the button reads refund detail if a refund status exists,
        // otherwise apply for refund.
        if ("2".equals(dataBean.result.orderInfo.orderStatus) || "21".equals(dataBean.result.orderInfo.orderStatus)) {
            Tv_order_time.setText(dataBean.result.flowInfo.payTime);
            Tv_Status.setText("待接单");
            Tv_Order_Status_Info.setText("等待配送员接单");
            lin_distributor_info.setVisibility(View.GONE);
            Lin_Payment_Method.setVisibility(View.VISIBLE);
            Lin_Logistics_Number.setVisibility(View.VISIBLE);
            Lin_pay_number.setVisibility(View.VISIBLE);

            lin_Auto_Cancel.setVisibility(View.GONE);

            // A non-empty refundStatus means a refund was already requested; widgetClick reads the
            // same field to open refund detail instead of the reason list.
            if (!TextUtils.isEmpty(dataBean.result.flowInfo.refundStatus)) {
                Tv_Cancel.setText("退款详情");
            } else {
                Tv_Cancel.setText("申请退款");
            }
            Rel_Pay.setVisibility(View.GONE);

        }
        // Status "24" lays out like "2"/"21" and differs only in its status text, which tells the
        // user the system is assigning a rider.
        if ("24".equals(dataBean.result.orderInfo.orderStatus)) {
            Tv_order_time.setText(dataBean.result.flowInfo.payTime);
            Tv_Status.setText("待接单");
            Tv_Order_Status_Info.setText("系统正在分配中");
            lin_distributor_info.setVisibility(View.GONE);
            Lin_Payment_Method.setVisibility(View.VISIBLE);
            Lin_Logistics_Number.setVisibility(View.VISIBLE);
            Lin_pay_number.setVisibility(View.VISIBLE);

            lin_Auto_Cancel.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(dataBean.result.flowInfo.refundStatus)) {
                Tv_Cancel.setText("退款详情");
            } else {
                Tv_Cancel.setText("申请退款");
            }
            Rel_Pay.setVisibility(View.GONE);

        }

        // Status "23" means the rider is delivering; the rider block is shown and the sender
        // circle gets the green background.
        if ("23".equals(dataBean.result.orderInfo.orderStatus)) {
            Tv_order_time.setText(dataBean.result.flowInfo.dispatchTime);
            Tv_Status.setText("待送达");
            Tv_Order_Status_Info.setText("配送员正在为你送货");
            lin_distributor_info.setVisibility(View.VISIBLE);
            Lin_Payment_Method.setVisibility(View.VISIBLE);
            Lin_Logistics_Number.setVisibility(View.VISIBLE);
            lin_Auto_Cancel.setVisibility(View.GONE);


            if (!TextUtils.isEmpty(dataBean.result.flowInfo.refundStatus)) {
                Tv_Cancel.setText("退款详情");
            } else {
                Tv_Cancel.setText("申请退款");
            }
            Rel_Pay.setVisibility(View.GONE);
            Rel_send.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_64d388));
        }
        // Status "22" means the rider is on the way to pick up; the expected arrival time from
        // requiredTime is used when present, otherwise a same-day text.
        if ("22".equals(dataBean.result.orderInfo.orderStatus)) {
            Tv_order_time.setText(dataBean.result.flowInfo.dispatchTime);
            Tv_Status.setText("待取货");
            if (!TextUtils.isEmpty(dataBean.result.dispatchInfo.requiredTime)) {
                Tv_Order_Status_Info.setText("配送员正在取货途中，预计" + dataBean.result.dispatchInfo.requiredTime + "到达取货地址");
            } else {
                Tv_Order_Status_Info.setText("配送员正在取货途中，预计今天到达取货地址");
            }
            lin_distributor_info.setVisibility(View.VISIBLE);
            Lin_Payment_Method.setVisibility(View.VISIBLE);
            Lin_Logistics_Number.setVisibility(View.VISIBLE);
            lin_Auto_Cancel.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(dataBean.result.flowInfo.refundStatus)) {
                Tv_Cancel.setText("退款详情");
            } else {
                Tv_Cancel.setText("申请退款");
            }
            Rel_Pay.setVisibility(View.GONE);
        }

        // 配送实时定位 --- 如果是待送达或者待取货 则开启定时任务
        if ("22".equals(dataBean.result.orderInfo.orderStatus) || "23".equals(dataBean.result.orderInfo.orderStatus)) {
            // Removing before posting keeps a single pending poll even though setdata runs on
            // every reload; the immediate getRunnerLocation call draws the rider without waiting
            // the first 30 seconds.
            timeHandler.removeCallbacks(runnable);
            timeHandler.postDelayed(runnable, TIME);
            getRunnerLocation(orderid);
            mapContainer.setVisibility(View.VISIBLE);
        } else {
            mapContainer.setVisibility(View.GONE);
        }
        // Status "3" is refund applied and waiting for customer service; the bottom button only
        // opens refund detail.
        if ("3".equals(dataBean.result.orderInfo.orderStatus)) {
            Tv_order_time.setText(dataBean.result.flowInfo.applyRefundTime);
            Tv_Status.setText("已申请退款");
            Tv_Order_Status_Info.setText("等待客服处理");
            lin_distributor_info.setVisibility(View.VISIBLE);
            Lin_Payment_Method.setVisibility(View.VISIBLE);
            Lin_Logistics_Number.setVisibility(View.VISIBLE);
            lin_Auto_Cancel.setVisibility(View.GONE);

            Tv_Cancel.setText("退款详情");
            Rel_Pay.setVisibility(View.GONE);


            Rel_send.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_64d388));
        }
        //暂无退款状态和退款成功
        if ("4".equals(dataBean.result.orderInfo.orderStatus)) {
            // Within status "4", refundStatus "3" shows the refunded state with the refund time
            // and amount; any other value shows the refunding state and the refund arrival note.
            if ("3".equals(dataBean.result.flowInfo.refundStatus)) {
                Tv_order_time.setText(dataBean.result.flowInfo.refundTime);
                Tv_Status.setText("退款成功");
                // Only payMethod "1" picks the first destination text; every other method, wallet
                // included, gets the second.
                String shebeiStr = "1".equals(dataBean.result.orderInfo.payMethod) ? "元已退款至你的支付宝" : "元已退款至你的微信钱包";
                Tv_Order_Status_Info.setText(dataBean.result.flowInfo.refundAmount + shebeiStr);
                lin_distributor_info.setVisibility(View.VISIBLE);
                Lin_Payment_Method.setVisibility(View.VISIBLE);
                Lin_Logistics_Number.setVisibility(View.VISIBLE);
                lin_Auto_Cancel.setVisibility(View.GONE);
                Tv_Cancel.setText("退款详情");
                Rel_Pay.setVisibility(View.GONE);
            } else {
                Tv_order_time.setText(dataBean.result.flowInfo.applyRefundTime);
                Tv_Status.setText("退款中");
                Tv_Order_Status_Info.setVisibility(View.GONE);
                Lin_No_Refund.setVisibility(View.VISIBLE);

                lin_distributor_info.setVisibility(View.VISIBLE);
                Lin_Payment_Method.setVisibility(View.VISIBLE);
                Lin_Logistics_Number.setVisibility(View.VISIBLE);
                lin_Auto_Cancel.setVisibility(View.GONE);

                Tv_Cancel.setText("退款详情");
                Rel_Pay.setVisibility(View.GONE);
            }
        }
        // Status "10" is cancelled: the status info, auto-cancel and pay-number rows and the whole
        // bottom bar are hidden.
        if ("10".equals(dataBean.result.orderInfo.orderStatus)) {
            Tv_order_time.setText(dataBean.result.flowInfo.cmplTime);
            Tv_Status.setText("已取消");
            Tv_Order_Status_Info.setVisibility(View.GONE);
            lin_Auto_Cancel.setVisibility(View.GONE);
            Lin_pay_number.setVisibility(View.GONE);

            Lin_Bottom.setVisibility(View.GONE);
        }

        //待评价
        if ("6".equals(dataBean.result.orderInfo.orderStatus)) {
            // Status "6" is completed; the status text names the receiver plus the relationship
            // text, unless that text is empty or equals the "self" value.
            Tv_order_time.setText(dataBean.result.flowInfo.cmplTime);
            Tv_Status.setText("交易已完成");
            if (!TextUtils.isEmpty(dataBean.result.dispatchInfo.rcvCall) && !"自己".equals(dataBean.result.dispatchInfo.rcvCall)) {
                Tv_Order_Status_Info.setText(dataBean.result.dispatchInfo.rcvName + dataBean.result.dispatchInfo.rcvCall + "已确认收货");

            } else {
                Tv_Order_Status_Info.setText(dataBean.result.dispatchInfo.rcvName + "已确认收货");
            }
            lin_distributor_info.setVisibility(View.VISIBLE);
            Lin_Payment_Method.setVisibility(View.VISIBLE);
            Lin_Logistics_Number.setVisibility(View.VISIBLE);
            lin_Auto_Cancel.setVisibility(View.GONE);

            Tv_Bottom.setVisibility(View.VISIBLE);
            // getday returns whole days since completion, so the cancel area turns invisible from
            // the third full day on; for example 2 days 23 hours gives 2 and leaves it visible, 3
            // days 1 hour gives 3.
            if (getday(dataBean.result.flowInfo.cmplTime) > 2) {
                Rel_Cancel.setVisibility(View.INVISIBLE);
            }
            if (getDiffHour(dataBean.result.flowInfo.cmplTime) < 48) {

                Tv_Cancel.setText("申请售后");
                Tv_Cancel.setVisibility(View.VISIBLE);
            } else {
                Tv_Cancel.setVisibility(View.GONE);
            }
            Rel_Pay.setVisibility(View.GONE);
            Rel_send.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_64d388));
            Rel_rec.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_6299ff));
        }

        // Statuses "7" and "8" are after-sale states; "7" shows the after-sale application time,
        // "8" the processing time, and the button opens after-sale detail.
        if ("7".equals(dataBean.result.orderInfo.orderStatus) || "8".equals(dataBean.result.orderInfo.orderStatus)) {
            if ("7".equals(dataBean.result.orderInfo.orderStatus)) {
                Tv_order_time.setText(dataBean.result.flowInfo.applyAfterSaleTime);
            } else {
                Tv_order_time.setText(dataBean.result.flowInfo.afterSaleProcessTime);
            }
            Tv_Status.setText("交易已完成");
            if (!TextUtils.isEmpty(dataBean.result.dispatchInfo.rcvCall) && !"自己".equals(dataBean.result.dispatchInfo.rcvCall)) {
                Tv_Order_Status_Info.setText(dataBean.result.dispatchInfo.rcvName + dataBean.result.dispatchInfo.rcvCall + "已确认收货");

            } else {
                Tv_Order_Status_Info.setText(dataBean.result.dispatchInfo.rcvName + "已确认收货");
            }
            lin_distributor_info.setVisibility(View.VISIBLE);
            Lin_Payment_Method.setVisibility(View.VISIBLE);
            Lin_Logistics_Number.setVisibility(View.VISIBLE);
            lin_Auto_Cancel.setVisibility(View.GONE);
            Tv_Bottom.setVisibility(View.GONE);
            Tv_Cancel.setText("售后详情");
            Rel_Pay.setVisibility(View.GONE);
            Rel_send.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_64d388));
            Rel_rec.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_6299ff));
        }

        // With no rider name the rider block is hidden whatever the status branches above set.
        if (TextUtils.isEmpty(dataBean.result.dispatchInfo.riderName)) {
            lin_distributor_info.setVisibility(View.GONE);
        }

        // The share icon starts hidden on each render and is shown only when the share info has
        // isPower "1".
        img_Share.setVisibility(View.GONE);
        if (dataBean.result.shareActInfo != null) {
            shareinfo = dataBean.result.shareActInfo;
            if ("1".equals(dataBean.result.shareActInfo.isPower)) {
                img_Share.setVisibility(View.VISIBLE);
            } else {
                img_Share.setVisibility(View.GONE);
            }
            // The popup is shown automatically at most once per count cycle and never when the
            // screen was opened with state "1".
            if (!"1".equals(state) && count == 0) {
                ShareRedPacketDialog(dataBean.result.shareActInfo, 0);
                count++;
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_run_order_info;
    }

    @Override
    public void initParms(Bundle bundle) {
        // Both extras may be absent, in which case orderid and state are null; state is only
        // compared with equals on a literal, so a null state is allowed.
        orderid = getIntent().getStringExtra("orderid");
        state = getIntent().getStringExtra("state");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the activity lifecycle forwarded; psyMv is used right after super.onCreate
        // returns, so it must be assigned by then.
        psyMv.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // The order content stays in the empty state until ORDER_SUCCESS calls showSuccess, and
        // FAIL switches it to the error state.
        errorLayout.bindView(lin_Order_Info);
        errorLayout.showEmpty();
        // 配送信息地图
        mapContainer.setScrollView(contentSv);
        // The map object is fetched once from the MapView and reused for every marker and camera
        // move.
        if (aMap == null) {
            aMap = psyMv.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoPosition(0);
        // A custom info window is used only to show the rider marker's distance snippet.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            View infoWindow = null;

            @Override
            public View getInfoWindow(Marker marker) {
                // The window view is inflated once and reused, and render refreshes its text for
                // whichever marker is asked.
                if (infoWindow == null) {
                    infoWindow = LayoutInflater.from(RunOrderInfoAct.this).inflate(R.layout.dispatch_info_window, null);
                }
                // The snippet is HTML (see addPsyMarker), so it passes through Tools.getHtmlStr
                // before display.
                render(marker, infoWindow);
                return infoWindow;
            }

            /**
             * 自定义infowindow窗口
             */
            public void render(Marker marker, View view) {
                TextView tv = (TextView) view.findViewById(R.id.infowindow_tv);
                tv.setText(Tools.getHtmlStr(marker.getSnippet()));
            }

            @Override
            public View getInfoContents(Marker marker) {
                // Returning null here leaves getInfoWindow's view as the whole window.
                return null;
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        backTv.setText("");
        titleTv.setText("订单详情");
        right_Iv.setVisibility(View.VISIBLE);
        right_Iv.setImageDrawable(getResources().getDrawable(R.drawable.kf));

        // Each view registers the activity itself as click listener; widgetClick switches on the
        // clicked view's id.
        backIv.setOnClickListener(this);
        right_Iv.setOnClickListener(this);
        Rel_Cancel.setOnClickListener(this);
        Rel_Pay.setOnClickListener(this);
        Rel_Distributor_Phone.setOnClickListener(this);
        Lin_No_Refund.setOnClickListener(this);
        img_Share.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        psyMv.onResume();

        // An empty key or the text "0" counts as not logged in; otherwise the detail is reloaded
        // on every resume, which refreshes the screen after returning from payment, refund or
        // after-sale screens.
        if (TextUtils.isEmpty(ContactUtils.USERKEY) || "0".equals(ContactUtils.USERKEY)) {
            // 未登录，自动登录
            doAutoLogin();
        } else {
            // 已登录，开始查询订单详情
            appQueryOrderDetail(orderid);
        }
    }

    @Override
    public void widgetClick(View v) {
        // Routes clicks by view id. rel_cancel does a different job depending on the cached
        // orderStatus, and its blocks are separate ifs, each matching a different status set.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.img_share:
                ShareRedPacketDialog(shareinfo, 1);
                break;
            case R.id.rel_cancel:
                // Only an unpaid order can be cancelled; the confirm dialog leads to closePtOrder.
                if ("1".equals(orderStatus)) {
                    showcancledialog();
                }
                // In statuses before completion the same button either starts a refund (no
                // refundStatus yet) or opens refund detail.
                if ("2".equals(orderStatus) || "21".equals(orderStatus) || "23".equals(orderStatus) || "22".equals(orderStatus) || "24".equals(orderStatus)) {
                    // 申请退款或查看退款详情，根据type区分类型
                    if (TextUtils.isEmpty(refundStatus)) {
                        // Reason category "5" is requested for buy-on-behalf orders and "3" for
                        // all others; the result arrives as SUCCESS and opens the reason picker.
                        if ("2".equals(type)) {
                            // 代购
                            queryReasonList("5", "EFAD2C1757EA418BABA8D58D49B9DDFB", "2");
                        } else {
                            // 配送
                            queryReasonList("3", "EFAD2C1757EA418BABA8D58D49B9DDFB", "2");
                        }
                    } else {
                        // flowInfo goes along as a Serializable extra; it is the one cached by the
                        // last setdata.
                        Intent intent2 = new Intent(mContext, RefundInfoAct.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("flowInfo", flowInfo);
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                    }
                }
                // Refund applied or refunding: the button only ever opens refund detail.
                if ("3".equals(orderStatus) || "4".equals(orderStatus)) {
                    Intent intent2 = new Intent(mContext, RefundInfoAct.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("flowInfo", flowInfo);
                    intent2.putExtras(bundle2);
                    startActivity(intent2);
                }
                // A completed order opens the after-sale application screen with the order id and
                // type.
                if ("6".equals(orderStatus)) {
                    Intent applyCustomerService = new Intent(this, ApplyCustomerServiceAct.class);
                    applyCustomerService.putExtra("orderid", orderid);
                    applyCustomerService.putExtra("type", type);
                    startActivity(applyCustomerService);
                }
                // After-sale statuses open the after-sale detail screen with the cached flowInfo.
                if ("7".equals(orderStatus) || "8".equals(orderStatus)) {
                    Intent intent2 = new Intent(mContext, CustomerServiceInfoAct.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("flowInfo", this.flowInfo);
                    intent2.putExtras(bundle2);
                    startActivity(intent2);
                }
                break;
            case R.id.rel_distributor_phone:
                // The rider phone comes from the last render; with none the user gets a toast and
                // no dialog.
                if (TextUtils.isEmpty(riderPhone)) {
                    toast("暂无配送员电话");
                    return;
                }
                // The call is placed only after the user confirms in the dialog; cancel does
                // nothing.
                showPhoneNoticeDialog(R.string.call, riderPhone, new PhoneNoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        Tools.callPhone(RunOrderInfoAct.this, riderPhone);
                    }

                    @Override
                    public void cancelBtn() {
                    }
                });
                break;
            case R.id.rel_pay:
                // Opens the payment screen with the order id, the order number and a fixed order
                // type "3".
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderid);
                bundle.putString("orderCode", orderNo);
                bundle.putString("orderType", "3");
                startActivity(WOrderPayAct.class, bundle);
                // Changing state away from "1" and resetting count lets the next render after
                // payment show the share popup again.
                state = "2";
                count = 0;
                break;
            case R.id.right_iv:
                // The customer-service number comes from ContactUtils.SERVICE_TEL; when it is
                // empty a phone error toast is shown instead.
                if (!TextUtils.isEmpty(ContactUtils.SERVICE_TEL)) {
                    showPhoneNoticeDialog(R.string.call, ContactUtils.SERVICE_TEL, new PhoneNoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {
                            Tools.callPhone(RunOrderInfoAct.this, ContactUtils.SERVICE_TEL);
                        }

                        @Override
                        public void cancelBtn() {
                        }
                    });
                } else {
                    toast(R.string.phone_error);
                }
                break;
            case R.id.lin_no_refund:
                // Informational dialog about refund arrival delays; both buttons only close it.
                showNoticeDialog(0, 0, R.string.sure_str, 0, "退款到账说明", 0, "\n由于平台与银行间结算原因，退款实际到账时间可能会有延迟。如有疑问，可咨询客服\n", R.color.color_333333, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                    }

                    @Override
                    public void cancelBtn() {
                    }
                });
        }
    }

    /**
     * Posts the close request for an unpaid order. A successful HTTP response goes to
     * CLOSE_SUCCESS, which toasts the server message and reloads the detail on result code "0".
     */
    public void closePtOrder(String orderId) {
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        // The OkHttp callback runs on a background thread, so results are handed to mHandler
        // instead of touching views here.
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "order", "closePtOrder", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure and non-2xx responses both go to ADD_FAIL, which hides the
                // loading view and shows the bad-network toast.
                mHandler.sendEmptyMessage(ADD_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read into result and that text is used
                // for parsing.
                if (response.isSuccessful()) {
                    hideLoading();
                    String result = response.body().string();
                    CustomerServiceBean customerServiceBean = new CustomerServiceBean();
                    JsonHelper.JSON(customerServiceBean, result);
                    Message message = mHandler.obtainMessage();
                    message.what = CLOSE_SUCCESS;
                    message.obj = customerServiceBean;
                    mHandler.sendMessage(message);
                } else {
                    mHandler.sendEmptyMessage(ADD_FAIL);
                }
            }
        });
    }

    /**
     * Fetches refund reasons for one category; the three values are sent as given. A successful
     * response is posted as SUCCESS, whose handler opens the picker through ApplyRefund.
     */
    public void queryReasonList(String orderType, String custId, String cType) {
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderType", orderType);
        params.put("custId", custId);
        params.put("cType", cType);
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readRefundReason", "queryReasonList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ADD_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    hideLoading();
                    String result = response.body().string();
                    Log.i("test2", result);
                    CustomerServiceResultBean customerServiceResultBeanl = new CustomerServiceResultBean();
                    JsonHelper.JSON(customerServiceResultBeanl, result);
                    Message message = mHandler.obtainMessage();
                    message.what = SUCCESS;
                    message.obj = customerServiceResultBeanl;
                    mHandler.sendMessage(message);
                } else {
                    mHandler.sendEmptyMessage(ADD_FAIL);
                }
            }
        });
    }

    /**
     * Collects each reason's content text for the picker; the list position chosen maps back to
     * the same index in dataBean.result.list to find the reason id.
     */
    public void ApplyRefund(final CustomerServiceResultBean dataBean) {
        ArrayList<String> mLevel = new ArrayList<>();
        ArrayList<String> mName = new ArrayList<>();
        // The caller in handleMessage has already checked that the list is not null.
        for (CustomerServiceResultBean.Result.ResultList ResultList : dataBean.result.list) {
            mName.add(ResultList.content);
        }
        // An empty list gives a toast instead of an empty dialog.
        if (mName.size() > 0) {
            dialog = new ReasonDialog(this, mName, null);
            dialog.show();
            dialog.setListener(new ReasonDialog.OnSelectedListener() {
                @Override
                public void onSelected(String content, int position) {
                    // Stored in the field and passed directly to applyPtRefund for the current
                    // order.
                    refundReasonId = dataBean.result.list.get(position).id;
                    applyPtRefund(orderid, refundReasonId);

                }
            });
        } else {
            toast("暂无退款理由");
        }
    }

    private ArrayList<String> createnumbers() {
        ArrayList<String> numbers = new ArrayList();
        for (int i = 1; i < 11; i++) {
            numbers.add("" + i);
        }
        return numbers;
    }


    /**
     * Submits the refund with the chosen reason. Results go to APPLY_REFUND__SUCCESS: "0" reloads,
     * "1013" shows an already-applied dialog, any other code toasts the server message.
     */
    public void applyPtRefund(String orderId, String refundReasonId) {
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        params.put("refundReasonId", refundReasonId);
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "order", "applyPtRefund", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(ADD_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    hideLoading();
                    String result = response.body().string();
                    CustomerServiceBean customerServiceBean = new CustomerServiceBean();
                    JsonHelper.JSON(customerServiceBean, result);
                    Message message = mHandler.obtainMessage();
                    message.what = APPLY_REFUND__SUCCESS;
                    message.obj = customerServiceBean;
                    mHandler.sendMessage(message);
                } else {
                    mHandler.sendEmptyMessage(ADD_FAIL);
                }
            }
        });
    }

    /**
     * Created on the main thread during field setup, so messages posted from the OkHttp threads
     * are handled on the main looper where views may change.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOGIN_FAIL:
                    break;
                // Result code "0" stores the new user key globally, registers it as the push alias
                // and then loads the order; any other code only shows the server's message.
                case LOGIN_SUCCESS:
                    LoginResultBean info = (LoginResultBean) msg.obj;
                    if ("0".equals(info.getResultcode())) {
                        //保存登录信息

                        ContactUtils.USERKEY = info.getResult().getUserKey();
                        // The alias is bound to the new key so push messages target this user.
                        JPushInterface.setAlias(RunOrderInfoAct.this, 1, ContactUtils.USERKEY);

                        // 登录后查询订单信息
                        appQueryOrderDetail(orderid);
                    } else {
                        toast(info.getResultdesc());
                    }
                    break;
                // Shared failure path for the close, reason and refund requests; those methods
                // call showLoading before sending, and this branch hides it.
                case ADD_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                // The detail is only rendered for result code "0"; otherwise the content stays in
                // its current state and the server message is shown.
                case ORDER_SUCCESS:
                    RunOrderInfoBean dataBean = (RunOrderInfoBean) msg.obj;
                    if ("0".equals(dataBean.resultcode)) {
                        errorLayout.showSuccess();
                        setdata(dataBean);
                    } else {
                        toast(dataBean.resultdesc);
                    }
                    break;
                // A null reason list with result code "0" gives a retry-later toast instead of the
                // picker.
                case SUCCESS:
                    CustomerServiceResultBean resultBean = (CustomerServiceResultBean) msg.obj;
                    if ("0".equals(resultBean.resultcode)) {
                        if (resultBean.result.list != null) {
                            ApplyRefund(resultBean);
                        } else {
                            toast("请稍后再试");
                        }
                    } else {
                        toast(resultBean.resultdesc);
                    }
                    break;
                // Failure of the detail request alone switches the content to the error state.
                case FAIL:
                    hideLoading();
                    errorLayout.showError();
                    toast(R.string.bad_network);
                    break;
                // The server message is shown whether or not the close succeeded; only "0" reloads
                // the detail.
                case CLOSE_SUCCESS:
                    CustomerServiceBean bean = (CustomerServiceBean) msg.obj;
                    toast(bean.resultdesc);
                    if ("0".equals(bean.resultcode)) {
                        appQueryOrderDetail(orderid);
                    }
                    break;
                case APPLY_REFUND__SUCCESS:
                    CustomerServiceBean bean4 = (CustomerServiceBean) msg.obj;
                    if ("0".equals(bean4.resultcode)) {
                        toast(bean4.resultdesc);
                        appQueryOrderDetail(orderid);
                    } else if ("1013".equals(bean4.resultcode)) {
                        // Code "1013" gets a dialog instead of a toast, and confirming it reloads
                        // the detail.
                        showNoticeDialog(0, 0, R.string.sure_str, 0, "", 0, "\n已申请退款，\n请等待客服处理！\n", R.color.color_333333, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
                            @Override
                            public void sureBtn() {
                                appQueryOrderDetail(orderid);
                            }

                            @Override
                            public void cancelBtn() {
                            }
                        });
                    } else {
                        toast(bean4.resultdesc);
                    }
                    break;
                case GET_LATLNG_SUCCESS:
                    // 实时获取配送员经纬度成功
                    RunnerLocationResult latLngResult = (RunnerLocationResult) msg.obj;
                    // Only result code "0" with a non-null result updates the map; other replies
                    // are ignored and the next poll tries again.
                    if ("0".equals(latLngResult.getResultcode())) {
                        if (latLngResult.getResult() != null) {
                            initMap(latLngResult.getResult());
                        }
                    }
                    break;
                // Location failures are ignored so the 30-second loop just keeps polling.
                case GET_LATLNG_FAIL:
                    break;
                case GET_SHARE_STYPE_SUCCESS:
                    // 获取分享样式
                    hideLoading();
                    // On result code "0" the share sheet is shown with the style's title,
                    // description and picture and a share URL built from the order id.
                    ShareStyleResult shareStyleResult = (ShareStyleResult) msg.obj;
                    if ("0".equals(shareStyleResult.getResultcode())) {
                        ShareStyleResult.ShareStyleBean shareStyleBean = shareStyleResult.getResult();
                        final String orderId = orderid;
                        // The locals are final so the share-sheet listener can capture them when
                        // the user picks a channel.
                        final String shareWebUrl = ContactUtils.getShareOrderUrl(orderId);
                        final String shareTitle = shareStyleBean.getShareTitle();
                        final String shareContent = shareStyleBean.getShareDesc();
                        final String shareImg = shareStyleBean.getSharePic();
                        // 弹出分享框
                        showShareActionSheetWithQQ(RunOrderInfoAct.this, new SharePopupWindow.OnShareClickListener() {
                            @Override
                            public void onClick(int shareWay) {
                                share(shareWay, shareWebUrl, shareImg, shareTitle, shareContent, orderId);
                            }
                        });
                    } else {
                        toast(shareStyleResult.getResultdesc());
                    }
                    break;
                case GET_SHARE_STYPE_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                default:
                    break;
            }
        }
    };

    // 自动登录
    private void doAutoLogin() {
        // Stored login data decides the path: account plus password first, then a QQ openid, then
        // a WeChat openid. With none of them no request is made, and the screen stays in the empty
        // state from initView.
        String uName = (String) SPreUtils.getParam(RunOrderInfoAct.this, "account", "");
        String pwd = (String) SPreUtils.getParam(RunOrderInfoAct.this, "password", "");
        String deviceNo = (String) SPreUtils.getParam(RunOrderInfoAct.this, "device_no", "");
        String qqOpenid = (String) SPreUtils.getParam(RunOrderInfoAct.this, SPreUtils.QQ_WAY, "");
        String wechatOpenid = (String) SPreUtils.getParam(RunOrderInfoAct.this, SPreUtils.WECHAT_WAY, "");
        // Password login reports through LOGIN_SUCCESS and LOGIN_FAIL on mHandler; LOGIN_FAIL does
        // nothing further.
        if (!TextUtils.isEmpty(uName) && !TextUtils.isEmpty(pwd)) {
            Map<String, String> map = new HashMap<>();
            map.put("account", uName);
            map.put("password", pwd);
            map.put("deviceNo", deviceNo);
            OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "login", "userAppLogin", map, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    mHandler.sendEmptyMessage(LOGIN_FAIL);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String responseBody = response.body().string();
                        // The body is parsed straight into LoginResultBean; the handler checks its
                        // result code.
                        LoginResultBean result = JSON.parseObject(responseBody, LoginResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = LOGIN_SUCCESS;
                        msg.obj = result;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(LOGIN_FAIL);
                    }
                }
            });
        } else if (!TextUtils.isEmpty(qqOpenid) || !TextUtils.isEmpty(wechatOpenid)) {
            // 三方登录逻辑
            HashMap<String, Object> params = new HashMap<>(15);
            // When both openids are stored, the QQ one is used.
            if (!TextUtils.isEmpty(qqOpenid)) {
                // 使用qqOpenId登录
                params.put("way", AuthLogin.QQ.getWay());
                params.put("openId", qqOpenid);
            } else if (!TextUtils.isEmpty(wechatOpenid)) {
                // 使用wechatOpenId登录
                params.put("way", AuthLogin.WECHAT.getWay());
                params.put("openId", wechatOpenid);
            }
            // The device id is read fresh here, while password login uses the one saved in
            // preferences.
            params.put("deviceNo", Tools.getDeviceId(this));
            authLogin(params);
        }
    }

    /**
     * Third-party login runs on the IO scheduler and delivers on the main thread, so onNext can
     * set the key and start the detail request directly.
     */
    private void authLogin(HashMap<String, Object> params) {
        Observable.create(new GeneralOnSubscribe<AuthLoginResult>("https://write.example/write_interface/cmd/", "login", "ThirdLogin", params, AuthLoginResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResultBean<AuthLoginResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GeneralResultBean<AuthLoginResult> authLoginResultGeneralResultBean) {
                        // Same follow-up as a successful password login: store the key, set the
                        // push alias, load the order.
                        ContactUtils.USERKEY = authLoginResultGeneralResultBean.getResult().getUserKey();
                        JPushInterface.setAlias(RunOrderInfoAct.this, 1, ContactUtils.USERKEY);
                        appQueryOrderDetail(orderid);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only network errors and interface failures give a toast; any other error
                        // ends the chain silently.
                        if (e instanceof IOException) {
                            toast(R.string.bad_network);
                        } else if (e instanceof InterfaceFailException) {
                            toast(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the order detail. showLoading runs before the request and hideLoading on a successful
     * response; a success reaches setdata through ORDER_SUCCESS, and any failure reaches FAIL.
     */
    public void appQueryOrderDetail(String orderId) {
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        params.put("discardDel", "1");
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "runOrder", "appQueryOrderDetail", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Both network failure and a non-2xx response end in FAIL, which shows the error
                // layout.
                mHandler.sendEmptyMessage(FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // hideLoading runs here before the body is read.
                    hideLoading();
                    String result = response.body().string();
                    OrderPointDetailFormatter.bindJson(RunOrderInfoAct.this, result);
                    Log.i("test2", result);
                    // A new bean is built for each response and kept in runOrderInfoBean, so
                    // stopTick always re-renders the latest one.
                    runOrderInfoBean = new RunOrderInfoBean();
                    JsonHelper.JSON(runOrderInfoBean, result);
                    Message message = mHandler.obtainMessage();
                    message.what = ORDER_SUCCESS;
                    message.obj = runOrderInfoBean;
                    mHandler.sendMessage(message);
                } else {
                    mHandler.sendEmptyMessage(FAIL);
                }
            }
        });
    }


    /**
     * closePtOrder runs only from the cancelBtn callback of this dialog; sureBtn does nothing.
     */
    public void showcancledialog() {
        showNoticeDialog(R.string.cancel_order_str, 0, R.string.temporarily_str, 0, "", 0, "\n确定要取消订单吗?\n", R.color.color_333333, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void cancelBtn() {
                closePtOrder(orderid);
            }

            @Override
            public void sureBtn() {
            }
        });
    }

    public void showdialog() {
        showNoticeDialog(0, 0, R.string.sure_str, 0, "", 0, "\n已申请退款，\n请等待客服处理\n", R.color.color_333333, Gravity.CENTER, new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
            }

            @Override
            public void cancelBtn() {
            }
        });
    }

    public void getpaytime() {
        if (managerPathThread == null) {
            managerPathThread = new Thread(pathRunnable);
            managerPathThread.start();
        }
        mHandler.removeCallbacks(pathRunnable);
    }

    private Runnable pathRunnable = new Runnable() {
        public void run() {
            while (running) {
                Message msg = mHandler.obtainMessage();
                msg.what = UPDATE_SUCCESS;
                mHandler.sendMessage(msg);

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private boolean running = true;
    private final int UPDATE_SUCCESS = 272;


    /**
     * Returns the milliseconds left in the 15-minute payment window as text, or "" when the window
     * is over or a date cannot be parsed. Example: submitted 10:00:00 and now 10:05:30 gives a
     * deadline of 10:15:00 and "570000".
     */
    public String CountDown(String submittime) {
        String TotalTime = "";
        // The current time is formatted and parsed back, so its milliseconds are dropped and the
        // difference is whole seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // 下单后15分钟内可支付
            Date mTime = longToDate(sdf.parse(submittime).getTime() + (15 * 60 * 1000), "yyyy-MM-dd HH:mm:ss");
            Date curDat = sdf.parse(str);//获取当前时间
            // The deadline also went through longToDate with a seconds pattern, so both sides are
            // truncated to the second.
            long diff = mTime.getTime() - curDat.getTime();

            // Zero or a negative difference leaves TotalTime as "", which setdata reads as no
            // countdown.
            if (diff > 0)
                TotalTime = String.valueOf(diff);
            return TotalTime;
        } catch (Exception e) {
        }
        return TotalTime;
    }

    public String longToString(long currentTime, String formatType) throws ParseException {
        Date date = longToDate(currentTime, formatType); // long类型转成Date类型
        String strTime = dateToString(date, formatType); // date类型转成String
        return strTime;
    }

    /**
     * Formats the instant with formatType and parses it back, which drops every field the pattern
     * does not hold; with "yyyy-MM-dd HH:mm:ss", 10:15:00.750 becomes 10:15:00.000.
     */
    public Date longToDate(long currentTime, String formatType) throws ParseException {
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生成一个date类型的时间
        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
        Date date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
        return date;
    }


    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        // A new formatter on each call uses the default locale and time zone; a string that does
        // not match the pattern throws ParseException to the caller.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;

        date = formatter.parse(strTime);


        return date;
    }


    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }

    public void settextdata(int min, int sec, TextView text) {
        String minStr = "";
        String secStr = "";
        String payLabel = "去支付";
        minStr = "" + min;
        secStr = "" + sec;
        if (minStr.length() == 1)
            minStr = "0" + min;
        if (secStr.length() == 1)
            secStr = "0" + sec;
        text.setText(payLabel + minStr + ":" + secStr);
    }

    @Override
    public void onDestroy() {
        // Clearing running ends the pathRunnable loop if its thread was started, and the interrupt
        // wakes it from sleep.
        running = false;
        if (managerPathThread != null) {
            managerPathThread.interrupt();
            managerPathThread = null;
        }
        // Removes the pending location poll so no more requests run after the screen is gone.
        timeHandler.removeCallbacks(runnable);
        // The map is destroyed before super.onDestroy, matching the other forwarded lifecycle
        // calls.
        psyMv.onDestroy();
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause to the MapView.
        psyMv.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards saved state to the MapView.
        psyMv.onSaveInstanceState(outState);
    }

    /**
     * Whole days between now and time, truncated toward zero; a parse failure returns 0.
     */
    public long getday(String time) {
        long diff = 0;
        long day = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        Date cmplTime;
        Date curDate2;
        try {
            curDate2 = sdf.parse(str);
            cmplTime = sdf.parse(time);
            diff = curDate2.getTime() - cmplTime.getTime();
            // One day is 86,400,000 ms; 2 days 23 hours is 255,600,000 ms, which gives 2.
            day = diff / (24 * 60 * 60 * 1000);
        } catch (Exception e) {

        }
        return day;
    }


    /**
     * Builds the share popup from the activity's popup title, picture and description. model 1,
     * the share icon tap, always shows it; model 0, the automatic popup from setdata, shows it
     * only when isPower is "1".
     */
    public void ShareRedPacketDialog(RunOrderInfoBean.Result.ShareActInfo info, int model) {
        RunOrderShareDialog runOrderShareDialog = new RunOrderShareDialog(this, R.style.ActionSheetDialogStyle);
        runOrderShareDialog.setDialogDesc(info.popupTitle, info.popupPic, info.popupDesc);
        // The dialog is created and its close listener set in both cases, even when it is not
        // shown.
        if (model == 1) {
            runOrderShareDialog.show();
        } else if ("1".equals(info.isPower)) {
            runOrderShareDialog.show();
        }
        //用户手动关闭弹窗事件
        runOrderShareDialog.setNewUserCancelListener(new RunOrderShareDialog.NewUserCancelListener() {
            // Closing the popup by hand is what starts the share flow: it requests the share
            // style, and the reply opens the share sheet.
            @Override
            public void newUserDoClose() {

                // getShareOrderStyle shows a loading view; both GET_SHARE_STYPE branches hide it
                // again.
                getShareOrderStyle();
            }
        });
    }

    /**
     * Requests the share title, description and picture for this order; an empty body counts as
     * failure.
     */
    private void getShareOrderStyle() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderid);
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "rCoupon", "queryShareStyle", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_SHARE_STYPE_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseBody = response.body().string();
                    Log.i("test2", responseBody);
                    // The body is parsed here on the OkHttp thread and the bean travels as the
                    // message object.
                    if (!TextUtils.isEmpty(responseBody)) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_SHARE_STYPE_SUCCESS;
                        msg.obj = JSON.parseObject(responseBody, ShareStyleResult.class);
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_SHARE_STYPE_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_SHARE_STYPE_FAIL);
                }
            }
        });
    }

    /**
     * shareType 0 opens the post screen with the share data, 1 and 2 share the web page to a
     * WeChat chat or moments, and 3 and 4 to QQ or Qzone; any other value does nothing. The last
     * parameter receives the order id.
     */
    private void share(int shareType, String shareWebUrl, String covImg, String shareTitle, String shareContent, String shopId) {
        switch (shareType) {
            // The shop-named extras carry the share picture, title and description, with isShare
            // true and the MONEY enclosure type.
            case 0:
                // 跳转图文评论页
                Bundle bundle = new Bundle();
                bundle.putString("shopLogo", covImg);
                bundle.putString("shopName", shareTitle);
                bundle.putString("shopDesc", shareContent);
                bundle.putString("shopId", shopId);
                bundle.putBoolean("isShare", true);
                bundle.putSerializable("enlosureType", EnlosureType.MONEY);
                startActivity(PublicSayAct.class, bundle);
                break;
            case 1:
                // Both WeChat targets check that the client is installed and toast otherwise; the
                // QQ targets are sent without such a check.
                if (Tools.isWeixinAvilible(this)) {
                    ShareUtils.shareWeb(this, shareWebUrl, shareTitle, shareContent, covImg, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                } else {
                    toast("请安装微信客户端");
                }
                break;
            case 2:
                if (Tools.isWeixinAvilible(this)) {
                    ShareUtils.shareWeb(this, shareWebUrl, shareTitle, shareContent, covImg, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    toast("请安装微信客户端");
                }
                break;
            case 3:
                ShareUtils.shareWeb(this, shareWebUrl, shareTitle, shareContent, covImg, R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                break;
            case 4:
                ShareUtils.shareWeb(this, shareWebUrl, shareTitle, shareContent, covImg, R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                break;
        }
    }

    // 定位刷新
    private int TIME = 30 * 1000;// 30s间隔

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            try {
                // The next run is posted before the request so the loop continues even if
                // getRunnerLocation throws; only timeHandler.removeCallbacks stops it.
                timeHandler.postDelayed(this, TIME);
                getRunnerLocation(orderid);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("exception...");
            }
        }
    };


    // 实时定位相关
    private void getRunnerLocation(String orderId) {
        // Asks for the shop, user and rider coordinates plus distance for the order; the parsed
        // result goes to GET_LATLNG_SUCCESS, and every failure path to GET_LATLNG_FAIL, which is
        // ignored.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "apporder", "getOrderDetailCoordinate", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_LATLNG_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Log.i("test3", result);
                    // An empty body is treated as failure instead of being parsed.
                    if (!TextUtils.isEmpty(result)) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_LATLNG_SUCCESS;
                        msg.obj = JSON.parseObject(result, RunnerLocationResult.class);
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_LATLNG_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_LATLNG_FAIL);
                }
            }
        });
    }

    /**
     * Ten frames for the animated rider icon, filled once on the first rider update.
     */
    private ArrayList<BitmapDescriptor> mRunnerIconList = new ArrayList<>();

    /**
     * Each coordinate string is "longitude,latitude"; strings without a comma are skipped. Shop
     * and buyer markers are placed only the first time, while the rider marker is redrawn on every
     * update.
     */
    private void initMap(RunnerLocationResult.RunnerLocationBean result) {
        if (!TextUtils.isEmpty(result.getShopCoordinate()) && result.getShopCoordinate().contains(",")) {
            // 添加店铺到地图
            String[] shopLatLng = result.getShopCoordinate().split(",");
            // LatLng takes latitude first, so index 1 goes first; "120.1,30.2" becomes latitude
            // 30.2, longitude 120.1.
            LatLng slatLng = new LatLng(Double.parseDouble(shopLatLng[1]), Double.parseDouble(shopLatLng[0]));
            // Later polls do not move an existing shop or buyer marker.
            if (mShopMarker == null) {
                mShopMarker = aMap.addMarker(initMrarker(slatLng, BitmapFactory.decodeResource(getResources(), R.drawable.fj), false));
            }
        }
        if (!TextUtils.isEmpty(result.getUserCoordinate()) && result.getUserCoordinate().contains(",")) {
            // 添加买家位置到地图
            String[] buyerLatLng = result.getUserCoordinate().split(",");
            LatLng blatLng = new LatLng(Double.parseDouble(buyerLatLng[1]), Double.parseDouble(buyerLatLng[0]));
            if (mBuyerMarker == null) {
                mBuyerMarker = aMap.addMarker(initMrarker(blatLng, BitmapFactory.decodeResource(getResources(), R.drawable.mj), false));
            }
        }
        if (!TextUtils.isEmpty(result.getRiderCoordinate()) && result.getRiderCoordinate().contains(",")) {
            // 更新配送员位置
            String[] runnerLatLng = result.getRiderCoordinate().split(",");
            // The rider position may come as the text "null", in which case no rider marker is
            // drawn.
            if (!"null".equals(runnerLatLng[1]) && !"null".equals(runnerLatLng[0])) {
                LatLng rlatLng = new LatLng(Double.parseDouble(runnerLatLng[1]), Double.parseDouble(runnerLatLng[0]));
                addPsyMarker(rlatLng, result.getDistance());
            }
        }
    }

    private void addShopViewMarker(String shopName, LatLng latlngShop) {
        View locationMarker = View.inflate(RunOrderInfoAct.this, R.layout.view_marker, null);
        ImageView imageView = (ImageView) locationMarker.findViewById(R.id.shoplogo_iv);
        imageView.setImageResource(R.drawable.fj);
        mShopMarker = aMap.addMarker(initMrarker(latlngShop, Tools.convertViewToBitmap(locationMarker), false));
    }

    /**
     * Sets position and bitmap icon on a non-draggable marker; with showInfowindow true it also
     * sets an empty title and snippet.
     */
    private MarkerOptions initMrarker(LatLng markerLatlng, Bitmap bitmap, boolean showInfowindow) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(markerLatlng);
        if (showInfowindow) {
            markerOption.title("").snippet("");
        }
        markerOption.draggable(false);// 设置拖动
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        return markerOption;
    }

    /**
     * Replaces the rider marker with one at the new position, shows the distance to the
     * destination in its info window and moves the camera onto it.
     */
    private void addPsyMarker(LatLng latlngSend, String distance) {
        // The old marker is removed first so only one rider marker is on the map.
        if (mRunnerMarker != null) {
            mRunnerMarker.remove();
        }
        // The options and icon frames are set up only once; later calls reuse them.
        if (mRunnerMarkerOptions == null) {
            mRunnerMarkerOptions = new MarkerOptions();
            if (mRunnerIconList.size() == 0) {
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy1));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy2));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy3));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy4));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy5));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy6));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy7));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy8));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy9));
                mRunnerIconList.add(BitmapDescriptorFactory.fromResource(R.drawable.psy10));
            }
            mRunnerMarkerOptions.draggable(false);// 设置拖动
            mRunnerMarkerOptions.icons(mRunnerIconList);// 设置图片
            // Frame period for the ten icons, giving the animated rider icon.
            mRunnerMarkerOptions.period(1);
        }
        mRunnerMarkerOptions.position(latlngSend);// 实时位置

        String shebeiStr = "m";
        String showDistance = "0";
        if (!TextUtils.isEmpty(distance)) {
            // Distances over 1000 are shown in km with one decimal, rounded up through
            // DecimalUtil; above 9.9 km the text becomes "9.9+". For example 12000 gives "9.9+km".
            if (Double.parseDouble(distance) > 1000.0) {
                shebeiStr = "km";
                if (Double.parseDouble(distance) / 1000.0 > 9.9) {
                    showDistance = "9.9+";
                } else {
                    showDistance = DecimalUtil.divideWithRoundingModeAndScale(distance, "1000", RoundingMode.UP, 1);
                }
            } else {
                shebeiStr = "m";
                // Up to 1000 the value is cut to an integer in metres, so 850.7 shows "850m"; an
                // empty distance shows "0m".
                showDistance = String.valueOf((int) Double.parseDouble(distance));
            }
        }
        // HTML font tags colour the label grey and the number red; the info window adapter renders
        // this snippet as HTML.
        String tip = "<font color='#999999'>距目的地</font><font color='#ff2422'>" + showDistance + shebeiStr + "</font>";
        mRunnerMarkerOptions.title("").snippet(tip);
        mRunnerMarker = aMap.addMarker(mRunnerMarkerOptions);
        mRunnerMarker.showInfoWindow();

        // Zoom level 20 is applied on every update, so the camera follows the rider on each poll.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlngSend, 20));
    }

    // 求两个日期相差整天之外的小时数
    private long getDiffHour(String cmplTime) {
        // A parse failure returns 0. Integer division truncates toward zero, so day and hour share
        // the sign of diff; a diff of -50 hours gives day -2 and hour -2.
        long hour = 0;
        long day = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date cmpl = sdf.parse(cmplTime);
            Date date = new Date(System.currentTimeMillis());
            long diff = cmpl.getTime() - date.getTime();//这样得到的差值是毫秒级别
            day = diff / (1000 * 60 * 60 * 24);
            hour = (diff - day * (1000 * 60 * 60 * 24)) / (60 * 60 * 1000);

        } catch (Exception e) {
        }
        return hour;
    }
}

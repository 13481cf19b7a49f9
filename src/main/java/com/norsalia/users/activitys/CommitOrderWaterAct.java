/*
 * Builds and submits a water-delivery order from a cart passed in the launch bundle as JSON,
 * together with a shop id. initParms reads the bundle and fetches shop info. doBusiness wires the
 * clicks and starts one detail request per goods, ticket or bucket id; when every request has
 * ended, the rows are drawn and the coupon, ticket-hint and bucket-hint queries start. Choosing an
 * address triggers a freight query, and its success fills the address block, loads delivery times
 * and reprices. setPrices rebuilds every amount from the shared fields, and submitWaterOrder sends
 * those amounts with the ticket-to-goods allocation before opening the pay screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.nex3z.flowlayout.FlowLayout;
import com.norsalia.users.R;
import com.norsalia.users.activitys.songshui.bean.BucketBean;
import com.norsalia.users.activitys.songshui.bean.FloorBean;
import com.norsalia.users.activitys.songshui.bean.FreightBean;
import com.norsalia.users.activitys.songshui.bean.ShopCouponBean;
import com.norsalia.users.activitys.songshui.bean.WaterGoodsDetailBean;
import com.norsalia.users.activitys.songshui.bean.WaterOrderResultBean;
import com.norsalia.users.activitys.songshui.bean.WaterQuickRemarkBean;
import com.norsalia.users.activitys.songshui.bean.WaterShopDetailBean;
import com.norsalia.users.activitys.songshui.bean.WaterTicketBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.beans.SendTimeListResult;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.PropertyFeePointRule;
import com.norsalia.users.tools.PropertyOrderContext;
import com.norsalia.users.tools.PropertyPointParser;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.tools.WaterQuickRemarkUtils;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OrderPointDeductionController;
import com.norsalia.users.ui.SendTimeListDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CommitOrderWaterAct extends BaseActivity {

    /**
     * The annotated view fields below are bound by ButterKnife.bind in onCreate, so they are only
     * usable after that call.
     */
    @BindView(R.id.ll_goods_container)
    LinearLayout llGoodsContainer;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    /* 顶部的地址部分 */
    @BindView(R.id.llc_address)
    LinearLayout llcAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.llc_choose_address)
    LinearLayout llcChooseAddress;

    /* 周边的配送时间部分 */
    @BindView(R.id.llc_immediately)
    LinearLayout llcImmediately;
    @BindView(R.id.tv_immediately_title)
    TextView tvImmediatelyTitle;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.llc_appointment)
    LinearLayout llcAppointment;
    @BindView(R.id.tv_appointment_title)
    TextView tvAppointmentTitle;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;

    /* 中间的几个部分 */
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_expected_point)
    TextView expectedPointTv;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.water_quick_remark_flow)
    FlowLayout waterQuickRemarkFlow;
    @BindView(R.id.water_quick_remark_section)
    LinearLayout waterQuickRemarkSection;

    @BindView(R.id.llc_send)
    LinearLayout llcSend;
    @BindView(R.id.tv_dispatch_fee)
    TextView tvDispatchFee;
    @BindView(R.id.tv_floor_fee)
    TextView tvFloorFee;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon_fee)
    TextView tvCouponFee;
    @BindView(R.id.llc_bucket)
    LinearLayout llcBucket;
    @BindView(R.id.tv_bucket_tip)
    TextView tvBucketTip;
    @BindView(R.id.tv_return_bucket_fee)
    TextView tvReturnBucketFee;
    @BindView(R.id.llc_water_ticket)
    LinearLayout llcWaterTicket;
    @BindView(R.id.tv_water_ticket_tip)
    TextView tvWaterTicketTip;
    @BindView(R.id.tv_ticket_fee)
    TextView tvTicketFee;

    @BindView(R.id.btn_submit_order)
    TextView btnSubmitOrder;
    /*头部*/
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Raw cart rows parsed from the goodsJson extra in initParms. They drive the detail requests
     * and the cart-cache reset, while the priced rows actually shown live in goodsDetailList.
     */
    private List<WaterGoodsDetailBean> goodsData;
    /**
     * Best available coupon picked by queryAvailableCoupon. While it is non-null, setPrices
     * subtracts its amount and the order payload carries its user-get id.
     */
    private ShopCouponBean mShopCouponBean;

    /**
     * Last delivery-time response. The appointment dialog reuses it, and getShopDetail re-applies
     * its default slot when business hours force an appointment.
     */
    private SendTimeListResult mSendTimeList;

    /**
     * Sent with nearly every request and used as the suffix of the cart preferences file name.
     */
    private String mShopId;
    private WaterShopDetailBean mShopDetailBean;
    /**
     * Set from the address picker result and cleared when the freight query finds no freight, so a
     * non-null value means a deliverable address. The submit click refuses to proceed while it is
     * null.
     */
    private AddressItemBean address;
    /**
     * True means immediate delivery and false means an appointment; it is sent as "1" or "0" in
     * the order. selectImmediate writes it, and in forced-appointment mode it is held at false.
     */
    private boolean isFastest = true;
    /**
     * Arrives with the picked address; its freight is added to the total, and submit requires it.
     */
    private FloorBean mFloorBean;
    /**
     * Stored only when the freight response carries a non-empty freight value; setPrices adds that
     * value to the total.
     */
    private FreightBean mFreightBean;

    // 可退空桶数量（各桶 noRefundCount 之和）
    private int mRefundableBucketCount = 0;
    // 是否有可用能选的水票（按当前订单商品过滤）
    private boolean mHasUsableWaterTicket = false;


    // 加载商品详情后存储最终的商品列表（含选中数量）
    private final List<WaterGoodsDetailBean> goodsDetailList = new ArrayList<>();
    /**
     * Holds "date time" as built from the chosen slot. It is sent with the freight query and the
     * order, and stays empty until a slot is applied.
     */
    String mSelectTime = "";

    /**
     * Created in initView. When present, setPrices hands the total to it so point deduction can be
     * applied before the payable amount is shown.
     */
    private OrderPointDeductionController pointDeductionController;

    /**
     * Matched against each point task's type in queryRewardPointRule; tasks can also match by
     * name.
     */
    private static final String WATER_POINT_TASK_TYPE = "5";
    private static final String QUERY_POINT_INFO = "queryAppUserPointInfo";
    /**
     * These three rule strings start empty and are filled from the matching point task, then
     * passed to PropertyFeePointRule to estimate reward points.
     */
    private String rewardPointPerYuan = "";
    private String fixedRewardPoint = "";
    private String minRewardAmount = "";

    /**
     * All five amounts are reset to zero and rebuilt on every setPrices call. They stay null until
     * the first call, which is why the total suppliers below check mTotalAmount for null.
     */
    private BigDecimal mGoodsAmount;
    private BigDecimal mTotalCount;
    private BigDecimal mTotalAmount;
    private BigDecimal mReturnBucketAmount;
    private BigDecimal mTicketDeductAmount;

    /**
     * Request codes for the ticket and bucket pickers, matched in onActivityResult.
     */
    public static final int CHOOSE_TICKET_RESULT = 10010;
    public static final int CHOOSE_BUCKET_RESULT = 10011;
    /**
     * Request code for the address picker launched from the address chooser.
     */
    private final int REQUEST_CHOOSE_ADDRESS = 10012;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 7 with extras is accepted from the address picker, so any other result
        // keeps the current address. The return keeps this request from also falling into the
        // bucket and ticket branches.
        if (requestCode == REQUEST_CHOOSE_ADDRESS) {
            if (resultCode == 7 && data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    address = (AddressItemBean) bundle.getSerializable("addressModel");
                    mFloorBean = (FloorBean) bundle.getSerializable("floorModel");

                    // The freight query validates the new address; only its success redraws the
                    // address block, reloads delivery times and reprices.
                    queryFreight(null);
                }
            }
            return;
        }
        // A missing or empty JSON extra keeps the previous bucket selection rather than clearing
        // it.
        if (requestCode == CHOOSE_BUCKET_RESULT && resultCode == RESULT_OK && data != null) {
            String json = data.getStringExtra("selectedBucketsJson");
            if (json != null && !json.isEmpty()) {
                // Replaces the whole selection, then reprices so the returned-bucket deduction and
                // the total follow it.
                selectedBucketList = JSON.parseArray(json, BucketBean.class);
                setPrices();
                updateBucketTipVisibility();
            }
        } else if (requestCode == CHOOSE_TICKET_RESULT && resultCode == RESULT_OK && data != null) {
            String json = data.getStringExtra("selectedTicketsJson");
            if (json != null && !json.isEmpty()) {
                // Same pattern as buckets: the ticket selection is replaced wholesale, and
                // setPrices re-runs the ticket allocation.
                selectedTicketList = JSON.parseArray(json, WaterTicketBean.class);
                setPrices();
                updateWaterTicketTipVisibility();
            }
        }
    }


    /**
     * Asks for freight for the current shop, address and selected time; address must be non-null.
     * A non-empty freight means the address is deliverable: freight is kept, the address panel
     * replaces the chooser, times load, prices rebuild, and only then does callBack run. An empty
     * freight shows the out-of-range notice and clears address and floor, so submit stays blocked
     * until another choice is made.
     */
    final void queryFreight(Runnable callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", mShopId);
        map.put("addressId", address.addressId);
        map.put("businessType", "3");
        // An empty selectTime is sent before any slot has been applied.
        map.put("selectTime", EmptyUtils.isNotEmpty(mSelectTime) ? mSelectTime : "");
        HttpRequestUtils.getInstance().postWithObject("https://write.api.example/xtwl_write_interface/cmd/", "writeWater", "queryFreight", map, new HttpRequestUtils.HttpCallback<FreightBean>() {
            @Override
            public void onStart() { }

            @Override
            public void onEnd() { }

            @Override
            public void onSuccess(FreightBean bean) {
                if (bean == null){
                    // A null response changes nothing, and callBack is not run.
                    return;
                }

                if (EmptyUtils.isNotEmpty(bean.getFeright())){
                    mFreightBean = bean;

                    llcChooseAddress.setVisibility(View.GONE);
                    llcAddress.setVisibility(View.VISIBLE);
                    // The shown address joins the LBS name, the house number when present, and the
                    // floor name. For example, a road name plus "3-201" plus a floor name becomes
                    // one string, so mFloorBean must already be set.
                    String fullAddress = address.getLbsName() + (TextUtils.isEmpty(address.getHouseNum()) ? "" : address.getHouseNum()) + mFloorBean.getName();
                    tvAddress.setText(fullAddress);
                    String name = address.getName();
                    // Sex code "1" appends the title for Mr. and "2" the title for Ms.; any other
                    // value leaves the name bare.
                    if ("1".equals(address.getSex())) {
                        name = name.concat("（先生）");
                    } else if ("2".equals(address.getSex())) {
                        name = name.concat("（女士）");
                    }
                    tvName.setText(name);
                    tvTel.setText(EmptyUtils.filterNull(address.getPhone()));

                    queryWaterSendTimeList();
                    setPrices();

                    // Runs only after a successful, in-range result and a reprice. The resubmit
                    // path in submitWaterOrder depends on this order.
                    if (callBack != null) callBack.run();
                } else {
                    showNoticeDialog("该地址超出配送范围", null);
                    // Clearing both fields makes the submit click stop at the address check.
                    address = null;
                    mFloorBean = null;
                }
            }

            @Override
            public void onFail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    /**
     * Loads delivery days with their time slots for the current shop and address, and shows the
     * delivery section when any day exists. A default slot is applied only when the first day has
     * slots and either immediate mode is on or nothing is chosen yet. A user-picked appointment
     * therefore survives the freight refresh that follows each confirmation.
     */
    private void queryWaterSendTimeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", mShopId);
        map.put("addressId", address.getAddressId());
        HttpRequestUtils.getInstance().postWithObject("https://read.api.example/xtwl_read_interface/cmd/", "sendtime", "queryWaterSendTimeList", map, new HttpRequestUtils.HttpCallback<SendTimeListResult>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onEnd() {
                hideLoading();
            }

            @Override
            public void onSuccess(SendTimeListResult bean) {
                if (bean == null) {
                    return;
                }
                mSendTimeList = bean;
                List<SendTimeListResult.DayBean> list = bean.getList();
                if (list != null && list.size() > 0) {
                    llcSend.setVisibility(View.VISIBLE);
                    // 第一天有可选时间时应用默认配送时间
                    SendTimeListResult.DayBean dayBean = list.get(0);
                    String date = dayBean.getDate();
                    String day = dayBean.getDay();
                    String week = dayBean.getWeek();

                    List<SendTimeListResult.TimeBean> timeList = dayBean.getList();
                    // If the first day has no slots, no default is applied even when later days
                    // have some.
                    if (timeList == null || timeList.size() <= 0) {
                        return;
                    }
                    if (isFastest || TextUtils.isEmpty(mSelectTime)) {
                        applyDefaultSendTime(list);
                    }
                }
            }

            @Override
            public void onFail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    /**
     * Opens the slot picker. Choosing the fastest slot applies it at once. Choosing any other slot
     * first shows a notice with the expected arrival, and only its confirm button stores the time,
     * updates the label and re-queries freight, because freight depends on selectTime.
     */
    private void showTimeListDialog(SendTimeListResult result, int selectTimePosition) {
        SendTimeListDialog dialog = new SendTimeListDialog(this, result, "-1", selectTimePosition);

        dialog.setListener((day, week, time, date, fastest) -> {
            isFastest = fastest;
            if (!fastest) {
                selectImmediate(false);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.SIMPLIFIED_CHINESE);
                // Joins the date and time and parses them with the yyyy-MM-dd HH:mm pattern. A
                // parse failure shows a toast, and no time is stored.
                String dateStr = String.format("%s %s", date, time);

                try {
                    Date dateT = sdf.parse(dateStr);

                    // 如果在时间选择界面选的是今日的话，Calendar.DAY_OF_WEEK数据应该是跟当前时间一样
                    Calendar c = Calendar.getInstance();
                    c.setTime(dateT);
                    String timeCompareCurr = "";
                    Calendar currC = Calendar.getInstance();
                    // The bracketed word is the "today" label when the day of week matches the
                    // current one, and the "tomorrow" label otherwise.
                    if (c.get(Calendar.DAY_OF_WEEK) == currC.get(Calendar.DAY_OF_WEEK)) {
                        timeCompareCurr = "今日";
                    } else {
                        timeCompareCurr = "明日";
                    }

                    currC.add(Calendar.MINUTE, 50);
                    // The message starts and ends with a line break, which is one character on
                    // Android. Index 0 is the leading break, indices 1 to 7 hold the
                    // seven-character label, and index 8 starts the bracketed day word.
                    String msg = String.format("%n预计送达时间：（%s）%s%n", timeCompareCurr, sdf2.format(dateT));
                    SpannableString spannableString = new SpannableString(msg);
                    int _333333 = ContextCompat.getColor(mContext, R.color.color_333333);
                    int ff2422 = ContextCompat.getColor(mContext, R.color.color_ff2422);

                    // The label is drawn dark. The bracketed day word and the time are drawn red,
                    // up to but not including the trailing break.
                    spannableString.setSpan(new ForegroundColorSpan(_333333), 1, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(ff2422), 8, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    NoticeDialog noticeDialog = new NoticeDialog(mContext, R.style.SpecDialog);
                    noticeDialog.setContentStr(spannableString);
                    noticeDialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {
                            // Only the confirm button commits the appointment; cancel leaves
                            // mSelectTime and the label unchanged.
                            mSelectTime = date + " " + time;
                            setDispatchTime(day, week, time, false);
                            // Freight is re-queried because the request carries selectTime.
                            queryFreight(null);
                        }

                        @Override
                        public void cancelBtn() {

                        }
                    });
                    noticeDialog.show();
                } catch (ParseException e) {
                    toast("送达时间选择有误");
                }
            } else {
                // The fastest path needs no confirmation and does not re-query freight.
                selectImmediate(true);

                mSelectTime = date + " " + time;
                setDispatchTime(day, week, time, true);
            }
        });
        dialog.show();
    }

    /**
     * True when the shop's business hours exclude the current time. It hides the immediate option,
     * makes selectImmediate ignore true, and steers the default slot away from fastest slots.
     */
    private boolean mForceAppointmentByBusinessHours = false;

    /**
     * Chooses and applies a default slot. In forced mode it takes the first slot, in day order,
     * that is not flagged fastest. Otherwise, or when no such slot exists, it takes the first slot
     * of the first day. It then stores mSelectTime and updates the selection style and the label.
     */
    private void applyDefaultSendTime(List<SendTimeListResult.DayBean> dayList) {
        if (dayList == null || dayList.isEmpty()) {
            return;
        }

        SendTimeListResult.DayBean targetDay = null;
        SendTimeListResult.TimeBean targetTime = null;

        if (mForceAppointmentByBusinessHours) {
            for (SendTimeListResult.DayBean day : dayList) {
                if (day == null || day.getList() == null) {
                    continue;
                }
                for (SendTimeListResult.TimeBean time : day.getList()) {
                    // In forced mode, slots flagged "1" (fastest) are skipped, since immediate
                    // delivery is not offered.
                    if (time == null || "1".equals(time.getIsfastest())) {
                        continue;
                    }
                    targetDay = day;
                    targetTime = time;
                    break;
                }
                if (targetTime != null) {
                    break;
                }
            }
        }

        // This fallback also covers forced mode when every slot is flagged fastest; fastest is
        // still computed as false below.
        if (targetTime == null) {
            targetDay = dayList.get(0);
            if (targetDay == null || targetDay.getList() == null || targetDay.getList().isEmpty()) {
                return;
            }
            targetTime = targetDay.getList().get(0);
            if (targetTime == null) {
                return;
            }
        }

        String date = EmptyUtils.filterNull(targetDay.getDate());
        String day = EmptyUtils.filterNull(targetDay.getDay());
        String week = EmptyUtils.filterNull(targetDay.getWeek());
        String time = EmptyUtils.filterNull(targetTime.getTime());

        // Example: not forced and the first slot flagged "1" gives immediate mode; when forced,
        // the result is false whatever the slot's flag.
        boolean fastest = !mForceAppointmentByBusinessHours && "1".equals(targetTime.getIsfastest());
        mSelectTime = date + " " + time;
        selectImmediate(fastest);
        setDispatchTime(day, week, time, fastest);
    }

    /**
     * The fastest case writes the immediate label. Otherwise the appointment label shows day and
     * week unless day is the "today" word, in which case only the time is shown. day.equals is
     * called, so day must not be null.
     */
    final void setDispatchTime(String day, String week, String time, boolean fastest) {
        if (fastest) {
            tvArriveTime.setText(String.format("预计%s送达", time));
        } else {
            if (!day.equals("今日")) {
                tvAppointmentTime.setText(String.format("预计%s（%s）%s送达", day, week, time));
            } else {
                tvAppointmentTime.setText(String.format("预计%s送达", time));
            }
        }
    }

    /**
     * Scans the text for every "H:MM separator H:MM" segment; accepted separators are --, -, ~, 至,
     * an em dash and a fullwidth hyphen. It returns true as soon as the current minute falls
     * inside any segment, with both ends inclusive. Empty text, or text with no segment, counts as
     * open. Segments found with none matching count as closed.
     */
    private boolean isNowInBusinessHours(String businessHours) {
        String normalized = EmptyUtils.filterNull(businessHours);
        if (TextUtils.isEmpty(normalized)) {
            return true;
        }

        Pattern pattern = Pattern.compile("(\\d{1,2}:\\d{2})\\s*(?:--|-|~|至|—|－)\\s*(\\d{1,2}:\\d{2})");
        Matcher matcher = pattern.matcher(normalized);
        Calendar now = Calendar.getInstance();
        // Current time as minutes since midnight, for example 21:30 gives 1290.
        int currentMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        boolean hasSegment = false;

        while (matcher.find()) {
            hasSegment = true;
            int start = parseBusinessMinute(matcher.group(1));
            int end = parseBusinessMinute(matcher.group(2));
            // A segment whose times fail to parse is skipped but still counts as found. Text
            // holding only invalid times, such as "25:00-26:00", therefore yields false.
            if (start < 0 || end < 0) {
                continue;
            }

            // Example: "08:00-20:00" at 21:30 gives start 480 and end 1200; 1290 is past 1200, so
            // this segment does not match.
            if (start <= end) {
                if (currentMinutes >= start && currentMinutes <= end) {
                    return true;
                }
            } else if (currentMinutes >= start || currentMinutes <= end) {
                return true;
            }
        }

        return !hasSegment;
    }

    /**
     * Turns "H:MM" into minutes since midnight, for example "9:05" gives 545. It returns -1 for a
     * wrong shape, an hour outside 0 to 23, a minute outside 0 to 59, or non-numeric parts.
     */
    private int parseBusinessMinute(String timeText) {
        try {
            String clean = EmptyUtils.filterNull(timeText);
            String[] parts = clean.split(":");
            if (parts.length != 2) {
                return -1;
            }
            int hour = Integer.parseInt(parts[0]);
            int minute = Integer.parseInt(parts[1]);
            if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
                return -1;
            }
            return hour * 60 + minute;
        } catch (Exception ignored) {
            return -1;
        }
    }

    /**
     * 查询可用优惠券
     */
    private void queryAvailableCoupon() {

        // The price sent is the goods subtotal from the last setPrices, or "0" before any. The
        // response keeps the available coupon (flag "1") with the highest amount, and a tie keeps
        // the earlier one. A null or empty list changes nothing, and failures are silent.
        String price = mGoodsAmount == null ? "0" : mGoodsAmount.toPlainString();
        Map<String, String> map = new HashMap<>();
        map.put("price", price);
        map.put("type", "9");
        map.put("shopId", mShopId);

        HttpRequestUtils.getInstance().post("https://read.api.example/xtwl_read_interface/cmd/", "runOrder", "appQueryAvailableShopCouponList", map, new HttpRequestUtils.HttpCallback<PageBean<ShopCouponBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onSuccess(PageBean<ShopCouponBean> bean) {
                if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
                    ShopCouponBean highestCoupon = null;
                    for (ShopCouponBean coupon : bean.getList()) {
                        if ("1".equals(coupon.getAvailable())) {
                            if (highestCoupon == null || coupon.getAmount() > highestCoupon.getAmount()) {
                                highestCoupon = coupon;
                            }
                        }
                    }
                    if (highestCoupon != null) {
                        mShopCouponBean = highestCoupon;
                    } else {
                        tvCouponFee.setText("-¥0.00");
                    }
                    setPrices();
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * Rebuilds every amount from scratch: goods, plus floor freight, plus delivery freight, minus
     * coupon, minus returned buckets, minus ticket deduction. Example: goods 2×18 = 36, floor 2,
     * freight 3, coupon 5, one returned bucket at 10, and tickets covering one 18 give
     * 36+2+3−5−10−18 = 8.00. The result can drop below 0.01; submit rejects that.
     */
    private void setPrices() {
        mGoodsAmount = BigDecimal.ZERO;
        mTotalCount  = BigDecimal.ZERO;
        mTotalAmount = BigDecimal.ZERO;
        mReturnBucketAmount = BigDecimal.ZERO;
        mTicketDeductAmount = BigDecimal.ZERO;

        // 计算商品总价
        for (WaterGoodsDetailBean goods : goodsDetailList) {
            // Prices and counts go through BigDecimal built from the price string, so a price that
            // is not a decimal string throws here. This subtotal counts every row, including
            // ticket and bucket rows.
            mGoodsAmount = mGoodsAmount.add(new BigDecimal(goods.getPrice()).multiply(new BigDecimal(goods.getSelectedCount())));
            mTotalCount = mTotalCount.add(new BigDecimal(goods.getSelectedCount()));
        }
        tvOrderAmount.setText("¥" + mGoodsAmount.toPlainString());
        mTotalAmount = mTotalAmount.add(mGoodsAmount);

        // 计算楼层配送费
        if (mFloorBean != null) {
            // The floor freight text is shown as received and added as a BigDecimal.
            tvFloorFee.setText("¥" + mFloorBean.getFreight());
            mTotalAmount = mTotalAmount.add(new BigDecimal(mFloorBean.getFreight()));
        }

        // 计算配送费
        if (mFreightBean != null){
            tvDispatchFee.setText("¥" + mFreightBean.getFeright());
            mTotalAmount = mTotalAmount.add(new BigDecimal(mFreightBean.getFeright()));
        }

        // 计算优惠券金额
        if (mShopCouponBean != null) {
            tvCouponFee.setText("-¥" + mShopCouponBean.getAmount());
            // The coupon amount is turned into a BigDecimal through valueOf, which keeps its
            // shortest decimal form.
            mTotalAmount = mTotalAmount.subtract(BigDecimal.valueOf(mShopCouponBean.getAmount()));
        }

        // 计算退回的空水桶返回金额
        if (selectedBucketList != null && selectedBucketList.size() > 0) {
            for (BucketBean bucketBean : selectedBucketList) {
                mReturnBucketAmount = mReturnBucketAmount.add(new BigDecimal(bucketBean.getPrice()).multiply(new BigDecimal(bucketBean.getSelectedCount())));
            }
        }
        // The returned-bucket line is always written, so it shows "-¥0" when nothing is selected.
        tvReturnBucketFee.setText("-¥" + mReturnBucketAmount.toPlainString());
        mTotalAmount = mTotalAmount.subtract(mReturnBucketAmount);
        updateBucketTipVisibility();

        // 计算水票抵扣金额
        if (selectedTicketList != null && !selectedTicketList.isEmpty()) {
            // Element 0 of the allocation is the deduction amount; submitWaterOrder recomputes the
            // same allocation for the per-ticket counts.
            Object[] optimal = computeOptimalAssignment();
            mTicketDeductAmount = (BigDecimal) optimal[0];
        }
        // 水票抵免不能超过订单商品总价
        BigDecimal orderGoodsTotal = BigDecimal.ZERO;
        for (WaterGoodsDetailBean g : goodsDetailList) {
            if (!TextUtils.isEmpty(g.getGoodsId())) {
                orderGoodsTotal = orderGoodsTotal.add(
                    new BigDecimal(g.getPrice()).multiply(new BigDecimal(g.getSelectedCount())));
            }
        }
        if (mTicketDeductAmount.compareTo(orderGoodsTotal) > 0) {
            mTicketDeductAmount = orderGoodsTotal;
        }
        // The label is rounded to two places with HALF_EVEN, but the unrounded deduction is what
        // gets subtracted from the total.
        tvTicketFee.setText("-¥" + mTicketDeductAmount.setScale(2, RoundingMode.HALF_EVEN).toPlainString());
        mTotalAmount = mTotalAmount.subtract(mTicketDeductAmount);
        updateWaterTicketTipVisibility();

        // 总件数
        tvGoodsCount.setText("共" + mTotalCount + "件商品");
        // With a controller, the payable amount and the points are redrawn through its callback
        // after point deduction; without one, they are written directly.
        if (pointDeductionController != null) {
            pointDeductionController.updateOrderAmount(mTotalAmount.setScale(2, RoundingMode.HALF_EVEN).toPlainString());
        } else {
            updatePayableAndExpectedPoint(mTotalAmount.setScale(2, RoundingMode.HALF_EVEN).toPlainString());
        }
    }

    /**
     * Shows the payable amount and estimates reward points for it from the three rule strings; an
     * empty estimate displays as "0". Callers pass either the raw total or the controller's amount
     * after deduction.
     */
    private void updatePayableAndExpectedPoint(String payableAmount) {
        tvTotalPrice.setText("¥" + payableAmount);

        String expectedPoint = PropertyFeePointRule.expectedOrderRewardPoints(
            payableAmount,
            fixedRewardPoint,
            rewardPointPerYuan,
            minRewardAmount
        );
        String showPoint = TextUtils.isEmpty(expectedPoint) ? "0" : expectedPoint;
        expectedPointTv.setVisibility(View.VISIBLE);
        expectedPointTv.setText("预计可获得积分：" + showPoint);
    }

    /**
     * Fetches the user's point tasks to learn the reward rule for water orders. OkHttp delivers
     * onResponse off the main thread, so the fields and labels are updated inside runOnUiThread.
     * The first matching task wins, and a failed call leaves the rules empty.
     */
    private void queryRewardPointRule() {
        OkHttpUtils.getInstance().doPost(
                "https://read.api.example/xtwl_read_interface/cmd/",
                "readProperty",
                QUERY_POINT_INFO,
                new HashMap<>(),
                new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful() || response.body() == null) {
                            return;
                        }
                        String body = response.body().string();
                        PropertyPointParser.HomeResult homeResult = PropertyPointParser.parseHome(body);
                        if (!homeResult.success || homeResult.info == null) {
                            return;
                        }
                        for (PropertyPointParser.PointTask task : homeResult.info.tasks) {
                            // A task matches by the water task type, or by a name containing the
                            // water-delivery or water-order word.
                            if (WATER_POINT_TASK_TYPE.equals(task.taskType)
                                || task.taskName.contains("送水")
                                || task.taskName.contains("订水")) {
                                String tempRewardPointPerYuan = task.pointPerYuanGiveNum;
                                // The fixed reward prefers givePointNum and falls back to pointNum
                                // when that is empty.
                                String tempFixedRewardPoint = TextUtils.isEmpty(task.givePointNum) ? task.pointNum : task.givePointNum;
                                String tempMinRewardAmount = task.minPointAmount;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        rewardPointPerYuan = tempRewardPointPerYuan;
                                        fixedRewardPoint = tempFixedRewardPoint;
                                        minRewardAmount = tempMinRewardAmount;
                                        // Repaints the estimate at once, using the controller's
                                        // payable amount when a controller exists and otherwise
                                        // the raw total.
                                        updatePayableAndExpectedPoint(pointDeductionController == null
                                            ? (mTotalAmount == null ? "0" : mTotalAmount.toPlainString())
                                            : pointDeductionController.getPayableAmount());
                                    }
                                });
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // 积分规则接口失败不影响正常下单。
                    }
                });
    }

    /**
     * 根据有无选择空桶决定是否显示提示；
     * 只要有可退空桶就显示，但选择后隐藏
     */
    private void updateBucketTipVisibility() {
        // Returns early when the view is not bound. INVISIBLE rather than GONE keeps the row's
        // layout stable.
        if (tvBucketTip == null) return;
        boolean hasSelected = selectedBucketList != null && !selectedBucketList.isEmpty();
        if (mRefundableBucketCount > 0 && !hasSelected) {
            tvBucketTip.setText("有空桶可退");
            tvBucketTip.setVisibility(View.VISIBLE);
        } else {
            tvBucketTip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 调用 queryMyBucket type=1，将所有桶的 noRefundCount 相加，
     * 得到可退空桶总数。
     */
    private void queryRefundableBucketCountTip() {
        // Fetches one page of up to 10000 buckets for this shop and sums their noRefundCount into
        // the refundable total. Any failure resets the total to 0, which hides the tip.
        Map<String, String> map = new HashMap<>();
        map.put("type",    "1");
        map.put("page",    "1");
        map.put("shopId",  EmptyUtils.filterNull(mShopId));
        map.put("size",    "10000");
        HttpRequestUtils.getInstance().post(
                "https://read.api.example/xtwl_read_interface/cmd/",
                "readWater", "queryMyBucket",
                map, new HttpRequestUtils.HttpCallback<PageBean<BucketBean>>() {
                    @Override public void onStart() {}
                    @Override public void onEnd()   {}
                    @Override public void onSuccess(PageBean<BucketBean> bean) {
                        mRefundableBucketCount = sumRefundableBucketCount(bean == null ? null : bean.getList());
                        updateBucketTipVisibility();
                    }
                    @Override public void onFail(String code, String msg) {
                        mRefundableBucketCount = 0;
                        updateBucketTipVisibility();
                    }
                    @Override public void onError(String errorMsg) {
                        mRefundableBucketCount = 0;
                        updateBucketTipVisibility();
                    }
                });
    }

    /**
     * Non-numeric or missing counts add 0 through parseIntSafely, so one bad row does not break
     * the sum.
     */
    private int sumRefundableBucketCount(List<BucketBean> bucketList) {
        if (bucketList == null || bucketList.isEmpty()) return 0;
        int total = 0;
        for (BucketBean bucketBean : bucketList) {
            total += parseIntSafely(bucketBean.getNoRefundCount());
        }
        return total;
    }

    private int parseIntSafely(String num) {
        try {
            return Integer.parseInt(EmptyUtils.filterNull(num));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * 水票提示：有可用水票但未选择时显示提示，选择后隐藏
     */
    private void updateWaterTicketTipVisibility() {
        // The tip shows only when a usable ticket exists and none is selected yet.
        if (tvWaterTicketTip == null) return;
        boolean hasSelected = selectedTicketList != null && !selectedTicketList.isEmpty();
        tvWaterTicketTip.setVisibility(mHasUsableWaterTicket && !hasSelected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 调用 queryMyTicket type=1（可用水票），判断当前订单商品中是否存在匹配的可用水票。
     */
    private void queryUsableWaterTicketTip() {
        // Skips the request when the order holds no real goods, since no ticket could apply.
        // Otherwise it fetches up to 1000 tickets and sets the flag when any ticket with uses left
        // covers a goods id in the order.
        Set<String> orderGoodsIdSet = buildOrderGoodsIdSet();
        if (orderGoodsIdSet.isEmpty()) {
            mHasUsableWaterTicket = false;
            updateWaterTicketTipVisibility();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("page", "1");
        map.put("size", "1000");
        HttpRequestUtils.getInstance().post(
                "https://read.api.example/xtwl_read_interface/cmd/",
                "readWater", "queryMyTicket",
                map, new HttpRequestUtils.HttpCallback<PageBean<WaterTicketBean>>() {
                    @Override public void onStart() {}
                    @Override public void onEnd() {}
                    @Override public void onSuccess(PageBean<WaterTicketBean> bean) {
                        mHasUsableWaterTicket = hasUsableTicketForCurrentOrder(bean == null ? null : bean.getList());
                        updateWaterTicketTipVisibility();
                    }
                    @Override public void onFail(String code, String msg) {
                        mHasUsableWaterTicket = false;
                        updateWaterTicketTipVisibility();
                    }
                    @Override public void onError(String errorMsg) {
                        mHasUsableWaterTicket = false;
                        updateWaterTicketTipVisibility();
                    }
                });
    }

    /**
     * The goods-id set is rebuilt at response time, so it reflects goodsDetailList as it stands
     * then.
     */
    private boolean hasUsableTicketForCurrentOrder(List<WaterTicketBean> ticketList) {
        if (ticketList == null || ticketList.isEmpty()) {
            return false;
        }
        Set<String> orderGoodsIdSet = buildOrderGoodsIdSet();
        if (orderGoodsIdSet.isEmpty()) {
            return false;
        }
        for (WaterTicketBean ticket : ticketList) {
            if (!hasReadyUseQty(ticket)) {
                continue;
            }
            if (isTicketMatchOrderGoods(ticket, orderGoodsIdSet)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Includes only rows with a goodsId and a positive count, so ticket and bucket rows never
     * match a ticket.
     */
    private Set<String> buildOrderGoodsIdSet() {
        Set<String> goodsIdSet = new HashSet<>();
        for (WaterGoodsDetailBean goods : goodsDetailList) {
            if (!TextUtils.isEmpty(goods.getGoodsId()) && goods.getSelectedCount() > 0) {
                goodsIdSet.add(goods.getGoodsId());
            }
        }
        return goodsIdSet;
    }

    /**
     * Uses readyUseQty when it parses as an integer, and falls back to getRemaining when it does
     * not.
     */
    private boolean hasReadyUseQty(WaterTicketBean ticket) {
        try {
            return Integer.parseInt(EmptyUtils.filterNull(ticket.getReadyUseQty())) > 0;
        } catch (Exception ignored) {
            return ticket.getRemaining() > 0;
        }
    }

    /**
     * A ticket lists its goods ids comma-separated. Each id is trimmed, so "g1, g2" matches an
     * order that contains g2.
     */
    private boolean isTicketMatchOrderGoods(WaterTicketBean ticket, Set<String> orderGoodsIdSet) {
        String waterGoodsIds = EmptyUtils.filterNull(ticket.getWaterGoodsIds());
        if (waterGoodsIds.isEmpty()) {
            return false;
        }
        String[] ticketGoodsIdArr = waterGoodsIds.split(",");
        for (String ticketGoodsId : ticketGoodsIdArr) {
            if (orderGoodsIdSet.contains(ticketGoodsId.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds and posts the order. Totals under 0.01 are rejected before anything is sent. The
     * click handler checks that address and floor are set before calling; the resubmit path
     * reaches here only from a successful freight query.
     */
    private void submitWaterOrder() {
        if (mTotalAmount.compareTo(new BigDecimal("0.01")) < 0) {
            toast("支付金额不能低于0.01元");
            return;
        }
        // Refreshed before the payload is read, so the point count sent matches the current total.
        pointDeductionController.refreshOrderAmount();

        Map<String, Object> map = new HashMap<>();

        map.put("shopId", EmptyUtils.filterNull(mShopId));
        map.put("pointUseNum", String.valueOf(pointDeductionController.getPointUseNum()));
        map.put("totalAmount", mTotalAmount.toPlainString());
        // "0" is sent as freight when no freight result is stored.
        map.put("freight", mFreightBean != null ? mFreightBean.getFeright() : "0");
        map.put("addressId", address.getAddressId());
        map.put("selectTime", mSelectTime);
        map.put("isFastest", isFastest ? "1" : "0");
        map.put("buyerRemark", etRemark.getText().toString().trim());
        map.put("floorId", EmptyUtils.filterNull(mFloorBean.getFloorId()));
        map.put("backDeposit", mReturnBucketAmount.toPlainString());
        map.put("ticketDeduction", mTicketDeductAmount.toPlainString());

        // 预计算最优分配，用于填水票相关字段
        Object[] optimal = computeOptimalAssignment();
        Map<Integer, Integer> ticketUsedMap = (Map<Integer, Integer>) optimal[1];
        Map<String, Integer> goodsTicketCheckCountMap = (Map<String, Integer>) optimal[2];
        // 水票总张数
        int totalWaterTicketCount = 0;
        for (int cnt : ticketUsedMap.values()) totalWaterTicketCount += cnt;
        map.put("ticketCount", String.valueOf(totalWaterTicketCount));

        // 订单商品明细（只包含普通商品，不含桶/水票占位项）
        List<Map<String, String>> goodsList = new ArrayList<>();
        // Rows without a goodsId are ticket or bucket rows and are left out of goodsList.
        for (WaterGoodsDetailBean g : goodsDetailList) {
            if (TextUtils.isEmpty(g.getGoodsId())) continue;
            Map<String, String> gm = new HashMap<>();
            gm.put("goodsId", g.getGoodsId());
            gm.put("count", String.valueOf(g.getSelectedCount()));
            // Number of this goods' bottles covered by tickets, or 0 when none.
            int ticketCheckCount = goodsTicketCheckCountMap.containsKey(g.getGoodsId()) ? goodsTicketCheckCountMap.get(g.getGoodsId()) : 0;
            gm.put("ticketCheckCount", String.valueOf(ticketCheckCount));
            goodsList.add(gm);
        }
        map.put("goodsList", goodsList);

        // 退桶明细
        if (selectedBucketList != null && !selectedBucketList.isEmpty()) {
            List<Map<String, String>> bucketList = new ArrayList<>();
            for (BucketBean bucket : selectedBucketList) {
                // Zero-count buckets are skipped, and bucketList is omitted entirely when nothing
                // remains.
                if (bucket.getSelectedCount() <= 0) continue;
                Map<String, String> bm = new HashMap<>();
                bm.put("bucketId",   EmptyUtils.filterNull(bucket.getBucketId()));
                bm.put("count",      String.valueOf(bucket.getSelectedCount()));
                bm.put("relOrderId", EmptyUtils.filterNull(bucket.getDetailOrderId()));
                bucketList.add(bm);
            }
            if (!bucketList.isEmpty()) map.put("bucketList", bucketList);
        }

        // 水票明细（按分配结果，跳过未被使用的）
        if (selectedTicketList != null && !selectedTicketList.isEmpty()) {
            List<Map<String, String>> ticketList = new ArrayList<>();
            for (int i = 0; i < selectedTicketList.size(); i++) {
                WaterTicketBean ticket = selectedTicketList.get(i);
                // Keys are positions in selectedTicketList, the same indices
                // computeOptimalAssignment uses, so unused tickets are left out.
                int used = ticketUsedMap.containsKey(i) ? ticketUsedMap.get(i) : 0;
                if (used > 0) {
                    Map<String, String> tm = new HashMap<>();
                    tm.put("ticketId",     EmptyUtils.filterNull(ticket.getTicketId()));
                    tm.put("count",        String.valueOf(used));
                    tm.put("ticketOrderId", EmptyUtils.filterNull(ticket.getOrderId()));
                    ticketList.add(tm);
                }
            }
            if (!ticketList.isEmpty()) map.put("ticketList", ticketList);
        }

        // 优惠券
        if (mShopCouponBean != null) {
            map.put("selectedCouponSId", mShopCouponBean.getUserGetId());
        }

        // Called after every other field is set, just before the request is sent.
        PropertyOrderContext.append(map, this);

        HttpRequestUtils.getInstance().postWithObject("https://write.api.example/xtwl_write_interface/cmd/",
            "writeWater", "newWaterOrder", map, new HttpRequestUtils.HttpCallback<WaterOrderResultBean>() {
            @Override
            public void onStart() { showLoading(); }

            @Override
            public void onEnd() { hideLoading(); }

            @Override
            public void onSuccess(WaterOrderResultBean bean) {
                // A missing order id leaves the user on this screen without a message.
                if (bean == null || TextUtils.isEmpty(bean.getOrderId())) return;
                navigateToPay(bean.getOrderId());
            }

            @Override
            public void onFail(String code, String msg) {
                // For code "1002" a notice shows the server message. Cancel only re-queries
                // freight, while confirm re-queries and then resubmits from the freight callback.
                // Other codes just toast.
                if (code.equals("1002")) {
                    showNoticeDialog("提示", msg, new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void cancelBtn() {
                            queryFreight(null);
                        }

                        @Override
                        public void sureBtn() {
                            queryFreight(new Runnable() {
                                @Override
                                public void run() {
                                    submitWaterOrder();
                                }
                            });
                        }
                    });
                } else {
                    toast(msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    private void navigateToPay(String orderId) {
        // The cart cache is cleared before the pay screen opens, which receives the order id, the
        // order type and the controller's payable amount.
        clearCartCache();

        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("orderType", "16");
        bundle.putString("payableAmountOverride", pointDeductionController.getPayableAmount());
        startActivityFinishThis(WOrderPayAct.class, bundle);
    }

    /**
     * 清空当前店铺的送水购物车缓存（SharedPreferences）
     */
    private void clearCartCache() {
        // Needs both shop detail and the raw cart. It writes a 0 count for every goods id into the
        // per-shop preferences file "water_shop_cart_<shopId>", and apply() saves asynchronously.
        if (mShopDetailBean == null || goodsData == null) return;
        String cacheKey = "water_shop_cart_" + EmptyUtils.filterNull(mShopId);
        SharedPreferences sp = getSharedPreferences(cacheKey, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        for (WaterGoodsDetailBean goods : goodsData) {
            String goodsId = EmptyUtils.filterNull(goods.getGoodsId());
            if (TextUtils.isEmpty(goodsId)) continue;
            editor.putInt(goodsId, 0);
        }
        editor.apply();
    }

    /**
     * Loads shop info, shows the shop name, and derives forced-appointment mode from the business
     * hours. The mode is computed before the immediate option is hidden. If delivery times have
     * already arrived, the default slot is re-applied so a fastest slot is swapped for an
     * appointment slot; if they arrive later, queryWaterSendTimeList applies its default under the
     * flag.
     */
    private void getShopDetail(String shopId) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        HttpRequestUtils.getInstance().post("https://read.api.example/xtwl_read_interface/cmd/",
            "readWater", "queryWaterShopInfo", map, new HttpRequestUtils.HttpCallback<WaterShopDetailBean>() {
            @Override
            public void onStart() { showLoading(); }

            @Override
            public void onEnd() { hideLoading(); }

            @Override
            public void onSuccess(WaterShopDetailBean bean) {
                if (bean != null) {
                    mShopDetailBean = bean;
                    tvShopName.setText(mShopDetailBean.getShopName());
                    mForceAppointmentByBusinessHours = !isNowInBusinessHours(mShopDetailBean.getBusinessHours());
                    updateSendModeVisibility();
                    if (mForceAppointmentByBusinessHours && mSendTimeList != null) {
                        applyDefaultSendTime(mSendTimeList.getList());
                    }
                }
            }

            @Override
            public void onFail(String code, String msg) { toast(msg); }

            @Override
            public void onError(String errorMsg) { toast(errorMsg); }
        });
    }

    /**
     * 将所选水票按商品单价从高到低贪心分配到订单商品上，计算抵扣金额。
     *
     * @return Object[]{BigDecimal deductAmount, Map<Integer,Integer> ticketUsedMap, Map<String,Integer> goodsUsedMap}
     *         其中 ticketUsedMap: 索引→实际用张数，goodsUsedMap: goodsId→实际被水票抵免瓶数
     */
    private Object[] computeOptimalAssignment() {
        // 剩余可用票量（副本）
        Map<Integer, Integer> ticketRemaining = new HashMap<>();
        // Starts from each selected ticket's readyUseQty, keyed by list index; a value that does
        // not parse gives 0 uses. Goods quantities are summed per goods id, and prices are parsed
        // as doubles.
        for (int i = 0; i < selectedTicketList.size(); i++) {
            try { ticketRemaining.put(i, Integer.parseInt(selectedTicketList.get(i).getReadyUseQty())); }
            catch (Exception ignore) { ticketRemaining.put(i, 0); }
        }
        // 剩余商品量（副本）
        Map<String, Integer> goodsRemaining = new HashMap<>();
        Map<String, Double>  goodsPrice     = new HashMap<>();
        for (WaterGoodsDetailBean g : goodsDetailList) {
            if (TextUtils.isEmpty(g.getGoodsId())) continue;
            String gid = g.getGoodsId();
            goodsRemaining.put(gid, (goodsRemaining.containsKey(gid) ? goodsRemaining.get(gid) : 0) + g.getSelectedCount());
            // A price that does not parse is left out of the map. The pair then uses 0.0, so that
            // goods sorts last and deducts nothing.
            try { goodsPrice.put(gid, Double.parseDouble(g.getPrice())); }
            catch (Exception ignore) {}
        }

        // 生成 (ticketIdx, goodsId, 单价) 配对
        List<Object[]> pairs = new ArrayList<>();
        // One pair is made for every ticket and order goods id it covers, carrying the goods
        // price.
        for (int i = 0; i < selectedTicketList.size(); i++) {
            String gIds = EmptyUtils.filterNull(selectedTicketList.get(i).getWaterGoodsIds());
            if (gIds.isEmpty()) continue;
            Set<String> ticketGoodsIds = new HashSet<>();
            for (String ticketGoodsId : gIds.split(",")) ticketGoodsIds.add(ticketGoodsId.trim());
            for (String gid : goodsRemaining.keySet()) {
                if (ticketGoodsIds.contains(gid)) {
                    double price = goodsPrice.containsKey(gid) ? goodsPrice.get(gid) : 0.0;
                    pairs.add(new Object[]{ i, gid, price });
                }
            }
        }
        // 单价降序排列：优先用水票换走最贵的
        Collections.sort(pairs, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                return Double.compare((double) b[2], (double) a[2]);
            }
        });

        BigDecimal deductAmount = BigDecimal.ZERO;
        Map<Integer, Integer> ticketUsedMap = new HashMap<>();
        Map<String, Integer> goodsUsedMap   = new HashMap<>();

        // Greedy pass: each pair uses as many units as both the ticket and the goods have left.
        // Example: ticket A has 2 uses for g1 and g2, ticket B has 1 use for g2, and the order
        // holds g1 at 20 ×1 and g2 at 15 ×3. The pass gives A-g1 1 (20), then A-g2 1 (15), then
        // B-g2 1 (15). The result is 50, with tickets {A:2, B:1} and goods {g1:1, g2:2}.
        for (Object[] pair : pairs) {
            int    ti    = (int) pair[0];
            String gid   = (String) pair[1];
            double price = (double) pair[2];
            int tRem = ticketRemaining.containsKey(ti)  ? ticketRemaining.get(ti)  : 0;
            int gRem = goodsRemaining.containsKey(gid)   ? goodsRemaining.get(gid)  : 0;
            int use  = Math.min(tRem, gRem);
            if (use <= 0) continue;

            // The price goes through String.valueOf before BigDecimal, so 18.5 becomes exactly
            // 18.5 instead of a long binary fraction.
            deductAmount = deductAmount.add(new BigDecimal(String.valueOf(price)).multiply(new BigDecimal(use)));

            ticketRemaining.put(ti, tRem - use);
            goodsRemaining.put(gid, gRem - use);
            ticketUsedMap.put(ti, (ticketUsedMap.containsKey(ti) ? ticketUsedMap.get(ti) : 0) + use);
            goodsUsedMap.put(gid,  (goodsUsedMap.containsKey(gid) ? goodsUsedMap.get(gid) : 0) + use);
        }

        return new Object[]{ deductAmount, ticketUsedMap, goodsUsedMap };
    }
    private void selectImmediate(boolean isFastTime) {
        // Forced mode turns any request for immediate delivery into an appointment, and the stored
        // flag follows the effective value.
        boolean effectiveFastest = isFastTime && !mForceAppointmentByBusinessHours;
        isFastest = effectiveFastest;

        // Swaps the highlight: the chosen mode gets the immediate background and the accent
        // colour, and the other mode gets the plain background and dark text.
        if (effectiveFastest) {
            llcImmediately.setBackgroundResource(R.drawable.shape_commit_water_immediate_bg);
            tvImmediatelyTitle.setTextColor(getResources().getColor(R.color.color_f56685));
            tvArriveTime.setTextColor(getResources().getColor(R.color.color_f56685));
            llcAppointment.setBackgroundResource(R.drawable.shape_commit_water_appoint_bg);
            tvAppointmentTitle.setTextColor(getResources().getColor(R.color.color_333333));
            tvAppointmentTime.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            llcAppointment.setBackgroundResource(R.drawable.shape_commit_water_immediate_bg);
            tvAppointmentTitle.setTextColor(getResources().getColor(R.color.color_f56685));
            tvAppointmentTime.setTextColor(getResources().getColor(R.color.color_f56685));
            llcImmediately.setBackgroundResource(R.drawable.shape_commit_water_appoint_bg);
            tvImmediatelyTitle.setTextColor(getResources().getColor(R.color.color_333333));
            tvArriveTime.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }

    private void updateSendModeVisibility() {
        if (llcImmediately == null) {
            return;
        }
        // In forced mode the immediate option is hidden and the selection moves to the appointment
        // side.
        llcImmediately.setVisibility(mForceAppointmentByBusinessHours ? View.GONE : View.VISIBLE);
        if (mForceAppointmentByBusinessHours) {
            selectImmediate(false);
        }
    }

    // ==================== 商品列表（展示已按购物车数量选好的商品）====================

    private void addGoodsItems(List<WaterGoodsDetailBean> goods) {
        // Rebuilds every row from scratch. Only rows with just a bucket id show the deposit tip.
        // setPrices runs at the end so amounts follow the rows.
        llGoodsContainer.removeAllViews();
        for (WaterGoodsDetailBean bean : goods) {
            View view = LayoutInflater.from(this).inflate(
                    R.layout.item_commit_order_goods_water, llGoodsContainer, false);

            ImageView ivGoodsImg = view.findViewById(R.id.ivGoodsImg);
            TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);
            // This local is the row's own count view; it shadows the bottom-bar field of the same
            // name.
            TextView tvGoodsCount = view.findViewById(R.id.tv_goods_count);
            TextView tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
            TextView tvTag = view.findViewById(R.id.tv_goods_tag);
            TextView tvBucketDepositTip = view.findViewById(R.id.tv_bucket_deposit_tip);

            tvGoodsName.setText(bean.getName());
            tvGoodsCount.setText("x" + bean.getSelectedCount());
            tvGoodsPrice.setText("¥" + bean.getPrice());
            tvBucketDepositTip.setVisibility(isBucketGoodsItem(bean) ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(bean.getPicture())) {
                // Images load with 8dp rounded corners only when a picture URL is present.
                Tools.loadImgWithRoundCorners(this, bean.getPicture(), ivGoodsImg, Tools.dip2px(this, 8));
            }
            llGoodsContainer.addView(view);
        }
        // 商品展示完毕，刷新预计价格
        setPrices();
    }

    private void updateBottomBar(List<WaterGoodsDetailBean> goods) {
        int totalCount = 0;
        // Counts every row, including ticket and bucket rows, the same way as the count in
        // setPrices.
        for (WaterGoodsDetailBean g : goods) totalCount += g.getSelectedCount();
        tvGoodsCount.setText("共" + totalCount + "件商品");
    }

    /**
     * 批量调用商品详情接口，加载完成后更新 UI 和价格
     */
    private void fetchAllGoodsDetail() {
        // One cart item can produce up to three requests, one each for goods, ticket and bucket
        // ids, each with its own goodsType. Results are added in arrival order, and a failed
        // request only toasts, so its row is missing from the list.
        goodsDetailList.clear();
        // 构建请求列表：goodsId → 普通商品，ticketId → 水票，bucketId → 桶
        List<Object[]> requestList = new ArrayList<>();
        for (WaterGoodsDetailBean item : goodsData) {
            if (!TextUtils.isEmpty(item.getGoodsId())) {
                Map<String, String> params = new HashMap<>();
                params.put("shopId", mShopId);
                params.put("goodsId", item.getGoodsId());
                params.put("goodsType","2");
                requestList.add(new Object[]{params, item});
            }
            if (!TextUtils.isEmpty(item.getTicketId())) {
                Map<String, String> params = new HashMap<>();
                params.put("shopId", mShopId);
                params.put("ticketId", item.getTicketId());
                params.put("goodsType","1");
                requestList.add(new Object[]{params, item});
            }
            if (!TextUtils.isEmpty(item.getBucketId())) {
                Map<String, String> params = new HashMap<>();
                params.put("shopId", mShopId);
                params.put("bucketId", item.getBucketId());
                params.put("goodsType","3");
                requestList.add(new Object[]{params, item});
            }
        }

        // With nothing to load, onAllDetailLoaded never runs, so the coupon and hint queries are
        // not started.
        if (requestList.isEmpty()) return;

        // 用计数器追踪所有请求完成情况
        final int[] finished = {requestList.size()};
        showLoading();
        for (Object[] request : requestList) {
            Map<String, String> params = (Map<String, String>) request[0];
            final WaterGoodsDetailBean original = (WaterGoodsDetailBean) request[1];
            HttpRequestUtils.getInstance().post("https://read.api.example/xtwl_read_interface/cmd/",
                "readWater", "queryGoodsDetail", params, new HttpRequestUtils.HttpCallback<WaterGoodsDetailBean>() {
                @Override public void onStart() {  }
                // Each request's onEnd decrements the counter, and whichever reaches zero hides
                // loading and finishes setup.
                @Override public void onEnd() {
                    finished[0]--;
                    if (finished[0] <= 0) { hideLoading(); onAllDetailLoaded(); }
                }
                @Override public void onSuccess(WaterGoodsDetailBean detail) {
                    if (detail != null) {
                        // Copies the cart quantity onto the fetched detail, which is then priced
                        // and shown.
                        detail.setSelectedCount(original.getSelectedCount());
                        goodsDetailList.add(detail);
                    }
                }
                @Override public void onFail(String code, String msg) { toast(msg); }
                @Override public void onError(String errorMsg) { toast(errorMsg); }
            });
        }
    }

    /**
     * 所有请求完成后：更新商品列表、底部金额、查优惠券
     */
    private void onAllDetailLoaded() {
        // Comparator.comparingInt is only available from API 24, so older devices keep arrival
        // order. Sorting puts goods first, bucket-only rows next and the rest last.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(goodsDetailList, Comparator.comparingInt(this::goodsSortWeight));
        }
        addGoodsItems(goodsDetailList);
        updateBottomBar(goodsDetailList);
        // Runs after addGoodsItems has called setPrices, so the coupon query sends a real goods
        // subtotal.
        queryAvailableCoupon();
        queryUsableWaterTicketTip();
        queryRefundableBucketCountTip();
    }

    /**
     * Weight 0 for rows with a goodsId, 1 for bucket-only rows and 2 for the rest, such as ticket
     * rows.
     */
    private int goodsSortWeight(WaterGoodsDetailBean bean) {
        if (!TextUtils.isEmpty(bean.getGoodsId())) {
            return 0;
        }
        if (isBucketGoodsItem(bean)) {
            return 1;
        }
        return 2;
    }

    /**
     * A row counts as a bucket only when its goodsId and ticketId are both empty and its bucketId
     * is set.
     */
    private boolean isBucketGoodsItem(WaterGoodsDetailBean bean) {
        return bean != null
                && TextUtils.isEmpty(bean.getGoodsId())
                && TextUtils.isEmpty(bean.getTicketId())
                && !TextUtils.isEmpty(bean.getBucketId());
    }

    // ==================== BaseActivity 必须实现的方法 ====================

    /** 在 BaseActivity 中调用：bundle 携带 goodsJson（序列化商品列表）和 shopId */
    @Override
    public void initParms(Bundle bundle) {
        // The shop detail request starts here, before the views are wired.
        mShopId = bundle.getString("shopId");
        goodsData = JSON.parseArray(bundle.getString("goodsJson"), WaterGoodsDetailBean.class);
        if (!TextUtils.isEmpty(mShopId)) getShopDetail(mShopId);
    }

    @Override public int getLayout() { return R.layout.act_commit_order_water; }

    @Override
    public void initView(View view) {
        titleTv.setText("提交订单");

        // The controller reads the current total through the supplier, which gives "0" before the
        // first setPrices. It reports deductions back, and the payable amount after deduction is
        // then shown.
        pointDeductionController = new OrderPointDeductionController(
            this,
            view,
            () -> mTotalAmount == null ? "0" : mTotalAmount.toPlainString(),
            deduction -> updatePayableAndExpectedPoint(deduction.getPayableAmount())
        );
        pointDeductionController.loadPointConfig();
        queryRewardPointRule();
    }

    @Override
    public void doBusiness(Context mContext) {
        backIv.setOnClickListener(v -> finish());

        // Tapping the filled address panel reuses the chooser's click handler.
        llcAddress.setOnClickListener(v -> llcChooseAddress.performClick());
        llcChooseAddress.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The picker gets type 7, the shop id and the current address id when one exists;
            // onActivityResult accepts result code 7.
            bundle.putInt("type", 7);
            bundle.putString("shopId", mShopId);
            if (address!=null)
                bundle.putString("addressId", address.getAddressId());
            startActivityForResult(AddressListAct.class, bundle, REQUEST_CHOOSE_ADDRESS);
        });

        // 提交订单
        btnSubmitOrder.setOnClickListener(v -> {
            // Address is checked before floor, and both must be set before submitWaterOrder runs.
            if (address == null) {
                toast("请选择收货地址");
                return;
            }
            // 约束：必须选择楼层
            if (mFloorBean == null) {
                toast("请选择楼层");
                return;
            }
            submitWaterOrder();
        });

        // 选择水桶（桶类商品已直接出现在商品列表中，这里只处理返桶逻辑）
        llcBucket.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("shopId", EmptyUtils.filterNull(mShopId));
            // The current selection is sent as JSON so the picker can pre-check it.
            bundle.putString("preSelectedJson", JSON.toJSONString(selectedBucketList));
            startActivityForResult(SelectWaterBucketAct.class, bundle, CHOOSE_BUCKET_RESULT);
        });

        // 选择水票
        llcWaterTicket.setOnClickListener(v -> {
            // The ticket picker receives the current selection plus the order's goods ids
            // ("g1,g2"), summed counts ({"g1":2}) and prices ({"g1":18.0}), so it can match
            // tickets against the order.
            Bundle bundle = new Bundle();
            bundle.putString("preSelectedTicketsJson", JSON.toJSONString(selectedTicketList));
            // 构建本订单商品ID字符串：用于水票匹配检查
            StringBuilder goodsIdStr = new StringBuilder();
            // 构建商品数量 Map<String,Integer> 和价格 Map<String,Double>
            Map<String,Integer> goodsCountMap = new HashMap<>();
            Map<String,Double> goodsPriceMap = new HashMap<>();
            for (WaterGoodsDetailBean g : goodsDetailList) {
                if (TextUtils.isEmpty(g.getGoodsId())) continue;
                // A goods id appearing on two rows is appended twice to the id string but has its
                // counts summed in the map.
                if (goodsIdStr.length() > 0) goodsIdStr.append(",");
                goodsIdStr.append(g.getGoodsId());
                String gid = g.getGoodsId();
                goodsCountMap.put(gid, (goodsCountMap.containsKey(gid) ? goodsCountMap.get(gid) : 0) + g.getSelectedCount());
                try { goodsPriceMap.put(gid, Double.parseDouble(g.getPrice())); } catch (Exception ignore) {}
            }
            bundle.putString("orderGoodsIds", goodsIdStr.toString());
            bundle.putString("orderGoodsCounts", JSON.toJSONString(goodsCountMap));
            bundle.putString("orderGoodsPrices", JSON.toJSONString(goodsPriceMap));
            startActivityForResult(SelectWaterTicketAct.class, bundle, CHOOSE_TICKET_RESULT);
        });

        // 立即送出
        llcImmediately.setOnClickListener(v -> {
            // Taps are ignored in forced mode, where only appointments are allowed.
            if (mForceAppointmentByBusinessHours) {
                return;
            }
            selectImmediate(true);
        });

        // 预约送出
        llcAppointment.setOnClickListener(v -> showTimeListDialog(mSendTimeList, 1));

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing by hand drops the quick-remark highlight. The change made by
                // selectQuickRemark is excluded because applyingQuickRemark is true during its
                // setText.
                if (!applyingQuickRemark && !TextUtils.isEmpty(selectedQuickRemark)) {
                    selectedQuickRemark = "";
                    refreshQuickRemarkStyles();
                }
            }
        });

        queryWaterQuickRemarks();

        // 启动时批量获取商品详情（含商品图片）
        fetchAllGoodsDetail();
    }

    private void queryWaterQuickRemarks() {
        // Quick remarks load independently of the goods; a failure binds an empty list, which
        // hides the section.
        HttpRequestUtils.getInstance().post(
                "https://read.api.example/xtwl_read_interface/cmd/",
                "readWater",
                "queryWaterQuickRemarkList",
                new HashMap<>(),
                new HttpRequestUtils.HttpCallback<PageBean<WaterQuickRemarkBean>>() {
                    @Override public void onStart() {}

                    @Override public void onEnd() {}

                    @Override
                    public void onSuccess(PageBean<WaterQuickRemarkBean> bean) {
                        List<WaterQuickRemarkBean> list = bean == null ? null : bean.getList();
                        bindWaterQuickRemarks(WaterQuickRemarkUtils.visibleContents(list));
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        bindWaterQuickRemarks(Collections.emptyList());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        bindWaterQuickRemarks(Collections.emptyList());
                    }
                });
    }

    /**
     * Rebuilds the chips. The section is hidden when the list is empty, and each chip's click
     * toggles its remark.
     */
    private void bindWaterQuickRemarks(List<String> remarks) {
        waterQuickRemarkFlow.removeAllViews();
        waterQuickRemarkSection.setVisibility(remarks.isEmpty() ? View.GONE : View.VISIBLE);
        for (String remark : remarks) {
            TextView tv = new TextView(this);
            tv.setText(remark);
            tv.setTextSize(13f);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(Tools.dip2px(this, 8), Tools.dip2px(this, 3), Tools.dip2px(this, 8), Tools.dip2px(this, 3));
            tv.setOnClickListener(v -> selectQuickRemark(remark));
            waterQuickRemarkFlow.addView(tv);
        }
        refreshQuickRemarkStyles();
    }

    private void selectQuickRemark(String remark) {
        // WaterQuickRemarkUtils.toggleSelection decides the new selection, which then replaces the
        // whole remark text.
        selectedQuickRemark = WaterQuickRemarkUtils.toggleSelection(selectedQuickRemark, remark);
        // The flag brackets setText so the text watcher does not clear the selection just made.
        applyingQuickRemark = true;
        etRemark.setText(selectedQuickRemark);
        etRemark.setSelection(etRemark.length());
        applyingQuickRemark = false;
        refreshQuickRemarkStyles();
    }

    private void refreshQuickRemarkStyles() {
        for (int i = 0; i < waterQuickRemarkFlow.getChildCount(); i++) {
            TextView tv = (TextView) waterQuickRemarkFlow.getChildAt(i);
            // A chip is highlighted only when its text equals the selected remark exactly.
            boolean selected = selectedQuickRemark.equals(tv.getText().toString());
            tv.setBackgroundResource(selected ? R.drawable.shape_water_quick_remark_selected
                    : R.drawable.shape_water_quick_remark_normal);
            tv.setTextColor(ContextCompat.getColor(this, selected ? R.color.color_f56685 : R.color.color_666666));
        }
    }

    /**
     * True only while selectQuickRemark sets the remark text itself.
     */
    private boolean applyingQuickRemark;
    private String selectedQuickRemark = "";

    // ================= 订单后优惠信息：支持多选 =================
    private List<BucketBean> selectedBucketList = new ArrayList<>();  // 可多选
    private List<WaterTicketBean> selectedTicketList = new ArrayList<>(); // 可多选

    @Override public void widgetClick(View view) { }
}

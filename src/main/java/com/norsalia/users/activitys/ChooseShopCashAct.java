/*
 * Shows the shop coupons a user can apply, reports the choice back through EventBus, then closes.
 * Launch arguments read in initParms feed getShopCash, which posts a query whose callback runs on
 * an OkHttp thread. The callback hands the parsed result to mHandler on the main looper, which
 * fills datas and builds the adapter in setCashData. Tapping a row, ticking a row's box, ticking
 * useCb or tapping chooseNotLl each post an event and finish the activity. couponId and userGetId
 * hold the current selection, and the adapter reads userGetId to decide which row appears ticked.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ChooseCashResult;
import com.norsalia.users.beans.ChoosedPintuanCouponEvent;
import com.norsalia.users.beans.PintuanNoUseCouponEvent;
import com.norsalia.users.beans.UserCouponBo;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ChooseShopCashAct extends BaseActivity {

    TextView titleTv;
    TextView backTv;
    ImageView backIv;
    TextView rightTv;
    ImageView rightIv;
    View titleFg;

    RecyclerView cashRv;

    ImageView emptyImageView;
    TextView emptyTv;
    LinearLayout emptyLl;
    CheckBox useCb;
    LinearLayout chooseNotLl;
    DefineErrorLayout errorLayout;
    TextView cashType;

    /**
     * Replaced wholesale by the server list; the adapter is built over whatever list is current
     * when setCashData runs.
     */
    private List<UserCouponBo> datas = new ArrayList<>();
    private String price;
    private CommonAdapter<UserCouponBo> commonAdapter;
    /**
     * These are the what codes for mHandler messages. GET_CASH_FAIL has no case in handleMessage,
     * so a failure only hides the loading indicator.
     */
    private static final int GET_CASH_SUCCESS = 1;
    private static final int GET_CASH_FAIL = 2;
    private String shopId;
    /**
     * Replaced in initParms by the bundle value, which is null when the caller passes no actlist.
     */
    private List<Integer> actlist = new ArrayList<>();
    private String couponId;
    /**
     * Empty or null means no coupon is selected, and setCashData then ticks useCb instead of any
     * row.
     */
    private String userGetId;
    private String selectedCouponId;
    private String selectedCouponSId;

    @Override
    public void initParms(Bundle parms) {
        // Every value comes from the launch bundle. getString returns null for a missing key, and
        // those nulls go into the request map unchanged.
        price = parms.getString("price");
        shopId = parms.getString("shopId");
        actlist = parms.getIntegerArrayList("actlist");
        couponId = parms.getString("couponId");
        userGetId = parms.getString("userGetId");
        selectedCouponId = parms.getString("selectedCouponId");
        selectedCouponSId = parms.getString("selectedCouponSId");
    }

    @Override
    public int getLayout() {
        return R.layout.act_my_cash;
    }

    @Override
    public void initView(View view) {
        setTransBar();
        titleTv.setText(R.string.shop_cash);
        backIv.setOnClickListener(this);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.sm);
        rightIv.setOnClickListener(this);
        // errorLayout is attached to the list before the fetch starts, and the right icon leads to
        // CouponDescAct through widgetClick.
        errorLayout.bindView(cashRv);
        chooseNotLl.setOnClickListener(this);
        cashType.setText(R.string.not_use_cash);
        // The request is asynchronous; the list stays empty until mHandler receives the result.
        getShopCash();
        useCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already flipped its state when onClick runs, so isChecked true
                // means the user just ticked it. The box is unticked again, and a coupon with
                // empty couponId and userGetId is posted before closing. Unticking does nothing
                // here.
                if (useCb.isChecked()) {
                    useCb.setChecked(false);
                    UserCouponBo userCouponBo = new UserCouponBo();
                    userCouponBo.setCouponId("");
                    userCouponBo.setUserGetId("");
                    EventBus.getDefault().post(new ChoosedPintuanCouponEvent(userCouponBo));
                    finish();
                }
            }
        });
    }

    private void getShopCash() {
        // Sends shopId, the fixed type "1", price, the activity ids and any preselected coupon ids
        // to the appQueryAvailableShopCouponList command.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("shopId", shopId);
        hashMap.put("type", "1");
        hashMap.put("price", price);
        hashMap.put("actlist", actlist);
        hashMap.put("selectedCouponId", selectedCouponId);
        hashMap.put("selectedCouponSId", selectedCouponSId);
        OkHttpUtils.getInstance().doPostWithObject("https://read.example/xtwl_read_interface/cmd/", "runOrder",
                "appQueryAvailableShopCouponList", hashMap, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // This runs on an OkHttp thread, so it only sends a message and leaves all
                        // UI work to mHandler.
                        mHandler.sendEmptyMessage(GET_CASH_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // A reply that is not successful is treated like a network failure.
                            // The body is parsed here, off the main thread, and passed as
                            // message.obj. An IOException while reading it is only printed, and no
                            // message is sent.
                            if (response.isSuccessful()) {
                                String result = response.body().string();
                                ChooseCashResult chooseCashResult = JSON.parseObject(result, ChooseCashResult.class);
                                Message message = mHandler.obtainMessage();
                                message.what = GET_CASH_SUCCESS;
                                message.obj = chooseCashResult;
                                message.sendToTarget();
                            } else {
                                mHandler.sendEmptyMessage(GET_CASH_FAIL);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }


    /**
     * Bound to the main looper, so handleMessage may touch views whatever thread sent the message.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Results that arrive after the activity began finishing are dropped, so a closing
            // screen's views are never updated.
            if (isFinishing())
                return;
            hideLoading();
            switch (msg.what) {
                case GET_CASH_SUCCESS:
                    ChooseCashResult chooseCashResult = (ChooseCashResult) msg.obj;
                    // "0" is the success code; any other code shows resultdesc as a toast and
                    // leaves the list as it was. A null list also keeps the previous datas and
                    // adapter.
                    if ("0".equals(chooseCashResult.getResultcode())) {
                        if (chooseCashResult.getResult().getList() != null) {
                            datas = chooseCashResult.getResult().getList();
                            setCashData();
                        }
                    } else {
                        toast(chooseCashResult.getResultdesc());
                    }
            }
        }
    };

    private void setCashData() {
        // A new adapter is built over datas on each successful load and attached to cashRv.
        // convert binds one coupon to one row.
        commonAdapter = new CommonAdapter<UserCouponBo>(this, R.layout.item_shop_cash, datas) {

            @Override
            public void convert(ViewHolder holder, UserCouponBo couponBean) {
                RoundedImageView roundedImageView = (RoundedImageView) holder.getView(R.id.shop_img);
                CheckBox cb = (CheckBox) holder.getView(R.id.use_cb);
                if (!TextUtils.isEmpty(couponBean.getAmount())) {
                    holder.setText(R.id.money_tv, couponBean.getAmount());
                }
                if (!TextUtils.isEmpty(couponBean.getIcon())) {
                    Tools.loadImg(mContext, couponBean.getIcon(), roundedImageView);
                }
                // isMutex "0" selects the tong_xiang icon and the first description. Any other
                // value, null included, selects hu_che and the second description.
                if (TextUtils.equals("0", couponBean.getIsMutex())) {
                    holder.setImageResource(R.id.cash_type, R.drawable.tong_xiang);
                    holder.setText(R.id.good_type_limit, "可与其他优惠活动同时享受，在线支付专享");
                } else {
                    holder.setImageResource(R.id.cash_type, R.drawable.hu_che);
                    holder.setText(R.id.good_type_limit, "不可满减、折扣、新人立减活动优惠同时享受，在线支付专享");
                }
                // With a preselected userGetId, the no-coupon box is cleared and only the row with
                // a matching userGetId gets its box ticked. With none, useCb is ticked. Every
                // bound row sets useCb the same way, so the order of binding does not matter.
                if (!TextUtils.isEmpty(userGetId)) {
                    useCb.setChecked(false);
                    if (TextUtils.equals(userGetId, couponBean.getUserGetId())){
                        cb.setChecked(true);
                    }
                }else {
                    useCb.setChecked(true);
                }
                if (TextUtils.equals("0",couponBean.getAvailable())){
                    cb.setEnabled(false);
                }else {
                    cb.setEnabled(true);
                }
                // A threshold of "0" shows the no-threshold label. Any other value is placed in
                // the amount label, so "50" gives 满50元可用. An empty or null threshold leaves
                // whatever text the row view already had.
                if (!TextUtils.isEmpty(couponBean.getThresholdAmount())) {
                    if (!couponBean.getThresholdAmount().equals("0")) {
                        holder.setText(R.id.can_use_money, "满" + couponBean.getThresholdAmount() + "元可用");
                    } else {
                        holder.setText(R.id.can_use_money, "无使用门槛");
                    }
                }
                holder.setText(R.id.shop_name_tv, couponBean.getCouponName());
                if (!TextUtils.isEmpty(couponBean.getTimeDesc())) {
                    holder.setText(R.id.date_tv, couponBean.getTimeDesc());
                }
                final LinearLayout limitLl = (LinearLayout) holder.getView(R.id.limit_ll);
                // A non-empty unavailableReasons list greys the row: amount and name take the
                // faded colours, and the item and its box are disabled. Each reason becomes its
                // own inflated line in limit_ll, so two reasons add two include_cannot_use_reason
                // views.
                if (couponBean.getUnavailableReasons()!=null&&couponBean.getUnavailableReasons().size()>0){
                    List<String> unavailableReasons = couponBean.getUnavailableReasons();
                    holder.itemView.setClickable(false);
                    holder.itemView.setEnabled(false);
                    cb.setEnabled(false);
                    holder.setVisible(R.id.limit_reason,true);
                    holder.setTextColor(R.id.money_tv, ContextCompat.getColor(mContext,R.color.color_fea7a7));
                    holder.setTextColor(R.id.rmb_iv, ContextCompat.getColor(mContext,R.color.color_fea7a7));
                    holder.setTextColor(R.id.shop_name_tv, ContextCompat.getColor(mContext,R.color.color_999999));
                    holder.setVisible(R.id.limit_ll,true);
                    // Rows are recycled, so reasons from an earlier binding are removed first;
                    // otherwise they would pile up on each reuse.
                    limitLl.removeAllViews();
                    for (int i = 0; i < unavailableReasons.size(); i++) {
                        String reason = unavailableReasons.get(i);
                        View activityDescLayout = mInflater.inflate(R.layout.include_cannot_use_reason, null);
                        TextView activityDescTv = (TextView) activityDescLayout.findViewById(R.id.activity_desc_tv);
                        activityDescTv.setText(reason);
                        limitLl.addView(activityDescLayout);
                    }
                }else {
                    // The usable branch hides limit_ll, restores the normal colours, enables the
                    // row and tags it with its coupon. Both branches set these properties because
                    // a recycled view keeps the previous row's state.
                    limitLl.setVisibility(View.GONE);
                    holder.itemView.setClickable(true);
                    holder.itemView.setEnabled(true);
                    cb.setEnabled(true);
                    holder.setVisible(R.id.limit_reason,false);
                    holder.setTextColor(R.id.money_tv, ContextCompat.getColor(mContext,R.color.color_ff2422));
                    holder.setTextColor(R.id.rmb_iv, ContextCompat.getColor(mContext,R.color.color_ff2422));
                    holder.setTextColor(R.id.shop_name_tv, ContextCompat.getColor(mContext,R.color.color_333333));
                    holder.itemView.setTag(couponBean);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row tap records the coupon as the selection, redraws the list, posts
                        // the whole coupon bean and closes the screen.
                        useCb.setChecked(false);
                        couponId = couponBean.getCouponId();
                        userGetId = couponBean.getUserGetId();
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new ChoosedPintuanCouponEvent(couponBean));
                        finish();
                    }
                });
                cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a tick selects a coupon. Unticking a row box leaves the selection
                        // and the screen as they are.
                        if (cb.isChecked()) {
                            useCb.setChecked(false);
                            couponId = couponBean.getCouponId();
                            userGetId = couponBean.getUserGetId();
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new ChoosedPintuanCouponEvent(couponBean));
                            finish();
                        }
                    }
                });
            }
        };
        cashRv.setAdapter(commonAdapter);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_iv:
                startActivity(CouponDescAct.class);
                break;
            case R.id.choose_not_ll:
                // The no-coupon option posts its own event type, unlike useCb, which posts a
                // coupon with empty ids. It also clears the local selection before closing.
                EventBus.getDefault().post(new PintuanNoUseCouponEvent());
                couponId = "";
                userGetId = "";
                // the adapter only exists once the coupon list has loaded
                if (commonAdapter != null) {
                    commonAdapter.notifyDataSetChanged();
                }
                useCb.setChecked(true);
                finish();
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Draws a 10dp gap in the color_f2f2f2 colour between coupon cards and lays the list out
        // vertically; a RecyclerView shows nothing without a layout manager.
        cashRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 10)));
        cashRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) finds ChooseShopCashAct_ViewBinding and fills the view fields
        // from the activity's window.
        ButterKnife.bind(this);
    }
}

/*
 * Shows the coupon-grab campaign screen and lets the user claim coupons from it. On start,
 * getMainInfo posts a query, parses the reply into couponMainResultBean and calls addListMoudle.
 * addListMoudle inflates one block per activity, each with a status button and a three-column grid
 * of its coupons. Claim taps go to grapCoupons, which posts a draw request. On success it calls
 * getMainInfo again, so the whole list is rebuilt with the new received state.
 */
package com.norsalia.users.activitys.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.coupon.CouponMainBean;
import com.norsalia.users.beans.purses.PursesShopEvaluateBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The toast strings and images are chosen by comparing status fields as strings, so a value the
 * server sends as anything other than the exact text "0", "1" or "2" falls into the final else
 * branch.
 */
public class CouponMainAct extends BaseActivity {
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.main_list_ll)
    LinearLayout mainListLl;
    @BindView(R.id.coupon_rule_tv)
    TextView couponRuleTv;
    /**
     * Stays null until the first successful query, and is replaced on every later one;
     * addListMoudle reads it without a null check, so it must only be called after that
     * assignment.
     */
    private CouponMainBean.Result couponMainResultBean;
    @BindView(R.id.iv_mainbg)
    ImageView ivMainbg;


    @Override
    public int getLayout() {
        return R.layout.act_coupon_main;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The screen's only data load; pull-to-refresh completion is signalled from the callbacks
        // inside getMainInfo.
        getMainInfo();
    }

    @Override
    public void widgetClick(View v) {

    }

    private void addListMoudle() {
        // Clearing first is required because getMainInfo runs again after each successful grab;
        // without it every reload would append a second copy of all activity blocks.
        mainListLl.removeAllViews();
        couponRuleTv.setText(couponMainResultBean.getRemark());
        // An empty picture string uses the bundled default background directly; otherwise that
        // same default serves as the error image if loading the remote picture fails.
        if (couponMainResultBean.getPicture().length() > 0){
            Tools.loadImgError(mContext,couponMainResultBean.getPicture(),ivMainbg,R.mipmap.coupon_main_default_bg);
        }else {
            ivMainbg.setImageResource(R.mipmap.coupon_main_default_bg);
        }
        List<CouponMainBean.Result.GrapActivityList> grapActivityLists = couponMainResultBean.getGrapActivityList();
        for (int i = 0; i < grapActivityLists.size(); i++) {
            final CouponMainBean.Result.GrapActivityList grapActivityList = grapActivityLists.get(i);
            // Inflated without a parent; the width and bottom margin are supplied through the
            // LayoutParams passed to addView at the end of the loop.
            View view = mInflater.inflate(R.layout.include_coupon_main_moudle, null);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.bg_ll);
            final ImageView confirmIv = (ImageView) view.findViewById(R.id.confirm_iv);
            // GrapStatus "0" means not started, "1" ongoing and "2" ended, judging by the toasts
            // the click handler shows for the same values.
            if ("0".equals(grapActivityList.getGrapStatus())) {
                confirmIv.setImageResource(R.mipmap.coupon_not_start_grab);
            }else if ("1".equals(grapActivityList.getGrapStatus())) {
                // Within an ongoing activity isOver wins over isReceived: status "1" with isOver
                // "1" and isReceived "1" shows the sold-out image, not the already-received one.
                if ("1".equals(grapActivityList.getIsOver()) || "1".equals(grapActivityList.getIsReceived())) {
                    if ("1".equals(grapActivityList.getIsOver())) {
                        confirmIv.setImageResource(R.mipmap.coupon_over_grap);
                    } else if ("1".equals(grapActivityList.getIsReceived())) {
                        confirmIv.setImageResource(R.mipmap.coupn_has_grap);
                    }
                }else {
                    confirmIv.setImageResource(R.mipmap.coupon_grab);
                }
            }else if ("2".equals(grapActivityList.getGrapStatus())) {
                confirmIv.setImageResource(R.mipmap.coupon_has_over_grab);
            } else {
                // An unrecognised status still shows the grab image, but tapping it reaches the
                // unknown-error toast below rather than a request.
                confirmIv.setImageResource(R.mipmap.coupon_grab);
            }
            confirmIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty USERKEY or the value "0" counts as logged out, and the login screen
                    // is opened with request code 6 instead of grabbing.
                    if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {   //用户未登录
                        startActivityForResult(LoginByCodeAct.class, 6);
                    } else {
                        if ("0".equals(grapActivityList.getGrapStatus())) {
                            toast("活动未开始");
                        }else if ("1".equals(grapActivityList.getGrapStatus())) {
                            if (!"1".equals(grapActivityList.getIsOver()) ) {  //活动没结束
                                if ("1".equals(grapActivityList.getIsReceived())) {
                                    toast("请勿重复领取");
                                }else {
                                    // The empty giveOutId makes grapCoupons leave that parameter
                                    // out, so this button claims at activity level rather than for
                                    // one coupon.
                                    grapCoupons(grapActivityList.getActivityId(),"");
                                }
                            }else {
                                toast("优惠券已抢光");
                            }
                        }else if ("2".equals(grapActivityList.getGrapStatus())) {
                            toast("活动已结束");
                        }else {
                            toast("未知错误");
                        }
                    }
                }
            });
            RecyclerView couponRv = (RecyclerView) view.findViewById(R.id.coupon_rv);
            // Nested scrolling is turned off so the grid does not scroll on its own inside the
            // outer list, and moves with the page instead.
            couponRv.setNestedScrollingEnabled(false);
            couponRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Three columns with 5 dp gaps converted to pixels; the true flag is passed to the
            // decoration for edge spacing.
            couponRv.addItemDecoration(new GridSpacingItemDecoration(3, Tools.dip2px(mContext, 5F), true));
            TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
            titleTv.setText(grapActivityList.getActivityName());
            TextView titleTimeTv = (TextView) view.findViewById(R.id.title_time_tv);
            // Shown as the begin time, a tilde and the end time, e.g. 10:00~12:00 if the server
            // sends those strings.
            titleTimeTv.setText(grapActivityList.getBeginTime() + "~" + grapActivityList.getEndTime()); //抢券时间段

            layout.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.coupon_list_moudle_bg));
            // Each activity gets its own adapter over its coupon list; the anonymous listeners
            // capture grapActivityList and confirmIv from this loop pass.
            couponRv.setAdapter(new CommonAdapter<CouponMainBean.Result.GrapActivityList.GrapCouponList>(mContext,R.layout.item_coupon_list, grapActivityList.getGrapCouponList()) {
                @Override
                public void convert(ViewHolder holder, final CouponMainBean.Result.GrapActivityList.GrapCouponList grapCouponList) {
                    LinearLayout itemBgLl = holder.getView(R.id.item_bg_ll);
                    // Business types "1" and "2" label the link with the coupon's type name, "8"
                    // with a merchant label, and any other type with a plain view label.
                    if ("1".equals(grapCouponList.getBusinessType()) || "2".equals(grapCouponList.getBusinessType())) {
                        holder.setText(R.id.coupon_type_tv, "查看" + grapCouponList.getTypeName());
                    }else if ("8".equals(grapCouponList.getBusinessType())){
                        holder.setText(R.id.coupon_type_tv, "查看商家");
                    }else {
                        holder.setText(R.id.coupon_type_tv, "查看");
                    }
                    holder.setText(R.id.coupon_amount_tv, grapCouponList.getCouponAmount() + "元");
                    // With threshold 50 and amount 10 this reads 满50减10元, i.e. spend 50 and get 10
                    // off.
                    holder.setText(R.id.coupon_threshold_tv, "满" + grapCouponList.getThresholdAmount() + "减" + grapCouponList.getCouponAmount() + "元");
                    ImageView clickIv = holder.getView(R.id.coupon_click_iv);
                    // GrapType "1" keeps the single activity-level button; "2" hides it and gives
                    // each coupon its own button. Because this runs inside convert, an activity
                    // with no coupons never reaches it and keeps the layout's default visibility.
                    if ("1".equals(grapActivityList.getGrapType())) {
                        clickIv.setVisibility(View.GONE);
                        confirmIv.setVisibility(View.VISIBLE);
                    } else if ("2".equals(grapActivityList.getGrapType())) {
                        clickIv.setVisibility(View.VISIBLE);
                        confirmIv.setVisibility(View.GONE);
                        if ("0".equals(grapActivityList.getGrapStatus())) {
                            clickIv.setImageResource(R.mipmap.coupon_not_start_grab);
                        }else if ("1".equals(grapActivityList.getGrapStatus())) {
                            if ("1".equals(grapActivityList.getIsOver()) || "1".equals(grapActivityList.getIsReceived())) {
                                if ("1".equals(grapActivityList.getIsOver())) {
                                    clickIv.setImageResource(R.mipmap.coupon_over_grap);
                                } else if ("1".equals(grapActivityList.getIsReceived())) {
                                    clickIv.setImageResource(R.mipmap.coupn_has_grap);
                                }
                            }else {
                                clickIv.setImageResource(R.mipmap.coupon_click_copon);
                            }
                        }else if ("2".equals(grapActivityList.getGrapStatus())) {
                            clickIv.setImageResource(R.mipmap.coupon_has_over_grab);
                        }else {
                            clickIv.setImageResource(R.mipmap.coupon_click_copon);
                        }
                    }
                    // The per-coupon button sends the coupon's giveOutId. Unlike the activity
                    // button it does not check login or status first, and leaves those outcomes to
                    // the server reply.
                    clickIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            grapCoupons(grapActivityList.getActivityId(),grapCouponList.getGiveOutId());
                        }
                    });
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Merchant coupons (type "8") open the shop list with couponId as the
                            // only extra.
                            if ("8".equals(grapCouponList.getBusinessType())){  //商家优惠券
                                Bundle bundle = new Bundle();
                                bundle.putString("couponId",grapCouponList.getCouponId());
                                startActivity(CouponShopListAct.class,bundle);
                            }else {
                                if ("1".equals(grapCouponList.getBusinessType()) || "2".equals(grapCouponList.getBusinessType())) {
                                    // Types "1" and "2" only show a notice dialog titled with the
                                    // type name; both button callbacks do nothing else here.
                                    showCommitDialog(grapCouponList.getTypeName(), new NoticeDialog.DialogBtnClickListener() {
                                        @Override
                                        public void cancelBtn() {

                                        }

                                        @Override
                                        public void sureBtn() {

                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 8 dp of bottom margin separates consecutive activity blocks.
            params.setMargins(0,0,0,Tools.dip2px(this,8F));
            mainListLl.addView(view, params);
        }
    }

    private void getMainInfo() {
        // The query sends no parameters; the user is identified by whatever OkHttpUtils adds to
        // the request.
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "rCoupon", "queryUserGrapActivity", null, new OkHttpListener() {
            @Override
            public void success(String result) {
                // The list is built before finishRefresh so the refresh indicator closes after the
                // new blocks are in place.
                CouponMainBean bean = JSON.parseObject(result, CouponMainBean.class);
                couponMainResultBean = bean.getResult();
                addListMoudle();
                refreshView.finishRefresh();
            }

            @Override
            public void fail(String resultCode, String resultMessage) {
                // Both failure paths also stop the refresh indicator; otherwise a failed load
                // would leave it spinning.
                refreshView.finishRefresh();
                toast(resultMessage);
            }

            @Override
            public void connectFail(String resultMessage) {
                refreshView.finishRefresh();
                toast(resultMessage);
            }

            @Override
            public void end() {

            }

            @Override
            public void start() {

            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * Posts a draw request for activity grapId, adding giveOutId only when it is non-empty. It
     * reads the account from ContactUtils.baseUserInfoBean, so that object must already be set
     * when this runs.
     */
    private void grapCoupons(String grapId,String giveOutId) {
        Map<String,String> params = new HashMap<>();
        params.put("phone",ContactUtils.baseUserInfoBean.getAccount());
        params.put("grapId",grapId);
        if (giveOutId.length() > 0)
            params.put("giveOutId",giveOutId);
        // The device id is sent as uniqueCode together with the phone number.
        params.put("uniqueCode",Tools.getDeviceId(mContext));
        // The point is sent as longitude then latitude, joined by a comma. Without a known
        // location a fixed coordinate pair in the same order is sent instead.
        if (ContactUtils.baseLocation != null)
            params.put("ponit",String.valueOf(ContactUtils.baseLocation.getLongitude()) + "," + String.valueOf(ContactUtils.baseLocation.getLatitude()));
        else
            params.put("ponit",String.valueOf(103.256559) + "," + String.valueOf(25.558163));

        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "wCoupon", "couponDraw",params, new OkHttpListener() {
            @Override
            public void success(String result) {
                PursesShopEvaluateBean bean = JSON.parseObject(result, PursesShopEvaluateBean.class);
                // Result code "0" means the draw succeeded. Reloading via getMainInfo then
                // refreshes the received and sold-out images; any other code shows the server's
                // description instead.
                if ("0".equals(bean.getResultcode())){
                    toast("您已抢到一张优惠券，请进入我的-优惠券查看");
                    getMainInfo();
                }else {
                    toast(bean.getResultdesc());
                }
            }

            @Override
            public void fail(String resultCode, String resultMessage) {
                // Failures only show a message; the list is not reloaded, so the buttons keep
                // their previous state.
                toast(resultMessage);
            }

            @Override
            public void connectFail(String resultMessage) {
                toast(resultMessage);
            }

            @Override
            public void end() {

            }

            @Override
            public void start() {

            }

            @Override
            public void logout() {

            }
        });
    }
}

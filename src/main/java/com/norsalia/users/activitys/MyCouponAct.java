/*
 * Shows the user's currently usable coupons as a paged list and lets them redeem a coupon with a
 * typed exchange code. Each refresh, "load more" tap or resume calls getMyCouponList, which posts
 * a request with the current page. The OkHttp callback parses the JSON with fastjson and sends a
 * Message to mHandler. The handler appends the page to mCouponBeen, refreshes the adapter and
 * footer, and advances page. A successful exchange triggers a reload from page 1. The adapter
 * reads userPhone while binding rows, so the handler stores it before notifying the adapter.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.coupon.CouponDetailShopListAct;
import com.norsalia.users.activitys.pintuan.PinTuanMainAct;
import com.norsalia.users.activitys.tuangou.TMainAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.MyCouponBean;
import com.norsalia.users.beans.MyCouponListResult;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ExpandTextView;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyCouponAct extends BaseActivity {

    /**
     * Values for Message.what that tell mHandler which kind of result it received.
     */
    private static final int GET_COUPON_SUCCESS = 0;
    private static final int DO_FAIL = -1;
    private static final int EXCHANGE_SUCCESS = 1;

    //头部
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.coupon_rv)
    RecyclerView couponRv;
    @BindView(R.id.dh_tv)
    TextView dhTv;
    @BindView(R.id.dhm_et)
    EditText dhmEt;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.load_tv)
    TextView loadTv;
    @BindView(R.id.fg_tv)
    TextView fgTv;
    @BindView(R.id.show_his_tv)
    TextView showHisTv;
    /**
     * Built in doBusiness; mHandler dereferences it, so it must exist before the first list
     * response is handled.
     */
    private CommonAdapter<MyCouponBean> commonAdapter;
    /**
     * Shared with the adapter: cleared on every refresh, and each fetched page is appended to it.
     */
    private List<MyCouponBean> mCouponBeen = new ArrayList<>();
    /**
     * Page number sent with the next list request; reset to 1 on refresh and incremented only
     * while the server's total count exceeds the items shown.
     */
    private int page = 1;
    /**
     * Phone number from the list response's info block, shown on rows whose userLimit is "2" or
     * "3".
     */
    private String userPhone = "";

    /**
     * Receives results posted from the network callbacks so that views and the list are changed
     * only here, never from the callback code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message type, including list loads started without showLoading.
            hideLoading();
            switch (msg.what) {
                case GET_COUPON_SUCCESS:// 优惠券列表数据
                    MyCouponListResult result1 = (MyCouponListResult) msg.obj;
                    refreshLayout.finishRefresh();
                    // Only resultcode "0" takes the success path; any other code shows the
                    // server's description and marks the list as having no more pages.
                    if (result1.getResultcode().equals("0")) {
                        if (result1.getResult() != null) {
                            // Appends rather than replaces, because paging relies on mCouponBeen
                            // accumulating; a refresh clears the list before the request is sent.
                            mCouponBeen.addAll(result1.getResult().getList());
                            if (result1.getResult().getInfo() != null) {
                                userPhone = result1.getResult().getInfo().getUserPhone();
                            }
                            commonAdapter.setDatas(mCouponBeen);
                            commonAdapter.notifyDataSetChanged();
                            // The first page came back empty, so the footer switches to the
                            // no-more state.
                            if (page == 1 && mCouponBeen.size() == 0) {
                                addLoadFootView(false);
                            }
                            // Compares rows shown with the server total. With count 25 and 10 rows
                            // per page, page 1 shows 10 ≠ 25, so page becomes 2 and the footer
                            // stays tappable. After page 3 adds 5 rows, 25 == 25 and the footer
                            // reads no more.
                            if (commonAdapter.getItemCount() == result1.getResult().getCount()) {
                                addLoadFootView(false);
                            } else {
                                page++;
                                addLoadFootView(true);
                            }
                        } else {
                            addLoadFootView(false);
                        }
                    } else {
                        // Ends any pending load-more animation, even though pull-up loading is
                        // disabled in initView.
                        refreshLayout.finishLoadmore();
                        addLoadFootView(false);
                        toast(result1.getResultdesc());
                    }
                    break;
                case EXCHANGE_SUCCESS:
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if (resultBean.getResultcode().equals("0")) {
                        toast(resultBean.getResultdesc());
                        // Reloads from page 1 with the spinner so the redeemed coupon appears.
                        // Clearing the input then fires the TextWatcher, which disables the
                        // exchange button.
                        getMyCouponList(true, true);
                        dhmEt.setText("");
                    } else {
                        toast(resultBean.getResultdesc());
                    }
                    break;
                // Reached on network failure, a non-2xx response or an empty body; it stops the
                // pull-to-refresh animation and shows a generic network error.
                case DO_FAIL:
                    refreshLayout.finishRefresh();
                    toast(R.string.bad_network);
                    break;
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.act_mycoupon;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // Wires the title bar, pull-to-refresh and the exchange input; adapter setup is left to
        // doBusiness.
        setWhiteBar();
        backIv.setOnClickListener(this);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.sm);
        rightIv.setOnClickListener(this);
        titleTv.setText("我的抵用券");
        couponRv.setLayoutManager(new LinearLayoutManager(this));
        couponRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_f2f2f2), Tools.dip2px(this, 10)));
        // Pull-up loading is off; further pages are requested only by tapping loadTv, which calls
        // getMyCouponList(false, true).
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling down restarts from page 1 and clears the list, showing the spinner as
                // well.
                getMyCouponList(true, true);
            }
        });
        loadTv.setOnClickListener(this);
        showHisTv.setOnClickListener(this);
        dhTv.setOnClickListener(this);
        dhmEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the exchange button disabled and grey while the code field is empty, so
                // exchangeCoupon is never called with an empty code.
                if (TextUtils.isEmpty(dhmEt.getText().toString())) {
                    dhTv.setEnabled(false);
                    dhTv.setBackgroundResource(R.drawable.shape_btn_gray_bg);
                } else {
                    dhTv.setEnabled(true);
                    dhTv.setBackgroundResource(R.drawable.shape_btn_focus_bg);
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Turned off so the list scrolls smoothly inside the refresh layout instead of handling
        // nested scroll itself.
        couponRv.setNestedScrollingEnabled(false);
        // Binds each coupon row. Several fields are set more than once, and the later branches
        // win, so the order of these steps matters.
        commonAdapter = new CommonAdapter<MyCouponBean>(this, R.layout.item_mycoupon, mCouponBeen) {
            @Override
            public void convert(final ViewHolder holder, final MyCouponBean myCouponBean) {
                final LinearLayout topLl = holder.getView(R.id.top_ll);
                final LinearLayout bottomLl = holder.getView(R.id.bottom_ll);
                holder.setText(R.id.money_tv, myCouponBean.getAmount());
                holder.setOnClickListener(R.id.touse_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击了使用券，按业务类型跳转
                        click(myCouponBean);
                    }
                });
                // Threshold "0" means no spending minimum; otherwise the label shows the minimum
                // amount from thresholdAmount.
                if(myCouponBean.getThreshold().equals("0")){
                    holder.setText(R.id.up_use_tv,"无使用门槛");
                }else{
                    holder.setText(R.id.up_use_tv, "满" + myCouponBean.getThresholdAmount() + "可用");
                }
                holder.setText(R.id.coupon_name_tv, myCouponBean.getName());
                holder.setText(R.id.coupon_date_tv, "限" + myCouponBean.getBeginTime2() + "至" + myCouponBean.getEndTime2() + "期间使用");
                // userLimit "0" hides the restriction label; "1" limits the coupon to new users,
                // and "2" and "3" both show the stored userPhone. Any other value shows the label
                // with whatever text it already had.
                if (myCouponBean.getUserLimit().equals("0")) {
                    holder.setVisible(R.id.use_user_tv, false);
                } else {
                    holder.setVisible(R.id.use_user_tv, true);
                    if (myCouponBean.getUserLimit().equals("1")) {
                        holder.setText(R.id.use_user_tv, "限新用户使用");
                    } else if (myCouponBean.getUserLimit().equals("2")) {
                        holder.setText(R.id.use_user_tv, "限收货手机号为：" + userPhone);
                    } else if (myCouponBean.getUserLimit().equals("3")) {
                        holder.setText(R.id.use_user_tv, "限收货手机号为：" + userPhone);
                    }
                }
                // Coupon types "3" and "4" override the threshold and name text set above and use
                // the special backgrounds. All other types restore the normal backgrounds, which
                // recycled rows need.
                if (myCouponBean.getCouponType().equals("3")){
                    holder.setText(R.id.up_use_tv,"无门槛");
                    holder.setText(R.id.coupon_name_tv,"超级会员专享红包券");
                    topLl.setBackgroundResource(R.drawable.super_top_bg);
                    bottomLl.setBackgroundResource(R.drawable.super_bottom_bg);
                }else if (myCouponBean.getCouponType().equals("4")){
                    holder.setText(R.id.up_use_tv,"无门槛");
                    holder.setText(R.id.coupon_name_tv,"店铺红包券");
                    topLl.setBackgroundResource(R.drawable.super_top_bg);
                    bottomLl.setBackgroundResource(R.drawable.super_bottom_bg);
                }else {
                    topLl.setBackgroundResource(R.drawable.youhui_bg);
                    bottomLl.setBackgroundResource(R.drawable.youhui_bottom);
                    holder.setText(R.id.coupon_name_tv,myCouponBean.getName());
                }

                // The validity description label is shown only when the server sends one.
                if (myCouponBean.getMaturityDescr() != null) {//有效日期描述
                    holder.setVisible(R.id.end_date_tv, true);
                    holder.setText(R.id.end_date_tv, myCouponBean.getMaturityDescr());
                } else {
                    holder.setVisible(R.id.end_date_tv, false);
                }

                // The stacking icon is shown only for coupon type "2": "0" gives the shareable
                // icon and any other value the exclusive one. When either field is null, the icon
                // is left as it was.
                if (myCouponBean.getCouponType() != null && myCouponBean.getIsMutex() != null) {//判断是否可以叠加使用
                    if (TextUtils.equals("2", myCouponBean.getCouponType())) {
                        holder.setVisible(R.id.is_mutex, true);
                        if (TextUtils.equals("0", myCouponBean.getIsMutex())) {
                            holder.setImageResource(R.id.is_mutex, R.drawable.same_share);
                        } else {
                            holder.setImageResource(R.id.is_mutex, R.drawable.hu_che);
                        }
                    } else {
                        holder.setVisible(R.id.is_mutex, false);
                    }
                }

                // Starts expanded or collapsed from the bean's isExpand flag, and the callbacks
                // keep the arrow icon matching that state.
                ExpandTextView etv = holder.getView(R.id.reason_tv);
                etv.setText(myCouponBean.getCouponDescr(), myCouponBean.isExpand(), new ExpandTextView.Callback() {

                    @Override
                    public void onExpand() {
                        holder.setImageResource(R.id.arrow_iv, R.drawable.up_arrow);
                    }

                    @Override
                    public void onCollapse() {
                        holder.setImageResource(R.id.arrow_iv, R.drawable.down_arrow);
                    }

                    @Override
                    public void onLoss() {

                    }
                });
                final TextView reasonTv = holder.getView(R.id.reason_tv1);
                reasonTv.setText(myCouponBean.getCouponDescr());

                // The count is kept in a one-element array because the anonymous listener can only
                // use effectively final locals. Odd counts expand reason_tv1 to 5 lines and even
                // counts collapse it to 1. For example, tap 1 shows the up arrow with 5 lines, and
                // tap 2 restores 1 line. The array is new on every bind, so rebinding starts
                // collapsed again.
                final int[] click = {0};
                holder.setOnClickListener(R.id.arrow_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        click[0]++;
                        if (click[0] % 2 == 1) {
                            holder.setImageResource(R.id.arrow_iv, R.drawable.up_arrow);
                            reasonTv.setMaxLines(5);
                        } else {
                            holder.setImageResource(R.id.arrow_iv, R.drawable.down_arrow);
                            reasonTv.setMaxLines(1);
                        }
                    }
                });

            }
        };
        couponRv.setAdapter(commonAdapter);
    }

    /**
     * Opens the screen where the coupon can be used, chosen by businessType. Most cases first
     * remove every activity except MainTabAct and then start the target. Types 3, 4 and 5 all open
     * RunHomePageAct, and any value not listed does nothing.
     */
    private void click(MyCouponBean bean) {
        switch (bean.getBusinessType()) {
            case 1:// 外卖
                // A takeout coupon without a shop id opens the takeout home; with a shop id it
                // opens that shop directly and leaves the back stack as it is.
                if (TextUtils.isEmpty(bean.getShopId())) {
                    removeALLActivityWithOutSpecial(MainTabAct.class);
                    startActivity(WaimaiMainTabAct.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", bean.getShopId());
                    startActivity(WShopAct.class, bundle);
                }
                break;
            case 2:// 团购
                removeALLActivityWithOutSpecial(MainTabAct.class);
                startActivity(TMainAct.class);
                break;
            case 3:// 跑腿
                removeALLActivityWithOutSpecial(MainTabAct.class);
                startActivity(RunHomePageAct.class);
                break;
            case 4:
                removeALLActivityWithOutSpecial(MainTabAct.class);
                startActivity(RunHomePageAct.class);
                break;
            case 5:
                removeALLActivityWithOutSpecial(MainTabAct.class);
                startActivity(RunHomePageAct.class);
                break;
            case 6:// 拼团
                removeALLActivityWithOutSpecial(MainTabAct.class);
                startActivity(PinTuanMainAct.class);
                break;
            case 7:// 砍价
                removeALLActivityWithOutSpecial(MainTabAct.class);
                startActivity(BargainGroupAct.class);
                break;
            case 8:// 跳转到适用门店界面
                // Passes the coupon's id, code, threshold and amount so the store list can show
                // this coupon's details.
                Bundle bundle = new Bundle();
                bundle.putString("couponId", bean.getCouponId());
                bundle.putString("couponQrcode", bean.getCouponCode());
                bundle.putString("thresholdAmount", bean.getThresholdAmount());
                bundle.putString("amount", bean.getAmount());
                startActivity(CouponDetailShopListAct.class,bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 without the spinner whenever the screen returns, so coupons used or
        // redeemed elsewhere are reflected.
        getMyCouponList(true, false);
    }

    //新加载完数据后调用
    private void addLoadFootView(boolean hasMore) {
        if (hasMore) {
            loadTv.setText("点击加载更多");
            loadTv.setTextColor(ContextCompat.getColor(this, R.color.color_34AEFF));
            loadTv.setClickable(true);
        } else {
            loadTv.setText("没有更多了");
            loadTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            loadTv.setClickable(false);
        }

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
            case R.id.load_tv:
                // isRefresh false keeps the current page and list, so the response is appended
                // after the rows already shown.
                getMyCouponList(false, true);
                break;
            case R.id.show_his_tv:
                startActivity(HistoryCouponAct.class);
                break;
            case R.id.dh_tv:
                exchangeCoupon(dhmEt.getText().toString());
                break;
        }
    }

    /**
     * isRefresh resets paging and clears the list before the request; isShow only controls the
     * spinner. The response always reaches mHandler as either GET_COUPON_SUCCESS or DO_FAIL.
     */
    private void getMyCouponList(boolean isRefresh, boolean isShow) {
        if (isRefresh) {
            page = 1;
            mCouponBeen.clear();
        }
        if (isShow) {
            showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");// 1可用
        map.put("page", String.valueOf(page));
        // The service and command names select the server operation, and the map becomes its
        // parameters; the callbacks only post messages and never touch views.
        OkHttpUtils.getInstance().doPost("https://read.api.example/xtwl_read_interface/cmd/", "rCoupon", "queryMyCouponList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DO_FAIL);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.isSuccessful()){
                    // The body can be read only once, so it is kept in data before it is checked
                    // and parsed.
                    String data = response.body().string();
                    if(!TextUtils.isEmpty(data)){
                        Message message = mHandler.obtainMessage();
                        message.what = GET_COUPON_SUCCESS;
                        message.obj = JSON.parseObject(data,MyCouponListResult.class);
                        message.sendToTarget();
                    }else {
                        mHandler.sendEmptyMessage(DO_FAIL);
                    }
                }else {
                    mHandler.sendEmptyMessage(DO_FAIL);
                }
            }

        });
    }

    /**
     * Sends the typed code to the exchange command; the result arrives in mHandler as
     * EXCHANGE_SUCCESS, or DO_FAIL on failure.
     */
    private void exchangeCoupon(String code) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        OkHttpUtils.getInstance().doPost("https://write.api.example/xtwl_write_interface/cmd/", "wCoupon", "exchangeCodeActCoupon", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(DO_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP failure or empty body is reported through the same DO_FAIL path as a
                // network error.
                if(response.isSuccessful()){
                    String data = response.body().string();
                    if(!TextUtils.isEmpty(data)){
                        Message message = mHandler.obtainMessage();
                        message.what = EXCHANGE_SUCCESS;
                        message.obj = JSON.parseObject(data,ResultBean.class);
                        message.sendToTarget();
                    }else {
                        mHandler.sendEmptyMessage(DO_FAIL);
                    }
                }else {
                    mHandler.sendEmptyMessage(DO_FAIL);
                }
            }

        });
    }

}

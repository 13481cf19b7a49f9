/*
 * Lets the user pick one of the shop's available coupons for a given price, or choose none, and
 * hands the choice back to the calling screen as an activity result. initParms reads the price,
 * shopId and the already selected coupon ID. initView sets up the header and list and calls
 * appQueryAvailableCouponList, whose OkHttp callback posts a SUCCESS or FAIL message to mHandler
 * so that views are only touched on the main thread. On SUCCESS the parsed list goes into
 * couponBean, and initListener wires the 'use none' checkbox, the 'choose none' row and, the first
 * time only, the list adapter. A pick or either 'none' option finishes with RESULT_OK, while the
 * back icon and system back finish with CHOOSE_COUPON_RESULT, so the caller has to handle both
 * codes.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.adapters.UseCashListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ChooseCashResult;
import com.norsalia.users.beans.UserCouponBo;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UseCashAct extends BaseActivity {
    /**
     * Result code set by the back icon and system back; the caller compares against 3 to read
     * couponId and Amount from the returned extras.
     */
    public static final int CHOOSE_COUPON_RESULT = 3;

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
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.use_cb)
    CheckBox useCb;
    @BindView(R.id.choose_not_ll)
    LinearLayout chooseNotLl;
    @BindView(R.id.cash_rv)
    RecyclerView cashRv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;

    /**
     * Message codes for mHandler; FAIL (2) and SUCCESS (16) must stay distinct because
     * handleMessage switches on them.
     */
    private static final int FAIL = 2;


    private String price = "";
    private String shopId = "";
    private String couponId = "";
    /**
     * Returned under the Amount key by both back paths.
     */
    private String Amount = "";
    /**
     * Created in initListener only while null, so a later successful load reuses the first adapter
     * and its item-click listener.
     */
    private UseCashListAdapter cashListAdapter = null;
    private List<UserCouponBo> couponBean = new ArrayList<>();
    private final int SUCCESS = 16;


    @Override
    public int getLayout() {
        return R.layout.act_my_cash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initParms(Bundle parms) {

        // A missing key makes getString return null, which replaces the empty-string default;
        // price is sent unchanged with every load.
        price = parms.getString("price");    //使用本地传过来的金额
        shopId = parms.getString("shopId");    //请求后台需要商家ID
        couponId = parms.getString("selectedCouponId");

    }

    @Override
    public void initView(View view) {
        titleTv.setText(R.string.use_cash);
        backIv.setOnClickListener(this);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.sm);
        rightIv.setOnClickListener(this);
        errorLayout.bindView(cashRv);
        cashRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 10.0f)));

        cashRv.setLayoutManager(new LinearLayoutManager(this));
        // Retry from the error layout repeats the same query with the unchanged price.
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appQueryAvailableCouponList(price);
            }
        });


        // A preselected coupon ID means a coupon is already in use, so the 'use none' box starts
        // unchecked; a null or empty ID starts it checked.
        if (!TextUtils.isEmpty(couponId)) {
            useCb.setChecked(false);
        } else {
            useCb.setChecked(true);
        }

        appQueryAvailableCouponList(price);

    }


    /**
     * Posts the price, a fixed type of "2" and shopId to the appQueryAvailableCouponList command.
     * OkHttp runs the callback off the main thread, so results travel through mHandler instead of
     * touching views here; a transport failure and a non-2xx response both post FAIL.
     */
    public void appQueryAvailableCouponList(String price) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("price", price);
        map.put("type", "2");
        map.put("shopId", shopId);

        OkHttpUtils
                .getInstance()
                .doPost("https://api.example/xtwl_read_interface/cmd/",
                        "runOrder",
                        "appQueryAvailableCouponList",
                        map,
                        new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                mHandler.sendEmptyMessage(FAIL);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                if (response.isSuccessful()) {
                                    // Only a 2xx response has its body read and parsed into
                                    // ChooseCashResult; loading is hidden here on success and in
                                    // the FAIL branch otherwise.
                                    hideLoading();
                                    String json = response.body().string();
                                    ChooseCashResult result = JSON.parseObject(json, ChooseCashResult.class);

                                    Message msg = mHandler.obtainMessage();
                                    msg.what = SUCCESS;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                } else {
                                    mHandler.sendEmptyMessage(FAIL);
                                }
                            }
                        });
    }

    /**
     * Created together with the activity, so handleMessage runs on the main looper, where views
     * may be updated.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    ChooseCashResult bean = (ChooseCashResult) msg.obj;
                    // A resultcode of "0" means success; any other value shows the server's
                    // resultdesc as a toast and switches to the empty state.
                    if ("0".equals(bean.getResultcode())) {
                        // An empty or null list with resultcode "0" shows the empty view; the
                        // listeners are set up in both cases.
                        couponBean = bean.getResult().getList();
                        if (couponBean == null) {
                            couponBean = new ArrayList<>();
                        }
                        if (couponBean.size() == 0) {
                            emptyLl.setVisibility(View.VISIBLE);
                            emptyTv.setText("暂无可使用优惠券");
                        } else {
                            emptyLl.setVisibility(View.GONE);
                        }
                        initListener();
                    } else {
                        toast(bean.getResultdesc());
                        errorLayout.showEmpty();
                    }
                    break;
                case FAIL:
                    hideLoading();
                    errorLayout.showError();
                    toast(R.string.bad_network);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Sets the two 'none' listeners on every call, then builds the adapter only when the list has
     * entries and no adapter exists yet. Both 'none' paths clear couponId and return RESULT_OK
     * with empty couponId and Amount extras; a list pick returns the coupon's userGetId under the
     * couponId key, together with its amount.
     */
    private void initListener() {
        useCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (useCb.isChecked()) {
                    useCb.setChecked(false);
                } else {
                    useCb.setChecked(true);
                }
                couponId = "";
                Intent intent = new Intent();
                intent.putExtra("couponId", "");
                intent.putExtra("Amount", "");
                setResult(RESULT_OK, intent);
                cashListAdapter = new UseCashListAdapter(mContext, couponBean, couponId);
                cashRv.setAdapter(cashListAdapter);
                finish();
            }
        });
        chooseNotLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useCb.setChecked(true);
                couponId = "";
                Intent intent = new Intent();
                intent.putExtra("couponId", "");
                intent.putExtra("Amount", "");
                setResult(RESULT_OK, intent);
                cashListAdapter = new UseCashListAdapter(mContext, couponBean, couponId);
                cashRv.setAdapter(cashListAdapter);
                finish();
            }
        });
        // Returning here leaves the list without an adapter, so only the 'none' controls respond
        // when there are no coupons.
        if (couponBean == null || couponBean.size() == 0) {
            return;
        }

        if (cashListAdapter == null) {
            cashListAdapter = new UseCashListAdapter(mContext, couponBean,couponId);
            cashRv.setAdapter(cashListAdapter);
            // A pick closes the screen at once; useCb is unchecked first so that the 'none' box
            // reflects a coupon being in use.
            cashListAdapter.setCouponListItemClick(new UseCashListAdapter.CouponListItemClick() {
                @Override
                public void couponListClick(UserCouponBo couponBean) {
                    useCb.setChecked(false);
                    Intent intent = new Intent();
                    intent.putExtra("couponId", couponBean.getUserGetId());
                    intent.putExtra("Amount", couponBean.getAmount());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * The back icon returns the current couponId and Amount under CHOOSE_COUPON_RESULT; the right
     * icon opens CouponDescAct and leaves this screen open.
     */
    @Override
    public void widgetClick(View v) {
        Intent intent = null;
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.back_iv:    //返回按钮
                bundle = new Bundle();
                bundle.putString("couponId", couponId);
                bundle.putString("Amount", Amount);
                // WMainAct only gives the Intent a component; setResult passes the extras back to
                // whichever activity started this one and does not launch WMainAct.
                intent = new Intent(this, WMainAct.class);
                intent.putExtras(bundle);
                setResult(CHOOSE_COUPON_RESULT, intent);
                finish();
                break;
            case R.id.right_iv:
                startActivity(CouponDescAct.class);
                break;
        }
    }

    /**
     * System back returns the same extras and code as the back icon, so a user who leaves without
     * choosing hands back the unchanged preselected couponId.
     */
    @Override
    public void onBackPressedSupport() {
        Bundle bundle = new Bundle();
        bundle.putString("couponId", couponId);
        bundle.putString("Amount", Amount);
        Intent intent = new Intent(this, WMainAct.class);
        intent.putExtras(bundle);
        setResult(CHOOSE_COUPON_RESULT, intent);
        finish();
    }

}

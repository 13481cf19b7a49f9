/*
 * Shows the coupons available for an order and returns the user's choice, or no coupon, to the
 * caller. initParms takes the price, coupon type, phone, goods ID and the current selection
 * (coupon ID, userGetId, amount and threshold). initView sets up the list and the img_xz 'no
 * coupon' toggle and calls appQueryAvailableCouponList, whose OkHttp callback posts SUCCESS or
 * FAIL to mHandler. On success the preselected coupon is marked, a new UseCouponListAdapter is
 * set, and img_xz shows whether anything is selected. Every exit sets CHOOSE_COUPON_RESULT: a pick
 * returns the new coupon, img_xz returns cleared values, and the back icon or system back return
 * the selection held at that moment.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.norsalia.users.R;
import com.norsalia.users.adapters.UseCouponListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.CouponListBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class UseMyCouponAct extends BaseActivity {
    /**
     * Every finish path here uses this single code, so the caller tells a pick from a cancel by
     * the extras, not by the code.
     */
    public static final int CHOOSE_COUPON_RESULT = 3;
    @BindView(R.id.back_iv)
    ImageView back_Iv;
    @BindView(R.id.back_tv)
    TextView back_Tv;
    @BindView(R.id.title_tv)
    TextView title_Tv;
    @BindView(R.id.right_iv)
    ImageView right_Iv;
    @BindView(R.id.img_xz)
    ImageView img_Xz;
    @BindView(R.id.order_list)
    RecyclerView orderList;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;

    /**
     * Message codes for mHandler; FAIL (2) and SUCCESS (16) must stay distinct.
     */
    private final int SUCCESS = 16;
    private static final int FAIL = 2;

    private String price = "";
    private String type = "";
    /**
     * These fields hold the current selection: they are seeded from the launch bundle, overwritten
     * by a list pick or cleared by img_xz, and then returned.
     */
    private String couponId = "";
    private String Amount = "";
    private String userGetId = "";
    private String ThresholdAmount = "";

    private String goodsId = "";

    private String userPhone;


    /**
     * Replaced on each successful load and null until the first one, which is why the img_xz click
     * checks it before use.
     */
    private UseCouponListAdapter adapter = null;
    @Override
    public int getLayout() {
        return R.layout.act_use_my_coupon;
    }

    @Override
    public void initParms(Bundle parms) {
        // Keys missing from the bundle make getString return null, which replaces the empty-string
        // defaults.
        price = parms.getString("price");    //使用本地传过来的金额
        type = parms.getString("type");
        couponId = parms.getString("selectedCouponId");
        userGetId = parms.getString("userGetId");
        Amount = parms.getString("Amount");
        ThresholdAmount = parms.getString("thresholdAmount");
        userPhone = parms.getString("userPhone");
        goodsId = parms.getString("goodsId");

    }

    @Override
    public void initView(View view) {
        back_Iv.setOnClickListener(this);

        back_Tv.setVisibility(View.GONE);
        title_Tv.setText("使用优惠券");
        right_Iv.setVisibility(View.VISIBLE);
        right_Iv.setImageResource(R.drawable.sm);
        right_Iv.setOnClickListener(this);
            img_Xz.setOnClickListener(this);
        errorLayout.bindView(orderList);
        // Text shown by showEmpty, used both for an empty list and for a non-zero resultcode.
        errorLayout.setEmptyTextView("暂无可用优惠券");
        orderList.setLayoutManager(new LinearLayoutManager(mContext));
        orderList.addItemDecoration(new RecycleViewDivider(mContext,LinearLayoutManager.VERTICAL,30, ContextCompat.getColor(mContext,R.color.color_f2f2f2)));
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appQueryAvailableCouponList(price);
            }
        });
        appQueryAvailableCouponList(price);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Always sends price and type, and adds userPhone and goodsId only when they are non-empty, so
     * the server gets no such keys at all rather than blank values. Transport failures and non-2xx
     * replies post FAIL, and the callback thread never touches views directly.
     */
    public void appQueryAvailableCouponList(String price) {

        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("price", price);
        map.put("type", type);

        if (!TextUtils.isEmpty(userPhone)) {
            map.put("userPhone", userPhone);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goodsId", goodsId);
        }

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
                                    hideLoading();
                                    // The raw body is logged, passed with a fresh CouponListBean
                                    // to JsonHelper.JSON, and that bean is then sent to mHandler
                                    // for the main thread.
                                    String json = response.body().string();
                                    Log.i("test2", json);
                                    CouponListBean bean = new CouponListBean();
                                    JsonHelper.JSON(bean, json);
                                    Message msg = mHandler.obtainMessage();
                                    msg.what = SUCCESS;
                                    msg.obj = bean;
                                    mHandler.sendMessage(msg);
                                } else {
                                    mHandler.sendEmptyMessage(FAIL);
                                }
                            }
                        });
    }

    /**
     * Created with the activity, so it runs on the main looper; every view update after a request
     * happens here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    CouponListBean bean = (CouponListBean) msg.obj;
                    if ("0".equals(bean.resultcode)) {
                        // A null or empty list shows the empty state with img_xz in its 'yes'
                        // state, meaning no coupon is in use.
                        if (bean.result.list != null && bean.result.list.size() > 0) {

                            img_Xz.setImageResource(R.drawable.ic_address_no);
                            errorLayout.showSuccess();

                            // Marks with state 1 only the first entry whose couponId equals the
                            // preselected one, so the adapter can show it as chosen; if nothing
                            // matches, no entry is marked.
                            for (CouponListBean.Result.Info info : bean.result.list) {
                                if (info.getCouponId().equals(couponId)) {
                                    info.state = 1;
                                    break;
                                }
                            }

                             adapter = new UseCouponListAdapter(mContext, bean.result.list,couponId);
                            adapter.setCouponListItemClick(new UseCouponListAdapter.CouponListItemClick() {
                                @Override
                                public void CouponClick(CouponListBean.Result.Info info) {
                                    couponId = info.couponId;
                                    Amount = info.amount;
                                    userGetId = info.userGetId;
                                    ThresholdAmount = info.thresholdAmount;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("couponId", couponId);
                                    bundle.putString("Amount", Amount);
                                    bundle.putString("userGetId", userGetId);
                                    bundle.putString("thresholdAmount", ThresholdAmount);
                                    Intent intent = new Intent(UseMyCouponAct.this, WMainAct.class);
                                    intent.putExtras(bundle);
                                    setResult(CHOOSE_COUPON_RESULT, intent);
                                    UseMyCouponAct.this.finish();

                                }

                                @Override
                                public void GouXuanClick() {
                                    img_Xz.setImageResource(R.drawable.ic_address_no);
                                }
                            });
                            orderList.setAdapter(adapter);
                            // Isselected sets the toggle's first look: a selected entry shows
                            // 'no', otherwise 'yes' for no coupon in use.
                            if (adapter.Isselected()) {
                                img_Xz.setImageResource(R.drawable.ic_address_no);

                            } else {
                                img_Xz.setImageResource(R.drawable.ic_address_yes);

                            }
                        } else {
                            errorLayout.showEmpty();
                            img_Xz.setImageResource(R.drawable.ic_address_yes);

                        }
                    } else {
                        toast(bean.resultdesc);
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

    @Override
    public void widgetClick(View v) {
        Bundle bundle = null;
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back_iv:
                // Like the system back press, this path includes thresholdAmount in the
                // result.
                bundle = new Bundle();
                bundle.putString("couponId", couponId);
                bundle.putString("Amount", Amount);
                bundle.putString("userGetId", userGetId);
                bundle.putString("thresholdAmount", ThresholdAmount);
                intent = new Intent(this, WMainAct.class);
                intent.putExtras(bundle);
                setResult(CHOOSE_COUPON_RESULT, intent);
                finish();
                break;
            // Opens the coupon description screen without finishing this one.
            case R.id.right_iv:
                startActivity(CouponDescAct.class);
                break;
            // Choosing no coupon clears the adapter's selection if a list was loaded, empties all
            // four fields, and returns the result.
            case R.id.img_xz:
                img_Xz.setImageResource(R.drawable.ic_address_yes);
                if (adapter != null)
                adapter.setNoSelect();
                couponId = "";
                Amount = "";
                userGetId = "";
                ThresholdAmount = "";
                bundle = new Bundle();
                bundle.putString("couponId", couponId);
                bundle.putString("Amount", Amount);
                bundle.putString("userGetId", userGetId);
                intent = new Intent(this, WMainAct.class);
                intent.putExtras(bundle);
                setResult(CHOOSE_COUPON_RESULT, intent);
                finish();
                break;
        }

    }

    /**
     * System back returns the held selection unchanged, including thresholdAmount, so leaving
     * without a choice keeps what the caller passed in or the last pick.
     */
    @Override
    public void onBackPressedSupport() {
        Bundle bundle = new Bundle();
        bundle.putString("couponId", couponId);
        bundle.putString("Amount", Amount);
        bundle.putString("userGetId", userGetId);
        bundle.putString("thresholdAmount", ThresholdAmount);
        Intent intent = new Intent(this, WMainAct.class);
        intent.putExtras(bundle);
        setResult(CHOOSE_COUPON_RESULT, intent);
        finish();
    }
}

/*
 * Shows the state of one bargain group order. initParms reads orderId, payId and goodId from the
 * launch bundle, and doBusiness posts them to "orderpk"/"queryUserPKGroupInfo". The OkHttp
 * callback parses the reply into a UserPKGroupInfo and passes it, or a failure, to mHandler. On
 * result code "0" the error layout switches to content and setData fills the goods name and a
 * two-column goods grid. Other codes show the empty state, and failures show the error state with
 * a network toast.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.PinTuanGoodsAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.UserPKGroupInfo;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.JsonHelper;
import com.norsalia.users.tools.MaxRecyclerView;
import com.norsalia.users.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BargainGroupDetailAct extends BaseActivity {

    /**
     * Assigned by BargainGroupDetailAct_ViewBinding.
     */
    MaxRecyclerView list_rv;
    ImageView backIv;
    TextView titleTv;
    LinearLayout lin_member;
    TextView tv_goods_name;
    LinearLayout lin_goods_name;
    LinearLayout lin_suc;
    TextView tv_button;
    DefineErrorLayout error_layout;
    ScrollView scrollview;

    private static final int SUCCESS = 1;

    private static final int FAIL = 2;
    private String orderId;

    /**
     * A no-argument Handler takes the looper of the thread that creates it; field initializers run
     * when the activity is constructed on the main thread, so handleMessage runs there as well.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    UserPKGroupInfo bean = (UserPKGroupInfo) msg.obj;
                    // Any code other than "0" is shown as empty content, not as an error.
                    if ("0".equals(bean.resultcode)) {
                        error_layout.showSuccess();
                        setData(bean.result);
                    } else {
                        error_layout.showEmpty();
                    }
                    break;

                case FAIL:
                    // Network failure, a non-2xx status and an empty body all end up here.
                    hideLoading();
                    error_layout.showError();
                    toast(R.string.bad_network);
                    break;
            }
        }
    };
    /**
     * setData replaces this with the server result; until then it is an empty Result.
     */
    UserPKGroupInfo.Result bean = new UserPKGroupInfo.Result();
    private String payId = "";
    private String goodId;

    @Override
    public int getLayout() {
        return R.layout.act_bargain_detail;
    }

    @Override
    public void initParms(Bundle bundle) {
        // Each missing key gives null; orderId and payId go into the request, and goodId is used
        // by the goods-name click.
        orderId = bundle.getString("orderId");
        payId = bundle.getString("payId");
        goodId = bundle.getString("goodId");
    }

    @Override
    public void initView(View view) {
        setTransBar();
        error_layout.bindView(scrollview);

        backIv.setOnClickListener(this);
        titleTv.setText("砍价团详情");
        tv_button.setOnClickListener(this);

        // Two columns, with nested scrolling off so the grid moves with the surrounding ScrollView
        // instead of scrolling on its own.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 2);
        list_rv.setLayoutManager(gridLayoutManager1);
        list_rv.setNestedScrollingEnabled(false);
        lin_goods_name.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        queryUserPKGroupInfo(orderId);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                application.removeOrderActivity();
                finish();
                break;
            case R.id.tv_button:
                Bundle bundle = new Bundle();
                // Concatenating with "" turns a null orderId into the text "null" rather than
                // passing null.
                bundle.putString("orderId", orderId+"");
                startActivity(BargainGroupOrderDetailAct.class, bundle);
                // 跳转订单详情
                break;
            case R.id.lin_goods_name:
                Bundle bundle1 = new Bundle();
                // Uses goodId from the launch bundle, not a value from the fetched result.
                bundle1.putString("goodsId", goodId);
                Intent intent = new Intent(mContext, BargainGroupInfoAct.class);
                intent.putExtras(bundle1);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Stores the result in bean, shows the success panel, labels the button, and builds the goods
     * grid only when the list is present. data.info is read without a check, so a result without
     * info fails with a NullPointerException. Tapping the grid opens BargainGroupInfoAct with the
     * tapped goods id.
     */
    public void setData(UserPKGroupInfo.Result data) {
        bean = data;
        lin_suc.setVisibility(View.VISIBLE);
        tv_button.setText("查看订单");
        tv_goods_name.setText(data.info.goodsName);
        if (bean.list != null) {
            PinTuanGoodsAdapter pinTuanGoodsAdapter = new PinTuanGoodsAdapter(mContext, bean.list, 1);
            pinTuanGoodsAdapter.setOrderClick(new PinTuanGoodsAdapter.OrderClick() {
                @Override
                public void click(String goodsId) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", goodsId);
                    startActivity(BargainGroupInfoAct.class, bundle);
                }
            });
            list_rv.setAdapter(pinTuanGoodsAdapter);
        }
    }

    /**
     * Shows the loading indicator and posts orderId with the fixed orderType "5" and queryType
     * "1", plus the payId from the launch bundle.
     */
    private void queryUserPKGroupInfo(String orderId) {
        showLoading();
        Map<String, String> params = new HashMap<String, String>();

        params.put("orderId", orderId);
        params.put("orderType", "5");

        params.put("queryType", "1");
        params.put("payId", payId);

        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/",
                "orderpk", "queryUserPKGroupInfo", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Runs on an OkHttp background thread, so results reach the views only as
                        // messages to mHandler.
                        if (response.isSuccessful()) {
                            hideLoading();
                            String json = response.body().string();
                            Log.i("test2", json);

                            // An empty body counts as a failure, the same as a non-2xx status.
                            if (!TextUtils.isEmpty(json)) {
                                UserPKGroupInfo bean = new UserPKGroupInfo();
                                JsonHelper.JSON(bean, json);
                                Message msg = mHandler.obtainMessage();
                                msg.what = SUCCESS;
                                msg.obj = bean;
                                msg.sendToTarget();
                            } else
                                mHandler.sendEmptyMessage(FAIL);
                        } else
                            mHandler.sendEmptyMessage(FAIL);
                    }
                });
    }
}

/*
 * Shows the screen after a payment and lists coupons tied to the paid order. initParms stores the
 * order id from the launch bundle, and doBusiness sets up the header and list and then posts a
 * request carrying that id. The network callback only builds Messages; mHandler turns them into
 * either an adapter on couponRv or a network toast. Tapping a coupon opens one of two detail
 * screens, with the coupon's goods fields passed in a bundle.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CouponListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.CouponListResult;
import com.norsalia.users.net.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TPaySuccessAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.coupon_rv)
    RecyclerView couponRv;

    /**
     * Read from the launch bundle key orderId; stays null if the key is missing, and is sent as-is
     * in the request.
     */
    private String mOrderId;

    /**
     * Message.what codes shared by the network callback and mHandler.
     */
    private static final int GET_COUPON_CODE_SUCCESS = 0;
    private static final int GET_COUPON_CODE_FAIL = 1;

    /**
     * Built without a Looper argument, so it uses the looper of the thread creating the activity,
     * the main thread; that is what lets handleMessage touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_COUPON_CODE_SUCCESS:
                    CouponListResult rs = (CouponListResult) msg.obj;
                    // Only resultcode "0" fills the list; any other code leaves couponRv empty
                    // with no toast.
                    if ("0".equals(rs.getResultcode())) {
                        List<CouponListResult.ResultBean.CouponBean> couponList = null;
                        if (rs.getResult() != null) {
                            couponList = rs.getResult().getList();
                        }
                        // A null result, a null list or an empty list also leaves the recycler
                        // without an adapter.
                        if (couponList != null && couponList.size() > 0) {
                            final CouponListAdapter adapter = new CouponListAdapter(couponList);
                            adapter.setCouponListItemClick(new CouponListAdapter.CouponListItemClick() {
                                @Override
                                public void couponListClick(CouponListResult.ResultBean.CouponBean couponBean) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("tgId", couponBean.getGoodsId());
                                    bundle.putString("type", couponBean.getGoodsType());
                                    bundle.putString("name", couponBean.getGoodsName());
                                    bundle.putString("shopId", couponBean.getShopId());

                                    // goodsType "1" opens TGoodDetailAct; every other value opens
                                    // TCashDetailAct with the same bundle.
                                    if (couponBean.getGoodsType().equals("1")) {
                                        //团购商品
                                        startActivity(TGoodDetailAct.class, bundle);
                                    } else {
                                        //代金券
                                        startActivity(TCashDetailAct.class, bundle);
                                    }
                                }
                            });
                            couponRv.setAdapter(adapter);
                        }
                    }
                    break;
                // Sent for an I/O failure, a non-2xx response or an empty body alike.
                case GET_COUPON_CODE_FAIL:
                    toast(R.string.bad_network);
                    break;
            }
        }
    };

    @Override
    public void initParms(Bundle parms) {
        mOrderId = parms.getString("orderId");
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_pay_success;
    }

    @Override
    public void doBusiness(Context mContext) {
        backIv.setOnClickListener(this);
        backIv.setImageResource(R.drawable.ic_close_dialog);

        titleTv.setText("支付成功");

        // The recycler's size does not depend on its items, which lets it skip re-measuring when
        // the adapter changes.
        couponRv.setHasFixedSize(true);
        couponRv.setLayoutManager(new LinearLayoutManager(this));
        // Called after the layout manager is set, because the adapter attached later in mHandler
        // needs one to lay out rows.
        getCouponList();
    }

    @Override
    public void widgetClick(View v) {
        // Only back_iv is handled, and it closes the screen.
        switch ((v.getId())) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    private void getCouponList() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", mOrderId);
        // Only the first page of coupons is requested.
        map.put("page", "1");
        OkHttpUtils.getInstance().doPost("https://api.example/xtwl_read_interface/cmd/", "grouporder", "checkCouponCode", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_COUPON_CODE_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads and consumes the whole body, so it can be read only once.
                    String responseStr = response.body().string();
                    if (!TextUtils.isEmpty(responseStr)) {
                        Message message = mHandler.obtainMessage();
                        message.what = GET_COUPON_CODE_SUCCESS;
                        // Parsing happens here in the callback, so mHandler receives a ready
                        // CouponListResult in msg.obj.
                        message.obj = JSON.parseObject(responseStr, CouponListResult.class);
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_COUPON_CODE_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_COUPON_CODE_FAIL);
                }
            }
        });
    }
}

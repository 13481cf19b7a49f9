/*
 * Shows the payment-success screen for one order and sends the user on to the order detail screen.
 * On start, doBusiness begins a 3-second CountDownTimer whose onFinish opens the detail, and it
 * also requests coupon data for the order from the read endpoint. The OkHttp callback parses the
 * JSON on a worker thread and hands it to a main-looper Handler, which fills or hides the coupon
 * panel. Filling the panel also schedules a second 3-second task that opens the detail and
 * finishes. The timer is cancelled in onDestroy.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.OrderReturnResultBean;
import com.norsalia.users.net.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WOrderPaySuccessAct extends BaseActivity {
    /**
     * Marks a parsed coupon response for mHandler; the failure paths send 10001, and handleMessage
     * acts only on this code.
     */
    private static final int GET_COUPON_SUCCESS = 0x1;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.checkorder_tv)
    TextView checkorderTv;
    /**
     * Order id from the launch bundle, used both as the coupon request parameter and as the id
     * passed to the detail screen.
     */
    private String mOrderId;

    @BindView(R.id.touse_tv)
    TextView touseTv;
    @BindView(R.id.youhui_ll)
    LinearLayout youhuiLl;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.cash_title)
    TextView cashTitle;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.limit_tv)
    TextView limitTv;

    @Override
    public int getLayout() {
        return R.layout.act_w_pay_success;
    }

    @Override
    public void initParms(Bundle params) {
        mOrderId = params.getString("orderId");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv.setImageResource(R.drawable.gb1);
        backIv.setOnClickListener(this);
        checkorderTv.setOnClickListener(this);
        titleTv.setText(R.string.pay_success_str1);
        touseTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The countdown starts before the request, so the jump to the order detail happens after 3
        // seconds whether or not the coupon answer arrives.
        restart();
        getCouponInfo();
    }

    private void getCouponInfo(){
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", mOrderId);
        // Runs on an OkHttp worker thread, so no views are touched here and each outcome is posted
        // to mHandler.
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "rCoupon", "queryWOrderReturn", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()){
                        // string() reads the body once and can throw IOException, which is caught
                        // below and only printed, so the screen stays as it was.
                        String json = response.body().string();
                        OrderReturnResultBean resultBean = JSON.parseObject(json, OrderReturnResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = GET_COUPON_SUCCESS;
                        message.obj = resultBean;
                        message.sendToTarget();
                    }else{
                        mHandler.sendEmptyMessage(10001);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Bound to the main Looper so handleMessage can update views even though the messages are sent
     * from the network thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == GET_COUPON_SUCCESS){
                OrderReturnResultBean resultBean = (OrderReturnResultBean)msg.obj;
                // Only resultcode "0" is acted on: a non-null result fills the panel, a null one
                // hides it, and any other code leaves the panel as the layout set it.
                if("0".equals(resultBean.getResultcode())){
                    if(resultBean.getResult() != null){
                        setCouponInfo(resultBean.getResult());
                    }else {
                        youhuiLl.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    /**
     * Fills the coupon panel from the result. For example, a threshold of "50" becomes "满50元可用",
     * and the end time is followed by "前使用".
     */
    private void setCouponInfo(final OrderReturnResultBean.ResultBean resultBean){
        youhuiLl.setVisibility(View.VISIBLE);
        moneyTv.setText(resultBean.getAmount());
        cashTitle.setText(resultBean.getName());
        dateTv.setText(resultBean.getEndTime()+"前使用");
        limitTv.setText("满"+resultBean.getThresholdAmount()+"元可用");
        // Created from handleMessage on the main thread, so this Handler and its delayed task also
        // use the main Looper.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the navigation if the activity is already finishing, for example after
                // back_iv was pressed within the 3 seconds.
                if (isFinishing()) return;
                toOrderDetail();
                finish();
            }
        }, 3000);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.checkorder_tv:
                toOrderDetail();
                break;
        }

    }

    /**
     * Passes the order id and autoShare=true to DispatchDetailAct; both the timer and the delayed
     * task call this, as does the check-order button.
     */
    private void toOrderDetail(){
        Bundle bundle = new Bundle();
        bundle.putString("orderId", mOrderId);
        bundle.putBoolean("autoShare", true);
        startActivityFinishThis(DispatchDetailAct.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from opening the detail screen after this activity is
        // destroyed.
        oncancel();
    }

    public void oncancel() {
        timer.cancel();
    }

    public void restart() {
        timer.start();
    }
    /**
     * Runs 3000 ms with 1000 ms ticks; onTick does nothing, so only onFinish matters. It is
     * created with the activity, before restart() starts it.
     */
    private CountDownTimer timer = new CountDownTimer(3000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            toOrderDetail();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's layout.
        ButterKnife.bind(this);
    }
}

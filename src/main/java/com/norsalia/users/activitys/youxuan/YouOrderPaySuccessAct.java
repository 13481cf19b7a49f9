/*
 * Shows the payment-success screen for one order. initParms keeps the order id, and initView sets
 * the close icon, the title and the click handlers. Tapping the check-order button passes that id
 * on to YouxuanOrderDetailAct. A three-second CountDownTimer is started in doBusiness and
 * cancelled in onDestroy.
 */
package com.norsalia.users.activitys.youxuan;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.youxuan.YouxuanOrderDetailAct;

/**
 * 功能：支付成功
 */
public class YouOrderPaySuccessAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.cash_title)
    TextView cashTitle;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.checkorder_tv)
    TextView checkorderTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.limit_tv)
    TextView limitTv;
    @BindView(R.id.touse_tv)
    TextView touseTv;
    private String mOrderId;
    /**
     * Runs for 3000 ms and ticks every 1000 ms. restart() starts it from doBusiness, and
     * oncancel() stops it from onDestroy.
     */
    private CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_w_pay_success;
    }


    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString yields null when no orderId was passed, and that null would then be
        // forwarded to the detail screen.
        mOrderId = parms.getString("orderId");
    }

    @Override
    public void initView(View view) {
        setTransBar();
        backIv.setImageResource(R.drawable.gb1);
        backIv.setOnClickListener(this);
        checkorderTv.setOnClickListener(this);
        titleTv.setText(R.string.pay_success_str1);
        tipTv.setVisibility(View.GONE);
        touseTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

        restart();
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
     * Passes the order id from initParms to the detail screen under the same orderId key.
     */
    private void toOrderDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", mOrderId);
        startActivityFinishThis(YouxuanOrderDetailAct.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the timer from running on after the screen is destroyed.
        oncancel();
    }

    public void oncancel() {
        timer.cancel();
    }

    public void restart() {
        timer.start();
    }

}

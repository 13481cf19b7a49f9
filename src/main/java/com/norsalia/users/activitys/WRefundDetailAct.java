/*
 * Shows the refund details of one order and lets the user withdraw a refund request or accept its
 * refusal. getRefundDetailInfo shows loading and posts to the read endpoint. The handler stores
 * the result in baseRefundDetailBean, which the contact-shop button later reads, and
 * setRefundDetailInfo shows or hides sections by refundStatus. Two buttons open confirmation
 * dialogs whose confirm action calls cancelRefund with 0 or 1, which posts one of two commands to
 * the write endpoint. Every network callback passes its outcome to mHandler as one of four message
 * codes, so views change only on the main thread.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.RefundDetailResult;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.NoticeDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WRefundDetailAct extends BaseActivity {
    /**
     * The detail request uses codes 0 and 1 and the cancel request uses 2 and 3; keeping them
     * distinct lets one switch in mHandler serve both requests.
     */
    private static final int GET_REFUND_DETAIL_SUCCESS = 0x0;
    private static final int GET_REFUND_DETAIL_FAIL = 0x1;
    private static final int CANCEL_REFUND_SUCCESS = 0x2;
    private static final int CANCEL_REFUNDL_FAIL = 0x3;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.refund_money_tv)
    TextView refundMoneyTv;
    @BindView(R.id.refund_liyou_tv)
    TextView refundLiyouTv;
    @BindView(R.id.refund_shuoming_tv)
    TextView refundShuomingTv;
    @BindView(R.id.apply_refund_time_tv)
    TextView applyRefundTimeTv;
    @BindView(R.id.refund_time_tv)
    TextView refundTimeTv;
    @BindView(R.id.refuse_time_tv)
    TextView refuseTimeTv;
    @BindView(R.id.refuse_liyou_tv)
    TextView refuseLiyouTv;
    @BindView(R.id.sure_refund_time_tv)
    TextView sureRefundTimeTv;
    @BindView(R.id.contact_shop_tv)
    TextView contactShopTv;
    @BindView(R.id.cancel_refund_btn)
    Button cancelRefundBtn;
    @BindView(R.id.apply_cancel_refund_btn)
    Button applyCancelRefundBtn;
    @BindView(R.id.refund_time_ll)
    LinearLayout refundTimeLl;
    @BindView(R.id.apply_refund_time_ll)
    LinearLayout applyRefundTimeLl;
    @BindView(R.id.refuse_refund_ll)
    LinearLayout refuseRefundLl;
    @BindView(R.id.refuse_liyou_ll)
    LinearLayout refuseLiyouLl;
    @BindView(R.id.sure_refund_time_ll)
    LinearLayout sureRefundTimeLl;
    @BindView(R.id.contact_shop_ll)
    LinearLayout contactShopLl;
    @BindView(R.id.content_sv)
    ScrollView contentSv;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.refund_detail_ll)
    LinearLayout refundDetailLl;
    @BindView(R.id.tip_return_tv)
    TextView tipReturnTv;
    @BindView(R.id.tip_auto_tv)
    TextView tipAutoTv;
    /**
     * Order id from the launch bundle, sent with both the detail request and the cancel request.
     */
    private String mOrderId;

    @Override
    public int getLayout() {
        return R.layout.act_refund_detail;
    }

    @Override
    public void initParms(Bundle params) {
        mOrderId = params.getString("orderId");
    }

    @Override
    public void initView(View view) {
        setTransBar();
        // The error layout wraps the scroll view; showLoading, showSuccess and showError switch
        // between it and the content.
        errorLayout.bindView(contentSv);
        titleTv.setText(R.string.refund_detail_str);
        // The right icon is turned into a call button for the fixed service number
        // ContactUtils.SERVICE_TEL.
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.ic_kf);
        rightIv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        cancelRefundBtn.setOnClickListener(this);
        applyCancelRefundBtn.setOnClickListener(this);
        contactShopTv.setOnClickListener(this);
    }

    /**
     * Last detail returned with resultcode "0"; it stays null until then, which is why the
     * contact-shop branch checks it before dialing.
     */
    private RefundDetailResult.RefundDetailBean baseRefundDetailBean;

    @Override
    public void doBusiness(Context mContext) {
        getRefundDetailInfo();

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.apply_cancel_refund_btn:
                String applyCancelRefundTitle = getString(R.string.cancel_refund_str2);
                String applyCancelRefundContent = getString(R.string.cancel_refund_str3);
                // Confirming this dialog calls cancelRefund(1), which sends the "affirmRefuse"
                // command; the cancel button of the dialog does nothing.
                showAgreeNoticeDialog(applyCancelRefundTitle, applyCancelRefundContent, new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        cancelRefund(1);
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
                break;
            case R.id.cancel_refund_btn:
                String cancelRefundTitle = getString(R.string.cancel_refund_str);
                String cancelRefundContent = getString(R.string.cancel_refund_str1);
                // Confirming here calls cancelRefund(0), which sends the "cancelOrder" command.
                showNoticeDialog(cancelRefundTitle, cancelRefundContent, new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        cancelRefund(0);
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
                break;
            case R.id.right_iv:
                Tools.callPhone(this, ContactUtils.SERVICE_TEL);
                break;
            case R.id.contact_shop_tv:
                // Dials the shop number from the loaded detail; before the detail has loaded, or
                // when the number is blank, only a toast is shown.
                if (baseRefundDetailBean != null && !TextUtils.isEmpty(baseRefundDetailBean.getServiceTel())) {
                    Tools.callPhone(this,baseRefundDetailBean.getServiceTel());
                } else {
                    toast(R.string.call_phone_error);
                }
                break;
        }
    }

    private void getRefundDetailInfo() {
        Map<String, String> parms = new HashMap<>();
        parms.put("orderId", mOrderId);
        // Loading is shown before the request; the handler replaces it with showSuccess or
        // showError when the answer arrives.
        errorLayout.showLoading();
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "apporder", "queryRefundDetail", parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_REFUND_DETAIL_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response, an empty body and a network failure all become
                // GET_REFUND_DETAIL_FAIL, so they share one error state.
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        RefundDetailResult refundDetailResult = JSON.parseObject(json, RefundDetailResult.class);
                        Message message = mHandler.obtainMessage();
                        message.what = GET_REFUND_DETAIL_SUCCESS;
                        message.obj = refundDetailResult;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_REFUND_DETAIL_FAIL);
                    }

                } else {
                    mHandler.sendEmptyMessage(GET_REFUND_DETAIL_FAIL);
                }
            }
        });
    }

    /**
     * Handler() uses the Looper of the creating thread; this field is set during activity
     * construction on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_REFUND_DETAIL_SUCCESS:
                    RefundDetailResult refundDetailResult = (RefundDetailResult) msg.obj;
                    // Success needs resultcode "0" and a non-null result; the bean is stored first
                    // so the contact-shop button works, then the content is shown and filled.
                    if ("0".equals(refundDetailResult.getResultcode())) {
                        if (refundDetailResult.getResult() != null) {
                            baseRefundDetailBean = refundDetailResult.getResult();
                            errorLayout.showSuccess();
                            setRefundDetailInfo(refundDetailResult.getResult());
                        } else {
                            errorLayout.showError();
                        }
                    } else {
                        errorLayout.showError();
                    }
                    break;
                case GET_REFUND_DETAIL_FAIL:
                    errorLayout.showError();
                    break;
                // hideLoading closes the spinner opened in cancelRefund. A resultcode of "0"
                // finishes the screen, and the server's resultdesc is shown as a toast either way.
                case CANCEL_REFUND_SUCCESS:
                    hideLoading();
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if ("0".equals(resultBean.getResultcode())) {
                        //取消成功需要执行操作；
                        finish();
                    }
                    toast(resultBean.getResultdesc());
                    break;
                // Covers a network failure, a non-2xx response and an empty body from the cancel
                // request.
                case CANCEL_REFUNDL_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
            }
        }
    };

    private void setRefundDetailInfo(RefundDetailResult.RefundDetailBean refundBean) {
        // A blank amount shows as "0.0" after the currency prefix; an amount of "12.5" shows as
        // that prefix followed by "12.5".
        refundMoneyTv.setText(getString(R.string.rmb_str) + (TextUtils.isEmpty(refundBean.getRefundAmount()) ? "0.0" : refundBean.getRefundAmount()));
        refundLiyouTv.setText(TextUtils.isEmpty(refundBean.getRefundCause()) ? "" : refundBean.getRefundCause());
        // The description row is shown only when the text is non-blank, so no empty block appears.
        if (refundBean.getRefundDesc() != null && !TextUtils.isEmpty(refundBean.getRefundDesc())) {
            refundDetailLl.setVisibility(View.VISIBLE);

            refundShuomingTv.setText(refundBean.getRefundDesc());
        } else {
            refundDetailLl.setVisibility(View.GONE);
        }
        // The apply-time and refund-time labels both show getRefundTime; only one of their rows is
        // made visible by the status branches below.
        applyRefundTimeTv.setText(TextUtils.isEmpty(refundBean.getRefundTime()) ? "" : refundBean.getRefundTime());
        refundTimeTv.setText(TextUtils.isEmpty(refundBean.getRefundTime()) ? "" : refundBean.getRefundTime());
        refuseTimeTv.setText(TextUtils.isEmpty(refundBean.getRefuseTime()) ? "" : refundBean.getRefuseTime());
        refuseLiyouTv.setText(TextUtils.isEmpty(refundBean.getRefuseReason()) ? "" : refundBean.getRefuseReason());
        sureRefundTimeTv.setText(TextUtils.isEmpty(refundBean.getRefundCmplTime()) ? "" : refundBean.getRefundCmplTime());
        // Status table: "1" shows only the refund-time row; "3" shows apply time, completion time
        // and the return tip; "4" shows apply time, the refusal rows, contact shop and the
        // apply-cancel button; "5" is like "4" but without the button and with completion time and
        // tip. Any other value leaves visibility as it was. No branch touches cancelRefundBtn.
        if ("1".equals(refundBean.getRefundStatus())) {
            refundTimeLl.setVisibility(View.VISIBLE);
            applyRefundTimeLl.setVisibility(View.GONE);
            refuseRefundLl.setVisibility(View.GONE);
            refuseLiyouLl.setVisibility(View.GONE);
            contactShopLl.setVisibility(View.GONE);
            applyCancelRefundBtn.setVisibility(View.GONE);
            sureRefundTimeLl.setVisibility(View.GONE);
            tipReturnTv.setVisibility(View.GONE);
        } else if ("3".equals(refundBean.getRefundStatus())) {
            refundTimeLl.setVisibility(View.GONE);
            applyRefundTimeLl.setVisibility(View.VISIBLE);
            refuseRefundLl.setVisibility(View.GONE);
            refuseLiyouLl.setVisibility(View.GONE);
            contactShopLl.setVisibility(View.GONE);
            applyCancelRefundBtn.setVisibility(View.GONE);
            sureRefundTimeLl.setVisibility(View.VISIBLE);
            tipReturnTv.setVisibility(View.VISIBLE);
        }else if ("4".equals(refundBean.getRefundStatus())) {
            refundTimeLl.setVisibility(View.GONE);
            applyRefundTimeLl.setVisibility(View.VISIBLE);
            refuseRefundLl.setVisibility(View.VISIBLE);
            refuseLiyouLl.setVisibility(View.VISIBLE);
            contactShopLl.setVisibility(View.VISIBLE);
            applyCancelRefundBtn.setVisibility(View.VISIBLE);
            sureRefundTimeLl.setVisibility(View.GONE);
            tipReturnTv.setVisibility(View.GONE);
        }else if ("5".equals(refundBean.getRefundStatus())) {
            refundTimeLl.setVisibility(View.GONE);
            applyRefundTimeLl.setVisibility(View.VISIBLE);
            refuseRefundLl.setVisibility(View.VISIBLE);
            refuseLiyouLl.setVisibility(View.VISIBLE);
            contactShopLl.setVisibility(View.VISIBLE);
            applyCancelRefundBtn.setVisibility(View.GONE);
            sureRefundTimeLl.setVisibility(View.VISIBLE);
            tipReturnTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends one of two commands to the write endpoint: refundStatus 0 selects "cancelOrder" and
     * any other value selects "affirmRefuse".
     */
    private void cancelRefund(int refundStatus) {
        Map<String, String> parms = new HashMap<>();
        parms.put("orderId", mOrderId);
        // Each CANCEL_* message calls hideLoading, so this loading state is closed whether the
        // request succeeds or fails.
        showLoading();
        //判断调用撤销申请接口还是撤销退款接口
        String type = "";
        if (refundStatus == 0) {
            type = "cancelOrder";
        } else {
            type = "affirmRefuse";
        }
        OkHttpUtils.getInstance().doPost("https://write.shop.example/write_interface/cmd/", "order", type, parms, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(CANCEL_REFUNDL_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        // The parsed ResultBean is passed to the handler, which uses only
                        // resultcode and resultdesc.
                        ResultBean resultBean = JSON.parseObject(json, ResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = CANCEL_REFUND_SUCCESS;
                        message.obj = resultBean;
                        message.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(CANCEL_REFUNDL_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(CANCEL_REFUNDL_FAIL);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's layout.
        ButterKnife.bind(this);
    }
}

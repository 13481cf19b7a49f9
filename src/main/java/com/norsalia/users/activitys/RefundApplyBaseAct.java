/*
 * Base screen for applying for a refund of a whole order: subclasses supply the order type, the
 * write module and method, and the order id and amount. doBusiness wires the description counter
 * and loads the refund reasons, and errorLayout shows loading, content or an error with a retry
 * button. Each successful load builds a new multi-check reason adapter. applyRefund goes ahead
 * only when putOrder succeeds and at least one reason is checked, then posts the checked reason
 * ids and the description. A success dialog's confirm button closes the screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.adapters.MutiCheckRefundReasonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.RefundReasonResult;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Applying for the refund of a whole order (group-buy, youxuan): the refund amount, the reasons
 * of the subclass's order type of which at least one must be checked, and a free description.
 */
public abstract class RefundApplyBaseAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    /**
     * Protected so that a subclass can fill in the refund amount it knows.
     */
    protected TextView refundMoneryTv;
    RecyclerView refundReasonRv;
    EditText moreReasonEt;
    TextView currentLengthTv;
    NestedScrollView mainSv;
    DefineErrorLayout errorLayout;

    /**
     * Null until the first reason list loads; applyRefund treats null as no reason checked.
     */
    private MutiCheckRefundReasonAdapter reasonAdapter;

    /**
     * The order type whose refund reasons readRefundReason/queryReasonList lists.
     */
    protected abstract String reasonOrderType();

    /**
     * The write module and method that take the application.
     */
    protected abstract String[] refundMethod();

    /**
     * Puts the order id and refund amount of this order, or returns false where there is none.
     */
    protected abstract boolean putOrder(Map<String, String> params);

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        refundMoneryTv = (TextView) findViewById(R.id.refund_monery_tv);
        refundReasonRv = (RecyclerView) findViewById(R.id.refund_reason_rv);
        moreReasonEt = (EditText) findViewById(R.id.more_reason_et);
        currentLengthTv = (TextView) findViewById(R.id.current_length_tv);
        mainSv = (NestedScrollView) findViewById(R.id.main_sv);
        errorLayout = (DefineErrorLayout) findViewById(R.id.error_layout);
        titleTv.setText("申请退款");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.commit);
        rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_ff2422));
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        refundReasonRv.setLayoutManager(new LinearLayoutManager(this));
        // Lets the reason list scroll together with the enclosing NestedScrollView instead of on
        // its own.
        refundReasonRv.setNestedScrollingEnabled(false);
        refundReasonRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.color_e0e0e0), 1));
        errorLayout.bindView(mainSv);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error state's button reruns the same query, so a failed load can be retried
                // without leaving the screen.
                queryReasons();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        moreReasonEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the raw length of the description, spaces included.
                currentLengthTv.setText(String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Loads the reasons on entry, after the counter is attached.
        queryReasons();
    }

    @Override
    public void widgetClick(View v) {
        // Clicks on views with any other id do nothing.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                applyRefund();
                break;
        }
    }

    /**
     * 退款原因
     */
    private void queryReasons() {
        // Loading is shown first; success switches to the content, and fail or connectFail switch
        // to the error state.
        errorLayout.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("orderType", reasonOrderType());
        map.put("cType", "2");
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "readRefundReason", "queryReasonList", map, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String body) {
                RefundReasonResult result = JSON.parseObject(body, RefundReasonResult.class);
                errorLayout.showSuccess();
                // A fresh adapter replaces the old one on each load, so earlier checks are lost
                // after a retry.
                reasonAdapter = new MutiCheckRefundReasonAdapter(RefundApplyBaseAct.this, result.getResult().getList());
                refundReasonRv.setAdapter(reasonAdapter);
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
                errorLayout.showError();
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
                errorLayout.showError();
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {

            }
        });
    }

    private void applyRefund() {
        Map<String, String> map = new HashMap<>();
        // When putOrder returns false, nothing is posted and this method shows no message of its
        // own.
        if (!putOrder(map)) {
            return;
        }
        // Also covers a tap on submit before the reasons have loaded.
        if (reasonAdapter == null || reasonAdapter.getCheckedReasonBeanMap().size() == 0) {
            toast("请选择退款原因");
            return;
        }
        // Each checked id is followed by a comma, so ids 3 and 7 become "3,7,"; their order
        // follows the adapter's map.
        StringBuilder reasonId = new StringBuilder();
        for (String id : reasonAdapter.getCheckedReasonBeanMap().keySet()) {
            reasonId.append(id).append(",");
        }
        map.put("refundReasonId", reasonId.toString());
        map.put("description", moreReasonEt.getText().toString());
        // Index 0 is the write module and index 1 the method, as refundMethod returns them.
        String[] method = refundMethod();
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", method[0], method[1], map, new LoadingListener(RefundApplyBaseAct.this) {
            @Override
            public void success(String body) {
                showNoticeDialog(R.string.apply_success_str, R.string.apply_refund_success_str, R.string.know_str, new NoticeDialog.DialogBtnClickListener() {
                    @Override
                    public void sureBtn() {
                        // The screen closes only from the dialog's confirm button; cancel leaves
                        // it open.
                        finish();
                    }

                    @Override
                    public void cancelBtn() {

                    }
                });
            }
        });
    }
}

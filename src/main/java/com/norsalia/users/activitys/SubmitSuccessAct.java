/*
 * Shows a static "提交成功" confirmation screen with its own title bar. initView replaces the back
 * arrow with a "完成" text button, and widgetClick closes the activity when that button is tapped.
 * ButterKnife fills the title-bar fields through the generated SubmitSuccessAct_ViewBinding.
 * initParms and doBusiness are left empty because the page takes no input and loads nothing.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;

/**
 * 提交成功
 */
public class SubmitSuccessAct extends BaseActivity {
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
    @BindView(R.id.lin_title)
    LinearLayout linTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after the superclass has created the activity. The @BindView fields are
        // null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_submit_success;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        titleTv.setText("提交成功");
        // Hiding the back arrow leaves "完成" as the only on-screen way out; the system Back key
        // still works.
        backIv.setVisibility(View.GONE);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("完成");
        // Passing this as the listener compiles only because the BaseActivity hierarchy implements
        // View.OnClickListener. Taps are expected to reach widgetClick from there.
        rightTv.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Only the right-hand text view is handled. Other registered views, if any, are ignored.
        if (v.getId() == R.id.right_tv) {
            finish();
        }
    }

}

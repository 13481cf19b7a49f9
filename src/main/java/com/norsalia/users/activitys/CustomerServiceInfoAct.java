/*
 * Shows the after-sale details of one order flow entry passed in through the intent. initParms
 * reads the FlowInfo extra, then doBusiness copies its fields into the bound text views and
 * substitutes fallback texts for an empty reason or reply. The status is shown as handled, with
 * its process time, only when the status field equals "1". The back arrow finishes the activity
 * through widgetClick.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.RunOrderInfoBean;

public class CustomerServiceInfoAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_afterSaleReason)
    TextView Tv_afterSaleReason;
    @BindView(R.id.tv_afterSaleStatus)
    TextView Tv_afterSaleStatus;
    @BindView(R.id.tv_afterSaleProcessTime)
    TextView Tv_afterSaleProcessTime;
    @BindView(R.id.tv_afterSaleReply)
    TextView Tv_afterSaleReply;
    @BindView(R.id.tv_afterSaleSpecificReason)
    TextView Tv_afterSaleSpecificReason;
    /**
     * Filled once in initParms and read in doBusiness, so it must be present before doBusiness
     * runs.
     */
    RunOrderInfoBean.Result.FlowInfo flowInfo;
    /**
     * Default status label; doBusiness always overwrites it before displaying it.
     */
    private String afterSaleStatus="正在处理中";

    @Override
    public void initParms(Bundle parms) {
        // The extra must be a serialized FlowInfo under the key "flowInfo"; without it the field
        // stays null and the first field access in doBusiness fails.
        flowInfo=(RunOrderInfoBean.Result.FlowInfo) getIntent().getSerializableExtra("flowInfo");
    }

    @Override
    public void doBusiness(Context mContext) {
        backTv.setText("");
        titleTv.setText("售后详情");
        backIv.setOnClickListener(this);
        Tv_afterSaleReason.setText(flowInfo.afterSaleReason);
        // A null or empty specific reason gets a placeholder text drawn in the grey color_606060
        // instead of the default color.
        if (TextUtils.isEmpty(flowInfo.afterSaleSpecificReason)){
            Tv_afterSaleSpecificReason.setText("你没有填写原因");
            Tv_afterSaleSpecificReason.setTextColor(getResources().getColor(R.color.color_606060));
        }else {
            Tv_afterSaleSpecificReason.setText(flowInfo.afterSaleSpecificReason);
        }
        // Comparing from the literal side keeps a null status from throwing; any value other than
        // "1", including null, counts as in progress and leaves the process-time view unchanged.
        if ("1".equals(flowInfo.afterSaleStatus)){
            afterSaleStatus="已处理";
            Tv_afterSaleProcessTime.setText(flowInfo.afterSaleProcessTime);
        }else {
            afterSaleStatus="正在处理中";
        }
        Tv_afterSaleStatus.setText(afterSaleStatus);
        // A null or empty reply is shown as a short placeholder in the same grey color.
        if (TextUtils.isEmpty(flowInfo.afterSaleReply)){
            Tv_afterSaleReply.setText("无");
            Tv_afterSaleReply.setTextColor(getResources().getColor(R.color.color_606060));
        }else {
            Tv_afterSaleReply.setText(flowInfo.afterSaleReply);
        }
    }

    @Override
    public void initView(View mContentView) {

    }

    @Override
    public void widgetClick(View v) {
        // Only the back arrow is handled; clicks from other views fall through and do nothing.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content view once the base class has
        // created it.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_customer_service_info;
    }

}

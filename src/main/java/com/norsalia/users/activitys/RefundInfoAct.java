/*
 * Shows the refund details of one order flow, passed in as the serializable extra "flowInfo".
 * doBusiness fills the title, reason, status, processing time, amount and reply, turning the
 * numeric refund status into text. onCreate binds the views through ButterKnife after the base
 * class setup.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.RunOrderInfoBean;

/**
 * 退款详情
 */
public class RefundInfoAct extends BaseActivity {

	@BindView(R.id.back_iv)
	ImageView backIv;
	@BindView(R.id.back_tv)
	TextView backTv;
	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.tv_refundReason)
	TextView Tv_refundReason;
	@BindView(R.id.tv_refundStatus)
	TextView Tv_refundStatus;
	@BindView(R.id.tv_refundStatus_time)
	TextView Tv_refundStatus_time;
	@BindView(R.id.tv_refundAmount)
	TextView Tv_refundAmount;
	@BindView(R.id.tv_refundReply)
	TextView Tv_refundReply;
	@BindView(R.id.lin_price_info)
	LinearLayout lin_Price_Info;

	/**
	 * Default text. It stays in place for any status code other than 3 or 4, null included.
	 */
	private String refundStatus = "正在处理中";
	RunOrderInfoBean.Result.FlowInfo flowInfo;

	/*处理状态 1：等待商户处理 2：商户处理中 3：退款通过 4：退款驳回*/

	@Override
	public void initParms(Bundle parms) {
        flowInfo = (RunOrderInfoBean.Result.FlowInfo) getIntent().getSerializableExtra("flowInfo");
	}

	@Override
	public void initView(View view) {

	}

	@Override
	public void doBusiness(Context mContext) {
		backTv.setText("");
		titleTv.setText("退款详情");
		backIv.setOnClickListener(this);
		Tv_refundReason.setText(flowInfo.refundReason);

		// Codes 1 and 2 both show the processing text, and 3 shows the agreed text. Code 4 shows
		// the refused text and hides the amount block lin_Price_Info.
		if("1".equals(flowInfo.refundStatus)){
			refundStatus = "正在处理中";
		}
		if("2".equals(flowInfo.refundStatus)){
			refundStatus = "正在处理中";
		}
		if("3".equals(flowInfo.refundStatus)){
			refundStatus = "同意退款";
		}
		if("4".equals(flowInfo.refundStatus)){
			refundStatus = "拒绝退款";
			lin_Price_Info.setVisibility(View.GONE);
		}

		Tv_refundStatus.setText(refundStatus);
		Tv_refundStatus_time.setText(flowInfo.refundProcessTime);
		// The amount is shown as given, with a yen sign in front.
		Tv_refundAmount.setText("¥"+flowInfo.refundAmount);

		// An empty or null reply shows "无" in grey rather than leaving the field blank.
		if(TextUtils.isEmpty(flowInfo.refundReply)){
			Tv_refundReply.setTextColor(getResources().getColor(R.color.color_606060));
			Tv_refundReply.setText("无");
		}else {
			Tv_refundReply.setText(flowInfo.refundReply);
		}
	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
			case R.id.back_iv:
				this.finish();
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields through RefundInfoAct_ViewBinding once the base onCreate has
		// returned.
		ButterKnife.bind(this);
	}

	@Override
	public int getLayout() {
		return R.layout.act_refund_info;
	}
}

/*
 * Shows GiveJobFragment, created with the jobId extra, under a title bar whose right text opens
 * EditJobOfferAct through startActivityIfLogined.
 */
package com.norsalia.users.activitys.job;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.EditJobOfferAct;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.GiveJobFragment;

/**
 * 找工作：招聘列表（可由 jobId 限定职位），右上角发布招聘。
 */
public class JobListAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;

    private String jobId = "";

    @Override
    public int getLayout() {
        return R.layout.act_job_list;
    }

    @Override
    public void initParms(Bundle parms) {
        // Without the extra, jobId is empty, and that empty string goes to
        // GiveJobFragment.newInstance as it is.
        jobId = parms.getString("jobId", "");
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        setWhiteBar();
        titleTv.setText("找工作");
        // The right text is shown and labelled here, which turns it into the post-a-job button.
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("发布招聘");
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        loadRootFragment(R.id.fl_job_list, GiveJobFragment.newInstance(jobId));
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                // No bundle is passed, so EditJobOfferAct opens without extras.
                startActivityIfLogined(EditJobOfferAct.class, null);
                break;
            default:
                break;
        }
    }
}

/*
 * Home screen for jobs: four entry buttons plus a job-fair card that stays hidden unless a fair is
 * returned. initView hides the card, and doBusiness posts queryJobFairInfo with no parameters. A
 * reply with a named fair fills and shows the card and keeps its contact phone in fairPhone. A
 * failure, or a reply without a fair name, keeps the card hidden. The phone row's click reads
 * fairPhone, so it does nothing until a fair with a phone has loaded.
 */
package com.norsalia.users.activitys.job;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.activitys.EditJobOfferAct;
import com.norsalia.users.activitys.PublicApplyJobAct;
import com.norsalia.users.activitys.job.bean.JobFairBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import java.util.HashMap;

/**
 * 招聘求职首页：找工作、找人才、发布招聘、发布求职四个入口，下面是当期招聘会信息（没有时不显示）。
 */
public class JobMainAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView findJobTv;
    TextView findTalentTv;
    TextView publishJobTv;
    TextView publishCvTv;
    LinearLayout fairLl;
    ImageView fairBannerIv;
    TextView fairNameTv;
    TextView fairTimeTv;
    TextView fairCountTv;
    TextView fairIntroTv;
    TextView fairPhoneTv;

    /**
     * Empty until a fair loads, and never null, since a null phone from the reply is stored as an
     * empty string.
     */
    private String fairPhone = "";

    @Override
    public int getLayout() {
        return R.layout.act_job_main;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        findJobTv = findViewById(R.id.find_job_tv);
        findTalentTv = findViewById(R.id.find_talent_tv);
        publishJobTv = findViewById(R.id.publish_job_tv);
        publishCvTv = findViewById(R.id.publish_cv_tv);
        fairLl = findViewById(R.id.fair_ll);
        fairBannerIv = findViewById(R.id.fair_banner_iv);
        fairNameTv = findViewById(R.id.fair_name_tv);
        fairTimeTv = findViewById(R.id.fair_time_tv);
        fairCountTv = findViewById(R.id.fair_count_tv);
        fairIntroTv = findViewById(R.id.fair_intro_tv);
        fairPhoneTv = findViewById(R.id.fair_phone_tv);
        setWhiteBar();
        titleTv.setText("招聘求职");
        backIv.setOnClickListener(this);
        findJobTv.setOnClickListener(this);
        findTalentTv.setOnClickListener(this);
        publishJobTv.setOnClickListener(this);
        publishCvTv.setOnClickListener(this);
        fairPhoneTv.setOnClickListener(this);
        // Hidden from the start, so the card never shows before the reply decides.
        fairLl.setVisibility(View.GONE);
    }

    @Override
    public void doBusiness(Context mContext) {
        // start and end are empty, so no loading indicator appears and the entry buttons stay
        // usable while the fair loads.
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readSquareSay", "queryJobFairInfo", new HashMap<String, String>(),
                new OkHttpListener() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void success(String body) {
                        JobFairBean bean = JSON.parseObject(body, JobFairBean.class);
                        JobFairBean.DataBean fair = bean == null ? null : bean.getResult();
                        // A null bean, a null result or an empty fair name all hide the card.
                        if (fair == null || TextUtils.isEmpty(fair.getFairName())) {
                            fairLl.setVisibility(View.GONE);
                            return;
                        }
                        fairLl.setVisibility(View.VISIBLE);
                        // The banner corners are rounded by 6dp, converted to pixels for the
                        // device.
                        Tools.loadImgWithRoundCorners(JobMainAct.this, fair.getFairBanner(), fairBannerIv, Tools.dip2px(JobMainAct.this, 6));
                        fairNameTv.setText(fair.getFairName());
                        // The start and end times are joined as given with 至 between them; a null
                        // value appears as the text null.
                        fairTimeTv.setText(fair.getStartTime() + " 至 " + fair.getEndTime());
                        // For example, 12 companies, 40 posts and 100 hires give 参会企业12家  待聘职位40个
                        // 招聘100人.
                        fairCountTv.setText("参会企业" + fair.getEnterpriseNum() + "家  待聘职位" + fair.getJobNum()
                                + "个  招聘" + fair.getRecruitNum() + "人");
                        fairIntroTv.setText(fair.getFairIntro());
                        fairPhone = fair.getContactPhone() == null ? "" : fair.getContactPhone();
                        fairPhoneTv.setText("咨询电话：" + fairPhone);
                    }

                    @Override
                    public void fail(String code, String msg) {
                        fairLl.setVisibility(View.GONE);
                    }

                    @Override
                    public void connectFail(String msg) {
                        fairLl.setVisibility(View.GONE);
                    }

                    @Override
                    public void logout() {
                    }

                    @Override
                    public void end() {
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.find_job_tv:
                startActivity(JobListAct.class);
                break;
            case R.id.find_talent_tv:
                startActivity(TalentListAct.class);
                break;
            case R.id.publish_job_tv:
                // Both publish entries go through startActivityIfLogined with no extras, while the
                // two browse entries open without a login check.
                startActivityIfLogined(EditJobOfferAct.class, null);
                break;
            case R.id.publish_cv_tv:
                startActivityIfLogined(PublicApplyJobAct.class, null);
                break;
            case R.id.fair_phone_tv:
                // fairPhone may hold several numbers separated by commas, and each becomes its own
                // entry in the call sheet. An empty value means there is no fair or no phone, and
                // the tap is ignored.
                if (!TextUtils.isEmpty(fairPhone)) {
                    Tools.showCallActionSheet(this, fairPhone.split(","));
                }
                break;
            default:
                break;
        }
    }
}

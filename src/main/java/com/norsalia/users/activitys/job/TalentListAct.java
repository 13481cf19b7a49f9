/*
 * Lists job-seeker résumés from selectAllSquareList, optionally narrowed by the jobId passed in.
 * initView builds the row adapter over the talents list and a PageBeanPager that handles paging.
 * It routes pull down, pull up and the error button to getTalentList, and doBusiness loads the
 * first page. Each request asks the pager for its page number and reports the result back with
 * that same number. Rows open ApplyJobDetailAct with the item's square id, and the title-bar
 * button opens the publish screen only for a logged-in user.
 */
package com.norsalia.users.activitys.job;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.ApplyJobDetailAct;
import com.norsalia.users.activitys.PublicApplyJobAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.JobListBean;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.fragments.PageBeanPager;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找人才：求职简历列表（flag 4），可由 jobId 限定职位；点一行看简历详情，右上角发布求职。
 */
public class TalentListAct extends BaseActivity {
    /**
     * Sent as the flag parameter on every request.
     */
    private static final String FLAG_CV = "4";

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;
    RecyclerView talentRv;

    /**
     * Empty when the launcher gives no jobId; it is sent as secondType either way.
     */
    private String jobId = "";
    private final List<JobListBean> talents = new ArrayList<>();
    private CommonAdapter<JobListBean> talentAdapter;
    private PageBeanPager<JobListBean> talentPager;

    @Override
    public int getLayout() {
        return R.layout.act_talent_list;
    }

    @Override
    public void initParms(Bundle parms) {
        jobId = parms.getString("jobId", "");
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        refreshLayout = findViewById(R.id.refreshLayout);
        errorLayout = findViewById(R.id.errorLayout);
        talentRv = findViewById(R.id.talent_rv);
        setWhiteBar();
        titleTv.setText("找人才");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("发布求职");
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        errorLayout.bindView(refreshLayout);
        errorLayout.setEmptyTextView("暂无求职信息");
        // Retrying from the error view reloads the first page.
        errorLayout.setOnButtonClick(v -> getTalentList(true));
        talentRv.setLayoutManager(new LinearLayoutManager(this));
        talentAdapter = new CommonAdapter<JobListBean>(this, R.layout.item_talent, talents) {
            @Override
            public void convert(ViewHolder holder, final JobListBean talent) {
                ImageView headIv = holder.getView(R.id.head_iv);
                Tools.loadCircelImage(TalentListAct.this, talent.getHeadPortrait(), headIv);
                holder.setText(R.id.name_tv, talent.getName());
                StringBuilder info = new StringBuilder();
                // Sex code 1 shows 男 and 2 shows 女; any other value adds nothing.
                appendInfo(info, "1".equals(talent.getSex()) ? "男" : "2".equals(talent.getSex()) ? "女" : "");
                // Age gets 岁 appended, so "28" becomes 28岁; an empty age is skipped.
                appendInfo(info, TextUtils.isEmpty(talent.getAge()) ? "" : talent.getAge() + "岁");
                appendInfo(info, talent.getWorkYear());
                appendInfo(info, talent.getXlName());
                // For example, sex 1, age 28, empty work years and degree 本科 give 男 | 28岁 | 本科.
                holder.setText(R.id.info_tv, info.toString());
                // A null type name leaves just the label, rather than the text null.
                holder.setText(R.id.job_tv, "期望职位：" + (talent.getTypeName() == null ? "" : talent.getTypeName()));
                holder.setText(R.id.money_tv, talent.getMoney());
                holder.setText(R.id.time_tv, talent.getRelativeTime());
                // The click listener is set again on each bind, so a recycled row opens the item
                // it currently shows.
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", talent.getSquareId());
                    startActivity(ApplyJobDetailAct.class, bundle);
                });
            }
        };
        talentRv.setAdapter(talentAdapter);
        talentPager = new PageBeanPager<>(talents, talentAdapter, refreshLayout, errorLayout);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getTalentList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getTalentList(true);
            }
        });
    }

    /**
     * Adds " | " only between non-empty parts, so skipped fields leave no leading or doubled
     * separators.
     */
    private static void appendInfo(StringBuilder info, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (info.length() > 0) {
                info.append(" | ");
            }
            info.append(value);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        getTalentList(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                startActivityIfLogined(PublicApplyJobAct.class, null);
                break;
            default:
                break;
        }
    }

    private void getTalentList(boolean isRefresh) {
        // The pager picks the page number for a refresh or a load-more, and the same value goes
        // back to showPage or showFail.
        final int requestPage = talentPager.startPage(isRefresh);
        Map<String, String> params = new HashMap<>();
        params.put("flag", FLAG_CV);
        params.put("page", String.valueOf(requestPage));
        // type is fixed at 1, while jobId narrows the list through secondType.
        params.put("type", "1");
        params.put("secondType", jobId);
        // Without a known location, fixed fallback coordinates are sent, so both coordinate
        // parameters are present on every request.
        params.put("userLongitude", String.valueOf(ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLongitude() : 103.256559));
        params.put("userLatitude", String.valueOf(ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLatitude() : 25.558163));
        HttpRequestUtils.getInstance().post("https://read.example/read_interface/cmd/", "readSquareSay", "selectAllSquareList", params,
                new HttpRequestUtils.HttpCallback<PageBean<JobListBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                        // Closing the pull indicators is left to the pager.
                        talentPager.finishLoading();
                    }

                    @Override
                    public void onSuccess(PageBean<JobListBean> pageBean) {
                        talentPager.showPage(requestPage, pageBean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                        // Server failures and connection errors are handled alike: a toast, then
                        // showFail with the page that was asked for.
                        talentPager.showFail(requestPage);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                        talentPager.showFail(requestPage);
                    }
                });
    }
}

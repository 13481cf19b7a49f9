/*
 * Shows job posts (flag "3") in a paged list with a recommended/newest sort switch and a filter
 * panel of label groups. The groups are fetched once in initData. Tapping a label flips the check
 * flag on its SelectBean in place, and getJobList reads every checked label each time it builds a
 * query. The sort type, jobId and check flags are shared between the click handlers and
 * getJobList, so any change only takes effect on the next list request. PageBeanPager decides the
 * page to request and how each result lands in jobs and the views.
 */
package com.norsalia.users.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.GiveJobDetailAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.JobListBean;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.beans.SelectBean;
import com.norsalia.users.beans.SelectParentBean;
import com.norsalia.users.beans.SelectResultBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 招聘列表（flag 3）：推荐/最新两种排序，筛选面板按薪资（标签 25）和福利（标签 22）筛选。
 * 参数 jobId 限定某个职位。点一行进入招聘详情。
 */
public class GiveJobFragment extends BaseFragment {
    /**
     * Sent as "flag" on every list request.
     */
    private static final String FLAG_JOB_OFFER = "3";

    RecyclerView job_rv;
    TextView house_recommend_tv;
    TextView house_new_tv;
    TextView house_sx_tv;
    DefineErrorLayout errorLayout;
    RecyclerView sx_rv;
    SmartRefreshLayout refresh_srv;
    TextView complete_tv;
    TextView clear_tv;
    LinearLayout sx_opera_layout;
    TextView checked_num_tv;
    LinearLayout sxLl;
    ImageView sxIv;

    private final List<JobListBean> jobs = new ArrayList<>();
    private final List<SelectParentBean> sxDatas = new ArrayList<>();
    private CommonAdapter<JobListBean> jobAdapter;
    private CommonAdapter<SelectParentBean> sxAdapter;
    private PageBeanPager<JobListBean> jobPager;
    /**
     * Empty by default, so "secondType" is sent as an empty string rather than null.
     */
    private String jobId = "";
    /**
     * Sort code sent as "type": "1" for recommended, anything else for newest. Only selectSort
     * changes it.
     */
    private String type = "1";
    /**
     * Mirrors whether the filter panel is shown. The filter toggle flips it.
     */
    private boolean isVisibleSx = false;

    public static GiveJobFragment newInstance(String jobId) {
        GiveJobFragment fragment = new GiveJobFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jobId", jobId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_give_job;
    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString with a default also returns "" when the key maps to null, so
        // newInstance(null) still leaves jobId as "".
        jobId = parms.getString("jobId", "");
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        house_recommend_tv.setOnClickListener(this);
        house_new_tv.setOnClickListener(this);
        sxLl.setOnClickListener(this);
        house_sx_tv.setOnClickListener(this);
        complete_tv.setOnClickListener(this);
        clear_tv.setOnClickListener(this);
        errorLayout.bindView(refresh_srv);
        errorLayout.setEmptyTextView("暂无招聘信息");
        errorLayout.setOnButtonClick(v -> getJobList(true));
        // Starts with the panel hidden and refresh gestures enabled.
        showFilter(false);

        job_rv.setLayoutManager(new LinearLayoutManager(mContext));
        jobAdapter = new CommonAdapter<JobListBean>(mContext, R.layout.item_give_job, jobs) {
            @Override
            public void convert(ViewHolder holder, final JobListBean job) {
                holder.setText(R.id.job_name_tv, job.getTypeName());
                holder.setText(R.id.money_tv, job.getMoney());
                holder.setText(R.id.company_tv, job.getName());
                holder.setText(R.id.welfare_tv, job.getFlName());
                holder.setText(R.id.time_tv, job.getRelativeTime());
                // Only the exact string "1" shows the top marker; null or any other value hides
                // it.
                holder.setVisible(R.id.top_iv, "1".equals(job.getIsTop()));
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the post's squareId under the key "id".
                    bundle.putString("id", job.getSquareId());
                    startActivity(GiveJobDetailAct.class, bundle);
                });
            }
        };
        job_rv.setAdapter(jobAdapter);
        jobPager = new PageBeanPager<>(jobs, jobAdapter, refresh_srv, errorLayout);

        sx_rv.setLayoutManager(new LinearLayoutManager(mContext));
        sxAdapter = new CommonAdapter<SelectParentBean>(mContext, R.layout.item_job_sx_group, sxDatas) {
            @Override
            public void convert(ViewHolder holder, final SelectParentBean group) {
                holder.setText(R.id.group_name_tv, group.getLabelName());
                RecyclerView labelRv = holder.getView(R.id.label_rv);
                labelRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                // A group with no label list gets an empty list, so the grid adapter is never
                // given null. Such a group shows its name with an empty grid.
                final List<SelectBean> labels = group.getLbConList() == null ? new ArrayList<SelectBean>() : group.getLbConList();
                labelRv.setAdapter(new CommonAdapter<SelectBean>(mContext, R.layout.item_job_sx_label, labels) {
                    @Override
                    public void convert(ViewHolder labelHolder, final SelectBean label) {
                        TextView labelTv = labelHolder.getView(R.id.label_tv);
                        labelTv.setText(label.getLabelContent());
                        labelTv.setSelected(label.isCheck());
                        labelTv.setTextColor(ContextCompat.getColor(mContext, label.isCheck() ? R.color.color_34aeff : R.color.color_333333));
                        labelHolder.itemView.setOnClickListener(v -> {
                            // A range (salary) is picked one at a time; welfare labels combine.
                            boolean check = !label.isCheck();
                            // A label counts as a range when either bound is positive. The new
                            // state is read before the loop clears everything, so tapping a
                            // checked range label unchecks it instead of checking it again. Only
                            // labels in the same group are cleared, so welfare choices in other
                            // groups remain.
                            if (label.getMinValue() > 0 || label.getMaxValue() > 0) {
                                for (SelectBean other : labels) {
                                    other.setCheck(false);
                                }
                            }
                            label.setCheck(check);
                            // Called inside the label adapter, so it redraws only this group's
                            // grid, not the whole panel.
                            notifyDataSetChanged();
                            // The badge counts checked labels across all groups, not just this
                            // one.
                            showCheckedNum();
                        });
                    }
                });
            }
        };
        sx_rv.setAdapter(sxAdapter);

        refresh_srv.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getJobList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getJobList(true);
            }
        });
        // type is already "1" at this point, so this only styles the tabs before initData runs the
        // first query.
        selectSort("1");
    }

    @Override
    protected void initData() {
        getSelectData();
        getJobList(true);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.recomment_tv:
                selectSort("1");
                // Changing the sort reloads from the first page, and the checked filters stay
                // applied.
                getJobList(true);
                break;
            case R.id.new_tv:
                selectSort("2");
                getJobList(true);
                break;
            case R.id.sx_ll:
            case R.id.sx_tv:
                // Showing or hiding the panel does not query. Label changes are only sent when
                // complete_tv is tapped.
                showFilter(!isVisibleSx);
                break;
            case R.id.complete_tv:
                // Closes the panel and reloads from the first page with the current checks.
                showFilter(false);
                getJobList(true);
                break;
            case R.id.clear_tv:
                // Unchecks every label but sends no request and leaves the panel open. The list
                // keeps its current results until the next reload.
                for (SelectParentBean group : sxDatas) {
                    if (group.getLbConList() != null) {
                        for (SelectBean label : group.getLbConList()) {
                            label.setCheck(false);
                        }
                    }
                }
                sxAdapter.notifyDataSetChanged();
                showCheckedNum();
                break;
            default:
                break;
        }
    }

    private void selectSort(String sort) {
        type = sort;
        // Any value other than "1" styles the newest tab as the active one.
        boolean recommend = "1".equals(sort);
        house_recommend_tv.setTypeface(null, recommend ? Typeface.BOLD : Typeface.NORMAL);
        house_new_tv.setTypeface(null, recommend ? Typeface.NORMAL : Typeface.BOLD);
        house_recommend_tv.setTextColor(ContextCompat.getColor(mContext, recommend ? R.color.color_333333 : R.color.color_606060));
        house_new_tv.setTextColor(ContextCompat.getColor(mContext, recommend ? R.color.color_606060 : R.color.color_333333));
    }

    private void showFilter(boolean show) {
        isVisibleSx = show;
        sx_rv.setVisibility(show ? View.VISIBLE : View.GONE);
        sx_opera_layout.setVisibility(show ? View.VISIBLE : View.GONE);
        // Refresh gestures are disabled while the panel is open, so the list cannot be reloaded
        // mid-selection by a swipe.
        refresh_srv.setEnabled(!show);
        sxIv.setSelected(show);
    }

    /**
     * Walks the groups and their labels in display order, skipping groups whose label list is
     * null.
     */
    private List<SelectBean> checkedLabels() {
        List<SelectBean> checked = new ArrayList<>();
        for (SelectParentBean group : sxDatas) {
            if (group.getLbConList() != null) {
                for (SelectBean label : group.getLbConList()) {
                    if (label.isCheck()) {
                        checked.add(label);
                    }
                }
            }
        }
        return checked;
    }

    private void showCheckedNum() {
        int num = checkedLabels().size();
        // At zero the badge is hidden, though its text is still set to "0".
        checked_num_tv.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
        checked_num_tv.setText(String.valueOf(num));
    }

    private void getSelectData() {
        Map<String, String> params = new HashMap<>();
        // Both label types are requested in one call as a comma-separated list.
        params.put("types", "25,22");
        params.put("isSearch", "1");
        HttpRequestUtils.getInstance().post("https://read.example/read_interface/cmd/", "readSquareSay", "querySquareLabel", params,
                new HttpRequestUtils.HttpCallback<SelectResultBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onSuccess(SelectResultBean data) {
                        // The old groups are cleared before adding, so a response without a list
                        // leaves the panel empty. On failure, onFail and onError do nothing, so
                        // the old groups stay.
                        sxDatas.clear();
                        if (data != null && data.getResult() != null && data.getResult().getList() != null) {
                            sxDatas.addAll(data.getResult().getList());
                        }
                        sxAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    private void getJobList(boolean isRefresh) {
        // The page returned by the pager is held in a final local. Each callback then reports its
        // result against the page that this request actually asked for.
        final int requestPage = jobPager.startPage(isRefresh);
        Map<String, String> params = new HashMap<>();
        params.put("flag", FLAG_JOB_OFFER);
        params.put("page", String.valueOf(requestPage));
        params.put("type", type);
        params.put("secondType", jobId);
        // Without a known location a fixed coordinate pair is sent, so both coordinates are always
        // present.
        params.put("userLongitude", String.valueOf(ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLongitude() : 103.256559));
        params.put("userLatitude", String.valueOf(ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLatitude() : 25.558163));
        StringBuilder labelIds = new StringBuilder();
        // Range labels set minPay and maxPay; every other checked label adds its squareId to
        // labelIds. For example, a range with min 3000 and max 5000 plus welfare ids a and b gives
        // minPay "3000", maxPay "5000" and labelIds "a,b". A zero bound is sent as "", so min 0
        // and max 3000 gives minPay "". If range labels are checked in several groups, the last
        // one walked overwrites the others.
        for (SelectBean label : checkedLabels()) {
            if (label.getMaxValue() > 0 || label.getMinValue() > 0) {
                params.put("minPay", label.getMinValue() == 0 ? "" : String.valueOf(label.getMinValue()));
                params.put("maxPay", label.getMaxValue() == 0 ? "" : String.valueOf(label.getMaxValue()));
            } else {
                if (labelIds.length() > 0) {
                    labelIds.append(",");
                }
                labelIds.append(label.getSquareId());
            }
        }
        // Always sent, as an empty string when no non-range label is checked.
        params.put("labelIds", labelIds.toString());
        HttpRequestUtils.getInstance().post("https://read.example/read_interface/cmd/", "readSquareSay", "selectAllSquareList", params,
                new HttpRequestUtils.HttpCallback<PageBean<JobListBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                        // Runs after every request, so the refresh and load-more states stop even
                        // after a failure.
                        jobPager.finishLoading();
                    }

                    @Override
                    public void onSuccess(PageBean<JobListBean> pageBean) {
                        jobPager.showPage(requestPage, pageBean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                        // Both failure paths show the message and tell the pager which page
                        // failed.
                        jobPager.showFail(requestPage);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                        jobPager.showFail(requestPage);
                    }
                });
    }
}

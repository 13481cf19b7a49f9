/*
 * Lets the user pick jobs from a two-level list fetched from the server and returns them to the
 * caller. doBusiness loads the first-level types, and showChildren turns the chosen type's nested
 * "list" into JobBean rows. toggle changes the selection, and refreshSelected redraws the chip
 * row. Jobs are matched only by secondType, and the same matching drives the child highlighting,
 * the chips and the cap. onJobsChosen is protected so that a subclass can handle the result
 * differently.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.JobBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择职位：左边一级类目，右边二级职位，上方是已选职位（点一下取消）。
 * flag 1（招聘）只能选一个，flag 2（求职）最多选三个。确定后以 RESULT_OK 返回，已选列表放在 "jobs" 里。
 */
public class ChooseJobAct extends BaseActivity {
    /**
     * The cap applies only when flag is 2, and it also appears in the commit button's label.
     */
    protected static final int MAX_MULTI = 3;

    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    LinearLayout linTitle;
    LinearLayout emptyAll;
    RecyclerView fatherTypeRv;
    ImageView addGoodIv;
    LinearLayout emptyLl;
    RecyclerView childTypeRv;
    LinearLayout goodsLl;
    LinearLayout jobLl;
    Button commitBtn;
    LinearLayout selectLl;

    /**
     * Only 2 allows several jobs. Every other value makes each new pick replace the previous one.
     */
    protected int flag = 1;
    /**
     * Kept free of duplicate secondTypes because toggle removes a job that is already present
     * instead of adding it again.
     */
    protected final List<JobBean> selected = new ArrayList<>();
    /**
     * Raw first-level entries. Each entry's "name" is displayed, its "id" is the fallback id for
     * its children, and its "list" holds the children.
     */
    private final List<JSONObject> fatherTypes = new ArrayList<>();
    private final List<JobBean> childTypes = new ArrayList<>();
    private CommonAdapter<JSONObject> fatherAdapter;
    private CommonAdapter<JobBean> childAdapter;
    /**
     * Index of the highlighted first-level type. showChildren sets it even when the index is out
     * of range.
     */
    private int fatherPos = 0;

    @Override
    public int getLayout() {
        return R.layout.act_choose_job;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initParms(Bundle parms) {
        flag = parms.getInt("flag", 1);
        Serializable bean = parms.getSerializable("bean");
        // A list passed under "bean" seeds the selection, and entries that are not JobBean are
        // skipped.
        if (bean instanceof List) {
            for (Object o : (List<Object>) bean) {
                if (o instanceof JobBean) {
                    selected.add((JobBean) o);
                }
            }
        }
        String jobTypeId = parms.getString("jobTypeId");
        String jobId = parms.getString("jobId");
        // The single-id fallback is used only when "bean" gave nothing. The job it builds has no
        // second name, so its chip shows the secondType instead.
        if (selected.isEmpty() && !TextUtils.isEmpty(jobId)) {
            JobBean job = new JobBean();
            job.setId(jobTypeId);
            job.setSecondType(jobId);
            selected.add(job);
        }
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        titleTv.setText("选择职位");
        backTv.setVisibility(View.GONE);
        rightIv.setVisibility(View.GONE);
        rightTv.setVisibility(View.GONE);
        addGoodIv.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        commitBtn.setText(flag == 2 ? "确定(最多选" + MAX_MULTI + "个)" : "确定");

        fatherTypeRv.setLayoutManager(new LinearLayoutManager(this));
        fatherAdapter = new CommonAdapter<JSONObject>(this, R.layout.item_job_father_type, fatherTypes) {
            @Override
            public void convert(ViewHolder holder, JSONObject type) {
                TextView nameTv = holder.getView(R.id.father_name_tv);
                // The row's index is looked up by equality in fatherTypes, so two equal entries
                // would both resolve to the first one.
                int pos = fatherTypes.indexOf(type);
                nameTv.setText(type.getString("name"));
                nameTv.setSelected(pos == fatherPos);
                nameTv.setTextColor(ContextCompat.getColor(mContext, pos == fatherPos ? R.color.color_34aeff : R.color.color_333333));
                // The index is worked out again at click time rather than captured when the row is
                // bound.
                holder.itemView.setOnClickListener(v -> showChildren(fatherTypes.indexOf(type)));
            }
        };
        fatherTypeRv.setAdapter(fatherAdapter);

        childTypeRv.setLayoutManager(new LinearLayoutManager(this));
        childAdapter = new CommonAdapter<JobBean>(this, R.layout.item_job_child_type, childTypes) {
            @Override
            public void convert(ViewHolder holder, final JobBean job) {
                TextView nameTv = holder.getView(R.id.child_name_tv);
                // The match is by secondType only, so a preselected job is highlighted wherever it
                // appears.
                boolean checked = indexOfSelected(job) >= 0;
                nameTv.setText(job.getSecondName());
                nameTv.setSelected(checked);
                nameTv.setTextColor(ContextCompat.getColor(mContext, checked ? R.color.color_34aeff : R.color.color_333333));
                holder.itemView.setOnClickListener(v -> toggle(job));
            }
        };
        childTypeRv.setAdapter(childAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Runs before the request so that preselected chips appear while the list is still
        // loading.
        refreshSelected();
        HttpRequestUtils.getInstance().post("https://read.service.example/read_interface/cmd/", "readSquareSay", "queryJobTypeList", new HashMap<String, String>(),
                new HttpRequestUtils.HttpCallback<JSONObject>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        fatherTypes.clear();
                        // A null response or a missing "list" leaves fatherTypes empty, and the
                        // whole-screen empty view shows.
                        JSONArray list = data == null ? null : data.getJSONArray("list");
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                fatherTypes.add(list.getJSONObject(i));
                            }
                        }
                        emptyAll.setVisibility(fatherTypes.isEmpty() ? View.VISIBLE : View.GONE);
                        goodsLl.setVisibility(fatherTypes.isEmpty() ? View.GONE : View.VISIBLE);
                        // Called even when the list is empty. The range check in showChildren then
                        // yields no children and shows the empty state.
                        showChildren(0);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                    }
                });
    }

    /** Children carry their first type's id, which is what is submitted as firstType. */
    private void showChildren(int position) {
        fatherPos = position;
        childTypes.clear();
        if (position >= 0 && position < fatherTypes.size()) {
            JSONObject father = fatherTypes.get(position);
            JSONArray children = father.getJSONArray("list");
            if (children != null) {
                // Children are converted to JobBean by serializing them to a string and parsing
                // that.
                for (JobBean job : JSON.parseArray(children.toJSONString(), JobBean.class)) {
                    // For example, a child with an empty id under a first type whose id is "5"
                    // gets the id "5".
                    if (TextUtils.isEmpty(job.getId())) {
                        job.setId(father.getString("id"));
                    }
                    childTypes.add(job);
                }
            }
        }
        // Both adapters are refreshed: the first-level list so the highlight moves, and the
        // second-level list for its new rows.
        emptyLl.setVisibility(childTypes.isEmpty() ? View.VISIBLE : View.GONE);
        childTypeRv.setVisibility(childTypes.isEmpty() ? View.GONE : View.VISIBLE);
        fatherAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }

    /**
     * TextUtils.equals treats two null secondTypes as equal, so jobs without a secondType all
     * match one another.
     */
    private int indexOfSelected(JobBean job) {
        for (int i = 0; i < selected.size(); i++) {
            if (TextUtils.equals(selected.get(i).getSecondType(), job.getSecondType())) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(JobBean job) {
        int index = indexOfSelected(job);
        // Removal is checked first, so a job can always be deselected, even when the cap is
        // reached.
        if (index >= 0) {
            selected.remove(index);
        } else if (flag == 2) {
            // With 3 jobs already selected, a 4th tap only shows the toast and leaves the
            // selection unchanged.
            if (selected.size() >= MAX_MULTI) {
                toast("最多选择" + MAX_MULTI + "个职位");
                return;
            }
            selected.add(job);
        } else {
            // Single mode replaces the selection, so picking another job moves the choice to it.
            selected.clear();
            selected.add(job);
        }
        refreshSelected();
        // The first-level list is not refreshed, because the selection does not affect it.
        childAdapter.notifyDataSetChanged();
    }

    /** The chosen jobs as chips; a tap on one removes it. */
    private void refreshSelected() {
        selectLl.removeAllViews();
        // Redraws every chip from scratch, one for each selected job in the order they were
        // picked.
        for (final JobBean job : new ArrayList<>(selected)) {
            TextView chip = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Spacing and padding are given in dp and converted to pixels for this device.
            params.rightMargin = Tools.dip2px(this, 8);
            chip.setLayoutParams(params);
            chip.setPadding(Tools.dip2px(this, 8), Tools.dip2px(this, 4), Tools.dip2px(this, 8), Tools.dip2px(this, 4));
            chip.setBackgroundResource(R.drawable.shape_round2_stoke_34aeff_bg);
            chip.setTextColor(ContextCompat.getColor(this, R.color.color_34aeff));
            // Falls back to secondType when the job has no name, as with a job built from "jobId".
            chip.setText((TextUtils.isEmpty(job.getSecondName()) ? job.getSecondType() : job.getSecondName()) + " ×");
            chip.setOnClickListener(v -> toggle(job));
            selectLl.addView(chip);
        }
        // The chip row is hidden while nothing is selected.
        jobLl.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.commit_btn:
                if (selected.isEmpty()) {
                    toast("请选择职位");
                    return;
                }
                // Passes a fresh ArrayList, which is Serializable as the intent extra needs, and
                // is not tied to the live selection.
                onJobsChosen(new ArrayList<>(selected));
                break;
            default:
                break;
        }
    }

    /** Hands the choice back to the opener. */
    protected void onJobsChosen(ArrayList<JobBean> jobs) {
        Intent intent = new Intent();
        // The caller reads the result under "jobs".
        intent.putExtra("jobs", jobs);
        setResult(RESULT_OK, intent);
        finish();
    }
}

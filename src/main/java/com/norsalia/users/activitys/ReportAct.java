/*
 * Lets the user report an item identified by sayId: it fetches the list of report reasons, shows
 * them as checkable rows, and on submit posts the chosen reason with sayId, type and the user key.
 * Both requests finish on OkHttp callback threads, where the callbacks only parse JSON and send a
 * message to mHandler, which does all the view work. The submit button starts disabled and is
 * enabled once a row is checked. A report answered with result code 0 closes the screen and shows
 * the server's message.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ReportAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.ReportBean;
import com.norsalia.users.beans.ReportListResultBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.ItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ReportAct extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;

    /**
     * Message codes for mHandler: 1 and 2 carry the outcome of the reason-list request, and 3 and
     * 4 carry the outcome of the report submission.
     */
    private static final int GET_LIST_SUCCESS = 1;
    private static final int GET_LIST_FAIL = 2;
    private static final int REPORT_SUCCESS = 3;
    private static final int REPORT_FAIL = 4;

    private ReportAdapter reportAdapter = null;
    private String sayId;
    public List<ReportBean> reportBeans = new ArrayList<>();
    /**
     * Holds the reason of the last checked row when submit is pressed; initParms overwrites type
     * with the value from the launch bundle.
     */
    private String reason = "";
    private String type = "1";

    /**
     * Created along with the activity on the main thread, so handleMessage runs there and may
     * touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_LIST_SUCCESS:
                    ReportListResultBean reportListResultBean = (ReportListResultBean) msg.obj;
                    // A null parse result or a result code other than 0 is dropped without a
                    // message, leaving the list empty.
                    if (reportListResultBean != null) {
                        String code = reportListResultBean.getResultcode();
                        if ("0".equals(code)) {
                            reportList(reportListResultBean.getResult());
                        }
                    }
                    break;
                case GET_LIST_FAIL:
                    toast(getString(R.string.bad_network));
                    break;
                case REPORT_SUCCESS:
                    hideLoading();
                    ResultBean resultBean = (ResultBean) msg.obj;
                    // Only result code 0 closes the screen; any other code just hides the loading
                    // indicator and keeps the page open.
                    if ("0".equals(resultBean.getResultcode())) {
                        ReportAct.this.finish();
                        toast(resultBean.getResultdesc());
                    }
                    break;
                case REPORT_FAIL:
                    hideLoading();
                    toast(getString(R.string.bad_network));
                    break;
            }
        }
    };

    /**
     * Wraps each reason string in a ReportBean, appends it to reportBeans and sets a new adapter.
     * The item listener enables submit and switches it to the active colour when any row is
     * checked. For example, with checked states [false, true, false], row 1 enables it.
     */
    private void reportList(ReportListResultBean.ResultBean result) {
        List<String> list = result.getList();
        for (int i = 0; i < list.size(); i++) {
            ReportBean reportBean = new ReportBean();
            reportBean.setReason(list.get(i));
            reportBeans.add(reportBean);
        }
        reportAdapter = new ReportAdapter(mContext, R.layout.item_report, reportBeans);
        recyclerView.setAdapter(reportAdapter);
        reportAdapter.setmOnItemClickListener(new ReportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                for (int i = 0; i < reportBeans.size(); i++) {
                    if (reportBeans.get(i).isCheck()) {
                        rightTv.setEnabled(true);
                        rightTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
                    }
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.act_report;
    }

    @Override
    public void initParms(Bundle parms) {
        // sayId and type come from the launch bundle and are sent unchanged with the report.
        sayId = parms.getString("sayId");
        type = parms.getString("type");
    }

    @Override
    public void initView(View view) {
        backIv.setOnClickListener(this);
        titleTv.setText(R.string.report);
        rightTv.setVisibility(View.VISIBLE);
        // Submit starts in the inactive colour and disabled until a reason row is checked.
        rightTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff7e8d));
        rightTv.setEnabled(false);
        rightTv.setText(R.string.commit);
        rightTv.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        /*添加分割线*/
        recyclerView.addItemDecoration(new ItemDecoration(1
                , ContextCompat.getColor(mContext, R.color.color_ededed), 1));
    }

    @Override
    public void doBusiness(Context mContext) {
        getReportList();
    }

    private void getReportList() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Runs on an OkHttp callback thread, so results are passed through mHandler instead of
        // touching views here.
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_LIST_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-successful status and an empty body are both reported as a network
                // failure.
                if (response.isSuccessful()) {
                    String backJson = response.body().string();
                    if (!TextUtils.isEmpty(backJson)) {
                        ReportListResultBean reportListResultBean = JSON.parseObject(backJson, ReportListResultBean.class);
                        android.os.Message msg = mHandler.obtainMessage();
                        msg.what = GET_LIST_SUCCESS;
                        msg.obj = reportListResultBean;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(GET_LIST_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_LIST_FAIL);
                }
            }
        };
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readSquareSay", "reportReasonList", params, callback);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The submit button is matched here after the base handling; widgetClick handles only the
        // back button.
        if (view.getId() == R.id.right_tv) {
            doReport();
        }
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    private void doReport() {
        // If several rows are checked, the last one wins; with none checked, reason keeps its
        // previous value, which starts empty.
        for (int i = 0; i < reportBeans.size(); i++) {
            ReportBean reportBean = reportBeans.get(i);
            if (reportBean.isCheck()) {
                reason = reportBean.getReason();
            }
        }
        // The loading indicator shown here is hidden by both REPORT_SUCCESS and REPORT_FAIL.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("userId", ContactUtils.USERKEY);
        params.put("sayId", sayId);
        params.put("reason", reason);
        params.put("type", type);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(REPORT_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // As with the list request, a failed status or an empty body counts as a network
                // failure.
                if (response.isSuccessful()) {
                    String backJson = response.body().string();
                    if (!TextUtils.isEmpty(backJson)) {
                        ResultBean resultBean = JSON.parseObject(backJson, ResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = REPORT_SUCCESS;
                        msg.obj = resultBean;
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(REPORT_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(REPORT_FAIL);
                }
            }
        };
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/", "writeSquareSay", "addSayReport", params, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's layout once super.onCreate has run.
        ButterKnife.bind(this);
    }
}

/*
 * Shows a point summary (balance and nearest expiry) above a paged list of point income records.
 * queryRecords posts a page request, and postResult handles the parsed result on the UI thread. On
 * every successful load, including load-more, it rebinds the summary, then replaces or appends
 * records and sets whether load-more stays enabled. The field page holds the next page to request
 * and is reset to 1 only after a successful refresh.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.adapters.PointIncomeRecordAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyPointParser;
import com.norsalia.users.ui.DefineErrorLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PointIncomeDetailAct extends BaseActivity {
    private static final String QUERY_POINT_DETAIL = "queryAppUserPointDetail";
    /**
     * Both the request size and the threshold that marks a short final page.
     */
    private static final int PAGE_SIZE = 20;
    ImageView backIv;
    TextView titleTv;
    TextView balanceTv;
    TextView expireTv;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;

    private final PointIncomeRecordAdapter adapter = new PointIncomeRecordAdapter();
    private int page = 1;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText("收益明细");
        backIv.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        errorLayout.bindView(refreshLayout);
        errorLayout.setEmptyTextView("暂无收益明细");
        errorLayout.hideEmptyButton();
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(layout -> queryRecords(true));
        refreshLayout.setOnLoadmoreListener(layout -> queryRecords(false));
    }

    @Override
    public void doBusiness(Context mContext) {
        queryRecords(true);
    }

    @Override
    public int getLayout() {
        return R.layout.act_point_income_detail;
    }

    /**
     * A refresh requests page 1 and shows the loading state; load-more requests the stored page
     * without changing the display.
     */
    private void queryRecords(final boolean refresh) {
        int requestPage = page;
        if (refresh) {
            requestPage = 1;
            errorLayout.showLoading();
        }

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readProperty",
                QUERY_POINT_DETAIL, params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        postResult(null, refresh);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx status or a missing body is treated the same as a network
                        // failure.
                        if (!response.isSuccessful() || response.body() == null) {
                            postResult(null, refresh);
                            return;
                        }
                        postResult(PropertyPointParser.parseIncome(response.body().string()), refresh);
                    }
                });
    }

    private void postResult(final PropertyPointParser.IncomeResult result, final boolean refresh) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both spinners are stopped whichever gesture started the request.
                refreshLayout.finishRefresh(result != null && result.success);
                refreshLayout.finishLoadmore(result != null && result.success);
                // On failure the full error view appears only when the list is empty; otherwise
                // the existing records are kept and a toast is shown, using the server's message
                // if it has one.
                if (result == null || !result.success) {
                    if (adapter.size() == 0) {
                        errorLayout.showError();
                    } else {
                        toast(result == null || TextUtils.isEmpty(result.message) ? "收益明细加载失败" : result.message);
                    }
                    return;
                }

                // Unlike the exchange screen, the summary is rebound on load-more too, so each
                // page refreshes the balance and expiry text.
                bindSummary(result.summary);
                if (refresh) {
                    adapter.replace(result.records);
                    page = 1;
                } else {
                    adapter.append(result.records);
                }

                if (adapter.size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                // For example, with totalCount 30: a first page of 20 leaves 20 < 30, so page
                // becomes 2; a second page of 10 reaches 30, and load-more is switched off.
                boolean hasMore = adapter.size() < result.totalCount && result.records.size() >= PAGE_SIZE;
                refreshLayout.setEnableLoadmore(hasMore);
                if (hasMore) {
                    page++;
                }
            }
        });
    }

    private void bindSummary(PropertyPointParser.PointSummary summary) {
        // An empty or null balance string is shown as "0".
        balanceTv.setText(TextUtils.isEmpty(summary.pointBalance) ? "0" : summary.pointBalance);
        if (TextUtils.isEmpty(summary.nearestExpirePoint)) {
            expireTv.setText("暂无即将到期积分");
        } else {
            String time = summary.nearestExpireTime;
            // Only the first 10 characters of the expiry time are kept, so a longer time string is
            // cut to its leading date part; a null time leaves no prefix before the text.
            if (time != null && time.length() >= 10) {
                time = time.substring(0, 10);
            }
            expireTv.setText((TextUtils.isEmpty(time) ? "" : time + " ") + "将有"
                    + summary.nearestExpirePoint + "积分到期");
        }
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}

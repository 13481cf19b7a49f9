/*
 * Shows the user's point balance, a horizontal row of cash amounts that points can be exchanged
 * for, and a paged list of past exchanges, and lets the user submit an exchange. queryExchangeData
 * posts a page request, and its callback passes the parsed result to postExchangeData.
 * postExchangeData switches to the UI thread, fills in the balance and amounts only on a refresh,
 * replaces or appends the records, and decides whether load-more stays enabled. The selected
 * amount, balance and points-per-yuan rate are shared state that updateExchangeHint reads to
 * enable or disable the submit button. A confirmed exchange runs through confirmExchange,
 * submitExchange and postSubmitResult, which reloads the first page when the exchange succeeds.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.adapters.PointExchangeLevelAdapter;
import com.norsalia.users.adapters.PointExchangeRecordAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyPointParser;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.NoticeDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PointExchangeDetailAct extends BaseActivity {
    private static final String QUERY_EXCHANGE_DATA = "queryAppUserPointExchangeData";
    private static final String EXCHANGE_POINT = "exchangeAppUserPoint";
    /**
     * Used both as the requested page size and as the threshold in the has-more test: a page
     * shorter than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 20;
    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    TextView balanceTv;
    TextView hintTv;
    TextView submitBtn;
    RecyclerView levelRecyclerView;
    RecyclerView recordRecyclerView;
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;

    private final PointExchangeLevelAdapter levelAdapter = new PointExchangeLevelAdapter();
    private final PointExchangeRecordAdapter recordAdapter = new PointExchangeRecordAdapter();
    /**
     * Holds the number of the next page that load-more will request, not the page last shown.
     */
    private int page = 1;
    private int pointBalance;
    /**
     * Points needed per one unit of the amount; a value of 0 makes every required-points figure 0,
     * which keeps submit disabled.
     */
    private int pointPerYuan;
    /**
     * An empty string means no amount is selected; the hint and confirmExchange both test for it.
     */
    private String selectedAmount = "";
    private String exchangeRule = "";

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText("兑换金额");
        rightTv.setText("兑换规则");
        rightTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        levelRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        levelRecyclerView.setAdapter(levelAdapter);
        // Tapping an amount only changes the selection locally; the required points and the button
        // state are recomputed at once from the already loaded rate and balance.
        levelAdapter.setOnLevelClickListener(amount -> {
            selectedAmount = amount;
            updateExchangeHint();
        });

        recordRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recordRecyclerView.setAdapter(recordAdapter);
        errorLayout.bindView(refreshLayout);
        errorLayout.setEmptyTextView("暂无兑换记录");
        errorLayout.hideEmptyButton();
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh always reloads from page 1, while load-more asks for the stored next
        // page.
        refreshLayout.setOnRefreshListener(layout -> queryExchangeData(true));
        refreshLayout.setOnLoadmoreListener(layout -> queryExchangeData(false));
    }

    @Override
    public void doBusiness(Context mContext) {
        queryExchangeData(true);
    }

    @Override
    public int getLayout() {
        return R.layout.act_point_exchange_detail;
    }

    private void queryExchangeData(final boolean refresh) {
        // On a refresh, page 1 is requested, but the field is not reset to 1 until a successful
        // response arrives, so a failed refresh leaves the load-more position unchanged.
        int requestPage = page;
        if (refresh) {
            requestPage = 1;
            errorLayout.showLoading();
        }

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readProperty",
                QUERY_EXCHANGE_DATA, params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        postExchangeData(null, refresh);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx status or a missing body is handled like a network error, by
                        // passing null.
                        if (!response.isSuccessful() || response.body() == null) {
                            postExchangeData(null, refresh);
                            return;
                        }
                        postExchangeData(PropertyPointParser.parseExchange(response.body().string()), refresh);
                    }
                });
    }

    private void postExchangeData(final PropertyPointParser.ExchangeResult result, final boolean refresh) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both finish calls are made whichever gesture started the request, so either
                // spinner stops; the flag reports whether the load succeeded.
                refreshLayout.finishRefresh(result != null && result.success);
                refreshLayout.finishLoadmore(result != null && result.success);
                // With nothing loaded yet, a failure shows the full error state; with records
                // already listed, those stay visible and the failure appears as a toast, using the
                // server's message when it has one.
                if (result == null || !result.success) {
                    if (recordAdapter.size() == 0) {
                        errorLayout.showError();
                    } else {
                        errorLayout.showSuccess();
                        toast(result == null || TextUtils.isEmpty(result.message) ? "兑换数据加载失败" : result.message);
                    }
                    return;
                }

                // Only a refresh rebinds the balance, rate, rule and amounts; load-more only adds
                // records.
                if (refresh) {
                    bindExchangeInfo(result.info);
                    recordAdapter.replace(result.records);
                    page = 1;
                } else {
                    recordAdapter.append(result.records);
                }

                if (recordAdapter.size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                // For example, with totalCount 45: the first page brings 20 records (20 < 45 and
                // 20 >= 20), so page becomes 2; the second brings 40 in all, so page becomes 3;
                // the third brings 5, making 45, which is not below 45, so load-more is turned
                // off.
                boolean hasMore = recordAdapter.size() < result.totalCount && result.records.size() >= PAGE_SIZE;
                refreshLayout.setEnableLoadmore(hasMore);
                if (hasMore) {
                    page++;
                }
            }
        });
    }

    private void bindExchangeInfo(PropertyPointParser.ExchangeInfo info) {
        // The numeric strings are converted leniently, so a missing or malformed value becomes 0
        // rather than throwing.
        pointBalance = integer(info.pointBalance);
        pointPerYuan = integer(info.pointPerYuan);
        exchangeRule = info.exchangeRule;
        balanceTv.setText(String.valueOf(pointBalance));
        levelAdapter.setData(info.levels, pointPerYuan);
        // The first amount is preselected after every refresh, which discards any earlier
        // selection.
        selectedAmount = info.levels.isEmpty() ? "" : info.levels.get(0);
        updateExchangeHint();
    }

    private void updateExchangeHint() {
        // For example, an amount of "10" at a rate of 100 needs round(10 × 100) = 1000 points; an
        // empty or unparsable amount counts as 0.
        int needPoint = (int) Math.round(decimal(selectedAmount) * pointPerYuan);
        hintTv.setText(TextUtils.isEmpty(selectedAmount)
                ? "当前积分不足，暂不可兑换"
                : needPoint + "积分可兑换" + selectedAmount + "元，兑换后金额转入账户余额");
        // Submit is enabled only when an amount is chosen and the required points are positive and
        // no more than the balance; the background is then picked from the resulting enabled
        // state.
        submitBtn.setEnabled(!TextUtils.isEmpty(selectedAmount) && needPoint > 0 && needPoint <= pointBalance);
        submitBtn.setBackgroundResource(submitBtn.isEnabled() ? R.drawable.bg_point_green_button : R.drawable.bg_point_gray_button);
    }

    /**
     * Parses as a double and truncates toward zero, so "12.9" gives 12; null or non-numeric input
     * gives 0 because the exception is caught.
     */
    private int integer(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    private double decimal(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Asks for confirmation before submitting; nothing is sent unless the dialog's confirm button
     * is pressed.
     */
    private void confirmExchange() {
        if (TextUtils.isEmpty(selectedAmount)) {
            toast("当前积分不足，暂不可兑换");
            return;
        }
        showNoticeDialog("确认使用积分兑换" + selectedAmount + "元吗？", new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                submitExchange();
            }

            @Override
            public void cancelBtn() {
            }
        });
    }

    private void submitExchange() {
        // The loading indicator shown here is hidden in postSubmitResult on every outcome.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("exchangeAmount", selectedAmount);
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/", "writeProperty",
                EXCHANGE_POINT, params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        postSubmitResult(false, "兑换失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful() || response.body() == null) {
                            postSubmitResult(false, "兑换失败，请稍后重试");
                            return;
                        }
                        JSONObject json;
                        try {
                            json = JSON.parseObject(response.body().string());
                        } catch (Exception e) {
                            postSubmitResult(false, "兑换结果解析失败");
                            return;
                        }
                        // The exchange counts as successful only when the JSON resultcode is
                        // exactly the string "0"; resultdesc may be null, and postSubmitResult
                        // falls back to a default text in that case.
                        boolean success = json != null && "0".equals(json.getString("resultcode"));
                        String message = json == null ? "兑换失败，请稍后重试" : json.getString("resultdesc");
                        postSubmitResult(success, message);
                    }
                });
    }

    /**
     * Runs on the UI thread. On success it reloads page 1, so the balance, amounts and records
     * reflect the exchange.
     */
    private void postSubmitResult(final boolean success, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                toast(TextUtils.isEmpty(message) ? (success ? "兑换成功" : "兑换失败") : message);
                if (success) {
                    queryExchangeData(true);
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.right_tv) {
            // The rule text from the last successful refresh is shown in a dialog with no button
            // listener.
            showNoticeDialog(TextUtils.isEmpty(exchangeRule) ? "暂无兑换规则" : exchangeRule, null);
        } else if (v.getId() == R.id.point_exchange_submit_btn) {
            confirmExchange();
        }
    }
}

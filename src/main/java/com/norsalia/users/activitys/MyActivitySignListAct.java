/*
 * Shows the user's activity sign-ups as a paged list filtered by status tabs, and lets a row be
 * opened in detail or its sign-up cancelled. The first load in doBusiness, pull-to-refresh, tab
 * switches, every resume after the first and a successful cancel all call queryList(true), which
 * restarts at page 1. Load-more calls queryList(false) for the next page. Each reply passes
 * through deliverIfCurrent, which drops it unless it belongs to the latest request, and then
 * finishLoad, which merges it into the items list behind the adapter on the UI thread. page
 * advances only after a full page of PAGE_SIZE rows; a shorter page closes load-more as having no
 * more data.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.beans.PropertyActivityItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyActivitySignListAct extends BaseActivity {

    /**
     * Sent as the "size" parameter. A reply with at least this many rows is taken to mean another
     * page may exist.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.my_activity_tab_all_tv)
    TextView allTabTv;
    @BindView(R.id.my_activity_tab_pending_tv)
    TextView pendingTabTv;
    @BindView(R.id.my_activity_tab_ing_tv)
    TextView ingTabTv;
    @BindView(R.id.my_activity_tab_end_tv)
    TextView endTabTv;
    @BindView(R.id.my_activity_tab_cancel_tv)
    TextView cancelTabTv;
    @BindView(R.id.my_activity_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.my_activity_rv)
    RecyclerView recyclerView;
    @BindView(R.id.my_activity_error_layout)
    DefineErrorLayout errorLayout;

    /**
     * Backing list shared with the adapter. It is changed only inside finishLoad on the UI thread,
     * and each change is followed by notifyDataSetChanged.
     */
    private final List<PropertyActivityItem> items = new ArrayList<>();
    private CommonAdapter<PropertyActivityItem> adapter;
    /**
     * 1-based page number for the next request. A refresh resets it to 1, and it grows by one only
     * after a full page arrives.
     */
    private int page = 1;
    /**
     * Incremented for every list request; only the reply of the latest request is applied.
     */
    private int requestSeq;
    private boolean firstResume = true;
    /**
     * An empty string selects the all tab and leaves "status" out of the request. Otherwise it
     * holds the value set by the tapped tab.
     */
    private String status = "";

    @Override
    public int getLayout() {
        return R.layout.act_my_activity_sign_list;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        titleTv.setText("我的活动报名");
        backIv.setOnClickListener(this);
        allTabTv.setOnClickListener(this);
        pendingTabTv.setOnClickListener(this);
        ingTabTv.setOnClickListener(this);
        endTabTv.setOnClickListener(this);
        cancelTabTv.setOnClickListener(this);
        // Runs before any load so the all tab already shows as selected, since status starts
        // empty.
        updateTabs();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<PropertyActivityItem>(this, R.layout.item_my_activity_sign, items) {
            @Override
            public void convert(ViewHolder holder, final PropertyActivityItem item) {
                holder.setText(R.id.my_activity_title_tv, item.title);
                // Shows signStatusName, and falls back to statusName when signStatusName is empty.
                holder.setText(R.id.my_activity_status_tv, TextUtils.isEmpty(item.signStatusName) ? item.statusName : item.signStatusName);
                holder.setText(R.id.my_activity_time_tv, item.shortActivityDate());
                holder.setText(R.id.my_activity_place_tv, item.place);
                holder.setText(R.id.my_activity_sign_time_tv, item.displaySignTime());
                TextView cancelTv = (TextView) holder.getView(R.id.my_activity_cancel_tv);
                // INVISIBLE rather than GONE keeps the row layout the same whether or not the
                // cancel button shows.
                cancelTv.setVisibility(item.canCancel() ? View.VISIBLE : View.INVISIBLE);
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmCancel(item);
                    }
                });
                // Listeners are set again on every bind, so a recycled view always acts on the
                // item it currently shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDetail(item);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Ties the error layout to the refresh area so the showEmpty and showSuccess calls in
        // finishLoad switch what that area shows.
        errorLayout.bindView(refreshLayout);
        errorLayout.setEmptyTextView("暂无数据");
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryList(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                queryList(false);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        queryList(true);
    }

    @Override
    public void widgetClick(View v) {
        // Each tab passes its status value to switchStatus. The end tab sends "4" and the cancel
        // tab sends "3", so the values do not follow the tab order.
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.my_activity_tab_all_tv) {
            switchStatus("");
        } else if (v.getId() == R.id.my_activity_tab_pending_tv) {
            switchStatus("1");
        } else if (v.getId() == R.id.my_activity_tab_ing_tv) {
            switchStatus("2");
        } else if (v.getId() == R.id.my_activity_tab_end_tv) {
            switchStatus("4");
        } else if (v.getId() == R.id.my_activity_tab_cancel_tv) {
            switchStatus("3");
        }
    }

    /**
     * Reloads on every return to the screen, for example after cancelling from the detail page.
     * The first resume is skipped because doBusiness already loads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else if (adapter != null) {
            queryList(true);
        }
    }

    private void openDetail(PropertyActivityItem item) {
        // Without an activityId the detail screen cannot be opened, so the user gets a toast and
        // no navigation happens.
        if (TextUtils.isEmpty(item.activityId)) {
            toast("活动信息不完整");
            return;
        }
        Intent intent = new Intent(this, PropertyActivityDetailAct.class);
        intent.putExtra("activity_id", item.activityId);
        intent.putExtra("activity_title", item.title);
        intent.putExtra("activity_cover", item.coverUrl);
        startActivity(intent);
    }

    /**
     * When refresh is true, page goes back to 1 and the no-more-data flag is cleared so load-more
     * works again after an earlier short page.
     */
    private void queryList(final boolean refresh) {
        if (refresh) {
            page = 1;
            refreshLayout.resetNoMoreData();
        }
        // Example: a refresh takes seq 3, then a tab switch takes seq 4 before reply 3 arrives.
        // Reply 3 is then compared with requestSeq 4 and dropped, so the old tab's rows never
        // reach the list.
        final int seq = ++requestSeq;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        // communityConfigId is sent only when a current community is set, and status only when a
        // specific tab is chosen.
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            params.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }
        OkHttpUtils.getInstance().doPost("https://read.service.example/read_interface/cmd/", "readProperty", "queryAppMyPropertyActivitySignList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure delivers an empty list. A failed refresh therefore empties the list
                // and shows the empty state, while a failed load-more keeps the rows and marks no
                // more data.
                deliverIfCurrent(seq, refresh, "加载失败，请稍后重试", new ArrayList<PropertyActivityItem>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    deliverIfCurrent(seq, refresh, "加载失败，请稍后重试", new ArrayList<PropertyActivityItem>());
                    return;
                }
                // A missing body becomes an empty string, which parseList turns into an empty
                // list.
                String responseBody = response.body() == null ? "" : response.body().string();
                deliverIfCurrent(seq, refresh, "", parseList(responseBody));
            }
        });
    }

    /**
     * Switches to the UI thread before comparing. queryList, which increments requestSeq, is also
     * called on that thread, so both sides see the same counter.
     */
    private void deliverIfCurrent(final int seq, final boolean refresh, final String errorMessage, final List<PropertyActivityItem> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (seq == requestSeq) {
                    finishLoad(refresh, errorMessage, data);
                }
            }
        });
    }

    /**
     * Returns an empty list when the body cannot be parsed, parses to null or has a resultcode
     * other than "0". A server-side error therefore looks the same as an empty result.
     */
    private List<PropertyActivityItem> parseList(String responseBody) {
        try {
            JSONObject jsonObject = JSON.parseObject(responseBody);
            if (jsonObject == null || !"0".equals(jsonObject.getString("resultcode"))) {
                return new ArrayList<>();
            }
            return PropertyActivityItem.parseSignList(jsonObject);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one started the request. A
     * refresh replaces the rows and a load-more appends to them. Example: page 1 brings 20 rows,
     * so page becomes 2; a load-more then brings 7 rows, giving 27 in total, page stays 2 and the
     * footer is marked as having no more data.
     */
    private void finishLoad(final boolean refresh, final String errorMessage, final List<PropertyActivityItem> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                if (refresh) {
                    items.clear();
                }
                if (data != null) {
                    items.addAll(data);
                }
                adapter.notifyDataSetChanged();
                if (items.isEmpty()) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                if (data != null && data.size() >= PAGE_SIZE) {
                    page++;
                } else {
                    // Arguments are no delay, success, and no more data, so the footer stops
                    // offering further loads until the next refresh resets it.
                    refreshLayout.finishLoadmore(0, true, true);
                }
            }
        });
    }

    /**
     * Only the confirm button cancels; the dismiss button does nothing.
     */
    private void confirmCancel(final PropertyActivityItem item) {
        showNoticeDialog("取消报名", "确定取消该活动报名吗？", new NoticeDialog.DialogBtnClickListener() {
            @Override
            public void sureBtn() {
                cancelSign(item);
            }

            @Override
            public void cancelBtn() {

            }
        });
    }

    /**
     * Sends the sign-up's signId as "id". Success is judged by the body's resultcode, not by the
     * HTTP status. On success the list reloads from page 1 so the row's new state shows.
     */
    private void cancelSign(PropertyActivityItem item) {
        Map<String, String> params = new HashMap<>();
        params.put("id", item.signId);
        OkHttpUtils.getInstance().doPost("https://write.service.example/write_interface/cmd/", "writeProperty", "cancelAppPropertyActivitySign", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("取消失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseBody = response.body() == null ? "" : response.body().string();
                final boolean success = isSuccess(responseBody);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast(success ? "取消成功" : "取消失败，请稍后重试");
                        if (success) {
                            queryList(true);
                        }
                    }
                });
            }
        });
    }

    /**
     * True only when the body parses to an object whose resultcode is "0"; any parse error gives
     * false.
     */
    private boolean isSuccess(String responseBody) {
        try {
            JSONObject jsonObject = JSON.parseObject(responseBody);
            return jsonObject != null && "0".equals(jsonObject.getString("resultcode"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Tapping the tab that is already selected does nothing, which avoids a reload and a loss of
     * scroll position.
     */
    private void switchStatus(String status) {
        if (TextUtils.equals(this.status, status)) {
            return;
        }
        this.status = status;
        updateTabs();
        queryList(true);
    }

    /**
     * status holds one value at a time, so exactly one tab is drawn as selected.
     */
    private void updateTabs() {
        bindTab(allTabTv, TextUtils.isEmpty(status));
        bindTab(pendingTabTv, "1".equals(status));
        bindTab(ingTabTv, "2".equals(status));
        bindTab(endTabTv, "4".equals(status));
        bindTab(cancelTabTv, "3".equals(status));
    }

    /**
     * A selected tab uses color_178c00 at 15sp and the others use color_333333 at 14sp. The
     * background is set to color_ffffff in both cases.
     */
    private void bindTab(TextView textView, boolean selected) {
        textView.setTextColor(getResources().getColor(selected ? R.color.color_178c00 : R.color.color_333333));
        textView.setTextSize(selected ? 15 : 14);
        textView.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
    }
}

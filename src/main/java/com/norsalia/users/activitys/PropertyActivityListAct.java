/*
 * Shows a paged list of property activities for the current community, with pull-to-refresh and
 * load-more, and opens a detail screen for a tapped row. doBusiness and the refresh listeners call
 * queryList, which posts a request; the network callbacks hand results to finishLoad, which
 * switches to the UI thread before touching the list. requestSerial is shared by these steps so
 * only the newest request's result is applied. page advances only after a full page arrives.
 * Choosing another community comes back through onActivityResult, which renames the header and
 * reloads from page 1.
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
import com.norsalia.users.tools.Tools;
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

public class PropertyActivityListAct extends BaseActivity {
    /**
     * Serves both as the requested page size and as the threshold that decides whether another
     * page may exist.
     */
    private static final int PAGE_SIZE = 20;
    private static final int REQUEST_CHOOSE_COMMUNITY = 7301;

    @BindView(R.id.activity_back_iv)
    ImageView backIv;
    @BindView(R.id.activity_community_tv)
    TextView communityTv;
    @BindView(R.id.activity_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_rv)
    RecyclerView recyclerView;
    @BindView(R.id.activity_empty_tv)
    TextView emptyTv;

    /**
     * Backing list handed to the adapter; it is changed only inside finishLoad's UI-thread block,
     * followed by notifyDataSetChanged.
     */
    private final List<PropertyActivityItem> items = new ArrayList<>();
    private CommonAdapter<PropertyActivityItem> adapter;
    /**
     * Next page number to ask for: set to 1 on refresh and increased only after a full page is
     * received.
     */
    private int page = 1;
    /**
     * Increases with every queryList call; a response is applied only if its token still equals
     * this value.
     */
    private int requestSerial;

    @Override
    public int getLayout() {
        return R.layout.act_property_activity_list;
    }

    @Override
    public void initParms(Bundle params) {
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv.setOnClickListener(this);
        communityTv.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are recycled, so each bind sets every text, image and state again rather than
        // relying on earlier values.
        adapter = new CommonAdapter<PropertyActivityItem>(this, R.layout.item_property_activity, items) {
            @Override
            public void convert(ViewHolder holder, final PropertyActivityItem item) {
                ImageView coverView = (ImageView) holder.getView(R.id.activity_cover_iv);
                if (TextUtils.isEmpty(item.coverUrl)) {
                    coverView.setImageResource(R.drawable.list_default_img);
                } else {
                    Tools.loadImg(PropertyActivityListAct.this, item.coverUrl, coverView);
                }
                holder.setText(R.id.activity_title_tv, item.title);
                holder.setText(R.id.activity_place_tv, TextUtils.isEmpty(item.place) ? "暂无地点" : item.place);
                // Falls back to placeholder text when displayTime gives an empty value.
                holder.setText(R.id.activity_time_tv, TextUtils.isEmpty(item.displayTime()) ? "暂无时间" : item.displayTime());
                holder.setText(R.id.activity_content_tv, item.content);
                TextView quotaTv = (TextView) holder.getView(R.id.activity_quota_tv);
                quotaTv.setText(remainingQuotaText(item));
                final TextView actionTv = (TextView) holder.getView(R.id.activity_action_tv);
                boolean canSign = item.canSignUp();
                actionTv.setText(signActionText(item));
                // A disabled button does not fire its click listener, but the row listener below
                // still opens the detail screen.
                actionTv.setEnabled(canSign);
                // Alpha is reset on each bind so a recycled row does not keep a value left on the
                // view by other code.
                actionTv.setAlpha(1f);
                actionTv.setBackgroundResource(canSign ? R.drawable.shape_vote_submit_bg : R.drawable.shape_round4_cccccc_bg);
                actionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDetail(item);
                    }
                });
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDetail(item);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        // Keeps the load-more footer following the list content after loading has ended.
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryList(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                queryList(false);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        bindCommunityName();
        queryList(true);
    }

    private void bindCommunityName() {
        // An empty community name shows a default label, matching queryList, which sends no
        // community filter in that case.
        communityTv.setText(TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityName()) ? "所有小区" : CommunityGlobal.getCurrentCommunityName());
    }

    /**
     * Passes the activity id, title and cover URL as extras under these keys; the detail screen
     * reads them by the same names.
     */
    private void openDetail(PropertyActivityItem item) {
        Intent intent = new Intent(this, PropertyActivityDetailAct.class);
        intent.putExtra("activity_id", item.activityId);
        intent.putExtra("activity_title", item.title);
        intent.putExtra("activity_cover", item.coverUrl);
        startActivity(intent);
    }

    /**
     * The token is taken before the request goes out, so a later call makes this one stale.
     * Example: a load-more gets token 3, then a refresh gets token 4; when the load-more reply
     * arrives, 3 does not equal 4 and it is dropped.
     */
    private void queryList(final boolean refresh) {
        final int requestToken = ++requestSerial;
        if (refresh) {
            page = 1;
            // Clears the no-more-data state set by an earlier short page so that load-more works
            // again after a refresh.
            refreshLayout.resetNoMoreData();
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            params.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }

        OkHttpUtils.getInstance().doPost("https://read.example/xtwl_read_interface/cmd/", "readProperty",
                "queryAppPropertyActivityList", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is shown as an error message with an empty result,
                        // which also marks the end of data.
                        finishLoad(requestToken, refresh, "加载失败，请稍后重试", new ArrayList<PropertyActivityItem>());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            finishLoad(requestToken, refresh, "加载失败，请稍后重试", new ArrayList<PropertyActivityItem>());
                            return;
                        }
                        // A missing body becomes an empty string, which parseList turns into an
                        // empty list.
                        String body = response.body() == null ? "" : response.body().string();
                        finishLoad(requestToken, refresh, "", parseList(body));
                    }
                });
    }

    /**
     * A parse error, a null object or a result code other than "0" all yield an empty list, so
     * these cases show the normal empty message instead of an error.
     */
    private List<PropertyActivityItem> parseList(String body) {
        try {
            JSONObject json = JSON.parseObject(body);
            if (json == null || !"0".equals(json.getString("resultcode"))) {
                return new ArrayList<>();
            }
            return PropertyActivityItem.parseList(json);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * OkHttp calls back on a worker thread, so all view and list changes are posted to the UI
     * thread here.
     */
    private void finishLoad(final int requestToken, final boolean refresh, final String emptyMessage, final List<PropertyActivityItem> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ignore results of requests superseded by a newer one
                if (requestToken != requestSerial) {
                    return;
                }
                // Both finish calls are made because the caller might be either a refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // A refresh replaces the list; a load-more appends to it.
                if (refresh) {
                    items.clear();
                }
                if (data != null) {
                    items.addAll(data);
                }
                adapter.notifyDataSetChanged();
                emptyTv.setText(TextUtils.isEmpty(emptyMessage) ? "暂无数据" : emptyMessage);
                emptyTv.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                // With PAGE_SIZE 20, a reply of 20 items moves to the next page, while 7 items (or
                // an empty failure result) marks that no more data exists.
                if (data != null && data.size() >= PAGE_SIZE) {
                    page++;
                } else {
                    refreshLayout.finishLoadmore(0, true, true);
                }
            }
        });
    }

    /**
     * Handles clicks on the back icon and the community label, both of which register this
     * activity as their listener in initView.
     */
    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.activity_back_iv) {
            finish();
        } else if (v.getId() == R.id.activity_community_tv) {
            Intent intent = new Intent(this, ChooseCommunityAct.class);
            intent.putExtra("extra_from_home", true);
            startActivityForResult(intent, REQUEST_CHOOSE_COMMUNITY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code is, since the header and the query both read the
        // community from CommunityGlobal.
        if (requestCode == REQUEST_CHOOSE_COMMUNITY) {
            bindCommunityName();
            queryList(true);
        }
    }

    /**
     * Uses the server's remaining count when present, or else the limit minus the signed count,
     * never below zero. Example: limit "30" and signed "28" give 2; signed "35" gives 0; an
     * unparsable value leaves "--".
     */
    private String remainingQuotaText(PropertyActivityItem item) {
        String remaining = item.remainingCount;
        if (TextUtils.isEmpty(remaining)) {
            remaining = "--";
            try {
                int limit = Integer.parseInt(item.peopleLimit);
                int signed = Integer.parseInt(item.signedCount);
                remaining = String.valueOf(Math.max(0, limit - signed));
            } catch (Exception ignored) {
            }
        }
        return "剩余" + remaining + "个名额";
    }

    /**
     * The checks run in priority order: signed, ended or withdrawn, already started, then not
     * allowed. The last fallback labels any remaining refusal from canSignUp as a full quota.
     */
    private String signActionText(PropertyActivityItem item) {
        if (item.isSigned()) {
            return "已报名";
        }
        if (item.isEnded() || item.statusName.contains("取消") || item.statusName.contains("下架")) {
            return "已结束";
        }
        if (item.hasStarted()) {
            return "活动已开始，无法报名";
        }
        if (!item.canSignUp()) {
            return "名额已满";
        }
        return "立即报名";
    }
}

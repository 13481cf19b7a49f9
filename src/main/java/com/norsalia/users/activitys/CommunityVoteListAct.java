/*
 * Shows the current community's votes as a paged list with pull-to-refresh and load-more, and
 * opens the vote detail screen when a row is tapped. queryList builds a page request and passes
 * the parsed rows, or an error message, to finishLoad. finishLoad moves to the UI thread, then
 * replaces or extends the shared items list and advances page. page holds the next page to
 * request: it returns to 1 on a successful refresh and grows only after a full page arrives. The
 * list reloads from page 1 on first display, on pull-down and on every restart.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.beans.PropertyVoteItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 社区投票列表：当前小区的投票，分页加载，点一项进投票详情。
 */
public class CommunityVoteListAct extends BaseActivity {

    /**
     * Rows asked for per request; a reply with fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 20;

    ImageView backIv;
    TextView titleTv;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView emptyTv;

    /**
     * Backing list shared with the adapter; only finishLoad changes it, on the UI thread, and it
     * notifies the adapter afterwards.
     */
    private final List<PropertyVoteItem> items = new ArrayList<>();
    private CommonAdapter<PropertyVoteItem> adapter;
    /**
     * Next page for load-more. Example: a refresh returns 20 rows and page becomes 2; a load-more
     * then asks for page 2 and, if full, page becomes 3.
     */
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.act_community_vote_list;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.vote_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.vote_rv);
        emptyTv = (TextView) findViewById(R.id.vote_empty_tv);
        titleTv.setText("社区投票");
        backIv.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<PropertyVoteItem>(this, R.layout.item_community_vote, items) {
            @Override
            public void convert(ViewHolder holder, final PropertyVoteItem item) {
                holder.setText(R.id.vote_item_title_tv, item.title);
                holder.setText(R.id.vote_item_status_tv, item.statusText());
                holder.setText(R.id.vote_item_type_tv, item.voteTypeText());
                String deadline = item.deadlineText();
                // An empty deadline leaves the field blank rather than showing the suffix alone.
                holder.setText(R.id.vote_item_deadline_tv, TextUtils.isEmpty(deadline) ? "" : deadline + "截止");
                // A missing join count reads as zero, so null gives "0人参与".
                holder.setText(R.id.vote_item_join_tv, (TextUtils.isEmpty(item.joinCount) ? "0" : item.joinCount) + "人参与");
                holder.setText(R.id.vote_item_voted_tv, item.isVoted() ? "已投票" : "");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CommunityVoteListAct.this, CommunityVoteDetailAct.class);
                        // Only the vote id is passed to the detail screen.
                        intent.putExtra(CommunityVoteDetailAct.EXTRA_VOTE_ID, item.voteId);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                queryList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryList(true);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        queryList(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A vote cast on the detail screen changes the row's state and count.
        queryList(true);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    private void queryList(final boolean refresh) {
        // Load-more asks for the stored page. Refresh always asks for page 1 and clears the
        // no-more-data state, so load-more works again after the end was reached.
        int requestPage = page;
        if (refresh) {
            requestPage = 1;
            refreshLayout.resetNoMoreData();
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        // The community filter is sent only when a current community is set; otherwise the server
        // gets no community parameter.
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            params.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }
        OkHttpUtils.getInstance().doPost("https://read.host.example/read_interface/cmd/", "readProperty", "queryAppPropertyVoteList", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishLoad(refresh, null, "加载失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-success status or a missing body yields null, which takes the same error
                // path as unparsable JSON.
                String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                JSONObject root = null;
                // Malformed JSON is caught here so that it ends in the generic error message
                // instead of propagating out of the callback.
                try {
                    root = body == null ? null : JSON.parseObject(body);
                } catch (Exception ignored) {
                }
                // Success needs resultcode "0". Any other code shows the server's resultdesc, or
                // the generic message when that is empty.
                if (root == null || !"0".equals(root.getString("resultcode"))) {
                    String desc = root == null ? null : root.getString("resultdesc");
                    finishLoad(refresh, null, TextUtils.isEmpty(desc) ? "加载失败，请稍后重试" : desc);
                    return;
                }
                // The empty error string goes with success; finishLoad tells the cases apart by
                // data being non-null, not by the error text.
                finishLoad(refresh, PropertyVoteItem.parseList(root), "");
            }
        });
    }

    /**
     * Network callbacks run off the UI thread, so all view and list work is posted here. A null
     * data list means failure: error is then toasted and put on the empty view.
     */
    private void finishLoad(final boolean refresh, final List<PropertyVoteItem> data, final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reply can arrive after the screen began closing; views are left alone then.
                if (isFinishing()) {
                    return;
                }
                // Both indicators are stopped because the caller may have been either a refresh or
                // a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                if (data == null) {
                    toast(error);
                } else {
                    if (refresh) {
                        // Old rows are dropped only once new data has arrived, so a failed refresh
                        // keeps what was shown.
                        items.clear();
                        page = 1;
                    }
                    items.addAll(data);
                    adapter.notifyDataSetChanged();
                    // A short page marks the end: the footer switches to no-more-data and page
                    // stays put. Example: 20 rows take page from 1 to 2; 7 rows stop further
                    // load-more.
                    if (data.size() < PAGE_SIZE) {
                        refreshLayout.finishLoadmore(0, true, true);
                    } else {
                        page++;
                    }
                }
                // The empty view shows the error after a failure, else the no-votes text. It is
                // visible only while no rows are held, so a failure with rows already shown gives
                // only the toast.
                emptyTv.setText(data == null ? error : "暂无投票");
                emptyTv.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}

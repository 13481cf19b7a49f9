/*
 * Shows a paged, pull-to-refresh list of posts under a collapsing header with a banner image.
 * doBusiness wires the adapter and refresh listener, then requests the banner and page one. The
 * network callbacks post their view and list updates to the UI thread. applyHomeResult merges each
 * page into postList, which the adapter reads directly, and advances page only after a full page.
 * The app bar offset listener drives updateTitleBar, which fades the title bar from transparent
 * with white text to opaque white with dark text, and clicks on the back, right and publish views
 * reach widgetClick.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.beans.RedWhitePostBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.OnItemClickListener;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

public class RedWhiteListAct extends BaseActivity {

    /**
     * Used both as the requested page size and as the threshold for detecting the last page: a
     * reply shorter than this ends load-more.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.red_white_title_bar)
    View titleBar;
    @BindView(R.id.red_white_title_divider)
    View titleDivider;
    @BindView(R.id.red_white_list_app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.red_white_rv)
    RecyclerView redWhiteRv;
    @BindView(R.id.red_white_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.red_white_empty_tv)
    TextView emptyTv;
    @BindView(R.id.red_white_header_banner_iv)
    ImageView bannerIv;
    @BindView(R.id.red_white_publish_entry_tv)
    TextView publishEntryTv;

    /**
     * The same list instance is handed to the adapter, so it must be mutated in place
     * (clear/addAll) and followed by notifyDataSetChanged, never reassigned.
     */
    private final List<RedWhitePostBean> postList = new ArrayList<>();
    private CommonAdapter<RedWhitePostBean> adapter;
    /**
     * Next page to request on load-more; a refresh always asks for page 1 and resets this once its
     * reply arrives.
     */
    private int page = 1;
    private boolean titleBarCollapsed;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int getLayout() {
        return R.layout.act_red_white_list;
    }

    @Override
    public void initView(View view) {
        setTransBar(false);
        titleTv.setText("红白喜事");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("我的");
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        publishEntryTv.setOnClickListener(this);
        // Applies the expanded look (transparent bar, white text, size 20) before any scroll event
        // arrives.
        updateTitleBar(0);
        // AppBarLayout reports offsets from 0 down to minus the scroll range while collapsing,
        // hence the abs.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) ->
                updateTitleBar(Math.abs(verticalOffset), appBarLayout.getTotalScrollRange()));
    }

    private void updateTitleBar(int verticalOffset) {
        updateTitleBar(verticalOffset, appBarLayout.getTotalScrollRange());
    }

    private void updateTitleBar(int verticalOffset, int totalScrollRange) {
        // Progress runs from 0 when expanded to 1 when fully collapsed; a zero range (e.g. before
        // layout) is treated as expanded to avoid dividing by zero. Example: offset 150 of range
        // 300 gives 0.5.
        float progress = totalScrollRange == 0 ? 0f : Math.min(1f, verticalOffset / (float) totalScrollRange);
        boolean collapsed = progress >= 1f;
        // At progress 0.5 this is round(127.5) = 128, a half-opaque white bar.
        int whiteAlpha = Math.round(255 * progress);
        titleBarCollapsed = collapsed;
        titleBar.setBackgroundColor(Color.argb(whiteAlpha, 255, 255, 255));
        titleDivider.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        backIv.setImageResource(collapsed ? R.drawable.ic_back : R.drawable.ic_back_white);
        // Text grey goes from 255 (white) to 51 at full collapse; at 0.5 each channel is 255 - 102
        // = 153.
        int color = Color.rgb(255 - Math.round(204 * progress), 255 - Math.round(204 * progress), 255 - Math.round(204 * progress));
        titleTv.setTextColor(color);
        rightTv.setTextColor(color);
        // Title shrinks from 20 to 16 as the bar collapses, 18 at half.
        titleTv.setTextSize(20 - progress * 4);
        // The status bar style switches only at full collapse, matching the divider and back icon.
        setTransBar(collapsed);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The adapter is created here, after the views are bound, so queryHomeList must not run
        // before this method.
        redWhiteRv.setLayoutManager(new LinearLayoutManager(mContext));
        redWhiteRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, Color.parseColor("#F2F2F2"), Tools.dip2px(this, 8)));
        adapter = new CommonAdapter<RedWhitePostBean>(mContext, R.layout.item_red_white_post, postList) {
            @Override
            public void convert(ViewHolder holder, RedWhitePostBean item) {
                bindPost(holder, item);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<RedWhitePostBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, RedWhitePostBean item, int position) {
                Intent intent = new Intent(RedWhiteListAct.this, RedWhiteDetailAct.class);
                // The detail screen receives the post id under this key.
                intent.putExtra("extra_event_id", item.id);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, RedWhitePostBean item, int position) {
                return false;
            }
        });
        redWhiteRv.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                queryHomeList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh also reloads the banner, not just the list.
                queryHomeList(true);
                queryBanner();
            }
        });
        queryBanner();
        queryHomeList(true);
    }

    private void bindPost(ViewHolder holder, RedWhitePostBean item) {
        TextView eventTypeTv = (TextView) holder.getView(R.id.red_white_type_tv);
        TextView topTv = (TextView) holder.getView(R.id.red_white_top_tv);
        eventTypeTv.setText(item.eventTypeName);
        // An eventType of "2" gets the grey text and tag background; every other value, including
        // null, gets the red style.
        eventTypeTv.setTextColor(Color.parseColor("2".equals(item.eventType) ? "#666666" : "#D9252C"));
        eventTypeTv.setBackgroundResource("2".equals(item.eventType)
                ? R.drawable.shape_red_white_gray_tag_bg
                : R.drawable.shape_red_white_red_tag_bg);
        topTv.setVisibility("1".equals(item.isTop) ? View.VISIBLE : View.GONE);
        holder.setText(R.id.red_white_title_tv, item.title);
        holder.setText(R.id.red_white_content_tv, item.content);
        // A missing publisher falls back to the given default label via RedWhiteMockData.first.
        holder.setText(R.id.red_white_meta_tv,
                RedWhiteMockData.first(item.publisher, "用户") + "  ·  " + item.activityDate + "  ·  " + item.activityAddress);
        holder.setText(R.id.red_white_count_tv,
                "浏览 " + item.viewCount + "   收藏 " + item.favoriteCount + "   评论 " + item.commentCount);
        Tools.loadImg(mContext, item.coverPicUrl, (ImageView) holder.getView(R.id.red_white_cover_iv));
    }

    private void queryBanner() {
        // Captured so the reply can be compared with the community current when it arrives.
        String communityId = CommunityGlobal.getCurrentCommunityId();
        Map<String, String> params = new HashMap<>();
        params.put("type", "11");
        if (!TextUtils.isEmpty(communityId)) {
            params.put("communityConfigId", communityId);
        }
        OkHttpUtils.getInstance().doPost(
                "https://read-api.example/xtwl_read_interface/cmd/", "readProperty",
                "queryAppPropertyBannerList",
                params,
                new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        if (response.isSuccessful() && response.body() != null) {
                            final String result = response.body().string();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Drop the result if the user switched community meanwhile
                                    if (!TextUtils.equals(communityId, CommunityGlobal.getCurrentCommunityId())) {
                                        return;
                                    }
                                    applyBannerResult(result);
                                }
                            });
                        }
                    }
                });
    }

    private void applyBannerResult(String result) {
        try {
            JSONObject json = JSON.parseObject(result);
            // Walks result.list, yielding null if any level is absent rather than throwing.
            JSONArray list = json == null ? null : (json.getJSONObject("result") == null ? null : json.getJSONObject("result").getJSONArray("list"));
            if (list != null && !list.isEmpty()) {
                // Only the first entry is used, and only the first URL of its comma-separated
                // bannerPicUrls.
                String pics = list.getJSONObject(0).getString("bannerPicUrls");
                if (!TextUtils.isEmpty(pics)) {
                    Tools.loadImg(mContext, pics.split(",")[0], bannerIv);
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void queryHomeList(final boolean refresh) {
        int requestPage = page;
        if (refresh) {
            requestPage = 1;
            // Re-enables load-more, which a previous short page may have disabled at the end of
            // applyHomeResult.
            refreshLayout.resetNoMoreData();
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        OkHttpUtils.getInstance().doPost(
                "https://read-api.example/xtwl_read_interface/cmd/", "readProperty",
                "queryAppPropertyRedWhiteHome",
                params,
                new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finishRefresh();
                                // Failure keeps whatever is already shown and shows the message
                                // only when the list is empty.
                                showEmptyState(postList.isEmpty() ? "加载失败，请稍后重试" : "");
                            }
                        });
                    }

                    // The body is read on the network thread; only the resulting string crosses to
                    // the UI thread.
                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // A non-successful HTTP reply or empty body is handled like a failure and
                        // still stops the spinners.
                        if (response.isSuccessful() && response.body() != null) {
                            final String result = response.body().string();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    applyHomeResult(result, refresh);
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finishRefresh();
                                    showEmptyState(postList.isEmpty() ? "加载失败，请稍后重试" : "");
                                }
                            });
                        }
                    }
                });
    }

    private void applyHomeResult(String result, boolean refresh) {
        List<RedWhitePostBean> list = new ArrayList<>();
        try {
            JSONObject json = JSON.parseObject(result);
            // Only a resultcode of "0" counts as success; anything else leaves list empty.
            if (json != null && "0".equals(json.getString("resultcode"))) {
                JSONObject data = json.getJSONObject("result");
                if (data != null) {
                    JSONArray banners = data.getJSONArray("bannerList");
                    if (banners != null && !banners.isEmpty()) {
                        // This reply can carry its own banner URLs; the first one overwrites
                        // whatever queryBanner loaded.
                        Tools.loadImg(mContext, banners.getString(0), bannerIv);
                    }
                    list = RedWhiteMockData.listFromResult(data);
                }
            }
        } catch (Exception ignored) {
        }
        finishRefresh();
        // Clearing waits until the reply arrives, so the old items stay visible during a refresh.
        if (refresh) {
            postList.clear();
            page = 1;
        }
        postList.addAll(list);
        adapter.notifyDataSetChanged();
        showEmptyState(postList.isEmpty() ? "暂无数据" : "");
        // Example: a refresh returning 20 items sets page to 2; a load-more then gets 7, which
        // marks no more data and leaves page at 2.
        if (list.size() < PAGE_SIZE) {
            refreshLayout.finishLoadmore(0, true, true);
        } else {
            page++;
        }
    }

    /**
     * Stops both spinners, since either a refresh or a load-more may be the one in progress.
     */
    private void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    private void showEmptyState(String message) {
        emptyTv.setText(message);
        // An empty message hides the text view, so callers pass "" to clear it.
        emptyTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void widgetClick(View v) {
        // Receives the clicks registered with this in initView.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.red_white_publish_entry_tv:
                startActivity(RedWhitePublishAct.class);
                break;
            case R.id.right_tv:
                startActivity(RedWhiteMineAct.class);
                break;
            default:
                break;
        }
    }
}

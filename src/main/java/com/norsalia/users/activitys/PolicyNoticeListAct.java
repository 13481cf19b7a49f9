/*
 * Shows a paged list of property policy notices for the current community, with a row of
 * notice-type tabs and an image banner above it. doBusiness starts the first loads: the community
 * label, the banner, the notice types and page 1 of the list. Pull-to-refresh, choosing a
 * community and choosing a tab each restart the list at page 1, and load-more asks for the next
 * page. Network callbacks arrive off the UI thread, so changes to views and to the shared items
 * list are posted back with runOnUiThread. List replies are dropped if the notice type or
 * community they were asked for is no longer selected, and so are banner replies that reach the UI
 * thread after the community has changed.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PropertyNoticeItem;
import com.norsalia.users.beans.PropertyNoticeType;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyBannerParser;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PolicyNoticeListAct extends BaseActivity {
    /**
     * Command name for the notice-type request, which is always sent with page 1 and size 50.
     */
    private static final String QUERY_NOTICE_TYPE_LIST = "queryAppPropertyPolicyNoticeTypeList";
    /**
     * Sent as the size of every list request; in finishLoad a reply shorter than this means there
     * are no more pages.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Matched in onActivityResult so the screen reloads after the community picker returns.
     */
    private static final int REQUEST_CHOOSE_COMMUNITY = 7201;
    @BindView(R.id.policy_back_iv)
    ImageView backIv;
    @BindView(R.id.policy_community_tv)
    TextView communityTv;
    @BindView(R.id.policy_tab_container)
    LinearLayout tabContainer;
    @BindView(R.id.policy_header_iv)
    Banner banner;
    @BindView(R.id.policy_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.policy_rv)
    RecyclerView recyclerView;
    @BindView(R.id.policy_empty_tv)
    TextView emptyTv;

    /**
     * Backing list handed to the adapter. A refresh or a tab switch clears it and load-more
     * appends to it, always on the UI thread.
     */
    private final List<PropertyNoticeItem> items = new ArrayList<>();
    private CommonAdapter<PropertyNoticeItem> adapter;
    /**
     * The last banner reply that was applied. openBanner reads its clickUrls and titles by banner
     * position, and it starts empty, so clicks before the first reply do nothing.
     */
    private PropertyBannerParser.BannerResult bannerResult = new PropertyBannerParser.BannerResult();
    private final List<PropertyNoticeType> noticeTypes = new ArrayList<>();
    /**
     * Next page to request. queryList(true) resets it to 1, and finishLoad adds one only after a
     * full page arrives.
     */
    private int page = 1;
    /**
     * Id of the selected notice type. An empty string means all types, and then no noticeTypeId
     * parameter is sent.
     */
    private String noticeTypeId = "";
    /**
     * Stops queryNoticeTypes from starting a second request while one is running. Every callback
     * path clears it on the UI thread.
     */
    private boolean noticeTypesLoading;

    @Override
    public int getLayout() {
        return R.layout.act_policy_notice_list;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv.setOnClickListener(this);
        communityTv.setOnClickListener(this);

        // Runs before any types have loaded, so at first only the all-types tab is drawn, at full
        // screen width.
        renderNoticeTypeTabs();

        configureBanner();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<PropertyNoticeItem>(this, R.layout.item_policy_notice, items) {
            @Override
            public void convert(ViewHolder holder, PropertyNoticeItem item) {
                TextView titleTv = (TextView) holder.getView(R.id.policy_item_title_tv);
                titleTv.setText(formatTitle(item));
                holder.setText(R.id.policy_item_content_tv, item.content);
                holder.setText(R.id.policy_item_date_tv, item.publishTime);
                holder.setText(R.id.policy_item_view_tv, item.viewCount);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PolicyNoticeListAct.this, PolicyNoticeDetailAct.class);
                        intent.putExtra("notice_id", item.noticeId);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        // Pull-to-refresh reloads page 1 of the list and the banner together. Load-more below
        // fetches only the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryList(true);
                queryBanner();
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
    public void doBusiness(Context context) {
        bindCommunityName();
        queryBanner();
        // The types and page 1 of the list are requested in parallel. At this point no type is
        // selected, so the list has no type filter.
        queryNoticeTypes();
        queryList(true);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.policy_back_iv) {
            finish();
        } else if (v.getId() == R.id.policy_community_tv) {
            Intent intent = new Intent(this, ChooseCommunityAct.class);
            intent.putExtra("extra_from_home", true);
            startActivityForResult(intent, REQUEST_CHOOSE_COMMUNITY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. The screen reloads from whatever community
        // CommunityGlobal now holds, whether or not the picker changed it.
        if (requestCode == REQUEST_CHOOSE_COMMUNITY) {
            bindCommunityName();
            queryBanner();
            queryList(true);
        }
    }

    private void configureBanner() {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new PolicyBannerLoader());
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.isAutoPlay(true);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                openBanner(position);
            }
        });
    }

    private void queryBanner() {
        // Read before the request so the UI-thread step can compare it with the community that is
        // current when the reply arrives.
        String communityId = CommunityGlobal.getCurrentCommunityId();
        Map<String, String> map = new HashMap<>();
        map.put("type", "6");
        // With no community selected the parameter is left out rather than sent empty.
        if (!TextUtils.isEmpty(communityId)) {
            map.put("communityConfigId", communityId);
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readProperty",
                "queryAppPropertyBannerList", map, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        if (response.isSuccessful() && response.body() != null) {
                            final PropertyBannerParser.BannerResult result =
                                    PropertyBannerParser.parse(response.body().string());
                            // An empty result, such as a parse that found no images, keeps the
                            // current banner and bannerResult.
                            if (result.imageUrls.isEmpty()) {
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Drop banners that belong to a community no longer selected
                                    if (!TextUtils.equals(communityId, CommunityGlobal.getCurrentCommunityId())) {
                                        return;
                                    }
                                    // The click data is replaced in the same step as the images,
                                    // so a banner position points at the matching clickUrls and
                                    // titles entry.
                                    bannerResult = result;
                                    banner.setDelayTime(result.delayMillis);
                                    banner.setImages(result.imageUrls);
                                    banner.start();
                                }
                            });
                        }
                    }
                });
    }

    private void openBanner(int position) {
        // Positions outside clickUrls are ignored, which covers clicks before any banner reply has
        // been applied.
        if (position < 0 || position >= bannerResult.clickUrls.size()) {
            return;
        }
        String url = bannerResult.clickUrls.get(position);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The title is read at the same index as the URL. This relies on the parser returning
        // titles in step with clickUrls.
        bundle.putString("title", bannerResult.titles.get(position));
        bundle.putBoolean("isShowShare", false);
        // The click URL goes through ContactUtils.getWebViewWapUrl before WebViewAct gets it.
        bundle.putString("url", ContactUtils.getWebViewWapUrl(url));
        Intent intent = new Intent(this, WebViewAct.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void bindCommunityName() {
        // When no community name is set, the label reads "all communities".
        communityTv.setText(TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityName())
                ? "所有小区" : CommunityGlobal.getCurrentCommunityName());
    }

    private SpannableString formatTitle(PropertyNoticeItem item) {
        // For example, typeName "政策" with title "X" gives "【政策】 X", and only the bracketed tag is
        // coloured.
        String tag = "【" + item.typeName + "】";
        SpannableString title = new SpannableString(tag + " " + item.title);
        int color;
        // The checks run in order, so a type name that contains both words gets the first colour.
        if (item.typeName.contains("活动")) {
            color = Color.parseColor("#2F80ED");
        } else if (item.typeName.contains("政策")) {
            color = Color.parseColor("#FF4D4F");
        } else {
            color = Color.parseColor("#25BF6B");
        }
        // The span covers only the tag, characters 0 up to tag.length(). The title text keeps the
        // view's own colour.
        title.setSpan(new ForegroundColorSpan(color), 0, tag.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return title;
    }

    private void queryList(final boolean refresh) {
        // A refresh also clears any earlier no-more-data state, so load-more works again after the
        // list ended.
        if (refresh) {
            page = 1;
            refreshLayout.resetNoMoreData();
        }
        // The page, type and community are captured now so the callbacks can tell whether the
        // selection changed while the request was out.
        final int requestPage = page;
        final String requestNoticeTypeId = noticeTypeId;
        final String requestCommunityId = CommunityGlobal.getCurrentCommunityId();
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(requestPage));
        map.put("size", String.valueOf(PAGE_SIZE));
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            map.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }
        // With an empty type id, meaning all types, the server gets no type filter.
        if (!TextUtils.isEmpty(requestNoticeTypeId)) {
            map.put("noticeTypeId", requestNoticeTypeId);
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readProperty",
                "queryAppPropertyPolicyNoticeList", map, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Ignore results for a type or community that is no longer selected
                        if (!TextUtils.equals(requestNoticeTypeId, noticeTypeId)
                                || !TextUtils.equals(requestCommunityId, CommunityGlobal.getCurrentCommunityId())) {
                            return;
                        }
                        finishLoad(refresh, "加载失败，请稍后重试", new ArrayList<PropertyNoticeItem>());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Same staleness check as in onFailure. A reply for an old selection
                        // leaves the list and the refresh indicators to the request made for the
                        // new selection.
                        if (!TextUtils.equals(requestNoticeTypeId, noticeTypeId)
                                || !TextUtils.equals(requestCommunityId, CommunityGlobal.getCurrentCommunityId())) {
                            return;
                        }
                        // An HTTP error shows the load-failed message with an empty page.
                        // finishLoad then also marks the list as having no more data.
                        if (!response.isSuccessful()) {
                            finishLoad(refresh, "加载失败，请稍后重试", new ArrayList<PropertyNoticeItem>());
                            return;
                        }
                        // A missing body becomes "", which parseList turns into an empty list.
                        String json = response.body() == null ? "" : response.body().string();
                        List<PropertyNoticeItem> data = parseList(json);
                        finishLoad(refresh, "", data);
                    }
                });
    }

    private void queryNoticeTypes() {
        // A call that comes while a request is running is dropped, not queued.
        if (noticeTypesLoading) {
            return;
        }
        noticeTypesLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "50");
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readProperty",
                QUERY_NOTICE_TYPE_LIST, map, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                noticeTypesLoading = false;
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful() || response.body() == null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    noticeTypesLoading = false;
                                }
                            });
                            return;
                        }
                        final List<PropertyNoticeType> result = PropertyNoticeType.parseList(response.body().string());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                noticeTypesLoading = false;
                                // The type list is replaced as a whole, never merged, so types
                                // removed on the server disappear from the tabs.
                                noticeTypes.clear();
                                noticeTypes.addAll(result);
                                // If the selected type is not in the new list, the selection falls
                                // back to all types.
                                if (!containsNoticeType(noticeTypeId)) {
                                    noticeTypeId = "";
                                }
                                renderNoticeTypeTabs();
                                // The list is reloaded only if a specific type is still selected.
                                // With all types selected, the list requested in doBusiness
                                // already matches.
                                if (!TextUtils.isEmpty(noticeTypeId)) {
                                    queryList(true);
                                }
                            }
                        });
                    }
                });
    }

    private List<PropertyNoticeItem> parseList(String json) {
        try {
            JSONObject jo = JSON.parseObject(json);
            // A resultcode other than "0", JSON that does not parse, or an exception during item
            // parsing all give an empty list, which shows as no data.
            if (jo == null || !"0".equals(jo.getString("resultcode"))) {
                return new ArrayList<>();
            }
            return PropertyNoticeItem.parseList(jo);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Applies one list reply on the UI thread. An empty emptyText shows the no-data text, and any
     * other value is shown as given. The empty view is visible only while items is empty.
     */
    private void finishLoad(final boolean refresh, final String emptyText, final List<PropertyNoticeItem> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both indicators are finished because the caller may have been either a refresh
                // or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // A refresh replaces the list and a load-more appends to it.
                if (refresh) {
                    items.clear();
                }
                if (data != null) {
                    items.addAll(data);
                }
                adapter.notifyDataSetChanged();
                emptyTv.setText(TextUtils.isEmpty(emptyText) ? "暂无数据" : emptyText);
                emptyTv.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                // For example, 20 items from page 1 raise page to 2 for the next load-more. 7
                // items, or the empty list from an error, end load-more and leave page unchanged
                // until a refresh resets it.
                if (data == null || data.size() < PAGE_SIZE) {
                    refreshLayout.finishLoadmore(0, true, true);
                } else {
                    page++;
                }
            }
        });
    }

    private void renderNoticeTypeTabs() {
        // The tabs are rebuilt from scratch each time, so calling this again never duplicates
        // them.
        tabContainer.removeAllViews();
        // The all-types tab counts as one column, and there are at most 5. With 3 types each of
        // the 4 tabs gets a quarter of the screen width. With 10 types all 11 tabs get a fifth
        // each.
        int columnCount = Math.min(5, noticeTypes.size() + 1);
        int tabWidth = getResources().getDisplayMetrics().widthPixels / Math.max(1, columnCount);
        // The all-types tab carries the empty id, so it is selected whenever noticeTypeId is "".
        TextView allTab = addNoticeTypeTab("全部", "", tabWidth);
        allTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType("");
            }
        });
        for (final PropertyNoticeType type : noticeTypes) {
            TextView tab = addNoticeTypeTab(type.name, type.id, tabWidth);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchType(type.id);
                }
            });
        }
    }

    private TextView addNoticeTypeTab(String text, String typeId, int tabWidth) {
        // The tab is inflated with tabContainer as parent but not attached, so the layout params
        // exist and its width can be set before addView.
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_policy_notice_tab, tabContainer, false);
        tab.getLayoutParams().width = tabWidth;
        tab.setText(text);
        // The tag keeps the type id so updateTabs can restyle the tabs without rebuilding them.
        tab.setTag(typeId);
        bindTab(tab, TextUtils.equals(typeId, noticeTypeId));
        tabContainer.addView(tab);
        return tab;
    }

    private boolean containsNoticeType(String typeId) {
        if (TextUtils.isEmpty(typeId)) {
            return true;
        }
        for (PropertyNoticeType type : noticeTypes) {
            if (TextUtils.equals(type.id, typeId)) {
                return true;
            }
        }
        return false;
    }

    private void updateTabs() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            // The tag is read back through String.valueOf. The all-types tab's tag is "", so it
            // matches an empty noticeTypeId.
            bindTab(tab, TextUtils.equals(String.valueOf(tab.getTag()), noticeTypeId));
        }
    }

    private void bindTab(TextView tab, boolean selected) {
        tab.setTextColor(getResources().getColor(selected ? R.color.color_ffffff : R.color.color_666666));
        // A resource id of 0 removes the background from tabs that are not selected.
        tab.setBackgroundResource(selected ? R.drawable.shape_policy_tab_selected_bg : 0);
    }

    private void switchType(String typeId) {
        // Tapping the tab that is already selected does nothing and sends no request.
        if (TextUtils.equals(typeId, noticeTypeId)) {
            return;
        }
        noticeTypeId = typeId;
        updateTabs();
        // The old type's rows are cleared at once so they are not shown under the new tab. The
        // loading text stays until finishLoad replaces it.
        items.clear();
        adapter.notifyDataSetChanged();
        emptyTv.setText("加载中...");
        emptyTv.setVisibility(View.VISIBLE);
        queryList(true);
    }

    /**
     * Banner passes each image entry as an Object. Here it becomes a string with String.valueOf
     * and is loaded center-cropped through Tools.loadImg.
     */
    private class PolicyBannerLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Tools.loadImg(context, String.valueOf(path), imageView);
        }
    }
}

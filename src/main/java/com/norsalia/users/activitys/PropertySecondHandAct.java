/*
 * Runs a community second-hand market screen made of a promotional banner, a four-column category
 * grid, three sort chips and a paged two-column goods list. doBusiness requests the banner and the
 * categories in parallel. When the category request returns, whether it succeeds or fails, the
 * first goods page is loaded, so that first load uses whatever sort type the categories produced.
 * Sort chips, pull-to-refresh, the error retry button, returning from community choice and
 * onRestart all call loadGoods(true), which bumps listVersion so replies from older requests are
 * dropped. Banner replies are dropped the same way when the current community id has changed since
 * the request.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.ErShouGoodsResultBean;
import com.norsalia.users.beans.ErShouTypeListResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertyBannerParser;
import com.norsalia.users.tools.PropertySecondHandQuery;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.PropertyRoundedBanner;
import com.norsalia.users.ui.ViewHolder;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PropertySecondHandAct extends BaseActivity {
    /**
     * Request code for ChooseCommunityAct; onActivityResult reloads on it whatever the result code
     * is.
     */
    private static final int REQUEST_CHOOSE_COMMUNITY = 3105;
    /**
     * Sent as the "type" parameter of the banner query.
     */
    private static final String BANNER_TYPE_SECOND_HAND = "5";
    /**
     * Category type ids that get fixed drawables in the grid instead of the server icon.
     */
    private static final String CATEGORY_LATEST_ID = "1";
    private static final String CATEGORY_NEARBY_ID = "2";
    /**
     * Id of the locally built "more" tile; convert and the tile click handler test for it to tell
     * that tile apart from server categories.
     */
    private static final String MORE_CATEGORY_ID = "property_second_hand_more";

    @BindView(R.id.property_second_hand_banner)
    PropertyRoundedBanner banner;
    @BindView(R.id.property_business_community_click_ll)
    LinearLayout communityClickLl;
    @BindView(R.id.property_business_community_tv)
    TextView communityTv;
    @BindView(R.id.property_business_back_iv)
    ImageView backIv;
    @BindView(R.id.property_second_hand_category_rv)
    RecyclerView categoryRv;
    @BindView(R.id.property_second_hand_goods_rv)
    RecyclerView goodsRv;
    @BindView(R.id.property_second_hand_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.property_second_hand_error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.property_second_hand_latest_tv)
    TextView latestTv;
    @BindView(R.id.property_second_hand_nearby_tv)
    TextView nearbyTv;
    @BindView(R.id.property_second_hand_free_tv)
    TextView freeTv;
    @BindView(R.id.property_second_hand_search_et)
    EditText searchEt;
    @BindView(R.id.property_second_hand_search_tv)
    TextView searchTv;
    @BindView(R.id.property_second_hand_publish_tv)
    TextView publishTv;

    /**
     * Full server category list, kept separately from the grid so findSort can look up sort chips
     * among every category, not only the visible ones.
     */
    private final List<ErShouTypeListResult.ListBean.ErShouTypeBean> allCategories = new ArrayList<>();
    /**
     * Backing list of categoryAdapter, mutated in place so the adapter sees each rebuild.
     */
    private final List<ErShouTypeListResult.ListBean.ErShouTypeBean> visibleCategories = new ArrayList<>();
    /**
     * Backing list of goodsAdapter; cleared and refilled in place, never replaced.
     */
    private final List<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean> goods = new ArrayList<>();
    private CommonAdapter<ErShouTypeListResult.ListBean.ErShouTypeBean> categoryAdapter;
    private CommonAdapter<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean> goodsAdapter;
    /**
     * Banner data currently displayed; openBanner indexes clickUrls and titles by banner position.
     * It starts empty, so a click before any banner has loaded does nothing.
     */
    private PropertyBannerParser.BannerResult bannerResult = new PropertyBannerParser.BannerResult();
    /**
     * Category type id sent with the goods query; empty until categories load or a chip finds a
     * match.
     */
    private String selectedSortType = "";
    /**
     * Label of the highlighted chip, compared by updateSortView.
     */
    private String selectedSortName = "最新";
    private String searchWord = "";
    /**
     * Page number used by load-more; a successful refresh resets it to 1, and it advances only
     * when a reply contains items.
     */
    private int page = 1;
    /**
     * Generation counter bumped by each refresh; callbacks capture it and ignore their result if
     * it has moved on.
     */
    private int listVersion;
    /**
     * True when the free chip was chosen and no server category has that name; each page is then
     * filtered locally by price.
     */
    private boolean freeOnly;
    /**
     * Set for every goods request, refresh or load-more, until end(); while it is set, load-more
     * requests are refused.
     */
    private boolean loadingMore;
    /**
     * Derived from the size of the last page; blocks load-more until the next refresh clears it.
     */
    private boolean noMore;

    @Override
    public int getLayout() {
        return R.layout.act_property_second_hand;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        // Adapters are created below, and rebuildVisibleCategories and loadGoods notify them, so
        // these configure calls must run before any reply arrives.
        setTransBar(false);
        backIv.setOnClickListener(this);
        communityClickLl.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        // Tapping the field opens the search screen with the current text instead of searching on
        // this screen.
        searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        publishTv.setOnClickListener(this);
        // Each chip's label is matched against category names by findSort when it is tapped.
        bindSortView(latestTv, "最新");
        bindSortView(nearbyTv, "附近");
        bindSortView(freeTv, "免费");
        bindCommunity();
        configureBanner();
        configureCategories();
        configureGoods();
        configureRefresh();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Banner and categories are fetched independently; the goods list is loaded from the
        // category callback.
        queryBanner();
        queryCategories();
    }

    private void configureBanner() {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // Initial rotation delay in milliseconds; bindBanner replaces it with the server's
        // delayMillis.
        banner.setDelayTime(3000);
        banner.setImageLoader(new SecondHandBannerLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                openBanner(position);
            }
        });
    }

    private void configureCategories() {
        // Four columns, so up to seven categories plus the "more" tile fill two rows.
        categoryRv.setLayoutManager(new GridLayoutManager(this, 4));
        categoryAdapter = new CommonAdapter<ErShouTypeListResult.ListBean.ErShouTypeBean>(this,
                R.layout.item_property_second_hand_category, visibleCategories) {
            @Override
            public void convert(ViewHolder holder, final ErShouTypeListResult.ListBean.ErShouTypeBean item) {
                holder.setText(R.id.property_second_hand_category_tv, item.getName());
                ImageView iconIv = holder.getView(R.id.property_second_hand_category_iv);
                // Icon precedence: fixed ids first, then the "more" tile, then a keyword drawable
                // when the server gives no icon, otherwise the icon URL.
                if (CATEGORY_LATEST_ID.equals(item.getTypeId())) {
                    iconIv.setImageResource(R.drawable.es_new);
                } else if (CATEGORY_NEARBY_ID.equals(item.getTypeId())) {
                    iconIv.setImageResource(R.drawable.es_near);
                } else if (MORE_CATEGORY_ID.equals(item.getTypeId())) {
                    iconIv.setImageResource(R.drawable.es_more);
                } else if (TextUtils.isEmpty(item.getIcon())) {
                    iconIv.setImageResource(categoryIcon(item.getName()));
                } else {
                    Tools.loadImg(PropertySecondHandAct.this, item.getIcon(), iconIv);
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "more" tile opens the category screen with no id; real categories
                        // pass their type id as "categoryId".
                        if (MORE_CATEGORY_ID.equals(item.getTypeId())) {
                            showMoreCategories();
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryId", item.getTypeId());
                        startActivity(PropertySecondHandCategoryAct.class, bundle);
                    }
                });
            }
        };
        categoryRv.setAdapter(categoryAdapter);
    }

    private void configureGoods() {
        goodsRv.setLayoutManager(new GridLayoutManager(this, 2));
        // Keeps a 14dp gap between the two goods columns.
        goodsRv.addItemDecoration(new GridSpacingItemDecoration(2, Tools.dp2px(this, 14), false));
        goodsAdapter = new CommonAdapter<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean>(this,
                R.layout.item_property_second_hand_goods, goods) {
            @Override
            public void convert(ViewHolder holder, final ErShouGoodsResultBean.ResultBean.ErShouGoodsBean item) {
                ImageView imageIv = holder.getView(R.id.property_second_hand_goods_iv);
                ImageView userIv = holder.getView(R.id.property_second_hand_user_iv);
                TextView userTv = holder.getView(R.id.property_second_hand_user_tv);
                TextView communityNameTv = holder.getView(R.id.property_second_hand_community_name_tv);
                if (TextUtils.isEmpty(item.getPicture())) {
                    imageIv.setImageResource(R.drawable.list_default_img);
                } else {
                    Tools.loadImg(PropertySecondHandAct.this, item.getPicture(), imageIv);
                }
                if (TextUtils.isEmpty(item.getHeadPortrait())) {
                    userIv.setImageResource(R.drawable.list_default_img);
                } else {
                    Tools.loadCircelImage(PropertySecondHandAct.this, item.getHeadPortrait(), userIv);
                }
                holder.setText(R.id.property_second_hand_goods_title_tv, item.getTitle());
                // Price is shown with a yen sign after formatting by Tools.formatPice.
                holder.setText(R.id.property_second_hand_goods_price_tv, "¥" + Tools.formatPice(item.getPrice()));
                bindOptionalText(userTv, item.getNickName());
                // Community name falls back to the item's name field when empty; bindOptionalText
                // hides the view when both are empty.
                bindOptionalText(communityNameTv, first(item.getCommunityName(), item.getName()));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        startActivity(ErShouGoodsDetailAct.class, bundle);
                    }
                });
            }
        };
        goodsRv.setAdapter(goodsAdapter);
        // The error layout toggles goodsRv visibility; its retry button runs a full refresh.
        errorLayout.bindView(goodsRv);
        errorLayout.setEmptyTextView("暂无二手物品");
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods(true);
            }
        });
    }

    private void configureRefresh() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // May return at once without a request when a load is in flight or the last page
                // was reached.
                loadGoods(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the banner and goods but not the categories.
                queryBanner();
                loadGoods(true);
            }
        });
    }

    private void queryBanner() {
        // Captured at request time so bindBanner and hideBanner can tell whether the reply still
        // matches the selected community.
        final String communityId = CommunityGlobal.getCurrentCommunityId();
        // Hidden while the request runs, so a banner from a previous community is not left
        // showing.
        banner.stopAutoPlay();
        banner.setVisibility(View.GONE);
        Map<String, String> parms = new HashMap<>();
        parms.put("type", BANNER_TYPE_SECOND_HAND);
        // With no selected community the parameter is omitted.
        if (!TextUtils.isEmpty(communityId)) {
            parms.put("communityConfigId", communityId);
        }
        OkHttpUtils.getInstance().doPost("https://read-api.example/read_interface/cmd/", "readProperty",
                "queryAppPropertyBannerList", parms, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideBanner(communityId);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-success status or missing body is treated like a network failure
                        // and hides the banner.
                        if (!response.isSuccessful() || response.body() == null) {
                            hideBanner(communityId);
                            return;
                        }
                        bindBanner(PropertyBannerParser.parse(response.body().string()), communityId);
                    }
                });
    }

    /**
     * Applies banner data on the UI thread, because the callback that calls it only hands off and
     * touches no views itself.
     */
    private void bindBanner(final PropertyBannerParser.BannerResult result, final String communityId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Drop results for a community that is no longer selected
                if (!TextUtils.equals(communityId, CommunityGlobal.getCurrentCommunityId())) {
                    return;
                }
                // An empty reply hides the banner and keeps the previous bannerResult untouched.
                if (result == null || result.imageUrls.isEmpty()) {
                    banner.setVisibility(View.GONE);
                    return;
                }
                // Stored before start() so click positions map onto the same list that is being
                // displayed.
                bannerResult = result;
                banner.setVisibility(View.VISIBLE);
                banner.setDelayTime(result.delayMillis);
                banner.setImages(result.imageUrls);
                banner.start();
            }
        });
    }

    /**
     * Hides the banner on the UI thread, with the same community check as bindBanner.
     */
    private void hideBanner(final String communityId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.equals(communityId, CommunityGlobal.getCurrentCommunityId())) {
                    return;
                }
                banner.stopAutoPlay();
                banner.setVisibility(View.GONE);
            }
        });
    }

    private void queryCategories() {
        // Sends no parameters; the reply decides the default sort and then starts the first goods
        // load.
        OkHttpUtils.getInstance().doPost("https://read-api.example/read_interface/cmd/", "readSquareSay",
                "selectSecondGoodsTypeList", null, new OkHttpListener() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void success(String data) {
                        // Any missing level of the parsed reply leaves allCategories empty rather
                        // than throwing.
                        ErShouTypeListResult result = JSON.parseObject(data, ErShouTypeListResult.class);
                        allCategories.clear();
                        if (result != null && result.getResult() != null && result.getResult().getList() != null) {
                            allCategories.addAll(result.getResult().getList());
                        }
                        rebuildVisibleCategories();
                        // Default sort is the category named like the latest chip, else the first
                        // category; with no categories the previous selection stays.
                        ErShouTypeListResult.ListBean.ErShouTypeBean latest = findSort("最新");
                        if (latest == null && !allCategories.isEmpty()) {
                            latest = allCategories.get(0);
                        }
                        if (latest != null) {
                            selectedSortName = latest.getName();
                            selectedSortType = latest.getTypeId();
                        }
                        updateSortViews();
                        loadGoods(true);
                    }

                    @Override
                    public void fail(String code, String msg) {
                        // On failure the grid still gets the "more" tile and goods load with the
                        // current sort type, which is empty on first launch.
                        rebuildVisibleCategories();
                        loadGoods(true);
                    }

                    @Override
                    public void logout() {
                    }

                    @Override
                    public void connectFail(String msg) {
                        rebuildVisibleCategories();
                        loadGoods(true);
                    }

                    @Override
                    public void end() {
                    }
                });
    }

    private void rebuildVisibleCategories() {
        visibleCategories.clear();
        // Caps the grid at seven server categories plus "more": ten categories give seven plus one
        // tile, three give three plus one.
        int count = Math.min(allCategories.size(), 7);
        visibleCategories.addAll(allCategories.subList(0, count));
        visibleCategories.add(createCategory(MORE_CATEGORY_ID, "更多"));
        categoryRv.setVisibility(visibleCategories.isEmpty() ? View.GONE : View.VISIBLE);
        categoryAdapter.notifyDataSetChanged();
    }

    private void loadGoods(final boolean refresh) {
        // Load-more is refused while a request runs or after the last page; finishLoadmore stops
        // the footer spinner that triggered it.
        if (!refresh && (loadingMore || noMore)) {
            refreshLayout.finishLoadmore();
            return;
        }
        // A refresh always asks for page 1 and invalidates older requests; the page field itself
        // is reset only when the reply succeeds.
        int requestPage = page;
        if (refresh) {
            requestPage = 1;
            noMore = false;
            listVersion++;
            // Re-enables the load-more footer that a previous last page disabled.
            refreshLayout.setLoadmoreFinished(false);
        }
        final int requestVersion = listVersion;
        loadingMore = true;
        // Fixed fallback coordinates are sent when no location is available.
        String lng = ContactUtils.baseLocation == null ? String.valueOf(103.256559)
                : String.valueOf(ContactUtils.baseLocation.getLongitude());
        String lat = ContactUtils.baseLocation == null ? String.valueOf(25.558163)
                : String.valueOf(ContactUtils.baseLocation.getLatitude());
        // The query map is built from the page, the sort type, the search word and the position.
        Map<String, String> parms = PropertySecondHandQuery.build(requestPage, "", selectedSortType, searchWord, lng, lat);
        OkHttpUtils.getInstance().doPost("https://read-api.example/read_interface/cmd/", "readSquareSay", "selectAllSquareList",
                parms, new OkHttpListener() {
                    @Override
                    public void start() {
                        // The full loading view appears only on a refresh with nothing listed;
                        // otherwise the refresh header shows progress.
                        if (refresh && goods.isEmpty()) {
                            errorLayout.showLoading();
                        }
                    }

                    @Override
                    public void success(String data) {
                        // Ignore responses of requests superseded by a newer refresh
                        if (requestVersion != listVersion) {
                            return;
                        }
                        ErShouGoodsResultBean result = JSON.parseObject(data, ErShouGoodsResultBean.class);
                        // A null result or missing result object is treated as an empty page.
                        List<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean> list = result == null
                                || result.getResult() == null ? null : result.getResult().getList();
                        // Old goods are cleared only when the refresh reply arrives, so they stay
                        // visible while it loads.
                        if (refresh) {
                            goods.clear();
                            page = 1;
                        }
                        int total = list == null ? 0 : list.size();
                        if (total > 0) {
                            // Example: a page of ten items with two priced "0" adds two items, yet
                            // page still advances because the raw page was not empty.
                            if (freeOnly) {
                                for (ErShouGoodsResultBean.ResultBean.ErShouGoodsBean item : list) {
                                    if (isFree(item.getPrice())) {
                                        goods.add(item);
                                    }
                                }
                            } else {
                                goods.addAll(list);
                            }
                            page++;
                        }
                        // Decided from the raw page size before free filtering, so filtering alone
                        // never ends paging.
                        noMore = PropertySecondHandQuery.isLastPage(total);
                        refreshLayout.setLoadmoreFinished(noMore);
                        goodsAdapter.notifyDataSetChanged();
                        // The empty view is chosen from the filtered list, so a free-only page
                        // with no free items shows the empty state.
                        if (goods.isEmpty()) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }
                    }

                    @Override
                    public void fail(String code, String msg) {
                        // An error view is shown only for the current generation with nothing
                        // listed; existing items stay on screen after a failed page.
                        if (requestVersion == listVersion && goods.isEmpty()) {
                            errorLayout.showError();
                        }
                    }

                    @Override
                    public void logout() {
                    }

                    @Override
                    public void connectFail(String msg) {
                        if (requestVersion == listVersion && goods.isEmpty()) {
                            errorLayout.showError();
                        }
                    }

                    @Override
                    public void end() {
                        // Clears the in-flight flag and stops both spinners, whichever kind of
                        // request this was.
                        loadingMore = false;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                });
    }

    private void search() {
        Bundle bundle = new Bundle();
        // The keyword is trimmed and may be empty.
        bundle.putString("keyword", searchEt.getText().toString().trim());
        startActivity(PropertySecondHandSearchAct.class, bundle);
    }

    private void showMoreCategories() {
        startActivity(PropertySecondHandCategoryAct.class);
    }

    /**
     * Selects a chip by label, resolving it to a category type id and reloading from page 1.
     */
    private void selectSort(String sortName) {
        ErShouTypeListResult.ListBean.ErShouTypeBean item = findSort(sortName);
        // Without a server-side "free" category, free items are filtered locally from the latest list
        freeOnly = "免费".equals(sortName) && item == null;
        if (freeOnly) {
            item = findSort("最新");
        }
        // When no category matches, the previous type id is kept while the highlighted label still
        // changes.
        if (item != null) {
            selectedSortType = item.getTypeId();
        }
        selectedSortName = sortName;
        updateSortViews();
        loadGoods(true);
    }

    private void bindSortView(TextView textView, final String sortName) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSort(sortName);
            }
        });
    }

    private void updateSortViews() {
        updateSortView(latestTv, "最新");
        updateSortView(nearbyTv, "附近");
        updateSortView(freeTv, "免费");
    }

    private void updateSortView(TextView textView, String sortName) {
        // The selected chip gets the selected shape with white text; the others get the normal
        // shape with grey text.
        boolean selected = TextUtils.equals(selectedSortName, sortName);
        textView.setBackgroundResource(selected ? R.drawable.shape_property_second_hand_filter_selected
                : R.drawable.shape_property_second_hand_filter_normal);
        textView.setTextColor(ContextCompat.getColor(this,
                selected ? R.color.color_ffffff : R.color.color_666666));
    }

    /**
     * Returns true only for a parseable zero price: "0", "0.00" and " 0 " count as free, while
     * empty or non-numeric text does not. compareTo ignores scale, so "0.00" matches zero where
     * equals would not.
     */
    private boolean isFree(String price) {
        if (TextUtils.isEmpty(price)) {
            return false;
        }
        try {
            return new BigDecimal(price.trim()).compareTo(BigDecimal.ZERO) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Returns the first category whose name equals the given one exactly, or null.
     */
    private ErShouTypeListResult.ListBean.ErShouTypeBean findSort(String name) {
        for (ErShouTypeListResult.ListBean.ErShouTypeBean item : allCategories) {
            if (TextUtils.equals(name, item.getName())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Groups are tested in order and the first keyword hit wins, so "儿童图书" gets the maternity icon
     * before the book check; no hit gives the "more" icon.
     */
    private int categoryIcon(String name) {
        if (contains(name, "居家", "家电", "家具")) {
            return R.drawable.ic_property_second_hand_home;
        }
        if (contains(name, "数码", "电子")) {
            return R.drawable.ic_property_second_hand_digital;
        }
        if (contains(name, "母婴", "儿童")) {
            return R.drawable.ic_property_second_hand_maternity;
        }
        if (contains(name, "图书", "书籍")) {
            return R.drawable.ic_property_second_hand_book;
        }
        if (contains(name, "服饰", "服装")) {
            return R.drawable.ic_property_second_hand_clothing;
        }
        if (contains(name, "运动", "户外")) {
            return R.drawable.ic_property_second_hand_sports;
        }
        if (contains(name, "美妆", "美容")) {
            return R.drawable.ic_property_second_hand_beauty;
        }
        return R.drawable.ic_property_second_hand_more;
    }

    /**
     * Only the type id and name are set; the "more" tile is then drawn by its id check in convert.
     */
    private ErShouTypeListResult.ListBean.ErShouTypeBean createCategory(String typeId, String name) {
        ErShouTypeListResult.ListBean.ErShouTypeBean item = new ErShouTypeListResult.ListBean.ErShouTypeBean();
        item.setTypeId(typeId);
        item.setName(name);
        return item;
    }

    /**
     * A null source matches nothing; any single needle found as a substring is enough.
     */
    private boolean contains(String source, String... needles) {
        if (source == null) {
            return false;
        }
        for (String needle : needles) {
            if (source.contains(needle)) {
                return true;
            }
        }
        return false;
    }

    private void bindCommunity() {
        String name = CommunityGlobal.getCurrentCommunityName();
        // A fallback label is shown when no community name is stored.
        communityTv.setText(TextUtils.isEmpty(name) ? "所有小区" : name);
    }

    private void openBanner(int index) {
        // Positions outside clickUrls, or entries with an empty URL, make the click do nothing.
        if (index < 0 || index >= bannerResult.clickUrls.size()) {
            return;
        }
        String url = bannerResult.clickUrls.get(index);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", bannerResult.titles.get(index));
        bundle.putBoolean("isShowShare", false);
        // The raw URL is rewritten by ContactUtils.getWebViewWapUrl and sharing is turned off for
        // the web page.
        bundle.putString("url", ContactUtils.getWebViewWapUrl(url));
        startActivity(WebViewAct.class, bundle);
    }

    private String first(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    private void bindOptionalText(TextView textView, String value) {
        textView.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        textView.setText(value);
    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        if (id == R.id.property_business_back_iv) {
            finish();
        } else if (id == R.id.property_business_community_click_ll) {
            Intent intent = new Intent(this, ChooseCommunityAct.class);
            intent.putExtra("extra_from_home", true);
            // The extra flag is passed to ChooseCommunityAct, and the reply is handled by
            // onActivityResult.
            startActivityForResult(intent, REQUEST_CHOOSE_COMMUNITY);
        } else if (id == R.id.property_second_hand_search_tv) {
            search();
        } else if (id == R.id.property_second_hand_publish_tv) {
            // Publishing requires a logged-in user; otherwise the login screen opens instead.
            if (Tools.isUserLogined()) {
                startActivity(ErShouTypeListAct.class);
            } else {
                startActivity(LoginByCodeAct.class);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads even when the picker was cancelled, because the result code is not checked.
        if (requestCode == REQUEST_CHOOSE_COMMUNITY) {
            bindCommunity();
            queryBanner();
            loadGoods(true);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes goods on every return from a stopped state, such as after publishing or
        // viewing details; the banner is not reloaded here.
        loadGoods(true);
    }

    @Override
    protected void onDestroy() {
        // Stops rotation before teardown so the banner no longer advances on its timer.
        banner.stopAutoPlay();
        super.onDestroy();
    }

    /**
     * Image loader for the banner that center-crops each image.
     */
    private static class SecondHandBannerLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The banner path object is turned into a string before it is loaded.
            Tools.loadImgCenterCrop(context, String.valueOf(path), imageView);
        }
    }

}

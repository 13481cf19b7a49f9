/*
 * Runs the community takeout home: a banner, paged shop categories with hot search words, sort and
 * filter bars, and a paged shop list. The current community, location, category, keyword, sort
 * order and chosen filters are held in fields. queryShops turns them into one request each time
 * any of them changes, with refresh true to restart at page one. The filter panel edits pending
 * copies that reach the chosen sets only on completion, while the quick chips change the chosen
 * sets directly. Replies arrive on network threads and are applied on the UI thread, where
 * currentRequestKey drops lists that answer outdated parameters.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CagegoryViewPagerAdapter;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PropertyBusinessTypeItem;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.beans.enumbeens.ActivityServiceType;
import com.norsalia.users.fragments.WShopFilters;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ClearEditText;
import com.norsalia.users.ui.RectIndicatorView;
import com.norsalia.users.ui.ViewHolder;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 物业外卖：当前小区附近的外卖商家。顶部轮播与商家分类，列表可按综合/评分/起送价/配送费/销量/距离排序，
 * 并按商家服务与优惠活动筛选，点商家进店。
 */
public class PropertyTakeoutAct extends BaseActivity {

    /**
     * Page size of the shop list; a reply shorter than this ends load-more.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Categories per swipe page, laid out as two rows of five.
     */
    private static final int TYPE_PAGE_SIZE = 10;
    /**
     * Request code for the community picker; any result with this code, even a cancel, reloads the
     * screen.
     */
    private static final int REQUEST_CHOOSE_COMMUNITY = 7501;

    ImageView backIv;
    TextView communityTv;
    ClearEditText searchEt;
    TextView searchTv;
    Banner banner;
    ViewPager primaryViewPager;
    RectIndicatorView primaryIndicator;
    RecyclerView secondaryRv;
    LinearLayout sortAllLayout;
    TextView sortAllTv;
    TextView sortSalesTv;
    TextView sortDistanceTv;
    LinearLayout filterLayout;
    TextView filterTv;
    ImageView filterIcon;
    TextView checkedNumTv;
    LinearLayout quickFilterLayout;
    TextView deliveryDiscountTv;
    TextView couponTv;
    TextView pickupTv;
    TextView fullReductionTv;
    View filterDetail;
    View filterMask;
    View sortPanel;
    View moreFilterPanel;
    TextView comprehensiveTv;
    TextView ratingTv;
    TextView startingPriceTv;
    TextView deliveryFeeTv;
    RecyclerView shopServiceRv;
    RecyclerView activityRv;
    TextView clearFilterTv;
    TextView completeFilterTv;
    SmartRefreshLayout refreshLayout;
    RecyclerView shopRv;
    TextView emptyTv;

    /**
     * Sort orders sent as "sortType": 0 comprehensive, 1 rating, 2 starting price, 3 delivery fee,
     * 4 sales, 5 distance.
     */
    private int sortType = 0;
    /**
     * Shop attributes a shop must have, sent as flag "1" under each key.
     */
    private final String[][] services = {{"isBrand", "品牌商家"}, {"isNew", "新店"}, {"isInvoicing", "可开发票"}, {"isDineIn", "可堂食"}};
    /**
     * The applied filters: service keys such as isBrand or isPickUp, and activity ids; insertion
     * order is kept, so activity ids are joined in the order chosen.
     */
    private final Set<String> chosenServices = new LinkedHashSet<>();
    private final Set<String> chosenActivities = new LinkedHashSet<>();
    /**
     * Choices in the open filter panel, applied only on "完成".
     */
    private final Set<String> pendingServices = new LinkedHashSet<>();
    private final Set<String> pendingActivities = new LinkedHashSet<>();
    /**
     * Empty means every category, and it matches the "全部" entry, whose id is also empty.
     */
    private String typeId = "";
    private String keyword = "";
    /**
     * The next page to load: reset to 1 by a refresh and advanced only after a full page arrives.
     */
    private int page = 1;
    private final List<ShopListBean> shops = new ArrayList<>();
    private CommonAdapter<ShopListBean> shopAdapter;
    private PropertyBanner propertyBanner;
    /**
     * Hot search words, each wrapped as a one-element array that the chip adapter reads as
     * word[0].
     */
    private final List<String[]> hotWords = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.act_property_takeout;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        // All these views share widgetClick, which tells them apart by id.
        for (View v : new View[]{backIv, communityTv, searchTv, sortAllLayout, sortSalesTv, sortDistanceTv,
                filterLayout, deliveryDiscountTv, couponTv, pickupTv, fullReductionTv, filterMask,
                comprehensiveTv, ratingTv, startingPriceTv, deliveryFeeTv, clearFilterTv, completeFilterTv}) {
            v.setOnClickListener(this);
        }
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        propertyBanner = new PropertyBanner(this, banner, "8");

        // Hot search words as chips under the categories; a tap searches for the word.
        secondaryRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        secondaryRv.setAdapter(new CommonAdapter<String[]>(this, R.layout.item_property_takeout_filter, hotWords) {
            @Override
            public void convert(ViewHolder holder, final String[] word) {
                holder.setText(R.id.filter_name_tv, word[0]);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchEt.setText(word[0]);
                        search();
                    }
                });
            }
        });

        shopServiceRv.setLayoutManager(new GridLayoutManager(this, 3));
        shopServiceRv.setAdapter(filterAdapter(services, pendingServices));
        activityRv.setLayoutManager(new GridLayoutManager(this, 3));
        activityRv.setAdapter(filterAdapter(WShopFilters.ACTIVITIES, pendingActivities));

        shopRv.setLayoutManager(new LinearLayoutManager(this));
        shopRv.setNestedScrollingEnabled(false);
        shopAdapter = new CommonAdapter<ShopListBean>(this, R.layout.item_property_takeout_shop, shops) {
            @Override
            public void convert(ViewHolder holder, final ShopListBean shop) {
                ImageView logoIv = holder.getView(R.id.shop_logo_iv);
                Tools.loadImgWithRoundCorners(PropertyTakeoutAct.this, shop.getLogo(), logoIv, Tools.dip2px(PropertyTakeoutAct.this, 6));
                holder.setText(R.id.shop_name_tv, shop.getShopName());
                // Missing values get fallbacks: with no score and no sales, the line reads "暂无分
                // 月售0".
                holder.setText(R.id.shop_score_tv, value(shop.getAvgShopScore(), "暂无") + "分  月售" + value(shop.getSellCount(), "0"));
                holder.setText(R.id.shop_price_tv, "起送¥" + value(shop.getStartPrice(), "0") + "  配送¥" + value(shop.getFreight(), "0"));
                holder.setText(R.id.shop_distance_tv, value(shop.getDispatchTime(), "") + "  " + value(shop.getDistince(), ""));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", shop.getShopId());
                        startActivity(WShopAct.class, bundle);
                    }
                });
            }
        };
        shopRv.setAdapter(shopAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                queryShops(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reloads the banner and the first page of shops; categories and hot words
                // are left as they are.
                propertyBanner.query();
                queryShops(true);
            }
        });
        hideFilterDetail();
        bindSortAndFilters();
    }

    /**
     * Builds a chip grid over fixed {key, label} pairs; the chips read and toggle the given
     * pending set, so they show panel choices, not the applied ones.
     */
    private CommonAdapter<String[]> filterAdapter(final String[][] options, final Set<String> pending) {
        List<String[]> list = new ArrayList<>();
        for (String[] option : options) {
            list.add(option);
        }
        return new CommonAdapter<String[]>(this, R.layout.item_property_takeout_filter, list) {
            @Override
            public void convert(final ViewHolder holder, final String[] option) {
                TextView tv = holder.getView(R.id.filter_name_tv);
                tv.setText(option[1]);
                boolean selected = pending.contains(option[0]);
                tv.setSelected(selected);
                tv.setTextColor(ContextCompat.getColor(PropertyTakeoutAct.this, selected ? R.color.color_ff2422 : R.color.color_333333));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set.remove returns false when the key was absent, so one call both tests
                        // and removes, and absent keys are then added, which makes a toggle.
                        if (!pending.remove(option[0])) {
                            pending.add(option[0]);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    @Override
    public void doBusiness(Context mContext) {
        // The community name is set first, then three independent requests go out, whose replies
        // may arrive in any order.
        bindCommunityName();
        propertyBanner.query();
        queryTypes();
        queryShops(true);
    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        if (id == R.id.property_takeout_back_iv) {
            finish();
        } else if (id == R.id.property_takeout_community_tv) {
            Intent intent = new Intent(this, ChooseCommunityAct.class);
            intent.putExtra(ChooseCommunityAct.EXTRA_FROM_HOME, true);
            startActivityForResult(intent, REQUEST_CHOOSE_COMMUNITY);
        } else if (id == R.id.property_takeout_search_tv) {
            search();
        } else if (id == R.id.title_zhpx_ll) {
            showPanel(sortPanel);
        } else if (id == R.id.xlzg_tv) {
            applySort(4);
        } else if (id == R.id.zlzj_tv) {
            applySort(5);
        } else if (id == R.id.zhpx_tv) {
            applySort(0);
        } else if (id == R.id.pfzg_tv) {
            applySort(1);
        } else if (id == R.id.qsjzd_tv) {
            applySort(2);
        } else if (id == R.id.psfzd_tv) {
            applySort(3);
        } else if (id == R.id.sx_ll) {
            // Opening the panel starts from the applied choices, so edits abandoned through the
            // mask are forgotten.
            pendingServices.clear();
            pendingServices.addAll(chosenServices);
            pendingActivities.clear();
            pendingActivities.addAll(chosenActivities);
            shopServiceRv.getAdapter().notifyDataSetChanged();
            activityRv.getAdapter().notifyDataSetChanged();
            showPanel(moreFilterPanel);
        } else if (id == R.id.clear_tv) {
            // Clearing affects only the panel; the list keeps using the applied filters until "完成"
            // is tapped.
            pendingServices.clear();
            pendingActivities.clear();
            shopServiceRv.getAdapter().notifyDataSetChanged();
            activityRv.getAdapter().notifyDataSetChanged();
        } else if (id == R.id.complete_tvs) {
            // Completing replaces the applied sets with the panel's, then redraws the bar and
            // reloads from page one.
            chosenServices.clear();
            chosenServices.addAll(pendingServices);
            chosenActivities.clear();
            chosenActivities.addAll(pendingActivities);
            hideFilterDetail();
            bindSortAndFilters();
            queryShops(true);
        } else if (id == R.id.property_takeout_filter_mask) {
            hideFilterDetail();
        } else if (id == R.id.mjyh_tv) {
            // Quick chips toggle the applied sets directly and reload at once; pickup is a service
            // key, while the three others are activity ids.
            toggleQuickFilter(chosenActivities, activityId(ActivityServiceType.MANJIANYOUHUI));
        } else if (id == R.id.jdlq_tv) {
            toggleQuickFilter(chosenActivities, activityId(ActivityServiceType.JINDIANLINGQUAN));
        } else if (id == R.id.yhsj_tv) {
            toggleQuickFilter(chosenActivities, activityId(ActivityServiceType.PEISONGFEIYOUHUI));
        } else if (id == R.id.ddzq_tv) {
            toggleQuickFilter(chosenServices, "isPickUp");
        }
    }

    private void search() {
        // The keyword is kept for later pages and sorts, and an empty box clears the keyword
        // filter.
        keyword = searchEt.getText().toString().trim();
        queryShops(true);
    }

    private void showPanel(View panel) {
        // Tapping the control of the panel already open closes the overlay; tapping the other
        // control switches panels without closing it.
        boolean open = filterDetail.getVisibility() == View.VISIBLE && panel.getVisibility() == View.VISIBLE;
        if (open) {
            hideFilterDetail();
            return;
        }
        filterDetail.setVisibility(View.VISIBLE);
        filterMask.setVisibility(View.VISIBLE);
        sortPanel.setVisibility(panel == sortPanel ? View.VISIBLE : View.GONE);
        moreFilterPanel.setVisibility(panel == moreFilterPanel ? View.VISIBLE : View.GONE);
    }

    private void hideFilterDetail() {
        filterDetail.setVisibility(View.GONE);
        filterMask.setVisibility(View.GONE);
        sortPanel.setVisibility(View.GONE);
        moreFilterPanel.setVisibility(View.GONE);
    }

    private void applySort(int type) {
        sortType = type;
        hideFilterDetail();
        bindSortAndFilters();
        queryShops(true);
    }

    private static String activityId(ActivityServiceType type) {
        return String.valueOf(type.getId());
    }

    /**
     * A quick chip: an activity (ActivityServiceType id) or, for pickup, the shop attribute
     * isPickUp, sent like the panel's services.
     */
    private void toggleQuickFilter(Set<String> chosen, String key) {
        if (!chosen.remove(key)) {
            chosen.add(key);
        }
        bindSortAndFilters();
        queryShops(true);
    }

    private void bindSortAndFilters() {
        String[] sortNames = {"综合排序", "评分最高", "起送价最低", "配送费最低"};
        // Sorts 0 to 3 live in the drop-down and name its button, while sales (4) and distance (5)
        // have their own buttons; with 4, the button reads "综合排序" unhighlighted and only sales is
        // highlighted.
        sortAllTv.setText(sortType <= 3 ? sortNames[sortType] : "综合排序");
        highlight(sortAllTv, sortType <= 3);
        highlight(sortSalesTv, sortType == 4);
        highlight(sortDistanceTv, sortType == 5);
        highlight(comprehensiveTv, sortType == 0);
        highlight(ratingTv, sortType == 1);
        highlight(startingPriceTv, sortType == 2);
        highlight(deliveryFeeTv, sortType == 3);
        highlight(fullReductionTv, chosenActivities.contains(activityId(ActivityServiceType.MANJIANYOUHUI)));
        highlight(couponTv, chosenActivities.contains(activityId(ActivityServiceType.JINDIANLINGQUAN)));
        highlight(deliveryDiscountTv, chosenActivities.contains(activityId(ActivityServiceType.PEISONGFEIYOUHUI)));
        highlight(pickupTv, chosenServices.contains("isPickUp"));
        // The badge counts applied choices from both the panel and the quick chips: pickup plus
        // full reduction gives 2.
        int count = chosenServices.size() + chosenActivities.size();
        checkedNumTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        checkedNumTv.setText(String.valueOf(count));
        highlight(filterTv, count > 0);
        filterIcon.setSelected(count > 0);
    }

    private void highlight(TextView tv, boolean selected) {
        tv.setSelected(selected);
        tv.setTextColor(ContextCompat.getColor(this, selected ? R.color.color_ff2422 : R.color.color_333333));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the community picker, cancelled or not, refreshes the name, the banner
        // and the shops; categories are not reloaded.
        if (requestCode == REQUEST_CHOOSE_COMMUNITY) {
            bindCommunityName();
            propertyBanner.query();
            queryShops(true);
        }
    }

    private void bindCommunityName() {
        String name = CommunityGlobal.getCurrentCommunityName();
        // With no current community, the label reads "所有小区".
        communityTv.setText(TextUtils.isEmpty(name) ? "所有小区" : name);
    }

    private String value(String s, String fallback) {
        return TextUtils.isEmpty(s) ? fallback : s;
    }

    private Map<String, String> locationParams() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            map.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }
        // Without a known location, fixed fallback coordinates are sent, so the request always
        // carries a position.
        if (ContactUtils.baseLocation != null) {
            map.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            map.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        } else {
            map.put("userLongitude", String.valueOf(103.256559));
            map.put("userLatitude", String.valueOf(25.558163));
        }
        return map;
    }

    /**
     * Shop categories and hot search words for the takeout home.
     */
    private void queryTypes() {
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "home", "queryWShopTypeApp",
                locationParams(), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                        final List<String[]> types = new ArrayList<>();
                        final List<String[]> words = new ArrayList<>();
                        try {
                            // Any parse error is swallowed and keeps whatever was collected so
                            // far; a missing body or a resultcode other than "0" gives empty
                            // lists, which hides the hot words.
                            JSONObject root = body == null ? null : JSON.parseObject(body);
                            JSONObject result = root != null && "0".equals(root.getString("resultcode")) ? root.getJSONObject("result") : null;
                            // Categories are parsed again from the whole body by
                            // PropertyBusinessTypeItem.parseList and reduced to {id, name,
                            // picture} triples.
                            for (PropertyBusinessTypeItem type : result == null ? new ArrayList<PropertyBusinessTypeItem>() : PropertyBusinessTypeItem.parseList(body)) {
                                types.add(new String[]{type.typeId, type.typeName, type.picture});
                            }
                            JSONArray hot = result == null ? null : result.getJSONArray("hotSearch");
                            for (int i = 0; hot != null && i < hot.size(); i++) {
                                String word = hot.getString(i);
                                if (!TextUtils.isEmpty(word)) {
                                    words.add(new String[]{word});
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        // View work waits for the main thread and is skipped once the screen is
                        // finishing.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                bindTypes(types);
                                hotWords.clear();
                                hotWords.addAll(words);
                                secondaryRv.getAdapter().notifyDataSetChanged();
                                secondaryRv.setVisibility(hotWords.isEmpty() ? View.GONE : View.VISIBLE);
                            }
                        });
                    }
                });
    }

    /**
     * Pages of ten categories; the first entry of page one is "全部", which clears the category.
     */
    private void bindTypes(List<String[]> types) {
        final List<String[]> all = new ArrayList<>();
        // The "全部" entry is added here, so page one always has it, even when the server sends no
        // categories.
        all.add(new String[]{"", "全部", ""});
        all.addAll(types);
        final List<View> pages = new ArrayList<>();
        // Ceiling division: 23 categories plus "全部" make 24 entries, and (24 + 9) / 10 = 3 pages
        // holding 10, 10 and 4.
        int pageCount = (all.size() + TYPE_PAGE_SIZE - 1) / TYPE_PAGE_SIZE;
        for (int p = 0; p < pageCount; p++) {
            RecyclerView pageView = new RecyclerView(this);
            pageView.setLayoutManager(new GridLayoutManager(this, 5));
            pageView.setNestedScrollingEnabled(false);
            // Each page gets its own copy of its slice rather than a view backed by all.
            List<String[]> pageTypes = new ArrayList<>(all.subList(p * TYPE_PAGE_SIZE, Math.min(all.size(), (p + 1) * TYPE_PAGE_SIZE)));
            pageView.setAdapter(new CommonAdapter<String[]>(this, R.layout.item_property_takeout_type, pageTypes) {
                @Override
                public void convert(ViewHolder holder, final String[] type) {
                    holder.setText(R.id.type_name_tv, type[1]);
                    ImageView iconIv = holder.getView(R.id.type_icon_iv);
                    if (!TextUtils.isEmpty(type[2])) {
                        Tools.loadImg(PropertyTakeoutAct.this, type[2], iconIv);
                    }
                    TextView nameTv = holder.getView(R.id.type_name_tv);
                    // A category is red when its id equals typeId, so "全部" is red while no
                    // category is chosen.
                    nameTv.setTextColor(ContextCompat.getColor(PropertyTakeoutAct.this,
                            TextUtils.equals(type[0], typeId) ? R.color.color_ff2422 : R.color.color_333333));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every page is redrawn, not only this one, so the previous choice
                            // loses its red on whichever page it sits.
                            typeId = type[0];
                            for (View page : pages) {
                                ((RecyclerView) page).getAdapter().notifyDataSetChanged();
                            }
                            queryShops(true);
                        }
                    });
                }
            });
            pages.add(pageView);
        }
        primaryViewPager.setAdapter(new CagegoryViewPagerAdapter(pages));
        // The indicator is hidden when there is a single page.
        primaryIndicator.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
        primaryIndicator.setIndicatorCount(pageCount);
        primaryIndicator.setCurrentIndicator(0);
        primaryViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                primaryIndicator.setCurrentIndicator(position);
            }
        });
    }

    private void queryShops(final boolean refresh) {
        // A load-more asks for the stored next page; a refresh always asks for page one and
        // re-enables load-more.
        int requestPage = page;
        if (refresh) {
            requestPage = 1;
            refreshLayout.resetNoMoreData();
        }
        Map<String, String> map = locationParams();
        map.put("page", String.valueOf(requestPage));
        map.put("size", String.valueOf(PAGE_SIZE));
        map.put("sortType", String.valueOf(sortType));
        if (!TextUtils.isEmpty(typeId)) {
            map.put("typeId", typeId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        // Each applied service key is sent with the flag "1", and activity ids go as one
        // comma-separated list, in the order chosen.
        for (String service : chosenServices) {
            map.put(service, "1");
        }
        if (!chosenActivities.isEmpty()) {
            map.put("activityTypes", TextUtils.join(",", chosenActivities));
        }
        // The map's text stands for the whole parameter set, so requests that differ in any
        // parameter, the page included, get different keys.
        final String requestKey = map.toString();
        currentRequestKey = requestKey;
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "home", "queryWShopListApp",
                map, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        finishLoad(refresh, requestKey, null);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A failed status or unreadable JSON gives a null list, which is treated
                        // as a network error; a success without a list gives an empty one.
                        String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                        List<ShopListBean> list = null;
                        try {
                            JSONObject root = body == null ? null : JSON.parseObject(body);
                            if (root != null && "0".equals(root.getString("resultcode"))) {
                                JSONObject result = root.getJSONObject("result");
                                JSONArray array = result == null ? null : result.getJSONArray("list");
                                list = array == null ? new ArrayList<ShopListBean>() : JSON.parseArray(array.toJSONString(), ShopListBean.class);
                            }
                        } catch (Exception ignored) {
                            list = null;
                        }
                        finishLoad(refresh, requestKey, list);
                    }
                });
    }

    /**
     * The parameters of the latest list request; replies to older ones are dropped.
     */
    private String currentRequestKey = "";

    private void finishLoad(final boolean refresh, final String requestKey, final List<ShopListBean> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // Both spinners are stopped before the staleness check, so an outdated reply still
                // ends the gesture that started it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                if (!TextUtils.equals(requestKey, currentRequestKey)) {
                    return;
                }
                // A failure keeps the list as shown and is reported only by a toast.
                if (list == null) {
                    toast(R.string.bad_network);
                } else {
                    // A refresh replaces the list and sets page to 1 before the increment below,
                    // so a full first page leaves page at 2 for the next load-more.
                    if (refresh) {
                        shops.clear();
                        page = 1;
                    }
                    shops.addAll(list);
                    shopAdapter.notifyDataSetChanged();
                    // A short page (13 of 20) marks no more data, while a full one moves page on.
                    if (list.size() < PAGE_SIZE) {
                        refreshLayout.finishLoadmore(0, true, true);
                    } else {
                        page++;
                    }
                }
                // The empty hint follows the list itself, so it also shows after a failed first
                // load.
                emptyTv.setVisibility(shops.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}

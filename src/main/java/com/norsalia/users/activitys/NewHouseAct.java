/*
 * Shows a paged list of rental or for-sale property listings and lets the user narrow it with five
 * filter tabs, loading the filter choices once and the list pages on demand from a remote command
 * endpoint. initParms fixes the business type and whether the location picker is enabled, initView
 * wires clicks and builds the list and filter adapters, and doBusiness starts the filter query and
 * the first list query. parseFilters turns the filter response into FilterOption objects, a tap
 * stores the chosen object in the shared selected map under its group key, and buildListParams
 * turns that map into request parameters. A generation counter lets queryList drop responses that
 * belong to a list a newer refresh has replaced.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All filter state lives in the selected map, and every panel, tab label and request reads it, so
 * a new filter group needs one key used the same way in parseFilters, the panel code,
 * resetCurrentFilter, hasMoreSelection and buildListParams.
 */
public class NewHouseAct extends BaseActivity {

    /**
     * Key for the business type in the incoming bundle; the same key carries it on to the detail
     * screen.
     */
    public static final String EXTRA_HOUSE_BUSINESS_TYPE = "houseBusinessType";
    /**
     * After normalizeBusinessType only this value or the sale value below can be held, and it is
     * sent as houseBusinessType in both requests.
     */
    public static final String HOUSE_BUSINESS_TYPE_RENT = "1";
    public static final String HOUSE_BUSINESS_TYPE_SALE = "2";

    /**
     * Module and command names passed to doPost; QUERY_LIST fetches listing pages and QUERY_FILTER
     * fetches the filter choices.
     */
    private static final String MODULE = "readHouse";
    private static final String QUERY_LIST = "queryHouseInfoWX";
    private static final String QUERY_FILTER = "queryHouseFilterSettingWX";
    private static final int REQUEST_CHOOSE_COMMUNITY = 7402;
    /**
     * Sent as the page size and also used as the load-more threshold: a page shorter than this
     * ends paging.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Heights in dp for the filter content area; the more panel gets the taller one because it
     * stacks up to four option grids.
     */
    private static final int DEFAULT_FILTER_HEIGHT_DP = 288;
    private static final int MORE_FILTER_HEIGHT_DP = 405;

    /**
     * Rows shown in the list; the same instance backs the list adapter, is cleared when a refresh
     * succeeds and is appended to on load-more.
     */
    private final List<HouseItem> items = new ArrayList<>();
    /**
     * Backing list for the flat single-column panel, refilled from priceOptions or sortOptions
     * each time one of those tabs opens.
     */
    private final List<FilterOption> shownOptions = new ArrayList<>();
    /**
     * Every area child option across all cities, in city order, rebuilt by parseFilters.
     */
    private final List<FilterOption> areaOptions = new ArrayList<>();
    private final List<FilterOption> areaCityOptions = new ArrayList<>();
    /**
     * Backing list for the right-hand child column, rewritten by updateAreaOptions from the area
     * or industry map for the current parent id.
     */
    private final List<FilterOption> shownAreaOptions = new ArrayList<>();
    private final List<FilterOption> industryOptions = new ArrayList<>();
    private final List<FilterOption> industryParentOptions = new ArrayList<>();
    private final List<FilterOption> priceOptions = new ArrayList<>();
    /**
     * Mixed list of shop, square, source and feature options; addMoreFilterSection splits it by
     * group and renderSaleShopTypes reads its shop entries.
     */
    private final List<FilterOption> moreOptions = new ArrayList<>();
    private final List<FilterOption> sortOptions = new ArrayList<>();
    /**
     * Chosen option per group key. Highlighting compares with ==, so a value must be the same
     * object held in the option lists, not an equal copy.
     */
    private final Map<String, FilterOption> selected = new HashMap<>();
    /**
     * Child options keyed by parent id; each list starts with an empty-id catch-all option.
     */
    private final Map<String, List<FilterOption>> areaOptionsByCity = new HashMap<>();
    private final Map<String, List<FilterOption>> industryOptionsByParent = new HashMap<>();

    private CommonAdapter<HouseItem> adapter;
    private CommonAdapter<FilterOption> filterAdapter;
    /**
     * Shared by the area and industry tabs; showFilter swaps its data between areaCityOptions and
     * industryParentOptions.
     */
    private CommonAdapter<FilterOption> areaCityAdapter;
    private CommonAdapter<FilterOption> areaOptionAdapter;

    /**
     * Next page number to request: reset to 1 by a refresh and raised only after a full page
     * arrives.
     */
    private int page = 1;
    /**
     * Bumped by every refresh; each list request records the value it started with and its success
     * handler drops the response if the value has changed since.
     */
    private int listGeneration;
    /**
     * Key of the most recently opened tab ("area", "price", "industry", "more" or "sort", or ""
     * before any). hideFilter leaves it unchanged, and reset and the parent/child helpers read it.
     */
    private String currentFilter = "";
    /**
     * Parent ids whose children fill the child column; parseFilters defaults them to the first
     * parent and later taps keep them across panel openings.
     */
    private String currentAreaCityId = "";
    private String currentIndustryParentId = "";
    private String businessType = HOUSE_BUSINESS_TYPE_RENT;
    /**
     * True when the launching intent carries a community config extra; enables the location picker
     * and adds the community id to list requests.
     */
    private boolean fromPropertyHome;

    /**
     * initView and the handlers dereference these views without null checks, so all of them must
     * be assigned before initView runs.
     */
    ImageView backIv;
    TextView houseTitleTv;
    LinearLayout headerLayout;
    View locationContainer;
    TextView locationTv;
    TextView areaTv;
    TextView priceTv;
    TextView industryTv;
    TextView moreTv;
    TextView sortTv;
    ImageView areaArrowIv;
    ImageView priceArrowIv;
    ImageView industryArrowIv;
    ImageView moreArrowIv;
    ImageView sortArrowIv;
    View filterMask;
    LinearLayout filterPanel;
    View filterContent;
    RecyclerView filterRecyclerView;
    LinearLayout areaFilterPanel;
    RecyclerView areaCityRecyclerView;
    RecyclerView areaOptionRecyclerView;
    ScrollView moreFilterContainer;
    LinearLayout moreFilterSections;
    TextView resetTv;
    TextView confirmTv;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView emptyTv;
    View saleShopTypeScroll;
    LinearLayout saleShopTypes;

    @Override
    public void initParms(Bundle bundle) {
        // A null bundle keeps the rent default.
        if (bundle != null) {
            businessType = normalizeBusinessType(bundle.getString(EXTRA_HOUSE_BUSINESS_TYPE));
        }
        // Only the presence of the extra is tested; its value is not read here.
        fromPropertyHome = getIntent() != null && getIntent().hasExtra("property_order_community_config_id");
    }

    static String normalizeBusinessType(String type) {
        // Any value other than the sale value, including null, empty or "3", maps to rent.
        return HOUSE_BUSINESS_TYPE_SALE.equals(type) ? HOUSE_BUSINESS_TYPE_SALE : HOUSE_BUSINESS_TYPE_RENT;
    }

    @Override
    public void initView(View view) {
        setTransBar(false);
        backIv.setOnClickListener(this);
        // Without the property-home flag the location text gets no click listener; widgetClick
        // also checks the flag.
        locationTv.setOnClickListener(fromPropertyHome ? this : null);
        areaTv.setOnClickListener(this);
        priceTv.setOnClickListener(this);
        industryTv.setOnClickListener(this);
        moreTv.setOnClickListener(this);
        sortTv.setOnClickListener(this);
        filterMask.setOnClickListener(this);
        resetTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);

        bindLocation();
        // initView reads fromPropertyHome and, through isSale, businessType, so initParms must
        // have run first for them to take effect.
        locationContainer.setVisibility(fromPropertyHome ? android.view.View.VISIBLE : android.view.View.GONE);
        configureBusinessTypeUi();
        // initList chooses the row layout from isSale once, which holds because businessType is
        // not changed afterwards.
        initList();
        initFilterList();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Both requests run independently; the first list query sends no filter parameters because
        // selected is still empty.
        queryFilters();
        queryList(true);
    }

    private void bindLocation() {
        String communityName = CommunityGlobal.getCurrentCommunityName();
        if (TextUtils.isEmpty(communityName)) {
            // Fallback place name shown when no current community name is available.
            communityName = "寻甸回族彝族自治县";
        }
        locationTv.setText(communityName);
    }

    private boolean isSale() {
        return HOUSE_BUSINESS_TYPE_SALE.equals(businessType);
    }

    private void configureBusinessTypeUi() {
        headerLayout.setVisibility(android.view.View.VISIBLE);
        houseTitleTv.setText(isSale() ? "房产出售" : "房产出租");

        // Pins the filter bar under the header. In sale mode the list and empty view are anchored
        // above the shop-type chip strip; an anchor of 0 leaves them with no ABOVE anchor.
        // renderSaleShopTypes sets these anchors again once the chip count is known.
        setBelow(findViewById(R.id.house_filter_bar), R.id.house_header_ll);
        setAbove(refreshLayout, isSale() ? R.id.house_sale_shop_type_scroll : 0);
        setAbove(emptyTv, isSale() ? R.id.house_sale_shop_type_scroll : 0);
    }

    private void setBelow(View view, int anchorId) {
        // The cast requires the view's parent to be a RelativeLayout; addRule overwrites any
        // earlier anchor for the same verb.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, anchorId);
        view.setLayoutParams(params);
    }

    private void setAbove(View view, int anchorId) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.ABOVE, anchorId);
        view.setLayoutParams(params);
    }

    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDecoration(
                1,
                ContextCompat.getColor(this, R.color.color_f5f5f5),
                Tools.dip2px(this, 8)));

        // Sale and rent rows use different layouts, so the ids touched below differ by mode: unit
        // price only in sale rows, pay rule and meta row only in rent rows.
        adapter = new CommonAdapter<HouseItem>(this,
                isSale() ? R.layout.item_house_sale : R.layout.item_house_main,
                items) {
            @Override
            public void convert(ViewHolder holder, final HouseItem item) {
                ImageView imageView = (ImageView) holder.getView(R.id.house_item_image_iv);
                // cover() returns an empty string when the item has no pictures.
                Tools.loadImgWithRoundCorners(NewHouseAct.this, item.cover(), imageView,
                        Tools.dip2px(NewHouseAct.this, 5));
                holder.setText(R.id.house_item_title_tv, item.title);
                holder.setText(R.id.house_item_location_tv, item.location);
                // Sale rows show the raw price or the negotiable text; rent rows prefix ¥ and
                // append the monthly suffix.
                holder.setText(R.id.house_item_price_tv, isSale() ? item.salePriceText() : item.priceText(businessType));
                holder.setText(R.id.house_item_square_tv, item.squareText());
                if (isSale()) {
                    holder.setText(R.id.house_item_unit_price_tv, item.unitPriceText());
                } else {
                    holder.setText(R.id.house_item_pay_rule_tv, item.payRule);
                    // The meta row is hidden only when both the area text and the pay rule are
                    // empty, so a row with neither leaves no blank gap.
                    holder.setVisible(R.id.house_item_square_tv, !TextUtils.isEmpty(item.squareText()));
                    holder.setVisible(R.id.house_item_pay_rule_tv, !TextUtils.isEmpty(item.payRule));
                    holder.setVisible(R.id.house_item_meta_ll,
                            !TextUtils.isEmpty(item.squareText()) || !TextUtils.isEmpty(item.payRule));
                }
                // The certification badge shows only for a certStatus of exactly "1".
                holder.setVisible(R.id.house_item_cert_tv, "1".equals(item.certStatus));
                // Items hold at most three tags; tag() returns "" for missing ones and bindTag
                // hides those views.
                bindTag((TextView) holder.getView(R.id.house_item_tag1_tv), item.tag(0));
                bindTag((TextView) holder.getView(R.id.house_item_tag2_tv), item.tag(1));
                bindTag((TextView) holder.getView(R.id.house_item_tag3_tv), item.tag(2));
                // Opens the detail screen with this row's id and the current business type.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(NewHouseAct.this, NewHouseDetailAct.class);
                        intent.putExtra("house_id", item.id);
                        intent.putExtra(EXTRA_HOUSE_BUSINESS_TYPE, businessType);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh restarts at page 1; load-more asks for the page the last full response
        // set.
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

    private void bindTag(TextView textView, String text) {
        textView.setText(text);
        // Empty or null text hides the view so missing tags take no space.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void initFilterList() {
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Flat list used by the price and sort tabs. A tap writes into selected at once, but tab
        // labels change and the list is queried again only on confirm.
        filterAdapter = new CommonAdapter<FilterOption>(this, R.layout.item_house_filter_option, shownOptions) {
            @Override
            public void convert(ViewHolder holder, final FilterOption option) {
                TextView textView = (TextView) holder.getView(R.id.house_filter_option_tv);
                textView.setText(option.name);
                // Highlighted only when this exact object is the one stored for its group; with
                // nothing chosen no row is highlighted.
                boolean selectedOption = option == selected.get(option.group);
                textView.setTextColor(Color.parseColor(selectedOption ? "#25BF6B" : "#333333"));
                textView.setBackgroundResource(selectedOption ? R.drawable.bg_house_filter_selected : R.color.color_ffffff);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected.put(option.group, option);
                        filterAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        filterRecyclerView.setAdapter(filterAdapter);

        areaCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Parent column for both area and industry; a row is highlighted when its id equals the
        // parent id of the open tab.
        areaCityAdapter = new CommonAdapter<FilterOption>(this, R.layout.item_house_filter_city, areaCityOptions) {
            @Override
            public void convert(ViewHolder holder, final FilterOption option) {
                TextView textView = (TextView) holder.getView(R.id.house_filter_option_tv);
                textView.setText(option.name);
                boolean selectedOption = TextUtils.equals(option.id, currentParentId());
                textView.setTextColor(Color.parseColor(selectedOption ? "#25BF6B" : "#333333"));
                textView.setBackgroundResource(selectedOption ? R.color.color_ffffff : R.color.color_f7f7f7);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the parent id of the open tab changes, so switching cities does not
                        // move the remembered industry parent and vice versa.
                        if ("industry".equals(currentFilter)) {
                            currentIndustryParentId = option.id;
                        } else {
                            currentAreaCityId = option.id;
                        }
                        // Refills the child column for the new parent; a child already chosen
                        // under another parent stays in selected.
                        updateAreaOptions();
                        areaCityAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        areaCityRecyclerView.setAdapter(areaCityAdapter);

        areaOptionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Child column; its taps store under "area" or "industry" depending on the open tab.
        areaOptionAdapter = new CommonAdapter<FilterOption>(this, R.layout.item_house_filter_area, shownAreaOptions) {
            @Override
            public void convert(ViewHolder holder, final FilterOption option) {
                TextView textView = (TextView) holder.getView(R.id.house_filter_option_tv);
                textView.setText(option.name);
                // Through isOptionSelected the empty-id catch-all row shows as selected while
                // nothing is chosen for the group.
                boolean selectedOption = isOptionSelected(option, currentParentChildGroup());
                textView.setTextColor(Color.parseColor(selectedOption ? "#25BF6B" : "#666666"));
                textView.setBackgroundResource(R.color.color_ffffff);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected.put(currentParentChildGroup(), option);
                        areaOptionAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        areaOptionRecyclerView.setAdapter(areaOptionAdapter);
    }

    @Override
    public void widgetClick(View view) {
        // Dispatches every view given this activity as click listener; each tab opens the panel
        // with its option list and key.
        int id = view.getId();
        if (id == R.id.house_back_iv) {
            finish();
        } else if (id == R.id.house_location_tv && fromPropertyHome) {
            Intent intent = new Intent(this, ChooseCommunityAct.class);
            intent.putExtra("extra_from_home", true);
            startActivityForResult(intent, REQUEST_CHOOSE_COMMUNITY);
        } else if (id == R.id.house_area_tv) {
            showFilter("area", areaOptions);
        } else if (id == R.id.house_price_tv) {
            showFilter("price", priceOptions);
        } else if (id == R.id.house_industry_tv) {
            showFilter("industry", industryOptions);
        } else if (id == R.id.house_more_tv) {
            showFilter("more", moreOptions);
        } else if (id == R.id.house_sort_tv) {
            showFilter("sort", sortOptions);
        } else if (id == R.id.house_filter_mask) {
            hideFilter();
        } else if (id == R.id.house_filter_reset_tv) {
            resetCurrentFilter();
        } else if (id == R.id.house_filter_confirm_tv) {
            applyFilter();
        }
    }

    private void showFilter(String filter, List<FilterOption> options) {
        currentFilter = filter;
        // The panel height is set in dp before layout: 405 for more, 288 for the other tabs.
        filterContent.getLayoutParams().height = Tools.dip2px(this,
                "more".equals(filter) ? MORE_FILTER_HEIGHT_DP : DEFAULT_FILTER_HEIGHT_DP);
        filterContent.requestLayout();
        // Exactly one of the three content containers is visible: the parent/child pair for area
        // and industry, the section stack for more, the flat list otherwise.
        filterRecyclerView.setVisibility(isParentChildFilter(filter) || "more".equals(filter) ? View.GONE : View.VISIBLE);
        areaFilterPanel.setVisibility(isParentChildFilter(filter) ? View.VISIBLE : View.GONE);
        moreFilterContainer.setVisibility("more".equals(filter) ? android.view.View.VISIBLE : android.view.View.GONE);

        if (isParentChildFilter(filter)) {
            List<FilterOption> parentOptions = "industry".equals(filter) ? industryParentOptions : areaCityOptions;
            // The first time a parent/child tab opens without a remembered parent, the first
            // parent is chosen; an empty parent list leaves the id empty and the child column
            // empty.
            if (TextUtils.isEmpty(currentParentId()) && !parentOptions.isEmpty()) {
                if ("industry".equals(filter)) {
                    currentIndustryParentId = parentOptions.get(0).id;
                } else {
                    currentAreaCityId = parentOptions.get(0).id;
                }
            }
            // Points the shared parent adapter at the list for this tab before refreshing
            // children.
            areaCityAdapter.setDatas(parentOptions);
            updateAreaOptions();
            areaCityAdapter.notifyDataSetChanged();
        } else if ("more".equals(filter)) {
            renderMoreFilterSections();
        } else {
            filterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The options are copied into shownOptions, which stays the adapter's backing list.
            shownOptions.clear();
            shownOptions.addAll(options);
            filterAdapter.setDatas(shownOptions);
            filterAdapter.notifyDataSetChanged();
        }
        // The mask behind the panel is shown too; tapping it closes the panel through widgetClick.
        filterMask.setVisibility(View.VISIBLE);
        filterPanel.setVisibility(View.VISIBLE);
        // Colours only the tab just opened; hideFilter passes "" to colour none.
        updateFilterTabs(filter);
    }

    private void hideFilter() {
        // Closing keeps every selection already written into selected and restores the flat list's
        // default visibility.
        filterMask.setVisibility(View.GONE);
        filterPanel.setVisibility(View.GONE);
        filterRecyclerView.setVisibility(View.VISIBLE);
        areaFilterPanel.setVisibility(View.GONE);
        moreFilterContainer.setVisibility(android.view.View.GONE);
        updateFilterTabs("");
    }

    private void updateFilterTabs(String activeFilter) {
        setFilterTabColor(areaTv, areaArrowIv, "area".equals(activeFilter));
        setFilterTabColor(priceTv, priceArrowIv, "price".equals(activeFilter));
        setFilterTabColor(industryTv, industryArrowIv, "industry".equals(activeFilter));
        setFilterTabColor(moreTv, moreArrowIv, "more".equals(activeFilter));
        setFilterTabColor(sortTv, sortArrowIv, "sort".equals(activeFilter));
    }

    private void setFilterTabColor(TextView textView, ImageView arrowIv, boolean selectedTab) {
        // The same colour is applied to the tab text and as a tint on its arrow.
        int color = Color.parseColor(selectedTab ? "#25BF6B" : "#606060");
        textView.setTextColor(color);
        arrowIv.setColorFilter(color);
    }

    private void resetCurrentFilter() {
        // Reset on the more tab clears all four of its groups; on any other tab it clears the key
        // equal to the tab name, which is also the group key its options use.
        if ("more".equals(currentFilter)) {
            selected.remove("shop");
            selected.remove("square");
            selected.remove("source");
            selected.remove("feature");
        } else {
            selected.remove(currentFilter);
        }
        // Redraws only the container that is showing; nothing is queried until confirm.
        if (isParentChildFilter(currentFilter)) {
            areaOptionAdapter.notifyDataSetChanged();
        } else if ("more".equals(currentFilter)) {
            renderMoreFilterSections();
        } else {
            filterAdapter.notifyDataSetChanged();
        }
    }

    private void applyFilter() {
        // Labels are updated from selected before the panel closes, and then a refresh query sends
        // the new parameters.
        updateSelectedLabels();
        hideFilter();
        queryList(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the picker the location text is re-read and the list refreshed, whatever
        // resultCode is.
        if (requestCode == REQUEST_CHOOSE_COMMUNITY) {
            bindLocation();
            queryList(true);
        }
    }

    private void updateSelectedLabels() {
        // A tab shows the chosen option's name only when it has a non-empty id; the catch-all
        // options have empty ids, so choosing them restores the default label.
        FilterOption area = selected.get("area");
        FilterOption price = selected.get("price");
        FilterOption industry = selected.get("industry");
        FilterOption sort = selected.get("sort");
        setFilterTabText(areaTv, area != null && !TextUtils.isEmpty(area.id) ? area.name : "区域");
        setFilterTabText(priceTv, price != null && !TextUtils.isEmpty(price.id) ? price.name : "价格");
        setFilterTabText(industryTv, industry != null && !TextUtils.isEmpty(industry.id) ? industry.name : "行业");
        // The more tab gets a dot marker when any of its four groups has a stored entry.
        setFilterTabText(moreTv, hasMoreSelection() ? "更多 ·" : "更多");
        setFilterTabText(sortTv, sort != null && !TextUtils.isEmpty(sort.id) ? sort.name : "排序");
    }

    private void setFilterTabText(TextView textView, String text) {
        textView.setText(text);
    }

    private boolean hasMoreSelection() {
        // Counts a stored entry even if it is the empty-id catch-all, so choosing the shop
        // catch-all still marks the tab.
        return selected.get("shop") != null
                || selected.get("square") != null
                || selected.get("source") != null
                || selected.get("feature") != null;
    }

    private boolean isOptionSelected(FilterOption option, String group) {
        FilterOption selectedOption = selected.get(group);
        // Example: with nothing stored for "area", the catch-all (id "") counts as selected and a
        // child with id "12" does not; once that child is stored, only that object matches.
        return option == selectedOption || (selectedOption == null && TextUtils.isEmpty(option.id));
    }

    private void updateAreaOptions() {
        // Children come from the map for the parent id of the open tab; a parent with no entry
        // gives an empty column.
        shownAreaOptions.clear();
        List<FilterOption> options = "industry".equals(currentFilter)
                ? industryOptionsByParent.get(currentIndustryParentId)
                : areaOptionsByCity.get(currentAreaCityId);
        if (options != null) {
            shownAreaOptions.addAll(options);
        }
        areaOptionAdapter.setDatas(shownAreaOptions);
        areaOptionAdapter.notifyDataSetChanged();
    }

    private boolean isParentChildFilter(String filter) {
        // Area and industry use the two-column parent/child panel; the other tabs do not.
        return "area".equals(filter) || "industry".equals(filter);
    }

    private String currentParentId() {
        // Any tab other than industry reads the area city id; only the parent/child tabs use it.
        return "industry".equals(currentFilter) ? currentIndustryParentId : currentAreaCityId;
    }

    private String currentParentChildGroup() {
        // Group under which child taps are stored and read back: "industry" on the industry tab,
        // "area" otherwise.
        return "industry".equals(currentFilter) ? "industry" : "area";
    }

    private void renderMoreFilterSections() {
        // The section stack is rebuilt from scratch on every redraw, so each redraw reflects the
        // current contents of selected.
        moreFilterSections.removeAllViews();
        addMoreFilterSection("类型", "shop");
        addMoreFilterSection("面积", "square");
        addMoreFilterSection("来源", "source");
        addMoreFilterSection("特色", "feature");
    }

    private void addMoreFilterSection(String title, final String group) {
        List<FilterOption> options = new ArrayList<>();
        // Keeps this group's options in their order within moreOptions.
        for (FilterOption moreOption : moreOptions) {
            if (TextUtils.equals(group, moreOption.group)) {
                options.add(moreOption);
            }
        }

        TextView titleTv = new TextView(this);
        titleTv.setText(title);
        titleTv.setTextColor(Color.parseColor("#000000"));
        titleTv.setTextSize(16);
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        titleTv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Tools.dip2px(this, 24)));
        moreFilterSections.addView(titleTv);

        GridLayout gridLayout = new GridLayout(this);
        // Four options per row; a longer group wraps onto more rows.
        gridLayout.setColumnCount(4);
        gridLayout.setUseDefaultMargins(false);
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        gridParams.topMargin = Tools.dip2px(this, 8);
        gridParams.bottomMargin = Tools.dip2px(this, 12);
        gridLayout.setLayoutParams(gridParams);

        for (int i = 0; i < options.size(); i++) {
            final FilterOption option = options.get(i);
            boolean selectedOption = isOptionSelected(option, group);
            TextView itemTv = new TextView(this);
            itemTv.setText(option.name);
            itemTv.setGravity(Gravity.CENTER);
            itemTv.setTextSize(12);
            itemTv.setTextColor(Color.parseColor(selectedOption ? "#FFFFFF" : "#333333"));
            itemTv.setBackgroundResource(selectedOption
                    ? R.drawable.bg_community_travel_all
                    : R.drawable.shape_property_order_menu_item_bg);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Width 0 with column weight 1 makes the four columns share the row equally.
            params.width = 0;
            params.height = Tools.dip2px(this, 30);
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            // Cells get an 8dp right gap except the fourth column in each row (i % 4 == 3), so
            // rows end flush with the grid.
            params.setMargins(0, 0, Tools.dip2px(this, i % 4 == 3 ? 0 : 8), Tools.dip2px(this, 7));
            itemTv.setLayoutParams(params);
            itemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the tap and redraws all sections so the highlight moves; the list is
                    // queried only on confirm.
                    selected.put(option.group, option);
                    renderMoreFilterSections();
                }
            });
            gridLayout.addView(itemTv);
        }

        // Invisible cells fill the last row so a short row keeps the same cell width as full rows.
        int placeholderCount = moreFilterPlaceholderCount(options.size());
        for (int i = 0; i < placeholderCount; i++) {
            View placeholder = new View(this);
            placeholder.setVisibility(View.INVISIBLE);
            // Placeholder indexes continue after the options so the last-column margin rule lines
            // up with the real cells.
            placeholder.setLayoutParams(createMoreFilterItemParams(options.size() + i));
            gridLayout.addView(placeholder);
        }
        moreFilterSections.addView(gridLayout);
    }

    private GridLayout.LayoutParams createMoreFilterItemParams(int index) {
        // Same size, weight and margins as the option cells built in addMoreFilterSection.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = 0;
        params.height = Tools.dip2px(this, 30);
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        params.setMargins(0, 0, Tools.dip2px(this, index % 4 == 3 ? 0 : 8), Tools.dip2px(this, 7));
        return params;
    }

    // Number of invisible cells needed to fill up the last row of the four-column grid.
    static int moreFilterPlaceholderCount(int optionCount) {
        // Example: 5 options leaves 1 in the last row, (4 - 1) % 4 = 3 placeholders; 8 options
        // gives (4 - 0) % 4 = 0.
        return (4 - optionCount % 4) % 4;
    }

    private void queryFilters() {
        Map<String, String> params = new HashMap<>();
        // Filter choices depend on the business type, so rent and sale screens get different sets.
        params.put("houseBusinessType", businessType);
        OkHttpUtils.getInstance().doPost("https://read.house.example/xtwl_read_interface/cmd/", MODULE, QUERY_FILTER, params, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String result) {
                // Everything is read from the "result" object; a missing one makes parseFilters
                // return with the lists unchanged.
                JSONObject resultObj = JSON.parseObject(result).getJSONObject("result");
                parseFilters(resultObj);
            }

            @Override
            public void fail(String errorCode, String message) {
                toast(message);
            }

            @Override
            public void connectFail(String errorCode) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
            }

            @Override
            public void logout() {
            }
        });
    }

    private void parseFilters(JSONObject result) {
        // A null result keeps whatever options were already loaded.
        if (result == null) {
            return;
        }
        // Area lists and the city map are rebuilt from scratch on every parse.
        areaOptions.clear();
        areaCityOptions.clear();
        areaOptionsByCity.clear();
        JSONArray areas = result.getJSONArray("houseAreaList");
        if (areas != null) {
            for (int i = 0; i < areas.size(); i++) {
                JSONObject areaCity = areas.getJSONObject(i);
                String areaCityId = value(areaCity, "id");
                FilterOption cityOption = new FilterOption();
                // Cities use their own group so they never collide with the "area" key in
                // selected.
                cityOption.group = "area_city";
                cityOption.id = areaCityId;
                // A city with an empty name is shown under the fixed fallback place name.
                cityOption.name = TextUtils.isEmpty(value(areaCity, "areaName")) ? "寻甸回族彝族自治县" : value(areaCity, "areaName");
                areaCityOptions.add(cityOption);

                List<FilterOption> cityAreas = new ArrayList<>();
                // Each city's children start with a catch-all whose empty id adds no areaIds
                // parameter.
                addOption(cityAreas, "area", "", "不限", "", "");
                JSONArray children = areaCity.getJSONArray("children");
                if (children != null && children.size() != 0) {
                    for (int j = 0; j < children.size(); j++) {
                        JSONObject child = children.getJSONObject(j);
                        addOption(cityAreas, "area", value(child, "id"), value(child, "areaName"), "", "");
                    }
                } else {
                    // A city without children offers itself as its one area, so its own id is sent
                    // as areaIds.
                    addOption(cityAreas, "area", areaCityId, value(areaCity, "areaName"), "", "");
                }
                areaOptionsByCity.put(areaCityId, cityAreas);
                // areaOptions gathers every city's children, catch-alls included.
                areaOptions.addAll(cityAreas);
            }
        }
        // With no cities at all, one fallback city with id "default" and only a catch-all child
        // keeps the area panel non-empty.
        if (areaCityOptions.isEmpty()) {
            FilterOption defaultCityOption = new FilterOption();
            defaultCityOption.group = "area_city";
            defaultCityOption.id = "default";
            defaultCityOption.name = "寻甸回族彝族自治县";
            areaCityOptions.add(defaultCityOption);
            List<FilterOption> defaultAreas = new ArrayList<>();
            addOption(defaultAreas, "area", "", "不限", "", "");
            areaOptionsByCity.put(defaultCityOption.id, defaultAreas);
        }
        // Defaults to the first city only when none is remembered yet; the list is non-empty at
        // this point.
        if (TextUtils.isEmpty(currentAreaCityId)) {
            currentAreaCityId = areaCityOptions.get(0).id;
        }

        // Industries follow the same parent/child shape as areas, named by industryName.
        parseParentChildOptions(result.getJSONArray("houseIndustryList"), "industryName",
                "industry", industryOptions, industryParentOptions, industryOptionsByParent);
        // No industry parents leaves the id empty and the industry panel shows no children.
        if (TextUtils.isEmpty(currentIndustryParentId) && !industryParentOptions.isEmpty()) {
            currentIndustryParentId = industryParentOptions.get(0).id;
        }

        // Shop types start with a catch-all; square, source and feature get none from this code.
        moreOptions.clear();
        addOption(moreOptions, "shop", "", "不限", "", "");
        appendFilterOptions(result.getJSONArray("houseShopTypeList"), "shop", moreOptions);

        priceOptions.clear();
        sortOptions.clear();
        // The presence of any one of these five keys selects the per-list format; a missing array
        // among them is skipped by appendFilterOptions.
        boolean hasAggregateFilters = result.containsKey("priceFilterList")
                || result.containsKey("sortList")
                || result.containsKey("squareFilterList")
                || result.containsKey("sourceFilterList")
                || result.containsKey("specialFilterList");
        if (hasAggregateFilters) {
            appendFilterOptions(result.getJSONArray("priceFilterList"), "price", priceOptions);
            appendFilterOptions(result.getJSONArray("sortList"), "sort", sortOptions);
            appendFilterOptions(result.getJSONArray("squareFilterList"), "square", moreOptions);
            appendFilterOptions(result.getJSONArray("sourceFilterList"), "source", moreOptions);
            appendFilterOptions(result.getJSONArray("specialFilterList"), "feature", moreOptions);
        } else {
            // Otherwise one combined list is split by type: 1 price, 5 sort, 2 square, 3 source, 4
            // feature; other types are ignored.
            JSONArray filters = result.getJSONArray("houseFilterSettingList");
            if (filters != null) {
                for (int i = 0; i < filters.size(); i++) {
                    JSONObject filter = filters.getJSONObject(i);
                    String type = value(filter, "type");
                    if ("1".equals(type)) {
                        appendFilterOption(filter, "price", priceOptions);
                    } else if ("5".equals(type)) {
                        appendFilterOption(filter, "sort", sortOptions);
                    } else if ("2".equals(type)) {
                        appendFilterOption(filter, "square", moreOptions);
                    } else if ("3".equals(type)) {
                        appendFilterOption(filter, "source", moreOptions);
                    } else if ("4".equals(type)) {
                        appendFilterOption(filter, "feature", moreOptions);
                    }
                }
            }
        }
        // Price and sort each get a default entry when the response supplied none, so their panels
        // are never empty.
        if (priceOptions.isEmpty()) {
            addOption(priceOptions, "price", "", "不限", "", "");
        }
        if (sortOptions.isEmpty()) {
            addOption(sortOptions, "sort", "", "按访问量最多", "", "");
        }
        // Sale chips are rebuilt after moreOptions holds the new shop types.
        renderSaleShopTypes();
    }

    private void parseParentChildOptions(JSONArray array, String nameKey, String childGroup,
                                         List<FilterOption> allChildren,
                                         List<FilterOption> parentOptions,
                                         Map<String, List<FilterOption>> childOptionsByParent) {
        // The three outputs are cleared first, so a null array leaves them empty.
        allChildren.clear();
        parentOptions.clear();
        childOptionsByParent.clear();
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject parent = array.getJSONObject(i);
            String parentId = value(parent, "id");
            FilterOption parentOption = new FilterOption();
            // Parents get childGroup + "_parent", keeping them out of the child group key.
            parentOption.group = childGroup + "_parent";
            parentOption.id = parentId;
            parentOption.name = value(parent, nameKey);
            parentOptions.add(parentOption);

            List<FilterOption> childOptions = new ArrayList<>();
            addOption(childOptions, childGroup, "", "不限", "", "");
            JSONArray children = parent.getJSONArray("children");
            if (children != null && !children.isEmpty()) {
                for (int j = 0; j < children.size(); j++) {
                    JSONObject child = children.getJSONObject(j);
                    addOption(childOptions, childGroup, value(child, "id"), value(child, nameKey), "", "");
                }
            } else {
                // A parent without children is offered as its own single child with the parent's
                // id.
                addOption(childOptions, childGroup, parentId, parentOption.name, "", "");
            }
            childOptionsByParent.put(parentId, childOptions);
            allChildren.addAll(childOptions);
        }
    }

    /**
     * A null array adds nothing.
     */
    private void appendFilterOptions(JSONArray array, String group, List<FilterOption> options) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            appendFilterOption(array.getJSONObject(i), group, options);
        }
    }

    private void appendFilterOption(JSONObject filter, String group, List<FilterOption> options) {
        // The label comes from name, falling back to typeName; min and max become the range or
        // code values buildListParams sends.
        String filterName = value(filter, "name");
        if (TextUtils.isEmpty(filterName)) {
            filterName = value(filter, "typeName");
        }
        addOption(options, group, value(filter, "id"), filterName,
                value(filter, "minValue"), value(filter, "maxValue"));
    }

    private void addOption(List<FilterOption> options, String group, String id, String name, String min, String max) {
        FilterOption option = new FilterOption();
        option.group = group;
        option.id = id;
        option.name = name;
        option.min = min;
        option.max = max;
        options.add(option);
    }

    private void renderSaleShopTypes() {
        // Chips are removed first so repeated calls do not duplicate them.
        saleShopTypes.removeAllViews();
        // Rent mode hides the strip and drops the list's anchor to it.
        if (!isSale()) {
            saleShopTypeScroll.setVisibility(android.view.View.GONE);
            setAbove(refreshLayout, 0);
            setAbove(emptyTv, 0);
            return;
        }
        int horizontalPadding = Tools.dip2px(this, 8);
        int verticalPadding = Tools.dip2px(this, 3);
        int visibleCount = 0;
        for (final FilterOption option : moreOptions) {
            // Only shop options with a non-empty id become chips, so the catch-all never shows
            // here.
            if (!TextUtils.equals("shop", option.group) || TextUtils.isEmpty(option.id)) {
                continue;
            }
            visibleCount++;
            TextView textView = new TextView(this);
            textView.setText(option.name);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
            // Chip highlight uses the same identity comparison as the panels.
            boolean selectedOption = option == selected.get("shop");
            textView.setTextColor(Color.parseColor(selectedOption ? "#FFFFFF" : "#555555"));
            textView.setBackgroundResource(selectedOption
                    ? R.drawable.bg_community_travel_all
                    : R.drawable.shape_property_order_menu_item_bg);
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = Tools.dip2px(this, 8);
            textView.setLayoutParams(params);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A chip tap applies at once: stores the choice, relabels the tabs, redraws
                    // the chips and refreshes the list without opening the panel.
                    selected.put("shop", option);
                    updateSelectedLabels();
                    renderSaleShopTypes();
                    queryList(true);
                }
            });
            saleShopTypes.addView(textView);
        }
        // With no chips the strip is hidden and the list drops its anchor to it.
        saleShopTypeScroll.setVisibility(visibleCount == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        setAbove(refreshLayout, visibleCount == 0 ? 0 : R.id.house_sale_shop_type_scroll);
        setAbove(emptyTv, visibleCount == 0 ? 0 : R.id.house_sale_shop_type_scroll);
    }

    private void queryList(final boolean refresh) {
        // A refresh restarts at page 1, invalidates requests already in flight and re-enables
        // load-more after an earlier no-more-data state.
        if (refresh) {
            page = 1;
            listGeneration++;
            refreshLayout.resetNoMoreData();
        }
        // Generation and page are captured so the callbacks use the values this request started
        // with.
        final int requestGeneration = listGeneration;
        final int requestPage = page;
        Map<String, String> params = buildListParams(requestPage);
        OkHttpUtils.getInstance().doPost("https://read.house.example/xtwl_read_interface/cmd/", MODULE, QUERY_LIST, params, new OkHttpListener() {
            @Override
            public void start() {
                // Only refreshes show the loading dialog; load-more relies on the footer.
                if (refresh) {
                    showLoading();
                }
            }

            @Override
            public void success(String result) {
                // A response from before the latest refresh belongs to an older list and is dropped.
                if (requestGeneration != listGeneration) {
                    // Dropping here leaves page and items untouched.
                    return;
                }
                // A missing result or list is treated as an empty page.
                JSONObject resultObj = JSON.parseObject(result).getJSONObject("result");
                JSONArray list = resultObj == null ? null : resultObj.getJSONArray("list");
                // A refresh replaces the rows; load-more appends to them.
                if (refresh) {
                    items.clear();
                }
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        items.add(HouseItem.from(list.getJSONObject(i)));
                    }
                }
                adapter.setDatas(items);
                adapter.notifyDataSetChanged();
                // The empty view and the list are shown one at a time.
                emptyTv.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);

                // Example: count 45, the first page brings 20 rows, 45 > 20 and 20 >= 20, so page
                // becomes 2; a third page of 5 rows makes 45 rows and ends paging.
                int count = resultObj == null ? 0 : resultObj.getIntValue("count");
                if (count > items.size() && list != null && list.size() >= PAGE_SIZE) {
                    page = requestPage + 1;
                } else {
                    // These arguments mark the end of data in the refresh layout, so load-more
                    // stops until the next refresh resets it.
                    refreshLayout.finishLoadmore(0, true, true);
                }
            }

            @Override
            public void fail(String errorCode, String message) {
                // A failed refresh clears the rows and shows the empty view; a failed load-more
                // keeps what is loaded and leaves page unchanged.
                toast(message);
                if (refresh) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    emptyTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void connectFail(String errorCode) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                // Runs after every outcome and stops both the refresh and load-more animations.
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void logout() {
            }
        });
    }

    private Map<String, String> buildListParams(int requestPage) {
        // Type, page and size are always sent; filter values are added only when non-empty.
        Map<String, String> params = new HashMap<>();
        params.put("houseBusinessType", businessType);
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        if (fromPropertyHome) {
            // The current community id is sent only in property-home mode.
            putIfNotEmpty(params, "communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }

        FilterOption area = selected.get("area");
        FilterOption industry = selected.get("industry");
        FilterOption price = selected.get("price");
        FilterOption shop = selected.get("shop");
        FilterOption square = selected.get("square");
        FilterOption source = selected.get("source");
        FilterOption feature = selected.get("feature");
        FilterOption sort = selected.get("sort");
        // Catch-all options carry empty ids and ranges, so choosing them sends nothing for their
        // group.
        putIfNotEmpty(params, "areaIds", area == null ? "" : area.id);
        putIfNotEmpty(params, "industryId", industry == null ? "" : industry.id);
        // Price and square use min and max as range bounds; either may be empty and is then left
        // out.
        putIfNotEmpty(params, "startPrice", price == null ? "" : price.min);
        putIfNotEmpty(params, "endPrice", price == null ? "" : price.max);
        putIfNotEmpty(params, "shopTypeId", shop == null ? "" : shop.id);
        putIfNotEmpty(params, "startSquare", square == null ? "" : square.min);
        putIfNotEmpty(params, "endSquare", square == null ? "" : square.max);
        // The key is used as it stands; a source min of "2" is sent as nothing, the same as no
        // choice.
        putIfNotEmpty(params, "surce", source == null || "2".equals(source.min) ? "" : source.min);
        putIfNotEmpty(params, "special", feature == null ? "" : feature.min);
        // Feature and sort send their min value as the code.
        putIfNotEmpty(params, "sortType", sort == null ? "" : sort.min);
        return params;
    }

    private void putIfNotEmpty(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    static String value(JSONObject object, String key) {
        // Null objects and missing or null keys give ""; other values pass through String.valueOf,
        // so a number 12 becomes "12".
        return object == null || object.get(key) == null ? "" : String.valueOf(object.get(key));
    }

    @Override
    public int getLayout() {
        return R.layout.act_new_house;
    }

    /**
     * One selectable or parent entry; every field defaults to "" so comparisons and parameter
     * building never see null.
     */
    private static final class FilterOption {
        String group = "";
        String id = "";
        String name = "";
        String min = "";
        String max = "";
    }

    /**
     * One listing row parsed from the response; every string field defaults to "" and missing keys
     * stay "".
     */
    static final class HouseItem {
        String id = "";
        String title = "";
        String location = "";
        String price = "";
        String square = "";
        String certStatus = "";
        String shopType = "";
        String industryType = "";
        String houseStatus = "";
        String payRule = "";
        String longitude = "";
        String latitude = "";
        String distance = "";
        final List<String> pictures = new ArrayList<>();
        final List<String> tags = new ArrayList<>();

        /**
         * Builds a row from one list entry, reading the coordinates from whichever of several key
         * spellings is non-empty.
         */
        static HouseItem from(JSONObject object) {
            HouseItem item = new HouseItem();
            item.id = value(object, "id");
            item.title = value(object, "title");
            item.location = value(object, "location");
            item.price = value(object, "price");
            item.square = value(object, "square");
            item.certStatus = value(object, "certStatus");
            item.shopType = value(object, "shopType");
            item.industryType = value(object, "industryType");
            item.houseStatus = value(object, "houseStatus");
            item.payRule = value(object, "payRule");
            item.longitude = first(object, "longitude", "lng", "lon", "houseLongitude");
            item.latitude = first(object, "latitude", "lat", "houseLatitude");
            item.distance = value(object, "distance");

            // Picture entries may be objects, read from one of three URL keys, or plain values
            // converted to strings; empty ones are skipped.
            JSONArray picList = object.getJSONArray("housePicList");
            if (picList != null) {
                for (int i = 0; i < picList.size(); i++) {
                    Object pic = picList.get(i);
                    String url = pic instanceof JSONObject
                            ? first((JSONObject) pic, "picture", "picUrl", "url")
                            : String.valueOf(pic);
                    if (!TextUtils.isEmpty(url)) {
                        item.pictures.add(url);
                    }
                }
            }

            String housePics = value(object, "housePics");
            // The comma-separated housePics field is used only when the list gave no pictures;
            // empty pieces such as those from "a,,b" are skipped.
            if (item.pictures.isEmpty() && !TextUtils.isEmpty(housePics)) {
                String[] pics = housePics.split(",");
                for (String pic : pics) {
                    if (!TextUtils.isEmpty(pic)) {
                        item.pictures.add(pic);
                    }
                }
            }

            JSONArray supports = object.getJSONArray("houseSupportList");
            if (supports != null) {
                // Stops once three tags are kept; duplicates and empty names are skipped and do
                // not count.
                for (int i = 0; i < supports.size() && item.tags.size() < 3; i++) {
                    addTag(item.tags, value(supports.getJSONObject(i), "supportName"));
                }
            }
            return item;
        }

        private static String first(JSONObject object, String... keys) {
            // Returns the first non-empty value in key order, or "" when none has one.
            for (String key : keys) {
                String value = value(object, key);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
            return "";
        }

        private static void addTag(List<String> tags, String tag) {
            // Rejects empty, duplicate and fourth tags, so tags holds at most three distinct
            // names.
            if (!TextUtils.isEmpty(tag) && !tags.contains(tag) && tags.size() < 3) {
                tags.add(tag);
            }
        }

        String cover() {
            // The first picture is the cover; no pictures gives "".
            return pictures.isEmpty() ? "" : pictures.get(0);
        }

        String tag(int index) {
            return index < tags.size() ? tags.get(index) : "";
        }

        String priceText() {
            // Formats as rent, with the monthly suffix.
            return priceText(HOUSE_BUSINESS_TYPE_RENT);
        }

        String priceText(String currentBusinessType) {
            // An empty price shows the negotiable text in either mode.
            if (TextUtils.isEmpty(price)) {
                return "价格面议";
            }
            // Example: price "3500" gives "¥3500/月" for rent and "¥3500" for sale.
            return "¥" + price + (HOUSE_BUSINESS_TYPE_SALE.equals(currentBusinessType) ? "" : "/月");
        }

        String squareText() {
            // Appends the square-metre sign; an empty area gives "" so rent rows can hide it.
            return square == null || square.length() == 0 ? "" : square + "㎡";
        }

        String salePriceText() {
            // Sale rows show the price string unchanged, or the negotiable text when empty.
            return price == null || price.length() == 0 ? "价格面议" : price;
        }

        String unitPriceText() {
            // A unit price needs both price and area; either missing gives "".
            if (price == null || price.length() == 0 || square == null || square.length() == 0) {
                return "";
            }
            try {
                BigDecimal priceValue = new BigDecimal(price);
                BigDecimal squareValue = new BigDecimal(square);
                // compareTo treats "0" and "0.00" alike as zero, which would otherwise make the
                // division throw.
                if (BigDecimal.ZERO.compareTo(squareValue) == 0) {
                    return "";
                }
                // Rounds half up to one decimal and strips trailing zeros: 12000 / 85 = 141.17…
                // gives "141.2/㎡", and 10000 / 50 = 200.0 gives "200/㎡".
                return priceValue.divide(squareValue, 1, RoundingMode.HALF_UP)
                        .stripTrailingZeros()
                        .toPlainString() + "/㎡";
            } catch (NumberFormatException ignored) {
                // A price or area that is not a plain number gives no unit price.
                return "";
            }
        }
    }

}

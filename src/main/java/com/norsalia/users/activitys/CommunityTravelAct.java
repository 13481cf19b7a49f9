/*
 * Travel deals page listing nearby group-buy travel packages. Two chip rows choose the category
 * and the sort. Any change, a pull to refresh or a return from the community chooser restarts
 * paging at page 1, while load-more asks for the next page. Each request remembers the category
 * and sort it was sent with, and finishLoad, on the UI thread, drops replies whose selection has
 * since changed. It then replaces or extends products and updates page and the no-more-data state.
 * Tapping a package opens TGoodDetailAct with its group-buy id, type, title and shop.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.norsalia.users.adapters.CommunityTravelProductAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.GroupListBean;
import com.norsalia.users.beans.TravelGroupProductItem;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ViewHolder;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 特惠旅游：轮播图、线路分类与排序、附近团购商家的旅游套餐列表，点套餐进团购商品详情。
 */
public class CommunityTravelAct extends BaseActivity {

    /**
     * Sent as "size"; a page with fewer shops than this ends paging.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Request code for ChooseCommunityAct; onActivityResult reacts only to this value.
     */
    private static final int REQUEST_CHOOSE_COMMUNITY = 7401;

    ImageView backIv;
    TextView communityTv;
    View searchLayout;
    Banner banner;
    RecyclerView primaryRv;
    RecyclerView secondaryRv;
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;
    View shopContent;
    RecyclerView shopRv;

    /**
     * Route categories sent as "category"; "" is all.
     */
    private final String[][] categories = {{"全部", ""}, {"周边游", "1"}, {"国内游", "2"}, {"出境游", "3"}, {"亲子游", "4"}};
    /**
     * Sort orders sent as "sort": comprehensive, sales, price.
     */
    private final String[][] sorts = {{"综合排序", "0"}, {"销量优先", "1"}, {"价格最低", "2"}};
    /**
     * Selected category and sort values. They start as the first chip of each row, so both rows
     * show a selection before any tap.
     */
    private String category = "";
    private String sort = "0";
    /**
     * Next page that load-more requests. It is set back to 1 only when a refresh reply is
     * accepted, then advanced after each full page.
     */
    private int page = 1;
    /**
     * Packages shown in the list, shared with productAdapter and built from the shops of each
     * accepted page.
     */
    private final List<TravelGroupProductItem> products = new ArrayList<>();
    private CommunityTravelProductAdapter productAdapter;
    private PropertyBanner propertyBanner;

    @Override
    public int getLayout() {
        return R.layout.act_community_travel;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv.setOnClickListener(this);
        communityTv.setOnClickListener(this);
        searchLayout.setOnClickListener(this);

        // PropertyBanner.query loads the banner content and is called again on every refresh and
        // community change.
        propertyBanner = new PropertyBanner(this, banner, "7");

        primaryRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        primaryRv.setAdapter(new CommonAdapter<String[]>(this, R.layout.item_community_travel_tab, toList(categories)) {
            @Override
            public void convert(ViewHolder holder, final String[] item) {
                // A chip is drawn as selected when its value equals the current category; tapping
                // the chip that is already selected does nothing.
                bindChip(holder, item, TextUtils.equals(item[1], category));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.equals(item[1], category)) {
                            category = item[1];
                            // Redraws every chip so the old selection loses its highlight before
                            // the new list arrives.
                            primaryRv.getAdapter().notifyDataSetChanged();
                            queryProducts(true);
                        }
                    }
                });
            }
        });
        secondaryRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        secondaryRv.setAdapter(new CommonAdapter<String[]>(this, R.layout.item_community_travel_tab, toList(sorts)) {
            @Override
            public void convert(ViewHolder holder, final String[] item) {
                bindChip(holder, item, TextUtils.equals(item[1], sort));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.equals(item[1], sort)) {
                            sort = item[1];
                            secondaryRv.getAdapter().notifyDataSetChanged();
                            queryProducts(true);
                        }
                    }
                });
            }
        });

        shopRv.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list scrolls with the page.
        shopRv.setNestedScrollingEnabled(false);
        productAdapter = new CommunityTravelProductAdapter(this, products);
        productAdapter.setOnProductClickListener(new CommunityTravelProductAdapter.OnProductClickListener() {
            @Override
            public void onClick(TravelGroupProductItem item) {
                Bundle bundle = new Bundle();
                bundle.putString("tgId", item.getTgId());
                bundle.putString("type", item.getType());
                bundle.putString("name", item.getTitle());
                bundle.putString("shopId", item.getShopId());
                startActivity(TGoodDetailAct.class, bundle);
            }
        });
        shopRv.setAdapter(productAdapter);
        // errorLayout switches shopContent between the list and its error and empty states; its
        // button retries from page 1.
        errorLayout.bindView(shopContent);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryProducts(true);
            }
        });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                queryProducts(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull to refresh reloads the banner too; load-more only fetches products.
                propertyBanner.query();
                queryProducts(true);
            }
        });
    }

    /**
     * CommonAdapter takes a List, so the rows of the fixed array are gathered into one.
     */
    private List<String[]> toList(String[][] array) {
        List<String[]> list = new ArrayList<>();
        for (String[] item : array) {
            list.add(item);
        }
        return list;
    }

    private void bindChip(ViewHolder holder, String[] item, boolean selected) {
        TextView tv = holder.getView(R.id.travel_tab_tv);
        tv.setText(item[0]);
        tv.setSelected(selected);
        tv.setTextColor(ContextCompat.getColor(this, selected ? R.color.color_ffffff : R.color.color_333333));
        // Resource 0 removes the background from unselected chips.
        tv.setBackgroundResource(selected ? R.drawable.shape_policy_tab_selected_bg : 0);
    }

    @Override
    public void doBusiness(Context mContext) {
        bindCommunityName();
        propertyBanner.query();
        queryProducts(true);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.community_travel_back_iv) {
            finish();
        } else if (v.getId() == R.id.community_travel_community_tv) {
            Intent intent = new Intent(this, ChooseCommunityAct.class);
            intent.putExtra(ChooseCommunityAct.EXTRA_FROM_HOME, true);
            startActivityForResult(intent, REQUEST_CHOOSE_COMMUNITY);
        } else if (v.getId() == R.id.community_travel_search_ll) {
            startActivity(HomeSearchAct.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_COMMUNITY) {
            bindCommunityName();
            // Like CommunityCareAct, this runs regardless of the result code.
            propertyBanner.query();
            queryProducts(true);
        }
    }

    private void bindCommunityName() {
        String name = CommunityGlobal.getCurrentCommunityName();
        // With no community chosen the label reads 所有小区 and queryProducts omits communityConfigId.
        communityTv.setText(TextUtils.isEmpty(name) ? "所有小区" : name);
    }

    private void queryProducts(final boolean refresh) {
        int requestPage = page;
        if (refresh) {
            // A refresh asks for page 1 but leaves page untouched until the reply is accepted, so
            // after a failed refresh load-more continues from the old page. resetNoMoreData lets
            // load-more run again after an earlier end of list.
            requestPage = 1;
            refreshLayout.resetNoMoreData();
        }
        // Captured now so finishLoad can tell whether the selection changed while the request was
        // out.
        final String requestCategory = category;
        final String requestSort = sort;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(requestPage));
        map.put("size", String.valueOf(PAGE_SIZE));
        map.put("category", category);
        map.put("sort", sort);
        if (!TextUtils.isEmpty(CommunityGlobal.getCurrentCommunityId())) {
            map.put("communityConfigId", CommunityGlobal.getCurrentCommunityId());
        }
        // Coordinates are sent only once a base location exists.
        if (ContactUtils.baseLocation != null) {
            map.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            map.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        OkHttpUtils.getInstance().doPost("https://read.api.example/read_interface/cmd/", "rtShop",
                "queryTravelShopList", map, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        finishLoad(refresh, null, false, requestCategory, requestSort);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx status or a missing body leaves body null, which ends in ok
                        // false.
                        String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                        List<GroupListBean> shops = null;
                        boolean ok = false;
                        try {
                            JSONObject root = body == null ? null : JSON.parseObject(body);
                            // Only resultcode "0" counts as success. A success with no result or
                            // list becomes an empty page, so the list shows as empty rather than
                            // as an error.
                            if (root != null && "0".equals(root.getString("resultcode"))) {
                                ok = true;
                                JSONObject result = root.getJSONObject("result");
                                JSONArray list = result == null ? null : result.getJSONArray("list");
                                shops = list == null ? new ArrayList<GroupListBean>()
                                        : JSON.parseArray(list.toJSONString(), GroupListBean.class);
                            }
                        } catch (Exception e) {
                            // A parse error after the code check also becomes a failure, even
                            // though ok was already set.
                            ok = false;
                        }
                        finishLoad(refresh, shops, ok, requestCategory, requestSort);
                    }
                });
    }

    private void finishLoad(final boolean refresh, final List<GroupListBean> shops, final boolean ok,
                            final String requestCategory, final String requestSort) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // Both spinners stop before the staleness check, so a dropped reply still ends the
                // pull or load-more animation.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // A reply for a category or sort that is no longer selected is dropped.
                if (!TextUtils.equals(requestCategory, category) || !TextUtils.equals(requestSort, sort)) {
                    return;
                }
                if (!ok) {
                    // A failure shows the error state only when the list is empty. Otherwise the
                    // current list stays and a toast appears.
                    if (products.isEmpty()) {
                        errorLayout.showError();
                    } else {
                        toast(R.string.bad_network);
                    }
                    return;
                }
                // Cleared here rather than when the request is sent, so a failed or dropped
                // refresh keeps the old list.
                if (refresh) {
                    products.clear();
                    page = 1;
                }
                products.addAll(TravelGroupProductItem.fromShops(shops));
                productAdapter.notifyDataSetChanged();
                if (products.isEmpty()) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                // Example: a full page of 10 on page 1 moves page to 2. If page 2 then returns 4,
                // load-more is finished with no more data, and page stays 2 until the next refresh
                // resets it.
                if (shops == null || shops.size() < PAGE_SIZE) {
                    // Zero delay, success, no more data: the footer stops offering load-more until
                    // resetNoMoreData runs on the next refresh.
                    refreshLayout.finishLoadmore(0, true, true);
                } else {
                    page++;
                }
            }
        });
    }
}

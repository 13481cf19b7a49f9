/*
 * Lists water delivery shops near the user page by page from the queryUserShopList command; each
 * row shows the logo, the name, the minimum order and delivery fee, and the distance. initData
 * settles the coordinates and the address label before the first query, and those coordinates go
 * into every page request and into the search page. In queryShops, onSuccess alone changes the
 * shop list and pageIndex, while onEnd stops the loading dialog and both spinners. Tapping a row
 * opens that shop by its id; the back view closes the activity.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.songshui.WaterSearchAct;
import com.norsalia.users.activitys.songshui.WaterShopAct;
import com.norsalia.users.activitys.songshui.bean.WaterShopListBean;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物业“一键订水”：当前位置附近的送水商家，分页加载，点商家进店，点搜索框进送水搜索。
 */
public class PropertyWaterFragment extends BaseFragment {

    /**
     * Shops asked for per page; together with the server's count, it decides when paging ends.
     */
    private static final int PAGE_SIZE = 20;

    TextView backView;
    TextView addressView;
    View searchView;
    TextView searchTextView;
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;
    RecyclerView recyclerView;

    private final List<WaterShopListBean> shops = new ArrayList<>();
    private CommonAdapter<WaterShopListBean> adapter;
    /**
     * Next page to request on load more; a refresh reply resets it to 1, and a page that leaves
     * shops unloaded adds one.
     */
    private int pageIndex = 1;
    /**
     * Default coordinates, used until initData finds a known location; both are sent with every
     * query.
     */
    private double userLongitude = 103.256559;
    private double userLatitude = 25.558163;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_property_water;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        backView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        searchTextView.setText("搜索送水商家");
        // The error layout swaps with the list for its empty and error states, and its button runs
        // a full refresh.
        errorLayout.bindView(recyclerView);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryShops(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommonAdapter<WaterShopListBean>(mContext, R.layout.item_property_water_shop, shops) {
            @Override
            public void convert(ViewHolder holder, final WaterShopListBean shop) {
                ImageView logoIv = holder.getView(R.id.shop_logo_iv);
                // Logo corners are rounded by 5dp converted to pixels.
                Tools.loadImgWithRoundCorners(mContext, shop.getShopLogo(), logoIv, Tools.dip2px(mContext, 5));
                holder.setText(R.id.shop_name_tv, shop.getShopName());
                // An empty or null start price or freight shows as "0".
                holder.setText(R.id.shop_price_tv, "起送¥" + value(shop.getStartPrice()) + "  配送约¥" + value(shop.getFreight()));
                // Distance arrives as a string of metres; formatDistance turns it into m or km
                // text.
                holder.setText(R.id.shop_distance_tv, formatDistance(shop.getDistance()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", shop.getShopId());
                        startActivity(WaterShopAct.class, bundle);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Pull-down reloads from page 1; reaching the end asks for pageIndex.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                queryShops(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryShops(true);
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initData() {
        // A known location overrides the default coordinates before the first query.
        if (ContactUtils.baseLocation != null) {
            userLongitude = ContactUtils.baseLocation.getLongitude();
            userLatitude = ContactUtils.baseLocation.getLatitude();
        }
        // Label order: the current community name, else the location's POI name, else the fixed
        // "当前位置".
        String community = CommunityGlobal.getCurrentCommunityName();
        if (!TextUtils.isEmpty(community)) {
            addressView.setText(community);
        } else if (ContactUtils.baseLocation != null && !TextUtils.isEmpty(ContactUtils.baseLocation.getPoiName())) {
            addressView.setText(ContactUtils.baseLocation.getPoiName());
        } else {
            addressView.setText("当前位置");
        }
        queryShops(true);
    }

    @Override
    public void widgetClick(View view) {
        if (view.getId() == R.id.property_water_back) {
            mActivity.finish();
        } else if (view.getId() == R.id.property_water_search) {
            Bundle bundle = new Bundle();
            bundle.putDouble("userLongitude", userLongitude);
            bundle.putDouble("userLatitude", userLatitude);
            startActivity(WaterSearchAct.class, bundle);
        }
    }

    private void queryShops(final boolean refresh) {
        int requestPage = pageIndex;
        if (refresh) {
            requestPage = 1;
            // Clears a no-more-data mark left by an earlier complete list, so load more works
            // again.
            refreshLayout.resetNoMoreData();
        }
        // All values are sent as strings, page and size included.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        params.put("userLongitude", String.valueOf(userLongitude));
        params.put("userLatitude", String.valueOf(userLatitude));
        HttpRequestUtils.getInstance().post("https://read.shop.example/xtwl_read_interface/cmd/", "readWater", "queryUserShopList", params, new HttpRequestUtils.HttpCallback<PageBean<WaterShopListBean>>() {
            @Override
            public void onStart() {
                // Only a refresh shows the loading dialog; load more shows just the footer
                // spinner.
                if (refresh) {
                    showLoading();
                }
            }

            @Override
            public void onSuccess(PageBean<WaterShopListBean> page) {
                // The list is cleared only when a refresh reply succeeds, so a failed refresh
                // keeps the old shops.
                if (refresh) {
                    shops.clear();
                    pageIndex = 1;
                }
                // A null page counts as zero, so the check below ends paging at once.
                int count = page == null ? 0 : page.getCount();
                if (page != null && page.getList() != null) {
                    shops.addAll(page.getList());
                }
                adapter.setDatas(shops);
                adapter.notifyDataSetChanged();
                if (shops.isEmpty()) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                // count is the server's total number of shops.
                if (shops.size() >= count) {
                    // Example with 20 a page and count 45: page 1 gives 20 < 45 and pageIndex 2;
                    // page 2 gives 40 and pageIndex 3; page 3 gives 45, and load more ends with no
                    // more data.
                    refreshLayout.finishLoadmore(0, true, true);
                } else {
                    pageIndex++;
                }
            }

            @Override
            public void onFail(String code, String message) {
                // A server refusal shows the empty page, not the error page, and only when no
                // shops are held.
                toast(message);
                if (shops.isEmpty()) {
                    errorLayout.showEmpty();
                }
            }

            @Override
            public void onError(String error) {
                // A request error shows the error page, whose button retries, only when the list
                // is empty; otherwise the toast alone reports it.
                toast(error);
                if (shops.isEmpty()) {
                    errorLayout.showError();
                }
            }

            @Override
            public void onEnd() {
                // Both spinners are finished, since the reply may belong to either a refresh or a
                // load more.
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    private String value(String s) {
        return TextUtils.isEmpty(s) ? "0" : s;
    }

    /**
     * Metres below 1000 show whole, above as km to one decimal: 349 gives "349m", 1549 "1.5km".
     */
    private String formatDistance(String distance) {
        // A missing or non-numeric distance gives an empty label instead of an exception.
        if (TextUtils.isEmpty(distance)) {
            return "";
        }
        try {
            double metres = Double.parseDouble(distance);
            if (metres >= 1000) {
                // String.format uses the default locale, so the decimal mark follows the device
                // setting.
                return String.format("%.1fkm", metres / 1000);
            }
            return Math.round(metres) + "m";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}

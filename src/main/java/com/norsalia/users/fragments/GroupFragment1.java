/*
 * Builds the group-buying home screen. One adapter shows server-configured modules above a paged
 * list of nearby shops, and also takes wallet config for the shop rows. initData wires the list
 * and then fires three independent requests: wallet config, modules and the first shop page. Each
 * response pushes its part into the adapter in whatever order it arrives. Pull-to-refresh reloads
 * the modules and page one, load-more asks for the page held in page, and the fragment passes its
 * own shops list to the adapter after each change.
 */
package com.norsalia.users.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.norsalia.users.activitys.HomeSearchAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.adapters.GroupShopListAdapter1;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.GroupListBean;
import com.norsalia.users.beans.HomeDataBean;
import com.norsalia.users.beans.purses.PursesConfigBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.interfaces.SimpleListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 团购首页：上面是后台配置的模块（轮播、分类入口、专题），下面是附近的团购商家，分页加载。
 */
public class GroupFragment1 extends BaseFragment {

    ImageView backIv;
    TextView titleTv;
    LinearLayout searchLl;
    SmartRefreshLayout refreshLayout;
    RecyclerView shopRv;

    private GroupShopListAdapter1 adapter;
    /**
     * Holds every shop loaded so far. Load-more appends to it, and a successful refresh clears it
     * first.
     */
    private List<GroupListBean> shops = new ArrayList<>();
    /**
     * The next page to request. It starts at 1 and rises by one only when a page returns at least
     * one shop.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group1;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        backIv = (ImageView) view.findViewById(R.id.back_iv);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        searchLl = (LinearLayout) view.findViewById(R.id.search_ll);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        shopRv = (RecyclerView) view.findViewById(R.id.shop_rv);
        titleTv.setText("团购");
        backIv.setOnClickListener(this);
        searchLl.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initData() {
        shopRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no modules; queryModules supplies them later through
        // refreshModules.
        adapter = new GroupShopListAdapter1(mContext, new ArrayList<HomeDataBean.ResultBean.ListBean>(), null);
        adapter.refreshShops(shops);
        adapter.setShopItemClickListener(new GroupShopListAdapter1.ShopItemClickListener() {
            @Override
            public void onClick(GroupListBean shop) {
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shop.getShopId());
                bundle.putString("shopName", shop.getShopName());
                startActivity(TShopDetailAct.class, bundle);
            }
        });
        shopRv.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                queryShopList(false);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh reloads the modules along with the shops. Wallet config is loaded only
                // once, in initData.
                queryModules();
                queryShopList(true);
            }
        });
        queryPurseConfig();
        queryModules();
        queryShopList(true);
    }

    /**
     * 团购首页模块
     */
    private void queryModules() {
        HashMap<String, String> params = new HashMap<>();
        params.put("areaCode", ContactUtils.AREA_CODE);
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "home", "queryGroupHomeApp", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String body) {
                JSONObject result = JSON.parseObject(body).getJSONObject("result");
                JSONArray list = result == null ? null : result.getJSONArray("list");
                if (list != null) {
                    // The array is turned back into a JSON string so it can be parsed into typed
                    // ListBean objects. A missing result or list leaves the current modules as
                    // they are.
                    adapter.refreshModules(JSON.parseArray(list.toJSONString(), HomeDataBean.ResultBean.ListBean.class));
                }
            }

            @Override
            public void fail(String code, String msg) {

            }

            @Override
            public void connectFail(String msg) {
                // Only connection failures show a message here; server-reported failures are
                // silent.
                toast(msg);
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {

            }
        });
    }

    /**
     * 附近团购商家
     */
    private void queryShopList(final boolean isRefresh) {
        // Load-more uses the current page. Refresh forces page 1 and switches load-more back on,
        // since an earlier last-page result may have turned it off.
        int requestPage = page;
        if (isRefresh) {
            requestPage = 1;
            refreshLayout.setLoadmoreFinished(false);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        // Without a known location a fixed coordinate pair is sent instead.
        if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        } else {
            params.put("userLongitude", "103.256559");
            params.put("userLatitude", "25.558163");
        }
        OkHttpUtils.getInstance().doPost("https://api.example/read_interface/cmd/", "rtShop", "queryTShopList", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String body) {
                JSONObject result = JSON.parseObject(body).getJSONObject("result");
                // The reset happens when the response arrives, not when the request is sent, so
                // the old list stays visible until the new first page lands. After a non-empty
                // first page, page becomes 2.
                if (isRefresh) {
                    shops.clear();
                    page = 1;
                }
                int count = 0;
                if (result != null) {
                    JSONArray list = result.getJSONArray("list");
                    if (list != null && list.size() > 0) {
                        shops.addAll(JSON.parseArray(list.toJSONString(), GroupListBean.class));
                        // An empty page leaves page unchanged, so the next load-more asks for the
                        // same page again.
                        page++;
                    }
                    // The server's total number of shops. If result is missing, it stays 0.
                    count = result.getIntValue("count");
                }
                adapter.refreshShops(shops);
                // For example, with count 25 the list is marked complete once 25 shops have
                // loaded. If count is 0, any list, even an empty one, counts as complete. Calling
                // finishLoadmore with noMoreData true stops further load-more until a refresh
                // switches it back on.
                if (shops.size() >= count) {
                    refreshLayout.finishLoadmore(0, true, true);
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                // Both indicators are stopped after every request, whichever gesture started it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * 钱包配置，商家行里显示钱包折扣
     */
    private void queryPurseConfig() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "purse", "queryPurseConfig", params, new SimpleListener() {
            @Override
            public void success(String body) {
                // The config may arrive before or after the shops. The adapter receives it
                // whenever it lands.
                adapter.refreshPursesConfig(JSON.parseObject(body, PursesConfigBean.class));
            }
        });
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                mActivity.finish();
                break;
            case R.id.search_ll:
                startActivity(HomeSearchAct.class);
                break;
        }
    }

    /**
     * Loads banner pictures (addresses) for the module banners.
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The path is cast to String, so banners must be given string image addresses. FIT_XY
            // stretches each picture to the view's bounds without keeping its aspect ratio.
            Tools.loadImg(context, (String) path, imageView);
        }
    }
}

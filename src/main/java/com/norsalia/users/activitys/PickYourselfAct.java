/*
 * Lists nearby takeout shops through the shared shop-list query, narrowed by putFilter to pickup
 * shops sorted by distance. initView sets up the adapter and a ShopListPager that is given the
 * list, the adapter, the refresh layout and the error layout. It also wires three triggers (pull
 * to refresh, load more and the error-layout button), each of which calls getShops. getShops
 * builds the request from the pager's paging entries, the user's location when known and the
 * filter, then hands the reply and the end of each call back to the pager. screenTitle and
 * putFilter are protected, so a subclass can reuse the whole flow with another title and filter.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.adapters.RecommendShopListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.beans.WaimaiShopListResult;
import com.norsalia.users.fragments.ShopListPager;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上门自提：附近支持到店自取的外卖商家，按距离排列，点进店铺下单后到店自取。
 */
public class PickYourselfAct extends BaseActivity {

    /** Sort by distance, as the takeout list's sortType 5. */
    private static final String SORT_DISTANCE = "5";

    ImageView backIv;
    TextView titleTv;
    SmartRefreshLayout refreshSrv;
    RecyclerView shopRv;
    DefineErrorLayout errorLayout;

    /**
     * This one list is passed to both the adapter and the pager, so both work on the same items.
     */
    private final List<ShopListBean> shops = new ArrayList<>();
    private ShopListPager<ShopListBean> pager;
    private RecommendShopListAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.act_pick_yourself;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        refreshSrv = (SmartRefreshLayout) findViewById(R.id.refresh_srv);
        shopRv = (RecyclerView) findViewById(R.id.shop_rv);
        errorLayout = (DefineErrorLayout) findViewById(R.id.error_layout);
        titleTv.setText(screenTitle());
        backIv.setOnClickListener(this);
        errorLayout.bindView(refreshSrv);
        shopRv.setLayoutManager(new LinearLayoutManager(this));
        // An empty hot-search list is passed, as this screen has no hot-search data of its own.
        adapter = new RecommendShopListAdapter(this, shops, new ArrayList<WaimaiShopListResult.ResultBean.HotSearchBean>());
        adapter.setShopItemClickListener(new RecommendShopListAdapter.ShopItemClickListener() {
            @Override
            public void onClick(ShopListBean shopListBean) {
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopListBean.getShopId());
                startActivity(WShopAct.class, bundle);
            }
        });
        shopRv.setAdapter(adapter);
        // Built after the adapter exists, because the pager is handed that adapter along with the
        // refresh and error layouts.
        pager = new ShopListPager<>(ShopListBean.class, shops, adapter, refreshSrv, errorLayout);
        refreshSrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getShops(true);
            }
        });
        refreshSrv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getShops(false);
            }
        });
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShops(true);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // The first load is a refresh, so it starts from the pager's first page and shows the
        // loading dialog.
        getShops(true);
    }

    protected String screenTitle() {
        return "到店自取";
    }

    /** The shops listed here: those taking pickup orders, nearest first. */
    protected void putFilter(Map<String, String> params) {
        params.put("isPickUp", "1");
        params.put("sortType", SORT_DISTANCE);
    }

    private void getShops(final boolean refresh) {
        Map<String, String> params = new HashMap<>();
        pager.putPage(params, refresh);
        // Without a known location, the coordinates are simply left out of the request.
        if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        // The filter is put last, so an override of putFilter can replace any key set above; a
        // later put on the same key wins.
        putFilter(params);
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "home", "queryWShopListApp", params, new OkHttpListener() {
            @Override
            public void start() {
                // Only a refresh shows the loading dialog; a load-more shows none.
                if (refresh) {
                    showLoading();
                }
            }

            @Override
            public void success(String result) {
                pager.showPage(result, refresh);
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
                pager.showConnectFail();
            }

            @Override
            public void end() {
                hideLoading();
                pager.finishLoading();
            }

            @Override
            public void logout() {
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}

/*
 * Lists the shops of one area, given by the areaId argument, in a list with pull-to-refresh and
 * load-more. initView binds the views and builds a ShopListPager over the shared shops list,
 * adapter, refresh layout and error layout. queryShops asks the pager to add paging parameters,
 * adds the area and the user's position, posts the request, and hands the response or connection
 * failure back to the pager. The first load, pull-to-refresh and the error layout's retry button
 * all query with refresh set; load-more queries without it.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norsalia.users.R;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.adapters.GroupShopListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.GroupListBean;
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
 * 异业联盟一个专区的商家列表，分页加载附近的商家，点进商家详情。
 */
public class AreaShopListFragment extends BaseFragment {

    /**
     * newInstance and initParms must use this same key to pass the area id.
     */
    private static final String KEY_AREA_ID = "areaId";

    RecyclerView shopRv;
    SmartRefreshLayout refreshSrv;
    DefineErrorLayout errorLayout;

    private String areaId;
    /**
     * Final and shared by reference with both the adapter and the pager, so it must be changed in
     * place and never replaced.
     */
    private final List<GroupListBean> shops = new ArrayList<>();
    private ShopListPager<GroupListBean> pager;
    private GroupShopListAdapter adapter;

    /**
     * Stores the area id in the arguments, where initParms reads it back.
     */
    public static AreaShopListFragment newInstance(String areaId) {
        AreaShopListFragment fragment = new AreaShopListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_AREA_ID, areaId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_area_shop_list;
    }

    @Override
    public void initParms(Bundle parms) {
        areaId = parms.getString(KEY_AREA_ID);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        shopRv = (RecyclerView) view.findViewById(R.id.shop_rv);
        refreshSrv = (SmartRefreshLayout) view.findViewById(R.id.refresh_srv);
        errorLayout = (DefineErrorLayout) view.findViewById(R.id.error_layout);
        errorLayout.bindView(refreshSrv);
        shopRv.setLayoutManager(new LinearLayoutManager(mContext));
        refreshSrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryShops(true);
            }
        });
        refreshSrv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                queryShops(false);
            }
        });
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryShops(true);
            }
        });
        adapter = new GroupShopListAdapter(mContext, shops, null);
        adapter.setShopItemClickListener(new GroupShopListAdapter.ShopItemClickListener() {
            @Override
            public void onClick(GroupListBean shop) {
                // The detail screen receives the shop's id and name.
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shop.getShopId());
                bundle.putString("shopName", shop.getShopName());
                startActivity(TShopDetailAct.class, bundle);
            }
        });
        shopRv.setAdapter(adapter);
        // Built after the adapter because it needs the adapter, list and both layouts. queryShops
        // dereferences pager, so no query may run before initView has finished.
        pager = new ShopListPager<>(GroupListBean.class, shops, adapter, refreshSrv, errorLayout);
    }

    @Override
    protected void initData() {
        queryShops(true);
    }

    private void queryShops(final boolean refresh) {
        Map<String, String> params = new HashMap<>();
        // The pager decides, from the refresh flag, which page number goes into the request.
        pager.putPage(params, refresh);
        params.put("areaId", areaId);
        // Position is optional. With no known location the coordinates are left out rather than
        // filled with defaults.
        if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "home", "queryAreaShopList", params, new OkHttpListener() {
            @Override
            public void start() {
                // Only a full refresh shows the loading indicator; load-more shows none.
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
                // Server-reported failures only show the message, while a connection failure also
                // tells the pager.
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
                pager.showConnectFail();
            }

            @Override
            public void end() {
                // Called when the request ends. It hides the loading indicator and lets the pager
                // stop its refresh and load-more states.
                hideLoading();
                pager.finishLoading();
            }

            @Override
            public void logout() {
            }
        });
    }

    @Override
    public void widgetClick(View view) {
    }
}

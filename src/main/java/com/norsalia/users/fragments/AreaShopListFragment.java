package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

    private static final String KEY_AREA_ID = "areaId";
    private static final int PAGE_SIZE = 10;

    RecyclerView shopRv;
    SmartRefreshLayout refreshSrv;
    DefineErrorLayout errorLayout;

    private String areaId;
    private int page = 1;
    private final List<GroupListBean> shops = new ArrayList<>();
    private GroupShopListAdapter adapter;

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
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shop.getShopId());
                bundle.putString("shopName", shop.getShopName());
                startActivity(TShopDetailAct.class, bundle);
            }
        });
        shopRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        queryShops(true);
    }

    private void queryShops(final boolean refresh) {
        if (refresh) {
            page = 1;
            refreshSrv.setLoadmoreFinished(false);
        }
        Map<String, String> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(PAGE_SIZE));
        if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        OkHttpUtils.getInstance().doPost("http://read.example/read_interface/cmd/", "home", "queryAreaShopList", params, new OkHttpListener() {
            @Override
            public void start() {
                if (refresh) {
                    showLoading();
                }
            }

            @Override
            public void success(String result) {
                JSONObject data = JSON.parseObject(result).getJSONObject("result");
                JSONArray list = data == null ? null : data.getJSONArray("list");
                List<GroupListBean> pageShops = list == null ? new ArrayList<GroupListBean>()
                        : JSON.parseArray(list.toJSONString(), GroupListBean.class);
                if (refresh) {
                    shops.clear();
                }
                shops.addAll(pageShops);
                adapter.notifyDataSetChanged();
                if (pageShops.size() < PAGE_SIZE) {
                    refreshSrv.setLoadmoreFinished(true);
                } else {
                    page++;
                }
                if (shops.isEmpty()) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
                if (shops.isEmpty()) {
                    errorLayout.showError();
                }
            }

            @Override
            public void end() {
                hideLoading();
                refreshSrv.finishRefresh();
                refreshSrv.finishLoadmore();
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

/*
 * Lists group-buy shops of one category, page by page, and opens the shop detail with the shop's
 * id and name when one is tapped. newInstance stores the category id, which initParms reads back.
 * initView sets up the list and error layout, and initData builds the adapter over shops, wires
 * refresh, load-more and retry to queryShopList and starts the first load. Each reply is read as a
 * raw JSON object: its list is parsed into GroupListBean rows appended to shops, and its count
 * decides when paging stops.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.adapters.GroupShopListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.GroupListBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 按分类列出团购商家，由近到远分页加载；点一家打开团购商家详情。
 */
public class TListByTypeFragment extends BaseFragment {

    SmartRefreshLayout refreshLayout;
    RecyclerView shopRv;
    DefineErrorLayout errorLayout;

    /**
     * Read from the arguments and sent unchanged as "typeId" with every request.
     */
    private String typeId;
    /**
     * The adapter is built with this list; replies change it here and then notify the adapter.
     */
    private List<GroupListBean> shops = new ArrayList<>();
    private GroupShopListAdapter adapter;
    /**
     * Next page a load-more asks for; it moves only when a reply brings rows.
     */
    private int page = 1;

    public static TListByTypeFragment newInstance(String typeId) {
        TListByTypeFragment fragment = new TListByTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_t_list_by_type;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        shopRv = (RecyclerView) view.findViewById(R.id.shop_rv);
        errorLayout = (DefineErrorLayout) view.findViewById(R.id.error_layout);
        shopRv.setLayoutManager(new LinearLayoutManager(mContext));
        shopRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        errorLayout.bindView(refreshLayout);
    }

    @Override
    public void initParms(Bundle parms) {
        typeId = parms.getString("typeId");
    }

    @Override
    protected void initData() {
        adapter = new GroupShopListAdapter(mContext, shops, null);
        adapter.setShopItemClickListener(new GroupShopListAdapter.ShopItemClickListener() {
            @Override
            public void onClick(GroupListBean shop) {
                Bundle bundle = new Bundle();
                // The detail screen gets the id as "shopId" and the name as "shopName".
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
                queryShopList(true);
            }
        });
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryShopList(true);
            }
        });
        // The loading view covers the list until the first reply decides between empty, success
        // and error.
        errorLayout.showLoading();
        queryShopList(true);
    }

    /**
     * 查询该分类下的团购商家
     */
    private void queryShopList(final boolean isRefresh) {
        // page itself is left alone until a reply succeeds, so a failed refresh keeps the
        // load-more position.
        int requestPage = page;
        if (isRefresh) {
            requestPage = 1;
            // Turns load-more back on so a list that had ended can page again after a pull or a
            // retry.
            refreshLayout.setLoadmoreFinished(false);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("typeId", typeId);
        params.put("page", String.valueOf(requestPage));
        // Without a known location a fixed longitude and latitude are sent so the query still
        // runs.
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
                // getJSONObject returns null when the reply has no "result", which the null check
                // below handles.
                JSONObject result = JSON.parseObject(body).getJSONObject("result");
                if (isRefresh) {
                    shops.clear();
                    page = 1;
                }
                // With no result the count stays 0, so the check below always ends load-more.
                int count = 0;
                if (result != null) {
                    JSONArray list = result.getJSONArray("list");
                    // An empty or missing list neither appends nor moves page on.
                    if (list != null && list.size() > 0) {
                        // The array is written back to JSON text and parsed again to get typed
                        // GroupListBean rows.
                        shops.addAll(JSON.parseArray(list.toJSONString(), GroupListBean.class));
                        page++;
                    }
                    count = result.getIntValue("count");
                }
                // Notified on every good reply, so rows cleared by a refresh also disappear.
                adapter.notifyDataSetChanged();
                if (shops.size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                // Example: with count 12 and replies of 10 and then 2 rows, shops reaches 12 after
                // the second page and load-more ends with no more data.
                if (shops.size() >= count) {
                    refreshLayout.finishLoadmore(0, true, true);
                }
            }

            @Override
            public void fail(String code, String msg) {
                // Existing rows stay on failure; the error view is shown only when there are none.
                toast(msg);
                if (shops.size() == 0) {
                    errorLayout.showError();
                }
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
                if (shops.size() == 0) {
                    errorLayout.showError();
                }
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                // Both indicators are finished whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void widgetClick(View view) {

    }
}

package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.pinhaofan.PinHaoFanGoodsAdapter;
import com.norsalia.users.activitys.pinhaofan.PinHaoFanGoodsDetailAct;
import com.norsalia.users.activitys.pinhaofan.bean.PinHaoFanGoodsBean;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CommonItemDecoration;
import com.norsalia.users.ui.DefineErrorLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页搜索结果里的“特价外卖”页：按关键字（参数 "keyWords"）分页搜索附近的特价商品。
 */
public class PinHaoFanSearchResultFragment extends BaseFragment {
    private static final int PAGE_SIZE = 20;

    SmartRefreshLayout refreshLayout;
    RecyclerView goodsRv;
    DefineErrorLayout errorLayout;

    private String keyWords = "";
    private final List<PinHaoFanGoodsBean> goodsList = new ArrayList<>();
    private PinHaoFanGoodsAdapter goodsAdapter;
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pinhaofan_search_result;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        goodsRv = (RecyclerView) view.findViewById(R.id.goods_rv);
        errorLayout = (DefineErrorLayout) view.findViewById(R.id.error_layout);
        goodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRv.addItemDecoration(new CommonItemDecoration(0, 0, 0, Tools.dip2px(mContext, 8), 0, Tools.dip2px(mContext, 8)));
        errorLayout.bindView(refreshLayout);
        errorLayout.setEmptyTextView("没有找到相关商品");
    }

    @Override
    public void initParms(Bundle parms) {
        keyWords = parms.getString("keyWords", "");
    }

    @Override
    protected void initData() {
        goodsAdapter = new PinHaoFanGoodsAdapter(mActivity, goodsList);
        goodsAdapter.setClickInterface(bean -> {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", bean.getGoodsId());
            startActivity(PinHaoFanGoodsDetailAct.class, bundle);
        });
        goodsRv.setAdapter(goodsAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                search(false);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                search(true);
            }
        });
        errorLayout.showLoading();
        search(true);
    }

    private void search(final boolean refresh) {
        if (TextUtils.isEmpty(keyWords)) {
            errorLayout.showEmpty();
            refreshLayout.finishRefresh();
            return;
        }
        if (refresh) {
            pageIndex = 1;
            refreshLayout.resetNoMoreData();
        }
        final int requestPage = pageIndex;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        params.put("userLongitude", String.valueOf(ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLongitude() : 103.256559));
        params.put("userLatitude", String.valueOf(ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLatitude() : 25.558163));
        params.put("goodsName", keyWords);
        HttpRequestUtils.getInstance().post("http://read.example/read_interface/cmd/", "readShare", "queryUserGoodsList", params, new HttpRequestUtils.HttpCallback<PageBean<PinHaoFanGoodsBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(PageBean<PinHaoFanGoodsBean> data) {
                if (requestPage == 1) {
                    goodsList.clear();
                }
                int total = data == null ? 0 : data.getCount();
                List<PinHaoFanGoodsBean> list = data == null ? null : data.getList();
                if (list != null && !list.isEmpty()) {
                    goodsList.addAll(list);
                }
                goodsAdapter.notifyDataSetChanged();
                if (goodsList.isEmpty()) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                if (goodsList.size() >= total) {
                    refreshLayout.finishLoadmore(0, true, true);
                } else {
                    pageIndex = requestPage + 1;
                }
            }

            @Override
            public void onFail(String code, String msg) {
                toast(msg);
                if (goodsList.isEmpty()) {
                    errorLayout.showError();
                }
            }

            @Override
            public void onError(String msg) {
                toast(msg);
                if (goodsList.isEmpty()) {
                    errorLayout.showError();
                }
            }

            @Override
            public void onEnd() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void widgetClick(View view) {

    }
}

package com.norsalia.users.activitys.pinhaofan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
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
 * 特价外卖首页：附近的特价商品，由近到远分页加载；点一件打开商品详情，搜索框打开特价外卖搜索。
 */
public class PinHaoFanMainFragment extends BaseFragment {
    private static final int PAGE_SIZE = 20;

    TextView tvBack;
    TextView tvAddress;
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;
    RecyclerView rvMain;
    TextView tvSearch;

    private PinHaoFanGoodsAdapter goodsAdapter;
    private final List<PinHaoFanGoodsBean> goodsList = new ArrayList<>();
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pinhaofan_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        rvMain.setLayoutManager(new LinearLayoutManager(mContext));
        rvMain.addItemDecoration(new CommonItemDecoration(0, 0, 0, Tools.dip2px(mContext, 8), 0, Tools.dip2px(mContext, 8)));
        errorLayout.bindView(rvMain);
        errorLayout.setEmptyTextView("附近暂无特价商品");
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryGoods(true);
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initData() {
        String area = ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getAddress() : ContactUtils.AREA_NAME;
        tvAddress.setText(TextUtils.isEmpty(area) ? "定位中" : area);
        goodsAdapter = new PinHaoFanGoodsAdapter(mActivity, goodsList);
        goodsAdapter.setClickInterface(bean -> {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", bean.getGoodsId());
            startActivity(PinHaoFanGoodsDetailAct.class, bundle);
        });
        rvMain.setAdapter(goodsAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                queryGoods(false);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                queryGoods(true);
            }
        });
        errorLayout.showLoading();
        queryGoods(true);
    }

    private double longitude() {
        return ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLongitude() : 103.256559;
    }

    private double latitude() {
        return ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLatitude() : 25.558163;
    }

    /**
     * 附近特价商品；页码只在拿到一页后前进
     */
    private void queryGoods(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            refreshLayout.resetNoMoreData();
        }
        final int requestPage = pageIndex;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        params.put("userLongitude", String.valueOf(longitude()));
        params.put("userLatitude", String.valueOf(latitude()));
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
        switch (view.getId()) {
            case R.id.tvBack:
                mActivity.finish();
                break;
            case R.id.tvSearch: {
                Bundle bundle = new Bundle();
                bundle.putDouble("userLongitude", longitude());
                bundle.putDouble("userLatitude", latitude());
                startActivity(PinHaoFanSearchAct.class, bundle);
                break;
            }
        }
    }
}

package com.norsalia.users.fragments.jiazheng;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.jiazheng.JiazhengGoodsAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.beans.YxGoodsListBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.ui.DefineErrorLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家政商品搜索结果。参数 lat/lng 是搜索位置；关键字由宿主通过 queryData 传入，
 * 视图还没建好时先记下，首次可见时再查。
 */
public class JiazhengSearchResultFragment extends BaseFragment {
    private static final int PAGE_SIZE = 20;

    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;
    RecyclerView rvGoods;

    private final List<YxGoodsListBean> goodsList = new ArrayList<>();
    private JiazhengGoodsAdapter goodsAdapter;
    private String lat = "";
    private String lng = "";
    private String keyWords = "";
    private int pageIndex = 1;
    private boolean dataReady = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jiazheng_search_result;
    }

    @Override
    public void initParms(Bundle parms) {
        lat = parms.getString("lat", "");
        lng = parms.getString("lng", "");
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        errorLayout = view.findViewById(R.id.errorLayout);
        rvGoods = view.findViewById(R.id.rvGoods);

        errorLayout.bindView(refreshLayout);
        errorLayout.setEmptyTextView("没有找到相关服务");
        errorLayout.setOnButtonClick(v -> getGoodsList(true));
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        goodsAdapter = new JiazhengGoodsAdapter(mContext, goodsList);
        rvGoods.setAdapter(goodsAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getGoodsList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getGoodsList(true);
            }
        });
    }

    @Override
    protected void initData() {
        dataReady = true;
        getGoodsList(true);
    }

    /**
     * Sets the keywords and searches again from page 1. Before the fragment is first shown only the
     * keywords are kept.
     */
    public void queryData(boolean isRefresh, String keyWords) {
        this.keyWords = keyWords == null ? "" : keyWords;
        if (dataReady) {
            getGoodsList(isRefresh);
        }
    }

    @Override
    public void widgetClick(View view) {
    }

    private void getGoodsList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            refreshLayout.resetNoMoreData();
        }
        final int requestPage = pageIndex;
        Map<String, String> params = new HashMap<>();
        params.put("searchValue", keyWords);
        params.put("latitude", lat);
        params.put("longitude", lng);
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        HttpRequestUtils.getInstance().post("http://api.example/reader/cmd/", "make", "queryUserHmGoodsList", params,
                new HttpRequestUtils.HttpCallback<PageBean<YxGoodsListBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onSuccess(PageBean<YxGoodsListBean> pageBean) {
                        if (requestPage == 1) {
                            goodsList.clear();
                        }
                        if (pageBean != null && pageBean.getList() != null) {
                            goodsList.addAll(pageBean.getList());
                        }
                        goodsAdapter.notifyDataSetChanged();
                        if (goodsList.isEmpty()) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }
                        if (pageBean == null || goodsList.size() >= pageBean.getCount()) {
                            refreshLayout.finishLoadmore(0, true, true);
                        } else {
                            pageIndex = requestPage + 1;
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                        if (requestPage == 1) {
                            errorLayout.showError();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                        if (requestPage == 1) {
                            errorLayout.showError();
                        }
                    }
                });
    }
}

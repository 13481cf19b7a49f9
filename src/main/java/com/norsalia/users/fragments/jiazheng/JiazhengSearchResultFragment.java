/*
 * Shows home-service goods that match a keyword near a given position, loading them through a
 * JiazhengGoodsPages built once the view exists. The position comes from the arguments and the
 * keyword from the host's queryData calls. putParams reads both each time a page is requested, so
 * a later keyword change applies to the next request. dataReady holds back every request until
 * initData has run, because goodsPages does not exist before initView.
 */
package com.norsalia.users.fragments.jiazheng;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.activitys.jiazheng.JiazhengGoodsPages;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.ui.DefineErrorLayout;

import java.util.Map;

/**
 * 家政商品搜索结果。参数 lat/lng 是搜索位置；关键字由宿主通过 queryData 传入，
 * 视图还没建好时先记下，首次可见时再查。
 */
public class JiazhengSearchResultFragment extends BaseFragment {
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;
    RecyclerView rvGoods;

    private JiazhengGoodsPages goodsPages;
    private String lat = "";
    private String lng = "";
    private String keyWords = "";
    /**
     * Set only in initData. While it is false, queryData stores the keywords and makes no call on
     * goodsPages, which may still be null.
     */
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

        goodsPages = new JiazhengGoodsPages(mContext, refreshLayout, errorLayout, rvGoods, "没有找到相关服务") {
            @Override
            public void putParams(Map<String, String> params) {
                params.put("searchValue", keyWords);
                params.put("latitude", lat);
                params.put("longitude", lng);
            }

            @Override
            public void toast(String msg) {
                JiazhengSearchResultFragment.this.toast(msg);
            }
        };
    }

    @Override
    protected void initData() {
        // initData needs initView to have built goodsPages already. The first list is requested
        // with whatever keywords queryData stored before this point.
        dataReady = true;
        goodsPages.getGoodsList(true);
    }

    /**
     * Sets the keywords and searches again from page 1. Before the fragment is first shown only the
     * keywords are kept.
     */
    public void queryData(boolean isRefresh, String keyWords) {
        // A null is kept as "", so neither the comparison nor the "searchValue" param ever sees
        // null.
        String newKeyWords = keyWords == null ? "" : keyWords;
        boolean changed = !newKeyWords.equals(this.keyWords);
        this.keyWords = newKeyWords;
        if (dataReady) {
            // A new keyword forces a reload even when the caller passed false. For example,
            // keywords going from "" to "tea" with isRefresh false still call getGoodsList(true),
            // while the same keywords twice with false pass false.
            goodsPages.getGoodsList(isRefresh || changed);
        }
    }

    @Override
    public void widgetClick(View view) {
    }
}

package com.norsalia.users.activitys.pinhaofan;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.activitys.pinhaofan.bean.PinHaoFanGoodsBean;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.fragments.PageBeanPager;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.ui.DefineErrorLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The paged list of nearby cheap goods that the 特价外卖 home (PinHaoFanMainFragment) and its
 * search result page (PinHaoFanSearchResultFragment) show, from readShare/queryUserGoodsList;
 * the page goes on only once a page came. A tap on a goods opens its detail.
 */
public class PinHaoFanGoodsPages {
    private static final int PAGE_SIZE = 20;

    private final BaseFragment fragment;
    private final DefineErrorLayout errorLayout;
    private final List<PinHaoFanGoodsBean> goodsList = new ArrayList<>();
    private final PageBeanPager<PinHaoFanGoodsBean> goodsPager;

    public PinHaoFanGoodsPages(final BaseFragment fragment, RecyclerView goodsRv, SmartRefreshLayout refreshLayout,
                               DefineErrorLayout errorLayout) {
        this.fragment = fragment;
        this.errorLayout = errorLayout;
        PinHaoFanGoodsAdapter goodsAdapter = new PinHaoFanGoodsAdapter(fragment.mActivity, goodsList);
        goodsAdapter.setClickInterface(bean -> {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", bean.getGoodsId());
            fragment.startActivity(PinHaoFanGoodsDetailAct.class, bundle);
        });
        goodsRv.setAdapter(goodsAdapter);
        goodsPager = new PageBeanPager<>(goodsList, goodsAdapter, refreshLayout, errorLayout);
    }

    /** The user's place, or the app's default place before one is known. */
    public static double longitude() {
        return ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLongitude() : 103.256559;
    }

    public static double latitude() {
        return ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLatitude() : 25.558163;
    }

    /**
     * Loads the first page again (refresh) or the next one, of all goods or, with a goodsName,
     * of those whose name holds it.
     */
    public void query(final boolean refresh, String goodsName) {
        final int requestPage = goodsPager.startPage(refresh);
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        params.put("userLongitude", String.valueOf(longitude()));
        params.put("userLatitude", String.valueOf(latitude()));
        if (goodsName != null) {
            params.put("goodsName", goodsName);
        }
        HttpRequestUtils.getInstance().post("https://read.example/read_interface/cmd/", "readShare", "queryUserGoodsList", params, new HttpRequestUtils.HttpCallback<PageBean<PinHaoFanGoodsBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(PageBean<PinHaoFanGoodsBean> data) {
                goodsPager.showPage(requestPage, data);
            }

            @Override
            public void onFail(String code, String msg) {
                fragment.toast(msg);
                if (goodsList.isEmpty()) {
                    errorLayout.showError();
                }
            }

            @Override
            public void onError(String msg) {
                fragment.toast(msg);
                if (goodsList.isEmpty()) {
                    errorLayout.showError();
                }
            }

            @Override
            public void onEnd() {
                goodsPager.finishLoading();
            }
        });
    }
}

/*
 * Shows a list of search results with load-more only; no refresh listener is set. The host is
 * asked for the next page through refreshClickListener and passes each page to setShowList.
 * Depending on a flag, that page's first list or second list becomes the rows. The first call, or
 * a reset, creates the adapter, and later calls append to it until its count reaches the reported
 * total.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.WaimaiSearchListTwoAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.WaimaiSearchResult;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchListTwoFragment extends BaseFragment {
    /**
     * Left package-visible so the binding class can assign it and refreshSv.
     */
    RecyclerView searchRv;
    WaimaiSearchListTwoAdapter waimaiSearchListTwoAdapter;
    private refreshClickListener refreshClickListener;
    SmartRefreshLayout refreshSv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_list_rv;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The host must set refreshClickListener before the user scrolls to the end, because the
        // callback uses it without a null check.
        refreshSv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshClickListener.loadList(refreshSv);
            }
        });

        searchRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Cards are separated by a 10 dp gap in the divider colour.
        searchRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dp2px(mContext,10)));

    }

    @Override
    protected void initData() {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * isOneResult chooses whether the rows come from the result's first list or its second list;
     * both hold the same item type.
     */
    public void setShowList(boolean isFirst, WaimaiSearchResult.ResultBean resultBean, String key, boolean isOneResult) {
        if (isFirst) {
            waimaiSearchListTwoAdapter = null;
        }
        // The chosen list is copied into a new list, so the adapter never holds the result's own
        // list.
        List<WaimaiSearchResult.ResultBean.TwoListBean> twoListBeans = new ArrayList<>();
        if (isOneResult) {
            twoListBeans.addAll(resultBean.getOneList());
        } else {
            twoListBeans.addAll(resultBean.getTwoList());
        }
        if (waimaiSearchListTwoAdapter == null) {
            // Only a new adapter receives the third list; later pages append only the chosen rows
            // through loadMore.
            waimaiSearchListTwoAdapter = new WaimaiSearchListTwoAdapter(mContext, key, twoListBeans, resultBean.getThreeList());
            searchRv.setAdapter(waimaiSearchListTwoAdapter);
        } else {
            waimaiSearchListTwoAdapter.loadMore(twoListBeans);
        }
        // When the adapter's count equals the reported total, for example 40 of 40, the footer
        // finishes immediately with no more data; otherwise load-more stays enabled.
        if (waimaiSearchListTwoAdapter.getTwoListCount() == resultBean.getCount()) {
            refreshSv.finishLoadmore(0,true,true);
        } else {
            refreshSv.setEnableLoadmore(true);
        }
    }

    public interface refreshClickListener {
        void refreshList(SmartRefreshLayout refreshLayout);

        void loadList(SmartRefreshLayout refreshLayout);
    }


    public void setRefreshClickListener(refreshClickListener refreshClickListener) {
        this.refreshClickListener = refreshClickListener;
    }
}

/*
 * Shows one kind of search result in a list with pull-to-refresh and load-more, and leaves the
 * fetching of data to the host. A refresh or load-more gesture calls the host through
 * refreshClickListener, and the host then passes each page to setShowList. The first page, or a
 * reset, creates a new adapter, and later pages are appended to it. Load-more ends when the
 * adapter's count reaches the total reported by the result.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.WaimaiSearchListOneAdapter1;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.WaimaiSearchResult;
import com.norsalia.users.ui.ItemDecoration;

import java.util.ArrayList;

public class SearchListOneFragment extends BaseFragment {

    /**
     * Left package-visible so the binding class can assign it and refreshSv.
     */
    RecyclerView searchRv;
    WaimaiSearchListOneAdapter1 waimaiSearchListOneAdapter;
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
        // The host must call setRefreshClickListener before the user drags, because both callbacks
        // use the listener without a null check.
        refreshSv.setEnableFooterFollowWhenLoadFinished(true);
        refreshSv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshClickListener.refreshList(refreshSv);
            }
        });

        refreshSv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshClickListener.loadList(refreshSv);
            }
        });



        searchRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Vertical divider drawn with a thickness of 1.
        searchRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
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
     * With isFirst set, the old adapter is dropped, so a refresh starts a fresh list instead of
     * appending to the old one.
     */
    public void setShowList(boolean isFirst, WaimaiSearchResult.ResultBean resultBean, String key) {
        if (isFirst) {
            waimaiSearchListOneAdapter = null;
        }

        if (waimaiSearchListOneAdapter == null) {
            // A new adapter starts with an empty first list plus this page's third list, out count
            // and logo; later calls pass only the third list to loadMore.
            waimaiSearchListOneAdapter = new WaimaiSearchListOneAdapter1(mContext, key, new ArrayList<>(), resultBean.getThreeList(), resultBean.getOutCount(), resultBean.getOutLogo());
            searchRv.setAdapter(waimaiSearchListOneAdapter);
        } else {
            waimaiSearchListOneAdapter.loadMore(resultBean.getThreeList());
        }
        // Example: with a reported count of 25 and 25 rows held, the footer finishes at once and
        // is marked as having no more data; otherwise load-more stays enabled.
        if (waimaiSearchListOneAdapter.getOneListCount() == resultBean.getCount()) {
            refreshSv.finishLoadmore(0, true, true);
        } else {
            refreshSv.setEnableLoadmore(true);
        }
    }

    /**
     * The host implements this to fetch a fresh first page or the next page, and receives the
     * layout so it can finish the gesture.
     */
    public interface refreshClickListener {
        void refreshList(SmartRefreshLayout refreshLayout);

        void loadList(SmartRefreshLayout refreshLayout);
    }

    public void setRefreshClickListener(refreshClickListener refreshClickListener) {
        this.refreshClickListener = refreshClickListener;
    }
}

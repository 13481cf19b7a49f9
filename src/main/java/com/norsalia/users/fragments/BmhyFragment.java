/*
 * Lists companies for one typeId page by page in a RecyclerView inside a SpringView. Each time the
 * fragment becomes visible, or the error layout's button is pressed, the list restarts at page 1.
 * Pulling up for more requests the next page and appends it. Replies are parsed with fastjson and
 * go to the adapter, the empty view or the error view of errorLayout.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CompanyAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.CompanyResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BmhyFragment extends BaseFragment {

    /**
     * Sent with every request; newInstance stores it in the arguments and initParms reads it back.
     */
    String typeId = "";
    SpringView refreshSv;
    RecyclerView recyclerView;
    DefineErrorLayout errorLayout;
    CompanyAdapter companyAdapter;
    /**
     * Next page to request; it starts at 1 and advances only after a page that returned items.
     */
    private int pageIndex = 1;

    List<CompanyResult.ResultBean.CompanyResultBean> companyResultBeanList = new ArrayList<>();

    public static BmhyFragment newInstance(String typeId) {
        BmhyFragment bmhyFragment = new BmhyFragment();
        Bundle bundle = new Bundle();
        // Stored with putSerializable but read with getString in initParms, which works because a
        // String is Serializable and both calls use the same key.
        bundle.putSerializable("typeId", typeId);
        bmhyFragment.setArguments(bundle);
        return bmhyFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bmhy;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        errorLayout.bindView(recyclerView);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getListInfo(true, true);
            }
        });
        refreshSv.setType(SpringView.Type.FOLLOW);
        refreshSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
                // Load-more keeps the current list and adapter and requests pageIndex without a
                // loading dialog.
                getListInfo(false, false);
            }
        });
        refreshSv.setFooter(new DefaultFooter(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(mContext)
                .colorResId(R.color.color_ededed)
                .size(1)
                .build());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initParms(Bundle parms) {
        typeId = parms.getString("typeId");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            getListInfo(true, true);
        }
    }

    /**
     * When isRefresh is set, clearing the list, dropping the adapter and going back to page 1
     * makes the next successful reply create a new adapter instead of appending. isShowLoading is
     * final because the anonymous listener reads it.
     */
    private void getListInfo(boolean isRefresh, final boolean isShowLoading) {
        if (isRefresh) {
            companyResultBeanList.clear();
            companyAdapter = null;
            pageIndex = 1;
            refreshSv.onFinishFreshAndLoad();
        }
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("typeId", typeId);
        itemMap.put("page", String.valueOf(pageIndex));
        // Coordinates are sent only when ContactUtils.baseLocation is set; otherwise the request
        // carries just typeId and page.
        if (ContactUtils.baseLocation != null) {
            itemMap.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            itemMap.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        OkHttpUtils.getInstance().doPost("https://app-server.example/interface/cmd/", "home", "queryYellowPagesEnt", itemMap, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowLoading) {
                    showLoading();
                }
            }

            @Override
            public void success(String data) {
                CompanyResult companyResult = JSON.parseObject(data, CompanyResult.class);
                if (companyResult.getResult() != null) {
                    // Each reply replaces companyResultBeanList with the page just received.
                    companyResultBeanList = companyResult.getResult().getList();
                    // Example: a refresh returns 10 items, so an adapter is created and pageIndex
                    // becomes 2. A load-more then returns 10 more, which are appended, and
                    // pageIndex becomes 3. An empty page after that changes nothing because an
                    // adapter already exists.
                    if (companyResultBeanList != null && companyResultBeanList.size() > 0) {
                        errorLayout.showSuccess();
                        pageIndex++;
                        if (companyAdapter == null) {
                            companyAdapter = new CompanyAdapter(mActivity, companyResultBeanList);
                            recyclerView.setAdapter(companyAdapter);
                        } else {
                            companyAdapter.loadMore(companyResultBeanList);
                        }
                    } else if (companyAdapter == null) {
                        // The empty state appears only when nothing has been loaded since the last
                        // refresh.
                        errorLayout.showEmpty();
                        errorLayout.setEmptyTextView("还没有内容哦");
                    }
                } else {
                    errorLayout.setEmptyTextView("还没有内容哦");
                    errorLayout.showEmpty();
                }
            }

            @Override
            public void fail(String failCode, String failMsg) {
                // fail shows failMsg as a toast and leaves the list unchanged.
                toast(failMsg);
            }

            @Override
            public void connectFail(String err) {
                errorLayout.showError();
            }

            @Override
            public void end() {
                // Stops the loading dialog and the SpringView animation once the request is over.
                hideLoading();
                refreshSv.onFinishFreshAndLoad();
            }

            @Override
            public void logout() {

            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }
}

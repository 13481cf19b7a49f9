/*
 * Searches yellow-pages entries by name and shows them in a paged list. A search starts from the
 * search button or the keyboard's done action: it resets paging and the adapter, then requests
 * page 1. Pulling up on the SpringView requests the next page with whatever text the field holds
 * at that moment. Each non-empty page increments pageIndex and either goes to a new CompanyAdapter
 * or is appended through loadMore, while an empty page shows the empty state only when nothing has
 * been shown yet. The user's stored location goes with the request when one is known.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CompanyAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.CompanyResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.ClearEditText;
import com.norsalia.users.ui.DefineErrorLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BmhySearchAct extends BaseActivity implements TextView.OnEditorActionListener {

    ImageView backIv;
    ClearEditText searchEt;
    TextView searchTv;
    RecyclerView bmhyRv;
    SpringView refreshSv;
    DefineErrorLayout errorLayout;

    CompanyAdapter companyAdapter;
    /**
     * Reassigned to each page the server returns, so after a load it refers only to that page's
     * list, not to every row shown.
     */
    List<CompanyResult.ResultBean.CompanyResultBean> companyResultBeanList = new ArrayList<>();
    /**
     * Page number for the next request, starting at 1; it advances only after a non-empty page
     * arrives, so a failed or empty load asks for the same page again.
     */
    private int pageIndex = 1;


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_bmhy_search;
    }

    @Override
    public void initView(View view) {
        backIv.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        errorLayout.bindView(bmhyRv);
        searchEt.setHint("搜索便民黄页");
        searchEt.setOnEditorActionListener(this);

        refreshSv.setType(SpringView.Type.FOLLOW);
        // Pull-down refresh does nothing here; only load-more fetches, as the next page, without a
        // dialog and without resetting.
        refreshSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                getListInfo(false, false);
            }
        });
        refreshSv.setFooter(new DefaultFooter(mContext));
        bmhyRv.setNestedScrollingEnabled(false);
        bmhyRv.setLayoutManager(new LinearLayoutManager(mContext));
        HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.color_ededed)
                .size(1)
                .build();
        bmhyRv.addItemDecoration(horizontalDividerItemDecoration);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * isFresh starts a new search: it empties the list, drops the adapter so the next result
     * builds a fresh one, and restarts at page 1. isShowDialog only decides whether start() shows
     * the loading dialog.
     */
    private void getListInfo(boolean isFresh, final boolean isShowDialog) {

        if (isFresh) {
            companyResultBeanList.clear();
            // Nulling the adapter makes success() create and set a new adapter instead of
            // appending to the previous search's rows.
            companyAdapter = null;
            pageIndex = 1;
            // Ends any pull animation still running before the new search is sent.
            refreshSv.onFinishFreshAndLoad();
        }
        Map<String, String> map = new HashMap<>();
        map.put("entName", searchEt.getText().toString());
        map.put("page", String.valueOf(pageIndex));
        // Coordinates are added only when a location is known; otherwise the request carries only
        // the name and the page.
        if (ContactUtils.baseLocation != null) {
            map.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            map.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        OkHttpUtils.getInstance().doPost("https://read.app.example/xtwl_read_interface/cmd/", "home", "queryYellowPagesEnt", map, new OkHttpListener() {
            @Override
            public void start() {
                if (isShowDialog)
                    showLoading();
            }

            @Override
            public void success(String t) {
                CompanyResult companyResult = JSON.parseObject(t, CompanyResult.class);

                // A missing result always shows the empty message, even over rows from earlier
                // pages; a present result is handled by page size below.
                if (companyResult.getResult() != null) {
                    companyResultBeanList = companyResult.getResult().getList();
                    if (companyResultBeanList != null && companyResultBeanList.size() > 0) {
                        errorLayout.showSuccess();
                        // After the first search succeeds, pageIndex goes from 1 to 2, so the next
                        // load-more asks for page 2.
                        pageIndex++;
                        if (companyAdapter == null) {
                            companyAdapter = new CompanyAdapter(BmhySearchAct.this, companyResultBeanList);
                            bmhyRv.setAdapter(companyAdapter);
                        } else {
                            companyAdapter.loadMore(companyResultBeanList);
                        }
                    } else {
                        // An empty page on load-more leaves the rows already shown untouched; only
                        // a first load with no rows shows the empty message.
                        if (companyAdapter == null) {
                            errorLayout.showEmpty();
                            errorLayout.setEmptyTextView("找不到你要的信息建议换个词试试");
                        }
                    }
                } else {
                    errorLayout.setEmptyTextView("找不到你要的信息建议换个词试试");
                    errorLayout.showEmpty();
                }


            }

            @Override
            public void fail(String failCode, String error) {
                toast(error);
            }

            @Override
            public void connectFail(String ex) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                // Hides the dialog even when none was shown, and finishes the SpringView's load
                // state so the footer can be pulled again.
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
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_tv:
                getListInfo(true, true);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        doWhichOperation(actionId);
        // Returning false leaves the editor action to default handling; only IME_ACTION_DONE
        // starts a search, and other actions do nothing.
        return false;
    }

    private void doWhichOperation(int actionId) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                getListInfo(true, true);

                break;
        }
    }
}

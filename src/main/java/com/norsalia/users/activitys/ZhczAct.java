/*
 * Lists the account's recharge records page by page in a RecyclerView inside a SmartRefreshLayout.
 * doBusiness sets up the empty/error layout, the adapter over the datas list and the pull
 * listeners, then loads the first page. Both pulls go through getRecordList, which posts
 * queryUserChargeRecord and merges the reply into datas. pageIndex holds the next page to ask for
 * and advances only when a page returned rows, so a failed or empty load-more asks for the same
 * page again.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ChargeBean;
import com.norsalia.users.beans.ChargeRecordResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账户充值记录：分页列出充值码充值的时间与金额。
 */
public class ZhczAct extends BaseActivity {

    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    LinearLayout linTitle;
    RecyclerView rv;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshView;

    /**
     * Next page to request, counted from 1. It is reset to 1 on refresh and incremented only after
     * a page that brought rows.
     */
    private int pageIndex = 1;
    /**
     * Handed to the adapter at creation; the success handler clears it or appends to it, then sets
     * it on the adapter again.
     */
    private List<ChargeBean> datas = new ArrayList<>();
    private CommonAdapter<ChargeBean> commonAdapter;

    @Override
    public int getLayout() {
        return R.layout.act_zhcz;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        titleTv.setText("充值记录");
        backTv.setVisibility(View.GONE);
        rightIv.setVisibility(View.INVISIBLE);
        rightTv.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The error layout is bound to the list so it can switch between the rows, the empty text
        // and the error view after each load.
        errorLayout.bindView(rv);
        errorLayout.setEmptyTextView("暂无充值记录");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        commonAdapter = new CommonAdapter<ChargeBean>(mContext, R.layout.item_top_up_list, datas) {
            @Override
            public void convert(ViewHolder holder, ChargeBean chargeBean) {
                holder.setText(R.id.date_tv, chargeBean.getChargeTime());
                // The amount is shown with a leading plus sign, so an amount of 50 reads "+50".
                holder.setText(R.id.price_tv, "+" + chargeBean.getAmount());
            }
        };
        rv.setAdapter(commonAdapter);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getRecordList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRecordList(true);
            }
        });
        getRecordList(true);
    }

    private void getRecordList(final boolean isRefresh) {
        // A refresh always asks for page 1 and re-enables load-more, which an earlier last page
        // may have switched off; a load-more asks for pageIndex.
        int requestPage = pageIndex;
        if (isRefresh) {
            requestPage = 1;
            refreshView.setLoadmoreFinished(false);
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        OkHttpUtils.getInstance().doPost("https://read.api-host.example/xtwl_read_interface/cmd/", "readUser", "queryUserChargeRecord", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                // If parsing yields null, no rows are added, but a refresh still clears the list
                // below and ends in the empty view.
                ChargeRecordResultBean bean = JSON.parseObject(result, ChargeRecordResultBean.class);
                // Clearing only once the reply arrives keeps the old rows visible while a refresh
                // is in flight, and keeps them after a failed refresh.
                if (isRefresh) {
                    datas.clear();
                    pageIndex = 1;
                }
                boolean gotPage = false;
                if (bean != null && bean.getResult() != null) {
                    if (bean.getResult().getList() != null && bean.getResult().getList().size() > 0) {
                        datas.addAll(bean.getResult().getList());
                        gotPage = true;
                    }
                    // count is the number of pages; the last one ends the load-more.
                    if (bean.getResult().getCount() <= pageIndex) {
                        // Here pageIndex has not yet been incremented, so it equals the page just
                        // read. With count 3, pages 1 and 2 leave load-more on and page 3 ends it
                        // with no more data; a count of 0 ends it after the first page.
                        refreshView.finishLoadmore(0, true, true);
                    }
                }
                commonAdapter.setDatas(datas);
                commonAdapter.notifyDataSetChanged();
                // Advancing only after rows were added means an empty page is requested again on
                // the next pull-up.
                if (gotPage) {
                    pageIndex++;
                }
                // The empty view appears only when no rows remain at all, for example after a
                // refresh that returned nothing.
                if (datas.size() > 0) {
                    errorLayout.showSuccess();
                } else {
                    errorLayout.showEmpty();
                }
            }

            @Override
            public void fail(String code, String msg) {
                // A server-side failure only toasts; the rows and the current success or empty
                // state stay as they were.
                toast(msg);
            }

            @Override
            public void connectFail(String errMsg) {
                // A connection failure switches the bound layout to its error view, even if rows
                // were already loaded.
                errorLayout.showError();
                toast(errMsg);
            }

            @Override
            public void end() {
                // Both pull indicators are closed, whichever one started the request.
                hideLoading();
                refreshView.finishLoadmore();
                refreshView.finishRefresh();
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
        }
    }
}

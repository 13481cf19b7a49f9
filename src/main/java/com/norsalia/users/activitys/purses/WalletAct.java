/*
 * Shows the wallet balance, a top-up entry, a link to the top-up records and a paged list of
 * wallet entries. queryBalance and queryDetailList run side by side on opening, on pull-to-refresh
 * and on coming back to the screen through onRestart. parseDetails turns each server entry into a
 * String array of name, time and amount, which the adapter binds in that order. page holds the
 * next page to fetch and moves on only after a full page.
 */
package com.norsalia.users.activitys.purses;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.AccountTopUpAct;
import com.norsalia.users.activitys.ZhczAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.UseBalanceBean;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PurseDetailTypeResolver;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 钱包：余额、充值入口与钱包明细（消费、返还、充值）。
 */
public class WalletAct extends BaseActivity {

    /**
     * Sent as the page size, and also the test for the last page: a page shorter than this ends
     * load-more.
     */
    private static final int PAGE_SIZE = 20;

    ImageView backIv;
    TextView titleTv;
    TextView balanceTv;
    TextView topUpTv;
    TextView rightTv;
    SmartRefreshLayout refreshView;
    RecyclerView detailRv;
    TextView emptyTv;

    /**
     * Each row is {type name, time, amount}. Time and amount are never null, because parseDetails
     * puts an empty string in their place.
     */
    private final List<String[]> details = new ArrayList<>();
    private CommonAdapter<String[]> adapter;
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.act_wallet;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        balanceTv = (TextView) findViewById(R.id.wallet_balance_tv);
        topUpTv = (TextView) findViewById(R.id.wallet_top_up_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        refreshView = (SmartRefreshLayout) findViewById(R.id.refresh_view);
        detailRv = (RecyclerView) findViewById(R.id.wallet_detail_rv);
        emptyTv = (TextView) findViewById(R.id.wallet_empty_tv);
        titleTv.setText("钱包");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("充值记录");
        backIv.setOnClickListener(this);
        topUpTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        detailRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row: type name, time, signed amount.
        adapter = new CommonAdapter<String[]>(mContext, R.layout.item_wallet_detail, details) {
            @Override
            public void convert(ViewHolder holder, String[] detail) {
                holder.setText(R.id.wallet_detail_name_tv, detail[0]);
                holder.setText(R.id.wallet_detail_time_tv, detail[1]);
                holder.setText(R.id.wallet_detail_amount_tv, detail[2]);
            }
        };
        detailRv.setAdapter(adapter);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                queryDetailList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads the balance as well as the list, so both are current.
                queryBalance();
                queryDetailList(true);
            }
        });
        queryBalance();
        queryDetailList(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a top-up: the balance and the list may have changed.
        queryBalance();
        queryDetailList(true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.wallet_top_up_tv:
                startActivity(AccountTopUpAct.class);
                break;
            case R.id.right_tv:
                startActivity(ZhczAct.class);
                break;
        }
    }

    private void queryBalance() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "useraccount", "queryUseBalance", params, new LoadingListener(WalletAct.this) {
            @Override
            public void success(String result) {
                UseBalanceBean bean = JSON.parseObject(result, UseBalanceBean.class);
                if (bean != null && bean.getResult() != null) {
                    String amount = bean.getResult().getPurseAmount();
                    // An empty or missing amount shows as 0.00. A response with no result leaves
                    // the old figure on screen.
                    balanceTv.setText(TextUtils.isEmpty(amount) ? "0.00" : amount);
                }
            }
        });
    }

    private void queryDetailList(final boolean refresh) {
        int requestPage = page;
        // A refresh asks for page 1 and turns load-more back on after an earlier short page ended
        // it.
        if (refresh) {
            requestPage = 1;
            refreshView.setLoadmoreFinished(false);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "purse", "queryPurseDetailList", params, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String result) {
                List<String[]> pageItems = parseDetails(result);
                // Clearing and resetting happen only on success, so a failed refresh keeps the old
                // rows.
                if (refresh) {
                    details.clear();
                    page = 1;
                }
                details.addAll(pageItems);
                adapter.notifyDataSetChanged();
                // Example with 45 entries: pages 1 and 2 give 20 each, and page moves to 3. Page 3
                // gives 5, fewer than 20, so load-more ends. With exactly 40 entries, page 3 comes
                // back empty and ends it the same way.
                if (pageItems.size() < PAGE_SIZE) {
                    refreshView.finishLoadmore(0, true, true);
                } else {
                    page++;
                }
                emptyTv.setVisibility(details.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
                // A failed first load still shows the empty text when there are no rows.
                emptyTv.setVisibility(details.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void connectFail(String msg) {
                // A connection failure only shows a toast, and the empty text keeps its last
                // state.
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                // Runs after any outcome, so both indicators stop.
                refreshView.finishRefresh();
                refreshView.finishLoadmore();
            }

            @Override
            public void logout() {

            }
        });
    }

    /**
     * Rows of result.list; the type name comes from the local table first, so a known type id
     * always shows the same label.
     */
    private List<String[]> parseDetails(String json) {
        List<String[]> rows = new ArrayList<>();
        JSONObject root = JSON.parseObject(json);
        // A missing root, result or list gives an empty list, which the caller treats as a short
        // last page.
        JSONObject result = root == null ? null : root.getJSONObject("result");
        JSONArray list = result == null ? null : result.getJSONArray("list");
        if (list == null) {
            return rows;
        }
        for (int i = 0; i < list.size(); i++) {
            JSONObject item = list.getJSONObject(i);
            // Null entries are skipped, so there can be fewer rows than entries the server sent.
            if (item == null) {
                continue;
            }
            String name = PurseDetailTypeResolver.displayName(item.getString("type"), item.getString("typeName"));
            String time = item.getString("addTime");
            String amount = item.getString("amount");
            // A missing time or amount becomes an empty string, so the row binds without null
            // text.
            rows.add(new String[]{name, time == null ? "" : time, amount == null ? "" : amount});
        }
        return rows;
    }
}

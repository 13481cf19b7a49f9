/*
 * Drives a goods search screen: text typed into the search box waits 300 ms on a main-thread
 * handler before searchGoods sends a paged POST request, and an empty box hides the results and
 * shows the locally saved search history instead. currentKeyword is the state shared between the
 * text watcher that sets it and searchGoods, which reads it; each response is dropped if the
 * keyword has changed since, so only the latest keyword's results reach goodsList. pageIndex
 * tracks paging: it is reset on a fresh search and advanced only when a page arrives and fewer
 * items are loaded than the reported total. Keywords enter history when search is pressed on the
 * keyboard or a result is tapped, stored newest first as one comma-joined preference string capped
 * at ten entries.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.pinhaofan.bean.PinHaoFanGoodsBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CommonItemDecoration;
import com.norsalia.users.ui.DefineErrorLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼好饭搜索页
 */
@SuppressWarnings("deprecation")
public class PinHaoFanSearchAct extends BaseActivity {
    /**
     * Preference key holding the whole history as a single comma-joined string.
     */
    private static final String PINHAOFAN_SEARCH_HISTORY = "pinhaofan_search_history";
    private static final int MAX_HISTORY_SIZE = 10;
    private static final int PAGE_SIZE = 20;

    ImageView backIv;
    TextView titleTv;
    EditText etSearch;
    ImageView ivClear;
    LinearLayout llHistory;
    LinearLayout llHistoryList;
    TextView tvClearHistory;
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;
    RecyclerView rvGoods;

    private PinHaoFanGoodsAdapter goodsAdapter;
    /**
     * Bound to the main looper so the delayed search runs on the UI thread and a pending one can
     * be cancelled with removeCallbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PinHaoFanGoodsBean> goodsList = new ArrayList<>();
    /**
     * Coordinates sent with every search; initParms uses the same values as fallbacks when the
     * extras lack them.
     */
    private double userLongitude = 103.256559;
    private double userLatitude = 25.558163;
    /**
     * Next page to request; a request for page 1 replaces the list instead of appending.
     */
    private int pageIndex = 1;
    private String currentKeyword = "";
    /**
     * One shared instance, so each keystroke can cancel the previously scheduled search before
     * posting a new one.
     */
    private final Runnable searchRunnable = () -> searchGoods(true);

    @Override
    public void initParms(Bundle parms) {
        // Without extras the field defaults are kept.
        if (parms != null) {
            userLongitude = parms.getDouble("userLongitude", 103.256559);
            userLatitude = parms.getDouble("userLatitude", 25.558163);
        }
    }

    @Override
    public void initView(View view) {
        setBarColor(R.color.color_ffffff, true);
        titleTv.setText("搜索");
        backIv.setOnClickListener(this);

        ivClear.setOnClickListener(v -> etSearch.setText(""));
        tvClearHistory.setOnClickListener(v -> clearHistory());
        // Pull-to-refresh is off: new searches come only from typing or the search key, and this
        // layout only loads further pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                searchGoods(false);
            }
        });

        initGoodsList();
        errorLayout.bindView(rvGoods);
        errorLayout.setEmptyTextView("没有找到相关商品");
        // Starts in the success state so the empty list is not shown as "no results" before any
        // search has run.
        errorLayout.showSuccess();
        bindSearchInput();
        // The box starts empty, so history is shown first.
        showHistory();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public int getLayout() {
        return R.layout.act_pinhaofan_search;
    }

    private void initGoodsList() {
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.addItemDecoration(new CommonItemDecoration(
                0,
                Tools.dip2px(this, 0),
                Tools.dip2px(this, 0),
                Tools.dip2px(this, 8),
                Tools.dip2px(this, 0),
                Tools.dip2px(this, 8)));
        goodsAdapter = new PinHaoFanGoodsAdapter(this, goodsList);
        // Saves the keyword being shown, since typing alone runs the search without recording it.
        goodsAdapter.setClickInterface(bean -> {
            saveHistory(currentKeyword);
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", bean.getGoodsId());
            startActivity(PinHaoFanGoodsDetailAct.class, bundle);
        });
        rvGoods.setAdapter(goodsAdapter);
    }

    private void bindSearchInput() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts either the IME search action or a hardware Enter key; the event is null for
            // plain IME actions, hence the null check.
            boolean finishAction = actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            if (finishAction) {
                // Cancels the pending delayed search so the same keyword is not requested twice.
                handler.removeCallbacks(searchRunnable);
                // searchGoods reads currentKeyword, already set by the text watcher; an empty
                // string is ignored by saveHistory.
                saveHistory(etSearch.getText().toString().trim());
                searchGoods(true);
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so input of only spaces counts as empty.
                String keyword = s == null ? "" : s.toString().trim();
                ivClear.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
                handler.removeCallbacks(searchRunnable);
                // Clearing the box drops the results and hides the result area in favour of
                // history.
                if (TextUtils.isEmpty(keyword)) {
                    currentKeyword = "";
                    goodsList.clear();
                    goodsAdapter.notifyDataSetChanged();
                    errorLayout.showSuccess();
                    refreshLayout.setVisibility(View.GONE);
                    showHistory();
                } else {
                    currentKeyword = keyword;
                    llHistory.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Example: typing "a" then "b" within 300 ms: the "a" search is removed before
                    // it runs, so only one request for "ab" is sent.
                    handler.postDelayed(searchRunnable, 300);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void searchGoods(boolean refresh) {
        // Captured so onSuccess can tell whether the keyword changed while the request was in
        // flight.
        String keyword = currentKeyword;
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (refresh) {
            pageIndex = 1;
            // Clears the no-more-data state left by the previous keyword's last page.
            refreshLayout.resetNoMoreData();
        }
        // Captured so the callback knows which page it answers.
        int requestPage = pageIndex;
        Map<String, String> params = new HashMap<>();
        params.put("custId", "EFAD2C1757EA418BABA8D58D49B9DDFB");
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        params.put("userLongitude", String.valueOf(userLongitude));
        params.put("userLatitude", String.valueOf(userLatitude));
        params.put("goodsName", keyword);
        HttpRequestUtils.getInstance().post("https://read.example/read_interface/cmd/", "readShare", "queryUserGoodsList", params, new HttpRequestUtils.HttpCallback<PageBean<PinHaoFanGoodsBean>>() {
            @Override
            public void onSuccess(PageBean<PinHaoFanGoodsBean> data) {
                // Late responses for an outdated keyword are ignored so they cannot mix into the
                // new results.
                if (!keyword.equals(currentKeyword)) {
                    return;
                }
                if (requestPage == 1) {
                    goodsList.clear();
                }
                // A null body counts as zero total and no items, so the list ends empty and the
                // empty state shows.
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
                // Example with total 45 and size 20: after page 1, 20 < 45 so pageIndex becomes 2;
                // after page 2, 40 < 45 so 3; after page 3, 45 >= 45 and no more data is flagged.
                if (goodsList.size() >= total) {
                    refreshLayout.finishLoadmore(0, true, true);
                } else {
                    // pageIndex advances only here, so after a failed request the next load-more
                    // asks for the same page again.
                    pageIndex = requestPage + 1;
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFail(String status, String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void onError(String errorMsg) {
                toast(errorMsg);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                // Runs after success or failure alike, so the load-more footer always stops.
                refreshLayout.finishLoadmore();
            }
        });
    }

    private void showHistory() {
        llHistory.setVisibility(View.VISIBLE);
        // Rebuilt from preferences on every call, so the view always matches what is stored.
        llHistoryList.removeAllViews();
        ArrayList<String> historyList = getHistoryList();
        tvClearHistory.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);
        if (historyList.isEmpty()) {
            TextView emptyView = createHistoryText("暂无搜索历史");
            emptyView.setTextColor(getResources().getColor(R.color.color_999999));
            llHistoryList.addView(emptyView);
            return;
        }
        for (String historyItem : historyList) {
            TextView historyView = createHistoryText(historyItem);
            // Setting the text fires the text watcher, which schedules the search; the selection
            // puts the cursor at the end.
            historyView.setOnClickListener(v -> {
                etSearch.setText(historyItem);
                etSearch.setSelection(historyItem.length());
            });
            llHistoryList.addView(historyView);
        }
    }

    private void clearHistory() {
        SPreUtils.clearDataByKey(this, PINHAOFAN_SEARCH_HISTORY);
        // With the key removed, the rebuild shows the placeholder and hides the clear button.
        showHistory();
    }

    private TextView createHistoryText(String text) {
        TextView textView = new TextView(this);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, Tools.dip2px(this, 36)));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.color_333333));
        textView.setTextSize(14);
        return textView;
    }

    private void saveHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        ArrayList<String> historyList = getHistoryList();
        // Removing first and inserting at 0 moves a repeated keyword to the front, e.g. [a, b, c]
        // saving b gives [b, a, c].
        historyList.remove(keyword);
        historyList.add(0, keyword);
        // Trims the oldest entries from the end once the list exceeds ten.
        while (historyList.size() > MAX_HISTORY_SIZE) {
            historyList.remove(historyList.size() - 1);
        }
        SPreUtils.setParam(this, PINHAOFAN_SEARCH_HISTORY, TextUtils.join(",", historyList));
    }

    private ArrayList<String> getHistoryList() {
        String history = (String) SPreUtils.getParam(this, PINHAOFAN_SEARCH_HISTORY, "");
        ArrayList<String> historyList = new ArrayList<>();
        if (!TextUtils.isEmpty(history)) {
            for (String item : history.split(",")) {
                // Skips empty pieces, such as those left by adjacent commas.
                if (!TextUtils.isEmpty(item)) {
                    historyList.add(item);
                }
            }
        }
        return historyList;
    }
}

/*
 * Lets the user search shops by keyword and browse the results in a paged list, with a locally
 * stored keyword history shown while the search box is empty. Each edit cancels any pending search
 * and schedules a new one 300 ms later, while the keyboard search key searches at once. Both paths
 * read currentKeyword and share pageIndex and shopDatas with the load-more path. A response is
 * dropped unless the keyword it was requested for still equals currentKeyword, so slower replies
 * to earlier typing cannot overwrite newer results. A keyword is saved to history when the search
 * key is pressed or a result row is tapped.
 */
package com.norsalia.users.activitys.songshui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.songshui.bean.WaterShopListBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CommonItemDecoration;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 送水店铺搜索页 */
public class WaterSearchAct extends BaseActivity {

    /**
     * Sent as the size parameter on every request; how far paging goes is decided by the count in
     * the response, not by this value.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * saveHistory drops the oldest entries beyond this many keywords.
     */
    private static final int MAX_HISTORY_SIZE = 10;
    /**
     * Preference key under which the history is stored as a JSON array string.
     */
    private static final String WATER_SEARCH_HISTORY = "water_search_history";

    @BindView(R.id.back_iv) ImageView backIv;
    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.etSearch) EditText etSearch;
    @BindView(R.id.ivClear) ImageView ivClear;

    @BindView(R.id.llHistory) LinearLayout llHistory;
    @BindView(R.id.llHistoryList) LinearLayout llHistoryList;
    @BindView(R.id.tvClearHistory) TextView tvClearHistory;

    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.errorLayout) DefineErrorLayout errorLayout;
    @BindView(R.id.rvShop) RecyclerView rvShop;

    /**
     * Bound to the main looper so the delayed search runs on the UI thread and can be cancelled
     * with removeCallbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Backing list for the adapter: a refresh clears it and each load-more appends a page to it.
     */
    private final List<WaterShopListBean> shopDatas = new ArrayList<>();
    private OneAdapter shopAdapter;
    /**
     * Used when the activity gets no extras; initParms falls back to the same two values when a
     * key is absent.
     */
    private double userLongitude = 103.256559;
    private double userLatitude = 25.558163;
    /**
     * One-based page to request next; reset to 1 on refresh and advanced only after a successful
     * page that still leaves rows to load.
     */
    private int pageIndex = 1;
    /**
     * Trimmed text of the search box; an empty value means no search is active, and searchShop
     * then returns without a request.
     */
    private String currentKeyword = "";

    /**
     * Debounced task: every non-empty edit removes the pending copy before posting it again, so
     * only the last pause in typing sends a request.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            searchShop(true);
        }
    };

    @Override
    public int getLayout() {
        return R.layout.act_water_search;
    }

    @Override
    public void initParms(Bundle params) {
        if (null != params) {
            userLongitude = params.getDouble("userLongitude", 103.256559);
            userLatitude = params.getDouble("userLatitude", 25.558163);
        }
    }

    @Override
    public void initView(View view) {
        setBarColor(R.color.color_ffffff, true);
        titleTv.setText("搜索");
        backIv.setOnClickListener(this);
        // Emptying the box fires the TextWatcher, which clears the results and brings back the
        // history.
        ivClear.setOnClickListener(v -> etSearch.setText(""));
        tvClearHistory.setOnClickListener(v -> clearHistory());
        // Pull-to-refresh is off, so the only way to fetch later pages is load-more, which appends
        // through searchShop(false).
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                searchShop(false);
            }
        });
        initShopList();
        errorLayout.bindView(rvShop);
        errorLayout.setEmptyTextView("没有找到相关店铺");
        // Starts in the success state so no empty-result message shows before any search has run.
        errorLayout.showSuccess();
        bindSearchInput();
        showHistory();
    }

    @Override
    public void widgetClick(View view) {
        if (view.getId() == R.id.back_iv) {
            finish();
        }
    }

    /** 初始化搜索结果列表 */
    private void initShopList() {
        rvShop.setLayoutManager(new LinearLayoutManager(this));
        rvShop.addItemDecoration(new CommonItemDecoration(0, Tools.dip2px(this, 0), Tools.dip2px(this, 0), Tools.dip2px(this, 8), Tools.dip2px(this, 0), Tools.dip2px(this, 8)));
        shopAdapter = new OneAdapter()
                .register(new OneTemplate() {
                    @Override
                    public boolean isMatch(int position, Object data) {
                        // A single template that matches every position, so every row uses the
                        // shop item layout.
                        return true;
                    }

                    @Override
                    public OneViewHolder<WaterShopListBean> getViewHolder(ViewGroup parents) {
                        return new OneViewHolder<WaterShopListBean>(parents, R.layout.item_water_shop) {
                            @Override
                            protected void bindViewCasted(int position, WaterShopListBean item) {
                                bindShopItem(itemView, item);
                            }
                        };
                    }
                });
        rvShop.setAdapter(shopAdapter);
    }

    /** 绑定搜索输入事件 */
    private void bindSearchInput() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts either the IME search action or a hardware Enter key event.
            boolean isSearchKey = actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            if (isSearchKey) {
                // The debounced search is cancelled so the same keyword is not requested twice;
                // currentKeyword already holds this trimmed text from the TextWatcher.
                handler.removeCallbacks(searchRunnable);
                saveHistory(etSearch.getText().toString().trim());
                searchShop(true);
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
                // Trimmed so that text made only of spaces counts as empty.
                String keyword = s == null ? "" : s.toString().trim();
                ivClear.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
                handler.removeCallbacks(searchRunnable);
                // Resetting currentKeyword to empty also makes any reply still in flight fail the
                // keyword check in onSuccess.
                if (TextUtils.isEmpty(keyword)) {
                    currentKeyword = "";
                    shopDatas.clear();
                    shopAdapter.setData(shopDatas);
                    shopAdapter.notifyDataSetChanged();
                    errorLayout.showSuccess();
                    refreshLayout.setVisibility(View.GONE);
                    showHistory();
                } else {
                    currentKeyword = keyword;
                    llHistory.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    handler.postDelayed(searchRunnable, 300);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** 绑定店铺条目数据 */
    private void bindShopItem(View view, WaterShopListBean bean) {
        LinearLayout llcTitle = view.findViewById(R.id.llcTitle);
        ImageView ivShopLogo = view.findViewById(R.id.ivShopLogo);
        TextView tvShopName = view.findViewById(R.id.tvShopName);
        TextView tvDistance = view.findViewById(R.id.tvDistance);
        TextView tvRating = view.findViewById(R.id.tvRating);
        TextView tvSaleNum = view.findViewById(R.id.tvSaleNum);
        TextView tvServiceDesc = view.findViewById(R.id.tvServiceDesc);
        TextView tvFreight = view.findViewById(R.id.tvFreight);
        TextView tvBusinessStatus = view.findViewById(R.id.tvBusinessStatus);
        LinearLayout llcFlagContainer = view.findViewById(R.id.llcFlagContainer);

        // The title row and rating are hidden for every search result.
        llcTitle.setVisibility(View.GONE);
        tvRating.setVisibility(View.GONE);
        // Rows are recycled, so tags are rebuilt each time; without this, tags from the previous
        // shop would pile up.
        llcFlagContainer.removeAllViews();
        addShopTag(llcFlagContainer, shouldShowCountTag(bean.getCouponCount()), "券");
        addShopTag(llcFlagContainer, shouldShowCountTag(bean.getTicketCount()), "电子水票");
        // The delivery tag is shown only when the dispatch mode is exactly "1".
        addShopTag(llcFlagContainer, "1".equals(EmptyUtils.filterNull(bean.getDispatchMode())), "平台配送");
        // The tag row is hidden when none of the three tags was added.
        llcFlagContainer.setVisibility(llcFlagContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        Tools.loadImgWithRoundCorners(this, EmptyUtils.filterNull(bean.getShopLogo()), ivShopLogo, Tools.dip2px(this, 5));
        tvShopName.setText(EmptyUtils.filterNull(bean.getShopName()));
        tvSaleNum.setText(formatScoreText(bean));
        tvServiceDesc.setText("起送¥" + formatMoney(bean.getStartPrice()));
        tvFreight.setText("配送约¥" + formatMoney(bean.getFreight()));
        boolean isBusiness = isSearchResultInBusiness(bean);
        tvBusinessStatus.setText(isBusiness ? "营业中" : "休息中");
        tvBusinessStatus.setTextColor(getResources().getColor(isBusiness ? R.color.color_53c34c : R.color.color_999999));
        tvBusinessStatus.setBackgroundResource(isBusiness ? R.drawable.shape_water_business_status_bg : R.drawable.shape_round4_cccccc_bg);

        // Distance is treated as meters: "1234" gives 1.234 and is rounded to one place to show
        // "1.2km", "12000" gives 12.0 and shows "9.9+km", and "856.5" is rounded half-even to
        // "856m".
        if (EmptyUtils.isNotEmpty(bean.getDistance())) {
            tvDistance.setVisibility(View.VISIBLE);
            BigDecimal distance = new BigDecimal(bean.getDistance());
            BigDecimal kmBigDecimal = new BigDecimal(1000);
            if (distance.compareTo(kmBigDecimal) >= 0) {
                BigDecimal kmDistance = distance.divide(kmBigDecimal, 1, RoundingMode.HALF_EVEN);
                if (kmDistance.compareTo(new BigDecimal("9.9")) > 0) {
                    tvDistance.setText("9.9+km");
                } else {
                    tvDistance.setText(kmDistance.toPlainString() + "km");
                }
            } else {
                tvDistance.setText(distance.setScale(0, RoundingMode.HALF_EVEN).toPlainString() + "m");
            }
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same as rows that show a
            // distance.
            tvDistance.setVisibility(View.INVISIBLE);
        }

        view.setOnClickListener(v -> {
            // Tapping a result also saves the keyword that found it.
            saveHistory(currentKeyword);
            Bundle bundle = new Bundle();
            bundle.putString("shopId", bean.getShopId());
            startActivity(WaterShopAct.class, bundle);
        });
    }

    /** 判断营业状态 */
    private boolean isSearchResultInBusiness(WaterShopListBean bean) {
        // normalizeStatus turns blank, "-" or "null" into "1", so a missing value counts as open.
        // Only an explicit "0" in either field marks the shop as resting; for example status "1"
        // with isInBusiness "0" shows it as resting.
        String businessStatus = normalizeStatus(bean == null ? null : bean.getBusinessStatus());
        String isInBusiness = normalizeStatus(bean == null ? null : bean.getIsInBusiness());
        return !"0".equals(businessStatus) && !"0".equals(isInBusiness);
    }

    /** 标准化状态字段 */
    private String normalizeStatus(String status) {
        String value = EmptyUtils.filterNull(status).trim();
        if (TextUtils.isEmpty(value) || "-".equals(value) || "null".equalsIgnoreCase(value)) {
            return "1";
        }
        return value;
    }

    /** 格式化评分文本 */
    private SpannableString formatScoreText(WaterShopListBean bean) {
        // A blank or "-" score shows as "0.0". For score "4.8" and 120 sold, the text is "4.8分
        // 已售120单", with the first four characters red and the rest grey.
        String score = EmptyUtils.filterNull(bean.getScore()).trim();
        if (score.length() <= 0 || "-".equals(score)) {
            score = "0.0";
        }
        String scoreDesc = score + "分";
        String saleDesc = "  已售" + EmptyUtils.filterNull(bean.getSaleNumber()) + "单";
        SpannableString spannableString = new SpannableString(scoreDesc + saleDesc);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE4151")), 0, scoreDesc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_666666)), scoreDesc.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /** 格式化金额 */
    private String formatMoney(String money) {
        // Blank, "-" or "null" show as "0"; any other value is shown as it is, without rounding.
        String value = EmptyUtils.filterNull(money).trim();
        if (value.length() == 0 || "-".equals(value) || "null".equalsIgnoreCase(value)) {
            return "0";
        }
        return value;
    }

    /** 搜索店铺 */
    private void searchShop(boolean isRefresh) {
        // The keyword is captured when the request is made so the reply can be checked against
        // currentKeyword when it arrives.
        String keyword = currentKeyword;
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
            // Lets load-more work again after an earlier keyword has reached its last page.
            refreshLayout.resetNoMoreData();
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("size", String.valueOf(PAGE_SIZE));
        params.put("userLongitude", String.valueOf(userLongitude));
        params.put("userLatitude", String.valueOf(userLatitude));
        params.put("searchValue", keyword);
        HttpRequestUtils.getInstance().post("https://read.shop.example/xtwl_read_interface/cmd/", "readWater", "queryUserShopList", params, new HttpRequestUtils.HttpCallback<PageBean<WaterShopListBean>>() {
            @Override
            public void onEnd() {
                // Runs whatever the outcome, so the load-more indicator never stays spinning.
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(PageBean<WaterShopListBean> returnValue) {
                // A reply for a keyword the user has since changed is ignored.
                if (!keyword.equals(currentKeyword)) {
                    return;
                }
                // The params map records which page this reply answers, so a first page always
                // replaces the list.
                if (isRefresh || "1".equals(params.get("page"))) {
                    shopDatas.clear();
                }
                int count = returnValue == null ? 0 : returnValue.getCount();
                List<WaterShopListBean> pageList = returnValue == null ? null : returnValue.getList();
                if (pageList != null && pageList.size() > 0) {
                    shopDatas.addAll(pageList);
                }
                shopAdapter.setData(shopDatas);
                shopAdapter.notifyDataSetChanged();
                if (shopDatas.isEmpty()) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                // count is the total number of matches. With count 45, page one brings the list to
                // 20 and pageIndex to 2, and page two brings it to 40 and pageIndex to 3. Page
                // three adds 5 rows, so 45 >= 45 and the list is marked as having no more data. An
                // empty reply with count 0 ends paging at once.
                if (shopDatas.size() >= count) {
                    refreshLayout.finishLoadmore(0, true, true);
                } else {
                    pageIndex += 1;
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFail(String code, String message) {
                // Failures only show a toast; pageIndex stays the same, so the next load-more asks
                // for the same page again.
                toast(message);
            }

            @Override
            public void onError(String error) {
                toast(error);
            }
        });
    }

    /** 展示历史记录 */
    private void showHistory() {
        llHistory.setVisibility(View.VISIBLE);
        // The list is rebuilt from storage on every call, so it always shows the saved order.
        llHistoryList.removeAllViews();
        ArrayList<String> historyList = getHistoryList();
        // The clear button is hidden when there is nothing to clear.
        tvClearHistory.setVisibility(historyList.size() <= 0 ? View.GONE : View.VISIBLE);
        if (historyList.size() == 0) {
            TextView emptyView = createHistoryText("暂无搜索历史");
            emptyView.setTextColor(getResources().getColor(R.color.color_999999));
            llHistoryList.addView(emptyView);
            return;
        }
        for (String history : historyList) {
            TextView textView = createHistoryText(history);
            textView.setOnClickListener(v -> {
                // Setting the text fires the TextWatcher, which schedules a search for this
                // keyword; the cursor is then moved to the end.
                etSearch.setText(history);
                etSearch.setSelection(history.length());
            });
            llHistoryList.addView(textView);
        }
    }

    /** 清除历史记录 */
    private void clearHistory() {
        // The stored key is removed first, then the list is redrawn, which now shows the empty
        // hint.
        SPreUtils.clearDataByKey(this, WATER_SEARCH_HISTORY);
        showHistory();
    }

    /** 创建历史文本条目 */
    private TextView createHistoryText(String text) {
        TextView textView = new TextView(this);
        // Full-width rows 36dp high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dip2px(this, 36));
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.color_333333));
        textView.setTextSize(14);
        return textView;
    }

    /** 添加店铺标签 */
    private void addShopTag(LinearLayout container, boolean show, String text) {
        // Nothing is added when show is false, so the caller's count of children reflects only the
        // visible tags.
        if (!show) {
            return;
        }
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(this, 20));
        params.rightMargin = Tools.dip2px(this, 4);
        textView.setLayoutParams(params);
        textView.setBackgroundResource(R.drawable.shape_round2_stoke_34aeff_bg);
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        textView.setSingleLine(true);
        textView.setPadding(Tools.dip2px(this, 5), 0, Tools.dip2px(this, 5), 0);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.color_34aeff));
        textView.setTextSize(13);
        container.addView(textView);
    }

    /** 判断计数标签是否展示 */
    private boolean shouldShowCountTag(String text) {
        // Whole numbers are parsed first and decimals second, so "2" and "0.5" show the tag, while
        // "0", blank text and "abc" do not.
        String value = EmptyUtils.filterNull(text).trim();
        if (value.length() == 0) {
            return false;
        }
        try {
            return Integer.parseInt(value) > 0;
        } catch (NumberFormatException ignored) {
            try {
                return Double.parseDouble(value) > 0;
            } catch (NumberFormatException ignored2) {
                return false;
            }
        }
    }

    /** 保存历史记录 */
    private void saveHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        ArrayList<String> historyList = getHistoryList();
        // An existing copy is removed before the keyword is put first, so repeats move to the top:
        // saving "b" into [a, b, c] gives [b, a, c].
        historyList.remove(keyword);
        historyList.add(0, keyword);
        while (historyList.size() > MAX_HISTORY_SIZE) {
            historyList.remove(historyList.size() - 1);
        }
        SPreUtils.setDataList(this, WATER_SEARCH_HISTORY, historyList);
    }

    /** 获取历史记录列表 */
    private ArrayList<String> getHistoryList() {
        ArrayList<String> historyList = new ArrayList<>();
        // History is read as a JSON array string, and an empty value returns an empty list.
        String json = (String) SPreUtils.getParam(this, WATER_SEARCH_HISTORY, "");
        if (TextUtils.isEmpty(json)) {
            return historyList;
        }
        try {
            List<String> list = JSON.parseArray(json, String.class);
            if (list != null) {
                historyList.addAll(list);
            }
        } catch (Exception ignored) {
        }
        return historyList;
    }

    @Override
    protected void onDestroy() {
        // Removes the pending search so it does not run after the activity is destroyed.
        handler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    @Override
    public void doBusiness(Context mContext) {
    }
}

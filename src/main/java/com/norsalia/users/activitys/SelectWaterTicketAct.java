/*
 * Lets the user pick water tickets to apply to an order and sends the picks back as JSON.
 * initParms parses the order data (goods ids, per-goods counts and prices, earlier selections)
 * from the bundle into fields. doBusiness then builds the list and fetches the user's tickets,
 * restoring earlier selections by ticket id. allDatas holds every fetched ticket and its selected
 * flag, while displayDatas is only the search-filtered view given to the adapter, so filtering
 * never loses a selection. Each tap checks applicability and the quantity cap, then recomputes the
 * bottom-bar deduction; confirm serialises all selected tickets into the result intent.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.activitys.songshui.bean.WaterTicketBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CommonItemDecoration;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择水票页面
 * <p>
 * 1. 搜索框支持名称过滤
 * 2. 按订单商品过滤可用水票，并校验可用数量上限
 * 3. 水票列表从上一页传入的 preSelected JSON 初始化已选状态
 * 4. 底部金额由本地最优抵扣算法计算
 */
public class SelectWaterTicketAct extends BaseActivity {

    // ─── 传入 Intent 的 Key 常量 ──────────────────────────────────────────
    /** 上一页已选水票列表（JSON 字符串，List<WaterTicketBean>） */
    public static final String KEY_PRE_SELECTED   = "preSelectedTicketsJson";
    /** 商品 ID 列表（逗号分隔），用于商品归属过滤 */
    public static final String KEY_GOODS_IDS      = "orderGoodsIds";
    /** 商品数量 Map（JSON {goodsId:count}），用于限数校验 */
    public static final String KEY_GOODS_COUNTS   = "orderGoodsCounts";
    /** 商品单价 Map（JSON {goodsId:price}），用于最优折扣算法 */
    public static final String KEY_GOODS_PRICES   = "orderGoodsPrices";
    /** 返回 Intent 中选中结果的 Key */
    public static final String KEY_RESULT_TICKETS = "selectedTicketsJson";

    // ─── View ─────────────────────────────────────────────────────────────
    ImageView backIv;
    TextView titleTv;
    EditText etSearch;
    RecyclerView rvTickets;
    TextView tvSelectedCount;
    TextView tvTotalAmount;
    TextView btnConfirm;
    LinearLayout llcContent;
    DefineErrorLayout errorLayout;

    /**
     * Created in initRecyclerView; loadFromApi and filterData both call setData on it, so it must
     * exist before either runs.
     */
    private OneAdapter oneAdapter;

    // ─── 数据 ──────────────────────────────────────────────────────────────
    /** 水票总列表（全量） */
    private final List<WaterTicketBean> allDatas      = new ArrayList<>();
    /** 当前展示列表（经搜索过滤后） */
    private final List<WaterTicketBean> displayDatas  = new ArrayList<>();
    /** 初始化时从上一页传来的已选水票（用于回显） */
    private List<WaterTicketBean> preSelected = new ArrayList<>();
    /** 当前订单的商品 ID 列表（用于商品归属过滤） */
    private List<String> orderGoodsIds = new ArrayList<>();
    /** 商品数量 Map {goodsId → count}（用于限数校验） */
    private final Map<String, Integer> goodsCountMap = new HashMap<>();
    /** 商品单价 Map {goodsId → price}（用于最优折扣算法） */
    private final Map<String, Double> goodsPriceMap = new HashMap<>();

    // ─── 初始化 ────────────────────────────────────────────────────────────
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through SelectWaterTicketAct_ViewBinding, which throws if a
        // required id is missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_select_water_ticket;
    }

    @Override
    public void initParms(Bundle savedInstanceState) {
        // With no bundle every order field stays empty, which makes every ticket applicable, turns
        // off the limit check and makes the deduction total 0.
        if (savedInstanceState == null) return;

        // 1. 回显已选水票
        String preJson = savedInstanceState.getString(KEY_PRE_SELECTED);
        if (preJson != null && !preJson.isEmpty()) {
            preSelected = JSON.parseArray(preJson, WaterTicketBean.class);
        }

        // 2. 商品 ID 列表（逗号分隔）
        String goodsIdsStr = savedInstanceState.getString(KEY_GOODS_IDS);
        if (goodsIdsStr != null && !goodsIdsStr.isEmpty()) {
            // Ids are split on commas, trimmed and blanks dropped, so " 12, ,34" gives ["12",
            // "34"].
            for (String id : goodsIdsStr.split(",")) {
                String trimmed = id.trim();
                if (!trimmed.isEmpty()) orderGoodsIds.add(trimmed);
            }
        }

        // 3. 商品数量 Map（JSON {goodsId:count}）
        String countsJson = savedInstanceState.getString(KEY_GOODS_COUNTS);
        if (countsJson != null && !countsJson.isEmpty()) {
            // The outer catch discards the whole map on malformed JSON, while the inner catch
            // skips only the one key whose value cannot be read, keeping the rest.
            try {
                JSONObject countsObj = JSON.parseObject(countsJson);
                for (String key : countsObj.keySet()) {
                    try {
                        goodsCountMap.put(key, countsObj.getIntValue(key));
                    } catch (Exception ignored) {}
                }
            } catch (Exception ignored) {}
        }

        // 4. 商品单价 Map（JSON {goodsId:price}）
        String pricesJson = savedInstanceState.getString(KEY_GOODS_PRICES);
        if (pricesJson != null && !pricesJson.isEmpty()) {
            try {
                JSONObject pricesObj = JSON.parseObject(pricesJson);
                for (String key : pricesObj.keySet()) {
                    try {
                        // Goods with no entry here are later priced at 0, so they add nothing to
                        // the deduction even when covered.
                        goodsPriceMap.put(key, pricesObj.getDoubleValue(key));
                    } catch (Exception ignored) {}
                }
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void initView(View contentView) {
        setBarColor(R.color.color_ffffff, true);
        backIv.setOnClickListener(this);
        titleTv.setText("选择水票");
        btnConfirm.setOnClickListener(this);
        errorLayout.bindView(llcContent);

        // 搜索框监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Every edit refilters from the full list; trimming makes whitespace-only input
                // show everything.
                filterData(s.toString().trim());
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        initRecyclerView();
        loadFromApi();
    }

    // ─── 水票适用性判断 ──────────────────────────────────────────────────────
    /**
     * 判断该水票是否适用于当前订单商品列表
     * 逻辑：水票的 waterGoodsIds 必须与订单商品有交集
     * 如果订单没有商品信息（orderGoodsIds 为空），则默认全部适用
     */
    private boolean isTicketSelectable(WaterTicketBean ticket) {
        // Example: order ids ["12"] and ticket ids "3,12" give true; each order id is tested as a
        // substring of the ticket's raw id string.
        if (orderGoodsIds.isEmpty()) return true; // 无商品信息，不过滤

        String ticketGoodsIds = ticket.getWaterGoodsIds();
        // When the order has goods, a ticket listing no goods can never be selected.
        if (ticketGoodsIds == null || ticketGoodsIds.isEmpty()) return false;

        // 只要水票适用的商品中有一个在订单商品列表里，就认为适用
        for (String orderGoodsId : orderGoodsIds) {
            if (ticketGoodsIds.contains(orderGoodsId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断当前已选水票是否已覆盖候选水票适用商品的全部已点数量。
     *
     * @param candidate 候选水票
     * @return true 表示已达上限，不能再加入该水票
     */
    private boolean isTicketExceedsLimit(WaterTicketBean candidate) {
        // Without counts there is no cap, so every applicable ticket may be added.
        if (goodsCountMap.isEmpty()) return false; // 无商品信息不过滤

        String candidateGoodsIds = candidate.getWaterGoodsIds();
        // A ticket with no goods ids is treated as already over the limit.
        if (candidateGoodsIds == null || candidateGoodsIds.isEmpty()) return true;

        // 统计当前已选水票累计覆盖各商品的数量（不超过商品数量）
        Map<String, Integer> coveredMap = new HashMap<>(); // goodsId → 可用数量合计
        // Walks allDatas rather than displayDatas, so selected tickets hidden by the search still
        // use up coverage; the candidate is unselected when this is called, so it is not counted.
        for (WaterTicketBean already : allDatas) {
            if (!already.isSelected()) continue;
            String alreadyGoodsIds = already.getWaterGoodsIds();
            if (alreadyGoodsIds == null) continue;
            int qty = 0;
            // An unparsable quantity leaves qty at 0, so that ticket covers nothing.
            try { qty = Integer.parseInt(already.getReadyUseQty()); } catch (Exception ignored) {}
            for (Map.Entry<String, Integer> entry : goodsCountMap.entrySet()) {
                String goodsId = entry.getKey();
                if (!alreadyGoodsIds.contains(goodsId)) continue;
                int prev = coveredMap.containsKey(goodsId) ? coveredMap.get(goodsId) : 0;
                // The ticket's qty is shared across its matching goods, so one ticket with qty 3
                // covering goods A (count 2) and B (count 5) can mark A as 2 and B as 1.
                int canCover = Math.min(qty, entry.getValue() - prev);
                if (canCover > 0) {
                    coveredMap.put(goodsId, prev + canCover);
                    qty -= canCover;
                }
            }
        }

        // 候选水票适用的商品中，只要有一个数量尚未被完全覆盖，就允许加入
        for (Map.Entry<String, Integer> entry : goodsCountMap.entrySet()) {
            // Example: count A=2 already covered 2 blocks a candidate for A alone, but if the
            // candidate also fits B with count 5 and covered 1, the gap on B lets it through.
            String goodsId = entry.getKey();
            // If none of the candidate's ids match a counted goods, the loop finishes and the
            // candidate is blocked.
            if (!candidateGoodsIds.contains(goodsId)) continue;
            int required = entry.getValue();
            int covered  = coveredMap.containsKey(goodsId) ? coveredMap.get(goodsId) : 0;
            if (covered < required) return false; // 还有缺口，不构成超限 → 放行
        }
        // 适用商品数量均已被覆盖 → 拦截
        return true;
    }

    // ─── RecyclerView ────────────────────────────────────────────────────
    private void initRecyclerView() {
        rvTickets.setLayoutManager(new LinearLayoutManager(this));
        rvTickets.addItemDecoration(new CommonItemDecoration(
                Tools.dip2px(this, 0f),
                Tools.dip2px(this, 8f),
                Tools.dip2px(this, 12f),
                Tools.dip2px(this, 8f),
                Tools.dip2px(this, 12f),
                Tools.dip2px(this, 8f)));

        // A single template matches every item, so each row uses the same layout and holder.
        oneAdapter = new OneAdapter().register(new OneTemplate() {
            @Override public boolean isMatch(int index, Object item) { return true; }

            @Override
            public OneViewHolder<WaterTicketBean> getViewHolder(ViewGroup parent) {
                return new OneViewHolder<WaterTicketBean>(parent, R.layout.item_select_water_ticket) {
                    @Override
                    protected void bindViewCasted(int position, WaterTicketBean bean) {
                        ImageView ivTicketImg      = itemView.findViewById(R.id.ivTicketImg);
                        TextView  tvName           = itemView.findViewById(R.id.tv_ticket_name);
                        TextView  tvDesc           = itemView.findViewById(R.id.tv_ticket_desc);
                        TextView  tvRemainingCount = itemView.findViewById(R.id.tv_remaining_count);
                        TextView  tvCheckbox       = itemView.findViewById(R.id.tv_checkbox);

                        // 图标
                        Tools.loadImgWithRoundCorners(
                                SelectWaterTicketAct.this,
                                EmptyUtils.filterNull(bean.getPicture()),
                                ivTicketImg,
                                Tools.dip2px(SelectWaterTicketAct.this, 5));

                        // 名称 / 描述（优先适用商品名）
                        tvName.setText(EmptyUtils.filterNull(bean.getTicketName()));
                        // Applicable goods names take priority over the free-text description.
                        String desc = !TextUtils.isEmpty(bean.getWaterGoodsNames())
                                ? bean.getWaterGoodsNames()
                                : EmptyUtils.filterNull(bean.getDescription());
                        tvDesc.setText(desc);

                        // 剩余数量（优先使用 readyUseQty）
                        tvRemainingCount.setText(!TextUtils.isEmpty(bean.getReadyUseQty())
                                ? bean.getReadyUseQty()
                                : String.valueOf(bean.getRemaining()));

                        // 选中状态
                        refreshCheckbox(tvCheckbox, bean.isSelected());

                        // 是否适用于当前商品（不适用则无法选中，半透明提示）
                        final boolean selectable = isTicketSelectable(bean);
                        // Applicability is computed at bind time and captured by the click
                        // listener; the order goods never change after initParms, so the value
                        // stays valid.
                        itemView.setAlpha(selectable ? 1.0f : 0.4f);

                        // 点击切换（不适用的水票提示并拦截）
                        itemView.setOnClickListener(v -> {
                            if (!selectable) {
                                toast("该水票不适用于当前订单商品");
                                return;
                            }
                            // 限数校验：已选水票已覆盖适用商品的数量则提示
                            if (!bean.isSelected() && isTicketExceedsLimit(bean)) {
                                showNoticeDialog("提示", "该商品可用水票数量已达上限，无法继续添加", false, true, null);
                                return;
                            }
                            // Only applicable tickets reach here, and deselecting skips the limit
                            // check so a ticket can always be removed. The flag lives on the bean
                            // shared with allDatas, so it survives refiltering.
                            bean.setSelected(!bean.isSelected());
                            refreshCheckbox(tvCheckbox, bean.isSelected());
                            // Recomputed from allDatas on every toggle, including tickets hidden
                            // by the current search.
                            updateBottomBar();
                        });
                    }

                    // Checked state shows a filled drawable with a check mark; unchecked shows the
                    // empty drawable with no text.
                    private void refreshCheckbox(TextView cb, boolean checked) {
                        if (checked) {
                            cb.setBackground(ContextCompat.getDrawable(
                                    cb.getContext(), R.drawable.shape_ticket_cb_check));
                            cb.setText("✓");
                        } else {
                            cb.setBackground(ContextCompat.getDrawable(
                                    cb.getContext(), R.drawable.shape_ticket_cb_uncheck));
                            cb.setText("");
                        }
                    }
                };
            }
        });

        rvTickets.setAdapter(oneAdapter);
    }

    // ─── 数据加载 ─────────────────────────────────────────────────────────
    private void loadFromApi() {
        Map<String, String> commonMap = new HashMap<>();
        // The whole list is requested as one page of up to 1000 entries; nothing pages further.
        commonMap.put("type", "1");
        commonMap.put("page", "1");
        commonMap.put("size", "1000");

        HttpRequestUtils.getInstance().post(
                "https://read.example/xtwl_read_interface/cmd/", "readWater",
                "queryMyTicket", commonMap,
                new HttpRequestUtils.HttpCallback<PageBean<WaterTicketBean>>() {
                    // Loading is shown for the life of the request and hidden whether it succeeds
                    // or fails.
                    @Override public void onStart() { showLoading(); }
                    @Override public void onEnd()   { hideLoading(); }

                    @Override
                    public void onSuccess(PageBean<WaterTicketBean> bean) {
                        // Cleared first so a repeat load replaces the list rather than appending
                        // to it.
                        allDatas.clear();
                        if (bean != null && bean.getList() != null) {
                            allDatas.addAll(bean.getList());
                        }

                        // 回显已选状态（按 ticketId 匹配）
                        for (WaterTicketBean ticket : allDatas) {
                            // The first earlier selection with the same ticket id sets the flag;
                            // tickets absent from preSelected keep the flag the parsed bean
                            // carries.
                            for (WaterTicketBean pre : preSelected) {
                                if (EmptyUtils.filterNull(ticket.getTicketId())
                                        .equals(EmptyUtils.filterNull(pre.getTicketId()))) {
                                    ticket.setSelected(pre.isSelected());
                                    break;
                                }
                            }
                        }

                        // The shown list is reset to every ticket, regardless of any text already
                        // in the search box.
                        displayDatas.clear();
                        displayDatas.addAll(allDatas);
                        oneAdapter.setData(displayDatas);
                        oneAdapter.notifyDataSetChanged();

                        // Run after the restore loop so the bar reflects the restored selections.
                        updateBottomBar();

                        if (displayDatas.size() == 0) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }
                    }

                    // Failures only show a message; allDatas and the shown list keep their
                    // previous contents.
                    @Override
                    public void onFail(String code, String msg) { toast(msg); }

                    @Override
                    public void onError(String info) { toast(info); }
                });
    }

    // ─── 搜索过滤 ─────────────────────────────────────────────────────────
    private void filterData(String keyword) {
        displayDatas.clear();
        if (TextUtils.isEmpty(keyword)) {
            displayDatas.addAll(allDatas);
        } else {
            // Case-insensitive match on name, description, goods names and shop name; any one
            // field containing the keyword keeps the ticket.
            String lower = keyword.toLowerCase();
            for (WaterTicketBean bean : allDatas) {
                boolean match =
                        (bean.getTicketName() != null && bean.getTicketName().toLowerCase().contains(lower))
                        || (bean.getDescription() != null && bean.getDescription().toLowerCase().contains(lower))
                        || (bean.getWaterGoodsNames() != null && bean.getWaterGoodsNames().toLowerCase().contains(lower))
                        || (bean.getShopName() != null && bean.getShopName().toLowerCase().contains(lower));
                if (match) displayDatas.add(bean);
            }
        }
        // The adapter always receives the same displayDatas instance, refilled in place.
        oneAdapter.setData(displayDatas);
        oneAdapter.notifyDataSetChanged();

        if (displayDatas.size() == 0) {
            errorLayout.showEmpty();
        } else {
            errorLayout.showSuccess();
        }
    }

    // ─── 底部操作栏 ───────────────────────────────────────────────────────
    /** 使用本地最优折扣算法计算最大可减金额 */
    private void updateBottomBar() {
        // Collected from allDatas so selections hidden by the search still count toward the total.
        List<WaterTicketBean> selected = new ArrayList<>();
        for (WaterTicketBean bean : allDatas) {
            if (bean.isSelected()) selected.add(bean);
        }

        double localTotal = computeOptimalDeduction(selected);

        tvSelectedCount.setText("共抵扣" + selected.size() + "种水票");
        // Shown with two decimals, e.g. 35.0 becomes "¥35.00".
        tvTotalAmount.setText("¥" + String.format("%.2f", localTotal));
    }

    /**
     * 针对【最大可减金额】计算的逻辑：
     * 算出用这些水票，最多能抵扣商品总金额的多少。
     */
    private double computeOptimalDeduction(List<WaterTicketBean> selected) {
        // No selection or no goods counts gives 0 without building any pairs.
        if (selected.isEmpty() || goodsCountMap.isEmpty()) return 0.0;

        // 1. 初始化当前已选水票的剩余库存
        Map<Integer, Integer> ticketRemaining = new HashMap<>();
        // Keyed by each ticket's index in the selected list; an unreadable quantity counts as 0.
        for (int i = 0; i < selected.size(); i++) {
            try {
                ticketRemaining.put(i, Integer.parseInt(selected.get(i).getReadyUseQty()));
            } catch (Exception e) {
                ticketRemaining.put(i, 0);
            }
        }

        // 2. 初始化商品可用额度
        Map<String, Integer> goodsRemaining = new HashMap<>(goodsCountMap);

        // 3. 构建候选对并按单价从高到低排序
        List<Object[]> pairs = new ArrayList<>();
        // One entry [ticket index, goods id, unit price] per ticket and counted goods it applies
        // to. Pairs are consumed against copies of the quantities so goodsCountMap itself is left
        // unchanged.
        for (int i = 0; i < selected.size(); i++) {
            WaterTicketBean ticket = selected.get(i);
            String gIds = ticket.getWaterGoodsIds();
            if (gIds == null || gIds.isEmpty()) continue;
            for (String gId : goodsCountMap.keySet()) {
                if (gIds.contains(gId)) {
                    double price = goodsPriceMap.containsKey(gId) ? goodsPriceMap.get(gId) : 0;
                    pairs.add(new Object[]{i, gId, price});
                }
            }
        }

        if (pairs.isEmpty()) return 0.0;
        // Highest unit price first, so each ticket's units go to the dearest goods it covers;
        // Collections.sort is stable, so equal prices keep insertion order.
        Collections.sort(pairs, new Comparator<Object[]>() {
            @Override public int compare(Object[] a, Object[] b) {
                return Double.compare((double) b[2], (double) a[2]);
            }
        });

        // Example: T0 qty 3 for A and B, T1 qty 2 for B, A count 2 at 10, B count 4 at 5. (T0,A)
        // uses 2 for 20; (T0,B) uses 1 for 5; (T1,B) uses 2 for 10; the total is 35.
        double totalSaved = 0;
        for (Object[] pair : pairs) {
            int tIdx     = (int) pair[0];
            String gId   = (String) pair[1];
            double price = (double) pair[2];

            int tRem = ticketRemaining.containsKey(tIdx) ? ticketRemaining.get(tIdx) : 0;
            int gRem = goodsRemaining.containsKey(gId) ? goodsRemaining.get(gId) : 0;

            // Limited by both the ticket's remaining units and the goods' remaining count, so
            // neither goes negative.
            int used = Math.min(tRem, gRem);
            if (used > 0) {
                totalSaved += used * price;
                ticketRemaining.put(tIdx, tRem - used);
                goodsRemaining.put(gId, gRem - used);
            }
        }

        return totalSaved;
    }

    // ─── 点击 ─────────────────────────────────────────────────────────────
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                // Back finishes without setResult, so the caller gets Android's default cancelled
                // result and no tickets.
                finish();
                break;
            case R.id.btn_confirm: {
                // 组装选中结果并返回
                List<WaterTicketBean> selected = new ArrayList<>();
                for (WaterTicketBean bean : allDatas) {
                    if (bean.isSelected()) selected.add(bean);
                }
                Intent result = new Intent();
                // The result is every selected ticket in allDatas, including those filtered out of
                // view, as a JSON array under KEY_RESULT_TICKETS.
                result.putExtra(KEY_RESULT_TICKETS, JSON.toJSONString(selected));
                setResult(RESULT_OK, result);
                finish();
                break;
            }
        }
    }
}

/*
 * Lists the user's bargain items in pages of twenty, with pull-to-refresh and load-more, and draws
 * each row from a raw JSON object. queryBargains posts one page request. On success it adds the
 * items to the shared bargains list, clearing it first on a refresh, moves page forward and tells
 * the adapter to redraw. end then stops both spinners and shows the empty text when the list holds
 * nothing. BargainAdapter builds its rows in code and reads that same bargains list for its count
 * and rows, and a tap on a row opens the bargain page for that item.
 */
package com.norsalia.users.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.activitys.CitySameKInfoAct;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The "my bargains" tab of the city bargain screen (TCKJMainTabAct): the goods the user is
 * bargaining down, page by page, each with its picture, current price, target price and state;
 * a tapped one opens its bargain page.
 */
public class MyKanJiaFragment extends BaseFragment {

    /**
     * A page holding this many items is taken to mean more may follow; a shorter page ends
     * load-more.
     */
    private static final int PAGE_SIZE = 20;

    SmartRefreshLayout refreshLayout;
    RecyclerView kanjiaRv;
    TextView emptyTv;

    /**
     * Holds every loaded item in order across pages; the adapter indexes into it directly by
     * position.
     */
    private final List<JSONObject> bargains = new ArrayList<>();
    private final BargainAdapter adapter = new BargainAdapter();
    /**
     * The page number the next load-more will request; it starts at 1 and each successful refresh
     * sets it to 1 again.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_kan_jia;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.my_kanjia_refresh);
        kanjiaRv = (RecyclerView) view.findViewById(R.id.my_kanjia_rv);
        emptyTv = (TextView) view.findViewById(R.id.my_kanjia_empty_tv);
        kanjiaRv.setLayoutManager(new LinearLayoutManager(mContext));
        kanjiaRv.setAdapter(adapter);
        // Pull-down starts again from page 1, while pull-up asks for the stored next page.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryBargains(true);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                queryBargains(false);
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initData() {
        // A guest gets no request at all, only the empty text, since the query sends the user key.
        if (Tools.isUserLogined()) {
            queryBargains(true);
        } else {
            emptyTv.setVisibility(View.VISIBLE);
        }
    }

    /** Reads the list again from its first page (after logging in). */
    public void refreshData() {
        // kanjiaRv is set in initView, so a call made before the view exists is ignored instead of
        // reaching an unset refresh layout.
        if (kanjiaRv != null) {
            queryBargains(true);
        }
    }

    private void queryBargains(final boolean refresh) {
        int requestPage = page;
        // A refresh always asks for page 1 and turns load-more back on, which an earlier short
        // page may have switched off.
        if (refresh) {
            requestPage = 1;
            refreshLayout.resetNoMoreData();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userKey", ContactUtils.USERKEY);
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "bargain", "queryMyBargainList", params, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String body) {
                JSONObject root = JSON.parseObject(body);
                JSONObject result = root == null ? null : root.getJSONObject("result");
                JSONArray list = result == null ? null : result.getJSONArray("list");
                // Old items are cleared only once the refresh response arrives, so the list stays
                // on screen while the request is in flight and is kept if it fails.
                if (refresh) {
                    bargains.clear();
                    page = 1;
                }
                // Only non-null entries are counted and kept, so a page of 20 entries with one
                // null counts as 19 and ends load-more.
                int count = 0;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        if (item != null) {
                            bargains.add(item);
                            count++;
                        }
                    }
                }
                // Example: a refresh returning 20 items sets page to 1 and then 2, so the next
                // load-more asks for page 2; if that returns 7 items, page stays 2 and load-more
                // is marked finished.
                if (count >= PAGE_SIZE) {
                    page++;
                } else {
                    refreshLayout.setLoadmoreFinished(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
            }

            @Override
            public void logout() {
            }

            @Override
            public void end() {
                // Both spinners are stopped because this callback serves refresh and load-more
                // alike; the empty text follows the whole list, not only the last page.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                emptyTv.setVisibility(bargains.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void widgetClick(View view) {
    }

    private static String text(JSONObject item, String key) {
        // A missing key and the literal text "null" in any letter case both come back as an empty
        // string, so rows never show the word null.
        String value = item.getString(key);
        return value == null || "null".equalsIgnoreCase(value) ? "" : value;
    }

    private class BargainAdapter extends RecyclerView.Adapter<BargainAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The number of pixels in one dp, used to scale every size below, such as the 12 and
            // 10 dp padding and the 80 by 80 dp picture.
            int dp = Tools.dip2px(parent.getContext(), 1);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(12 * dp, 10 * dp, 12 * dp, 10 * dp);
            row.setBackgroundColor(Color.WHITE);
            RecyclerView.LayoutParams rowParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 1 dp bottom margin under each white row leaves a thin gap between items where the
            // list background shows.
            rowParams.bottomMargin = dp;
            row.setLayoutParams(rowParams);
            ImageView pictureIv = new ImageView(parent.getContext());
            row.addView(pictureIv, new LinearLayout.LayoutParams(80 * dp, 80 * dp));
            LinearLayout textLl = new LinearLayout(parent.getContext());
            textLl.setOrientation(LinearLayout.VERTICAL);
            // Zero width with weight 1 makes the text column take all the width left after the
            // picture and its 10 dp margin.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            textParams.leftMargin = 10 * dp;
            row.addView(textLl, textParams);
            TextView nameTv = new TextView(parent.getContext());
            nameTv.setTextColor(Color.parseColor("#333333"));
            nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            nameTv.setMaxLines(2);
            textLl.addView(nameTv);
            TextView priceTv = new TextView(parent.getContext());
            priceTv.setTextColor(Color.parseColor("#FF2422"));
            priceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textLl.addView(priceTv);
            TextView statusTv = new TextView(parent.getContext());
            statusTv.setTextColor(Color.parseColor("#999999"));
            statusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textLl.addView(statusTv);
            // The holder keeps the picture and the three text views, so binding does not have to
            // look them up again.
            return new Holder(row, pictureIv, nameTv, priceTv, statusTv);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final JSONObject item = bargains.get(position);
            holder.nameTv.setText(text(item, "goodsName"));
            String nowPrice = text(item, "nowPrice");
            String lowPrice = text(item, "groupPrice");
            // The current price falls back to "--", and the floor-price part is left out when
            // empty; nowPrice 59 with groupPrice 39 gives "当前价 ¥59  底价 ¥39", while an empty
            // groupPrice gives "当前价 ¥59".
            holder.priceTv.setText("当前价 ¥" + (TextUtils.isEmpty(nowPrice) ? "--" : nowPrice)
                    + (TextUtils.isEmpty(lowPrice) ? "" : "  底价 ¥" + lowPrice));
            holder.statusTv.setText(text(item, "statusName"));
            Tools.loadImgWithRoundCorners(mContext, text(item, "picture"), holder.pictureIv, Tools.dip2px(mContext, 4));
            // The listener is set again on every bind, so a recycled row always opens the item it
            // currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When Tools.fastClick() returns false, the tap is ignored and no page opens.
                    if (!Tools.fastClick()) {
                        return;
                    }
                    Intent intent = new Intent(mContext, CitySameKInfoAct.class);
                    // A missing goodsId is passed as an empty string, because text() turns null
                    // into "".
                    intent.putExtra("goodsId", text(item, "goodsId"));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return bargains.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView pictureIv;
            final TextView nameTv;
            final TextView priceTv;
            final TextView statusTv;

            Holder(View itemView, ImageView pictureIv, TextView nameTv, TextView priceTv, TextView statusTv) {
                super(itemView);
                this.pictureIv = pictureIv;
                this.nameTv = nameTv;
                this.priceTv = priceTv;
                this.statusTv = statusTv;
            }
        }
    }
}

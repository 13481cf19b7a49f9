/*
 * Shows the user's favorited red-white posts as a paged list with pull-to-refresh and load-more,
 * fetching each page from a remote command endpoint. initData wires the recycler, the SpringView
 * listener and an adapter over the shared items list, then issues the first load; onResume reloads
 * page 1 once that adapter exists. The success callback of load parses the JSON, merges the result
 * into items using page and partialCount, and picks the empty or content state. Failures keep the
 * current items, and a tap opens RedWhiteDetailAct with the post id.
 */
package com.norsalia.users.activitys;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.RedWhitePostBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.OnItemClickListener;
import com.norsalia.users.ui.RoundRectLayout;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedWhiteFavoriteListFragment extends BaseFragment {

    /**
     * Sent as the size parameter and compared with each response's length, so only an exactly full
     * page counts as complete.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * initData dereferences all four views without checks, so they must be bound before it runs.
     */
    RecyclerView recyclerView;
    SpringView springView;
    DefineErrorLayout errorLayout;
    LinearLayout contentLayout;

    private final List<RedWhitePostBean> items = new ArrayList<>();
    private CommonAdapter<RedWhitePostBean> adapter;
    /**
     * The one-based page that the next load-more requests. A refresh always asks for page 1 and
     * resets this on success.
     */
    private int page = 1;
    /**
     * Number of items appended from the last short page, replaced when that page is requested again.
     */
    private int partialCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collectlist;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initData() {
        errorLayout.bindView(contentLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL,
                ContextCompat.getColor(mContext, R.color.color_f2f2f2), 1));
        springView.setType(SpringView.Type.FOLLOW);
        springView.setFooter(new DefaultFooter(mContext));
        // Pulling down reloads from the first page, and pulling up requests the current page
        // value.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                load(true);
            }

            @Override
            public void onLoadmore() {
                load(false);
            }
        });
        adapter = new CommonAdapter<RedWhitePostBean>(mContext, R.layout.item_red_white_favorite, items) {
            @Override
            public void convert(ViewHolder holder, RedWhitePostBean bean) {
                bindItem(holder, bean);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<RedWhitePostBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, RedWhitePostBean bean, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_event_id", bean.id);
                startActivity(com.norsalia.users.activitys.RedWhiteDetailAct.class, bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, RedWhitePostBean bean, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        load(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is only set in initData, so this skips loading before the list is wired. After
        // that, each resume refreshes from page 1.
        if (adapter != null) {
            load(true);
        }
    }

    private void bindItem(ViewHolder holder, RedWhitePostBean bean) {
        holder.setText(R.id.red_white_type_tv, bean.eventTypeName);
        holder.setText(R.id.red_white_title_tv, bean.title);
        holder.setText(R.id.red_white_favorite_time_tv, "收藏时间  " + RedWhiteMockData.first(bean.favoriteTime, ""));
        RoundRectLayout cardLayout = (RoundRectLayout) holder.getView(R.id.red_white_favorite_card);
        cardLayout.setRoundMode(1);
        cardLayout.setCornerRadius(Tools.dip2px(mContext, 12.0F));
        Tools.loadImg(mContext, bean.coverPicUrl, (ImageView) holder.getView(R.id.red_white_cover_iv));
    }

    private void load(final boolean refresh) {
        int requestPage = page;
        if (refresh) {
            requestPage = 1;
        }

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        params.put("size", String.valueOf(PAGE_SIZE));

        OkHttpUtils.getInstance().doPost(
                "https://read.example/read_interface/cmd/",
                "readProperty",
                "queryAppPropertyRedWhiteFavoriteList",
                params,
                new com.norsalia.users.interfaces.OkHttpListener() {
                    @Override
                    public void fail(String code, String msg) {
                        finishLoad();
                        // Existing items stay on failure, and the empty state appears only when
                        // there is nothing to show.
                        if (items.isEmpty()) {
                            errorLayout.showEmpty();
                        }
                    }

                    @Override
                    public void connectFail(String msg) {
                        finishLoad();
                        if (items.isEmpty()) {
                            errorLayout.showEmpty();
                        }
                    }

                    @Override
                    public void success(String result) {
                        // parse yields an empty list for any bad response, and this path treats
                        // that like a real empty page, so a refresh with such a response clears
                        // the list.
                        List<RedWhitePostBean> data = parse(result);
                        if (refresh) {
                            items.clear();
                            page = 1;
                        } else {
                            // Removes the tail left by the last short page before appending its
                            // new copy. For example, a full page of 20 followed by 7 items gives
                            // 27 items, partialCount 7 and page 2. The next load-more fetches page
                            // 2 again, removes indices 20 to 26 and appends the new result. With
                            // partialCount 0 the sublist is empty and nothing is removed.
                            items.subList(items.size() - partialCount, items.size()).clear();
                        }
                        items.addAll(data);
                        // A full page is kept for good. A short or empty one is remembered, so the
                        // next load-more can replace it.
                        partialCount = data.size() == PAGE_SIZE ? 0 : data.size();
                        adapter.notifyDataSetChanged();
                        // Decided from the merged list, not from data, so an empty load-more after
                        // earlier pages still shows content.
                        if (items.isEmpty()) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }
                        // A page shorter than PAGE_SIZE counts as the last one, so page stays put
                        // and the next load-more asks for the same page again, replacing its earlier
                        // items. With PAGE_SIZE 20,
                        // 20 items move page 1 to 2, while 7 items keep it at 1.
                        if (data.size() == PAGE_SIZE) {
                            page++;
                        }
                        finishLoad();
                    }

                    @Override
                    public void start() {
                    }

                    @Override
                    public void end() {
                    }

                    @Override
                    public void logout() {
                    }
                });
    }

    /**
     * Returns an empty list when the text does not parse, when resultcode is not the string 0,
     * when result or its list is missing, or when anything throws. Entries that map to null or
     * lack an id are dropped, so a page the server filled can still come out shorter than
     * PAGE_SIZE and be treated as partial.
     */
    private List<RedWhitePostBean> parse(String result) {
        List<RedWhitePostBean> list = new ArrayList<>();
        try {
            com.alibaba.fastjson.JSONObject root = com.alibaba.fastjson.JSON.parseObject(result);
            if (root == null || !"0".equals(root.getString("resultcode"))) {
                return list;
            }
            com.alibaba.fastjson.JSONObject payload = root.getJSONObject("result");
            com.alibaba.fastjson.JSONArray array = payload == null ? null : payload.getJSONArray("list");
            if (array == null) {
                return list;
            }
            for (int i = 0; i < array.size(); i++) {
                RedWhitePostBean bean = RedWhiteMockData.fromJson(array.getJSONObject(i));
                if (bean != null && !TextUtils.isEmpty(bean.id)) {
                    list.add(bean);
                }
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * Ends both the refresh and the load-more animations; success, fail and connectFail each call
     * it.
     */
    private void finishLoad() {
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void widgetClick(View v) {

    }
}

/*
 * Runs a keyword search for second-hand goods and shows the results in a two-column grid with
 * pull-to-refresh and load-more. The starting keyword comes from the launching Bundle. Later
 * keywords come from the search button or the keyboard's search action, and both go through
 * search() into loadGoods. loadGoods shares state with its reply callbacks: the goods list that
 * backs the adapter, the next page number, the in-flight and no-more flags, and a request counter.
 * A refresh restarts at page 1 and replaces the list when its reply arrives. A load-more appends
 * the next page. Replies from any request older than the latest one are ignored.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.ErShouGoodsResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.PropertySecondHandQuery;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.GridSpacingItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Search page for second-hand goods.
 */
public class PropertySecondHandSearchAct extends BaseActivity {
    /**
     * Bundle key read in initParms; a null Bundle or a missing key leaves the keyword empty, and
     * doBusiness then shows the empty state instead of loading.
     */
    static final String EXTRA_KEYWORD = "keyword";

    /**
     * The adapter's backing list, changed in place so notifyDataSetChanged picks it up; it is
     * cleared only when a refresh reply succeeds.
     */
    private final List<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean> goods = new ArrayList<>();

    ImageView backIv;
    TextView titleTv;
    TextView searchTv;
    EditText inputEt;
    TextView countTv;
    RecyclerView resultsRv;
    DefineErrorLayout errorLayout;
    SmartRefreshLayout refreshLayout;

    private CommonAdapter<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean> adapter;
    private String keyword = "";
    /**
     * Next page a load-more asks for; it advances only when a reply carries at least one item, and
     * returns to 1 on a successful refresh.
     */
    private int page = 1;
    /**
     * Set when a request is sent and cleared in end() of the latest request; it blocks load-more
     * while a request is in flight but never blocks a refresh.
     */
    private boolean loading;
    /**
     * Taken from PropertySecondHandQuery.isLastPage on each successful reply; a refresh clears it
     * before sending so paging can start again.
     */
    private boolean noMore;
    /**
     * Bumped for every request sent, so replies from a superseded request can be told apart.
     */
    private int requestId;

    @Override
    public int getLayout() {
        return R.layout.act_property_second_hand_search;
    }

    @Override
    public void initParms(Bundle parms) {
        keyword = parms == null ? "" : parms.getString(EXTRA_KEYWORD, "");
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        titleTv.setText("搜索二手商品");
        backIv.setOnClickListener(this);
        searchTv.setOnClickListener(this);

        inputEt.setText(keyword);
        // Puts the cursor after the prefilled keyword.
        inputEt.setSelection(inputEt.length());
        inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                search();
                return true;
            }
        });
        configureResults();
    }

    @Override
    public void doBusiness(Context mContext) {
        if (!TextUtils.isEmpty(keyword)) {
            loadGoods(true);
        } else {
            errorLayout.showEmpty();
        }
    }

    private void configureResults() {
        resultsRv.setLayoutManager(new GridLayoutManager(this, 2));
        // Spacing is converted from 10dp to pixels for the current screen density.
        resultsRv.addItemDecoration(new GridSpacingItemDecoration(2, Tools.dp2px(this, 10f), false));
        adapter = new CommonAdapter<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean>(
                this,
                R.layout.item_property_second_hand_goods,
                goods) {
            @Override
            public void convert(ViewHolder holder, final ErShouGoodsResultBean.ResultBean.ErShouGoodsBean bean) {
                ImageView image = holder.getView(R.id.property_second_hand_goods_iv);
                ImageView avatar = holder.getView(R.id.property_second_hand_user_iv);
                TextView userName = holder.getView(R.id.property_second_hand_user_tv);
                TextView community = holder.getView(R.id.property_second_hand_community_name_tv);
                // The placeholder is set on every bind, so a recycled holder never keeps the image
                // of an earlier item.
                if (TextUtils.isEmpty(bean.getPicture())) {
                    image.setImageResource(R.drawable.list_default_img);
                } else {
                    Tools.loadImg(PropertySecondHandSearchAct.this, bean.getPicture(), image);
                }
                if (TextUtils.isEmpty(bean.getHeadPortrait())) {
                    avatar.setImageResource(R.drawable.list_default_img);
                } else {
                    Tools.loadCircelImage(PropertySecondHandSearchAct.this, bean.getHeadPortrait(), avatar);
                }
                holder.setText(R.id.property_second_hand_goods_title_tv, bean.getTitle());
                holder.setText(R.id.property_second_hand_goods_price_tv, "¥" + Tools.formatPice(bean.getPrice()));
                bindOptionalText(userName, bean.getNickName());
                // Shows the community name, or getName() when the community name is empty; the
                // view is hidden when both are empty.
                bindOptionalText(community, first(bean.getCommunityName(), bean.getName()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail page receives the item id under the key "id".
                        bundle.putString("id", bean.getId());
                        startActivity(ErShouGoodsDetailAct.class, bundle);
                    }
                });
            }
        };
        resultsRv.setAdapter(adapter);
        // Hands the grid to the error layout, which switches between it and the loading, empty and
        // error states.
        errorLayout.bindView(resultsRv);
        errorLayout.setEmptyTextView("暂无搜索结果");
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadGoods(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always re-requests page 1 for the current keyword.
                loadGoods(true);
            }
        });
    }

    private void search() {
        // The trimmed input replaces the stored keyword even when it is empty, so after an empty
        // search later refreshes and load-mores return early in loadGoods.
        keyword = inputEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            toast("请输入搜索内容");
            return;
        }
        loadGoods(true);
    }

    private void loadGoods(final boolean pullRefresh) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // A load-more during a request, or after the last page, only stops the spinner; a refresh
        // skips this check and supersedes any request in flight.
        if (!pullRefresh && (loading || noMore)) {
            refreshLayout.finishLoadmore();
            return;
        }
        // Page is not reset here, only on a successful reply, so a failed refresh leaves load-more
        // paging where it was.
        int requestPage = page;
        if (pullRefresh) {
            requestPage = 1;
            noMore = false;
            refreshLayout.setLoadmoreFinished(false);
        }
        loading = true;
        // Each request captures its own token. Once a newer request bumps requestId, success() and
        // end() of the older one return early. For example, a refresh sent while page 3 loads gets
        // token n+1, and the page-3 reply, holding n, is discarded.
        final int requestToken = ++requestId;
        // Fixed coordinates are sent whenever no base location is available.
        String longitude = ContactUtils.baseLocation == null
                ? String.valueOf(103.256559)
                : String.valueOf(ContactUtils.baseLocation.getLongitude());
        String latitude = ContactUtils.baseLocation == null
                ? String.valueOf(25.558163)
                : String.valueOf(ContactUtils.baseLocation.getLatitude());
        Map<String, String> params = PropertySecondHandQuery.build(requestPage, "", "1", keyword, longitude, latitude);
        // Page size sent to the server, added after the shared query builder has filled the other
        // parameters.
        params.put("size", "20");
        OkHttpUtils.getInstance().doPost(
                "https://read.example/read_interface/cmd/",
                "readSquareSay",
                "selectAllSquareList",
                params,
                new OkHttpListener() {
                    @Override
                    public void start() {
                        // The full-screen loading state appears only for a refresh while nothing
                        // is shown; otherwise the refresh spinner is the only indicator.
                        if (pullRefresh && goods.isEmpty()) {
                            errorLayout.showLoading();
                        }
                    }

                    @Override
                    public void success(String result) {
                        if (requestToken != requestId) {
                            return;
                        }
                        ErShouGoodsResultBean response = JSON.parseObject(result, ErShouGoodsResultBean.class);
                        // A null response or result gives null items, which counts as zero and
                        // never advances the page.
                        List<ErShouGoodsResultBean.ResultBean.ErShouGoodsBean> items = response != null
                                && response.getResult() != null
                                ? response.getResult().getList()
                                : null;
                        // The old list is cleared only now, so earlier results stay visible until
                        // the refresh reply arrives.
                        if (pullRefresh) {
                            goods.clear();
                            page = 1;
                        }
                        int count = items == null ? 0 : items.size();
                        // Example: a refresh that returns 20 items leaves page at 2, so the next
                        // load-more asks for page 2; an empty reply leaves page unchanged.
                        if (count > 0) {
                            goods.addAll(items);
                            page++;
                        }
                        noMore = PropertySecondHandQuery.isLastPage(count);
                        refreshLayout.setLoadmoreFinished(noMore);
                        adapter.notifyDataSetChanged();
                        // The label shows how many items have been loaded so far, not a server
                        // total.
                        countTv.setText("共 " + goods.size() + " 件");
                        if (goods.isEmpty()) {
                            errorLayout.showEmpty();
                        } else {
                            errorLayout.showSuccess();
                        }
                    }

                    @Override
                    public void fail(String errorMessage, String errorCode) {
                        // Errors replace the screen only when nothing is shown; items already
                        // loaded stay visible.
                        if (goods.isEmpty()) {
                            errorLayout.showError();
                        }
                    }

                    @Override
                    public void connectFail(String msg) {
                        if (goods.isEmpty()) {
                            errorLayout.showError();
                        }
                    }

                    @Override
                    public void end() {
                        // Runs after each outcome, so the in-flight flag and the refresh and
                        // load-more spinners are always reset. A superseded request leaves them
                        // to the newer one.
                        if (requestToken != requestId) {
                            return;
                        }
                        loading = false;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void logout() {
                    }
                });
    }

    private void bindOptionalText(TextView view, String value) {
        // A null or empty value hides the view; the text is still set, so a recycled holder shows
        // no stale text.
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        view.setText(value);
    }

    private String first(String primary, String fallback) {
        // Returns the fallback whenever the primary value is null or empty, even if the fallback
        // is empty too.
        return TextUtils.isEmpty(primary) ? fallback : primary;
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.property_second_hand_search_action_tv) {
            // The search button behaves the same as the keyboard's search action.
            search();
        }
    }
}

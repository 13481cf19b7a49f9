/*
 * Shows paged search results for goods matching a keyword in a pull-to-refresh list, and opens a
 * goods detail screen on tap, or the code login screen when no user is logged in. The keyword
 * arrives through initParms or later through setSearchKey, and initData builds the adapter and
 * refresh listener before running a first search, only if a keyword is already set. search posts
 * the keyword with a page number, and its success callback rebuilds the shared goods list,
 * advances page and switches the error layout between empty and content. A reply whose keyword no
 * longer matches the current one is dropped, so an older search cannot fill the list.
 */
package com.norsalia.users.fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.youxuan.YouXuanGoodsDetailAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.YxGoodsListBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 优选商品搜索结果：按关键字分页搜索优选商品，点一件打开优选商品详情（要先登录）。
 * The keyword comes from the "keyWords" argument or later from setSearchKey; with none nothing is
 * searched.
 */
public class YouxuanSearchFragment extends BaseFragment {

    SmartRefreshLayout refreshLayout;
    RecyclerView goodsRv;
    DefineErrorLayout errorLayout;

    /**
     * Empty means there is nothing to search: search() then only stops the spinners, and initData
     * skips its first query.
     */
    private String keyWords = "";
    private List<YxGoodsListBean> goods = new ArrayList<>();
    private CommonAdapter<YxGoodsListBean> adapter;
    /**
     * The next page to ask for on load-more. A refresh asks for page 1 and, once its reply
     * arrives, resets this to 1 and then moves it to 2 if rows came back.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youxuan_search;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        goodsRv = (RecyclerView) view.findViewById(R.id.goods_rv);
        errorLayout = (DefineErrorLayout) view.findViewById(R.id.error_layout);
        goodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        errorLayout.bindView(refreshLayout);
        errorLayout.setEmptyTextView("没有找到相关商品");
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing argument falls back to the empty string, so keyWords is not left null here.
        keyWords = parms.getString("keyWords", "");
    }

    @Override
    protected void initData() {
        adapter = new CommonAdapter<YxGoodsListBean>(mContext, R.layout.item_youxuan_search_goods, goods) {
            @Override
            public void convert(ViewHolder holder, final YxGoodsListBean bean) {
                ImageView goodsIv = holder.getView(R.id.goods_iv);
                Tools.loadImgWithRoundCorners(mContext, bean.getGoodsImg(), goodsIv, Tools.dp2px(mContext, 5));
                holder.setText(R.id.goodsname_tv, bean.getGoodsName() + " " + Tools.getNoEmptyStr(bean.getGoodsSpec(), ""));
                // Flash-sale goods (isSeckill exactly "1") show their seckill price; any other
                // value, null included, shows the normal price.
                String price = "1".equals(bean.getIsSeckill()) ? bean.getSeckillPrice() : bean.getPrice();
                holder.setText(R.id.price_tv, "￥" + price);
                TextView oldPriceTv = holder.getView(R.id.old_Price_tv);
                oldPriceTv.setText("￥" + bean.getOriginalPrice());
                // setFlags replaces all paint flags, so every bound row, recycled ones included,
                // ends up with exactly strike-through plus anti-aliasing.
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Only the exact string "0" shows the sold-out mark; any other quantity, null
                // included, hides it, which also clears it on a recycled row.
                holder.setVisible(R.id.sellout_iv, "0".equals(bean.getQty()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Tools.isUserLogined()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsId", bean.getGoodsId());
                            startActivity(YouXuanGoodsDetailAct.class, bundle);
                        } else {
                            // Without a login the code login screen is opened for a result instead
                            // of the detail, so the tap does not reach the detail screen.
                            startActivityForResult(LoginByCodeAct.class, 6);
                        }
                    }
                });
            }
        };
        goodsRv.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                search(false);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                search(true);
            }
        });
        // Before initData the adapter is null, so a key given earlier to setSearchKey was only
        // stored; this is where it is first searched.
        if (!TextUtils.isEmpty(keyWords)) {
            errorLayout.showLoading();
            search(true);
        }
    }

    /**
     * Searches again from the first page with a new keyword.
     */
    public void setSearchKey(String key) {
        keyWords = key;
        // Without the adapter the list and refresh listener are not set up yet, so the key is only
        // kept for initData to use.
        if (adapter != null) {
            errorLayout.showLoading();
            search(true);
        }
    }

    /**
     * Sends one page request for the current keyword: a refresh asks for page 1 and replaces the
     * list on reply, a load-more asks for page and appends.
     */
    private void search(final boolean isRefresh) {
        // With no keyword both spinners are stopped, so a pull or load-more gesture does not hang,
        // and nothing is sent.
        if (TextUtils.isEmpty(keyWords)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            return;
        }
        int requestPage = page;
        if (isRefresh) {
            requestPage = 1;
            // A refresh turns load-more back on, since an earlier last page may have marked the
            // list as finished.
            refreshLayout.setLoadmoreFinished(false);
        }
        // Captured at send time so the reply can be matched against the keyword current when it
        // arrives.
        final String requestKey = keyWords;
        HashMap<String, String> params = new HashMap<>();
        params.put("keyWords", keyWords);
        params.put("page", String.valueOf(requestPage));
        OkHttpUtils.getInstance().doPost("https://read.mall.example/read_interface/cmd/", "goods", "searchYxGoods", params, new OkHttpListener() {
            @Override
            public void start() {

            }

            @Override
            public void success(String body) {
                // A reply for a keyword that has since been replaced is dropped.
                if (!requestKey.equals(keyWords)) {
                    return;
                }
                JSONObject result = JSON.parseObject(body).getJSONObject("result");
                // The list is cleared only when a refresh reply arrives, so a failed refresh keeps
                // the rows already shown.
                if (isRefresh) {
                    goods.clear();
                    page = 1;
                }
                int count = 0;
                if (result != null) {
                    JSONArray list = result.getJSONArray("list");
                    if (list != null && list.size() > 0) {
                        goods.addAll(JSON.parseArray(list.toJSONString(), YxGoodsListBean.class));
                        // page moves on only when rows came back; an empty page leaves it as it
                        // was, so the next load-more asks for that page again.
                        page++;
                    }
                    count = result.getIntValue("count");
                }
                adapter.setDatas(goods);
                adapter.notifyDataSetChanged();
                if (goods.size() == 0) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                // Example with count 25 and 10 rows a page: after pages 1 and 2 there are 20 rows
                // and load-more stays on; page 3 brings 25 and this marks no more data. A missing
                // result leaves count at 0, which always ends load-more.
                if (goods.size() >= count) {
                    refreshLayout.finishLoadmore(0, true, true);
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
                // The error page replaces the list only when there is nothing to show; with rows
                // present the toast alone reports the failure.
                if (goods.size() == 0) {
                    errorLayout.showError();
                }
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
                if (goods.size() == 0) {
                    errorLayout.showError();
                }
            }

            @Override
            public void logout() {

            }

            @Override
            public void end() {
                // Both spinners are stopped here because the same listener serves refresh and
                // load-more requests.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void widgetClick(View view) {

    }
}

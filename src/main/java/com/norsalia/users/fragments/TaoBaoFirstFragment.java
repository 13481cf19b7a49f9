/*
 * Loads featured goods page by page and shows each with its image, title, coupon, prices and
 * monthly sales. queryGoods posts the page together with the lastCount and nextIndex cursor from
 * the previous reply. The OkHttp Callback may run off the main thread, so every outcome goes
 * through postResult, which does all view and list work in a posted Runnable. The static openOne
 * flag is set by initData and checked in onFragmentVisibleChange, and it causes one reload when
 * the page becomes visible while it is 0.
 */
package com.norsalia.users.fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.TaoBaoBean;
import com.norsalia.users.beans.TaoBaoResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 淘宝首页标签：精选商品，分页加载。登录后首次回到此页会重新加载一次（openOne 置 0 表示需要重载）。
 */
public class TaoBaoFirstFragment extends BaseFragment {

    /**
     * 0 until the page has loaded since the last login; the login screens reset it to 0 so the
     * list is reloaded for the new user.
     */
    public static int openOne = 0;

    SmartRefreshLayout refreshView;
    RecyclerView goodsRv;
    DefineErrorLayout errorLayout;

    /** Network callbacks hand their results to the main thread through this handler. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TaoBaoBean> goods = new ArrayList<>();
    private CommonAdapter<TaoBaoBean> adapter;
    /**
     * Advances only when the total count has not been reached yet; a refresh puts it back to 1
     * before the request goes out.
     */
    private int page = 1;
    /**
     * lastCount and nextIndex form a cursor that is sent with each request and taken from the
     * reply's info. A blank value becomes "0", and a refresh resets both to "0".
     */
    private String lastCount = "0";
    private String nextIndex = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taobao_first;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshView = (SmartRefreshLayout) view.findViewById(R.id.refresh_view);
        goodsRv = (RecyclerView) view.findViewById(R.id.goods_rv);
        errorLayout = (DefineErrorLayout) view.findViewById(R.id.error_layout);
        errorLayout.bindView(goodsRv);
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryGoods(true);
            }
        });
        goodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_ededed), 1));
        // The adapter is an anonymous CommonAdapter that fills one row through convert.
        adapter = new CommonAdapter<TaoBaoBean>(mContext, R.layout.item_taobao_good_list, goods) {
            @Override
            public void convert(ViewHolder holder, TaoBaoBean bean) {
                ImageView goodsIv = holder.getView(R.id.goods_iv);
                Tools.loadImgWithRoundCorners(mContext, bean.getPict_url(), goodsIv, 6);
                holder.setText(R.id.goodsname_tv, bean.getTitle());
                holder.setText(R.id.youhui_tv, bean.getCoupon_info());
                // The coupon text and its icon are shown or hidden together, depending on whether
                // coupon info is empty.
                holder.setVisible(R.id.youhui_tv, !TextUtils.isEmpty(bean.getCoupon_info()));
                holder.setVisible(R.id.quan_iv, !TextUtils.isEmpty(bean.getCoupon_info()));
                holder.setText(R.id.new_price_tv, bean.getZk_final_price());
                TextView oldPriceTv = holder.getView(R.id.old_price_tv);
                oldPriceTv.setText("￥" + bean.getReserve_price());
                // setFlags replaces every paint flag, so anti-aliasing is set again along with the
                // strike-through.
                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // A missing volume shows as 0 sold.
                holder.setText(R.id.sale_num_tv, "月销" + (TextUtils.isEmpty(bean.getVolume()) ? "0" : bean.getVolume()) + "件");
            }
        };
        goodsRv.setAdapter(adapter);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                queryGoods(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryGoods(true);
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initData() {
        // Setting the flag here keeps the visibility check from loading the list a second time
        // right after the first load.
        openOne = 1;
        queryGoods(true);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // After a login the list is loaded again the first time the page shows.
        if (isVisible && openOne == 0 && refreshView != null) {
            openOne = 1;
            queryGoods(true);
        }
    }

    /**
     * Reloads from the first page; does nothing before the view exists.
     */
    public void refresh() {
        if (rootView != null && refreshView != null) {
            queryGoods(true);
        }
    }

    @Override
    public void widgetClick(View view) {
    }

    private void queryGoods(final boolean refresh) {
        // Page and cursor are reset before the request, so after a failed refresh a load-more
        // starts from page 1 again.
        if (refresh) {
            page = 1;
            lastCount = "0";
            nextIndex = "0";
            refreshView.setLoadmoreFinished(false);
        }
        HashMap<String, Object> params = new HashMap<>();
        // The Object-valued map lets page go out as a number, while the other values are strings.
        params.put("favoritesIds", "");
        params.put("page", page);
        params.put("lastCount", lastCount);
        params.put("nextIndex", nextIndex);
        OkHttpUtils.getInstance().doPostWithObject("https://read.example/read_interface/cmd/", "readTbk", "querySelectFavoritesGoods", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is passed on as a null result.
                postResult(refresh, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                TaoBaoResultBean bean = null;
                // A non-success status, a missing body and a parse error all become a null result,
                // the same as a network failure.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        bean = JSON.parseObject(response.body().string(), TaoBaoResultBean.class);
                    } catch (Exception ignored) {
                        bean = null;
                    }
                }
                postResult(refresh, bean);
            }
        });
    }

    private void postResult(final boolean refresh, final TaoBaoResultBean bean) {
        // When rootView is null the result is dropped without touching any view.
        if (rootView == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The views are checked again when the Runnable runs, because they may be gone
                // between posting and running.
                if (refreshView == null) {
                    return;
                }
                refreshView.finishRefresh();
                refreshView.finishLoadmore();
                // A null result shows the error view if nothing is listed; otherwise it only
                // toasts and keeps the rows.
                if (bean == null) {
                    if (goods.isEmpty()) {
                        errorLayout.showError();
                    } else {
                        toast(R.string.bad_network);
                    }
                    return;
                }
                // A resultcode other than "0" only shows the message; the rows, cursor and page
                // are left unchanged.
                if (!"0".equals(bean.getResultcode())) {
                    toast(bean.getResultdesc());
                    return;
                }
                // Rows are cleared only once a valid reply for a refresh arrives.
                if (refresh) {
                    goods.clear();
                }
                if (bean.getResult() != null) {
                    if (bean.getResult().getInfo() != null) {
                        lastCount = TextUtils.isEmpty(bean.getResult().getInfo().getLastCount()) ? "0" : bean.getResult().getInfo().getLastCount();
                        nextIndex = TextUtils.isEmpty(bean.getResult().getInfo().getNextIndex()) ? "0" : bean.getResult().getInfo().getNextIndex();
                    }
                    if (bean.getResult().getList() != null) {
                        goods.addAll(bean.getResult().getList());
                    }
                }
                adapter.setDatas(goods);
                adapter.notifyDataSetChanged();
                if (goods.isEmpty()) {
                    errorLayout.showEmpty();
                } else {
                    errorLayout.showSuccess();
                }
                // Example: with count 40, the first page of 20 leaves 20 < 40, so page becomes 2.
                // The second page brings 40 ≥ 40, so load-more ends and page stays 2. A reply
                // without a result also ends it.
                if (bean.getResult() == null || goods.size() >= bean.getResult().getCount()) {
                    refreshView.finishLoadmore(0, true, true);
                } else {
                    page++;
                }
            }
        });
    }
}

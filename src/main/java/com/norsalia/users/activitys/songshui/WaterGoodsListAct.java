/*
 * Shows a paged, pull-to-refresh list of recommended water goods, optionally filtered by the shop
 * id passed in the start bundle. doBusiness sets up the list adapter, hooks refresh and load-more
 * to getGoodsList, then loads the first page. Each response merges into the shared datas list,
 * then either advances pageIndex or marks the end, and switches the error layout between content,
 * empty and error states. Tapping a row opens WaterGoodsDetailAct with that item's goods id. The
 * view fields must be filled by ButterKnife before any method here dereferences them.
 */
package com.norsalia.users.activitys.songshui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.songshui.bean.WaterGoodsDetailBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:好水-推荐商品列表
 */
public class WaterGoodsListAct extends BaseActivity {
    /**
     * Views assigned by WaterGoodsListAct_ViewBinding from the ids back_iv, title_tv, rvGoods,
     * refreshLayout and errorLayout; they stay null until binding and are set back to null by
     * unbind.
     */
    ImageView backIv;
    TextView titleTv;
    RecyclerView rvGoods;
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;

    /**
     * Optional shop filter, sent as the shopId request parameter only when non-empty; otherwise
     * the request simply omits it.
     */
    private String shopId;
    /**
     * 1-based number of the next page to request. It is reset to 1 on refresh and advanced only
     * after a successful response that has not reached the total count, so a failed load retries
     * the same page.
     */
    private int pageIndex = 1;
    /**
     * Rows accumulated across pages; this same list instance is handed to the adapter on every
     * response.
     */
    private final List<WaterGoodsDetailBean> datas = new ArrayList<>();
    private OneAdapter goodsAdapter;

    @Override
    public int getLayout() {
        return R.layout.act_water_goods_list;
    }

    @Override
    public void initParms(Bundle parms) {
        if (null != parms) {
            // The empty default means a bundle without this key leaves no filter rather than
            // failing.
            shopId = parms.getString("shopId", "");
        }
    }

    @Override
    public void initView(View view) {
        setBarColor(R.color.color_ffffff, true);
        titleTv.setText("好水推荐");
        // Routes back-arrow taps to widgetClick.
        backIv.setOnClickListener(this);
        errorLayout.bindView(rvGoods);
    }

    @Override
    public void doBusiness(Context mContext) {
        initGoodsList();
        // Pull-down reloads from page 1; pull-up requests whatever page pageIndex currently holds.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getGoodsList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getGoodsList(true);
            }
        });
        // The initial load runs after initGoodsList because onSuccess calls goodsAdapter.
        getGoodsList(true);
    }

    private void initGoodsList() {
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        // The spacing values are given in dp and converted to pixels for the current screen
        // density.
        rvGoods.addItemDecoration(new CommonItemDecoration(
                Tools.dip2px(this, 0),
                Tools.dip2px(this, 8),
                Tools.dip2px(this, 8),
                Tools.dip2px(this, 8),
                Tools.dip2px(this, 8),
                Tools.dip2px(this, 8)
        ));
        // Registers one template whose isMatch always returns true, so every row uses
        // item_water_shop_goods and is bound as a WaterGoodsDetailBean.
        goodsAdapter = new OneAdapter()
                .register(new OneTemplate() {
                    @Override
                    public boolean isMatch(int position, Object data) {
                        return true;
                    }

                    @Override
                    public OneViewHolder<WaterGoodsDetailBean> getViewHolder(ViewGroup parent) {
                        return new OneViewHolder<WaterGoodsDetailBean>(parent, R.layout.item_water_shop_goods) {
                            @Override
                            protected void bindViewCasted(int position, WaterGoodsDetailBean bean) {
                                ImageView goodsImgIv = itemView.findViewById(R.id.ivGoodsImg);
                                TextView goodsNameTv = itemView.findViewById(R.id.tvGoodsName);
                                TextView saleNumberTv = itemView.findViewById(R.id.tvSaleNum);
                                TextView depositTv = itemView.findViewById(R.id.tvGoodsDeposit);
                                TextView goodsPriceTv = itemView.findViewById(R.id.tvGoodsPrice);
                                TextView goodsMinusTv = itemView.findViewById(R.id.tvGoodsMinus);
                                TextView goodsCountTv = itemView.findViewById(R.id.tvGoodsCount);
                                TextView goodsPlusTv = itemView.findViewById(R.id.tvGoodsPlus);

                                // The picture is loaded with 8dp rounded corners only when its URL
                                // is non-empty.
                                if (!TextUtils.isEmpty(bean.getPicture())) {
                                    Tools.loadImgWithRoundCorners(WaterGoodsListAct.this, bean.getPicture(),
                                            goodsImgIv, Tools.dip2px(WaterGoodsListAct.this, 8));
                                }
                                goodsNameTv.setText(EmptyUtils.filterNull(bean.getName()));
                                saleNumberTv.setText("销量:" + EmptyUtils.filterNull(bean.getSaleNumber()));
                                // formatDeposit turns an empty deposit into 0, so such a row reads
                                // 桶押金0元.
                                depositTv.setText("桶押金" + formatDeposit(bean.getDeposit()) + "元");
                                goodsPriceTv.setText("¥" + EmptyUtils.filterNull(bean.getPrice()));
                                // A count of 0 hides the minus button and the count label, and the
                                // plus button is hidden next, so rows here show no quantity
                                // stepper.
                                refreshStepper(goodsMinusTv, goodsCountTv, 0);
                                goodsPlusTv.setVisibility(View.GONE);

                                // Each bind installs a fresh listener capturing this row's bean,
                                // so a recycled view opens the goods id of the item it currently
                                // shows.
                                itemView.setOnClickListener(v -> {
                                    Bundle parms = new Bundle();
                                    parms.putString("goodsId", bean.getGoodsId());
                                    startActivity(WaterGoodsDetailAct.class, parms);
                                });
                            }
                        };
                    }
                });
        rvGoods.setAdapter(goodsAdapter);
    }

    /**
     * Shows the minus button and count label only for a positive count, writing the count as text;
     * zero or a negative count hides both.
     */
    private void refreshStepper(TextView minusTv, TextView countTv, int count) {
        if (count > 0) {
            minusTv.setVisibility(View.VISIBLE);
            countTv.setVisibility(View.VISIBLE);
            countTv.setText(String.valueOf(count));
        } else {
            minusTv.setVisibility(View.GONE);
            countTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void widgetClick(View v) {
        int i = v.getId();
        // back_iv is the only id handled; other clicks are ignored.
        if (i == R.id.back_iv) {
            finish();
        }
    }

    /**
     * Requests one page of 20 goods. With isRefresh true it first rewinds pageIndex to 1 and
     * clears the no-more-data flag, so load-more works again after the end was reached.
     */
    private void getGoodsList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            refreshLayout.resetNoMoreData();
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("size", String.valueOf(20));
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        HttpRequestUtils.getInstance()
                .post("https://api.example/read_interface/cmd/", "readWater", "queryRecomendGoodsList", params, new HttpRequestUtils.HttpCallback<PageBean<WaterGoodsDetailBean>>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                        // Both indicators are stopped, whichever gesture started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onSuccess(PageBean<WaterGoodsDetailBean> pageBean) {
                        // The choice rests on pageIndex, not on isRefresh: page 1 replaces the
                        // list and later pages append to it.
                        if (pageIndex == 1) {
                            datas.clear();
                        }
                        if (null != pageBean.getList()) {
                            datas.addAll(pageBean.getList());
                        }
                        // The end is detected by comparing the accumulated size with the server
                        // total. With a count of 45 and pages of 20, the sizes go 20 and 40
                        // (pageIndex moves to 2, then 3), then 45 on page 3, which marks no more
                        // data and leaves pageIndex at 3.
                        if (datas.size() == pageBean.getCount()) {
                            refreshLayout.finishLoadmore(0, true, true);
                        } else {
                            pageIndex++;
                        }
                        // If the list is still empty after merging, the empty state is shown
                        // instead of the list.
                        if (datas.size() > 0) {
                            errorLayout.showSuccess();
                        } else {
                            errorLayout.showEmpty();
                        }
                        goodsAdapter.setData(datas);
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String errorCode, String msg) {
                        // A server-reported failure and a transport error are handled alike: the
                        // message is toasted and the error view shown, leaving datas and pageIndex
                        // unchanged.
                        toast(msg);
                        errorLayout.showError();
                    }

                    @Override
                    public void onError(String e) {
                        toast(e);
                        errorLayout.showError();
                    }
                });
    }

    /**
     * Returns 0 when the filtered value is empty, otherwise the value unchanged.
     */
    private String formatDeposit(String value) {
        String normalized = EmptyUtils.filterNull(value);
        if (TextUtils.isEmpty(normalized)) {
            return "0";
        }
        return normalized;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields through WaterGoodsListAct_ViewBinding; initView, doBusiness and
        // the list code all dereference those fields.
        ButterKnife.bind(this);
    }
}

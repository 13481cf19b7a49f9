/*
 * Shows nearby discounted goods as a vertical list and leaves loading, paging and the empty or
 * error states to a PinHaoFanGoodsPages built in initData. initView wires the back and search
 * buttons, the list layout and the retry button of the error layout. initData fills the address
 * header, hooks pull-to-refresh and load-more to queryGoods, and starts the first load. The first
 * load, a pull and a retry all reload from the start, while reaching the end asks for the next
 * page. The search button passes the coordinates that PinHaoFanGoodsPages reports on to the search
 * screen.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CommonItemDecoration;
import com.norsalia.users.ui.DefineErrorLayout;

/**
 * 特价外卖首页：附近的特价商品，由近到远分页加载；点一件打开商品详情，搜索框打开特价外卖搜索。
 */
public class PinHaoFanMainFragment extends BaseFragment {
    TextView tvBack;
    TextView tvAddress;
    SmartRefreshLayout refreshLayout;
    DefineErrorLayout errorLayout;
    RecyclerView rvMain;
    TextView tvSearch;

    /**
     * Null until initData builds it, and queryGoods dereferences it, so no query can run before
     * initData.
     */
    private PinHaoFanGoodsPages goodsPages;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pinhaofan_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        rvMain.setLayoutManager(new LinearLayoutManager(mContext));
        // Two of the spacing values are 8dp converted to pixels for the current screen density, so
        // the gap between cards looks the same on every screen.
        rvMain.addItemDecoration(new CommonItemDecoration(0, 0, 0, Tools.dip2px(mContext, 8), 0, Tools.dip2px(mContext, 8)));
        errorLayout.bindView(rvMain);
        errorLayout.setEmptyTextView("附近暂无特价商品");
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error layout reloads from the start rather than asking for the
                // next page.
                queryGoods(true);
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initData() {
        // The header prefers the address of the last location fix and otherwise uses the stored
        // area name; when that is empty too, it shows the "定位中" placeholder.
        String area = ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getAddress() : ContactUtils.AREA_NAME;
        tvAddress.setText(TextUtils.isEmpty(area) ? "定位中" : area);
        goodsPages = new PinHaoFanGoodsPages(this, rvMain, refreshLayout, errorLayout);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                queryGoods(false);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                queryGoods(true);
            }
        });
        // The loading state goes up before the first request, which is a refresh.
        errorLayout.showLoading();
        queryGoods(true);
    }

    /**
     * 附近特价商品；页码只在拿到一页后前进
     */
    private void queryGoods(boolean refresh) {
        // The second argument is always null here; all paging state stays inside goodsPages.
        goodsPages.query(refresh, null);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                mActivity.finish();
                break;
            case R.id.tvSearch: {
                Bundle bundle = new Bundle();
                // The search screen gets the coordinates as doubles under the keys userLongitude
                // and userLatitude.
                bundle.putDouble("userLongitude", PinHaoFanGoodsPages.longitude());
                bundle.putDouble("userLatitude", PinHaoFanGoodsPages.latitude());
                startActivity(PinHaoFanSearchAct.class, bundle);
                break;
            }
        }
    }
}

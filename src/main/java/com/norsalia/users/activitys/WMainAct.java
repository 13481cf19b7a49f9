/*
 * Shows the takeout home as a single screen: the WaimaiMainFragment is loaded into the content
 * container, while this layout's own app bar is hidden and its refresh layout is turned off. The
 * bound fields must already be set when initView runs, because it uses appbar and refreshSrv.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.support.v4.widget.NestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.WaimaiMainFragment;

import butterknife.BindView;

/**
 * 外卖首页（单页版，从拼团精选等入口打开）：页面内容就是外卖首页 WaimaiMainFragment，
 * 它自带地址、搜索、模块和商家列表，这里的标题栏和下拉刷新不再单独使用。
 * 选地址等页面也用本类作结果 Intent 的载体（setResult 不会打开它）。
 */
public class WMainAct extends BaseActivity {

    @BindView(R.id.waimai_title_left_iv)
    ImageView waimaiTitleLeftIv;
    @BindView(R.id.waimai_title_tv)
    TextView waimaiTitleTv;
    @BindView(R.id.waimai_right_tv)
    TextView waimaiRightTv;
    @BindView(R.id.waimai_content_ll)
    LinearLayout waimaiContentLl;
    @BindView(R.id.search_hint_tv)
    TextView searchHintTv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.msg_iv)
    ImageView msgIv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.title_search_layout)
    LinearLayout titleSearchLayout;
    @BindView(R.id.title_search_tv)
    TextView titleSearchTv;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.nested_sv)
    NestedScrollView nestedSv;
    @BindView(R.id.refresh_srv)
    SmartRefreshLayout refreshSrv;

    @Override
    public int getLayout() {
        return R.layout.act_wmain;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        // The transparent bar is set before the title area is hidden, leaving the fragment's own
        // bar at the top.
        setTransBar(true);
        // The home fragment brings its own title bar, search and refresh.
        appbar.setVisibility(View.GONE);
        // Both pull-to-refresh and load-more are turned off on the outer layout, so neither
        // gesture does anything here.
        refreshSrv.setEnableRefresh(false);
        refreshSrv.setEnableLoadmore(false);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The fragment goes into waimai_content_ll, the container that stays visible once the app
        // bar is gone.
        loadRootFragment(R.id.waimai_content_ll, new WaimaiMainFragment());
    }

    @Override
    public void widgetClick(View v) {
    }
}

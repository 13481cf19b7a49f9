/*
 * Shows a two-tab errand home screen whose tab strip and content frame hold a fetch page and a
 * help-buy page. The "state" extra picks which page and tab start selected, and tab selection then
 * shows one fragment and hides the other. Picture-picker results arrive at the activity and are
 * handed on to the help-buy fragment. The back icon closes the screen, and the right title text
 * opens the run order list through startActivityIfLogined.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.luck.picture.lib.config.PictureConfig;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.TabEntity;
import com.norsalia.users.fragments.FetchFragment;
import com.norsalia.users.fragments.HelpBuyFragment;

import java.util.ArrayList;

/**
 * 同城跑腿首页：帮我送/取（FetchFragment）和帮我买（HelpBuyFragment）两页，右上角进跑腿订单。
 * extras：state 为 "1" 时打开帮我买。
 */
public class RunHomePageAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    CommonTabLayout runTab;

    private FetchFragment fetchFragment;
    private HelpBuyFragment helpBuyFragment;
    /**
     * Raw "state" extra; only the value "1" changes behaviour, and any other value or a missing
     * one starts on the first page.
     */
    private String state;

    @Override
    public int getLayout() {
        return R.layout.act_run_home_page;
    }

    @Override
    public void initParms(Bundle parms) {
        state = parms.getString("state");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        runTab = (CommonTabLayout) findViewById(R.id.run_tab);
        titleTv.setText("同城跑腿");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("订单");
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        fetchFragment = new FetchFragment();
        helpBuyFragment = new HelpBuyFragment();
        // Comparing on the literal keeps a null state safe: "1" gives index 1 (help-buy), anything
        // else gives 0 (fetch).
        final int start = "1".equals(state) ? 1 : 0;
        // The fragment order here must match the tab order added below and the position test in
        // onTabSelect, or tabs and pages would disagree.
        loadMultipleRootFragment(R.id.content_fl, start, fetchFragment, helpBuyFragment);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("帮我送/取", R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        tabs.add(new TabEntity("帮我买", R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        runTab.setTabData(tabs);
        // The same start index is applied to the tab strip so the highlighted tab matches the
        // fragment shown first.
        runTab.setCurrentTab(start);
        runTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only two tabs exist, so every position other than 0 shows help-buy and hides
                // fetch.
                if (position == 0) {
                    showHideFragment(fetchFragment, helpBuyFragment);
                } else {
                    showHideFragment(helpBuyFragment, fetchFragment);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * The picture picker answers the activity; its pictures belong to the help-buy page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the activity; the null check skips forwarding if a
        // result comes before doBusiness has created the fragment.
        if ((requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) && helpBuyFragment != null) {
            helpBuyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                // No extras are passed to the order list.
                startActivityIfLogined(RunOrderListAct.class, null);
                break;
        }
    }
}

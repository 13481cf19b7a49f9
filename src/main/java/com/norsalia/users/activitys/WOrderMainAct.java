/*
 * Shows the order list as three tabs, each backed by its own WOrdersFragment created from an order
 * type code. initView builds the fragments and tab entries, hands the fragments to a pager
 * adapter, and links the pager and tab bar so each follows the other: a swipe selects the tab and
 * a tab tap moves the pager. The six view fields are never assigned in this class, but initView
 * uses them unchecked, so they must be set before it runs.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.TabEntity;
import com.norsalia.users.fragments.WOrdersFragment;

import java.util.ArrayList;

/**
 * description：外卖订单主页
 */

public class WOrderMainAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    ViewPager ordersVp;
    CommonTabLayout orderTab;
    TextView backTv;
    View titleFg;

    /**
     * Titles and orderTypes are matched by index, so title i labels the fragment built from
     * orderTypes[i].
     */
    private String[] mTabTitles = new String[]{"全部", "待评价", "退款/售后",};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Sized from mTabTitles but filled by looping over orderTypes, so orderTypes must not be
     * longer than mTabTitles or the loop throws ArrayIndexOutOfBoundsException.
     */
    private BaseFragment[] fragments = new BaseFragment[mTabTitles.length];
    /**
     * 0--全部 1--待评价  2--退款或售后
     */
    private String[] orderTypes = new String[]{"0", "1", "2"};

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        for (int i = 0; i < orderTypes.length; i++) {
            WOrdersFragment wOrdersFragment = WOrdersFragment.newInstance(orderTypes[i]);
            fragments[i] = wOrdersFragment;
        }

        for (String mTabTitle : mTabTitles) {
            // The selected and unselected icons are the same resource, so the icon does not change
            // on selection.
            mTabEntities.add(new TabEntity(mTabTitle, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }

        titleFg.setVisibility(View.GONE);
        backTv.setVisibility(View.INVISIBLE);
        titleTv.setText(R.string.order_str);
        backIv.setOnClickListener(this);

        orderTab.setTabData(mTabEntities);
        ShopFragmentViewPagerAdapter adapter = new ShopFragmentViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        ordersVp.setAdapter(adapter);
        // A limit equal to the page count, three, keeps every fragment's page attached while
        // swiping instead of tearing it down and rebuilding it.
        ordersVp.setOffscreenPageLimit(fragments.length);
        ordersVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab indicator when the user swipes the pager.
                orderTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager on a tab tap, the other half of the link set up with
                // onPageSelected.
                ordersVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        // Only back_iv is handled here; initView registered this activity as its click listener.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }

    }

    /**
     * 实现父类方法，初始化布局
     */
    @Override
    public int getLayout() {
        return R.layout.act_waimai_order_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on each return from the stopped state, not on first launch; refreshData's body is
        // empty, so nothing is reloaded.
        refreshData();
    }

    public void refreshData() {

    }
}

/*
 * Builds a tabbed order screen: one WOrdersFragment per entry of orderTypes in a ViewPager, under
 * a CommonTabLayout labelled from mTabTitles. The two arrays are paired by index, so tab i shows
 * the page built for orderTypes[i]. Two listeners keep the pager and the tabs on the same index.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.TabEntity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class WOrderFragment extends BaseFragment {
    /**
     * Must have the same length and order as orderTypes, since tabs and pages are matched only by
     * position.
     */
    private String[] mTabTitles = {"全部","待评价","退款/售后"};
    private String[] orderTypes = {"0","1","2"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    @BindView(R.id.order_tab)
    CommonTabLayout orderTab;
    @BindView(R.id.orders_vp)
    ViewPager ordersVp;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waimai_order;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void initData() {
        // Clearing first keeps a repeated initData from adding duplicate pages and tabs.
        fragments.clear();
        mTabEntities.clear();
        for(String str : orderTypes){
            fragments.add(WOrdersFragment.newInstance(str));
        }

        for(String title : mTabTitles){
            mTabEntities.add(new TabEntity(title,R.mipmap.ic_launcher,R.mipmap.ic_launcher));
        }

        orderTab.setTabData(mTabEntities);
        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        ShopFragmentViewPagerAdapter fragmentViewPagerAdapter = new ShopFragmentViewPagerAdapter(getChildFragmentManager());
        fragmentViewPagerAdapter.setFragments(fragments);
        ordersVp.setAdapter(fragmentViewPagerAdapter);
        // With the limit equal to the page count, here 3, every page stays alive, so switching
        // tabs never rebuilds one.
        ordersVp.setOffscreenPageLimit(fragments.size());
        ordersVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe moves the tab indicator; tab index and page index are the same.
                orderTab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Selecting a tab scrolls the pager; together with onPageSelected this keeps both
                // views in sync.
                ordersVp.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }
}

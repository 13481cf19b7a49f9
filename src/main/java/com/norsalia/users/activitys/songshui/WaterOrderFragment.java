/*
 * Shows water orders as six pages, one per WaterOrderStatus, with a tab strip above a ViewPager.
 * initData builds one WaterOrderListFragment for each status, passing that status's query type as
 * an int argument, and collects a matching tab label. The pager adapter then serves those prebuilt
 * fragments by index. A page listener and a tab listener each move the other to the same position,
 * so swiping and tapping stay in step. orderTab and orderPager are filled by
 * WaterOrderFragment_ViewBinding and must be set before initData runs.
 */
package com.norsalia.users.activitys.songshui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.songshui.bean.WaterOrderStatus;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.TabEntity;

import java.util.ArrayList;

public class WaterOrderFragment extends BaseFragment {

    CommonTabLayout orderTab;
    ViewPager orderPager;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Needs as many slots as orderStatus has entries, since initData writes index i for each
     * status.
     */
    private BaseFragment[] mFragments = new BaseFragment[6];
    /**
     * The order of statuses here sets both the page order and the tab order.
     */
    private WaterOrderStatus[] orderStatus = {WaterOrderStatus.ALL, WaterOrderStatus.DZF, WaterOrderStatus.JXZ, WaterOrderStatus.YWC,
            WaterOrderStatus.DPJ, WaterOrderStatus.YQX};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_water_order_list;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Clearing first stops a repeated initData from adding a second set of tabs. mFragments
        // needs no clearing because each slot is overwritten.
        mTabEntities.clear();
        for (int i = 0; i < orderStatus.length; i++) {
            WaterOrderListFragment waterOrderListFragment = new WaterOrderListFragment();
            Bundle bundle = new Bundle();
            // getQueryType yields a String, and Integer.parseInt throws NumberFormatException if
            // it is not a plain integer.
            bundle.putInt("queryType", Integer.parseInt(orderStatus[i].getQueryType()));
            waterOrderListFragment.setArguments(bundle);
            mFragments[i] = waterOrderListFragment;
            mTabEntities.add(new TabEntity(orderStatus[i].getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        orderPager.setAdapter(new OrdersPager(getChildFragmentManager()));
        // A limit of 6 keeps every page attached, so lists are not rebuilt when the user jumps
        // several tabs away.
        orderPager.setOffscreenPageLimit(mFragments.length);
        orderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                orderTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        orderTab.setTabData(mTabEntities);
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    private class OrdersPager extends FragmentPagerAdapter {

        OrdersPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return orderStatus[position].getTypeName();
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the instance built in initData. FragmentPagerAdapter asks for it only when
            // no fragment for that position is already held by the fragment manager.
            return mFragments[i];
        }

        @Override
        public int getCount() {
            return orderStatus.length;
        }

        // Pages are never destroyed so the list fragments keep their state.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }
}

/*
 * Shows a bargain order list as four tabs, one per BargainType in orderTypes, each backed by a
 * BargainFragment in a ViewPager paired with a CommonTabLayout. initView builds the pages and tab
 * entries and links the pager and the tabs both ways. The fragment stays registered on the default
 * EventBus from onCreate to onDestroy, and order-count events update the badges on the wait-pay
 * and paid tabs.
 */
package com.norsalia.users.fragments;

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
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.BargainOrderListResult;
import com.norsalia.users.beans.BargainType;
import com.norsalia.users.beans.TabEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BargainOrderListFragment extends BaseFragment {

    CommonTabLayout orderTab;
    ViewPager orderPager;

    private ArrayList<BargainFragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * This order sets the tab indices: 0 ALL, 1 WAIT_PAY, 2 PAID, 3 REFUNDED. setOrderCount relies
     * on indices 1 and 2.
     */
    private BargainType[] orderTypes = {BargainType.ALL, BargainType.WAIT_PAY, BargainType.PAID, BargainType.REFUNDED};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows the fragment's lifetime rather than its view's, so events can
        // arrive while no view is bound, which setOrderCount checks for.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bargain_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // initView clears the lists before adding, so each time the view is created they hold
        // four entries, matching getCount.
        mFragments.clear();
        mTabEntities.clear();
        for (BargainType orderType : orderTypes) {
            mFragments.add(BargainFragment.newInstance(orderType));
            mTabEntities.add(new TabEntity(orderType.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        orderPager.setAdapter(new BargainOrderListFragment.OrdersPager(getChildFragmentManager()));
        // ViewPager raises limits below 1 to 1, so one page on each side of the current page stays
        // created.
        orderPager.setOffscreenPageLimit(0);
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
    protected void initData() {
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * getCount and getPageTitle read orderTypes while getItem reads mFragments, which initView
     * fills in the same order.
     */
    private class OrdersPager extends FragmentPagerAdapter {

        OrdersPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return orderTypes.length;
        }

        public CharSequence getPageTitle(int position) {
            return orderTypes[position].getTypeName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


        /**
         * Left empty so pages leaving the offscreen range stay attached in the fragment manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    /**
     * A subscriber taking Object receives every event posted to the default bus; only
     * BargainOrderListResult.ResultBean.Info is acted on.
     */
    @Subscribe
    public void doEvent(Object event) {
        if (event instanceof BargainOrderListResult.ResultBean.Info) {
            setOrderCount(event);
        }
    }

    /**
     * A nonzero count shows a numeric badge on its tab, and zero hides it. Example: notPayNum 3
     * and beUseNum 0 show 3 on tab 1 (WAIT_PAY) and hide the badge on tab 2 (PAID).
     */
    private void setOrderCount(Object event) {
        BargainOrderListResult.ResultBean.Info info = (BargainOrderListResult.ResultBean.Info) event;
        if (orderTab != null) {
            if (info.getNotPayNum() != 0) {
                orderTab.showDot(1);
                orderTab.showMsg(1, info.getNotPayNum());
                orderTab.setMsgMargin(1, -4, 4);
            } else {
                orderTab.hideMsg(1);
            }
            if (info.getBeUseNum() != 0) {
                orderTab.showDot(2);
                orderTab.showMsg(2, info.getBeUseNum());
                orderTab.setMsgMargin(2, -4, 4);
            } else {
                orderTab.hideMsg(2);
            }
        }
    }
}

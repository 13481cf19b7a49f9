/*
 * Puts one tab per title on a CommonTabLayout over a ViewPager of the given fragments. Two
 * listeners keep the pair in step: swiping the pager selects the tab and tapping a tab moves the
 * pager.
 */
package com.norsalia.users.activitys;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs over a pager of fragments, one tab a page, each following the other (the houses, rides,
 * fans and my-posts screens).
 */
public class TabPages {

    /**
     * titles and fragments must match in length and order, because tab i is shown for page i.
     */
    public static void show(BaseActivity activity, final CommonTabLayout orderTab, final ViewPager ordersVp,
                            String[] titles, List<BaseFragment> fragments) {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String title : titles) {
            // Both icon slots use the same launcher mipmap; the title is what tells the tabs
            // apart.
            mTabEntities.add(new TabEntity(title, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        orderTab.setTabData(mTabEntities);
        orderTab.setTextSelectColor(ContextCompat.getColor(activity, R.color.color_ff314a));
        // The adapter uses the activity's support fragment manager, so the pages belong to that
        // activity.
        ShopFragmentViewPagerAdapter adapter = new ShopFragmentViewPagerAdapter(activity.getSupportFragmentManager());
        adapter.setFragments(fragments);
        ordersVp.setAdapter(adapter);
        ordersVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                orderTab.setCurrentTab(position);
            }
        });
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ordersVp.setCurrentItem(position);
            }

            // Tapping the tab already shown does nothing.
            @Override
            public void onTabReselect(int position) {
            }
        });
    }
}

/*
 * Hosts the pickup order lists as a tab strip over a ViewPager, with one PickupOrderListFragment
 * per status. titles and statuses are parallel arrays: tab i shows titles[i] and page i lists
 * orders filtered by statuses[i], where the empty first status means unfiltered. initView builds
 * the tabs, and initData creates the pages and wires page changes to updateTab. Tapping a tab
 * moves the pager, which in turn restyles the tabs through updateTab.
 */
package com.norsalia.users.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PickupOrdersFragment extends BaseFragment {
    HorizontalScrollView tabScrollView;
    LinearLayout tabLayout;
    ViewPager viewPager;

    private final String[] titles = {"全部", "待支付", "待取件", "取件中", "待评价", "已完成", "已取消"};
    /**
     * This array must keep the same length and order as titles, since the index pairs a tab with
     * its page's filter.
     */
    private final String[] statuses = {"", "1", "2", "3", "4", "5", "6"};
    private final List<Fragment> fragments = new ArrayList<>();

    public static PickupOrdersFragment newInstance() {
        return new PickupOrdersFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pickup_orders;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tabLayout.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(mContext);
            // Each tab has a fixed dp_64 width, so the strip can be wider than the screen and
            // scrolls inside tabScrollView.
            tab.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp_64),
                    ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles[i]);
            tab.setTextSize(14);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            tabLayout.addView(tab);
        }
    }

    @Override
    protected void initData() {
        // Pages are created only once, so running initData again on the same instance reuses them
        // instead of adding duplicates.
        if (fragments.isEmpty()) {
            for (String status : statuses) {
                fragments.add(PickupOrderListFragment.newInstance(status));
            }
        }
        viewPager.setAdapter(new PickupPagerAdapter(getChildFragmentManager()));
        // Keeps every page alive, so a list keeps its loaded rows after the user swipes away.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTab(position);
            }
        });
        // Styles the first tab directly, since onPageSelected is not called for the page shown
        // initially.
        updateTab(0);
    }

    @Override
    public void widgetClick(View view) {
    }

    private void updateTab(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(Color.parseColor(selected ? "#20B96B" : "#333333"));
            tab.setTextSize(14);
            tab.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tab.setBackgroundResource(selected ? R.drawable.bg_pickup_order_tab_selected : android.R.color.transparent);
        }
        View selectedView = tabLayout.getChildAt(position);
        // Posted so the scroll runs after layout, when getLeft is valid. It leaves a dp_8 margin
        // left of the selected tab and is clamped at 0, so the first tab scrolls to 0.
        tabScrollView.post(() -> tabScrollView.smoothScrollTo(Math.max(0,
                selectedView.getLeft() - getResources().getDimensionPixelSize(R.dimen.dp_8)), 0));
    }

    /**
     * Serves the prebuilt fragments by position instead of creating new ones.
     */
    private class PickupPagerAdapter extends FragmentPagerAdapter {
        PickupPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}

/*
 * Shows a user's parking space applications as four swipeable list pages filtered by status, with
 * a row of tabs kept in step with the pager. initView makes the tabs click targets and gathers
 * them into parallel arrays; initData then builds one list page per status, installs them in a
 * pager adapter and highlights the first tab. Tab clicks move the pager, and every page change,
 * from a click or a swipe, restyles the tabs through updateTab.
 */
package com.norsalia.users.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的车位申请（嵌入页面用）：全部/待受理/已受理/已取消四个列表，标签与页面联动。
 */
public class MyParkingApplyFragment extends BaseFragment {

    TextView tabAllTv;
    TextView tabPendingTv;
    TextView tabAcceptedTv;
    TextView tabCancelTv;
    View indicatorAll;
    View indicatorPending;
    View indicatorAccepted;
    View indicatorCancel;
    ViewPager viewPager;

    /**
     * The status filter of each page, in tab order: all, pending, accepted, cancelled.
     */
    private final String[] statuses = {"", "1", "2", "3"};
    /**
     * One page per entry of statuses, in the same order; the pager adapter reads this list, so a
     * list index is a page position.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Parallel to tabIndicators and to statuses: index i is the tab of page i.
     */
    private TextView[] tabTexts;
    private View[] tabIndicators;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_parking_apply;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tabAllTv.setOnClickListener(this);
        tabPendingTv.setOnClickListener(this);
        tabAcceptedTv.setOnClickListener(this);
        tabCancelTv.setOnClickListener(this);
        tabTexts = new TextView[]{tabAllTv, tabPendingTv, tabAcceptedTv, tabCancelTv};
        tabIndicators = new View[]{indicatorAll, indicatorPending, indicatorAccepted, indicatorCancel};
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initData() {
        // Cleared first so a repeated initData does not append a second set of four pages.
        fragments.clear();
        for (String status : statuses) {
            fragments.add(MyParkingApplyListFragment.newInstance(status));
        }
        viewPager.setAdapter(new ParkingPagerAdapter(getChildFragmentManager()));
        // A limit equal to the page count keeps every other page alive when switching, so the
        // lists are not rebuilt each time the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTab(position);
            }
        });
        // onPageSelected does not fire for the page shown at start, so the first tab is styled by
        // hand; this needs initView to have filled the tab arrays already.
        updateTab(0);
    }

    @Override
    public void widgetClick(View view) {
        // Indexes match the order of statuses; the page change listener then restyles the tabs, so
        // no updateTab call is needed here.
        if (view.getId() == R.id.parking_apply_tab_all_tv) {
            viewPager.setCurrentItem(0);
        } else if (view.getId() == R.id.parking_apply_tab_pending_tv) {
            viewPager.setCurrentItem(1);
        } else if (view.getId() == R.id.parking_apply_tab_accepted_tv) {
            viewPager.setCurrentItem(2);
        } else if (view.getId() == R.id.parking_apply_tab_cancel_tv) {
            viewPager.setCurrentItem(3);
        }
    }

    /**
     * Styles every tab: the selected one is bold at size 15 with its indicator shown, the others
     * normal at 14 with the indicator INVISIBLE so the row keeps its height. For example position
     * 2 highlights the accepted tab only.
     */
    private void updateTab(int position) {
        for (int i = 0; i < tabTexts.length; i++) {
            boolean selected = i == position;
            tabTexts[i].setSelected(selected);
            tabTexts[i].setTextSize(selected ? 15 : 14);
            tabTexts[i].setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
            tabIndicators[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Hands out the prebuilt pages by position instead of creating them, so getItem and getCount
     * both follow the fragments list.
     */
    private class ParkingPagerAdapter extends FragmentPagerAdapter {
        ParkingPagerAdapter(FragmentManager fm) {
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

/*
 * Presents the user's parking applications on four swipeable pages, one list fragment per status
 * filter, with a row of tab labels and indicator bars kept in step with the pager. The titles,
 * fragments, tabTexts and tabIndicators share one index order: index 0 is the unfiltered list, and
 * indices 1 to 3 pass the codes "1", "2" and "3". Tab clicks only move the pager, and the page
 * change listener then restyles the tabs, so the pager alone holds the selected position. A
 * separate button opens the rental list screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.MyParkingApplyListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyParkingApplyListAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView tabAllTv;
    TextView tabPendingTv;
    TextView tabAcceptedTv;
    TextView tabCancelTv;
    View indicatorAll;
    View indicatorPending;
    View indicatorAccepted;
    View indicatorCancel;
    ViewPager viewPager;
    TextView addFab;

    /**
     * Indexed the same way as the fragments list and the tab arrays; getPageTitle reads from here,
     * so its length must match the number of fragments.
     */
    private final String[] titles = {"全部", "待受理", "已受理", "已取消"};
    private final List<Fragment> fragments = new ArrayList<>();
    private TextView[] tabTexts;
    private View[] tabIndicators;

    @Override
    public int getLayout() {
        return R.layout.act_my_parking_apply_list;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setPropertyTitleBar();
        setTransBar(true);
        titleTv.setText("我的车位申请");
        backIv.setOnClickListener(this);
        tabAllTv.setOnClickListener(this);
        tabPendingTv.setOnClickListener(this);
        tabAcceptedTv.setOnClickListener(this);
        tabCancelTv.setOnClickListener(this);
        addFab.setOnClickListener(this);
        // updateTab reads these arrays, so it needs initView to have run first.
        tabTexts = new TextView[]{tabAllTv, tabPendingTv, tabAcceptedTv, tabCancelTv};
        tabIndicators = new View[]{indicatorAll, indicatorPending, indicatorAccepted, indicatorCancel};
    }

    @Override
    public void doBusiness(Context mContext) {
        // The empty string requests the unfiltered list, and the order of these calls fixes which
        // page each tab selects.
        fragments.add(MyParkingApplyListFragment.newInstance(""));
        fragments.add(MyParkingApplyListFragment.newInstance("1"));
        fragments.add(MyParkingApplyListFragment.newInstance("2"));
        fragments.add(MyParkingApplyListFragment.newInstance("3"));
        viewPager.setAdapter(new ParkingPagerAdapter(getSupportFragmentManager()));
        // With four pages, a limit of four on each side keeps every page alive at once instead of
        // destroying those far from the current one.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTab(position);
            }
        });
        // onPageSelected does not fire for the page shown at start, so the first tab is styled by
        // hand.
        updateTab(0);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.parking_apply_tab_all_tv) {
            viewPager.setCurrentItem(0);
        } else if (v.getId() == R.id.parking_apply_tab_pending_tv) {
            viewPager.setCurrentItem(1);
        } else if (v.getId() == R.id.parking_apply_tab_accepted_tv) {
            viewPager.setCurrentItem(2);
        } else if (v.getId() == R.id.parking_apply_tab_cancel_tv) {
            viewPager.setCurrentItem(3);
        } else if (v.getId() == R.id.parking_apply_add_fab) {
            startActivity(ParkingRentalListAct.class);
        }
    }

    private void updateTab(int position) {
        // For position 2, only the third label becomes selected, bold and 15sp, and only its
        // indicator is visible. The others go to 14sp normal, and their indicators turn INVISIBLE,
        // which keeps their space in the layout.
        for (int i = 0; i < tabTexts.length; i++) {
            boolean selected = i == position;
            tabTexts[i].setSelected(selected);
            tabTexts[i].setTextSize(selected ? 15 : 14);
            tabTexts[i].setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
            tabIndicators[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Serves the fragments created in doBusiness rather than building new ones, so each page keeps
     * the same instance with its status filter.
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

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}

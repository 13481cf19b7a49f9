/*
 * Hosts three PropertyFeeOrderListFragment pages in a ViewPager under a row of text tabs with
 * underlines. initView pairs each tab text with its underline by index and makes a tap switch the
 * pager to that index. initData creates the pages once, attaches the adapter and keeps tab styling
 * in step with the selected page through updateTab. updateTab reads the arrays set in initView, so
 * initView has to run first.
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

import butterknife.BindView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PropertyFeeOrdersFragment extends BaseFragment {

    @BindView(R.id.property_fee_tab_all_tv)
    TextView tabAllTv;
    @BindView(R.id.property_fee_tab_wait_tv)
    TextView tabWaitTv;
    @BindView(R.id.property_fee_tab_done_tv)
    TextView tabDoneTv;
    @BindView(R.id.property_fee_tab_all_line)
    View tabAllLine;
    @BindView(R.id.property_fee_tab_wait_line)
    View tabWaitLine;
    @BindView(R.id.property_fee_tab_done_line)
    View tabDoneLine;
    @BindView(R.id.property_fee_view_pager)
    ViewPager viewPager;

    /**
     * Filled only once, so running initData again does not add duplicate pages.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private TextView[] tabTexts;
    private View[] tabLines;

    public static PropertyFeeOrdersFragment newInstance() {
        return new PropertyFeeOrdersFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_property_fee_orders;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Index i in both arrays stands for pager position i, so their order has to match the
        // order of the fragments list.
        tabTexts = new TextView[]{tabAllTv, tabWaitTv, tabDoneTv};
        tabLines = new View[]{tabAllLine, tabWaitLine, tabDoneLine};
        for (int i = 0; i < tabTexts.length; i++) {
            final int index = i;
            tabTexts[i].setOnClickListener(v -> viewPager.setCurrentItem(index));
        }
    }

    @Override
    protected void initData() {
        if (fragments.isEmpty()) {
            // Status "" loads without a filter, while "1" and "2" are passed through unchanged as
            // the status filter of the second and third pages.
            fragments.add(PropertyFeeOrderListFragment.newInstance(""));
            fragments.add(PropertyFeeOrderListFragment.newInstance("1"));
            fragments.add(PropertyFeeOrderListFragment.newInstance("2"));
        }
        viewPager.setAdapter(new FeePagerAdapter(getChildFragmentManager()));
        // The limit equals the page count, so all three pages stay alive and are not reloaded when
        // the user swipes between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTab(position);
            }
        });
        // Setting the adapter does not trigger onPageSelected for the first page, so its tab is
        // styled here.
        updateTab(0);
    }

    @Override
    public void initParms(Bundle bundle) {
    }

    @Override
    public void widgetClick(View v) {
    }

    /**
     * The selected tab gets 15sp bold text and a visible underline, and the others get 14sp normal
     * text. Unselected underlines are INVISIBLE rather than GONE, so they keep their space and the
     * row does not shift.
     */
    private void updateTab(int position) {
        for (int i = 0; i < tabTexts.length; i++) {
            boolean selected = i == position;
            tabTexts[i].setSelected(selected);
            tabTexts[i].setTextSize(selected ? 15 : 14);
            tabTexts[i].setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
            tabLines[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Returns the prebuilt instances from the list. FragmentPagerAdapter calls getItem only when
     * the child fragment manager has no fragment for that position yet.
     */
    private class FeePagerAdapter extends FragmentPagerAdapter {
        FeePagerAdapter(FragmentManager fm) {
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

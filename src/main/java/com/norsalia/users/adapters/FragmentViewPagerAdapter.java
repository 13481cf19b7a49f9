/*
 * Pages a list of fragments in a ViewPager, with optional page titles. Fragments are supplied
 * later through setFragments; until then the pager has no pages. destroyItem is overridden with an
 * empty body, so pages that leave the view are not removed.
 */
package com.norsalia.users.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager适配器
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    private String[] titles;


    public FragmentViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragmentViewPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    /**
     * Replaces the page list; the count is 0 until this is called with a non-null list.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * Not calling the superclass keeps each fragment attached in the FragmentManager once created.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 防止销毁
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are set, the array must have at least as many entries as there are
        // fragments.
        if (titles != null) {
            return titles[position];
        }
        return null;
    }
}

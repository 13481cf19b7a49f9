/*
 * Serves fragment pages from an internal list that setFragments replaces wholesale and then
 * announces with notifyDataSetChanged; getItem and getCount read that list by position.
 */
package com.norsalia.users.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages of fragments for a screen's tab pager (orders, collections, ...): one page a fragment,
 * in the order given.
 */
public class ShopFragmentViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public ShopFragmentViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The given fragments are copied into the adapter's own list, so later changes to the caller's
     * list do not affect the pages. A null argument leaves no pages at all.
     */
    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments.clear();
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    public void setFragments(Fragment[] fragments) {
        // The array form converts to a list and goes through the list overload, so null is treated
        // the same way.
        setFragments(fragments == null ? null : Arrays.asList(fragments));
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions that have no fragment yet. Replacing
        // the list therefore does not swap out pages that were already created.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

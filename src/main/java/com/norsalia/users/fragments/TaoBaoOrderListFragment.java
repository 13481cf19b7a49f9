/*
 * Builds a tabbed order screen in which a tab strip and a ViewPager stay on the same page.
 * initData pairs each title in mTabTitles with the type code at the same index in orderTypes,
 * turns each code into a TbkOrderListFragment page, and links the strip and the pager with a
 * listener in each direction. The view fields come from ButterKnife in onCreateView and are
 * released in onDestroyView.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class TaoBaoOrderListFragment extends BaseFragment  {


    /**
     * Titles and type codes are matched by index, so both arrays must keep the same length and
     * order. Tab i labels the page built from type i.
     */
    private String[] mTabTitles = {"全部", "已付款", "已完成", "已失效"};
    private String[] orderTypes = {"0", "1", "2", "3"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    public int state = 0;


    public TaoBaoOrderListFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdd_order;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Both lists are cleared first so that running initData again does not add a second set of
        // pages and tabs.
        fragments.clear();
        mTabEntities.clear();
        for (String type : orderTypes) {
            // Integer.valueOf parses each code, so a non-numeric entry would throw
            // NumberFormatException.
            fragments.add(TbkOrderListFragment.instance(Integer.valueOf(type)));
        }

        for (String title : mTabTitles) {
            // The same launcher icon is used for both the selected and unselected state of every
            // tab.
            mTabEntities.add(new TabEntity(title, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }

        orderTab.setTabData(mTabEntities);
        ShopFragmentViewPagerAdapter adapter = new ShopFragmentViewPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        ordersVp.setAdapter(adapter);
        // Setting the limit to the page count keeps all four order lists alive instead of
        // rebuilding them when the user swipes.
        ordersVp.setOffscreenPageLimit(fragments.size());
        ordersVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab highlight; the tab listener below does the opposite,
                // moving the pager when a tab is tapped.
                orderTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ordersVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                // back_iv closes the hosting activity; other ids are ignored.
                _mActivity.finish();
                break;
        }
    }

    CommonTabLayout orderTab;
    ViewPager ordersVp;
    Unbinder unbinder;

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }
}

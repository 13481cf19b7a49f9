/*
 * Shows a user's orders as four swipeable pages under a tab strip. initData creates one
 * ShequYouXuanOrderListFragment per entry of orderTypes and one tab per entry of mTabTitles, then
 * hands the pages to the ViewPager. Two listeners keep the tab strip and the pager on the same
 * index in both directions.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.TabEntity;
import com.norsalia.users.fragments.youxuan.ShequYouXuanOrderListFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class PddOrdersFragment extends BaseFragment {
    @BindView(R.id.order_tab)
    CommonTabLayout orderTab;
    @BindView(R.id.orders_vp)
    ViewPager ordersVp;
    /**
     * mTabTitles and orderTypes pair up by index, so tab i shows the page for orderTypes[i]; both
     * arrays must keep the same length and order.
     */
    private String[] mTabTitles = {"全部", "待支付", "进行中", "待评价"};
    /**
     * Each value is parsed with Integer.valueOf, so a non-numeric entry would throw
     * NumberFormatException in initData.
     */
    private String[] orderTypes = {"0", "1", "2", "3"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    public int state = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdd_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {


    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initData() {
        // Clearing first means a second run of initData rebuilds four pages and four tabs instead
        // of appending duplicates.
        fragments.clear();
        mTabEntities.clear();
        for (String s : orderTypes) {
            fragments.add(ShequYouXuanOrderListFragment.instance(Integer.valueOf(s)));
        }
        for (String mTabTitle : mTabTitles) {
            // The same launcher icon is passed for both the selected and unselected state of every
            // tab.
            mTabEntities.add(new TabEntity(mTabTitle, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        orderTab.setTabData(mTabEntities);

        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        ShopFragmentViewPagerAdapter adapter = new ShopFragmentViewPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        ordersVp.setAdapter(adapter);
        // A limit equal to the page count (4) keeps every page alive, so switching tabs does not
        // rebuild a list page.
        ordersVp.setOffscreenPageLimit(fragments.size());
        ordersVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab highlight when the user swipes the pager.
                orderTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager when the user taps a tab, closing the loop with onPageSelected.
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
                // The back button closes the whole host activity, not only this fragment.
                _mActivity.finish();
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }
}

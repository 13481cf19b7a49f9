/*
 * Shows the user's orders as three swipeable pages with a matching tab strip. initData builds one
 * PinHaoFanOrderListFragment and one tab entry for each PinHaoFanOrderStatus in orderStatus, and
 * passes that status's query type to the fragment as the int argument "type". OrdersPager hands
 * out these prebuilt fragments by index. Two listeners keep tab and page in step, so the same
 * index always means the same status, fragment and tab. mFragments, mTabEntities and the pager
 * count must all have the same length as orderStatus.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.pinhaofan.bean.PinHaoFanOrderStatus;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.TabEntity;

import java.util.ArrayList;

/**
 * 拼好饭订单
 */
public class PinHaoFanOrderFragment extends BaseFragment {

    /**
     * Filled by PinHaoFanOrderFragment_ViewBinding; these fields are null before binding and after
     * unbind.
     */
    @BindView(R.id.order_tab)
    CommonTabLayout orderTab;
    @BindView(R.id.orders_vp)
    ViewPager orderPager;
    @BindView(R.id.ivWechatList)
    AppCompatImageView ivWechatList;

    /**
     * Tab entries are appended in the same order as orderStatus, so tab i shows the name of
     * orderStatus[i].
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * The fixed size 3 equals orderStatus.length. Adding a fourth status without enlarging this
     * array throws ArrayIndexOutOfBoundsException at the mFragments[i] assignment.
     */
    private BaseFragment[] mFragments = new BaseFragment[3];

    /**
     * Position decides everything else: index 1 gives a list fragment queried with DPJ's type, and
     * a tab titled with DPJ's name.
     */
    private PinHaoFanOrderStatus[] orderStatus = new PinHaoFanOrderStatus[]{PinHaoFanOrderStatus.ALL, PinHaoFanOrderStatus.DPJ, PinHaoFanOrderStatus.YQX};

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        // The header icon opens WeChatGroupListAct with an empty Bundle.
        ivWechatList.setOnClickListener(v -> {
            startActivity(WeChatGroupListAct.class,new Bundle());
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pinhaofan_order;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initData() {
        // Clearing first means a repeated initData call rebuilds the tabs instead of appending a
        // second set.
        mTabEntities.clear();
        for (int i = 0; i < orderStatus.length; i++) {
            PinHaoFanOrderListFragment completeFrg = new PinHaoFanOrderListFragment();
            Bundle bundle = new Bundle();
            // getQueryType returns a String that is parsed to an int here; a non-numeric value
            // throws NumberFormatException and stops initData.
            bundle.putInt("type", Integer.parseInt(orderStatus[i].getQueryType()));
            completeFrg.setArguments(bundle);
            mFragments[i] = completeFrg;
            // The same mipmap is passed for both icon arguments, so the tabs differ only in title.
            mTabEntities.add(new TabEntity(orderStatus[i].getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));

        }
        // The child fragment manager makes the list pages belong to this fragment rather than to
        // the activity.
        orderPager.setAdapter(new OrdersPager(getChildFragmentManager()));
        // With 3 pages, a limit of 3 keeps every page within the offscreen range from any
        // position.
        orderPager.setOffscreenPageLimit(mFragments.length);
        orderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe moves the tab highlight to the new page.
                orderTab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The tab data comes from entries built in the loop above, so this call must come after
        // that loop.
        orderTab.setTabData(mTabEntities);
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // A tap on a tab moves the pager. The pager's page listener then sets the same tab
                // index, which keeps the two in agreement.
                orderPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    @Override
    public void onSupportVisible() {
        // Only passes the call to the base class; this fragment does nothing extra when it becomes
        // visible.
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void widgetClick(View v) {


    }

    /**
     * Serves the fragments built in initData instead of creating new ones. Its count comes from
     * orderStatus, so that count must not exceed mFragments.length.
     */
    private class OrdersPager extends FragmentPagerAdapter {

        OrdersPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return orderStatus.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same status name as the tab title, so page and tab titles match.
            return orderStatus[position].getTypeName();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance. FragmentPagerAdapter asks for an item only when the
            // fragment manager has no fragment for that position yet.
            return mFragments[position];
        }

        // Keeps pages alive instead of destroying them when they leave the window
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}

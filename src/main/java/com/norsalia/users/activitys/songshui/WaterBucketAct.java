/*
 * Shows the user's water buckets in two tabs, one for each WaterBucketStatus in bucketStatus. Each
 * tab is backed by a WaterBucketListFragment whose queryType argument comes from that status.
 * initView sets the title and styles the right-hand link, then doBusiness wires the back and
 * return-bucket links and calls initData. initData builds the fragments and tab entries in the
 * same index order, so tab i, page i and status i always correspond, and two listeners keep the
 * tab bar and pager in step.
 */
package com.norsalia.users.activitys.songshui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.OfflineReturnBucketAct;
import com.norsalia.users.activitys.songshui.bean.WaterBucketStatus;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.TabEntity;

import java.util.ArrayList;

public class WaterBucketAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    CommonTabLayout orderTab;
    ViewPager orderPager;

    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The size must match bucketStatus.length, because initData writes mFragments[i] for every
     * status index.
     */
    private final BaseFragment[] mFragments = new BaseFragment[2];

    // 水桶枚举状态
    private final WaterBucketStatus[] bucketStatus = new WaterBucketStatus[]{
            WaterBucketStatus.SYZ,
            WaterBucketStatus.YTH
    };

    @Override
    public int getLayout() {
        return R.layout.act_water_bucket;
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setBarColor(R.color.color_ffffff, true);

        titleTv.setText("我的水桶");
        rightTv.setText("我要退桶 >");
        // The right-hand link is shown only on this screen and opens the offline return-bucket
        // screen.
        rightTv.setVisibility(View.VISIBLE);

        rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_ff8495));
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
    }

    @Override
    public void doBusiness(Context mContext) {

        backIv.setOnClickListener(view -> finish());

        rightTv.setOnClickListener(view -> startActivity(OfflineReturnBucketAct.class));

        initData();
    }

    // 初始化数据
    private void initData() {

        for (int i = 0; i < bucketStatus.length; i++) {

            WaterBucketListFragment fragment = new WaterBucketListFragment();
            Bundle bundle = new Bundle();
            // The status carries its query type as a string, which must parse as an int before it
            // is stored in the fragment's arguments.
            bundle.putInt("queryType",Integer.parseInt(bucketStatus[i].getQueryType()));
            fragment.setArguments(bundle);

            mFragments[i] = fragment;
            // Tab titles come from the status; the same launcher icon serves as both the selected
            // and the unselected image.
            mTabEntities.add(new TabEntity(bucketStatus[i].getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));

        }

        orderPager.setAdapter(new OrdersPager(getSupportFragmentManager()));
        // The limit equals the page count, so both pages are kept alive and each list is built
        // only once.
        orderPager.setOffscreenPageLimit(mFragments.length);
        orderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager to tab: a swipe moves the tab indicator, while the tab listener below does
                // the reverse.
                orderTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        orderTab.setTabData(mTabEntities);
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    // 页面
    private class OrdersPager extends FragmentPagerAdapter {

        OrdersPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return bucketStatus.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return bucketStatus[position].getTypeName();
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the prebuilt fragment for that index instead of creating a new one.
            return mFragments[position];
        }

        /**
         * Skipping the super call keeps a fragment attached when its page leaves the screen, so
         * its state survives switching tabs.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面，保留已创建的Fragment
        }
    }
}

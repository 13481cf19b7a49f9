/*
 * Shows four collection lists as fragments in a ViewPager driven by a tab bar. doBusiness builds
 * one tab entry per title and one fragment per tab in the same order, then hands the fragments to
 * ShopFragmentViewPagerAdapter. Two listeners keep the tab bar and pager in step: choosing a tab
 * moves the pager, and swiping the pager highlights the matching tab. initView only sets the
 * status bar, and onCreate binds the views with ButterKnife.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.TabEntity;
import com.norsalia.users.fragments.CircleCollectListFragment;
import com.norsalia.users.fragments.GoodsCollectListFragment;
import com.norsalia.users.fragments.ShopCollectListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectAct extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.order_tab)
    CommonTabLayout orderTab;
    @BindView(R.id.orders_vp)
    ViewPager ordersVp;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Tab order must match the order the fragments are added below, since tab index i and page
     * index i are used interchangeably.
     */
    private String[] mTabTitles = {"商家", "商品", "城市圈", "红白事"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    private ShopCollectListFragment shopCollectListFragment;
    private GoodsCollectListFragment goodsCollectListFragment;
    private CircleCollectListFragment circleCollectListFragment;
    private RedWhiteFavoriteListFragment redWhiteFavoriteListFragment;

    @Override
    public void initView(View view) {
        setWhiteBar();
    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public void doBusiness(Context mContext) {
        titleTv.setText(R.string.my_collect);
        backIv.setOnClickListener(this);
        for (int i = 0; i < mTabTitles.length; i++) {
            // Each tab gets the launcher icon for both its selected and unselected state, so only
            // the title tells the tabs apart.
            mTabEntities.add(new TabEntity(mTabTitles[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
        orderTab.setTabData(mTabEntities);
        // Only the selected tab's text colour is set here; the unselected colour is left as the
        // tab layout's default.
        orderTab.setTextSelectColor(ContextCompat.getColor(mContext, R.color.color_ff314a));


        shopCollectListFragment = new ShopCollectListFragment();
        goodsCollectListFragment = new GoodsCollectListFragment();
        circleCollectListFragment = new CircleCollectListFragment();
        redWhiteFavoriteListFragment = new RedWhiteFavoriteListFragment();
        fragments.add(shopCollectListFragment);
        fragments.add(goodsCollectListFragment);
        fragments.add(circleCollectListFragment);
        fragments.add(redWhiteFavoriteListFragment);

        // Uses the activity's support fragment manager, so the pages live as child fragments of
        // this activity.
        ShopFragmentViewPagerAdapter viewPagerAdapter = new ShopFragmentViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setFragments(fragments);
        ordersVp.setAdapter(viewPagerAdapter);
        ordersVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the user swipes between pages.
                orderTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager when a tab is tapped; tapping the already selected tab does
                // nothing.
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
            // Only the back icon is handled, and it closes the screen.
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields after super.onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayout() {
        return R.layout.act_my_collect;
    }
}

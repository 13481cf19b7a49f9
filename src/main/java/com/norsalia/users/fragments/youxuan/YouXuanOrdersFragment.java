/*
 * Hosts the order screen: a title bar with a back button and a tab strip above a ViewPager of four
 * YouXuanOrderListFragment pages, one for each order type 0 to 3. initView sets up the title bar.
 * initData builds the pages and tabs, then links pager and tabs so that selecting either one moves
 * the other. Views are bound in onCreateView and released in onDestroyView.
 */
package com.norsalia.users.fragments.youxuan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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

public class YouXuanOrdersFragment extends BaseFragment {

    @BindView(R.id.order_tab)
    CommonTabLayout orderTab;
    @BindView(R.id.orders_vp)
    ViewPager ordersVp;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    Unbinder unbinder;
    /**
     * Titles and orderTypes pair up by index, so both arrays must keep the same length and order;
     * the fourth page is built with type 3.
     */
    private String[] mTabTitles = {"全部", "已付款", "已完成", "已失效"};
    private String[] orderTypes = {"0", "1", "2", "3"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();


    public int state = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youxuan_order;
    }

    @Override
    public void initParms(Bundle parms) {


    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        backIv.setVisibility(View.VISIBLE);
        // The fragment itself is the click listener, and widgetClick reacts to the back_iv id.
        backIv.setOnClickListener(this);
        backTv.setVisibility(View.GONE);
        titleTv.setText("订单列表");

    }

    @Override
    protected void initData() {
        // Both lists are cleared first, so a repeated initData call does not add pages or tabs
        // twice.
        fragments.clear();
        mTabEntities.clear();
        for (String orderType : orderTypes) {
            // Integer.valueOf turns "0" to "3" into the type that each list page sends as
            // orderStatus.
            fragments.add(YouXuanOrderListFragment.instance(Integer.valueOf(orderType)));
        }

        for (String s : mTabTitles) {
            // Every tab uses the same icon for its selected and unselected states.
            mTabEntities.add(new TabEntity(s, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }

        orderTab.setTabData(mTabEntities);

        ShopFragmentViewPagerAdapter shopFragmentViewPagerAdapter = new ShopFragmentViewPagerAdapter(getChildFragmentManager());
        shopFragmentViewPagerAdapter.setFragments(fragments);


        ordersVp.setAdapter(shopFragmentViewPagerAdapter);

        // A limit equal to the page count, 4, keeps all list pages alive while swiping, so their
        // views and loaded rows are not destroyed.
        ordersVp.setOffscreenPageLimit(fragments.size());

        // Pager and tab layout update each other, so swiping and tapping stay in step.
        ordersVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                orderTab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ordersVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // Back closes the whole host activity rather than popping this fragment.
                _mActivity.finish();
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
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

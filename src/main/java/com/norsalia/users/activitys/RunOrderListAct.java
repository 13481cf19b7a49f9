/*
 * Shows the errand order list as five tabbed pages, one per RunOrderType, each backed by a
 * RunOrdersFragment created up front. initView builds the fragments and tab entries in step from
 * runOrderTypes, so index i in the pager, the tab strip and mFragments all refer to the same type.
 * A tab tap moves the pager, and each page selection moves the tab and asks the current fragment
 * to reload its orders.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.RunOrderType;
import com.norsalia.users.beans.TabEntity;
import com.norsalia.users.fragments.RunOrdersFragment;

import java.util.ArrayList;

//同城跑腿订单列表页面
public class RunOrderListAct extends BaseActivity {


  @BindView(R.id.order_pager)
  ViewPager orderPager;
  @BindView(R.id.order_tab)
  CommonTabLayout orderTab;
  @BindView(R.id.back_iv)
  ImageView backIv;
  @BindView(R.id.back_tv)
  TextView backTv;
  @BindView(R.id.title_tv)
  TextView titleTv;

  private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
  private ArrayList<RunOrdersFragment> mFragments = new ArrayList<>();
  /**
   * This order fixes the page order: ALL is index 0 and END_REFUND index 4. getCount and
   * getPageTitle read this array while getItem reads mFragments, so the two must stay the same
   * length.
   */
  private RunOrderType[] runOrderTypes = {RunOrderType.ALL, RunOrderType.WAIT_PAY, RunOrderType.WAIT_USE,
      RunOrderType.END_FINISH, RunOrderType.END_REFUND};

  /**
   * Passed once to each fragment when it is created. Assigning a new value later does not reach
   * fragments that already exist.
   */
  public String status = "1";
  int state = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields above by id; they are null until this runs.
    ButterKnife.bind(this);
  }

  @Override
  public int getLayout() {
    return R.layout.act_run_order_list;
  }

  @Override
  public void initParms(Bundle parms) {

  }

  @Override
  public void initView(View view) {
    for (RunOrderType orderType : runOrderTypes) {
      RunOrdersFragment fragment = RunOrdersFragment.newInstance(orderType,status);
      mFragments.add(fragment);
      // Both icon slots use the launcher image, so the tabs differ only by their type name.
      mTabEntities.add(new TabEntity(orderType.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
    }
    orderPager.setAdapter(new OrdersPager(getSupportFragmentManager()));
    // The limit equals the page count (5), so every page stays alive next to the current one and
    // switching tabs never recreates a fragment.
    orderPager.setOffscreenPageLimit(mFragments.size());
    orderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // Reloads the current page's fragment on every selection, then syncs the tab strip to the
        // same position.
        refreshData();
        orderTab.setCurrentTab(position);
      }

      @Override
      public void onPageScrolled(int arg0, float arg1, int arg2) {
      }

      @Override
      public void onPageScrollStateChanged(int arg0) {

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

  /**
   * Acts on whatever page the pager reports as current. The size check stops it from indexing an
   * empty list if it is called before initView has filled mFragments.
   */
  public void refreshData(){
    if (mFragments != null && mFragments.size() > 0) {
      mFragments.get(orderPager.getCurrentItem()).getOrderList(true, true);
    }
  }

  @Override
  public void onResume(){
    super.onResume();

  }

  @Override
  public void doBusiness(final Context mContext) {
    backTv.setText("");
    titleTv.setText("同城跑腿订单");
    backIv.setOnClickListener(this);// 返回
  }
  @Override
  public void widgetClick(View v) {
    // Only the back icon is handled, and it closes the screen; any other id does nothing.
    switch (v.getId()){
      case R.id.back_iv:
        finish();
        break;
    }
  }

  /**
   * Serves pages from the prebuilt mFragments list instead of creating fragments on demand, so
   * each position always returns the same instance.
   */
  private class OrdersPager extends FragmentPagerAdapter {
    OrdersPager(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return runOrderTypes.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return runOrderTypes[position].getTypeName();
    }

    @Override
    public Fragment getItem(int position) {
      return mFragments.get(position);
    }

    /**
     * Left empty so the pager never detaches a page's fragment. Together with the offscreen limit
     * above, this keeps every fragment's views in place.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // 不销毁页面，保留已创建的Fragment
    }
  }
}

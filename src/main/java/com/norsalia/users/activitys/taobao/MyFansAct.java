/*
 * Shows the user's fans on two tabs, with one page for each tab. initView finds the title bar, tab
 * strip and pager, sets the title and hooks the back button. doBusiness then builds one
 * FansOneFragment per tab title, passing the matching level. It hands the titles and fragments to
 * TabPages.show, which ties the tabs to the pager. Tapping back closes the screen.
 */
package com.norsalia.users.activitys.taobao;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;
import com.norsalia.users.activitys.TabPages;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.fragments.FansOneFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝：一级粉丝和二级粉丝两页（FansOneFragment 的 type 为 1 取一级，其他取二级）。
 */
public class MyFansAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    CommonTabLayout orderTab;
    ViewPager ordersVp;

    /**
     * mTabTitles and fansLevels are read by the same index, so they must keep the same length and
     * order. A title with no matching level would throw ArrayIndexOutOfBoundsException in
     * doBusiness.
     */
    private final String[] mTabTitles = {"一级粉丝", "二级粉丝"};
    private final int[] fansLevels = {1, 2};
    /**
     * The list is filled in doBusiness without being cleared first, so that method must run only
     * once per activity.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.act_my_fans;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        orderTab = findViewById(R.id.order_tab);
        ordersVp = findViewById(R.id.orders_vp);
        setWhiteBar();
        titleTv.setText("我的粉丝");
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        for (int i = 0; i < mTabTitles.length; i++) {
            fragments.add(FansOneFragment.newInstance(fansLevels[i]));
        }
        TabPages.show(this, orderTab, ordersVp, mTabTitles, fragments);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}

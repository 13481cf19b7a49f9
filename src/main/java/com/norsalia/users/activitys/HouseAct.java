/*
 * Builds the house listing screen: one HouseFragment per tab, created from the flags in doBusiness
 * and handed with the titles to TabPages.show, plus header actions for new houses and for
 * publishing. The static publish method shows an action sheet and opens the sale or rent form from
 * the chosen item, and can be called with any BaseActivity.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.SheetItemBean;
import com.norsalia.users.fragments.HouseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋租售：二手房（flag 5）和租房（flag 6）两页列表，右上角发布出售或出租，另有新房入口。
 */
public class HouseAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    TextView newHouseTv;
    CommonTabLayout orderTab;
    ViewPager ordersVp;

    /**
     * Parallel to flags: tab i gets title mTabTitles[i] and a fragment built from flags[i], so
     * both arrays must keep the same length and order.
     */
    private final String[] mTabTitles = {"二手房", "租房"};
    private final String[] flags = {"5", "6"};
    /**
     * Filled in doBusiness, in tab order, before being passed to TabPages.show.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.act_house;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        newHouseTv = findViewById(R.id.new_house_tv);
        orderTab = findViewById(R.id.order_tab);
        ordersVp = findViewById(R.id.orders_vp);
        setWhiteBar();
        titleTv.setText("房屋租售");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("发布");
        newHouseTv.setText("新房");
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        newHouseTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The loop runs over the length of mTabTitles and indexes flags with it; a shorter flags
        // array would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mTabTitles.length; i++) {
            fragments.add(HouseFragment.newInstance(flags[i]));
        }
        TabPages.show(this, orderTab, ordersVp, mTabTitles, fragments);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.new_house_tv:
                startActivity(NewHouseAct.class);
                break;
            case R.id.right_tv:
                publish(this);
                break;
            default:
                break;
        }
    }

    /** 发布: the sale or the rent form, as the user picks (also the city circle's publish chooser). */
    public static void publish(BaseActivity activity) {
        activity.showActionSheet("", which -> {
            Bundle bundle = new Bundle();
            // Both forms receive type 1 in their extras.
            bundle.putString("type", "1");
            // A callback value of 1 opens IssueHouseSellAct; any other value, such as 0, opens
            // IssueHouseRentAct.
            activity.startActivityIfLogined(which == 1 ? IssueHouseSellAct.class : IssueHouseRentAct.class, bundle);
        }, new SheetItemBean("发布出售"), new SheetItemBean("发布出租"));
    }
}

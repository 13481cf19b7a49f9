/*
 * Builds a two-page ride-sharing screen: doBusiness makes one ShunFengCheListFragment per tab,
 * pairing each title with the type string at the same index, and hands both to TabPages.show,
 * which links tabs and pager. initView must run before doBusiness and before any click, because
 * both use the views it looks up. Tapping the right-hand text opens a two-item action sheet whose
 * choice becomes the "type" extra for ShunFengCheSendAct.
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
import com.norsalia.users.fragments.ShunFengCheListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 顺风车：车找人（type 7）和人找车（type 8）两页列表，右上角发布。
 */
public class ShunFengCheAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView rightTv;
    CommonTabLayout orderTab;
    ViewPager ordersVp;

    private final String[] mTabTitles = {"车找人", "人找车"};
    /**
     * Read by index alongside mTabTitles, so both arrays must keep the same length and order.
     */
    private final String[] types = {"7", "8"};
    private final List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.act_shunfengche;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        orderTab = findViewById(R.id.order_tab);
        ordersVp = findViewById(R.id.orders_vp);
        setWhiteBar();
        titleTv.setText("顺风车");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("发布");
        backIv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        for (int i = 0; i < mTabTitles.length; i++) {
            // The loop bound is mTabTitles.length, so types[i] must exist for each title; title i
            // pairs with types[i].
            fragments.add(ShunFengCheListFragment.newInstance(types[i]));
        }
        TabPages.show(this, orderTab, ordersVp, mTabTitles, fragments);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                showActionSheet("", which -> {
                    Bundle bundle = new Bundle();
                    // A which of 1 sends type 7; any other value sends 8.
                    bundle.putInt("type", which == 1 ? 7 : 8);
                    startActivityIfLogined(ShunFengCheSendAct.class, bundle);
                }, new SheetItemBean("我是车主，车找人"), new SheetItemBean("我是乘客，人找车"));
                break;
            default:
                break;
        }
    }
}

/*
 * Hosts the takeaway home and order fragments in one container and switches between them from a
 * two-button radio group. doBusiness creates both fragments once, loads them together, checks the
 * home button, and only then attaches the listener, so every later switch reuses the same two
 * instances. The order tab is gated on Tools.isUserLogined: a refusal re-checks the home button
 * and opens LoginByCodeAct, and showOrderTab drives the same listener from outside.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.WOrderFragment;
import com.norsalia.users.fragments.WaimaiMainFragment;
import com.norsalia.users.tools.Tools;

/**
 * 外卖主页-tab：首页（WaimaiMainFragment）和订单（WOrderFragment）。订单页要先登录。
 */
public class WaimaiMainTabAct extends BaseActivity {

    RadioGroup rg;
    RadioButton radioMain;
    RadioButton radioOrder;

    private WaimaiMainFragment waimaiMainFragment;
    private WOrderFragment orderFragment;

    @Override
    public int getLayout() {
        return R.layout.act_waimai_maintab;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        rg = (RadioGroup) findViewById(R.id.rg);
        radioMain = (RadioButton) findViewById(R.id.radio_main);
        radioOrder = (RadioButton) findViewById(R.id.radio_order);
        radioMain.setText("首页");
        radioOrder.setText("订单");
    }

    @Override
    public void doBusiness(Context mContext) {
        setTransBar(true);
        waimaiMainFragment = new WaimaiMainFragment();
        orderFragment = new WOrderFragment();
        loadMultipleRootFragment(R.id.content_ll, 0, waimaiMainFragment, orderFragment);
        // Checked before the listener is attached, so this first check does not call
        // showHideFragment.
        radioMain.setChecked(true);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_main) {
                    showHideFragment(waimaiMainFragment, orderFragment);
                } else if (checkedId == R.id.radio_order) {
                    // Orders belong to a user: without a login the home tab stays and login opens.
                    if (Tools.isUserLogined()) {
                        showHideFragment(orderFragment, waimaiMainFragment);
                    } else {
                        // Re-checking radio_main re-enters this listener through its first branch,
                        // which shows the home fragment again.
                        radioMain.setChecked(true);
                        startActivity(LoginByCodeAct.class);
                    }
                }
            }
        });
    }

    /** Switches to the order tab, as the order-status bar of the home tab does. */
    public void showOrderTab() {
        // Checking the button instead of showing the fragment directly routes through the
        // listener, so the login check still applies.
        radioOrder.setChecked(true);
    }

    @Override
    public void widgetClick(View v) {

    }
}

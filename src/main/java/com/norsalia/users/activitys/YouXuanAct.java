/*
 * Shows a goods home fragment and an orders fragment in one container, switched by a radio group,
 * and closes itself when a FinishActEvent is posted. The orders tab needs a login: without one,
 * LoginByCodeAct opens for result with request code 6, and onActivityResult then decides from the
 * login state which tab ends up shown. The EventBus registration made in initView is undone in
 * onDestroy.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.FinishActEvent;
import com.norsalia.users.fragments.youxuan.YouXuanMainFragment;
import com.norsalia.users.fragments.youxuan.YouXuanOrdersFragment;
import com.norsalia.users.tools.Tools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 拼多多优选：底部两个页签，商品首页和订单列表。订单页要先登录；首页的返回键发 FinishActEvent
 * 关闭本页。
 */
public class YouXuanAct extends BaseActivity {

    LinearLayout contentLl;
    RadioGroup rg;
    RadioButton radioMain;
    RadioButton radioOrder;

    private YouXuanMainFragment mainFragment;
    private YouXuanOrdersFragment ordersFragment;

    @Override
    public int getLayout() {
        return R.layout.act_youxuan;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        contentLl = (LinearLayout) findViewById(R.id.content_ll);
        rg = (RadioGroup) findViewById(R.id.rg);
        radioMain = (RadioButton) findViewById(R.id.radio_main);
        radioOrder = (RadioButton) findViewById(R.id.radio_order);
        // The isRegistered guard keeps the activity to a single EventBus registration even if
        // initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setSheetStatusBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        mainFragment = new YouXuanMainFragment();
        ordersFragment = new YouXuanOrdersFragment();
        loadMultipleRootFragment(R.id.content_ll, 0, mainFragment, ordersFragment);
        // Checked before the listener is set, so this does not trigger showHideFragment.
        radioMain.setChecked(true);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_main) {
                    showHideFragment(mainFragment);
                } else if (Tools.isUserLogined()) {
                    showHideFragment(ordersFragment);
                } else {
                    // radio_order stays checked while login runs, and onActivityResult sets the
                    // tabs right afterwards.
                    startActivityForResult(LoginByCodeAct.class, 6);
                }
            }
        });
    }

    @Subscribe
    public void doEvent(Object event) {
        if (event instanceof FinishActEvent) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not read, so the login state alone decides; when there is still no
        // login, re-checking radio_main runs the listener's first branch and shows the home
        // fragment.
        if (requestCode == 6) {
            if (Tools.isUserLogined()) {
                showHideFragment(ordersFragment);
            } else {
                radioMain.setChecked(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void widgetClick(View v) {

    }
}

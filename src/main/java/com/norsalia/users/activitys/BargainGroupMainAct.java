/*
 * Hosts the bargain home tab and the bargain order tab in one container and switches between them
 * with a RadioGroup. Both fragments are loaded at once in doBusiness and then only shown or
 * hidden. The order tab needs a logged-in user: without one, LoginByCodeAct opens under request
 * code 6, and onActivityResult then shows the orders or goes back to home. The screen also listens
 * on the default EventBus and closes itself when a FinishActEvent is posted.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.FinishActEvent;
import com.norsalia.users.fragments.BargainMainFragment;
import com.norsalia.users.fragments.BargainOrderListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 砍价拼团首页：底部两个页签，首页和砍价订单。订单页要先登录；首页的返回键发 FinishActEvent 关闭本页。
 */
public class BargainGroupMainAct extends BaseActivity {
    LinearLayout contentLl;
    RadioButton radioMain;
    RadioButton radioOrder;
    RadioGroup rg;

    private BargainMainFragment mainFragment;
    private BargainOrderListFragment orderListFragment;

    @Override
    public int getLayout() {
        return R.layout.act_bargain_group_main;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // Guarded because EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setSheetStatusBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        mainFragment = new BargainMainFragment();
        orderListFragment = new BargainOrderListFragment();
        // Both fragments are added to content_ll up front, so switching tabs hides one and shows
        // the other rather than recreating them.
        loadMultipleRootFragment(R.id.content_ll, 0, mainFragment, orderListFragment);
        // Checked before the listener is attached, so this initial check does not trigger a
        // fragment switch.
        radioMain.setChecked(true);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_main) {
                    showHideFragment(mainFragment);
                } else if (isLogined()) {
                    showHideFragment(orderListFragment);
                } else {
                    // While logged out, the order radio button is already checked but the home
                    // fragment stays visible until the login result comes back.
                    startActivityForResult(LoginByCodeAct.class, 6);
                }
            }
        });
    }

    private boolean isLogined() {
        // An empty key or the value "0" counts as logged out.
        return !TextUtils.isEmpty(ContactUtils.USERKEY) && !"0".equals(ContactUtils.USERKEY);
    }

    /**
     * Takes every posted event type and reacts only to FinishActEvent.
     */
    @Subscribe
    public void doEvent(Object event) {
        if (event instanceof FinishActEvent) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored and the login state is read again, so backing out of login is
        // treated like a failed login.
        if (requestCode == 6) {
            if (isLogined()) {
                showHideFragment(orderListFragment);
            } else {
                // Checking the home tab fires the listener, which shows the home fragment and
                // leaves the order tab unchecked.
                radioMain.setChecked(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void widgetClick(View v) {

    }
}

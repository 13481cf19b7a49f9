package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.ChangeTabEvent;
import com.norsalia.users.beans.RefreshUserInfo;
import com.norsalia.users.db.DbTools;
import com.norsalia.users.event.NewSayMsgCountEvent;
import com.norsalia.users.fragments.CirclesFragment;
import com.norsalia.users.fragments.HomeFragment;
import com.norsalia.users.fragments.NewPersonalCenterFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: tabs over the home, city-circle and mine fragments. Other screens switch the
 * tab with a ChangeTabEvent (0 home, 1 city circle, the last index the mine tab), read the chosen
 * takeout address from mWaimaiChoosedAddress and reach the local cart through dbTools. After a
 * login (RefreshUserInfo) the mine tab reads the user's info again; the circle's new-message count
 * (NewSayMsgCountEvent) shows as the home's red dot.
 */
public class MainTabAct extends BaseActivity {
    /**
     * This is static, so the chosen takeout address is shared by every screen and outlives this
     * activity.
     */
    public static AddressItemBean mWaimaiChoosedAddress;
    public static DbTools dbTools;

    private RadioGroup mainRg;
    private RadioButton[] radios;
    private BaseFragment[] fragments;
    private int current;

    @Override
    public int getLayout() {
        return R.layout.act_main_tab;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        mainRg = (RadioGroup) findViewById(R.id.main_rg);
        radios = new RadioButton[]{(RadioButton) findViewById(R.id.radio_home),
                (RadioButton) findViewById(R.id.radio_circle), (RadioButton) findViewById(R.id.radio_mine)};
        // The check avoids registering twice; EventBus throws on a repeated register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // It is created once, from the application context, so the static field never holds this
        // activity.
        if (dbTools == null) {
            dbTools = new DbTools(getApplicationContext());
        }
        fragments = new BaseFragment[]{new HomeFragment(), CirclesFragment.newInstance(""),
                new NewPersonalCenterFragment()};
        // Fragment 0 (home) is shown first; current starts at 0 to match.
        loadMultipleRootFragment(R.id.main_content_fl, 0, fragments);
        // This is checked before the listener is set, so the first check does not call showTab.
        radios[0].setChecked(true);
        mainRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked radio id is mapped back to its index in radios, which lines up with
                // fragments.
                for (int i = 0; i < radios.length; i++) {
                    if (radios[i].getId() == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
    }

    private void showTab(int index) {
        // Tapping the tab already shown does nothing.
        if (index == current) {
            return;
        }
        showHideFragment(fragments[index], fragments[current]);
        current = index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTab(ChangeTabEvent event) {
        // The index is clamped to the tabs that exist, so -1 gives home (0) and 5 gives mine (2).
        // setChecked then switches the tab through the listener.
        int index = Math.min(Math.max(event.getShowIndex(), 0), radios.length - 1);
        radios[index].setChecked(true);
    }

    /** After a login (LoginAct, LoginByCodeAct) the user's info is read again, for the screens that show it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfo(RefreshUserInfo event) {
        ((NewPersonalCenterFragment) fragments[fragments.length - 1]).refreshUserInfo();
    }

    /** New city-circle messages (the circle tab, a push): the home's dot by the message icon shows while there are any. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewSayMsgCount(NewSayMsgCountEvent event) {
        // A count of zero or less hides the dot.
        findViewById(R.id.reddot_iv).setVisibility(event.count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Hosts two tabs, a main fragment and the user's own list fragment, switched by a radio group, and
 * requires a logged-in user for the second tab. Both fragments are loaded into content_ll once in
 * doBusiness, and later switches only show one and hide the other. Choosing the second tab without
 * a user key opens LoginByCodeAct with request code 6, and onActivityResult then either refreshes
 * and shows that tab or falls back to the main one. A posted MoveEvent returns to the main tab,
 * and a fragment callback with id 17 closes the screen.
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

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.event.MoveEvent;
import com.norsalia.users.fragments.MyKanJiaFragment;
import com.norsalia.users.fragments.TCKJMainFragment;
import com.norsalia.users.interfaces.FragemtsClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TCKJMainTabAct extends BaseActivity implements FragemtsClickListener {
    LinearLayout contentLl;
    RadioButton radioMain;
    RadioButton radioOrder;
    RadioGroup rg;
    TCKJMainFragment tckjMainFragment;
    MyKanJiaFragment myKanJiaFragment;

    @Override
    public void sendOnClick(int fragmentId, Bundle bundle) {
        // Only id 17 is acted on; any other id is ignored.
        if (fragmentId==17){
            finish();
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // The check keeps a repeated initView from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        setSheetStatusBar();
    }

    @Override
    public int getLayout() {
        return R.layout.act_tckj_maintab;
    }

    @Override
    public void doBusiness(Context mContext) {
        tckjMainFragment = new TCKJMainFragment();
        myKanJiaFragment = new MyKanJiaFragment();
        // Both fragments are created and attached once here; later tab switches reuse these
        // instances.
        loadMultipleRootFragment(R.id.content_ll, 0, tckjMainFragment, myKanJiaFragment);
        radioMain.setChecked(true);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radio_main:
                        showHideFragment(tckjMainFragment);
                        break;
                    default:
                        // An empty user key or "0" counts as logged out; the second radio button
                        // stays checked while the login screen opens.
                        if(TextUtils.isEmpty(ContactUtils.USERKEY)||ContactUtils.USERKEY.equals("0")) {
                            startActivityForResult(LoginByCodeAct.class, 6);
                        } else {
                            showHideFragment(myKanJiaFragment);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Subscribe
    public void doEvent(Object event) {
        if (event instanceof MoveEvent) {
            radioMain.setChecked(true);
            showHideFragment(tckjMainFragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If still logged out, checking radioMain fires the group listener, which shows the main
        // fragment, so the main tab is visible again.
        if (requestCode == 6) {
            if(TextUtils.isEmpty(ContactUtils.USERKEY)||ContactUtils.USERKEY.equals("0")) {
                radioMain.setChecked(true);
            } else{
                myKanJiaFragment.refreshData();
                showHideFragment(myKanJiaFragment);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guard in initView, unregistering only when registered.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

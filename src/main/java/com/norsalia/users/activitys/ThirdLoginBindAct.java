/*
 * Hosts the third-party login binding flow in one container. It reads the authorization bundle
 * from the launching intent, shows a bind fragment first, and reacts to fragment callbacks through
 * sendOnClick. Code 1 swaps in the verification-code fragment carrying the same authorization
 * data, and code 17 marks a finished login by refreshing the main screen and choosing where to go
 * next. The back key closes the activity while the bind fragment is visible and otherwise pops the
 * fragment stack.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.EventToMainTab;
import com.norsalia.users.fragments.ThirdLoginBindFragment;
import com.norsalia.users.fragments.ThirdLoginCodeFragment;
import com.norsalia.users.interfaces.FragemtsClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 第三方登录绑定界面
 */
public class ThirdLoginBindAct extends BaseActivity implements FragemtsClickListener {
    ThirdLoginBindFragment thirdBindFragment;
    ThirdLoginCodeFragment thirdCodeFragment;
    private Bundle bundleFlag = new Bundle();

    @Override
    public int getLayout() {
        return R.layout.fragment_register;
    }

    @Override
    public void initParms(Bundle parms) {
        // Takes the bundle from the intent extra rather than from parms; getBundleExtra returns
        // null when that extra is absent, replacing the empty default.
        bundleFlag = getIntent().getBundleExtra("authData");
    }

    @Override
    public void initView(View mainView) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        if (thirdBindFragment == null)
            thirdBindFragment = new ThirdLoginBindFragment();
        thirdBindFragment.setArguments(bundleFlag);
        loadRootFragment(R.id.fragment_register, thirdBindFragment);
    }

    @Override
    public void sendOnClick(int what, Bundle bundle) {

        switch (what) {
            case 1:
                if (thirdCodeFragment == null)
                    thirdCodeFragment = new ThirdLoginCodeFragment();
                // The authorization data is nested under its own key so the code fragment receives
                // both the caller's values and the original login data.
                if (getIntent().getExtras() != null)
                    bundle.putBundle("authData", bundleFlag);
                thirdCodeFragment.setArguments(bundle);
                loadRootFragment(R.id.fragment_register, thirdCodeFragment);
                break;
            case 17:
                /**
                 * 通知主页刷新
                 */
                EventBus.getDefault().post(new EventToMainTab());
                String isFans = bundle.getString("isFans");
                // Only when the audit flag is "0" and the user is reported as a fan ("1") does the
                // flow go on to the invitation-code screen; every other case closes all activities
                // except the main one.
                if (TextUtils.equals("0", ContactUtils.isAndroidTbkAudit)) {
                    if (isFans != null && TextUtils.equals("1", isFans)) {
                        finish();
                        startActivity(YaoQingCodeAct.class);
                    } else {
                        removeALLActivityWithoutMain();
                    }
                } else {
                    removeALLActivityWithoutMain();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键
            if (thirdBindFragment.isVisible()) {
                finish();
                return true;
            }
            // Otherwise the top fragment is popped, and false is returned after super.onKeyDown
            // has already seen the key.
            pop();
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

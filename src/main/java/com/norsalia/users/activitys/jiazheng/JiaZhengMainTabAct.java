/*
 * Hosts a three-tab screen whose bottom radio group switches among a main page, a classify page
 * and an orders page, all held in content_ll. radioCheck holds the tab as "0", "1" or "2". It is
 * read from the launch bundle, chooses the initial tab in doBusiness, and is reset by
 * setTypeWithTypeId and by launches with request code 0. The fragments exist only after
 * doBusiness, so the tab-switching methods must not run before it.
 */
package com.norsalia.users.activitys.jiazheng;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.FinishActEvent;
import com.norsalia.users.beans.IsShowTransEvent;
import com.norsalia.users.fragments.OrdersFragment;
import com.norsalia.users.fragments.jiazheng.JiazhengClassifyFragment;
import com.norsalia.users.fragments.jiazheng.JiazhengMainFragment;
import com.norsalia.users.tools.Tools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 家政首页 带导航底部栏
 */

public class JiaZhengMainTabAct extends BaseActivity {

    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.navFl)
    FrameLayout navFl;
    @BindView(R.id.radio_main)
    RadioButton radio_main;
    @BindView(R.id.radio_category)
    RadioButton radio_category;
    @BindView(R.id.radio_order)
    RadioButton radio_order;

    /**
     * Any value other than "0", "1" or "2" matches no branch, so this code shows no fragment and
     * checks no radio button.
     */
    private String radioCheck = "0";

    JiazhengMainFragment jiazhengMainFragment;
    JiazhengClassifyFragment jiazhengClassifyFragment;
    OrdersFragment ordersFragment;

    @Override
    public void initParms(Bundle parms) {
        // A missing or empty value falls back to the main tab.
        String radioCheckTamp = parms.getString("radioCheck");
        radioCheck = TextUtils.isEmpty(radioCheckTamp) ? "0" : radioCheckTamp;
    }

    /**
     * 切换到另外的分类
     */
    public void setTypeWithTypeId(String typeId) {
        // Relies on the fragments created in doBusiness, and records the classify tab in
        // radioCheck before passing the type id on.
        setWhiteBar();
        showHideFragment(jiazhengClassifyFragment);
        radioCheck = "1";
        radio_category.setChecked(true);
        jiazhengClassifyFragment.setCheckWithTypeId(typeId);
    }

    @Override
    public void startActivityForResult(Class<?> target, Bundle bundle, int requestCode) {
        super.startActivityForResult(target, bundle, requestCode);
        // Only request code 0 also switches this screen's tab, reading radioCheck from the same
        // bundle handed to the launched activity. A null bundle or a missing key selects the main
        // tab.
        if (requestCode == 0) {
            String radioCheckTamp = bundle == null ? null : bundle.getString("radioCheck");
            radioCheck = TextUtils.isEmpty(radioCheckTamp) ? "0" : radioCheckTamp;

            if (TextUtils.equals(radioCheck, "0")) {
                setTransBar();
                showHideFragment(jiazhengMainFragment);
                radio_main.setChecked(true);
            } else if (TextUtils.equals(radioCheck, "1")) {
                setWhiteBar();
                showHideFragment(jiazhengClassifyFragment);
                radio_category.setChecked(true);
            } else if (TextUtils.equals(radioCheck, "2")) {
                // Unlike the listener path, this branch does not call setTransBar, so the bar
                // keeps its previous style.
                ordersFragment.setCurrentShowFragment(10);
                showHideFragment(ordersFragment);
                radio_order.setChecked(true);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.act_jiazheng_maintab;
    }

    @Override
    public void initView(View view) {
        // The guard stops a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        setTransBar();

        radio_main.setText("家政首页");

        jiazhengMainFragment = new JiazhengMainFragment();
        jiazhengClassifyFragment = new JiazhengClassifyFragment();
        ordersFragment = new OrdersFragment();
        // All three fragments are added once here; later tab changes only show one and hide the
        // others rather than recreating them.
        loadMultipleRootFragment(R.id.content_ll, 0, jiazhengMainFragment, jiazhengClassifyFragment, ordersFragment);

        // These setChecked calls happen before the listener is attached, so opening straight on
        // tab "2" bypasses the listener's login check.
        if (TextUtils.equals(radioCheck, "0")) {
            setTransBar();
            showHideFragment(jiazhengMainFragment);
            radio_main.setChecked(true);
        } else if (TextUtils.equals(radioCheck, "1")) {
            setWhiteBar();
            showHideFragment(jiazhengClassifyFragment);
            radio_category.setChecked(true);
        } else if (TextUtils.equals(radioCheck, "2")) {
            ordersFragment.setCurrentShowFragment(10);
            showHideFragment(ordersFragment);
            radio_order.setChecked(true);
        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_main) {
                    setTransBar();
                    showHideFragment(jiazhengMainFragment);
                } else if (checkedId == R.id.radio_category) {
                    setWhiteBar();
                    showHideFragment(jiazhengClassifyFragment);
                } else {
                    setTransBar();
                    // Without a login, the selection moves back to the main button and the login
                    // screen opens instead of the orders page.
                    if (Tools.isUserLogined()) {
                        ordersFragment.setCurrentShowFragment(10);
                        showHideFragment(ordersFragment);
                    } else {
                        radio_main.setChecked(true);
                        startActivity(LoginByCodeAct.class);
                    }
                }

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * With an Object parameter, this handler receives every event posted on the default bus. Only
     * FinishActEvent and IsShowTransEvent are acted on, and the latter only by calling isShow().
     */
    @Subscribe
    public void doEvent(Object obj) {
        if (obj instanceof FinishActEvent) {
            finish();
        } else if (obj instanceof IsShowTransEvent) {
            ((IsShowTransEvent) obj).isShow();
        }
    }
}

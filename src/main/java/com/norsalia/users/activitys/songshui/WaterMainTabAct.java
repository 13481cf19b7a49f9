/*
 * Hosts the water home screen as two tabs in content_ll: WaterMainFragment, loaded at start, and
 * an OrdersFragment created the first time a logged-in user picks the order tab. The RadioGroup
 * listener drives all switching, so showOrderTab, showMainTab and the back handler only change the
 * checked button. The activity registers with EventBus and closes itself when a FinishActEvent is
 * posted.
 */
package com.norsalia.users.activitys.songshui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.FinishActEvent;
import com.norsalia.users.fragments.OrdersFragment;
import com.norsalia.users.tools.Tools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:好水主页-tab
 */
public class WaterMainTabAct extends BaseActivity {
    LinearLayout contentLl;
    RadioButton radioMain;
    RadioButton radioOrder;
    RadioGroup rg;

    WaterMainFragment waterMainFragment;
    /**
     * Null until showOrderFragment first runs.
     */
    OrdersFragment ordersFragment;

    @Override
    public int getLayout() {
        return R.layout.act_water_maintab;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // The check avoids EventBus rejecting a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        setTransBar();
        radioMain.setText("首页");
        waterMainFragment = new WaterMainFragment();
        loadMultipleRootFragment(R.id.content_ll, 0, waterMainFragment);
        radioMain.setChecked(true);
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_main) {
                showHideFragment(waterMainFragment, ordersFragment);
            } else {
                // Without a login, the selection is put back on the main tab before the login
                // screen opens, so the order tab never stays checked while logged out.
                if (Tools.isUserLogined()) {
                    showOrderFragment();
                } else {
                    radioMain.setChecked(true);
                    startActivity(LoginByCodeAct.class);
                }
            }
        });
    }

    private void showOrderFragment() {
        if (ordersFragment == null) {
            ordersFragment = new OrdersFragment();
            // Writes content_ll into the fragment's arguments under fragmentation_arg_container
            // before the add, so those arguments name the same container it is added to.
            bindRootContainer(ordersFragment);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fmTransaction = fm.beginTransaction();
            fmTransaction.add(R.id.content_ll, ordersFragment, OrdersFragment.class.getName());
            fmTransaction.hide(waterMainFragment);
            fmTransaction.commitAllowingStateLoss();
            // Runs the add at once, so ordersFragment is attached before setCurrentShowFragment is
            // called on it.
            getSupportFragmentManager().executePendingTransactions();
        } else {
            showHideFragment(ordersFragment, waterMainFragment);
        }
        ordersFragment.setCurrentShowFragment(12);
        showHideFragment(ordersFragment, waterMainFragment);
    }

    private void bindRootContainer(OrdersFragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        bundle.putInt("fragmentation_arg_container", R.id.content_ll);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Subscribe
    public void doEvent(Object event) {
        if (event instanceof FinishActEvent) {
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Closes any soft keyboard still open when the user returns to this screen.
        Tools.hideInput(getWindow().getDecorView());
    }

    public void showOrderTab() {
        radioOrder.setChecked(true);
    }

    public void showMainTab() {
        radioMain.setChecked(true);
    }

    @Override
    public void onBackPressedSupport() {
        // With the order tab open, back returns to the main tab instead of leaving the screen.
        if (radioOrder != null && radioOrder.isChecked()) {
            radioMain.setChecked(true);
        } else {
            super.onBackPressedSupport();
        }
    }
}

/*
 * Hosts a two-tab screen in content_ll, with a home tab backed by PinHaoFanMainFragment and an
 * orders tab backed by OrdersFragment. The home fragment is loaded at start. The orders fragment
 * is created only the first time a logged-in user picks that tab. A user who is not logged in is
 * returned to the home tab and sent to LoginByCodeAct. Later switches show one fragment and hide
 * the other.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.OrdersFragment;
import com.norsalia.users.tools.Tools;

public class PinHaoFanMainTabAct extends BaseActivity {
    
    /**
     * These four views are assigned by PinHaoFanMainTabAct_ViewBinding in the same package, which
     * is why they stay package-visible.
     */
    LinearLayout contentLl;
    RadioButton radioMain;
    RadioButton radioOrder;
    RadioGroup rg;
    
    PinHaoFanMainFragment pinHaoFanMainFragment;
    /**
     * Stays null until the first switch to the orders tab by a logged-in user.
     */
    OrdersFragment ordersFragment;
    
    @Override
    public int getLayout() {
        return R.layout.act_pinhaofan_maintab;
    }
    
    @Override
    public void initParms(Bundle parms) {
    
    }
    
    @Override
    public void initView(View view) {
    
    }
    
    @Override
    public void doBusiness(Context mContext) {
        setTransBar(true);
        radioMain.setText("首页");
        // The home fragment is loaded as the root at index 0 in content_ll, and it is kept in a
        // field so later show and hide calls can refer to it.
        loadMultipleRootFragment(R.id.content_ll, 0, pinHaoFanMainFragment = new PinHaoFanMainFragment());
        radioMain.setChecked(true);
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_main) {
                showHideFragment(pinHaoFanMainFragment, ordersFragment);
            } else {
                boolean userLogined = Tools.isUserLogined();
                if (userLogined) {
                    showOrderFragment();
                } else {
                    // Re-checking the home button keeps the radio state matching the visible
                    // fragment before the login screen opens.
                    radioMain.setChecked(true);
                    startActivity(LoginByCodeAct.class);
                }
            }
            
        });
    }
    
    @Override
    public void widgetClick(View v) {
    
    }
    
    private void showOrderFragment() {
        if (ordersFragment == null) {
            int containerId = R.id.content_ll;
            // 保证 rootContainerId 是同一个
            ordersFragment = new OrdersFragment();
            bindRootContainer(ordersFragment);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(containerId, ordersFragment, OrdersFragment.class.getName());
            fragmentTransaction.hide(pinHaoFanMainFragment);
            fragmentTransaction.commitAllowingStateLoss();
            // Runs the add and hide now rather than later, so ordersFragment is attached before
            // setCurrentShowFragment and showHideFragment below act on it.
            getSupportFragmentManager().executePendingTransactions();
        } else {
            showHideFragment(ordersFragment, pinHaoFanMainFragment);
        }
        // The value 13 is passed every time the orders tab is shown, whether the fragment was just
        // created or reused.
        ordersFragment.setCurrentShowFragment(13);
        showHideFragment(ordersFragment, pinHaoFanMainFragment);
    }
    
    private void bindRootContainer(OrdersFragment ordersFragment) {
        // Reuses any arguments already on the fragment so their other entries survive, and writes
        // only the container key.
        Bundle args = ordersFragment.getArguments();
        if (args == null) {
            args = new Bundle();
            ordersFragment.setArguments(args);
        }
        args.putInt("fragmentation_arg_container", R.id.content_ll);
    }
}

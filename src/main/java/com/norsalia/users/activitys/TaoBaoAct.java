/*
 * Hosts the two Taobao fragments, the main page and the order list, in one container and switches
 * between them with a bottom radio group. Both fragments are loaded once in doBusiness and are
 * then only shown or hidden, never replaced.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.TaoBaoFragment;
import com.norsalia.users.fragments.TaoBaoOrderListFragment;

/**
 * 淘宝模块的入口页：底部两个页签，淘宝首页（分类标签与各分类商品）和淘宝订单列表。
 */
public class TaoBaoAct extends BaseActivity {

    RadioGroup rg;
    RadioButton radioMain;

    private TaoBaoFragment mainFragment;
    private TaoBaoOrderListFragment ordersFragment;

    @Override
    public int getLayout() {
        return R.layout.act_taobao;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setTransBar();
        rg = (RadioGroup) findViewById(R.id.rg);
        radioMain = (RadioButton) findViewById(R.id.radio_main);
    }

    @Override
    public void doBusiness(Context mContext) {
        mainFragment = new TaoBaoFragment();
        ordersFragment = new TaoBaoOrderListFragment();
        // The 0 is the index of the fragment shown first, mainFragment, which matches the radio
        // button checked just below.
        loadMultipleRootFragment(R.id.taobao_content, 0, mainFragment, ordersFragment);
        // Checked before the listener is attached, so no change callback runs for this first
        // selection.
        radioMain.setChecked(true);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than radio_main shows the order list.
                showHideFragment(checkedId == R.id.radio_main ? mainFragment : ordersFragment);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
    }
}

/*
 * Hosts the group-buy home screen. initView only styles the status bar. doBusiness creates a
 * GroupFragment1 and loads it as the root fragment of the content_ll container, so act_t_main must
 * contain that id.
 */
package com.norsalia.users.activitys.tuangou;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.GroupFragment1;

/**
 * 团购首页：装载团购首页 GroupFragment1（模块和附近商家）。
 */
public class TMainAct extends BaseActivity {

    private GroupFragment1 groupFragment;

    @Override
    public int getLayout() {
        return R.layout.act_t_main;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        groupFragment = new GroupFragment1();
        loadRootFragment(R.id.content_ll, groupFragment);
    }

    @Override
    public void widgetClick(View v) {

    }
}

/*
 * Hosts the points fragment as a screen of its own and closes it when that fragment asks for the
 * first tab. EventBus registration in initView and unregistration in onDestroy bracket the time
 * this screen listens for ChangeTabEvent.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ChangeTabEvent;
import com.norsalia.users.fragments.JiFenFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的积分：积分首页（余额、签到、任务）的独立页面。积分页的返回键发出切换首页标签的事件，这里收到即关闭。
 */
public class MyJifenAct extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.act_my_jifen;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The fragment is placed into jifen_content, which act_my_jifen must contain.
        loadRootFragment(R.id.jifen_content, new JiFenFragment());
    }

    /**
     * MAIN delivery makes finish run on the UI thread whichever thread posted the event. Any index
     * other than 0 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTab(ChangeTabEvent event) {
        // The points page asks for the home tab (0) when its back arrow is tapped.
        if (event.getShowIndex() == 0) {
            finish();
        }
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}

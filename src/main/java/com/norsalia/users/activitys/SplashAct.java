/*
 * Shows the splash layout briefly, then hands off to WelcomeAct. After a 100 ms delay on the image
 * view's message queue, it records app status 1 with AppStatusManager, starts WelcomeAct and
 * closes itself.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.base.AppStatusManager;
import com.norsalia.users.base.BaseActivity;

public class SplashAct extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.act_splash;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initView(View view) {
        setWhiteBar();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Posting through the bound ImageView runs the hand-off on the UI thread once the view's
        // handler is available, 100 ms later.
        iv.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent1=new Intent(SplashAct.this,WelcomeAct.class);
                // The status is set before the next activity starts, so WelcomeAct already sees
                // value 1.
                AppStatusManager.getInstance().setAppStatus(1);
                startActivity(intent1);
                // Finishing removes the splash from the back stack, so Back from WelcomeAct does
                // not return here.
                finish();
            }
        },100);
    }



}

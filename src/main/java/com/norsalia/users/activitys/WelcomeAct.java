package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.db.SPreUtils;

/**
 * Welcome page: after a short pause it opens the guide pages on the first run (GlideAct records
 * glide_flag when it has been shown), else the main tabs. BaseActivity and SettingAct restart the
 * app through it.
 */
public class WelcomeAct extends BaseActivity {
    private static final int GUIDE_SHOWN = 4;
    private static final long DELAY = 1000;

    private final Handler handler = new Handler();

    @Override
    public int getLayout() {
        return R.layout.act_welcome;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Object flag = SPreUtils.getParam(WelcomeAct.this, "glide_flag", 0);
                if (flag instanceof Integer && (Integer) flag == GUIDE_SHOWN) {
                    startActivityFinishThis(MainTabAct.class);
                } else {
                    startActivityFinishThis(GlideAct.class);
                }
            }
        }, DELAY);
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

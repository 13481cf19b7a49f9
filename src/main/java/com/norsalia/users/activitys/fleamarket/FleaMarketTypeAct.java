/*
 * Shows the same act_flea_market layout as FleaMarketMainAct and, like it, only calls setTransBar
 * in initView, leaving the other hooks empty.
 */
package com.norsalia.users.activitys.fleamarket;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;

/**
 * 跳二手商品
 */

public class FleaMarketTypeAct extends BaseActivity {


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_flea_market;
    }

    @Override
    public void initView(View view) {
        setTransBar();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

}

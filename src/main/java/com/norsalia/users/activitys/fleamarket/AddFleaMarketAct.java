/*
 * Inflates act_add_flea_market and does nothing more: parameter reading, view setup, business
 * logic and click handling are all empty overrides of BaseActivity's hooks.
 */
package com.norsalia.users.activitys.fleamarket;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;

/**
 * 添加二手商品
 */

public class AddFleaMarketAct extends BaseActivity {


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_add_flea_market;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

}

/*
 * Opens a screen that uses a translucent status bar and places PropertyWaterFragment into its
 * content container once the view is ready.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.PropertyWaterFragment;

/**
 * Activity hosting PropertyWaterFragment.
 */
public class PropertyWaterAct extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.act_property_water;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        // Switches the status bar to translucent before the fragment is attached.
        setTransBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        // A new fragment instance is created each time doBusiness runs and is placed into the
        // property_water_content container.
        loadRootFragment(R.id.property_water_content, new PropertyWaterFragment());
    }

    @Override
    public void widgetClick(View v) {
    }
}

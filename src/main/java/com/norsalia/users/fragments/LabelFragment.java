/*
 * Shows the type name of one LabelBean, passed in through the fragment arguments. Tapping the
 * container row logs that bean's name and id. The view lookups and the click handler are set up in
 * the base class's hooks, and nothing is handled through widgetClick.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.LabelBean;

public class LabelFragment extends BaseFragment {
    TextView tv;
    LinearLayout test;
    LabelBean info;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv = (TextView) view.findViewById(R.id.tv);
        test = (LinearLayout) view.findViewById(R.id.test);

    }

    @Override
    protected void initData() {
        // Depends on initParms having set info and on test and tv being assigned before initData
        // runs.
        test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads info when the tap happens, not when the listener is created.
                Log.i("test2", "name=" + info.typeName);
                Log.i("test2", "typeId=" + info.typeId);
            }
        });
        tv.setText(info.typeName);
    }

    @Override
    public void initParms(Bundle parms) {
        // The argument stored under "info" must be a LabelBean, or this cast throws.
        info = (LabelBean) getArguments().getSerializable("info");

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        // This layout must provide the tv and test ids looked up in initView.
        return R.layout.fragment_label;
    }
}

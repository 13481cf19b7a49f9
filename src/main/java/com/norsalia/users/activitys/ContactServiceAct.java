/*
 * Shows the customer service phone number, dials it on tap when it is not empty, and opens
 * WeiChatServiceAct for online service; views are looked up by hand in initView and filled in
 * doBusiness.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.tools.Tools;

/**
 * 联系客服：客服电话（点击拨打）和在线客服入口。
 */
public class ContactServiceAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    LinearLayout callLl;
    TextView telTv;
    LinearLayout onlineLl;

    @Override
    public int getLayout() {
        return R.layout.act_contact_service;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        callLl = (LinearLayout) findViewById(R.id.service_call_ll);
        telTv = (TextView) findViewById(R.id.service_tel_tv);
        onlineLl = (LinearLayout) findViewById(R.id.service_online_ll);
        titleTv.setText("联系客服");
        // All three click listeners are this activity, so each tap arrives in widgetClick and is
        // told apart by view id.
        backIv.setOnClickListener(this);
        callLl.setOnClickListener(this);
        onlineLl.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        telTv.setText(ContactUtils.SERVICE_TEL);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.service_call_ll) {
            // An empty SERVICE_TEL makes the call row a no-op instead of passing an empty number
            // to Tools.callPhone.
            if (!TextUtils.isEmpty(ContactUtils.SERVICE_TEL)) {
                Tools.callPhone(ContactServiceAct.this, ContactUtils.SERVICE_TEL);
            }
        } else if (v.getId() == R.id.service_online_ll) {
            // Uses BaseActivity's startActivity(Class) helper with no extras.
            startActivity(WeiChatServiceAct.class);
        }
    }
}

/*
 * Hosts two fragments in one container, the picks tab and an order list opened for all order
 * types, and switches between them from a RadioGroup. The orders tab needs a login; without one,
 * it opens the code-login screen with request code 6. onActivityResult then either shows the
 * orders or checks the main tab again. At start, it also posts a purse-configuration query and
 * hands the parsed result to the picks fragment.
 */
package com.norsalia.users.activitys.pintuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PinTuanOrderType;
import com.norsalia.users.beans.purses.PursesConfigBean;
import com.norsalia.users.fragments.PinTuanOrderFragment;
import com.norsalia.users.fragments.pintuan.JingxuanFragment;
import com.norsalia.users.interfaces.SimpleListener;
import com.norsalia.users.net.OkHttpUtils;

import java.util.HashMap;

/**
 * 拼团首页：底部两个页签，首页（精选）和拼团订单。订单页要先登录，未登录时打开登录页并回到首页签。
 */
public class PinTuanMainAct extends BaseActivity {
    LinearLayout contentLl;
    RadioButton radioMain;
    RadioButton radioOrder;
    RadioGroup rg;

    private JingxuanFragment jingxuanFragment;
    private PinTuanOrderFragment orderFragment;

    @Override
    public int getLayout() {
        return R.layout.act_pintuan_main;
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
        jingxuanFragment = new JingxuanFragment();
        orderFragment = new PinTuanOrderFragment();
        Bundle bundle = new Bundle();
        // The order list receives PinTuanOrderType.ALL under "info", so this tab is not filtered
        // by order type.
        bundle.putSerializable("info", PinTuanOrderType.ALL);
        orderFragment.setArguments(bundle);
        loadMultipleRootFragment(R.id.content_ll, 0, jingxuanFragment, orderFragment);
        // This is checked before the listener is attached, so the first check does not call
        // onCheckedChanged.
        radioMain.setChecked(true);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_main) {
                    showHideFragment(jingxuanFragment);
                } else if (isLogined()) {
                    showHideFragment(orderFragment);
                } else {
                    // The orders radio stays checked while the login screen is open;
                    // onActivityResult later decides which fragment matches it.
                    startActivityForResult(LoginByCodeAct.class, 6);
                }
            }
        });
        queryPurseConfig();
    }

    private boolean isLogined() {
        // A user key counts as logged in only when it is not empty and not "0"; null, "" and "0"
        // all mean logged out.
        return !TextUtils.isEmpty(ContactUtils.USERKEY) && !"0".equals(ContactUtils.USERKEY);
    }

    /**
     * 查询钱包配置，精选页用它显示钱包折扣
     */
    private void queryPurseConfig() {
        HashMap<String, String> params = new HashMap<>();
        // Only success is handled, and its body is parsed with fastjson. A body that parses to
        // null passes null on to the picks fragment.
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "purse", "queryPurseConfig", params, new SimpleListener() {
            @Override
            public void success(String body) {
                jingxuanFragment.setPursesConfigBean(JSON.parseObject(body, PursesConfigBean.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from login: still logged out goes back to the main tab, logged in shows the orders.
        if (requestCode == 6) {
            // The login state is checked again here and resultCode is ignored, so leaving the
            // login screen without logging in takes the else branch.
            if (isLogined()) {
                showHideFragment(orderFragment);
            } else {
                // The orders radio is still checked at this point, so this change fires the
                // listener, which shows the picks fragment.
                radioMain.setChecked(true);
            }
        }
    }

    @Override
    public void widgetClick(View v) {

    }
}

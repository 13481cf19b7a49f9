/*
 * Shows one tab per alliance area, each holding that area's shop list. doBusiness asks the shared
 * tab machinery for the area list, filtered by the current area code when one is set. newTabPage
 * builds each page from an entry's "areaId". "areaName" is the key handed along with the request.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.fragments.AreaShopListFragment;

import java.util.HashMap;

/**
 * 异业联盟：每个专区一页商家列表（单个专区见 SingleAreaModularMainAct）。
 */
public class AreaModularMainAct extends TabPagesAct {

    @Override
    public int getLayout() {
        return R.layout.act_area_modular_main;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        findTabViews();
        titleTv.setText("异业联盟");
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        HashMap<String, String> params = new HashMap<>();
        // When AREA_CODE is null the parameter is left out entirely rather than sent empty.
        if (ContactUtils.AREA_CODE != null) {
            params.put("areaCode", ContactUtils.AREA_CODE);
        }
        queryTabs("https://read.example/read_interface/cmd/", "queryAreaModularList", params, "areaName");
    }

    @Override
    Fragment newTabPage(JSONObject area) {
        return AreaShopListFragment.newInstance(area.getString("areaId"));
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}

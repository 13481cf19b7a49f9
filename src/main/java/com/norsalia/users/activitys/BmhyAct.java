/*
 * Browses the yellow pages by type. The type list is loaded through the shared tab machinery with
 * no parameters, and each type becomes a BmhyFragment page keyed by its "typeId". The search bar
 * opens BmhySearchAct.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.fragments.BmhyFragment;

import java.util.HashMap;

/**
 * 便民黄页：按分类分页浏览附近的单位电话，顶部可搜索。
 */
public class BmhyAct extends TabPagesAct {

    LinearLayout searchLl;

    @Override
    public int getLayout() {
        return R.layout.act_bmhy;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        findTabViews();
        searchLl = (LinearLayout) findViewById(R.id.search_ll);
        // The ViewPager preloads only the page on each side of the visible one.
        viewPager.setOffscreenPageLimit(1);
        titleTv.setText("便民黄页");
        backIv.setOnClickListener(this);
        searchLl.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        queryTypes();
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.search_ll) {
            startActivity(BmhySearchAct.class);
        }
    }

    private void queryTypes() {
        // "typeName" is handed along as the key for the tab entries, as "areaName" is in
        // AreaModularMainAct.
        queryTabs("https://app-server.example/interface/cmd/", "queryYellowPagesType", new HashMap<String, String>(), "typeName");
    }

    @Override
    Fragment newTabPage(JSONObject type) {
        return BmhyFragment.newInstance(type.getString("typeId"));
    }
}

package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.fragments.AreaShopListFragment;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 异业联盟：每个专区一页商家列表（单个专区见 SingleAreaModularMainAct）。
 */
public class AreaModularMainAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    TextView emptyTv;

    private final List<String> areaNames = new ArrayList<>();
    private final List<AreaShopListFragment> fragments = new ArrayList<>();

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
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        emptyTv = (TextView) findViewById(R.id.empty_tv);
        titleTv.setText("异业联盟");
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        HashMap<String, String> params = new HashMap<>();
        if (ContactUtils.AREA_CODE != null) {
            params.put("areaCode", ContactUtils.AREA_CODE);
        }
        OkHttpUtils.getInstance().doPost("http://read.example/read_interface/cmd/", "home", "queryAreaModularList", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                JSONObject root = JSON.parseObject(result);
                JSONObject data = root == null ? null : root.getJSONObject("result");
                JSONArray list = data == null ? null : data.getJSONArray("list");
                areaNames.clear();
                fragments.clear();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject area = list.getJSONObject(i);
                        if (area == null) {
                            continue;
                        }
                        areaNames.add(area.getString("areaName"));
                        fragments.add(AreaShopListFragment.newInstance(area.getString("areaId")));
                    }
                }
                showAreas();
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
                showAreas();
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
                showAreas();
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {
            }
        });
    }

    private void showAreas() {
        if (fragments.isEmpty()) {
            emptyTv.setVisibility(View.VISIBLE);
            return;
        }
        emptyTv.setVisibility(View.GONE);
        ShopFragmentViewPagerAdapter adapter = new ShopFragmentViewPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return areaNames.get(position);
            }
        };
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }
}

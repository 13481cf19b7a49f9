package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.BmhyFragment;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 便民黄页：按分类分页浏览附近的单位电话，顶部可搜索。
 */
public class BmhyAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    LinearLayout searchLl;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    TextView emptyTv;

    private final List<String> typeNames = new ArrayList<>();
    private final List<BmhyFragment> fragments = new ArrayList<>();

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
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        searchLl = (LinearLayout) findViewById(R.id.search_ll);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        emptyTv = (TextView) findViewById(R.id.empty_tv);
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
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().doPost("http://app-server.example/interface/cmd/", "home", "queryYellowPagesType", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                JSONObject root = JSON.parseObject(result);
                JSONObject data = root == null ? null : root.getJSONObject("result");
                JSONArray list = data == null ? null : data.getJSONArray("list");
                typeNames.clear();
                fragments.clear();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject type = list.getJSONObject(i);
                        if (type == null) {
                            continue;
                        }
                        typeNames.add(type.getString("typeName"));
                        fragments.add(BmhyFragment.newInstance(type.getString("typeId")));
                    }
                }
                showTypes();
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
                showTypes();
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
                showTypes();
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

    private void showTypes() {
        if (fragments.isEmpty()) {
            emptyTv.setVisibility(View.VISIBLE);
            return;
        }
        emptyTv.setVisibility(View.GONE);
        ShopFragmentViewPagerAdapter adapter = new ShopFragmentViewPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return typeNames.get(position);
            }
        };
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewPager);
    }
}

/*
 * Fetches a list of tabs from the server and shows one fragment page per entry in a
 * SlidingTabLayout pager. A subclass supplies the page for each entry through newTabPage and must
 * call findTabViews before queryTabs, because showTabs uses those views. tabNames and fragments
 * are filled together, so index i of one always matches index i of the other. Success, failure and
 * network errors all end in showTabs, so the screen shows either the pages or the empty text.
 */
package com.norsalia.users.activitys;

import android.support.v4.app.Fragment;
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
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A screen of tabs read from the server, one page of list a tab (AreaModularMainAct: one page a
 * zone; BmhyAct: one page a yellow-pages type). With no tab, the empty text shows.
 */
public abstract class TabPagesAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    TextView emptyTv;

    /**
     * Titles for the adapter's getPageTitle, kept in the same order as fragments.
     */
    private final List<String> tabNames = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * The page of one tab of the reply's list.
     */
    abstract Fragment newTabPage(JSONObject tab);

    /**
     * Finds the title bar, tabs, pager and empty text that every such layout has.
     */
    void findTabViews() {
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        emptyTv = (TextView) findViewById(R.id.empty_tv);
    }

    /**
     * Reads the tabs (result.list, each named by nameKey) and shows a page for each.
     */
    void queryTabs(String url, String method, HashMap<String, String> params, final String nameKey) {
        // "home" is passed alongside the url and method; the listener below gets start and end
        // around the reply.
        OkHttpUtils.getInstance().doPost(url, "home", method, params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                JSONObject root = JSON.parseObject(result);
                // Each level is checked for null, so a reply without result or list gives no tabs
                // and shows the empty text.
                JSONObject data = root == null ? null : root.getJSONObject("result");
                JSONArray list = data == null ? null : data.getJSONArray("list");
                // Both lists are cleared together before refilling, which keeps titles and pages
                // aligned.
                tabNames.clear();
                fragments.clear();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject tab = list.getJSONObject(i);
                        // A null entry is skipped in both lists, so titles stay aligned with
                        // pages. For example, list [{"name":"A"}, null, {"name":"B"}] with nameKey
                        // "name" gives two tabs, A and B.
                        if (tab == null) {
                            continue;
                        }
                        tabNames.add(tab.getString(nameKey));
                        fragments.add(newTabPage(tab));
                    }
                }
                showTabs();
            }

            @Override
            public void fail(String code, String msg) {
                // The lists are not cleared on failure, so showTabs shows whatever was loaded
                // before, or the empty text on a first load.
                toast(msg);
                showTabs();
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
                showTabs();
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

    private void showTabs() {
        // With no pages, the pager is left as it was and only the empty text is shown.
        if (fragments.isEmpty()) {
            emptyTv.setVisibility(View.VISIBLE);
            return;
        }
        emptyTv.setVisibility(View.GONE);
        // A new adapter is built on each call; getPageTitle supplies the tab titles that
        // SlidingTabLayout reads from the pager's adapter.
        ShopFragmentViewPagerAdapter adapter = new ShopFragmentViewPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return tabNames.get(position);
            }
        };
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // This must follow setAdapter, because the tab layout builds its tabs from the adapter.
        tabLayout.setViewPager(viewPager);
    }
}

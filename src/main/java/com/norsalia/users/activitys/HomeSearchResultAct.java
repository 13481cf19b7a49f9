/*
 * Shows search results for a keyword as a row of tabs over a ViewPager, one result fragment per
 * enabled service. initView either builds a single local tab (types 9 and 10) or asks the server
 * for the enabled tab ids. setTabLayout turns the returned comma-separated list into parallel
 * lists of types, tab entities and fragments, recording each tab's page index as it goes, before
 * bindTabs connects the pager and the tab strip. A delayed step then selects the page matching
 * shopType, an EventBus event can switch pages later, and every header click closes the screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.HomeSearchType;
import com.norsalia.users.beans.SetTabBean;
import com.norsalia.users.beans.TabEntity;
import com.norsalia.users.beans.TabsListResult;
import com.norsalia.users.fragments.PddSearchFragment;
import com.norsalia.users.fragments.PinHaoFanSearchResultFragment;
import com.norsalia.users.fragments.SearchResultFragment;
import com.norsalia.users.fragments.SearchResultFragment1;
import com.norsalia.users.fragments.TaobaoSearchResultFragment;
import com.norsalia.users.fragments.WaterSearchResultFragment;
import com.norsalia.users.fragments.YouxuanSearchFragment;
import com.norsalia.users.fragments.jiazheng.JiazhengSearchResultFragment;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeSearchResultAct extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_tv)
    TextView searchTv;

    @BindView(R.id.content_ll)
    LinearLayout contentLl;


    /**
     * Picks the first page shown after the server tabs load; "0" matches none of the choices in
     * setTabLayout, so the pager stays on its first page.
     */
    private String shopType = "0";
    private String keyWords = "";
    private int type = 0;

    SearchResultFragment waimaiSearchFragment;
    TaobaoSearchResultFragment taobaoSearchResultFragment;
    PddSearchFragment pddSearchFragment;
    WaterSearchResultFragment waterSearchResultFragment;
    PinHaoFanSearchResultFragment pinHaoFanSearchResultFragment;


    YouxuanSearchFragment youxuanSearchFragment;
    JiazhengSearchResultFragment jiazhengSearchResultFragment;
    /**
     * Index into fragments for each tab, taken from fragments.size() just before that tab's
     * fragment is appended; a tab that is never added keeps the default 0, so choosing it lands on
     * the first page.
     */
    private int waimaiPagePos;
    private int tuangouPagePos;
    private int pintuanPagePos;
    private int taobaoPagePos;
    private int pinduoduoPagePos;
    private int youxuanPagePos;
    private int jiazhengPagePos;
    private int shopPagePos;
    private int kanjiaPagePos;
    private int waterPagePos;
    private int pinHaoFanPagePos;


    @BindView(R.id.orderTab)
    SlidingTabLayout orderTab;
    @BindView(R.id.order_pager)
    ViewPager orderPager;
    @BindView(R.id.errorLayout)
    DefineErrorLayout errorLayout;

    /**
     * These three lists grow together, one entry per tab in the same order; getCount reads
     * searchTypes while getItem reads fragments, so both must stay the same length.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private ArrayList<HomeSearchType> searchTypes = new ArrayList<>();


    @Override
    public int getLayout() {
        return R.layout.act_home_search_result;
    }

    @Override
    public void initParms(Bundle parms) {
        this.keyWords = parms.getString("keyWords");
        this.shopType = parms.getString("shopType");
        type = parms.getInt("type", 0);
        if (TextUtils.isEmpty(this.shopType))
            this.shopType = "0";

        // Only type 6 keeps the shopType passed in. Example: type 3 gives shopType "3" whatever
        // the bundle held, type 6 keeps the bundle value or "0" when it was empty or missing, and
        // a missing type yields "0".
        if (type != 6) {
            shopType = "" + type;
        }
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        // Registered here and unregistered in onDestroy, so event() receives SetTabBean posts for
        // as long as the screen exists.
        EventBus.getDefault().register(this);
        searchTv.setText("取消");
        searchTv.setVisibility(View.GONE);
        searchTv.setOnClickListener(this);
        backIv.setOnClickListener(this);

        searchEt.setText(keyWords);
        // The field only displays the keyword: with focus disabled, a tap goes to the click
        // listener, and widgetClick closes the screen.
        searchEt.setCursorVisible(false);
        searchEt.setFocusable(false);
        searchEt.setFocusableInTouchMode(false);
        searchEt.setOnClickListener(this);

        // types 9 and 10 only show a single local search tab
        if (type == 9 || type == 10) {
            setLocalSearchTab();
        } else {
            // Every other type shows no page until the server's tab list arrives.
            queryHomeSearchTabs();
        }

    }


    /**
     * Index of the tab last styled as selected; -1 means none yet, so setTitleView skips restoring
     * an earlier title.
     */
    int lastPosition = -1;

    /**
     * Restyles the titles: the previous selection goes back to 14 sp in color_606060, and pos
     * becomes 16 sp in color_ff314a. lastPosition is updated even when the tab strip is missing.
     */
    public void setTitleView(int pos) {
        if (orderTab != null) {
            if (lastPosition >= 0) {
                TextView preTitleView = orderTab.getTitleView(lastPosition);
                preTitleView.setTextSize(14);
                preTitleView.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
            }
            TextView curTitleView = orderTab.getTitleView(pos);
            curTitleView.setTextSize(16);
            curTitleView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff314a));
        }
        lastPosition = pos;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Ties the error layout to contentLl; setTabLayout and setLocalSearchTab later switch it
        // between the success and empty states.
        errorLayout.bindView(contentLl);
        errorLayout.setEmptyTextView("暂无搜索结果");
    }

    @Override
    public void widgetClick(View v) {
        // The back arrow, the search field and the cancel text all end the activity the same way.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_et:
                finish();
                break;
            case R.id.search_tv:
                finish();
                break;
        }
    }

    /**
     * Builds the tabs from the server's types string, a comma-separated list of id:flag entries in
     * which flag "1" enables the tab; each entry needs both parts. Example: "1:1,6:0,7:1" puts
     * waimai at page 0, skips taobao, puts pinduoduo at 1, then appends water at 2 and pinhaofan
     * at 3 because neither was enabled. An empty string shows the empty state and builds no pages.
     */
    public void setTabLayout(TabsListResult.TabsBean result) {
        String types = result.getTypes();
        if (!TextUtils.isEmpty(types)) {
            errorLayout.showSuccess();
            List<String> typeList = Arrays.asList(types.split(","));


            for (int i = 0; i < typeList.size(); i++) {
                String typeStr = typeList.get(i);
                String[] typeStrSplits = typeStr.split(":");
                if ("1".equals(typeStrSplits[0]) && "1".equals(typeStrSplits[1])) {
                    searchTypes.add(HomeSearchType.WAIMAI);
                    // The stored position is the number of tabs added so far, not the index i in
                    // the server list.
                    waimaiPagePos = fragments.size();
                    mTabEntities.add(new TabEntity(HomeSearchType.CHOP_DOWN_PRICE.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
                    addWaimaiFragment();
                } else if ("2".equals(typeStrSplits[0]) && "1".equals(typeStrSplits[1])) {
                    searchTypes.add(HomeSearchType.GROUP);
                    tuangouPagePos = fragments.size();
                    mTabEntities.add(new TabEntity(HomeSearchType.CHOP_DOWN_PRICE.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
                    addOtherFragment(HomeSearchType.GROUP);
                } else if ("3".equals(typeStrSplits[0]) && "1".equals(typeStrSplits[1])) {
                    searchTypes.add(HomeSearchType.COLLAGE);
                    pintuanPagePos = fragments.size();
                    mTabEntities.add(new TabEntity(HomeSearchType.CHOP_DOWN_PRICE.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
                    addOtherFragment(HomeSearchType.COLLAGE);
                } else if ("4".equals(typeStrSplits[0]) && "1".equals(typeStrSplits[1])) {
                    kanjiaPagePos = fragments.size();
                    searchTypes.add(HomeSearchType.CHOP_DOWN_PRICE);
                    mTabEntities.add(new TabEntity(HomeSearchType.CHOP_DOWN_PRICE.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
                    addOtherFragment(HomeSearchType.CHOP_DOWN_PRICE);
                } else if ("5".equals(typeStrSplits[0]) && "1".equals(typeStrSplits[1])) {
                    shopPagePos = fragments.size();
                    searchTypes.add(HomeSearchType.SHOP);
                    mTabEntities.add(new TabEntity(HomeSearchType.CHOP_DOWN_PRICE.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
                    addOtherFragment(HomeSearchType.SHOP);
                } else if ("6".equals(typeStrSplits[0]) && "1".equals(typeStrSplits[1])) {
                    taobaoPagePos = fragments.size();
                    searchTypes.add(HomeSearchType.TAOBAO);
                    mTabEntities.add(new TabEntity(HomeSearchType.TAOBAO.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
                    addTaobaoFragment();
                } else if ("7".equals(typeStrSplits[0]) && "1".equals(typeStrSplits[1])) {
                    pinduoduoPagePos = fragments.size();
                    searchTypes.add(HomeSearchType.PINDUODUO);
                    mTabEntities.add(new TabEntity(HomeSearchType.PINDUODUO.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
                    addPinduoduoFragment();
                } else if ("8".equals(typeStrSplits[0]) && "1".equals(typeStrSplits[1])) {
                    youxuanPagePos = fragments.size();
                    searchTypes.add(HomeSearchType.YOUXUAN);
                    mTabEntities.add(new TabEntity(HomeSearchType.YOUXUAN.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
                    addYouxuanFragment();
                } else if ("9".equals(typeStrSplits[0]) && "1".equals(typeStrSplits[1])) {
                    jiazhengPagePos = fragments.size();
                    searchTypes.add(HomeSearchType.JIAZHENG);
                    mTabEntities.add(new TabEntity(HomeSearchType.JIAZHENG.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
                    addJiazhengFragment();
                } else if ("10".equals(typeStrSplits[0]) && "1".equals(typeStrSplits[1])) {
                    waterPagePos = fragments.size();
                    searchTypes.add(HomeSearchType.WATER);
                    mTabEntities.add(new TabEntity(HomeSearchType.WATER.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
                    addWaterFragment();
                } else if ("11".equals(typeStrSplits[0]) && "1".equals(typeStrSplits[1])) {
                    pinHaoFanPagePos = fragments.size();
                    searchTypes.add(HomeSearchType.PINHAOFAN);
                    mTabEntities.add(new TabEntity(HomeSearchType.PINHAOFAN.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
                    addPinHaoFanFragment();
                }
            }

            // Water and pinhaofan tabs are appended at the end whenever the server list did not
            // already enable them.
            if (!searchTypes.contains(HomeSearchType.WATER)) {
                addWaterSearchTab();
            }
            if (!searchTypes.contains(HomeSearchType.PINHAOFAN)) {
                addPinHaoFanSearchTab();
            }
            // bindTabs runs only after every fragment is added, because the adapter reads its
            // count and titles from the finished lists.
            bindTabs();

            // The page is chosen 300 ms later through a Handler. The shopType values differ from
            // the server's tab ids: "3" selects the shop tab, "4" pintuan, "5" kanjia, "9" water
            // and "10" pinhaofan. Any other value leaves the current page, which then only has its
            // title restyled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ("1".equals(shopType)) {
                        orderPager.setCurrentItem(waimaiPagePos);
                    } else if ("2".equals(shopType)) {
                        orderPager.setCurrentItem(tuangouPagePos);
                    } else if ("4".equals(shopType)) {
                        orderPager.setCurrentItem(pintuanPagePos);
                    } else if ("5".equals(shopType)) {
                        orderPager.setCurrentItem(kanjiaPagePos);
                    } else if ("3".equals(shopType)) {
                        orderPager.setCurrentItem(shopPagePos);
                    } else if ("6".equals(shopType)) {
                        orderPager.setCurrentItem(taobaoPagePos);
                    } else if ("7".equals(shopType)) {
                        orderPager.setCurrentItem(pinduoduoPagePos);
                    } else if ("8".equals(shopType)) {
                        orderPager.setCurrentItem(youxuanPagePos);
                    } else if ("9".equals(shopType)) {
                        orderPager.setCurrentItem(waterPagePos);
                    } else if ("10".equals(shopType)) {
                        orderPager.setCurrentItem(pinHaoFanPagePos);
                    }
                    setTitleView(orderPager.getCurrentItem());
                }
            }, 300);

        } else {
            errorLayout.showEmpty();
        }
    }

    /**
     * Used for types 9 and 10: skips the server and builds a single water or pinhaofan tab at page
     * 0, then selects it at once instead of after a delay.
     */
    private void setLocalSearchTab() {
        errorLayout.showSuccess();
        if (type == 9) {
            addWaterSearchTab();
        } else if (type == 10) {
            addPinHaoFanSearchTab();
        }

        bindTabs();

        orderPager.setCurrentItem(0);
        setTitleView(0);
    }

    /**
     * Links the pager and the tab strip both ways: a swipe updates the selected tab and its title
     * style, and a tap on a tab moves the pager. The adapter is set before setViewPager so the
     * strip can read the page count and titles from it.
     */
    private void bindTabs() {
        orderPager.setAdapter(new OrdersPager(getSupportFragmentManager()));
        orderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                orderTab.setCurrentTab(position);
                setTitleView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        orderTab.setViewPager(orderPager);
        orderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderPager.setCurrentItem(position);
                setTitleView(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Serves the prebuilt fragments by position; the tab labels come from the HomeSearchType names
     * in searchTypes.
     */
    private class OrdersPager extends FragmentPagerAdapter {

        OrdersPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return searchTypes.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return searchTypes.get(position).getTypeName();
        }

        /**
         * The empty body means the base adapter's detach step never runs, so pages that scroll out
         * of range stay attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        /**
         * Runs when the pager creates the page at pos. For the jiazheng page it also starts a
         * query with the keyword, because that fragment's arguments hold only coordinates. The
         * null check matters because jiazhengPagePos defaults to 0 when no jiazheng tab exists.
         */
        @Override
        public Fragment getItem(int pos) {
            if (pos == jiazhengPagePos && jiazhengSearchResultFragment != null) {
                jiazhengSearchResultFragment.queryData(true, keyWords);
            }
            return fragments.get(pos);
        }
    }

    /**
     * Takes the location from the address chosen in MainTabAct first, then from
     * ContactUtils.baseLocation, then from fixed coordinates. These go into the bundle as strings
     * under "lat" and "lng", and the keyword goes under "keyword" instead of the "keyWords" key
     * the other bundles use.
     */
    private void addWaimaiFragment() {
        double latitude;
        double longitude;

        if (MainTabAct.mWaimaiChoosedAddress != null) {

            latitude = MainTabAct.mWaimaiChoosedAddress.getLatitude();
            longitude = MainTabAct.mWaimaiChoosedAddress.getLongitude();

        } else if (ContactUtils.baseLocation != null) {

            latitude = ContactUtils.baseLocation.getLatitude();
            longitude = ContactUtils.baseLocation.getLongitude();
        } else {
            latitude = 25.558163;
            longitude = 103.256559;
        }
        Bundle waimaiBundle = new Bundle();
        waimaiBundle.putSerializable("searchType", HomeSearchType.WAIMAI);
        waimaiBundle.putString("lng", String.valueOf(longitude));
        waimaiBundle.putString("lat", String.valueOf(latitude));
        waimaiBundle.putString("keyword", keyWords);
        waimaiSearchFragment = new SearchResultFragment();
        waimaiSearchFragment.setArguments(waimaiBundle);
        fragments.add(waimaiSearchFragment);

    }


    /**
     * Each add helper appends exactly one fragment, so the page index recorded just before the
     * call points at it.
     */
    private void addTaobaoFragment() {
        Bundle taobaoBundle = new Bundle();
        taobaoBundle.putSerializable("searchType", HomeSearchType.TAOBAO);
        taobaoBundle.putString("keyWords", keyWords);
        taobaoSearchResultFragment = new TaobaoSearchResultFragment();
        taobaoSearchResultFragment.setArguments(taobaoBundle);
        fragments.add(taobaoSearchResultFragment);
    }

    private void addPinduoduoFragment() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchType", HomeSearchType.PINDUODUO);
        bundle.putString("keyWords", keyWords);
        pddSearchFragment = new PddSearchFragment();
        pddSearchFragment.setArguments(bundle);
        fragments.add(pddSearchFragment);
    }

    private void addYouxuanFragment() {

        Bundle bundle = new Bundle();
        bundle.putSerializable("searchType", HomeSearchType.YOUXUAN);
        bundle.putString("keyWords", keyWords);
        youxuanSearchFragment = new YouxuanSearchFragment();
        youxuanSearchFragment.setArguments(bundle);
        fragments.add(youxuanSearchFragment);

    }

    /**
     * Water and pinhaofan fragments get only the keyword, with no searchType entry.
     */
    private void addWaterFragment() {

        Bundle bundle = new Bundle();
        bundle.putString("keyWords", keyWords);
        waterSearchResultFragment = new WaterSearchResultFragment();
        waterSearchResultFragment.setArguments(bundle);
        fragments.add(waterSearchResultFragment);

    }

    private void addPinHaoFanFragment() {


        Bundle bundle = new Bundle();
        bundle.putString("keyWords", keyWords);
        pinHaoFanSearchResultFragment = new PinHaoFanSearchResultFragment();
        pinHaoFanSearchResultFragment.setArguments(bundle);
        fragments.add(pinHaoFanSearchResultFragment);

    }

    /**
     * Registers one complete tab (position, type, tab entity and fragment) so that both
     * setTabLayout and setLocalSearchTab can reuse it; setLocalSearchTab calls it on empty lists,
     * so the tab lands at page 0.
     */
    private void addWaterSearchTab() {
        waterPagePos = fragments.size();
        searchTypes.add(HomeSearchType.WATER);
        mTabEntities.add(new TabEntity(HomeSearchType.WATER.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        addWaterFragment();
    }

    private void addPinHaoFanSearchTab() {
        pinHaoFanPagePos = fragments.size();
        searchTypes.add(HomeSearchType.PINHAOFAN);
        mTabEntities.add(new TabEntity(HomeSearchType.PINHAOFAN.getTypeName(), R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        addPinHaoFanFragment();
    }

    /**
     * Group, collage, kanjia and shop tabs share SearchResultFragment1, which tells them apart
     * only by the searchType argument.
     */
    private void addOtherFragment(HomeSearchType searchType) {
        Bundle orderBundle = new Bundle();
        orderBundle.putSerializable("searchType", searchType);
        orderBundle.putString("keyWords", keyWords);
        SearchResultFragment1 searchResultFragment = new SearchResultFragment1();
        searchResultFragment.setArguments(orderBundle);
        fragments.add(searchResultFragment);
    }


    /**
     * Uses the same location fallback as addWaimaiFragment, but the bundle holds only coordinates;
     * the keyword arrives later through queryData in OrdersPager.getItem.
     */
    private void addJiazhengFragment() {
        double latitude;
        double longitude;

        if (MainTabAct.mWaimaiChoosedAddress != null) {

            latitude = MainTabAct.mWaimaiChoosedAddress.getLatitude();
            longitude = MainTabAct.mWaimaiChoosedAddress.getLongitude();

        } else if (ContactUtils.baseLocation != null) {

            latitude = ContactUtils.baseLocation.getLatitude();
            longitude = ContactUtils.baseLocation.getLongitude();
        } else {
            latitude = 25.558163;
            longitude = 103.256559;
        }
        jiazhengSearchResultFragment = new JiazhengSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lat", String.valueOf(latitude));
        bundle.putString("lng", String.valueOf(longitude));
        jiazhengSearchResultFragment.setArguments(bundle);
        fragments.add(jiazhengSearchResultFragment);
    }


    /**
     * Switches the pager to tabBean.type after 300 ms; the value is used directly as a page index,
     * not as a server tab id or a shopType.
     */
    @Subscribe//事件处理函数
    public void event(final SetTabBean tabBean) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                orderPager.setCurrentItem(tabBean.type);
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering to this activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Posts isApp=1 to the home queryHomeSearchTabs command, with a loading indicator shown from
     * start to end. On success it parses the JSON and passes its result to setTabLayout; a null
     * parse leaves the screen without tabs, and both failure callbacks only show a toast.
     */
    private void queryHomeSearchTabs() {
        Map<String, String> params = new HashMap<>();
        params.put("isApp", "1");
        OkHttpUtils.getInstance().doPost("https://api.example/interface/cmd/", "home", "queryHomeSearchTabs", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                TabsListResult tabResult = JSON.parseObject(result, TabsListResult.class);
                if (tabResult != null) {
                    TabsListResult.TabsBean vouchersResultTResult = tabResult.getResult();
                    setTabLayout(vouchersResultTResult);
                }

            }

            @Override
            public void fail(String tag, String failInfo) {
                toast(failInfo);
            }

            @Override
            public void connectFail(String msg) {
                toast(msg);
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


}

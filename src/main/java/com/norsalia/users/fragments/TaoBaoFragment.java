/*
 * Shows a top bar with search, scan, customer-service, message and category buttons above a tabbed
 * pager of category pages. initData requests the category list over OkHttp; the callback runs off
 * the main thread, so it hands the parsed result to mHandler, which updates the search hint and
 * display flag and then calls setTitleTypes to rebuild the tab models and pages together. Page
 * swipes and tab taps both go through setTitleView, which enlarges the current title. setSchemeUrl
 * stores a route string and reloads, and doScheme runs that route one second after the response
 * arrives. EventBus coupon events and header clicks open other screens.
 */
package com.norsalia.users.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BbsUserDetailAct;
import com.norsalia.users.activitys.ContactServiceAct;
import com.norsalia.users.activitys.HomeSearchAct1;
import com.norsalia.users.activitys.MyMessageAct;
import com.norsalia.users.activitys.MySayListAct;
import com.norsalia.users.activitys.RunHomePageAct;
import com.norsalia.users.activitys.SayDetailAct;
import com.norsalia.users.activitys.ScanActivity;
import com.norsalia.users.activitys.TCashDetailAct;
import com.norsalia.users.activitys.TGoodDetailAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.TShopListAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WShopListAct;
import com.norsalia.users.activitys.WaimaiMainTabAct;
import com.norsalia.users.activitys.taobao.TaobaoTypeListAct;
import com.norsalia.users.activitys.tuangou.TMainAct;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.ChangeTabEvent;
import com.norsalia.users.beans.LoadHomePicUrl;
import com.norsalia.users.beans.MainTypeResultBean;
import com.norsalia.users.beans.MessageBeanResult;
import com.norsalia.users.event.CouponUserEvent;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页~主页面
 */
public class TaoBaoFragment extends BaseFragment {
    /**
     * The two message codes below are the only values mHandler acts on; the network callback sends
     * them from its background thread.
     */
    private static final int ON_FAIL = 0;//失败
    private static final int GET_TYPE_SUCCESS = 1;//获取分类类目
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vpager)
    ViewPager vpager;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.home_bg_iv)
    ImageView homeBgIv;
    @BindView(R.id.link_iv)
    ImageView linkIv;
    @BindView(R.id.msg_iv)
    ImageView msgIv;
    @BindView(R.id.type_ll)
    LinearLayout typeLl;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.msg_num_tv)
    TextView msgNumTv;
    @BindView(R.id.parent_type_ll)
    LinearLayout parentTypeLl;
    @BindView(R.id.search_btn)
    TextView searchBtn;

    /**
     * Pages are rebuilt on each category load, after the list is cleared; getItem indexes this
     * list by tab position.
     */
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    /**
     * Tab models, one per tab: a locally inserted "首页" entry followed by the server's categories,
     * so tab i shows server entry i - 1.
     */
    List<MainTypeResultBean.ResultBean.ListBean> pkTypeBeen = new ArrayList<>();
    /**
     * Route string from setSchemeUrl; it stays set, so every later category response routes it
     * again.
     */
    private String schemeUrl;
    /**
     * Server flag; "0" hides the category tabs and leaves only the first page. It stays "1" until
     * a response that carries a non-empty info value replaces it.
     */
    private String isShowTbkNavbar = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taobao_main;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so coupon events only arrive while the
        // fragment exists.
        EventBus.getDefault().register(this);
        // The fragment itself is the click listener for these views; widgetClick switches on the
        // same view ids.
        searchLl.setOnClickListener(this);
        backIv.setOnClickListener(this);
        linkIv.setOnClickListener(this);
        msgIv.setOnClickListener(this);
        typeLl.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
    }

    /**
     * 设置图标大小
     *
     * @param iconIv
     * @param iconSize
     */
    private void setIconSize(ImageView iconIv, int iconSize) {
        // Sets width and height to the same dp size converted to pixels, so the icon stays square;
        // for example, 24 becomes 48 px at density 2.
        ViewGroup.LayoutParams layoutParams = iconIv.getLayoutParams();
        layoutParams.width = Tools.dip2px(mContext, iconSize);
        layoutParams.height = Tools.dip2px(mContext, iconSize);
        iconIv.setLayoutParams(layoutParams);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initData() {
        // The category request is the only load step; the tabs and pages stay empty until its
        // response reaches mHandler.
        queryPddGoodsTypeApp();
    }

    /**
     * Index of the enlarged tab title; -1 means no tab has been highlighted yet, so setTitleView
     * skips the reset.
     */
    int lastPosition = -1;//上一个tab

    /**
     * 设置分类
     *
     * @param list
     */
    private void setTitleTypes(List<MainTypeResultBean.ResultBean.ListBean> list) {
        // Both the tab models and the pages are cleared, so a second load (for example from
        // setSchemeUrl) rebuilds them together.
        pkTypeBeen.clear();
        fragments.clear();
        if (list != null) {
            // The "首页" entry is inserted locally in front of the server list. Any entry with that
            // exact name gets a home page rather than a category page.
            MainTypeResultBean.ResultBean.ListBean bean = new MainTypeResultBean.ResultBean.ListBean();
            bean.setName("首页");
            pkTypeBeen.add(bean);
            pkTypeBeen.addAll(list);
            for (int i = 0; i < pkTypeBeen.size(); i++) {
                MainTypeResultBean.ResultBean.ListBean listBean = pkTypeBeen.get(i);
                if (listBean.getName().equals("首页")) {
                    fragments.add(createHomeFragment());
                } else {
                    if (!isShowTbkNavbar.equals("0")) {
                        //判断是否显示分类
                        fragments.add(TaoBaoSecondFragment.newInstance(i - 1, listBean));
                    }
                }
            }
            // Up to four pages on each side of the current one stay created.
            vpager.setOffscreenPageLimit(4);
            // With the flag "0", only the home page was added above, so the single-page adapter is
            // used and it never reads past index 0.
            if (!isShowTbkNavbar.equals("0")) {
                //可以显示分类
                vpager.setAdapter(new OrdersPager(getChildFragmentManager()));
            } else {
                //不显示分类,只显示第一项
                vpager.setAdapter(new OneOrdersPager(getChildFragmentManager()));
            }
            vpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    // Swipes and tab taps share setTitleView, so the enlarged title follows the
                    // page however it changed.
                    setTitleView(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(final int position) {
                    if (pkTypeBeen.size() != 0) {
                        setTitleView(position);
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            // Binding the tab strip and highlighting tab 0 run 500 ms later on this thread's
            // looper; setTitleView(0) also records tab 0 as the last position, so the next
            // selection shrinks it again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabLayout.setViewPager(vpager);
                    if (pkTypeBeen.size() != 0) {
                        setTitleView(0);
                    }
                }
            }, 500);
            if (isShowTbkNavbar.equals("0")) {
                //不可以显示分类
                parentTypeLl.setVisibility(View.GONE);
            } else {
                parentTypeLl.setVisibility(View.VISIBLE);
            }
        } else {
            // Not reached from mHandler, which swaps a null list for an empty one; a null list
            // gives a single home page with the tab bar hidden.
            parentTypeLl.setVisibility(View.GONE);
            fragments.add(createHomeFragment());
        }

    }

    private BaseFragment createHomeFragment() {
        return new TaoBaoFirstFragment();
    }

    /**
     * Shrinks the previous title to 14 and enlarges the new one to 16, both white. lastPosition is
     * updated even when the tab view is gone, so the next call resets the right tab.
     */
    public void setTitleView(int position) {
        if (tabLayout != null) {
            if (lastPosition >= 0) {
                TextView last_titleView = tabLayout.getTitleView(lastPosition);
                last_titleView.setTextSize(14);
                last_titleView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));

            }
            TextView titleView = tabLayout.getTitleView(position);
            titleView.setTextSize(16);
            titleView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));

        }
        lastPosition = position;
    }

    /**
     * Jumps to the first page, but only once pages exist, because before the first load the pager
     * has no adapter items.
     */
    public void setCurrentFragment() {
        if (fragments.size() != 0) {
            vpager.setCurrentItem(0);
        }
    }

    @Override
    public void widgetClick(View v) {
        // search_ll and search_btn open the same search screen.
        switch (v.getId()) {
            case R.id.search_ll:
            case R.id.search_btn:
                startActivity(HomeSearchAct1.class);
                break;
            case R.id.back_iv:
                //扫一扫
                startActivity(ScanActivity.class);
                break;
            case R.id.link_iv:
                //联系客服
                startActivity(ContactServiceAct.class);
                break;
            case R.id.msg_iv:
                //消息
                startActivityIfLogined(MyMessageAct.class);
                break;
            case R.id.type_ll:
                //分类
                Bundle bundle = new Bundle();
                // Index 0 is passed as the initial selection for the category list screen.
                bundle.putInt("index", 0);
                startActivity(TaobaoTypeListAct.class, bundle);
                break;
        }
    }

    public void refreshFirstFragment() {
        // The first page can be either of two fragment types; each gets its own refresh call, and
        // any other type is left alone.
        if (fragments != null && fragments.size() > 0) {
            BaseFragment baseFragment = fragments.get(0);
            if (baseFragment instanceof TaoBaoFirstFragment) {
                ((TaoBaoFirstFragment) baseFragment).refresh();
            } else if (baseFragment instanceof MainFragment) {
                ((MainFragment) baseFragment).refresh();
            }
        }
    }

    /**
     * 全部分类
     */
    private void queryPddGoodsTypeApp() {
        HashMap<String, String> map = new HashMap<>();
        // parentId "0" requests the top-level categories.
        map.put("parentId", "0");
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "home", "queryTBKTypeApp",
                map, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures only post ON_FAIL; the UI work happens later in
                        // mHandler on the main thread.
                        mHandler.sendEmptyMessage(ON_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            if (response.isSuccessful()) {
                                // The body is read and parsed here on the OkHttp thread, and only
                                // the parsed bean is passed to the main thread.
                                String resultStr = response.body().string();
                                MainTypeResultBean result = JSON.parseObject(resultStr, MainTypeResultBean.class);
                                Message message = mHandler.obtainMessage();
                                message.obj = result;
                                message.what = GET_TYPE_SUCCESS;
                                message.sendToTarget();
                            } else {
                                mHandler.sendEmptyMessage(ON_FAIL);
                            }
                        } catch (IOException e) {
                            // An IOException while reading the body sends no message, so no toast
                            // is shown and the tabs are not rebuilt.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment; the network callback posts here to touch views safely.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ON_FAIL:
                    toast(R.string.bad_network);
                    break;
                case GET_TYPE_SUCCESS:
                    //查询分类成功
                    MainTypeResultBean result = (MainTypeResultBean) msg.obj;
                    // Only result code "0" rebuilds the tabs; other codes skip straight to the
                    // delayed route below.
                    if ("0".equals(result.getResultcode())) {
                        if (result.getResult().getInfo() != null && !TextUtils.isEmpty(result.getResult().getInfo())) {
                            // The display flag and search hint are applied only when info is
                            // non-empty; otherwise the flag keeps its previous value.
                            isShowTbkNavbar = result.getResult().getIsShowTbkNavbar();
                            if (!TextUtils.isEmpty(result.getResult().getInfo())) {
                                searchTv.setHint(result.getResult().getInfo());
                            } else {
                                searchTv.setHint("点一下，搜一搜");
                            }
                        }
                        MainTypeResultBean.ResultBean.ListBean listBean = new MainTypeResultBean.ResultBean.ListBean();
                        listBean.setName("精选");
                        // A null list is replaced with an empty one, so setTitleTypes still builds
                        // the home tab and home page.
                        if (result.getResult().getList() == null) {
                            List<MainTypeResultBean.ResultBean.ListBean> finalList = new ArrayList<>();
                            result.getResult().setList(finalList);
                        }
                        setTitleTypes(result.getResult().getList());
                    }
                    // Runs whatever the result code, 1000 ms later, so the new pages exist before
                    // a stored route opens another screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(schemeUrl)) {
                                doScheme(schemeUrl);
                            }
                        }
                    }, 1000);
                    break;
            }
        }
    };

    /**
     * With the default thread mode, this runs on the thread that posted the event, despite its
     * name.
     */
    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof CouponUserEvent) {
            CouponUserEvent bean = (CouponUserEvent) event;
            // Coupon type "1" routes by business type; any other type is a shop coupon that opens
            // the shop by its id.
            if (bean.getCouponType().equals("1")) {
                switch (bean.getBusinessType()) {
                    case 1:
                        //外卖
                        startActivity(WaimaiMainTabAct.class);
                        break;
                    case 2:
                        //团购
                        startActivity(TMainAct.class);
                        break;
                    case 3:
                        startActivity(RunHomePageAct.class);
                        break;
                    case 4:
                        // Business type 4 opens the same screen as 3 and 5, but with state "1" in
                        // its extras.
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("state", "1");
                        Intent bangmaiIv = new Intent(getActivity(), RunHomePageAct.class);
                        bangmaiIv.putExtras(bundle1);
                        startActivity(bangmaiIv);
                        break;
                    case 5:
                        startActivity(RunHomePageAct.class);
                        break;
                }
            } else {
                //商家优惠券
                String shopId = bean.getShopId();
                Bundle bundle1 = new Bundle();
                bundle1.putString("shopId", shopId);
                startActivity(WShopAct.class, bundle1);
            }

        } else if (event instanceof LoadHomePicUrl) {
            LoadHomePicUrl bean = (LoadHomePicUrl) event;
        }

    }

    /**
     * 更新消息数量
     *
     * @param messageCountBean
     */
    public void refreshMessageCount(MessageBeanResult.MessageCountBean messageCountBean) {
        // An empty user key or "0" hides the badge; other keys show it only when isNewMessage is
        // "1". INVISIBLE, unlike GONE, keeps the badge's layout space.
        if (TextUtils.isEmpty(ContactUtils.USERKEY) || ContactUtils.USERKEY.equals("0")) {
            msgNumTv.setVisibility(View.GONE);
        } else {
            msgNumTv.setVisibility("1".equals(messageCountBean.getIsNewMessage()) ? View.VISIBLE : View.INVISIBLE);
            int count = 0;
            if (!TextUtils.isEmpty(messageCountBean.getMessageCount())) {
                // The count is capped for display: "150" shows as 99, and an empty count shows as
                // 0.
                count = Integer.valueOf(messageCountBean.getMessageCount());
                if (count >= 99) {
                    count = 99;
                }
            }
            msgNumTv.setText(String.valueOf(count));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows every tab; pkTypeBeen gives titles and count, fragments gives pages, and both are
     * rebuilt in the same setTitleTypes call.
     */
    private class OrdersPager extends FragmentPagerAdapter {
        OrdersPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from pkTypeBeen, but getItem reads fragments; both lists are rebuilt
            // together on each load.
            return pkTypeBeen.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pkTypeBeen.get(position).getName();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Shows one page only: the first tab model's title and the first fragment, whatever position
     * is asked for.
     */
    private class OneOrdersPager extends FragmentPagerAdapter {
        OneOrdersPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pkTypeBeen.get(0).getName();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores the route and reloads the categories; the route is run from mHandler after the new
     * response.
     */
    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
        queryPddGoodsTypeApp();
    }

    /**
     * 根据 schemeUrl 跳转到对应页面
     *
     * @param schemeUrl
     */
    private void doScheme(String schemeUrl) {
        // A route without "/" is only compared with "index", and that branch does nothing.
        if (!schemeUrl.contains("/")) {
            if (schemeUrl.equals("index")) {

            }
        } else {
            // Missing segments are read as empty strings; a scheme such as "takeout/shoplist/5"
            // without a 4th segment gets an empty type name.
            String[] split = schemeUrl.split("/");
            // Java's split drops trailing empty strings, so "takeout/index/" gives two parts and
            // is also padded.
            if (split.length < 4) {
                String[] padded = Arrays.copyOf(split, 4);
                Arrays.fill(padded, split.length, 4, "");
                split = padded;
            }
            // The first segment picks the section and the second picks the screen; segments 2 and
            // 3 carry ids or names depending on the screen.
            if (split[0].equals("takeout")) {
                if (split[1].equals("index")) {
                    startActivity(WaimaiMainTabAct.class);
                } else if (split[1].equals("shoplist")) {
                    String id = split[2];
                    String typeName;
                    try {
                        // Decoding also turns "+" into a space, so "Fast+Food" becomes "Fast
                        // Food"; the fallback name is used only if the charset is rejected.
                        typeName = URLDecoder.decode(split[3], "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        typeName = "外卖";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("typeid", id);
                    bundle.putString("typename", typeName);
                    startActivity(WShopListAct.class, bundle);
                } else if (split[1].equals("shop")) {
                    String shopId = split[2];
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", shopId);
                    startActivity(WShopAct.class, bundle);
                }
            } else if (split[0].equals("group")) {
                if (split[1].equals("index")) {
                    startActivity(TMainAct.class);
                } else if (split[1].equals("grouplist")) {
                    String id = split[2];
                    String typeName;
                    try {
                        typeName = URLDecoder.decode(split[3], "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        typeName = "团购";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("typeid", id);
                    bundle.putString("typename", typeName);
                    startActivity(TShopListAct.class, bundle);
                } else if (split[1].equals("shop")) {
                    String shopId = split[2];
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", shopId);
                    startActivity(TShopDetailAct.class, bundle);
                } else if (split[1].equals("coupon")) {
                    // For coupon and setmeal routes, segment 2 is the shop id and segment 3 is the
                    // tgId; a missing segment arrives as an empty string.
                    String tgId = split[3];
                    Bundle bundle = new Bundle();
                    bundle.putString("tgId", tgId);
                    bundle.putString("shopId", split[2]);
                    startActivity(TCashDetailAct.class, bundle);
                } else if (split[1].equals("setmeal")) {
                    String tgId = split[3];
                    Bundle bundle = new Bundle();
                    bundle.putString("tgId", tgId);
                    bundle.putString("shopId", split[2]);
                    startActivity(TGoodDetailAct.class, bundle);
                }
            } else if (split[0].equals("paotui")) {
                if (split[1].equals("index")) {
                    startActivity(RunHomePageAct.class);
                }
            } else if (split[0].equals("forum")) {
                if (split[1].equals("index")) {
                    // The forum index does not open a screen here; it posts a tab change with
                    // index 1 for another subscriber.
                    EventBus.getDefault().post(new ChangeTabEvent(1));
                } else if (split[1].equals("detail")) {
                    String sayId = split[2];
                    String userId = split[3];
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 0);
                    bundle.putString("sayId", sayId);
                    bundle.putString("userId", userId);
                    startActivity(SayDetailAct.class, bundle);
                } else if (split[1].equals("userinfo")) {
                    String userId = split[2];
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userId);
                    startActivity(BbsUserDetailAct.class, bundle);
                } else if (split[1].equals("saylist")) {
                    String userId = split[2];
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userId);
                    startActivity(MySayListAct.class, bundle);
                }
            } else if (split[0].equals("user")) {
                if (split[1].equals("index")) {
                    // The user tab index depends on Tools.isChecking(): 3 when it returns true, 4
                    // otherwise.
                    EventBus.getDefault().post(new ChangeTabEvent(Tools.isChecking() ? 3 : 4));
                }
            }
        }
    }
}

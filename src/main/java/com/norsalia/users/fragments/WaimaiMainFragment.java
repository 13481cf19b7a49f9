/*
 * Runs the takeout home page. It settles on an address (the main screen's choice, else the last
 * located place, else a fresh location fix), then fetches the wallet settings, and only after that
 * builds the adapter and loads the home modules and the first page of nearby shops. The shops, hot
 * searches and modules lists are handed to the adapter, while getShopList keeps its own page
 * counter. Sort, four quick chips and a filter panel can be changed from this fragment's views or
 * from the list's own filter row, which reaches onMainTabEvent over EventBus. Each applied change
 * redraws both rows through showSortAndChips and reloads from page one.
 */
package com.norsalia.users.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.norsalia.users.R;
import com.norsalia.users.activitys.AddressListAct;
import com.norsalia.users.activitys.DispatchDetailAct;
import com.norsalia.users.activitys.MainTabAct;
import com.norsalia.users.activitys.MessageListAct;
import com.norsalia.users.activitys.TotalShopCartAct;
import com.norsalia.users.activitys.WSearchAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WOrderMainAct;
import com.norsalia.users.activitys.WaimaiMainTabAct;
import com.norsalia.users.adapters.RecommendShopListAdapter1;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.GoodsBean;
import com.norsalia.users.beans.HomeDataBean;
import com.norsalia.users.beans.MainTabEvent;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.beans.WaimaiShopListResult;
import com.norsalia.users.beans.purses.PursesConfigBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.interfaces.SimpleListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.LocationUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 外卖首页：按选中的收货地址（或定位）加载首页模块和附近商家列表，支持排序、快捷筛选和筛选面板，
 * 点击商家进入店铺。选中的地址放在 {@link #mChoosedAddressBean}，别的页面进店铺时带上它。
 */
public class WaimaiMainFragment extends BaseFragment {

    /** The takeout address in use; other screens pass it on to the shop page. */
    public static AddressItemBean mChoosedAddressBean;

    /**
     * Request code for the address list, checked again in onActivityResult.
     */
    private static final int REQUEST_CHOOSE_ADDRESS = 7;
    /**
     * Shops per page; a page shorter than this ends load-more.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.waimai_title_left_iv)
    ImageView waimaiTitleLeftIv;
    @BindView(R.id.waimai_title_tv)
    TextView waimaiTitleTv;
    @BindView(R.id.waimai_right_tv)
    TextView waimaiRightTv;
    @BindView(R.id.msg_iv)
    ImageView msgIv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.title_search_layout)
    LinearLayout titleSearchLayout;
    @BindView(R.id.title_search_tv)
    TextView titleSearchTv;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.refresh_srv)
    SmartRefreshLayout refreshSrv;
    @BindView(R.id.search_hint_tv)
    TextView searchHintTv;
    @BindView(R.id.main_rv)
    RecyclerView mainRv;
    @BindView(R.id.px_iv)
    ImageView pxIv;
    @BindView(R.id.xlzg_tv)
    TextView xlzgTv;
    @BindView(R.id.zlzj_tv)
    TextView zlzjTv;
    @BindView(R.id.zhpx_tv)
    TextView zhpxTv;
    @BindView(R.id.pfzg_tv)
    TextView pfzgTv;
    @BindView(R.id.qsjzd_tv)
    TextView qsjzdTv;
    @BindView(R.id.psfzd_tv)
    TextView psfzdTv;
    @BindView(R.id.other_view)
    View otherView;
    @BindView(R.id.trans_ll)
    LinearLayout transLl;
    @BindView(R.id.cart_iv)
    ImageView cartIv;
    @BindView(R.id.has_iv)
    ImageView hasIv;
    @BindView(R.id.cart_fl)
    FrameLayout cartFl;
    @BindView(R.id.fb_iv)
    ImageView fbIv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.order_status_tv)
    TextView orderStatusTv;
    @BindView(R.id.fb_ll)
    LinearLayout fbLl;
    @BindView(R.id.shopservice_rv)
    RecyclerView shopserviceRv;
    @BindView(R.id.activity_rv)
    RecyclerView activityRv;
    @BindView(R.id.clear_tv)
    TextView clearTv;
    @BindView(R.id.complete_tvs)
    TextView completeTvs;
    @BindView(R.id.title_zhpx_tv)
    TextView titleZhpxTv;
    @BindView(R.id.sx_tv)
    TextView sxTv;
    @BindView(R.id.yhsj_tv)
    TextView yhsjTv;
    @BindView(R.id.jdlq_tv)
    TextView jdlqTv;
    @BindView(R.id.ddzq_tv)
    TextView ddzqTv;
    @BindView(R.id.mjyh_tv)
    TextView mjyhTv;
    @BindView(R.id.sx_iv)
    ImageView sxIv;
    @BindView(R.id.checked_num_tv)
    TextView checkedNumTv;
    @BindView(R.id.sx_ll)
    LinearLayout sxLl;
    @BindView(R.id.error_layout)
    DefineErrorLayout errorLayout;
    @BindView(R.id.weather_ico_iv)
    ImageView weatherIcoIv;
    @BindView(R.id.weather_number_tv)
    TextView weatherNumberTv;
    @BindView(R.id.title_zhpx_ll)
    LinearLayout titleZhpxLl;
    @BindView(R.id.choosed_flag_ll)
    LinearLayout choosedFlagLl;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.weather_ll)
    LinearLayout weatherLl;
    @BindView(R.id.search_btn)
    TextView searchBtn;

    /**
     * Null until the first wallet-settings request ends; loadModules and getShopList return early
     * while it is null.
     */
    private RecommendShopListAdapter1 adapter;
    private final List<ShopListBean> shops = new ArrayList<>();
    private final List<WaimaiShopListResult.ResultBean.HotSearchBean> hotSearches = new ArrayList<>();
    /**
     * Not final, since loadModules replaces it with the server's list and passes the new list to
     * the adapter.
     */
    private List<HomeDataBean.ResultBean.ListBean> modules = new ArrayList<>();
    /**
     * Never null once a wallet request has ended, because end() substitutes an empty config.
     */
    private PursesConfigBean pursesConfigBean;
    /**
     * Next page for load-more. Example: a refresh returns 10 shops, so page becomes 1 and then 2;
     * a load-more asks for 2 and gets 7, so page stays 2 and load-more is switched off.
     */
    private int page = 1;
    private int sortType = 0;
    /** Quick chips: discount shops, shops with coupons, pickup, full-reduction. */
    private boolean yhsjCheck, jdlqCheck, mjyhCheck;
    /**
     * Pick-up chip as 0 or 1; putFilterParams gets it as a boolean, while the adapter gets the raw
     * number.
     */
    private int isPickUp = 0;
    /** Applied filter-panel choices, and the ones being edited while the panel is open. */
    private final WShopFilters.Panel filterPanel = new WShopFilters.Panel();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waimai_main;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Every view below gets the fragment as its click listener, and widgetClick switches on
        // their ids.
        waimaiTitleLeftIv.setOnClickListener(this);
        waimaiTitleTv.setOnClickListener(this);
        waimaiRightTv.setOnClickListener(this);
        msgIv.setOnClickListener(this);
        searchLl.setOnClickListener(this);
        titleSearchLayout.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        cartFl.setOnClickListener(this);
        fbLl.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        otherView.setOnClickListener(this);
        titleZhpxLl.setOnClickListener(this);
        xlzgTv.setOnClickListener(this);
        zlzjTv.setOnClickListener(this);
        zhpxTv.setOnClickListener(this);
        pfzgTv.setOnClickListener(this);
        qsjzdTv.setOnClickListener(this);
        psfzdTv.setOnClickListener(this);
        sxLl.setOnClickListener(this);
        yhsjTv.setOnClickListener(this);
        jdlqTv.setOnClickListener(this);
        ddzqTv.setOnClickListener(this);
        mjyhTv.setOnClickListener(this);
        clearTv.setOnClickListener(this);
        completeTvs.setOnClickListener(this);
        searchHintTv.setText("搜索商家、商品名称");
        titleSearchTv.setText("搜索商家、商品名称");
        searchBtn.setText("搜索");
        waimaiRightTv.setText("订单");
        // The weather bar, floating order bar and sort drop-down start hidden; getRunningOrder may
        // show the order bar.
        weatherLl.setVisibility(View.GONE);
        fbLl.setVisibility(View.GONE);
        transLl.setVisibility(View.GONE);

        mainRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The panel is bound to its two lists before any tap can open it.
        filterPanel.bind(mContext, shopserviceRv, activityRv);

        refreshSrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reloads both the modules and page one; each returns early if the adapter
                // is not built yet.
                loadModules();
                getShopList(true);
            }
        });
        refreshSrv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getShopList(false);
            }
        });
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the wallet settings rebuilds the whole chain: adapter if needed,
                // then modules, then shops.
                getPursesSetting();
            }
        });
    }

    @Override
    protected void initData() {
        // The address is settled first so the null check below sees the main screen's choice or a
        // located place.
        initAddress();
        // Independent of the address; only the floating order bar depends on it.
        getRunningOrder();
        // Runs before the adapter exists, so only the fragment's own views are updated here.
        showSortAndChips();
        if (mChoosedAddressBean == null) {
            // No address chosen and no place known: locate first, so the modules and shops go out with it.
            currentLocation();
        } else {
            // The shop rows show the wallet discount, so the wallet settings come first.
            getPursesSetting();
        }
    }

    /**
     * Locates once; a fix becomes the takeout address (see {@link #initAddress()}), and the list
     * loads either way.
     */
    private void currentLocation() {
        showLoading();
        LocationUtils.getInstance().startLocation(true, new LocationUtils.OnSingleLocationListener() {
            @Override
            public void locationComplected(AMapLocation location) {
                hideLoading();
                // An error code of 0 from AMap means the fix succeeded.
                if (location != null && location.getErrorCode() == 0) {
                    // initAddress is called after the fix is stored, so it can pick the new place
                    // up.
                    ContactUtils.setUserLocInfo(location);
                    initAddress();
                }
                // Reached on both success and failure, so the page still loads without a fix.
                getPursesSetting();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views may not be bound yet, hence the null checks.
        if (hasIv != null) {
            hasIv.setVisibility(ShopCar.getInstance().hasGoods() ? View.VISIBLE : View.GONE);
        }
        if (adapter != null) {
            // Cart counts on the shop rows may have changed on a shop page.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The address chosen on the main screen wins; without one the last located place is used.
     */
    private void initAddress() {
        // The main screen's address overrides any other; onActivityResult writes the chosen
        // address there too so the two stay in step.
        if (MainTabAct.mWaimaiChoosedAddress != null) {
            mChoosedAddressBean = MainTabAct.mWaimaiChoosedAddress;
        } else if (mChoosedAddressBean == null && ContactUtils.baseLocation != null) {
            AddressItemBean located = new AddressItemBean();
            located.setLatitude(ContactUtils.baseLocation.getLatitude());
            located.setLongitude(ContactUtils.baseLocation.getLongitude());
            // The title uses the place name and falls back to the plain address when the name is
            // empty.
            located.setLbsName(!TextUtils.isEmpty(ContactUtils.baseLocation.getPoiName())
                    ? ContactUtils.baseLocation.getPoiName() : ContactUtils.baseLocation.getAddress());
            mChoosedAddressBean = located;
        }
        if (mChoosedAddressBean != null && !TextUtils.isEmpty(mChoosedAddressBean.getLbsName())) {
            waimaiTitleTv.setText(mChoosedAddressBean.getLbsName());
        } else {
            // Placeholder title when no address has a name.
            waimaiTitleTv.setText("选择收货地址");
        }
    }

    /**
     * The latest takeout order still on its way shows in the floating bar.
     */
    private void getRunningOrder() {
        // Logged-out users get no request, so the order bar stays hidden.
        if (!Tools.isUserLogined()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Asks for the first page of orders; only its first entry is examined.
        map.put("type", "0");
        map.put("userId", ContactUtils.USERKEY);
        map.put("page", "1");
        map.put("businessType", "1");
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "apporder", "appOrderList", map, new SimpleListener() {
            @Override
            public void success(String result) {
                // Any missing step yields a null status and hides the bar: an empty list gives
                // latest null, so status is null and running is false.
                JSONObject data = JSON.parseObject(result).getJSONObject("result");
                JSONArray list = data == null ? null : data.getJSONArray("list");
                JSONObject latest = list == null || list.isEmpty() ? null : list.getJSONObject(0);
                String status = latest == null ? null : latest.getString("status");
                // Paid, taken by the shop or on the way: 2, 3, 4, 9, 10, 11.
                boolean running = status != null && ",2,3,4,9,10,11,".contains("," + status + ",");
                fbLl.setVisibility(running ? View.VISIBLE : View.GONE);
                if (running) {
                    orderStatusTv.setText(DispatchDetailAct.statusText(status));
                }
            }
        });
    }

    /**
     * Coordinates come from the chosen address, else the last located place, else none; a new map
     * is built on each call, so callers can add their own keys.
     */
    private Map<String, String> locationParams() {
        Map<String, String> map = new HashMap<>();
        if (mChoosedAddressBean != null) {
            map.put("userLongitude", String.valueOf(mChoosedAddressBean.getLongitude()));
            map.put("userLatitude", String.valueOf(mChoosedAddressBean.getLatitude()));
        } else if (ContactUtils.baseLocation != null) {
            map.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            map.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        if (!TextUtils.isEmpty(ContactUtils.AREA_CODE)) {
            map.put("areaCode", ContactUtils.AREA_CODE);
        }
        return map;
    }

    /**
     * 查询钱包配置；失败时按没有钱包折扣处理
     */
    private void getPursesSetting() {
        // Sent with no parameters.
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "purse", "queryPurseConfig", new HashMap<String, String>(), new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                // Both failure callbacks leave pursesConfigBean unchanged; end() covers an empty
                // or missing result.
                pursesConfigBean = JSON.parseObject(result, PursesConfigBean.class);
            }

            @Override
            public void fail(String code, String msg) {
            }

            @Override
            public void connectFail(String msg) {
            }

            @Override
            public void end() {
                hideLoading();
                // Substitutes an empty config so buildAdapter always receives a non-null config
                // with a non-null result.
                if (pursesConfigBean == null || pursesConfigBean.getResult() == null) {
                    pursesConfigBean = new PursesConfigBean();
                    pursesConfigBean.setResult(new PursesConfigBean.Result());
                }
                // The adapter must exist first, because loadModules and getShopList both return
                // early without it.
                buildAdapter();
                loadModules();
                // Every wallet request ends by reloading the modules and page one, which is what
                // makes the error button a full retry.
                getShopList(true);
            }

            @Override
            public void logout() {
            }
        });
    }

    /**
     * Builds the adapter once; calls from later wallet requests keep the existing one.
     */
    private void buildAdapter() {
        if (adapter != null) {
            return;
        }
        adapter = new RecommendShopListAdapter1(mActivity, mContext, modules, shops, hotSearches, pursesConfigBean);
        adapter.setShopItemClickListener(new RecommendShopListAdapter1.ShopItemClickListener() {
            @Override
            public void onClick(ShopListBean shopListBean) {
                openShop(shopListBean.getShopId(), null);
            }
        });
        adapter.setHotWordsItemClickListener(new RecommendShopListAdapter1.HotWordsItemClickListener() {
            @Override
            public void onClick(String hotSearchString) {
                Bundle bundle = new Bundle();
                // Search opens with the tapped hot word and the current address.
                bundle.putSerializable("chooseAddressBean", mChoosedAddressBean);
                bundle.putString("keyword", hotSearchString);
                startActivity(WSearchAct.class, bundle);
            }
        });
        adapter.setGoodsClickListener(new RecommendShopListAdapter1.GoodsClickListener() {
            @Override
            public void onClick(GoodsBean goodsBean, String shopId) {
                openShop(shopId, goodsBean.getGoodsId());
            }

            @Override
            public void onShopClick(String shopId) {
                openShop(shopId, null);
            }
        });
        mainRv.setAdapter(adapter);
    }

    /**
     * The goods id is added only when non-empty; the address may be null.
     */
    private void openShop(String shopId, String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        if (!TextUtils.isEmpty(goodsId)) {
            bundle.putString("goodsId", goodsId);
        }
        bundle.putSerializable("choosedAddress", mChoosedAddressBean);
        startActivity(WShopAct.class, bundle);
    }

    /**
     * 外卖首页模块（轮播、分类入口、专题）
     */
    private void loadModules() {
        // Skipped until the adapter exists; getPursesSetting calls it again once the adapter is
        // built.
        if (adapter == null) {
            return;
        }
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "home", "queryWaimaiHomeApp", locationParams(), new SimpleListener() {
            @Override
            public void success(String result) {
                HomeDataBean homeDataBean = JSON.parseObject(result, HomeDataBean.class);
                // A missing result keeps the modules already shown.
                if (homeDataBean != null && homeDataBean.getResult() != null && homeDataBean.getResult().getList() != null) {
                    modules = homeDataBean.getResult().getList();
                    adapter.refreshMoudle(modules);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 附近商家列表，带上排序和筛选条件；refresh 时从第一页重新加载
     */
    private void getShopList(final boolean refresh) {
        // The list exists once the wallet settings are in; until then there is nothing to fill.
        if (adapter == null) {
            return;
        }
        // Load-more asks for the stored page; a refresh always asks for 1.
        int requestPage = page;
        if (refresh) {
            requestPage = 1;
            // Re-enables load-more, which a short page may have switched off.
            refreshSrv.setLoadmoreFinished(false);
        }
        Map<String, String> map = locationParams();
        map.put("page", String.valueOf(requestPage));
        map.put("size", String.valueOf(PAGE_SIZE));
        // Pick-up is passed as a boolean; argument order matches the call in WListByTypeFragment.
        WShopFilters.putFilterParams(map, sortType, yhsjCheck, isPickUp == 1, mjyhCheck, jdlqCheck, filterPanel.chosenActivities, filterPanel.chosenServices);
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "home", "queryWShopListApp", map, new OkHttpListener() {
            @Override
            public void start() {
            }

            @Override
            public void success(String result) {
                JSONObject data = JSON.parseObject(result).getJSONObject("result");
                JSONArray list = data == null ? null : data.getJSONArray("list");
                // A missing list becomes an empty page, which then ends load-more below.
                List<ShopListBean> pageShops = list == null ? new ArrayList<ShopListBean>()
                        : JSON.parseArray(list.toJSONString(), ShopListBean.class);
                JSONArray hot = data == null ? null : data.getJSONArray("hotSearch");
                List<WaimaiShopListResult.ResultBean.HotSearchBean> hotList = hot == null ? null
                        : JSON.parseArray(hot.toJSONString(), WaimaiShopListResult.ResultBean.HotSearchBean.class);
                errorLayout.showSuccess();
                // The old shops are cleared only once a refresh succeeds, so a failed refresh
                // leaves the current list on screen.
                if (refresh) {
                    shops.clear();
                    page = 1;
                    hotSearches.clear();
                }
                adapter.refreshShopList(pageShops, hotList);
                // Example: a page of 6 is below the page size of 10, so load-more stops; a full
                // page of 10 advances page.
                if (pageShops.size() < PAGE_SIZE) {
                    refreshSrv.setLoadmoreFinished(true);
                } else {
                    page++;
                }
            }

            @Override
            public void fail(String code, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
                // The error view appears only when there is nothing to show; otherwise a toast
                // alone reports the failure.
                if (shops.isEmpty()) {
                    errorLayout.showError();
                }
            }

            @Override
            public void end() {
                // Both are ended because the same listener serves refresh and load-more.
                refreshSrv.finishRefresh();
                refreshSrv.finishLoadmore();
            }

            @Override
            public void logout() {
            }
        });
    }

    /** Shows the current sort and quick chips on the title row and on the list's filter row. */
    private void showSortAndChips() {
        // showSort returns the label that the list's own filter row shows.
        String sortName = WShopFilters.showSort(mContext, sortType, titleZhpxTv, zhpxTv, pfzgTv, qsjzdTv, psfzdTv, xlzgTv, zlzjTv);
        WShopFilters.chip(mContext, yhsjTv, yhsjCheck);
        WShopFilters.chip(mContext, jdlqTv, jdlqCheck);
        WShopFilters.chip(mContext, ddzqTv, isPickUp == 1);
        WShopFilters.chip(mContext, mjyhTv, mjyhCheck);
        int checkedNum = filterPanel.checkedNum();
        sxIv.setVisibility(checkedNum > 0 ? View.GONE : View.VISIBLE);
        checkedNumTv.setVisibility(checkedNum > 0 ? View.VISIBLE : View.GONE);
        checkedNumTv.setText(String.valueOf(checkedNum));
        if (adapter != null) {
            // The list's filter row shows sort 0..2 as comprehensive / sales / distance.
            int pos = sortType == 4 ? 1 : sortType == 5 ? 2 : 0;
            // Example: sortType 2 has no slot of its own, so pos is 0 and the slot shows sortName.
            adapter.setCurrentChecked(pos, sortName);
            adapter.setFastCheckStatus(yhsjCheck, jdlqCheck, mjyhCheck);
            adapter.setPickUp(isPickUp);
            adapter.setCheckedNum(checkedNum);
        }
    }

    /**
     * A sort pick closes the drop-down, redraws both rows and reloads page one.
     */
    private void sortBy(int type) {
        sortType = type;
        transLl.setVisibility(View.GONE);
        showSortAndChips();
        getShopList(true);
    }

    private void openFilterPanel() {
        // The panel is prepared with open() before the drop-down is shown.
        filterPanel.open();
        transLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.waimai_title_left_iv:
                // The back icon closes the host activity.
                mActivity.finish();
                break;
            case R.id.waimai_title_tv:
                // Logged-in users pick an address for a result, with the current address id passed
                // in; others go through startActivityIfLogined.
                if (Tools.isUserLogined()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    if (mChoosedAddressBean != null) {
                        bundle.putString("addressId", mChoosedAddressBean.getAddressId());
                    }
                    startActivityForResult(AddressListAct.class, bundle, REQUEST_CHOOSE_ADDRESS);
                } else {
                    startActivityIfLogined(AddressListAct.class);
                }
                break;
            case R.id.cart_fl:
                startActivity(TotalShopCartAct.class);
                break;
            case R.id.waimai_right_tv:
            case R.id.fb_ll:
                // Inside the tab screen the order tab shows the orders; alone, the order screen opens.
                if (mActivity instanceof WaimaiMainTabAct) {
                    ((WaimaiMainTabAct) mActivity).showOrderTab();
                } else {
                    startActivityIfLogined(WOrderMainAct.class);
                }
                break;
            case R.id.msg_iv:
                startActivityIfLogined(MessageListAct.class);
                break;
            case R.id.search_ll:
            case R.id.title_search_layout:
            case R.id.search_btn:
                // The search screen gets the current address, which may be null.
                Bundle searchBundle = new Bundle();
                searchBundle.putSerializable("chooseAddressBean", mChoosedAddressBean);
                startActivity(WSearchAct.class, searchBundle);
                break;
            case R.id.close_iv:
                weatherLl.setVisibility(View.GONE);
                break;
            case R.id.other_view:
                transLl.setVisibility(View.GONE);
                break;
            case R.id.title_zhpx_ll:
                // Toggles the sort drop-down on each tap.
                transLl.setVisibility(transLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.zhpx_tv:
                sortBy(0);
                break;
            case R.id.pfzg_tv:
                sortBy(1);
                break;
            case R.id.qsjzd_tv:
                sortBy(2);
                break;
            case R.id.psfzd_tv:
                sortBy(3);
                break;
            case R.id.xlzg_tv:
                sortBy(4);
                break;
            case R.id.zlzj_tv:
                sortBy(5);
                break;
            case R.id.sx_ll:
                openFilterPanel();
                break;
            case R.id.yhsj_tv:
                yhsjCheck = !yhsjCheck;
                showSortAndChips();
                getShopList(true);
                break;
            case R.id.jdlq_tv:
                jdlqCheck = !jdlqCheck;
                showSortAndChips();
                getShopList(true);
                break;
            case R.id.ddzq_tv:
                // Flips between 0 and 1.
                isPickUp = isPickUp == 1 ? 0 : 1;
                showSortAndChips();
                getShopList(true);
                break;
            case R.id.mjyh_tv:
                mjyhCheck = !mjyhCheck;
                showSortAndChips();
                getShopList(true);
                break;
            case R.id.clear_tv:
                // Clears only the edited choices; the panel stays open and nothing reloads.
                filterPanel.clearPending();
                break;
            case R.id.complete_tvs:
                // Commits the edited choices, closes the drop-down, redraws and reloads.
                filterPanel.complete();
                transLl.setVisibility(View.GONE);
                showSortAndChips();
                getShopList(true);
                break;
        }
    }

    /**
     * The list's own filter row posts its taps: 6 sort menu, 7 sales, 8 distance, 9 filter panel,
     * 10-13 the quick chips, 14 clears every filter (from the empty view).
     */
    @Subscribe
    public void onMainTabEvent(MainTabEvent event) {
        switch (event.getType()) {
            case 6:
                transLl.setVisibility(View.VISIBLE);
                break;
            case 7:
                sortBy(4);
                break;
            case 8:
                sortBy(5);
                break;
            case 9:
                openFilterPanel();
                break;
            case 10:
                // Reuses the click path so a chip tap on the list's row toggles and reloads
                // exactly like the fragment's own chip.
                widgetClick(yhsjTv);
                break;
            case 11:
                widgetClick(jdlqTv);
                break;
            case 12:
                widgetClick(ddzqTv);
                break;
            case 13:
                widgetClick(mjyhTv);
                break;
            case 14:
                // Resets the sort, the chips and the applied panel choices together, then redraws
                // and reloads page one.
                yhsjCheck = jdlqCheck = mjyhCheck = false;
                isPickUp = 0;
                sortType = 0;
                filterPanel.chosenServices.clear();
                filterPanel.chosenActivities.clear();
                showSortAndChips();
                getShopList(true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address list answers with result code 7 and the chosen address.
        if (requestCode == REQUEST_CHOOSE_ADDRESS && resultCode == 7 && data != null && data.getExtras() != null) {
            // The chosen address arrives under the key addressModel.
            AddressItemBean chosen = (AddressItemBean) data.getExtras().getSerializable("addressModel");
            if (chosen != null) {
                mChoosedAddressBean = chosen;
                // Also updates the main screen's copy, which initAddress prefers, so a later
                // initAddress keeps this choice.
                MainTabAct.mWaimaiChoosedAddress = chosen;
                waimaiTitleTv.setText(chosen.getLbsName());
                // The modules and shops depend on the coordinates, so both reload for the new
                // address.
                loadModules();
                getShopList(true);
            }
        }
    }
}

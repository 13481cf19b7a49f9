/*
 * Runs the takeaway shop page, which has four parts. A header shows the notice, status, coupons,
 * activities and recommended goods. Three pages cover the menu, the reviews and the shop info, and
 * below them sit a cart bar with a settle button and an in-shop search layer. Once the menu page
 * attaches, getShopInfo fills the header and the info page, hands the shop to the menu page and
 * posts the shop state on EventBus. getGoodsListData posts the goods list on the bus, and the menu
 * page hands the categories back through setTypesAndGoods for searching. Cart contents live in the
 * shared ShopCar singleton. Its add, minus and clear events, as well as each shop detail load,
 * redraw the bar through refreshCartBar. Settling first asks the server to check the order, then
 * either removes the changed goods or opens the order page.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ShopCarListRecyclerAdapter;
import com.norsalia.users.adapters.ShopDiscountListAdapter;
import com.norsalia.users.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.users.adapters.ShopSearchAdapter;
import com.norsalia.users.adapters.ShopTuiJianAdapter;
import com.norsalia.users.adapters.WQuanAdpater;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.ActivityBean;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.CheckOrderResult;
import com.norsalia.users.beans.CommitGoodsBean;
import com.norsalia.users.beans.GoodsBean;
import com.norsalia.users.beans.QueryGoodsListResult;
import com.norsalia.users.beans.WaimaiShopInfoResult;
import com.norsalia.users.event.OnGetShopInfoEvent;
import com.norsalia.users.event.ShopCommentCountEvent;
import com.norsalia.users.fragments.ShopGoodsFragment;
import com.norsalia.users.fragments.ShopInfoFragment;
import com.norsalia.users.fragments.ShopPingjiaFragment;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.interfaces.OnGoodsClickListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.MoneyUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 外卖店铺：店铺头部（公告、优惠券、活动、推荐），点菜/评价/商家三个页，底部购物车和去结算；
 * 支持店内搜索和收藏。extras：shopId，可选 goodId/goodsId（进店后定位到该商品）、choosedAddress。
 */
public class WShopAct extends BaseActivity implements ShopGoodsFragment.onTypesAndGoods, OnGoodsClickListener {

    /**
     * Reads, such as the shop detail and the goods list, go to READ_URL. Writes, such as coupons
     * and collecting, go to WRITE_URL. The order check in settle uses a separate read address of
     * its own.
     */
    private static final String READ_URL = "https://read.example/read_interface/cmd/";
    private static final String WRITE_URL = "https://write.example/write_interface/cmd/";

    ImageView backIv;
    ImageView searchIv;
    ImageView collectIv;
    ImageView shopLogoIv;
    TextView shopNameTv;
    TextView shopDescTv;
    TextView shopNoticeTv;
    TextView shopStatusTv;
    RecyclerView couponRv;
    ListView activityLv;
    RecyclerView tuijianRv;
    SlidingTabLayout shopTab;
    ViewPager shopVp;
    LinearLayout cartBarLl;
    ImageView cartIv;
    TextView cartNumTv;
    TextView totalPriceTv;
    TextView startPriceTv;
    TextView settleTv;
    LinearLayout cartListLl;
    View cartMaskView;
    RecyclerView cartListRv;
    TextView clearCartTv;
    LinearLayout searchLl;
    EditText searchEt;
    TextView searchCancelTv;
    RecyclerView searchRv;

    /**
     * shopId keys every request and every ShopCar lookup, and it comes only from the extras.
     */
    private String shopId;
    /**
     * When set, goodId is sent with the goods list request and copied onto its result, so the menu
     * can jump to that item.
     */
    private String goodId;
    private AddressItemBean choosedAddress;
    /**
     * Stays null until the first detail reply; refreshCartBar and searchGoods both check for that.
     */
    private WaimaiShopInfoResult.WaimaiShopInfoBean shopInfo;
    /**
     * The raw coupon array is kept so getCoupon can read the entry at the tapped position. The
     * adapter list is parsed from this same array, so the positions line up.
     */
    private JSONArray couponJson;
    private boolean isCollect;
    /**
     * Stays false until the detail arrives, so the cart bar and the search treat the shop as open
     * until then.
     */
    private boolean isShopClosed;
    /**
     * Keeps onAttachFragment from sending the detail request again if the menu page is attached a
     * second time.
     */
    private boolean shopInfoRequested;
    private ShopGoodsFragment goodsFragment;
    private ShopPingjiaFragment pingjiaFragment;
    private ShopInfoFragment infoFragment;
    private ShopCarListRecyclerAdapter cartAdapter;
    private ShopSearchAdapter searchAdapter;
    private ShopDiscountListAdapter discountListAdapter;
    /**
     * Starts empty, so a search typed before the menu has loaded finds nothing instead of failing.
     */
    private List<QueryGoodsListResult.TypeBean> typesAndGoods = new ArrayList<>();
    /**
     * The titles follow the page index and match the fragment order in doBusiness; onCommentCount
     * rewrites the title at index 1.
     */
    private String[] tabTitles = {"点菜", "评价", "商家"};

    @Override
    public int getLayout() {
        return R.layout.act_w_shop;
    }

    @Override
    public void initParms(Bundle parms) {
        shopId = parms.getString("shopId");
        goodId = parms.getString("goodId");
        // The goods id may arrive under either key. "goodId" wins, and "goodsId" is read only when
        // the first one is missing or empty.
        if (TextUtils.isEmpty(goodId)) {
            goodId = parms.getString("goodsId");
        }
        if (parms.getSerializable("choosedAddress") instanceof AddressItemBean) {
            choosedAddress = (AddressItemBean) parms.getSerializable("choosedAddress");
        }
    }

    @Override
    public void initView(View view) {
        setTransBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        searchIv = (ImageView) findViewById(R.id.search_iv);
        collectIv = (ImageView) findViewById(R.id.collect_iv);
        shopLogoIv = (ImageView) findViewById(R.id.shop_logo_iv);
        shopNameTv = (TextView) findViewById(R.id.shop_name_tv);
        shopDescTv = (TextView) findViewById(R.id.shop_desc_tv);
        shopNoticeTv = (TextView) findViewById(R.id.shop_notice_tv);
        shopStatusTv = (TextView) findViewById(R.id.shop_status_tv);
        couponRv = (RecyclerView) findViewById(R.id.coupon_rv);
        activityLv = (ListView) findViewById(R.id.activity_lv);
        tuijianRv = (RecyclerView) findViewById(R.id.tuijian_rv);
        shopTab = (SlidingTabLayout) findViewById(R.id.shop_tab);
        shopVp = (ViewPager) findViewById(R.id.shop_vp);
        cartBarLl = (LinearLayout) findViewById(R.id.cart_bar_ll);
        cartIv = (ImageView) findViewById(R.id.cart_iv);
        cartNumTv = (TextView) findViewById(R.id.cart_num_tv);
        totalPriceTv = (TextView) findViewById(R.id.total_price_tv);
        startPriceTv = (TextView) findViewById(R.id.start_price_tv);
        settleTv = (TextView) findViewById(R.id.settle_tv);
        cartListLl = (LinearLayout) findViewById(R.id.cart_list_ll);
        cartMaskView = findViewById(R.id.cart_mask_view);
        cartListRv = (RecyclerView) findViewById(R.id.cart_list_rv);
        clearCartTv = (TextView) findViewById(R.id.clear_cart_tv);
        searchLl = (LinearLayout) findViewById(R.id.search_ll);
        searchEt = (EditText) findViewById(R.id.search_et);
        searchCancelTv = (TextView) findViewById(R.id.search_cancel_tv);
        searchRv = (RecyclerView) findViewById(R.id.search_rv);

        backIv.setOnClickListener(this);
        searchIv.setOnClickListener(this);
        collectIv.setOnClickListener(this);
        cartIv.setOnClickListener(this);
        settleTv.setOnClickListener(this);
        cartMaskView.setOnClickListener(this);
        clearCartTv.setOnClickListener(this);
        searchCancelTv.setOnClickListener(this);
        // Both overlays start hidden. The cart icon and the search icon open them, and
        // onBackPressedSupport closes them.
        cartListLl.setVisibility(View.GONE);
        searchLl.setVisibility(View.GONE);
        settleTv.setText("去结算");
        clearCartTv.setText("清空购物车");
        searchCancelTv.setText(R.string.cancel_str);

        couponRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tuijianRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cartListRv.setLayoutManager(new LinearLayoutManager(this));
        searchRv.setLayoutManager(new LinearLayoutManager(this));
        // The activity list adapter exists from the start, so setShopInfo only has to load items
        // into it.
        discountListAdapter = new ShopDiscountListAdapter(this);
        activityLv.setAdapter(discountListAdapter);

        // The in-shop search filters the goods already loaded for the menu.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the clear done by the cancel button, which empties
                // the result list.
                searchGoods(s.toString().trim());
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Registered here and unregistered in onDestroy; the @Subscribe methods below depend on it
        // for cart and comment events.
        EventBus.getDefault().register(this);
        goodsFragment = ShopGoodsFragment.newInstance(shopId);
        pingjiaFragment = ShopPingjiaFragment.newInstance(shopId);
        infoFragment = ShopInfoFragment.newInstance();
        List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
        fragments.add(goodsFragment);
        fragments.add(pingjiaFragment);
        fragments.add(infoFragment);
        ShopFragmentViewPagerAdapter pagerAdapter = new ShopFragmentViewPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        };
        pagerAdapter.setFragments(fragments);
        shopVp.setAdapter(pagerAdapter);
        // The limit equals the page count, so all three pages stay alive and none is rebuilt when
        // the user swipes away and back.
        shopVp.setOffscreenPageLimit(fragments.size());
        shopTab.setViewPager(shopVp);
        // The first draw uses the stored cart before the shop detail arrives, so the start price
        // comes from ShopCar's own copy.
        refreshCartBar();
    }

    /**
     * The menu page hears the shop state on the bus, so the shop is asked for only once that page
     * is attached (it registers right after).
     */
    @Override
    public void onAttachFragment(android.support.v4.app.Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment == goodsFragment && !shopInfoRequested) {
            shopInfoRequested = true;
            getShopInfo();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The cart outlives the screen, so it is kept for the next start.
        ShopCar.saveShopCart(getApplicationContext());
        super.onDestroy();
    }

    /**
     * Builds a new map on each call, so callers may add keys without touching other requests. A
     * chosen address beats baseLocation, and with neither one only shopId is sent.
     */
    private Map<String, String> locationParams() {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        if (choosedAddress != null) {
            params.put("userLongitude", String.valueOf(choosedAddress.getLongitude()));
            params.put("userLatitude", String.valueOf(choosedAddress.getLatitude()));
        } else if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
        return params;
    }

    /**
     * 店铺详情：填头部和商家页，再通知点菜页按营业状态加载商品
     */
    private void getShopInfo() {
        OkHttpUtils.getInstance().doPost(READ_URL, "readShop", "queryWShopDetailApp", locationParams(), new LoadingListener(WShopAct.this) {
            @Override
            public void success(String result) {
                // A reply without a "result" object shows the generic failure toast and leaves the
                // header untouched.
                JSONObject info = JSON.parseObject(result).getJSONObject("result");
                if (info == null) {
                    toast(R.string.operate_fail);
                    return;
                }
                setShopInfo(info);
            }
        });
    }

    private void setShopInfo(JSONObject info) {
        // shopInfo is parsed from the same JSON, so the typed bean and the raw fields read below
        // describe the same reply.
        shopInfo = JSON.parseObject(info.toJSONString(), WaimaiShopInfoResult.WaimaiShopInfoBean.class);
        shopNameTv.setText(info.getString("shopName"));
        Tools.loadImgWithRoundCorners(this, info.getString("logo"), shopLogoIv, Tools.dip2px(this, 5));
        // Example: score "4.8", sellCount "120" and deliveryTime "30" give "评分4.8  月售120  约30分钟".
        // An empty sellCount prints as 0, and an empty score or time part is left out.
        StringBuilder desc = new StringBuilder();
        if (!TextUtils.isEmpty(info.getString("score"))) {
            desc.append("评分").append(info.getString("score")).append("  ");
        }
        desc.append("月售").append(TextUtils.isEmpty(info.getString("sellCount")) ? "0" : info.getString("sellCount"));
        if (!TextUtils.isEmpty(info.getString("deliveryTime"))) {
            desc.append("  约").append(info.getString("deliveryTime")).append("分钟");
        }
        shopDescTv.setText(desc);
        String notice = info.getString("notice");
        // An empty notice shows a default welcome line, while the raw notice, even when null,
        // still goes to the info page below.
        shopNoticeTv.setText(TextUtils.isEmpty(notice) ? "欢迎光临本店" : String.format("公告：%s", notice));

        // "1" means the shop takes orders; outside business hours it may still take advance orders.
        isShopClosed = !"1".equals(info.getString("businessStatus"));
        boolean isInBusiness = "1".equals(info.getString("isInBusiness"));
        boolean isOpenPreDelivery = "1".equals(info.getString("isPreDelivery"));
        // A closed shop shows the paused text whatever its hours. An open shop outside its hours
        // shows the resting text, with the booking hint only when advance delivery is "1".
        if (isShopClosed) {
            shopStatusTv.setVisibility(View.VISIBLE);
            shopStatusTv.setText("店铺已暂停营业");
        } else if (!isInBusiness) {
            shopStatusTv.setVisibility(View.VISIBLE);
            shopStatusTv.setText(isOpenPreDelivery ? "店铺休息中，可预订" : "店铺休息中");
        } else {
            shopStatusTv.setVisibility(View.GONE);
        }

        // Only the string "1" counts as collected; any other or missing value shows the empty
        // icon.
        isCollect = "1".equals(info.getString("isCollection"));
        collectIv.setImageResource(isCollect ? R.drawable.ic_collect_yes : R.drawable.ic_collect_no);

        couponJson = info.getJSONArray("couponList");
        List<WaimaiShopInfoResult.Coupon> coupons = couponJson == null ? new ArrayList<WaimaiShopInfoResult.Coupon>()
                : JSON.parseArray(couponJson.toJSONString(), WaimaiShopInfoResult.Coupon.class);
        // The coupon, activity and recommend rows each hide when their list is empty, so a null
        // array and an empty one look the same.
        couponRv.setVisibility(coupons.isEmpty() ? View.GONE : View.VISIBLE);
        // A new coupon adapter is built on every detail load. That is how a refetch after claiming
        // a coupon redraws the claimed states.
        WQuanAdpater quanAdpater = new WQuanAdpater(this, coupons);
        quanAdpater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                getCoupon(position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        couponRv.setAdapter(quanAdpater);

        JSONArray activities = info.getJSONArray("activityList");
        ArrayList<ActivityBean> activityBeans = activities == null ? new ArrayList<ActivityBean>()
                : new ArrayList<>(JSON.parseArray(activities.toJSONString(), ActivityBean.class));
        activityLv.setVisibility(activityBeans.isEmpty() ? View.GONE : View.VISIBLE);
        discountListAdapter.loadMore(false, activityBeans);

        JSONArray recommend = info.getJSONArray("recommendGoodsList");
        List<GoodsBean> recommendGoods = recommend == null ? new ArrayList<GoodsBean>()
                : JSON.parseArray(recommend.toJSONString(), GoodsBean.class);
        tuijianRv.setVisibility(recommendGoods.isEmpty() ? View.GONE : View.VISIBLE);
        // Taps on recommended goods come back to this activity's OnGoodsClickListener methods,
        // which forward them to the menu page.
        ShopTuiJianAdapter tuiJianAdapter = new ShopTuiJianAdapter(this, shopInfo);
        tuiJianAdapter.setTypesAndGoods(recommendGoods, shopInfo);
        tuiJianAdapter.setOnGoodsClickListener(this);
        tuijianRv.setAdapter(tuiJianAdapter);

        Bundle bundle = new Bundle();
        bundle.putString(ShopInfoFragment.KEY_SHOP_ADDRESS, info.getString("address"));
        // The map point is added only when both coordinates are present. It is longitude first,
        // then latitude, joined by a comma.
        if (info.get("longitude") != null && info.get("latitude") != null) {
            bundle.putString(ShopInfoFragment.KEY_SHOP_POINT, info.getString("longitude") + "," + info.getString("latitude"));
        }
        bundle.putStringArrayList(ShopInfoFragment.KEY_CERTIFICATES, stringList(info.getJSONArray("certificates")));
        bundle.putStringArrayList(ShopInfoFragment.KEY_ENVIRONMENTS, stringList(info.getJSONArray("environments")));
        bundle.putString(ShopInfoFragment.KEY_LINK_TEL, info.getString("tel"));
        bundle.putString(ShopInfoFragment.KEY_BUSINESS_TIME, info.getString("businessHours"));
        bundle.putString(ShopInfoFragment.KEY_BUSINESS_WEEK, info.getString("businessWeek"));
        bundle.putString(ShopInfoFragment.KEY_DISPATCH, info.getString("dispatchType"));
        bundle.putString(ShopInfoFragment.KEY_ANNOUNCE, notice);
        infoFragment.setShopInfo(bundle);

        // The menu page gets the typed bean before the state event is posted, so it already has
        // the shop when it handles the event.
        goodsFragment.setShopInfo(shopInfo);
        // The menu page loads its goods (getGoodsListData) once it knows the shop state.
        EventBus.getDefault().post(new OnGetShopInfoEvent(isShopClosed, isInBusiness, isOpenPreDelivery));
        // Redrawing here switches the start price from the cart's stored copy to the shop's own
        // value and applies the closed state.
        refreshCartBar();
    }

    /**
     * Turns a JSON array into a list of strings. A null array gives an empty list, so the bundle
     * never holds null for these keys.
     */
    private static ArrayList<String> stringList(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                list.add(array.getString(i));
            }
        }
        return list;
    }

    /**
     * 店铺商品列表，结果交给点菜页（ShopGoodsFragment 订阅 GoodsListResultBean）
     */
    public void getGoodsListData() {
        Map<String, String> params = locationParams();
        if (!TextUtils.isEmpty(goodId)) {
            params.put("goodId", goodId);
        }
        OkHttpUtils.getInstance().doPost(READ_URL, "readShop", "queryWShopGoodsList", params, new LoadingListener(WShopAct.this) {
            @Override
            public void success(String result) {
                JSONObject data = JSON.parseObject(result).getJSONObject("result");
                QueryGoodsListResult.GoodsListResultBean goodsList = data == null ? null
                        : JSON.parseObject(data.toJSONString(), QueryGoodsListResult.GoodsListResultBean.class);
                // A reply with no result or no category list is dropped silently, and nothing is
                // posted.
                if (goodsList != null && goodsList.getList() != null) {
                    // When the server does not echo the target goods id, the one from the extras
                    // is set on the result so the menu page can still scroll to it.
                    if (TextUtils.isEmpty(goodsList.getGoodId())) {
                        goodsList.setGoodId(goodId);
                    }
                    EventBus.getDefault().post(goodsList);
                }
            }
        });
    }

    /** The menu page hands over the loaded categories; the in-shop search reads them. */
    @Override
    public void setTypesAndGoods(QueryGoodsListResult.GoodsListResultBean response) {
        // A null list is replaced by an empty one, so searchGoods can loop over it without checks.
        typesAndGoods = response.getList() == null ? new ArrayList<QueryGoodsListResult.TypeBean>() : response.getList();
    }

    /**
     * A goods row of the menu was tapped: its detail dialog opens.
     */
    public void onGoodsClick(GoodsBean detailBean, boolean fromList) {
        // fromList is not read. The detail opens with the goods' cart count and id, and 0 as the
        // third argument.
        goodsFragment.getGoodsInfo(detailBean.getCount(), detailBean.getGoodsId(), 0);
    }

    @Override
    public void onChooseSpecClick(GoodsBean goods, boolean isRight) {
        // Spec, add and minus taps from the search and recommend lists are all handled by the menu
        // page.
        goodsFragment.onChooseSpecClick(goods, isRight);
    }

    @Override
    public void onAddClick(GoodsBean goods, boolean isRight) {
        goodsFragment.onAddClick(goods, isRight);
    }

    @Override
    public void onMinusClick(GoodsBean goods, boolean isRight) {
        goodsFragment.onMinusClick(goods, isRight);
    }

    private void searchGoods(String keyword) {
        // Example: typing "鸡" collects every goods whose name contains that exact text through
        // String.contains. An empty keyword yields an empty list.
        List<GoodsBean> found = new ArrayList<>();
        if (!TextUtils.isEmpty(keyword)) {
            for (QueryGoodsListResult.TypeBean type : typesAndGoods) {
                if (type.getGoodsList() == null) {
                    continue;
                }
                for (GoodsBean goods : type.getGoodsList()) {
                    // A goods listed in several categories (hot sale and its own) is shown once.
                    if (goods.getName() != null && goods.getName().contains(keyword) && !contains(found, goods.getGoodsId())) {
                        found.add(goods);
                    }
                }
            }
        }
        // The adapter is created on the first search and reused for every search after it.
        if (searchAdapter == null) {
            searchAdapter = new ShopSearchAdapter(this);
            searchAdapter.setOnGoodsClickListener(this);
            searchRv.setAdapter(searchAdapter);
        }
        // The shop state is pushed on every search, so the rows follow the latest detail load.
        // Before that load, only the closed flag (false) is set.
        searchAdapter.setIsShopClosed(isShopClosed);
        if (shopInfo != null) {
            searchAdapter.setInBusiness("1".equals(shopInfo.getIsInBusiness()));
            searchAdapter.setOpenPreDelivery("1".equals(shopInfo.getIsPreDelivery()));
        }
        searchAdapter.setTypesAndGoods(typesAndGoods, found);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Scans the list linearly by goods id. Items with a null id never match, so they are not
     * de-duplicated.
     */
    private static boolean contains(List<GoodsBean> list, String goodsId) {
        for (GoodsBean goods : list) {
            if (goods.getGoodsId() != null && goods.getGoodsId().equals(goodsId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 领取（无活动 id）或兑换（有活动 id）店铺优惠券
     */
    private void getCoupon(int position) {
        // Claiming needs a login. A logged-out user is sent to the code login page and nothing is
        // requested.
        if (!Tools.isUserLogined()) {
            startActivity(LoginByCodeAct.class);
            return;
        }
        // position is the adapter index, and it maps onto couponJson because the adapter list was
        // parsed from that array.
        JSONObject coupon = couponJson.getJSONObject(position);
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        String method;
        if (TextUtils.isEmpty(coupon.getString("activityId"))) {
            // A plain coupon that was already claimed (isGet 1) is refused locally; activity
            // coupons skip this check.
            if (coupon.getIntValue("isGet") == 1) {
                toast("已领取过该优惠券");
                return;
            }
            params.put("couponId", coupon.getString("couponId"));
            method = "drawShopCoupon";
        } else {
            params.put("activityId", coupon.getString("activityId"));
            method = "upgradeToShopCoupon";
        }
        OkHttpUtils.getInstance().doPost(WRITE_URL, "writeShop", method, params, new LoadingListener(WShopAct.this) {
            @Override
            public void success(String result) {
                toast("领取成功");
                // Refetching the detail rebuilds the coupon row with its new claimed state, and it
                // also posts the shop-state event again.
                getShopInfo();
            }
        });
    }

    private void collect() {
        if (!Tools.isUserLogined()) {
            startActivity(LoginByCodeAct.class);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        // The shop collect request sends fixed type values and an empty goods id.
        params.put("shopType", "1");
        params.put("goodsId", "");
        params.put("goodsType", "1");
        params.put("type", "1");
        // The action follows the current state, and isCollect flips only after success, so a
        // failed call leaves the icon unchanged.
        final String action = isCollect ? "delShopCollect" : "addShopCollect";
        OkHttpUtils.getInstance().doPost(WRITE_URL, "collect", action, params, new LoadingListener(WShopAct.this) {
            @Override
            public void success(String result) {
                isCollect = !isCollect;
                collectIv.setImageResource(isCollect ? R.drawable.ic_collect_yes : R.drawable.ic_collect_no);
                toast(isCollect ? "收藏成功" : "已取消收藏");
            }
        });
    }

    /**
     * Count and price of this shop's cart, and whether the starting price is reached.
     */
    private void refreshCartBar() {
        // ShopCar.shops is keyed by shop id, and a missing entry means this shop's cart is empty.
        ShopCar.ShopStat stat = ShopCar.getInstance().shops.get(shopId);
        int count = stat == null ? 0 : stat.count;
        double total = stat == null ? 0 : stat.totalPrice;
        // The start price comes from the loaded shop. Before the load it comes from ShopCar's
        // stored value for this shop, and with neither it is 0.
        double startPrice = shopInfo != null ? MoneyUtils.getBigDecimal(shopInfo.getStartPrice()).doubleValue()
                : (stat == null ? 0 : stat.startPrice);
        cartNumTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        cartNumTv.setText(String.valueOf(count));
        // Example: with count 2 and total 15.5 this shows "¥15.50". With a start price of 20 the
        // hint then reads "差¥4.50起送" and settle stays off; once the total reaches 20 the hint is
        // cleared.
        totalPriceTv.setText(count > 0 ? String.format(Locale.CHINA, "¥%.2f", total) : "未选购商品");
        // reached needs at least one item, so an empty cart keeps settle off even when the start
        // price is 0.
        boolean reached = count > 0 && total >= startPrice;
        if (isShopClosed) {
            startPriceTv.setText("店铺已暂停营业");
        } else if (count == 0) {
            // An empty cart shows the full start price with trailing zeros stripped, so 20.0
            // prints as "¥20起送".
            startPriceTv.setText(String.format(Locale.CHINA, "¥%s起送", MoneyUtils.getBigDecimal(String.valueOf(startPrice)).stripTrailingZeros().toPlainString()));
        } else if (!reached) {
            startPriceTv.setText(String.format(Locale.CHINA, "差¥%.2f起送", startPrice - total));
        } else {
            startPriceTv.setText("");
        }
        // Settle is enabled and shown in the active colour only when the start price is reached
        // and the shop is open.
        settleTv.setEnabled(reached && !isShopClosed);
        settleTv.setBackgroundResource(reached && !isShopClosed ? R.color.color_ff314a : R.color.color_999999);
        // The list adapter exists only after the list was first opened. When the cart becomes
        // empty, an open list is hidden.
        if (cartAdapter != null) {
            cartAdapter.refresh(ShopCar.getInstance().getShopCarListWrapper(shopId));
            if (count == 0) {
                cartListLl.setVisibility(View.GONE);
            }
        }
    }

    private void toggleCartList() {
        // A second tap, or a tap on the mask, closes the list, and an empty cart never opens it.
        if (cartListLl.getVisibility() == View.VISIBLE) {
            cartListLl.setVisibility(View.GONE);
            return;
        }
        if (ShopCar.getInstance().getGoodsCountInShop(shopId) == 0) {
            return;
        }
        if (cartAdapter == null) {
            cartAdapter = new ShopCarListRecyclerAdapter(this, shopId, ShopCar.getInstance().getShopCarListWrapper(shopId));
            cartListRv.setAdapter(cartAdapter);
        } else {
            cartAdapter.refresh(ShopCar.getInstance().getShopCarListWrapper(shopId));
        }
        cartListLl.setVisibility(View.VISIBLE);
    }

    /**
     * 去结算：和总购物车一样先让服务端检查订单，通过后进入提交订单页
     */
    private void settle() {
        if (!Tools.isUserLogined()) {
            startActivity(LoginByCodeAct.class);
            return;
        }
        ShopCar.ShopCarListWrapper wrapper = ShopCar.getInstance().getShopCarListWrapper(shopId);
        final ArrayList<CommitGoodsBean> goods = new ArrayList<>();
        String boxFee = "";
        // Each sku row becomes one CommitGoodsBean carrying its line total, count and sku. The
        // packing row sets boxFee, which stays "" when there is no such row.
        for (ShopCar.ShopCarListItem item : wrapper.getList()) {
            // The row without a sku is the packing fee.
            if (item.skuKey == null) {
                boxFee = String.valueOf(item.totalPrice);
                continue;
            }
            CommitGoodsBean bean = new CommitGoodsBean();
            bean.setGoodId(item.skuKey.goodsId);
            bean.setGoodsName(item.skuKey.goodsName);
            bean.setGoodPrice(String.valueOf(item.totalPrice));
            bean.setGoodNumber(String.valueOf(item.count));
            // Specs are joined with "+" in the cart and sent with commas, so "大份+微辣" becomes
            // "大份,微辣".
            bean.setSkuAttributes(item.desc == null ? "" : item.desc.replaceAll("[+]", ","));
            // A row with a discount price is marked "1" and also carries its original price and
            // limit; a row without one is marked "0".
            if (TextUtils.isEmpty(item.skuKey.discountPrice)) {
                bean.setIsDiscount("0");
            } else {
                bean.setIsDiscount("1");
                bean.setGoodOriginalPrice(item.skuKey.price);
                bean.setLimitedNumber(String.valueOf(item.skuKey.discountLimit));
            }
            bean.setSkuId(TextUtils.isEmpty(item.skuKey.skuId) ? "" : item.skuKey.skuId);
            goods.add(bean);
        }
        // The same values go into params for the check and into bundleParams for the order page.
        // "flag" and the coordinates go only into the request.
        final Bundle bundleParams = new Bundle();
        Map<String, Object> params = new HashMap<>();
        String deviceId = Tools.getDeviceId(getApplicationContext());
        params.put("shopId", shopId);
        bundleParams.putString("shopId", shopId);
        params.put("boxFee", boxFee);
        bundleParams.putString("boxFee", boxFee);
        params.put("userId", ContactUtils.USERKEY);
        bundleParams.putString("userId", ContactUtils.USERKEY);
        params.put("goods", goods);
        bundleParams.putParcelableArrayList("goods", goods);
        params.put("phoneImei", deviceId);
        bundleParams.putString("phoneImei", deviceId);
        params.put("flag", "0");
        // The coordinates come only from baseLocation and are left out when it is unknown.
        if (ContactUtils.baseLocation != null) {
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
        }
        OkHttpUtils.getInstance().doPostWithObject("https://read.api.example/read_interface/cmd/", "apporder", "checkOrder", params, new LoadingListener(WShopAct.this) {
            @Override
            public void success(String result) {
                JSONObject root = JSON.parseObject(result);
                final CheckOrderResult check = JSON.parseObject(root.getString("result"), CheckOrderResult.class);
                // The null check runs first, so a missing result never reaches the fail branch. A
                // result whose resultdesc is "fail" means the order needs changes.
                if (check == null) {
                    toast(R.string.operate_fail);
                } else if ("fail".equals(root.getString("resultdesc"))) {
                    // Goods that changed (price, stock, off shelf) are taken out of the cart first.
                    NoticeDialog dialog = new NoticeDialog(WShopAct.this, R.style.CommonDialogStyle);
                    dialog.setBtnTv(0, R.color.color_34AEFF, R.string.sure, R.color.color_34AEFF);
                    dialog.setTitleContent("", 0, check.getChangeInfo(), 0);
                    dialog.setDialogBtnClick(new NoticeDialog.DialogBtnClickListener() {
                        @Override
                        public void sureBtn() {
                            // Pressing sure removes each changed goods from this shop's cart,
                            // announces the removal with RemoveInvalidGoodsEvent and redraws the
                            // bar. Cancel leaves the cart as it is.
                            if (check.getGoodsChange() != null) {
                                for (CheckOrderResult.GoodsBean bean : check.getGoodsChange()) {
                                    ShopCar.getInstance().removeGoods(shopId, bean.getGoodsId());
                                }
                            }
                            EventBus.getDefault().post(new ShopCar.RemoveInvalidGoodsEvent(shopId));
                            refreshCartBar();
                        }

                        @Override
                        public void cancelBtn() {
                        }
                    });
                    dialog.show();
                } else {
                    // On success, the check result, the request values and the shop's address,
                    // position, logo and distance are passed to CommitOrderAct.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("checkOrder", check);
                    bundle.putString("isPickup", check.getIsPickup());
                    bundle.putBundle("bundleParams", bundleParams);
                    bundle.putString("shopAddress", check.getShopAddress());
                    bundle.putString("longitude", check.getShopLongitude());
                    bundle.putString("latitude", check.getShopLatitude());
                    bundle.putString("shopLogo", check.getShopLogo());
                    bundle.putString("actualDistance", check.getActualDistance());
                    startActivity(CommitOrderAct.class, bundle);
                }
            }
        });
    }

    /**
     * These cart events redraw the bar whichever shop changed, and refreshCartBar always reads
     * this shop's entry.
     */
    @Subscribe
    public void onAddFinish(ShopCar.AddFinishEvent event) {
        refreshCartBar();
    }

    @Subscribe
    public void onMinusFinish(ShopCar.MinusFinishEvent event) {
        refreshCartBar();
    }

    @Subscribe
    public void onClearFinish(ShopCar.OneShopClearFinishEvent event) {
        refreshCartBar();
    }

    @Subscribe
    public void onCommentCount(ShopCommentCountEvent event) {
        // Comment counts may arrive for other shops, so only this shop's count renames the review
        // tab, for example to "评价(12)".
        if (TextUtils.equals(event.getShopId(), shopId) && shopTab.getTitleView(1) != null) {
            shopTab.getTitleView(1).setText(String.format(Locale.CHINA, "评价(%d)", event.getCount()));
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back closes the search layer first, then the cart list, and only then leaves the page.
        if (searchLl.getVisibility() == View.VISIBLE) {
            searchLl.setVisibility(View.GONE);
        } else if (cartListLl.getVisibility() == View.VISIBLE) {
            cartListLl.setVisibility(View.GONE);
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_iv:
                searchLl.setVisibility(View.VISIBLE);
                // This only shows the layer and focuses the box; results appear as the user types.
                searchEt.requestFocus();
                break;
            case R.id.search_cancel_tv:
                // Clearing the text fires afterTextChanged, which empties the search list before
                // the layer is hidden.
                searchEt.setText("");
                searchLl.setVisibility(View.GONE);
                Tools.hideInput(searchEt);
                break;
            case R.id.collect_iv:
                collect();
                break;
            case R.id.cart_iv:
            case R.id.cart_mask_view:
                toggleCartList();
                break;
            case R.id.clear_cart_tv:
                // After this shop's cart is cleared, the list is closed and the bar is redrawn
                // directly.
                ShopCar.getInstance().clearShop(shopId, true);
                cartListLl.setVisibility(View.GONE);
                refreshCartBar();
                break;
            case R.id.settle_tv:
                settle();
                break;
        }
    }
}

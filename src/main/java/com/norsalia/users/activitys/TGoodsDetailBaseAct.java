/*
 * Shows the group-buy goods detail that a set-meal screen and a voucher screen both extend, each
 * subclass supplying the defaults and its own part of the page. The opener's extras are read
 * first, the views are wired next, and then one query to rtShop/queryTGoodsDetail fills the whole
 * page through setGoodsDetail, which ends with the subclass's showKindDetail. The loaded detail
 * and shop object are kept in fields so that the buy, collect, call, navigation, picture and shop
 * taps can act on them later. Several static helpers (location params, the reply listener, deal
 * lists, calls, photos, number parsing) are also used by TShopDetailAct so both screens behave the
 * same.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hedgehog.ratingbar.RatingBar;
import com.norsalia.users.R;
import com.norsalia.users.adapters.AppriseRecyclerAdapter;
import com.norsalia.users.adapters.GoodCashAdapter;
import com.norsalia.users.adapters.GoodTaoCanAdapter;
import com.norsalia.users.adapters.ShopMealAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.BuyTipBean;
import com.norsalia.users.beans.CashMealBean;
import com.norsalia.users.beans.TCommitOrderBean;
import com.norsalia.users.beans.TaoCanListbean;
import com.norsalia.users.beans.UserAppriseBean;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.interfaces.SimpleListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.HoveringScrollview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The group-buy goods detail that a set meal (TGoodDetailAct) and a voucher (TCashDetailAct)
 * share: pictures, price, set-meal content, buying notes, the shop, comments and the shop's
 * other deals, read from rtShop/queryTGoodsDetail.
 * Extras: "tgId", "type", "name", "shopId". Buying opens TCommitOrderAct with "goodsType" and the
 * "commitBean" it needs. Once the page scrolls past the price bar, the copy of the bar at the
 * top (hoveringLayout1) shows.
 */
public abstract class TGoodsDetailBaseAct extends BaseActivity {
    ImageView backIv;
    TextView titleTv;
    ImageView goodPicIv;
    TextView descTv;
    TextView shopNameTv;
    RatingBar ratingBar;
    TextView priceTv;
    TextView shopAddressTv;
    ImageView shopCallIv;
    TextView saleNumTv;
    TextView cashTv;
    RecyclerView cashRecyclerView;
    TextView mealTv;
    RecyclerView mealRecyclerView;
    LinearLayout contentLl;
    ImageView collectIv;
    ImageView operateIv;
    TextView shopScoreTv;
    RecyclerView appriseRecyclerView;
    TextView oldPriceTv;
    Button buyBtn;
    RecyclerView cashDescRecyclerView;
    LinearLayout cashLl;
    RecyclerView taocanRecyclerView;
    LinearLayout taocanLl;
    LinearLayout hoveringLayout;
    HoveringScrollview hoveringScrollview;
    LinearLayout search02;
    LinearLayout mealPicLl;
    FrameLayout rlayout;
    LinearLayout search01;
    LinearLayout hoveringLayout1;
    LinearLayout goodPicLl;
    TextView priceTv1;
    TextView oldPriceTv1;
    Button buyBtn1;
    FrameLayout contentAll;
    DefineErrorLayout errorLayout;
    DefineErrorLayout errorLayout1;
    LinearLayout viewAllLl;
    TextView appriseNumTv;
    LinearLayout otherGroup;
    TextView typeName;
    LinearLayout appriseLl;
    TextView goodNameTv;
    RatingBar ratingBar1;
    View appriseLine;
    TextView limitTv;
    TextView saleTopTv;
    TextView saleBottomTv;
    TextView stateTv;
    RatingBar appriseRatingBar;
    View cashLine;

    private String tgId;
    private String type;
    String name;
    private String shopId;
    private JSONObject goodsDetail;
    private JSONObject shopInfo = new JSONObject();
    private JSONArray otherArray = new JSONArray();
    private JSONArray cashArray = new JSONArray();
    private boolean isCollect = false;

    /**
     * The goods type when the opener names none: "1" a set meal, "2" a voucher.
     */
    abstract String defaultType();

    /**
     * The title shown when the opener passed no "name"; the server's goods name replaces it once
     * the detail arrives.
     */
    abstract String defaultTitle();

    /**
     * The type label shown when the detail has no "typeName".
     */
    abstract String defaultTypeName();

    /**
     * Shows what only this kind of goods has, once the detail is shown.
     */
    abstract void showKindDetail(JSONObject detail);

    @Override
    public void initParms(Bundle parms) {
        // An empty "type" extra leaves type null here, so initView can fill in defaultType()
        // afterwards.
        tgId = parms.getString("tgId");
        if (!TextUtils.isEmpty(parms.getString("type"))) {
            type = parms.getString("type");
        }
        name = parms.getString("name");
        shopId = parms.getString("shopId");
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        // Only a missing or empty type falls back to the subclass default, so an opener's "1" or
        // "2" always wins.
        if (TextUtils.isEmpty(type)) {
            type = defaultType();
        }
        titleTv.setText(TextUtils.isEmpty(name) ? defaultTitle() : name);
        goodNameTv.setText(TextUtils.isEmpty(name) ? "" : name);
        // setFlags replaces every paint flag on the old-price views with strike-through plus
        // anti-aliasing.
        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        oldPriceTv1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The top copy of the price bar stays hidden until the scroll listener below finds that
        // the page has passed search01.
        hoveringLayout1.setVisibility(View.GONE);
        operateIv.setVisibility(View.GONE);
        // Each list is laid out inside the scrolling page, so nested scrolling is turned off and
        // they move with the outer scroll view instead of scrolling on their own.
        for (RecyclerView rv : new RecyclerView[]{cashRecyclerView, mealRecyclerView, appriseRecyclerView, cashDescRecyclerView, taocanRecyclerView}) {
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setNestedScrollingEnabled(false);
        }
        errorLayout.bindView(hoveringScrollview);
        // The error layout's button runs the same query again, which is the only way back from the
        // empty or error page.
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryGoodsDetail();
            }
        });
        hoveringScrollview.setScrollViewListener(new HoveringScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Compares the scroll offset with search01's top: if search01 starts at 600 px, y
                // = 599 keeps the copy hidden and y = 600 shows it, and scrolling back up hides it
                // again.
                hoveringLayout1.setVisibility(y >= search01.getTop() ? View.VISIBLE : View.GONE);
            }
        });
        backIv.setOnClickListener(this);
        buyBtn.setOnClickListener(this);
        buyBtn1.setOnClickListener(this);
        collectIv.setOnClickListener(this);
        shopCallIv.setOnClickListener(this);
        shopAddressTv.setOnClickListener(this);
        contentLl.setOnClickListener(this);
        viewAllLl.setOnClickListener(this);
        goodPicLl.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The loading page shows before the first query; later retries go straight to
        // queryGoodsDetail from the error button.
        errorLayout.showLoading();
        queryGoodsDetail();
    }

    /**
     * 查询团购商品详情
     */
    private void queryGoodsDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("tgId", tgId);
        // type is always sent, while shopId goes only when the opener gave one; otherwise it is
        // filled in from the reply's shopInfo.
        params.put("type", type);
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        putUserLocation(params);
        // The DetailListener takes over the loading, empty and error pages, so this subclass
        // handles only a reply that has a result.
        OkHttpUtils.getInstance().doPost("https://read.api-host.example/read_interface/cmd/", "rtShop", "queryTGoodsDetail", params, new DetailListener(this, errorLayout) {
            @Override
            void showDetail(JSONObject result) {
                setGoodsDetail(result);
            }
        });
    }

    /**
     * The user's place, where known, for the distance to the shop.
     */
    static void putUserLocation(Map<String, String> params) {
        // With no known location the coordinates are left out, and the request is still sent
        // without them.
        if (ContactUtils.baseLocation != null) {
            params.put("userLongitude", String.valueOf(ContactUtils.baseLocation.getLongitude()));
            params.put("userLatitude", String.valueOf(ContactUtils.baseLocation.getLatitude()));
        }
    }

    /**
     * The reply of a detail query (this screen's goods, TShopDetailAct's shop): no result shows the
     * empty page, a failure its message and the error page.
     */
    abstract static class DetailListener extends SimpleListener {
        private final BaseActivity activity;
        private final DefineErrorLayout errorLayout;

        DetailListener(BaseActivity activity, DefineErrorLayout errorLayout) {
            this.activity = activity;
            this.errorLayout = errorLayout;
        }

        abstract void showDetail(JSONObject result);

        @Override
        public void success(String body) {
            // Only the "result" object counts; a reply without one shows the empty page and never
            // reaches showDetail, so the screen keeps its initial values.
            JSONObject result = JSON.parseObject(body).getJSONObject("result");
            if (result == null) {
                errorLayout.showEmpty();
                return;
            }
            errorLayout.showSuccess();
            showDetail(result);
        }

        @Override
        public void fail(String code, String msg) {
            // A server failure and a connection failure are handled alike: the message as a toast,
            // then the error page with its retry button.
            activity.toast(msg);
            errorLayout.showError();
        }

        @Override
        public void connectFail(String msg) {
            activity.toast(msg);
            errorLayout.showError();
        }
    }

    private void setGoodsDetail(JSONObject detail) {
        // Stored first because buy() and the picture tap do nothing until goodsDetail is set.
        goodsDetail = detail;
        // The server name replaces the opener's name and is the name buy() later puts into the
        // order.
        name = detail.getString("goodsName");
        titleTv.setText(name);
        goodNameTv.setText(name);
        descTv.setText(Tools.getNoEmptyStr(detail.getString("specialDesc"), ""));
        Tools.loadImg(this, detail.getString("picture"), goodPicIv);
        typeName.setText(Tools.getNoEmptyStr(detail.getString("typeName"), defaultTypeName()));

        // A missing price shows as "0"; a missing original price blanks both old-price views
        // instead of showing "门市价￥" alone.
        String price = Tools.getNoEmptyStr(detail.getString("price"), "0");
        String oldPrice = Tools.getNoEmptyStr(detail.getString("originalPrice"), "");
        priceTv.setText(price);
        priceTv1.setText(price);
        oldPriceTv.setText(TextUtils.isEmpty(oldPrice) ? "" : "门市价￥" + oldPrice);
        oldPriceTv1.setText(TextUtils.isEmpty(oldPrice) ? "" : "门市价￥" + oldPrice);

        String saleNumber = detail.getString("saleNumber");
        // Any of null, "" or "0" counts as no sales; for "12" the top label shows and the bottom
        // one reads "已售12".
        boolean hasSale = !TextUtils.isEmpty(saleNumber) && !"0".equals(saleNumber);
        saleTopTv.setVisibility(hasSale ? View.VISIBLE : View.GONE);
        saleTopTv.setText("已售" + saleNumber);
        saleBottomTv.setText(hasSale ? "已售" + saleNumber : "");
        // "-1" or nothing means no purchase limit.
        String limitNum = detail.getString("limitNum");
        // For limitNum "3" the label reads "限购3份"; for "-1" or nothing it is hidden.
        if (TextUtils.isEmpty(limitNum) || "-1".equals(limitNum)) {
            limitTv.setVisibility(View.GONE);
        } else {
            limitTv.setVisibility(View.VISIBLE);
            limitTv.setText("限购" + limitNum + "份");
        }
        // Only "1" means booking is required; any other value, or none, shows "免预约".
        stateTv.setText("1".equals(detail.getString("isBeforehand")) ? "需预约" : "免预约");

        // The collect icon follows the server's "isCollect" flag, and collectGoods later flips it.
        isCollect = "1".equals(detail.getString("isCollect"));
        collectIv.setImageResource(isCollect ? R.drawable.sc_yes : R.drawable.sc);

        JSONObject shop = detail.getJSONObject("shopInfo");
        // A missing shop becomes an empty object, so the later getString calls and the tap
        // handlers read null instead of failing.
        shopInfo = shop == null ? new JSONObject() : shop;
        // The shop id from the reply is used only when the opener gave none; collecting, the shop
        // page, the comment list and the deal lists all use this value.
        if (TextUtils.isEmpty(shopId)) {
            shopId = shopInfo.getString("shopId");
        }
        shopNameTv.setText(shopInfo.getString("shopName"));
        shopAddressTv.setText(shopInfo.getString("shopAddress"));
        // Unreadable or missing scores count as 0; "4.5" sets both rating bars to 4.5 and the
        // label to "4.5分".
        float shopScore = parseFloat(shopInfo.getString("avgScore"));
        ratingBar.setStar(shopScore);
        ratingBar1.setStar(shopScore);
        shopScoreTv.setText(shopScore + "分");
        // saleNumTv is given the shop's "distance" text, or "" when there is none.
        saleNumTv.setText(Tools.getNoEmptyStr(shopInfo.getString("distance"), ""));

        // showKindDetail runs last, so a subclass finds the shared views already filled.
        setTaocan(detail.getJSONArray("mealList"));
        setBuyNotes(detail.getJSONArray("buyNotes"));
        setShopGoods(detail.getJSONArray("cashList"), detail.getJSONArray("otherList"));
        setComments(detail);
        showKindDetail(detail);
    }

    private void setTaocan(JSONArray mealList) {
        // A null or empty list hides the whole set-meal section.
        if (mealList == null || mealList.size() == 0) {
            taocanLl.setVisibility(View.GONE);
            return;
        }
        taocanLl.setVisibility(View.VISIBLE);
        // The JSON array is written out and parsed back so the adapter gets typed beans.
        taocanRecyclerView.setAdapter(new GoodTaoCanAdapter(this,
                JSON.parseArray(mealList.toJSONString(), TaoCanListbean.class)));
    }

    private void setBuyNotes(JSONArray buyNotes) {
        // With no notes only the list is hidden; the surrounding section stays.
        if (buyNotes == null || buyNotes.size() == 0) {
            cashDescRecyclerView.setVisibility(View.GONE);
            return;
        }
        cashDescRecyclerView.setVisibility(View.VISIBLE);
        cashDescRecyclerView.setAdapter(new GoodCashAdapter(this,
                JSON.parseArray(buyNotes.toJSONString(), BuyTipBean.class)));
    }

    /**
     * The shop's vouchers and its other set meals, each opening its own detail.
     */
    private void setShopGoods(JSONArray cashList, JSONArray otherList) {
        // Null lists become empty arrays; the lists still get an adapter, with no rows, while
        // their sections are hidden.
        cashArray = cashList == null ? new JSONArray() : cashList;
        otherArray = otherList == null ? new JSONArray() : otherList;
        boolean hasCash = cashArray.size() > 0;
        cashLl.setVisibility(hasCash ? View.VISIBLE : View.GONE);
        cashTv.setVisibility(hasCash ? View.VISIBLE : View.GONE);
        cashLine.setVisibility(hasCash ? View.VISIBLE : View.GONE);
        cashRecyclerView.setAdapter(dealsAdapter(this, cashArray, 0, shopId));

        boolean hasOther = otherArray.size() > 0;
        otherGroup.setVisibility(hasOther ? View.VISIBLE : View.GONE);
        mealTv.setVisibility(hasOther ? View.VISIBLE : View.GONE);
        mealPicLl.setVisibility(hasOther ? View.VISIBLE : View.GONE);
        mealRecyclerView.setAdapter(dealsAdapter(this, otherArray, 1, shopId));
    }

    /**
     * The shop's vouchers (kind 0) or set meals (kind 1); a tap opens the deal's detail. The shop
     * screen (TShopDetailAct) lists its deals the same way.
     */
    static ShopMealAdapter dealsAdapter(final BaseActivity from, final JSONArray deals, final int kind, final String shopId) {
        // The rows come from the same array in the same order, so a tapped position indexes
        // straight back into deals.
        ShopMealAdapter adapter = new ShopMealAdapter(from, JSON.parseArray(deals.toJSONString(), CashMealBean.class), kind);
        adapter.setOnItemClickListener(new ShopMealAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Kind 0 opens a voucher with type "2"; any other kind opens a set meal with type
                // "1".
                if (kind == 0) {
                    openGoods(from, TCashDetailAct.class, deals.getJSONObject(position), "2", shopId);
                } else {
                    openGoods(from, TGoodDetailAct.class, deals.getJSONObject(position), "1", shopId);
                }
            }
        });
        return adapter;
    }

    /**
     * Opens a set meal (TGoodDetailAct, type "1") or voucher (TCashDetailAct, type "2") of the shop.
     */
    private static void openGoods(BaseActivity from, Class<?> cls, JSONObject goods, String goodsType, String shopId) {
        Bundle bundle = new Bundle();
        // The id and name come from the tapped deal, but shopId is the current screen's, so the
        // new detail is tied to the same shop.
        bundle.putString("tgId", goods.getString("tgId"));
        bundle.putString("type", goodsType);
        bundle.putString("name", goods.getString("goodsName"));
        bundle.putString("shopId", shopId);
        from.startActivity(cls, bundle);
    }

    /**
     * The shop's service numbers ("serviceTel", comma-separated) to call, or a toast when it has none.
     */
    static void callService(BaseActivity from, JSONObject shop) {
        if (shop != null && !TextUtils.isEmpty(shop.getString("serviceTel"))) {
            // A value such as "123,456" offers two numbers in the call sheet.
            Tools.showCallActionSheet(from, shop.getString("serviceTel").split(","));
        } else {
            from.toast("错误的客服电话");
        }
    }

    /**
     * The pictures, when there are any, in PhotoSlideAct.
     */
    static void openPhotos(BaseActivity from, JSONArray pics) {
        // Null or empty picture lists open nothing, with no message.
        if (pics == null || pics.size() == 0) {
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            urls.add(pics.getString(i));
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(PhotoSlideAct.KEY_URLS, urls);
        from.startActivity(PhotoSlideAct.class, bundle);
    }

    private void setComments(JSONObject detail) {
        // getIntValue gives 0 for a missing count; a count of 0 hides the comments even when
        // commentList has entries.
        int count = detail.getIntValue("commentCount");
        appriseNumTv.setText("(" + count + ")");
        appriseRatingBar.setStar(parseFloat(detail.getString("commentScore")));
        JSONArray comments = detail.getJSONArray("commentList");
        if (count == 0 || comments == null || comments.size() == 0) {
            appriseLl.setVisibility(View.GONE);
            appriseLine.setVisibility(View.GONE);
            errorLayout1.showEmpty();
            return;
        }
        appriseLl.setVisibility(View.VISIBLE);
        appriseLine.setVisibility(View.VISIBLE);
        errorLayout1.showSuccess();
        // The parsed list is copied into an ArrayList before it goes to the adapter.
        appriseRecyclerView.setAdapter(new AppriseRecyclerAdapter(this, R.layout.item_user_apprise,
                new ArrayList<>(JSON.parseArray(comments.toJSONString(), UserAppriseBean.class))));
    }

    /**
     * A score or price from the server; empty or unreadable counts as 0.
     */
    static float parseFloat(String value) {
        // Empty gives 0, "4.5" gives 4.5 and "abc" gives 0 instead of throwing.
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * 购买：带上价格、限购和商家名去提交订单
     */
    private void buy() {
        // Does nothing until the detail has loaded.
        if (goodsDetail == null) {
            return;
        }
        TCommitOrderBean commitOrderBean = new TCommitOrderBean();
        commitOrderBean.setTgId(tgId);
        commitOrderBean.setType(type);
        // The price goes in twice: as the server's text, and as a number for the order total
        // ("25.5" gives 25.5, missing gives 0.0).
        commitOrderBean.setPrice(goodsDetail.getString("price"));
        commitOrderBean.setOrderPrice(Double.valueOf(Tools.getNoEmptyStr(goodsDetail.getString("price"), "0")));
        commitOrderBean.setOldPrice(goodsDetail.getString("originalPrice"));
        commitOrderBean.setShopName(shopInfo.getString("shopName"));
        commitOrderBean.setGoodName(name);
        commitOrderBean.setGoodDesc(goodsDetail.getString("specialDesc"));
        commitOrderBean.setLimitNum(goodsDetail.getString("limitNum"));
        commitOrderBean.setRebateRate(goodsDetail.getString("rebateRate"));
        Bundle bundle = new Bundle();
        bundle.putString("goodsType", type);
        bundle.putSerializable("commitBean", commitOrderBean);
        // The order screen is reached through startActivityIfLogined, with the goods type in its
        // own extra next to the bean.
        startActivityIfLogined(TCommitOrderAct.class, bundle);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.buy_btn:
            case R.id.buy_btn1:
                buy();
                break;
            case R.id.collect_iv:
                // Without a login the tap opens the login screen; with one it sends the opposite
                // of the current collect state.
                if (!Tools.isUserLogined()) {
                    startActivity(LoginByCodeAct.class);
                } else {
                    collectGoods(isCollect ? "delShopCollect" : "addShopCollect");
                }
                break;
            case R.id.shop_call_iv:
                callService(this, shopInfo);
                break;
            case R.id.shop_address_tv:
                // Without the user's location a toast shows; when the shop has no coordinates the
                // tap does nothing.
                if (ContactUtils.baseLocation == null) {
                    toast("位置信息获取错误");
                } else if (!TextUtils.isEmpty(shopInfo.getString("longitude")) && !TextUtils.isEmpty(shopInfo.getString("latitude"))) {
                    // Both ends are passed as "longitude,latitude", and the shop's address text as
                    // the destination label.
                    Tools.wapNavigation(this,
                            String.format("%s,%s", ContactUtils.baseLocation.getLongitude(), ContactUtils.baseLocation.getLatitude()),
                            "我的位置",
                            String.format("%s,%s", shopInfo.getString("longitude"), shopInfo.getString("latitude")),
                            shopAddressTv.getText().toString());
                }
                break;
            case R.id.content_ll: {
                // Opens the shop page for this goods' shop, passing the name it can show while its
                // own detail loads.
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);
                bundle.putString("shopName", shopInfo.getString("shopName"));
                startActivity(TShopDetailAct.class, bundle);
                break;
            }
            case R.id.view_all_ll: {
                // Passing tgId as well as shopId scopes the comment list to this goods.
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);
                bundle.putString("tgId", tgId);
                startActivity(TAppriseListAct.class, bundle);
                break;
            }
            case R.id.good_pic_ll:
                if (goodsDetail != null) {
                    openPhotos(this, goodsDetail.getJSONArray("pics"));
                }
                break;
        }
    }

    /**
     * 收藏 / 取消收藏团购商品或代金券
     */
    private void collectGoods(final String method) {
        HashMap<String, String> params = new HashMap<>();
        // A goods collect is sent with shopType "2" and type "2", together with the goods id and
        // type; the shop screen sends type "1" with no goods.
        params.put("shopId", shopId);
        params.put("shopType", "2");
        params.put("goodsId", tgId);
        params.put("goodsType", type);
        params.put("type", "2");
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "collect", method, params, new LoadingListener(TGoodsDetailBaseAct.this) {
            @Override
            public void success(String body) {
                // Only a successful reply changes the state, which is then set from the method
                // just called, so a failed request leaves the icon as it was.
                isCollect = "addShopCollect".equals(method);
                collectIv.setImageResource(isCollect ? R.drawable.sc_yes : R.drawable.sc);
            }
        });
    }
}

/*
 * Shows a group-buy shop: it loads rtShop/queryTShopDetails through the DetailListener shared with
 * the goods detail screens, then setShopDetail fills the header, discounts, vouchers and set
 * meals, services, comments and the entrances to the same shop's other pages. The loaded detail is
 * kept in shopDetail, which the call, navigation, picture and group-pay taps read, so before it
 * arrives they do nothing, toast or pass empty values. Deal rows, location params, calling, photos
 * and number parsing use the static helpers in TGoodsDetailBaseAct, so the shop and goods screens
 * open each other in the same way. The title in the collapsing header shows only once the header
 * has fully collapsed.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hedgehog.ratingbar.RatingBar;
import com.norsalia.users.R;
import com.norsalia.users.activitys.pintuan.PinTuanShopDetailAct;
import com.norsalia.users.adapters.AppriseRecyclerAdapter;
import com.norsalia.users.adapters.ShopServiceAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.ServiceBean;
import com.norsalia.users.beans.UserAppriseBean;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ExpandDiscountLayout;
import com.norsalia.users.ui.ExpandLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团购商家详情：商家信息、代金券、套餐、服务、评价，以及同一商家的外卖、拼团入口。
 * Extras: "shopId", "shopName" (shown until the detail arrives).
 * A voucher opens TCashDetailAct and a set meal TGoodDetailAct, both with "tgId", "type" and
 * "shopId".
 */
public class TShopDetailAct extends BaseActivity {
    ExpandDiscountLayout expandLayout;
    ImageView backIv;
    TextView titleTv;
    View immersiveTitleBar;
    AppBarLayout groupShopAppBar;
    ImageView shopPicIv;
    TextView picNumTv;
    TextView shopNameTv;
    RatingBar ratingBar;
    TextView priceTv;
    TextView shopCallIv;
    TextView cashTv;
    RecyclerView cashRecyclerView;
    TextView mealTv;
    RecyclerView mealRecyclerView;
    TextView businessTimeTv;
    RecyclerView serviceRecyclerView;
    ImageView collectIv;
    ImageView operateIv;
    TextView shopScoreTv;
    RecyclerView appriseRecyclerView;
    LinearLayout shopActLl;
    LinearLayout shopActPTLl;
    LinearLayout viewAllLl;
    TextView shopAddressTv;
    TextView saleNumTv;
    NestedScrollView contentAll;
    LinearLayout contentLl;
    DefineErrorLayout errorLayout;
    DefineErrorLayout errorLayout1;
    TextView appriseNumTv;
    LinearLayout waimaiLl;
    LinearLayout tuanLl;
    LinearLayout pintuanLl;
    LinearLayout oneLl;
    LinearLayout appriseLl;
    LinearLayout otherGroupLl;
    LinearLayout parentLayout;
    View appriseLine;
    TextView saleTv;
    RatingBar appriseRatingBar;
    View cashLine;
    ExpandLinearLayout activityContentLl;
    View moreFg;
    TextView goodsNumTv;
    ImageView arrowImg;
    LinearLayout moreLayout;
    TextView groupSaleNumberTv;
    FrameLayout supportGroupLayout;
    TextView one_tv;
    ImageView one_iv;
    TextView shopTimeTv;
    LinearLayout specContentLl;
    LinearLayout shopPicLl;
    ImageView groupShopHeroIv;
    TextView groupPayTv;

    private String shopId;
    private String shopName;
    /**
     * The last detail shown; the call, address, picture and entrance actions read it.
     */
    private JSONObject shopDetail;
    /**
     * The voucher and set-meal arrays last shown; nulls in the reply are stored as empty arrays.
     */
    private JSONArray cashArray = new JSONArray();
    private JSONArray mealArray = new JSONArray();
    /**
     * Set from the detail's "isCollection" flag and flipped after each successful collect request.
     */
    private boolean isCollect = false;

    @Override
    public int getLayout() {
        return R.layout.act_t_shop_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        shopId = parms.getString("shopId");
        // Read with get() so a shop name of any type becomes text; a missing one stays null and
        // the title starts empty.
        Object name = parms.get("shopName");
        shopName = name == null ? null : String.valueOf(name);
    }

    @Override
    public void initView(View view) {
        setTransBar();
        titleTv.setText(TextUtils.isEmpty(shopName) ? "" : shopName);
        // The name is set now but hidden until the app bar collapses, since the header already
        // shows it.
        titleTv.setVisibility(View.INVISIBLE);
        shopNameTv.setText(TextUtils.isEmpty(shopName) ? "" : shopName);
        cashRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cashRecyclerView.setNestedScrollingEnabled(false);
        mealRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mealRecyclerView.setNestedScrollingEnabled(false);
        // Services scroll sideways in their own row, so unlike the vertical lists they keep nested
        // scrolling.
        serviceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        appriseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        appriseRecyclerView.setNestedScrollingEnabled(false);
        errorLayout.bindView(contentAll);
        // The error page's button sends the shop query again.
        errorLayout.setOnButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryShopDetail();
            }
        });
        // The title shows only once the header has collapsed.
        groupShopAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // With a scroll range of 400, an offset of -400 shows the title and -399 hides it;
                // a range of 0 never shows it.
                boolean collapsed = appBarLayout.getTotalScrollRange() > 0
                        && Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
                titleTv.setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // The other-group block starts hidden and nothing in this screen shows it again.
        operateIv.setVisibility(View.GONE);
        otherGroupLl.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
        collectIv.setOnClickListener(this);
        shopCallIv.setOnClickListener(this);
        shopAddressTv.setOnClickListener(this);
        viewAllLl.setOnClickListener(this);
        shopPicLl.setOnClickListener(this);
        waimaiLl.setOnClickListener(this);
        pintuanLl.setOnClickListener(this);
        groupPayTv.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        errorLayout.showLoading();
        queryShopDetail();
    }

    /**
     * 查询团购商家详情
     */
    private void queryShopDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        // Only the shop id and, when known, the user's coordinates are sent.
        TGoodsDetailBaseAct.putUserLocation(params);
        // A reply without "result" shows the empty page and a failure shows the error page, both
        // through the shared listener.
        OkHttpUtils.getInstance().doPost("https://read.api-host.example/read_interface/cmd/", "rtShop", "queryTShopDetails", params, new TGoodsDetailBaseAct.DetailListener(this, errorLayout) {
            @Override
            void showDetail(JSONObject result) {
                setShopDetail(result);
            }
        });
    }

    private void setShopDetail(JSONObject detail) {
        // Stored first so the tap handlers see this detail from now on.
        shopDetail = detail;
        shopName = detail.getString("shopName");
        titleTv.setText(shopName);
        shopNameTv.setText(shopName);
        Tools.loadImg(this, detail.getString("logo"), shopPicIv);
        // The same logo is loaded into the small picture and into the header image.
        Tools.loadImg(this, detail.getString("logo"), groupShopHeroIv);
        JSONArray pics = detail.getJSONArray("pics");
        // Shows the number of pictures, or "0" when the detail has none.
        picNumTv.setText(pics == null ? "0" : String.valueOf(pics.size()));

        float score = TGoodsDetailBaseAct.parseFloat(detail.getString("avgScore"));
        ratingBar.setStar(score);
        shopScoreTv.setText(score + "分");
        String avgPrice = detail.getString("avgPrice");
        // A missing, zero, negative or unreadable average price hides the label but keeps its
        // space; "35" shows the currency sign followed by "35/人".
        if (TextUtils.isEmpty(avgPrice) || TGoodsDetailBaseAct.parseFloat(avgPrice) <= 0) {
            priceTv.setVisibility(View.INVISIBLE);
        } else {
            priceTv.setVisibility(View.VISIBLE);
            priceTv.setText(getString(R.string.rmb_str) + avgPrice + "/人");
        }
        String saleCount = detail.getString("saleCount");
        // null, "" or "0" means no sales: the sale label is hidden and the group-sale text is
        // blank.
        boolean hasSale = !TextUtils.isEmpty(saleCount) && !"0".equals(saleCount);
        saleNumTv.setVisibility(hasSale ? View.VISIBLE : View.GONE);
        saleNumTv.setText("已售" + saleCount);
        shopAddressTv.setText(detail.getString("shopAddress"));
        businessTimeTv.setText(Tools.getNoEmptyStr(detail.getString("businessHours"), ""));
        // The same opening hours fill two views, one of them with the "营业时间：" prefix.
        shopTimeTv.setText("营业时间：" + Tools.getNoEmptyStr(detail.getString("businessHours"), ""));

        // The shop reply's key is "isCollection", and only "1" counts as collected.
        isCollect = "1".equals(detail.getString("isCollection"));
        collectIv.setImageResource(isCollect ? R.drawable.sc_yes : R.drawable.sc);

        // Each section shows or hides itself from its own list, and a missing list hides it.
        setDiscounts(detail.getJSONArray("discountList"));
        setCashAndMeals(detail.getJSONArray("cashList"), detail.getJSONArray("mealList"));
        setServices(detail.getJSONArray("serviceList"));
        setComments(detail);

        // The entrances to the same shop's take-out and group-buy pages.
        boolean showW = "1".equals(detail.getString("isShowW"));
        // Either flag shows the entrance row; take-out and group-buy each show only with their own
        // "1".
        boolean showP = "1".equals(detail.getString("isShowP"));
        waimaiLl.setVisibility(showW ? View.VISIBLE : View.GONE);
        pintuanLl.setVisibility(showP ? View.VISIBLE : View.GONE);
        shopActLl.setVisibility(showW || showP ? View.VISIBLE : View.GONE);
        shopActPTLl.setVisibility(showP ? View.VISIBLE : View.GONE);
        // The group-buy and single entrances are always hidden on this screen.
        tuanLl.setVisibility(View.GONE);
        oneLl.setVisibility(View.GONE);
        // The group-pay block shows only when "isGroupPay" is "1".
        supportGroupLayout.setVisibility("1".equals(detail.getString("isGroupPay")) ? View.VISIBLE : View.GONE);
        groupSaleNumberTv.setText(hasSale ? "已售" + saleCount : "");
    }

    /**
     * Discounts (title and icon) go into the expanding discount list.
     */
    private void setDiscounts(JSONArray discountList) {
        // No discounts hides both the discount list and its container.
        if (discountList == null || discountList.size() == 0) {
            expandLayout.setVisibility(View.GONE);
            specContentLl.setVisibility(View.GONE);
            return;
        }
        expandLayout.setVisibility(View.VISIBLE);
        specContentLl.setVisibility(View.VISIBLE);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < discountList.size(); i++) {
            titles.add(discountList.getJSONObject(i).getString("title"));
        }
        // The icon views come back from the layout, and each icon i is loaded from discount i.
        ImageView[] icons = expandLayout.addDiscount(titles);
        for (int i = 0; i < icons.length; i++) {
            Tools.loadImg(this, discountList.getJSONObject(i).getString("icon"), icons[i]);
        }
    }

    private void setCashAndMeals(JSONArray cashList, JSONArray mealList) {
        // Null lists become empty so the sizes below and the adapters work on every reply.
        cashArray = cashList == null ? new JSONArray() : cashList;
        mealArray = mealList == null ? new JSONArray() : mealList;

        boolean hasCash = cashArray.size() > 0;
        cashTv.setVisibility(hasCash ? View.VISIBLE : View.GONE);
        cashLine.setVisibility(hasCash ? View.VISIBLE : View.GONE);
        cashRecyclerView.setVisibility(hasCash ? View.VISIBLE : View.GONE);
        // Vouchers use kind 0 and set meals kind 1, so a tap opens TCashDetailAct or
        // TGoodDetailAct for that deal.
        cashRecyclerView.setAdapter(TGoodsDetailBaseAct.dealsAdapter(this, cashArray, 0, shopId));

        boolean hasMeal = mealArray.size() > 0;
        mealTv.setVisibility(hasMeal ? View.VISIBLE : View.GONE);
        mealRecyclerView.setVisibility(hasMeal ? View.VISIBLE : View.GONE);
        mealRecyclerView.setAdapter(TGoodsDetailBaseAct.dealsAdapter(this, mealArray, 1, shopId));

        // Two vouchers and three set meals read "共5个优惠项目"; with none, the divider is hidden.
        int total = cashArray.size() + mealArray.size();
        moreFg.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        // The expander and the activity block are hidden whatever the totals are.
        moreLayout.setVisibility(View.GONE);
        goodsNumTv.setText("共" + total + "个优惠项目");
        activityContentLl.setVisibility(View.GONE);
    }

    private void setServices(JSONArray serviceList) {
        // No services hides the row.
        if (serviceList == null || serviceList.size() == 0) {
            serviceRecyclerView.setVisibility(View.GONE);
            return;
        }
        serviceRecyclerView.setVisibility(View.VISIBLE);
        serviceRecyclerView.setAdapter(new ShopServiceAdapter(this,
                JSON.parseArray(serviceList.toJSONString(), ServiceBean.class)));
    }

    /**
     * The comment summary and the first comments; all comments are on TAppriseListAct.
     */
    private void setComments(JSONObject detail) {
        int count = detail.getIntValue("commentCount");
        appriseNumTv.setText("(" + count + ")");
        // The comment rating bar uses the shop's "avgScore", while the goods screen uses
        // "commentScore".
        appriseRatingBar.setStar(TGoodsDetailBaseAct.parseFloat(detail.getString("avgScore")));
        JSONArray comments = detail.getJSONArray("commentList");
        // A count of 0 hides the comments even when the list has entries, as on the goods screen.
        if (count == 0 || comments == null || comments.size() == 0) {
            appriseLl.setVisibility(View.GONE);
            appriseLine.setVisibility(View.GONE);
            errorLayout1.showEmpty();
            return;
        }
        appriseLl.setVisibility(View.VISIBLE);
        appriseLine.setVisibility(View.VISIBLE);
        errorLayout1.showSuccess();
        ArrayList<UserAppriseBean> appriseBeans = new ArrayList<>(
                JSON.parseArray(comments.toJSONString(), UserAppriseBean.class));
        AppriseRecyclerAdapter appriseAdapter = new AppriseRecyclerAdapter(this, R.layout.item_user_apprise, appriseBeans);
        // Tapping a commenter's info opens that user's page with their id.
        appriseAdapter.setOnInfoClickListener(new AppriseRecyclerAdapter.OnInfoClickListener() {
            @Override
            public void OnInfoClick(String userId) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                startActivity(BbsUserDetailAct.class, bundle);
            }
        });
        appriseRecyclerView.setAdapter(appriseAdapter);
        // The "条评价" label is set only when comments are shown.
        saleTv.setText(count + "条评价");
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.collect_iv:
                // Without a login the tap opens the login screen; with one it sends the opposite
                // of the current state.
                if (!Tools.isUserLogined()) {
                    startActivity(LoginByCodeAct.class);
                } else {
                    collectShop(isCollect ? "delShopCollect" : "addShopCollect");
                }
                break;
            case R.id.shop_call_iv:
                // Before the detail loads shopDetail is null, so callService shows its toast.
                TGoodsDetailBaseAct.callService(this, shopDetail);
                break;
            case R.id.shop_address_tv:
                navigate();
                break;
            case R.id.view_all_ll: {
                // Only the shop id is passed, so the list holds the whole shop's comments.
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);
                startActivity(TAppriseListAct.class, bundle);
                break;
            }
            case R.id.shop_pic_ll:
                if (shopDetail != null) {
                    // Does nothing before the detail loads or when it has no pictures.
                    TGoodsDetailBaseAct.openPhotos(this, shopDetail.getJSONArray("pics"));
                }
                break;
            case R.id.layout_1: {
                // removeActivity is called for WShopAct before a new one is started with this shop
                // id.
                removeActivity(WShopAct.class);
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);
                startActivity(WShopAct.class, bundle);
                break;
            }
            case R.id.layout_2: {
                // The group-buy shop page is handled the same way: removeActivity first, then a
                // new start with shopId.
                removeActivity(PinTuanShopDetailAct.class);
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);
                startActivity(PinTuanShopDetailAct.class, bundle);
                break;
            }
            case R.id.group_pay_tv: {
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);
                bundle.putString("shopName", shopName);
                // Before the detail loads the logo goes as "" and shopName keeps the opener's
                // value.
                bundle.putString("shopLogo", shopDetail == null ? "" : shopDetail.getString("logo"));
                startActivityIfLogined(GroupPayAct.class, bundle);
                break;
            }
        }
    }

    /**
     * Navigation from the user's place to the shop, both as "longitude,latitude".
     */
    private void navigate() {
        // Without the user's location only a toast shows.
        if (ContactUtils.baseLocation == null) {
            toast("位置信息获取错误");
            return;
        }
        if (shopDetail == null) {
            return;
        }
        String st = String.format("%s,%s", ContactUtils.baseLocation.getLongitude(), ContactUtils.baseLocation.getLatitude());
        String ed = "";
        // When the shop has no coordinates the destination stays "", and navigation still starts
        // with the address as its label.
        if (!TextUtils.isEmpty(shopDetail.getString("longitude")) && !TextUtils.isEmpty(shopDetail.getString("latitude"))) {
            ed = String.format("%s,%s", shopDetail.getString("longitude"), shopDetail.getString("latitude"));
        }
        Tools.wapNavigation(this, st, "我的位置", ed, shopAddressTv.getText().toString());
    }

    /**
     * 收藏 / 取消收藏商家 (group-buy shops are shop type "2")
     */
    private void collectShop(final String method) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("shopType", "2");
        // A shop collect is sent with type "1" and no goods id; goods collects use type "2".
        params.put("type", "1");
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "collect", method, params, new LoadingListener(TShopDetailAct.this) {
            @Override
            public void success(String body) {
                // The state comes from the method just sent, so only a successful reply changes
                // the icon and shows the toast.
                isCollect = "addShopCollect".equals(method);
                collectIv.setImageResource(isCollect ? R.drawable.sc_yes : R.drawable.sc);
                toast(isCollect ? "收藏成功" : "已取消收藏");
            }
        });
    }
}

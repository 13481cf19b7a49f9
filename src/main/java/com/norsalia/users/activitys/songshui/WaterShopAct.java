/*
 * Shows one water-delivery shop and lets the user fill a per-shop cart from its goods before going
 * on to order. doBusiness attaches the shop-info and comment fragments and then starts three
 * separate requests. The shop-info request sets the start price and freight and feeds the info
 * fragment. The goods request fills allGoods, copies the saved counts onto each bean and filters
 * the result into showGoods. The coupon request builds the coupon strip. The beans in allGoods
 * carry every count: list steppers, cart-panel rows and clearCart change them there, write them to
 * SharedPreferences at once, and then call refreshCart, which rebuilds the totals and rows from
 * selectedGoods.
 */
package com.norsalia.users.activitys.songshui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.activitys.CommitOrderWaterAct;
import com.norsalia.users.activitys.songshui.bean.ShopCouponBean;
import com.norsalia.users.activitys.songshui.bean.WaterGoodsDetailBean;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PageBean;
import com.norsalia.users.fragments.ShopPingjiaFragment;
import com.norsalia.users.net.HttpRequestUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.OneAdapter;
import com.norsalia.users.ui.OneTemplate;
import com.norsalia.users.ui.OneViewHolder;
import com.norsalia.users.ui.SharePopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 送水店铺页：店铺信息、优惠券、水票入口，商品/评价/商家三个标签，以及购物车。
 * 购物车数量按店铺存在 "water_shop_cart_&lt;shopId&gt;"（以 goodsId 为键），与商品详情页、提交订单页共用。
 */
public class WaterShopAct extends BaseActivity {
    /**
     * Passed only to the comment fragment, as the business type of this page.
     */
    private static final int BUSINESS_TYPE_WATER = 3;

    ImageView ivBack;
    TextView backTv;
    TextView titleTv;
    EditText tvShopSearch;
    ImageView ivShopSearchClear;
    ImageView ivShare;
    ImageView ivShopLogo;
    LinearLayout llShopImages;
    TextView tvShopName;
    TextView tvSaleNum;
    TextView tvDeliveryType;
    TextView tvShopFlag;
    TextView tvShopAddress;
    TextView tvCommentRate;
    LinearLayout llcTicket;
    HorizontalScrollView nsvCouponContainer;
    View couponFgView1;
    View couponFgView2;
    LinearLayout llCouponContainer;
    LinearLayout llcBottom;
    NestedScrollView nsvContent;
    LinearLayout llShopTab;
    LinearLayout llStickyTab;
    TextView tvTabGoods;
    TextView tvTabComment;
    TextView tvTabShop;
    TextView tvStickyTabGoods;
    TextView tvStickyTabComment;
    TextView tvStickyTabShop;
    View vTabIndicator;
    View vStickyTabIndicator;
    FrameLayout flCommentContainer;
    FrameLayout flShopContainer;
    /**
     * The cart overlay root; its visibility is read as the "cart panel open" flag by widgetClick,
     * onBackPressedSupport and refreshCart.
     */
    FrameLayout llcCartOther;
    LinearLayout llcCartDialog;
    View viewOverlay;
    TextView tvClearCart;
    LinearLayout llCartGoodsItemContainer;
    TextView minOrder;
    TextView checkout;
    RecyclerView rvGoods;
    TextView tvGoodsEmpty;

    /**
     * Read from the extras, with an empty string as the default; used as a request parameter, as
     * the suffix of the cart file name, for the ticket screen and in the share address.
     */
    private String shopId;
    private String shopName = "";
    private String shopLogo = "";
    /**
     * The goods total checkout must reach. It stays ZERO until the shop-info reply arrives, so
     * until then any non-empty cart passes the check in refreshCart.
     */
    private BigDecimal startPrice = BigDecimal.ZERO;
    /**
     * Kept as the server's text and shown as is; "0" when the reply leaves it blank.
     */
    private String freight = "0";
    /** Every goods of the shop, with the counts read from the cart. */
    private final List<WaterGoodsDetailBean> allGoods = new ArrayList<>();
    /** The goods the search box lets through; the list shows these. */
    private final List<WaterGoodsDetailBean> showGoods = new ArrayList<>();
    /**
     * Built in initGoodsList; changeCount, filterGoods, clearCart and onRestart all redraw through
     * it.
     */
    private OneAdapter goodsAdapter;
    /**
     * Created in doBusiness before getShopInfo is sent, so bindShopInfo can always hand data to
     * it.
     */
    private WaterShopInfoFragment shopInfoFragment;
    /**
     * Remembered so that filterGoods can run selectTab again without changing tabs, which switches
     * between the list and the empty text.
     */
    private int currentTab = 0;

    @Override
    public int getLayout() {
        return R.layout.act_water_shop;
    }

    @Override
    public void initParms(Bundle parms) {
        shopId = parms.getString("shopId", "");
    }

    @Override
    public void initView(View view) {
        setBarColor(R.color.color_ffffff, true);
        backTv.setVisibility(View.GONE);
        titleTv.setText("店铺详情");
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivShopSearchClear.setOnClickListener(this);
        llcTicket.setOnClickListener(this);
        tvTabGoods.setOnClickListener(this);
        tvTabComment.setOnClickListener(this);
        tvTabShop.setOnClickListener(this);
        tvStickyTabGoods.setOnClickListener(this);
        tvStickyTabComment.setOnClickListener(this);
        tvStickyTabShop.setOnClickListener(this);
        llcBottom.setOnClickListener(this);
        viewOverlay.setOnClickListener(this);
        tvClearCart.setOnClickListener(this);
        checkout.setOnClickListener(this);
        // Hidden at the start: the cart panel, the sticky tabs, the coupon strip and its
        // separators (until coupons arrive) and the clear button (until text is typed).
        llcCartOther.setVisibility(View.GONE);
        llStickyTab.setVisibility(View.GONE);
        nsvCouponContainer.setVisibility(View.GONE);
        couponFgView1.setVisibility(View.GONE);
        couponFgView2.setVisibility(View.GONE);
        ivShopSearchClear.setVisibility(View.GONE);

        tvShopSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters the whole list again from allGoods, so deleting characters
                // brings goods back.
                ivShopSearchClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                filterGoods();
            }
        });
        // The sticky copy of the tabs shows once the in-page tabs scroll out of sight.
        nsvContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Compares the scroll offset with the tab row's top; for example, with the row at
                // 400px, a scrollY of 400 or more shows the sticky copy.
                llStickyTab.setVisibility(scrollY >= llShopTab.getTop() ? View.VISIBLE : View.GONE);
            }
        });

        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling on its own inside it.
        rvGoods.setNestedScrollingEnabled(false);
        initGoodsList();
    }

    @Override
    public void doBusiness(Context mContext) {
        // The comment fragment gets shopId, BUSINESS_TYPE_WATER and a true flag.
        // commitAllowingStateLoss lets the add go through even if the state was already saved.
        shopInfoFragment = WaterShopInfoFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flShopContainer, shopInfoFragment)
                .add(R.id.flCommentContainer, ShopPingjiaFragment.newInstance(shopId, BUSINESS_TYPE_WATER, true))
                .commitAllowingStateLoss();
        // Runs while showGoods is still empty, so the empty text shows until the goods reply calls
        // filterGoods, which calls selectTab again.
        selectTab(0);
        // The three requests don't depend on each other and may finish in any order; only the
        // shop-info request shows the loading view.
        getShopInfo();
        getGoodsList();
        getShopCoupons();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The detail and order screens change the same cart, so the counts are read again.
        loadCartCounts();
        goodsAdapter.notifyDataSetChanged();
        refreshCart();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.ivShare:
                shareShop();
                break;
            case R.id.ivShopSearchClear:
                tvShopSearch.setText("");
                break;
            case R.id.llcTicket:
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);
                startActivity(ShopWaterTicketListAct.class, bundle);
                break;
            case R.id.tvTabGoods:
            case R.id.tvStickyTabGoods:
                selectTab(0);
                break;
            case R.id.tvTabComment:
            case R.id.tvStickyTabComment:
                selectTab(1);
                break;
            case R.id.tvTabShop:
            case R.id.tvStickyTabShop:
                selectTab(2);
                break;
            case R.id.llcBottom:
                // Toggles the panel: it opens when hidden and closes when shown. showCartDialog
                // refuses to open it when nothing is selected.
                showCartDialog(llcCartOther.getVisibility() != View.VISIBLE);
                break;
            case R.id.viewOverlay:
                showCartDialog(false);
                break;
            case R.id.tvClearCart:
                clearCart();
                break;
            case R.id.btn_checkout:
                goCheckout();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back closes an open cart panel first and leaves the screen only when the panel is
        // hidden.
        if (llcCartOther.getVisibility() == View.VISIBLE) {
            showCartDialog(false);
        } else {
            super.onBackPressedSupport();
        }
    }

    private void selectTab(int tab) {
        currentTab = tab;
        // The list and the empty text depend on both the tab and the filter result; for example,
        // on tab 0 with a search that matches nothing, only the empty text shows.
        rvGoods.setVisibility(tab == 0 && !showGoods.isEmpty() ? View.VISIBLE : View.GONE);
        tvGoodsEmpty.setVisibility(tab == 0 && showGoods.isEmpty() ? View.VISIBLE : View.GONE);
        flCommentContainer.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        flShopContainer.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        TextView[] tabs = {tvTabGoods, tvTabComment, tvTabShop};
        TextView[] stickyTabs = {tvStickyTabGoods, tvStickyTabComment, tvStickyTabShop};
        for (int i = 0; i < tabs.length; i++) {
            // One colour is set on both the in-page tab and its sticky twin, so the two rows
            // always agree.
            int color = getResources().getColor(i == tab ? R.color.color_333333 : R.color.color_999999);
            tabs[i].setTextColor(color);
            stickyTabs[i].setTextColor(color);
        }
        // Both indicators are moved, so whichever row is visible is already aligned.
        moveIndicator(vTabIndicator, tabs[tab]);
        moveIndicator(vStickyTabIndicator, stickyTabs[tab]);
    }

    /** Centres the indicator under the chosen tab once both are laid out. */
    private void moveIndicator(final View indicator, final TextView tab) {
        // Posting waits for layout, so the widths and left edges are no longer 0 on the first call
        // from doBusiness.
        indicator.post(new Runnable() {
            @Override
            public void run() {
                // Tab left 200, tab width 120, indicator width 40, indicator left 0: 200 + (120 −
                // 40) / 2 − 0 = 240, so the indicator's centre lines up with the tab's centre.
                indicator.setTranslationX(tab.getLeft() + (tab.getWidth() - indicator.getWidth()) / 2f - indicator.getLeft());
            }
        });
    }

    private void initGoodsList() {
        goodsAdapter = new OneAdapter().register(new OneTemplate() {
            @Override
            public boolean isMatch(int position, Object data) {
                // A single template matches every row, so all rows use the same goods layout.
                return true;
            }

            @Override
            public OneViewHolder<WaterGoodsDetailBean> getViewHolder(ViewGroup parent) {
                return new OneViewHolder<WaterGoodsDetailBean>(parent, R.layout.item_water_shop_goods) {
                    @Override
                    protected void bindViewCasted(int position, WaterGoodsDetailBean bean) {
                        ImageView goodsImgIv = itemView.findViewById(R.id.ivGoodsImg);
                        TextView goodsNameTv = itemView.findViewById(R.id.tvGoodsName);
                        TextView saleNumberTv = itemView.findViewById(R.id.tvSaleNum);
                        TextView depositTv = itemView.findViewById(R.id.tvGoodsDeposit);
                        TextView goodsPriceTv = itemView.findViewById(R.id.tvGoodsPrice);
                        TextView goodsMinusTv = itemView.findViewById(R.id.tvGoodsMinus);
                        TextView goodsCountTv = itemView.findViewById(R.id.tvGoodsCount);
                        TextView goodsPlusTv = itemView.findViewById(R.id.tvGoodsPlus);

                        Tools.loadImgWithRoundCorners(WaterShopAct.this, EmptyUtils.filterNull(bean.getPicture()),
                                goodsImgIv, Tools.dip2px(WaterShopAct.this, 8));
                        goodsNameTv.setText(EmptyUtils.filterNull(bean.getName()));
                        saleNumberTv.setText("销量:" + EmptyUtils.filterNull(bean.getSaleNumber()));
                        String deposit = EmptyUtils.filterNull(bean.getDeposit());
                        // A blank deposit shows as "桶押金0元".
                        depositTv.setText("桶押金" + (TextUtils.isEmpty(deposit) ? "0" : deposit) + "元");
                        goodsPriceTv.setText("¥" + EmptyUtils.filterNull(bean.getPrice()));
                        // At a count of 0 only the plus button shows; from 1 up, minus and the
                        // number appear too.
                        bindStepper(goodsMinusTv, goodsCountTv, bean.getSelectedCount());
                        // Goods not for sale can be looked at but not put in the cart.
                        goodsPlusTv.setVisibility("0".equals(bean.getIsForSale()) ? View.GONE : View.VISIBLE);
                        // Listeners are set again on each bind, each holding the bean now shown in
                        // that row.
                        goodsPlusTv.setOnClickListener(v -> changeCount(bean, 1));
                        goodsMinusTv.setOnClickListener(v -> changeCount(bean, -1));
                        itemView.setOnClickListener(v -> {
                            Bundle parms = new Bundle();
                            // Counts changed on the detail screen come back through onRestart.
                            parms.putString("goodsId", bean.getGoodsId());
                            startActivity(WaterGoodsDetailAct.class, parms);
                        });
                    }
                };
            }
        });
        rvGoods.setAdapter(goodsAdapter);
    }

    private void bindStepper(TextView minusTv, TextView countTv, int count) {
        // Count 0 hides the minus and the number; count 2 shows both, with "2".
        minusTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        countTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        countTv.setText(String.valueOf(count));
    }

    /** Never lets a count go below 0; each change is saved at once. */
    private void changeCount(WaterGoodsDetailBean bean, int delta) {
        // At a count of 0, a delta of −1 gives −1, and the method returns without saving or
        // redrawing.
        int count = bean.getSelectedCount() + delta;
        if (count < 0) {
            return;
        }
        bean.setSelectedCount(count);
        // Saved under the goods id, the same key loadCartCounts reads back.
        cartPreferences().edit().putInt(EmptyUtils.filterNull(bean.getGoodsId()), count).apply();
        goodsAdapter.notifyDataSetChanged();
        // refreshCart also rebuilds the cart-panel rows, so pressing minus on a panel row at 1
        // removes that row.
        refreshCart();
    }

    private SharedPreferences cartPreferences() {
        // Each shop gets its own private preferences file, so carts of different shops don't mix.
        return getSharedPreferences("water_shop_cart_" + EmptyUtils.filterNull(shopId), Context.MODE_PRIVATE);
    }

    private void loadCartCounts() {
        SharedPreferences sp = cartPreferences();
        for (WaterGoodsDetailBean bean : allGoods) {
            // Goods without an id get 0 instead of a stored count.
            bean.setSelectedCount(TextUtils.isEmpty(bean.getGoodsId()) ? 0 : sp.getInt(bean.getGoodsId(), 0));
        }
    }

    private void filterGoods() {
        // Trimming makes a blank-only search act as no search and show all goods. contains is a
        // case-sensitive substring match on the name.
        String keyword = tvShopSearch.getText().toString().trim();
        showGoods.clear();
        for (WaterGoodsDetailBean bean : allGoods) {
            if (TextUtils.isEmpty(keyword) || EmptyUtils.filterNull(bean.getName()).contains(keyword)) {
                showGoods.add(bean);
            }
        }
        // The same list object is handed over on every call; only its contents change.
        goodsAdapter.setData(showGoods);
        goodsAdapter.notifyDataSetChanged();
        // Re-applies the list/empty-text visibility for the new filter result.
        selectTab(currentTab);
    }

    private List<WaterGoodsDetailBean> selectedGoods() {
        // Built from allGoods, not showGoods, so goods hidden by the search still count in the
        // cart and at checkout, in the server's order.
        List<WaterGoodsDetailBean> list = new ArrayList<>();
        for (WaterGoodsDetailBean bean : allGoods) {
            if (bean.getSelectedCount() > 0) {
                list.add(bean);
            }
        }
        return list;
    }

    private BigDecimal parseMoney(String value) {
        try {
            // "12.5" gives 12.5; empty or non-numeric text throws NumberFormatException and gives
            // ZERO, so a bad price counts as 0 in the total.
            return new BigDecimal(EmptyUtils.filterNull(value).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Redraws the bottom bar and the cart rows. Checkout is allowed once the goods reach the shop's
     * start price.
     */
    private void refreshCart() {
        List<WaterGoodsDetailBean> selected = selectedGoods();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        // Prices "12.5" × 2 and "3" × 1 give a total of 28 and a count of 3.
        for (WaterGoodsDetailBean bean : selected) {
            total = total.add(parseMoney(bean.getPrice()).multiply(new BigDecimal(bean.getSelectedCount())));
            count += bean.getSelectedCount();
        }
        // Three states: nothing selected shows the start price and freight; below the start price
        // shows the shortfall; at or above it enables checkout. With a start price of 30 and a
        // total of 28, it shows "¥28.00  还差¥2.00起送" with the button disabled.
        if (count == 0) {
            minOrder.setText("¥" + startPrice.toPlainString() + "起送  配送约¥" + freight);
            checkout.setEnabled(false);
            checkout.setText("去结算");
        } else if (total.compareTo(startPrice) < 0) {
            minOrder.setText("¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "  还差¥"
                    + startPrice.subtract(total).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "起送");
            checkout.setEnabled(false);
            checkout.setText("去结算");
        } else {
            minOrder.setText("¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "  配送约¥" + freight);
            checkout.setEnabled(true);
            // The number in the button is the item count, 3 in the example above, not the number
            // of distinct goods.
            checkout.setText("去结算(" + count + ")");
        }

        // Rows are rebuilt from scratch on every call, each bound to its bean through changeCount.
        llCartGoodsItemContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final WaterGoodsDetailBean bean : selected) {
            View row = inflater.inflate(R.layout.item_water_cart_goods, llCartGoodsItemContainer, false);
            TextView tvCartGoodsName = row.findViewById(R.id.tvCartGoodsName);
            TextView tvCartGoodsPrice = row.findViewById(R.id.tvCartGoodsPrice);
            TextView tvCartMinus = row.findViewById(R.id.tvCartMinus);
            TextView tvCartCount = row.findViewById(R.id.tvCartCount);
            TextView tvCartPlus = row.findViewById(R.id.tvCartPlus);
            tvCartGoodsName.setText(EmptyUtils.filterNull(bean.getName()));
            tvCartGoodsPrice.setText("¥" + EmptyUtils.filterNull(bean.getPrice()));
            tvCartCount.setText(String.valueOf(bean.getSelectedCount()));
            tvCartMinus.setOnClickListener(v -> changeCount(bean, -1));
            tvCartPlus.setOnClickListener(v -> changeCount(bean, 1));
            llCartGoodsItemContainer.addView(row);
        }
        // When the last item leaves the cart while the panel is open, the panel closes itself.
        if (selected.isEmpty() && llcCartOther.getVisibility() == View.VISIBLE) {
            showCartDialog(false);
        }
    }

    private void showCartDialog(boolean show) {
        // An empty cart can't be opened; the user gets a toast and the panel stays as it was.
        if (show && selectedGoods().isEmpty()) {
            toast("购物车是空的");
            return;
        }
        // The overlay and the dialog are always shown or hidden together.
        llcCartOther.setVisibility(show ? View.VISIBLE : View.GONE);
        llcCartDialog.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void clearCart() {
        SharedPreferences.Editor editor = cartPreferences().edit();
        // Only the ids in allGoods are set to 0; the beans and the file are reset in the same
        // loop.
        for (WaterGoodsDetailBean bean : allGoods) {
            bean.setSelectedCount(0);
            if (!TextUtils.isEmpty(bean.getGoodsId())) {
                editor.putInt(bean.getGoodsId(), 0);
            }
        }
        editor.apply();
        goodsAdapter.notifyDataSetChanged();
        // Closing first leaves refreshCart with a closed panel, so it only has to redraw the bar
        // and clear the rows.
        showCartDialog(false);
        refreshCart();
    }

    private void goCheckout() {
        List<WaterGoodsDetailBean> selected = selectedGoods();
        // Checkout is normally disabled when nothing is selected; this check covers a direct call
        // anyway.
        if (selected.isEmpty()) {
            toast("请先选择商品");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        // Each selected bean, with its selectedCount, is serialized to JSON text for the order
        // screen.
        bundle.putString("goodsJson", JSON.toJSONString(selected));
        startActivityIfLogined(CommitOrderWaterAct.class, bundle);
    }

    private void shareShop() {
        showShareActionSheet(this, false, true, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int type) {
                // Built on each tap from shopId. shopName and shopLogo stay empty strings until
                // the shop-info reply arrives.
                String url = ContactUtils.getWebViewWapUrl("/water/shop?shopId=" + shopId);
                String desc = "刚在" + getString(R.string.app_name) + "看到一个不错的送水店铺，分享给你，快来看看";
                // Types 1 and 2 pick the two SHARE_MEDIA targets; any other type does nothing.
                if (type == 1) {
                    ShareUtils.shareWeb(WaterShopAct.this, url, shopName, desc, shopLogo, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                } else if (type == 2) {
                    ShareUtils.shareWeb(WaterShopAct.this, url, shopName, desc, shopLogo, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            }
        });
    }

    private void getShopInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        HttpRequestUtils.getInstance().post("https://read.api.example/xtwl_read_interface/cmd/", "readWater", "queryWaterShopInfo", map,
                new HttpRequestUtils.HttpCallback<JSONObject>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(JSONObject shop) {
                        // A null reply leaves every shop field at its default.
                        if (shop != null) {
                            bindShopInfo(shop);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                    }
                });
    }

    private void bindShopInfo(JSONObject shop) {
        // Also kept in a field as the share title, together with the logo.
        shopName = EmptyUtils.filterNull(shop.getString("shopName"));
        shopLogo = EmptyUtils.filterNull(shop.getString("shopLogo"));
        titleTv.setText(shopName);
        tvShopName.setText(shopName);
        Tools.loadImgWithRoundCorners(this, shopLogo, ivShopLogo, Tools.dip2px(this, 5));
        String score = EmptyUtils.filterNull(shop.getString("score")).trim();
        // A score of "4.8" and a saleNumber of "120" give "4.8分  已售120单"; a blank score shows as
        // "0.0".
        tvSaleNum.setText((TextUtils.isEmpty(score) ? "0.0" : score) + "分  已售" + EmptyUtils.filterNull(shop.getString("saleNumber")) + "单");
        String dispatchMode = EmptyUtils.filterNull(shop.getString("dispatchMode"));
        // Only "1" shows platform delivery; any other value, including blank, shows merchant
        // delivery.
        tvDeliveryType.setText("1".equals(dispatchMode) ? "平台配送" : "商家配送");
        String shopFlag = EmptyUtils.filterNull(shop.getString("shopFlag"));
        tvShopFlag.setText(shopFlag);
        tvShopFlag.setVisibility(TextUtils.isEmpty(shopFlag) ? View.GONE : View.VISIBLE);
        String address = EmptyUtils.filterNull(shop.getString("shopAddress"));
        tvShopAddress.setText(address);
        String goodRate = EmptyUtils.filterNull(shop.getString("goodRate"));
        tvCommentRate.setText("好评率" + (TextUtils.isEmpty(goodRate) ? "0" : goodRate) + "%");
        // A missing or non-numeric start price becomes 0, which lets any non-empty cart check out.
        startPrice = parseMoney(shop.getString("startPrice"));
        String freightValue = EmptyUtils.filterNull(shop.getString("freight"));
        freight = TextUtils.isEmpty(freightValue) ? "0" : freightValue;

        // One list feeds both the header thumbnails and the info fragment.
        ArrayList<String> environments = urlList(shop.get("environments"));
        bindShopImages(environments);

        Bundle info = new Bundle();
        info.putString(WaterShopInfoFragment.KEY_SHOP_ADDRESS, address);
        info.putString(WaterShopInfoFragment.KEY_BUSINESS_WEEK, shop.getString("businessWeek"));
        info.putString(WaterShopInfoFragment.KEY_BUSINESS_TIME, shop.getString("businessHours"));
        info.putString(WaterShopInfoFragment.KEY_LINK_TEL, shop.getString("shopTel"));
        info.putString(WaterShopInfoFragment.KEY_SHOP_POINT, shop.getString("shopPoint"));
        // The fragment gets the raw dispatch code, not the label shown here.
        info.putString(WaterShopInfoFragment.KEY_DISPATCH, dispatchMode);
        info.putStringArrayList(WaterShopInfoFragment.KEY_CERTIFICATES, urlList(shop.get("certificates")));
        info.putStringArrayList(WaterShopInfoFragment.KEY_ENVIRONMENTS, environments);
        shopInfoFragment.setShopInfo(info);
        // Redraws the bottom bar with the new start price and freight, which may arrive after the
        // goods.
        refreshCart();
    }

    /** Takes either a JSON array of addresses or one comma-separated string. */
    private ArrayList<String> urlList(Object value) {
        ArrayList<String> urls = new ArrayList<>();
        // A JSONArray [a, null, b] gives [a, b]; the text "a.jpg, ,b.jpg" gives [a.jpg, b.jpg].
        // Any other non-null value is split as its String.valueOf.
        if (value instanceof JSONArray) {
            for (Object o : (JSONArray) value) {
                if (o != null) {
                    urls.add(String.valueOf(o));
                }
            }
        } else if (value != null) {
            for (String url : String.valueOf(value).split(",")) {
                if (!TextUtils.isEmpty(url.trim())) {
                    urls.add(url.trim());
                }
            }
        }
        return urls;
    }

    private void bindShopImages(final ArrayList<String> urls) {
        llShopImages.removeAllViews();
        // The strip is hidden when there are no images and rebuilt on each call.
        llShopImages.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);
        // Fixed 60dp thumbnails with 6dp between them.
        int size = Tools.dip2px(this, 60);
        for (String url : urls) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = Tools.dip2px(this, 6);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Tools.loadImgWithRoundCorners(this, url, imageView, Tools.dip2px(this, 4));
            imageView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("title", "店铺门面照");
                // The gallery gets the whole list, not only the tapped image.
                bundle.putStringArrayList("urls", urls);
                startActivity(WaterShopPhotoGalleryAct.class, bundle);
            });
            llShopImages.addView(imageView);
        }
    }

    /** The shop's water goods (goodsType 2), all in one page. */
    private void getGoodsList() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("goodsType", "2");
        map.put("page", "1");
        // Goods past the first 1000 are not requested.
        map.put("size", "1000");
        HttpRequestUtils.getInstance().post("https://read.api.example/xtwl_read_interface/cmd/", "readWater", "queryGoodsList", map,
                new HttpRequestUtils.HttpCallback<PageBean<WaterGoodsDetailBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onSuccess(PageBean<WaterGoodsDetailBean> pageBean) {
                        // Replaces the list rather than adding to it, so a second reply doesn't
                        // duplicate goods.
                        allGoods.clear();
                        if (pageBean != null && pageBean.getList() != null) {
                            allGoods.addAll(pageBean.getList());
                        }
                        // The order matters: counts must be on the beans before filterGoods
                        // redraws the rows and before refreshCart adds up the totals.
                        loadCartCounts();
                        filterGoods();
                        refreshCart();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                    }
                });
    }

    /** The user's coupons of this shop; the strip stays hidden when there are none. */
    private void getShopCoupons() {
        // Logged-out users keep the strip hidden, as set in initView.
        if (!Tools.isUserLogined()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("price", "0");
        map.put("type", "9");
        map.put("shopId", shopId);
        HttpRequestUtils.getInstance().post("https://read.api.example/xtwl_read_interface/cmd/", "runOrder", "appQueryAvailableShopCouponList", map,
                new HttpRequestUtils.HttpCallback<PageBean<ShopCouponBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onSuccess(PageBean<ShopCouponBean> pageBean) {
                        // Old chips are removed first, so a repeated reply doesn't stack them.
                        llCouponContainer.removeAllViews();
                        List<ShopCouponBean> coupons = pageBean == null ? null : pageBean.getList();
                        boolean hasCoupon = coupons != null && !coupons.isEmpty();
                        nsvCouponContainer.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
                        couponFgView1.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
                        couponFgView2.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
                        if (!hasCoupon) {
                            return;
                        }
                        for (ShopCouponBean coupon : coupons) {
                            TextView couponTv = new TextView(WaterShopAct.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(WaterShopAct.this, 22));
                            params.rightMargin = Tools.dip2px(WaterShopAct.this, 6);
                            couponTv.setLayoutParams(params);
                            couponTv.setPadding(Tools.dip2px(WaterShopAct.this, 6), 0, Tools.dip2px(WaterShopAct.this, 6), 0);
                            couponTv.setGravity(android.view.Gravity.CENTER);
                            couponTv.setBackgroundResource(R.drawable.shape_water_tag_bg);
                            couponTv.setTextColor(getResources().getColor(R.color.color_70c3d5));
                            couponTv.setTextSize(12f);
                            // stripTrailingZeros drops a needless fraction: 5.0 shows as "¥5券" and
                            // 2.50 as "¥2.5券".
                            couponTv.setText("¥" + BigDecimal.valueOf(coupon.getAmount()).stripTrailingZeros().toPlainString() + "券");
                            llCouponContainer.addView(couponTv);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // On a failed or broken reply, only the coupon strip is hidden.
                        nsvCouponContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String msg) {
                        nsvCouponContainer.setVisibility(View.GONE);
                    }
                });
    }
}

/*
 * Builds and submits a takeout order for one shop. A pager with a delivery page and, when allowed,
 * a pickup page sets the dispatch mode. Each change of address, mode or coupon calls settle(),
 * which posts orderParams() to the server and redraws goods, activities, fees, coupons and balance
 * from the reply. The settled totalAmount feeds a point-deduction controller and the balance
 * switch, and together they give the payable amount. commitOrder() checks the address or the
 * phone, adds the time, remark, tableware, point and balance fields to the same base params, and
 * on success clears the shop from the cart and opens the payment screen. Results return through
 * onActivityResult for address and platform coupon, and through EventBus for the shop coupon and
 * for the address handed to the delivery page.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommitOrderActivityListAdapter;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.CheckOrderResult;
import com.norsalia.users.beans.CommitGoodsBean;
import com.norsalia.users.beans.OrderResultBean;
import com.norsalia.users.beans.SendTimeListResult;
import com.norsalia.users.beans.TabEntity;
import com.norsalia.users.beans.UserCouponBo;
import com.norsalia.users.beans.ChoosedPintuanCouponEvent;
import com.norsalia.users.fragments.CommitPSFragment;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.OriginalOrderSubmission;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ChooseNumberDialog;
import com.norsalia.users.ui.OrderPointDeductionController;
import com.norsalia.users.ui.RemarkDialog;
import com.norsalia.users.ui.SendTimeListDialog;
import com.norsalia.users.ui.ViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 外卖提交订单：外卖配送（CommitPSFragment：收货地址、送达时间）或到店自取两页，商品与费用明细由
 * 服务端按当前地址、优惠券和余额结算（apporder.appOrderSettle），提交后去支付。
 * extras 来自购物车结算：checkOrder、isPickup、bundleParams（shopId、boxFee、goods、phoneImei）、
 * shopAddress、longitude、latitude、shopLogo、actualDistance。
 */
public class CommitOrderAct extends BaseActivity {

    /**
     * Settlement and send-time queries post here; only the order itself goes to WRITE_URL.
     */
    private static final String READ_URL = "https://read.api.example/read_interface/cmd/";
    private static final String WRITE_URL = "https://write.api.example/write_interface/cmd/";
    /**
     * Request codes matched in onActivityResult. The address result is also required to carry
     * resultCode 7, while the coupon result needs RESULT_OK.
     */
    private static final int REQUEST_CHOOSE_ADDRESS = 10;
    private static final int REQUEST_CHOOSE_COUPON = 11;
    /** Dispatch modes sent with the order: platform delivery, or picking up at the shop. */
    private static final String DISPATCH_DELIVERY = "1";
    /**
     * Page 0 of the pager maps to DISPATCH_DELIVERY and any other page maps to this value; see
     * onPageSelected.
     */
    private static final String DISPATCH_PICKUP = "2";

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_fg)
    View titleFg;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;
    @BindView(R.id.goods_list_rv)
    RecyclerView goodsListRv;
    @BindView(R.id.xiaoji_price_tv)
    TextView xiaojiPriceTv;
    @BindView(R.id.youhui_price_tv)
    TextView youhuiPriceTv;
    @BindView(R.id.remarks_tv)
    TextView remarksTv;
    @BindView(R.id.remarks_layout)
    LinearLayout remarksLayout;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.youhui_info_tv)
    TextView youhuiInfoTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.food_pack_price)
    TextView foodPackPrice;
    @BindView(R.id.food_pack_layout)
    FrameLayout foodPackLayout;
    @BindView(R.id.freight_price)
    TextView freightPrice;
    @BindView(R.id.freight_layout)
    FrameLayout freightLayout;
    @BindView(R.id.activity_list_rv)
    RecyclerView activityListRv;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.youhui_line)
    View youhuiLine;
    @BindView(R.id.useCouponLayout)
    FrameLayout useCouponLayout;
    @BindView(R.id.shopCouponLayout)
    FrameLayout shopCouponLayout;
    @BindView(R.id.point_deduct_layout)
    RelativeLayout pointDeductLayout;
    @BindView(R.id.point_deduct_info_tv)
    TextView pointDeductInfoTv;
    @BindView(R.id.point_deduct_amount_tv)
    TextView pointDeductAmountTv;
    @BindView(R.id.couponTv)
    TextView couponTv;
    @BindView(R.id.commit_tab)
    CommonTabLayout commitTab;
    @BindView(R.id.commit_vp)
    ViewPager commitVp;
    @BindView(R.id.shop_couponTv)
    TextView shopCouponTv;
    @BindView(R.id.balance_switch)
    Switch balanceSwitch;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.balanceLayout)
    RelativeLayout balanceLayout;
    @BindView(R.id.reward_price_tv)
    TextView reward_price_tv;
    @BindView(R.id.reward_tv)
    TextView reward_tv;
    @BindView(R.id.expected_point_tv)
    TextView expectedPointTv;
    @BindView(R.id.notice_tv)
    TextView notice_tv;
    @BindView(R.id.notice_close_tv)
    TextView notice_close_tv;
    @BindView(R.id.notice_ll)
    LinearLayout notice_ll;
    @BindView(R.id.bill_tv)
    TextView billTv;
    @BindView(R.id.bill_layout)
    LinearLayout billLayout;
    @BindView(R.id.member_tv)
    TextView memberTv;
    @BindView(R.id.member_close_iv)
    ImageView memberCloseIv;
    @BindView(R.id.member_ll)
    RelativeLayout memberLl;
    @BindView(R.id.canju_fl)
    FrameLayout canFl;
    @BindView(R.id.canju_num_tv)
    TextView canjuNumTv;

    /**
     * Passed unchanged to CommitPSFragment.newInstance for the delivery page.
     */
    private CheckOrderResult checkOrder;
    /**
     * Only "1" adds the pickup page and shows the tab bar; any other value, null included, leaves
     * delivery as the only mode.
     */
    private String isPickup;
    /**
     * When absent, shopId, boxFee and goods stay null, and orderParams falls back to the device id
     * for phoneImei.
     */
    private Bundle bundleParams;
    private String shopId;
    private String boxFee;
    /**
     * Never null after initParms, so orderParams and the coupon params can serialize it without a
     * check.
     */
    private ArrayList<CommitGoodsBean> goods;
    private String shopAddress;
    private String shopLogo;
    private String actualDistance;

    private CommitPSFragment psFragment;
    private PickUpFragment pickUpFragment;
    private OrderPointDeductionController pointDeductionController;

    private AddressItemBean address;
    /**
     * Starts as delivery to match page 0, so the first onPageSelected for page 0 does not settle a
     * second time.
     */
    private String dispatchMode = DISPATCH_DELIVERY;
    /**
     * Empty until a time is picked in the send-time dialog; it then holds date + " " + time and is
     * sent as is.
     */
    private String selectTime = "";
    /**
     * Sent as "1"/"0"; stays true until the dialog reports a non-fastest slot.
     */
    private boolean isFastest = true;
    private String remark = "";
    /**
     * Index on the tableware wheel: 0 is the no-tableware entry, and 1 to 10 are people counts.
     */
    private int tablewareCount = 0;
    /**
     * True while delivery has no usable address id. While it is true and the mode is delivery, the
     * coupon row asks for an address and commit is refused.
     */
    private boolean noAddress = true;
    /** Platform red packet / coupon and shop coupon in use; null means none. */
    private UserCouponBo platformCoupon;
    private UserCouponBo shopCoupon;
    /**
     * Replaced by each settlement with that reply's couponList and handed whole to the coupon
     * screen.
     */
    private ArrayList<UserCouponBo> availableCoupons = new ArrayList<>();
    /** Settlement from the server: the amount before points and balance, and the wallet balance. */
    private String orderAmount = "0";
    /**
     * Kept from the latest settlement and passed to the send-time dialog.
     */
    private String freight = "0";
    /**
     * Wallet balance from the settlement; the balance row shows only when it parses as above zero.
     */
    private String balance = "0";
    private SendTimeListResult sendTimeList;

    @Override
    public int getLayout() {
        return R.layout.act_commit_order;
    }

    @Override
    public void initParms(Bundle parms) {
        // Reads the extras; goods falls back to an empty list at the end.
        checkOrder = parms.getParcelable("checkOrder");
        isPickup = parms.getString("isPickup");
        bundleParams = parms.getBundle("bundleParams");
        if (bundleParams != null) {
            shopId = bundleParams.getString("shopId");
            boxFee = bundleParams.getString("boxFee");
            goods = bundleParams.getParcelableArrayList("goods");
        }
        shopAddress = parms.getString("shopAddress");
        shopLogo = parms.getString("shopLogo");
        actualDistance = parms.getString("actualDistance");
        if (goods == null) {
            goods = new ArrayList<>();
        }
    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        titleTv.setText("提交订单");
        backTv.setVisibility(View.GONE);
        rightIv.setVisibility(View.GONE);
        rightTv.setVisibility(View.GONE);
        titleFg.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
        payTv.setOnClickListener(this);
        remarksLayout.setOnClickListener(this);
        useCouponLayout.setOnClickListener(this);
        shopCouponLayout.setOnClickListener(this);
        notice_close_tv.setOnClickListener(this);
        memberCloseIv.setOnClickListener(this);
        billLayout.setOnClickListener(this);
        canFl.setOnClickListener(this);
        goodsListRv.setLayoutManager(new LinearLayoutManager(this));
        goodsListRv.setNestedScrollingEnabled(false);
        activityListRv.setLayoutManager(new LinearLayoutManager(this));
        activityListRv.setNestedScrollingEnabled(false);
        notice_ll.setVisibility(View.GONE);
        memberLl.setVisibility(View.GONE);
        canjuNumTv.setText("未选择");
        billTv.setText("本店不支持开发票");

        // The controller reads its base amount through pointEligibleAmount(), so the balance
        // switch and the settled amount both affect points. Each deduction change redraws the
        // payable amount.
        pointDeductionController = new OrderPointDeductionController(this, view, R.id.point_deduct_layout,
                R.id.point_deduct_info_tv, R.id.point_deduct_amount_tv,
                new OrderPointDeductionController.OrderAmountProvider() {
                    @Override
                    public String getOrderAmount() {
                        return pointEligibleAmount();
                    }
                }, new OrderPointDeductionController.OnDeductionChangedListener() {
                    @Override
                    public void onDeductionChanged(com.norsalia.users.tools.OrderPointDeduction deduction) {
                        showPayable();
                    }
                });
        // Point config is loaded once here, before the first settlement arrives.
        pointDeductionController.loadPointConfig();

        // Toggling the balance changes the amount points may cover. The controller is updated
        // first, so showPayable reads a payable amount that matches the new state.
        balanceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pointDeductionController.updateOrderAmount(pointEligibleAmount());
                showPayable();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Needed for onShopCouponChosen; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        psFragment = CommitPSFragment.newInstance(checkOrder);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(psFragment);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("外卖配送", R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        // Shops that allow it get a second page for picking the order up at the shop.
        if ("1".equals(isPickup)) {
            pickUpFragment = PickUpFragment.newInstance(shopAddress, actualDistance);
            fragments.add(pickUpFragment);
            tabs.add(new TabEntity("到店自取", R.mipmap.ic_launcher, R.mipmap.ic_launcher));
            commitTab.setVisibility(View.VISIBLE);
        } else {
            commitTab.setVisibility(View.GONE);
        }
        commitTab.setTabData(tabs);
        ShopFragmentViewPagerAdapter adapter = new ShopFragmentViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        commitVp.setAdapter(adapter);
        // Page swipes drive the tab and the dispatch mode. A tab tap only moves the pager, which
        // then comes back here, so both paths end in setDispatchMode.
        commitVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                commitTab.setCurrentTab(position);
                setDispatchMode(position == 0 ? DISPATCH_DELIVERY : DISPATCH_PICKUP);
            }
        });
        commitTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                commitVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The delivery page starts with the takeout address chosen on the home page.
        address = MainTabAct.mWaimaiChoosedAddress;
        noAddress = address == null || TextUtils.isEmpty(address.getAddressId());
        // First settlement; every later change settles again through setDispatchMode,
        // setDiscountByCoupon or an address result.
        settle();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The controller is released before super.onDestroy; this also assumes initView created
        // it.
        pointDeductionController.destroy();
        super.onDestroy();
    }

    private void setDispatchMode(String mode) {
        // The guard skips a repeat settle when the selected page maps to the mode already in use.
        if (!mode.equals(dispatchMode)) {
            dispatchMode = mode;
            // Freight applies only to delivery; showSettlement applies the same rule again after
            // the reply.
            freightLayout.setVisibility(DISPATCH_PICKUP.equals(mode) ? View.GONE : View.VISIBLE);
            settle();
        }
    }

    /** Goods, box fee and coupons, as every settle and the commit send them. */
    private Map<String, Object> orderParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("boxFee", boxFee);
        params.put("userId", ContactUtils.USERKEY);
        params.put("goods", goods);
        // Falls back to the local device id only when no bundleParams came with the extras.
        params.put("phoneImei", bundleParams == null ? Tools.getDeviceId(this) : bundleParams.getString("phoneImei"));
        params.put("dispatchMode", dispatchMode);
        // addressId goes only with delivery and a usable address, so a pickup settlement never
        // sends a delivery address.
        if (DISPATCH_DELIVERY.equals(dispatchMode) && !noAddress) {
            params.put("addressId", address.getAddressId());
        }
        // An empty string, not null, marks no coupon for both coupon ids.
        params.put("selectedCouponId", platformCoupon == null ? "" : platformCoupon.getUserGetId());
        params.put("selectedCouponSId", shopCoupon == null ? "" : shopCoupon.getUserGetId());
        return params;
    }

    /**
     * 结算：服务端按地址、配送方式和优惠券算出商品、活动和各项费用
     */
    private void settle() {
        // The reply's "result" object drives the whole summary. A missing object leaves the screen
        // as it was, including the stale amounts.
        OkHttpUtils.getInstance().doPostWithObject(READ_URL, "apporder", "appOrderSettle", orderParams(), new LoadingListener(CommitOrderAct.this) {
            @Override
            public void success(String result) {
                JSONObject data = JSON.parseObject(result).getJSONObject("result");
                if (data != null) {
                    showSettlement(data);
                }
            }
        });
    }

    /**
     * Turns a missing or empty amount into "0", so labels never read "¥" alone and BigDecimal
     * parsing never sees an empty string. For example, no "freight" key gives "¥0".
     */
    private static String money(JSONObject data, String key) {
        String value = data.getString(key);
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    private void showSettlement(JSONObject data) {
        shopNameTv.setText(data.getString("shopName"));
        // Each goods row stays a raw JSONObject and is bound by key in convert; a missing list
        // gives an empty adapter.
        JSONArray goodsArray = data.getJSONArray("goodsList");
        List<JSONObject> goodsRows = new ArrayList<>();
        if (goodsArray != null) {
            for (int i = 0; i < goodsArray.size(); i++) {
                goodsRows.add(goodsArray.getJSONObject(i));
            }
        }
        goodsListRv.setAdapter(new CommonAdapter<JSONObject>(this, R.layout.item_commit_order_goods, goodsRows) {
            @Override
            public void convert(ViewHolder holder, JSONObject row) {
                Tools.loadImgWithRoundCorners(mContext, row.getString("goodsPic"), (ImageView) holder.getView(R.id.goods_iv), Tools.dip2px(mContext, 4));
                holder.setText(R.id.goods_name_tv, row.getString("goodsName"));
                // A missing skuAttributes shows as an empty line instead of "null".
                holder.setText(R.id.goods_sku_tv, TextUtils.isEmpty(row.getString("skuAttributes")) ? "" : row.getString("skuAttributes"));
                holder.setText(R.id.goods_count_tv, "x" + row.getString("count"));
                holder.setText(R.id.goods_price_tv, "¥" + row.getString("price"));
            }
        });

        JSONArray activities = data.getJSONArray("activities");
        // Activities reuse the bean type of CheckOrderResult by reparsing the array, and the list
        // hides when none come back.
        List<CheckOrderResult.ActivitiesBean> activityList = activities == null ? new ArrayList<CheckOrderResult.ActivitiesBean>()
                : JSON.parseArray(activities.toJSONString(), CheckOrderResult.ActivitiesBean.class);
        activityListRv.setAdapter(new CommitOrderActivityListAdapter(this, activityList));
        activityListRv.setVisibility(activityList.isEmpty() ? View.GONE : View.VISIBLE);

        xiaojiPriceTv.setText("¥" + money(data, "goodsAmount"));
        String discount = money(data, "discountAmount");
        youhuiPriceTv.setText("-¥" + discount);
        // The discount text and divider show only for an amount above zero. For example, "0" hides
        // both, while "3.5" shows them with 3.5.
        boolean hasDiscount = MoneyUtil.positive(discount);
        youhuiInfoTv.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        youhuiInfoTv.setText("已优惠¥" + discount);
        youhuiLine.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);

        String box = money(data, "boxFee");
        foodPackPrice.setText("¥" + box);
        // The packing-fee row shows only when the box fee is above zero.
        foodPackLayout.setVisibility(MoneyUtil.positive(box) ? View.VISIBLE : View.GONE);
        freight = money(data, "freight");
        freightPrice.setText("¥" + freight);
        // Visibility follows the mode the reply was settled for, so a stale delivery fee stays
        // hidden on pickup.
        freightLayout.setVisibility(DISPATCH_PICKUP.equals(dispatchMode) ? View.GONE : View.VISIBLE);

        String tips = data.getString("tips");
        tipsTv.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
        tipsTv.setText(tips);
        String notice = data.getString("notice");
        // Notice and member tip are only ever shown here. Once visible, they stay until their
        // close control is tapped, even if a later settlement returns none.
        if (!TextUtils.isEmpty(notice)) {
            notice_ll.setVisibility(View.VISIBLE);
            notice_tv.setText(notice);
        }
        String memberTip = data.getString("memberTip");
        if (!TextUtils.isEmpty(memberTip)) {
            memberLl.setVisibility(View.VISIBLE);
            memberTv.setText(memberTip);
        }
        String reward = data.getString("rewardPrice");
        // Both reward views hide when there is no reward, and the price still falls back to "0".
        reward_tv.setVisibility(TextUtils.isEmpty(reward) ? View.GONE : View.VISIBLE);
        reward_price_tv.setVisibility(TextUtils.isEmpty(reward) ? View.GONE : View.VISIBLE);
        reward_tv.setText("下单返");
        reward_price_tv.setText("¥" + (TextUtils.isEmpty(reward) ? "0" : reward));
        String point = data.getString("expectedPoint");
        expectedPointTv.setText("预计可获得积分：" + (TextUtils.isEmpty(point) ? "0" : point));

        JSONArray coupons = data.getJSONArray("couponList");
        // Replaced on every settlement, so the count and the coupon screen always use the newest
        // list.
        availableCoupons = coupons == null ? new ArrayList<UserCouponBo>()
                : new ArrayList<>(JSON.parseArray(coupons.toJSONString(), UserCouponBo.class));
        showCoupons();

        balance = money(data, "balance");
        balanceLayout.setVisibility(MoneyUtil.positive(balance) ? View.VISIBLE : View.GONE);

        // This is the settled amount before points and balance. The controller gets the new
        // eligible amount before showPayable reads the payable from it.
        orderAmount = money(data, "totalAmount");
        pointDeductionController.updateOrderAmount(pointEligibleAmount());
        showPayable();
    }

    private void showCoupons() {
        // Priority: a delivery order without an address asks for one first. A chosen platform
        // coupon shows its amount. Otherwise the count of available coupons is shown, e.g. 3
        // coupons give "3张可用".
        if (noAddress && DISPATCH_DELIVERY.equals(dispatchMode)) {
            couponTv.setText("请先选择收货地址");
        } else if (platformCoupon != null) {
            couponTv.setText("-¥" + platformCoupon.getAmount());
        } else {
            couponTv.setText(availableCoupons.isEmpty() ? "暂无可用" : availableCoupons.size() + "张可用");
        }
        // A shop coupon with an empty id counts as none and shows the prompt instead.
        shopCouponTv.setText(shopCoupon != null && !TextUtils.isEmpty(shopCoupon.getUserGetId())
                ? "-¥" + shopCoupon.getAmount() : "选择店铺红包");
    }

    /** The amount points may be used on: the order amount less any wallet balance used. */
    private String pointEligibleAmount() {
        // Delegates to OriginalOrderSubmission with the settled amount, the balance and the switch
        // state.
        return OriginalOrderSubmission.pointEligibleAmount(orderAmount, balance, balanceSwitch.isChecked());
    }

    private String balanceDeduction() {
        // "0" while the switch is off, so commit sends a zero balance deduction.
        return balanceSwitch.isChecked() ? OriginalOrderSubmission.balanceDeduction(orderAmount, balance) : "0";
    }

    private void showPayable() {
        // The payable amount comes only from the point controller. The balance line shows the
        // amount used when the switch is on, or the amount available when it is off.
        String payable = pointDeductionController.getPayableAmount();
        totalPriceTv.setText("¥" + payable);
        balanceTv.setText(balanceSwitch.isChecked() ? "使用余额¥" + balanceDeduction() : "可用余额¥" + balance);
        payTv.setText("去支付");
    }

    /**
     * The delivery page reports whether an address is chosen; coupons depend on it.
     */
    public void setCouponNoAddress(boolean noAddress) {
        // Clearing address on none keeps goToChooseAddress and the coupon params from sending a
        // stale id. This does not settle again; only the coupon text is redrawn.
        this.noAddress = noAddress;
        if (noAddress) {
            address = null;
        }
        showCoupons();
    }

    /**
     * Sets the coupons in use (null clears one) and settles again.
     */
    public void setDiscountByCoupon(UserCouponBo platformCoupon, UserCouponBo shopCoupon) {
        // Both coupons are replaced together, so callers pass the current one to keep it; a null
        // clears that slot before settling again.
        this.platformCoupon = platformCoupon;
        this.shopCoupon = shopCoupon;
        settle();
    }

    /** Opens the address list to choose the delivery address. */
    public void goToChooseAddress() {
        Bundle bundle = new Bundle();
        // The current address id goes along so the list can mark it; the pick returns through
        // onActivityResult with REQUEST_CHOOSE_ADDRESS.
        bundle.putInt("type", 1);
        bundle.putString("shopId", shopId);
        if (address != null) {
            bundle.putString("addressId", address.getAddressId());
        }
        startActivityForResult(AddressListAct.class, bundle, REQUEST_CHOOSE_ADDRESS);
    }

    /**
     * 配送时间列表；type 1 外卖配送。选中后回填到配送页
     */
    public void getPSDispatchTimeList(final int type, String addressId, final int position) {
        // type and position come from the delivery page; position is handed to the dialog, and the
        // shop and address narrow the slots.
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("addressId", addressId);
        params.put("type", String.valueOf(type));
        OkHttpUtils.getInstance().doPost(READ_URL, "sendtime", "querySendTimeList", params, new LoadingListener(CommitOrderAct.this) {
            @Override
            public void success(String result) {
                // The "result" field is parsed as its own JSON string. An empty or missing list
                // gives a toast and no dialog, so the chosen time stays unchanged.
                sendTimeList = JSON.parseObject(JSON.parseObject(result).getString("result"), SendTimeListResult.class);
                if (sendTimeList == null || sendTimeList.getList() == null || sendTimeList.getList().isEmpty()) {
                    toast("暂无可选送达时间");
                    return;
                }
                SendTimeListDialog dialog = new SendTimeListDialog(CommitOrderAct.this, sendTimeList, freight, position);
                dialog.setListener(new SendTimeListDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(String day, String week, String time, String date, boolean fastest) {
                        // The slot is stored here for commit and also mirrored to the delivery
                        // page for display.
                        isFastest = fastest;
                        selectTime = date + " " + time;
                        psFragment.setDispatchTime(day, week, time, date, fastest);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * 提交订单；外卖配送要有收货地址，到店自取要留手机号
     */
    private void commitOrder() {
        // Starts from the same base params as settlement, so the order carries the mode, address
        // and coupons last settled.
        Map<String, Object> params = orderParams();
        if (DISPATCH_DELIVERY.equals(dispatchMode)) {
            if (noAddress) {
                toast("请选择收货地址");
                return;
            }
        } else {
            String phone = pickUpFragment == null ? "" : pickUpFragment.getReservedPhone();
            // The pickup phone must be exactly 11 characters after trimming; no pickup page counts
            // as an empty phone and is refused.
            if (phone.length() != 11) {
                toast(R.string.input_correct_phone);
                return;
            }
            params.put("reservedPhone", phone);
        }
        // Runs before getPointUseNum is read below and before getPayableAmount is read in the
        // success callback.
        pointDeductionController.refreshOrderAmount();
        params.put("selectTime", selectTime);
        params.put("isFastest", isFastest ? "1" : "0");
        params.put("buyerRemark", remark);
        params.put("tablewareCount", String.valueOf(tablewareCount));
        params.put("totalAmount", orderAmount);
        params.put("pointUseNum", String.valueOf(pointDeductionController.getPointUseNum()));
        params.put("isUseBalance", balanceSwitch.isChecked() ? "1" : "0");
        // Uses the same switch state and helper as the balance line on screen.
        params.put("balanceDeduction", balanceDeduction());
        OkHttpUtils.getInstance().doPostWithObject(WRITE_URL, "order", "newOrder", params, new LoadingListener(CommitOrderAct.this) {
            @Override
            public void success(String result) {
                // Success needs a non-empty orderId; anything else shows a failure toast and keeps
                // the cart.
                OrderResultBean bean = JSON.parseObject(result, OrderResultBean.class);
                if (bean.result == null || TextUtils.isEmpty(bean.result.orderId)) {
                    toast(R.string.operate_fail);
                    return;
                }
                // The ordered goods leave the cart once the order exists.
                ShopCar.getInstance().clearShop(shopId, false);
                ShopCar.saveShopCart(getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString("orderId", bean.result.orderId);
                bundle.putString("orderCode", bean.result.orderCode);
                bundle.putString("orderType", "1");
                bundle.putString("shopId", shopId);
                // The pay screen gets the payable amount worked out here, after points and
                // balance, along with the order ids; this screen then finishes.
                bundle.putString("payableAmountOverride", pointDeductionController.getPayableAmount());
                startActivityFinishThis(WOrderPayAct.class, bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks with no extras are ignored for both request codes.
        if (data == null || data.getExtras() == null) {
            return;
        }
        // The address screen reports a pick with resultCode 7; other codes are ignored.
        if (requestCode == REQUEST_CHOOSE_ADDRESS && resultCode == 7) {
            AddressItemBean chosen = (AddressItemBean) data.getExtras().getSerializable("addressModel");
            if (chosen != null) {
                address = chosen;
                // A chosen address without an id still leaves noAddress true.
                noAddress = TextUtils.isEmpty(chosen.getAddressId());
                // The delivery page shows the address it receives on the bus.
                EventBus.getDefault().post(chosen);
                settle();
            }
        } else if (requestCode == REQUEST_CHOOSE_COUPON && resultCode == RESULT_OK) {
            // Only the platform coupon comes from this result; the current shop coupon is kept. A
            // null extra clears the platform coupon.
            setDiscountByCoupon((UserCouponBo) data.getExtras().getSerializable(WUseCouponAct.KEY_SELECT_COUPON), shopCoupon);
        }
    }

    /** The shop-coupon screen posts the chosen one (empty ids: none). */
    @Subscribe
    public void onShopCouponChosen(ChoosedPintuanCouponEvent event) {
        UserCouponBo coupon = event.getChoosedUserCouponBo();
        // A null coupon or one with an empty id clears the shop coupon; the platform coupon is
        // kept.
        setDiscountByCoupon(platformCoupon, coupon == null || TextUtils.isEmpty(coupon.getUserGetId()) ? null : coupon);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.pay_tv:
                commitOrder();
                break;
            case R.id.remarks_layout:
                RemarkDialog remarkDialog = new RemarkDialog(this, remark);
                remarkDialog.setListener(new RemarkDialog.OnReturnMessageListener() {
                    @Override
                    public void onReturn(String message) {
                        // A null message is stored as "", and the row then falls back to its
                        // placeholder text.
                        remark = message == null ? "" : message;
                        remarksTv.setText(TextUtils.isEmpty(remark) ? "口味、偏好等要求" : remark);
                    }
                });
                remarkDialog.show();
                break;
            case R.id.useCouponLayout:
                // Same gate as showCoupons: a delivery order must have an address before coupons
                // can be chosen.
                if (noAddress && DISPATCH_DELIVERY.equals(dispatchMode)) {
                    toast("请先选择收货地址");
                    break;
                }
                Bundle couponBundle = new Bundle();
                couponBundle.putParcelableArrayList(WUseCouponAct.KEY_USE_COUPON_LIST, availableCoupons);
                // Passes null rather than "" when no platform coupon is chosen.
                couponBundle.putString(WUseCouponAct.KEY_CHECK_ID, platformCoupon == null ? null : platformCoupon.getUserGetId());
                couponBundle.putString("shopId", shopId);
                // 1 marks a pickup order for the coupon screen.
                couponBundle.putInt("isSelfTake", DISPATCH_PICKUP.equals(dispatchMode) ? 1 : 0);
                // The coupon list is queried again with these; only strings cross to the next screen.
                HashMap<String, Object> couponParams = new HashMap<>();
                couponParams.put("shopId", shopId);
                couponParams.put("price", orderAmount);
                couponParams.put("type", "1");
                couponParams.put("dispatchMode", dispatchMode);
                // Goods are sent as a JSON string, since the map crosses screens as a
                // Serializable.
                couponParams.put("goods", JSON.toJSONString(goods));
                if (address != null && !TextUtils.isEmpty(address.getAddressId())) {
                    couponParams.put("addressId", address.getAddressId());
                }
                couponBundle.putSerializable("params", couponParams);
                startActivityForResult(WUseCouponAct.class, couponBundle, REQUEST_CHOOSE_COUPON);
                break;
            case R.id.shopCouponLayout:
                Bundle shopCouponBundle = new Bundle();
                shopCouponBundle.putString("price", orderAmount);
                shopCouponBundle.putString("shopId", shopId);
                shopCouponBundle.putString("selectedCouponId", platformCoupon == null ? "" : platformCoupon.getUserGetId());
                shopCouponBundle.putString("selectedCouponSId", shopCoupon == null ? "" : shopCoupon.getUserGetId());
                // Started without a result code; the choice comes back through onShopCouponChosen
                // on the event bus.
                startActivity(ChooseShopCashAct.class, shopCouponBundle);
                break;
            case R.id.notice_close_tv:
                notice_ll.setVisibility(View.GONE);
                break;
            case R.id.member_close_iv:
                memberLl.setVisibility(View.GONE);
                break;
            case R.id.bill_layout:
                toast("本店暂不支持开发票");
                break;
            case R.id.canju_fl:
                // Tableware: none or 1 to 10 people, picked on the wheel; the index is the count.
                List<String> counts = new ArrayList<>();
                counts.add("无需餐具");
                for (int i = 1; i <= 10; i++) {
                    counts.add(i + "人份");
                }
                ChooseNumberDialog numberDialog = new ChooseNumberDialog(this, R.style.ActionSheetDialogStyle);
                numberDialog.setList(counts);
                // Preselects the current count, which works because the index and the count are
                // the same number.
                numberDialog.setchoosedIndex(tablewareCount);
                numberDialog.setChooseNumberListener(new ChooseNumberDialog.ChooseNumberListener() {
                    @Override
                    public void choosedNumber(String numberStr, int index) {
                        tablewareCount = index;
                        canjuNumTv.setText(numberStr);
                    }
                });
                numberDialog.show();
                break;
        }
    }

    /** Amount checks on the server's money strings. */
    private static final class MoneyUtil {
        /**
         * Null or non-numeric text lands in the catch and counts as not positive. For example,
         * "0.00" gives false and "2" gives true.
         */
        static boolean positive(String value) {
            try {
                return new BigDecimal(value).compareTo(BigDecimal.ZERO) > 0;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * 到店自取页：商家地址、距离和预留手机号
     */
    public static class PickUpFragment extends BaseFragment {

        /**
         * Found in initView; getReservedPhone copes with a null EditText before the view exists.
         */
        TextView shopAddressTv;
        TextView distanceTv;
        EditText reservedPhoneEt;

        /**
         * Shop address and distance travel as fragment arguments and are read back in initParms.
         */
        public static PickUpFragment newInstance(String shopAddress, String distance) {
            PickUpFragment fragment = new PickUpFragment();
            Bundle bundle = new Bundle();
            bundle.putString("shopAddress", shopAddress);
            bundle.putString("distance", distance);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_commit_pickup;
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
            shopAddressTv = (TextView) view.findViewById(R.id.shop_address_tv);
            distanceTv = (TextView) view.findViewById(R.id.distance_tv);
            reservedPhoneEt = (EditText) view.findViewById(R.id.reserved_phone_et);
            reservedPhoneEt.setHint("请输入预留手机号");
            // The phone is prefilled from the account when user info is loaded; otherwise only the
            // hint shows.
            if (ContactUtils.baseUserInfoBean != null) {
                reservedPhoneEt.setText(ContactUtils.baseUserInfoBean.getAccount());
            }
        }

        @Override
        public void initParms(Bundle parms) {
            // Writes into views found in initView, so initView must already have run.
            shopAddressTv.setText(parms.getString("shopAddress"));
            String distance = parms.getString("distance");
            // An empty distance leaves the line blank; otherwise the text is prefixed.
            distanceTv.setText(TextUtils.isEmpty(distance) ? "" : "距您" + distance);
        }

        @Override
        protected void initData() {
        }

        @Override
        public void widgetClick(View view) {
        }

        String getReservedPhone() {
            // Trimmed, so surrounding spaces do not count toward the 11-character check in
            // commitOrder.
            return reservedPhoneEt == null ? "" : reservedPhoneEt.getText().toString().trim();
        }
    }
}

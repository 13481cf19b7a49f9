/*
 * Builds and submits an order for one unit of an item, either delivered or picked up at the shop.
 * queryGoods loads the item, and setGoods fills both tabs from it. It also feeds two
 * OrderPointDeductionController instances, one per tab, whose order amount comes from subtotal.
 * dispatchType is the shared state: showTab sets it, and points(), showPayAmount and commit read
 * it to pick the active tab's controller, subtotal and validation rules. commit checks the active
 * tab's inputs and posts the order. On success it passes the order id, code and the controller's
 * payable amount to WOrderPayAct.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.norsalia.users.R;
import com.norsalia.users.activitys.AddressListAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.KCommitResultBean;
import com.norsalia.users.interfaces.LoadingListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.OrderPointDeductionController;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * 特价外卖下单：两个页签，外卖配送（收货地址、配送费）和到店自取（商家位置、自取时间、预留电话、
 * 同意自取协议），两边各有积分抵扣和备注。提交后去支付页（订单类型 "13"）。
 * Extras: "goodsId", "dispatchType" ("1" pickup first, "2" delivery first).
 */
public class PinHaoFanCommitOrderAct extends BaseActivity {
    /**
     * Request code for the address picker; onActivityResult accepts a result only when this code
     * comes back together with result code 7.
     */
    private static final int REQUEST_CHOOSE_ADDRESS = 7;
    /**
     * Dispatch type values, sent as "dispatchType" and also used as the tab key passed to price
     * and subtotal.
     */
    private static final String TYPE_PICKUP = "1";
    private static final String TYPE_DELIVERY = "2";

    LinearLayout llTabDelivery;
    LinearLayout llTabPickup;
    TextView tvTabDelivery;
    TextView tvTabPickup;
    View viewDeliveryIndicator;
    View viewPickupIndicator;
    TextView tvSaveBadge;
    LinearLayout llDeliveryContent;
    LinearLayout llPickupContent;
    LinearLayout llAddress;
    TextView tvChooseAddressHint;
    LinearLayout llAddressDetail;
    TextView tvAddressCompany;
    TextView tvAddressName;
    TextView tvAddressPhone;
    LinearLayout llDeliveryTime;
    TextView tvDeliveryTime;
    TextView tvShopNameDelivery;
    ImageView ivGoodsImgDelivery;
    TextView tvGoodsNameDelivery;
    TextView tvGoodsSpecsDelivery;
    TextView tvGoodsQtyDelivery;
    TextView tvGoodsPriceDelivery;
    TextView tvFreight;
    TextView tvSubtotalDelivery;
    LinearLayout llPurseDiscountDelivery;
    TextView tvPurseDiscountTitleDelivery;
    TextView tvPurseDiscountDelivery;
    View viewPurseDiscountDelivery;
    LinearLayout llPointDeductDelivery;
    TextView tvPointDeductInfoDelivery;
    TextView tvPointDeductAmountDelivery;
    TextView pinHaoFanExpectedPointDeliveryTv;
    EditText etRemarkDelivery;
    TextureMapView mapView;
    TextView tvShopNamePickup;
    TextView tvShopAddressPickup;
    TextView tvShopNamePickupGoods;
    LinearLayout llPickupTime;
    TextView tvPickupTime;
    LinearLayout llReservePhone;
    EditText etReservePhone;
    CheckBox cbAgree;
    TextView tvProtocolLink;
    ImageView ivGoodsImgPickup;
    TextView tvGoodsNamePickup;
    TextView tvGoodsSpecsPickup;
    TextView tvGoodsQtyPickup;
    TextView tvGoodsPricePickup;
    TextView tvSubtotalPickup;
    LinearLayout llPurseDiscountPickup;
    TextView tvPurseDiscountTitlePickup;
    TextView tvPurseDiscountPickup;
    View viewPurseDiscountPickup;
    LinearLayout llPointDeductPickup;
    TextView tvPointDeductInfoPickup;
    TextView tvPointDeductAmountPickup;
    TextView pinHaoFanExpectedPointPickupTv;
    EditText etRemarkPickup;
    TextView tvPayAmount;
    TextView tvBtnPay;

    private String goodsId;
    /**
     * Defaults to delivery; initParms switches to pickup only when the extra is exactly "1", so a
     * missing or other value keeps delivery.
     */
    private String dispatchType = TYPE_DELIVERY;
    /**
     * Raw item JSON from queryGoods, null until the response arrives; price, freight and commit
     * treat null as not loaded.
     */
    private JSONObject goods;
    /**
     * Chosen delivery address, null until the picker returns one; commit refuses a delivery order
     * while it is null.
     */
    private AddressItemBean address;
    /**
     * Each controller's order amount comes from its own tab's subtotal, and a change in its
     * deduction triggers showPayAmount.
     */
    private OrderPointDeductionController deliveryPoints;
    private OrderPointDeductionController pickupPoints;

    @Override
    public int getLayout() {
        return R.layout.act_pinhaofan_commit_order;
    }

    @Override
    public void initParms(Bundle parms) {
        goodsId = parms.getString("goodsId");
        if (TYPE_PICKUP.equals(parms.getString("dispatchType"))) {
            dispatchType = TYPE_PICKUP;
        }
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
        // The map view gets onCreate here and the other lifecycle calls in onResume, onPause and
        // onDestroy.
        mapView.onCreate(null);
        llPurseDiscountDelivery.setVisibility(View.GONE);
        viewPurseDiscountDelivery.setVisibility(View.GONE);
        llPurseDiscountPickup.setVisibility(View.GONE);
        viewPurseDiscountPickup.setVisibility(View.GONE);
        pinHaoFanExpectedPointDeliveryTv.setVisibility(View.GONE);
        pinHaoFanExpectedPointPickupTv.setVisibility(View.GONE);
        tvDeliveryTime.setText("立即配送");
        // Prefills the pickup reserve phone with the account when user info is present; the user
        // can still edit it.
        if (ContactUtils.baseUserInfoBean != null) {
            etReservePhone.setText(Tools.getNoEmptyStr(ContactUtils.baseUserInfoBean.getAccount(), ""));
        }
        // The subtotal supplier is read each time the controller needs it, so before the item
        // loads it yields zero (pickup "0", delivery "0.00").
        deliveryPoints = new OrderPointDeductionController(this, view, R.id.llPointDeductDelivery,
                R.id.tvPointDeductInfoDelivery, R.id.tvPointDeductAmountDelivery,
                () -> subtotal(TYPE_DELIVERY).toPlainString(), deduction -> showPayAmount());
        pickupPoints = new OrderPointDeductionController(this, view, R.id.llPointDeductPickup,
                R.id.tvPointDeductInfoPickup, R.id.tvPointDeductAmountPickup,
                () -> subtotal(TYPE_PICKUP).toPlainString(), deduction -> showPayAmount());
        // Point configuration is loaded for both tabs here, not on tab switch.
        deliveryPoints.loadPointConfig();
        pickupPoints.loadPointConfig();
        // All five views route their clicks to widgetClick through this activity.
        for (View v : new View[]{llTabDelivery, llTabPickup, llAddress, tvProtocolLink, tvBtnPay}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The tab is shown before the request, so its views and a zero pay amount appear while the
        // item loads.
        showTab(dispatchType);
        queryGoods();
    }

    private void queryGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        // Without a known location, fixed fallback coordinates are sent instead.
        params.put("userLongitude", String.valueOf(ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLongitude() : 103.256559));
        params.put("userLatitude", String.valueOf(ContactUtils.baseLocation != null ? ContactUtils.baseLocation.getLatitude() : 25.558163));
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "readShare", "queryUserGoodsDetail", params, new LoadingListener(PinHaoFanCommitOrderAct.this) {
            @Override
            public void success(String body) {
                // A missing "result" shows a toast and leaves goods null, so the views stay empty
                // and commit does nothing.
                JSONObject result = JSON.parseObject(body).getJSONObject("result");
                if (result == null) {
                    toast("商品不存在");
                    return;
                }
                setGoods(result);
            }
        });
    }

    private void setGoods(JSONObject result) {
        goods = result;
        String name = result.getString("name");
        String specs = Tools.getNoEmptyStr(result.getString("specs"), "");
        String shopName = result.getString("shopName");
        // The shop name appears in three places: delivery tab, pickup tab and the pickup goods
        // block.
        for (TextView tv : new TextView[]{tvShopNameDelivery, tvShopNamePickup, tvShopNamePickupGoods}) {
            tv.setText(shopName);
        }
        Tools.loadImgWithRoundCorners(this, result.getString("picture"), ivGoodsImgDelivery, Tools.dip2px(this, 5));
        Tools.loadImgWithRoundCorners(this, result.getString("picture"), ivGoodsImgPickup, Tools.dip2px(this, 5));
        tvGoodsNameDelivery.setText(name);
        tvGoodsNamePickup.setText(name);
        tvGoodsSpecsDelivery.setText(specs);
        tvGoodsSpecsPickup.setText(specs);
        // Quantity is fixed at one, matching the "quantity" of "1" sent by commit.
        tvGoodsQtyDelivery.setText("x1");
        tvGoodsQtyPickup.setText("x1");
        tvGoodsPriceDelivery.setText("¥" + price(TYPE_DELIVERY).toPlainString());
        tvGoodsPricePickup.setText("¥" + price(TYPE_PICKUP).toPlainString());
        tvFreight.setText("¥" + freight().toPlainString());
        tvSubtotalDelivery.setText("小计¥" + subtotal(TYPE_DELIVERY).toPlainString());
        tvSubtotalPickup.setText("小计¥" + subtotal(TYPE_PICKUP).toPlainString());
        tvShopAddressPickup.setText(Tools.getNoEmptyStr(result.getString("shopAddress"), ""));
        tvPickupTime.setText(Tools.getNoEmptyStr(result.getString("pickupTime"), "营业时间内均可自取"));
        // The badge tells how much pickup saves against delivery.
        BigDecimal save = subtotal(TYPE_DELIVERY).subtract(subtotal(TYPE_PICKUP));
        // Example: price 20.00, freight 3.00, selfPrice 18.00 gives 23.00 minus 18.00, so the
        // badge shows 5.00; with no freight and no selfPrice the difference is zero and the badge
        // is hidden.
        tvSaveBadge.setVisibility(save.signum() > 0 ? View.VISIBLE : View.GONE);
        tvSaveBadge.setText("省¥" + save.toPlainString());
        String lat = result.getString("shopLatitude");
        String lng = result.getString("shopLongitude");
        // The shop marker is placed only when both coordinates are present; parseDouble throws on
        // a non-numeric value.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            LatLng shop = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            mapView.getMap().addMarker(new MarkerOptions().position(shop).title(shopName));
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(shop, 16));
        }
        // Both controllers are refreshed now that the subtotals are real, then the pay amount is
        // recomputed for the active tab.
        deliveryPoints.refreshOrderAmount();
        pickupPoints.refreshOrderAmount();
        showPayAmount();
    }

    /**
     * Delivery sells at "price", pickup at "selfPrice" (the delivery price where there is none).
     */
    private BigDecimal price(String type) {
        if (goods == null) {
            return BigDecimal.ZERO;
        }
        String price = goods.getString("price");
        if (TYPE_PICKUP.equals(type) && !TextUtils.isEmpty(goods.getString("selfPrice"))) {
            price = goods.getString("selfPrice");
        }
        // Two decimals, half up: "18.5" becomes 18.50 and "18.555" becomes 18.56; an empty price
        // counts as 0.00.
        return new BigDecimal(TextUtils.isEmpty(price) ? "0" : price).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Freight is read from the item, with a missing or empty value giving 0.00; only the delivery
     * subtotal and the delivery order use it.
     */
    private BigDecimal freight() {
        String freight = goods == null ? null : goods.getString("freight");
        return new BigDecimal(TextUtils.isEmpty(freight) ? "0" : freight).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Pickup subtotal is its price alone; delivery adds freight, e.g. 20.00 plus 3.00 gives 23.00.
     */
    private BigDecimal subtotal(String type) {
        BigDecimal subtotal = price(type);
        if (TYPE_DELIVERY.equals(type)) {
            subtotal = subtotal.add(freight());
        }
        return subtotal;
    }

    private OrderPointDeductionController points() {
        // Any dispatchType other than "1" selects the delivery controller.
        return TYPE_PICKUP.equals(dispatchType) ? pickupPoints : deliveryPoints;
    }

    /**
     * The controller's payable amount wins; when it is empty, the active tab's undiscounted
     * subtotal is shown instead.
     */
    private void showPayAmount() {
        String payable = points().getPayableAmount();
        if (TextUtils.isEmpty(payable)) {
            payable = subtotal(dispatchType).toPlainString();
        }
        tvPayAmount.setText("¥" + payable);
    }

    private void showTab(String type) {
        // dispatchType is set first because points() and showPayAmount below read it.
        dispatchType = type;
        boolean delivery = TYPE_DELIVERY.equals(type);
        llDeliveryContent.setVisibility(delivery ? View.VISIBLE : View.GONE);
        llPickupContent.setVisibility(delivery ? View.GONE : View.VISIBLE);
        viewDeliveryIndicator.setVisibility(delivery ? View.VISIBLE : View.INVISIBLE);
        viewPickupIndicator.setVisibility(delivery ? View.INVISIBLE : View.VISIBLE);
        tvTabDelivery.setTextColor(ContextCompat.getColor(this, delivery ? R.color.color_ff314a : R.color.color_333333));
        tvTabPickup.setTextColor(ContextCompat.getColor(this, delivery ? R.color.color_333333 : R.color.color_ff314a));
        showAddress();
        // Only the controller of the newly shown tab is refreshed before the pay amount is
        // redrawn.
        points().refreshOrderAmount();
        showPayAmount();
    }

    private void showAddress() {
        tvChooseAddressHint.setVisibility(address == null ? View.VISIBLE : View.GONE);
        llAddressDetail.setVisibility(address == null ? View.GONE : View.VISIBLE);
        if (address != null) {
            // Street address and house number are joined with no separator; a missing part becomes
            // an empty string.
            tvAddressCompany.setText(Tools.getNoEmptyStr(address.getAddress(), "") + Tools.getNoEmptyStr(address.getHouseNum(), ""));
            tvAddressName.setText(address.getName());
            tvAddressPhone.setText(address.getPhone());
        }
    }

    /**
     * 提交订单：配送要收货地址；自取要11位预留电话并同意自取协议
     */
    private void commit() {
        // Before the item loads, the pay button does nothing and shows no message.
        if (goods == null) {
            return;
        }
        String remark;
        Map<String, String> params = new HashMap<>();
        if (TYPE_DELIVERY.equals(dispatchType)) {
            if (address == null) {
                toast("请选择收货地址");
                return;
            }
            params.put("addressId", address.getAddressId());
            remark = etRemarkDelivery.getText().toString();
        } else {
            String phone = etReservePhone.getText().toString().trim();
            // The phone check counts only the trimmed length of exactly 11 characters; the content
            // is not checked for digits.
            if (phone.length() != 11) {
                toast("请输入正确的预留电话");
                return;
            }
            if (!cbAgree.isChecked()) {
                toast("请阅读并同意自取服务协议");
                return;
            }
            params.put("reservePhone", phone);
            remark = etRemarkPickup.getText().toString();
        }
        OrderPointDeductionController points = points();
        // Refreshing first makes pointUseNum match the current subtotal.
        points.refreshOrderAmount();
        params.put("goodsId", goodsId);
        params.put("quantity", "1");
        params.put("dispatchType", dispatchType);
        // Pickup orders send freight "0" even when the item has freight.
        params.put("freight", TYPE_DELIVERY.equals(dispatchType) ? freight().toPlainString() : "0");
        // totalAmount is the undiscounted subtotal; the deduction travels separately as
        // pointUseNum.
        params.put("totalAmount", subtotal(dispatchType).toPlainString());
        params.put("pointUseNum", String.valueOf(points.getPointUseNum()));
        params.put("buyerRemark", remark);
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "order", "newPinHaoFanOrder", params, new LoadingListener(PinHaoFanCommitOrderAct.this) {
            @Override
            public void success(String body) {
                KCommitResultBean bean = JSON.parseObject(body, KCommitResultBean.class);
                // A response with no result leaves the user on this screen without a message.
                if (bean.result == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderId", bean.result.orderId);
                bundle.putString("orderCode", bean.result.orderCode);
                bundle.putString("orderType", "13");
                // The payable amount shown to the user is passed on to the payment screen together
                // with order type "13".
                bundle.putString("payableAmountOverride", points().getPayableAmount());
                startActivityFinishThis(WOrderPayAct.class, bundle);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.llTabDelivery:
                showTab(TYPE_DELIVERY);
                break;
            case R.id.llTabPickup:
                showTab(TYPE_PICKUP);
                break;
            case R.id.llAddress: {
                Bundle bundle = new Bundle();
                // The picker gets type 1, the shop id when the item has loaded, and the current
                // address id so it can mark the current choice.
                bundle.putInt("type", 1);
                if (goods != null) {
                    bundle.putString("shopId", goods.getString("shopId"));
                }
                if (address != null) {
                    bundle.putString("addressId", address.getAddressId());
                }
                startActivityForResult(AddressListAct.class, bundle, REQUEST_CHOOSE_ADDRESS);
                break;
            }
            case R.id.tvProtocolLink: {
                Bundle bundle = new Bundle();
                bundle.putString("title", "自取服务协议");
                // Opens the pickup agreement page with sharing turned off.
                bundle.putString("url", ContactUtils.getWebViewWapUrl("agreement/pickup"));
                bundle.putBoolean("isShowShare", false);
                startActivity(WebViewAct.class, bundle);
                break;
            }
            case R.id.tvBtnPay:
                commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, result codes or missing extras are ignored, and the previous
        // address stays.
        if (requestCode == REQUEST_CHOOSE_ADDRESS && resultCode == 7 && data != null && data.getExtras() != null) {
            Object chosen = data.getExtras().getSerializable("addressModel");
            // Only an AddressItemBean under "addressModel" is accepted; freight does not depend on
            // the address, so the pay amount is not recomputed.
            if (chosen instanceof AddressItemBean) {
                address = (AddressItemBean) chosen;
                showAddress();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Both point controllers are released along with the map.
        deliveryPoints.destroy();
        pickupPoints.destroy();
    }
}

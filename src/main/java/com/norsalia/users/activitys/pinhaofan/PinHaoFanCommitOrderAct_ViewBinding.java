/*
 * Connects the views of the group-meal order screen to fields of the target activity and later
 * releases them. The constructor looks up each view by id under the given root view and assigns it
 * to the matching field of target; unbind sets each of those same fields back to null and then
 * drops the target reference. The calls must run in that order: construct once after the layout
 * exists, and unbind once at teardown, since a second unbind throws IllegalStateException. Most
 * fields come in parallel Delivery and Pickup pairs, with the tabs, map, agreement checkbox and
 * pay bar standing alone.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.norsalia.users.R;

/**
 * The type parameter lets the same binding serve PinHaoFanCommitOrderAct or any subclass of it
 * without casts.
 */
public class PinHaoFanCommitOrderAct_ViewBinding<T extends PinHaoFanCommitOrderAct> implements Unbinder {
  /**
   * Kept until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * source must be the root view that contains every id below. The quoted string passed with each
   * lookup is the description ButterKnife puts in its error when a view is missing or has the
   * wrong type, so it should stay in step with the target's field name.
   */
  public PinHaoFanCommitOrderAct_ViewBinding(T target, View source) {
    this.target = target;

    // Tab headers and labels for switching between the delivery and pickup modes.
    target.llTabDelivery = Utils.findRequiredViewAsType(source, R.id.llTabDelivery, "field 'llTabDelivery'", LinearLayout.class);
    target.llTabPickup = Utils.findRequiredViewAsType(source, R.id.llTabPickup, "field 'llTabPickup'", LinearLayout.class);
    target.tvTabDelivery = Utils.findRequiredViewAsType(source, R.id.tvTabDelivery, "field 'tvTabDelivery'", TextView.class);
    target.tvTabPickup = Utils.findRequiredViewAsType(source, R.id.tvTabPickup, "field 'tvTabPickup'", TextView.class);
    // findRequiredView returns a plain View with no cast, used here for the tab indicators, which
    // need no widget-specific methods.
    target.viewDeliveryIndicator = Utils.findRequiredView(source, R.id.viewDeliveryIndicator, "field 'viewDeliveryIndicator'");
    target.viewPickupIndicator = Utils.findRequiredView(source, R.id.viewPickupIndicator, "field 'viewPickupIndicator'");
    target.tvSaveBadge = Utils.findRequiredViewAsType(source, R.id.tvSaveBadge, "field 'tvSaveBadge'", TextView.class);
    // Two content containers, one per mode; the fields after this are split between them.
    target.llDeliveryContent = Utils.findRequiredViewAsType(source, R.id.llDeliveryContent, "field 'llDeliveryContent'", LinearLayout.class);
    target.llPickupContent = Utils.findRequiredViewAsType(source, R.id.llPickupContent, "field 'llPickupContent'", LinearLayout.class);
    // Address block of the delivery side: the hint row and the detail row with company, name and
    // phone.
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.tvChooseAddressHint = Utils.findRequiredViewAsType(source, R.id.tvChooseAddressHint, "field 'tvChooseAddressHint'", TextView.class);
    target.llAddressDetail = Utils.findRequiredViewAsType(source, R.id.llAddressDetail, "field 'llAddressDetail'", LinearLayout.class);
    target.tvAddressCompany = Utils.findRequiredViewAsType(source, R.id.tvAddressCompany, "field 'tvAddressCompany'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tvAddressName, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tvAddressPhone, "field 'tvAddressPhone'", TextView.class);
    // Delivery time row and its text.
    target.llDeliveryTime = Utils.findRequiredViewAsType(source, R.id.llDeliveryTime, "field 'llDeliveryTime'", LinearLayout.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", TextView.class);
    // Delivery-side goods row: shop name, image, name, specs, quantity and price.
    target.tvShopNameDelivery = Utils.findRequiredViewAsType(source, R.id.tvShopNameDelivery, "field 'tvShopNameDelivery'", TextView.class);
    target.ivGoodsImgDelivery = Utils.findRequiredViewAsType(source, R.id.ivGoodsImgDelivery, "field 'ivGoodsImgDelivery'", ImageView.class);
    target.tvGoodsNameDelivery = Utils.findRequiredViewAsType(source, R.id.tvGoodsNameDelivery, "field 'tvGoodsNameDelivery'", TextView.class);
    target.tvGoodsSpecsDelivery = Utils.findRequiredViewAsType(source, R.id.tvGoodsSpecsDelivery, "field 'tvGoodsSpecsDelivery'", TextView.class);
    target.tvGoodsQtyDelivery = Utils.findRequiredViewAsType(source, R.id.tvGoodsQtyDelivery, "field 'tvGoodsQtyDelivery'", TextView.class);
    target.tvGoodsPriceDelivery = Utils.findRequiredViewAsType(source, R.id.tvGoodsPriceDelivery, "field 'tvGoodsPriceDelivery'", TextView.class);
    // Freight and subtotal texts shown only on the delivery side; the pickup side has a subtotal
    // but no freight view.
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tvSubtotalDelivery = Utils.findRequiredViewAsType(source, R.id.tvSubtotalDelivery, "field 'tvSubtotalDelivery'", TextView.class);
    // Purse discount row for delivery, with its title, amount and a plain divider view.
    target.llPurseDiscountDelivery = Utils.findRequiredViewAsType(source, R.id.llPurseDiscountDelivery, "field 'llPurseDiscountDelivery'", LinearLayout.class);
    target.tvPurseDiscountTitleDelivery = Utils.findRequiredViewAsType(source, R.id.tvPurseDiscountTitleDelivery, "field 'tvPurseDiscountTitleDelivery'", TextView.class);
    target.tvPurseDiscountDelivery = Utils.findRequiredViewAsType(source, R.id.tvPurseDiscountDelivery, "field 'tvPurseDiscountDelivery'", TextView.class);
    target.viewPurseDiscountDelivery = Utils.findRequiredView(source, R.id.viewPurseDiscountDelivery, "field 'viewPurseDiscountDelivery'");
    // Point deduction row for delivery, with info and amount texts.
    target.llPointDeductDelivery = Utils.findRequiredViewAsType(source, R.id.llPointDeductDelivery, "field 'llPointDeductDelivery'", LinearLayout.class);
    target.tvPointDeductInfoDelivery = Utils.findRequiredViewAsType(source, R.id.tvPointDeductInfoDelivery, "field 'tvPointDeductInfoDelivery'", TextView.class);
    target.tvPointDeductAmountDelivery = Utils.findRequiredViewAsType(source, R.id.tvPointDeductAmountDelivery, "field 'tvPointDeductAmountDelivery'", TextView.class);
    // The resource id is spelled pinhaofanExpectedPointDeliveryTv while the field is
    // pinHaoFanExpectedPointDeliveryTv; each must be kept exactly as written, because one names
    // the layout id and the other the activity field.
    target.pinHaoFanExpectedPointDeliveryTv = Utils.findRequiredViewAsType(source, R.id.pinhaofanExpectedPointDeliveryTv, "field 'pinHaoFanExpectedPointDeliveryTv'", TextView.class);
    target.etRemarkDelivery = Utils.findRequiredViewAsType(source, R.id.etRemarkDelivery, "field 'etRemarkDelivery'", EditText.class);
    // The map is bound like any other view; nothing in this binding calls its lifecycle methods.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    // Pickup-side shop name and address, plus a second shop name shown above the pickup goods.
    target.tvShopNamePickup = Utils.findRequiredViewAsType(source, R.id.tvShopNamePickup, "field 'tvShopNamePickup'", TextView.class);
    target.tvShopAddressPickup = Utils.findRequiredViewAsType(source, R.id.tvShopAddressPickup, "field 'tvShopAddressPickup'", TextView.class);
    target.tvShopNamePickupGoods = Utils.findRequiredViewAsType(source, R.id.tvShopNamePickupGoods, "field 'tvShopNamePickupGoods'", TextView.class);
    // Pickup time row and the reserve phone input.
    target.llPickupTime = Utils.findRequiredViewAsType(source, R.id.llPickupTime, "field 'llPickupTime'", LinearLayout.class);
    target.tvPickupTime = Utils.findRequiredViewAsType(source, R.id.tvPickupTime, "field 'tvPickupTime'", TextView.class);
    target.llReservePhone = Utils.findRequiredViewAsType(source, R.id.llReservePhone, "field 'llReservePhone'", LinearLayout.class);
    target.etReservePhone = Utils.findRequiredViewAsType(source, R.id.etReservePhone, "field 'etReservePhone'", EditText.class);
    // Agreement checkbox and the protocol link text beside it.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    target.tvProtocolLink = Utils.findRequiredViewAsType(source, R.id.tvProtocolLink, "field 'tvProtocolLink'", TextView.class);
    // Pickup-side goods row, mirroring the delivery goods views with a Pickup suffix on each id.
    target.ivGoodsImgPickup = Utils.findRequiredViewAsType(source, R.id.ivGoodsImgPickup, "field 'ivGoodsImgPickup'", ImageView.class);
    target.tvGoodsNamePickup = Utils.findRequiredViewAsType(source, R.id.tvGoodsNamePickup, "field 'tvGoodsNamePickup'", TextView.class);
    target.tvGoodsSpecsPickup = Utils.findRequiredViewAsType(source, R.id.tvGoodsSpecsPickup, "field 'tvGoodsSpecsPickup'", TextView.class);
    target.tvGoodsQtyPickup = Utils.findRequiredViewAsType(source, R.id.tvGoodsQtyPickup, "field 'tvGoodsQtyPickup'", TextView.class);
    target.tvGoodsPricePickup = Utils.findRequiredViewAsType(source, R.id.tvGoodsPricePickup, "field 'tvGoodsPricePickup'", TextView.class);
    target.tvSubtotalPickup = Utils.findRequiredViewAsType(source, R.id.tvSubtotalPickup, "field 'tvSubtotalPickup'", TextView.class);
    // Pickup-side purse discount and point deduction rows, parallel to the delivery ones.
    target.llPurseDiscountPickup = Utils.findRequiredViewAsType(source, R.id.llPurseDiscountPickup, "field 'llPurseDiscountPickup'", LinearLayout.class);
    target.tvPurseDiscountTitlePickup = Utils.findRequiredViewAsType(source, R.id.tvPurseDiscountTitlePickup, "field 'tvPurseDiscountTitlePickup'", TextView.class);
    target.tvPurseDiscountPickup = Utils.findRequiredViewAsType(source, R.id.tvPurseDiscountPickup, "field 'tvPurseDiscountPickup'", TextView.class);
    target.viewPurseDiscountPickup = Utils.findRequiredView(source, R.id.viewPurseDiscountPickup, "field 'viewPurseDiscountPickup'");
    target.llPointDeductPickup = Utils.findRequiredViewAsType(source, R.id.llPointDeductPickup, "field 'llPointDeductPickup'", LinearLayout.class);
    target.tvPointDeductInfoPickup = Utils.findRequiredViewAsType(source, R.id.tvPointDeductInfoPickup, "field 'tvPointDeductInfoPickup'", TextView.class);
    target.tvPointDeductAmountPickup = Utils.findRequiredViewAsType(source, R.id.tvPointDeductAmountPickup, "field 'tvPointDeductAmountPickup'", TextView.class);
    target.pinHaoFanExpectedPointPickupTv = Utils.findRequiredViewAsType(source, R.id.pinhaofanExpectedPointPickupTv, "field 'pinHaoFanExpectedPointPickupTv'", TextView.class);
    target.etRemarkPickup = Utils.findRequiredViewAsType(source, R.id.etRemarkPickup, "field 'etRemarkPickup'", EditText.class);
    // Pay bar with the amount and the pay button, shared by both modes.
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tvPayAmount, "field 'tvPayAmount'", TextView.class);
    target.tvBtnPay = Utils.findRequiredViewAsType(source, R.id.tvBtnPay, "field 'tvBtnPay'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the guard and all the clears below act on one reference.
    T target = this.target;
    // Guards against a second unbind; after the first one target is null, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field assigned in the constructor is nulled here so the activity stops holding views of
    // a layout being torn down; a field added to the constructor must also be added to this list.
    target.llTabDelivery = null;
    target.llTabPickup = null;
    target.tvTabDelivery = null;
    target.tvTabPickup = null;
    target.viewDeliveryIndicator = null;
    target.viewPickupIndicator = null;
    target.tvSaveBadge = null;
    target.llDeliveryContent = null;
    target.llPickupContent = null;
    target.llAddress = null;
    target.tvChooseAddressHint = null;
    target.llAddressDetail = null;
    target.tvAddressCompany = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.llDeliveryTime = null;
    target.tvDeliveryTime = null;
    target.tvShopNameDelivery = null;
    target.ivGoodsImgDelivery = null;
    target.tvGoodsNameDelivery = null;
    target.tvGoodsSpecsDelivery = null;
    target.tvGoodsQtyDelivery = null;
    target.tvGoodsPriceDelivery = null;
    target.tvFreight = null;
    target.tvSubtotalDelivery = null;
    target.llPurseDiscountDelivery = null;
    target.tvPurseDiscountTitleDelivery = null;
    target.tvPurseDiscountDelivery = null;
    target.viewPurseDiscountDelivery = null;
    target.llPointDeductDelivery = null;
    target.tvPointDeductInfoDelivery = null;
    target.tvPointDeductAmountDelivery = null;
    target.pinHaoFanExpectedPointDeliveryTv = null;
    target.etRemarkDelivery = null;
    target.mapView = null;
    target.tvShopNamePickup = null;
    target.tvShopAddressPickup = null;
    target.tvShopNamePickupGoods = null;
    target.llPickupTime = null;
    target.tvPickupTime = null;
    target.llReservePhone = null;
    target.etReservePhone = null;
    target.cbAgree = null;
    target.tvProtocolLink = null;
    target.ivGoodsImgPickup = null;
    target.tvGoodsNamePickup = null;
    target.tvGoodsSpecsPickup = null;
    target.tvGoodsQtyPickup = null;
    target.tvGoodsPricePickup = null;
    target.tvSubtotalPickup = null;
    target.llPurseDiscountPickup = null;
    target.tvPurseDiscountTitlePickup = null;
    target.tvPurseDiscountPickup = null;
    target.viewPurseDiscountPickup = null;
    target.llPointDeductPickup = null;
    target.tvPointDeductInfoPickup = null;
    target.tvPointDeductAmountPickup = null;
    target.pinHaoFanExpectedPointPickupTv = null;
    target.etRemarkPickup = null;
    target.tvPayAmount = null;
    target.tvBtnPay = null;

    // Clearing the reference arms the guard above for any later unbind.
    this.target = null;
  }
}

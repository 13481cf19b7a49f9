/*
 * Fills the view fields of a PinTuanOrderSureAct from an inflated view tree, and later clears them
 * again. The constructor looks up each view by its resource id under the given source root, checks
 * its type, and writes it straight into the matching field of the target. unbind sets those same
 * fields back to null and then drops the target. The target reference is the only state the two
 * methods share. The expected order is one construction followed by at most one unbind, because a
 * second unbind throws.
 */
package com.norsalia.users.activitys.pintuan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

/**
 * The type parameter lets the same binding fill a subclass of PinTuanOrderSureAct. Because the
 * binding writes the fields directly, the bound fields on the activity cannot be private.
 */
public class PinTuanOrderSureAct_ViewBinding<T extends PinTuanOrderSureAct> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the binding as spent.
   */
  protected T target;

  /**
   * source is the root to search, so every id below must exist somewhere under it. Lookups run top
   * to bottom, and the first missing or wrongly typed view throws an IllegalStateException. Fields
   * assigned before that point stay set and the rest are never filled.
   */
  public PinTuanOrderSureAct_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text only feeds the exception message, so it names the field that failed if
    // back_iv is missing or is not an ImageView.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // findRequiredView skips the type check and returns a plain View, so any widget at title_fg is
    // accepted. The same holds for sjpsFg, ddzqFg and chooseTimeFg below.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.priceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
    // The cast here is to the library's RoundedImageView, so the layout must use that widget or a
    // subclass of it at goods_iv; a plain ImageView fails the type check.
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", RoundedImageView.class);
    target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
    target.goodskuTv = Utils.findRequiredViewAsType(source, R.id.goodsku_tv, "field 'goodskuTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
    target.shopaddressTv = Utils.findRequiredViewAsType(source, R.id.shopaddress_tv, "field 'shopaddressTv'", TextView.class);
    target.callIv = Utils.findRequiredViewAsType(source, R.id.call_iv, "field 'callIv'", ImageView.class);
    target.jianTv = Utils.findRequiredViewAsType(source, R.id.jian_tv, "field 'jianTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.jiaTv = Utils.findRequiredViewAsType(source, R.id.jia_tv, "field 'jiaTv'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.goodsPriceLl = Utils.findRequiredViewAsType(source, R.id.goods_price_ll, "field 'goodsPriceLl'", LinearLayout.class);
    target.psfTv = Utils.findRequiredViewAsType(source, R.id.psf_tv, "field 'psfTv'", TextView.class);
    target.psfLl = Utils.findRequiredViewAsType(source, R.id.psf_ll, "field 'psfLl'", LinearLayout.class);
    target.yhjeTv = Utils.findRequiredViewAsType(source, R.id.yhje_tv, "field 'yhjeTv'", TextView.class);
    target.yhjeLl = Utils.findRequiredViewAsType(source, R.id.yhje_ll, "field 'yhjeLl'", LinearLayout.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.topayTv = Utils.findRequiredViewAsType(source, R.id.topay_tv, "field 'topayTv'", TextView.class);
    target.sjpsFg = Utils.findRequiredView(source, R.id.sjps_fg, "field 'sjpsFg'");
    target.sjpsLl = Utils.findRequiredViewAsType(source, R.id.sjps_ll, "field 'sjpsLl'", LinearLayout.class);
    target.ddzqFg = Utils.findRequiredView(source, R.id.ddzq_fg, "field 'ddzqFg'");
    target.ddzqLl = Utils.findRequiredViewAsType(source, R.id.ddzq_ll, "field 'ddzqLl'", LinearLayout.class);
    target.psfsLl = Utils.findRequiredViewAsType(source, R.id.psfs_ll, "field 'psfsLl'", LinearLayout.class);
    target.ddzqAddressLl = Utils.findRequiredViewAsType(source, R.id.ddzq_address_ll, "field 'ddzqAddressLl'", LinearLayout.class);
    target.sjpsAddressLl = Utils.findRequiredViewAsType(source, R.id.sjps_address_ll, "field 'sjpsAddressLl'", LinearLayout.class);
    target.addressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    target.chooseAddressTipTv = Utils.findRequiredViewAsType(source, R.id.choose_address_tip_tv, "field 'chooseAddressTipTv'", TextView.class);
    // checkbox and balanceSwitch are the two compound buttons bound here. A layout that uses the
    // other button type at either id fails at that line.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    target.couponLl = Utils.findRequiredViewAsType(source, R.id.coupon_ll, "field 'couponLl'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.zqfwxyTv = Utils.findRequiredViewAsType(source, R.id.zqfwxy_tv, "field 'zqfwxyTv'", TextView.class);
    target.lin_shop_address = Utils.findRequiredViewAsType(source, R.id.lin_shop_address, "field 'lin_shop_address'", LinearLayout.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.limitNumberTv = Utils.findRequiredViewAsType(source, R.id.limit_number_tv, "field 'limitNumberTv'", TextView.class);
    target.ddzqTimeTv = Utils.findRequiredViewAsType(source, R.id.ddzq_time_tv, "field 'ddzqTimeTv'", TextView.class);
    target.chooseTimeLl = Utils.findRequiredViewAsType(source, R.id.choose_time_ll, "field 'chooseTimeLl'", LinearLayout.class);
    target.chooseTimeFg = Utils.findRequiredView(source, R.id.choose_time_fg, "field 'chooseTimeFg'");
    target.xdfyTv = Utils.findRequiredViewAsType(source, R.id.xdfy_tv, "field 'xdfyTv'", TextView.class);
    target.xdfyLl = Utils.findRequiredViewAsType(source, R.id.xdfy_ll, "field 'xdfyLl'", LinearLayout.class);
    target.ddzq_tv = Utils.findRequiredViewAsType(source, R.id.ddzq_tv, "field 'ddzq_tv'", TextView.class);
    target.sendhourTv = Utils.findRequiredViewAsType(source, R.id.sendhour_tv, "field 'sendhourTv'", TextView.class);
    target.balanceSwitch = Utils.findRequiredViewAsType(source, R.id.balance_switch, "field 'balanceSwitch'", Switch.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    // This id is written in camel case, unlike the others, so renaming either the id or the field
    // means editing this line by hand to match.
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balanceLayout, "field 'balanceLayout'", RelativeLayout.class);
    // The field name and the id differ here: expectedPointTv is filled from
    // pintuan_expected_point_tv, so searching the layout for the field name will not find it.
    target.expectedPointTv = Utils.findRequiredViewAsType(source, R.id.pintuan_expected_point_tv, "field 'expectedPointTv'", TextView.class);
  }

  /**
   * Clears every field the constructor filled, so the target no longer holds those views through
   * them. Afterwards, any use of these fields on the target meets null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeat call. The first unbind sets this.target to null at its end, so a
    // second call throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were bound. A field added to the constructor needs
    // a matching null here, or it keeps its view after unbind.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.addressTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.priceLl = null;
    target.goodsIv = null;
    target.goodsnameTv = null;
    target.goodskuTv = null;
    target.priceTv = null;
    target.shopnameTv = null;
    target.shopaddressTv = null;
    target.callIv = null;
    target.jianTv = null;
    target.numberTv = null;
    target.jiaTv = null;
    target.remarkEt = null;
    target.goodsPriceTv = null;
    target.goodsPriceLl = null;
    target.psfTv = null;
    target.psfLl = null;
    target.yhjeTv = null;
    target.yhjeLl = null;
    target.totalPriceTv = null;
    target.topayTv = null;
    target.sjpsFg = null;
    target.sjpsLl = null;
    target.ddzqFg = null;
    target.ddzqLl = null;
    target.psfsLl = null;
    target.ddzqAddressLl = null;
    target.sjpsAddressLl = null;
    target.addressRl = null;
    target.chooseAddressTipTv = null;
    target.checkbox = null;
    target.couponTv = null;
    target.couponLl = null;
    target.lin = null;
    target.zqfwxyTv = null;
    target.lin_shop_address = null;
    target.tv_shop_address = null;
    target.linTitle = null;
    target.limitNumberTv = null;
    target.ddzqTimeTv = null;
    target.chooseTimeLl = null;
    target.chooseTimeFg = null;
    target.xdfyTv = null;
    target.xdfyLl = null;
    target.ddzq_tv = null;
    target.sendhourTv = null;
    target.balanceSwitch = null;
    target.balanceTv = null;
    target.balanceLayout = null;
    target.expectedPointTv = null;

    // Reset only after every field is cleared; this is what makes the check above reject a second
    // unbind.
    this.target = null;
  }
}

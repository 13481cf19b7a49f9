/*
 * Wires the order-submit screen's views into fields of its activity and later releases them. The
 * constructor looks up each view by resource id inside the given root and casts it to the field's
 * declared type, failing at once if a required id is missing or holds another class. unbind()
 * nulls every field it assigned and then drops the activity reference, so it may run only once per
 * instance; a second call throws.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

/**
 * The type parameter lets the same binding serve the activity and any subclass, since every
 * assigned field is reached through T.
 */
public class BargainGroupOrderSubmitAct_ViewBinding<T extends BargainGroupOrderSubmitAct> implements Unbinder {
  /**
   * Held only between construction and unbind(); a null value afterwards marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * source must be a root containing all 27 ids below; each lookup throws IllegalStateException
   * naming the field from the quoted description if the view is absent, so a layout lacking any
   * one of them fails at bind time rather than at first use.
   */
  public BargainGroupOrderSubmitAct_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order, so a failure partway leaves the earlier fields assigned and the
    // later ones still null.
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.back_tv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'back_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_goods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tv_goods'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_discount_price1 = Utils.findRequiredViewAsType(source, R.id.tv_discount_price1, "field 'tv_discount_price1'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
    target.lin_pay_weixin = Utils.findRequiredViewAsType(source, R.id.lin_pay_weixin, "field 'lin_pay_weixin'", LinearLayout.class);
    target.lin_pay_zfb = Utils.findRequiredViewAsType(source, R.id.lin_pay_zfb, "field 'lin_pay_zfb'", LinearLayout.class);
    target.img_pay_weixin = Utils.findRequiredViewAsType(source, R.id.img_pay_weixin, "field 'img_pay_weixin'", ImageView.class);
    target.img_pay_zfb = Utils.findRequiredViewAsType(source, R.id.img_pay_zfb, "field 'img_pay_zfb'", ImageView.class);
    target.lin_name = Utils.findRequiredViewAsType(source, R.id.lin_name, "field 'lin_name'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.lin_phone = Utils.findRequiredViewAsType(source, R.id.lin_phone, "field 'lin_phone'", LinearLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.rel_submit = Utils.findRequiredViewAsType(source, R.id.rel_submit, "field 'rel_submit'", RelativeLayout.class);
    target.shop_call_iv = Utils.findRequiredViewAsType(source, R.id.shop_call_iv, "field 'shop_call_iv'", ImageView.class);
    target.lin_shop = Utils.findRequiredViewAsType(source, R.id.lin_shop, "field 'lin_shop'", LinearLayout.class);
    target.tv_cnee_name = Utils.findRequiredViewAsType(source, R.id.tv_cnee_name, "field 'tv_cnee_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.lin_discount_info = Utils.findRequiredViewAsType(source, R.id.lin_discount_info, "field 'lin_discount_info'", LinearLayout.class);
    // The avatar is cast to the RoundedImageView library type, so the view at this id must be that
    // class or a subclass of it.
    target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", RoundedImageView.class);
    target.lin_yh_price = Utils.findRequiredViewAsType(source, R.id.lin_yh_price, "field 'lin_yh_price'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: after the first call this.target is null, so a repeat call
    // fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each view reference lets the views be garbage collected even while the activity
    // object itself is still reachable.
    target.back_iv = null;
    target.back_tv = null;
    target.title_tv = null;
    target.tv_address = null;
    target.tv_goods = null;
    target.tv_price = null;
    target.tv_discount_price = null;
    target.tv_goods_price = null;
    target.tv_discount_price1 = null;
    target.tv_pay_price = null;
    target.tv_shopname = null;
    target.lin_pay_weixin = null;
    target.lin_pay_zfb = null;
    target.img_pay_weixin = null;
    target.img_pay_zfb = null;
    target.lin_name = null;
    target.et_name = null;
    target.lin_phone = null;
    target.et_phone = null;
    target.rel_submit = null;
    target.shop_call_iv = null;
    target.lin_shop = null;
    target.tv_cnee_name = null;
    target.tv_phone = null;
    target.lin_discount_info = null;
    target.user_head_iv = null;
    target.lin_yh_price = null;

    // Cleared last so the null check above trips on any later call.
    this.target = null;
  }
}

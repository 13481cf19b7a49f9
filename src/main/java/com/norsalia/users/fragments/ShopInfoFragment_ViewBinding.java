/*
 * Binds ShopInfoFragment's eight view fields to the views with the matching ids under the given
 * root, and sets them back to null in unbind. The constructor fills the fields and unbind clears
 * them. unbind may run only once per binding.
 */
package com.norsalia.users.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class ShopInfoFragment_ViewBinding<T extends ShopInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type under source; if one is missing, the
    // lookup fails and its message names the quoted field.
    target.shopAddressTv = Utils.findRequiredViewAsType(source, R.id.shop_address_tv, "field 'shopAddressTv'", TextView.class);
    target.callShopIv = Utils.findRequiredViewAsType(source, R.id.call_shop_iv, "field 'callShopIv'", ImageView.class);
    target.shopQualityLayout = Utils.findRequiredViewAsType(source, R.id.shop_quality_layout, "field 'shopQualityLayout'", FrameLayout.class);
    target.shopPhotoLayout = Utils.findRequiredViewAsType(source, R.id.shop_photo_layout, "field 'shopPhotoLayout'", FrameLayout.class);
    target.shopTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_time_tv, "field 'shopTimeTv'", TextView.class);
    target.shopDispatchTv = Utils.findRequiredViewAsType(source, R.id.shop_dispatch_tv, "field 'shopDispatchTv'", TextView.class);
    target.shopAnnounceTv = Utils.findRequiredViewAsType(source, R.id.shop_announce_tv, "field 'shopAnnounceTv'", TextView.class);
    target.announceLayout = Utils.findRequiredViewAsType(source, R.id.announce_layout, "field 'announceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, ShopInfoFragment.setShopInfo sees shopAddressTv as null and skips all
    // of its work.
    target.shopAddressTv = null;
    target.callShopIv = null;
    target.shopQualityLayout = null;
    target.shopPhotoLayout = null;
    target.shopTimeTv = null;
    target.shopDispatchTv = null;
    target.shopAnnounceTv = null;
    target.announceLayout = null;

    this.target = null;
  }
}

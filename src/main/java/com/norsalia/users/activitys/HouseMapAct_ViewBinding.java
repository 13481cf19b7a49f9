/*
 * Binds the house map screen's views to fields of a HouseMapAct, or a subclass, and releases them
 * later. The constructor looks up each id under the given root view with Butter Knife's required
 * lookup, cast to the field's declared type. A missing or wrongly typed view therefore throws at
 * bind time, with a message naming the field. unbind clears every field the constructor set and
 * then its own target reference. Each binding can be unbound once, and a second call throws.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norsalia.users.R;

public class HouseMapAct_ViewBinding<T extends HouseMapAct> implements Unbinder {
  /**
   * The activity being filled in; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  protected T target;

  public HouseMapAct_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text is used only in the exception message when the id is absent or the view has
    // another type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // The next 21 lookups bind three views per prefix, a LinearLayout, an ImageView and a
    // TextView. There are seven prefixes, from bus through hospital, and each trio shares its
    // prefix in both the id and the field name.
    target.bus_ll = Utils.findRequiredViewAsType(source, R.id.bus_ll, "field 'bus_ll'", LinearLayout.class);
    target.subway_ll = Utils.findRequiredViewAsType(source, R.id.subway_ll, "field 'subway_ll'", LinearLayout.class);
    target.teach_ll = Utils.findRequiredViewAsType(source, R.id.teach_ll, "field 'teach_ll'", LinearLayout.class);
    target.shop_ll = Utils.findRequiredViewAsType(source, R.id.shop_ll, "field 'shop_ll'", LinearLayout.class);
    target.food_ll = Utils.findRequiredViewAsType(source, R.id.food_ll, "field 'food_ll'", LinearLayout.class);
    target.bank_ll = Utils.findRequiredViewAsType(source, R.id.bank_ll, "field 'bank_ll'", LinearLayout.class);
    target.hospital_ll = Utils.findRequiredViewAsType(source, R.id.hospital_ll, "field 'hospital_ll'", LinearLayout.class);
    target.bus_img = Utils.findRequiredViewAsType(source, R.id.bus_img, "field 'bus_img'", ImageView.class);
    target.subway_img = Utils.findRequiredViewAsType(source, R.id.subway_img, "field 'subway_img'", ImageView.class);
    target.teach_img = Utils.findRequiredViewAsType(source, R.id.teach_img, "field 'teach_img'", ImageView.class);
    target.shop_img = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shop_img'", ImageView.class);
    target.food_img = Utils.findRequiredViewAsType(source, R.id.food_img, "field 'food_img'", ImageView.class);
    target.bank_img = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bank_img'", ImageView.class);
    target.hospital_img = Utils.findRequiredViewAsType(source, R.id.hospital_img, "field 'hospital_img'", ImageView.class);
    target.bus_tv = Utils.findRequiredViewAsType(source, R.id.bus_tv, "field 'bus_tv'", TextView.class);
    target.subway_tv = Utils.findRequiredViewAsType(source, R.id.subway_tv, "field 'subway_tv'", TextView.class);
    target.teach_tv = Utils.findRequiredViewAsType(source, R.id.teach_tv, "field 'teach_tv'", TextView.class);
    target.shop_tv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'shop_tv'", TextView.class);
    target.food_tv = Utils.findRequiredViewAsType(source, R.id.food_tv, "field 'food_tv'", TextView.class);
    target.bank_tv = Utils.findRequiredViewAsType(source, R.id.bank_tv, "field 'bank_tv'", TextView.class);
    target.hospital_tv = Utils.findRequiredViewAsType(source, R.id.hospital_tv, "field 'hospital_tv'", TextView.class);
    // The map field's name differs from its id, R.id.map, so renaming either one means editing
    // this line and the matching line in unbind.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the target reference is dropped at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity drop its references to the views after unbind; a field
    // added to the constructor must be cleared here too.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.bus_ll = null;
    target.subway_ll = null;
    target.teach_ll = null;
    target.shop_ll = null;
    target.food_ll = null;
    target.bank_ll = null;
    target.hospital_ll = null;
    target.bus_img = null;
    target.subway_img = null;
    target.teach_img = null;
    target.shop_img = null;
    target.food_img = null;
    target.bank_img = null;
    target.hospital_img = null;
    target.bus_tv = null;
    target.subway_tv = null;
    target.teach_tv = null;
    target.shop_tv = null;
    target.food_tv = null;
    target.bank_tv = null;
    target.hospital_tv = null;
    target.mMapView = null;

    // Dropping the reference is what makes a later unbind hit the guard above.
    this.target = null;
  }
}

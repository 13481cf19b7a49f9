/*
 * Binds the house detail screen's views onto the fields of a HouseDetailAct and later clears them.
 * The constructor looks up each view by id in the given root view and assigns it to the matching
 * field of the target. The unbind method sets those same fields back to null. The two methods must
 * run in that order, and unbind may run only once per binding.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class HouseDetailAct_ViewBinding<T extends HouseDetailAct> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; it stays set until unbind, and null afterwards
   * marks this binding as already cleared.
   */
  protected T target;

  /**
   * The source must be a view whose tree contains every id below; the lookups only search inside
   * source.
   */
  public HouseDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is absent or the view is not the
    // stated class; the quoted field name is used only to build that error message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.house_name = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'house_name'", TextView.class);
    target.hall_tv = Utils.findRequiredViewAsType(source, R.id.hall_tv, "field 'hall_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.area_tv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'area_tv'", TextView.class);
    target.info_rv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'info_rv'", RecyclerView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.rent_ll = Utils.findRequiredViewAsType(source, R.id.rent_ll, "field 'rent_ll'", LinearLayout.class);
    target.desc_name = Utils.findRequiredViewAsType(source, R.id.desc_name, "field 'desc_name'", TextView.class);
    target.descLl = Utils.findRequiredViewAsType(source, R.id.desc_ll, "field 'descLl'", LinearLayout.class);
    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    // The avatar is requested as a RoundedImageView, so the layout must declare that exact widget
    // type under icon_iv, not a plain ImageView.
    target.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", RoundedImageView.class);
    target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
    target.sex_iv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sex_iv'", ImageView.class);
    target.pingjia_count_tv = Utils.findRequiredViewAsType(source, R.id.pingjia_count_tv, "field 'pingjia_count_tv'", TextView.class);
    target.pl_count = Utils.findRequiredViewAsType(source, R.id.pl_count, "field 'pl_count'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    // The pull-to-refresh container and the error layout below are library and app widgets, so
    // their ids must map to those classes in the layout.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.pingjia_rv = Utils.findRequiredViewAsType(source, R.id.pingjia_rv, "field 'pingjia_rv'", RecyclerView.class);
    target.replyErrorLayout = Utils.findRequiredViewAsType(source, R.id.reply_error_layout, "field 'replyErrorLayout'", DefineErrorLayout.class);
    target.scIv = Utils.findRequiredViewAsType(source, R.id.sc_iv, "field 'scIv'", ImageView.class);
    target.scTv = Utils.findRequiredViewAsType(source, R.id.sc_tv, "field 'scTv'", TextView.class);
    // Both flexbox fields are typed as FlexboxLayout; note that the field flexboxLayout is looked
    // up under the id fbl, whose name differs from the field's.
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.fbl, "field 'flexboxLayout'", FlexboxLayout.class);
    target.rent_fbl = Utils.findRequiredViewAsType(source, R.id.rent_fbl, "field 'rent_fbl'", FlexboxLayout.class);
    target.address_ll = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'address_ll'", LinearLayout.class);
    target.manageTv = Utils.findRequiredViewAsType(source, R.id.manage_tv, "field 'manageTv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.price_unit_tv = Utils.findRequiredViewAsType(source, R.id.price_unit_tv, "field 'price_unit_tv'", TextView.class);
    target.V_iv = Utils.findRequiredViewAsType(source, R.id.V_iv, "field 'V_iv'", ImageView.class);
    target.offical_tv = Utils.findRequiredViewAsType(source, R.id.offical_tv, "field 'offical_tv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local once, so the null check and every assignment below act on the
    // same object.
    T target = this.target;
    // A second call to unbind, after the field has been nulled below, lands here and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each view reference lets the view tree be collected after the activity is torn
    // down; any code that touches these fields after unbind will see null.
    target.backIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.house_name = null;
    target.hall_tv = null;
    target.price_tv = null;
    target.area_tv = null;
    target.info_rv = null;
    target.name_tv = null;
    target.rent_ll = null;
    target.desc_name = null;
    target.descLl = null;
    target.desc_tv = null;
    target.nickname_tv = null;
    target.icon_iv = null;
    target.level_tv = null;
    target.sex_iv = null;
    target.pingjia_count_tv = null;
    target.pl_count = null;
    target.phone_tv = null;
    target.refreshView = null;
    target.pingjia_rv = null;
    target.replyErrorLayout = null;
    target.scIv = null;
    target.scTv = null;
    target.flexboxLayout = null;
    target.rent_fbl = null;
    target.address_ll = null;
    target.manageTv = null;
    target.time_tv = null;
    target.bottom_ll = null;
    target.error = null;
    target.price_unit_tv = null;
    target.V_iv = null;
    target.offical_tv = null;

    // Clearing the target last is what arms the guard above for any later call.
    this.target = null;
  }
}

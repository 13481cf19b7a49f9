/*
 * Attaches the views of the rider-info activity's layout to that activity's fields and later
 * detaches them. The constructor finds each view id under the given source view and writes the
 * typed view into the matching field of target. unbind nulls those same fields and then drops
 * target. The calls must go in that order: construct once, then unbind once, because a second
 * unbind throws once target has been cleared.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RiderInfoAct_ViewBinding<T extends RiderInfoAct> implements Unbinder {
  /**
   * Set for the binder's whole bound life and null after unbind, which is how unbind tells a
   * repeated call apart.
   */
  protected T target;

  /**
   * Each lookup is required: if an id is absent under source, or the view found is not of the
   * class passed, the ButterKnife helper throws IllegalStateException and uses the quoted
   * description to name the field. The constructor then stops with the fields before that point
   * already assigned.
   */
  public RiderInfoAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // This uses the untyped lookup, so titleFg is only checked to exist and is stored as a plain
    // View with no cast.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.ridernameTv = Utils.findRequiredViewAsType(source, R.id.ridername_tv, "field 'ridernameTv'", TextView.class);
    target.heathPicTv = Utils.findRequiredViewAsType(source, R.id.heath_pic_tv, "field 'heathPicTv'", TextView.class);
    target.riderDsStatusTv = Utils.findRequiredViewAsType(source, R.id.rider_ds_status_tv, "field 'riderDsStatusTv'", TextView.class);
    target.psDescTv = Utils.findRequiredViewAsType(source, R.id.ps_desc_tv, "field 'psDescTv'", TextView.class);
    target.callIv = Utils.findRequiredViewAsType(source, R.id.call_iv, "field 'callIv'", ImageView.class);
    target.zslTv = Utils.findRequiredViewAsType(source, R.id.zsl_tv, "field 'zslTv'", TextView.class);
    target.qspfTv = Utils.findRequiredViewAsType(source, R.id.qspf_tv, "field 'qspfTv'", TextView.class);
    target.avgCountTv = Utils.findRequiredViewAsType(source, R.id.avg_count_tv, "field 'avgCountTv'", TextView.class);
    target.ds1Ll = Utils.findRequiredViewAsType(source, R.id.ds1_ll, "field 'ds1Ll'", LinearLayout.class);
    target.ds2Ll = Utils.findRequiredViewAsType(source, R.id.ds2_ll, "field 'ds2Ll'", LinearLayout.class);
    target.ds3Ll = Utils.findRequiredViewAsType(source, R.id.ds3_ll, "field 'ds3Ll'", LinearLayout.class);
    target.ds4Ll = Utils.findRequiredViewAsType(source, R.id.ds4_ll, "field 'ds4Ll'", LinearLayout.class);
    target.dsCountTv = Utils.findRequiredViewAsType(source, R.id.ds_count_tv, "field 'dsCountTv'", TextView.class);
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll11, "field 'll11'", LinearLayout.class);
    target.ll22 = Utils.findRequiredViewAsType(source, R.id.ll22, "field 'll22'", LinearLayout.class);
    target.ll66 = Utils.findRequiredViewAsType(source, R.id.ll66, "field 'll66'", LinearLayout.class);
    target.qtjeLl = Utils.findRequiredViewAsType(source, R.id.qtje_ll, "field 'qtjeLl'", LinearLayout.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    target.orderLl = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'orderLl'", LinearLayout.class);
  }

  /**
   * Undoes the constructor field by field so the activity no longer keeps references to the
   * layout's views. Any field added to the constructor needs a matching null here, or that view
   * stays referenced after unbinding.
   */
  @Override public void unbind() {
    T target = this.target;
    // On a second call this.target is already null, so it fails loudly here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.ridernameTv = null;
    target.heathPicTv = null;
    target.riderDsStatusTv = null;
    target.psDescTv = null;
    target.callIv = null;
    target.zslTv = null;
    target.qspfTv = null;
    target.avgCountTv = null;
    target.ds1Ll = null;
    target.ds2Ll = null;
    target.ds3Ll = null;
    target.ds4Ll = null;
    target.dsCountTv = null;
    target.ll11 = null;
    target.ll22 = null;
    target.ll66 = null;
    target.qtjeLl = null;
    target.dayTv = null;
    target.monthTv = null;
    target.orderLl = null;

    // Cleared only after every field is nulled, so the guard above trips only once a full unbind
    // has finished.
    this.target = null;
  }
}

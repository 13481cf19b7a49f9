/*
 * Wires twenty views of a RefundDetailDialog layout into the dialog's package-visible fields and
 * later releases them. The constructor stores the target, finds each view by resource id under the
 * given root view, and casts it to the field's declared type. unbind nulls every one of those
 * fields and then its own target reference. The two calls must come in that order and only once
 * each, because unbind refuses to run once the target has been cleared.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

/**
 * The type parameter lets the binding accept RefundDetailDialog or any subclass while keeping the
 * target typed as that subclass.
 */
public class RefundDetailDialog_ViewBinding<T extends RefundDetailDialog> implements Unbinder {
  protected T target;

  /**
   * source must be the inflated root that holds every id below. findRequiredViewAsType throws an
   * exception naming the quoted field when an id is absent, so each of these ids has to exist in
   * the layout.
   */
  public RefundDetailDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tkjeTv = Utils.findRequiredViewAsType(source, R.id.tkje_tv, "field 'tkjeTv'", TextView.class);
    target.thzhTv = Utils.findRequiredViewAsType(source, R.id.thzh_tv, "field 'thzhTv'", TextView.class);
    target.shtgIv = Utils.findRequiredViewAsType(source, R.id.shtg_iv, "field 'shtgIv'", ImageView.class);
    target.shtgTv = Utils.findRequiredViewAsType(source, R.id.shtg_tv, "field 'shtgTv'", TextView.class);
    target.shtgDescTv = Utils.findRequiredViewAsType(source, R.id.shtg_desc_tv, "field 'shtgDescTv'", TextView.class);
    target.shtgTimeTv = Utils.findRequiredViewAsType(source, R.id.shtg_time_tv, "field 'shtgTimeTv'", TextView.class);
    // The image, title, description, time and container lookups in each group all work the same
    // way. If the layout's widget class does not match the field type, binding fails here rather
    // than at a later use of the field.
    target.shtgLl = Utils.findRequiredViewAsType(source, R.id.shtg_ll, "field 'shtgLl'", LinearLayout.class);
    target.tkcgIv = Utils.findRequiredViewAsType(source, R.id.tkcg_iv, "field 'tkcgIv'", ImageView.class);
    target.tkcgTv = Utils.findRequiredViewAsType(source, R.id.tkcg_tv, "field 'tkcgTv'", TextView.class);
    target.tkcgDescTv = Utils.findRequiredViewAsType(source, R.id.tkcg_desc_tv, "field 'tkcgDescTv'", TextView.class);
    target.tkcgTimeTv = Utils.findRequiredViewAsType(source, R.id.tkcg_time_tv, "field 'tkcgTimeTv'", TextView.class);
    target.tkcgLl = Utils.findRequiredViewAsType(source, R.id.tkcg_ll, "field 'tkcgLl'", LinearLayout.class);
    target.slcgIv = Utils.findRequiredViewAsType(source, R.id.slcg_iv, "field 'slcgIv'", ImageView.class);
    target.slcgTv = Utils.findRequiredViewAsType(source, R.id.slcg_tv, "field 'slcgTv'", TextView.class);
    target.slcgDescTv = Utils.findRequiredViewAsType(source, R.id.slcg_desc_tv, "field 'slcgDescTv'", TextView.class);
    target.slcgTimeTv = Utils.findRequiredViewAsType(source, R.id.slcg_time_tv, "field 'slcgTimeTv'", TextView.class);
    target.slcgLl = Utils.findRequiredViewAsType(source, R.id.slcg_ll, "field 'slcgLl'", LinearLayout.class);
    target.contactKfTv = Utils.findRequiredViewAsType(source, R.id.contact_kf_tv, "field 'contactKfTv'", TextView.class);
    target.dialogBtnFg = Utils.findRequiredViewAsType(source, R.id.dialog_btn_fg, "field 'dialogBtnFg'", ImageView.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'closeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or any call after the target was cleared, stops here with
    // IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tkjeTv = null;
    target.thzhTv = null;
    target.shtgIv = null;
    target.shtgTv = null;
    target.shtgDescTv = null;
    target.shtgTimeTv = null;
    target.shtgLl = null;
    target.tkcgIv = null;
    target.tkcgTv = null;
    target.tkcgDescTv = null;
    target.tkcgTimeTv = null;
    target.tkcgLl = null;
    target.slcgIv = null;
    target.slcgTv = null;
    target.slcgDescTv = null;
    target.slcgTimeTv = null;
    target.slcgLl = null;
    target.contactKfTv = null;
    target.dialogBtnFg = null;
    target.closeTv = null;

    // Dropping the target reference last marks this binding as spent, so the dialog no longer
    // depends on it.
    this.target = null;
  }
}

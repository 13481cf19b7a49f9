/*
 * Connects the fifteen view fields of BargainGroupListAdapter.BargainGroupViewHolder to views in
 * one list item, and sets them all back to null on unbind. ButterKnife.bind, called from the
 * holder's constructor, finds this class by the holder's binary name plus _ViewBinding and runs
 * its (target, View) constructor once for each holder. After that, the adapter reads the fields
 * directly on every bind.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.ui.CustomProgressBar;

public class BargainGroupListAdapter$BargainGroupViewHolder_ViewBinding<T extends BargainGroupListAdapter.BargainGroupViewHolder> implements Unbinder {
  protected T target;

  public BargainGroupListAdapter$BargainGroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each call searches source for the id and checks the view against the given class. A missing
    // view or a wrong type throws IllegalStateException, and the quoted field text goes into its
    // message, so the layout must supply every id below.
    target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", RoundedImageView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.rel_kj = Utils.findRequiredViewAsType(source, R.id.rel_kj, "field 'rel_kj'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // img_jifen, img_juan and img_jin are looked up as TextView, so the views under those ids must
    // be TextView or a subclass, or the type check throws.
    target.img_jifen = Utils.findRequiredViewAsType(source, R.id.img_jifen, "field 'img_jifen'", TextView.class);
    target.img_juan = Utils.findRequiredViewAsType(source, R.id.img_juan, "field 'img_juan'", TextView.class);
    target.img_jin = Utils.findRequiredViewAsType(source, R.id.img_jin, "field 'img_jin'", TextView.class);
    target.tv_no_start = Utils.findRequiredViewAsType(source, R.id.tv_no_start, "field 'tv_no_start'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CustomProgressBar.class);
    target.hour_tv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hour_tv'", TextView.class);
    target.minute_tv = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'minute_tv'", TextView.class);
    target.second_tv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'second_tv'", TextView.class);
    target.countdown_ll = Utils.findRequiredViewAsType(source, R.id.countdown_ll, "field 'countdown_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is set back to null here, so after unbind the holder no
    // longer references its views.
    target.user_head_iv = null;
    target.tv_total_price = null;
    target.tv_pay_price = null;
    target.rel_kj = null;
    target.tv_name = null;
    target.img_jifen = null;
    target.img_juan = null;
    target.img_jin = null;
    target.tv_no_start = null;
    target.tv_distance = null;
    target.progressbar = null;
    target.hour_tv = null;
    target.minute_tv = null;
    target.second_tv = null;
    target.countdown_ll = null;

    this.target = null;
  }
}

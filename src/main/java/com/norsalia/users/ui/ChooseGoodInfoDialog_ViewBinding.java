/*
 * Connects the dialog's @BindView fields to views in its inflated layout: the constructor looks up
 * each id in the source view and casts it to the field's type, and unbind clears the fields again.
 * ButterKnife.bind locates this class by name, so each assignment here must match an annotated
 * field in ChooseGoodInfoDialog.
 */
package com.norsalia.users.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class ChooseGoodInfoDialog_ViewBinding<T extends ChooseGoodInfoDialog> implements Unbinder {
  protected T target;

  public ChooseGoodInfoDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so the
    // layout and the field types must agree.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_recyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    target.specialTip = Utils.findRequiredViewAsType(source, R.id.special_tip, "field 'specialTip'", TextView.class);
    target.reduceIv = Utils.findRequiredViewAsType(source, R.id.reduce_iv, "field 'reduceIv'", ImageView.class);
    target.wightTv = Utils.findRequiredViewAsType(source, R.id.wight_tv, "field 'wightTv'", TextView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'addIv'", ImageView.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'closeTv'", ImageView.class);
    target.maxVolume = Utils.findRequiredViewAsType(source, R.id.max_volume, "field 'maxVolume'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.typeRecyclerView = null;
    target.specialTip = null;
    target.reduceIv = null;
    target.wightTv = null;
    target.addIv = null;
    target.sureBtn = null;
    target.closeTv = null;
    target.maxVolume = null;

    this.target = null;
  }
}

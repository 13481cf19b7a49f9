/*
 * Binds the service list RecyclerView and the close ImageView of a PinTuanGoodsServiceDialog from
 * a source view, and nulls both again in unbind. A missing or mistyped view makes the constructor
 * fail. A second unbind throws IllegalStateException because the target is already cleared.
 */
package com.norsalia.users.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PinTuanGoodsServiceDialog_ViewBinding<T extends PinTuanGoodsServiceDialog> implements Unbinder {
  protected T target;

  public PinTuanGoodsServiceDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.serviceRv = Utils.findRequiredViewAsType(source, R.id.service_rv, "field 'serviceRv'", RecyclerView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serviceRv = null;
    target.closeIv = null;

    this.target = null;
  }
}

/*
 * Binds the RecyclerView, title TextView, close ImageView and bottom TextView of a
 * PintuanZzpDialog from a source view by id and clears them in unbind. Every lookup is required,
 * so a missing or mistyped view makes the constructor fail. unbind nulls all four fields and the
 * target, so calling it a second time throws IllegalStateException.
 */
package com.norsalia.users.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PintuanZzpDialog_ViewBinding<T extends PintuanZzpDialog> implements Unbinder {
  protected T target;

  public PintuanZzpDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.bottomTv = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.title = null;
    target.closeIv = null;
    target.bottomTv = null;

    this.target = null;
  }
}

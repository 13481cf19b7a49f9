/*
 * Wires a review row's nickname and avatar views so that a tap on either calls the holder's
 * onUserClick. Both listeners are debouncing, so a repeat tap that arrives before the previous one
 * is handled is dropped. The two views are kept in fields only so that unbind can detach their
 * listeners. After that the target is cleared, and a second unbind throws.
 */
package com.norsalia.users.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class WShopAppriseAdapter$MyViewHolder_ViewBinding<T extends WShopAppriseAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  private View view2131232965;

  private View view2131232162;

  public WShopAppriseAdapter$MyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nickname_tv, "method 'onUserClick'");
    view2131232965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_iv, "method 'onUserClick'");
    view2131232162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131232965.setOnClickListener(null);
    view2131232965 = null;
    view2131232162.setOnClickListener(null);
    view2131232162 = null;

    this.target = null;
  }
}

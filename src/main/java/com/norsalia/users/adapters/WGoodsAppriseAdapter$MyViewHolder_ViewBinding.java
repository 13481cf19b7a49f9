/*
 * Attaches click handlers to a review row's nickname and avatar views that forward each click to
 * the holder's onUserClick. Both views are kept in fields so that unbind can detach their
 * listeners. DebouncingOnClickListener lets ButterKnife drop a repeated click that arrives before
 * its debounce resets.
 */
package com.norsalia.users.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class WGoodsAppriseAdapter$MyViewHolder_ViewBinding<T extends WGoodsAppriseAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the nickname view only so that unbind can remove its listener.
   */
  private View view2131232965;

  /**
   * Holds the avatar view only so that unbind can remove its listener.
   */
  private View view2131232162;

  public WGoodsAppriseAdapter$MyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nickname_tv, "method 'onUserClick'");
    view2131232965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_iv, "method 'onUserClick'");
    view2131232162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131232965.setOnClickListener(null);
    view2131232965 = null;
    view2131232162.setOnClickListener(null);
    view2131232162 = null;

    this.target = null;
  }
}

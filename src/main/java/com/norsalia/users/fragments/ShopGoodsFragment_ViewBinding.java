/*
 * Binds the fragment's two RecyclerView fields to the left_rv and right_rv views of the inflated
 * layout, failing if either id is absent; unbind clears both fields again.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class ShopGoodsFragment_ViewBinding<T extends ShopGoodsFragment> implements Unbinder {
  protected T target;

  public ShopGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.leftRv = Utils.findRequiredViewAsType(source, R.id.left_rv, "field 'leftRv'", RecyclerView.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.right_rv, "field 'rightRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared just below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRv = null;
    target.rightRv = null;
  }
}

package com.norsalia.users.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cncoderx.wheelview.Wheel3DView;
import com.norsalia.users.R;

/**
 * Assigns ChooseNumberDialog's cancel button, wheel and confirm button from views found by id
 * under the inflated view, and clears them on unbind. Utils.findRequiredViewAsType fails when an
 * id is missing or the view has a different type, so init depends on all three being in the
 * layout.
 */
public class ChooseNumberDialog_ViewBinding<T extends ChooseNumberDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseNumberDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.numberLp = Utils.findRequiredViewAsType(source, R.id.number_lp, "field 'numberLp'", Wheel3DView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelTv = null;
    target.numberLp = null;
    target.sureTv = null;

    this.target = null;
  }
}

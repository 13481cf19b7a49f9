/*
 * Fills SingleAreaModularMainAct's annotated view fields from a layout and clears them later. The
 * constructor looks up each id within the source view and casts the result to the field's declared
 * class, except for titleFg, which stays a plain View. unbind nulls every field and then clears
 * its own target reference.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class SingleAreaModularMainAct_ViewBinding<T extends SingleAreaModularMainAct> implements Unbinder {
  protected T target;

  @UiThread
  public SingleAreaModularMainAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // Uses findRequiredView without a type because the field is declared as View, so no cast check
    // is needed.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: after the first call target is null, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.linTitle = null;
    target.contentLl = null;

    this.target = null;
  }
}

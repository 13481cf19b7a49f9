/*
 * Binds the search screen's title-bar views and content frame to the activity's package-visible
 * fields for ButterKnife, and clears them again on unbind.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class SeeAllWaimaiSearchAct_ViewBinding<T extends SeeAllWaimaiSearchAct> implements Unbinder {
  protected T target;

  /**
   * Looks up each view by id in source and casts it to the field's type. A missing view or a wrong
   * type makes Utils throw with the field named in the message, so the layout must contain all
   * seven ids.
   */
  @UiThread
  public SeeAllWaimaiSearchAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. target is cleared at the end of the first call, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.contentLayout = null;

    this.target = null;
  }
}

package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of SplashAct: the binding class that ButterKnife
// looks up by name (SplashAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.norsalia.users.R;
import com.norsalia.users.base.AppStatusManager;
import com.norsalia.users.base.BaseActivity;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * Binds only the field iv. unbind may run once.
 */
public class SplashAct_ViewBinding<T extends SplashAct> implements Unbinder {
  protected T target;

  public SplashAct_ViewBinding(final T target, View source) {
    this.target = target;
    // Fails if the layout has no R.id.iv or that view is not an ImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;

    this.target = null;
  }
}

/*
 * Generated ButterKnife binding for CouponDialog that looks up its title, price, description and
 * button views by id and assigns them to the dialog's fields. The close icon and the confirm text
 * both forward clicks to onViewClicked with the clicked view. unbind clears the fields, detaches
 * both click listeners and drops the target.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class CouponDialog_ViewBinding<T extends CouponDialog> implements Unbinder {
  protected T target;

  /**
   * These references are kept only so unbind can remove the click listeners it attached.
   */
  private View closeIvView;
  private View sureTvView;

  public CouponDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // The view is looked up first as a plain View to attach the listener, then cast to its field
    // type. A missing id or wrong type throws an exception.
    View close_iv = Utils.findRequiredView(source, com.norsalia.users.R.id.close_iv, "field 'close_iv' and method 'onViewClicked'");
    target.close_iv = Utils.castView(close_iv, com.norsalia.users.R.id.close_iv, "field 'close_iv'", ImageView.class);
    closeIvView = close_iv;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled. onViewClicked has to tell the two buttons apart by the view it receives.
    close_iv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.before_price = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.before_price, "field 'before_price'", TextView.class);
    target.after_price = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.after_price, "field 'after_price'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.tv_desc, "field 'tv_desc'", TextView.class);
    View sure_tv = Utils.findRequiredView(source, com.norsalia.users.R.id.sure_tv, "field 'sure_tv' and method 'onViewClicked'");
    target.sure_tv = Utils.castView(sure_tv, com.norsalia.users.R.id.sure_tv, "field 'sure_tv'", TextView.class);
    sureTvView = sure_tv;
    sure_tv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.close_iv = null;
    target.before_price = null;
    target.after_price = null;
    target.tv_desc = null;
    target.sure_tv = null;
    target.dialogTitleTv = null;
    target.llTitle = null;

    // Detaching the listeners releases the anonymous listeners that hold the target dialog. After
    // this, a second unbind call fails on the null check.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;

    this.target = null;
  }
}

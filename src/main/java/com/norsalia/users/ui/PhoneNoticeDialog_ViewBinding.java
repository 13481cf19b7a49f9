/*
 * Connects PhoneNoticeDialog to its inflated layout when ButterKnife.bind runs. It assigns the
 * five view fields and attaches debouncing click listeners to the cancel and confirm views, which
 * forward to onViewClicked. It also keeps those two views so unbind can detach their listeners as
 * well as null the dialog's fields. A missing id or a view of the wrong type fails during binding,
 * with the field named in the error.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PhoneNoticeDialog_ViewBinding<T extends PhoneNoticeDialog> implements Unbinder {
  protected T target;

  private View cancelTvView;

  private View sureTvView;

  public PhoneNoticeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    target.dialogContentTv = Utils.findRequiredViewAsType(source, R.id.dialog_content_tv, "field 'dialogContentTv'", TextView.class);
    View view;
    // The view is looked up untyped and then cast, because the same untyped reference is needed to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread
    // after the current one, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dialogBtnFg = Utils.findRequiredViewAsType(source, R.id.dialog_btn_fg, "field 'dialogBtnFg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogTitleTv = null;
    target.dialogContentTv = null;
    target.cancelTv = null;
    target.sureTv = null;
    target.dialogBtnFg = null;

    // The listeners are removed before the references are dropped, so the views stop calling into
    // a dialog whose fields are now null.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;

    this.target = null;
  }
}

/*
 * The ButterKnife binder for NoticeDialog. The constructor finds the title, content and
 * dialogBtnFg views and both buttons by id in the source view, and a missing id or wrong view type
 * makes the lookup throw. It keeps both button views and gives each one a
 * DebouncingOnClickListener that forwards the tapped view to target.onViewClicked. unbind nulls
 * the dialog's fields, removes both listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class NoticeDialog_ViewBinding<T extends NoticeDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the cancel view; the next field does the same
   * for the sure view.
   */
  private View view2131755085;

  private View view2131755086;

  public NoticeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    target.dialogContentTv = Utils.findRequiredViewAsType(source, R.id.dialog_content_tv, "field 'dialogContentTv'", TextView.class);
    // The view is looked up first and cast separately, because the same view is needed both for
    // the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131755085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons share this handler, and onViewClicked tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view2131755086 = view;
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

    // Removing the listeners stops later taps from reaching a dialog whose fields have just been
    // nulled.
    view2131755085.setOnClickListener(null);
    view2131755085 = null;
    view2131755086.setOnClickListener(null);
    view2131755086 = null;

    this.target = null;
  }
}

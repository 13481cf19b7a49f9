/*
 * Binds the views of a NoticeWithEditDialog to its annotated fields, and routes cancel and confirm
 * clicks to onViewClicked. The constructor does all lookups and click wiring. unbind clears every
 * field and detaches the two click listeners so the dialog and its views can be released. Each
 * required lookup fails fast, with a message naming the field, if the id is absent or has the
 * wrong type.
 */
package com.norsalia.users.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class NoticeWithEditDialog_ViewBinding<T extends NoticeWithEditDialog> implements Unbinder {
  protected T target;

  /**
   * The cancel and confirm views are kept so unbind can remove the click listeners it set on them.
   */
  private View view2131231076;

  private View view2131234624;

  @UiThread
  public NoticeWithEditDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131231076 = view;
    // The debouncing listener suppresses rapid repeat clicks before delegating, so a double tap
    // cannot call onViewClicked twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view2131234624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dialogBtnFg = Utils.findRequiredViewAsType(source, R.id.dialog_btn_fg, "field 'dialogBtnFg'", ImageView.class);
    target.dialogContentEt = Utils.findRequiredViewAsType(source, R.id.dialog_content_et, "field 'dialogContentEt'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogTitleTv = null;
    target.cancelTv = null;
    target.sureTv = null;
    target.dialogBtnFg = null;
    target.dialogContentEt = null;

    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131234624.setOnClickListener(null);
    view2131234624 = null;

    this.target = null;
  }
}

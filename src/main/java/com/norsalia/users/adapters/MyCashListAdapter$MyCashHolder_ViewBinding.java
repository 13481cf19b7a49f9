/*
 * Connects the four view fields of a MyCashListAdapter.MyCashHolder to the widgets with matching
 * ids inside the item view, and clears them again on unbind. The constructor does every lookup at
 * once, so a missing or wrongly typed view fails when the holder is created rather than at first
 * use.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class MyCashListAdapter$MyCashHolder_ViewBinding<T extends MyCashListAdapter.MyCashHolder> implements Unbinder {
  /**
   * Kept only so unbind can reach the holder, and set to null afterwards to mark the bindings as
   * cleared.
   */
  protected T target;

  public MyCashListAdapter$MyCashHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.messageTitleTv = Utils.findRequiredViewAsType(source, R.id.message_title_tv, "field 'messageTitleTv'", TextView.class);
    target.messageIconIv = Utils.findRequiredViewAsType(source, R.id.message_icon_iv, "field 'messageIconIv'", RoundedImageView.class);
    target.messageContentTv = Utils.findRequiredViewAsType(source, R.id.message_content_tv, "field 'messageContentTv'", TextView.class);
    target.messageTimeTv = Utils.findRequiredViewAsType(source, R.id.message_time_tv, "field 'messageTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageTitleTv = null;
    target.messageIconIv = null;
    target.messageContentTv = null;
    target.messageTimeTv = null;

    this.target = null;
  }
}

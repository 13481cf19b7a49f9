/*
 * Finds the four message views an HdxxViewHolder uses inside its row view and assigns them to the
 * holder, then clears those fields on unbind so the holder no longer holds the views.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class MessageListAdapter$HdxxViewHolder_ViewBinding<T extends MessageListAdapter.HdxxViewHolder> implements Unbinder {
  protected T target;

  public MessageListAdapter$HdxxViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws here with the field's name.
    target.messageTimeTv = Utils.findRequiredViewAsType(source, R.id.message_time_tv, "field 'messageTimeTv'", TextView.class);
    target.messageTitleTv = Utils.findRequiredViewAsType(source, R.id.message_title_tv, "field 'messageTitleTv'", TextView.class);
    target.messageIconIv = Utils.findRequiredViewAsType(source, R.id.message_icon_iv, "field 'messageIconIv'", ImageView.class);
    target.messageContentTv = Utils.findRequiredViewAsType(source, R.id.message_content_tv, "field 'messageContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.messageTimeTv = null;
    target.messageTitleTv = null;
    target.messageIconIv = null;
    target.messageContentTv = null;

    this.target = null;
  }
}

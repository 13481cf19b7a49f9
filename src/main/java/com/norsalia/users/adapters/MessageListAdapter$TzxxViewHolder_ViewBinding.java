/*
 * Binds a TzxxViewHolder's title, icon, content and time views from its row view and clears them
 * on unbind; it matches the Hdxx binding except that the icon must be a RoundedImageView.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class MessageListAdapter$TzxxViewHolder_ViewBinding<T extends MessageListAdapter.TzxxViewHolder> implements Unbinder {
  protected T target;

  public MessageListAdapter$TzxxViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.messageTitleTv = Utils.findRequiredViewAsType(source, R.id.message_title_tv, "field 'messageTitleTv'", TextView.class);
    // The lookup checks the type, so the icon in view_message_tz must be a RoundedImageView or
    // binding throws.
    target.messageIconIv = Utils.findRequiredViewAsType(source, R.id.message_icon_iv, "field 'messageIconIv'", RoundedImageView.class);
    target.messageContentTv = Utils.findRequiredViewAsType(source, R.id.message_content_tv, "field 'messageContentTv'", TextView.class);
    target.messageTimeTv = Utils.findRequiredViewAsType(source, R.id.message_time_tv, "field 'messageTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.messageTitleTv = null;
    target.messageIconIv = null;
    target.messageContentTv = null;
    target.messageTimeTv = null;

    this.target = null;
  }
}

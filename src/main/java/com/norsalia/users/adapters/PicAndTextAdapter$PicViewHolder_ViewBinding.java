/*
 * Binds the image and text view of a PicViewHolder from its item layout by id, casting each to its
 * view type, and unbind later sets those fields to null and releases the holder.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PicAndTextAdapter$PicViewHolder_ViewBinding<T extends PicAndTextAdapter.PicViewHolder> implements Unbinder {
  protected T target;

  public PicAndTextAdapter$PicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_item_pic = Utils.findRequiredViewAsType(source, R.id.iv_item_pic, "field 'iv_item_pic'", ImageView.class);
    target.tv_item_desc = Utils.findRequiredViewAsType(source, R.id.tv_item_desc, "field 'tv_item_desc'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_item_pic = null;
    target.tv_item_desc = null;

    this.target = null;
  }
}

/*
 * Butter Knife binding for PKPicAndTextAdapter.PicViewHolder. The constructor fills the holder's
 * image and text fields by view id, failing if either view is missing. unbind nulls both fields,
 * and a second call throws because the target has already been cleared.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PKPicAndTextAdapter$PicViewHolder_ViewBinding<T extends PKPicAndTextAdapter.PicViewHolder>
    implements Unbinder {
  protected T target;

  public PKPicAndTextAdapter$PicViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.iv_item_pic = Utils.findRequiredViewAsType(view, R.id.iv_item_pic, "field 'iv_item_pic'", ImageView.class);
    target.tv_item_desc = Utils.findRequiredViewAsType(view, R.id.tv_item_desc, "field 'tv_item_desc'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target being null means unbind already ran on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_item_pic = null;
    target.tv_item_desc = null;

    this.target = null;
  }
}

/*
 * Connects a BargainGroupMemberViewHolder's four view fields to views in its item layout, and
 * clears them again on unbind. ButterKnife.bind, called in the holder's constructor, finds this
 * class by the holder's binary name plus _ViewBinding and calls its (target, View) constructor.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class BargainGroupAllMemberAdapter$BargainGroupMemberViewHolder_ViewBinding<T extends BargainGroupAllMemberAdapter.BargainGroupMemberViewHolder> implements Unbinder {
  protected T target;

  public BargainGroupAllMemberAdapter$BargainGroupMemberViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. A missing view or a
    // wrong type throws IllegalStateException, naming the quoted field.
    target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.img_sex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'img_sex'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once, because it nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.user_head_iv = null;
    target.tv_name = null;
    target.tv_level = null;
    target.img_sex = null;

    this.target = null;
  }
}

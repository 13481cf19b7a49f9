/*
 * Connects the plain ViewHolder to the views of its row: the constructor looks up seven ids in the
 * row view and stores each in the holder, cast to the field's type, and unbind nulls them all. A
 * lookup throws an exception naming the field when the layout lacks the id or holds a view of
 * another type.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class CollectListAdapter$ViewHolder_ViewBinding<T extends CollectListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CollectListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The roundedImageView id must be a RoundedImageView in this layout, while the circle holder
    // binds the same id as a plain ImageView.
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.roundedImageView, "field 'roundedImageView'", RoundedImageView.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
    target.distance_tv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distance_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roundedImageView = null;
    target.type_tv = null;
    target.name_tv = null;
    target.desc_tv = null;
    target.distance_tv = null;
    target.price_tv = null;
    target.state_tv = null;

    this.target = null;
  }
}

/*
 * Binds the thirteen views of a ViewHolder7 row, the item_car layout MyPublicAdapter inflates for
 * flags 7 and 8, to the holder's fields and clears them on unbind. ButterKnife.bind in the
 * ViewHolder7 constructor locates this class by name and runs this constructor. setPTGoods7 uses
 * the bound checkTv, refreshTv, editTv, deleteTv, editLl and line fields. It reaches the head
 * image, start time, seat count, places, distance and more icon by id through BaseViewHolder
 * instead.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class MyPublicAdapter$ViewHolder7_ViewBinding<T extends MyPublicAdapter.ViewHolder7> implements Unbinder {
  protected T target;

  public MyPublicAdapter$ViewHolder7_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if item_car lacks the id
    // or the view has another class. headIv and moreIv must be ImageViews and the other text
    // fields TextViews.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.peopleNumTv = Utils.findRequiredViewAsType(source, R.id.people_num_tv, "field 'peopleNumTv'", TextView.class);
    target.formLocTv = Utils.findRequiredViewAsType(source, R.id.form_loc_tv, "field 'formLocTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.toLocTv = Utils.findRequiredViewAsType(source, R.id.to_loc_tv, "field 'toLocTv'", TextView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'moreIv'", ImageView.class);
    target.checkTv = Utils.findRequiredViewAsType(source, R.id.check_tv, "field 'checkTv'", TextView.class);
    target.refreshTv = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.editLl = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'editLl'", LinearLayout.class);
    // line is looked up last and without a class check. The order of these assignments has no
    // effect because each one is independent.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIv = null;
    target.startTimeTv = null;
    target.peopleNumTv = null;
    target.formLocTv = null;
    target.distanceTv = null;
    target.toLocTv = null;
    target.moreIv = null;
    target.checkTv = null;
    target.refreshTv = null;
    target.editTv = null;
    target.deleteTv = null;
    target.editLl = null;
    target.line = null;

    this.target = null;
  }
}

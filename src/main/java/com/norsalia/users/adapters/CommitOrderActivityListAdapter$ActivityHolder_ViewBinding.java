/*
 * Binds the four view fields of an activity row by id and type, and nulls them again on unbind. A
 * second unbind throws IllegalStateException because the target is cleared after the first.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class CommitOrderActivityListAdapter$ActivityHolder_ViewBinding<T extends CommitOrderActivityListAdapter.ActivityHolder> implements Unbinder {
  protected T target;

  public CommitOrderActivityListAdapter$ActivityHolder_ViewBinding(T target, View source) {
    this.target = target;

    // iconTv is looked up as an ImageView, matching its declared type in the holder.
    target.iconTv = Utils.findRequiredViewAsType(source, R.id.icon_tv, "field 'iconTv'", ImageView.class);
    target.activityInfoTv = Utils.findRequiredViewAsType(source, R.id.activity_info_tv, "field 'activityInfoTv'", TextView.class);
    target.activityDetailTv = Utils.findRequiredViewAsType(source, R.id.activity_detail_tv, "field 'activityDetailTv'", TextView.class);
    target.rule_tv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'rule_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconTv = null;
    target.activityInfoTv = null;
    target.activityDetailTv = null;
    target.rule_tv = null;

    this.target = null;
  }
}

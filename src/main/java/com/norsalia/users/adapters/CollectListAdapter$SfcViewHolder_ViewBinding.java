/*
 * Connects an SfcViewHolder to the views of its row: each id is looked up in the row view and
 * stored, cast to the field's type, in the holder, and unbind clears the same five fields. A
 * missing id or a view of the wrong type makes the lookup throw an exception naming the field.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class CollectListAdapter$SfcViewHolder_ViewBinding<T extends CollectListAdapter.SfcViewHolder> implements Unbinder {
  protected T target;

  public CollectListAdapter$SfcViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.people_num_tv = Utils.findRequiredViewAsType(source, R.id.people_num_tv, "field 'people_num_tv'", TextView.class);
    target.form_loc_tv = Utils.findRequiredViewAsType(source, R.id.form_loc_tv, "field 'form_loc_tv'", TextView.class);
    target.to_loc_tv = Utils.findRequiredViewAsType(source, R.id.to_loc_tv, "field 'to_loc_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_iv = null;
    target.start_time_tv = null;
    target.people_num_tv = null;
    target.form_loc_tv = null;
    target.to_loc_tv = null;

    this.target = null;
  }
}

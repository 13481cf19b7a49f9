/*
 * Binds the four views of one track row holder to the views found in the inflated row, and clears
 * them again on unbind so the holder no longer points at them.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class TrackListAdapter$TrackViewHolder_ViewBinding<T extends TrackListAdapter.TrackViewHolder> implements Unbinder {
  protected T target;

  public TrackListAdapter$TrackViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the layout lacks the id or the
    // view has another type, so the row layout must hold all four.
    target.trackImg = Utils.findRequiredViewAsType(source, R.id.track_img, "field 'trackImg'", ImageView.class);
    target.trackNameTv = Utils.findRequiredViewAsType(source, R.id.track_name_tv, "field 'trackNameTv'", TextView.class);
    target.trackTimeTv = Utils.findRequiredViewAsType(source, R.id.track_time_tv, "field 'trackTimeTv'", TextView.class);
    target.trackDescTv = Utils.findRequiredViewAsType(source, R.id.track_desc_tv, "field 'trackDescTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.trackImg = null;
    target.trackNameTv = null;
    target.trackTimeTv = null;
    target.trackDescTv = null;

    this.target = null;
  }
}

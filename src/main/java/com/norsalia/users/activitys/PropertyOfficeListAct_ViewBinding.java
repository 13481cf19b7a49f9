/*
 * Connects each view field of PropertyOfficeListAct to its layout view by id, and clears the
 * fields again on unbind. The constructor must run before the activity uses the fields.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PropertyOfficeListAct_ViewBinding<T extends PropertyOfficeListAct> implements Unbinder {
  protected T target;

  public PropertyOfficeListAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or of another type, naming the field in
    // the message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.office_back_iv, "field 'backIv'", ImageView.class);
    target.communityClickLl = Utils.findRequiredViewAsType(source, R.id.office_community_click_ll, "field 'communityClickLl'", LinearLayout.class);
    target.communityTv = Utils.findRequiredViewAsType(source, R.id.office_community_tv, "field 'communityTv'", TextView.class);
    target.cardTitleTv = Utils.findRequiredViewAsType(source, R.id.office_card_title_tv, "field 'cardTitleTv'", TextView.class);
    target.topGridLl = Utils.findRequiredViewAsType(source, R.id.office_top_grid_ll, "field 'topGridLl'", LinearLayout.class);
    target.convenienceLl = Utils.findRequiredViewAsType(source, R.id.office_convenience_ll, "field 'convenienceLl'", LinearLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.office_empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.communityClickLl = null;
    target.communityTv = null;
    target.cardTitleTv = null;
    target.topGridLl = null;
    target.convenienceLl = null;
    target.emptyTv = null;

    this.target = null;
  }
}

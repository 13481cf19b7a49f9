/*
 * Connects ChooseCommunityAct's @BindView fields to real views. The constructor looks up each id
 * in the source view and assigns it, cast to the field's declared type, and unbind sets the same
 * fields back to null. The lookups are required ones, so a missing view fails as soon as the
 * binding is built rather than later on first use. The binder holds its target only until unbind.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.norsalia.users.R;

public class ChooseCommunityAct_ViewBinding<T extends ChooseCommunityAct> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  protected T target;

  public ChooseCommunityAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // titleFg is declared as a plain View, so the untyped lookup is used with no cast.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.currentCommunityTv = Utils.findRequiredViewAsType(source, R.id.current_community_tv, "field 'currentCommunityTv'", TextView.class);
    target.locationPermissionTipTv = Utils.findRequiredViewAsType(source, R.id.location_permission_tip_tv, "field 'locationPermissionTipTv'", TextView.class);
    target.communityMap = Utils.findRequiredViewAsType(source, R.id.community_map, "field 'communityMap'", TextureMapView.class);
    target.relocateLayout = Utils.findRequiredViewAsType(source, R.id.relocate_layout, "field 'relocateLayout'", LinearLayout.class);
    target.communitySearchEt = Utils.findRequiredViewAsType(source, R.id.community_search_et, "field 'communitySearchEt'", EditText.class);
    target.communityListLayout = Utils.findRequiredViewAsType(source, R.id.community_list_layout, "field 'communityListLayout'", LinearLayout.class);
    target.communityEmptyTv = Utils.findRequiredViewAsType(source, R.id.community_empty_tv, "field 'communityEmptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.currentCommunityTv = null;
    target.locationPermissionTipTv = null;
    target.communityMap = null;
    target.relocateLayout = null;
    target.communitySearchEt = null;
    target.communityListLayout = null;
    target.communityEmptyTv = null;

    // Dropping the target lets the activity be collected and marks this binder as spent.
    this.target = null;
  }
}

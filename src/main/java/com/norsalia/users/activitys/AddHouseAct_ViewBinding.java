/*
 * Wires the add-house screen's views into fields of a target activity and later clears them. The
 * constructor looks up each view by resource id under the given source view and stores it on the
 * target. unbind() nulls those same fields and drops the target, so it may run only once, after
 * construction.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class AddHouseAct_ViewBinding<T extends AddHouseAct> implements Unbinder {
  protected T target;

  public AddHouseAct_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if it is not an ImageView; the quoted
    // field name appears in that error message.
    target.addHouseBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'addHouseBackIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.addHouseSubmitTv = Utils.findRequiredViewAsType(source, R.id.add_house_submit_tv, "field 'addHouseSubmitTv'", TextView.class);
    target.addHouseOwnerTv = Utils.findRequiredViewAsType(source, R.id.add_house_owner_tv, "field 'addHouseOwnerTv'", TextView.class);
    target.addHouseFamilyTv = Utils.findRequiredViewAsType(source, R.id.add_house_family_tv, "field 'addHouseFamilyTv'", TextView.class);
    target.addHouseTenantTv = Utils.findRequiredViewAsType(source, R.id.add_house_tenant_tv, "field 'addHouseTenantTv'", TextView.class);
    // The five rows are stored as plain View, so no type check is made on them.
    target.communityRow = Utils.findRequiredView(source, R.id.add_house_community_row, "field 'communityRow'");
    target.unitRow = Utils.findRequiredView(source, R.id.add_house_unit_row, "field 'unitRow'");
    target.roomRow = Utils.findRequiredView(source, R.id.add_house_room_row, "field 'roomRow'");
    target.nameRow = Utils.findRequiredView(source, R.id.add_house_name_row, "field 'nameRow'");
    target.phoneRow = Utils.findRequiredView(source, R.id.add_house_phone_row, "field 'phoneRow'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addHouseBackIv = null;
    target.titleTv = null;
    target.addHouseSubmitTv = null;
    target.addHouseOwnerTv = null;
    target.addHouseFamilyTv = null;
    target.addHouseTenantTv = null;
    target.communityRow = null;
    target.unitRow = null;
    target.roomRow = null;
    target.nameRow = null;
    target.phoneRow = null;

    // Dropping the target makes a second unbind() fail the null check above.
    this.target = null;
  }
}

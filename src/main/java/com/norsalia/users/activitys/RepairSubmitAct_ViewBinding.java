/*
 * Extends the base submit screen's binding with this page's urgent switch and location field, and
 * clears both on unbind.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RepairSubmitAct_ViewBinding<T extends RepairSubmitAct> extends BasePropertySubmitAct_ViewBinding<T> {

    public RepairSubmitAct_ViewBinding(T target, View source) {
        super(target, source);

        target.urgentSwitch = Utils.findRequiredViewAsType(source, R.id.repair_submit_urgent_switch_tv, "field 'urgentSwitch'", Switch.class);
        target.locationEt = Utils.findRequiredViewAsType(source, R.id.repair_submit_location_et, "field 'locationEt'", EditText.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind runs, so the two fields below can still be cleared on this
        // instance.
        T target = (T) this.target;
        super.unbind();

        target.urgentSwitch = null;
        target.locationEt = null;
    }
}

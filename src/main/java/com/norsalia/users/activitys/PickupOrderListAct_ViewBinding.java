/*
 * Finds the list screen's back button, title, dropdown container and dismiss overlay in the layout
 * and assigns them to the activity, then nulls them on unbind.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PickupOrderListAct_ViewBinding<T extends PickupOrderListAct> implements Unbinder {
    protected T target;

    public PickupOrderListAct_ViewBinding(T target, View source) {
        this.target = target;
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.dropdownView = Utils.findRequiredViewAsType(source, R.id.pickup_order_dropdown, "field 'dropdownView'", LinearLayout.class);
        // Bound as a plain View because the activity only listens for its clicks.
        target.dismissView = Utils.findRequiredView(source, R.id.pickup_order_dismiss_view, "field 'dismissView'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, since target is set to null at the end of the first
        // call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.backIv = null;
        target.titleTv = null;
        target.dropdownView = null;
        target.dismissView = null;
        this.target = null;
    }
}

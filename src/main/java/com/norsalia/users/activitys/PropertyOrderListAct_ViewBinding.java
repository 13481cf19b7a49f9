/*
 * Looks up by id the four views the order list activity uses and stores them in its fields; unbind
 * clears those fields again. The ButterKnife required lookups throw if an id is missing or has the
 * wrong view type, and the quoted field text appears in that error.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PropertyOrderListAct_ViewBinding<T extends PropertyOrderListAct> implements Unbinder {
    protected T target;

    public PropertyOrderListAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.dropdownView = Utils.findRequiredViewAsType(source, R.id.property_fee_order_dropdown, "field 'dropdownView'", LinearLayout.class);
        target.dismissView = Utils.findRequiredView(source, R.id.property_fee_order_dismiss_view, "field 'dismissView'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding works only once: the target is cleared at the end, so a second call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.dropdownView = null;
        target.dismissView = null;

        this.target = null;
    }
}

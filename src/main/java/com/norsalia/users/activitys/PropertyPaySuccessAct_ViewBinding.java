/*
 * Binds the five views the pay success activity uses from the source view, and clears them again
 * on unbind. Each uses a ButterKnife required lookup, so a missing id or wrong view type fails at
 * bind time with the quoted field name.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PropertyPaySuccessAct_ViewBinding<T extends PropertyPaySuccessAct> implements Unbinder {
    protected T target;

    public PropertyPaySuccessAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        // backTv is required even though the activity hides it, so the layout must still contain
        // back_tv.
        target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
        target.checkOrderTv = Utils.findRequiredViewAsType(source, R.id.checkorder_tv, "field 'checkOrderTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared after the first unbind, so calling it again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.backTv = null;
        target.titleTv = null;
        target.tipTv = null;
        target.checkOrderTv = null;

        this.target = null;
    }
}

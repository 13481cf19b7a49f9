/*
 * Looks up the activity's five views by id in the inflated layout and assigns them to its fields,
 * failing when a view is missing or has the wrong type; unbind sets them back to null.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PropertyActivitySignAct_ViewBinding<T extends PropertyActivitySignAct> implements Unbinder {
    protected T target;

    /**
     * Runs after the layout is inflated, since each lookup is required to find its view.
     */
    public PropertyActivitySignAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.formContainer = Utils.findRequiredViewAsType(source, R.id.activity_sign_form_ll, "field 'formContainer'", LinearLayout.class);
        target.submitTv = Utils.findRequiredViewAsType(source, R.id.activity_sign_submit_tv, "field 'submitTv'", TextView.class);
        target.rewardTv = Utils.findRequiredViewAsType(source, R.id.activity_sign_reward_tv, "field 'rewardTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.formContainer = null;
        target.submitTv = null;
        target.rewardTv = null;

        this.target = null;
    }
}

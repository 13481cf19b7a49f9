/*
 * Finds the evaluate screen's views by id in the inflated layout and assigns them to the
 * activity's fields, then nulls them again on unbind so the activity no longer holds the views.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PickupOrderEvaluateAct_ViewBinding<T extends PickupOrderEvaluateAct> implements Unbinder {
    protected T target;

    public PickupOrderEvaluateAct_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the requested class, so
        // the layout and the field types must match.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.scoreLl = Utils.findRequiredViewAsType(source, R.id.pickup_evaluate_score_ll, "field 'scoreLl'", LinearLayout.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.pickup_evaluate_content_et, "field 'contentEt'", EditText.class);
        target.submitTv = Utils.findRequiredViewAsType(source, R.id.pickup_evaluate_submit_tv, "field 'submitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.backIv = null;
        target.titleTv = null;
        target.scoreLl = null;
        target.contentEt = null;
        target.submitTv = null;
        this.target = null;
    }
}

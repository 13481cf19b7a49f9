/*
 * Assigns the activity's view fields from views looked up by id in the source view, and nulls them
 * again on unbind. Each lookup uses findRequiredViewAsType, which expects the view to exist with
 * the named type.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class PickupEvaluateListAct_ViewBinding<T extends PickupEvaluateListAct> implements Unbinder {
    protected T target;

    public PickupEvaluateListAct_ViewBinding(T target, View source) {
        this.target = target;
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.evaluate_rv, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.backIv = null;
        target.titleTv = null;
        target.recyclerView = null;
        target.refreshView = null;
        target.errorLayout = null;
        // Dropping the target reference marks this binding as cleared.
        this.target = null;
    }
}

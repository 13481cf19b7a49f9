/*
 * Connects MyActivitySignListAct's view fields to the views in a root view and disconnects them
 * again. The constructor looks up each id with findRequiredViewAsType, which throws when a view is
 * missing or has the wrong type, and assigns the result to the matching field. unbind sets every
 * field and the stored target to null, so a second call throws IllegalStateException.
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

public class MyActivitySignListAct_ViewBinding<T extends MyActivitySignListAct> implements Unbinder {
    /**
     * Kept until unbind; null means the bindings have already been cleared.
     */
    protected T target;

    public MyActivitySignListAct_ViewBinding(T target, View source) {
        this.target = target;

        // Each id here must match the activity's @BindView annotation. The quoted field name
        // appears in the exception message when a lookup fails.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.allTabTv = Utils.findRequiredViewAsType(source, R.id.my_activity_tab_all_tv, "field 'allTabTv'", TextView.class);
        target.pendingTabTv = Utils.findRequiredViewAsType(source, R.id.my_activity_tab_pending_tv, "field 'pendingTabTv'", TextView.class);
        target.ingTabTv = Utils.findRequiredViewAsType(source, R.id.my_activity_tab_ing_tv, "field 'ingTabTv'", TextView.class);
        target.endTabTv = Utils.findRequiredViewAsType(source, R.id.my_activity_tab_end_tv, "field 'endTabTv'", TextView.class);
        target.cancelTabTv = Utils.findRequiredViewAsType(source, R.id.my_activity_tab_cancel_tv, "field 'cancelTabTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_activity_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_activity_rv, "field 'recyclerView'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.my_activity_error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.allTabTv = null;
        target.pendingTabTv = null;
        target.ingTabTv = null;
        target.endTabTv = null;
        target.cancelTabTv = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.errorLayout = null;

        this.target = null;
    }
}

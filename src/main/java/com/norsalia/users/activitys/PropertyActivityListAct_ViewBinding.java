/*
 * Connects the list screen's five view fields to views inside a given root view and later
 * disconnects them. The constructor looks up each id with Utils.findRequiredViewAsType and throws
 * if a view is absent or of a different type. unbind sets the same fields to null, then drops the
 * target, so calling it a second time throws.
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

public class PropertyActivityListAct_ViewBinding<T extends PropertyActivityListAct> implements Unbinder {
    protected T target;

    public PropertyActivityListAct_ViewBinding(T target, View view) {
        this.target = target;
        target.backIv = Utils.findRequiredViewAsType(view, R.id.activity_back_iv, "field 'backIv'", ImageView.class);
        target.communityTv = Utils.findRequiredViewAsType(view, R.id.activity_community_tv, "field 'communityTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.activity_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.activity_rv, "field 'recyclerView'", RecyclerView.class);
        target.emptyTv = Utils.findRequiredViewAsType(view, R.id.activity_empty_tv, "field 'emptyTv'", TextView.class);
    }

    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind; a field added to the constructor also needs clearing
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.backIv = null;
        target.communityTv = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyTv = null;
        this.target = null;
    }
}

/*
 * Connects the three view fields of WaterBucketListFragment to the views under a given root. The
 * constructor looks up each id with findRequiredViewAsType, which throws if a view is absent or of
 * another class. unbind sets the fields back to null.
 */
package com.norsalia.users.activitys.songshui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class WaterBucketListFragment_ViewBinding<T extends WaterBucketListFragment> implements Unbinder {
    protected T target;

    public WaterBucketListFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.rvBucket = Utils.findRequiredViewAsType(source, R.id.rvBucket, "field 'rvBucket'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", DefineErrorLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rvBucket = null;
        target.refreshLayout = null;
        target.errorLayout = null;
        this.target = null;
    }
}

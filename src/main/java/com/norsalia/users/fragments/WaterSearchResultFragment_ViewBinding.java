/*
 * Binds the five views of the search result layout to the fields of a WaterSearchResultFragment
 * and releases them again. The constructor finds each view by id and casts it to the field's type,
 * and unbind nulls those fields and throws if it is called a second time.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class WaterSearchResultFragment_ViewBinding<T extends WaterSearchResultFragment>
        implements Unbinder {
    protected T target;

    /**
     * Assigns the package-private fields directly, so this class must stay in the fragment's
     * package.
     */
    public WaterSearchResultFragment_ViewBinding(T target, View view) {
        this.target = target;
        target.errorLayout = Utils.findRequiredViewAsType(view, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
        target.searchRv = Utils.findRequiredViewAsType(view, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
        target.refreshSv = Utils.findRequiredViewAsType(view, R.id.refresh_sv, "field 'refreshSv'", SmartRefreshLayout.class);
        target.noSearchTv = Utils.findRequiredViewAsType(view, R.id.no_search_tv, "field 'noSearchTv'", TextView.class);
        target.recommendTv = Utils.findRequiredViewAsType(view, R.id.recommend_tv, "field 'recommendTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target at the end is what makes a repeated unbind fail at the null check.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.errorLayout = null;
        target.searchRv = null;
        target.refreshSv = null;
        target.noSearchTv = null;
        target.recommendTv = null;
        this.target = null;
    }
}

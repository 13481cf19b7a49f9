/*
 * Connects the view fields of SearchResultFragment1 to the views of an inflated layout, and clears
 * them again. The constructor looks up each field by resource id in the source view and casts it
 * to the declared type. unbind sets the same fields to null and drops the target, so it can run
 * only once per binding.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

/**
 * The type parameter lets one binding serve SearchResultFragment1 or any subclass of it.
 */
public class SearchResultFragment1_ViewBinding<T extends SearchResultFragment1> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or the view has a
     * different type; the quoted field name appears in that error.
     */
    public SearchResultFragment1_ViewBinding(T target, View source) {
        this.target = target;

        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
        target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
        target.refreshSv = Utils.findRequiredViewAsType(source, R.id.refresh_sv, "field 'refreshSv'", SmartRefreshLayout.class);
        target.filterZhpxTv = Utils.findRequiredViewAsType(source, R.id.filter_zhpx_tv, "field 'filterZhpxTv'", TextView.class);
        target.filterXlzgTv = Utils.findRequiredViewAsType(source, R.id.filter_xlzg_tv, "field 'filterXlzgTv'", TextView.class);
        target.filterZlzjTv = Utils.findRequiredViewAsType(source, R.id.filter_zlzj_tv, "field 'filterZlzjTv'", TextView.class);
        target.filterListZhpxTv = Utils.findRequiredViewAsType(source, R.id.filter_list_zhpx_tv, "field 'filterListZhpxTv'", TextView.class);
        target.filterListPfzgTv = Utils.findRequiredViewAsType(source, R.id.filter_list_pfzg_tv, "field 'filterListPfzgTv'", TextView.class);
        target.filterListQsjzdTv = Utils.findRequiredViewAsType(source, R.id.filter_list_qsjzd_tv, "field 'filterListQsjzdTv'", TextView.class);
        target.filterListPsfzdTv = Utils.findRequiredViewAsType(source, R.id.filter_list_psfzd_tv, "field 'filterListPsfzdTv'", TextView.class);
        target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
        target.filterListLl = Utils.findRequiredViewAsType(source, R.id.filter_list_ll, "field 'filterListLl'", LinearLayout.class);
        target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);

        // v1 is looked up with findRequiredView, so it is stored as a plain View with no cast.
        target.filter_px = Utils.findRequiredViewAsType(source, R.id.filter_px, "field 'filter_px'", LinearLayout.class);
        target.tv_sort0 = Utils.findRequiredViewAsType(source, R.id.tv_sort0, "field 'tv_sort0'", TextView.class);
        target.tv_sort1 = Utils.findRequiredViewAsType(source, R.id.tv_sort1, "field 'tv_sort1'", TextView.class);
        target.tv_sort2 = Utils.findRequiredViewAsType(source, R.id.tv_sort2, "field 'tv_sort2'", TextView.class);
        target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one set target to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.errorLayout = null;
        target.searchRv = null;
        target.refreshSv = null;
        target.filterZhpxTv = null;
        target.filterXlzgTv = null;
        target.filterZlzjTv = null;
        target.filterListZhpxTv = null;
        target.filterListPfzgTv = null;
        target.filterListQsjzdTv = null;
        target.filterListPsfzdTv = null;
        target.menuLayout = null;
        target.filterListLl = null;
        target.filterLl = null;

        target.filter_px = null;
        target.tv_sort0 = null;
        target.tv_sort1 = null;
        target.tv_sort2 = null;
        target.v1 = null;

        // Clearing the reference lets the fragment be garbage-collected and marks this binding as
        // used.
        this.target = null;
    }
}

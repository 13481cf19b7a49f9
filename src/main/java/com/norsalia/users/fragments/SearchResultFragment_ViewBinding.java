/*
 * Binds the thirteen view fields of SearchResultFragment to views in its inflated layout and
 * clears them on unbind. The fragment's onCreateView calls ButterKnife.bind, which creates this
 * binding, and onDestroyView calls unbind. Between those two calls every field is non-null, since
 * each lookup is required.
 */
package com.norsalia.users.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class SearchResultFragment_ViewBinding<T extends SearchResultFragment> implements Unbinder {
    protected T target;

    public SearchResultFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
        // searchResultLl is the container that initView adds both child fragments into, so the
        // layout must have it.
        target.searchResultLl = Utils.findRequiredViewAsType(source, R.id.search_result_ll, "field 'searchResultLl'", LinearLayout.class);
        target.filterZhpxTv = Utils.findRequiredViewAsType(source, R.id.filter_zhpx_tv, "field 'filterZhpxTv'", TextView.class);
        target.pxIv = Utils.findRequiredViewAsType(source, R.id.px_iv, "field 'pxIv'", ImageView.class);
        target.filterXlzgTv = Utils.findRequiredViewAsType(source, R.id.filter_xlzg_tv, "field 'filterXlzgTv'", TextView.class);
        target.filterZlzjTv = Utils.findRequiredViewAsType(source, R.id.filter_zlzj_tv, "field 'filterZlzjTv'", TextView.class);
        target.filterListZhpxTv = Utils.findRequiredViewAsType(source, R.id.filter_list_zhpx_tv, "field 'filterListZhpxTv'", TextView.class);
        target.filterListPfzgTv = Utils.findRequiredViewAsType(source, R.id.filter_list_pfzg_tv, "field 'filterListPfzgTv'", TextView.class);
        target.filterListQsjzdTv = Utils.findRequiredViewAsType(source, R.id.filter_list_qsjzd_tv, "field 'filterListQsjzdTv'", TextView.class);
        target.filterListPsfzdTv = Utils.findRequiredViewAsType(source, R.id.filter_list_psfzd_tv, "field 'filterListPsfzdTv'", TextView.class);
        target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
        target.filterListLl = Utils.findRequiredViewAsType(source, R.id.filter_list_ll, "field 'filterListLl'", LinearLayout.class);
        target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once these are null, the fragment's handler sees filterLl as null and drops late search
        // responses.
        target.errorLayout = null;
        target.searchResultLl = null;
        target.filterZhpxTv = null;
        target.pxIv = null;
        target.filterXlzgTv = null;
        target.filterZlzjTv = null;
        target.filterListZhpxTv = null;
        target.filterListPfzgTv = null;
        target.filterListQsjzdTv = null;
        target.filterListPsfzdTv = null;
        target.menuLayout = null;
        target.filterListLl = null;
        target.filterLl = null;

        this.target = null;
    }
}

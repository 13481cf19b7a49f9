/*
 * Butter Knife view binder for PropertyWaterFragment. The constructor looks up seven views by id:
 * the back and address texts, the search area and its text, the refresh layout, the error layout
 * and the list. It assigns them to fields of the fragment. unbind sets each of those fields back
 * to null and may be called only once.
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

public class PropertyWaterFragment_ViewBinding<T extends PropertyWaterFragment> implements Unbinder {
    protected T target;

    public PropertyWaterFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.backView = Utils.findRequiredViewAsType(source, R.id.property_water_back, "field 'backView'", TextView.class);
        target.addressView = Utils.findRequiredViewAsType(source, R.id.property_water_address, "field 'addressView'", TextView.class);
        // The search area is bound as a plain View, while its label is bound separately as a
        // TextView.
        target.searchView = Utils.findRequiredView(source, R.id.property_water_search, "field 'searchView'");
        target.searchTextView = Utils.findRequiredViewAsType(source, R.id.property_water_search_text, "field 'searchTextView'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.property_water_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.property_water_error, "field 'errorLayout'", DefineErrorLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.property_water_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws if the bindings were already cleared, because target is null after the first
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views of its old layout.
        target.backView = null;
        target.addressView = null;
        target.searchView = null;
        target.searchTextView = null;
        target.refreshLayout = null;
        target.errorLayout = null;
        target.recyclerView = null;
    }
}

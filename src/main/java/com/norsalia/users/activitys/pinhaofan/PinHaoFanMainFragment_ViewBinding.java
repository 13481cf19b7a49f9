/*
 * Binds the six view fields of PinHaoFanMainFragment to ids in the fragment's layout and nulls
 * them again in unbind. The lookups use ButterKnife's required-view checks, so a missing or
 * wrongly typed id throws during construction. unbind may run only once, because target is null
 * after the first call.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class PinHaoFanMainFragment_ViewBinding<T extends PinHaoFanMainFragment> implements Unbinder {
    protected T target;

    public PinHaoFanMainFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        // refreshLayout and errorLayout are requested as SmartRefreshLayout and DefineErrorLayout,
        // so the XML must declare those exact types for the typed lookup to pass.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", DefineErrorLayout.class);
        target.rvMain = Utils.findRequiredViewAsType(source, R.id.rvMain, "field 'rvMain'", RecyclerView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvBack = null;
        target.tvAddress = null;
        target.refreshLayout = null;
        target.errorLayout = null;
        target.rvMain = null;
        target.tvSearch = null;
        this.target = null;
    }
}

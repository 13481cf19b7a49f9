/*
 * Fills the nine view fields of TaoBaoThirdFragment from its inflated layout, looking each up by
 * resource id, and clears them again on unbind. The fragment calls the constructor through
 * ButterKnife.bind in onCreateView and unbind in onDestroyView.
 */
package com.norsalia.users.fragments;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class TaoBaoThirdFragment_ViewBinding<T extends TaoBaoThirdFragment> implements Unbinder {
    protected T target;

    public TaoBaoThirdFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type,
        // naming the field in the message.
        target.radioDefault = Utils.findRequiredViewAsType(source, R.id.radio_default, "field 'radioDefault'", RadioButton.class);
        target.radioSale = Utils.findRequiredViewAsType(source, R.id.radio_sale, "field 'radioSale'", RadioButton.class);
        target.radioPrice = Utils.findRequiredViewAsType(source, R.id.radio_price, "field 'radioPrice'", RadioButton.class);
        // The toggle field is a plain TextView bound to radio_yongjin, not a RadioButton.
        target.radioChange = Utils.findRequiredViewAsType(source, R.id.radio_yongjin, "field 'radioChange'", TextView.class);
        target.mainRv = Utils.findRequiredViewAsType(source, R.id.main_rv, "field 'mainRv'", RecyclerView.class);
        target.typeRv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'typeRv'", RecyclerView.class);
        target.refreshSrv = Utils.findRequiredViewAsType(source, R.id.refresh_srv, "field 'refreshSrv'", SmartRefreshLayout.class);
        target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end, so a second unbind fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.radioDefault = null;
        target.radioSale = null;
        target.radioPrice = null;
        target.radioChange = null;
        target.mainRv = null;
        target.typeRv = null;
        target.refreshSrv = null;
        target.filterLl = null;
        target.errorLayout = null;

        this.target = null;
    }
}

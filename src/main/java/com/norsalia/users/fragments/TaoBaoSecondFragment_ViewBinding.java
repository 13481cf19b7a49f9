/*
 * Looks up sixteen views by id for TaoBaoSecondFragment and stores them in its fields; unbind sets
 * each of them back to null. Every lookup uses findRequiredViewAsType, so the layout must contain
 * every id with a matching view type, or the constructor fails.
 */
package com.norsalia.users.fragments;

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
import com.norsalia.users.ui.MyScrollView;

public class TaoBaoSecondFragment_ViewBinding<T extends TaoBaoSecondFragment> implements Unbinder {
    protected T target;

    public TaoBaoSecondFragment_ViewBinding(T target, View view) {
        this.target = target;

        // insideFixedBar and llOutsideFixed are separate LinearLayouts bound from inside_fixed_bar
        // and ll_outside_fixed.
        target.insideFixedBar = Utils.findRequiredViewAsType(view, R.id.inside_fixed_bar, "field 'insideFixedBar'", LinearLayout.class);
        target.mainRv = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mainRv'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
        target.radioDefault = Utils.findRequiredViewAsType(view, R.id.radio_default, "field 'radioDefault'", RadioButton.class);
        target.radioSale = Utils.findRequiredViewAsType(view, R.id.radio_sale, "field 'radioSale'", RadioButton.class);
        target.radioPrice = Utils.findRequiredViewAsType(view, R.id.radio_price, "field 'radioPrice'", RadioButton.class);
        // radioYongjin is looked up as a TextView, not as a RadioButton like the three before it,
        // so the layout may use a plain TextView for that id.
        target.radioYongjin = Utils.findRequiredViewAsType(view, R.id.radio_yongjin, "field 'radioYongjin'", TextView.class);
        target.filterLl = Utils.findRequiredViewAsType(view, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
        target.llOutsideFixed = Utils.findRequiredViewAsType(view, R.id.ll_outside_fixed, "field 'llOutsideFixed'", LinearLayout.class);
        target.typeRv = Utils.findRequiredViewAsType(view, R.id.type_rv, "field 'typeRv'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(view, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
        // A second set of the same four controls, with ids ending in 1. radioYongjin1 is again a
        // TextView.
        target.radioDefault1 = Utils.findRequiredViewAsType(view, R.id.radio_default1, "field 'radioDefault1'", RadioButton.class);
        target.radioSale1 = Utils.findRequiredViewAsType(view, R.id.radio_sale1, "field 'radioSale1'", RadioButton.class);
        target.radioPrice1 = Utils.findRequiredViewAsType(view, R.id.radio_price1, "field 'radioPrice1'", RadioButton.class);
        target.radioYongjin1 = Utils.findRequiredViewAsType(view, R.id.radio_yongjin1, "field 'radioYongjin1'", TextView.class);
        // The refresh layout comes from refresh_srv, separate from the recycler_view and type_rv
        // lists bound above.
        target.refreshSrv = Utils.findRequiredViewAsType(view, R.id.refresh_srv, "field 'refreshSrv'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call reaches this check and
        // throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.insideFixedBar = null;
        target.mainRv = null;
        target.scrollView = null;
        target.radioDefault = null;
        target.radioSale = null;
        target.radioPrice = null;
        target.radioYongjin = null;
        target.filterLl = null;
        target.llOutsideFixed = null;
        target.typeRv = null;
        target.errorLayout = null;
        target.radioDefault1 = null;
        target.radioSale1 = null;
        target.radioPrice1 = null;
        target.radioYongjin1 = null;
        target.refreshSrv = null;

        this.target = null;
    }
}

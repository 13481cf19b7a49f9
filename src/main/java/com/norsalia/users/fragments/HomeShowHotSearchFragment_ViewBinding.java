/*
 * Binds the five hot-word and history views of HomeShowHotSearchFragment by id and sets them back
 * to null on unbind. Each lookup throws if its id is missing from the inflated layout or the view
 * has another class.
 */
package com.norsalia.users.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.norsalia.users.R;

public class HomeShowHotSearchFragment_ViewBinding<T extends HomeShowHotSearchFragment> implements Unbinder {
    protected T target;

    public HomeShowHotSearchFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.hotSearchLl = Utils.findRequiredViewAsType(source, R.id.hot_search_ll, "field 'hotSearchLl'", LinearLayout.class);
        target.historySearchLl = Utils.findRequiredViewAsType(source, R.id.history_search_ll, "field 'historySearchLl'", LinearLayout.class);
        target.hotSearchFlagFl = Utils.findRequiredViewAsType(source, R.id.hot_search_flag_fl, "field 'hotSearchFlagFl'", FlowLayout.class);
        target.historySearchFlagFl = Utils.findRequiredViewAsType(source, R.id.history_search_flag_fl, "field 'historySearchFlagFl'", FlowLayout.class);
        target.historySearchClearImg = Utils.findRequiredViewAsType(source, R.id.history_search_clear_img, "field 'historySearchClearImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException because target is already null.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All five fields are cleared before the target reference is dropped.
        target.hotSearchLl = null;
        target.historySearchLl = null;
        target.hotSearchFlagFl = null;
        target.historySearchFlagFl = null;
        target.historySearchClearImg = null;

        this.target = null;
    }
}

/*
 * Binds the back button, title, list and refresh layout of the help-record screen to HelpKAct's
 * fields, and unbind clears them. HelpKAct's handler uses springView and recyclerView after
 * network replies, so those fields must be bound before the first request is sent.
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

public class HelpKAct_ViewBinding<T extends HelpKAct> implements Unbinder {
    protected T target;

    public HelpKAct_ViewBinding(T target, View source) {
        this.target = target;

        target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The spring_view id must be a SmartRefreshLayout, or the required-view lookup throws.
        target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back_iv = null;
        target.title_tv = null;
        target.recyclerView = null;
        target.springView = null;

        this.target = null;
    }
}

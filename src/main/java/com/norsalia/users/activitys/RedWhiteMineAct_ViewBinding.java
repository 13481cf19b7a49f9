/*
 * Connects the six bound view fields of a RedWhiteMineAct to the views found under a given root
 * view, and clears them again on unbind. A view that is missing or of the wrong type makes the
 * lookup fail with the field name given in the message.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RedWhiteMineAct_ViewBinding<T extends RedWhiteMineAct> implements Unbinder {
    protected T target;

    @UiThread
    public RedWhiteMineAct_ViewBinding(T target, View source) {
        this.target = target;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.mineRv = Utils.findRequiredViewAsType(source, R.id.red_white_mine_rv, "field 'mineRv'", RecyclerView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.red_white_mine_count_tv, "field 'countTv'", TextView.class);
        target.topCountTv = Utils.findRequiredViewAsType(source, R.id.red_white_mine_top_count_tv, "field 'topCountTv'", TextView.class);
        target.costTv = Utils.findRequiredViewAsType(source, R.id.red_white_mine_cost_tv, "field 'costTv'", TextView.class);
        target.viewTv = Utils.findRequiredViewAsType(source, R.id.red_white_mine_view_tv, "field 'viewTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding a second time throws instead of doing nothing, since the first call has
        // already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleTv = null;
        target.mineRv = null;
        target.countTv = null;
        target.topCountTv = null;
        target.costTv = null;
        target.viewTv = null;
        this.target = null;
    }
}

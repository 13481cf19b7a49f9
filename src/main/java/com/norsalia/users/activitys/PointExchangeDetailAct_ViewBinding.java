/*
 * A view binder in the ButterKnife style: the constructor looks up each required view of
 * PointExchangeDetailAct by id and assigns it to the matching field, and unbind clears those
 * fields again. The constructor must run before the activity uses its views, and unbind may be
 * called only once.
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
import com.norsalia.users.ui.DefineErrorLayout;

public class PointExchangeDetailAct_ViewBinding<T extends PointExchangeDetailAct> implements Unbinder {
    protected T target;

    public PointExchangeDetailAct_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is of the
        // wrong type, and the quoted field name appears in that error.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.point_exchange_balance_tv, "field 'balanceTv'", TextView.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.point_exchange_hint_tv, "field 'hintTv'", TextView.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.point_exchange_submit_btn, "field 'submitBtn'", TextView.class);
        target.levelRecyclerView = Utils.findRequiredViewAsType(source, R.id.point_exchange_level_rv, "field 'levelRecyclerView'", RecyclerView.class);
        target.recordRecyclerView = Utils.findRequiredViewAsType(source, R.id.point_exchange_record_rv, "field 'recordRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.point_exchange_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.point_exchange_error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.rightTv = null;
        target.balanceTv = null;
        target.hintTv = null;
        target.submitBtn = null;
        target.levelRecyclerView = null;
        target.recordRecyclerView = null;
        target.refreshLayout = null;
        target.errorLayout = null;

        // Dropping the reference lets the activity be collected and marks this binder as used.
        this.target = null;
    }
}

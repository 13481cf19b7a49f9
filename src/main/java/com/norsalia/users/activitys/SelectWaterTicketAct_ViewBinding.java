/*
 * Wires the activity's package-visible view fields to views in its layout and clears them again.
 * The constructor looks up each field's id in the source view and throws, naming the field, if
 * that view is missing or of the wrong type. unbind sets every field and the held target to null,
 * and a second call throws.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class SelectWaterTicketAct_ViewBinding<T extends SelectWaterTicketAct> implements Unbinder {
    /**
     * Non-null only between construction and unbind; it doubles as the already-unbound marker.
     */
    protected T target;

    public SelectWaterTicketAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv       = Utils.findRequiredViewAsType(source, R.id.back_iv,           "field 'backIv'",          ImageView.class);
        target.titleTv      = Utils.findRequiredViewAsType(source, R.id.title_tv,          "field 'titleTv'",         TextView.class);
        target.etSearch     = Utils.findRequiredViewAsType(source, R.id.et_search,         "field 'etSearch'",        EditText.class);
        target.rvTickets    = Utils.findRequiredViewAsType(source, R.id.rv_tickets,        "field 'rvTickets'",       RecyclerView.class);
        target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'tvSelectedCount'", TextView.class);
        target.tvTotalAmount   = Utils.findRequiredViewAsType(source, R.id.tv_total_amount,   "field 'tvTotalAmount'",   TextView.class);
        target.btnConfirm   = Utils.findRequiredViewAsType(source, R.id.btn_confirm,       "field 'btnConfirm'",      TextView.class);
        target.llcContent   = Utils.findRequiredViewAsType(source, R.id.llcContent,        "field 'llcContent'",      LinearLayout.class);
        target.errorLayout  = Utils.findRequiredViewAsType(source, R.id.errorLayout,       "field 'errorLayout'",     DefineErrorLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv          = null;
        target.titleTv         = null;
        target.etSearch        = null;
        target.rvTickets       = null;
        target.tvSelectedCount = null;
        target.tvTotalAmount   = null;
        target.btnConfirm      = null;
        target.llcContent      = null;
        target.errorLayout     = null;

        // Dropping the reference makes any further unbind fail and releases the activity.
        this.target = null;
    }
}

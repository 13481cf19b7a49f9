/*
 * Butter Knife binding for ApplyCustomerServiceAct. The constructor looks up the eight bound views
 * by id in the root view and assigns them to the activity's fields, throwing if one is missing or
 * mistyped. unbind nulls them all and the target.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class ApplyCustomerServiceAct_ViewBinding<T extends ApplyCustomerServiceAct> implements Unbinder {
    protected T target;

    @UiThread
    public ApplyCustomerServiceAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // The binding assigns the activity fields directly, so the names here must match right_Iv
        // and right_Tv exactly.
        target.right_Iv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'right_Iv'", ImageView.class);
        target.right_Tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_Tv'", TextView.class);
        target.reasonlist = Utils.findRequiredViewAsType(source, R.id.reason_list, "field 'reasonlist'", RecyclerView.class);
        target.feedEt = Utils.findRequiredViewAsType(source, R.id.feed_et, "field 'feedEt'", EditText.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.backTv = null;
        target.titleTv = null;
        target.right_Iv = null;
        target.right_Tv = null;
        target.reasonlist = null;
        target.feedEt = null;
        target.numTv = null;

        this.target = null;
    }
}

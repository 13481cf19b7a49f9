/*
 * Binds the five views of a WOrderShareDialog into its fields by resource id and clears them again
 * on unbind. The constructor fills the fields from the given root view, and
 * Utils.findRequiredViewAsType throws if a required view is missing or has the wrong type.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class WOrderShareDialog_ViewBinding<T extends WOrderShareDialog> implements Unbinder {
    protected T target;

    public WOrderShareDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
        target.dialogIv = Utils.findRequiredViewAsType(source, R.id.dialog_iv, "field 'dialogIv'", ImageView.class);
        target.dialogContentTv = Utils.findRequiredViewAsType(source, R.id.dialog_content_tv, "field 'dialogContentTv'", TextView.class);
        target.sendTv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'sendTv'", TextView.class);
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dialogTitleTv = null;
        target.dialogIv = null;
        target.dialogContentTv = null;
        target.sendTv = null;
        target.closeIv = null;

        // Clearing target marks this binding as spent for the check above.
        this.target = null;
    }
}

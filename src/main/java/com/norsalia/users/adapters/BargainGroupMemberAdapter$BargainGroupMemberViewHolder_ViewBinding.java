/*
 * Binds the two views of a group-member row, rel_creator and user_head_iv, to the matching fields
 * of the row's holder, and clears those fields on unbind. Utils.findRequiredViewAsType looks each
 * view up by id in source and throws if it is absent or of another type, so the layout must
 * contain both ids.
 */
package com.norsalia.users.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class BargainGroupMemberAdapter$BargainGroupMemberViewHolder_ViewBinding<T extends BargainGroupMemberAdapter.BargainGroupMemberViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public BargainGroupMemberAdapter$BargainGroupMemberViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rel_creator = Utils.findRequiredViewAsType(source, R.id.rel_creator, "field 'rel_creator'", RelativeLayout.class);
        target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", RoundedImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: it is null only after a first unbind, so a second
        // unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rel_creator = null;
        target.user_head_iv = null;

        this.target = null;
    }
}

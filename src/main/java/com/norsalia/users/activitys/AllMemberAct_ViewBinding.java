/*
 * Butter Knife binding for AllMemberAct. The constructor resolves the six bound views from the
 * root view and throws if any id is missing or has the wrong type. unbind nulls those fields and
 * the target.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class AllMemberAct_ViewBinding<T extends AllMemberAct> implements Unbinder {
    protected T target;

    @UiThread
    public AllMemberAct_ViewBinding(T target, View source) {
        this.target = target;

        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
        target.member_list = Utils.findRequiredViewAsType(source, R.id.member_list, "field 'member_list'", RecyclerView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null after the first unbind, so a repeated call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.errorLayout = null;
        target.member_list = null;
        target.backIv = null;
        target.backTv = null;
        target.titleTv = null;
        target.rightIv = null;

        this.target = null;
    }
}

/*
 * Butter Knife binding for AlipayAccountAct. The constructor looks up each bound id in the given
 * root view and stores it in the matching activity field, and unbind clears those fields and the
 * target. Utils.findRequiredViewAsType throws an exception naming the field if an id is missing or
 * has the wrong type, so the layout must contain every id listed.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class AlipayAccountAct_ViewBinding<T extends AlipayAccountAct> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind.
     */
    protected T target;

    @UiThread
    public AlipayAccountAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        // titleFg is a plain View, so it uses findRequiredView with no type cast.
        target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
        target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
        target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
        target.tipTv1 = Utils.findRequiredViewAsType(source, R.id.tip_tv1, "field 'tipTv1'", TextView.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        target.getCodeTv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
        target.completeTv = Utils.findRequiredViewAsType(source, R.id.complete_tv, "field 'completeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each view reference is dropped so the activity no longer holds the layout's views after
        // unbinding.
        target.backIv = null;
        target.backTv = null;
        target.titleTv = null;
        target.rightIv = null;
        target.rightTv = null;
        target.titleFg = null;
        target.linTitle = null;
        target.accountEt = null;
        target.codeEt = null;
        target.tipTv = null;
        target.tipTv1 = null;
        target.nameEt = null;
        target.getCodeTv = null;
        target.completeTv = null;

        this.target = null;
    }
}

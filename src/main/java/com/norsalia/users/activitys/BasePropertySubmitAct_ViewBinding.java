/*
 * Finds the back and title views, the three input fields and the submit button of a property
 * submit screen and stores them in a BasePropertySubmitAct. The binding must happen before that
 * activity's initView runs, since initView calls methods on these fields directly. unbind clears
 * them once.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class BasePropertySubmitAct_ViewBinding<T extends BasePropertySubmitAct> implements Unbinder {
    protected T target;

    public BasePropertySubmitAct_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.subjectEt = Utils.findRequiredViewAsType(source, R.id.property_submit_subject_et, "field 'subjectEt'", EditText.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.property_submit_content_et, "field 'contentEt'", EditText.class);
        target.contactEt = Utils.findRequiredViewAsType(source, R.id.property_submit_contact_et, "field 'contactEt'", EditText.class);
        // The submit button is bound as a TextView, matching the declared type of submitBtn.
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.property_submit_btn, "field 'submitBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first one ends by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.subjectEt = null;
        target.contentEt = null;
        target.contactEt = null;
        target.submitBtn = null;

        this.target = null;
    }
}

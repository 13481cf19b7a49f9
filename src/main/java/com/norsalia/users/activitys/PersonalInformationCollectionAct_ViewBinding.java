/*
 * Binds the back button, title and category container of PersonalInformationCollectionAct from a
 * root view, and nulls them on unbind. All three ids are required, and a second unbind throws
 * because target has been cleared.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PersonalInformationCollectionAct_ViewBinding<T extends PersonalInformationCollectionAct>
        implements Unbinder {
    protected T target;

    public PersonalInformationCollectionAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // categoryContainer is the LinearLayout that the activity fills with one inflated row per
        // category.
        target.categoryContainer = Utils.findRequiredViewAsType(source, R.id.category_container, "field 'categoryContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.categoryContainer = null;

        this.target = null;
    }
}

/*
 * Connects the compose layout's views to the package-visible fields of the publish activity, and
 * disconnects them again. The constructor must run after the layout is inflated, and each lookup
 * fails if an id is missing or its view has another type. unbind nulls the fields and then the
 * target, so calling it a second time throws.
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

public class NeighborHelpPublishAct_ViewBinding<T extends NeighborHelpPublishAct> implements Unbinder {
    /**
     * Holds the activity until unbind; once it is null, the guard in unbind throws.
     */
    protected T target;

    public NeighborHelpPublishAct_ViewBinding(T target, View source) {
        this.target = target;
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.say_content_et, "field 'contentEt'", EditText.class);
        target.currentLengthTv = Utils.findRequiredViewAsType(source, R.id.current_length_tv, "field 'currentLengthTv'", TextView.class);
        // The image grid uses the layout's apprise_img_rv id under the field name imageRv.
        target.imageRv = Utils.findRequiredViewAsType(source, R.id.apprise_img_rv, "field 'imageRv'", RecyclerView.class);
        // These four sections are required in the layout even though the activity only hides them.
        target.reportLl = Utils.findRequiredViewAsType(source, R.id.report_ll, "field 'reportLl'", LinearLayout.class);
        target.shopInfoLl = Utils.findRequiredViewAsType(source, R.id.shop_info_ll, "field 'shopInfoLl'", LinearLayout.class);
        target.tagGrid = Utils.findRequiredViewAsType(source, R.id.tag_grid, "field 'tagGrid'", RecyclerView.class);
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.rightTv = null;
        target.contentEt = null;
        target.currentLengthTv = null;
        target.imageRv = null;
        target.reportLl = null;
        target.shopInfoLl = null;
        target.tagGrid = null;
        target.closeIv = null;

        this.target = null;
    }
}

/*
 * Connects RedWhitePublishAct's bound fields to its views. The constructor looks up each of the
 * thirteen views by id and fills the field, failing if a view is missing or of the wrong type.
 * unbind clears the same fields and the target reference.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RedWhitePublishAct_ViewBinding<T extends RedWhitePublishAct> implements Unbinder {
    protected T target;

    /**
     * The source view must already contain every id listed, so layout changes must keep these ids
     * and view types.
     */
    public RedWhitePublishAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.coverBox = Utils.findRequiredViewAsType(source, R.id.red_white_publish_cover_box, "field 'coverBox'", FrameLayout.class);
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.red_white_publish_cover_iv, "field 'coverIv'", ImageView.class);
        target.coverHintLl = Utils.findRequiredViewAsType(source, R.id.red_white_publish_cover_hint_ll, "field 'coverHintLl'", LinearLayout.class);
        target.titleEt = Utils.findRequiredViewAsType(source, R.id.red_white_publish_title_et, "field 'titleEt'", EditText.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.red_white_publish_content_et, "field 'contentEt'", EditText.class);
        target.redTv = Utils.findRequiredViewAsType(source, R.id.red_white_publish_red_tv, "field 'redTv'", TextView.class);
        target.whiteTv = Utils.findRequiredViewAsType(source, R.id.red_white_publish_white_tv, "field 'whiteTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.red_white_publish_address_tv, "field 'addressTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.red_white_publish_date_tv, "field 'dateTv'", TextView.class);
        target.feeTv = Utils.findRequiredViewAsType(source, R.id.red_white_publish_fee_tv, "field 'feeTv'", TextView.class);
        target.submitTv = Utils.findRequiredViewAsType(source, R.id.red_white_publish_submit_tv, "field 'submitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.coverBox = null;
        target.coverIv = null;
        target.coverHintLl = null;
        target.titleEt = null;
        target.contentEt = null;
        target.redTv = null;
        target.whiteTv = null;
        target.addressTv = null;
        target.dateTv = null;
        target.feeTv = null;
        target.submitTv = null;

        // Dropping the target reference also serves as the flag checked above.
        this.target = null;
    }
}

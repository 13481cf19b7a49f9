/*
 * Connects the detail screen's view fields to views inside a given root view and later disconnects
 * them. The constructor looks up each field by its layout id with Utils.findRequiredViewAsType,
 * which throws if a view is absent or has a different type. Fields assigned here must keep package
 * or wider visibility on PropertyActivityDetailAct so this class can write them. unbind clears the
 * same fields so the views are no longer held through the screen.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PropertyActivityDetailAct_ViewBinding<T extends PropertyActivityDetailAct> implements Unbinder {
    protected T target;

    /**
     * Lookups run in field order, so the first missing or mistyped id ends construction with an
     * exception and later fields stay unassigned.
     */
    public PropertyActivityDetailAct_ViewBinding(T target, View view) {
        this.target = target;
        target.coverIv = Utils.findRequiredViewAsType(view, R.id.activity_detail_cover_iv, "field 'coverIv'", ImageView.class);
        target.backIv = Utils.findRequiredViewAsType(view, R.id.activity_detail_back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(view, R.id.activity_detail_title_tv, "field 'titleTv'", TextView.class);
        target.placeTv = Utils.findRequiredViewAsType(view, R.id.activity_detail_place_tv, "field 'placeTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(view, R.id.activity_detail_time_tv, "field 'timeTv'", TextView.class);
        target.organizerTv = Utils.findRequiredViewAsType(view, R.id.activity_detail_organizer_tv, "field 'organizerTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(view, R.id.activity_detail_phone_tv, "field 'phoneTv'", TextView.class);
        target.phoneIv = Utils.findRequiredViewAsType(view, R.id.activity_detail_phone_iv, "field 'phoneIv'", ImageView.class);
        target.quotaTv = Utils.findRequiredViewAsType(view, R.id.activity_detail_quota_tv, "field 'quotaTv'", TextView.class);
        target.percentTv = Utils.findRequiredViewAsType(view, R.id.activity_detail_percent_tv, "field 'percentTv'", TextView.class);
        target.quotaProgress = Utils.findRequiredViewAsType(view, R.id.activity_detail_quota_progress, "field 'quotaProgress'", ProgressBar.class);
        target.contentTv = Utils.findRequiredViewAsType(view, R.id.activity_detail_content_tv, "field 'contentTv'", TextView.class);
        target.cancelTv = Utils.findRequiredViewAsType(view, R.id.activity_cancel_tv, "field 'cancelTv'", TextView.class);
        target.signTv = Utils.findRequiredViewAsType(view, R.id.activity_sign_tv, "field 'signTv'", TextView.class);
    }

    /**
     * Every field set in the constructor is set back to null here; a field added there needs a
     * matching line here.
     */
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.coverIv = null;
        target.backIv = null;
        target.titleTv = null;
        target.placeTv = null;
        target.timeTv = null;
        target.organizerTv = null;
        target.phoneTv = null;
        target.phoneIv = null;
        target.quotaTv = null;
        target.percentTv = null;
        target.quotaProgress = null;
        target.contentTv = null;
        target.cancelTv = null;
        target.signTv = null;
        // Dropping the target last is what makes a repeated unbind hit the check above.
        this.target = null;
    }
}

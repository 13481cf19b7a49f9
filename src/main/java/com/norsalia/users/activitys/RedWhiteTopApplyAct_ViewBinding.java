/*
 * Copies 18 views from the activity's layout into RedWhiteTopApplyAct's package-private fields,
 * checking each view against the type its field declares. The constructor does every lookup at
 * once. unbind nulls the same fields so the activity drops its view references. unbind may run
 * only once: it clears target, and a second call then throws.
 */
package com.norsalia.users.activitys;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RedWhiteTopApplyAct_ViewBinding<T extends RedWhiteTopApplyAct> implements Unbinder {
    /**
     * Activity whose fields are filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    public RedWhiteTopApplyAct_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType raises an error quoting the field text when an id is missing or
        // its view has another type. A layout lacking any of these ids therefore fails at bind
        // time rather than on first use.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // titleBar is declared as a plain View, so only the view's presence is checked and no type
        // cast is made.
        target.titleBar = Utils.findRequiredView(source, R.id.lin_title, "field 'titleBar'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.red_white_top_app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.red_white_top_cover_iv, "field 'coverIv'", ImageView.class);
        target.badgeIv = Utils.findRequiredViewAsType(source, R.id.red_white_top_badge_iv, "field 'badgeIv'", ImageView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.red_white_top_type_tv, "field 'typeTv'", TextView.class);
        target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.red_white_top_title_tv, "field 'topTitleTv'", TextView.class);
        target.avatarTv = Utils.findRequiredViewAsType(source, R.id.red_white_top_avatar_tv, "field 'avatarTv'", TextView.class);
        target.authorTv = Utils.findRequiredViewAsType(source, R.id.red_white_top_author_tv, "field 'authorTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.red_white_top_date_tv, "field 'dateTv'", TextView.class);
        target.metaAddressTv = Utils.findRequiredViewAsType(source, R.id.red_white_top_meta_address_tv, "field 'metaAddressTv'", TextView.class);
        target.viewCountTv = Utils.findRequiredViewAsType(source, R.id.red_white_top_view_count_tv, "field 'viewCountTv'", TextView.class);
        target.topContentTv = Utils.findRequiredViewAsType(source, R.id.red_white_top_content_tv, "field 'topContentTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.red_white_top_address_tv, "field 'addressTv'", TextView.class);
        target.activityDateTv = Utils.findRequiredViewAsType(source, R.id.red_white_top_activity_date_tv, "field 'activityDateTv'", TextView.class);
        target.favoriteCountTv = Utils.findRequiredViewAsType(source, R.id.red_white_top_favorite_count_tv, "field 'favoriteCountTv'", TextView.class);
        target.submitTv = Utils.findRequiredViewAsType(source, R.id.red_white_top_submit_tv, "field 'submitTv'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is refused instead of nulling fields on a target that is no longer held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.titleBar = null;
        target.appBarLayout = null;
        target.coverIv = null;
        target.badgeIv = null;
        target.typeTv = null;
        target.topTitleTv = null;
        target.avatarTv = null;
        target.authorTv = null;
        target.dateTv = null;
        target.metaAddressTv = null;
        target.viewCountTv = null;
        target.topContentTv = null;
        target.addressTv = null;
        target.activityDateTv = null;
        target.favoriteCountTv = null;
        target.submitTv = null;

        // Clearing target last marks this binding as spent.
        this.target = null;
    }
}

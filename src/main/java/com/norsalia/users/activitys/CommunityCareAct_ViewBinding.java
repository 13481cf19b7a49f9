/*
 * Generated Butter Knife binder that looks up each view of the community care screen in a source
 * view by resource id and stores it in the matching field of the target activity, then clears
 * those fields in unbind. The constructor must run before the activity touches any of these
 * fields, since they stay null until it has. Each lookup is required: if the layout lacks an id,
 * or the view there is of another type, Butter Knife throws an exception whose message includes
 * the quoted field description. unbind may run only once per binder because it drops its own
 * target reference.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class CommunityCareAct_ViewBinding<T extends CommunityCareAct> implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind, and a null here is what
     * marks the binder as used up.
     */
    protected T target;

    /**
     * The lookups run in field order against the given root view, so the first missing or mistyped
     * id stops the constructor with an exception and leaves the later fields unset.
     */
    public CommunityCareAct_ViewBinding(T target, View source) {
        this.target = target;

        // The third argument is only the label used in the failure message; the class argument
        // makes Butter Knife cast the found view to ImageView.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.community_care_back_iv, "field 'backIv'", ImageView.class);
        target.communityTv = Utils.findRequiredViewAsType(source, R.id.community_care_community_tv, "field 'communityTv'", TextView.class);
        target.archiveCard = Utils.findRequiredViewAsType(source, R.id.community_care_archive_card, "field 'archiveCard'", LinearLayout.class);
        target.archiveAvatarIv = Utils.findRequiredViewAsType(source, R.id.community_care_archive_avatar_iv, "field 'archiveAvatarIv'", RoundedImageView.class);
        target.archiveNameTv = Utils.findRequiredViewAsType(source, R.id.community_care_archive_name_tv, "field 'archiveNameTv'", TextView.class);
        target.archiveAgeTv = Utils.findRequiredViewAsType(source, R.id.community_care_archive_age_tv, "field 'archiveAgeTv'", TextView.class);
        target.archiveHealthTv = Utils.findRequiredViewAsType(source, R.id.community_care_archive_health_tv, "field 'archiveHealthTv'", TextView.class);
        target.manageArchiveTv = Utils.findRequiredViewAsType(source, R.id.community_care_manage_archive_tv, "field 'manageArchiveTv'", TextView.class);
        target.currentOrderCard = Utils.findRequiredViewAsType(source, R.id.community_care_current_order_card, "field 'currentOrderCard'", LinearLayout.class);
        // Uses the untyped lookup, so searchLayout receives the view as a plain View with no cast.
        target.searchLayout = Utils.findRequiredView(source, R.id.community_care_search_ll, "field 'searchLayout'");
        target.searchTv = Utils.findRequiredViewAsType(source, R.id.community_care_search_tv, "field 'searchTv'", TextView.class);
        target.followTv = Utils.findRequiredViewAsType(source, R.id.community_care_follow_tv, "field 'followTv'", TextView.class);
        target.currentOrderTitleTv = Utils.findRequiredViewAsType(source, R.id.community_care_current_order_title_tv, "field 'currentOrderTitleTv'", TextView.class);
        target.currentOrderMetaTv = Utils.findRequiredViewAsType(source, R.id.community_care_current_order_meta_tv, "field 'currentOrderMetaTv'", TextView.class);
        target.currentOrderIv = Utils.findRequiredViewAsType(source, R.id.community_care_current_order_iv, "field 'currentOrderIv'", ImageView.class);
        target.allTv = Utils.findRequiredViewAsType(source, R.id.community_care_all_tv, "field 'allTv'", TextView.class);
        target.categoryRv = Utils.findRequiredViewAsType(source, R.id.community_care_category_rv, "field 'categoryRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied into a local so the null check and all the clears below work on the same
        // reference.
        T target = this.target;
        // A second unbind call finds target already null and fails here, so callers must pair each
        // binder with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.communityTv = null;
        target.archiveCard = null;
        target.archiveAvatarIv = null;
        target.archiveNameTv = null;
        target.archiveAgeTv = null;
        target.archiveHealthTv = null;
        target.manageArchiveTv = null;
        target.currentOrderCard = null;
        target.searchLayout = null;
        target.searchTv = null;
        target.followTv = null;
        target.currentOrderTitleTv = null;
        target.currentOrderMetaTv = null;
        target.currentOrderIv = null;
        target.allTv = null;
        target.categoryRv = null;

        // Dropping the reference lets the activity be collected and arms the check above against a
        // repeated unbind.
        this.target = null;
    }
}

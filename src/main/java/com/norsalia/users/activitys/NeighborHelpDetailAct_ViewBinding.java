/*
 * Connects the neighbor-help detail screen's layout views to the matching package-visible fields
 * of the target activity, and disconnects them again. The constructor looks up each view by
 * resource id under the source view, and the lookup fails if a view is missing or has the wrong
 * type. unbind nulls every field and then the stored target, so it is meant to be called once,
 * after construction. A second call reaches the guard and throws.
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

public class NeighborHelpDetailAct_ViewBinding<T extends NeighborHelpDetailAct> implements Unbinder {
    /**
     * The bound activity, kept from construction until unbind; null here is the sign that the
     * bindings have already been cleared.
     */
    protected T target;

    public NeighborHelpDetailAct_ViewBinding(T target, View source) {
        this.target = target;
        // The quoted text only describes the field in the error raised when the id is missing or
        // the view is not an ImageView.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_back_iv, "field 'backIv'", ImageView.class);
        target.moreTv = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_more_tv, "field 'moreTv'", TextView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_content_ll, "field 'contentLl'", LinearLayout.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_empty_tv, "field 'emptyTv'", TextView.class);
        // The avatar must be a RoundedImageView in the layout; a plain ImageView under this id
        // would fail the type check here.
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_avatar_iv, "field 'avatarIv'", RoundedImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_name_tv, "field 'nameTv'", TextView.class);
        target.levelTv = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_level_tv, "field 'levelTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_time_tv, "field 'timeTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_content_tv, "field 'contentTv'", TextView.class);
        target.imageRv = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_image_rv, "field 'imageRv'", RecyclerView.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_location_tv, "field 'locationTv'", TextView.class);
        target.deleteIv = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_delete_iv, "field 'deleteIv'", ImageView.class);
        target.likeTv = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_like_tv, "field 'likeTv'", TextView.class);
        // Unlike the other fields, the two action areas are fetched without a type check, so any
        // View subclass is accepted for these ids.
        target.likeActionView = Utils.findRequiredView(source, R.id.neighbor_detail_like_ll, "field 'likeActionView'");
        target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_comment_count_tv, "field 'commentCountTv'", TextView.class);
        target.commentActionView = Utils.findRequiredView(source, R.id.neighbor_detail_comment_count_ll, "field 'commentActionView'");
        target.commentPanel = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_comment_panel, "field 'commentPanel'", LinearLayout.class);
        target.commentRv = Utils.findRequiredViewAsType(source, R.id.neighbor_detail_comment_rv, "field 'commentRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throwing on a second unbind turns a double release into an immediate error instead of a
        // silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.moreTv = null;
        target.contentLl = null;
        target.emptyTv = null;
        target.avatarIv = null;
        target.nameTv = null;
        target.levelTv = null;
        target.timeTv = null;
        target.contentTv = null;
        target.imageRv = null;
        target.locationTv = null;
        target.deleteIv = null;
        target.likeTv = null;
        target.likeActionView = null;
        target.commentCountTv = null;
        target.commentActionView = null;
        target.commentPanel = null;
        target.commentRv = null;

        // The target is dropped last, after all of its fields are nulled, so the guard above only
        // trips on a later call.
        this.target = null;
    }
}

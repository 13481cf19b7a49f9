/*
 * Connects the views of the suggestion detail layout to SuggestionDetailAct's fields. The
 * constructor looks up each view by id in source, checks its type and assigns it to the target.
 * unbind sets the same fields back to null and forgets the target, so it can run once per binding.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class SuggestionDetailAct_ViewBinding<T extends SuggestionDetailAct> implements Unbinder {
  protected T target;

  public SuggestionDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error that findRequiredView raises when the id
    // is missing from source, so a layout without one of these ids fails here instead of leaving a
    // null field.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.suggestion_detail_avatar_iv, "field 'avatarIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.suggestion_detail_name_tv, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.suggestion_detail_type_tv, "field 'typeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.suggestion_detail_time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.suggestion_detail_content_tv, "field 'contentTv'", TextView.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.suggestion_detail_image_rv, "field 'imageRv'", RecyclerView.class);
    target.targetTv = Utils.findRequiredViewAsType(source, R.id.suggestion_detail_target_tv, "field 'targetTv'", TextView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.suggestion_detail_delete_iv, "field 'deleteIv'", ImageView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.suggestion_detail_like_tv, "field 'likeTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.suggestion_detail_comment_tv, "field 'commentTv'", TextView.class);
    // These two are used only for visibility, so they are bound as plain View without a type
    // check.
    target.interactionPanel = Utils.findRequiredView(source, R.id.suggestion_detail_interaction_panel, "field 'interactionPanel'");
    target.likeAvatarLayout = Utils.findRequiredView(source, R.id.suggestion_detail_like_avatar_ll, "field 'likeAvatarLayout'");
    target.likeAvatarRv = Utils.findRequiredViewAsType(source, R.id.suggestion_detail_like_avatar_rv, "field 'likeAvatarRv'", RecyclerView.class);
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.suggestion_detail_comment_rv, "field 'commentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.typeTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.imageRv = null;
    target.targetTv = null;
    target.deleteIv = null;
    target.likeTv = null;
    target.commentTv = null;
    target.interactionPanel = null;
    target.likeAvatarLayout = null;
    target.likeAvatarRv = null;
    target.commentRv = null;

    this.target = null;
  }
}

/*
 * Connects RepairDetailAct's view fields to views in its layout by id, and later releases them.
 * The constructor looks up each id under source with Butter Knife's findRequiredViewAsType. That
 * call throws if a view is missing or has the wrong type, and uses the quoted field name in its
 * message. The fields are package-private, so this class in the same package can assign them.
 * RepairDetailAct's initView dereferences them, so they must be assigned before it runs. unbind
 * nulls every field and the target, and a second call throws IllegalStateException.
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

public class RepairDetailAct_ViewBinding<T extends RepairDetailAct> implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks this to detect a repeated call.
   */
  protected T target;

  public RepairDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.repair_detail_back_iv, "field 'backIv'", ImageView.class);
    // The view must be a RoundedImageView to match the field's declared type; a plain ImageView
    // here would fail the type check.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.repair_detail_avatar_iv, "field 'avatarIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.repair_detail_name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.repair_detail_time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.repair_detail_status_tv, "field 'statusTv'", TextView.class);
    target.urgentIv = Utils.findRequiredViewAsType(source, R.id.repair_detail_urgent_iv, "field 'urgentIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.repair_detail_content_tv, "field 'contentTv'", TextView.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.repair_detail_image_rv, "field 'imageRv'", RecyclerView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.repair_detail_location_tv, "field 'locationTv'", TextView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.repair_detail_delete_iv, "field 'deleteIv'", ImageView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.repair_detail_like_iv, "field 'likeIv'", ImageView.class);
    target.likeCountTv = Utils.findRequiredViewAsType(source, R.id.repair_detail_like_count_tv, "field 'likeCountTv'", TextView.class);
    target.commentIv = Utils.findRequiredViewAsType(source, R.id.repair_detail_comment_iv, "field 'commentIv'", ImageView.class);
    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.repair_detail_comment_count_tv, "field 'commentCountTv'", TextView.class);
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.repair_detail_comment_rv, "field 'commentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these references releases the activity's views; code that touches the fields must
    // not run after this point.
    target.backIv = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.statusTv = null;
    target.urgentIv = null;
    target.contentTv = null;
    target.imageRv = null;
    target.locationTv = null;
    target.deleteIv = null;
    target.likeIv = null;
    target.likeCountTv = null;
    target.commentIv = null;
    target.commentCountTv = null;
    target.commentRv = null;

    this.target = null;
  }
}

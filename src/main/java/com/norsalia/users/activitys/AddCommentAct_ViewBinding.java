/*
 * Binds the views of AddCommentAct. The constructor looks up each required view in source by its
 * resource id and stores it in the matching field of target. unbind nulls those fields and drops
 * the target.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.tools.MaxRecyclerView;

public class AddCommentAct_ViewBinding<T extends AddCommentAct> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is missing or its view has a different type, so the
   * inflated layout must contain all eight ids.
   */
  public AddCommentAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", RoundedImageView.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_goodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tv_goodsname'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.appriseImgRv = Utils.findRequiredViewAsType(source, R.id.apprise_img_rv, "field 'appriseImgRv'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.user_head_iv = null;
    target.et_count = null;
    target.tv_number = null;
    target.tv_goodsname = null;
    target.titleTv = null;
    target.rightTv = null;
    target.appriseImgRv = null;

    // Cleared last, so the null check above marks this binding as spent.
    this.target = null;
  }
}

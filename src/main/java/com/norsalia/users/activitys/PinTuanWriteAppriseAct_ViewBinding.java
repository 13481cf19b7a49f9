/*
 * Fills the activity's bound view fields by looking up each id in the given root view, and clears
 * them again on unbind. The constructor must run after the layout is inflated, since every lookup
 * is required and fails if its view is missing. Unbinding works once; the target reference is then
 * dropped.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.tools.MaxRecyclerView;

public class PinTuanWriteAppriseAct_ViewBinding<T extends PinTuanWriteAppriseAct> implements Unbinder {
  protected T target;

  public PinTuanWriteAppriseAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks both presence and type; the quoted field name appears in the error
    // message when a view is missing or has the wrong class.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.pfRb = Utils.findRequiredViewAsType(source, R.id.pf_rb, "field 'pfRb'", RatingBar.class);
    target.tv_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
    target.pfRb1 = Utils.findRequiredViewAsType(source, R.id.pf_rb1, "field 'pfRb1'", RatingBar.class);
    target.tv_evaluate1 = Utils.findRequiredViewAsType(source, R.id.tv_evaluate1, "field 'tv_evaluate1'", TextView.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.lin_dispatch = Utils.findRequiredViewAsType(source, R.id.lin_dispatch, "field 'lin_dispatch'", LinearLayout.class);
    target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", RoundedImageView.class);
    target.appriseImgRv = Utils.findRequiredViewAsType(source, R.id.apprise_img_rv, "field 'appriseImgRv'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbind.
    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.pfRb = null;
    target.tv_evaluate = null;
    target.pfRb1 = null;
    target.tv_evaluate1 = null;
    target.et_count = null;
    target.tv_number = null;
    target.lin_dispatch = null;
    target.user_head_iv = null;
    target.appriseImgRv = null;

    this.target = null;
  }
}

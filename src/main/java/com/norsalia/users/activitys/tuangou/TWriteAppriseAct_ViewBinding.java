/*
 * Binds the activity's annotated view fields to views in its layout, then clears them again. The
 * constructor looks up each id under the given root view and casts it to the field's type. unbind
 * sets the same fields to null and drops the target.
 */
package com.norsalia.users.activitys.tuangou;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class TWriteAppriseAct_ViewBinding<T extends TWriteAppriseAct> implements Unbinder {
  protected T target;

  public TWriteAppriseAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an error that names the field if the id is missing or has
    // the wrong type, so a layout that drops one of these ids fails at bind time.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // titleFg is declared as a plain View, so it needs no cast.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.rjEt = Utils.findRequiredViewAsType(source, R.id.rj_et, "field 'rjEt'", EditText.class);
    target.appriseContentEt = Utils.findRequiredViewAsType(source, R.id.apprise_content_et, "field 'appriseContentEt'", EditText.class);
    target.appriseImgRv = Utils.findRequiredViewAsType(source, R.id.apprise_img_rv, "field 'appriseImgRv'", RecyclerView.class);
    target.imageLl = Utils.findRequiredViewAsType(source, R.id.image_ll, "field 'imageLl'", LinearLayout.class);
    target.pfRb = Utils.findRequiredViewAsType(source, R.id.pf_rb, "field 'pfRb'", RatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.statusImg = null;
    target.rjEt = null;
    target.appriseContentEt = null;
    target.appriseImgRv = null;
    target.imageLl = null;
    target.pfRb = null;

    this.target = null;
  }
}

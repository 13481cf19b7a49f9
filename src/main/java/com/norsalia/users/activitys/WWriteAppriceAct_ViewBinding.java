/*
 * Copies 36 views from a layout root into fields of a WWriteAppriceAct and releases them again on
 * unbind(). The constructor resolves each field in turn by resource id through ButterKnife's
 * Utils, which checks both that the view exists and that it is the requested class. The target
 * mixes two rating-bar classes, platform and hedgehog, plus views from the rounded-image and
 * flow-layout libraries, so each lookup names the exact class the field holds. unbind() nulls
 * every field bound here and then drops the target, so it must follow construction and works only
 * once.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nex3z.flowlayout.FlowLayout;
import com.norsalia.users.R;

public class WWriteAppriceAct_ViewBinding<T extends WWriteAppriceAct> implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null afterwards is the cleared marker.
   */
  protected T target;

  /**
   * Must run on the main thread. source has to be the inflated root holding all 36 ids; the first
   * missing or mistyped view throws IllegalStateException, leaving the fields assigned before it
   * already set on the target.
   */
  @UiThread
  public WWriteAppriceAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.shoplogoIv = Utils.findRequiredViewAsType(source, R.id.shoplogo_iv, "field 'shoplogoIv'", RoundedImageView.class);
    target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
    // shopPfRb through dispatchPfRb use android.widget.RatingBar, imported above, unlike the four
    // fields ending in 1 further down.
    target.shopPfRb = Utils.findRequiredViewAsType(source, R.id.shop_pf_rb, "field 'shopPfRb'", RatingBar.class);
    target.packagePfRb = Utils.findRequiredViewAsType(source, R.id.package_pf_rb, "field 'packagePfRb'", RatingBar.class);
    target.tastePfRb = Utils.findRequiredViewAsType(source, R.id.taste_pf_rb, "field 'tastePfRb'", RatingBar.class);
    target.dispatchPfRb = Utils.findRequiredViewAsType(source, R.id.dispatch_pf_rb, "field 'dispatchPfRb'", RatingBar.class);
    target.appriseContentEt = Utils.findRequiredViewAsType(source, R.id.apprise_content_et, "field 'appriseContentEt'", EditText.class);
    // The quoted text only feeds the error message, so it repeats the field name exactly as
    // declared, underscores included.
    target.dispatch_content_et = Utils.findRequiredViewAsType(source, R.id.dispatch_content_et, "field 'dispatch_content_et'", EditText.class);
    target.currentLengthTv = Utils.findRequiredViewAsType(source, R.id.current_length_tv, "field 'currentLengthTv'", TextView.class);
    target.dispatch_current_length_tv = Utils.findRequiredViewAsType(source, R.id.dispatch_current_length_tv, "field 'dispatch_current_length_tv'", TextView.class);
    target.appriseImgRv = Utils.findRequiredViewAsType(source, R.id.apprise_img_rv, "field 'appriseImgRv'", RecyclerView.class);
    target.imageLl = Utils.findRequiredViewAsType(source, R.id.image_ll, "field 'imageLl'", LinearLayout.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'commitTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.dispatchtime_tv = Utils.findRequiredViewAsType(source, R.id.dispatchtime_tv, "field 'dispatchtime_tv'", TextView.class);
    target.shoptime_tv = Utils.findRequiredViewAsType(source, R.id.shoptime_tv, "field 'shoptime_tv'", TextView.class);
    target.dispatchname_tv = Utils.findRequiredViewAsType(source, R.id.dispatchname_tv, "field 'dispatchname_tv'", TextView.class);
    // rl_dispatch is requested as RelativeLayout while its neighbours are LinearLayout; changing
    // the tag in the layout without changing the class here makes this lookup throw.
    target.rl_dispatch = Utils.findRequiredViewAsType(source, R.id.rl_dispatch, "field 'rl_dispatch'", RelativeLayout.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    target.shopbname_tv = Utils.findRequiredViewAsType(source, R.id.shopbname_tv, "field 'shopbname_tv'", TextView.class);
    target.ll_package = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'll_package'", LinearLayout.class);
    target.ll_taste = Utils.findRequiredViewAsType(source, R.id.ll_taste, "field 'll_taste'", LinearLayout.class);
    target.ll_dispatch_content = Utils.findRequiredViewAsType(source, R.id.ll_dispatch_content, "field 'll_dispatch_content'", LinearLayout.class);
    // The class is written fully qualified because the simple name RatingBar already refers to the
    // imported platform class in this file.
    target.dispatchPfRb1 = Utils.findRequiredViewAsType(source, R.id.dispatch_pf_rb1, "field 'dispatchPfRb1'", com.hedgehog.ratingbar.RatingBar.class);
    target.shopPfRb1 = Utils.findRequiredViewAsType(source, R.id.shop_pf_rb1, "field 'shopPfRb1'", com.hedgehog.ratingbar.RatingBar.class);
    target.packagePfRb1 = Utils.findRequiredViewAsType(source, R.id.package_pf_rb1, "field 'packagePfRb1'", com.hedgehog.ratingbar.RatingBar.class);
    target.tastePfRb1 = Utils.findRequiredViewAsType(source, R.id.taste_pf_rb1, "field 'tastePfRb1'", com.hedgehog.ratingbar.RatingBar.class);
    target.goodsLl = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goodsLl'", LinearLayout.class);
    target.limitTxtLength = Utils.findRequiredViewAsType(source, R.id.limit_txt_length, "field 'limitTxtLength'", TextView.class);
    // FlowLayout and the RoundedImageView above come from third-party libraries, and the type
    // check runs against those exact classes.
    target.goodFlowLl = Utils.findRequiredViewAsType(source, R.id.good_flow_ll, "field 'goodFlowLl'", FlowLayout.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
    // chooseGoodLl is bound as a ScrollView despite its suffix; the requested class must match the
    // field's declared type and the layout tag.
    target.chooseGoodLl = Utils.findRequiredViewAsType(source, R.id.choose_good_ll, "field 'chooseGoodLl'", ScrollView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a repeat call, because the previous call cleared target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each constructor assignment has a matching null here; a new binding added above without one
    // would keep its view reachable from the activity after unbind().
    target.backIv = null;
    target.titleTv = null;
    target.shoplogoIv = null;
    target.shopnameTv = null;
    target.shopPfRb = null;
    target.packagePfRb = null;
    target.tastePfRb = null;
    target.dispatchPfRb = null;
    target.appriseContentEt = null;
    target.dispatch_content_et = null;
    target.currentLengthTv = null;
    target.dispatch_current_length_tv = null;
    target.appriseImgRv = null;
    target.imageLl = null;
    target.commitTv = null;
    target.rightTv = null;
    target.checkBox = null;
    target.dispatchtime_tv = null;
    target.shoptime_tv = null;
    target.dispatchname_tv = null;
    target.rl_dispatch = null;
    target.ll_shop = null;
    target.shopbname_tv = null;
    target.ll_package = null;
    target.ll_taste = null;
    target.ll_dispatch_content = null;
    target.dispatchPfRb1 = null;
    target.shopPfRb1 = null;
    target.packagePfRb1 = null;
    target.tastePfRb1 = null;
    target.goodsLl = null;
    target.limitTxtLength = null;
    target.goodFlowLl = null;
    target.moreTv = null;
    target.chooseGoodLl = null;
    target.rootLl = null;

    // Cleared last so that the null check above rejects any later call.
    this.target = null;
  }
}

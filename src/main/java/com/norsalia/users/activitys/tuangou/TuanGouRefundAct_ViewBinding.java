/*
 * Fills every view field of TuanGouRefundAct from the inflated layout and clears them again on
 * unbind; ButterKnife.bind pairs this class with that activity. The constructor does all lookups
 * at once. unbind nulls the same seventeen fields and then the target, so the binding can be
 * cleared only once.
 */
package com.norsalia.users.activitys.tuangou;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

/**
 * Generic over T so that a subclass of TuanGouRefundAct can reuse these bindings.
 */
public class TuanGouRefundAct_ViewBinding<T extends TuanGouRefundAct> implements Unbinder {
  protected T target;

  public TuanGouRefundAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, and the quoted field name is used in that error message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // titleFg is a plain View, so no type check is needed and findRequiredView is used instead.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
    target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
    target.goodspriceTv = Utils.findRequiredViewAsType(source, R.id.goodsprice_tv, "field 'goodspriceTv'", TextView.class);
    target.refundMoneryTv = Utils.findRequiredViewAsType(source, R.id.refund_monery_tv, "field 'refundMoneryTv'", TextView.class);
    target.refundInfoLl = Utils.findRequiredViewAsType(source, R.id.refund_info_ll, "field 'refundInfoLl'", LinearLayout.class);
    target.refundReasonRv = Utils.findRequiredViewAsType(source, R.id.refund_reason_rv, "field 'refundReasonRv'", RecyclerView.class);
    target.moreReasonEt = Utils.findRequiredViewAsType(source, R.id.more_reason_et, "field 'moreReasonEt'", EditText.class);
    target.currentLengthTv = Utils.findRequiredViewAsType(source, R.id.current_length_tv, "field 'currentLengthTv'", TextView.class);
    target.mainSv = Utils.findRequiredViewAsType(source, R.id.main_sv, "field 'mainSv'", NestedScrollView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.goodsnameTv = null;
    target.shopnameTv = null;
    target.goodspriceTv = null;
    target.refundMoneryTv = null;
    target.refundInfoLl = null;
    target.refundReasonRv = null;
    target.moreReasonEt = null;
    target.currentLengthTv = null;
    target.mainSv = null;
    target.errorLayout = null;
    target.textNum = null;

    this.target = null;
  }
}

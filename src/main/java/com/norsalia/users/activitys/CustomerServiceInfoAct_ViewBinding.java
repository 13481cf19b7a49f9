/*
 * Binds the eight view fields of a CustomerServiceInfoAct to their views by resource id and clears
 * them again on unbind. The constructor fails as soon as any id is missing or holds a view of
 * another type; unbind nulls each of those fields and then its own reference to the activity.
 */
package com.norsalia.users.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class CustomerServiceInfoAct_ViewBinding<T extends CustomerServiceInfoAct> implements Unbinder {
  /**
   * Non-null from construction until unbind, after which it marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public CustomerServiceInfoAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The capitalised field names are written exactly as the activity declares them; the quoted
    // copies appear only in lookup error messages.
    target.Tv_afterSaleReason = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleReason, "field 'Tv_afterSaleReason'", TextView.class);
    target.Tv_afterSaleStatus = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleStatus, "field 'Tv_afterSaleStatus'", TextView.class);
    target.Tv_afterSaleProcessTime = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleProcessTime, "field 'Tv_afterSaleProcessTime'", TextView.class);
    target.Tv_afterSaleReply = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleReply, "field 'Tv_afterSaleReply'", TextView.class);
    target.Tv_afterSaleSpecificReason = Utils.findRequiredViewAsType(source, R.id.tv_afterSaleSpecificReason, "field 'Tv_afterSaleSpecificReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here and throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.Tv_afterSaleReason = null;
    target.Tv_afterSaleStatus = null;
    target.Tv_afterSaleProcessTime = null;
    target.Tv_afterSaleReply = null;
    target.Tv_afterSaleSpecificReason = null;

    // Dropping the reference lets the activity be collected independently of this binding object.
    this.target = null;
  }
}

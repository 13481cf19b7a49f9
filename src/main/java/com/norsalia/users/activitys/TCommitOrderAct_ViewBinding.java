/*
 * Connects the order-commit screen to its inflated layout. The constructor looks up twenty-three
 * views by resource id under the given root view and writes each one into a field of the target,
 * and unbind later sets every one of those fields back to null. The instance keeps the target
 * between those two calls, so unbind only works after a successful constructor and only once. Both
 * halves name the same fields, so adding a view means adding a lookup here and a matching null
 * assignment in unbind.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class TCommitOrderAct_ViewBinding<T extends TCommitOrderAct> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value here is how unbind
   * recognises a second call.
   */
  protected T target;

  /**
   * Each lookup throws if the id is missing under source or the view found is not of the requested
   * class, and the quoted field text only appears in that error message. Lookups run top to
   * bottom, and target is stored first, so a failure part way leaves the earlier fields assigned
   * and the later ones untouched.
   */
  public TCommitOrderAct_ViewBinding(T target, View source) {
    this.target = target;

    // The fields are written directly from this class, so in the target's class they must be
    // visible to it and cannot be private or final.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.goodIcon = Utils.findRequiredViewAsType(source, R.id.good_icon, "field 'goodIcon'", RoundedImageView.class);
    target.mealNameTv = Utils.findRequiredViewAsType(source, R.id.meal_name_tv, "field 'mealNameTv'", TextView.class);
    target.mealDescTv = Utils.findRequiredViewAsType(source, R.id.meal_desc_tv, "field 'mealDescTv'", TextView.class);
    target.reduceTv = Utils.findRequiredViewAsType(source, R.id.reduce_tv, "field 'reduceTv'", TextView.class);
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.buy_num_tv, "field 'buyNumTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.youhuiTv = Utils.findRequiredViewAsType(source, R.id.youhui_tv, "field 'youhuiTv'", TextView.class);
    target.payPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'payPriceTv'", TextView.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", Button.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    target.youhuiLl = Utils.findRequiredViewAsType(source, R.id.youhui_ll, "field 'youhuiLl'", LinearLayout.class);
    target.balanceSwitch = Utils.findRequiredViewAsType(source, R.id.balance_switch, "field 'balanceSwitch'", Switch.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balanceLayout, "field 'balanceLayout'", RelativeLayout.class);
    target.idLl = Utils.findRequiredViewAsType(source, R.id.id_ll, "field 'idLl'", LinearLayout.class);
    target.fanyongTv = Utils.findRequiredViewAsType(source, R.id.fanyong_tv, "field 'fanyongTv'", TextView.class);
    target.expectedPointTv = Utils.findRequiredViewAsType(source, R.id.group_expected_point_tv, "field 'expectedPointTv'", TextView.class);
    target.youhuiPriceTv = Utils.findRequiredViewAsType(source, R.id.youhui_price_tv, "field 'youhuiPriceTv'", TextView.class);
  }

  /**
   * Throws IllegalStateException if called a second time, because the first call leaves target
   * null. Otherwise it drops each view reference so the target stops holding onto the view tree.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.goodIcon = null;
    target.mealNameTv = null;
    target.mealDescTv = null;
    target.reduceTv = null;
    target.buyNumTv = null;
    target.addTv = null;
    target.totalPriceTv = null;
    target.youhuiTv = null;
    target.payPriceTv = null;
    target.commitBtn = null;
    target.priceTv = null;
    target.oldPriceTv = null;
    target.limitTv = null;
    target.youhuiLl = null;
    target.balanceSwitch = null;
    target.balanceTv = null;
    target.balanceLayout = null;
    target.idLl = null;
    target.fanyongTv = null;
    target.expectedPointTv = null;
    target.youhuiPriceTv = null;

    // Done after the fields are cleared, so any later call to unbind fails at the null check.
    this.target = null;
  }
}

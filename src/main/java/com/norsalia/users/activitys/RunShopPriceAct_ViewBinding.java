/*
 * ButterKnife binding for RunShopPriceAct: the constructor stores the five required views from the
 * given root into the activity's fields, failing if any id is missing or of another type, and
 * unbind nulls them and may be called only once.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RunShopPriceAct_ViewBinding<T extends RunShopPriceAct> implements Unbinder {
  protected T target;

  public RunShopPriceAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.et_Price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_Price'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.et_Price = null;

    // Clearing target makes a second unbind throw instead of touching the activity again.
    this.target = null;
  }
}

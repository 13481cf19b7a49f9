/*
 * Binds the views of YouXuanChooseNumDialog. The constructor finds each of the seven views by id
 * in source, checks its type and stores it in the matching field of the target. unbind sets those
 * fields back to null and drops the target. The binder must be unbound only once, after the
 * dialog's views are no longer used.
 */
package com.norsalia.users.ui;

// Generated from the @BindView/@OnClick annotations of YouXuanChooseNumDialog: the binding class that ButterKnife
// looks up by name (YouXuanChooseNumDialog_ViewBinding), which no annotation processor writes in this build.

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.norsalia.users.R;
import com.norsalia.users.beans.PGoodsDetailResult;
import com.norsalia.users.beans.YGoodsDetailResult;
import com.norsalia.users.tools.Tools;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class YouXuanChooseNumDialog_ViewBinding<T extends YouXuanChooseNumDialog> implements Unbinder {
  /**
   * It holds the target until unbind; null marks bindings already cleared.
   */
  protected T target;

  public YouXuanChooseNumDialog_ViewBinding(final T target, View source) {
    this.target = target;
    // The quoted text names the field in the IllegalStateException that findRequiredViewAsType
    // throws when the id is missing or the view has another type.
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.jianTv = Utils.findRequiredViewAsType(source, R.id.jian_tv, "field 'jianTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.jiaTv = Utils.findRequiredViewAsType(source, R.id.jia_tv, "field 'jiaTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsIv = null;
    target.priceTv = null;
    target.jianTv = null;
    target.numberTv = null;
    target.jiaTv = null;
    target.sureTv = null;
    target.closeIv = null;

    // Dropping the reference means the binder no longer keeps the dialog reachable.
    this.target = null;
  }
}

/*
 * Connects the @BindView fields of PintuanGoodsAllZzpListAct to views under a given root and later
 * clears them. The constructor finds each of the eight ids in source, casting where a type is
 * declared, and throws an error naming the field if one is missing. The layout's rv id fills
 * zzpRv. unbind sets all the fields to null and refuses a second call.
 */
package com.norsalia.users.activitys.pintuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

public class PintuanGoodsAllZzpListAct_ViewBinding<T extends PintuanGoodsAllZzpListAct> implements Unbinder {
  protected T target;

  public PintuanGoodsAllZzpListAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // titleFg is taken as a plain View, so no type check is made for it.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.zzpRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'zzpRv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.zzpRv = null;
    target.refreshView = null;

    // Clearing target drops this binder's reference to the activity.
    this.target = null;
  }
}

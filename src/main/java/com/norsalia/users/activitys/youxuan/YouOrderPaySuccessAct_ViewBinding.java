/*
 * Looks up the payment success screen's views by id under a root view and stores them in the
 * activity's fields, then nulls those fields again in unbind. The constructor needs the layout to
 * be in place under source already, and unbind can run only once. Each field set in the
 * constructor is nulled in unbind, so adding a view means adding a line in both places.
 */
package com.norsalia.users.activitys.youxuan;

// Generated from the @BindView/@OnClick annotations of YouOrderPaySuccessAct: the binding class that ButterKnife
// looks up by name (YouOrderPaySuccessAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.fragments.youxuan.YouxuanOrderDetailAct;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * T lets a subclass of the activity be bound with this same class, and because the fields are
 * written directly they must not be private in the activity.
 */
public class YouOrderPaySuccessAct_ViewBinding<T extends YouOrderPaySuccessAct> implements Unbinder {
  protected T target;

  public YouOrderPaySuccessAct_ViewBinding(final T target, View source) {
    this.target = target;
    // Throws IllegalStateException when source has no view with that id or the view is not an
    // ImageView; the quoted text is used only to name the field in that message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.cashTitle = Utils.findRequiredViewAsType(source, R.id.cash_title, "field 'cashTitle'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.checkorderTv = Utils.findRequiredViewAsType(source, R.id.checkorder_tv, "field 'checkorderTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    target.touseTv = Utils.findRequiredViewAsType(source, R.id.touse_tv, "field 'touseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call stops here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.cashTitle = null;
    target.moneyTv = null;
    target.dateTv = null;
    target.checkorderTv = null;
    target.tipTv = null;
    target.limitTv = null;
    target.touseTv = null;

    this.target = null;
  }
}

/*
 * Connects the view fields of WOrderPaySuccessAct to the views of its inflated layout, and clears
 * them again later. The constructor assigns each field once, looked up by id under the source
 * view. unbind sets the same fields to null and then forgets the target, so each binding can be
 * cleared only once.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of WOrderPaySuccessAct: the binding class that ButterKnife
// looks up by name (WOrderPaySuccessAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.OrderReturnResultBean;
import com.norsalia.users.net.OkHttpUtils;
import java.io.IOException;
import java.util.HashMap;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class WOrderPaySuccessAct_ViewBinding<T extends WOrderPaySuccessAct> implements Unbinder {
  protected T target;

  /**
   * Nine views are looked up under source; the target's fields must exist and be visible to this
   * class.
   */
  public WOrderPaySuccessAct_ViewBinding(final T target, View source) {
    this.target = target;
    // Each required lookup throws if its id is missing or the view has another type, naming the
    // field in the message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.checkorderTv = Utils.findRequiredViewAsType(source, R.id.checkorder_tv, "field 'checkorderTv'", TextView.class);
    target.touseTv = Utils.findRequiredViewAsType(source, R.id.touse_tv, "field 'touseTv'", TextView.class);
    target.youhuiLl = Utils.findRequiredViewAsType(source, R.id.youhui_ll, "field 'youhuiLl'", LinearLayout.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.cashTitle = Utils.findRequiredViewAsType(source, R.id.cash_title, "field 'cashTitle'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.checkorderTv = null;
    target.touseTv = null;
    target.youhuiLl = null;
    target.moneyTv = null;
    target.cashTitle = null;
    target.dateTv = null;
    target.limitTv = null;

    // Dropping the target is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}

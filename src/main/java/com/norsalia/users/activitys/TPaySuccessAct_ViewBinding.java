/*
 * Binds three views of the pay-success layout (back icon, title text and coupon list) to
 * TPaySuccessAct's fields when constructed, and nulls them again in unbind. The constructor must
 * get the view the layout was inflated into, since each id is searched for under source.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of TPaySuccessAct: the binding class that ButterKnife
// looks up by name (TPaySuccessAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CouponListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.CouponListResult;
import com.norsalia.users.net.OkHttpUtils;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class TPaySuccessAct_ViewBinding<T extends TPaySuccessAct> implements Unbinder {
  protected T target;

  /**
   * Lookups run in order, so a missing id throws after the earlier fields have already been set.
   */
  public TPaySuccessAct_ViewBinding(final T target, View source) {
    this.target = target;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'couponRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared first and the target reference last, so the activity no longer points
    // at these views.
    target.backIv = null;
    target.titleTv = null;
    target.couponRv = null;

    this.target = null;
  }
}

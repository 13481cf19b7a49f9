/*
 * Binds the nine views MyAppriseAct reads from its layout into its fields, and nulls them again on
 * unbind. This includes two DefineErrorLayout views and a SpringView around a RecyclerView.
 * Construct first and unbind no more than once; every id must be in the inflated source or the
 * constructor throws.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of MyAppriseAct: the binding class that ButterKnife
// looks up by name (MyAppriseAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.adapters.MyAppriseAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.MyAppriseReturnBean;
import com.norsalia.users.beans.TOrderListResult;
import com.norsalia.users.beans.UserAppriseBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import java.io.IOException;
import java.util.ArrayList;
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

/**
 * The bound T lets a subclass of MyAppriseAct reuse this binding, and target remembers which
 * instance to clear.
 */
public class MyAppriseAct_ViewBinding<T extends MyAppriseAct> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType call throws IllegalStateException if the id is missing or the view
   * has another class. Fields already assigned before the failing one stay set.
   */
  public MyAppriseAct_ViewBinding(final T target, View source) {
    this.target = target;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentAll = Utils.findRequiredViewAsType(source, R.id.content_all, "field 'contentAll'", LinearLayout.class);
    // The two error views come from separate ids, error_layout_all here and apprise_error_layout
    // below. Both must be DefineErrorLayout in the layout, not a plain view of another class.
    target.errorLayoutAll = Utils.findRequiredViewAsType(source, R.id.error_layout_all, "field 'errorLayoutAll'", DefineErrorLayout.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.appriseRv = Utils.findRequiredViewAsType(source, R.id.apprise_rv, "field 'appriseRv'", RecyclerView.class);
    // refreshSv is checked against SpringView, so swapping the layout to another refresh widget
    // breaks binding at this line.
    target.refreshSv = Utils.findRequiredViewAsType(source, R.id.refresh_sv, "field 'refreshSv'", SpringView.class);
    target.contentChild = Utils.findRequiredViewAsType(source, R.id.content_child, "field 'contentChild'", LinearLayout.class);
    target.appriseErrorLayout = Utils.findRequiredViewAsType(source, R.id.apprise_error_layout, "field 'appriseErrorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and stops with "Bindings already cleared.".
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's hold on these views. Code that runs after unbind
    // must not touch them.
    target.backIv = null;
    target.titleTv = null;
    target.contentAll = null;
    target.errorLayoutAll = null;
    target.linTitle = null;
    target.appriseRv = null;
    target.refreshSv = null;
    target.contentChild = null;
    target.appriseErrorLayout = null;

    // target is cleared after the fields, which arms the null check for any repeated call.
    this.target = null;
  }
}

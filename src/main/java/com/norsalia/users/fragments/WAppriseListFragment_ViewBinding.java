/*
 * Fills the eight view fields of WAppriseListFragment from an inflated view and clears them again,
 * in the form ButterKnife's Unbinder expects. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which fails with the quoted field name when a view is missing or
 * of another type. unbind nulls the same fields. Only views are bound here; no click listeners are
 * set.
 */
package com.norsalia.users.fragments;

// Generated from the @BindView/@OnClick annotations of WAppriseListFragment: the binding class that ButterKnife
// looks up by name (WAppriseListFragment_ViewBinding), which no annotation processor writes in this build.

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BbsUserDetailAct;
import com.norsalia.users.adapters.MyAppriseAdapter;
import com.norsalia.users.adapters.WAppriseOrderListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.MyAppriseReturnBean;
import com.norsalia.users.beans.TOrderListResult;
import com.norsalia.users.beans.UserAppriseBean;
import com.norsalia.users.beans.WOrderListResult;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class WAppriseListFragment_ViewBinding<T extends WAppriseListFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, then null.
   */
  protected T target;

  /**
   * source is the root view that each id is searched under; every id below must exist in the
   * layout it holds.
   */
  public WAppriseListFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // Field names and ids must match the fragment's fields and its layout; a new view needs a line
    // here and a matching null in unbind.
    target.contentAll = Utils.findRequiredViewAsType(source, R.id.content_all, "field 'contentAll'", LinearLayout.class);
    target.errorLayoutAll = Utils.findRequiredViewAsType(source, R.id.error_layout_all, "field 'errorLayoutAll'", DefineErrorLayout.class);
    target.refreshSv = Utils.findRequiredViewAsType(source, R.id.refresh_sv, "field 'refreshSv'", SpringView.class);
    target.appriseRv = Utils.findRequiredViewAsType(source, R.id.apprise_rv, "field 'appriseRv'", RecyclerView.class);
    target.contentChild = Utils.findRequiredViewAsType(source, R.id.content_child, "field 'contentChild'", LinearLayout.class);
    target.appriseErrorLayout = Utils.findRequiredViewAsType(source, R.id.apprise_error_layout, "field 'appriseErrorLayout'", DefineErrorLayout.class);
    target.recommendLl = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'recommendLl'", LinearLayout.class);
    target.waitAppriseRv = Utils.findRequiredViewAsType(source, R.id.wait_apprise_rv, "field 'waitAppriseRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these fields in the fragment sees null rather than views from the old
    // layout.
    target.contentAll = null;
    target.errorLayoutAll = null;
    target.refreshSv = null;
    target.appriseRv = null;
    target.contentChild = null;
    target.appriseErrorLayout = null;
    target.recommendLl = null;
    target.waitAppriseRv = null;

    // Cleared last, after the fields, so the check above trips on any repeat call.
    this.target = null;
  }
}

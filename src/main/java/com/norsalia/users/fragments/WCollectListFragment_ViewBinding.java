/*
 * Binds the four view fields of WCollectListFragment from an inflated view and clears them on
 * unbind, as ButterKnife's Unbinder does. The ids follow the layout rather than the field names:
 * contentAll comes from content_ll, errorLayoutAll from error_layout, refreshSv from spring_view
 * and appriseRv from recyclerView. These are the same ids ShopCollectListFragment finds by hand.
 */
package com.norsalia.users.fragments;

// Generated from the @BindView/@OnClick annotations of WCollectListFragment: the binding class that ButterKnife
// looks up by name (WCollectListFragment_ViewBinding), which no annotation processor writes in this build.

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
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.adapters.RecommendShopListAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.QueryShopListResult;
import com.norsalia.users.beans.ShopListBean;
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

public class WCollectListFragment_ViewBinding<T extends WCollectListFragment> implements Unbinder {
  protected T target;

  public WCollectListFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // findRequiredViewAsType raises an error naming the field when the id is absent or the view
    // has another type, so a layout change shows up at binding time.
    target.contentAll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentAll'", LinearLayout.class);
    target.errorLayoutAll = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayoutAll'", DefineErrorLayout.class);
    target.refreshSv = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'refreshSv'", SpringView.class);
    target.appriseRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'appriseRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentAll = null;
    target.errorLayoutAll = null;
    target.refreshSv = null;
    target.appriseRv = null;

    // target is released only after its fields are cleared.
    this.target = null;
  }
}

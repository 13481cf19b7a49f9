/*
 * Binds the fragment's list, its pull-to-refresh container and its error/empty layout by id, and
 * unbind clears all three again. The constructor looks each view up in the inflated root and
 * writes it into the matching fragment field, and unbind nulls those fields and the target, so a
 * binding is used once.
 */
package com.norsalia.users.fragments;

// Generated from the @BindView/@OnClick annotations of InviteShareListFragment: the binding class that ButterKnife
// looks up by name (InviteShareListFragment_ViewBinding), which no annotation processor writes in this build.

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.NumberRecordBean;
import com.norsalia.users.beans.NumberRecordResultBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class InviteShareListFragment_ViewBinding<T extends InviteShareListFragment> implements Unbinder {
  protected T target;

  /**
   * Views are bound in field order, and a missing id or wrong type throws on that line, so a
   * failure can leave the earlier fields already set.
   */
  public InviteShareListFragment_ViewBinding(final T target, View source) {
    this.target = target;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first one target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All three fields are cleared so the fragment holds no view after its view is destroyed.
    target.rv = null;
    target.refreshView = null;
    target.errorLayout = null;

    // Dropping the target marks this binding as used up, which the check above relies on.
    this.target = null;
  }
}

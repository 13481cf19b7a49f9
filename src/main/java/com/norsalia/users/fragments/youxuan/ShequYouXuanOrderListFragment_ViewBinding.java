/*
 * Binds the three views of ShequYouXuanOrderListFragment's layout: a RecyclerView under rv, a
 * SmartRefreshLayout under refreshView and a DefineErrorLayout under errorLayout. Each id is found
 * under the given view and cast to its class before it is stored in the fragment. unbind() sets
 * the three fields back to null and forgets the target, and throws if that has already happened.
 */
package com.norsalia.users.fragments.youxuan;

// Generated from the @BindView/@OnClick annotations of ShequYouXuanOrderListFragment: the binding class that ButterKnife
// looks up by name (ShequYouXuanOrderListFragment_ViewBinding), which no annotation processor writes in this build.

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.activitys.youxuan.YouWriteAppriseAct;
import com.norsalia.users.activitys.youxuan.YouxuanPayAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.ShequYouxuanOrderListResult;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.ShowQrcodeDialog;
import com.norsalia.users.ui.ViewHolder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * T may be the fragment or a subclass of it; the fields must be visible from this package.
 */
public class ShequYouXuanOrderListFragment_ViewBinding<T extends ShequYouXuanOrderListFragment> implements Unbinder {
  protected T target;

  public ShequYouXuanOrderListFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // The ids here are spelled exactly like the fields (rv, refreshView, errorLayout), so a rename
    // on either side means changing the other.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    // DefineErrorLayout is the app's own view class; the cast throws unless the layout declares
    // that class or a subclass at errorLayout.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards a second unbind(): the target was nulled by the first, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these three lines any fragment code that reads rv, refreshView or errorLayout gets
    // null until it is bound again.
    target.rv = null;
    target.refreshView = null;
    target.errorLayout = null;

    this.target = null;
  }
}

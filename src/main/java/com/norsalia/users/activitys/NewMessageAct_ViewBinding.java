/*
 * Binds five views of NewMessageAct from its layout into its fields and clears them on unbind: a
 * back arrow, a title, a SmartRefreshLayout, a RecyclerView and a DefineErrorLayout. Binding comes
 * first, and unbind may be called only once.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of NewMessageAct: the binding class that ButterKnife
// looks up by name (NewMessageAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.NewMessageListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.BbsMessageBean;
import com.norsalia.users.beans.BbsMessageResult;
import com.norsalia.users.beans.GeneralResultBean;
import com.norsalia.users.exception.InterfaceFailException;
import com.norsalia.users.net.GeneralOnSubscribe;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.HashMap;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * T is bounded by NewMessageAct so a subclass can use this binding, and target holds the instance
 * whose fields get cleared.
 */
public class NewMessageAct_ViewBinding<T extends NewMessageAct> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws IllegalStateException when the id is absent or the view has another class,
   * and fields assigned before the failure keep their values.
   */
  public NewMessageAct_ViewBinding(final T target, View source) {
    this.target = target;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    // recyclerView is read from delivery_order_rv, an id named differently from the field, so that
    // id must be in this activity's layout as a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_order_rv, "field 'recyclerView'", RecyclerView.class);
    // errorLayout must be a DefineErrorLayout at error_layout, or the type check fails at this
    // line.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null, a further unbind throws "Bindings already cleared.".
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The five fields are set to null so the activity stops holding these views after unbinding.
    target.backIv = null;
    target.titleTv = null;
    target.refreshView = null;
    target.recyclerView = null;
    target.errorLayout = null;

    // target is cleared after the fields, so the next call is caught by the check above.
    this.target = null;
  }
}

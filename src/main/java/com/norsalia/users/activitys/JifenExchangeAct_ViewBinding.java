/*
 * Fills the ten view fields of JifenExchangeAct from the layout and clears them in unbind. Each id
 * is looked up under source and cast to its field's type, so the layout must hold all ten with
 * matching types. unbind may run once, after which target is null.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of JifenExchangeAct: the binding class that ButterKnife
// looks up by name (JifenExchangeAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ExchangeListAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ExchangeBean;
import com.norsalia.users.beans.ExchangeRuleResultBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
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

/**
 * Generic in T, so a subclass of JifenExchangeAct binds the same fields. The fields are written
 * directly and so cannot be private.
 */
public class JifenExchangeAct_ViewBinding<T extends JifenExchangeAct> implements Unbinder {
  protected T target;

  public JifenExchangeAct_ViewBinding(final T target, View source) {
    this.target = target;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    // titleFg is taken as a plain View, so any view type under title_fg fits.
    target.titleFg = Utils.findRequiredViewAsType(source, R.id.title_fg, "field 'titleFg'", View.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // springView is bound here as a SmartRefreshLayout, not a SpringView, so the field and the
    // layout must both use that type.
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second call, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These are the same ten fields the constructor binds. They are nulled so the activity holds
    // no views after unbind.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.titleFg = null;
    target.recyclerView = null;
    target.springView = null;
    target.errorLayout = null;
    target.contentLl = null;

    this.target = null;
  }
}

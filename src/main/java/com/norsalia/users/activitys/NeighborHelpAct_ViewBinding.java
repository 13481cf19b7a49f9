/*
 * Looks up ten views of NeighborHelpAct and stores them in its fields, then nulls them on unbind.
 * Most are checked against a concrete widget class, but one is taken as a plain View. Construct
 * once before the activity uses the fields, and unbind no more than once.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of NeighborHelpAct: the binding class that ButterKnife
// looks up by name (NeighborHelpAct_ViewBinding), which no annotation processor writes in this build.

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.CommunityGlobal;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.PropertyNeighborHelpItem;
import com.norsalia.users.beans.PropertyRepairComment;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.PropertyNeighborHelpActionParams;
import com.norsalia.users.tools.PropertyNeighborHelpListParser;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.AddCommonDialog;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OnItemClickListener;
import com.norsalia.users.ui.SharePopupWindow;
import com.norsalia.users.ui.ViewHolder;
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
 * The bound T lets a subclass of NeighborHelpAct reuse this binding, and target is what unbind
 * clears.
 */
public class NeighborHelpAct_ViewBinding<T extends NeighborHelpAct> implements Unbinder {
  protected T target;

  /**
   * A missing id or a view of the wrong class makes findRequiredViewAsType throw
   * IllegalStateException. Everything assigned before the failing lookup stays assigned.
   */
  public NeighborHelpAct_ViewBinding(final T target, View source) {
    this.target = target;
    target.neighborBackIv = Utils.findRequiredViewAsType(source, R.id.neighbor_back_iv, "field 'neighborBackIv'", ImageView.class);
    // neighborCommunityClickLl is requested as View.class, so any widget at that id passes; only
    // the other nine lookups are checked against a specific class.
    target.neighborCommunityClickLl = Utils.findRequiredViewAsType(source, R.id.neighbor_community_click_ll, "field 'neighborCommunityClickLl'", View.class);
    target.neighborCommunityTv = Utils.findRequiredViewAsType(source, R.id.neighbor_community_tv, "field 'neighborCommunityTv'", TextView.class);
    target.neighborHotTv = Utils.findRequiredViewAsType(source, R.id.neighbor_hot_tv, "field 'neighborHotTv'", TextView.class);
    target.neighborNewTv = Utils.findRequiredViewAsType(source, R.id.neighbor_new_tv, "field 'neighborNewTv'", TextView.class);
    // The two publish entries come from separate ids, neighbor_publish_tv and
    // neighbor_publish_fab, and both must be TextViews or subclasses. An ImageView at the fab id
    // would fail the check.
    target.neighborPublishTv = Utils.findRequiredViewAsType(source, R.id.neighbor_publish_tv, "field 'neighborPublishTv'", TextView.class);
    target.neighborPublishFab = Utils.findRequiredViewAsType(source, R.id.neighbor_publish_fab, "field 'neighborPublishFab'", TextView.class);
    // neighborRv must be a RecyclerView and refreshLayout a SmartRefreshLayout at these ids. The
    // refresh layout's id is refreshLayout, written in camel case unlike the other ids.
    target.neighborRv = Utils.findRequiredViewAsType(source, R.id.neighbor_rv, "field 'neighborRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // emptyTv is the tenth and last lookup, so an error here means the other nine fields are
    // already set.
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind hits this check and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing all ten fields drops the activity's references to this view tree; any callback that
    // runs later sees null.
    target.neighborBackIv = null;
    target.neighborCommunityClickLl = null;
    target.neighborCommunityTv = null;
    target.neighborHotTv = null;
    target.neighborNewTv = null;
    target.neighborPublishTv = null;
    target.neighborPublishFab = null;
    target.neighborRv = null;
    target.refreshLayout = null;
    target.emptyTv = null;

    // target is nulled after the fields, which arms the check above.
    this.target = null;
  }
}

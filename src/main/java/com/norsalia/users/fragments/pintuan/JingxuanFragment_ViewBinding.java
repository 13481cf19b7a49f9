/*
 * Ties eleven views of JingxuanFragment's layout to its fields. They are a SmartRefreshLayout, a
 * RecyclerView, an ImageView, a TextView and a LinearLayout under toast ids, three RadioButtons
 * with the RadioGroup rg_px, and two more LinearLayouts. The constructor resolves and casts each
 * id under the given view and stores it in the fragment. unbind() clears the same eleven fields
 * and then the target. Only fields are bound, no click handlers.
 */
package com.norsalia.users.fragments.pintuan;

// Generated from the @BindView/@OnClick annotations of JingxuanFragment: the binding class that ButterKnife
// looks up by name (JingxuanFragment_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BargainGroupInfoAct;
import com.norsalia.users.activitys.BargainGroupShopInfoAct;
import com.norsalia.users.activitys.CitySameKInfoAct;
import com.norsalia.users.activitys.PinTuanDetailAct;
import com.norsalia.users.activitys.TCKJMainTabAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.TShopListAct;
import com.norsalia.users.activitys.WMainAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WShopListAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.activitys.pintuan.PinTuanShopDetailAct;
import com.norsalia.users.activitys.tuangou.TMainAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.HomeDataBean;
import com.norsalia.users.beans.PKHomeLoopResultInfo;
import com.norsalia.users.beans.PintuanGoodsBean;
import com.norsalia.users.beans.PintuanGoodsListResult;
import com.norsalia.users.beans.purses.PursesConfigBean;
import com.norsalia.users.fragments.WaimaiMainFragment;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.GridItemDecoration;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.RoundRectLayout;
import com.norsalia.users.ui.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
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
 * T may be JingxuanFragment or any subclass, since only fields it inherits are written.
 */
public class JingxuanFragment_ViewBinding<T extends JingxuanFragment> implements Unbinder {
  protected T target;

  /**
   * Every id must exist under source and have the class named in its line, or the bind throws with
   * that field's name in the message.
   */
  public JingxuanFragment_ViewBinding(final T target, View source) {
    this.target = target;
    // refreshView is cast to SmartRefreshLayout, so the layout must declare that library class at
    // refresh_view; any other view there throws when binding.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
    target.toastHeadIv = Utils.findRequiredViewAsType(source, R.id.toast_head_iv, "field 'toastHeadIv'", ImageView.class);
    target.toastContentTv = Utils.findRequiredViewAsType(source, R.id.toast_content_tv, "field 'toastContentTv'", TextView.class);
    target.toastLl = Utils.findRequiredViewAsType(source, R.id.toast_ll, "field 'toastLl'", LinearLayout.class);
    // The three RadioButtons and their RadioGroup are bound one by one. Nothing here links them,
    // so which buttons sit in rg_px is decided by the layout alone.
    target.radioZh = Utils.findRequiredViewAsType(source, R.id.radio_zh, "field 'radioZh'", RadioButton.class);
    target.radioXl = Utils.findRequiredViewAsType(source, R.id.radio_xl, "field 'radioXl'", RadioButton.class);
    target.radioJl = Utils.findRequiredViewAsType(source, R.id.radio_jl, "field 'radioJl'", RadioButton.class);
    target.rgPx = Utils.findRequiredViewAsType(source, R.id.rg_px, "field 'rgPx'", RadioGroup.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    // Unlike the other fields, recommendLl is found under the id rec, not an id spelled like the
    // field, so renaming that id in the layout means changing it here too.
    target.recommendLl = Utils.findRequiredViewAsType(source, R.id.rec, "field 'recommendLl'", LinearLayout.class);
  }

  /**
   * Releases the views. Afterwards the fragment's fields are null, so fragment code that reads
   * them before the next bind gets null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of this method, so a second call finds nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Must list the same eleven fields the constructor set; one left out would keep its view
    // alive.
    target.refreshView = null;
    target.recommendRv = null;
    target.toastHeadIv = null;
    target.toastContentTv = null;
    target.toastLl = null;
    target.radioZh = null;
    target.radioXl = null;
    target.radioJl = null;
    target.rgPx = null;
    target.contentLl = null;
    target.recommendLl = null;

    // Cleared last so the guard above trips on any later call; this also drops the binding's hold
    // on the fragment.
    this.target = null;
  }
}

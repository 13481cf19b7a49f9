/*
 * Fills the twelve view fields of FilterViewHolder from the filter row's item view in the
 * constructor and clears them again in unbind(). The stored target ties the two steps together. It
 * is set on construction, checked at the start of unbind() and nulled at its end, so the binding
 * can be released exactly once.
 */
package com.norsalia.users.adapters;

// Generated from the @BindView/@OnClick annotations of RecommendShopListAdapter1.FilterViewHolder: the binding class that ButterKnife
// looks up by name (RecommendShopListAdapter1$FilterViewHolder_ViewBinding), which no annotation processor writes in this build.

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.google.android.flexbox.FlexboxLayout;
import com.jay.widget.StickyHeaders;
import com.norsalia.users.R;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.base.RoteUtils;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.GoodsBean;
import com.norsalia.users.beans.HomeDataBean;
import com.norsalia.users.beans.MainTabEvent;
import com.norsalia.users.beans.ModelHomeEntrance;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.beans.WaimaiShopListResult;
import com.norsalia.users.beans.purses.PursesConfigBean;
import com.norsalia.users.fragments.WaimaiMainFragment;
import com.norsalia.users.tools.ShopTagUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.RectIndicatorView;
import com.norsalia.users.ui.RoundRectLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class RecommendShopListAdapter1$FilterViewHolder_ViewBinding<T extends RecommendShopListAdapter1.FilterViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind(), and null afterwards.
   */
  protected T target;

  /**
   * All twelve lookups are required. A layout that drops any of these ids, or puts a view of
   * another class at one of them, makes construction throw IllegalStateException naming the quoted
   * field.
   */
  public RecommendShopListAdapter1$FilterViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    // Field names do not mirror the ids in this block: zhpxTv reads R.id.items_filter_tv and pxIv
    // reads R.id.items_filter_iv.
    target.zhpxTv = Utils.findRequiredViewAsType(source, R.id.items_filter_tv, "field 'zhpxTv'", TextView.class);
    target.pxIv = Utils.findRequiredViewAsType(source, R.id.items_filter_iv, "field 'pxIv'", ImageView.class);
    target.sxTv = Utils.findRequiredViewAsType(source, R.id.sx_tv, "field 'sxTv'", TextView.class);
    target.sxIv = Utils.findRequiredViewAsType(source, R.id.sx_iv, "field 'sxIv'", ImageView.class);
    // The TextView fields are cast to TextView, so a subclass such as a Button would also pass the
    // cast.
    target.checkedNumTv = Utils.findRequiredViewAsType(source, R.id.checked_num_tv, "field 'checkedNumTv'", TextView.class);
    target.xlzgTv = Utils.findRequiredViewAsType(source, R.id.xlzg_tv, "field 'xlzgTv'", TextView.class);
    target.zlzjTv = Utils.findRequiredViewAsType(source, R.id.zlzj_tv, "field 'zlzjTv'", TextView.class);
    // sxLl is the only LinearLayout here, and it comes from R.id.filter_sx_ll rather than an id
    // named after the field.
    target.sxLl = Utils.findRequiredViewAsType(source, R.id.filter_sx_ll, "field 'sxLl'", LinearLayout.class);
    target.yhsjTv = Utils.findRequiredViewAsType(source, R.id.yhsj_tv, "field 'yhsjTv'", TextView.class);
    target.jdlqTv = Utils.findRequiredViewAsType(source, R.id.jdlq_tv, "field 'jdlqTv'", TextView.class);
    target.ddzqTv = Utils.findRequiredViewAsType(source, R.id.ddzq_tv, "field 'ddzqTv'", TextView.class);
    target.mjyhTv = Utils.findRequiredViewAsType(source, R.id.mjyh_tv, "field 'mjyhTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each of the twelve fields assigned in the constructor is set back to null, so a new binding
    // above needs its matching line here.
    target.zhpxTv = null;
    target.pxIv = null;
    target.sxTv = null;
    target.sxIv = null;
    target.checkedNumTv = null;
    target.xlzgTv = null;
    target.zlzjTv = null;
    target.sxLl = null;
    target.yhsjTv = null;
    target.jdlqTv = null;
    target.ddzqTv = null;
    target.mjyhTv = null;

    // After this line the holder keeps no views from this binding, and the binding keeps no
    // reference to the holder.
    this.target = null;
  }
}

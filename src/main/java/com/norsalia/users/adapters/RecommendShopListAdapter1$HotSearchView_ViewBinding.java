/*
 * Binds the six TextViews of a RecommendShopListAdapter1.HotSearchView holder and clears them
 * again. Their ids name top and bottom rows of left, center and right cells. The constructor looks
 * each one up by id in the row's view tree and stores it in the holder field of the same name.
 * unbind nulls the same six fields and then the binding's reference to the holder. A binding is
 * constructed once and unbound at most once, because a second unbind finds the target already
 * cleared and throws.
 */
package com.norsalia.users.adapters;

// Generated from the @BindView/@OnClick annotations of RecommendShopListAdapter1.HotSearchView: the binding class that ButterKnife
// looks up by name (RecommendShopListAdapter1$HotSearchView_ViewBinding), which no annotation processor writes in this build.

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

/**
 * T may be HotSearchView or any subclass of it. target holds the holder from construction until
 * unbind.
 */
public class RecommendShopListAdapter1$HotSearchView_ViewBinding<T extends RecommendShopListAdapter1.HotSearchView> implements Unbinder {
  protected T target;

  /**
   * The lookups run in order and stop at the first id that is missing or not a TextView. When that
   * happens, the fields bound before it stay set and the rest stay untouched.
   */
  public RecommendShopListAdapter1$HotSearchView_ViewBinding(final T target, View source) {
    this.target = target;
    // The quoted field name appears in the error raised when this lookup fails.
    target.leftTopTv = Utils.findRequiredViewAsType(source, R.id.left_top_tv, "field 'leftTopTv'", TextView.class);
    target.centerTopTv = Utils.findRequiredViewAsType(source, R.id.center_top_tv, "field 'centerTopTv'", TextView.class);
    target.rightTopTv = Utils.findRequiredViewAsType(source, R.id.right_top_tv, "field 'rightTopTv'", TextView.class);
    target.leftBottomTv = Utils.findRequiredViewAsType(source, R.id.left_bottom_tv, "field 'leftBottomTv'", TextView.class);
    target.centerBottomTv = Utils.findRequiredViewAsType(source, R.id.center_bottom_tv, "field 'centerBottomTv'", TextView.class);
    target.rightBottomTv = Utils.findRequiredViewAsType(source, R.id.right_bottom_tv, "field 'rightBottomTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a repeated call throws instead of silently doing
    // nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here in the same order. A binding added above
    // needs a matching line in this block.
    target.leftTopTv = null;
    target.centerTopTv = null;
    target.rightTopTv = null;
    target.leftBottomTv = null;
    target.centerBottomTv = null;
    target.rightBottomTv = null;

    // Dropping the holder reference makes any later unbind throw.
    this.target = null;
  }
}

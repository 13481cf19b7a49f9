/*
 * Copies two views of the head row out of the inflated item view into the holder's title and
 * waimaiContentLl fields, so the holder can use them without its own lookups. The constructor does
 * all the binding in one pass. unbind() undoes it once and refuses a second call, and the target
 * field marks which of the two states the binding is in.
 */
package com.norsalia.users.adapters;

// Generated from the @BindView/@OnClick annotations of GroupShopListAdapter1.HeadViewHolder: the binding class that ButterKnife
// looks up by name (GroupShopListAdapter1$HeadViewHolder_ViewBinding), which no annotation processor writes in this build.

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.chaychan.library.ExpandableLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.TShopListAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WShopListAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.activitys.tuangou.TMainAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.GroupListBean;
import com.norsalia.users.beans.HomeDataBean;
import com.norsalia.users.beans.ModelHomeEntrance;
import com.norsalia.users.beans.purses.PursesConfigBean;
import com.norsalia.users.fragments.GroupFragment1;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ExpandLinearLayout;
import com.norsalia.users.ui.RectIndicatorView;
import com.norsalia.users.ui.RoundRectLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class GroupShopListAdapter1$HeadViewHolder_ViewBinding<T extends GroupShopListAdapter1.HeadViewHolder> implements Unbinder {
  /**
   * The holder being bound; it is non-null from construction until unbind() runs, then null.
   */
  protected T target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. A missing id, or
   * a view of another class, throws IllegalStateException here with the quoted field description
   * in the message, so the layout must keep both ids.
   */
  public GroupShopListAdapter1$HeadViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.waimaiContentLl = Utils.findRequiredViewAsType(source, R.id.waimai_content_ll, "field 'waimaiContentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This is reached on a second unbind(), since the first one sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references means the holder no longer points at the bound views.
    target.title = null;
    target.waimaiContentLl = null;

    this.target = null;
  }
}

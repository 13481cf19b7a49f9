/*
 * Assigns MyCollectAct's back arrow, title, CommonTabLayout and ViewPager from the inflated
 * layout, and clears all four on unbind. Binding must happen before the activity touches these
 * fields, and unbind may run only once.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of MyCollectAct: the binding class that ButterKnife
// looks up by name (MyCollectAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norsalia.users.R;
import com.norsalia.users.adapters.ShopFragmentViewPagerAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.beans.TabEntity;
import com.norsalia.users.fragments.CircleCollectListFragment;
import com.norsalia.users.fragments.GoodsCollectListFragment;
import com.norsalia.users.fragments.ShopCollectListFragment;
import java.util.ArrayList;
import java.util.List;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class MyCollectAct_ViewBinding<T extends MyCollectAct> implements Unbinder {
  protected T target;

  /**
   * Required lookups throw IllegalStateException on a missing id or a view of the wrong class,
   * leaving the fields after the failing one unset.
   */
  public MyCollectAct_ViewBinding(final T target, View source) {
    this.target = target;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // orderTab must be a CommonTabLayout and ordersVp a ViewPager at those ids; a view of another
    // class with the same id fails the type check.
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", CommonTabLayout.class);
    target.ordersVp = Utils.findRequiredViewAsType(source, R.id.orders_vp, "field 'ordersVp'", ViewPager.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.orderTab = null;
    target.ordersVp = null;
    target.titleTv = null;

    // target is cleared last, after the four fields, so the check above catches a repeated call.
    this.target = null;
  }
}

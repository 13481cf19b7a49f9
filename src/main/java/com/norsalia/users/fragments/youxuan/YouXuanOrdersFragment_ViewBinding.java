/*
 * Binds YouXuanOrdersFragment's tab layout, pager and title bar views (back image and text, title,
 * right image and text, title container) by id from the root view, and unbind sets all of them
 * back to null. Each lookup in the constructor is required, so the layout must contain every id or
 * binding fails.
 */
package com.norsalia.users.fragments.youxuan;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;

public class YouXuanOrdersFragment_ViewBinding<T extends YouXuanOrdersFragment> implements Unbinder {
  protected T target;

  public YouXuanOrdersFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", CommonTabLayout.class);
    target.ordersVp = Utils.findRequiredViewAsType(source, R.id.orders_vp, "field 'ordersVp'", ViewPager.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the bound flag: a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTab = null;
    target.ordersVp = null;
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.linTitle = null;

    // Dropping target releases the fragment and marks the binding as used.
    this.target = null;
  }
}

package com.norsalia.users.activitys;

// The binding class that ButterKnife looks up by name for WOrderMainAct, whose view fields carry no
// annotations: the usual title bar ids, and the tab strip and pager ids of WOrderFragment.

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;

/**
 * Binds the six view fields of WOrderMainAct from act_waimai_order_main; each lookup throws if its
 * id is missing.
 */
public class WOrderMainAct_ViewBinding<T extends WOrderMainAct> implements Unbinder {
  protected T target;

  @UiThread
  public WOrderMainAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if act_waimai_order_main lacks the id or the view has a different class.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // titleFg is looked up without a type, so any view with that id will do.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", CommonTabLayout.class);
    target.ordersVp = Utils.findRequiredViewAsType(source, R.id.orders_vp, "field 'ordersVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.titleFg = null;
    target.orderTab = null;
    target.ordersVp = null;

    this.target = null;
  }
}

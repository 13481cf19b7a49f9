/*
 * Binds the shop-info screen's views to fields of its activity, then releases them on request.
 * Each lookup is by resource id within the given root view and checks the view's class against the
 * field type, so the layout must provide all 24 ids with matching classes. unbind() nulls every
 * assigned field and the stored activity, after which the instance is spent and a further call
 * throws.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.tools.AutofitViewPager;
import com.norsalia.users.ui.DefineErrorLayout;

/**
 * Bound fields are reached through T, so any subclass of the activity can reuse this binding.
 */
public class BargainGroupShopInfoAct_ViewBinding<T extends BargainGroupShopInfoAct> implements Unbinder {
  /**
   * Non-null from construction until unbind(); null is the cleared marker.
   */
  protected T target;

  public BargainGroupShopInfoAct_ViewBinding(T target, View source) {
    this.target = target;

    // Several fields use camel-case names while their ids use underscores, for example
    // homeSpringView from home_spring_view; the quoted description carries the field name, so a
    // missing-view error names the field rather than the id.
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", DefineErrorLayout.class);
    target.homeSpringView = Utils.findRequiredViewAsType(source, R.id.home_spring_view, "field 'homeSpringView'", SpringView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.operateIv = Utils.findRequiredViewAsType(source, R.id.operate_iv, "field 'operateIv'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tv_shop_info'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.shop_call_iv = Utils.findRequiredViewAsType(source, R.id.shop_call_iv, "field 'shop_call_iv'", ImageView.class);
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", SlidingTabLayout.class);
    // The pager must be the project's AutofitViewPager and the list the support RecyclerView; any
    // other class at those ids fails the typed lookup and throws.
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", AutofitViewPager.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_look_all = Utils.findRequiredViewAsType(source, R.id.tv_look_all, "field 'tv_look_all'", TextView.class);
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    target.lin_tab = Utils.findRequiredViewAsType(source, R.id.lin_tab, "field 'lin_tab'", LinearLayout.class);
    target.lin_buy = Utils.findRequiredViewAsType(source, R.id.lin_buy, "field 'lin_buy'", LinearLayout.class);
    target.img_price = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'img_price'", ImageView.class);
    target.lin_price = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'lin_price'", LinearLayout.class);
    // The sort labels are bound in the order 1, 2, 0; the order matters only for which fields stay
    // null if an earlier lookup throws.
    target.tv_sort1 = Utils.findRequiredViewAsType(source, R.id.tv_sort1, "field 'tv_sort1'", TextView.class);
    target.tv_sort2 = Utils.findRequiredViewAsType(source, R.id.tv_sort2, "field 'tv_sort2'", TextView.class);
    target.tv_sort0 = Utils.findRequiredViewAsType(source, R.id.tv_sort0, "field 'tv_sort0'", TextView.class);
    target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call throws here because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.error_layout = null;
    target.homeSpringView = null;
    target.backIv = null;
    target.titleTv = null;
    target.operateIv = null;
    target.tv_shop_name = null;
    target.tv_shop_info = null;
    target.tv_follow = null;
    target.tv_address = null;
    target.shop_call_iv = null;
    target.content_ll = null;
    target.orderTab = null;
    target.orderPager = null;
    target.recyclerview = null;
    target.tv_look_all = null;
    target.collectIv = null;
    target.lin_tab = null;
    target.lin_buy = null;
    target.img_price = null;
    target.lin_price = null;
    target.tv_sort1 = null;
    target.tv_sort2 = null;
    target.tv_sort0 = null;
    target.user_head_iv = null;

    // Reset last so the guard above catches any repeat call.
    this.target = null;
  }
}

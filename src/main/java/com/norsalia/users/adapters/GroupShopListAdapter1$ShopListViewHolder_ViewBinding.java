/*
 * Wires a shop row's nineteen views from the inflated item view into the matching fields of
 * ShopListViewHolder when the binding is built, and drops those same references in unbind(). The
 * holder gets every view it needs in one constructor call. The stored target then marks the
 * binding as live until unbind() clears it, and any later unbind() throws.
 */
package com.norsalia.users.adapters;

// Generated from the @BindView/@OnClick annotations of GroupShopListAdapter1.ShopListViewHolder: the binding class that ButterKnife
// looks up by name (GroupShopListAdapter1$ShopListViewHolder_ViewBinding), which no annotation processor writes in this build.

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

public class GroupShopListAdapter1$ShopListViewHolder_ViewBinding<T extends GroupShopListAdapter1.ShopListViewHolder> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); the null value is what the guard in unbind()
   * checks.
   */
  protected T target;

  /**
   * The lookups run in field order and each one is required. If the layout lacks one of these ids,
   * or the view there is not of the stated class, findRequiredViewAsType throws
   * IllegalStateException naming the quoted field, and the fields assigned before it stay set. A
   * layout edit must therefore keep all nineteen ids with compatible view types.
   */
  public GroupShopListAdapter1$ShopListViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'roundedImageView'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'nameTv'", TextView.class);
    target.avgTv = Utils.findRequiredViewAsType(source, R.id.avg_price_tv, "field 'avgTv'", TextView.class);
    // Field and id names differ here: saleTv reads R.id.letter_clean_num_tv, so trace this view in
    // the layout by its id, not by the field name.
    target.saleTv = Utils.findRequiredViewAsType(source, R.id.letter_clean_num_tv, "field 'saleTv'", TextView.class);
    target.icbcTv = Utils.findRequiredViewAsType(source, R.id.icbc_tv, "field 'icbcTv'", TextView.class);
    target.icbc1Tv = Utils.findRequiredViewAsType(source, R.id.icbc_tv1, "field 'icbc1Tv'", TextView.class);
    target.fangyongIv = Utils.findRequiredViewAsType(source, R.id.fangyong_iv, "field 'fangyongIv'", ImageView.class);
    target.fanyongShopTv = Utils.findRequiredViewAsType(source, R.id.fanyong_tv, "field 'fanyongShopTv'", TextView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'discountTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'distanceTv'", TextView.class);
    target.tradingAreaTv = Utils.findRequiredViewAsType(source, R.id.tv_business_circle, "field 'tradingAreaTv'", TextView.class);
    // Ids and field names are used exactly as spelled. spedial_des_tv here and specailDescLl below
    // must match the layout and the holder as they stand.
    target.specialDescTv = Utils.findRequiredViewAsType(source, R.id.spedial_des_tv, "field 'specialDescTv'", TextView.class);
    target.specailDescLl = Utils.findRequiredViewAsType(source, R.id.layout_specail_desc, "field 'specailDescLl'", LinearLayout.class);
    target.scoreRb = Utils.findRequiredViewAsType(source, R.id.rb_scor, "field 'scoreRb'", RatingBar.class);
    // The cast target is the project's ExpandLinearLayout, so the view at
    // R.id.activity_info_content_ll must be that class or a subclass of it.
    target.activityContentLl = Utils.findRequiredViewAsType(source, R.id.activity_info_content_ll, "field 'activityContentLl'", ExpandLinearLayout.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrowImg'", ImageView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'goodsNumTv'", TextView.class);
    // This is bound as a plain View, so any view type at R.id.shopping_cart_fg satisfies the cast.
    target.moreFg = Utils.findRequiredViewAsType(source, R.id.shopping_cart_fg, "field 'moreFg'", View.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here, because the first one nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so adding a binding above means adding
    // its matching line here.
    target.roundedImageView = null;
    target.nameTv = null;
    target.avgTv = null;
    target.saleTv = null;
    target.icbcTv = null;
    target.icbc1Tv = null;
    target.fangyongIv = null;
    target.fanyongShopTv = null;
    target.discountTv = null;
    target.distanceTv = null;
    target.tradingAreaTv = null;
    target.specialDescTv = null;
    target.specailDescLl = null;
    target.scoreRb = null;
    target.activityContentLl = null;
    target.arrowImg = null;
    target.moreLayout = null;
    target.goodsNumTv = null;
    target.moreFg = null;

    this.target = null;
  }
}

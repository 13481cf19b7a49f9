/*
 * Binds the thirty views of a RecommendShopListAdapter1.ShopListViewHolder row and clears them
 * again. The constructor finds each view by id in the row's view tree and stores it in the holder
 * field with the declared type. Most are TextViews; the others are LinearLayouts, ImageViews, a
 * RatingBar, a FlexboxLayout and a RecyclerView. unbind nulls every one of those fields and then
 * the binding's reference to the holder. The binding is meant to be built once per holder and
 * unbound at most once, since a second unbind throws.
 */
package com.norsalia.users.adapters;

// Generated from the @BindView/@OnClick annotations of RecommendShopListAdapter1.ShopListViewHolder: the binding class that ButterKnife
// looks up by name (RecommendShopListAdapter1$ShopListViewHolder_ViewBinding), which no annotation processor writes in this build.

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
 * T may be ShopListViewHolder or any subclass. target holds the holder from construction until
 * unbind.
 */
public class RecommendShopListAdapter1$ShopListViewHolder_ViewBinding<T extends RecommendShopListAdapter1.ShopListViewHolder> implements Unbinder {
  protected T target;

  /**
   * Lookups run top to bottom and stop at the first id that is missing or of the wrong class. The
   * fields bound before that point keep their views, and the later ones stay unset.
   */
  public RecommendShopListAdapter1$ShopListViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    // The field is bound as ImageView, so the view with id round_iv may be ImageView or any
    // subclass of it.
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.round_iv, "field 'roundedImageView'", ImageView.class);
    target.shopTypeName = Utils.findRequiredViewAsType(source, R.id.shoptype_tv, "field 'shopTypeName'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.shopcartNumTv = Utils.findRequiredViewAsType(source, R.id.shopcart_num_tv, "field 'shopcartNumTv'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.second_title_tv, "field 'secondTitleTv'", TextView.class);
    // The view at rating_rb must be a RatingBar or a subclass, or the lookup fails.
    target.scoreRb = Utils.findRequiredViewAsType(source, R.id.rating_rb, "field 'scoreRb'", RatingBar.class);
    target.ratingTv = Utils.findRequiredViewAsType(source, R.id.rating_tv, "field 'ratingTv'", TextView.class);
    target.saleNumTv = Utils.findRequiredViewAsType(source, R.id.sale_num_tv, "field 'saleNumTv'", TextView.class);
    target.serviceDescTv = Utils.findRequiredViewAsType(source, R.id.service_desc_tv, "field 'serviceDescTv'", TextView.class);
    // The holder field and the layout id are spelled differently. The lookup goes by the id alone,
    // so renaming either side means editing this line.
    target.oldFeightTv = Utils.findRequiredViewAsType(source, R.id.old_fright_tv, "field 'oldFeightTv'", TextView.class);
    target.newShopTv = Utils.findRequiredViewAsType(source, R.id.new_shop_tv, "field 'newShopTv'", TextView.class);
    target.sloganTv = Utils.findRequiredViewAsType(source, R.id.slogan_tv, "field 'sloganTv'", TextView.class);
    // As above, field ptpsTv is tied to id ptsp_tv only through this line.
    target.ptpsTv = Utils.findRequiredViewAsType(source, R.id.ptsp_tv, "field 'ptpsTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.businessStateTv = Utils.findRequiredViewAsType(source, R.id.business_state_tv, "field 'businessStateTv'", TextView.class);
    target.yudingLl = Utils.findRequiredViewAsType(source, R.id.yuding_ll, "field 'yudingLl'", LinearLayout.class);
    target.startSendTv = Utils.findRequiredViewAsType(source, R.id.start_sned_tv, "field 'startSendTv'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    // activityFbl must be the flexbox library's FlexboxLayout or a subclass. A plain LinearLayout
    // at activity_fbl would make the cast, and so the binding, fail.
    target.activityFbl = Utils.findRequiredViewAsType(source, R.id.activity_fbl, "field 'activityFbl'", FlexboxLayout.class);
    target.fanyongIv = Utils.findRequiredViewAsType(source, R.id.fanyong_iv, "field 'fanyongIv'", ImageView.class);
    target.scoreLl = Utils.findRequiredViewAsType(source, R.id.score_ll, "field 'scoreLl'", LinearLayout.class);
    target.icbcTv = Utils.findRequiredViewAsType(source, R.id.icbc_tv, "field 'icbcTv'", TextView.class);
    target.recommend_goods_ll = Utils.findRequiredViewAsType(source, R.id.recommend_goods_ll, "field 'recommend_goods_ll'", LinearLayout.class);
    // Only the RecyclerView reference is stored here. No layout manager or adapter is attached in
    // this class, and a RecyclerView without a layout manager lays out no items.
    target.recommend_goods_rv = Utils.findRequiredViewAsType(source, R.id.recommend_goods_rv, "field 'recommend_goods_rv'", RecyclerView.class);
    // Field brightTagTv is bound to id highly_fresh_tv; the two names share nothing, so find this
    // line when changing either.
    target.brightTagTv = Utils.findRequiredViewAsType(source, R.id.highly_fresh_tv, "field 'brightTagTv'", TextView.class);
    target.tvIsDineIn = Utils.findRequiredViewAsType(source, R.id.tv_is_dine_in, "field 'tvIsDineIn'", TextView.class);
    target.tuangouSupportTv = Utils.findRequiredViewAsType(source, R.id.tv_tuangou_support, "field 'tuangouSupportTv'", TextView.class);
    target.pintuanSupportTv = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_support, "field 'pintuanSupportTv'", TextView.class);
    target.kanjiaSupportTv = Utils.findRequiredViewAsType(source, R.id.tv_kanjia_support, "field 'kanjiaSupportTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Throws IllegalStateException if this binding was already unbound.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each of the thirty fields bound in the constructor is nulled here. Keep the two lists in
    // step when adding or removing a view.
    target.bottomLl = null;
    target.roundedImageView = null;
    target.shopTypeName = null;
    target.nameTv = null;
    target.shopcartNumTv = null;
    target.secondTitleTv = null;
    target.scoreRb = null;
    target.ratingTv = null;
    target.saleNumTv = null;
    target.serviceDescTv = null;
    target.oldFeightTv = null;
    target.newShopTv = null;
    target.sloganTv = null;
    target.ptpsTv = null;
    target.distanceTv = null;
    target.businessStateTv = null;
    target.yudingLl = null;
    target.startSendTv = null;
    target.rootLl = null;
    target.activityFbl = null;
    target.fanyongIv = null;
    target.scoreLl = null;
    target.icbcTv = null;
    target.recommend_goods_ll = null;
    target.recommend_goods_rv = null;
    target.brightTagTv = null;
    target.tvIsDineIn = null;
    target.tuangouSupportTv = null;
    target.pintuanSupportTv = null;
    target.kanjiaSupportTv = null;

    // With target null, a repeated unbind hits the check above.
    this.target = null;
  }
}

/*
 * Binds the twenty-nine view fields of a WaimaiSearchListTwoAdapter ShopGoodsViewHolder to views
 * in its item view, and nulls them on unbind. Besides shop details such as name, rating, sales,
 * distance and state, the holder gets a goods area: goodsLayout, the ExpandableLinearLayout
 * goodsContentLl, and the moreLl, expanableTv and arrowImg views. Lookup and release list the same
 * fields in the same order, and both lists must change together when the holder gains or loses a
 * field. unbind may run once.
 */
package com.norsalia.users.adapters;

// Generated from the @BindView/@OnClick annotations of WaimaiSearchListTwoAdapter.ShopGoodsViewHolder: the binding class that ButterKnife
// looks up by name (WaimaiSearchListTwoAdapter$ShopGoodsViewHolder_ViewBinding), which no annotation processor writes in this build.

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.beans.WaimaiSearchResult;
import com.norsalia.users.fragments.WaimaiMainFragment;
import com.norsalia.users.tools.ShopTagUtils;
import com.norsalia.users.tools.Tools;
import java.text.DecimalFormat;
import java.util.List;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class WaimaiSearchListTwoAdapter$ShopGoodsViewHolder_ViewBinding<T extends WaimaiSearchListTwoAdapter.ShopGoodsViewHolder> implements Unbinder {
  /**
   * Null after unbind; the guard there relies on it.
   */
  protected T target;

  /**
   * Each lookup throws on a missing id or wrong class, with the field name in the message, so
   * every one of these ids must exist in the row layout.
   */
  public WaimaiSearchListTwoAdapter$ShopGoodsViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    // roundedImageView is looked up here as a plain ImageView, so any ImageView subclass at that
    // id passes.
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.roundedImageView, "field 'roundedImageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.scoreRb = Utils.findRequiredViewAsType(source, R.id.score_rb, "field 'scoreRb'", RatingBar.class);
    target.ratingTv = Utils.findRequiredViewAsType(source, R.id.rating_tv, "field 'ratingTv'", TextView.class);
    target.saleNumTv = Utils.findRequiredViewAsType(source, R.id.sale_num_tv, "field 'saleNumTv'", TextView.class);
    target.serviceDescTv = Utils.findRequiredViewAsType(source, R.id.service_desc_tv, "field 'serviceDescTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.newshopTv = Utils.findRequiredViewAsType(source, R.id.newshop_tv, "field 'newshopTv'", TextView.class);
    target.activityFbl = Utils.findRequiredViewAsType(source, R.id.activity_fbl, "field 'activityFbl'", FlexboxLayout.class);
    target.stateInfoLl = Utils.findRequiredViewAsType(source, R.id.state_info_ll, "field 'stateInfoLl'", LinearLayout.class);
    target.businessStateTv = Utils.findRequiredViewAsType(source, R.id.business_state_tv, "field 'businessStateTv'", TextView.class);
    // The id is start_send_tv here but startsend_tv in the ShopListViewHolder binding, so the two
    // rows need differently named views.
    target.startSendTv = Utils.findRequiredViewAsType(source, R.id.start_send_tv, "field 'startSendTv'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.second_title_tv, "field 'secondTitleTv'", TextView.class);
    target.yudingLl = Utils.findRequiredViewAsType(source, R.id.yuding_ll, "field 'yudingLl'", LinearLayout.class);
    target.shopcartNumTv = Utils.findRequiredViewAsType(source, R.id.shopcart_num_tv, "field 'shopcartNumTv'", TextView.class);
    // oldfeightTv and, further down, expanableTv keep their id spellings, oldfeight_tv and
    // expanable_tv; search the layout with those exact names.
    target.oldfeightTv = Utils.findRequiredViewAsType(source, R.id.oldfeight_tv, "field 'oldfeightTv'", TextView.class);
    target.shoptypeName = Utils.findRequiredViewAsType(source, R.id.shoptype_name, "field 'shoptypeName'", TextView.class);
    // Three separate TextViews, each required, so the layout must contain all three ids.
    target.tuangouSupportTv = Utils.findRequiredViewAsType(source, R.id.tuangou_support_tv, "field 'tuangouSupportTv'", TextView.class);
    target.pintuanSupportTv = Utils.findRequiredViewAsType(source, R.id.pintuan_support_tv, "field 'pintuanSupportTv'", TextView.class);
    target.kanjiaSupportTv = Utils.findRequiredViewAsType(source, R.id.kanjia_support_tv, "field 'kanjiaSupportTv'", TextView.class);
    target.ptpsTv = Utils.findRequiredViewAsType(source, R.id.ptps_tv, "field 'ptpsTv'", TextView.class);
    target.sloganTv = Utils.findRequiredViewAsType(source, R.id.slogan_tv, "field 'sloganTv'", TextView.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", LinearLayout.class);
    // goodsContentLl must be the library's ExpandableLinearLayout or a subclass; a plain
    // LinearLayout at goods_content_ll fails the class check.
    target.goodsContentLl = Utils.findRequiredViewAsType(source, R.id.goods_content_ll, "field 'goodsContentLl'", ExpandableLinearLayout.class);
    target.moreLl = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'moreLl'", LinearLayout.class);
    target.expanableTv = Utils.findRequiredViewAsType(source, R.id.expanable_tv, "field 'expanableTv'", TextView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
    target.fanyongIv = Utils.findRequiredViewAsType(source, R.id.fanyong_iv, "field 'fanyongIv'", ImageView.class);
    target.dispatchTime = Utils.findRequiredViewAsType(source, R.id.dispatchTime, "field 'dispatchTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared in binding order. Every assignment is independent, so only
    // completeness matters.
    target.roundedImageView = null;
    target.nameTv = null;
    target.scoreRb = null;
    target.ratingTv = null;
    target.saleNumTv = null;
    target.serviceDescTv = null;
    target.distanceTv = null;
    target.newshopTv = null;
    target.activityFbl = null;
    target.stateInfoLl = null;
    target.businessStateTv = null;
    target.startSendTv = null;
    target.secondTitleTv = null;
    target.yudingLl = null;
    target.shopcartNumTv = null;
    target.oldfeightTv = null;
    target.shoptypeName = null;
    target.tuangouSupportTv = null;
    target.pintuanSupportTv = null;
    target.kanjiaSupportTv = null;
    target.ptpsTv = null;
    target.sloganTv = null;
    target.goodsLayout = null;
    target.goodsContentLl = null;
    target.moreLl = null;
    target.expanableTv = null;
    target.arrowImg = null;
    target.fanyongIv = null;
    target.dispatchTime = null;

    // Cleared after the fields, so a second unbind reaches the null check and throws.
    this.target = null;
  }
}

/*
 * Binds the twenty-three view fields of a ShopListViewHolder to views in its item view, and nulls
 * each of them on unbind. Every field is looked up once by id and stored on the holder, so a
 * holder reused for another row keeps the same view objects. The field set is written twice, once
 * for lookup and once in unbind, and both lists must name the same fields. Otherwise an added view
 * is never cleared, or a removed one breaks the build.
 */
package com.norsalia.users.adapters;

// Generated from the @BindView/@OnClick annotations of WaimaiSearchListOneAdapter1.ShopListViewHolder: the binding class that ButterKnife
// looks up by name (WaimaiSearchListOneAdapter1$ShopListViewHolder_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.RunHomePageAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.ShopListBean;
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

public class WaimaiSearchListOneAdapter1$ShopListViewHolder_ViewBinding<T extends WaimaiSearchListOneAdapter1.ShopListViewHolder> implements Unbinder {
  /**
   * The holder being filled; null after unbind, which is what the guard in unbind tests.
   */
  protected T target;

  /**
   * Each call throws at the first missing id or wrong class and names that field. A layout that
   * drops any of these ids fails as soon as the first holder is bound.
   */
  public WaimaiSearchListOneAdapter1$ShopListViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.roundedImageView, "field 'roundedImageView'", RoundedImageView.class);
    target.shopcartNumTv = Utils.findRequiredViewAsType(source, R.id.shopcart_num_tv, "field 'shopcartNumTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.businessStateTv = Utils.findRequiredViewAsType(source, R.id.business_state_tv, "field 'businessStateTv'", TextView.class);
    target.stateInfoLl = Utils.findRequiredViewAsType(source, R.id.state_info_ll, "field 'stateInfoLl'", LinearLayout.class);
    // fanyongIv is looked up as an ImageView and scoreRb as a RatingBar, so the views at those ids
    // must be of those classes or subclasses.
    target.fanyongIv = Utils.findRequiredViewAsType(source, R.id.fanyong_iv, "field 'fanyongIv'", ImageView.class);
    target.scoreRb = Utils.findRequiredViewAsType(source, R.id.score_rb, "field 'scoreRb'", RatingBar.class);
    target.ratingTv = Utils.findRequiredViewAsType(source, R.id.rating_tv, "field 'ratingTv'", TextView.class);
    target.saleNumTv = Utils.findRequiredViewAsType(source, R.id.sale_num_tv, "field 'saleNumTv'", TextView.class);
    target.serviceDescTv = Utils.findRequiredViewAsType(source, R.id.service_desc_tv, "field 'serviceDescTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    // activityFbl must be a FlexboxLayout; rootLl, stateInfoLl and yudingLl must be LinearLayouts.
    target.activityFbl = Utils.findRequiredViewAsType(source, R.id.activity_fbl, "field 'activityFbl'", FlexboxLayout.class);
    // Field names and ids differ here: shopTypeName reads shoptype_name, startSendTv startsend_tv,
    // and brightTagTv tv_bright_tag. Trace a layout view by its id, not its field name.
    target.shopTypeName = Utils.findRequiredViewAsType(source, R.id.shoptype_name, "field 'shopTypeName'", TextView.class);
    target.yudingLl = Utils.findRequiredViewAsType(source, R.id.yuding_ll, "field 'yudingLl'", LinearLayout.class);
    target.startSendTv = Utils.findRequiredViewAsType(source, R.id.startsend_tv, "field 'startSendTv'", TextView.class);
    target.brightTagTv = Utils.findRequiredViewAsType(source, R.id.tv_bright_tag, "field 'brightTagTv'", TextView.class);
    target.newShopTv = Utils.findRequiredViewAsType(source, R.id.newshop_tv, "field 'newShopTv'", TextView.class);
    target.sloganTv = Utils.findRequiredViewAsType(source, R.id.slogan_tv, "field 'sloganTv'", TextView.class);
    target.tvIsDineIn = Utils.findRequiredViewAsType(source, R.id.tvIsDineIn, "field 'tvIsDineIn'", TextView.class);
    // ptps_tv keeps the id's underscore form as its field name, unlike its neighbours.
    target.ptps_tv = Utils.findRequiredViewAsType(source, R.id.ptps_tv, "field 'ptps_tv'", TextView.class);
    target.secondTitleTv = Utils.findRequiredViewAsType(source, R.id.second_title_tv, "field 'secondTitleTv'", TextView.class);
    // dispatchTime uses the same spelling for field and id.
    target.dispatchTime = Utils.findRequiredViewAsType(source, R.id.dispatchTime, "field 'dispatchTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each assignment is independent, so the order does not matter, but the list must stay
    // complete.
    target.rootLl = null;
    target.roundedImageView = null;
    target.shopcartNumTv = null;
    target.nameTv = null;
    target.businessStateTv = null;
    target.stateInfoLl = null;
    target.fanyongIv = null;
    target.scoreRb = null;
    target.ratingTv = null;
    target.saleNumTv = null;
    target.serviceDescTv = null;
    target.distanceTv = null;
    target.activityFbl = null;
    target.shopTypeName = null;
    target.yudingLl = null;
    target.startSendTv = null;
    target.brightTagTv = null;
    target.newShopTv = null;
    target.sloganTv = null;
    target.tvIsDineIn = null;
    target.ptps_tv = null;
    target.secondTitleTv = null;
    target.dispatchTime = null;

    // Dropped last, after the fields, so a repeated unbind is still detected at the null check.
    this.target = null;
  }
}

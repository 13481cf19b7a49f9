/*
 * Connects a SimpleWShopAdapter.ShopHolder to the views of its row. The constructor looks up each
 * view by id inside the source view and stores it, cast to the expected type, in the holder's
 * matching field. unbind clears those fields again. Binding and unbinding form a pair on one
 * target: after unbind the binder keeps no target, and a second unbind throws. The holder's
 * constructor starts this through ButterKnife.bind.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.ui.ExpandLinearLayout;

public class SimpleWShopAdapter$ShopHolder_ViewBinding<T extends SimpleWShopAdapter.ShopHolder> implements Unbinder {
  /**
   * The holder being filled; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public SimpleWShopAdapter$ShopHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of the wrong type throws
    // IllegalStateException naming the field from the description string, so the layout's ids and
    // types must match the holder's fields.
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.roundedImageView, "field 'roundedImageView'", RoundedImageView.class);
    target.businessStateTv = Utils.findRequiredViewAsType(source, R.id.business_state_tv, "field 'businessStateTv'", TextView.class);
    target.shopcartNumTv = Utils.findRequiredViewAsType(source, R.id.shopcart_num_tv, "field 'shopcartNumTv'", TextView.class);
    target.sloganTv = Utils.findRequiredViewAsType(source, R.id.slogan_tv, "field 'sloganTv'", TextView.class);
    target.newshopTv = Utils.findRequiredViewAsType(source, R.id.newshop_tv, "field 'newshopTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.tvIsDineIn = Utils.findRequiredViewAsType(source, R.id.tvIsDineIn, "field 'tvIsDineIn'", TextView.class);
    target.scoreRb = Utils.findRequiredViewAsType(source, R.id.score_rb, "field 'scoreRb'", RatingBar.class);
    target.ratingTv = Utils.findRequiredViewAsType(source, R.id.rating_tv, "field 'ratingTv'", TextView.class);
    target.saleNumTv = Utils.findRequiredViewAsType(source, R.id.sale_num_tv, "field 'saleNumTv'", TextView.class);
    target.serviceDescTv = Utils.findRequiredViewAsType(source, R.id.service_desc_tv, "field 'serviceDescTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    // This field is bound as the app's ExpandLinearLayout, so the layout must use that class for
    // activity_content_ll.
    target.activityContentLl = Utils.findRequiredViewAsType(source, R.id.activity_content_ll, "field 'activityContentLl'", ExpandLinearLayout.class);
    target.activityNumTv = Utils.findRequiredViewAsType(source, R.id.activity_num_tv, "field 'activityNumTv'", TextView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    target.activityLl = Utils.findRequiredViewAsType(source, R.id.activity_ll, "field 'activityLl'", LinearLayout.class);
    target.ptpsTv = Utils.findRequiredViewAsType(source, R.id.ptps_tv, "field 'ptpsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The same fields set in the constructor are cleared here, so the holder no longer references
    // the row's views.
    target.roundedImageView = null;
    target.businessStateTv = null;
    target.shopcartNumTv = null;
    target.sloganTv = null;
    target.newshopTv = null;
    target.nameTv = null;
    target.tvIsDineIn = null;
    target.scoreRb = null;
    target.ratingTv = null;
    target.saleNumTv = null;
    target.serviceDescTv = null;
    target.distanceTv = null;
    target.activityContentLl = null;
    target.activityNumTv = null;
    target.arrowImg = null;
    target.moreLayout = null;
    target.activityLl = null;
    target.ptpsTv = null;

    this.target = null;
  }
}

/*
 * Connects the house-detail screen's view fields to the views of an inflated layout and later
 * detaches them. The constructor looks up each view under the given source by resource id and
 * stores it in the matching field of the target activity. unbind clears those same fields and
 * drops the target. The two methods form a pair: the constructor runs once when views are bound,
 * and unbind may run only once afterwards.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.youth.banner.Banner;

public class NewHouseDetailAct_ViewBinding<T extends NewHouseDetailAct> implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays set from construction until unbind, and its
   * null value is the only sign that unbinding has already happened.
   */
  protected T target;

  /**
   * Each lookup is required. If an id is missing under source, or the view found is not of the
   * expected class, the ButterKnife helper throws an IllegalStateException whose message names the
   * field from the quoted description. So a layout change that removes or retypes one of these
   * views fails at bind time, not later with a null field.
   */
  public NewHouseDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // back_iv and title_tv carry no house_detail_ prefix, and the lookup returns the first view
    // with that id found under source.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.house_detail_content_sv, "field 'contentView'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.house_detail_banner, "field 'banner'", Banner.class);
    target.imageCountTv = Utils.findRequiredViewAsType(source, R.id.house_detail_image_count_tv, "field 'imageCountTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.house_detail_name_tv, "field 'nameTv'", TextView.class);
    target.updateTv = Utils.findRequiredViewAsType(source, R.id.house_detail_update_tv, "field 'updateTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.house_detail_price_tv, "field 'priceTv'", TextView.class);
    target.priceUnitTv = Utils.findRequiredViewAsType(source, R.id.house_detail_price_unit_tv, "field 'priceUnitTv'", TextView.class);
    target.payRuleTv = Utils.findRequiredViewAsType(source, R.id.house_detail_pay_rule_tv, "field 'payRuleTv'", TextView.class);
    target.transferTv = Utils.findRequiredViewAsType(source, R.id.house_detail_transfer_tv, "field 'transferTv'", TextView.class);
    target.squareTv = Utils.findRequiredViewAsType(source, R.id.house_detail_square_tv, "field 'squareTv'", TextView.class);
    target.infoRecyclerView = Utils.findRequiredViewAsType(source, R.id.house_detail_info_rv, "field 'infoRecyclerView'", RecyclerView.class);
    target.supportFlexbox = Utils.findRequiredViewAsType(source, R.id.house_detail_support_fbl, "field 'supportFlexbox'", FlexboxLayout.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.house_detail_desc_tv, "field 'descTv'", TextView.class);
    target.descExpandTv = Utils.findRequiredViewAsType(source, R.id.house_detail_desc_expand_tv, "field 'descExpandTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.house_detail_location_tv, "field 'locationTv'", TextView.class);
    // The map container and the bottom bar are taken as plain View with no cast, so the layout may
    // use any view class for these two ids.
    target.mapContainer = Utils.findRequiredView(source, R.id.house_detail_map_container, "field 'mapContainer'");
    target.mapView = Utils.findRequiredViewAsType(source, R.id.house_detail_map, "field 'mapView'", MapView.class);
    target.mapTipTv = Utils.findRequiredViewAsType(source, R.id.house_detail_map_tip_tv, "field 'mapTipTv'", TextView.class);
    target.bottomBar = Utils.findRequiredView(source, R.id.house_detail_bottom_bar, "field 'bottomBar'");
    target.publisherAvatarIv = Utils.findRequiredViewAsType(source, R.id.house_detail_publisher_avatar_iv, "field 'publisherAvatarIv'", RoundedImageView.class);
    target.publisherTv = Utils.findRequiredViewAsType(source, R.id.house_detail_publisher_tv, "field 'publisherTv'", TextView.class);
    target.publishCountTv = Utils.findRequiredViewAsType(source, R.id.house_detail_publish_count_tv, "field 'publishCountTv'", TextView.class);
    target.contactTv = Utils.findRequiredViewAsType(source, R.id.house_detail_contact_tv, "field 'contactTv'", TextView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.house_detail_empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every field to null means the activity no longer holds the detached views, including
    // the banner and the map, through these fields after unbinding.
    target.backIv = null;
    target.titleTv = null;
    target.contentView = null;
    target.banner = null;
    target.imageCountTv = null;
    target.nameTv = null;
    target.updateTv = null;
    target.priceTv = null;
    target.priceUnitTv = null;
    target.payRuleTv = null;
    target.transferTv = null;
    target.squareTv = null;
    target.infoRecyclerView = null;
    target.supportFlexbox = null;
    target.descTv = null;
    target.descExpandTv = null;
    target.locationTv = null;
    target.mapContainer = null;
    target.mapView = null;
    target.mapTipTv = null;
    target.bottomBar = null;
    target.publisherAvatarIv = null;
    target.publisherTv = null;
    target.publishCountTv = null;
    target.contactTv = null;
    target.emptyTv = null;

    // Clearing target last drops this binding's reference to the activity. It also makes the check
    // above throw on any repeated call.
    this.target = null;
  }
}

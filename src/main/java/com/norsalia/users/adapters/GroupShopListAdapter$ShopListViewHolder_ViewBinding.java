/*
 * Binds and releases the view fields of GroupShopListAdapter.ShopListViewHolder using
 * ButterKnife's helpers. The constructor looks up each id inside the row's root view and assigns
 * the result to the holder field of the same description. Each assignment is checked by
 * ButterKnife, which throws if the view is missing or has the wrong type. unbind clears every
 * field it assigned and then drops the target, so it can run only once per binding. The holder
 * fields are package-private, so this class has to stay in the adapter's package to write them.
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

public class GroupShopListAdapter$ShopListViewHolder_ViewBinding<T extends GroupShopListAdapter.ShopListViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  public GroupShopListAdapter$ShopListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field in the exception ButterKnife raises when the id is absent
    // from the source view or the view is not of the requested class.
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.roundedImageView, "field 'roundedImageView'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.scoreRb = Utils.findRequiredViewAsType(source, R.id.score_rb, "field 'scoreRb'", RatingBar.class);
    target.avgTv = Utils.findRequiredViewAsType(source, R.id.avg_tv, "field 'avgTv'", TextView.class);
    target.tradingAreaTv = Utils.findRequiredViewAsType(source, R.id.trading_area_tv, "field 'tradingAreaTv'", TextView.class);
    target.specialDescTv = Utils.findRequiredViewAsType(source, R.id.special_desc_tv, "field 'specialDescTv'", TextView.class);
    target.activityContentLl = Utils.findRequiredViewAsType(source, R.id.activity_content_ll, "field 'activityContentLl'", ExpandLinearLayout.class);
    target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'goodsNumTv'", TextView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    // moreFg is declared as a plain View, so it is fetched without a type check or cast.
    target.moreFg = Utils.findRequiredView(source, R.id.more_fg, "field 'moreFg'");
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.saleTv = Utils.findRequiredViewAsType(source, R.id.sale_tv, "field 'saleTv'", TextView.class);
    target.waiIv = Utils.findRequiredViewAsType(source, R.id.wai_iv, "field 'waiIv'", ImageView.class);
    target.fanyongShopTv = Utils.findRequiredViewAsType(source, R.id.fanyong_shop_tv, "field 'fanyongShopTv'", TextView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
    // The field name is spelled fangyongIv while the id is fanyong_iv; the pairing follows the
    // holder's @BindView declaration, so renaming either side means changing both places.
    target.fangyongIv = Utils.findRequiredViewAsType(source, R.id.fanyong_iv, "field 'fangyongIv'", ImageView.class);
    target.icbcTv = Utils.findRequiredViewAsType(source, R.id.icbc_tv, "field 'icbcTv'", TextView.class);
    target.icbc1Tv = Utils.findRequiredViewAsType(source, R.id.icbc1_tv, "field 'icbc1Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding fails here rather than silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roundedImageView = null;
    target.nameTv = null;
    target.scoreRb = null;
    target.avgTv = null;
    target.tradingAreaTv = null;
    target.specialDescTv = null;
    target.activityContentLl = null;
    target.goodsNumTv = null;
    target.arrowImg = null;
    target.moreLayout = null;
    target.moreFg = null;
    target.distanceTv = null;
    target.saleTv = null;
    target.waiIv = null;
    target.fanyongShopTv = null;
    target.discountTv = null;
    target.fangyongIv = null;
    target.icbcTv = null;
    target.icbc1Tv = null;

    // Dropping the target after the fields are cleared is what makes the null check above reject
    // later calls.
    this.target = null;
  }
}

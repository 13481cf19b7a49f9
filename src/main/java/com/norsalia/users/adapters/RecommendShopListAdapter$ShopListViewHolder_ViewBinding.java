/*
 * Connects the sixteen view fields of a shop-row holder to the views inside one inflated row, and
 * releases them when unbind is called. The constructor assigns every field through
 * findRequiredViewAsType, so each listed id must exist in the row layout with a matching view
 * type, or binding fails at once. unbind sets the same fields back to null and drops its reference
 * to the holder.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class RecommendShopListAdapter$ShopListViewHolder_ViewBinding<T extends RecommendShopListAdapter.ShopListViewHolder> implements Unbinder {
    /**
     * Holder whose fields were filled; null once unbind has run.
     */
    protected T target;

    public RecommendShopListAdapter$ShopListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The string argument only names the field in the error thrown when the view cannot be
        // found or cast.
        target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.roundedImageView, "field 'roundedImageView'", RoundedImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        // Bound as a RatingBar, which the adapter fills with a parsed float score.
        target.scoreRb = Utils.findRequiredViewAsType(source, R.id.score_rb, "field 'scoreRb'", RatingBar.class);
        target.ratingTv = Utils.findRequiredViewAsType(source, R.id.rating_tv, "field 'ratingTv'", TextView.class);
        target.saleNumTv = Utils.findRequiredViewAsType(source, R.id.sale_num_tv, "field 'saleNumTv'", TextView.class);
        target.serviceDescTv = Utils.findRequiredViewAsType(source, R.id.service_desc_tv, "field 'serviceDescTv'", TextView.class);
        target.businessStateTv = Utils.findRequiredViewAsType(source, R.id.business_state_tv, "field 'businessStateTv'", TextView.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
        target.shopcartNumTv = Utils.findRequiredViewAsType(source, R.id.shopcart_num_tv, "field 'shopcartNumTv'", TextView.class);
        target.newShopTv = Utils.findRequiredViewAsType(source, R.id.newshop_tv, "field 'newShopTv'", TextView.class);
        target.sloganTv = Utils.findRequiredViewAsType(source, R.id.slogan_tv, "field 'sloganTv'", TextView.class);
        target.ptpsTv = Utils.findRequiredViewAsType(source, R.id.ptps_tv, "field 'ptpsTv'", TextView.class);
        // The activity tag container is a FlexboxLayout, not a TextView, so its lookup asks for
        // that class.
        target.activityFbl = Utils.findRequiredViewAsType(source, R.id.activity_fbl, "field 'activityFbl'", FlexboxLayout.class);
        target.shopTypeName = Utils.findRequiredViewAsType(source, R.id.shoptype_name, "field 'shopTypeName'", TextView.class);
        target.tvIsDineIn = Utils.findRequiredViewAsType(source, R.id.tvIsDineIn, "field 'tvIsDineIn'", TextView.class);
        target.brightTagTv = Utils.findRequiredViewAsType(source, R.id.tv_bright_tag, "field 'brightTagTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.roundedImageView = null;
        target.nameTv = null;
        target.scoreRb = null;
        target.ratingTv = null;
        target.saleNumTv = null;
        target.serviceDescTv = null;
        target.businessStateTv = null;
        target.distanceTv = null;
        target.shopcartNumTv = null;
        target.newShopTv = null;
        target.sloganTv = null;
        target.ptpsTv = null;
        target.activityFbl = null;
        target.shopTypeName = null;
        target.tvIsDineIn = null;
        target.brightTagTv = null;

        // Clearing the target last is what makes a later unbind call fail the check above.
        this.target = null;
    }
}

/*
 * Binds fourteen view fields of a HomeSearchResultMultiAdapter.TShopHolder to views inside a row,
 * and later clears them. The constructor looks up each field by its resource id in the given
 * source view. unbind sets every field back to null and then drops the held target, so each
 * binding can be unbound only once.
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
import com.norsalia.users.ui.ExpandLinearLayout;

public class HomeSearchResultMultiAdapter$TShopHolder_ViewBinding<T extends HomeSearchResultMultiAdapter.TShopHolder> implements Unbinder {
    /**
     * Holder whose fields are filled. It becomes null after unbind, which is how a second unbind
     * is detected.
     */
    protected T target;

    /**
     * source must be the inflated row that contains every id below, or construction fails partway,
     * leaving only the earlier fields assigned.
     */
    public HomeSearchResultMultiAdapter$TShopHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required. findRequiredViewAsType raises an error naming the quoted field
        // if the id is absent from source or the view is not of the given class.
        target.roundedImageView = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.roundedImageView, "field 'roundedImageView'", RoundedImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.name_tv, "field 'nameTv'", TextView.class);
        target.scoreRb = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.score_rb, "field 'scoreRb'", RatingBar.class);
        target.avgTv = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.avg_tv, "field 'avgTv'", TextView.class);
        target.tradingAreaTv = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.trading_area_tv, "field 'tradingAreaTv'", TextView.class);
        target.specialDescTv = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.special_desc_tv, "field 'specialDescTv'", TextView.class);
        target.activityContentLl = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.activity_content_ll, "field 'activityContentLl'", ExpandLinearLayout.class);
        target.goodsNumTv = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.goods_num_tv, "field 'goodsNumTv'", TextView.class);
        target.arrowImg = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.arrow_img, "field 'arrowImg'", ImageView.class);
        target.moreLayout = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
        // moreFg is bound as a plain View, so only its presence is checked, not its class.
        target.moreFg = Utils.findRequiredView(source, com.norsalia.users.R.id.more_fg, "field 'moreFg'");
        target.distanceTv = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.distance_tv, "field 'distanceTv'", TextView.class);
        target.isNewTv = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.isnew_tv, "field 'isNewTv'", TextView.class);
        target.ptpsTv = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.ptps_tv, "field 'ptpsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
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
        target.isNewTv = null;
        target.ptpsTv = null;

        // Dropping the reference releases the holder and marks this binding as spent.
        this.target = null;
    }
}

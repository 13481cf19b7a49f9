/*
 * Binds the ten views of the group-pay screen to fields of a GroupPayAct and later clears them.
 * The constructor looks up each view id under the given root view and casts it to the field's
 * type; unbind nulls those same fields and then drops its own reference to the activity. The two
 * methods are meant to run once each, in that order, since unbind refuses a second call. Fields
 * are assigned directly, so GroupPayAct must keep them visible to this package.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class GroupPayAct_ViewBinding<T extends GroupPayAct> implements Unbinder {
    protected T target;

    /**
     * Each lookup searches the source view's tree; ButterKnife's findRequiredViewAsType throws if
     * the id is absent or the view has a different type, so a layout that lacks any of these ids
     * fails here rather than later.
     */
    public GroupPayAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.group_pay_shop_name_tv, "field 'shopNameTv'", TextView.class);
        // The shop logo is cast to RoundedImageView, so the layout must use that widget for this
        // id and not a plain ImageView.
        target.shopLogoIv = Utils.findRequiredViewAsType(source, R.id.group_pay_shop_logo_iv, "field 'shopLogoIv'", RoundedImageView.class);
        target.amountEt = Utils.findRequiredViewAsType(source, R.id.group_pay_amount_et, "field 'amountEt'", EditText.class);
        target.discountTv = Utils.findRequiredViewAsType(source, R.id.group_pay_discount_tv, "field 'discountTv'", TextView.class);
        target.discountBadgeTv = Utils.findRequiredViewAsType(source, R.id.group_pay_discount_badge_tv, "field 'discountBadgeTv'", TextView.class);
        target.pointTv = Utils.findRequiredViewAsType(source, R.id.group_pay_point_tv, "field 'pointTv'", TextView.class);
        target.remarkEt = Utils.findRequiredViewAsType(source, R.id.group_pay_remark_et, "field 'remarkEt'", EditText.class);
        target.submitTv = Utils.findRequiredViewAsType(source, R.id.group_pay_submit_tv, "field 'submitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.shopNameTv = null;
        target.shopLogoIv = null;
        target.amountEt = null;
        target.discountTv = null;
        target.discountBadgeTv = null;
        target.pointTv = null;
        target.remarkEt = null;
        target.submitTv = null;

        // Clearing the reference lets the activity be collected and makes any later unbind call
        // throw.
        this.target = null;
    }
}

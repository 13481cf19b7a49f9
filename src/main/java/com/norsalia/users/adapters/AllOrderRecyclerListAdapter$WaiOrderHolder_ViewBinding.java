/*
 * Fills the thirteen view fields of a WaiOrderHolder from its item view by resource id, and unbind
 * nulls them again. Every lookup is required and type-checked. If an id is absent, or its view is
 * not of the declared class, the constructor throws. The target reference is the only state kept.
 * It is set on construction and cleared by the first unbind, after which unbind throws.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class AllOrderRecyclerListAdapter$WaiOrderHolder_ViewBinding<T extends AllOrderRecyclerListAdapter.WaiOrderHolder>
        implements Unbinder {
    /**
     * Bound holder, or null once unbind has run.
     */
    protected T target;

    public AllOrderRecyclerListAdapter$WaiOrderHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
        // shopLogoIv is bound to goods_img, orderTitleTv to goodsname_tv and moneyTv to
        // total_money_tv. The field names differ from the ids, and the quoted label names the
        // field, so a failed lookup reports the field name, not the id.
        target.shopLogoIv = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'shopLogoIv'", RoundedImageView.class);
        target.orderTitleTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'orderTitleTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'moneyTv'", TextView.class);
        target.topayTv = Utils.findRequiredViewAsType(source, R.id.topay_tv, "field 'topayTv'", TextView.class);
        target.rebuyTv = Utils.findRequiredViewAsType(source, R.id.rebuy_tv, "field 'rebuyTv'", TextView.class);
        target.appriseTv = Utils.findRequiredViewAsType(source, R.id.apprise_tv, "field 'appriseTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.goodsnumTv = Utils.findRequiredViewAsType(source, R.id.goodsnum_tv, "field 'goodsnumTv'", TextView.class);
        target.cancelShTv = Utils.findRequiredViewAsType(source, R.id.cancel_sh_tv, "field 'cancelShTv'", TextView.class);
        target.rewardAmountTv = Utils.findRequiredViewAsType(source, R.id.reward_amount_tv, "field 'rewardAmountTv'", TextView.class);
        target.rewardLl = Utils.findRequiredViewAsType(source, R.id.reward_ll, "field 'rewardLl'", LinearLayout.class);
        // xgdzTv is the last required lookup. A layout without xgdz_tv fails here even after the
        // twelve views above have been assigned.
        target.xgdzTv = Utils.findRequiredViewAsType(source, R.id.xgdz_tv, "field 'xgdzTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the reference first makes any further unbind call throw.
            this.target = null;
            target.shopnameTv = null;
            target.shopLogoIv = null;
            target.orderTitleTv = null;
            target.moneyTv = null;
            target.topayTv = null;
            target.rebuyTv = null;
            target.appriseTv = null;
            target.statusTv = null;
            target.goodsnumTv = null;
            target.cancelShTv = null;
            target.rewardAmountTv = null;
            target.rewardLl = null;
            target.xgdzTv = null;
        }
    }
}

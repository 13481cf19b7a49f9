/*
 * Finds the views that a PaoOrderHolder needs in its item view and assigns each one to the holder
 * field of the same meaning. unbind clears them all again. Every lookup is required. A layout
 * without one of these fourteen ids, or with a view that cannot be cast to the declared class,
 * makes the constructor throw before the holder is usable. The target field is the only state
 * kept. It is set in the constructor and nulled by the first unbind, so calling unbind twice
 * throws.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.ui.CountTimerTextView;

public class AllOrderRecyclerListAdapter$PaoOrderHolder_ViewBinding<T extends AllOrderRecyclerListAdapter.PaoOrderHolder>
        implements Unbinder {
    /**
     * Bound holder, or null after unbind. It is the flag the unbind check reads.
     */
    protected T target;

    public AllOrderRecyclerListAdapter$PaoOrderHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", RoundedImageView.class);
        target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
        target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
        target.goodsnumTv = Utils.findRequiredViewAsType(source, R.id.goodsnum_tv, "field 'goodsnumTv'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        // tvPay must be a CountTimerTextView in the item layout. A plain TextView under pay_ll's
        // sibling id tv_pay fails the cast check and the constructor throws.
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", CountTimerTextView.class);
        target.relPay = Utils.findRequiredViewAsType(source, R.id.rel_pay, "field 'relPay'", RelativeLayout.class);
        target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
        target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
        // space is kept as a bare View, so only its presence is checked, not its type.
        target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
        target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is cleared first, so later unbind calls hit the exception
            // above. After this the holder keeps no references to these views.
            this.target = null;
            target.shopName = null;
            target.tvState = null;
            target.goodsImg = null;
            target.goodsnameTv = null;
            target.totalMoneyTv = null;
            target.goodsnumTv = null;
            target.tvPrice = null;
            target.tvDistance = null;
            target.tvPay = null;
            target.relPay = null;
            target.linItem = null;
            target.linTop = null;
            target.space = null;
            target.payLl = null;
        }
    }
}

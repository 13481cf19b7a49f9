/*
 * Fills a PinOrderHolder's thirteen view fields from its item view by id, and unbind nulls them
 * again. The constructor checks each view as it fetches it. A missing id, or a view that is not of
 * the declared class, throws there, so a holder never ends up partly bound without an error. The
 * target reference is the only shared state. It holds the holder until the first unbind, after
 * which any further unbind throws.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class AllOrderRecyclerListAdapter$PinOrderHolder_ViewBinding<T extends AllOrderRecyclerListAdapter.PinOrderHolder>
        implements Unbinder {
    /**
     * Bound holder, or null once unbind has run.
     */
    protected T target;

    public AllOrderRecyclerListAdapter$PinOrderHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadIv'", RoundedImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsPriceAndNumber = Utils.findRequiredViewAsType(source, R.id.goods_price_and_number, "field 'goodsPriceAndNumber'", TextView.class);
        // tv_button1, tv_button2 and tv_button3 are each required on their own, so the item layout
        // must contain all three TextViews.
        target.tvButton1 = Utils.findRequiredViewAsType(source, R.id.tv_button1, "field 'tvButton1'", TextView.class);
        target.tvButton2 = Utils.findRequiredViewAsType(source, R.id.tv_button2, "field 'tvButton2'", TextView.class);
        target.tvButton3 = Utils.findRequiredViewAsType(source, R.id.tv_button3, "field 'tvButton3'", TextView.class);
        // line is taken as a plain View, so its id may belong to any view class.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.shipTimeDesc = Utils.findRequiredViewAsType(source, R.id.ship_time_desc, "field 'shipTimeDesc'", TextView.class);
        // pickCodeBtn is declared a TextView, so the view under pick_code_btn must be a TextView
        // or subclass.
        target.pickCodeBtn = Utils.findRequiredViewAsType(source, R.id.pick_code_btn, "field 'pickCodeBtn'", TextView.class);
        target.returnLl = Utils.findRequiredViewAsType(source, R.id.return_ll, "field 'returnLl'", LinearLayout.class);
        target.rewardAmountTv = Utils.findRequiredViewAsType(source, R.id.reward_amount_tv, "field 'rewardAmountTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the reference first turns any repeated unbind into the exception above.
            this.target = null;
            target.tvShopName = null;
            target.tvStatus = null;
            target.userHeadIv = null;
            target.goodsName = null;
            target.goodsPriceAndNumber = null;
            target.tvButton1 = null;
            target.tvButton2 = null;
            target.tvButton3 = null;
            target.line = null;
            target.shipTimeDesc = null;
            target.pickCodeBtn = null;
            target.returnLl = null;
            target.rewardAmountTv = null;
        }
    }
}

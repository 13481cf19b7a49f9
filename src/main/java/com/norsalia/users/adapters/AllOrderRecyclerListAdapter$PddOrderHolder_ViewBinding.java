/*
 * Binds the eight views that a PddOrderHolder shows to the holder's fields by looking each id up
 * in the item view. unbind nulls those fields again. Each lookup is required and typed, so the
 * item layout must hold every id with a compatible view class, or the constructor throws. The
 * stored target is set once and cleared on the first unbind, and a repeat unbind throws.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class AllOrderRecyclerListAdapter$PddOrderHolder_ViewBinding<T extends AllOrderRecyclerListAdapter.PddOrderHolder>
        implements Unbinder {
    /**
     * Holder being bound. Null after unbind, which marks this binding as spent.
     */
    protected T target;

    public AllOrderRecyclerListAdapter$PddOrderHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'orderCodeTv'", TextView.class);
        target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
        // goodsIv only needs to be an ImageView, unlike the RoundedImageView required for
        // goods_img by several other holders in this adapter.
        target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
        target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.createtimeTv = Utils.findRequiredViewAsType(source, R.id.createtime_tv, "field 'createtimeTv'", TextView.class);
        target.returnPriceTv = Utils.findRequiredViewAsType(source, R.id.return_price_tv, "field 'returnPriceTv'", TextView.class);
        target.yjkdLl = Utils.findRequiredViewAsType(source, R.id.yjkd_ll, "field 'yjkdLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so that a second call fails fast instead of nulling an
            // already-cleared holder.
            this.target = null;
            target.orderCodeTv = null;
            target.orderStatusTv = null;
            target.goodsIv = null;
            target.goodsnameTv = null;
            target.priceTv = null;
            target.createtimeTv = null;
            target.returnPriceTv = null;
            target.yjkdLl = null;
        }
    }
}

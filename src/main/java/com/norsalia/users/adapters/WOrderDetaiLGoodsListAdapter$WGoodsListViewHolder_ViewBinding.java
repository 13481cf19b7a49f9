/*
 * Binds the five text views of a WGoodsListViewHolder as a ButterKnife Unbinder: the constructor
 * resolves each view from the source row by ID, checking it is a TextView, and unbind() later
 * clears those fields and the stored target.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class WOrderDetaiLGoodsListAdapter$WGoodsListViewHolder_ViewBinding<T extends WOrderDetaiLGoodsListAdapter.WGoodsListViewHolder> implements Unbinder {
    protected T target;

    public WOrderDetaiLGoodsListAdapter$WGoodsListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the ID is absent from the row or
        // the view has another type.
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
        target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'goodsNumTv'", TextView.class);
        target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
        target.goodsOriginPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_origin_price_tv, "field 'goodsOriginPriceTv'", TextView.class);
        target.goodsDescTv = Utils.findRequiredViewAsType(source, R.id.goods_desc_tv, "field 'goodsDescTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.goodsNameTv = null;
        target.goodsNumTv = null;
        target.goodsPriceTv = null;
        target.goodsOriginPriceTv = null;
        target.goodsDescTv = null;

        this.target = null;
    }
}

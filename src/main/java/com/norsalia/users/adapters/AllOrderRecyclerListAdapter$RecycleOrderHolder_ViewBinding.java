/*
 * Binds the eight views of a RecycleOrderHolder's item view to the holder's fields by id, and
 * unbind releases them. Each lookup is required and type-checked in the constructor. A layout
 * lacking one id, or holding it as another class, throws at construction. The stored target is
 * cleared by the first unbind, and a second call throws.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class AllOrderRecyclerListAdapter$RecycleOrderHolder_ViewBinding<T extends AllOrderRecyclerListAdapter.RecycleOrderHolder>
        implements Unbinder {
    /**
     * Bound holder, or null once unbind has cleared it.
     */
    protected T target;

    public AllOrderRecyclerListAdapter$RecycleOrderHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.recycleType = Utils.findRequiredViewAsType(source, R.id.recycle_type, "field 'recycleType'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", RoundedImageView.class);
        target.goodNameTv = Utils.findRequiredViewAsType(source, R.id.good_name_tv, "field 'goodNameTv'", TextView.class);
        target.freeTv = Utils.findRequiredViewAsType(source, R.id.free_tv, "field 'freeTv'", TextView.class);
        target.btnTv = Utils.findRequiredViewAsType(source, R.id.btn_tv, "field 'btnTv'", TextView.class);
        // itemLl and linItem come from two different ids, both required LinearLayouts. Swapping
        // the ids in the layout would still bind without error.
        target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
        target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the reference first makes a repeated unbind throw instead of running again.
            this.target = null;
            target.recycleType = null;
            target.tvState = null;
            target.goodsImg = null;
            target.goodNameTv = null;
            target.freeTv = null;
            target.btnTv = null;
            target.itemLl = null;
            target.linItem = null;
        }
    }
}

/*
 * Looks up eleven views that a TuanOrderHolder uses in its item view and stores each one in the
 * holder's matching field. unbind nulls them all again. Every lookup is required and cast to the
 * declared class. A missing id, or a view that cannot be cast, stops the constructor with an
 * exception, so the holder is never half bound without an error. The target reference holds the
 * holder until the first unbind, and a second unbind throws.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class AllOrderRecyclerListAdapter$TuanOrderHolder_ViewBinding<T extends AllOrderRecyclerListAdapter.TuanOrderHolder>
        implements Unbinder {
    /**
     * Bound holder, or null after unbind. The unbind check reads this field.
     */
    protected T target;

    public AllOrderRecyclerListAdapter$TuanOrderHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", RoundedImageView.class);
        target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
        target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
        target.goodsnumTv = Utils.findRequiredViewAsType(source, R.id.goodsnum_tv, "field 'goodsnumTv'", TextView.class);
        // topayTv, servicePreTv, checkcodeTv and appriseTv are all required TextViews, so each id
        // must appear in the item layout.
        target.topayTv = Utils.findRequiredViewAsType(source, R.id.topay_tv, "field 'topayTv'", TextView.class);
        target.servicePreTv = Utils.findRequiredViewAsType(source, R.id.service_pre_tv, "field 'servicePreTv'", TextView.class);
        target.checkcodeTv = Utils.findRequiredViewAsType(source, R.id.checkcode_tv, "field 'checkcodeTv'", TextView.class);
        target.appriseTv = Utils.findRequiredViewAsType(source, R.id.apprise_tv, "field 'appriseTv'", TextView.class);
        target.btnsLl = Utils.findRequiredViewAsType(source, R.id.btns_ll, "field 'btnsLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the reference first turns any repeated unbind into the exception above.
            this.target = null;
            target.shopnameTv = null;
            target.statusTv = null;
            target.goodsImg = null;
            target.goodsnameTv = null;
            target.totalMoneyTv = null;
            target.goodsnumTv = null;
            target.topayTv = null;
            target.servicePreTv = null;
            target.checkcodeTv = null;
            target.appriseTv = null;
            target.btnsLl = null;
        }
    }
}

/*
 * Connects the order-list row holder to the views inside one inflated row. ButterKnife.bind,
 * called from the holder's constructor, creates this class. The constructor looks up each view in
 * the row by resource id and stores it in the matching holder field. unbind later clears those
 * fields and drops the holder, and it can run only once.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class TOrderListAdapter$TOrderListViewHolder_ViewBinding<T extends TOrderListAdapter.TOrderListViewHolder>
        implements Unbinder {
    /**
     * Holder whose fields are filled. It is null once unbind has run, which is how a second unbind
     * call is detected.
     */
    protected T target;

    public TOrderListAdapter$TOrderListViewHolder_ViewBinding(
            T target, View source) {
        this.target = target;

        // Each lookup is required: if the layout has no view with that id, or the view has another
        // type, binding fails at once, and the quoted field name appears in the error.
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", RoundedImageView.class);
        target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
        target.goodsnumTv = Utils.findRequiredViewAsType(source, R.id.goodsnum_tv, "field 'goodsnumTv'", TextView.class);
        target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
        target.topayTv = Utils.findRequiredViewAsType(source, R.id.topay_tv, "field 'topayTv'", TextView.class);
        target.checkcodeTv = Utils.findRequiredViewAsType(source, R.id.checkcode_tv, "field 'checkcodeTv'", TextView.class);
        target.servicePreTv = Utils.findRequiredViewAsType(source, R.id.service_pre_tv, "field 'servicePreTv'", TextView.class);
        target.btnsLl = Utils.findRequiredViewAsType(source, R.id.btns_ll, "field 'btnsLl'", LinearLayout.class);
        target.appriseTv = Utils.findRequiredViewAsType(source, R.id.apprise_tv, "field 'appriseTv'", TextView.class);
        target.preServerInfoTv = Utils.findRequiredViewAsType(source, R.id.preserver_info_tv, "field 'preServerInfoTv'", TextView.class);
        target.tuanTag = Utils.findRequiredViewAsType(source, R.id.tuan_tag, "field 'tuanTag'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.goodsImg = null;
        target.shopnameTv = null;
        target.statusTv = null;
        target.goodsnameTv = null;
        target.goodsnumTv = null;
        target.totalMoneyTv = null;
        target.topayTv = null;
        target.checkcodeTv = null;
        target.servicePreTv = null;
        target.btnsLl = null;
        target.appriseTv = null;
        target.preServerInfoTv = null;
        target.tuanTag = null;

        // Dropping the holder reference marks this binding as spent.
        this.target = null;
    }
}

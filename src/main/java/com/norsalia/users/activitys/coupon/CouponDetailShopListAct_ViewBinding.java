/*
 * Binds CouponDetailShopListAct's six view fields from the source view by resource id in the
 * constructor, and sets them all back to null in unbind(), which may run only once.
 */
package com.norsalia.users.activitys.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

public class CouponDetailShopListAct_ViewBinding<T extends CouponDetailShopListAct> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws, naming the field, if the id is absent from source or the view is not of
     * the requested class.
     */
    public CouponDetailShopListAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.shopRv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'shopRv'", RecyclerView.class);
        target.rvSlr = Utils.findRequiredViewAsType(source, R.id.rv_slr, "field 'rvSlr'", SmartRefreshLayout.class);
        target.couponQrLl = Utils.findRequiredViewAsType(source, R.id.coupon_qr_ll, "field 'couponQrLl'", LinearLayout.class);
        target.qrcodeTv = Utils.findRequiredViewAsType(source, R.id.qrcode_tv, "field 'qrcodeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target reference, set to null at the end of unbind, is what lets a repeated call be
        // detected and rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.shopRv = null;
        target.rvSlr = null;
        target.couponQrLl = null;
        target.qrcodeTv = null;

        this.target = null;
    }
}

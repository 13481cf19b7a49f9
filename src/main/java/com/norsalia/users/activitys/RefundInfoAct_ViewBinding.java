/*
 * Looks up the nine views of the refund detail layout by id and stores each in RefundInfoAct's
 * field of the declared type. unbind nulls those fields and the target, and throws
 * IllegalStateException if called again.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RefundInfoAct_ViewBinding<T extends RefundInfoAct> implements Unbinder {
    protected T target;

    public RefundInfoAct_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails here, with the quoted field name in the error
        // message.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.Tv_refundReason = Utils.findRequiredViewAsType(source, R.id.tv_refundReason, "field 'Tv_refundReason'", TextView.class);
        target.Tv_refundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refundStatus, "field 'Tv_refundStatus'", TextView.class);
        target.Tv_refundStatus_time = Utils.findRequiredViewAsType(source, R.id.tv_refundStatus_time, "field 'Tv_refundStatus_time'", TextView.class);
        target.Tv_refundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount, "field 'Tv_refundAmount'", TextView.class);
        target.Tv_refundReply = Utils.findRequiredViewAsType(source, R.id.tv_refundReply, "field 'Tv_refundReply'", TextView.class);
        target.lin_Price_Info = Utils.findRequiredViewAsType(source, R.id.lin_price_info, "field 'lin_Price_Info'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.backTv = null;
        target.titleTv = null;
        target.Tv_refundReason = null;
        target.Tv_refundStatus = null;
        target.Tv_refundStatus_time = null;
        target.Tv_refundAmount = null;
        target.Tv_refundReply = null;
        target.lin_Price_Info = null;

        // With target cleared, any later unbind throws instead of running a second time.
        this.target = null;
    }
}

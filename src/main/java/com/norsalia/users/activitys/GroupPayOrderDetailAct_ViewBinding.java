/*
 * Binds the eleven views of the group-pay order detail screen to fields of a
 * GroupPayOrderDetailAct and clears them again. The constructor finds each id under the root view
 * and assigns the cast view straight to the activity's field; unbind sets all of those fields to
 * null and then forgets the activity. The activity reads these fields in initView and bindDetail,
 * so the binding has to be built before those methods run and unbind must not come before the last
 * UI update.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class GroupPayOrderDetailAct_ViewBinding<T extends GroupPayOrderDetailAct> implements Unbinder {
    protected T target;

    /**
     * ButterKnife's findRequiredViewAsType throws when an id is missing or the view is not of the
     * requested type, so layout mismatches surface at bind time.
     */
    public GroupPayOrderDetailAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.group_pay_detail_order_no_tv, "field 'orderNoTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.group_pay_detail_status_tv, "field 'statusTv'", TextView.class);
        target.memberTv = Utils.findRequiredViewAsType(source, R.id.group_pay_detail_member_tv, "field 'memberTv'", TextView.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.group_pay_detail_total_tv, "field 'totalTv'", TextView.class);
        target.discountTv = Utils.findRequiredViewAsType(source, R.id.group_pay_detail_discount_tv, "field 'discountTv'", TextView.class);
        target.actualTv = Utils.findRequiredViewAsType(source, R.id.group_pay_detail_actual_tv, "field 'actualTv'", TextView.class);
        target.addTimeTv = Utils.findRequiredViewAsType(source, R.id.group_pay_detail_add_time_tv, "field 'addTimeTv'", TextView.class);
        target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.group_pay_detail_pay_time_tv, "field 'payTimeTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.group_pay_detail_remark_tv, "field 'remarkTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.orderNoTv = null;
        target.statusTv = null;
        target.memberTv = null;
        target.totalTv = null;
        target.discountTv = null;
        target.actualTv = null;
        target.addTimeTv = null;
        target.payTimeTv = null;
        target.remarkTv = null;

        // Dropping the activity reference lets it be collected after the screen is destroyed.
        this.target = null;
    }
}

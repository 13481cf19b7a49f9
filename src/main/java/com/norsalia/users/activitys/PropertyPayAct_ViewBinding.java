/*
 * Fills sixteen view fields of the pay activity from the source view in the constructor, and sets
 * the same sixteen back to null in unbind. The two lists must stay in step: a field added to the
 * activity needs a lookup here and a matching clear below. Each lookup is a ButterKnife required
 * lookup, so a missing id stops binding with an error that names the field.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PropertyPayAct_ViewBinding<T extends PropertyPayAct> implements Unbinder {
    protected T target;

    public PropertyPayAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.confirmTv = Utils.findRequiredViewAsType(source, R.id.property_pay_confirm_tv, "field 'confirmTv'", TextView.class);
        target.roomTv = Utils.findRequiredViewAsType(source, R.id.property_pay_room_tv, "field 'roomTv'", TextView.class);
        target.identityTv = Utils.findRequiredViewAsType(source, R.id.property_pay_identity_tv, "field 'identityTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.property_pay_amount_tv, "field 'amountTv'", TextView.class);
        target.pointTv = Utils.findRequiredViewAsType(source, R.id.property_pay_point_tv, "field 'pointTv'", TextView.class);
        target.couponTv = Utils.findRequiredViewAsType(source, R.id.property_pay_coupon_tv, "field 'couponTv'", TextView.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.property_pay_total_tv, "field 'totalTv'", TextView.class);
        // detailLl and noticeLl are checked as LinearLayout, so the layout must use a LinearLayout
        // or a subclass at these ids, or the type check throws.
        target.detailLl = Utils.findRequiredViewAsType(source, R.id.property_pay_detail_ll, "field 'detailLl'",
                LinearLayout.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.property_pay_remark_tv, "field 'remarkTv'", TextView.class);
        // noticeSection, contentScroll and bottomLayout are looked up as plain View, so any view
        // type at these ids is accepted.
        target.noticeSection = Utils.findRequiredView(source, R.id.property_pay_notice_section, "field 'noticeSection'");
        target.noticeLl = Utils.findRequiredViewAsType(source, R.id.property_pay_notice_ll, "field 'noticeLl'",
                LinearLayout.class);
        target.contentScroll = Utils.findRequiredView(source, R.id.property_pay_content_scroll, "field 'contentScroll'");
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.property_pay_empty_tv, "field 'emptyTv'", TextView.class);
        target.bottomLayout = Utils.findRequiredView(source, R.id.property_pay_bottom_ll, "field 'bottomLayout'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields releases the activity's view references; any later access to them in
        // the activity sees null.
        target.backIv = null;
        target.titleTv = null;
        target.confirmTv = null;
        target.roomTv = null;
        target.identityTv = null;
        target.amountTv = null;
        target.pointTv = null;
        target.couponTv = null;
        target.totalTv = null;
        target.detailLl = null;
        target.remarkTv = null;
        target.noticeSection = null;
        target.noticeLl = null;
        target.contentScroll = null;
        target.emptyTv = null;
        target.bottomLayout = null;

        this.target = null;
    }
}

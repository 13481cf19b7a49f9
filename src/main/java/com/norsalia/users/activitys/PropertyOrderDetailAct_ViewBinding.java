/*
 * Links the activity's view fields to views found by id under the given root and clears them again
 * on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, so a missing view or a view of
 * the wrong type fails while the binding is being built.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PropertyOrderDetailAct_ViewBinding<T extends PropertyOrderDetailAct> implements Unbinder {
    protected T target;

    /**
     * All nine fields are filled here, before the activity's code reads any of them.
     */
    public PropertyOrderDetailAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.statusIconIv = Utils.findRequiredViewAsType(source, R.id.property_fee_status_icon_iv, "field 'statusIconIv'", ImageView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.property_fee_status_tv, "field 'statusTv'", TextView.class);
        target.statusDescTv = Utils.findRequiredViewAsType(source, R.id.property_fee_status_desc_tv, "field 'statusDescTv'", TextView.class);
        target.roomCardsLl = Utils.findRequiredViewAsType(source, R.id.property_fee_room_cards_ll, "field 'roomCardsLl'", LinearLayout.class);
        target.infoLl = Utils.findRequiredViewAsType(source, R.id.property_fee_info_ll, "field 'infoLl'", LinearLayout.class);
        target.serviceTv = Utils.findRequiredViewAsType(source, R.id.property_fee_service_tv, "field 'serviceTv'", TextView.class);
        target.payTv = Utils.findRequiredViewAsType(source, R.id.property_fee_pay_tv, "field 'payTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.statusIconIv = null;
        target.statusTv = null;
        target.statusDescTv = null;
        target.roomCardsLl = null;
        target.infoLl = null;
        target.serviceTv = null;
        target.payTv = null;

        this.target = null;
    }
}

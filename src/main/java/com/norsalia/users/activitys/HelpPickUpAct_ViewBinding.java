/*
 * Binds twenty views of the pickup-help screen to fields of a HelpPickUpAct, then clears them in
 * unbind. The constructor looks up each id under the root view, casts it to the field's type and
 * assigns it straight to the activity, so those fields must be visible to this package. unbind
 * sets the same twenty fields back to null and then drops the activity reference; a second call
 * throws. Several fields are LinearLayout containers and one is the remark EditText, so the layout
 * has to use those widget types for these ids.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class HelpPickUpAct_ViewBinding<T extends HelpPickUpAct> implements Unbinder {
    protected T target;

    /**
     * ButterKnife's findRequiredViewAsType throws when an id is missing or its view has another
     * type, so every id listed here has to exist in the screen's layout.
     */
    public HelpPickUpAct_ViewBinding(T target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // The field is named titleTv but is bound to the tvTitle id; renaming either side means
        // changing this line.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleTv'", TextView.class);
        target.tvServiceCommentCount = Utils.findRequiredViewAsType(source, R.id.tvServiceCommentCount, "field 'tvServiceCommentCount'", TextView.class);
        // The code container is bound as a LinearLayout, so the activity can add or remove child
        // views in it rather than just set text.
        target.helpPickCodeContainer = Utils.findRequiredViewAsType(source, R.id.help_pick_code_container, "field 'helpPickCodeContainer'", LinearLayout.class);
        target.helpPickAddStationTv = Utils.findRequiredViewAsType(source, R.id.help_pick_add_station_tv, "field 'helpPickAddStationTv'", TextView.class);
        target.helpPickAddressLl = Utils.findRequiredViewAsType(source, R.id.help_pick_address_ll, "field 'helpPickAddressLl'", LinearLayout.class);
        target.helpPickAddressTv = Utils.findRequiredViewAsType(source, R.id.help_pick_address_tv, "field 'helpPickAddressTv'", TextView.class);
        target.helpPickAddressDetailTv = Utils.findRequiredViewAsType(source, R.id.help_pick_address_detail_tv, "field 'helpPickAddressDetailTv'", TextView.class);
        target.helpPickAuthStatusTv = Utils.findRequiredViewAsType(source, R.id.help_pick_auth_status_tv, "field 'helpPickAuthStatusTv'", TextView.class);
        target.helpPickFeeCountTv = Utils.findRequiredViewAsType(source, R.id.help_pick_fee_count_tv, "field 'helpPickFeeCountTv'", TextView.class);
        target.helpPickFeeAmountTv = Utils.findRequiredViewAsType(source, R.id.help_pick_fee_amount_tv, "field 'helpPickFeeAmountTv'", TextView.class);
        target.helpPickPointRuleTv = Utils.findRequiredViewAsType(source, R.id.help_pick_point_rule_tv, "field 'helpPickPointRuleTv'", TextView.class);
        target.helpPickPointAmountTv = Utils.findRequiredViewAsType(source, R.id.help_pick_point_amount_tv, "field 'helpPickPointAmountTv'", TextView.class);
        target.helpPickTotalFeeTv = Utils.findRequiredViewAsType(source, R.id.help_pick_total_fee_tv, "field 'helpPickTotalFeeTv'", TextView.class);
        target.helpPickTimeLl = Utils.findRequiredViewAsType(source, R.id.help_pick_time_ll, "field 'helpPickTimeLl'", LinearLayout.class);
        target.helpPickTimeTv = Utils.findRequiredViewAsType(source, R.id.help_pick_time_tv, "field 'helpPickTimeTv'", TextView.class);
        // The remark field is the only editable view here; the other text views are display-only.
        target.helpPickRemarkEt = Utils.findRequiredViewAsType(source, R.id.help_pick_remark_et, "field 'helpPickRemarkEt'", EditText.class);
        target.helpPickQuickRemarkContainer = Utils.findRequiredViewAsType(source, R.id.help_pick_quick_remark_container, "field 'helpPickQuickRemarkContainer'", LinearLayout.class);
        target.helpPickSubmitTipsTv = Utils.findRequiredViewAsType(source, R.id.help_pick_submit_tips_tv, "field 'helpPickSubmitTipsTv'", TextView.class);
        target.helpPickSubmitTv = Utils.findRequiredViewAsType(source, R.id.help_pick_submit_tv, "field 'helpPickSubmitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.titleTv = null;
        target.tvServiceCommentCount = null;
        target.helpPickCodeContainer = null;
        target.helpPickAddStationTv = null;
        target.helpPickAddressLl = null;
        target.helpPickAddressTv = null;
        target.helpPickAddressDetailTv = null;
        target.helpPickAuthStatusTv = null;
        target.helpPickFeeCountTv = null;
        target.helpPickFeeAmountTv = null;
        target.helpPickPointRuleTv = null;
        target.helpPickPointAmountTv = null;
        target.helpPickTotalFeeTv = null;
        target.helpPickTimeLl = null;
        target.helpPickTimeTv = null;
        target.helpPickRemarkEt = null;
        target.helpPickQuickRemarkContainer = null;
        target.helpPickSubmitTipsTv = null;
        target.helpPickSubmitTv = null;

        // Clearing the reference releases the activity and makes later unbind calls throw.
        this.target = null;
    }
}

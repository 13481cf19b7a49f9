/*
 * Connects RepairReportListAct's annotated view fields to the views of its inflated layout and
 * later clears them. The constructor looks up each id in the source view and assigns the view
 * found to the matching field, failing if a required view is absent or of the wrong type. unbind
 * nulls the same fields and drops the target, so each binding can be cleared only once.
 */
package com.norsalia.users.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RepairReportListAct_ViewBinding<T extends RepairReportListAct> implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the binding as cleared.
     */
    protected T target;

    public RepairReportListAct_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from the layout or the view cannot
        // be cast to the given class; the quoted field name appears in that error.
        target.repairReportBackIv = Utils.findRequiredViewAsType(source, R.id.property_business_back_iv, "field 'repairReportBackIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.property_business_title_tv, "field 'titleTv'", TextView.class);
        target.communityClickLl = Utils.findRequiredViewAsType(source, R.id.property_business_community_click_ll, "field 'communityClickLl'", LinearLayout.class);
        target.communityTv = Utils.findRequiredViewAsType(source, R.id.property_business_community_tv, "field 'communityTv'", TextView.class);
        target.repairTabAllTv = Utils.findRequiredViewAsType(source, R.id.repair_tab_all_tv, "field 'repairTabAllTv'", TextView.class);
        target.repairTabPendingTv = Utils.findRequiredViewAsType(source, R.id.repair_tab_pending_tv, "field 'repairTabPendingTv'", TextView.class);
        target.repairTabProcessingTv = Utils.findRequiredViewAsType(source, R.id.repair_tab_processing_tv, "field 'repairTabProcessingTv'", TextView.class);
        target.repairTabDoneTv = Utils.findRequiredViewAsType(source, R.id.repair_tab_done_tv, "field 'repairTabDoneTv'", TextView.class);
        // The indicators are typed as plain View, so only their presence is checked, not their
        // class.
        target.repairIndicatorAll = Utils.findRequiredView(source, R.id.repair_indicator_all, "field 'repairIndicatorAll'");
        target.repairIndicatorPending = Utils.findRequiredView(source, R.id.repair_indicator_pending, "field 'repairIndicatorPending'");
        target.repairIndicatorProcessing = Utils.findRequiredView(source, R.id.repair_indicator_processing, "field 'repairIndicatorProcessing'");
        target.repairIndicatorDone = Utils.findRequiredView(source, R.id.repair_indicator_done, "field 'repairIndicatorDone'");
        target.repairReportVp = Utils.findRequiredViewAsType(source, R.id.repair_report_vp, "field 'repairReportVp'", ViewPager.class);
        target.repairReportAddFab = Utils.findRequiredViewAsType(source, R.id.repair_report_add_fab, "field 'repairReportAddFab'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.repairReportBackIv = null;
        target.titleTv = null;
        target.communityClickLl = null;
        target.communityTv = null;
        target.repairTabAllTv = null;
        target.repairTabPendingTv = null;
        target.repairTabProcessingTv = null;
        target.repairTabDoneTv = null;
        target.repairIndicatorAll = null;
        target.repairIndicatorPending = null;
        target.repairIndicatorProcessing = null;
        target.repairIndicatorDone = null;
        target.repairReportVp = null;
        target.repairReportAddFab = null;

        // Clearing the reference releases the activity and makes any later unbind throw.
        this.target = null;
    }
}

/*
 * Binds each view field of SuggestionListAct by its layout ID and releases those fields again. The
 * constructor receives the activity and its root view. It fills every annotated field by looking
 * up the matching ID, and the field name in the message string identifies which binding failed if
 * a required view is missing. unbind nulls those same fields so the activity no longer holds its
 * views, and then drops its own target reference. A second call to unbind throws because of that
 * reference.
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

public class SuggestionListAct_ViewBinding<T extends SuggestionListAct> implements Unbinder {

    /**
     * Holds the activity whose fields were filled; it becomes null after unbind and acts as the
     * already-unbound marker.
     */
    protected T target;

    public SuggestionListAct_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the ID is absent from source, or when the view found
        // is not the requested class, so a layout mismatch surfaces here at bind time instead of
        // later as a null field.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.property_business_back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.property_business_title_tv, "field 'titleTv'", TextView.class);
        target.communityClickLl = Utils.findRequiredViewAsType(source, R.id.property_business_community_click_ll, "field 'communityClickLl'", LinearLayout.class);
        target.communityTv = Utils.findRequiredViewAsType(source, R.id.property_business_community_tv, "field 'communityTv'", TextView.class);
        target.suggestionTabAllTv = Utils.findRequiredViewAsType(source, R.id.suggestion_tab_all_tv, "field 'suggestionTabAllTv'", TextView.class);
        target.suggestionTabServiceTv = Utils.findRequiredViewAsType(source, R.id.suggestion_tab_service_tv, "field 'suggestionTabServiceTv'", TextView.class);
        target.suggestionTabProblemTv = Utils.findRequiredViewAsType(source, R.id.suggestion_tab_problem_tv, "field 'suggestionTabProblemTv'", TextView.class);
        target.suggestionTabWorkTv = Utils.findRequiredViewAsType(source, R.id.suggestion_tab_work_tv, "field 'suggestionTabWorkTv'", TextView.class);
        target.suggestionTabOtherTv = Utils.findRequiredViewAsType(source, R.id.suggestion_tab_other_tv, "field 'suggestionTabOtherTv'", TextView.class);
        // The indicator fields are declared as plain View, so findRequiredView is used without a
        // type check.
        target.suggestionIndicatorAll = Utils.findRequiredView(source, R.id.suggestion_indicator_all, "field 'suggestionIndicatorAll'");
        target.suggestionIndicatorService = Utils.findRequiredView(source, R.id.suggestion_indicator_service, "field 'suggestionIndicatorService'");
        target.suggestionIndicatorProblem = Utils.findRequiredView(source, R.id.suggestion_indicator_problem, "field 'suggestionIndicatorProblem'");
        target.suggestionIndicatorWork = Utils.findRequiredView(source, R.id.suggestion_indicator_work, "field 'suggestionIndicatorWork'");
        target.suggestionIndicatorOther = Utils.findRequiredView(source, R.id.suggestion_indicator_other, "field 'suggestionIndicatorOther'");
        target.suggestionVp = Utils.findRequiredViewAsType(source, R.id.suggestion_vp, "field 'suggestionVp'", ViewPager.class);
        target.suggestionAddFab = Utils.findRequiredViewAsType(source, R.id.suggestion_add_fab, "field 'suggestionAddFab'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, because the target reference is cleared at the end of
        // the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Each field set in the constructor is nulled here. A newly added binding needs a line in
        // both places, or the view stays referenced after unbind.
        target.backIv = null;
        target.titleTv = null;
        target.communityClickLl = null;
        target.communityTv = null;
        target.suggestionTabAllTv = null;
        target.suggestionTabServiceTv = null;
        target.suggestionTabProblemTv = null;
        target.suggestionTabWorkTv = null;
        target.suggestionTabOtherTv = null;
        target.suggestionIndicatorAll = null;
        target.suggestionIndicatorService = null;
        target.suggestionIndicatorProblem = null;
        target.suggestionIndicatorWork = null;
        target.suggestionIndicatorOther = null;
        target.suggestionVp = null;
        target.suggestionAddFab = null;

        this.target = null;
    }
}

/*
 * Looks up each view the activity binds by its id in the given root and stores it in the matching
 * field; findRequiredView and findRequiredViewAsType fail when a view is missing or has the wrong
 * type. unbind sets the same fields back to null so the activity stops holding the views.
 */
package com.norsalia.users.activitys;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norsalia.users.R;

public class WShopListAct_ViewBinding<T extends WShopListAct> implements Unbinder {
    /**
     * The activity whose fields are filled; it is non-null from construction until unbind.
     */
    protected T target;

    public WShopListAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.vpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vpager'", ViewPager.class);
        // tab_line is declared as a plain View, so no type check is needed.
        target.tab_line = Utils.findRequiredView(source, R.id.tab_line, "field 'tab_line'");
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.backTv = null;
        target.titleTv = null;
        target.rightIv = null;
        target.rightTv = null;
        target.contentLl = null;
        target.tabLayout = null;
        target.vpager = null;
        target.tab_line = null;
        target.horizontalScrollView = null;
        target.appbar = null;
        target.coordinator = null;
        target.collapsingToolbarLayout = null;

        // Clearing target marks the binding as spent, which makes a second unbind throw.
        this.target = null;
    }
}

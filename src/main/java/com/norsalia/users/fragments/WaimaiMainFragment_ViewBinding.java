/*
 * Binds the views of a fragment's layout to the fields of a WaimaiMainFragment. The constructor
 * takes the fragment and the root view, finds each view by its resource id, casts it to the
 * field's type and stores it in the matching field. unbind later sets every one of those fields
 * back to null and clears the held target. The two calls must come in that order, and each binding
 * object can be unbound only once, because the second call finds the target already cleared and
 * throws.
 */
package com.norsalia.users.fragments;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

/**
 * The type parameter is bounded by WaimaiMainFragment, so the same binding can fill the fields of
 * a subclass of that fragment.
 */
public class WaimaiMainFragment_ViewBinding<T extends WaimaiMainFragment>
        implements Unbinder {
    /**
     * Holds the fragment until unbind runs; afterwards it is null, and that null value is how
     * unbind detects that bindings were already cleared.
     */
    protected T target;

    /**
     * Searches the given root view for every id and assigns the results straight to the target's
     * fields, so those fields cannot be private in the fragment. The lookups run one after
     * another, so if one of them throws, the fields after it stay unassigned.
     */
    public WaimaiMainFragment_ViewBinding(T target, View view) {
        this.target = target;
        // The quoted field description is text for the library's error message, used when the view
        // is missing or has the wrong type; it has no effect on a successful lookup.
        target.waimaiTitleLeftIv = Utils.findRequiredViewAsType(view, R.id.waimai_title_left_iv, "field 'waimaiTitleLeftIv'", ImageView.class);
        target.waimaiTitleTv = Utils.findRequiredViewAsType(view, R.id.waimai_title_tv, "field 'waimaiTitleTv'", TextView.class);
        target.waimaiRightTv = Utils.findRequiredViewAsType(view, R.id.waimai_right_tv, "field 'waimaiRightTv'", TextView.class);
        target.msgIv = Utils.findRequiredViewAsType(view, R.id.msg_iv, "field 'msgIv'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(view, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.titleSearchLayout = Utils.findRequiredViewAsType(view, R.id.title_search_layout, "field 'titleSearchLayout'", LinearLayout.class);
        target.titleSearchTv = Utils.findRequiredViewAsType(view, R.id.title_search_tv, "field 'titleSearchTv'", TextView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.refreshSrv = Utils.findRequiredViewAsType(view, R.id.refresh_srv, "field 'refreshSrv'", SmartRefreshLayout.class);
        target.searchHintTv = Utils.findRequiredViewAsType(view, R.id.search_hint_tv, "field 'searchHintTv'", TextView.class);
        target.mainRv = Utils.findRequiredViewAsType(view, R.id.main_rv, "field 'mainRv'", RecyclerView.class);
        target.pxIv = Utils.findRequiredViewAsType(view, R.id.px_iv, "field 'pxIv'", ImageView.class);
        target.xlzgTv = Utils.findRequiredViewAsType(view, R.id.xlzg_tv, "field 'xlzgTv'", TextView.class);
        target.zlzjTv = Utils.findRequiredViewAsType(view, R.id.zlzj_tv, "field 'zlzjTv'", TextView.class);
        target.zhpxTv = Utils.findRequiredViewAsType(view, R.id.zhpx_tv, "field 'zhpxTv'", TextView.class);
        target.pfzgTv = Utils.findRequiredViewAsType(view, R.id.pfzg_tv, "field 'pfzgTv'", TextView.class);
        target.qsjzdTv = Utils.findRequiredViewAsType(view, R.id.qsjzd_tv, "field 'qsjzdTv'", TextView.class);
        target.psfzdTv = Utils.findRequiredViewAsType(view, R.id.psfzd_tv, "field 'psfzdTv'", TextView.class);
        // This lookup has no class argument, so otherView is stored as a plain View with no cast.
        target.otherView = Utils.findRequiredView(view, R.id.other_view, "field 'otherView'");
        target.transLl = Utils.findRequiredViewAsType(view, R.id.trans_ll, "field 'transLl'", LinearLayout.class);
        target.cartIv = Utils.findRequiredViewAsType(view, R.id.cart_iv, "field 'cartIv'", ImageView.class);
        target.hasIv = Utils.findRequiredViewAsType(view, R.id.has_iv, "field 'hasIv'", ImageView.class);
        target.cartFl = Utils.findRequiredViewAsType(view, R.id.cart_fl, "field 'cartFl'", FrameLayout.class);
        target.fbIv = Utils.findRequiredViewAsType(view, R.id.fb_iv, "field 'fbIv'", ImageView.class);
        target.searchLl = Utils.findRequiredViewAsType(view, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
        target.orderStatusTv = Utils.findRequiredViewAsType(view, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
        target.fbLl = Utils.findRequiredViewAsType(view, R.id.fb_ll, "field 'fbLl'", LinearLayout.class);
        target.shopserviceRv = Utils.findRequiredViewAsType(view, R.id.shopservice_rv, "field 'shopserviceRv'", RecyclerView.class);
        target.activityRv = Utils.findRequiredViewAsType(view, R.id.activity_rv, "field 'activityRv'", RecyclerView.class);
        target.clearTv = Utils.findRequiredViewAsType(view, R.id.clear_tv, "field 'clearTv'", TextView.class);
        target.completeTvs = Utils.findRequiredViewAsType(view, R.id.complete_tvs, "field 'completeTvs'", TextView.class);
        target.titleZhpxTv = Utils.findRequiredViewAsType(view, R.id.title_zhpx_tv, "field 'titleZhpxTv'", TextView.class);
        target.sxTv = Utils.findRequiredViewAsType(view, R.id.sx_tv, "field 'sxTv'", TextView.class);
        target.yhsjTv = Utils.findRequiredViewAsType(view, R.id.yhsj_tv, "field 'yhsjTv'", TextView.class);
        target.jdlqTv = Utils.findRequiredViewAsType(view, R.id.jdlq_tv, "field 'jdlqTv'", TextView.class);
        target.ddzqTv = Utils.findRequiredViewAsType(view, R.id.ddzq_tv, "field 'ddzqTv'", TextView.class);
        target.mjyhTv = Utils.findRequiredViewAsType(view, R.id.mjyh_tv, "field 'mjyhTv'", TextView.class);
        target.sxIv = Utils.findRequiredViewAsType(view, R.id.sx_iv, "field 'sxIv'", ImageView.class);
        target.checkedNumTv = Utils.findRequiredViewAsType(view, R.id.checked_num_tv, "field 'checkedNumTv'", TextView.class);
        target.sxLl = Utils.findRequiredViewAsType(view, R.id.sx_ll, "field 'sxLl'", LinearLayout.class);
        // The error layout is a custom view class, and it is cast like the others, so the layout
        // must declare that exact type under this id.
        target.errorLayout = Utils.findRequiredViewAsType(view, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
        target.weatherIcoIv = Utils.findRequiredViewAsType(view, R.id.weather_ico_iv, "field 'weatherIcoIv'", ImageView.class);
        target.weatherNumberTv = Utils.findRequiredViewAsType(view, R.id.weather_number_tv, "field 'weatherNumberTv'", TextView.class);
        target.titleZhpxLl = Utils.findRequiredViewAsType(view, R.id.title_zhpx_ll, "field 'titleZhpxLl'", LinearLayout.class);
        target.choosedFlagLl = Utils.findRequiredViewAsType(view, R.id.choosed_flag_ll, "field 'choosedFlagLl'", LinearLayout.class);
        target.closeIv = Utils.findRequiredViewAsType(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        target.weatherLl = Utils.findRequiredViewAsType(view, R.id.weather_ll, "field 'weatherLl'", LinearLayout.class);
        target.searchBtn = Utils.findRequiredViewAsType(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    }

    /**
     * Reverses the constructor: it nulls the same fields that were assigned there, so a field
     * added to one method must also be added to the other.
     */
    @Override
    public void unbind() {
        // A local copy is used so that the null check and all the assignments act on the same
        // target.
        T target = this.target;
        // A second unbind on the same binding reaches this line with a null target and fails
        // instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling each field means the fragment object no longer refers to any of these views
        // after unbinding.
        target.waimaiTitleLeftIv = null;
        target.waimaiTitleTv = null;
        target.waimaiRightTv = null;
        target.msgIv = null;
        target.toolbar = null;
        target.appbar = null;
        target.titleSearchLayout = null;
        target.titleSearchTv = null;
        target.collapsingToolbar = null;
        target.refreshSrv = null;
        target.searchHintTv = null;
        target.mainRv = null;
        target.pxIv = null;
        target.xlzgTv = null;
        target.zlzjTv = null;
        target.zhpxTv = null;
        target.pfzgTv = null;
        target.qsjzdTv = null;
        target.psfzdTv = null;
        target.otherView = null;
        target.transLl = null;
        target.cartIv = null;
        target.hasIv = null;
        target.cartFl = null;
        target.fbIv = null;
        target.searchLl = null;
        target.orderStatusTv = null;
        target.fbLl = null;
        target.shopserviceRv = null;
        target.activityRv = null;
        target.clearTv = null;
        target.completeTvs = null;
        target.titleZhpxTv = null;
        target.sxTv = null;
        target.yhsjTv = null;
        target.jdlqTv = null;
        target.ddzqTv = null;
        target.mjyhTv = null;
        target.sxIv = null;
        target.checkedNumTv = null;
        target.sxLl = null;
        target.errorLayout = null;
        target.weatherIcoIv = null;
        target.weatherNumberTv = null;
        target.titleZhpxLl = null;
        target.choosedFlagLl = null;
        target.closeIv = null;
        target.weatherLl = null;
        target.searchBtn = null;
        // Cleared last, after the fields, so any later unbind call trips the check above.
        this.target = null;
    }
}

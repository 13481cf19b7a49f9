/*
 * Generated Butter Knife binder for the community travel screen: the constructor resolves each id
 * in the source view and assigns it to the target activity's field, and unbind sets those fields
 * back to null. Every lookup is required, so a layout missing one of these ids or holding a view
 * of another type makes construction throw. A binder can be unbound only once.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;
import com.youth.banner.Banner;

public class CommunityTravelAct_ViewBinding<T extends CommunityTravelAct> implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards.
     */
    protected T target;

    /**
     * Fields are assigned in this order, so a failing lookup leaves every later field unset.
     */
    public CommunityTravelAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.community_travel_back_iv, "field 'backIv'", ImageView.class);
        target.communityTv = Utils.findRequiredViewAsType(source, R.id.community_travel_community_tv, "field 'communityTv'", TextView.class);
        // Untyped lookup: searchLayout is stored as a plain View.
        target.searchLayout = Utils.findRequiredView(source, R.id.community_travel_search_ll, "field 'searchLayout'");
        target.banner = Utils.findRequiredViewAsType(source, R.id.community_travel_banner, "field 'banner'", Banner.class);
        target.primaryRv = Utils.findRequiredViewAsType(source, R.id.community_travel_primary_rv, "field 'primaryRv'", RecyclerView.class);
        target.secondaryRv = Utils.findRequiredViewAsType(source, R.id.community_travel_secondary_rv, "field 'secondaryRv'", RecyclerView.class);
        // The typed lookups cast to third-party widget classes, so the view under each id must be
        // that exact type or a subclass.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.community_travel_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.community_travel_error_layout, "field 'errorLayout'", DefineErrorLayout.class);
        // Like searchLayout, shopContent is looked up without a cast.
        target.shopContent = Utils.findRequiredView(source, R.id.community_travel_shop_content, "field 'shopContent'");
        target.shopRv = Utils.findRequiredViewAsType(source, R.id.community_travel_shop_rv, "field 'shopRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against double unbinding, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.communityTv = null;
        target.searchLayout = null;
        target.banner = null;
        target.primaryRv = null;
        target.secondaryRv = null;
        target.refreshLayout = null;
        target.errorLayout = null;
        target.shopContent = null;
        target.shopRv = null;

        // Releases the activity reference so it is not held past unbind.
        this.target = null;
    }
}

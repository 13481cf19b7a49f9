/*
 * Fills the activity's seven view fields from the inflated view by id, and each view must exist
 * and have the given type. unbind sets those fields back to null, and a second unbind throws.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.youth.banner.Banner;

public class PolicyNoticeListAct_ViewBinding<T extends PolicyNoticeListAct> implements Unbinder {
    protected T target;

    public PolicyNoticeListAct_ViewBinding(T target, View source) {
        this.target = target;

        // The text string only names the field in the error raised when the view is missing or has
        // another type.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.policy_back_iv, "field 'backIv'", ImageView.class);
        target.communityTv = Utils.findRequiredViewAsType(source, R.id.policy_community_tv, "field 'communityTv'", TextView.class);
        target.tabContainer = Utils.findRequiredViewAsType(source, R.id.policy_tab_container, "field 'tabContainer'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.policy_header_iv, "field 'banner'", Banner.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.policy_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.policy_rv, "field 'recyclerView'", RecyclerView.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.policy_empty_tv, "field 'emptyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so calling it again fails here instead of
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.communityTv = null;
        target.tabContainer = null;
        target.banner = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyTv = null;

        this.target = null;
    }
}

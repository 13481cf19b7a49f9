/*
 * Connects RedWhiteListAct's view fields to the views of a given layout by id and later clears
 * them. The constructor finds each id under source and casts it to the field's type, so a missing
 * view or a wrong type fails while binding instead of at first use. unbind nulls every field and
 * the stored target.
 */
package com.norsalia.users.activitys;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

public class RedWhiteListAct_ViewBinding<T extends RedWhiteListAct> implements Unbinder {
    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    protected T target;

    public RedWhiteListAct_ViewBinding(T target, View source) {
        this.target = target;
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        // These two fields are plain View, so no cast is applied.
        target.titleBar = Utils.findRequiredView(source, R.id.red_white_title_bar, "field 'titleBar'");
        target.titleDivider = Utils.findRequiredView(source, R.id.red_white_title_divider, "field 'titleDivider'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.red_white_list_app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.redWhiteRv = Utils.findRequiredViewAsType(source, R.id.red_white_rv, "field 'redWhiteRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.red_white_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.red_white_empty_tv, "field 'emptyTv'", TextView.class);
        target.bannerIv = Utils.findRequiredViewAsType(source, R.id.red_white_header_banner_iv, "field 'bannerIv'", ImageView.class);
        target.publishEntryTv = Utils.findRequiredViewAsType(source, R.id.red_white_publish_entry_tv, "field 'publishEntryTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.backIv = null;
        target.titleTv = null;
        target.rightTv = null;
        target.titleBar = null;
        target.titleDivider = null;
        target.appBarLayout = null;
        target.redWhiteRv = null;
        target.refreshLayout = null;
        target.emptyTv = null;
        target.bannerIv = null;
        target.publishEntryTv = null;
        this.target = null;
    }
}

/*
 * Fills each @BindView field of a WaterSearchAct from a root view by resource id, and sets all of
 * them back to null on unbind.
 */
package com.norsalia.users.activitys.songshui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class WaterSearchAct_ViewBinding<T extends WaterSearchAct> implements Unbinder {
    protected T target;

    /**
     * Each lookup requires a view with that id and type under source; the quoted field name is
     * used in the error raised when it is missing.
     */
    public WaterSearchAct_ViewBinding(T target, View source) {
        this.target = target;
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
        target.llHistoryList = Utils.findRequiredViewAsType(source, R.id.llHistoryList, "field 'llHistoryList'", LinearLayout.class);
        target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tvClearHistory, "field 'tvClearHistory'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", DefineErrorLayout.class);
        target.rvShop = Utils.findRequiredViewAsType(source, R.id.rvShop, "field 'rvShop'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so a second call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.backIv = null;
        target.titleTv = null;
        target.etSearch = null;
        target.ivClear = null;
        target.llHistory = null;
        target.llHistoryList = null;
        target.tvClearHistory = null;
        target.refreshLayout = null;
        target.errorLayout = null;
        target.rvShop = null;
        // Drops the reference so this binder no longer holds the activity.
        this.target = null;
    }
}

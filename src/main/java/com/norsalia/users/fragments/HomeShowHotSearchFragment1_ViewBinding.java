/*
 * Binds each view field of HomeShowHotSearchFragment1 to its id in the inflated layout and clears
 * the fields again on unbind, following ButterKnife's Unbinder contract. The constructor needs the
 * inflated root as source. After unbind, every bound field is null, so the fragment must not touch
 * them.
 */
package com.norsalia.users.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.norsalia.users.R;

public class HomeShowHotSearchFragment1_ViewBinding<T extends HomeShowHotSearchFragment1> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    protected T target;

    /**
     * findRequiredViewAsType throws if an id is missing from source or the view has another class,
     * and the quoted field description names the field in that error. The layout must therefore
     * contain all sixteen ids.
     */
    public HomeShowHotSearchFragment1_ViewBinding(T target, View source) {
        this.target = target;

        target.hotSearchLl = Utils.findRequiredViewAsType(source, R.id.hot_search_ll, "field 'hotSearchLl'", LinearLayout.class);
        target.historySearchLl = Utils.findRequiredViewAsType(source, R.id.history_search_ll, "field 'historySearchLl'", LinearLayout.class);
        target.lin_label = Utils.findRequiredViewAsType(source, R.id.lin_label, "field 'lin_label'", LinearLayout.class);
        target.history_search_ll_all = Utils.findRequiredViewAsType(source, R.id.history_search_ll_all, "field 'history_search_ll_all'", LinearLayout.class);
        target.hotSearchFlagFl = Utils.findRequiredViewAsType(source, R.id.hot_search_flag_fl, "field 'hotSearchFlagFl'", FlowLayout.class);
        target.historySearchFlagFl = Utils.findRequiredViewAsType(source, R.id.history_search_flag_fl, "field 'historySearchFlagFl'", FlowLayout.class);
        target.historySearchClearImg = Utils.findRequiredViewAsType(source, R.id.history_search_clear_img, "field 'historySearchClearImg'", ImageView.class);
        target.tv_Waimai = Utils.findRequiredViewAsType(source, R.id.tv_waimai, "field 'tv_Waimai'", TextView.class);
        target.tv_Tuangou = Utils.findRequiredViewAsType(source, R.id.tv_tuangou, "field 'tv_Tuangou'", TextView.class);
        target.tv_Pintuan = Utils.findRequiredViewAsType(source, R.id.tv_pintuan, "field 'tv_Pintuan'", TextView.class);
        target.tv_Kantuanjia = Utils.findRequiredViewAsType(source, R.id.tv_kantuanjia, "field 'tv_Kantuanjia'", TextView.class);
        target.tv_Shangjia = Utils.findRequiredViewAsType(source, R.id.tv_shangjia, "field 'tv_Shangjia'", TextView.class);
        target.hotsearchLl = Utils.findRequiredViewAsType(source, R.id.hotsearch_ll, "field 'hotsearchLl'", LinearLayout.class);
        target.nsc = Utils.findRequiredViewAsType(source, R.id.nsc, "field 'nsc'", NestedScrollView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tagRvLl = Utils.findRequiredViewAsType(source, R.id.tag_rv_ll, "field 'tagRvLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.hotSearchLl = null;
        target.historySearchLl = null;
        target.lin_label = null;
        target.history_search_ll_all = null;
        target.hotSearchFlagFl = null;
        target.historySearchFlagFl = null;
        target.historySearchClearImg = null;
        target.tv_Waimai = null;
        target.tv_Tuangou = null;
        target.tv_Pintuan = null;
        target.tv_Kantuanjia = null;
        target.tv_Shangjia = null;
        target.hotsearchLl = null;
        target.nsc = null;
        target.rv = null;
        target.tagRvLl = null;

        this.target = null;
    }
}

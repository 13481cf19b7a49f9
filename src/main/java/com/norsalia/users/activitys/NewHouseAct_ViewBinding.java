/*
 * Connects the views of an inflated layout to the fields of a NewHouseAct, or a subtype, and later
 * removes those links. The constructor looks up each view by resource id inside the given root
 * view, casts it where a class is named, and stores it on the target. unbind then sets those same
 * fields to null and drops the held target. The target reference is the only state the two methods
 * share, so the expected order is one construction followed by at most one successful unbind.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

/**
 * T lets the same binding serve subclasses of NewHouseAct; every field it writes must be
 * accessible from this package, since it assigns them directly.
 */
public class NewHouseAct_ViewBinding<T extends NewHouseAct> implements Unbinder {
    /**
     * Non-null from construction until unbind succeeds; unbind treats null here as a sign of a
     * repeated call.
     */
    protected T target;

    /**
     * Every lookup is required: if an id is absent from source, or the view is not of the named
     * class, Butterknife's Utils throws an IllegalStateException whose message includes the quoted
     * field description, and the later fields stay unassigned.
     */
    public NewHouseAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.house_back_iv, "field 'backIv'", ImageView.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.house_header_ll, "field 'headerLayout'", LinearLayout.class);
        target.houseTitleTv = Utils.findRequiredViewAsType(source, R.id.house_title_tv, "field 'houseTitleTv'", TextView.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.house_location_tv, "field 'locationTv'", TextView.class);
        // findRequiredView returns a plain View with no cast, so any view class at this id is
        // accepted; the same holds for the lookups of saleShopTypeScroll, filterMask and
        // filterContent.
        target.locationContainer = Utils.findRequiredView(source, R.id.house_location_container, "field 'locationContainer'");
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.house_area_tv, "field 'areaTv'", TextView.class);
        target.areaArrowIv = Utils.findRequiredViewAsType(source, R.id.house_area_arrow_iv, "field 'areaArrowIv'", ImageView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.house_price_tv, "field 'priceTv'", TextView.class);
        target.priceArrowIv = Utils.findRequiredViewAsType(source, R.id.house_price_arrow_iv, "field 'priceArrowIv'", ImageView.class);
        target.industryTv = Utils.findRequiredViewAsType(source, R.id.house_industry_tv, "field 'industryTv'", TextView.class);
        target.industryArrowIv = Utils.findRequiredViewAsType(source, R.id.house_industry_arrow_iv, "field 'industryArrowIv'", ImageView.class);
        target.moreTv = Utils.findRequiredViewAsType(source, R.id.house_more_tv, "field 'moreTv'", TextView.class);
        target.moreArrowIv = Utils.findRequiredViewAsType(source, R.id.house_more_arrow_iv, "field 'moreArrowIv'", ImageView.class);
        target.sortTv = Utils.findRequiredViewAsType(source, R.id.house_sort_tv, "field 'sortTv'", TextView.class);
        target.sortArrowIv = Utils.findRequiredViewAsType(source, R.id.house_sort_arrow_iv, "field 'sortArrowIv'", ImageView.class);
        // The cast here is to SmartRefreshLayout, so the view at this id must be that widget class
        // or a subclass.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.house_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.house_list_rv, "field 'recyclerView'", RecyclerView.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.house_empty_tv, "field 'emptyTv'", TextView.class);
        target.saleShopTypeScroll = Utils.findRequiredView(source, R.id.house_sale_shop_type_scroll, "field 'saleShopTypeScroll'");
        target.saleShopTypes = Utils.findRequiredViewAsType(source, R.id.house_sale_shop_types, "field 'saleShopTypes'", LinearLayout.class);
        target.filterMask = Utils.findRequiredView(source, R.id.house_filter_mask, "field 'filterMask'");
        target.filterPanel = Utils.findRequiredViewAsType(source, R.id.house_filter_panel, "field 'filterPanel'", LinearLayout.class);
        target.filterContent = Utils.findRequiredView(source, R.id.house_filter_content, "field 'filterContent'");
        target.filterRecyclerView = Utils.findRequiredViewAsType(source, R.id.house_filter_rv, "field 'filterRecyclerView'", RecyclerView.class);
        target.areaFilterPanel = Utils.findRequiredViewAsType(source, R.id.house_area_filter_panel, "field 'areaFilterPanel'", LinearLayout.class);
        target.areaCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.house_area_city_rv, "field 'areaCityRecyclerView'", RecyclerView.class);
        target.areaOptionRecyclerView = Utils.findRequiredViewAsType(source, R.id.house_area_option_rv, "field 'areaOptionRecyclerView'", RecyclerView.class);
        target.moreFilterContainer = Utils.findRequiredViewAsType(source, R.id.house_more_filter_container, "field 'moreFilterContainer'", ScrollView.class);
        target.moreFilterSections = Utils.findRequiredViewAsType(source, R.id.house_more_filter_sections, "field 'moreFilterSections'", LinearLayout.class);
        target.resetTv = Utils.findRequiredViewAsType(source, R.id.house_filter_reset_tv, "field 'resetTv'", TextView.class);
        target.confirmTv = Utils.findRequiredViewAsType(source, R.id.house_filter_confirm_tv, "field 'confirmTv'", TextView.class);
    }

    /**
     * Releases the view references held by the target; a second call is rejected rather than
     * ignored.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated call finds the target already null and fails here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The nulled fields mirror the ones assigned in the constructor; a field added there must
        // also be cleared here, or that view stays referenced after unbind.
        target.backIv = null;
        target.headerLayout = null;
        target.houseTitleTv = null;
        target.locationTv = null;
        target.locationContainer = null;
        target.areaTv = null;
        target.areaArrowIv = null;
        target.priceTv = null;
        target.priceArrowIv = null;
        target.industryTv = null;
        target.industryArrowIv = null;
        target.moreTv = null;
        target.moreArrowIv = null;
        target.sortTv = null;
        target.sortArrowIv = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyTv = null;
        target.saleShopTypeScroll = null;
        target.saleShopTypes = null;
        target.filterMask = null;
        target.filterPanel = null;
        target.filterContent = null;
        target.filterRecyclerView = null;
        target.areaFilterPanel = null;
        target.areaCityRecyclerView = null;
        target.areaOptionRecyclerView = null;
        target.moreFilterContainer = null;
        target.moreFilterSections = null;
        target.resetTv = null;
        target.confirmTv = null;

        // Cleared last, after the fields, so the null check above catches any later call.
        this.target = null;
    }
}

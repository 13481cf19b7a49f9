/*
 * Binds the activity's view fields: the constructor looks up each id in the source view and casts
 * it to the field's type, and unbind nulls every field again. findRequiredViewAsType fails when an
 * id is missing or has the wrong type, and the description string names the field in that error.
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
import com.youth.banner.Banner;

public class ParkingRentalListAct_ViewBinding<T extends ParkingRentalListAct> implements Unbinder {
	/**
	 * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
	 */
	protected T target;

	/**
	 * Must be given the inflated root that contains every listed id; the fields are assigned in
	 * declaration order.
	 */
	public ParkingRentalListAct_ViewBinding(T target, View source) {
		this.target = target;
		target.backIv = Utils.findRequiredViewAsType(source, R.id.parking_rental_back_iv, "field 'backIv'", ImageView.class);
		target.communityTv = Utils.findRequiredViewAsType(source, R.id.parking_rental_community_tv, "field 'communityTv'", TextView.class);
		target.banner = Utils.findRequiredViewAsType(source, R.id.parking_rental_banner, "field 'banner'", Banner.class);
		target.monthTabTv = Utils.findRequiredViewAsType(source, R.id.parking_tab_month_tv, "field 'monthTabTv'", TextView.class);
		target.yearTabTv = Utils.findRequiredViewAsType(source, R.id.parking_tab_year_tv, "field 'yearTabTv'", TextView.class);
		target.tempTabTv = Utils.findRequiredViewAsType(source, R.id.parking_tab_temp_tv, "field 'tempTabTv'", TextView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.parking_rental_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.parking_rental_rv, "field 'recyclerView'", RecyclerView.class);
		target.emptyTv = Utils.findRequiredViewAsType(source, R.id.parking_rental_empty_tv, "field 'emptyTv'", TextView.class);
		target.temporaryChargeTipTv = Utils.findRequiredViewAsType(source, R.id.parking_temp_charge_tip_tv, "field 'temporaryChargeTipTv'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Unbinding twice throws, because the first call sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target.backIv = null;
		target.communityTv = null;
		target.banner = null;
		target.monthTabTv = null;
		target.yearTabTv = null;
		target.tempTabTv = null;
		target.refreshLayout = null;
		target.recyclerView = null;
		target.emptyTv = null;
		target.temporaryChargeTipTv = null;
		// Dropping the activity reference keeps this binding from holding on to the activity after
		// unbind.
		this.target = null;
	}
}

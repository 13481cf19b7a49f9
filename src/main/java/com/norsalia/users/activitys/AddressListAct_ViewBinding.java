/*
 * Binds an AddressListAct's eleven view fields to views found by id under a given root view, and
 * clears them again. The constructor looks up each required view with a type check. unbind nulls
 * the same fields and then drops its target reference, so each binding can be undone only once.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class AddressListAct_ViewBinding<T extends AddressListAct> implements Unbinder {
	/**
	 * Holds the bound object until unbind; null afterwards means the bindings are cleared.
	 */
	protected T target;

	public AddressListAct_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup searches source, so its tree must already hold every id; the quoted field
		// description names the field in the error raised when a view is missing.
		target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
		target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
		target.addressListLayout = Utils.findRequiredViewAsType(source, R.id.address_list_layout, "field 'addressListLayout'", LinearLayout.class);
		target.outRangeAddressLayout = Utils.findRequiredViewAsType(source, R.id.out_range_address_layout, "field 'outRangeAddressLayout'", LinearLayout.class);
		target.addressSv = Utils.findRequiredViewAsType(source, R.id.address_sv, "field 'addressSv'", ScrollView.class);
		target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
		target.addAddressBtn = Utils.findRequiredViewAsType(source, R.id.add_address_btn, "field 'addAddressBtn'", Button.class);
		target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
		target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
		target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
		target.outRangeLayout = Utils.findRequiredViewAsType(source, R.id.out_range_layout, "field 'outRangeLayout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind call fails here instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.backIv = null;
		target.titleTv = null;
		target.addressListLayout = null;
		target.outRangeAddressLayout = null;
		target.addressSv = null;
		target.errorLayout = null;
		target.addAddressBtn = null;
		target.backTv = null;
		target.rightIv = null;
		target.rightTv = null;
		target.outRangeLayout = null;

		// Clearing the reference lets the target be collected and arms the guard above.
		this.target = null;
	}
}

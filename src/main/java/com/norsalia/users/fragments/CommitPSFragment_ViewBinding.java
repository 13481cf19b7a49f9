/*
 * Connects each view field of CommitPSFragment to its view in the inflated layout by id, and
 * clears those fields again on unbind. The constructor does every lookup at once, and the fragment
 * keeps this object as its Unbinder to call from onDestroyView.
 */
package com.norsalia.users.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class CommitPSFragment_ViewBinding<T extends CommitPSFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind so that a second unbind can be
   * detected.
   */
  protected T target;

  public CommitPSFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes
    // findRequiredViewAsType throw, naming the quoted field in the message.
    target.chooseTimeLayout = Utils.findRequiredViewAsType(source, R.id.choose_time_layout, "field 'chooseTimeLayout'", LinearLayout.class);
    target.dayTimeTv = Utils.findRequiredViewAsType(source, R.id.day_time_tv, "field 'dayTimeTv'", TextView.class);
    target.detailTimeInfo = Utils.findRequiredViewAsType(source, R.id.detail_time_info, "field 'detailTimeInfo'", TextView.class);
    target.timeArrowRIv = Utils.findRequiredViewAsType(source, R.id.time_arrow_r_iv, "field 'timeArrowRIv'", ImageView.class);
    target.chooseAddressBt = Utils.findRequiredViewAsType(source, R.id.choose_address_bt, "field 'chooseAddressBt'", Button.class);
    target.addressMainLayout = Utils.findRequiredViewAsType(source, R.id.address_main_layout, "field 'addressMainLayout'", LinearLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", TextView.class);
    target.addressHeaderLayout = Utils.findRequiredViewAsType(source, R.id.addressHeaderLayout, "field 'addressHeaderLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected with an exception instead of being silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the destroyed view hierarchy from the fragment, which may
    // outlive its view.
    target.chooseTimeLayout = null;
    target.dayTimeTv = null;
    target.detailTimeInfo = null;
    target.timeArrowRIv = null;
    target.chooseAddressBt = null;
    target.addressMainLayout = null;
    target.addressTv = null;
    target.nameTv = null;
    target.telTv = null;
    target.addressHeaderLayout = null;

    this.target = null;
  }
}

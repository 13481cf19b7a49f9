/*
 * Binds an OutRangeViewHolder's description text and rounded image to out_range_desc_tv and
 * out_range_img in its item view, and releases both on unbind. Binding and release touch the same
 * two fields, so a field added to the holder needs a line in both places. unbind may run only
 * once; a second call finds no holder and throws.
 */
package com.norsalia.users.adapters;

// Generated from the @BindView/@OnClick annotations of WaimaiSearchListOneAdapter1.OutRangeViewHolder: the binding class that ButterKnife
// looks up by name (WaimaiSearchListOneAdapter1$OutRangeViewHolder_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.LoginByCodeAct;
import com.norsalia.users.activitys.RunHomePageAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.fragments.WaimaiMainFragment;
import com.norsalia.users.tools.ShopTagUtils;
import com.norsalia.users.tools.Tools;
import java.text.DecimalFormat;
import java.util.List;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class WaimaiSearchListOneAdapter1$OutRangeViewHolder_ViewBinding<T extends WaimaiSearchListOneAdapter1.OutRangeViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  protected T target;

  public WaimaiSearchListOneAdapter1$OutRangeViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent from source or the view has another class.
    // out_range_img must therefore be a RoundedImageView, not a plain ImageView.
    target.outRangeDescTv = Utils.findRequiredViewAsType(source, R.id.out_range_desc_tv, "field 'outRangeDescTv'", TextView.class);
    target.outRangeImg = Utils.findRequiredViewAsType(source, R.id.out_range_img, "field 'outRangeImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Both fields are cleared before the holder reference is dropped, so the null check still
    // guards a repeated call.
    target.outRangeDescTv = null;
    target.outRangeImg = null;

    this.target = null;
  }
}

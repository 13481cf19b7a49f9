/*
 * Binds the recommendLl container of WaimaiSearchListTwoAdapter's RecommendViewHolder to
 * recommend_ll in its item view, and releases it on unbind. Only one field is involved, and it is
 * written directly into the holder, so the holder can use recommendLl only between this
 * constructor and unbind.
 */
package com.norsalia.users.adapters;

// Generated from the @BindView/@OnClick annotations of WaimaiSearchListTwoAdapter.RecommendViewHolder: the binding class that ButterKnife
// looks up by name (WaimaiSearchListTwoAdapter$RecommendViewHolder_ViewBinding), which no annotation processor writes in this build.

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.chaychan.library.ExpandableLinearLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.base.ShopCar;
import com.norsalia.users.beans.ShopListBean;
import com.norsalia.users.beans.WaimaiSearchResult;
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

public class WaimaiSearchListTwoAdapter$RecommendViewHolder_ViewBinding<T extends WaimaiSearchListTwoAdapter.RecommendViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards.
   */
  protected T target;

  /**
   * findRequiredViewAsType throws if recommend_ll is absent or is not a LinearLayout, and names
   * recommendLl in the message.
   */
  public WaimaiSearchListTwoAdapter$RecommendViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    target.recommendLl = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'recommendLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommendLl = null;

    this.target = null;
  }
}

/*
 * Connects the view fields of a ChangePlaceAct to its layout and clears them again. The
 * constructor receives the activity and its root view, finds twenty views by resource id and
 * assigns each one to the matching target field. unbind then sets those same fields to null and
 * drops the target. The calls must happen in that order. unbind may run only once, because a
 * second call finds target null and throws. A field added to one method has to be added to the
 * other, or it keeps its view after unbind.
 */
package com.norsalia.users.activitys.youxuan;

// Generated from the @BindView/@OnClick annotations of ChangePlaceAct: the binding class that ButterKnife
// looks up by name (ChangePlaceAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.activitys.ConfirmAddressAct;
import com.norsalia.users.activitys.SearchShopAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.beans.RecommentPointResultBean;
import com.norsalia.users.beans.YxHomeResult;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * The type parameter lets the same binding serve any subclass of ChangePlaceAct, since it only
 * touches fields declared there.
 */
public class ChangePlaceAct_ViewBinding<T extends ChangePlaceAct> implements Unbinder {
  /**
   * target is held until unbind. A null value afterwards marks the bindings as cleared.
   */
  protected T target;

  public ChangePlaceAct_ViewBinding(final T target, View source) {
    this.target = target;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source, or if the view found is not of the given class. The quoted text is used only in that
    // message, so a layout missing any of these ids fails here, at construction.
    target.titleFg = Utils.findRequiredViewAsType(source, R.id.title_fg, "field 'titleFg'", View.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.selfPickLl = Utils.findRequiredViewAsType(source, R.id.self_pick_ll, "field 'selfPickLl'", LinearLayout.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    // The shop picture must be a RoundedImageView in the layout, not a plain ImageView, or the
    // type check in the lookup fails.
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", RoundedImageView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.address_detail_tv, "field 'addressDetailTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.chooseThisTv = Utils.findRequiredViewAsType(source, R.id.choose_this_tv, "field 'chooseThisTv'", TextView.class);
    target.placeListRv = Utils.findRequiredViewAsType(source, R.id.place_list_rv, "field 'placeListRv'", RecyclerView.class);
    // The refresh wrapper and the scroll view are bound like any other view. Their listeners and
    // behaviour are set up by the activity, not here.
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.changePlace = Utils.findRequiredViewAsType(source, R.id.change_place, "field 'changePlace'", TextView.class);
    target.chooseAddressDetail = Utils.findRequiredViewAsType(source, R.id.choose_address_detail, "field 'chooseAddressDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field once, so the null check and every clearing step below work on the same
    // object.
    T target = this.target;
    // A null target means unbind already ran. Failing loudly makes a double unbind visible instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every field to null releases the views, so an activity that outlives its layout does
    // not hold on to them.
    target.titleFg = null;
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.linTitle = null;
    target.selfPickLl = null;
    target.searchTv = null;
    target.searchLl = null;
    target.shopIv = null;
    target.shopNameTv = null;
    target.addressDetailTv = null;
    target.distanceTv = null;
    target.chooseThisTv = null;
    target.placeListRv = null;
    target.springView = null;
    target.scrollView = null;
    target.changePlace = null;
    target.chooseAddressDetail = null;

    // Dropping the reference lets the activity be garbage-collected even if this binding object is
    // kept somewhere.
    this.target = null;
  }
}

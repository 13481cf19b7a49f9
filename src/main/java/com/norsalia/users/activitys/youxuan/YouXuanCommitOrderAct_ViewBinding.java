/*
 * Binds the order confirmation screen's views, found by id under a root view, into the activity's
 * fields and clears those fields in unbind. The constructor does every lookup at once. A layout
 * that lacks any one of the ids, or holds one as another widget type, fails the whole bind with
 * IllegalStateException. Only views are looked up here and no listeners are attached, so click
 * handling stays with the activity. The fields written in the constructor and the fields nulled in
 * unbind must stay the same set.
 */
package com.norsalia.users.activitys.youxuan;

// Generated from the @BindView/@OnClick annotations of YouXuanCommitOrderAct: the binding class that ButterKnife
// looks up by name (YouXuanCommitOrderAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.MainTabAct;
import com.norsalia.users.activitys.SearchShopAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.KCommitResultBean;
import com.norsalia.users.beans.RecommentPointResultBean;
import com.norsalia.users.beans.RefreshYouxuanMainList;
import com.norsalia.users.beans.UseBalanceBean;
import com.norsalia.users.beans.YouXuanGoodResultBean;
import com.norsalia.users.beans.YxGoodsListBean;
import com.norsalia.users.beans.YxGoodsSaveBean;
import com.norsalia.users.beans.YxHomeResult;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.CalculateUtils;
import com.norsalia.users.tools.OriginalOrderSubmission;
import com.norsalia.users.tools.PropertyFeePointRule;
import com.norsalia.users.tools.PropertyOrderContext;
import com.norsalia.users.tools.PropertyPointParser;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CommitOrderDialog;
import com.norsalia.users.ui.EditPickDialog;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.NoticeDialog;
import com.norsalia.users.ui.OrderPointDeductionController;
import com.norsalia.users.ui.RemarkDialog;
import com.norsalia.users.ui.ViewHolder;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * Typed on T rather than on the activity class itself, so a subclass can reuse it; every field it
 * writes must be visible from this package.
 */
public class YouXuanCommitOrderAct_ViewBinding<T extends YouXuanCommitOrderAct> implements Unbinder {
  /**
   * Held only from construction until unbind and null afterwards, which is how unbind notices a
   * repeated call.
   */
  protected T target;

  /**
   * source is the root that holds the layout, and it must already contain the inflated layout when
   * this runs.
   */
  public YouXuanCommitOrderAct_ViewBinding(final T target, View source) {
    this.target = target;
    // The third argument is not a lookup key; it is only the text used in the error message when
    // the lookup fails.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.pickNameTv = Utils.findRequiredViewAsType(source, R.id.pick_name_tv, "field 'pickNameTv'", TextView.class);
    target.changeTv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'changeTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
    target.pickPlaceTv = Utils.findRequiredViewAsType(source, R.id.pick_place_tv, "field 'pickPlaceTv'", TextView.class);
    target.pickTimeTv = Utils.findRequiredViewAsType(source, R.id.pick_time_tv, "field 'pickTimeTv'", TextView.class);
    // Only the list widget is fetched here, and this class sets neither its layout manager nor its
    // adapter.
    target.goodsListRv = Utils.findRequiredViewAsType(source, R.id.goods_list_rv, "field 'goodsListRv'", RecyclerView.class);
    target.goodTotalPrice = Utils.findRequiredViewAsType(source, R.id.good_total_price, "field 'goodTotalPrice'", TextView.class);
    target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.remarks_layout, "field 'remarksLayout'", LinearLayout.class);
    target.remarksTv = Utils.findRequiredViewAsType(source, R.id.remarks_tv, "field 'remarksTv'", TextView.class);
    target.goodNumTv = Utils.findRequiredViewAsType(source, R.id.good_num_tv, "field 'goodNumTv'", TextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discountPrice'", TextView.class);
    // Unlike most ids above, this one is written in camelCase, as are several below; the R.id name
    // must match the layout's id exactly, whatever its style.
    target.pickAddressTv = Utils.findRequiredViewAsType(source, R.id.pickAddressTv, "field 'pickAddressTv'", TextView.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.totalPriceTv, "field 'totalPriceTv'", TextView.class);
    // Fetched as NestedScrollView, so the layout must use that class or a subclass of it, or the
    // type check fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balanceLayout, "field 'balanceLayout'", RelativeLayout.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", TextView.class);
    // Cast to android.widget.Switch, so a layout that uses a switch widget not extending it would
    // fail the bind.
    target.balanceSwitch = Utils.findRequiredViewAsType(source, R.id.balanceSwitch, "field 'balanceSwitch'", Switch.class);
    target.expectedPointTv = Utils.findRequiredViewAsType(source, R.id.expectedPointTv, "field 'expectedPointTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this check, a second call would reach the field writes below through a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view lets the activity drop its references to the view tree once unbound, and
    // any code that touches these fields afterwards sees null.
    target.backIv = null;
    target.titleTv = null;
    target.pickNameTv = null;
    target.changeTv = null;
    target.editTv = null;
    target.pickPlaceTv = null;
    target.pickTimeTv = null;
    target.goodsListRv = null;
    target.goodTotalPrice = null;
    target.remarksLayout = null;
    target.remarksTv = null;
    target.goodNumTv = null;
    target.discountPrice = null;
    target.pickAddressTv = null;
    target.payTv = null;
    target.totalPriceTv = null;
    target.scrollView = null;
    target.balanceLayout = null;
    target.balanceTv = null;
    target.balanceSwitch = null;
    target.expectedPointTv = null;

    // Cleared last, after the views, so that this binding no longer keeps the activity itself
    // reachable.
    this.target = null;
  }
}

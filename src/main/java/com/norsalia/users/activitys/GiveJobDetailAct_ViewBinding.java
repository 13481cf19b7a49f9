/*
 * Wires the job-detail screen's widgets into a GiveJobDetailAct instance and later releases them.
 * The constructor looks up each widget in the source view by resource id and stores it in the
 * matching field of the target. unbind sets every one of those fields to null and then drops the
 * target reference. The constructor must run before unbind, and unbind may succeed only once,
 * because a second call finds the target already null and throws.
 */
package com.norsalia.users.activitys;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

/**
 * Generic on the activity type, so the same binder can fill a GiveJobDetailAct subclass; every
 * field it assigns must be reachable from this package, so none of them can be private.
 */
public class GiveJobDetailAct_ViewBinding<T extends GiveJobDetailAct> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; the null check in unbind uses it to
   * detect a repeated call.
   */
  protected T target;

  /**
   * Each lookup is required. If an id is absent from source, or the view found is not of the
   * requested class, the Butter Knife utility throws an exception that names the field through the
   * quoted description. The layout must therefore contain all of these ids with matching widget
   * types.
   */
  public GiveJobDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // This is the only lookup without a type check, so titleFg receives whatever View carries
    // title_fg.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.jobNameTv = Utils.findRequiredViewAsType(source, R.id.job_name_tv, "field 'jobNameTv'", TextView.class);
    target.salaryTv = Utils.findRequiredViewAsType(source, R.id.salary_tv, "field 'salaryTv'", TextView.class);
    target.conditionTv = Utils.findRequiredViewAsType(source, R.id.condition_tv, "field 'conditionTv'", TextView.class);
    target.activityFb = Utils.findRequiredViewAsType(source, R.id.activity_fb, "field 'activityFb'", FlexboxLayout.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    target.workAddressLl = Utils.findRequiredViewAsType(source, R.id.work_address_ll, "field 'workAddressLl'", LinearLayout.class);
    target.workAddressTv = Utils.findRequiredViewAsType(source, R.id.work_address_tv, "field 'workAddressTv'", TextView.class);
    target.workDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.work_detail_address_tv, "field 'workDetailAddressTv'", TextView.class);
    target.workAddressMapContainer = Utils.findRequiredViewAsType(source, R.id.work_address_map_container, "field 'workAddressMapContainer'", FrameLayout.class);
    // Only the reference to the AMap MapView is stored here; no map lifecycle method is called in
    // this class.
    target.workAddressMap = Utils.findRequiredViewAsType(source, R.id.work_address_map, "field 'workAddressMap'", MapView.class);
    target.jobDescTv = Utils.findRequiredViewAsType(source, R.id.job_desc_tv, "field 'jobDescTv'", TextView.class);
    target.platTipTv = Utils.findRequiredViewAsType(source, R.id.plat_tip_tv, "field 'platTipTv'", TextView.class);
    target.replyCountTv = Utils.findRequiredViewAsType(source, R.id.reply_count_tv, "field 'replyCountTv'", TextView.class);
    target.replyLl = Utils.findRequiredViewAsType(source, R.id.reply_ll, "field 'replyLl'", LinearLayout.class);
    target.replyRv = Utils.findRequiredViewAsType(source, R.id.reply_rv, "field 'replyRv'", RecyclerView.class);
    target.replyErrorLayout = Utils.findRequiredViewAsType(source, R.id.reply_error_layout, "field 'replyErrorLayout'", DefineErrorLayout.class);
    target.rootNsv = Utils.findRequiredViewAsType(source, R.id.root_nsv, "field 'rootNsv'", NestedScrollView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.bottomCommentTv = Utils.findRequiredViewAsType(source, R.id.bottom_comment_tv, "field 'bottomCommentTv'", TextView.class);
    target.scIv = Utils.findRequiredViewAsType(source, R.id.sc_iv, "field 'scIv'", ImageView.class);
    target.scTv = Utils.findRequiredViewAsType(source, R.id.sc_tv, "field 'scTv'", TextView.class);
    target.wantBuyLl = Utils.findRequiredViewAsType(source, R.id.want_buy_ll, "field 'wantBuyLl'", LinearLayout.class);
    target.bottomBuyLl = Utils.findRequiredViewAsType(source, R.id.bottom_buy_ll, "field 'bottomBuyLl'", LinearLayout.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", RoundedImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sexIv'", ImageView.class);
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.manageTv = Utils.findRequiredViewAsType(source, R.id.manage_tv, "field 'manageTv'", TextView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
    target.VIv = Utils.findRequiredViewAsType(source, R.id.V_iv, "field 'VIv'", ImageView.class);
    // This view is fetched as an ImageView even though the name ends in Tv, so the field must be
    // declared with a type that can hold an ImageView.
    target.officalTv = Utils.findRequiredViewAsType(source, R.id.offical_tv, "field 'officalTv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the field clearing act on one reference.
    T target = this.target;
    // Reached when unbind runs a second time, or after the target was otherwise cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each widget field lets the activity stop referencing the view tree it was bound to.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.linTitle = null;
    target.jobNameTv = null;
    target.salaryTv = null;
    target.conditionTv = null;
    target.activityFb = null;
    target.companyTv = null;
    target.workAddressLl = null;
    target.workAddressTv = null;
    target.workDetailAddressTv = null;
    target.workAddressMapContainer = null;
    target.workAddressMap = null;
    target.jobDescTv = null;
    target.platTipTv = null;
    target.replyCountTv = null;
    target.replyLl = null;
    target.replyRv = null;
    target.replyErrorLayout = null;
    target.rootNsv = null;
    target.refreshView = null;
    target.bottomCommentTv = null;
    target.scIv = null;
    target.scTv = null;
    target.wantBuyLl = null;
    target.bottomBuyLl = null;
    target.rootLl = null;
    target.iconIv = null;
    target.nicknameTv = null;
    target.levelTv = null;
    target.sexIv = null;
    target.infoLl = null;
    target.dateTv = null;
    target.manageTv = null;
    target.errorTv = null;
    target.VIv = null;
    target.officalTv = null;

    // Cleared last; this is what makes any later unbind call throw.
    this.target = null;
  }
}

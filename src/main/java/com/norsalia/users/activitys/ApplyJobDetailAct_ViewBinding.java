/*
 * Looks up every view the apply-job detail screen uses in one inflated view tree and stores each
 * in the matching field of the target activity, then clears those fields again on request. The
 * constructor does all lookups at once, so it must run after the layout holding these ids is
 * inflated and before the activity reads any of the fields. Each lookup goes through ButterKnife's
 * required-view helpers, so an absent id or a view of the wrong class stops construction with an
 * exception naming the field. The held target reference records whether the binding is live or
 * already cleared, which allows at most one unbind per construction.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

/**
 * Generic over the activity type so subclasses of ApplyJobDetailAct can be bound, though only
 * fields declared on ApplyJobDetailAct are written.
 */
public class ApplyJobDetailAct_ViewBinding<T extends ApplyJobDetailAct> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind depends on it becoming null afterwards to
   * detect a repeated call.
   */
  protected T target;

  /**
   * source is the root view searched for every id below; fields already set on the target are
   * overwritten.
   */
  public ApplyJobDetailAct_ViewBinding(T target, View source) {
    // Stored before the lookups so unbind later clears the same object that was filled here.
    this.target = target;

    // The quoted description appears only in the exception message when the id is missing or the
    // view has the wrong class; the id and class on each line must match the layout, so renaming
    // back_iv in the layout without changing this line makes construction fail.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // Plain lookup with no cast, so the view at title_fg may be of any class.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    // The layout must declare a RoundedImageView, or a subclass of it, at apply_head_iv, otherwise
    // the typed lookup fails.
    target.applyHeadIv = Utils.findRequiredViewAsType(source, R.id.apply_head_iv, "field 'applyHeadIv'", RoundedImageView.class);
    target.jobNameTv = Utils.findRequiredViewAsType(source, R.id.job_name_tv, "field 'jobNameTv'", TextView.class);
    target.sexIv1 = Utils.findRequiredViewAsType(source, R.id.sex_iv1, "field 'sexIv1'", ImageView.class);
    target.conditionTv = Utils.findRequiredViewAsType(source, R.id.condition_tv, "field 'conditionTv'", TextView.class);
    target.yixiangTv = Utils.findRequiredViewAsType(source, R.id.yixiang_tv, "field 'yixiangTv'", TextView.class);
    target.zhiweiTv = Utils.findRequiredViewAsType(source, R.id.zhiwei_tv, "field 'zhiweiTv'", TextView.class);
    target.jobExtraInfoLl = Utils.findRequiredViewAsType(source, R.id.job_extra_info_ll, "field 'jobExtraInfoLl'", LinearLayout.class);
    target.residenceLl = Utils.findRequiredViewAsType(source, R.id.residence_ll, "field 'residenceLl'", LinearLayout.class);
    target.residenceTv = Utils.findRequiredViewAsType(source, R.id.residence_tv, "field 'residenceTv'", TextView.class);
    target.joblessLl = Utils.findRequiredViewAsType(source, R.id.jobless_ll, "field 'joblessLl'", LinearLayout.class);
    target.joblessTv = Utils.findRequiredViewAsType(source, R.id.jobless_tv, "field 'joblessTv'", TextView.class);
    target.joblessNoLl = Utils.findRequiredViewAsType(source, R.id.jobless_no_ll, "field 'joblessNoLl'", LinearLayout.class);
    target.joblessNoTv = Utils.findRequiredViewAsType(source, R.id.jobless_no_tv, "field 'joblessNoTv'", TextView.class);
    target.jobhardLl = Utils.findRequiredViewAsType(source, R.id.jobhard_ll, "field 'jobhardLl'", LinearLayout.class);
    target.jobhardTv = Utils.findRequiredViewAsType(source, R.id.jobhard_tv, "field 'jobhardTv'", TextView.class);
    target.jobhardNoLl = Utils.findRequiredViewAsType(source, R.id.jobhard_no_ll, "field 'jobhardNoLl'", LinearLayout.class);
    target.jobhardNoTv = Utils.findRequiredViewAsType(source, R.id.jobhard_no_tv, "field 'jobhardNoTv'", TextView.class);
    target.jobSuccessLl = Utils.findRequiredViewAsType(source, R.id.job_success_ll, "field 'jobSuccessLl'", LinearLayout.class);
    target.jobSuccessTv = Utils.findRequiredViewAsType(source, R.id.job_success_tv, "field 'jobSuccessTv'", TextView.class);
    target.appriseTv = Utils.findRequiredViewAsType(source, R.id.apprise_tv, "field 'appriseTv'", TextView.class);
    target.platTipTv = Utils.findRequiredViewAsType(source, R.id.plat_tip_tv, "field 'platTipTv'", TextView.class);
    target.replyCountTv = Utils.findRequiredViewAsType(source, R.id.reply_count_tv, "field 'replyCountTv'", TextView.class);
    target.replyLl = Utils.findRequiredViewAsType(source, R.id.reply_ll, "field 'replyLl'", LinearLayout.class);
    // The reply list, its error layout and the refresh wrapper below are each cast to a concrete
    // class, so swapping one for another widget in the layout requires changing the class argument
    // here and the field type in the activity.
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
    // The id V_iv keeps its capital letter and must match the layout exactly, because resource ids
    // are case-sensitive.
    target.VIv = Utils.findRequiredViewAsType(source, R.id.V_iv, "field 'VIv'", ImageView.class);
    target.iconLl = Utils.findRequiredViewAsType(source, R.id.icon_ll, "field 'iconLl'", FrameLayout.class);
    // offical_tv is looked up as an ImageView, not a TextView, so both the layout element and the
    // activity field must be ImageView-compatible.
    target.officalTv = Utils.findRequiredViewAsType(source, R.id.offical_tv, "field 'officalTv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the field once into a local so the null check and the clearing below work on the same
    // reference.
    T target = this.target;
    // A second unbind throws instead of doing nothing, which exposes duplicate teardown calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views, so the view tree is no
    // longer reachable through the activity once the screen is torn down; any code reading these
    // fields after unbind gets null.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.linTitle = null;
    target.applyHeadIv = null;
    target.jobNameTv = null;
    target.sexIv1 = null;
    target.conditionTv = null;
    target.yixiangTv = null;
    target.zhiweiTv = null;
    target.jobExtraInfoLl = null;
    target.residenceLl = null;
    target.residenceTv = null;
    target.joblessLl = null;
    target.joblessTv = null;
    target.joblessNoLl = null;
    target.joblessNoTv = null;
    target.jobhardLl = null;
    target.jobhardTv = null;
    target.jobhardNoLl = null;
    target.jobhardNoTv = null;
    target.jobSuccessLl = null;
    target.jobSuccessTv = null;
    target.appriseTv = null;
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
    target.iconLl = null;
    // This list must mirror the constructor field for field; a field bound above but left out here
    // keeps pointing at its view after unbind.
    target.officalTv = null;

    // Cleared last, so the target stays usable if an earlier assignment fails, and the check at
    // the start of unbind rejects any later call.
    this.target = null;
  }
}

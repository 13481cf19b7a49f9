/*
 * Binds the views of a ShunFengCheDetailAct screen to fields on that activity and later releases
 * them. The constructor looks up each view by resource id inside a given root view, checks its
 * class and stores it on the target. Unbind sets the same fields back to null and drops the target
 * reference. Construction must come before unbind, and unbind works only once, because a second
 * call finds no target and throws.
 */
package com.norsalia.users.activitys;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

/**
 * The type parameter lets one binder serve the activity or any subclass of it, while field access
 * stays typed as T.
 */
public class ShunFengCheDetailAct_ViewBinding<T extends ShunFengCheDetailAct> implements Unbinder {
  /**
   * Held so that unbind can reach the same fields later; null means the bindings have already been
   * cleared.
   */
  protected T target;

  /**
   * The source is the root view that is searched. Every lookup is required, so a missing id or a
   * view of the wrong class throws and stops the constructor partway. Any fields assigned before
   * that point stay set.
   */
  public ShunFengCheDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // This view is fetched without a class check, so the field receives a plain View and any view
    // class under that id is accepted.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sexIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.locTv = Utils.findRequiredViewAsType(source, R.id.loc_tv, "field 'locTv'", TextView.class);
    target.headLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'headLl'", LinearLayout.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.formLocTv = Utils.findRequiredViewAsType(source, R.id.form_loc_tv, "field 'formLocTv'", TextView.class);
    target.toLocTv = Utils.findRequiredViewAsType(source, R.id.to_loc_tv, "field 'toLocTv'", TextView.class);
    target.peopleUnitTv = Utils.findRequiredViewAsType(source, R.id.people_unit_tv, "field 'peopleUnitTv'", TextView.class);
    target.peopleNumTv = Utils.findRequiredViewAsType(source, R.id.people_num_tv, "field 'peopleNumTv'", TextView.class);
    target.cksTitleTv = Utils.findRequiredViewAsType(source, R.id.cks_title_tv, "field 'cksTitleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.replyCountTv = Utils.findRequiredViewAsType(source, R.id.reply_count_tv, "field 'replyCountTv'", TextView.class);
    target.replyLl = Utils.findRequiredViewAsType(source, R.id.reply_ll, "field 'replyLl'", LinearLayout.class);
    // The reply list and its error layout are looked up as separate views, so the activity can
    // switch between showing the list and showing the error state.
    target.replyRv = Utils.findRequiredViewAsType(source, R.id.reply_rv, "field 'replyRv'", RecyclerView.class);
    target.replyErrorLayout = Utils.findRequiredViewAsType(source, R.id.reply_error_layout, "field 'replyErrorLayout'", DefineErrorLayout.class);
    target.rootNsv = Utils.findRequiredViewAsType(source, R.id.root_nsv, "field 'rootNsv'", NestedScrollView.class);
    // The cast to SmartRefreshLayout only succeeds if the layout uses that class, or a subclass of
    // it, for this id.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.bottomCommentTv = Utils.findRequiredViewAsType(source, R.id.bottom_comment_tv, "field 'bottomCommentTv'", TextView.class);
    target.scIv = Utils.findRequiredViewAsType(source, R.id.sc_iv, "field 'scIv'", ImageView.class);
    target.scTv = Utils.findRequiredViewAsType(source, R.id.sc_tv, "field 'scTv'", TextView.class);
    target.wantBuyLl = Utils.findRequiredViewAsType(source, R.id.want_buy_ll, "field 'wantBuyLl'", LinearLayout.class);
    target.manageTv = Utils.findRequiredViewAsType(source, R.id.manage_tv, "field 'manageTv'", TextView.class);
    target.bottomBuyLl = Utils.findRequiredViewAsType(source, R.id.bottom_buy_ll, "field 'bottomBuyLl'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", TextView.class);
    target.guanfangIv = Utils.findRequiredViewAsType(source, R.id.guanfang_iv, "field 'guanfangIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local once means the null check and the clearing below work on the
    // same instance.
    T target = this.target;
    // Guards against a second unbind call, since the target was already released by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor must be cleared here too, so a view added to one list has
    // to be added to the other. Otherwise the activity keeps a reference to that view after
    // unbinding.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.linTitle = null;
    target.headIv = null;
    target.nameTv = null;
    target.levelTv = null;
    target.sexIv = null;
    target.timeTv = null;
    target.locTv = null;
    target.headLl = null;
    target.startTimeTv = null;
    target.formLocTv = null;
    target.toLocTv = null;
    target.peopleUnitTv = null;
    target.peopleNumTv = null;
    target.cksTitleTv = null;
    target.descTv = null;
    target.contentLl = null;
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
    target.manageTv = null;
    target.bottomBuyLl = null;
    target.errorView = null;
    target.guanfangIv = null;

    // Clearing the target last makes any later unbind call fail at the check above and stops this
    // binder from holding on to the activity.
    this.target = null;
  }
}

/*
 * Connects an ErShouGoodsDetailAct instance to the views of its layout and later disconnects it.
 * These views include a SmartRefreshLayout, a NestedScrollView, a RecyclerView and a
 * DefineErrorLayout. The constructor finds each required view by id under a root view and writes
 * it into the activity field of the same name. unbind nulls all of those fields and then the
 * stored target. Because unbind clears target at its end, each binding object supports a single
 * unbind call.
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

public class ErShouGoodsDetailAct_ViewBinding<T extends ErShouGoodsDetailAct> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind finishes, and that is what
   * the guard in unbind checks.
   */
  protected T target;

  /**
   * All thirty-five ids must exist under source. Assignment is sequential, so a failing lookup
   * leaves the earlier fields set and the later ones untouched.
   */
  public ErShouGoodsDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws if the id is absent under source or the found view cannot be treated as the
    // given class, and the quoted description names the field in the message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    // titleFg is fetched with the untyped lookup, so any view class is accepted for this id and
    // the field receives a plain View; only the missing-id check applies.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sexIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.locTv = Utils.findRequiredViewAsType(source, R.id.loc_tv, "field 'locTv'", TextView.class);
    target.headLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'headLl'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.imgLl = Utils.findRequiredViewAsType(source, R.id.img_ll, "field 'imgLl'", LinearLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.replyCountTv = Utils.findRequiredViewAsType(source, R.id.reply_count_tv, "field 'replyCountTv'", TextView.class);
    target.replyLl = Utils.findRequiredViewAsType(source, R.id.reply_ll, "field 'replyLl'", LinearLayout.class);
    // The reply list, its error layout and the refresh container use support-library and
    // third-party classes. The views in the layout must be those classes or subclasses of them, or
    // the typed lookup fails.
    target.replyRv = Utils.findRequiredViewAsType(source, R.id.reply_rv, "field 'replyRv'", RecyclerView.class);
    target.replyErrorLayout = Utils.findRequiredViewAsType(source, R.id.reply_error_layout, "field 'replyErrorLayout'", DefineErrorLayout.class);
    target.bottomCommentTv = Utils.findRequiredViewAsType(source, R.id.bottom_comment_tv, "field 'bottomCommentTv'", TextView.class);
    target.wantBuyLl = Utils.findRequiredViewAsType(source, R.id.want_buy_ll, "field 'wantBuyLl'", LinearLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
    target.scIv = Utils.findRequiredViewAsType(source, R.id.sc_iv, "field 'scIv'", ImageView.class);
    target.scTv = Utils.findRequiredViewAsType(source, R.id.sc_tv, "field 'scTv'", TextView.class);
    target.rootNsv = Utils.findRequiredViewAsType(source, R.id.root_nsv, "field 'rootNsv'", NestedScrollView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.bottomBuyLl = Utils.findRequiredViewAsType(source, R.id.bottom_buy_ll, "field 'bottomBuyLl'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.manageTv = Utils.findRequiredViewAsType(source, R.id.manage_tv, "field 'manageTv'", TextView.class);
    // errorView is fetched as a TextView, unlike replyErrorLayout above, which must be a
    // DefineErrorLayout.
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", TextView.class);
    target.guanfangIv = Utils.findRequiredViewAsType(source, R.id.guanfang_iv, "field 'guanfangIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind after a completed one reaches this throw, because target is nulled at the
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same thirty-five fields the constructor set, titleFg included, so the activity no
    // longer holds the views. The two lists must stay in step whenever a view is added or removed.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.titleFg = null;
    target.linTitle = null;
    target.headIv = null;
    target.nameTv = null;
    target.levelTv = null;
    target.sexIv = null;
    target.timeTv = null;
    target.locTv = null;
    target.headLl = null;
    target.priceTv = null;
    target.oldPriceTv = null;
    target.descTv = null;
    target.imgLl = null;
    target.contentLl = null;
    target.replyCountTv = null;
    target.replyLl = null;
    target.replyRv = null;
    target.replyErrorLayout = null;
    target.bottomCommentTv = null;
    target.wantBuyLl = null;
    target.rightTv = null;
    target.titleNameTv = null;
    target.scIv = null;
    target.scTv = null;
    target.rootNsv = null;
    target.rootLl = null;
    target.bottomBuyLl = null;
    target.refreshView = null;
    target.manageTv = null;
    target.errorView = null;
    target.guanfangIv = null;

    // This is cleared last, after the fields, so the guard above fires on any repeat call.
    this.target = null;
  }
}

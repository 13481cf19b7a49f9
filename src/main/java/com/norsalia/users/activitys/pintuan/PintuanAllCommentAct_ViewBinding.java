/*
 * Connects the @BindView fields of PintuanAllCommentAct to views under a given root and later
 * releases them. The constructor looks up each of the nine ids in source and casts it, throwing if
 * an id is absent or has the wrong type; the quoted field name appears in that error. unbind sets
 * every field back to null and may be called only once.
 */
package com.norsalia.users.activitys.pintuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

public class PintuanAllCommentAct_ViewBinding<T extends PintuanAllCommentAct> implements Unbinder {
  protected T target;

  public PintuanAllCommentAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // titleFg is taken as a plain View, so no type check is made for it.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'commentRv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.titleRv = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'titleRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.commentRv = null;
    target.refreshView = null;
    target.titleRv = null;

    // Clearing target drops this binder's reference to the activity.
    this.target = null;
  }
}

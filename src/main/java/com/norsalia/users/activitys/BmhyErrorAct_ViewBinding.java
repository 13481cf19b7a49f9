/*
 * Looks up nine views under the given layout root by resource id and stores each one in a field of
 * the target activity; unbind later sets those same fields back to null. The layout must already
 * be inflated under source when the constructor runs. Each binding instance can be unbound only
 * once, since the first call clears the stored target.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class BmhyErrorAct_ViewBinding<T extends BmhyErrorAct> implements Unbinder {
  protected T target;

  public BmhyErrorAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the found view is not of the requested class.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.more_et = Utils.findRequiredViewAsType(source, R.id.more_et, "field 'more_et'", EditText.class);
    target.currentLengthTv = Utils.findRequiredViewAsType(source, R.id.current_length_tv, "field 'currentLengthTv'", TextView.class);
    target.errors_rv = Utils.findRequiredViewAsType(source, R.id.errors_rv, "field 'errors_rv'", RecyclerView.class);
    target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is cleared here, so a view added above needs a
    // matching null here or the activity keeps holding it.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.more_et = null;
    target.currentLengthTv = null;
    target.errors_rv = null;
    target.commit_btn = null;

    this.target = null;
  }
}

/*
 * Ties eight views of an inflated layout, including a WebView and the reward badge, to fields of a
 * PolicyNoticeDetailAct, and later releases them. The constructor looks up each view by resource
 * id inside the source view and stores it on the target. unbind nulls the same eight fields and
 * then drops the target, so each binding can be unbound only once.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PolicyNoticeDetailAct_ViewBinding<T extends PolicyNoticeDetailAct> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means this binding has already been
   * released.
   */
  protected T target;

  @UiThread
  public PolicyNoticeDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing or the
    // view is of another class, so a layout change surfaces here and not as a later null.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.detailTitleTv = Utils.findRequiredViewAsType(source, R.id.policy_detail_title_tv, "field 'detailTitleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.policy_detail_time_tv, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.policy_detail_source_tv, "field 'sourceTv'", TextView.class);
    target.viewTv = Utils.findRequiredViewAsType(source, R.id.policy_detail_view_tv, "field 'viewTv'", TextView.class);
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.policy_detail_content_web, "field 'contentWebView'", WebView.class);
    target.rewardTv = Utils.findRequiredViewAsType(source, R.id.policy_reward_tv, "field 'rewardTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than quietly doing nothing, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.detailTitleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
    target.viewTv = null;
    target.contentWebView = null;
    target.rewardTv = null;

    // Dropping the reference last keeps the activity from being held after its views are cleared.
    this.target = null;
  }
}

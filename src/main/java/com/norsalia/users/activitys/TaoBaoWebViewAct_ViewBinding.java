/*
 * Fills the title bar views and the X5WebView field of a TaoBaoWebViewAct from its layout by
 * resource id, failing through ButterKnife if any is missing. It nulls them all again in unbind,
 * which throws if called a second time because target is cleared at its end.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.X5WebView;

public class TaoBaoWebViewAct_ViewBinding<T extends TaoBaoWebViewAct> implements Unbinder {
  protected T target;

  public TaoBaoWebViewAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.tencetTbsWebview = Utils.findRequiredViewAsType(source, R.id.tencet_tbs_webview, "field 'tencetTbsWebview'", X5WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.tencetTbsWebview = null;

    this.target = null;
  }
}

/*
 * Attaches the seven views of the shared property detail layout to the fields of
 * BasePropertySketchDetailAct or a subclass, then clears them in unbind(). Every id must exist
 * with a matching view class or construction throws, and unbind() may run once; a second call
 * throws because the stored activity is already null.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class BasePropertySketchDetailAct_ViewBinding<T extends BasePropertySketchDetailAct> implements Unbinder {
  protected T target;

  public BasePropertySketchDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.property_detail_status_tv, "field 'statusTv'", TextView.class);
    target.contentTitleTv = Utils.findRequiredViewAsType(source, R.id.property_detail_title_tv, "field 'contentTitleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.property_detail_content_tv, "field 'contentTv'", TextView.class);
    target.metaTv = Utils.findRequiredViewAsType(source, R.id.property_detail_meta_tv, "field 'metaTv'", TextView.class);
    // This is the same id widgetClick compares against before calling onAction().
    target.actionTv = Utils.findRequiredViewAsType(source, R.id.property_detail_action_tv, "field 'actionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.statusTv = null;
    target.contentTitleTv = null;
    target.contentTv = null;
    target.metaTv = null;
    target.actionTv = null;

    this.target = null;
  }
}

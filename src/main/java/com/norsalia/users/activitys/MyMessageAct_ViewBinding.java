/*
 * Looks up every view the message screen's activity needs from a root view and stores each one in
 * a field of that activity, then clears those fields again on unbind. The constructor does all
 * lookups at once, in a fixed order, and writes straight into the target's fields, so the target
 * must declare them with matching types. unbind undoes the same set of fields and can run only
 * once per binding. The target reference is the only state the two methods share.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

/**
 * Holds the activity from construction until unbind; a null target marks the binding as already
 * released.
 */
public class MyMessageAct_ViewBinding<T extends MyMessageAct> implements Unbinder {
  protected T target;

  /**
   * Each lookup searches source by resource id and casts to the given class. If an id is missing,
   * or the view has another type, the ButterKnife helper throws IllegalStateException with the
   * quoted field description in its message, so a layout change fails here rather than later as a
   * null field.
   */
  public MyMessageAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.hdxxReddotIv = Utils.findRequiredViewAsType(source, R.id.hdxx_reddot_iv, "field 'hdxxReddotIv'", TextView.class);
    target.hdxxTimeStr = Utils.findRequiredViewAsType(source, R.id.hdxx_time_str, "field 'hdxxTimeStr'", TextView.class);
    target.hdxxDescTv = Utils.findRequiredViewAsType(source, R.id.hdxx_desc_tv, "field 'hdxxDescTv'", TextView.class);
    target.hdxxLl = Utils.findRequiredViewAsType(source, R.id.hdxx_ll, "field 'hdxxLl'", LinearLayout.class);
    target.ddzsReddotIv = Utils.findRequiredViewAsType(source, R.id.ddzs_reddot_iv, "field 'ddzsReddotIv'", TextView.class);
    target.ddzsTimeStr = Utils.findRequiredViewAsType(source, R.id.ddzs_time_str, "field 'ddzsTimeStr'", TextView.class);
    target.ddzsDescTv = Utils.findRequiredViewAsType(source, R.id.ddzs_desc_tv, "field 'ddzsDescTv'", TextView.class);
    target.ddzsLl = Utils.findRequiredViewAsType(source, R.id.ddzs_ll, "field 'ddzsLl'", LinearLayout.class);
    target.tzxxReddotIv = Utils.findRequiredViewAsType(source, R.id.tzxx_reddot_iv, "field 'tzxxReddotIv'", TextView.class);
    target.tzxxTimeStr = Utils.findRequiredViewAsType(source, R.id.tzxx_time_str, "field 'tzxxTimeStr'", TextView.class);
    target.tzxxDescTv = Utils.findRequiredViewAsType(source, R.id.tzxx_desc_tv, "field 'tzxxDescTv'", TextView.class);
    target.tzxxLl = Utils.findRequiredViewAsType(source, R.id.tzxx_ll, "field 'tzxxLl'", LinearLayout.class);
    target.zichanNewIv = Utils.findRequiredViewAsType(source, R.id.zichan_new_iv, "field 'zichanNewIv'", TextView.class);
    target.zichanTimeTv = Utils.findRequiredViewAsType(source, R.id.zichan_time_tv, "field 'zichanTimeTv'", TextView.class);
    target.zichanDescTv = Utils.findRequiredViewAsType(source, R.id.zichan_desc_tv, "field 'zichanDescTv'", TextView.class);
    target.zichanLl = Utils.findRequiredViewAsType(source, R.id.zichan_ll, "field 'zichanLl'", LinearLayout.class);
    // Unlike the other lookups, this one passes no class, so the view is stored without a type
    // check; a missing id still throws.
    target.zichanLine = Utils.findRequiredView(source, R.id.zichan_line, "field 'zichanLine'");
    target.circleUnreadTv = Utils.findRequiredViewAsType(source, R.id.circle_message_unread_tv, "field 'circleUnreadTv'", TextView.class);
    target.circleTimeTv = Utils.findRequiredViewAsType(source, R.id.circle_message_time_tv, "field 'circleTimeTv'", TextView.class);
    target.circleDescTv = Utils.findRequiredViewAsType(source, R.id.circle_message_desc_tv, "field 'circleDescTv'", TextView.class);
    target.circleMessageLl = Utils.findRequiredViewAsType(source, R.id.circle_message_ll, "field 'circleMessageLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling the field lets the method go on clearing the activity's
    // fields after the binding has let go of the activity.
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views, so they are not kept alive
    // through it after unbind; any later use of these fields in the activity gets null.
    target.backIv = null;
    target.titleTv = null;
    target.hdxxReddotIv = null;
    target.hdxxTimeStr = null;
    target.hdxxDescTv = null;
    target.hdxxLl = null;
    target.ddzsReddotIv = null;
    target.ddzsTimeStr = null;
    target.ddzsDescTv = null;
    target.ddzsLl = null;
    target.tzxxReddotIv = null;
    target.tzxxTimeStr = null;
    target.tzxxDescTv = null;
    target.tzxxLl = null;
    target.zichanNewIv = null;
    target.zichanTimeTv = null;
    target.zichanDescTv = null;
    target.zichanLl = null;
    target.zichanLine = null;
    target.circleUnreadTv = null;
    target.circleTimeTv = null;
    target.circleDescTv = null;
    target.circleMessageLl = null;
  }
}

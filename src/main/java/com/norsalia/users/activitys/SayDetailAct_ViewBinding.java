/*
 * ButterKnife binding for SayDetailAct: the constructor looks up twenty required views in the
 * given root and assigns them to the activity's fields, and unbind sets the same fields back to
 * null. The binding keeps the activity in target until unbind, which may run only once.
 */
package com.norsalia.users.activitys;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

public class SayDetailAct_ViewBinding<T extends SayDetailAct> implements Unbinder {
  protected T target;

  public SayDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout, and the typed ones also throw if the
    // view is not of the class given.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // title_fg is fetched untyped, so the field receives a plain View.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", NestedScrollView.class);
    // spring_view must be a SmartRefreshLayout from the smartrefresh library.
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SmartRefreshLayout.class);
    target.appriseEdit = Utils.findRequiredViewAsType(source, R.id.apprise_edit, "field 'appriseEdit'", AppCompatEditText.class);
    target.zanBtn = Utils.findRequiredViewAsType(source, R.id.zan_btn, "field 'zanBtn'", ImageView.class);
    target.replyLl = Utils.findRequiredViewAsType(source, R.id.reply_ll, "field 'replyLl'", LinearLayout.class);
    // reply_line, like title_fg, is bound as a plain View.
    target.replyLine = Utils.findRequiredView(source, R.id.reply_line, "field 'replyLine'");
    target.expandTv = Utils.findRequiredViewAsType(source, R.id.expand_tv, "field 'expandTv'", TextView.class);
    target.phoneTypeTv = Utils.findRequiredViewAsType(source, R.id.phone_type_tv, "field 'phoneTypeTv'", TextView.class);
    target.tagNameTv = Utils.findRequiredViewAsType(source, R.id.tag_name_tv, "field 'tagNameTv'", TextView.class);
    target.inputDiscountLl = Utils.findRequiredViewAsType(source, R.id.input_discount_ll, "field 'inputDiscountLl'", LinearLayout.class);
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'sendTv'", TextView.class);
    target.VIv = Utils.findRequiredViewAsType(source, R.id.V_iv, "field 'VIv'", ImageView.class);
    // offical_tv is bound as an ImageView despite the Tv suffix on its field.
    target.officalTv = Utils.findRequiredViewAsType(source, R.id.offical_tv, "field 'officalTv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.contentLl = null;
    target.contentSv = null;
    target.springView = null;
    target.appriseEdit = null;
    target.zanBtn = null;
    target.replyLl = null;
    target.replyLine = null;
    target.expandTv = null;
    target.phoneTypeTv = null;
    target.tagNameTv = null;
    target.inputDiscountLl = null;
    target.sendTv = null;
    target.VIv = null;
    target.officalTv = null;

    // Releases the activity reference, so this binding no longer keeps it reachable.
    this.target = null;
  }
}

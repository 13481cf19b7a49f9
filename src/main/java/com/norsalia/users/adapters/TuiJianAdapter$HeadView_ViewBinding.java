/*
 * Connects a HeadView holder to its row layout: two title pairs and two images, the bottom and
 * right divider views, and the left and right rounded containers. Lookups run once in the
 * constructor. unbind nulls every bound field and the target, after which this binding can't be
 * used again.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.RoundRectLayout;

public class TuiJianAdapter$HeadView_ViewBinding<T extends TuiJianAdapter.HeadView> implements Unbinder {
  protected T target;

  public TuiJianAdapter$HeadView_ViewBinding(T target, View source) {
    this.target = target;

    // Every id here must exist in the row layout with a matching type; otherwise the lookup throws
    // an exception whose message carries the quoted field name.
    target.firstTitle = Utils.findRequiredViewAsType(source, R.id.first_title, "field 'firstTitle'", TextView.class);
    target.secondTitle = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'secondTitle'", TextView.class);
    target.linkIv = Utils.findRequiredViewAsType(source, R.id.link_iv, "field 'linkIv'", ImageView.class);
    target.firstTitle1 = Utils.findRequiredViewAsType(source, R.id.first_title1, "field 'firstTitle1'", TextView.class);
    target.secondTitle1 = Utils.findRequiredViewAsType(source, R.id.second_title1, "field 'secondTitle1'", TextView.class);
    target.linkIv1 = Utils.findRequiredViewAsType(source, R.id.link_iv1, "field 'linkIv1'", ImageView.class);
    // The two divider lines are bound as plain View, so no type check is made on them.
    target.lineBottom = Utils.findRequiredView(source, R.id.bottom_line, "field 'lineBottom'");
    target.lineRight = Utils.findRequiredView(source, R.id.right_line, "field 'lineRight'");
    target.leftRoundLl = Utils.findRequiredViewAsType(source, R.id.left_round_ll, "field 'leftRoundLl'", RoundRectLayout.class);
    target.rightRoundLl = Utils.findRequiredViewAsType(source, R.id.right_round_ll, "field 'rightRoundLl'", RoundRectLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstTitle = null;
    target.secondTitle = null;
    target.linkIv = null;
    target.firstTitle1 = null;
    target.secondTitle1 = null;
    target.linkIv1 = null;
    target.lineBottom = null;
    target.lineRight = null;
    target.leftRoundLl = null;
    target.rightRoundLl = null;

    this.target = null;
  }
}

/*
 * Connects a HotSearchView holder to its row layout: the first item's two titles, image and two
 * prices, the second item's image and two prices, and the left and right rounded containers. Views
 * are looked up once when the holder is built, and unbind clears every bound field and then the
 * target.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.RoundRectLayout;

public class TuiJianAdapter$HotSearchView_ViewBinding<T extends TuiJianAdapter.HotSearchView> implements Unbinder {
  protected T target;

  public TuiJianAdapter$HotSearchView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view is not of the given type.
    target.firstTitle = Utils.findRequiredViewAsType(source, R.id.first_title, "field 'firstTitle'", TextView.class);
    target.secondTitle = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'secondTitle'", TextView.class);
    target.linkIv = Utils.findRequiredViewAsType(source, R.id.link_iv, "field 'linkIv'", ImageView.class);
    target.newPrice = Utils.findRequiredViewAsType(source, R.id.new_price, "field 'newPrice'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    // The second item has no title ids; only its image and prices are bound.
    target.linkIv1 = Utils.findRequiredViewAsType(source, R.id.link_iv1, "field 'linkIv1'", ImageView.class);
    target.newPrice1 = Utils.findRequiredViewAsType(source, R.id.new_price1, "field 'newPrice1'", TextView.class);
    target.oldPrice1 = Utils.findRequiredViewAsType(source, R.id.old_price1, "field 'oldPrice1'", TextView.class);
    target.leftRoundLl = Utils.findRequiredViewAsType(source, R.id.left_round_ll, "field 'leftRoundLl'", RoundRectLayout.class);
    target.rightRoundLl = Utils.findRequiredViewAsType(source, R.id.right_round_ll, "field 'rightRoundLl'", RoundRectLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstTitle = null;
    target.secondTitle = null;
    target.linkIv = null;
    target.newPrice = null;
    target.oldPrice = null;
    target.linkIv1 = null;
    target.newPrice1 = null;
    target.oldPrice1 = null;
    target.leftRoundLl = null;
    target.rightRoundLl = null;

    this.target = null;
  }
}

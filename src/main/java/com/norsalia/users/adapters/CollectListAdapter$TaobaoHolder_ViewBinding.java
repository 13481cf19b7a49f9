/*
 * Connects a TaobaoHolder to the views of its row: each id is looked up in the row view and
 * stored, cast to the field's type, in the holder, and unbind clears those fields. A lookup throws
 * naming the field when the id is absent or the view has another type.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class CollectListAdapter$TaobaoHolder_ViewBinding<T extends CollectListAdapter.TaobaoHolder> implements Unbinder {
  protected T target;

  public CollectListAdapter$TaobaoHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.goods_iv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goods_iv'", RoundedImageView.class);
    target.goodsname_tv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsname_tv'", TextView.class);
    target.collect_num_tv = Utils.findRequiredViewAsType(source, R.id.collect_num_tv, "field 'collect_num_tv'", TextView.class);
    target.new_price_tv = Utils.findRequiredViewAsType(source, R.id.new_price_tv, "field 'new_price_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goods_iv = null;
    target.goodsname_tv = null;
    target.collect_num_tv = null;
    target.new_price_tv = null;

    this.target = null;
  }
}

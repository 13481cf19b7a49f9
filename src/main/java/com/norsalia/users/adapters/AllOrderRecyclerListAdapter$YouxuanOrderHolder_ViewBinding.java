/*
 * Attaches the views of one order row to the fields of a YouxuanOrderHolder and detaches them
 * again. The constructor looks up each view by resource id inside the row and stores it in the
 * matching holder field. ButterKnife's required lookup throws, naming the quoted field, when an id
 * is absent or the view has another type. unbind nulls the same twelve fields and then the stored
 * target, so it can succeed only once per binding object.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class AllOrderRecyclerListAdapter$YouxuanOrderHolder_ViewBinding<T extends AllOrderRecyclerListAdapter.YouxuanOrderHolder> implements Unbinder {
  /**
   * Held so unbind can reach the same holder; it is null once the bindings are cleared.
   */
  protected T target;

  public AllOrderRecyclerListAdapter$YouxuanOrderHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
    target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.qxddTv = Utils.findRequiredViewAsType(source, R.id.qxdd_tv, "field 'qxddTv'", TextView.class);
    target.qzfTv = Utils.findRequiredViewAsType(source, R.id.qzf_tv, "field 'qzfTv'", TextView.class);
    target.fxddTv = Utils.findRequiredViewAsType(source, R.id.fxdd_tv, "field 'fxddTv'", TextView.class);
    target.ztmTv = Utils.findRequiredViewAsType(source, R.id.ztm_tv, "field 'ztmTv'", TextView.class);
    target.ztdzTv = Utils.findRequiredViewAsType(source, R.id.ztdz_tv, "field 'ztdzTv'", TextView.class);
    target.pjTv = Utils.findRequiredViewAsType(source, R.id.pj_tv, "field 'pjTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopnameTv = null;
    target.rootLl = null;
    target.orderStatusTv = null;
    target.goodsIv = null;
    target.goodsnameTv = null;
    target.priceTv = null;
    target.qxddTv = null;
    target.qzfTv = null;
    target.fxddTv = null;
    target.ztmTv = null;
    target.ztdzTv = null;
    target.pjTv = null;

    // Clearing this reference last is what makes the check above catch any later call.
    this.target = null;
  }
}

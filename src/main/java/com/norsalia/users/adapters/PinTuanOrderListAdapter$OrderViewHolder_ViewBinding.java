/*
 * Attaches the views of one order row to the fields of an OrderViewHolder and later detaches them.
 * The constructor looks up each view by its resource id inside the row view and stores it in the
 * matching holder field. unbind sets those same fields to null and then drops the holder, so each
 * binding can be undone only once.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

/**
 * T is bounded to OrderViewHolder so the constructor can assign that holder's package-visible view
 * fields directly.
 */
public class PinTuanOrderListAdapter$OrderViewHolder_ViewBinding<T extends PinTuanOrderListAdapter.OrderViewHolder> implements Unbinder {
   /**
    * Holds the holder until unbind; null means the bindings were already cleared.
    */
   protected T target;

   public PinTuanOrderListAdapter$OrderViewHolder_ViewBinding(T target, View view) {
      this.target = target;
      // findRequiredViewAsType fails if no view with this id exists in the row or the view is not
      // a TextView; the quoted field name is used in that error message.
      target.tv_button1 = Utils.findRequiredViewAsType(view, R.id.tv_button1, "field 'tv_button1'", TextView.class);
      target.tv_button2 = Utils.findRequiredViewAsType(view, R.id.tv_button2, "field 'tv_button2'", TextView.class);
      target.tv_status = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tv_status'", TextView.class);
      target.tv_shop_name = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
      target.goods_name = Utils.findRequiredViewAsType(view, R.id.goods_name, "field 'goods_name'", TextView.class);
      target.user_head_iv = Utils.findRequiredViewAsType(view, R.id.user_head_iv, "field 'user_head_iv'", RoundedImageView.class);
      target.goods_price_and_number = Utils.findRequiredViewAsType(view, R.id.goods_price_and_number, "field 'goods_price_and_number'", TextView.class);
      target.tv_button3 = Utils.findRequiredViewAsType(view, R.id.tv_button3, "field 'tv_button3'", TextView.class);
      // line is looked up as a plain View, so no type cast is checked for it.
      target.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
      target.shipTimeDesc = Utils.findRequiredViewAsType(view, R.id.ship_time_desc, "field 'shipTimeDesc'", TextView.class);
      target.pickCodeBtn = Utils.findRequiredViewAsType(view, R.id.pick_code_btn, "field 'pickCodeBtn'", TextView.class);
      target.rewardAmountTv = Utils.findRequiredViewAsType(view, R.id.reward_amount_tv, "field 'rewardAmountTv'", TextView.class);
      target.returnLl = Utils.findRequiredViewAsType(view, R.id.return_ll, "field 'returnLl'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // A second unbind call reaches this branch and throws instead of clearing the fields again.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.tv_button1 = null;
         target.tv_button2 = null;
         target.tv_status = null;
         target.tv_shop_name = null;
         target.goods_name = null;
         target.user_head_iv = null;
         target.goods_price_and_number = null;
         target.tv_button3 = null;
         target.line = null;
         target.shipTimeDesc = null;
         target.pickCodeBtn = null;
         target.rewardAmountTv = null;
         target.returnLl = null;
         // Dropping the holder reference is what makes any later unbind call fail at the check
         // above.
         this.target = null;
      }
   }
}

/*
 * Wires an activity's widget fields to views found by id in a layout, and later releases them. The
 * constructor looks up each id under the source view and stores the typed result on the target, so
 * the target's fields are usable only after construction. unbind clears those same fields and the
 * held target. It may run only once per binding, since a second call finds the target already null
 * and throws.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

/**
 * The type parameter lets the binding also serve subclasses of ShareTbAct, assigning into the
 * fields they inherit.
 */
public class ShareTbAct_ViewBinding<T extends ShareTbAct> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that clearing
   * already happened.
   */
  protected T target;

  /**
   * source is the root under which every one of the thirty ids below is searched, so it must
   * contain all of them.
   */
  public ShareTbAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class, and the quoted text names the field in that error. No id here is optional:
    // construction stops at the first missing one, leaving later fields unset.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.radioImg = Utils.findRequiredViewAsType(source, R.id.radio_img, "field 'radioImg'", RadioButton.class);
    target.radioTxt = Utils.findRequiredViewAsType(source, R.id.radio_txt, "field 'radioTxt'", RadioButton.class);
    target.rgPx = Utils.findRequiredViewAsType(source, R.id.rg_px, "field 'rgPx'", RadioGroup.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.copyBtn = Utils.findRequiredViewAsType(source, R.id.copy_btn, "field 'copyBtn'", Button.class);
    target.shareTxtLl = Utils.findRequiredViewAsType(source, R.id.share_txt_ll, "field 'shareTxtLl'", LinearLayout.class);
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIv'", ImageView.class);
    target.weiFriendTv = Utils.findRequiredViewAsType(source, R.id.wei_friend_tv, "field 'weiFriendTv'", TextView.class);
    target.weiCircleTv = Utils.findRequiredViewAsType(source, R.id.wei_circle_tv, "field 'weiCircleTv'", TextView.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'saveTv'", TextView.class);
    target.shareImgLl = Utils.findRequiredViewAsType(source, R.id.share_img_ll, "field 'shareImgLl'", LinearLayout.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
    target.newPriceTv = Utils.findRequiredViewAsType(source, R.id.new_price_tv, "field 'newPriceTv'", TextView.class);
    target.return_price_tv = Utils.findRequiredViewAsType(source, R.id.return_price_tv, "field 'return_price_tv'", TextView.class);
    target.pickOrderTv = Utils.findRequiredViewAsType(source, R.id.pick_order_tv, "field 'pickOrderTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.youhuiTv = Utils.findRequiredViewAsType(source, R.id.youhui_tv, "field 'youhuiTv'", TextView.class);
    target.newPrice = Utils.findRequiredViewAsType(source, R.id.new_price, "field 'newPrice'", TextView.class);
    target.ewmIv = Utils.findRequiredViewAsType(source, R.id.ewm_iv, "field 'ewmIv'", ImageView.class);
    target.imgLl = Utils.findRequiredViewAsType(source, R.id.img_ll, "field 'imgLl'", LinearLayout.class);
    // return_line and code_line are bound as TextView, so a layout that uses another view type for
    // these ids fails the type check above.
    target.return_line = Utils.findRequiredViewAsType(source, R.id.return_line, "field 'return_line'", TextView.class);
    target.code_line = Utils.findRequiredViewAsType(source, R.id.code_line, "field 'code_line'", TextView.class);
    target.code_tv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'code_tv'", TextView.class);
    target.return_cb = Utils.findRequiredViewAsType(source, R.id.return_cb, "field 'return_cb'", CheckBox.class);
    target.code_cb = Utils.findRequiredViewAsType(source, R.id.code_cb, "field 'code_cb'", CheckBox.class);
    // copy_tb_btn is a second Button distinct from copyBtn bound earlier, and both ids must exist
    // in the layout.
    target.copy_tb_btn = Utils.findRequiredViewAsType(source, R.id.copy_tb_btn, "field 'copy_tb_btn'", Button.class);
    target.youhui_ll = Utils.findRequiredViewAsType(source, R.id.youhui_ll, "field 'youhui_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the method keep nulling the target's fields after the binding drops
    // its own reference.
    T target = this.target;
    // A second unbind on the same binding lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference stops the binding from keeping the activity reachable after unbind.
    this.target = null;

    // Each field set in the constructor is nulled here in the same order; a field added to the
    // constructor needs a matching line here, or it keeps its view after unbind.
    target.backIv = null;
    target.radioImg = null;
    target.radioTxt = null;
    target.rgPx = null;
    target.tipTv = null;
    target.contentTv = null;
    target.copyBtn = null;
    target.shareTxtLl = null;
    target.contentIv = null;
    target.weiFriendTv = null;
    target.weiCircleTv = null;
    target.saveTv = null;
    target.shareImgLl = null;
    target.oldPriceTv = null;
    target.newPriceTv = null;
    target.return_price_tv = null;
    target.pickOrderTv = null;
    target.nameTv = null;
    target.oldPrice = null;
    target.youhuiTv = null;
    target.newPrice = null;
    target.ewmIv = null;
    target.imgLl = null;
    target.return_line = null;
    target.code_line = null;
    target.code_tv = null;
    target.return_cb = null;
    target.code_cb = null;
    target.copy_tb_btn = null;
    target.youhui_ll = null;
  }
}

/*
 * Binds the payment screen's views to the target activity: the countdown text, meal name, price
 * and order code, the radio buttons and their group for choosing a payment method, the confirm
 * button, and several rows of layouts, labels and icons. unbind nulls the same twenty-four fields
 * and then the target reference, so it succeeds only once.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.CountTimerTextView;

public class WOrderPayAct_ViewBinding<T extends WOrderPayAct> implements Unbinder {
  protected T target;

  public WOrderPayAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // lesstimeTv must be the app's CountTimerTextView at lesstime_tv; a plain TextView there makes
    // the typed lookup throw.
    target.lesstimeTv = Utils.findRequiredViewAsType(source, R.id.lesstime_tv, "field 'lesstimeTv'", CountTimerTextView.class);
    target.mealNameTv = Utils.findRequiredViewAsType(source, R.id.meal_name_tv, "field 'mealNameTv'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    // The field is tv_Order_Code while the id is tv_order_code; the quoted name in any error
    // message follows the field, not the id.
    target.tv_Order_Code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_Order_Code'", TextView.class);
    // Each of the four radio buttons is bound by its own id and the RadioGroup at paymethod_rg is
    // bound separately, so code can read either one button's state or the group's.
    target.alipayCb = Utils.findRequiredViewAsType(source, R.id.alipay_cb, "field 'alipayCb'", RadioButton.class);
    target.huabeiCb = Utils.findRequiredViewAsType(source, R.id.huabei_cb, "field 'huabeiCb'", RadioButton.class);
    target.weixinCb = Utils.findRequiredViewAsType(source, R.id.weixin_cb, "field 'weixinCb'", RadioButton.class);
    target.qianbaoCb = Utils.findRequiredViewAsType(source, R.id.qianbao_cb, "field 'qianbaoCb'", RadioButton.class);
    target.paymethodRg = Utils.findRequiredViewAsType(source, R.id.paymethod_rg, "field 'paymethodRg'", RadioGroup.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    target.pLl = Utils.findRequiredViewAsType(source, R.id.p_ll, "field 'pLl'", LinearLayout.class);
    // Field names and ids differ in form here and below: pCZTv reads p_cz_tv and epYuETv reads
    // e_yue_tv, so searching for an id by its field name will not find them.
    target.pCZTv = Utils.findRequiredViewAsType(source, R.id.p_cz_tv, "field 'pCZTv'", TextView.class);
    target.pPayTv = Utils.findRequiredViewAsType(source, R.id.p_pay_tv, "field 'pPayTv'", TextView.class);
    target.pIv = Utils.findRequiredViewAsType(source, R.id.p_iv, "field 'pIv'", ImageView.class);
    target.vxLl = Utils.findRequiredViewAsType(source, R.id.vx_ll, "field 'vxLl'", LinearLayout.class);
    target.vxIv = Utils.findRequiredViewAsType(source, R.id.vx_iv, "field 'vxIv'", ImageView.class);
    target.zfbLl = Utils.findRequiredViewAsType(source, R.id.zfb_ll, "field 'zfbLl'", LinearLayout.class);
    target.zfbIv = Utils.findRequiredViewAsType(source, R.id.zfb_iv, "field 'zfbIv'", ImageView.class);
    target.pTsLl = Utils.findRequiredViewAsType(source, R.id.p_ts_ll, "field 'pTsLl'", LinearLayout.class);
    target.epLl = Utils.findRequiredViewAsType(source, R.id.ep_ll, "field 'epLl'", LinearLayout.class);
    target.epYuETv = Utils.findRequiredViewAsType(source, R.id.e_yue_tv, "field 'epYuETv'", TextView.class);
    target.epIv = Utils.findRequiredViewAsType(source, R.id.ep_iv, "field 'epIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws IllegalStateException on any call after the first, once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here; a field added there must also be added
    // to this list or it keeps its view after unbinding.
    target.backIv = null;
    target.titleTv = null;
    target.lesstimeTv = null;
    target.mealNameTv = null;
    target.orderPrice = null;
    target.tv_Order_Code = null;
    target.alipayCb = null;
    target.huabeiCb = null;
    target.weixinCb = null;
    target.qianbaoCb = null;
    target.paymethodRg = null;
    target.sureBtn = null;
    target.pLl = null;
    target.pCZTv = null;
    target.pPayTv = null;
    target.pIv = null;
    target.vxLl = null;
    target.vxIv = null;
    target.zfbLl = null;
    target.zfbIv = null;
    target.pTsLl = null;
    target.epLl = null;
    target.epYuETv = null;
    target.epIv = null;

    // Cleared after the fields so the check above rejects repeated calls.
    this.target = null;
  }
}

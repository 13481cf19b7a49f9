/*
 * Copies the views of the pay-order layout into the fields of a TPayOrderAct and clears them
 * again. The constructor looks up each view by resource id under the given root and assigns it to
 * the matching target field. unbind later nulls those same fields and drops the target.
 * Construction must follow inflation of the layout, and unbind may be called only once per
 * binding.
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

/**
 * Bounded by TPayOrderAct so the same binding also serves any subclass of that activity.
 */
public class TPayOrderAct_ViewBinding<T extends TPayOrderAct> implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value is what marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * source must be a root whose subtree contains every id looked up below; one missing id aborts
     * the whole binding.
     */
    public TPayOrderAct_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class; the
        // quoted field name only appears in that error message.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.mealNameTv = Utils.findRequiredViewAsType(source, R.id.meal_name_tv, "field 'mealNameTv'", TextView.class);
        target.mealDescTv = Utils.findRequiredViewAsType(source, R.id.meal_desc_tv, "field 'mealDescTv'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
        // The three payment choices are bound separately from their RadioGroup at paymethodRg, so
        // the activity can reach both the buttons and the group.
        target.alipayCb = Utils.findRequiredViewAsType(source, R.id.alipay_cb, "field 'alipayCb'", RadioButton.class);
        target.huabeiCb = Utils.findRequiredViewAsType(source, R.id.huabei_cb, "field 'huabeiCb'", RadioButton.class);
        target.weixinCb = Utils.findRequiredViewAsType(source, R.id.weixin_cb, "field 'weixinCb'", RadioButton.class);
        target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
        target.paymethodRg = Utils.findRequiredViewAsType(source, R.id.paymethod_rg, "field 'paymethodRg'", RadioGroup.class);
        target.pLl = Utils.findRequiredViewAsType(source, R.id.p_ll, "field 'pLl'", LinearLayout.class);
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
        // A second call finds target null and fails here instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field leaves the activity holding no references into the view hierarchy
        // once it is unbound.
        target.backIv = null;
        target.titleTv = null;
        target.mealNameTv = null;
        target.mealDescTv = null;
        target.orderPrice = null;
        target.alipayCb = null;
        target.huabeiCb = null;
        target.weixinCb = null;
        target.sureBtn = null;
        target.paymethodRg = null;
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

        // Drops the reference to the activity itself and arms the check above against a repeat
        // call.
        this.target = null;
    }
}

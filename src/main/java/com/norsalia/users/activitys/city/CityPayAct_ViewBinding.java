/*
 * Connects CityPayAct to its layout: the constructor looks up twenty-four views in the given
 * source view by resource id and stores each one, cast to its widget type, in a field of the
 * target activity. unbind() later sets those same fields back to null. The two calls must run in
 * that order, once each, because the binding keeps the target until unbind and refuses a second
 * unbind. Nothing here reads or changes the views themselves.
 */
package com.norsalia.users.activitys.city;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class CityPayAct_ViewBinding<T extends CityPayAct> implements Unbinder {
    /**
     * The bound activity; it stays set from construction until unbind(), and its being null is
     * what marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Each lookup is required: if an id is missing from source or its view is not of the requested
     * class, the ButterKnife helper throws, and the quoted field name in the message points to the
     * field at fault, so any change to these ids in the layout must be matched here.
     */
    public CityPayAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentPriceTv = Utils.findRequiredViewAsType(source, R.id.content_price_tv, "field 'contentPriceTv'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
        // Both the four radio buttons and the group that holds them get fields, so each button can
        // be reached directly without searching inside the group.
        target.alipayCb = Utils.findRequiredViewAsType(source, R.id.alipay_cb, "field 'alipayCb'", RadioButton.class);
        target.huabeiCb = Utils.findRequiredViewAsType(source, R.id.huabei_cb, "field 'huabeiCb'", RadioButton.class);
        target.weixinCb = Utils.findRequiredViewAsType(source, R.id.weixin_cb, "field 'weixinCb'", RadioButton.class);
        target.qianbaoCb = Utils.findRequiredViewAsType(source, R.id.qianbao_cb, "field 'qianbaoCb'", RadioButton.class);
        target.paymethodRg = Utils.findRequiredViewAsType(source, R.id.paymethod_rg, "field 'paymethodRg'", RadioGroup.class);
        target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
        target.pLl = Utils.findRequiredViewAsType(source, R.id.p_ll, "field 'pLl'", LinearLayout.class);
        target.pCZTv = Utils.findRequiredViewAsType(source, R.id.p_cz_tv, "field 'pCZTv'", TextView.class);
        target.pPayTv = Utils.findRequiredViewAsType(source, R.id.p_pay_tv, "field 'pPayTv'", TextView.class);
        target.pIv = Utils.findRequiredViewAsType(source, R.id.p_iv, "field 'pIv'", ImageView.class);
        target.vxLl = Utils.findRequiredViewAsType(source, R.id.vx_ll, "field 'vxLl'", LinearLayout.class);
        target.vxIv = Utils.findRequiredViewAsType(source, R.id.vx_iv, "field 'vxIv'", ImageView.class);
        target.zfbLl = Utils.findRequiredViewAsType(source, R.id.zfb_ll, "field 'zfbLl'", LinearLayout.class);
        target.zfbIv = Utils.findRequiredViewAsType(source, R.id.zfb_iv, "field 'zfbIv'", ImageView.class);
        target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
        target.pTsLl = Utils.findRequiredViewAsType(source, R.id.p_ts_ll, "field 'pTsLl'", LinearLayout.class);
        target.publishLl = Utils.findRequiredViewAsType(source, R.id.publish_ll, "field 'publishLl'", LinearLayout.class);
        target.topPayOptionsHsv = Utils.findRequiredViewAsType(source, R.id.top_pay_options_hsv, "field 'topPayOptionsHsv'", HorizontalScrollView.class);
        target.topPayOptionsLl = Utils.findRequiredViewAsType(source, R.id.top_pay_options_ll, "field 'topPayOptionsLl'", LinearLayout.class);
        target.topPayDescTv = Utils.findRequiredViewAsType(source, R.id.top_pay_desc_tv, "field 'topPayDescTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Fails fast on a second call instead of writing null into an activity that is no longer
        // bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field the constructor filled drops the activity's references to the view
        // tree, so no view is kept alive through these fields after unbind.
        target.backIv = null;
        target.titleTv = null;
        target.contentPriceTv = null;
        target.orderPrice = null;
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
        target.payLl = null;
        target.pTsLl = null;
        target.publishLl = null;
        target.topPayOptionsHsv = null;
        target.topPayOptionsLl = null;
        target.topPayDescTv = null;

        // Released last, after the fields are cleared, so the guard above rejects any later call.
        this.target = null;
    }
}

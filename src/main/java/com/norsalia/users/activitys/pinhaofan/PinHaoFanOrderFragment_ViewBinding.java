/*
 * Connects PinHaoFanOrderFragment's tab strip, pager and header icon to their ids under the source
 * view, and unbind clears them. A missing view or a view of the wrong class throws
 * IllegalStateException in the constructor. A second unbind call throws because the target is
 * already null.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;

public class PinHaoFanOrderFragment_ViewBinding<T extends PinHaoFanOrderFragment> implements Unbinder {
    protected T target;

    public PinHaoFanOrderFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", CommonTabLayout.class);
        // The field is named orderPager, but its id is orders_vp.
        target.orderPager = Utils.findRequiredViewAsType(source, R.id.orders_vp, "field 'orderPager'", ViewPager.class);
        target.ivWechatList = Utils.findRequiredViewAsType(source, R.id.ivWechatList, "field 'ivWechatList'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderTab = null;
        target.orderPager = null;
        target.ivWechatList = null;

        // Set to null after the fields are cleared, so the second unbind call fails the null
        // check.
        this.target = null;
    }
}

/*
 * Links the five view fields of WaterBucketAct to views in its layout by id. A missing view or a
 * view of the wrong type fails with a message naming the field, and unbind clears every field and
 * the target.
 */
package com.norsalia.users.activitys.songshui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;

public class WaterBucketAct_ViewBinding<T extends WaterBucketAct> implements Unbinder {
    protected T target;

    public WaterBucketAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", CommonTabLayout.class);
        // The pager field is bound to the view with id orders_vp.
        target.orderPager = Utils.findRequiredViewAsType(source, R.id.orders_vp, "field 'orderPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // Calling unbind twice throws here, because the first call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.backIv = null;
        target.titleTv = null;
        target.rightTv = null;
        target.orderTab = null;
        target.orderPager = null;

        this.target = null;
    }
}

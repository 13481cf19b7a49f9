/*
 * Binds the seven views of the shop info fragment's layout into its fields, and unbind sets them
 * back to null. Construction fails if any id is missing, and a second unbind throws.
 */
package com.norsalia.users.activitys.songshui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class WaterShopInfoFragment_ViewBinding<T extends WaterShopInfoFragment> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType checks both that the id exists and that the view has the stated
     * type, and throws IllegalStateException otherwise.
     */
    public WaterShopInfoFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.shopAddressTv = Utils.findRequiredViewAsType(source, R.id.shop_address_tv, "field 'shopAddressTv'", TextView.class);
        target.callShopIv = Utils.findRequiredViewAsType(source, R.id.call_shop_iv, "field 'callShopIv'", ImageView.class);
        // The two photo entries must be FrameLayouts in the layout, because the cast is checked
        // here.
        target.shopQualityLayout = Utils.findRequiredViewAsType(source, R.id.shop_quality_layout, "field 'shopQualityLayout'", FrameLayout.class);
        target.shopPhotoLayout = Utils.findRequiredViewAsType(source, R.id.shop_photo_layout, "field 'shopPhotoLayout'", FrameLayout.class);
        target.shopTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_time_tv, "field 'shopTimeTv'", TextView.class);
        target.shopDispatchTv = Utils.findRequiredViewAsType(source, R.id.shop_dispatch_tv, "field 'shopDispatchTv'", TextView.class);
        target.announceLayout = Utils.findRequiredViewAsType(source, R.id.announce_layout, "field 'announceLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.shopAddressTv = null;
        target.callShopIv = null;
        target.shopQualityLayout = null;
        target.shopPhotoLayout = null;
        target.shopTimeTv = null;
        target.shopDispatchTv = null;
        target.announceLayout = null;

        // Cleared last so any later unbind call throws.
        this.target = null;
    }
}

/*
 * Connects the sixteen view fields of WaterGoodsDetailAct to the views under a given root and
 * releases them again. The constructor keeps the target and looks up each id with
 * findRequiredViewAsType, which throws when the view is absent or not of the requested class, so a
 * layout lacking any of these ids fails as soon as binding runs. unbind sets every field back to
 * null and then drops the target, so the activity no longer holds those views. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.norsalia.users.activitys.songshui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class WaterGoodsDetailAct_ViewBinding<T extends WaterGoodsDetailAct> implements Unbinder {
    protected T target;

    /**
     * The description string, such as "field 'backIv'", only names the field in the error raised
     * for a missing or mistyped view.
     */
    public WaterGoodsDetailAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.llShopEntry = Utils.findRequiredViewAsType(source, R.id.ll_shop_entry, "field 'llShopEntry'", LinearLayout.class);
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.ivGoodsImg, "field 'ivGoodsImg'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
        target.tvRelBucket = Utils.findRequiredViewAsType(source, R.id.tvRelBucket, "field 'tvRelBucket'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsQty = Utils.findRequiredViewAsType(source, R.id.tvGoodsQty, "field 'tvGoodsQty'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
        target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tvSubmitOrder, "field 'tvSubmitOrder'", TextView.class);
        target.tvGoodsMinus = Utils.findRequiredViewAsType(source, R.id.tvGoodsMinus, "field 'tvGoodsMinus'", TextView.class);
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tvGoodsCount, "field 'tvGoodsCount'", TextView.class);
        target.tvGoodsPlus = Utils.findRequiredViewAsType(source, R.id.tvGoodsPlus, "field 'tvGoodsPlus'", TextView.class);
        target.llStepper = Utils.findRequiredViewAsType(source, R.id.llStepper, "field 'llStepper'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The value is copied to a local so the check and the clearing act on one reference; null
        // means unbind has already run.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.llShopEntry = null;
        target.ivShopLogo = null;
        target.tvShopName = null;
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvRelBucket = null;
        target.tvGoodsPrice = null;
        target.tvGoodsQty = null;
        target.tvPayPrice = null;
        target.tvSubmitOrder = null;
        target.tvGoodsMinus = null;
        target.tvGoodsCount = null;
        target.tvGoodsPlus = null;
        target.llStepper = null;

        // Cleared last, so any later unbind call hits the check above.
        this.target = null;
    }
}

/*
 * Binds the water-shop activity's layout views into its fields and later releases them. The
 * constructor looks up each id in the given root view and stores the result in the matching field
 * of the target. Any missing view fails the whole bind. unbind sets every one of those fields back
 * to null and drops the target. It must run once, after a successful bind.
 */
package com.norsalia.users.activitys.songshui;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

/**
 * Generic in T so the same binding also serves subclasses of WaterShopAct; it writes straight into
 * the target's fields, so those fields must stay non-private.
 */
public class WaterShopAct_ViewBinding<T extends WaterShopAct> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards is what marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * source is the root searched for every id. Butter Knife's findRequired* calls throw
     * IllegalStateException when an id is absent or of the wrong type, naming the field from the
     * description string.
     */
    public WaterShopAct_ViewBinding(T target, View source) {
        this.target = target;
        // Ids and field names need not match (back_iv goes into ivBack). Renaming a layout id
        // means changing the R.id here, not the field.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'ivBack'", ImageView.class);
        target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvShopSearch = Utils.findRequiredViewAsType(source, R.id.tvShopSearch, "field 'tvShopSearch'", EditText.class);
        target.ivShopSearchClear = Utils.findRequiredViewAsType(source, R.id.ivShopSearchClear, "field 'ivShopSearchClear'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.ivShopLogo, "field 'ivShopLogo'", ImageView.class);
        target.llShopImages = Utils.findRequiredViewAsType(source, R.id.llShopImages, "field 'llShopImages'", LinearLayout.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tvSaleNum, "field 'tvSaleNum'", TextView.class);
        target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tvDeliveryType, "field 'tvDeliveryType'", TextView.class);
        target.tvShopFlag = Utils.findRequiredViewAsType(source, R.id.tvShopFlag, "field 'tvShopFlag'", TextView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tvShopAddress, "field 'tvShopAddress'", TextView.class);
        target.tvCommentRate = Utils.findRequiredViewAsType(source, R.id.tvCommentRate, "field 'tvCommentRate'", TextView.class);
        target.llcTicket = Utils.findRequiredViewAsType(source, R.id.llcTicket, "field 'llcTicket'", LinearLayout.class);
        // The cast is checked against HorizontalScrollView, so the layout element must be that
        // type or a subclass whatever its prefix suggests.
        target.nsvCouponContainer = Utils.findRequiredViewAsType(source, R.id.nsvCouponContainer, "field 'nsvCouponContainer'", HorizontalScrollView.class);
        // findRequiredView returns a plain View with no type check, so these entries only require
        // the id to exist.
        target.couponFgView1 = Utils.findRequiredView(source, R.id.couponFgView1, "field 'couponFgView1'");
        target.couponFgView2 = Utils.findRequiredView(source, R.id.couponFgView2, "field 'couponFgView2'");
        target.llCouponContainer = Utils.findRequiredViewAsType(source, R.id.llCouponContainer, "field 'llCouponContainer'", LinearLayout.class);
        target.llcBottom = Utils.findRequiredViewAsType(source, R.id.llcBottom, "field 'llcBottom'", LinearLayout.class);
        target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsvContent, "field 'nsvContent'", NestedScrollView.class);
        target.llShopTab = Utils.findRequiredViewAsType(source, R.id.llShopTab, "field 'llShopTab'", LinearLayout.class);
        target.llStickyTab = Utils.findRequiredViewAsType(source, R.id.llStickyTab, "field 'llStickyTab'", LinearLayout.class);
        target.tvTabGoods = Utils.findRequiredViewAsType(source, R.id.tvTabGoods, "field 'tvTabGoods'", TextView.class);
        target.tvTabComment = Utils.findRequiredViewAsType(source, R.id.tvTabComment, "field 'tvTabComment'", TextView.class);
        target.tvTabShop = Utils.findRequiredViewAsType(source, R.id.tvTabShop, "field 'tvTabShop'", TextView.class);
        target.tvStickyTabGoods = Utils.findRequiredViewAsType(source, R.id.tvStickyTabGoods, "field 'tvStickyTabGoods'", TextView.class);
        target.tvStickyTabComment = Utils.findRequiredViewAsType(source, R.id.tvStickyTabComment, "field 'tvStickyTabComment'", TextView.class);
        target.tvStickyTabShop = Utils.findRequiredViewAsType(source, R.id.tvStickyTabShop, "field 'tvStickyTabShop'", TextView.class);
        target.vTabIndicator = Utils.findRequiredView(source, R.id.vTabIndicator, "field 'vTabIndicator'");
        target.vStickyTabIndicator = Utils.findRequiredView(source, R.id.vStickyTabIndicator, "field 'vStickyTabIndicator'");
        target.flCommentContainer = Utils.findRequiredViewAsType(source, R.id.flCommentContainer, "field 'flCommentContainer'", FrameLayout.class);
        target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.flShopContainer, "field 'flShopContainer'", FrameLayout.class);
        // Bound as a FrameLayout, so the layout must declare a FrameLayout here even though the
        // other llc-prefixed fields are LinearLayouts.
        target.llcCartOther = Utils.findRequiredViewAsType(source, R.id.llcCartOther, "field 'llcCartOther'", FrameLayout.class);
        target.llcCartDialog = Utils.findRequiredViewAsType(source, R.id.llcCartDialog, "field 'llcCartDialog'", LinearLayout.class);
        target.viewOverlay = Utils.findRequiredView(source, R.id.viewOverlay, "field 'viewOverlay'");
        target.tvClearCart = Utils.findRequiredViewAsType(source, R.id.tvClearCart, "field 'tvClearCart'", TextView.class);
        target.llCartGoodsItemContainer = Utils.findRequiredViewAsType(source, R.id.llCartGoodsItemContainer, "field 'llCartGoodsItemContainer'", LinearLayout.class);
        // The last ids use the snake_case style (tv_min_order, btn_checkout). checkout is typed as
        // TextView, which a Button also satisfies because Button extends TextView.
        target.minOrder = Utils.findRequiredViewAsType(source, R.id.tv_min_order, "field 'minOrder'", TextView.class);
        target.checkout = Utils.findRequiredViewAsType(source, R.id.btn_checkout, "field 'checkout'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
        target.tvGoodsEmpty = Utils.findRequiredViewAsType(source, R.id.tvGoodsEmpty, "field 'tvGoodsEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the null check and all the writes use the same reference.
        T target = this.target;
        // A second unbind, or one after a failed constructor cleared nothing, lands here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the views be collected even while the activity object lives on.
        // Any field added to the constructor needs a matching line below.
        target.ivBack = null;
        target.backTv = null;
        target.titleTv = null;
        target.tvShopSearch = null;
        target.ivShopSearchClear = null;
        target.ivShare = null;
        target.ivShopLogo = null;
        target.llShopImages = null;
        target.tvShopName = null;
        target.tvSaleNum = null;
        target.tvDeliveryType = null;
        target.tvShopFlag = null;
        target.tvShopAddress = null;
        target.tvCommentRate = null;
        target.llcTicket = null;
        target.nsvCouponContainer = null;
        target.couponFgView1 = null;
        target.couponFgView2 = null;
        target.llCouponContainer = null;
        target.llcBottom = null;
        target.nsvContent = null;
        target.llShopTab = null;
        target.llStickyTab = null;
        target.tvTabGoods = null;
        target.tvTabComment = null;
        target.tvTabShop = null;
        target.tvStickyTabGoods = null;
        target.tvStickyTabComment = null;
        target.tvStickyTabShop = null;
        target.vTabIndicator = null;
        target.vStickyTabIndicator = null;
        target.flCommentContainer = null;
        target.flShopContainer = null;
        target.llcCartOther = null;
        target.llcCartDialog = null;
        target.viewOverlay = null;
        target.tvClearCart = null;
        target.llCartGoodsItemContainer = null;
        target.minOrder = null;
        target.checkout = null;
        target.rvGoods = null;
        target.tvGoodsEmpty = null;

        // Cleared last, so a repeat call hits the guard above.
        this.target = null;
    }
}

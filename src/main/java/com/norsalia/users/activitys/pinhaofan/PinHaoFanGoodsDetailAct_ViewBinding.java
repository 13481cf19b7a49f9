/*
 * Wires every view field of PinHaoFanGoodsDetailAct to its widget in an inflated layout and clears
 * those fields again on request. The constructor looks up each id inside source and writes the
 * result straight into the target's package-visible fields, so the target can use them only after
 * construction finishes. unbind reverses this field by field and then drops its own reference.
 * Construct once and unbind once, because a second unbind throws.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

/**
 * Bounding T by PinHaoFanGoodsDetailAct lets the same binding serve any subclass of it, since
 * every assignment goes through fields such a subclass inherits.
 */
public class PinHaoFanGoodsDetailAct_ViewBinding<T extends PinHaoFanGoodsDetailAct> implements Unbinder {
    /**
     * Holds the bound object until unbind and is null afterwards, which is how unbind detects a
     * repeated call.
     */
    protected T target;

    /**
     * Each lookup searches source's view tree by id, and ButterKnife's Utils throws
     * IllegalStateException naming the quoted field if the id is absent. The AsType variant also
     * fails with that name when the view is not of the requested class. A layout missing any one
     * of these ids aborts construction part way and leaves the earlier fields already set.
     */
    public PinHaoFanGoodsDetailAct_ViewBinding(T target, View source) {
        this.target = target;

        // No narrower type is requested here, so any widget carrying include_titlebar is accepted
        // as a plain View.
        target.includeTitlebar = Utils.findRequiredView(source, R.id.include_titlebar, "field 'includeTitlebar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
        // The id title_fg fills the field titleDivider, so renaming only one side breaks either
        // the lookup or the assignment.
        target.titleDivider = Utils.findRequiredView(source, R.id.title_fg, "field 'titleDivider'");
        target.ivGoodsBanner = Utils.findRequiredViewAsType(source, R.id.ivGoodsBanner, "field 'ivGoodsBanner'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvPinduNum = Utils.findRequiredViewAsType(source, R.id.tvPinduNum, "field 'tvPinduNum'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
        target.tvSpecs = Utils.findRequiredViewAsType(source, R.id.tvSpecs, "field 'tvSpecs'", TextView.class);
        target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
        target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tvDeliveryFee, "field 'tvDeliveryFee'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        target.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tvShopScore, "field 'tvShopScore'", TextView.class);
        target.llShopInfo = Utils.findRequiredViewAsType(source, R.id.llShopInfo, "field 'llShopInfo'", LinearLayout.class);
        // Only the RecyclerView itself is fetched here, and no adapter or layout manager is
        // attached by this binding.
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
        target.llSelfPickup = Utils.findRequiredViewAsType(source, R.id.llSelfPickup, "field 'llSelfPickup'", LinearLayout.class);
        target.tvSelfPickupPrice = Utils.findRequiredViewAsType(source, R.id.tvSelfPickupPrice, "field 'tvSelfPickupPrice'", TextView.class);
        target.llDelivery = Utils.findRequiredViewAsType(source, R.id.llDelivery, "field 'llDelivery'", LinearLayout.class);
        target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tvDeliveryPrice, "field 'tvDeliveryPrice'", TextView.class);
        target.tvMoreTitle = Utils.findRequiredViewAsType(source, R.id.tvMoreTitle, "field 'tvMoreTitle'", TextView.class);
        target.businessStateTv = Utils.findRequiredViewAsType(source, R.id.business_state_tv, "field 'businessStateTv'", TextView.class);
        // AppBarLayout and NestedScrollView come from the support libraries, so the layout must
        // declare those same classes or the typed lookup fails.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsvContent, "field 'nsvContent'", NestedScrollView.class);
        target.tvTabShop = Utils.findRequiredViewAsType(source, R.id.tvTabShop, "field 'tvTabShop'", TextView.class);
        target.tvTabComment = Utils.findRequiredViewAsType(source, R.id.tvTabComment, "field 'tvTabComment'", TextView.class);
        target.tvTabDetail = Utils.findRequiredViewAsType(source, R.id.tvTabDetail, "field 'tvTabDetail'", TextView.class);
        target.llTabs = Utils.findRequiredViewAsType(source, R.id.llTabs, "field 'llTabs'", LinearLayout.class);
        // The sticky tab row is bound separately from llTabs, so its three TextViews are distinct
        // objects from the tabs above it.
        target.llStickyTabs = Utils.findRequiredViewAsType(source, R.id.llStickyTabs, "field 'llStickyTabs'", LinearLayout.class);
        target.tvStickyTabShop = Utils.findRequiredViewAsType(source, R.id.tvStickyTabShop, "field 'tvStickyTabShop'", TextView.class);
        target.tvStickyTabComment = Utils.findRequiredViewAsType(source, R.id.tvStickyTabComment, "field 'tvStickyTabComment'", TextView.class);
        target.tvStickyTabDetail = Utils.findRequiredViewAsType(source, R.id.tvStickyTabDetail, "field 'tvStickyTabDetail'", TextView.class);
        // The three section containers are requested as LinearLayout, so changing their XML tag to
        // another layout class makes the type check fail at runtime.
        target.sectionShop = Utils.findRequiredViewAsType(source, R.id.sectionShop, "field 'sectionShop'", LinearLayout.class);
        target.sectionComment = Utils.findRequiredViewAsType(source, R.id.sectionComment, "field 'sectionComment'", LinearLayout.class);
        target.sectionDetail = Utils.findRequiredViewAsType(source, R.id.sectionDetail, "field 'sectionDetail'", LinearLayout.class);
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.ivShopLogo, "field 'ivShopLogo'", ImageView.class);
        target.tvShopModuleName = Utils.findRequiredViewAsType(source, R.id.tvShopModuleName, "field 'tvShopModuleName'", TextView.class);
        target.tvShopSale = Utils.findRequiredViewAsType(source, R.id.tvShopSale, "field 'tvShopSale'", TextView.class);
        target.tvEnterShop = Utils.findRequiredViewAsType(source, R.id.tvEnterShop, "field 'tvEnterShop'", TextView.class);
        target.llShopGoods = Utils.findRequiredViewAsType(source, R.id.llShopGoods, "field 'llShopGoods'", LinearLayout.class);
        target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tvCommentTitle, "field 'tvCommentTitle'", TextView.class);
        target.tvCommentMore = Utils.findRequiredViewAsType(source, R.id.tvCommentMore, "field 'tvCommentMore'", TextView.class);
        target.llCommentList = Utils.findRequiredViewAsType(source, R.id.llCommentList, "field 'llCommentList'", LinearLayout.class);
        target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tvGoodsDesc, "field 'tvGoodsDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local keeps the null check and all the clearing on the same reference.
        T target = this.target;
        // A second unbind fails fast here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling every field lets the views be released while the activity object may still
        // exist, and any activity code that reads these fields after unbind sees null.
        target.includeTitlebar = null;
        target.backIv = null;
        target.titleTv = null;
        target.rightIv = null;
        target.titleDivider = null;
        target.ivGoodsBanner = null;
        target.tvPrice = null;
        target.tvPinduNum = null;
        target.tvGoodsName = null;
        target.tvSpecs = null;
        target.tvDeliveryTime = null;
        target.tvDistance = null;
        target.tvDeliveryFee = null;
        target.tvShopName = null;
        target.tvShopScore = null;
        target.llShopInfo = null;
        target.rvRecommend = null;
        target.llSelfPickup = null;
        target.tvSelfPickupPrice = null;
        target.llDelivery = null;
        target.tvDeliveryPrice = null;
        target.tvMoreTitle = null;
        target.businessStateTv = null;
        target.appBarLayout = null;
        target.nsvContent = null;
        target.tvTabShop = null;
        target.tvTabComment = null;
        target.tvTabDetail = null;
        target.llTabs = null;
        target.llStickyTabs = null;
        target.tvStickyTabShop = null;
        target.tvStickyTabComment = null;
        target.tvStickyTabDetail = null;
        target.sectionShop = null;
        target.sectionComment = null;
        target.sectionDetail = null;
        target.ivShopLogo = null;
        target.tvShopModuleName = null;
        target.tvShopSale = null;
        target.tvEnterShop = null;
        target.llShopGoods = null;
        target.tvCommentTitle = null;
        target.tvCommentMore = null;
        target.llCommentList = null;
        target.tvGoodsDesc = null;
        // This is cleared last, after all the fields, so the guard above catches any later call.
        this.target = null;
    }
}

/*
 * Wires the help-buy fragment's view fields to views found under a root view, and later clears
 * them. The constructor looks up each id in the given source view, casts the result to the listed
 * class and stores it in the matching field of the target fragment. The unbind method sets those
 * same forty-five fields back to null and then drops its own reference to the fragment. Adding a
 * bound view means adding both a lookup and a matching null assignment. The calls must come in the
 * order construct, then unbind once, because a second unbind throws.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

/**
 * Implementing ButterKnife's Unbinder gives callers a single unbind method to release the views
 * bound here. T is bounded by HelpBuyFragment, so a subclass of the fragment can be bound through
 * the same field writes.
 */
public class HelpBuyFragment_ViewBinding<T extends HelpBuyFragment> implements Unbinder {
    /**
     * Holds the fragment whose fields are filled. It is non-null from construction until unbind
     * and null afterwards, which is how unbind detects a repeated call.
     */
    protected T target;

    /**
     * source must be the root view that contains every id below. Each lookup is required, so a
     * layout missing any one id, or holding a view of another class under it, makes construction
     * fail with an exception quoting the field text, e.g. "field 'tv_Price'".
     */
    public HelpBuyFragment_ViewBinding(T target, View source) {
        // Kept so that unbind can later clear the fields of this same fragment.
        this.target = target;

        // Each line does one lookup and cast. The quoted string only feeds the failure message, so
        // it should match the field name for errors to point at the right member.
        target.Lin_ShopPrice = Utils.findRequiredViewAsType(source, R.id.lin_shop_price, "field 'Lin_ShopPrice'", LinearLayout.class);
        target.tv_Price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_Price'", TextView.class);
        target.addPicTv = Utils.findRequiredViewAsType(source, R.id.add_pic_tv, "field 'addPicTv'", TextView.class);
        target.pictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.picture_recyclerView, "field 'pictureRecyclerView'", RecyclerView.class);
        target.feeLl = Utils.findRequiredViewAsType(source, R.id.fee_ll, "field 'feeLl'", LinearLayout.class);
        target.goodNameTv = Utils.findRequiredViewAsType(source, R.id.good_name_tv, "field 'goodNameTv'", TextView.class);
        target.goodLl = Utils.findRequiredViewAsType(source, R.id.good_ll, "field 'goodLl'", LinearLayout.class);
        target.activityFbl = Utils.findRequiredViewAsType(source, R.id.activity_fbl, "field 'activityFbl'", FlexboxLayout.class);
        target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
        target.linInfo = Utils.findRequiredViewAsType(source, R.id.lin_info, "field 'linInfo'", FrameLayout.class);
        // The view under error_layout must be the app's DefineErrorLayout, not just any view, or
        // the cast inside the lookup fails.
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
        target.text_Delivery = Utils.findRequiredViewAsType(source, R.id.text_delivery, "field 'text_Delivery'", TextView.class);
        target.lin_DeliveryAddress_Info = Utils.findRequiredViewAsType(source, R.id.lin_deliveryaddress_info, "field 'lin_DeliveryAddress_Info'", LinearLayout.class);
        target.text_Receive = Utils.findRequiredViewAsType(source, R.id.text_receive, "field 'text_Receive'", TextView.class);
        target.lin_ReceiveAddress_Info = Utils.findRequiredViewAsType(source, R.id.lin_receive_info, "field 'lin_ReceiveAddress_Info'", LinearLayout.class);
        target.Text_service_agreement = Utils.findRequiredViewAsType(source, R.id.text_service_agreement, "field 'Text_service_agreement'", TextView.class);
        target.lin_Coupon = Utils.findRequiredViewAsType(source, R.id.lin_coupon, "field 'lin_Coupon'", LinearLayout.class);
        target.img_Price_Info = Utils.findRequiredViewAsType(source, R.id.img_price_info, "field 'img_Price_Info'", ImageView.class);
        target.lin_Price_Info = Utils.findRequiredViewAsType(source, R.id.lin_price_info, "field 'lin_Price_Info'", LinearLayout.class);
        target.rel_Submit = Utils.findRequiredViewAsType(source, R.id.rel_submit, "field 'rel_Submit'", RelativeLayout.class);
        target.edt_Shopname = Utils.findRequiredViewAsType(source, R.id.edt_shopname, "field 'edt_Shopname'", EditText.class);
        target.tv_Maxprice = Utils.findRequiredViewAsType(source, R.id.tv_maxprice, "field 'tv_Maxprice'", TextView.class);
        target.linDelivery = Utils.findRequiredViewAsType(source, R.id.lin_delivery, "field 'linDelivery'", LinearLayout.class);
        target.linReceive = Utils.findRequiredViewAsType(source, R.id.lin_receive, "field 'linReceive'", LinearLayout.class);
        target.textDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.text_delivery_address, "field 'textDeliveryAddress'", TextView.class);
        target.textDeliveryName = Utils.findRequiredViewAsType(source, R.id.text_delivery_name, "field 'textDeliveryName'", TextView.class);
        target.textDeliveryPhone = Utils.findRequiredViewAsType(source, R.id.text_delivery_phone, "field 'textDeliveryPhone'", TextView.class);
        target.textReceiveName = Utils.findRequiredViewAsType(source, R.id.text_receive_name, "field 'textReceiveName'", TextView.class);
        target.textReceivePhone = Utils.findRequiredViewAsType(source, R.id.text_receive_phone, "field 'textReceivePhone'", TextView.class);
        target.text_Receive_Address = Utils.findRequiredViewAsType(source, R.id.text_receive_address, "field 'text_Receive_Address'", TextView.class);
        target.lin_Distribution = Utils.findRequiredViewAsType(source, R.id.lin_distribution, "field 'lin_Distribution'", LinearLayout.class);
        target.Tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'Tv_freight'", TextView.class);
        target.tv_Distance1 = Utils.findRequiredViewAsType(source, R.id.tv_distance1, "field 'tv_Distance1'", TextView.class);
        target.tv_Tprice = Utils.findRequiredViewAsType(source, R.id.tv_tprice, "field 'tv_Tprice'", TextView.class);
        // The view under img_logo must be a RoundedImageView rather than a plain ImageView, or the
        // lookup fails during construction.
        target.img_Logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_Logo'", RoundedImageView.class);
        target.tv_Coupon_des = Utils.findRequiredViewAsType(source, R.id.tv_coupon_des, "field 'tv_Coupon_des'", TextView.class);
        target.balanceSwitch = Utils.findRequiredViewAsType(source, R.id.balance_switch, "field 'balanceSwitch'", Switch.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
        target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balanceLayout, "field 'balanceLayout'", RelativeLayout.class);
        // Here the resource id, help_buy_expected_point_tv, differs from the field name. The
        // message carries the field name, not the id.
        target.expectedPointTv = Utils.findRequiredViewAsType(source, R.id.help_buy_expected_point_tv, "field 'expectedPointTv'", TextView.class);
        target.zhidingRb = Utils.findRequiredViewAsType(source, R.id.zhiding_rb, "field 'zhidingRb'", RadioButton.class);
        target.jiujinRb = Utils.findRequiredViewAsType(source, R.id.jiujin_rb, "field 'jiujinRb'", RadioButton.class);
        target.zhidingLl = Utils.findRequiredViewAsType(source, R.id.zhiding_ll, "field 'zhidingLl'", LinearLayout.class);
        target.lin_Pickup_Time = Utils.findRequiredViewAsType(source, R.id.lin_pickup_time, "field 'lin_Pickup_Time'", LinearLayout.class);
        target.tv_Pickup_Time = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tv_Pickup_Time'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the field into a local so the null check and all the writes act on one reference.
        T target = this.target;
        // A null target means unbind already ran, since it nulls the reference at its end. A
        // second call therefore throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls each view field so the fragment no longer references the bound views. The list
        // mirrors the constructor's and must stay in step with it, or a view would stay referenced
        // after unbind.
        target.Lin_ShopPrice = null;
        target.tv_Price = null;
        target.addPicTv = null;
        target.pictureRecyclerView = null;
        target.feeLl = null;
        target.goodNameTv = null;
        target.goodLl = null;
        target.activityFbl = null;
        target.feeTv = null;
        target.linInfo = null;
        target.errorLayout = null;
        target.text_Delivery = null;
        target.lin_DeliveryAddress_Info = null;
        target.text_Receive = null;
        target.lin_ReceiveAddress_Info = null;
        target.Text_service_agreement = null;
        target.lin_Coupon = null;
        target.img_Price_Info = null;
        target.lin_Price_Info = null;
        target.rel_Submit = null;
        target.edt_Shopname = null;
        target.tv_Maxprice = null;
        target.linDelivery = null;
        target.linReceive = null;
        target.textDeliveryAddress = null;
        target.textDeliveryName = null;
        target.textDeliveryPhone = null;
        target.textReceiveName = null;
        target.textReceivePhone = null;
        target.text_Receive_Address = null;
        target.lin_Distribution = null;
        target.Tv_freight = null;
        target.tv_Distance1 = null;
        target.tv_Tprice = null;
        target.img_Logo = null;
        target.tv_Coupon_des = null;
        target.balanceSwitch = null;
        target.balanceTv = null;
        target.balanceLayout = null;
        target.expectedPointTv = null;
        target.zhidingRb = null;
        target.jiujinRb = null;
        target.zhidingLl = null;
        target.lin_Pickup_Time = null;
        target.tv_Pickup_Time = null;

        // Cleared last, after all the field writes, which is what makes any later call hit the
        // guard above.
        this.target = null;
    }
}

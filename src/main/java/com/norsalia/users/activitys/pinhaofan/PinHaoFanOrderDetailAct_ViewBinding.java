/*
 * Connects each view field of PinHaoFanOrderDetailAct to its view in an inflated layout, and later
 * disconnects them. The constructor looks up every listed id under the given source view, checks
 * that it has the expected class and stores it on the target. unbind sets those same fields to
 * null and then drops its own target reference, so each binding can be unbound only once. The
 * source view must already contain every id listed, and the activity's fields hold null again
 * after unbind.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.MapContainer;

/**
 * The type parameter lets the same binding fill a subclass of the activity, since it only touches
 * fields declared on PinHaoFanOrderDetailAct.
 */
public class PinHaoFanOrderDetailAct_ViewBinding<T extends PinHaoFanOrderDetailAct> implements Unbinder {
    /**
     * Holds the activity from construction until unbind; unbind uses a null value here as its
     * "already cleared" marker.
     */
    protected T target;

    /**
     * Every lookup is required, so a missing id or a view of another class throws
     * IllegalStateException at that line, with the quoted field text in the message; fields
     * assigned on earlier lines keep their values when that happens.
     */
    public PinHaoFanOrderDetailAct_ViewBinding(T target, View source) {
        this.target = target;

        // The lookups do not depend on each other, so their order does not matter; only the id
        // argument decides which view a field receives.
        target.wstausLl = Utils.findRequiredViewAsType(source, R.id.wstaus_ll, "field 'wstausLl'", LinearLayout.class);
        target.shoplogoIv = Utils.findRequiredViewAsType(source, R.id.shoplogo_iv, "field 'shoplogoIv'", RoundedImageView.class);
        target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
        target.shopinfoLl = Utils.findRequiredViewAsType(source, R.id.shopinfo_ll, "field 'shopinfoLl'", LinearLayout.class);
        target.wgoodsRv = Utils.findRequiredViewAsType(source, R.id.wgoods_rv, "field 'wgoodsRv'", RecyclerView.class);
        target.contactShopTv = Utils.findRequiredViewAsType(source, R.id.contact_shop_tv, "field 'contactShopTv'", TextView.class);
        target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
        target.arriveTv = Utils.findRequiredViewAsType(source, R.id.arrive_tv, "field 'arriveTv'", TextView.class);
        target.addressTitleTv = Utils.findRequiredViewAsType(source, R.id.address_title_tv, "field 'addressTitleTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.contactUserTv = Utils.findRequiredViewAsType(source, R.id.contact_user_tv, "field 'contactUserTv'", TextView.class);
        target.dispatchTypeTv = Utils.findRequiredViewAsType(source, R.id.dispatch_type_tv, "field 'dispatchTypeTv'", TextView.class);
        target.dispathchinfoLl = Utils.findRequiredViewAsType(source, R.id.dispathchinfo_ll, "field 'dispathchinfoLl'", LinearLayout.class);
        target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'orderCodeTv'", TextView.class);
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
        // Ids in this block are camel-case while others are snake-case; both are plain R.id
        // constants, so the spelling has no effect on the lookup.
        target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tvArriveTime, "field 'tvArriveTime'", TextView.class);
        target.tvArriveTimeTip = Utils.findRequiredViewAsType(source, R.id.tvArriveTimeTip, "field 'tvArriveTimeTip'", TextView.class);
        target.tvArriveTimeTip1 = Utils.findRequiredViewAsType(source, R.id.tvArriveTimeTip1, "field 'tvArriveTimeTip1'", TextView.class);
        // The class argument must match the view's real class: llcArriveInfo expects
        // LinearLayoutCompat while llcDdrs expects LinearLayout, and these two are not subclasses
        // of each other. Changing a tag in the layout means changing both the field type and the
        // class passed here.
        target.llcArriveInfo = Utils.findRequiredViewAsType(source, R.id.llcArriveInfo, "field 'llcArriveInfo'", LinearLayoutCompat.class);
        target.tvDispatchStatus = Utils.findRequiredViewAsType(source, R.id.tvDispatchStatus, "field 'tvDispatchStatus'", TextView.class);
        target.ivSeekStatus = Utils.findRequiredViewAsType(source, R.id.ivSeekStatus, "field 'ivSeekStatus'", ImageView.class);
        target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", NestedScrollView.class);
        // DefineErrorLayout and MapContainer are app views; the lookup only checks that the found
        // view is an instance of them.
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
        // Only the reference is stored; no MapView method is called here.
        target.psyMv = Utils.findRequiredViewAsType(source, R.id.psy_mv, "field 'psyMv'", MapView.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
        target.paywayTv = Utils.findRequiredViewAsType(source, R.id.payway_tv, "field 'paywayTv'", TextView.class);
        target.paywayLl = Utils.findRequiredViewAsType(source, R.id.payway_ll, "field 'paywayLl'", LinearLayout.class);
        target.contactDispatcherTv = Utils.findRequiredViewAsType(source, R.id.contact_dispatcher_tv, "field 'contactDispatcherTv'", TextView.class);
        target.distributorTv = Utils.findRequiredViewAsType(source, R.id.distributor_tv, "field 'distributorTv'", TextView.class);
        target.distributorLl = Utils.findRequiredViewAsType(source, R.id.distributor_ll, "field 'distributorLl'", LinearLayout.class);
        target.orderRemarkTv = Utils.findRequiredViewAsType(source, R.id.order_remark_tv, "field 'orderRemarkTv'", TextView.class);
        target.remarkLl = Utils.findRequiredViewAsType(source, R.id.remark_ll, "field 'remarkLl'", LinearLayout.class);
        target.shareOrderIv = Utils.findRequiredViewAsType(source, R.id.share_order_iv, "field 'shareOrderIv'", ImageView.class);
        // Several field names are abbreviations; the id argument on each line is the only link
        // between a field and its view.
        target.zqTimeTv = Utils.findRequiredViewAsType(source, R.id.zq_time_tv, "field 'zqTimeTv'", TextView.class);
        target.zqTitleTv = Utils.findRequiredViewAsType(source, R.id.zq_title_tv, "field 'zqTitleTv'", TextView.class);
        target.zqAddressTv = Utils.findRequiredViewAsType(source, R.id.zq_address_tv, "field 'zqAddressTv'", TextView.class);
        target.zqPhoneTv = Utils.findRequiredViewAsType(source, R.id.zq_phone_tv, "field 'zqPhoneTv'", TextView.class);
        target.ddzqLl = Utils.findRequiredViewAsType(source, R.id.ddzq_ll, "field 'ddzqLl'", LinearLayout.class);
        target.distributorIvGo = Utils.findRequiredViewAsType(source, R.id.distributor_iv_go, "field 'distributorIvGo'", ImageView.class);
        target.rewardAmountTv = Utils.findRequiredViewAsType(source, R.id.reward_amount_tv, "field 'rewardAmountTv'", TextView.class);
        target.returnLl = Utils.findRequiredViewAsType(source, R.id.return_ll, "field 'returnLl'", LinearLayout.class);
        target.ddrsTv = Utils.findRequiredViewAsType(source, R.id.ddrs_tv, "field 'ddrsTv'", TextView.class);
        target.fpLl = Utils.findRequiredViewAsType(source, R.id.fp_ll, "field 'fpLl'", LinearLayout.class);
        target.llcWithOutComplete = Utils.findRequiredViewAsType(source, R.id.llcWithOutComplete, "field 'llcWithOutComplete'", LinearLayout.class);
        target.llcComplete = Utils.findRequiredViewAsType(source, R.id.llcComplete, "field 'llcComplete'", LinearLayout.class);
        target.tvDispatchTips = Utils.findRequiredViewAsType(source, R.id.tvDispatchTips, "field 'tvDispatchTips'", TextView.class);
        target.fpTv = Utils.findRequiredViewAsType(source, R.id.fp_tv, "field 'fpTv'", TextView.class);
        target.changeAddressTv1 = Utils.findRequiredViewAsType(source, R.id.change_address_tv1, "field 'changeAddressTv1'", TextView.class);
        target.cancelOrderTv1 = Utils.findRequiredViewAsType(source, R.id.cancel_order_tv1, "field 'cancelOrderTv1'", TextView.class);
        target.toPayTv1 = Utils.findRequiredViewAsType(source, R.id.topay_tv1, "field 'toPayTv1'", TextView.class);
        target.lxpsyTv1 = Utils.findRequiredViewAsType(source, R.id.lxpsy_tv1, "field 'lxpsyTv1'", TextView.class);
        target.cdTv1 = Utils.findRequiredViewAsType(source, R.id.cd_tv1, "field 'cdTv1'", TextView.class);
        target.rebuyTv1 = Utils.findRequiredViewAsType(source, R.id.rebuy_tv1, "field 'rebuyTv1'", TextView.class);
        target.sureOrderTv1 = Utils.findRequiredViewAsType(source, R.id.sure_order_tv1, "field 'sureOrderTv1'", TextView.class);
        target.tvLxsj1 = Utils.findRequiredViewAsType(source, R.id.tvLxsj1, "field 'tvLxsj1'", TextView.class);
        target.tvCanJuNum = Utils.findRequiredViewAsType(source, R.id.tvCanJuNum, "field 'tvCanJuNum'", TextView.class);
        target.llcSqsh = Utils.findRequiredViewAsType(source, R.id.llcSqsh, "field 'llcSqsh'", LinearLayoutCompat.class);
        target.llcPj = Utils.findRequiredViewAsType(source, R.id.llcPj, "field 'llcPj'", LinearLayoutCompat.class);
        target.llcCompleteRewardRider = Utils.findRequiredViewAsType(source, R.id.llcCompleteRewardRider, "field 'llcCompleteRewardRider'", LinearLayoutCompat.class);
        // These text views are looked up as AppCompatTextView, so a plain TextView in the layout
        // under these ids would fail the class check.
        target.tvCompleteRewardRider = Utils.findRequiredViewAsType(source, R.id.tvCompleteRewardRider, "field 'tvCompleteRewardRider'", AppCompatTextView.class);
        target.llcCompleteContractRider = Utils.findRequiredViewAsType(source, R.id.llcCompleteContractRider, "field 'llcCompleteContractRider'", LinearLayoutCompat.class);
        target.tvCompleteContractRider = Utils.findRequiredViewAsType(source, R.id.tvCompleteContractRider, "field 'tvCompleteContractRider'", AppCompatTextView.class);
        target.llcCompleteContractShop = Utils.findRequiredViewAsType(source, R.id.llcCompleteContractShop, "field 'llcCompleteContractShop'", LinearLayoutCompat.class);
        target.tvCompleteContractShop = Utils.findRequiredViewAsType(source, R.id.tvCompleteContractShop, "field 'tvCompleteContractShop'", AppCompatTextView.class);
        target.llcCompleteRebuy = Utils.findRequiredViewAsType(source, R.id.llcCompleteRebuy, "field 'llcCompleteRebuy'", LinearLayoutCompat.class);
        target.tvCompleteRebuy = Utils.findRequiredViewAsType(source, R.id.tvCompleteRebuy, "field 'tvCompleteRebuy'", AppCompatTextView.class);
        target.llcTopBack = Utils.findRequiredViewAsType(source, R.id.llcTopBack, "field 'llcTopBack'", LinearLayoutCompat.class);
        // The last lookup; by this point every field that unbind clears has been assigned.
        target.llcDdrs = Utils.findRequiredViewAsType(source, R.id.llcDdrs, "field 'llcDdrs'", LinearLayout.class);
    }

    /**
     * Can be called once per binding; a second call throws instead of clearing the fields again.
     */
    @Override
    public void unbind() {
        // Copies the field into a local so the check and every assignment below use the same
        // reference.
        T target = this.target;
        // This is reached on a second call, because the last line of this method set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears exactly the fields the constructor filled, in the same order. A field added to
        // the constructor must also be added here, or it keeps pointing at the old view after
        // unbind.
        target.wstausLl = null;
        target.shoplogoIv = null;
        target.shopnameTv = null;
        target.shopinfoLl = null;
        target.wgoodsRv = null;
        target.contactShopTv = null;
        target.totalMoneyTv = null;
        target.arriveTv = null;
        target.addressTitleTv = null;
        target.addressTv = null;
        target.contactUserTv = null;
        target.dispatchTypeTv = null;
        target.dispathchinfoLl = null;
        target.orderCodeTv = null;
        target.orderTimeTv = null;
        target.tvArriveTime = null;
        target.tvArriveTimeTip = null;
        target.tvArriveTimeTip1 = null;
        target.llcArriveInfo = null;
        target.tvDispatchStatus = null;
        target.ivSeekStatus = null;
        target.contentSv = null;
        target.errorLayout = null;
        // After this line, any code in the activity that still reads psyMv gets null.
        target.psyMv = null;
        target.mapContainer = null;
        target.paywayTv = null;
        target.paywayLl = null;
        target.contactDispatcherTv = null;
        target.distributorTv = null;
        target.distributorLl = null;
        target.orderRemarkTv = null;
        target.remarkLl = null;
        target.shareOrderIv = null;
        target.zqTimeTv = null;
        target.zqTitleTv = null;
        target.zqAddressTv = null;
        target.zqPhoneTv = null;
        target.ddzqLl = null;
        target.distributorIvGo = null;
        target.rewardAmountTv = null;
        target.returnLl = null;
        target.ddrsTv = null;
        target.fpLl = null;
        target.llcWithOutComplete = null;
        // Both llcWithOutComplete and llcComplete are cleared here, as they are in the
        // constructor.
        target.llcComplete = null;
        target.tvDispatchTips = null;
        target.fpTv = null;
        target.changeAddressTv1 = null;
        target.cancelOrderTv1 = null;
        target.toPayTv1 = null;
        target.lxpsyTv1 = null;
        target.cdTv1 = null;
        target.rebuyTv1 = null;
        target.sureOrderTv1 = null;
        target.tvLxsj1 = null;
        target.tvCanJuNum = null;
        target.llcSqsh = null;
        target.llcPj = null;
        target.llcCompleteRewardRider = null;
        target.tvCompleteRewardRider = null;
        target.llcCompleteContractRider = null;
        target.tvCompleteContractRider = null;
        target.llcCompleteContractShop = null;
        target.tvCompleteContractShop = null;
        target.llcCompleteRebuy = null;
        target.tvCompleteRebuy = null;
        target.llcTopBack = null;
        target.llcDdrs = null;

        // Clearing the target last marks the binding as used. It also stops this object from
        // keeping the activity reachable if the Unbinder itself is still held.
        this.target = null;
    }
}

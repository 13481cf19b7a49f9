/*
 * Binds the views of the order-submission layout to fields of a CommitOrderAct by resource id, and
 * releases them again in unbind. The constructor performs every lookup in one pass, and unbind
 * reverses it exactly once. The only state kept is the target reference, which unbind checks
 * before clearing anything. Most lookups also check the view's class. Two of them return a plain
 * View, so the layout may use any widget type for those two ids.
 */
package com.norsalia.users.activitys;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;

/**
 * The target's view fields are assigned directly from here, so they must be accessible from this
 * package. The type parameter lets a subclass of CommitOrderAct be bound as well.
 */
public class CommitOrderAct_ViewBinding<T extends CommitOrderAct> implements Unbinder {
    /**
     * Non-null from construction until unbind, then null. That null value is what marks the
     * bindings as already cleared.
     */
    protected T target;

    /**
     * Each typed lookup finds the id in source's tree and casts the view to the given class. A
     * missing id or a wrong view type makes ButterKnife throw IllegalStateException naming the
     * quoted field. If one lookup fails, the fields assigned before it stay set and the rest are
     * never assigned.
     */
    public CommitOrderAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        // This lookup uses findRequiredView without a class, so titleFg receives whatever view the
        // layout holds under title_fg. Only its presence is checked, not its type.
        target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
        target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
        target.goodsListRv = Utils.findRequiredViewAsType(source, R.id.goods_list_rv, "field 'goodsListRv'", RecyclerView.class);
        target.xiaojiPriceTv = Utils.findRequiredViewAsType(source, R.id.xiaoji_price_tv, "field 'xiaojiPriceTv'", TextView.class);
        target.youhuiPriceTv = Utils.findRequiredViewAsType(source, R.id.youhui_price_tv, "field 'youhuiPriceTv'", TextView.class);
        target.remarksTv = Utils.findRequiredViewAsType(source, R.id.remarks_tv, "field 'remarksTv'", TextView.class);
        target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.remarks_layout, "field 'remarksLayout'", LinearLayout.class);
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
        target.youhuiInfoTv = Utils.findRequiredViewAsType(source, R.id.youhui_info_tv, "field 'youhuiInfoTv'", TextView.class);
        target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
        target.foodPackPrice = Utils.findRequiredViewAsType(source, R.id.food_pack_price, "field 'foodPackPrice'", TextView.class);
        target.foodPackLayout = Utils.findRequiredViewAsType(source, R.id.food_pack_layout, "field 'foodPackLayout'", FrameLayout.class);
        target.freightPrice = Utils.findRequiredViewAsType(source, R.id.freight_price, "field 'freightPrice'", TextView.class);
        target.freightLayout = Utils.findRequiredViewAsType(source, R.id.freight_layout, "field 'freightLayout'", FrameLayout.class);
        target.activityListRv = Utils.findRequiredViewAsType(source, R.id.activity_list_rv, "field 'activityListRv'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // Like titleFg, youhuiLine is only required to exist, so the layout can change the widget
        // type used for youhui_line without touching this line.
        target.youhuiLine = Utils.findRequiredView(source, R.id.youhui_line, "field 'youhuiLine'");
        target.useCouponLayout = Utils.findRequiredViewAsType(source, R.id.useCouponLayout, "field 'useCouponLayout'", FrameLayout.class);
        target.shopCouponLayout = Utils.findRequiredViewAsType(source, R.id.shopCouponLayout, "field 'shopCouponLayout'", FrameLayout.class);
        // Both the point-deduct and balance containers are declared as RelativeLayout. Changing
        // either one in the layout to another container type makes this cast fail at bind time.
        target.pointDeductLayout = Utils.findRequiredViewAsType(source, R.id.point_deduct_layout, "field 'pointDeductLayout'", RelativeLayout.class);
        target.pointDeductInfoTv = Utils.findRequiredViewAsType(source, R.id.point_deduct_info_tv, "field 'pointDeductInfoTv'", TextView.class);
        target.pointDeductAmountTv = Utils.findRequiredViewAsType(source, R.id.point_deduct_amount_tv, "field 'pointDeductAmountTv'", TextView.class);
        target.couponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'couponTv'", TextView.class);
        // The tab strip and the pager on the next line are bound separately. Nothing here connects
        // them, so any link between the two is made elsewhere.
        target.commitTab = Utils.findRequiredViewAsType(source, R.id.commit_tab, "field 'commitTab'", CommonTabLayout.class);
        target.commitVp = Utils.findRequiredViewAsType(source, R.id.commit_vp, "field 'commitVp'", ViewPager.class);
        target.shopCouponTv = Utils.findRequiredViewAsType(source, R.id.shop_couponTv, "field 'shopCouponTv'", TextView.class);
        // balance_switch must be an android.widget.Switch. A compat or material switch class that
        // does not extend it fails the cast.
        target.balanceSwitch = Utils.findRequiredViewAsType(source, R.id.balance_switch, "field 'balanceSwitch'", Switch.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
        target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balanceLayout, "field 'balanceLayout'", RelativeLayout.class);
        target.reward_price_tv = Utils.findRequiredViewAsType(source, R.id.reward_price_tv, "field 'reward_price_tv'", TextView.class);
        target.reward_tv = Utils.findRequiredViewAsType(source, R.id.reward_tv, "field 'reward_tv'", TextView.class);
        target.expectedPointTv = Utils.findRequiredViewAsType(source, R.id.expected_point_tv, "field 'expectedPointTv'", TextView.class);
        target.notice_tv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'notice_tv'", TextView.class);
        target.notice_close_tv = Utils.findRequiredViewAsType(source, R.id.notice_close_tv, "field 'notice_close_tv'", TextView.class);
        target.notice_ll = Utils.findRequiredViewAsType(source, R.id.notice_ll, "field 'notice_ll'", LinearLayout.class);
        target.billTv = Utils.findRequiredViewAsType(source, R.id.bill_tv, "field 'billTv'", TextView.class);
        target.billLayout = Utils.findRequiredViewAsType(source, R.id.bill_layout, "field 'billLayout'", LinearLayout.class);
        target.memberTv = Utils.findRequiredViewAsType(source, R.id.member_tv, "field 'memberTv'", TextView.class);
        target.memberCloseIv = Utils.findRequiredViewAsType(source, R.id.member_close_iv, "field 'memberCloseIv'", ImageView.class);
        target.memberLl = Utils.findRequiredViewAsType(source, R.id.member_ll, "field 'memberLl'", RelativeLayout.class);
        // The field is canFl but the id is canju_fl. Matching is by id, so search for canju_fl
        // when tracing this view in the layout.
        target.canFl = Utils.findRequiredViewAsType(source, R.id.canju_fl, "field 'canFl'", FrameLayout.class);
        target.canjuNumTv = Utils.findRequiredViewAsType(source, R.id.canju_num_tv, "field 'canjuNumTv'", TextView.class);
    }

    /**
     * Releases every view reference so the target holds none after this returns. Any later read of
     * a bound field gives null.
     */
    @Override
    public void unbind() {
        // Reads the field once into a local so the check and all the clearing below use the same
        // object.
        T target = this.target;
        // A repeated call sees the null left by the first one and throws rather than clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // These lines mirror the constructor, one per bound field in the same order. A field added
        // to the constructor without a line here stays set after unbind.
        target.backIv = null;
        target.backTv = null;
        target.titleTv = null;
        target.rightIv = null;
        target.rightTv = null;
        // titleFg and youhuiLine are cleared like the typed fields, even though they were bound
        // without a class check.
        target.titleFg = null;
        target.shopNameTv = null;
        target.goodsListRv = null;
        target.xiaojiPriceTv = null;
        target.youhuiPriceTv = null;
        target.remarksTv = null;
        target.remarksLayout = null;
        target.tipsTv = null;
        target.totalPriceTv = null;
        target.youhuiInfoTv = null;
        target.payTv = null;
        target.foodPackPrice = null;
        target.foodPackLayout = null;
        target.freightPrice = null;
        target.freightLayout = null;
        target.activityListRv = null;
        target.scrollView = null;
        target.youhuiLine = null;
        target.useCouponLayout = null;
        target.shopCouponLayout = null;
        target.pointDeductLayout = null;
        target.pointDeductInfoTv = null;
        target.pointDeductAmountTv = null;
        target.couponTv = null;
        target.commitTab = null;
        target.commitVp = null;
        target.shopCouponTv = null;
        target.balanceSwitch = null;
        target.balanceTv = null;
        target.balanceLayout = null;
        target.reward_price_tv = null;
        target.reward_tv = null;
        target.expectedPointTv = null;
        target.notice_tv = null;
        target.notice_close_tv = null;
        target.notice_ll = null;
        target.billTv = null;
        target.billLayout = null;
        target.memberTv = null;
        target.memberCloseIv = null;
        target.memberLl = null;
        target.canFl = null;
        target.canjuNumTv = null;

        // Clearing the stored reference last means the state check above fails on any later call,
        // even though the fields were already nulled.
        this.target = null;
    }
}

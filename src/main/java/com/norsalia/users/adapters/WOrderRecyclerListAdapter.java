/*
 * Shows a RecyclerView of order rows, one item_order_list row per bean in a list the caller
 * supplies. onBindViewHolder fills the row texts, maps the string status code to a label and to
 * the action buttons that show, and starts a payment countdown for status "1". It also wires click
 * handlers that open other activities or hand the bean to listeners the host registers. The
 * adapter-wide businessType chooses between destinations on several clicks and is the fallback for
 * the row's flag text. delItem and loadMore change the shared list in place and notify the view.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.ChangeAddressAct;
import com.norsalia.users.activitys.DispatchDetailAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WWriteAppriceAct;
import com.norsalia.users.activitys.pinhaofan.PinHaoFanGoodsDetailAct;
import com.norsalia.users.activitys.pinhaofan.PinHaoFanOrderDetailAct;
import com.norsalia.users.beans.WOrderListResult;
import com.norsalia.users.tools.EmptyUtils;
import com.norsalia.users.tools.TimeTools;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class WOrderRecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * This is the caller's own list, held by reference, so the caller sees every change delItem
     * and loadMore make. getItemCount treats null as an empty list.
     */
    private List<WOrderListResult.ResultBean.OrderListBean> mOrderListBeen;
    /**
     * The value 1 selects the WShopAct and DispatchDetailAct destinations and adds the " >" suffix
     * to the shop name. Any other value selects the PinHaoFan screens.
     */
    private int businessType = 1;

    public WOrderRecyclerListAdapter(Context mContext, int businessType, List<WOrderListResult.ResultBean.OrderListBean> mOrderListBeen) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mOrderListBeen = mOrderListBeen;
        this.businessType = businessType;
        // Each started payment countdown is stored here, keyed by its pay button's hashCode; a put
        // under an existing key replaces the earlier timer.
        countDownMap = new SparseArray<>();
    }

    private SparseArray<CountDownTimer> countDownMap;

    /**
     * i must be a valid index, or List.remove throws. After the removal animation is requested,
     * rows from i onward are rebound, which refreshes the position that each row's long-click
     * handler captured at bind time.
     */
    public void delItem(int i) {
        mOrderListBeen.remove(i);
        notifyItemRemoved(i);
        notifyItemRangeChanged(i, mOrderListBeen.size());
    }

    /**
     * The parameter shadows the field, so this.mOrderListBeen is the list being appended to.
     * notifyDataSetChanged rebinds every row, not only the new ones.
     */
    public void loadMore(List<WOrderListResult.ResultBean.OrderListBean> mOrderListBeen) {
        this.mOrderListBeen.addAll(mOrderListBeen) ;
        notifyDataSetChanged();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself; parent is passed only
        // so that the layout params from the XML apply.
        View holderView = mInflater.inflate(R.layout.item_order_list, parent, false);
        return new WOrderListViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof WOrderListViewHolder) {
            final WOrderListViewHolder mHolder = (WOrderListViewHolder) holder;
            WOrderListResult.ResultBean.OrderListBean mOrderlistbean = mOrderListBeen.get(position);
            bindBusinessFlag(mHolder.ivFlag, mOrderlistbean);
            Tools.loadRoundImg(mContext, mOrderlistbean.getShopLogo(), mHolder.shopLogoIv);
            if (businessType == 1) {
                // When businessType is 1 the name gets a " >" suffix, which matches the shop-name
                // click that only acts in that mode.
                mHolder.shopnameTv.setText(!TextUtils.isEmpty(mOrderlistbean.getShopName()) ? mOrderlistbean.getShopName() + "  >" : "");
            } else {
                mHolder.shopnameTv.setText(!TextUtils.isEmpty(mOrderlistbean.getShopName()) ? mOrderlistbean.getShopName() : "");
            }
            // For example, first goods "Tea" with goodsCount 3 gives "Tea 等3个商品". An empty
            // first-goods name blanks the line even if the count is set.
            mHolder.ordercontentTv.setText(!TextUtils.isEmpty(mOrderlistbean.getFirstGoodsName()) ? mOrderlistbean.getFirstGoodsName() + " 等" + mOrderlistbean.getGoodsCount() + "个商品" : "");
            // The rmb_str resource is prefixed to the raw amount string; an empty amount gives
            // empty text rather than a bare prefix.
            mHolder.moneyTv.setText(!TextUtils.isEmpty(mOrderlistbean.getTotalAmount()) ? mContext.getString(R.string.rmb_str) + mOrderlistbean.getTotalAmount() : "");
            String status = mOrderlistbean.getStatus();
            String statusStr = "";
            // Codes are compared as exact strings, so " 1" or "01" match nothing. An empty or
            // unlisted code leaves the label empty.
            if (!TextUtils.isEmpty(status)) {
                if ("1".equals(status)) {
                    statusStr = "等待支付";
                } else if ("2".equals(status)) {
                    statusStr = "订单已支付";
                } else if ("3".equals(status)) {
                    statusStr = "商家已接单";
                } else if ("4".equals(status)) {
                    statusStr = "商家已发货";
                } else if ("5".equals(status)) {
                    statusStr = "订单已完成";
                } else if ("6".equals(status)) {
                    statusStr = "订单已取消";

                } else if ("9".equals(status)) {
                    statusStr = "配送员已接单";
                } else if ("10".equals(status)) {
                    statusStr = "配送员已取货";
                } else if ("11".equals(status)) {
                    statusStr = "配送员已到店";
                } else if ("8".equals(status)) {
                    statusStr = "申请售后";
                } else if ("7".equals(status)) {
                    statusStr = "退款中";
                } else if ("12".equals(status)) {
                    statusStr = "待售后";
                } else if ("13".equals(status)) {
                    statusStr = "已售后";
                }

            }
            mHolder.orderstatusTv.setText(statusStr);
            // Status "4" with neither latitude nor longitude set replaces the label chosen above.
            // Both fields must be empty for this to apply.
            if ("4".equals(status) && EmptyUtils.isEmpty(mOrderlistbean.getLatitude()) && EmptyUtils.isEmpty(mOrderlistbean.getLongitude())) {
                mHolder.orderstatusTv.setText("可到店");

            }
            // Dispatch modes 3 and 4 always hide the address-change button. Otherwise it shows
            // only for statuses "1" to "3", and every path sets it because rows are recycled.
            if (mOrderlistbean.getDispatchMode() == 3 || mOrderlistbean.getDispatchMode() == 4) {
                mHolder.xgdzTv.setVisibility(View.GONE);
            } else {
                if ("1".equals(status) || "2".equals(status) || "3".equals(status)) {
                    mHolder.xgdzTv.setVisibility(View.VISIBLE);
                } else {
                    mHolder.xgdzTv.setVisibility(View.GONE);
                }

            }
            // Only in this status does the pay button show, optionally with a live countdown.
            if ("1".equals(status)) {
                String payRemainTime = mOrderlistbean.getPayRemainTime();
                if (!TextUtils.isEmpty(mOrderlistbean.getPayRemainTime())) {
                    long counterTime = 0L;
                    try {
                        // Seconds become milliseconds, so "90" gives 90000. A value that does not
                        // parse leaves 0, and no timer is started.
                        counterTime = Long.parseLong(payRemainTime) * 1000;
                    } catch (NumberFormatException ignored) {
                    }

                    // The holder is reused across positions, so the timer from its previous
                    // binding is stopped here before a new one writes to the same topayTv.
                    if (mHolder.countDownTimer != null) {
                        mHolder.countDownTimer.cancel();
                    }
                    //倒计时
                    if (counterTime > 0) {
                        // The timer ticks every 1000 ms and rewrites the button text. onFinish
                        // does nothing, so the text of the last tick stays in place.
                        mHolder.countDownTimer = new CountDownTimer(counterTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The code reads three colon-separated fields from TimeTools. When
                                // the hour field is "0" or "00" only minutes and seconds are
                                // shown, for example "05分30秒"; otherwise hours are shown too.
                                String[] timeInfo = TimeTools.getCountTimeByLong(millisUntilFinished).split(":");
                                String time = "";
                                if ("0".equals(timeInfo[0]) || "00".equals(timeInfo[0])) {
                                    time = timeInfo[1] + "分" + timeInfo[2] + "秒";
                                } else {
                                    time = timeInfo[0] + "小时" + timeInfo[1] + "分" + timeInfo[2] + "秒";
                                }
                                mHolder.topayTv.setText(mContext.getString(R.string.to_pay_str) + "（还剩" + time + "）");
                            }

                            @Override
                            public void onFinish() {
                            }
                        };
                        mHolder.countDownTimer.start();
                        // Storing the timer under the button's hashCode replaces any earlier entry
                        // for the same view.
                        countDownMap.put(mHolder.topayTv.hashCode(), mHolder.countDownTimer);
                    }
                }
                mHolder.topayTv.setVisibility(View.VISIBLE);
                mHolder.cancelShTv.setVisibility(View.GONE);
                mHolder.appriseTv.setVisibility(View.GONE);
                mHolder.rebuyTv.setVisibility(View.GONE);
            } else if ("2".equals(status) || "3".equals(status) || "4".equals(status) || "5".equals(status) || "6".equals(status)
                    || "7".equals(status) || "8".equals(status) || "9".equals(status) || "10".equals(status) || "11".equals(status)) {

                // Statuses "2" to "11" all show re-buy and hide pay and cancel. The review button
                // shows only for "5" with isEvaluate equal to "1".
                mHolder.topayTv.setVisibility(View.GONE);
                mHolder.rebuyTv.setVisibility(View.VISIBLE);
                mHolder.cancelShTv.setVisibility(View.GONE);
                if ("5".equals(status)) {
                    if ("1".equals(mOrderlistbean.getIsEvaluate())){
                        mHolder.appriseTv.setVisibility(View.VISIBLE);
                    }else {
                        mHolder.appriseTv.setVisibility(View.GONE);
                    }

                } else {
                    mHolder.appriseTv.setVisibility(View.GONE);
                }
            } else if ("12".equals(status)) {//待售后
                // Each status branch sets all four action buttons explicitly, so a recycled row
                // never keeps buttons from its previous order.
                mHolder.topayTv.setVisibility(View.GONE);
                mHolder.rebuyTv.setVisibility(View.GONE);
                mHolder.cancelShTv.setVisibility(View.VISIBLE);
                mHolder.appriseTv.setVisibility(View.GONE);
            } else if ("13".equals(status)) {//已售后
                mHolder.topayTv.setVisibility(View.GONE);
                mHolder.rebuyTv.setVisibility(View.VISIBLE);
                mHolder.cancelShTv.setVisibility(View.GONE);
                mHolder.appriseTv.setVisibility(View.GONE);
            }

            // Status "13" with afterSaleAvailable "0" always hides the reward row. Otherwise a
            // reward string that parses above zero shows it, for example "2.5" displays "￥2.5",
            // while "0" or an empty value hides it.
            if ("13".equals(status) && "0".equals(mOrderlistbean.getAfterSaleAvailable())) {
                mHolder.rewardLl.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(mOrderlistbean.getRewardAmount()) && Double.parseDouble(mOrderlistbean.getRewardAmount()) > 0) {
                    mHolder.rewardLl.setVisibility(View.VISIBLE);
                    mHolder.rewardAmountTv.setText("￥" + mOrderlistbean.getRewardAmount());
                } else {
                    mHolder.rewardLl.setVisibility(View.GONE);
                }
            }

            // Each listener below reads the bean back from its view's tag instead of the local
            // variable, so a click acts on whatever bean was bound last.
            mHolder.shopnameTv.setTag(mOrderlistbean);
            mHolder.shopnameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shop name is clickable in every mode, but it only navigates when
                    // businessType is 1.
                    if (businessType == 1) {
                        WOrderListResult.ResultBean.OrderListBean bean = (WOrderListResult.ResultBean.OrderListBean) v.getTag();
                        Intent intent = new Intent(mContext, WShopAct.class);
                        intent.putExtra("shopId", bean.getShopId());
                        mContext.startActivity(intent);
                    }

                }
            });
            mHolder.topayTv.setTag(mOrderlistbean);
            mHolder.topayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WOrderListResult.ResultBean.OrderListBean bean = (WOrderListResult.ResultBean.OrderListBean) v.getTag();
                    Intent intent = new Intent(mContext, WOrderPayAct.class);
                    intent.putExtra("orderId", bean.getOrderId());
                    mContext.startActivity(intent);
                }
            });
            mHolder.appriseTv.setTag(mOrderlistbean);
            mHolder.appriseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WOrderListResult.ResultBean.OrderListBean bean = (WOrderListResult.ResultBean.OrderListBean) v.getTag();
                    Intent intent = new Intent(mContext, WWriteAppriceAct.class);
                    intent.putExtra("shopId", bean.getShopId());
                    intent.putExtra("orderId", bean.getOrderId());
                    intent.putExtra("shopName", bean.getShopName());
                    intent.putExtra("shopLogo", bean.getShopLogo());
                    intent.putExtra("businessType", businessType);
                    intent.putExtra("goodName", bean.getFirstGoodsName());
                    mContext.startActivity(intent);
                    // The optional host callback runs after the activity start has been requested,
                    // letting the host close its own screen.
                    if (getwFinishActivityListener() != null) {
                        getwFinishActivityListener().finishActivity();
                    }
                }
            });
            mHolder.rebuyTv.setTag(mOrderlistbean);
            mHolder.rebuyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WOrderListResult.ResultBean.OrderListBean bean = (WOrderListResult.ResultBean.OrderListBean) v.getTag();
                    Intent intent;
                    // Re-buy opens the shop when businessType is 1 and otherwise the goods detail
                    // by goodsId; both paths then notify the finish listener.
                    if (businessType == 1) {
                        intent = new Intent(mContext, WShopAct.class);
                        intent.putExtra("shopId", bean.getShopId());
                    } else {
                        intent = new Intent(mContext, PinHaoFanGoodsDetailAct.class);
                        intent.putExtra("goodsId", bean.getGoodsId());
                    }
                    mContext.startActivity(intent);
                    if (getwFinishActivityListener() != null) {
                        getwFinishActivityListener().finishActivity();
                    }
                }
            });
            mHolder.cancelShTv.setTag(mOrderlistbean);
            mHolder.cancelShTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WOrderListResult.ResultBean.OrderListBean bean = (WOrderListResult.ResultBean.OrderListBean) v.getTag();
                    // The adapter does no cancellation itself; with no listener registered, the
                    // click does nothing.
                    if (getwOnCancelClickListener() != null) {
                        getwOnCancelClickListener().onCancelClick(bean);
                    }

                }
            });


            mHolder.xgdzTv.setTag(mOrderlistbean);
            mHolder.xgdzTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WOrderListResult.ResultBean.OrderListBean bean = (WOrderListResult.ResultBean.OrderListBean) v.getTag();
                    // An isModifyAddress value of "1" blocks a second change with a toast.
                    // Otherwise the current address fields and orderId are passed to
                    // ChangeAddressAct in a Bundle.
                    if ("1".equals(bean.getIsModifyAddress())) {
                        ToastUtils.getInstance(mContext).showMessage("仅可修改一次地址");
                    } else {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("latitude", bean.getLatitude());
                        mBundle.putString("longitude", bean.getLongitude());
                        mBundle.putString("lbsName", bean.getLbsName());
                        mBundle.putString("houseNum", bean.getHouseNum());
                        mBundle.putString("orderId", bean.getOrderId());
                        Intent intent = new Intent(mContext, ChangeAddressAct.class);
                        intent.putExtras(mBundle);
                        mContext.startActivity(intent);
                    }


                }
            });


            // This tag serves both the click handler and the long-click handler below.
            mHolder.itemView.setTag(mOrderlistbean);
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WOrderListResult.ResultBean.OrderListBean bean = (WOrderListResult.ResultBean.OrderListBean) v.getTag();
                    Intent intent;
                    // The order detail screen depends only on the adapter's businessType, not on
                    // the bean's own businessType.
                    if (businessType == 1) {
                        intent = new Intent(mContext, DispatchDetailAct.class);
                    } else {
                        intent = new Intent(mContext, PinHaoFanOrderDetailAct.class);
                    }
                    intent.putExtra("orderId", bean.getOrderId());
                    mContext.startActivity(intent);
                }
            });

            mHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    WOrderListResult.ResultBean.OrderListBean bean = (WOrderListResult.ResultBean.OrderListBean) v.getTag();
                    if (getOnLongClickListener() != null) {
                        getOnLongClickListener().onLongClick(bean, position);
                    }

                    return true;
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return mOrderListBeen != null ? mOrderListBeen.size() : 0;
    }

    class WOrderListViewHolder extends RecyclerView.ViewHolder {
        /**
         * The timer lives on the holder and is carried across recycling, which lets
         * onBindViewHolder cancel the previous binding's timer.
         */
        public CountDownTimer countDownTimer;
        @BindView(R.id.shop_logo_iv)
        RoundedImageView shopLogoIv;
        @BindView(R.id.shopname_tv)
        TextView shopnameTv;
        @BindView(R.id.orderstatus_tv)
        TextView orderstatusTv;
        @BindView(R.id.ordercontent_tv)
        TextView ordercontentTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.topay_tv)
        TextView topayTv;
        @BindView(R.id.rebuy_tv)
        TextView rebuyTv;
        @BindView(R.id.apprise_tv)
        TextView appriseTv;
        @BindView(R.id.ivFlag)
        TextView ivFlag;
        @BindView(R.id.cancel_sh_tv)
        TextView cancelShTv;
        @BindView(R.id.reward_ll)
        LinearLayout rewardLl;
        @BindView(R.id.reward_amount_tv)
        TextView rewardAmountTv;
        @BindView(R.id.xgdz_tv)
        TextView xgdzTv;

        WOrderListViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the generated _ViewBinding class for this holder and fills the
            // annotated fields. This must happen before onBindViewHolder touches any of them.
            ButterKnife.bind(this, itemView);
        }
    }

    //iv 外卖  特卖
    private void bindBusinessFlag(TextView tvFlag, WOrderListResult.ResultBean.OrderListBean bean) {
        // The bean's own businessType string overrides the adapter's value. An empty or
        // non-numeric string falls back to it, and only 2 selects the "特价外卖" text. For example,
        // bean "2" gives "特价外卖", while bean "" with an adapter value of 1 gives "外卖".
        int mBusinessType = businessType;
        if (bean != null && !TextUtils.isEmpty(bean.getBusinessType())) {
            try {
                mBusinessType = Integer.parseInt(bean.getBusinessType());
            } catch (NumberFormatException e) {
                mBusinessType = businessType;
            }
        }
        tvFlag.setText(mBusinessType == 2 ? "特价外卖" : "外卖");

    }

    /**
     * Optional host callback used after the review and re-buy clicks; while it is null those
     * clicks only start their activity.
     */
    public interface WFinishActivityListener {
        void finishActivity();
    }

    private WFinishActivityListener wFinishActivityListener;

    public WFinishActivityListener getwFinishActivityListener() {
        return wFinishActivityListener;
    }

    public void setwFinishActivityListener(WFinishActivityListener wFinishActivityListener) {
        this.wFinishActivityListener = wFinishActivityListener;
    }

    private OnLongClickListener onLongClickListener;

    public interface OnLongClickListener {
        /**
         * The host receives the bean together with the bind-time position of the pressed row,
         * which suits a later delItem call.
         */
        void onLongClick(WOrderListResult.ResultBean.OrderListBean bean, int postion);
    }

    public OnLongClickListener getOnLongClickListener() {
        return onLongClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    private WOnCancelClickListener wOnCancelClickListener;

    public interface WOnCancelClickListener {
        /**
         * Receives the bean of the row whose after-sale cancel button was tapped; the adapter
         * leaves any list change to the host.
         */
        void onCancelClick(WOrderListResult.ResultBean.OrderListBean bean);
    }

    public WOnCancelClickListener getwOnCancelClickListener() {
        return wOnCancelClickListener;
    }

    public void setwOnCancelClickListener(WOnCancelClickListener wOnCancelClickListener) {
        this.wOnCancelClickListener = wOnCancelClickListener;
    }
}

/*
 * Shows a list of order beans in a RecyclerView, one item_order_list row per order. Binding fills
 * in the shop logo, shop name, a goods summary, the amount, a business-type label and a status
 * text derived from the order's status code, then decides which action buttons are visible. Each
 * click handler reads its bean back from the tag that the same bind put on the clicked view, and
 * starts a shop, pay, comment or detail activity with ids from that bean. Two optional listeners
 * can be set from outside: one is called after the comment or buy-again button starts its
 * activity, and one receives long presses. The list given to the constructor is held and changed
 * in place by delItem and loadMore.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.DispatchDetailAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.WShopAct;
import com.norsalia.users.activitys.WWriteAppriceAct;
import com.norsalia.users.beans.WOrderListResult;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class WAppriseOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same context inflates rows, resolves strings, loads images and starts every activity
     * launched from a row.
     */
    private Context mContext;

    /**
     * This is the caller's list, not a copy, so delItem and loadMore change it for the caller too;
     * those two methods need it to be non-null and modifiable.
     */
    private List<WOrderListResult.ResultBean.OrderListBean> mOrderListBeen;
    private LayoutInflater mInflater;


    public WAppriseOrderListAdapter(Context mContext, List<WOrderListResult.ResultBean.OrderListBean> orderListBeen) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mOrderListBeen = orderListBeen;
    }


    /**
     * pos must be between 0 and size minus 1, or remove throws. notifyItemRemoved shifts the later
     * rows without rebinding them, which is safe because their click handlers read beans from tags
     * and not from positions.
     */
    public void delItem(int pos) {
        mOrderListBeen.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * Loading more
     *
     * @param orderListBeen
     */
    public void loadMore(List<WOrderListResult.ResultBean.OrderListBean> orderListBeen) {
        for (WOrderListResult.ResultBean.OrderListBean bean : orderListBeen) {
            mOrderListBeen.add(bean);
        }
        // Rebinds every row, not only the appended range.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies the layout params from the row's root.
        View view = mInflater.inflate(R.layout.item_order_list, parent, false);
        return new WOrderListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates WOrderListViewHolder, so this check just guards the
        // cast.
        if (holder instanceof WOrderListViewHolder) {
            final WOrderListViewHolder viewHolder = (WOrderListViewHolder) holder;
            // position is used here only to read the bean. The long-click callback reports the
            // holder's current adapter position at the time of the press.
            final WOrderListResult.ResultBean.OrderListBean orderListBean = mOrderListBeen.get(position);

            bindBusinessFlag(viewHolder.ivFlag, orderListBean);

            String shopLogo = orderListBean.getShopLogo();
            Tools.loadRoundImg(mContext, shopLogo, viewHolder.shopLogoIv);

            String shopName = orderListBean.getShopName();
            // A null or empty name is set as an empty string so that a recycled holder does not
            // keep the previous row's shop name.
            viewHolder.shopnameTv.setText(TextUtils.isEmpty(shopName) ? "" : shopName);

            //Product info
            String goodName = orderListBean.getFirstGoodsName();
            String contentStr = "";
            if (!TextUtils.isEmpty(goodName)) {
                // For example, goodName "Rice" and goodsCount 3 give "Rice 等3个商品"; an empty
                // goodName leaves the whole summary blank, whatever the count.
                contentStr = goodName + " 等" + orderListBean.getGoodsCount() + "个商品";
            }
            viewHolder.ordercontentTv.setText(contentStr);


            String totalAmount = orderListBean.getTotalAmount();
            // For example, totalAmount "12.50" is shown as the rmb_str resource followed by
            // "12.50"; a null or empty amount clears the text.
            viewHolder.moneyTv.setText(TextUtils.isEmpty(totalAmount) ? "" : mContext.getString(R.string.rmb_str) + totalAmount);

            //Order status
            String status = orderListBean.getStatus();
            String statusStr = "";
            // Codes 3 and 4 share one text. Any code not listed here, such as "14", leaves
            // statusStr empty, and that empty text is still set so a recycled row does not show an
            // old status.
            if (!TextUtils.isEmpty(status)) {
                if ("1".equals(status)) {
                    statusStr = "等待支付";
                } else if ("2".equals(status)) {
                    statusStr = "订单已支付";
                } else if ("3".equals(status) || "4".equals(status)) {
                    statusStr = "商家已接单";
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
                }else if ("12".equals(status)) {
                    statusStr = "待售后";
                }else if ("13".equals(status)) {
                    statusStr = "已售后";
                }
            }
            viewHolder.orderstatusTv.setText(statusStr);

            //Operation button status
            viewHolder.rebuyTv.setVisibility(View.GONE);
            // Holders are recycled. For statuses outside both branches (7, 8, 11, 12, 13, or
            // null), the pay and comment buttons are hidden.
            if ("1".equals(status)) {
                viewHolder.topayTv.setVisibility(View.VISIBLE);
                viewHolder.appriseTv.setVisibility(View.GONE);
            } else if ("2".equals(status) || "3".equals(status)|| "4".equals(status)|| "5".equals(status)
            		|| "6".equals(status)|| "9".equals(status)|| "10".equals(status)) {
                // These statuses never show the pay button.
                viewHolder.topayTv.setVisibility(View.GONE);
                // The comment button appears only when isEvaluate is exactly "1"; null or any
                // other value hides it.
                if ("1".equals(orderListBean.getIsEvaluate())) {
                    viewHolder.appriseTv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.appriseTv.setVisibility(View.GONE);
                }
            } else {
                viewHolder.topayTv.setVisibility(View.GONE);
                viewHolder.appriseTv.setVisibility(View.GONE);
            }

            // The bean is stored in a tag and each handler reads it back when clicked, so a
            // handler acts on the order shown in the row at click time and not on a position
            // captured earlier.
            viewHolder.shopnameTv.setTag(orderListBean);
            viewHolder.shopnameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WOrderListResult.ResultBean.OrderListBean tagBean = (WOrderListResult.ResultBean.OrderListBean) view.getTag();
                    //1.Jump to the shop page
                    Intent intent = new Intent(mContext, WShopAct.class);
                    intent.putExtra("shopId", tagBean.getShopId());
                    mContext.startActivity(intent);
                }
            });


            //Click the pay button
            viewHolder.topayTv.setTag(orderListBean);
            viewHolder.topayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WOrderListResult.ResultBean.OrderListBean tagBean = (WOrderListResult.ResultBean.OrderListBean) v.getTag();
                    //Jump to pay-for-order page
                    Intent intent = new Intent(mContext, WOrderPayAct.class);
                    intent.putExtra("orderId", tagBean.getOrderId());
                    mContext.startActivity(intent);
                }
            });

            //Click Comment button
            viewHolder.appriseTv.setTag(orderListBean);
            viewHolder.appriseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WOrderListResult.ResultBean.OrderListBean tagBean = (WOrderListResult.ResultBean.OrderListBean) v.getTag();
                    ////To the comment interface
                    Intent intent = new Intent(mContext, WWriteAppriceAct.class);
                    intent.putExtra("shopId", tagBean.getShopId());
                    intent.putExtra("orderId", tagBean.getOrderId());

                    intent.putExtra("shopName",tagBean.getShopName());
                    intent.putExtra("shopLogo",tagBean.getShopLogo());
                    mContext.startActivity(intent);

                    // The finish callback runs after startActivity, so the new screen is already
                    // requested before the current one is asked to close; with no listener set,
                    // the current screen stays open.
                    if (getwFinishActivityListener() != null) {
                        getwFinishActivityListener().finishActivity();
                    }
                }
            });

            //Buy again click
            viewHolder.rebuyTv.setTag(orderListBean);
            viewHolder.rebuyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WOrderListResult.ResultBean.OrderListBean tagBean = (WOrderListResult.ResultBean.OrderListBean) v.getTag();
                    ////Jump-to-buy interface
                    Intent intent = new Intent(mContext, WShopAct.class);
                    intent.putExtra("shopId", tagBean.getShopId());
                    mContext.startActivity(intent);
                    if (getwFinishActivityListener() != null) {
                        getwFinishActivityListener().finishActivity();
                    }
                }
            });

            // Both the click handler and the long-click handler read this itemView tag.
            viewHolder.itemView.setTag(orderListBean);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WOrderListResult.ResultBean.OrderListBean tagBean = (WOrderListResult.ResultBean.OrderListBean) v.getTag();
                    //跳转到订单详情
                    Intent intent = new Intent(mContext, DispatchDetailAct.class);
                    intent.putExtra("orderId", tagBean.getOrderId());
                    mContext.startActivity(intent);
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    WOrderListResult.ResultBean.OrderListBean tagBean = (WOrderListResult.ResultBean.OrderListBean) v.getTag();
                    if (getOnLongClickListener() != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is
                        // being removed or its position is not yet updated, so the listener must
                        // handle that value.
                        getOnLongClickListener().onLongClick(tagBean, viewHolder.getAdapterPosition());
                    }
                    // Returning true consumes the long press, so the item's click handler does not
                    // also run when the finger is lifted.
                    return true;
                }
            });


        }

    }

    /**
     * businessType starts at 1 and keeps that value when the bean is null, the type is empty or it
     * is not a number. Only 2 selects "特价外卖": "2" gives "特价外卖", while "3", "abc" or null give
     * "外卖".
     */
    @SuppressWarnings("PMD.NPathComplexity")
    private void bindBusinessFlag(TextView view, WOrderListResult.ResultBean.OrderListBean orderListBean) {
        int businessType = 1;
        if (null != orderListBean && !TextUtils.isEmpty(orderListBean.getBusinessType())) {
            try {
                businessType = Integer.parseInt(orderListBean.getBusinessType());
            } catch (NumberFormatException pE) {
                /* ignore */
            }
        }
        view.setText(2 == businessType ? "特价外卖" : "外卖");
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return mOrderListBeen != null ? mOrderListBeen.size() : 0;
    }

    /**
     * The fields are package-visible so that the generated binding class can assign them directly.
     */
    class WOrderListViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView shopLogoIv;
        TextView shopnameTv;
        TextView orderstatusTv;
        TextView ordercontentTv;
        TextView moneyTv;
        TextView topayTv;
        TextView rebuyTv;
        TextView appriseTv;
        TextView ivFlag;

        WOrderListViewHolder(View itemView) {
            super(itemView);
            // This runs the generated binding, which fills all nine fields and fails if
            // item_order_list lacks any of their ids.
            ButterKnife.bind(this, itemView);
        }


    }


    //--------------Callback to finish the screen after an item click--------------
    private WFinishActivityListener wFinishActivityListener;

    public WFinishActivityListener getwFinishActivityListener() {
        return wFinishActivityListener;
    }

    /**
     * Setting a new listener replaces the old one; passing null stops the comment and buy-again
     * handlers from calling anything after they start their activity.
     */
    public void setwFinishActivityListener(WFinishActivityListener wFinishActivityListener) {
        this.wFinishActivityListener = wFinishActivityListener;
    }

    /**
     * Called by the comment and buy-again click handlers right after they start their activity.
     */
    public interface WFinishActivityListener {
        /**
         * End the interface
         */
        void finishActivity();
    }
    //--------------Callback to finish the screen after an item click--------------


    /*----------------------Long press item operation ---------------------*/
    private OnLongClickListener onLongClickListener;

    public OnLongClickListener getOnLongClickListener() {
        return onLongClickListener;
    }

    /**
     * Only one long-press listener is kept; a new one replaces the previous listener.
     */
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnLongClickListener {
        /**
         * bean comes from the row's tag; pos is the holder's adapter position at the moment of the
         * press.
         */
        void onLongClick(WOrderListResult.ResultBean.OrderListBean bean, int pos);
    }
    /*----------------------Long press item operation ---------------------*/


}

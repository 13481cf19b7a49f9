/*
 * Adapts a list of group-buy order items into RecyclerView rows for a single layout. Each row
 * shows the shop, goods name, quantity, total and status, and the status code decides which action
 * views are visible. The adapter keeps the caller's list object itself, so loadMore appends to it
 * and delItem removes from it, and then notifies the RecyclerView. Row clicks either open detail,
 * coupon, review or shop activities directly with an order or shop id in the extras, or pass the
 * order item to whichever optional listener interface the host has set. Each listener is checked
 * for null at click time, so a host may set any of them, or none.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.CouponOrderDetailAct;
import com.norsalia.users.activitys.GroupPayOrderDetailAct;
import com.norsalia.users.activitys.TOrderDetailAct;
import com.norsalia.users.activitys.TShopDetailAct;
import com.norsalia.users.activitys.tuangou.CouponListAct;
import com.norsalia.users.activitys.tuangou.TWriteAppriseAct;
import com.norsalia.users.beans.TOrderListResult;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CenterAlignImageSpan;

import java.util.List;

public class TOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and to start the activities that row clicks open.
     */
    private Context mContext;
    private LayoutInflater mInfalter;
    /**
     * The same list object passed to the constructor and returned by getmTOrderItemBeen, so the
     * caller and the adapter see one shared list.
     */
    private List<TOrderListResult.ResultBean.TOrderItemBean> mTOrderItemBeen;
    private FinishListner finishListner;
    private OnLongClickListener onLongClickListener;
    private ServicePreListener servicePreListener;
    private PayClickListener payClickListener;
    /**
     * Status codes are compared against the item's status string; any value outside these six
     * falls to the unknown-status branch in onBindViewHolder.
     */
    private static final String STATUS_WAIT_PAY = "1";
    private static final String STATUS_WAIT_USE = "2";
    private static final String STATUS_WAIT_REFUND = "3";
    private static final String STATUS_REFUNDED = "4";
    private static final String STATUS_USED_APPRISED = "5";
    private static final String STATUS_USED_NOAPPRISE = "6";

    public List<TOrderListResult.ResultBean.TOrderItemBean> getmTOrderItemBeen() {
        return mTOrderItemBeen;
    }

    public TOrderListAdapter(Context mContext, List<TOrderListResult.ResultBean.TOrderItemBean> mTOrderItemBeen) {
        this.mContext = mContext;
        this.mInfalter = LayoutInflater.from(mContext);
        this.mTOrderItemBeen = mTOrderItemBeen;
    }

    /**
     * Appends the page in order to the shared list and redraws every row. It assumes the list
     * given at construction is not null.
     */
    public void loadMore(List<TOrderListResult.ResultBean.TOrderItemBean> results) {
        for (TOrderListResult.ResultBean.TOrderItemBean tOrderItemBean : results) {
            this.mTOrderItemBeen.add(tOrderItemBean);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout whatever the view type. attachToRoot is false because the
        // RecyclerView adds the row itself.
        View v = mInfalter.inflate(R.layout.item_t_order_list, parent, false);
        return new TOrderListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The guard means a holder of any other type is left unbound.
        if (holder instanceof TOrderListViewHolder) {
            TOrderListViewHolder itemHolder = (TOrderListViewHolder) holder;
            final TOrderListResult.ResultBean.TOrderItemBean tOrderItemBean = mTOrderItemBeen.get(position);
            Tools.loadRoundImg(mContext, tOrderItemBean.getShopLogo(), itemHolder.goodsImg);

            // A shop name gets a trailing " >" marker; an empty or missing name shows a blank line
            // with no marker.
            itemHolder.shopnameTv.setText(TextUtils.isEmpty(tOrderItemBean.getShopName()) ? "" : tOrderItemBean.getShopName() + " >");

            String flag = tOrderItemBean.getGoodsType();
            String content = "";
            if (flag.equals("1")) {
                content = "  " + tOrderItemBean.getGoodsName();
            } else {
                content = "  " + tOrderItemBean.getGoodsName();
            }
            // The first character is replaced by the tag icon
            SpannableString spannableString = new SpannableString(" " + content);
            Drawable draw = ContextCompat.getDrawable(mContext, R.drawable.t);
            // An ImageSpan draws nothing useful unless its drawable has bounds, so these are set
            // from the drawable's own minimum size.
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            CenterAlignImageSpan span = new CenterAlignImageSpan(draw);
            spannableString.setSpan(span, 0, 1, 1);
            itemHolder.goodsnameTv.setText(spannableString);
            itemHolder.goodsnameTv.setCompoundDrawablePadding(4);

            // Missing values fall back to display defaults. An empty quantity shows "数量：0" and an
            // empty amount shows the currency string followed by "0.0".
            itemHolder.goodsnumTv.setText("数量：" + (TextUtils.isEmpty(tOrderItemBean.getQuantity()) ? "0" : tOrderItemBean.getQuantity()));
            itemHolder.totalMoneyTv.setText("总价：" + mContext.getString(R.string.rmb_str) + (TextUtils.isEmpty(tOrderItemBean.getTotalAmount()) ? "0.0" : tOrderItemBean.getTotalAmount()));

            // Each status branch sets the visibility of all five action views, not only the ones
            // it shows. Rows are recycled, so a view left visible for a wait-pay order would
            // otherwise stay visible when the holder is reused for a refunded one. The constant is
            // compared first, so a null status reaches the unknown branch and does not throw.
            if (STATUS_WAIT_PAY.equals(tOrderItemBean.getStatus())) {
                itemHolder.statusTv.setText(R.string.dzf_str);
                itemHolder.topayTv.setVisibility(View.VISIBLE);
                itemHolder.servicePreTv.setVisibility(View.GONE);
                itemHolder.checkcodeTv.setVisibility(View.GONE);
                itemHolder.btnsLl.setVisibility(View.VISIBLE);
                itemHolder.appriseTv.setVisibility(View.GONE);
            } else if (STATUS_WAIT_USE.equals(tOrderItemBean.getStatus())) {
                itemHolder.statusTv.setText(R.string.to_use_str);
                itemHolder.topayTv.setVisibility(View.GONE);
                // For an unused order, the service-reservation action appears only when the item's
                // canPreserve flag is exactly 1.
                if (tOrderItemBean.getCanPreserve() == 1) {
                    itemHolder.servicePreTv.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.servicePreTv.setVisibility(View.GONE);
                }
                itemHolder.checkcodeTv.setVisibility(View.VISIBLE);
                itemHolder.btnsLl.setVisibility(View.VISIBLE);
                itemHolder.appriseTv.setVisibility(View.GONE);
            } else if (STATUS_WAIT_REFUND.equals(tOrderItemBean.getStatus())) {
                itemHolder.statusTv.setText(R.string.wait_refund_str);
                itemHolder.topayTv.setVisibility(View.GONE);
                itemHolder.servicePreTv.setVisibility(View.GONE);
                itemHolder.checkcodeTv.setVisibility(View.GONE);
                itemHolder.btnsLl.setVisibility(View.GONE);
                itemHolder.appriseTv.setVisibility(View.GONE);
            } else if (STATUS_REFUNDED.equals(tOrderItemBean.getStatus())) {
                itemHolder.statusTv.setText(R.string.refunded_str);
                itemHolder.topayTv.setVisibility(View.GONE);
                itemHolder.btnsLl.setVisibility(View.GONE);
                itemHolder.checkcodeTv.setVisibility(View.GONE);
                itemHolder.servicePreTv.setVisibility(View.GONE);
                itemHolder.appriseTv.setVisibility(View.GONE);
            } else if (STATUS_USED_APPRISED.equals(tOrderItemBean.getStatus())) {
                itemHolder.statusTv.setText(R.string.used_str);
                itemHolder.topayTv.setVisibility(View.GONE);
                itemHolder.btnsLl.setVisibility(View.GONE);
                itemHolder.servicePreTv.setVisibility(View.GONE);
                itemHolder.checkcodeTv.setVisibility(View.GONE);
                itemHolder.appriseTv.setVisibility(View.GONE);
            } else if (STATUS_USED_NOAPPRISE.equals(tOrderItemBean.getStatus())) {
                itemHolder.statusTv.setText(R.string.used_str);
                itemHolder.topayTv.setVisibility(View.GONE);
                itemHolder.checkcodeTv.setVisibility(View.GONE);
                itemHolder.btnsLl.setVisibility(View.VISIBLE);
                itemHolder.servicePreTv.setVisibility(View.GONE);
                itemHolder.appriseTv.setVisibility(View.VISIBLE);
            } else {
                itemHolder.statusTv.setText(R.string.unknow_str);
                itemHolder.topayTv.setVisibility(View.GONE);
                itemHolder.btnsLl.setVisibility(View.GONE);
                itemHolder.servicePreTv.setVisibility(View.GONE);
                itemHolder.checkcodeTv.setVisibility(View.GONE);
                itemHolder.appriseTv.setVisibility(View.GONE);
            }

            // The reservation time line is controlled separately from the status, so it can appear
            // with any status whenever isShowPreserve is 1.
            if (tOrderItemBean.getIsShowPreserve() == 1) {
                itemHolder.preServerInfoTv.setVisibility(View.VISIBLE);
                itemHolder.preServerInfoTv.setText(tOrderItemBean.getPreserveTime());
            } else {
                itemHolder.preServerInfoTv.setVisibility(View.GONE);
            }

            // Each clickable view carries its row's item as a tag, and each listener reads the
            // item back from the clicked view, so a recycled holder acts on the item bound last.
            itemHolder.topayTv.setTag(tOrderItemBean);
            itemHolder.topayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TOrderListResult.ResultBean.TOrderItemBean bean = (TOrderListResult.ResultBean.TOrderItemBean) view.getTag();
                    // Payment is delegated to the host; with no pay listener set, the tap does
                    // nothing.
                    if (getPayClickListener() != null) {
                        getPayClickListener().payClick(bean);
                    }
                }
            });

            itemHolder.checkcodeTv.setTag(tOrderItemBean);
            itemHolder.checkcodeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TOrderListResult.ResultBean.TOrderItemBean bean = (TOrderListResult.ResultBean.TOrderItemBean) view.getTag();
                    Bundle orderBundle = new Bundle();
                    orderBundle.putString("orderId", bean.getOrderId());
                    Intent intent = new Intent(mContext, CouponListAct.class);
                    intent.putExtras(orderBundle);
                    // Opens the coupon list for this order, identified only by its order id.
                    mContext.startActivity(intent);
                }
            });

            itemHolder.appriseTv.setTag(tOrderItemBean);
            itemHolder.appriseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TOrderListResult.ResultBean.TOrderItemBean bean = (TOrderListResult.ResultBean.TOrderItemBean) view.getTag();
                    Bundle orderBundle = new Bundle();
                    orderBundle.putString("orderId", bean.getOrderId());
                    orderBundle.putString("shopName", bean.getShopName());
                    orderBundle.putString("shopLogo", bean.getShopLogo());
                    Intent intent = new Intent(mContext, TWriteAppriseAct.class);
                    intent.putExtras(orderBundle);
                    mContext.startActivity(intent);
                    // Once the review screen is started, the host is told it may close itself, if
                    // it registered a finish listener.
                    if (getFinishListner() != null) {
                        getFinishListner().finishActivity();
                    }
                }
            });

            itemHolder.itemView.setTag(tOrderItemBean);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TOrderListResult.ResultBean.TOrderItemBean bean = (TOrderListResult.ResultBean.TOrderItemBean) view.getTag();
                    Bundle orderBundle = new Bundle();
                    orderBundle.putString("orderId", bean.getOrderId());
                    // The goods type chooses the detail screen: 1, 2 and 3 each open a different
                    // activity with the order id, and any other value makes the row tap do
                    // nothing.
                    if ("1".equals(bean.getGoodsType())) {
                        Intent intent = new Intent(mContext, TOrderDetailAct.class);
                        intent.putExtras(orderBundle);
                        mContext.startActivity(intent);
                    } else if ("2".equals(bean.getGoodsType())) {
                        Intent intent = new Intent(mContext, CouponOrderDetailAct.class);
                        intent.putExtras(orderBundle);
                        mContext.startActivity(intent);
                    } else if ("3".equals(bean.getGoodsType())) {
                        Intent intent = new Intent(mContext, GroupPayOrderDetailAct.class);
                        intent.putExtras(orderBundle);
                        mContext.startActivity(intent);
                    }
                }
            });

            itemHolder.servicePreTv.setTag(tOrderItemBean);
            itemHolder.servicePreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TOrderListResult.ResultBean.TOrderItemBean bean = (TOrderListResult.ResultBean.TOrderItemBean) view.getTag();
                    if (getServicePreListener() != null) {
                        getServicePreListener().servicePre(bean);
                    }
                }
            });

            itemHolder.shopnameTv.setTag(tOrderItemBean);
            itemHolder.shopnameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle shopBundle = new Bundle();
                    // This listener reads the item captured at bind time rather than the view tag;
                    // both refer to the same item for the current binding.
                    shopBundle.putString("shopId", tOrderItemBean.getShopId());
                    shopBundle.putString("shopName", tOrderItemBean.getShopName());
                    Intent intent = new Intent(mContext, TShopDetailAct.class);
                    intent.putExtras(shopBundle);
                    mContext.startActivity(intent);
                }
            });

            itemHolder.itemView.setTag(tOrderItemBean);
            itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    TOrderListResult.ResultBean.TOrderItemBean bean = (TOrderListResult.ResultBean.TOrderItemBean) view.getTag();
                    if (getOnLongClickListener() != null) {
                        // The position is the one captured when the row was bound. delItem rebinds
                        // the rows after a removal so that the value stays current.
                        getOnLongClickListener().onLongClick(bean, position);
                    }
                    // Returning true consumes the long press, so the row's plain click listener
                    // does not also fire when the finger lifts.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (mTOrderItemBeen != null ? mTOrderItemBeen.size() : 0);
    }

    public FinishListner getFinishListner() {
        return finishListner;
    }

    public void setFinishListner(FinishListner finishListner) {
        this.finishListner = finishListner;
    }

    public OnLongClickListener getOnLongClickListener() {
        return onLongClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public ServicePreListener getServicePreListener() {
        return servicePreListener;
    }

    public void setServicePreListener(ServicePreListener servicePreListener) {
        this.servicePreListener = servicePreListener;
    }

    public PayClickListener getPayClickListener() {
        return payClickListener;
    }

    public void setPayClickListener(PayClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    /**
     * Lets the host close its screen after the review activity has been started.
     */
    public interface FinishListner {
        void finishActivity();
    }

    /**
     * Receives the long-pressed item and the adapter position it had when bound.
     */
    public interface OnLongClickListener {
        void onLongClick(TOrderListResult.ResultBean.TOrderItemBean bean, int position);
    }

    public interface ServicePreListener {
        void servicePre(TOrderListResult.ResultBean.TOrderItemBean bean);
    }

    public interface PayClickListener {
        void payClick(TOrderListResult.ResultBean.TOrderItemBean bean);
    }

    /**
     * Removes the item at the given index of the shared list and animates its removal. The
     * range-changed call makes the rows after it rebind, so their captured positions match again:
     * after deleting index 2 of 5, the items formerly at 3 and 4 rebind as 2 and 3, and a long
     * press then reports the new index. An index outside the list throws from List.remove.
     */
    public void delItem(int position) {
        mTOrderItemBeen.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mTOrderItemBeen.size());
    }

    /**
     * Holds the views of one row. Its fields are package-visible so the binding class can assign
     * them directly.
     */
    class TOrderListViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView goodsImg;
        TextView shopnameTv;
        TextView statusTv;
        TextView goodsnameTv;
        TextView goodsnumTv;
        TextView totalMoneyTv;
        TextView topayTv;
        TextView checkcodeTv;
        TextView servicePreTv;
        LinearLayout btnsLl;
        TextView appriseTv;
        TextView preServerInfoTv;
        TextView tuanTag;

        TOrderListViewHolder(View view) {
            super(view);
            // Fills the fields above from the row's view. This must happen before onBindViewHolder
            // touches any of them.
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists bargain orders in a RecyclerView, one row per order. Each row shows the goods image, the
 * name after a leading icon, the shop, the entry fee and a status label. Up to two buttons are
 * chosen from the order's status string, "1" to "7". Button clicks pick their action by comparing
 * the button's current text with string resources, so the label set during binding decides what a
 * tap does. Cancel, share, click and delete callbacks are registered through setters and are
 * skipped when unset. loadMore appends orders and delItem removes one.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.BargainGroupOrderDetailAct;
import com.norsalia.users.activitys.BargainGroupShopInfoAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.beans.BargainOrderListResult;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.CenterAlignImageSpan;

import java.util.List;

public class BargainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each status is compared as constant.equals(getStatusStr()), so a null status matches none of
     * them and falls into the unknown branch.
     */
    private static final String STATUS_WAIT_PAY = "1";
    private static final String STATUS_WAIT_GROUP = "2";
    private static final String STATUS_WAIT_USE = "3";
    private static final String STATUS_USED = "4";
    private static final String STATUS_CANCEL = "5";
    private static final String STATUS_REFUNDED = "6";
    private static final String STATUS_DATED = "7";

    private Context mContext;
    private LayoutInflater mInfalter;
    /**
     * loadMore and delItem change this list in place, so it must be non-null and modifiable. add
     * or remove on a fixed-size or unmodifiable list throws UnsupportedOperationException.
     */
    private List<BargainOrderListResult.ResultBean.OrderListBean> mOrderItemBeen;
    private OnDeleteClickListener onDeleteClickListener;
    private OnCancelListener onCancelListener;
    private OnShareListener onShareListener;
    private OnClickListener onClickListener;
    private FinishListner finishListner;

    public BargainListAdapter(Context context, List<BargainOrderListResult.ResultBean.OrderListBean> orderItemBeen) {
        mContext = context;
        mInfalter = LayoutInflater.from(context);
        mOrderItemBeen = orderItemBeen;
    }

    /**
     * This returns the adapter's own list, not a copy. Changes made through it show only after a
     * notify call.
     */
    public List<BargainOrderListResult.ResultBean.OrderListBean> getmTOrderItemBeen() {
        return mOrderItemBeen;
    }

    /**
     * orders must be non-null, or the loop throws. Every row is refreshed even when only rows at
     * the end are new, and an empty batch still triggers the refresh.
     */
    public void loadMore(List<BargainOrderListResult.ResultBean.OrderListBean> orders) {

        for (BargainOrderListResult.ResultBean.OrderListBean order : orders) {
            mOrderItemBeen.add(order);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.item_bargain_order_list, parent, false);
        return new orderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof orderListViewHolder) {
            final orderListViewHolder orderListViewHolder = (orderListViewHolder) holder;
            final BargainOrderListResult.ResultBean.OrderListBean orderItemBean = mOrderItemBeen.get(position);

            Tools.loadRoundImg(mContext, orderItemBean.getPicture(), orderListViewHolder.goodsImg);
            // The label is built from one space plus two spaces plus the name. For "Tea" that
            // gives "   Tea", and setSpan then draws the ka icon over index 0, leaving a two-space
            // gap before the name.
            String goodsNameStr = "  " + orderItemBean.getGoodsName();
            SpannableString text = new SpannableString(" " + goodsNameStr);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ka);
            // An ImageSpan draws its drawable inside the drawable's bounds, which stay empty until
            // set. Here they take the drawable's minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
            text.setSpan(span, 0, 1, 1);
            orderListViewHolder.goodsnameTv.setText(text);
            orderListViewHolder.goodsnameTv.setCompoundDrawablePadding(4);
            // A null or empty shop name leaves the text blank. Otherwise " >" is appended, for
            // example "Cafe" becomes "Cafe >".
            orderListViewHolder.shopnameTv.setText(TextUtils.isEmpty(orderItemBean.getShopName()) ? "" : orderItemBean.getShopName() + " >");
            // A null or empty entry fee is shown as 0, so the label always ends in a number
            // string, for example 12.5 or 0.
            orderListViewHolder.goodsmoneyTv.setText("报名费：￥" + (TextUtils.isEmpty(orderItemBean.getEntryFee()) ? "0" : orderItemBean.getEntryFee()));




            orderListViewHolder.layout_btn.setVisibility(View.VISIBLE);
            orderListViewHolder.btn_line.setVisibility(View.VISIBLE);
            // Every branch sets the status text and the visibility of both buttons, so a recycled
            // row never keeps its earlier status. A button's text is set only where the button is
            // shown, except that the last branch clears both.
            if (STATUS_WAIT_PAY.equals(orderItemBean.getStatusStr())) {
                orderListViewHolder.statusTv.setText(R.string.dzf_str);
                orderListViewHolder.greyBtn.setVisibility(View.VISIBLE);
                orderListViewHolder.greyBtn.setText(R.string.cancel_order_str);
                orderListViewHolder.blueBtn.setVisibility(View.VISIBLE);
                orderListViewHolder.blueBtn.setText(R.string.to_pay_str);
            } else if (STATUS_WAIT_GROUP.equals(orderItemBean.getStatusStr())) {
                orderListViewHolder.statusTv.setText(R.string.yzf_str);
                orderListViewHolder.greyBtn.setVisibility(View.GONE);
                orderListViewHolder.blueBtn.setVisibility(View.VISIBLE);
                orderListViewHolder.blueBtn.setText(R.string.tuijian);
            } else if (STATUS_WAIT_USE.equals(orderItemBean.getStatusStr()) || STATUS_USED.equals(orderItemBean.getStatusStr()) || STATUS_DATED.equals(orderItemBean.getStatusStr())) {
                orderListViewHolder.statusTv.setText(R.string.used_str);
                orderListViewHolder.greyBtn.setVisibility(View.GONE);
                orderListViewHolder.blueBtn.setVisibility(View.VISIBLE);
                orderListViewHolder.blueBtn.setText(R.string.youhui_str);
            } else if (STATUS_CANCEL.equals(orderItemBean.getStatusStr())) {
                orderListViewHolder.statusTv.setText(R.string.canceled_str);
                orderListViewHolder.greyBtn.setVisibility(View.VISIBLE);
                orderListViewHolder.greyBtn.setText(R.string.delete_order);
                // Cancelled and refunded rows hide the button area and its divider; both are shown
                // again before the status branches, so a reused holder starts visible.
                orderListViewHolder.layout_btn.setVisibility(View.GONE);
                orderListViewHolder.btn_line.setVisibility(View.GONE);
                orderListViewHolder.blueBtn.setVisibility(View.GONE);
            } else if (STATUS_REFUNDED.equals(orderItemBean.getStatusStr())) {
                orderListViewHolder.statusTv.setText(R.string.refunded_str);
                orderListViewHolder.greyBtn.setVisibility(View.VISIBLE);
                orderListViewHolder.greyBtn.setText(R.string.delete_order);
                orderListViewHolder.layout_btn.setVisibility(View.GONE);
                orderListViewHolder.btn_line.setVisibility(View.GONE);
                orderListViewHolder.blueBtn.setVisibility(View.GONE);
            } else {
                orderListViewHolder.statusTv.setText(R.string.unknow_str);
                orderListViewHolder.greyBtn.setVisibility(View.GONE);
                orderListViewHolder.greyBtn.setText("");
                orderListViewHolder.blueBtn.setVisibility(View.GONE);
                orderListViewHolder.blueBtn.setText("");
            }

            // The tag is set, but the handler below uses the captured orderItemBean rather than
            // reading the tag back.
            orderListViewHolder.greyBtn.setTag(orderItemBean);
            // Listeners are replaced on every bind, so each one captures the bean and holder of
            // the row's current order. Only the cancel-order label leads to a call, and any other
            // grey label gets no action.
            orderListViewHolder.greyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BargainOrderListResult.ResultBean.OrderListBean bean = orderItemBean;
                    String btnText = orderListViewHolder.greyBtn.getText().toString().trim();
                    if (mContext.getString(R.string.cancel_order_str).equals(btnText)) {
                        // Without a registered cancel listener the tap is ignored, and only the
                        // order id is passed on.
                        if (getOnCancelListener() != null) {
                            getOnCancelListener().onCancel(bean.getOrderId());
                        }
                    }


                }
            });

            orderListViewHolder.shopLayout.setTag(orderItemBean);
            // This opens the shop screen with the order's shopId under the "shopId" key, whatever
            // the status.
            orderListViewHolder.shopLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bd = new Bundle();
                    bd.putString("shopId", orderItemBean.getShopId());
                    Intent intent = new Intent(mContext, BargainGroupShopInfoAct.class);
                    intent.putExtras(bd);
                    mContext.startActivity(intent);
                }
            });

            orderListViewHolder.blueBtn.setTag(orderItemBean);
            // The trimmed button text is matched against three labels. The pay label opens
            // WOrderPayAct with orderId and orderType "6". The share label hands the whole bean to
            // the share listener. The youhui label opens BargainGroupOrderDetailAct with orderId
            // and the status string under "state". Any other text does nothing.
            orderListViewHolder.blueBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    BargainOrderListResult.ResultBean.OrderListBean bean = orderItemBean;
                    String btnText = orderListViewHolder.blueBtn.getText().toString().trim();
                    if (mContext.getString(R.string.to_pay_str).equals(btnText)) {
                        Bundle bd = new Bundle();
                        bd.putString("orderId", bean.getOrderId());
                        bd.putString("orderType", "6");
                        Intent intent = new Intent(mContext, WOrderPayAct.class);
                        intent.putExtras(bd);
                        mContext.startActivity(intent);
                    } else if (mContext.getString(R.string.tuijian).equals(btnText)) {
                        if (getOnShareListener() != null) {
                            getOnShareListener().onShare(bean);
                        }
                    } else if (mContext.getString(R.string.youhui_str).equals(btnText)) {
                        Bundle bd = new Bundle();
                        bd.putString("orderId", bean.getOrderId());
                        bd.putString("state", bean.getStatusStr());
                        Intent intent = new Intent(mContext, BargainGroupOrderDetailAct.class);
                        intent.putExtras(bd);
                        mContext.startActivity(intent);
                    }

                }
            });

            orderListViewHolder.itemView.setTag(orderItemBean);
            // The tap is forwarded with the row's bean only when a click listener is set.
            orderListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != getOnClickListener())
                        getOnClickListener().onClick(orderItemBean);
                }
            });


            // The long-press handler reads the bean back from this tag, which holds the same
            // object the click handler captured.
            orderListViewHolder.itemView.setTag(orderItemBean);
            orderListViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    BargainOrderListResult.ResultBean.OrderListBean bean = (BargainOrderListResult.ResultBean.OrderListBean) v.getTag();

                    // Only statuses 5, 6 and 4 offer deletion by long press. Returning true in
                    // every case consumes the long press, so no click follows it.
                    if (STATUS_CANCEL.equals(bean.getStatusStr()) || STATUS_REFUNDED.equals(bean.getStatusStr()) || STATUS_USED.equals(bean.getStatusStr())) {
                        if (getOnDeleteClickListener() != null)
                            getOnDeleteClickListener().onDeleteClickListener(bean, position);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mOrderItemBeen != null ? mOrderItemBeen.size() : 0;
    }


    public FinishListner getFinishListner() {
        return finishListner;
    }

    public void setFinishListner(FinishListner finishListner) {
        this.finishListner = finishListner;
    }

    /**
     * position must be a valid index, or remove throws IndexOutOfBoundsException. The list is
     * changed before the notifications so they match its new size.
     */
    public void delItem(int position) {
        mOrderItemBeen.remove(position);
        notifyItemRemoved(position);
        // This rebinds the rows from position onward so their listeners capture new positions.
        // Deleting index 1 of 5 leaves 4 orders, and the rows that were at 2 to 4 now sit at 1 to
        // 3 and are bound again.
        notifyItemRangeChanged(position, mOrderItemBeen.size());
    }

    public interface FinishListner {
        void finishActivity();
    }


    public OnDeleteClickListener getOnDeleteClickListener() {
        return onDeleteClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }


    public OnShareListener getOnShareListener() {
        return onShareListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * This receives the long-pressed order and the adapter position captured when that row was
     * last bound.
     */
    public interface OnDeleteClickListener {
        public void onDeleteClickListener(BargainOrderListResult.ResultBean.OrderListBean orderListBean, int position);
    }

    public interface OnCancelListener {
        void onCancel(String orderId);
    }


    /**
     * This receives the full order bean of the row whose blue button showed the share label.
     */
    public interface OnShareListener {
        void onShare(BargainOrderListResult.ResultBean.OrderListBean orderId);
    }

    public interface OnClickListener {
        void onClick(BargainOrderListResult.ResultBean.OrderListBean orderId);
    }


    /**
     * Holds one order row's views. ButterKnife fills the fields when the holder is built, through
     * the matching ViewBinding class.
     */
    class orderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        RoundedImageView goodsImg;
        @BindView(R.id.goodsname_tv)
        TextView goodsnameTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.goodsmoney_tv)
        TextView goodsmoneyTv;
        @BindView(R.id.shopname_tv)
        TextView shopnameTv;
        @BindView(R.id.layout_shop)
        LinearLayout shopLayout;
        @BindView(R.id.grey_btn)
        TextView greyBtn;
        @BindView(R.id.blue_btn)
        TextView blueBtn;
        @BindView(R.id.layout_btn)
        LinearLayout layout_btn;
        @BindView(R.id.btn_line)
        View btn_line;

        orderListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows a list of delivery orders, one row per order, with the address behind an icon, the order
 * time, a type label, and a state text and action button chosen from the order's orderStatus code.
 * An unpaid order (status "1") runs a countdown to 15 minutes after its submit time. When the
 * countdown ends, the order is marked "10" and every row is redrawn, so the row shows as
 * cancelled. Taps on the button, the row and long presses are passed to optional listeners set
 * through the setters; if a listener is unset, the event is ignored. After loadMore the adapter
 * holds a new deduplicated list, so a list reference the caller kept earlier is no longer the one
 * shown.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.RunOrderListReslutBean;
import com.norsalia.users.ui.CenterAlignImageSpan;
import com.norsalia.users.ui.CountTimerTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RunOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInfalter;
    /**
     * Row order equals adapter position; getItemCount and getSize treat a null list as empty.
     */
    private List<RunOrderListReslutBean.Result.ResultList> mTOrderItemBeen;
    private OnLongClickListener onLongClickListener;
    private CustomerServiceClickListener customerServiceClickListener;
    private OnItemOrderClickListener onItemOrderClickListener;

    /**
     * Null-aware equality: two nulls are equal, and a null never equals a non-null value.
     */
    public boolean equals(Object obj1, Object object) {
        return obj1 == null ? object == null : obj1.equals(object);
    }

    /**
     * Written through setOrderstate, which settextdata calls with 0; nothing else in this adapter
     * reads it except getOrderstate.
     */
    public int orderstate = 0;

    public List<RunOrderListReslutBean.Result.ResultList> getmTOrderItemBeen() {
        return mTOrderItemBeen;
    }

    /**
     * Only stored and returned here; the adapter itself never calls finishActivity.
     */
    private FinishListner finishListner;

    public RunOrderListAdapter(Context context, List<RunOrderListReslutBean.Result.ResultList> orderItemBeen) {
        this.mContext = context;
        mInfalter = LayoutInflater.from(context);
        this.mTOrderItemBeen = orderItemBeen;
    }

    public int getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(int orderstate) {
        this.orderstate = orderstate;
    }

    /**
     * New orders are appended first and then deduplicated by orderId, so an order already in the
     * list keeps its row and a repeat from the new page is dropped.
     */
    public void loadMore(List<RunOrderListReslutBean.Result.ResultList> orderItemBeaanList) {
        for (RunOrderListReslutBean.Result.ResultList tOrderItemBeaan : orderItemBeaanList) {
            mTOrderItemBeen.add(tOrderItemBeaan);
        }
        mTOrderItemBeen = removeDuplicate(mTOrderItemBeen);
        notifyDataSetChanged();
    }

    /**
     * 删除重复数据
     */
    public static List removeDuplicate(List<RunOrderListReslutBean.Result.ResultList> orders) {
        // Keeps the first order seen for each orderId, compared with equals. For example, ids A,
        // B, A give A, B, and of several null ids only the first survives. contains is a linear
        // scan, so the cost grows with the square of the list size.
        List tempList = new ArrayList();  //临时集合
        List orderIds = new ArrayList();//订单id
        for (int i = 0; i < orders.size(); i++) {
            if (!orderIds.contains(orders.get(i).orderId)) {
                orderIds.add(orders.get(i).orderId);
                tempList.add(orders.get(i));
            }
        }
        return tempList;
    }


    /**
     * Removes the order without notifying the RecyclerView, so the caller has to call a notify
     * method itself; delItem does both steps.
     */
    public void removepos(int i) {
        mTOrderItemBeen.remove(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false gives the row the parent's layout params while
        // leaving the attaching to the RecyclerView.
        View view = mInfalter.inflate(R.layout.pao_order_list, parent, false);
        return new TOrderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The cast holds because onCreateViewHolder only ever creates TOrderListViewHolder.
        final TOrderListViewHolder tOrderListHolder = (TOrderListViewHolder) holder;
        final RunOrderListReslutBean.Result.ResultList tOrderItemBean = mTOrderItemBeen.get(i);
        // Records which order this recycled holder now shows. A countdown listener left over from
        // an earlier bind checks it, so it cannot write another order's time into this row.
        tOrderListHolder.boundItem = tOrderItemBean;
        //收货地址
        String s = "  收货地址：" + tOrderItemBean.rcvAddress;
        // The extra leading space is a placeholder character at index 0 that the image span
        // replaces with the icon.
        SpannableString spannableStr = new SpannableString(" " + s);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.pao);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        // The span covers only that first character, so the address text after it stays plain.
        spannableStr.setSpan(span, 0, 1, 1);

        tOrderListHolder.goodsnameTv.setText(spannableStr);
        tOrderListHolder.goodsnameTv.setCompoundDrawablePadding(4);
        String time = "下单时间：" + tOrderItemBean.statusTime;
        tOrderListHolder.totalMoneyTv.setText(time);
        // Only type "2" gets the first label; any other value, null included, gets the second.
        if ("2".equals(tOrderItemBean.type)) {
            tOrderListHolder.shopName.setText("代购>");
        } else {
            tOrderListHolder.shopName.setText("取送件>");
        }

        //待付款(用于进行中的去支付)
        if ("1".equals(tOrderItemBean.orderStatus)) {
            tOrderListHolder.tvState.setText("待付款");
            // The button text, colors, background and payLl visibility are restored to the values
            // captured at holder creation, because a recycled row may still carry the refund or
            // after-sales styling.
            tOrderListHolder.relPay.setVisibility(View.VISIBLE);
            tOrderListHolder.tvPay.setText(tOrderListHolder.payText);
            tOrderListHolder.tvPay.setTextColor(tOrderListHolder.payTextColors);
            tOrderListHolder.relPay.setBackground(tOrderListHolder.payBackground);
            tOrderListHolder.payLl.setVisibility(tOrderListHolder.payLlVisibility);
            // An empty result means the 15-minute payment window is over or the time could not be
            // parsed. In that case no countdown starts and the pay button keeps its default text.
            String str = CountDown(tOrderItemBean.submitOrderTime);
            Log.i("test2", "time=" + str);
            if (!TextUtils.isEmpty(str)) {
                // str holds only the digits of a positive long, so parseLong succeeds; the value
                // is the remaining time in milliseconds.
                tOrderListHolder.tvPay.setTimes(Long.parseLong(str));
                // Each bind of an unpaid order replaces the row's countdown listener with one tied
                // to this order.
                tOrderListHolder.tvPay.setCountDownListener(new CountTimerTextView.CountDownListener() {
                    @Override
                    public void tick(int min, int second) {
                        if (tOrderListHolder.boundItem != tOrderItemBean) {
                            return;
                        }
                        String mins;
                        String seconds;
                        // Minutes and seconds are zero-padded to two digits, so min 5 and second 7
                        // show as 05:07.
                        if (min < 10) {
                            mins = "0" + min;
                        } else {
                            mins = String.valueOf(min);
                        }
                        if (second < 10) {
                            seconds = "0" + second;
                        } else {
                            seconds = String.valueOf(second);
                        }
                        tOrderListHolder.tvPay.setText("去付款 " + mins + ":" + seconds);
                    }

                    @Override
                    public void stopTick() {
                        tOrderItemBean.orderStatus = "10";
                        notifyDataSetChanged();
                    }
                });
                tOrderListHolder.tvPay.start();
            }
        }

        //调度关闭待处理
        if ("5".equals(tOrderItemBean.orderStatus)) {
            tOrderListHolder.tvState.setText("调度关闭待处理");
            tOrderListHolder.relPay.setVisibility(View.GONE);
            tOrderListHolder.payLl.setVisibility(View.GONE);
        }
        //待接单
        if ("2".equals(tOrderItemBean.orderStatus) || "21".equals(tOrderItemBean.orderStatus) || "24".equals(tOrderItemBean.orderStatus)) {
            tOrderListHolder.tvState.setText("待接单");
            tOrderListHolder.relPay.setVisibility(View.GONE);
            tOrderListHolder.payLl.setVisibility(View.GONE);
        }
        //待送达
        if ("23".equals(tOrderItemBean.orderStatus)) {
            tOrderListHolder.tvState.setText("待送达");
            tOrderListHolder.relPay.setVisibility(View.GONE);
            tOrderListHolder.payLl.setVisibility(View.GONE);
        }
        //待取货
        if ("22".equals(tOrderItemBean.orderStatus)) {
            tOrderListHolder.tvState.setText("待取货");
            tOrderListHolder.relPay.setVisibility(View.GONE);
            tOrderListHolder.payLl.setVisibility(View.GONE);
        }

        //申请退款
        if ("3".equals(tOrderItemBean.orderStatus)) {
            tOrderListHolder.tvState.setText("已申请退款");
            tOrderListHolder.tvPay.setText("退款详情");
            tOrderListHolder.payLl.setVisibility(View.VISIBLE);
            tOrderListHolder.tvPay.setTextColor(mContext.getResources().getColor(R.color.color_34aeff));
            tOrderListHolder.relPay.setVisibility(View.VISIBLE);
            tOrderListHolder.relPay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_34aeff_white_bg));
        } else {
            tOrderListHolder.tvState.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        // Statuses 7 and 8 show as completed with an after-sales button in grey.
        if ("8".equals(tOrderItemBean.orderStatus) || "7".equals(tOrderItemBean.orderStatus)) {
            tOrderListHolder.tvState.setText("已完成");
            tOrderListHolder.tvPay.setText("售后详情");
            tOrderListHolder.payLl.setVisibility(View.GONE);
            tOrderListHolder.tvPay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tOrderListHolder.relPay.setVisibility(View.VISIBLE);
            tOrderListHolder.relPay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_e0e0e0));
        }
        //正常完成
        if ("6".equals(tOrderItemBean.orderStatus)) {
            tOrderListHolder.tvState.setText("已完成");
            tOrderListHolder.relPay.setVisibility(View.GONE);
            tOrderListHolder.payLl.setVisibility(View.GONE);
        }

        //取消
        if ("10".equals(tOrderItemBean.orderStatus)) {
            tOrderListHolder.tvState.setText("已取消");
            tOrderListHolder.relPay.setVisibility(View.GONE);
            tOrderListHolder.payLl.setVisibility(View.GONE);
        }
        //退款
        if ("4".equals(tOrderItemBean.orderStatus)) {
            tOrderListHolder.relPay.setVisibility(View.GONE);
            tOrderListHolder.payLl.setVisibility(View.GONE);
            if ("3".equals(tOrderItemBean.refundStatus)) {
                tOrderListHolder.tvState.setText("已退款" + tOrderItemBean.refundAmount + "元");
            } else {
                tOrderListHolder.tvState.setText("退款中");
            }

        }
        //去支付

        tOrderListHolder.relPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("test2", "setOnClickListener");
                if (getCustomerServiceClickListener() != null) {
                    getCustomerServiceClickListener().onClick(tOrderItemBean.orderStatus, tOrderItemBean.orderId, tOrderItemBean.orderNo);
                }
            }
        });


        tOrderListHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (getOnItemOrderClickListener() != null) {
                    getOnItemOrderClickListener().onClick(tOrderItemBean.orderId);
                }
            }
        });

        // Long presses are wired separately, with the position captured at this bind.
        onlongclick(tOrderListHolder.itemView, i, tOrderItemBean.orderId, tOrderItemBean.orderStatus, tOrderItemBean.refundStatus);

    }


    /**
     * The position is the one at bind time. delItem rebinds the rows after a removal, so they pick
     * up their new positions.
     */
    public void onlongclick(View view, final int position, final String orderId, final String orderstatus, final String refundstatus) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getOnLongClickListener() != null) {
                    getOnLongClickListener().onLongClick(position, orderId, orderstatus, refundstatus);
                }

                // Returning true consumes the long press, so the row's normal click does not also
                // fire, even when no listener is set.
                return true;
            }
        });
    }

    /**
     * Pads both numbers to two digits, so 3 and 45 become "03:45", writes them after the pay
     * prefix, and resets orderstate to 0.
     */
    public void settextdata(int s, int y, TextView tvPay) {
        String s1 = s + "";
        String y1 = y + "";
        s1 = s1.length() == 1 ? "0" + s : s1;
        y1 = y1.length() == 1 ? "0" + y : y1;
        tvPay.setText("去支付" + s1 + ":" + y1);
        setOrderstate(0);
    }


    /**
     * Returns the milliseconds left until 15 minutes after the submit time. For example, an order
     * submitted at 10:00:00 with the clock at 10:05:30 gives 900000 − 330000 = 570000. If the
     * window is over, or time is null or does not match the pattern, it returns an empty string.
     */
    public String CountDown(String time) {
        String str = "";
        //定义当前时间
        String time2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            //下单时间加15分钟后距当前时间的剩余毫秒数
            Date date = longToDate(sdf.parse(time).getTime() + 15 * 60 * 1000, "yyyy-MM-dd HH:mm:ss");
            Date now = sdf.parse(time2);
            long mistime = date.getTime() - now.getTime();
            if (mistime > 0) {
                str = mistime + "";
            }


        } catch (Exception e) {
        }
        return str;
    }

    /**
     * 使用指定的格式将Long类型的日期转成String类型
     *
     * @param todate  date
     * @param pattern pattern
     * @return date String
     */
    public String longToString(long todate, String pattern)
            throws ParseException {
        Date date = longToDate(todate, pattern);
        return dateToString(date, pattern);
    }

    /**
     * 使用指定的格式将Date转成指定的Date类型
     *
     * @param todate  date
     * @param pattern pattern
     * @return Date
     */
    public Date longToDate(long todate, String pattern) throws ParseException {
        String strDate = dateToString(new Date(todate), pattern);
        return stringToDate(strDate, pattern);
    }

    /**
     * 使用指定的格式将String类型的日期转成指定的Date类型
     *
     * @param todate  date
     * @param pattern pattern
     * @return Date
     */
    public static Date stringToDate(String todate, String pattern)
            throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        return df.parse(todate);
    }

    /**
     * 使用指定的格式将Date类型的日期转成指定的String类型
     *
     * @param todate  date
     * @param pattern pattern
     * @return String
     */
    public static String dateToString(Date todate, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        return df.format(todate);
    }

    @Override
    public int getItemCount() {
        return mTOrderItemBeen != null ? mTOrderItemBeen.size() : 0;
    }

    /**
     * Besides the views bound by ButterKnife, it holds the order currently shown and the layout's
     * original pay-button look.
     */
    class TOrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.goods_img)
        RoundedImageView goodsImg;
        @BindView(R.id.goodsname_tv)
        TextView goodsnameTv;
        @BindView(R.id.total_money_tv)
        TextView totalMoneyTv;
        @BindView(R.id.goodsnum_tv)
        TextView goodsnumTv;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_pay)
        CountTimerTextView tvPay;
        @BindView(R.id.rel_pay)
        RelativeLayout relPay;
        @BindView(R.id.lin_item)
        LinearLayout linItem;
        @BindView(R.id.lin_top)
        LinearLayout linTop;
        @BindView(R.id.space)
        View space;
        @BindView(R.id.pay_ll)
        LinearLayout payLl;
        RunOrderListReslutBean.Result.ResultList boundItem;
        /**
         * These values are captured right after binding, before any bind changes them, and the
         * unpaid branch restores them.
         */
        CharSequence payText;
        ColorStateList payTextColors;
        Drawable payBackground;
        int payLlVisibility;

        TOrderListViewHolder(View view) {
            super(view);
            // Binding has to come first, since the lines below read the bound views.
            ButterKnife.bind(this, view);
            payText = tvPay.getText();
            payTextColors = tvPay.getTextColors();
            payBackground = relPay.getBackground();
            payLlVisibility = payLl.getVisibility();
        }
    }

    /**
     * 设置页面关闭监听
     *
     * @param finishListner finishListner
     */
    public void setFinishListner(FinishListner finishListner) {
        this.finishListner = finishListner;
    }

    public FinishListner getFinishListner() {
        return finishListner;
    }

    public interface FinishListner {
        void finishActivity();
    }


    public OnLongClickListener getOnLongClickListener() {
        return onLongClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnLongClickListener {
        /**
         * The status and refund status are passed along with the position and id, so the receiver
         * can decide what a long press allows.
         */
        void onLongClick(int position, String orderId, String orderStatus, String refundStatus);
    }


    public CustomerServiceClickListener getCustomerServiceClickListener() {
        return customerServiceClickListener;
    }

    public void setCustomerServiceClickListener(CustomerServiceClickListener customerServiceClickListener) {
        this.customerServiceClickListener = customerServiceClickListener;
    }

    public interface CustomerServiceClickListener {
        void onClick(String status, String orderId, String orderNo);
    }

    public OnItemOrderClickListener getOnItemOrderClickListener() {
        return onItemOrderClickListener;
    }

    public void setOnItemOrderClickListener(OnItemOrderClickListener onItemOrderClickListener) {
        this.onItemOrderClickListener = onItemOrderClickListener;
    }

    public interface OnItemOrderClickListener {
        void onClick(String orderId);
    }

    /**
     * 根据位置删除数据
     */
    public void delItem(int position) {
        // notifyItemRemoved animates the removal. The range change then rebinds the rows from that
        // position onward, so their captured positions and long-click positions stay current.
        mTOrderItemBeen.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mTOrderItemBeen.size());
    }

    /**
     * Gives the same count as getItemCount, with a null list counting as zero.
     */
    public int getSize() {
        if (mTOrderItemBeen != null) {
            return mTOrderItemBeen.size();

        } else {
            return 0;
        }

    }

}

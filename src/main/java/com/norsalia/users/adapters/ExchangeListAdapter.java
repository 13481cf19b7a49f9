/*
 * Shows coupons that can be exchanged for points. Each row shows the name, amount, spending
 * threshold, points price, validity window, an optional phone restriction and a description.
 * Tapping the exchange button does not call a listener; it posts a message carrying the row's bean
 * to the Handler supplied by the owner. The arrow toggles the description between one ellipsized
 * line and full text. loadMore appends to the constructor's list.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.ActivityBean;
import com.norsalia.users.beans.ExchangeBean;

import java.util.List;

/**
 * 优惠券列表
 */
public class ExchangeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ExchangeBean> mCouponBeen;
    private CouponListItemClick couponListItemClick;
    /**
     * Receives exchange requests from the rows; it must be non-null before any exchange button is
     * tapped.
     */
    private Handler mHandler;

    public ExchangeListAdapter(Context context, List<ExchangeBean> couponBeen, Handler handler) {
        mContext = context;
        mCouponBeen = couponBeen;
        mHandler = handler;
    }

    class CouponListViewHolder extends RecyclerView.ViewHolder {
        TextView moneyTv;
        TextView reasonTv;
        ImageView arrowIv;
        TextView exchangeBtn;
        TextView nameTv;
        TextView upUseTv;
        TextView useDateTv;
        TextView usePhoneTv;
        TextView useDate;

        CouponListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface CouponListItemClick {
        void couponListClick(ActivityBean couponBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange_center, parent, false);
        return new CouponListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponListViewHolder) {
            final CouponListViewHolder couponListViewHolder = (CouponListViewHolder) holder;
            final ExchangeBean couponBean = mCouponBeen.get(position);
            couponListViewHolder.nameTv.setText(couponBean.getName());
            couponListViewHolder.moneyTv.setText(couponBean.getAmount());
            // An empty threshold or "0" shows the no-threshold text. For example, "50" shows
            // "满50元可用".
            if (TextUtils.isEmpty(couponBean.getThresholdAmount()) || couponBean.getThresholdAmount().equals("0")) {
                couponListViewHolder.upUseTv.setText("无使用门槛");
            } else {
                couponListViewHolder.upUseTv.setText("满" + couponBean.getThresholdAmount() + "元可用");
            }
            couponListViewHolder.exchangeBtn.setText(couponBean.getIntegralValue() + "积分兑换");
            couponListViewHolder.useDateTv.setText("限" + couponBean.getBeginTime2() + "至" + couponBean.getEndTime2() + "期间使用");
            // The phone line shows only when the limit is "2" or "3" and a phone is present. Every
            // branch sets visibility, so a recycled row never keeps the previous state.
            if (couponBean.getUserLimit().equals("2") || couponBean.getUserLimit().equals("3")) {
                if (!TextUtils.isEmpty(couponBean.getUserPhone())) {
                    couponListViewHolder.usePhoneTv.setVisibility(View.VISIBLE);
                    couponListViewHolder.usePhoneTv.setText("限收货手机号为" + couponBean.getUserPhone());
                } else {
                    couponListViewHolder.usePhoneTv.setVisibility(View.GONE);
                }
            } else {
                couponListViewHolder.usePhoneTv.setVisibility(View.GONE);
            }
            // When the description is empty the view is cleared, so a recycled row does not
            // show the previous item's text.
            if (!TextUtils.isEmpty(couponBean.getMaturityDescr())) {
                couponListViewHolder.useDate.setText(couponBean.getMaturityDescr());
            } else {
                couponListViewHolder.useDate.setText("");
            }
            couponListViewHolder.exchangeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message carries what = 4 and the bean. The Handler's owner must handle
                    // that code to perform the exchange.
                    Message message = mHandler.obtainMessage();
                    message.obj = couponBean;
                    message.what = 4;
                    mHandler .sendMessage(message);
                }
            });

            couponListViewHolder.reasonTv.setText(couponBean.getCouponDescr());
            couponListViewHolder.arrowIv.setOnClickListener(new View.OnClickListener() {
                // The flag lives in this listener object, and each bind creates a new listener, so
                // the flag restarts as true whenever the row is rebound. true means the
                // description is currently collapsed.
                Boolean flag = true;
                @Override
                public void onClick(View v) {
                    // The first tap expands: it removes the ellipsis and turns off single-line
                    // mode, then shows the down arrow. The next tap restores one line with an end
                    // ellipsis and shows the up arrow.
                    if(flag){
                        flag = false;
                        couponListViewHolder.reasonTv.setEllipsize(null);
                        couponListViewHolder.reasonTv.setSingleLine(flag);
                        couponListViewHolder.arrowIv.setImageResource(R.drawable.down_arrow);
                    }else{
                        flag = true;
                        couponListViewHolder.reasonTv.setEllipsize(TextUtils.TruncateAt.END);
                        couponListViewHolder.reasonTv.setSingleLine(true);
                        couponListViewHolder.reasonTv.setMaxLines(1);
                        couponListViewHolder.arrowIv.setImageResource(R.drawable.up_arrow);
                    }
                }
            });
            couponListViewHolder.itemView.setTag(couponBean);
        }
    }

    public CouponListItemClick getCouponListItemClick() {
        return couponListItemClick;
    }

    public void setCouponListItemClick(CouponListItemClick couponListItemClick) {
        this.couponListItemClick = couponListItemClick;
    }

    @Override
    public int getItemCount() {
        return mCouponBeen != null ? mCouponBeen.size() : 0;
    }

    /**
     * Appends to the list held since construction, which must be non-null and mutable, then
     * redraws all rows.
     */
    public void loadMore(List<ExchangeBean> couponBeanList) {
        for (ExchangeBean couponBean : couponBeanList) {
            mCouponBeen.add(couponBean);
        }
        notifyDataSetChanged();
    }
}

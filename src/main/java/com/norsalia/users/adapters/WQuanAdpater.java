/*
 * Shows a shop's coupons in a RecyclerView and reports taps on a coupon back through an
 * OnItemClickListener. onBindViewHolder derives the amount, the condition text, the action label
 * and the background from each coupon. onCreateViewHolder records the parent view so the click
 * callback can pass it along. refresh swaps in a new list and redraws everything.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.WaimaiShopInfoResult;
import com.norsalia.users.ui.OnItemClickListener;

import java.util.List;

public class WQuanAdpater extends RecyclerView.Adapter<WQuanAdpater.ViewHolder> {
    private Context mContext;
    private List<WaimaiShopInfoResult.Coupon> couponList;

    /**
     * Set through the chainable setter, which returns the adapter so calls can be strung together;
     * while it is null, taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Filled with the parent of the first holder created and passed as the first argument of every
     * click callback. Clicks can only happen on bound rows, so it is set by then.
     */
    protected ViewGroup mRv;


    public WQuanAdpater setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public WQuanAdpater(Context context, List<WaimaiShopInfoResult.Coupon> couponList) {
        this.mContext = context;
        this.couponList = couponList;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_wquan, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        if ( mRv == null ) {
            mRv = viewGroup;
        }
        return vh;
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final  int position) {
        final WaimaiShopInfoResult.Coupon coupon = couponList.get(position);
        viewHolder.price_tv.setText(coupon.getAmount());   //金额

        if(TextUtils.isEmpty(coupon.getActivityId())) {   //无活动ID为可领取的优惠券, 否则为兑换活动
            viewHolder.get_tv.setText("领取");
        } else {
            viewHolder.get_tv.setText("兑换");
        }

        // With a threshold, the text gives the threshold, then the amount, then the validity days
        // on a second line; e.g. threshold 20, amount 5 and days 7 give "满20元用5\n领取后7内使用".
        if(TextUtils.isEmpty(coupon.getThresholdAmount())) {      // 门槛额
            viewHolder.thresholdAmount_tv.setText("无门槛");
        } else {
            viewHolder.thresholdAmount_tv.setText("满" + coupon.getThresholdAmount()+ "元用"+ coupon.getAmount() + "\n领取后"+
                   coupon.getEffectiveDays() +"内使用");
        }

        // This block sets the label that finally shows, replacing the one set above, and picks the
        // background. No activity id with isGet 1 gives the claimed label on the grey background;
        // no activity id otherwise gives the claim label; an activity id gives the exchange label
        // and background.
        if(TextUtils.isEmpty(coupon.getActivityId())) {
            if(coupon.getIsGet() == 1) {   //1：已领取
                viewHolder.get_tv.setText("已领取");
                viewHolder.quan_ll.setBackgroundResource(R.drawable.ic_show_quan_grey_bg);
            }else {
                viewHolder.get_tv.setText("领取");
                viewHolder.quan_ll.setBackgroundResource(R.drawable.ic_show_quan_bg);
            }
        } else {
            viewHolder.get_tv.setText("兑换");
            viewHolder.quan_ll.setBackgroundResource(R.drawable.ic_shop_show_quan_bg);
        }


        viewHolder.quan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( mOnItemClickListener != null ) {
                    // The coupon is read again at click time, using the position captured at bind.
                    mOnItemClickListener.onItemClick(mRv, v, couponList.get(position), position);
                }
            }
        });
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        // Needs a non-null list, both from the constructor and from refresh.
        return couponList.size();
    }

    /**
     * 刷新
     */
    public void refresh(List<WaimaiShopInfoResult.Coupon> couponList) {
        this.couponList = couponList;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView thresholdAmount_tv;
        TextView get_tv;
        TextView price_tv;
        LinearLayout quan_ll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}

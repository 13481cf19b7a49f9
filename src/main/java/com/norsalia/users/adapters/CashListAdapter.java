/*
 * Shows a list of coupons in rows, including coupons that cannot be used, with the reasons listed
 * under them. Coupons whose unavailable-reasons list is null are drawn in active colours and can
 * be tapped; a non-empty list greys the row and fills a container with one inflated line per
 * reason. Selection is held in selectedCouponId, which the tap handler writes and every bind
 * reads, and each change calls notifyDataSetChanged so the whole list rebinds with only the
 * matching row checked. The outside listener must be set through setCouponListItemClick before a
 * checkbox is checked, because the checkbox callback calls it without a null check.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.UserCouponBo;

import java.util.List;

/**
 * 优惠券列表：不可用的优惠券也会展示出来，并列出不可用的原因
 */

public class CashListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<UserCouponBo> mCouponBeen;
    private LayoutInflater mInflater;
    /**
     * Position of the last tapped row, -1 before any tap; it is compared with the next tap to
     * decide whether click keeps counting.
     */
    private int lastPosition = -1;
    private int click = 0;
    /**
     * Id of the checked coupon, or null when none is checked; it starts from the constructor
     * argument, so a preselected coupon shows as checked on the first bind.
     */
    private String selectedCouponId;


    public CashListAdapter(Context context, List<UserCouponBo> beans, String couponId) {
        mContext = context;
        mCouponBeen = beans;
        selectedCouponId = couponId;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's; this context is used for the
        // colour lookups during binding.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_use_cash, parent, false);
        return new CouponListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponListViewHolder) {
            final CouponListViewHolder couponListViewHolder = (CouponListViewHolder) holder;
            final UserCouponBo couponBean = mCouponBeen.get(position);
            // Every bind shows the checkbox and hides imgXz, because holders are reused between
            // rows.
            couponListViewHolder.useCb.setVisibility(View.VISIBLE);
            couponListViewHolder.imgXz.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(couponBean.getAmount())) {
                couponListViewHolder.moneyTv.setText(couponBean.getAmount());
            }
            if (!TextUtils.isEmpty(couponBean.getThresholdAmount())) {
                // A threshold of "100" is shown as "满100元可用".
                couponListViewHolder.canUseMoneyTv.setText("满" + couponBean.getThresholdAmount() + "元可用");
            }
            couponListViewHolder.cashNameTv.setText(couponBean.getCouponName());
            if (!TextUtils.isEmpty(couponBean.getStartTime()) && !TextUtils.isEmpty(couponBean.getEndTime())) {
                String startTime = couponBean.getStartTime();
                String endTime = couponBean.getEndTime();
                couponListViewHolder.dateTv.setText("限" + startTime + "至" + endTime + "期间使用");
            }

            if (!TextUtils.isEmpty(couponBean.getLimitPhone())) {
                couponListViewHolder.phoneTv.setVisibility(View.VISIBLE);
                couponListViewHolder.phoneTv.setText("限收货手机号为" + couponBean.getLimitPhone());
            } else {
                // Hidden when there is no phone limit and shown again above when a coupon has
                // one, since rows are recycled.
                couponListViewHolder.phoneTv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(couponBean.getLimitCategory())) {
                couponListViewHolder.goodTypeLimit.setVisibility(View.VISIBLE);
                couponListViewHolder.goodTypeLimit.setText("限品类" + couponBean.getLimitCategory());
            } else {
                couponListViewHolder.goodTypeLimit.setVisibility(View.GONE);
            }

            // A coupon counts as unavailable only when the reasons list is non-null and has at
            // least one entry.
            if (couponBean.getUnavailableReasons() != null) {
                List<String> reasons = couponBean.getUnavailableReasons();
                if (reasons.size() != 0) {
                    couponListViewHolder.itemView.setClickable(false);
                    couponListViewHolder.useCb.setEnabled(false);
                    couponListViewHolder.limitReason.setVisibility(View.VISIBLE);
                    couponListViewHolder.moneyTv.setTextColor(mContext.getResources().getColor(R.color.color_fea7a7));
                    couponListViewHolder.rmbIv.setTextColor(mContext.getResources().getColor(R.color.color_fea7a7));
                    couponListViewHolder.cashNameTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));

                    if (reasons != null && reasons.size() > 0) {
                        couponListViewHolder.limitLl.setVisibility(View.VISIBLE);
                        // Reason lines from an earlier binding of this recycled row are removed
                        // first, so they do not pile up.
                        couponListViewHolder.limitLl.removeAllViews();
                        for (int i = 0; i < reasons.size(); i++) {
                            String retStr = reasons.get(i);
                            View reasonView = mInflater.inflate(R.layout.include_cannot_use_reason, null);
                            TextView reasonTv = (TextView) reasonView.findViewById(R.id.activity_desc_tv);
                            reasonTv.setText(retStr);
                            couponListViewHolder.limitLl.addView(reasonView);
                        }
                    } else {
                        couponListViewHolder.limitLl.setVisibility(View.GONE);
                    }
                }
            } else {
                couponListViewHolder.itemView.setClickable(true);
                couponListViewHolder.useCb.setEnabled(true);
                couponListViewHolder.limitReason.setVisibility(View.GONE);
                couponListViewHolder.limitLl.setVisibility(View.GONE);
                couponListViewHolder.moneyTv.setTextColor(mContext.getResources().getColor(R.color.color_ff2422));
                couponListViewHolder.rmbIv.setTextColor(mContext.getResources().getColor(R.color.color_ff2422));
                couponListViewHolder.cashNameTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                // The bean is stored as the row's tag so the click handler reads it from the
                // clicked view.
                couponListViewHolder.itemView.setTag(couponBean);
                couponListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // click counts taps on the same row; a tap on another row starts the
                        // count again, and the list is refreshed so the previous row is cleared.
                        if (lastPosition == position) {
                            click++;
                        } else {
                            click = 1;
                        }
                        lastPosition = position;
                        UserCouponBo couponBean = (UserCouponBo) v.getTag();
                        // an odd click count selects the coupon, an even one deselects it
                        if (getCouponListItemClick() != null) {
                            // Trace: tapping row 2 sets click to 1 and selects it; tapping row 2
                            // again gives 2 and deselects it; tapping row 5 resets click to 1 and
                            // selects that one.
                            if (click % 2 != 0) {
                                selectedCouponId = couponBean.getCouponId();
                                couponListViewHolder.useCb.setChecked(true);
                                // The outside listener is told only when a coupon is selected,
                                // never when it is deselected.
                                getCouponListItemClick().couponListClick(couponBean);
                            } else {
                                selectedCouponId = null;
                                couponListViewHolder.useCb.setChecked(false);
                            }
                            // Rebinding every row unchecks whichever row no longer matches
                            // selectedCouponId.
                            notifyDataSetChanged();
                        }
                    }
                });
            }

            // The old listener is detached first, so setting the checked state during binding does
            // not report the previous bean of this recycled holder as chosen.
            couponListViewHolder.useCb.setOnCheckedChangeListener(null);
            // getCouponId must be non-null here, since equals is called on it; a null
            // selectedCouponId simply leaves the box unchecked.
            if (couponBean.getCouponId().equals(selectedCouponId)) {
                couponListViewHolder.useCb.setChecked(true);
            } else {
                couponListViewHolder.useCb.setChecked(false);
            }


            // Only a change to checked is reported; unchecking the box by hand does nothing.
            couponListViewHolder.useCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        getCouponListItemClick().couponListClick(couponBean);
                    }
                }
            });
        }

    }

    /**
     * The fields are filled by the generated ViewBinding class when ButterKnife.bind runs in the
     * constructor.
     */
    class CouponListViewHolder extends RecyclerView.ViewHolder {
        TextView moneyTv;
        CheckBox useCb;
        TextView canUseMoneyTv;
        TextView cashNameTv;
        TextView dateTv;
        TextView phoneTv;
        TextView limitReason;
        TextView goodTypeLimit;
        LinearLayout limitLl;
        TextView rmbIv;
        ImageView imgXz;

        CouponListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public CouponListItemClick getCouponListItemClick() {
        return couponListItemClick;
    }

    public void setCouponListItemClick(CouponListItemClick couponListItemClick) {
        this.couponListItemClick = couponListItemClick;
    }

    private CouponListItemClick couponListItemClick;

    public interface CouponListItemClick {
        void couponListClick(UserCouponBo couponBean);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return mCouponBeen != null ? mCouponBeen.size() : 0;
    }

    /**
     * Appends to the same list object the adapter was built with, so newsList and that list must
     * be non-null, and then rebinds every row.
     */
    public void loadMore(List<UserCouponBo> newsList) {
        for (UserCouponBo bean : newsList) {
            mCouponBeen.add(bean);
        }
        notifyDataSetChanged();
    }
}

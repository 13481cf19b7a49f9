/*
 * Renders each UserCouponBo as a coupon card and keeps one selection as the chosen coupon's
 * userGetId in checkId. Binding compares every coupon with checkId to pick the checked or
 * unchecked icon, and colors the card by whether getAvailable() is "1". A tap on an available,
 * non-member coupon goes through setCheckId, which rebinds all rows so the old check clears, and
 * then informs the select listener. The host can also call setCheckId directly to show a
 * preselected coupon. Both listeners are optional and are checked for null when clicked.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.UserCouponBo;
import com.norsalia.users.tools.MoneyUtils;

import java.util.List;
import java.util.Locale;

/**
 * Coupon picker of the takeout order: the chosen coupon is tracked by its userGetId and reported
 * through OnSelectCouponListener. A shop member red packet (couponType "5") is not picked by a
 * tap; its "去使用" button asks the host to exchange it first (OnToUseCouponListener).
 */
public class UseCouponAdapter1 extends RecyclerView.Adapter<UseCouponAdapter1.UseCouponHolder> {

    /**
     * couponType value for a member red packet; such cards hide the check icon, show the to-use
     * button, and ignore taps on the card itself.
     */
    private static final String TYPE_MEMBER_COUPON = "5";

    /**
     * Card text colors. Binding uses the stronger ones for available coupons and the paler
     * ff-fea7a7 and 999999 for unavailable ones.
     */
    private int color_ff0025 = Color.parseColor("#ffff0025");
    private int color_fea7a7 = Color.parseColor("#fffea7a7");
    private int color_666666 = Color.parseColor("#ff666666");
    private int color_999999 = Color.parseColor("#ff999999");
    private int color_333333 = Color.parseColor("#ff333333");

    private LayoutInflater mInflater;
    private List<UserCouponBo> mList;
    /**
     * Compared with 1: when equal, the phone line shows fixed text with no phone limit instead of
     * the coupon's limit phone.
     */
    private int isSelfTake;
    /**
     * userGetId of the selected coupon, or null for none. The comparison uses equals, so a coupon
     * whose userGetId is null never shows as checked.
     */
    private String checkId;
    private OnSelectCouponListener mListener;
    private OnToUseCouponListener toUseCouponListener;

    public UseCouponAdapter1(Context context, List<UserCouponBo> list, int isSelfTake) {
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
        this.isSelfTake = isSelfTake;
    }

    /** Replaces the coupons shown, as after the list is queried again. */
    public void setData(List<UserCouponBo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row because only the id, not the position, of the previously checked coupon is
     * kept. It fires no listener, so a host calling it directly reports no selection.
     */
    public void setCheckId(String checkId) {
        this.checkId = checkId;
        notifyDataSetChanged();
    }

    public void setListener(OnSelectCouponListener listener) {
        mListener = listener;
    }

    public void setToUseCouponListener(OnToUseCouponListener listener) {
        toUseCouponListener = listener;
    }

    @Override
    public UseCouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UseCouponHolder(mInflater.inflate(R.layout.item_use_coupon1, parent, false));
    }

    @Override
    public void onBindViewHolder(UseCouponHolder holder, int position) {
        final UserCouponBo coupon = mList.get(position);
        boolean memberCoupon = TYPE_MEMBER_COUPON.equals(coupon.getCouponType());
        // The icon is set even for member red packets; the next line then hides it.
        if (checkId != null && checkId.equals(coupon.getUserGetId())) {
            holder.checkIv.setImageResource(R.drawable.ic_use_coupon_check);
        } else {
            holder.checkIv.setImageResource(R.drawable.ic_use_coupon_uncheck);
        }
        holder.checkIv.setVisibility(memberCoupon ? View.GONE : View.VISIBLE);
        holder.toUseTv.setVisibility(memberCoupon ? View.VISIBLE : View.GONE);

        String moneyStr = MoneyUtils.formatMoneyWithSymbol(coupon.getAmount());
        SpannableString ss = new SpannableString(moneyStr);
        // The currency symbol is drawn small and the amount large.
        ss.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true argument makes both sizes dip, 14 and 24. The first span needs a string of at
        // least one character.
        ss.setSpan(new AbsoluteSizeSpan(24, true), 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.moneyTv.setText(ss);
        holder.couponNameTv.setText(coupon.getCouponName());
        holder.couponDateTv.setText(coupon.getTimeDesc());
        holder.useUserTv.setText(isSelfTake == 1 ? "不限收货手机号" : coupon.getLimitPhone());
        // The threshold is parsed through MoneyUtils.getBigDecimal and compared as a double, so
        // "0" and "0.00" both mean no threshold. Otherwise the raw string is shown, so "20" gives
        // 满20元使用.
        if (MoneyUtils.getBigDecimal(coupon.getThresholdAmount()).doubleValue() == 0) {
            holder.upUseTv.setText("无使用门槛");
        } else {
            holder.upUseTv.setText(String.format(Locale.CHINA, "满%s元使用", coupon.getThresholdAmount()));
        }
        // Availability is the string "1". Any other value, including null, takes the greyed
        // branch.
        if ("1".equals(coupon.getAvailable())) {
            holder.couponNameTv.setTextColor(color_333333);
            holder.moneyTv.setTextColor(color_ff0025);
            holder.upUseTv.setTextColor(color_666666);
            holder.reasonTv.setTextColor(color_999999);
            holder.reasonTv.setText(TextUtils.isEmpty(coupon.getLimitCategory()) ? "不限品类" : coupon.getLimitCategory());
        } else {
            holder.couponNameTv.setTextColor(color_999999);
            holder.moneyTv.setTextColor(color_fea7a7);
            holder.upUseTv.setTextColor(color_999999);
            holder.reasonTv.setTextColor(color_fea7a7);
            // Each reason goes on its own line after the label, separated by %n, the platform line
            // separator. A null or empty list leaves only the label.
            StringBuilder reasonStr = new StringBuilder("不可使用原因：");
            List<String> reasons = coupon.getUnavailableReasons();
            if (reasons != null) {
                for (String reason : reasons) {
                    reasonStr.append(String.format("%n")).append(reason);
                }
            }
            holder.reasonTv.setText(reasonStr);
        }

        // Listeners are set again on every bind because holders are reused for other positions.
        // Each closure captures the coupon of the current bind.
        holder.toUseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toUseCouponListener != null) {
                    toUseCouponListener.onToUseCoupon(coupon);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unavailable coupons and member red packets that are not exchanged yet can't be
                // picked.
                if (!"1".equals(coupon.getAvailable()) || TYPE_MEMBER_COUPON.equals(coupon.getCouponType())) {
                    return;
                }
                // Tapping the coupon that is already checked selects it again and notifies the
                // listener again; a tap never clears the selection.
                setCheckId(coupon.getUserGetId());
                if (mListener != null) {
                    mListener.onSelectCoupon(coupon);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Holds the eight views of one item_use_coupon1 row, looked up once when the row is inflated.
     */
    static class UseCouponHolder extends RecyclerView.ViewHolder {
        TextView moneyTv;
        TextView upUseTv;
        TextView couponNameTv;
        TextView couponDateTv;
        TextView useUserTv;
        ImageView checkIv;
        TextView reasonTv;
        TextView toUseTv;

        UseCouponHolder(View view) {
            super(view);
            moneyTv = (TextView) view.findViewById(R.id.money_tv);
            upUseTv = (TextView) view.findViewById(R.id.up_use_tv);
            couponNameTv = (TextView) view.findViewById(R.id.coupon_name_tv);
            couponDateTv = (TextView) view.findViewById(R.id.coupon_date_tv);
            useUserTv = (TextView) view.findViewById(R.id.use_user_tv);
            checkIv = (ImageView) view.findViewById(R.id.checkIv);
            reasonTv = (TextView) view.findViewById(R.id.reason_tv);
            toUseTv = (TextView) view.findViewById(R.id.to_use_tv);
        }
    }

    /**
     * Called after the tap has already updated checkId, with the coupon that was tapped.
     */
    public interface OnSelectCouponListener {
        void onSelectCoupon(UserCouponBo couponBo);
    }

    /**
     * Called from the to-use button, which is visible only on member red packets; the adapter
     * leaves checkId unchanged for it.
     */
    public interface OnToUseCouponListener {
        void onToUseCoupon(UserCouponBo couponBo);
    }
}

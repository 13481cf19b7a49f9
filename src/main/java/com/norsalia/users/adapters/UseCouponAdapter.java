/*
 * Draws coupons as rows of a BaseQuickAdapter list and keeps one selected coupon, identified by
 * checkId, which gets the checked icon. convert formats a row. The amount is shown with a small
 * first character, the threshold text comes from the numeric threshold, and the colours and reason
 * text depend on whether available is "1". Tapping a row whose available is not "0" stores that
 * coupon's user-get id through setCheckId, which redraws the list so only that row is checked. The
 * tap also passes the coupon to OnSelectCouponListener when one is set.
 */
package com.norsalia.users.adapters;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norsalia.users.R;
import com.norsalia.users.beans.UserCouponBo;
import com.norsalia.users.tools.MoneyUtils;

import java.util.List;
import java.util.Locale;

public class UseCouponAdapter extends BaseQuickAdapter<UserCouponBo, UseCouponAdapter.UseCouponHolder> {

    /**
     * Parsed once per adapter so that convert does not parse colour strings for every row.
     */
    private int color_ff0025 = Color.parseColor("#ffff0025");
    private int color_fea7a7 = Color.parseColor("#fffea7a7");
    private int color_666666 = Color.parseColor("#ff666666");
    private int color_999999 = Color.parseColor("#ff999999");
    private int color_333333 = Color.parseColor("#ff333333");

    /**
     * Null means no coupon is checked, and convert then shows every row unchecked.
     */
    private String checkId;

    private OnSelectCouponListener mListener;

    /**
     * When 1, every row shows the no-phone-limit text instead of the coupon's limit phone.
     */
    private int isSelfTake;

    public UseCouponAdapter(List<UserCouponBo> data,int isSelfTake) {
        super(R.layout.item_use_coupon, data);
        this.isSelfTake=isSelfTake;
    }

    @Override
    protected void convert(UseCouponHolder helper, UserCouponBo coupon) {

        // Compared with getUserGetId, the same id that the click handler stores.
        if (checkId != null && checkId.equals(coupon.getUserGetId())) {
            helper.checkIv.setImageResource(R.drawable.ic_use_coupon_check);
        } else {
            helper.checkIv.setImageResource(R.drawable.ic_use_coupon_uncheck);
        }
        String moneyStr = MoneyUtils.formatMoneyWithSymbol(coupon.getAmount());
        SpannableString ss = new SpannableString(moneyStr);
        AbsoluteSizeSpan ss1 = new AbsoluteSizeSpan(14, true);
        AbsoluteSizeSpan ss2 = new AbsoluteSizeSpan(24, true);
        // The first character is drawn at 14sp and the rest at 24sp, so the amount string must
        // have at least one character for these spans.
        ss.setSpan(ss1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(ss2, 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.moneyTv.setText(ss);
        helper.couponNameTv.setText(coupon.getCouponName());
        helper.couponDateTv.setText(coupon.getTimeDesc());
        if (isSelfTake==1){
            helper.useUserTv.setText("不限收货手机号");
        }else {
            helper.useUserTv.setText(coupon.getLimitPhone());
        }
        // The threshold is compared as a number, so "0" and "0.00" both show 无使用门槛, while "30"
        // shows 满30元使用.
        if (MoneyUtils.getBigDecimal(coupon.getThresholdAmount()).doubleValue()== 0){
            helper.upUseTv.setText("无使用门槛");
        }else {
            helper.upUseTv.setText(String.format(Locale.CHINA, "满%s元使用", coupon.getThresholdAmount()));

        }
        if ("1".equals(coupon.getAvailable())) {
            helper.couponNameTv.setTextColor(color_333333);
            helper.moneyTv.setTextColor(color_ff0025);
            helper.upUseTv.setTextColor(color_666666);
            String reasonStr = TextUtils.isEmpty(coupon.getLimitCategory()) ? "不限品类" : coupon.getLimitCategory();
            SpannableString reasonSs = new SpannableString(reasonStr);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color_999999);
            reasonSs.setSpan(colorSpan1, 0, reasonSs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.reasonTv.setText(reasonSs);
        } else {
            helper.couponNameTv.setTextColor(color_999999);
            helper.moneyTv.setTextColor(color_fea7a7);
            helper.upUseTv.setTextColor(color_999999);
            // The reasons follow a heading on their own lines, with no line break after the last
            // reason.
            StringBuffer reasonStr = new StringBuffer();
            reasonStr.append("不可使用原因：").append(String.format("%n"));
            for (int i = 0; i < coupon.getUnavailableReasons().size(); i++) {
                reasonStr.append(coupon.getUnavailableReasons().get(i));
                if (i != coupon.getUnavailableReasons().size() - 1) {
                    reasonStr.append(String.format("%n"));
                }
            }
            SpannableString reasonSs = new SpannableString(reasonStr);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color_fea7a7);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color_999999);
            // Seven is the length of the heading 不可使用原因：, so only the heading is drawn in the
            // light red and the reasons after it in grey.
            reasonSs.setSpan(colorSpan1, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            reasonSs.setSpan(colorSpan2, 7, reasonSs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.reasonTv.setText(reasonSs);
        }
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
        // Rows are redrawn only once the adapter is attached to a RecyclerView; before that the
        // new id is simply kept for the first bind.
        if (getRecyclerView() != null) {
            notifyDataSetChanged();
        }
    }

    class UseCouponHolder extends BaseViewHolder {
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.up_use_tv)
        TextView upUseTv;
        @BindView(R.id.coupon_name_tv)
        TextView couponNameTv;
        @BindView(R.id.coupon_date_tv)
        TextView couponDateTv;
        @BindView(R.id.use_user_tv)
        TextView useUserTv;
        @BindView(R.id.checkIv)
        ImageView checkIv;
        @BindView(R.id.reason_tv)
        TextView reasonTv;

        UseCouponHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Header views come before the data, so the header count is subtracted. For
                    // example, with one header, adapter position 3 maps to item 2.
                    UserCouponBo coupon = getItem(getAdapterPosition() - getHeaderLayoutCount());
                    if (coupon != null){
                        // Unavailable coupons are ignored, so neither the checked id nor the
                        // listener changes for them.
                        if ("0".equals(coupon.getAvailable())) return;
                        setCheckId(coupon.getUserGetId());
                        if (mListener != null){
                            mListener.onSelectCoupon(coupon);
                        }
                    }
                }
            });
        }
    }

    public OnSelectCouponListener getListener() {
        return mListener;
    }

    public void setListener(OnSelectCouponListener listener) {
        mListener = listener;
    }

    public interface OnSelectCouponListener{

        void onSelectCoupon(UserCouponBo couponBo);
    }
}

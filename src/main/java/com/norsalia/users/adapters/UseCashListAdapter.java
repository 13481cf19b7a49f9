/*
 * Shows a user's coupons in a RecyclerView list, each row with a checkbox for picking the coupon
 * to use, and reports the pick through CouponListItemClick. onBindViewHolder fills a row from the
 * coupon at that position. A coupon with unavailable reasons is drawn in faded colours with one
 * inflated line per reason and its row is not clickable. Any other coupon gets normal colours and
 * a row click handler. The checkbox starts checked only for the coupon whose user-get id equals
 * the id given to the constructor. A listener must be set before a checkbox can be checked by the
 * user, because the checkbox callback calls it without a null check.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.UserCouponBo;

import java.util.List;

public class UseCashListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<UserCouponBo> mCouponBeen;
    /**
     * Created from the constructor's context and used only to inflate the per-reason lines inside
     * limitLl.
     */
    private LayoutInflater mInflater;
    /**
     * Fixed at construction, so rebinding always restores the checked state of the coupon chosen
     * when the adapter was built.
     */
    private String selectedCouponId;
    private CouponListItemClick couponListItemClick;
    /**
     * Assigned the clicked position just before it is compared, so the click counter below goes up
     * on every row click.
     */
    private int lastPosition = -1;//记录上次选中的位置
    /**
     * Shared by all rows: an odd count checks the clicked row's box and notifies the listener, and
     * an even count unchecks it. For example, a first click makes it 1 and checks, and a second
     * click on any row makes it 2 and unchecks.
     */
    private int click = 0;

    /**
     * 构造函数
     */
    public UseCashListAdapter(Context context, List<UserCouponBo> couponBeen, String selectedCouponId) {
        this.mContext = context;
        this.mCouponBeen = couponBeen;
        this.selectedCouponId = selectedCouponId;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaced with the parent's context because the colour lookups in onBindViewHolder go
        // through mContext.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_use_cash, parent, false);
        return new CouponListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CouponListViewHolder) {
            final CouponListViewHolder couponListViewHolder = (CouponListViewHolder) holder;
            final UserCouponBo couponBean = mCouponBeen.get(position);
            // Reset on every bind because a recycled holder may come from any earlier row.
            couponListViewHolder.useCb.setVisibility(View.VISIBLE);
            couponListViewHolder.imgXz.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(couponBean.getAmount())) {
                couponListViewHolder.moneyTv.setText(couponBean.getAmount());
            }
            if (!TextUtils.isEmpty(couponBean.getThresholdAmount())) {
                // Only the exact string "0" counts as no threshold, so "50" shows 满50元可用 and "0"
                // shows 无使用门槛.
                if (!couponBean.getThresholdAmount().equals("0")) {
                    couponListViewHolder.canUseMoneyTv.setText("满" + couponBean.getThresholdAmount() + "元可用");
                }else{
                    couponListViewHolder.canUseMoneyTv.setText("无使用门槛");
                }
            }
            couponListViewHolder.cashNameTv.setText(couponBean.getCouponName());
            if (!TextUtils.isEmpty(couponBean.getTimeDesc())) {
                couponListViewHolder.dateTv.setText(couponBean.getTimeDesc());
            }
            if (!TextUtils.isEmpty(couponBean.getLimitPhone())) {
                couponListViewHolder.phoneTv.setVisibility(View.VISIBLE);
                couponListViewHolder.phoneTv.setText(couponBean.getLimitPhone());
            } else {
                couponListViewHolder.phoneTv.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(couponBean.getLimitCategory())){
                couponListViewHolder.goodTypeLimit.setVisibility(View.VISIBLE);
                couponListViewHolder.goodTypeLimit.setText("限品类"+couponBean.getLimitCategory());
            }else{
                // Hidden here and shown again above when a coupon has a category, since rows are
                // recycled.
                couponListViewHolder.goodTypeLimit.setVisibility(View.GONE);
            }
            // A non-empty reason list disables the row; a null or empty list enables it.
            if (couponBean.getUnavailableReasons()!= null && couponBean.getUnavailableReasons().size() != 0) {
                List<String> reasonList = couponBean.getUnavailableReasons();
                couponListViewHolder.itemView.setClickable(false);
                couponListViewHolder.useCb.setEnabled(false);
                couponListViewHolder.limitReason.setVisibility(View.VISIBLE);
                couponListViewHolder.moneyTv.setTextColor(mContext.getResources().getColor(R.color.color_fea7a7));
                couponListViewHolder.rmbIv.setTextColor(mContext.getResources().getColor(R.color.color_fea7a7));
                couponListViewHolder.cashNameTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                if (reasonList!=null&&reasonList.size()>0){
                    couponListViewHolder.limitLl.setVisibility(View.VISIBLE);
                    // Old reason lines are removed first, otherwise a recycled row would add its
                    // new reasons after the previous coupon's. Two reasons give two inflated
                    // lines.
                    couponListViewHolder.limitLl.removeAllViews();
                    for (int i = 0; i < reasonList.size(); i++) {
                        String s = reasonList.get(i);
                        View view = mInflater.inflate(R.layout.include_cannot_use_reason,null);
                        TextView tv = view.findViewById(R.id.activity_desc_tv);
                        tv.setText(s);
                        couponListViewHolder.limitLl.addView(view);
                    }
                }else{
                    couponListViewHolder.limitLl.setVisibility(View.GONE);
                }
            } else {
                couponListViewHolder.itemView.setClickable(true);
                couponListViewHolder.useCb.setEnabled(true);
                couponListViewHolder.limitReason.setVisibility(View.GONE);
                couponListViewHolder.limitLl.setVisibility(View.GONE);
                couponListViewHolder.moneyTv.setTextColor(mContext.getResources().getColor(R.color.color_ff2422));
                couponListViewHolder.rmbIv.setTextColor(mContext.getResources().getColor(R.color.color_ff2422));
                couponListViewHolder.cashNameTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                // The click handler reads the coupon back from this tag rather than from the bound
                // variable.
                couponListViewHolder.itemView.setTag(couponBean);
                couponListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lastPosition = position;
                        if (lastPosition == position){
                            click ++;
                        }else{
                            click = 0;
                        }
                        UserCouponBo couponBean1 = (UserCouponBo) v.getTag();
                        if (getCouponListItemClick() != null) {
                            if (click%2 != 0) {
                                couponListViewHolder.useCb.setChecked(true);
                                // Checking the box here also triggers the checkbox listener, if
                                // one is attached, which calls the same callback with this row's
                                // coupon.
                                getCouponListItemClick().couponListClick(couponBean1);
                            }else{
                                couponListViewHolder.useCb.setChecked(false);
                            }
                        }
                    }
                });
            }
            // A recycled holder still holds its previous coupon's listener, which setChecked
            // below would fire with that coupon, so it is taken off first.
            couponListViewHolder.useCb.setOnCheckedChangeListener(null);
            if (couponBean.getUserGetId().equals(selectedCouponId)) {
                couponListViewHolder.useCb.setChecked(true);
            } else {
                couponListViewHolder.useCb.setChecked(false);
            }
            // Only a change to checked reports the coupon; unchecking reports nothing, so the
            // callback never learns that a pick was cleared.
            couponListViewHolder.useCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked)
                        getCouponListItemClick().couponListClick(couponBean);
                }
            });
        }
    }
    public CouponListItemClick getCouponListItemClick() {
        return couponListItemClick;
    }

    public void setCouponListItemClick(CouponListItemClick couponListItemClick) {
        this.couponListItemClick = couponListItemClick;
    }

    /**
     * 列表项目点击接口
     */
    public interface CouponListItemClick {
        void couponListClick(UserCouponBo userCouponBo);
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty list instead of failing.
        return mCouponBeen != null ? mCouponBeen.size() : 0;
    }
    // 追加更多数据
    public void loadMore(List<UserCouponBo> userCouponBos) {
        for (UserCouponBo cb : userCouponBos) {
            mCouponBeen.add(cb);
        }
        notifyDataSetChanged();
    }

    class CouponListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.use_cb)
        CheckBox useCb;
        @BindView(R.id.can_use_money)
        TextView canUseMoneyTv;
        @BindView(R.id.cash_name_tv)
        TextView cashNameTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.phone_tv)
        TextView phoneTv;
        @BindView(R.id.limit_reason)
        TextView limitReason;
        @BindView(R.id.good_type_limit)
        TextView goodTypeLimit;
        @BindView(R.id.limit_ll)
        LinearLayout limitLl;
        @BindView(R.id.rmb_iv)
        TextView rmbIv;
        @BindView(R.id.img_xz)
        ImageView imgXz;

        /**
         * Fills the annotated fields through the matching ViewBinding class, so every field is set
         * before onBindViewHolder reads it.
         */
        CouponListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

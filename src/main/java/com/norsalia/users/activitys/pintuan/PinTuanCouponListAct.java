/*
 * Lists the coupons passed in by the caller, lets the user pick one or pick none, and reports the
 * choice through EventBus before closing. initParms reads the coupon list and the current coupon
 * id from the extras, initView sets up the title bar and the disabled "none" box, and doBusiness
 * builds the list whose rows are drawn by convert. Coupons with unavailable reasons are drawn
 * greyed with one line per reason; the others are drawn normally with a selected or unselected
 * mark. Picking a row posts ChoosedPintuanCouponEvent, picking none posts PintuanNoUseCouponEvent,
 * and both finish the activity.
 */
package com.norsalia.users.activitys.pintuan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.activitys.CouponDescAct;
import com.norsalia.users.adapters.CommonAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ChoosedPintuanCouponEvent;
import com.norsalia.users.beans.PintuanNoUseCouponEvent;
import com.norsalia.users.beans.UserCouponBo;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ItemDecoration;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 拼团券列表
 */
public class PinTuanCouponListAct extends BaseActivity {

    /**
     * These view fields are filled by PinTuanCouponListAct_ViewBinding when ButterKnife.bind runs
     * in onCreate, so they must not be private.
     */
    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    ImageView emptyImageView;
    TextView emptyTv;
    LinearLayout emptyLl;
    CheckBox useCb;
    LinearLayout chooseNotLl;
    RecyclerView cashRv;
    DefineErrorLayout errorLayout;

    /**
     * Kept as a field so the "none" choice in widgetClick can refresh the rows after clearing
     * couponId.
     */
    private CommonAdapter<UserCouponBo> commonAdapter;

    //优惠券列表
    private ArrayList<UserCouponBo> datas;
    //选中的优惠券id
    private String couponId;

    @Override
    public int getLayout() {
        return R.layout.act_my_cash;
    }

    @Override
    public void initParms(Bundle parms) {

        // Unchecked cast; the list is handed straight to the adapter in doBusiness.
        datas = (ArrayList<UserCouponBo>) parms.getSerializable("couponBeen");
        couponId = parms.getString("couponId");
    }

    @Override
    public void initView(View view) {

        setTransBar();
        titleTv.setText(R.string.use_cash);
        backIv.setOnClickListener(this);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.sm);
        rightIv.setOnClickListener(this);
        errorLayout.bindView(cashRv);
        chooseNotLl.setOnClickListener(this);
        // The box only displays state: it is disabled so taps do not toggle it, is checked here
        // when no coupon id came in (null or ""), and is later cleared by a row click or set by
        // the none row.
        useCb.setEnabled(false);
        if (!TextUtils.isEmpty(couponId)) {
            useCb.setChecked(false);
        } else {
            useCb.setChecked(true);
        }
    }

    @Override
    public void doBusiness(Context mContext) {

        // Separates rows with a 10dp gap drawn in color_f2f2f2.
        cashRv.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mContext, R.color.color_f2f2f2), Tools.dip2px(mContext, 10.0F)));
        cashRv
                .setLayoutManager(new LinearLayoutManager(this));

        commonAdapter = new CommonAdapter<UserCouponBo>(this, R.layout.item_use_cash, datas) {
            @Override
            public void convert(final ViewHolder holder, final UserCouponBo couponBean) {

                if (!TextUtils.isEmpty(couponBean.getAmount())) {
                    holder.setText(R.id.money_tv, couponBean.getAmount());
                }
                // Threshold "100" shows 满100元可用 and the exact string "0" shows 无使用门槛; the
                // comparison is textual, so "0.00" takes the first branch.
                if (!TextUtils.isEmpty(couponBean.getThresholdAmount())) {
                    if (!couponBean.getThresholdAmount().equals("0")) {
                        holder.setText(R.id.can_use_money, "满" + couponBean.getThresholdAmount() + "元可用");
                    } else {
                        holder.setText(R.id.can_use_money, "无使用门槛");
                    }
                }
                holder.setText(R.id.cash_name_tv, couponBean.getCouponName());
                if (!TextUtils.isEmpty(couponBean.getStartTime()) && !TextUtils.isEmpty(couponBean.getEndTime())) {
                    holder.setText(R.id.date_tv, couponBean.getTimeDesc());
                }
                if (!TextUtils.isEmpty(couponBean.getLimitPhone())) {
                    holder.setVisible(R.id.phone_tv, true);
                    holder.setText(R.id.phone_tv, couponBean.getLimitPhone());
                } else {
                    holder.setVisible(R.id.phone_tv, false);
                }
                if (!TextUtils.isEmpty(couponBean.getLimitCategory())) {
                    holder.setVisible(R.id.good_type_limit, true);
                    holder.setText(R.id.good_type_limit, "限品类" + couponBean.getLimitCategory());
                } else {
                    holder.setVisible(R.id.good_type_limit, false);
                }
                // The row's own CheckBox is hidden and selection is shown by the img_xz image
                // instead. This local useCb shadows the activity field, which is why the click
                // handler names PinTuanCouponListAct.this.useCb.
                ImageView imgXz = (ImageView) holder.getView(R.id.img_xz);
                CheckBox useCb = (CheckBox) holder.getView(R.id.use_cb);
                useCb.setVisibility(View.GONE);
                LinearLayout limitLl = (LinearLayout) holder.getView(R.id.limit_ll);
                // Any non-empty reason list marks the coupon unusable: the row is disabled and
                // greyed and each reason is listed beneath it.
                if (couponBean.getUnavailableReasons() != null && couponBean.getUnavailableReasons().size() > 0) {
                    List<String> notReach = couponBean.getUnavailableReasons();
                    holder.itemView.setClickable(false);
                    holder.itemView.setEnabled(false);
                    useCb.setEnabled(false);
                    holder.setVisible(R.id.limit_reason, true);
                    holder.setTextColor(R.id.money_tv, ContextCompat.getColor(mContext, R.color.color_fea7a7));
                    holder.setTextColor(R.id.rmb_iv, ContextCompat.getColor(mContext, R.color.color_fea7a7));
                    holder.setTextColor(R.id.cash_name_tv, ContextCompat.getColor(mContext, R.color.color_999999));
                    holder.setVisible(R.id.limit_ll, true);
                    // Rows are recycled, so old reason lines are removed first; without this a
                    // reused row would pile up reasons from earlier coupons.
                    limitLl.removeAllViews();
                    for (int i = 0; i < notReach.size(); i++) {
                        String noReachItem = notReach.get(i);
                        View view;
                        view = mInflater.inflate(R.layout.include_cannot_use_reason, null);
                        TextView activityDescTv = view.findViewById(R.id.activity_desc_tv);
                        activityDescTv.setText(noReachItem);
                        limitLl.addView(view);
                    }
                } else {
                    // Every property changed in the unusable branch is reset here, because a
                    // recycled row may still carry the disabled look.
                    limitLl.setVisibility(View.GONE);
                    holder.itemView.setClickable(true);
                    holder.itemView.setEnabled(true);
                    useCb.setEnabled(true);
                    holder.setVisible(R.id.limit_reason, false);
                    holder.setTextColor(R.id.money_tv, ContextCompat.getColor(mContext, R.color.color_ff2422));
                    holder.setTextColor(R.id.rmb_iv, ContextCompat.getColor(mContext, R.color.color_ff2422));
                    holder.setTextColor(R.id.cash_name_tv, ContextCompat.getColor(mContext, R.color.color_333333));
                    // A null couponId (no "couponId" in the extras) highlights no coupon. The
                    // match uses getUserGetId.
                    if (couponId != null && couponId.equals(couponBean.getUserGetId())) {
                        imgXz.setImageResource(R.drawable.ic_address_yes);
                    } else {
                        imgXz.setImageResource(R.drawable.ic_address_no);
                    }
                    holder.itemView.setTag(couponBean);
                }
                // Attached to every row: records the coupon's getCouponId as couponId, refreshes
                // the list, posts the chosen coupon and closes the screen.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PinTuanCouponListAct.this.useCb.setChecked(false);
                        couponId = couponBean.getCouponId();
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new ChoosedPintuanCouponEvent(couponBean));
                        finish();
                    }
                });

            }

        };
        cashRv.setAdapter(commonAdapter);

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_iv:
                startActivity(CouponDescAct.class);
                break;
            case R.id.choose_not_ll:
                EventBus.getDefault().post(new PintuanNoUseCouponEvent());
                // Setting couponId to "" before the refresh unmarks every row whose getUserGetId
                // is non-empty.
                couponId = "";
                commonAdapter.notifyDataSetChanged();
                useCb.setChecked(true);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs the generated binding, which fills the view fields from this activity's layout.
        ButterKnife.bind(this);
    }
}

/*
 * Shows coupons in a RecyclerView and greys out any coupon whose unavailable-reason list is
 * non-empty, listing each reason under it. The list is shared with the caller by reference:
 * loadMore and removepos change it in place, and getmTOrderItemBeen hands it out. Selection lives
 * in each item's state field, where 1 marks the chosen coupon. Tapping the selection icon of an
 * item whose available is 1 clears every item and then marks that one, so after such a tap exactly
 * one item is marked. Taps reach the host through the CouponListItemClick callback.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.CouponListBean;

import java.util.List;

/**
 * 功能描述：红包列表    可使用的状态
 */
public class UseCouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CouponListBean.Result.Info> mTOrderItemBeen;
    private LayoutInflater mInfalter;
    public int orderstate = 0;
    private String selectedCouponId;

    private LayoutInflater mInflater;
    /**
     * Null-safe comparison: two nulls are equal, a null and a non-null are not, and otherwise the
     * first object's equals decides.
     */
    public boolean equals(Object obj1, Object obj2) {
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    /**
     * The list reference is stored as given, so changes made here are seen by the caller and
     * changes the caller makes show up here.
     */
    public UseCouponListAdapter(Context ctx, List<CouponListBean.Result.Info> orderItem, String selectedCouponId) {
        mContext = ctx;
        mInfalter = LayoutInflater.from(ctx);
        mTOrderItemBeen = orderItem;
        this.selectedCouponId = selectedCouponId;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<CouponListBean.Result.Info> getmTOrderItemBeen() {
        return mTOrderItemBeen;
    }

    public int getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(int orderstate) {
        this.orderstate = orderstate;
    }

    /**
     * Appends the items in order, then redraws every row; for example, adding two items to a list
     * of three gives a count of five.
     */
    public void loadMore(List<CouponListBean.Result.Info> item) {
        for (CouponListBean.Result.Info tOrderItemBean : item) {
            mTOrderItemBeen.add(tOrderItemBean);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true as soon as one item has state 1, and false for an empty list.
     */
    public boolean Isselected(){
        boolean bool = false;
        for (CouponListBean.Result.Info info : mTOrderItemBeen) {
            if (info.state==1){
                bool = true;
                break;
            }
        }
        return bool;
    }

    /**
     * Sets every item's state to 0 and redraws, so every selection icon shows the unselected
     * image.
     */
    public void setNoSelect(){
        for (CouponListBean.Result.Info info : mTOrderItemBeen) {
            info.state = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the item at pos from the shared list without calling a notify method, unlike
     * loadMore; an index outside the list throws.
     */
    public void removepos(int pos){
        mTOrderItemBeen.remove(pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // 进行视图的加载
        view = mInfalter.inflate(R.layout.item_use_cash, parent, false);
        return new TOrderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 进行值与控件的绑定
        if (holder instanceof TOrderListViewHolder) {
            TOrderListViewHolder tOrderListViewHolder = (TOrderListViewHolder) holder;
           // couponBean is final so the click listeners below can capture it; each bind sets new
           // listeners, so a reused row acts on the item it currently shows.
           final CouponListBean.Result.Info couponBean = mTOrderItemBeen.get(position);


           // When the amount is empty, the text view is not set here and keeps whatever text it
           // already held.
           if (!TextUtils.isEmpty(couponBean.getAmount())) {
               tOrderListViewHolder.moneyTv.setText(couponBean.getAmount());
           }
           if (!TextUtils.isEmpty(couponBean.getThresholdAmount())) {
               // A threshold of "0" shows the no-threshold text; any other value, such as "50",
               // becomes "满50元可用".
               if (!couponBean.getThresholdAmount().equals("0")) {
                   tOrderListViewHolder.canUseMoneyTv.setText("满" + couponBean.getThresholdAmount() + "元可用");
               }else {
                   tOrderListViewHolder.canUseMoneyTv.setText("无使用门槛");
               }
           }

           tOrderListViewHolder.cashNameTv.setText(couponBean.getCouponName());
           // The date text comes from getTimeDesc, but it is set only when both the start time and
           // the end time are non-empty.
           if (!TextUtils.isEmpty(couponBean.getStartTime())&&!TextUtils.isEmpty(couponBean.getEndTime())) {
               tOrderListViewHolder.dateTv.setText(couponBean.getTimeDesc());
           }
           if(!TextUtils.isEmpty(couponBean.getLimitPhone())){
               tOrderListViewHolder.phoneTv.setVisibility(View.VISIBLE);
               tOrderListViewHolder.phoneTv.setText("限收货手机号为"+couponBean.getLimitPhone());
           }else {
               tOrderListViewHolder.phoneTv.setVisibility(View.GONE);
           }

           if(!TextUtils.isEmpty(couponBean.getLimitCategory())){
               tOrderListViewHolder.goodTypeLimit.setVisibility(View.VISIBLE);
               tOrderListViewHolder.goodTypeLimit.setText("限品类"+couponBean.getLimitCategory());
           }else {
               tOrderListViewHolder.goodTypeLimit.setVisibility(View.GONE);
           }

           // A non-empty reason list marks the coupon as unusable: the row is greyed and each
           // reason is inflated as its own line inside limitLl.
           if(couponBean.getUnavailableReasons()!=null&&couponBean.getUnavailableReasons().size()>0){
               List<String> unavailableReasons = couponBean.getUnavailableReasons();
               tOrderListViewHolder.itemView.setClickable(false);
               tOrderListViewHolder.useCb.setEnabled(false);
               tOrderListViewHolder.xz.setImageResource(R.drawable.ic_address_no);
               tOrderListViewHolder.limitReason.setVisibility(View.VISIBLE);
               tOrderListViewHolder.moneyTv.setTextColor(mContext.getResources().getColor(R.color.color_fea7a7));
               tOrderListViewHolder.rmbIv.setTextColor(mContext.getResources().getColor(R.color.color_fea7a7));
               tOrderListViewHolder.cashNameTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
               tOrderListViewHolder.limitLl.setVisibility(View.VISIBLE);
               // A reused row may still hold reason views from an earlier item; clearing first
               // keeps reasons from piling up.
               tOrderListViewHolder.limitLl.removeAllViews();
               for (int j = 0; j < unavailableReasons.size(); j++) {
                   String value = unavailableReasons.get(j);
                   // Inflating with a null parent means the layout params from the reason layout's
                   // root are not applied; the view gets limitLl's defaults when it is added.
                   View shopActivityLL = mInflater.inflate(R.layout.include_cannot_use_reason, null);
                   TextView descTv = (TextView) shopActivityLL.findViewById(R.id.activity_desc_tv);
                   descTv.setText(value);
                   tOrderListViewHolder.limitLl.addView(shopActivityLL);

               }
           }else {
               tOrderListViewHolder.limitLl.setVisibility(View.GONE);
               tOrderListViewHolder.itemView.setClickable(true);
               tOrderListViewHolder.useCb.setEnabled(true);
               tOrderListViewHolder.limitReason.setVisibility(View.GONE);
               tOrderListViewHolder.moneyTv.setTextColor(mContext.getResources().getColor(R.color.color_ff2422));
               tOrderListViewHolder.rmbIv.setTextColor(mContext.getResources().getColor(R.color.color_ff2422));
               tOrderListViewHolder.cashNameTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
               // The selection icon follows the state only for usable coupons. A greyed row
               // always shows the unselected icon.
               tOrderListViewHolder.itemView.setTag(couponBean);
               //选择
               if (couponBean.state == 0) {
                   tOrderListViewHolder.xz.setImageResource(R.drawable.ic_address_no);
               } else {
                   tOrderListViewHolder.xz.setImageResource(R.drawable.ic_address_yes);
               }
           }
           // 这事选择
           tOrderListViewHolder.xz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only items whose available is 1 react. All states are reset first, the whole
                    // list redraws, and then the host is told through GouXuanClick.
                    if(couponBean.available==1){
                    for(CouponListBean.Result.Info info : mTOrderItemBeen){
                        info.state = 0;
                    }
                    couponBean.state=1;
                    couponBean.state = 1;
                    notifyDataSetChanged();
                    if(getCouponListItemClick()!=null){
                        getCouponListItemClick().GouXuanClick();
                    }
                    }
                }
            });
           // A row tap passes the coupon to CouponClick only when its available field is 1; with
           // no callback set, the tap does nothing.
           tOrderListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //使用红包
                    if(couponBean.available==1){
                    if(getCouponListItemClick()!=null){
                        getCouponListItemClick().CouponClick(couponBean);
                    }
                    }
                }
           });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return mTOrderItemBeen != null ? mTOrderItemBeen.size() : 0;
    }

    /**
     * Gives the same count as getItemCount.
     */
    public int getSize() {
        return mTOrderItemBeen != null ? mTOrderItemBeen.size() : 0;
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them;
     * ButterKnife.bind fills them in the constructor.
     */
    class TOrderListViewHolder extends RecyclerView.ViewHolder{
        //选中
        @BindView(R.id.img_xz)
        ImageView xz;
        //金额
        @BindView(R.id.money_tv)
        TextView moneyTv;
        //选中
        @BindView(R.id.use_cb)
        CheckBox useCb;
        //能用的金额大于
        @BindView(R.id.can_use_money)
        TextView canUseMoneyTv;
        //红包名字
        @BindView(R.id.cash_name_tv)
        TextView  cashNameTv;
        //时间
        @BindView(R.id.date_tv)
        TextView  dateTv;
        //限收货手机号
        @BindView(R.id.phone_tv)
        TextView  phoneTv;
        @BindView(R.id.limit_reason)
        TextView limitReason;
        @BindView(R.id.good_type_limit)
        TextView goodTypeLimit;
        @BindView(R.id.limit_ll)
        LinearLayout limitLl;
        @BindView(R.id.rmb_iv)
        TextView rmbIv;


        TOrderListViewHolder(View itemView) {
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

    /**
     * Stays null until setCouponListItemClick is called; both click paths check for null before
     * calling it.
     */
    public CouponListItemClick couponListItemClick;
    /**
     * CouponClick receives the coupon from a row tap. GouXuanClick carries no argument, so the
     * host reads the list to find which item has state 1.
     */
    public interface   CouponListItemClick{
        public void CouponClick(CouponListBean.Result.Info info);
        public void GouXuanClick();
    }
}

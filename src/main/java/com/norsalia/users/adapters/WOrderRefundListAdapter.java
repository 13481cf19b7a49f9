/*
 * Shows a list of orders in a RecyclerView, one inflated row per order, and turns each row's
 * buttons and body into navigation to the payment, review or detail screens. The adapter keeps the
 * list it was built with, and loadMore appends later pages into that same list, so the caller's
 * list grows too. onBindViewHolder fills text from the order, picks button visibility from the
 * status code, and stores the order as the tag of each clickable view. The click handlers then
 * read whichever order the recycled row currently shows. An optional WFinishActivityListener is
 * called after the review screen is started.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.activitys.DispatchDetailAct;
import com.norsalia.users.activitys.WOrderPayAct;
import com.norsalia.users.activitys.WWriteAppriceAct;
import com.norsalia.users.beans.WOrderListResult;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class WOrderRefundListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Shared with the caller: loadMore adds to this same list, so it must be non-null and
     * modifiable before loadMore is called.
     */
    private List<WOrderListResult.ResultBean.OrderListBean> mOrderListBeen;

    private WFinishActivityListener wFinishActivityListener;

    public  WOrderRefundListAdapter(Context mContext,List<WOrderListResult.ResultBean.OrderListBean> mOrderListBeen){
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mOrderListBeen = mOrderListBeen;

    }

    /**
     * Copies each new order onto the end of the current list and then redraws every row; an empty
     * page changes nothing but still triggers a full refresh.
     */
    public void loadMore(List<WOrderListResult.ResultBean.OrderListBean> mOrderListBeen){
        for (WOrderListResult.ResultBean.OrderListBean orderListBeen:
             mOrderListBeen) {
            this.mOrderListBeen.add(orderListBeen);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, and its ViewHolder constructor runs the
        // generated binding to fill the view fields.
        View view = mInflater.inflate(R.layout.item_order_list,parent,false);
        return new WOrderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  WOrderListViewHolder){
            final WOrderListViewHolder wOrderListViewHolder = (WOrderListViewHolder)holder;
            WOrderListResult.ResultBean.OrderListBean orderListBean = mOrderListBeen.get(position);

            bindBusinessFlag(wOrderListViewHolder.ivFlag, orderListBean);
            Tools.loadRoundImg(mContext,orderListBean.getShopLogo(),wOrderListViewHolder.shopLogoIv);
            wOrderListViewHolder.shopnameTv.setText(!TextUtils.isEmpty(orderListBean.getShopName())?orderListBean.getShopName():"");
            // An empty first-goods name leaves the line blank; otherwise the count is appended,
            // e.g. name A with 3 goods gives "A 等3个商品".
            wOrderListViewHolder.ordercontentTv.setText(!TextUtils.isEmpty(orderListBean.getFirstGoodsName())?orderListBean.getFirstGoodsName()+" 等"+orderListBean.getGoodsCount()+"个商品":"");
            // The currency prefix comes from a string resource; an amount of "12.5" shows that
            // prefix followed by 12.5.
            wOrderListViewHolder.moneyTv.setText(!TextUtils.isEmpty(orderListBean.getTotalAmount())?mContext.getString(R.string.rmb_str)+orderListBean.getTotalAmount():"");
            String status = orderListBean.getStatus();
            // Each status code from 1 to 13 maps to a fixed label; a null, empty or unrecognised
            // code shows an empty label.
            wOrderListViewHolder.orderstatusTv.setText(TextUtils.isEmpty(status)?"":("1".equals(status)?"等待支付":("2".equals(status)?"等待商家接单":("3".equals(status)?"商家已接单":("4".equals(status)?"商家已发货":("5".equals(status)?"订单已完成":("6".equals(status)?"订单已取消":("9".equals(status)?"配送员已接单":("10".equals(status)?"配送员已取货":("11".equals(status)?"配送员已到店":("8".equals(status)?"、申请售后":("7".equals(status)?"退款中":("12".equals(status)?"待售后":("13".equals(status)?"已售后":""))))))))))))));
            // Only status 1 shows the pay button. Statuses 7, 8, 11, 12 and 13 match neither
            // branch, so all buttons are hidden for them.
            if("1".equals(status)){
                wOrderListViewHolder.topayTv.setVisibility(View.VISIBLE);
                wOrderListViewHolder.appriseTv.setVisibility(View.GONE);
                wOrderListViewHolder.rebuyTv.setVisibility(View.GONE);
            }else if("2".equals(status)||"3".equals(status)||"4".equals(status)||"5".equals(status)||"6".equals(status)||"9".equals(status) || "10".equals(status)){
                wOrderListViewHolder.topayTv.setVisibility(View.GONE);
                wOrderListViewHolder.rebuyTv.setVisibility(View.VISIBLE);
                // Within this group the review button also needs isEvaluate to equal "1"; any
                // other value, including null, hides it.
                if("1".equals(orderListBean.getIsEvaluate())){
                    wOrderListViewHolder.appriseTv.setVisibility(View.VISIBLE);
                }else{
                    wOrderListViewHolder.appriseTv.setVisibility(View.GONE);
                }
            }else{
                wOrderListViewHolder.topayTv.setVisibility(View.GONE);
                wOrderListViewHolder.rebuyTv.setVisibility(View.GONE);
                wOrderListViewHolder.appriseTv.setVisibility(View.GONE);
            }

            // Each bind resets the tag and listener on the same views, so a recycled row never
            // keeps the previous order.
            wOrderListViewHolder.topayTv.setTag(orderListBean);
            wOrderListViewHolder.topayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WOrderListResult.ResultBean.OrderListBean item = (WOrderListResult.ResultBean.OrderListBean)v.getTag();
                    Intent intent = new Intent(mContext, WOrderPayAct.class);
                    intent.putExtra("orderId", item.getOrderId());
                    mContext.startActivity(intent);
                }
            });

            wOrderListViewHolder.appriseTv.setTag(orderListBean);
            wOrderListViewHolder.appriseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WOrderListResult.ResultBean.OrderListBean item = (WOrderListResult.ResultBean.OrderListBean)v.getTag();
                    Intent intent = new Intent(mContext, WWriteAppriceAct.class);
                    intent.putExtra("shopId",item.getShopId());
                    intent.putExtra("orderId",item.getOrderId());
                    intent.putExtra("shopName",item.getShopName());
                    intent.putExtra("shopLogo",item.getShopLogo());
                    mContext.startActivity(intent);
                    // The finish callback runs only after the review screen has been started, and
                    // only when a listener was set.
                    if(getwFinishActivityListener() != null){
                        getwFinishActivityListener().finishActivity();
                    }
                }
            });

            // Tapping anywhere else in the row opens the detail screen for that order id.
            wOrderListViewHolder.itemView.setTag(orderListBean);
            wOrderListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WOrderListResult.ResultBean.OrderListBean item = (WOrderListResult.ResultBean.OrderListBean)v.getTag();
                    Intent intent = new Intent(mContext, DispatchDetailAct.class);
                    intent.putExtra("orderId", item.getOrderId());
                    mContext.startActivity(intent);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be built before data arrives; binding
        // then never runs.
        return mOrderListBeen!=null?mOrderListBeen.size():0;
    }

    class WOrderListViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView shopLogoIv;
        TextView shopnameTv;
        TextView orderstatusTv;
        TextView ordercontentTv;
        TextView moneyTv;
        TextView topayTv;
        TextView rebuyTv;
        TextView appriseTv;
        TextView ivFlag;
        public WOrderListViewHolder(View view) {
            super(view);
            // Hands the holder to the generated binding class, which fills the nine view fields;
            // the fields are package-private so that class can assign them.
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Sets the row's tag text from the order's business type. The default is 1, and a null order,
     * empty type or unparsable text keeps that default, so only a value parsing to 2 picks the
     * second label. For example, "2" gives 特价外卖, while "abc" or "3" gives 外卖.
     */
    private void bindBusinessFlag(TextView tvFlag, WOrderListResult.ResultBean.OrderListBean orderListBean) {
        int businessType = 1;
        if (orderListBean != null && !TextUtils.isEmpty(orderListBean.getBusinessType())) {
            try {
                businessType = Integer.parseInt(orderListBean.getBusinessType());
            } catch (NumberFormatException e) {
            }
        }

        String flagText = businessType == 2 ? "特价外卖" : "外卖";
        tvFlag.setText(flagText);
    }

    /**
     * Lets the hosting screen close itself after the review screen opens; it is set through
     * setwFinishActivityListener.
     */
    public interface WFinishActivityListener{
        public void finishActivity();
    }

    public WFinishActivityListener getwFinishActivityListener() {
        return wFinishActivityListener;
    }

    public void setwFinishActivityListener(WFinishActivityListener wFinishActivityListener) {
        this.wFinishActivityListener = wFinishActivityListener;
    }
}

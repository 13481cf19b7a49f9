/*
 * Shows an order's lines in one RecyclerView, with every goods entry first and every discount
 * activity entry after, each kind in its own row layout. getItemCount adds the two list sizes, and
 * getItemViewType picks the row kind by comparing the position with the goods count.
 * onBindViewHolder maps the position back to an index in the matching list. Both lists are kept by
 * reference, so rebinding shows whatever they hold at that moment.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.WOrderDetailResult;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class WOrderDetaiLGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int GOODS_ITEM = 1;
    private static final int ACTIVITY_ITEM = 2;

    private Context mContext;
    private LayoutInflater mInfalter;
    private List<WOrderDetailResult.WOrderDetailBean.WOrderGoodsBean> mOrderGoodsBeen;
    private List<WOrderDetailResult.WOrderDetailBean.WOrderActivityBean> mOrderActivityBeen;

    public WOrderDetaiLGoodsListAdapter(Context context,List<WOrderDetailResult.WOrderDetailBean.WOrderGoodsBean> orderGoodsBeen,List<WOrderDetailResult.WOrderDetailBean.WOrderActivityBean> orderActivityBeen){
        this.mContext = context;
        mInfalter = LayoutInflater.from(mContext);
        this.mOrderGoodsBeen = orderGoodsBeen;
        this.mOrderActivityBeen = orderActivityBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than GOODS_ITEM gets the activity layout; attachToRoot is false so
        // RecyclerView adds the row itself.
        if(viewType == GOODS_ITEM){
            holder = new WGoodsListViewHolder(mInfalter.inflate(R.layout.item_orderdetail_goods,parent,false));
        }else{
            holder = new ActivityViewHolder(mInfalter.inflate(R.layout.item_orderdetail_activity,parent,false));
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {

        int type;
        // Positions below the goods count are goods rows: with 3 goods and 2 activities, positions
        // 0 to 2 are goods and 3 and 4 are activities.
        if(position<mOrderGoodsBeen.size()){
            type = GOODS_ITEM;
        }else{
            type = ACTIVITY_ITEM;
        }

        return type;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's class, chosen in onCreateViewHolder from the view type, decides which list
        // is read.
        if(holder instanceof WGoodsListViewHolder){
            WOrderDetailResult.WOrderDetailBean.WOrderGoodsBean mOrderGoodsBean = mOrderGoodsBeen.get(position) ;
            WGoodsListViewHolder viewHolder = (WGoodsListViewHolder)holder;
            viewHolder.goodsNameTv.setText(!TextUtils.isEmpty(mOrderGoodsBean.getGoodsName())?mOrderGoodsBean.getGoodsName():"");
            // Quantity shows as "x" plus the value, such as "x2", or blank when empty.
            viewHolder.goodsNumTv.setText(!TextUtils.isEmpty(mOrderGoodsBean.getQuantity())?"x"+mOrderGoodsBean.getQuantity():"");

            // An empty price still shows the currency string followed by "0.00".
            viewHolder.goodsPriceTv.setText(!TextUtils.isEmpty(mOrderGoodsBean.getPrice())?mContext.getString(R.string.rmb_str)+mOrderGoodsBean.getPrice():mContext.getString(R.string.rmb_str)+"0.00");

            if(!TextUtils.isEmpty(mOrderGoodsBean.getOriginalPrice()) && !TextUtils.equals(mOrderGoodsBean.getOriginalPrice(),mOrderGoodsBean.getPrice())){//原价不为空且与现价不相同是，原价与现价都显示
                viewHolder.goodsOriginPriceTv.setVisibility(View.VISIBLE);//原价
                viewHolder.goodsOriginPriceTv.setText(mContext.getString(R.string.rmb_str)+mOrderGoodsBean.getOriginalPrice());
                // setFlags replaces all paint flags with anti-aliasing plus strike-through.
                viewHolder.goodsOriginPriceTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);//中划线

                viewHolder.goodsPriceTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff2422));
            }else{//只展示商品现价，不展示原价
                // Both branches set visibility and price colour because a recycled holder keeps
                // the state of the row it showed before; INVISIBLE keeps the view's space.
                viewHolder.goodsOriginPriceTv.setVisibility(View.INVISIBLE);

                viewHolder.goodsPriceTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_606060));
            }

            // Rows without a spec hide the description with GONE, so it takes no space.
            if(!TextUtils.isEmpty(mOrderGoodsBean.getSpec())){
                viewHolder.goodsDescTv.setVisibility(View.VISIBLE);
                viewHolder.goodsDescTv.setText(mOrderGoodsBean.getSpec());
            }else{
                viewHolder.goodsDescTv.setVisibility(View.GONE);
            }


        }else if(holder instanceof ActivityViewHolder){
            // Activity rows follow all goods, so the goods count is subtracted: with 3 goods,
            // position 4 reads activity index 1.
            int index = position-mOrderGoodsBeen.size();
            WOrderDetailResult.WOrderDetailBean.WOrderActivityBean activityBean = mOrderActivityBeen.get(index);
            ActivityViewHolder activityViewHolder = (ActivityViewHolder)holder;
            activityViewHolder.activityDescTv.setText(!TextUtils.isEmpty(activityBean.getDiscountDetails())?activityBean.getDiscountDetails():"");
            // For activity types "4" and "10" the amount is blank; other types show a minus sign,
            // the currency string and the amount, or "0.00" when empty.
            if("4".equals(activityBean.getActivityType()) || "10".equals(activityBean.getActivityType())){
                activityViewHolder.discountMoneryTv.setText("");
            }else{
                activityViewHolder.discountMoneryTv.setText(!TextUtils.isEmpty(activityBean.getDiscountAmount())?"-"+mContext.getString(R.string.rmb_str)+activityBean.getDiscountAmount():"-"+mContext.getString(R.string.rmb_str)+"0.00");
            }

            // The icon is loaded only when its value is non-empty; otherwise the image is removed
            // from the layout.
            if(!TextUtils.isEmpty(activityBean.getIcon())){
                activityViewHolder.activityImg.setVisibility(View.VISIBLE);
                Tools.loadImg(mContext,activityBean.getIcon(),activityViewHolder.activityImg);
            }else{
                activityViewHolder.activityImg.setVisibility(View.GONE);
            }
        }


    }


    @Override
    public int getItemCount() {

        int goodsNum  = 0;
        int activityNum = 0 ;

        // Either list may be null and then counts as zero rows.
        if(mOrderGoodsBeen != null){
            goodsNum = mOrderGoodsBeen.size();
        }

        if(mOrderActivityBeen != null){
            activityNum = mOrderActivityBeen.size();
        }


        return goodsNum+activityNum;
    }


    /**
     * Holder for a goods row; ButterKnife.bind fills the annotated fields from the item view.
     */
    class WGoodsListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.goods_name_tv)
        TextView goodsNameTv;
        @BindView(R.id.goods_num_tv)
        TextView goodsNumTv;
        @BindView(R.id.goods_price_tv)
        TextView goodsPriceTv;
        @BindView(R.id.goods_origin_price_tv)
        TextView goodsOriginPriceTv;
        @BindView(R.id.goods_desc_tv)
        TextView goodsDescTv;
        WGoodsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Holder for an activity row: icon, discount text and discount amount, bound the same way.
     */
    class ActivityViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.activity_img)
        ImageView activityImg;
        @BindView(R.id.activity_desc_tv)
        TextView activityDescTv;
        @BindView(R.id.discount_monery_tv)
        TextView discountMoneryTv;
        ActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}

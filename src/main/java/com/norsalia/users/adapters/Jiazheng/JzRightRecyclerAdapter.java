/*
 * Draws each goods row with its name, its price, a struck-through original price and a cart
 * control. Every tap in a row goes through one listener to the matching OnGoodsClickListener
 * callback. The adapter only displays cart counts and changes no bean itself, so a changed count
 * appears only after the host updates the bean and refreshes the row. The type given at
 * construction is reported as the view type of every row.
 */
package com.norsalia.users.adapters.Jiazheng;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.YxGoodsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 家政分类页的商品列表：名称、价格、原价和加减购买数量；点击与加减交给宿主处理（库存与限购在宿主里校验）。
 * type 0 为搜索结果列表。
 */
public class JzRightRecyclerAdapter extends RecyclerView.Adapter<JzRightRecyclerAdapter.GoodsViewHolder> {

    private final Context mContext;
    private final int type;
    private final List<YxGoodsListBean> goodsList = new ArrayList<>();
    private OnGoodsClickListener onGoodsClickListener;

    public JzRightRecyclerAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    public void setOnGoodsClickListener(OnGoodsClickListener onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same value, and onCreateViewHolder inflates one layout
        // whatever the view type is.
        return type;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_jz_right_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GoodsViewHolder holder, int position) {
        final YxGoodsListBean goods = goodsList.get(position);
        holder.nameTv.setText(goods.getGoodsName());
        // Prices are shown as a yen sign followed by the string form of the getter's value, with
        // no formatting applied here.
        holder.priceTv.setText("¥" + goods.getPrice());
        holder.oldPriceTv.setText("¥" + goods.getOriginalPrice());
        // setFlags replaces the paint's flags with strike-through plus anti-alias. Doing this on
        // every bind keeps recycled rows consistent.
        holder.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Nothing in the cart shows a single buy button; otherwise minus, count and plus.
        if (goods.getCartNum() > 0) {
            holder.buyTv.setVisibility(View.GONE);
            holder.minusIv.setVisibility(View.VISIBLE);
            holder.numTv.setVisibility(View.VISIBLE);
            holder.addIv.setVisibility(View.VISIBLE);
            holder.numTv.setText(String.valueOf(goods.getCartNum()));
        } else {
            holder.buyTv.setVisibility(View.VISIBLE);
            holder.minusIv.setVisibility(View.GONE);
            holder.numTv.setVisibility(View.GONE);
            holder.addIv.setVisibility(View.GONE);
        }
        // One listener serves the row and its three controls. It picks the callback by comparing
        // the clicked view's identity with each holder field, and any other view, which is the row
        // itself, counts as an item click.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goods is the bean captured when the row was bound, while pos is the adapter
                // position at tap time. A missing listener or NO_POSITION drops the tap.
                int pos = holder.getAdapterPosition();
                if (onGoodsClickListener == null || pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (v == holder.buyTv) {
                    onGoodsClickListener.onBuyClick(goods, pos);
                } else if (v == holder.addIv) {
                    onGoodsClickListener.onAddClick(goods, pos);
                } else if (v == holder.minusIv) {
                    onGoodsClickListener.onMinClick(goods, pos);
                } else {
                    onGoodsClickListener.onItemClick(goods, pos);
                }
            }
        };
        // Listeners are set on every bind so that a recycled holder's listeners point at the bean
        // the row now shows.
        holder.itemView.setOnClickListener(listener);
        holder.buyTv.setOnClickListener(listener);
        holder.addIv.setOnClickListener(listener);
        holder.minusIv.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public interface OnGoodsClickListener {
        void onItemClick(YxGoodsListBean goods, int position);

        void onBuyClick(YxGoodsListBean goods, int position);

        void onAddClick(YxGoodsListBean goods, int position);

        void onMinClick(YxGoodsListBean goods, int position);
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView priceTv;
        TextView oldPriceTv;
        TextView buyTv;
        ImageView minusIv;
        TextView numTv;
        ImageView addIv;

        GoodsViewHolder(View view) {
            super(view);
            nameTv = (TextView) view.findViewById(R.id.name_tv);
            priceTv = (TextView) view.findViewById(R.id.price_tv);
            oldPriceTv = (TextView) view.findViewById(R.id.old_price_tv);
            buyTv = (TextView) view.findViewById(R.id.buy_tv);
            minusIv = (ImageView) view.findViewById(R.id.minus_iv);
            numTv = (TextView) view.findViewById(R.id.num_tv);
            addIv = (ImageView) view.findViewById(R.id.add_iv);
        }
    }
}

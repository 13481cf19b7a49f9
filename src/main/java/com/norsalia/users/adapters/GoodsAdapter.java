/*
 * Decides for each position whether a row is a goods tile or the trailing "more" tile. goodsCount
 * caps how many goods show, and hasMore decides whether one extra row exists. getItemViewType,
 * getItemCount and onBindViewHolder are all derived from those two. Goods rows read mList at the
 * same index as their position, which holds because the goods rows come first. Taps go to a single
 * listener, read at tap time, carrying either the goods bean or a request to open the shop.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.GoodsBean;
import com.norsalia.users.tools.Tools;

import java.util.List;

/**
 * Horizontal strip of a shop's recommended goods in a shop list row. Unless isShowAll is set, only
 * the first {@link #SHOW_COUNT} goods are shown and a trailing "more" tile leads to the shop.
 */
public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The cut-off point, used only while isShowAll is false.
     */
    private static final int SHOW_COUNT = 3;
    private static final int TYPE_GOODS = 0;
    private static final int TYPE_MORE = 1;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<GoodsBean> mList;
    private boolean isShowAll;
    private OnGoodsClickListener listener;

    public GoodsAdapter(Context context, List<GoodsBean> list, boolean isShowAll) {
        this.mContext = context;
        this.mList = list;
        this.isShowAll = isShowAll;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list gives 0 here, and hasMore is false for it too, which makes the strip empty.
     */
    private int goodsCount() {
        if (mList == null) {
            return 0;
        }
        return isShowAll ? mList.size() : Math.min(SHOW_COUNT, mList.size());
    }

    /** The "more" tile is there only when goods were cut off. */
    private boolean hasMore() {
        // With 5 goods and isShowAll false, goodsCount is 3 and this is true, so getItemCount is 4
        // and position 3 is the more tile; with exactly 3 goods there is no tile.
        return !isShowAll && mList != null && mList.size() > SHOW_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position at or past the goods count is the more tile, and at most one such
        // position exists.
        return position < goodsCount() ? TYPE_GOODS : TYPE_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            return new MoreHolder(mInflater.inflate(R.layout.item_recommend_goods_more, parent, false));
        }
        return new GoodsHolder(mInflater.inflate(R.layout.item_recommend_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsHolder) {
            // Reached only for positions below goodsCount, so the index falls inside mList.
            final GoodsBean bean = mList.get(position);
            GoodsHolder goodsHolder = (GoodsHolder) holder;
            // The corner radius is 4dp, converted to pixels for this device.
            Tools.loadImgWithRoundCorners(mContext, bean.getPicture(), goodsHolder.goodsIv, Tools.dip2px(mContext, 4));
            goodsHolder.nameTv.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            // A discounted goods shows its discount price with the original price struck through.
            if (!TextUtils.isEmpty(bean.getDiscountPrice())) {
                goodsHolder.priceTv.setText("¥" + bean.getDiscountPrice());
                goodsHolder.oldPriceTv.setVisibility(View.VISIBLE);
                goodsHolder.oldPriceTv.setText("¥" + bean.getPrice());
                // setFlags replaces the paint's flags with just these two, so the text keeps
                // anti-aliasing and gains the strike-through.
                goodsHolder.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                // An empty price is shown as ¥0.
                goodsHolder.priceTv.setText("¥" + (TextUtils.isEmpty(bean.getPrice()) ? "0" : bean.getPrice()));
                // Hidden explicitly, because a recycled holder may still show the struck price of
                // a discounted goods.
                goodsHolder.oldPriceTv.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The bean is the one captured at bind time; it is not read again by
                        // position.
                        listener.onClick(bean);
                    }
                }
            });
        } else {
            ((MoreHolder) holder).moreTv.setText("查看更多");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The more tile carries no goods, so the listener is only told to open the
                        // shop.
                        listener.onShopClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return goodsCount() + (hasMore() ? 1 : 0);
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        ImageView goodsIv;
        TextView nameTv;
        TextView priceTv;
        TextView oldPriceTv;

        GoodsHolder(View itemView) {
            super(itemView);
            goodsIv = (ImageView) itemView.findViewById(R.id.goods_iv);
            nameTv = (TextView) itemView.findViewById(R.id.goods_name_tv);
            priceTv = (TextView) itemView.findViewById(R.id.goods_price_tv);
            oldPriceTv = (TextView) itemView.findViewById(R.id.goods_old_price_tv);
        }
    }

    static class MoreHolder extends RecyclerView.ViewHolder {
        TextView moreTv;

        MoreHolder(View itemView) {
            super(itemView);
            moreTv = (TextView) itemView.findViewById(R.id.more_tv);
        }
    }

    public interface OnGoodsClickListener {
        void onClick(GoodsBean bean);

        void onShopClick();
    }
}

/*
 * Lists group-buy goods in a RecyclerView, one row per entry, with image, name, a price and a line
 * of group and sales counts. The type given at construction picks the wording and which price
 * field is shown, either entry fee or group price. Rows clicked report the goods id through
 * OrderClick, and addmore appends a further batch to the same list and redraws it.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.UserPKGroupInfo;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class PinTuanGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<UserPKGroupInfo.Result.ListInfo> beans;
    /**
     * Fixed for the adapter's lifetime: 1 selects the entry-fee and "已砍" texts, any other value
     * the group-price and "已拼" texts.
     */
    private int type;
    OrderClick orderClick;

    public OrderClick getOrderClick() {
        return orderClick;
    }

    public void setOrderClick(OrderClick orderClick) {
        this.orderClick = orderClick;
    }

    Context context;
    public PinTuanGoodsAdapter(Context context, List<UserPKGroupInfo.Result.ListInfo> beans, int type) {
        mInflater = LayoutInflater.from(context);
        this.beans = beans;
        this.type = type;
        this.context=context;
    }
    /**
     * Adds to the same list object that was passed to the constructor, so the caller's list grows
     * too, then refreshes every row instead of only the new range.
     */
    public void addmore(List<UserPKGroupInfo.Result.ListInfo> list) {
        for (UserPKGroupInfo.Result.ListInfo info:list) {
            beans.add(info);

        }

        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_pintuan_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsViewHolder) {
            final GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
            final UserPKGroupInfo.Result.ListInfo bean = beans.get(position);
            Tools.loadImg(context,bean.picture,goodsHolder.module_img);
            goodsHolder.tv_goos_name.setText(bean.goodsName);
            // For an entry with entryFee 9.9, groupNumber 3 and saleNumber 12, type 1 shows "¥9.9"
            // and "3人成团 已砍12件".
            if (type==1) {
                goodsHolder.tv_pay_price.setText("¥"+bean.entryFee);
                goodsHolder.tv_member.setText(bean.groupNumber+"人成团 "+"已砍"+bean.saleNumber+"件");
            }else {
                goodsHolder.tv_pay_price.setText("¥"+bean.groupPrice);
                goodsHolder.tv_member.setText(bean.groupNumber+"人拼 "+"已拼"+bean.saleNumber+"件");
            }

            goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up at click time, so one set after binding still
                    // receives clicks; the goods id is taken from the bean captured for this
                    // position.
                    if (getOrderClick()!=null){
                        getOrderClick().click(bean.goodsId);
                    }
                }
            });

        }

    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return beans != null ? beans.size() : 0;
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pay_price)
        TextView tv_pay_price;
        @BindView(R.id.tv_goos_name)
        TextView tv_goos_name;
        @BindView(R.id.tv_member)
        TextView tv_member;
        @BindView(R.id.module_img)
        ImageView module_img;

        GoodsViewHolder(View view) {
            super(view);
            // Assigns the four @BindView fields from the row view; they stay null until this runs.
            ButterKnife.bind(this, view);
        }
    }

    public interface OrderClick {
        void click(String goodsId);
    }
}

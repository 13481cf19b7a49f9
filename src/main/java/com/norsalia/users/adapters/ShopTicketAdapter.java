/*
 * Shows ticket-style goods in a RecyclerView, one row per entry of the list given to the
 * constructor. Each row shows that entry's picture, selling price, description and face value, and
 * the row view is tagged with its position.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.GroupListBean;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class ShopTicketAdapter extends RecyclerView.Adapter<ShopTicketAdapter.MyViewHolder>{
    private List<GroupListBean.GoodInfoBean> goodInfoBeen;
    private Context context;

    public ShopTicketAdapter(Context context, List<GroupListBean.GoodInfoBean> goodInfoBeen) {
        this.context = context;
        this.goodInfoBeen = goodInfoBeen;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is replaced by the parent's on every holder creation, so image loading in
        // onBindViewHolder uses the RecyclerView's context rather than the constructor's.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shop_ticket, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        int i = position;
        // The tag is the adapter position boxed as an Integer, which is the index into
        // goodInfoBeen at bind time.
        holder.itemView.setTag(i);
        Tools.loadImg(context,goodInfoBeen.get(position).getPicture(),holder.mealIcon);
        holder.priceTv.setText("￥"+goodInfoBeen.get(position).getPrice());
        holder.mealDescTv.setText(goodInfoBeen.get(position).getDesc());
        // Both amounts get the yuan sign prepended as plain text; e.g. price 8 and face value 10
        // show "￥8" and "￥10".
        holder.oldPrice.setText("￥"+goodInfoBeen.get(position).getFaceValue());
    }

    @Override
    public int getItemCount() {
        return goodInfoBeen.size();
    }


    /**
     * Holds the four views of item_shop_ticket, looked up once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView mealIcon;
        TextView priceTv, oldPrice, mealDescTv;
        private MyViewHolder(View view) {
            super(view);
            mealIcon = (RoundedImageView) view.findViewById(R.id.meal_icon);
            priceTv = (TextView) view.findViewById(R.id.price_tv);
            oldPrice = (TextView) view.findViewById(R.id.old_price_tv);
            mealDescTv = (TextView) view.findViewById(R.id.desc_tv);

        }
    }
}

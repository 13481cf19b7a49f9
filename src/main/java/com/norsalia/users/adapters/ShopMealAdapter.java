/*
 * Shows meal deals with picture, name, price, description, an optional state label and an optional
 * sold count, and reports row clicks. The adapter itself is the click listener of each row view.
 * onBindViewHolder stores the row's position in the view's tag, and onClick reads it back for
 * OnItemClickListener. The flag passed to the constructor picks one style for all rows: 1 shows
 * the frame, a struck-through old price and a plain background, and any other value hides both and
 * uses an image background.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.CashMealBean;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class ShopMealAdapter extends RecyclerView.Adapter<ShopMealAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Clicks are ignored until a listener is set.
     */
    private OnItemClickListener onItemClickListener = null;
    private List<CashMealBean> mealBeans;
    private int flag;


    public ShopMealAdapter(Context context, List<CashMealBean> mealBeans, int flag) {
        this.context = context;
        this.mealBeans = mealBeans;
        this.flag = flag;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaced with the parent's context on each create; image loading and the background
        // drawables use it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_meal, parent, false);
        // One listener serves all rows, so the row's position has to come from the tag rather than
        // from the holder.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.itemView.setTag(position);

        Tools.loadImg(context, Tools.getPngUrl(mealBeans.get(position).getPic()), holder.mealIcon);

        holder.nameTv.setText(mealBeans.get(position).getGoodsName());

        holder.priceTv.setText(mealBeans.get(position).getPrice());

        holder.mealDescTv.setText(mealBeans.get(position).getSpecialDesc());

        // A value of "1" shows the state label, and any other non-null value hides it.
        if (mealBeans.get(position).getIsBeforehand() != null) {
            if (TextUtils.equals("1", mealBeans.get(position).getIsBeforehand())) {
                holder.stateTv.setVisibility(View.VISIBLE);
            } else {
                holder.stateTv.setVisibility(View.GONE);
            }
        }

        if (flag == 1) {
            holder.fragment.setVisibility(View.VISIBLE);

            holder.oldPrice.setVisibility(View.VISIBLE);
            holder.oldPrice.setText("¥" + mealBeans.get(position).getOldPrice());
            // setFlags replaces the text paint's flags, which is why anti-aliasing is set together
            // with the strike-through.
            holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            holder.contentRl.setBackground(ContextCompat.getDrawable(context, R.color.color_ffffff));
        } else {
            holder.fragment.setVisibility(View.GONE);

            holder.oldPrice.setVisibility(View.GONE);

            holder.contentRl.setBackground(ContextCompat.getDrawable(context, R.mipmap.shop_daijinquan_bg));
        }

        // Null, "" and "0" hide the sold count, and so does a negative number because of the >= 1
        // check. "12" shows 已售12.
        if (!TextUtils.isEmpty(mealBeans.get(position).getSaleNumber()) &&
                !String.valueOf(0).equals(mealBeans.get(position).getSaleNumber()) &&
                Integer.parseInt(mealBeans.get(position).getSaleNumber()) >= 1) {
            holder.saleTv.setVisibility(View.VISIBLE);
            holder.saleTv.setText("已售" + mealBeans.get(position).getSaleNumber());
        } else {
            holder.saleTv.setVisibility(View.GONE);
        }

        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // Unboxes the Integer tag set in onBindViewHolder.
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        // mealBeans must be non-null; there is no empty fallback.
        return mealBeans.size();
    }


    /**
     * Finds every child view by id once, when the row is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        FrameLayout fragment;
        RoundedImageView mealIcon;
        TextView priceTv, nameTv, mealDescTv, oldPrice, saleTv, stateTv;
        ImageView qianggouIv;
        RelativeLayout contentRl;

        private MyViewHolder(View itemView) {
            super(itemView);
            fragment = (FrameLayout) itemView.findViewById(R.id.fragment);
            mealIcon = (RoundedImageView) itemView.findViewById(R.id.meal_icon);
            priceTv = (TextView) itemView.findViewById(R.id.price_tv);
            nameTv = (TextView) itemView.findViewById(R.id.meal_name_tv);
            mealDescTv = (TextView) itemView.findViewById(R.id.meal_desc_tv);

            oldPrice = (TextView) itemView.findViewById(R.id.old_price_tv);
            saleTv = (TextView) itemView.findViewById(R.id.sale_tv);

            stateTv = (TextView) itemView.findViewById(R.id.state_tv);

            qianggouIv = (ImageView) itemView.findViewById(R.id.qianggou_iv);

            contentRl = (RelativeLayout) itemView.findViewById(R.id.content_rl);

        }
    }

}

/*
 * Adapter that shows a list of BuyTipBean entries in a RecyclerView, one item_cash_list row per
 * entry with its title and content. The holder finds both text views once when the row is
 * inflated, and each bind only fills them from the bean at that position.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.BuyTipBean;

import java.util.List;

public class GoodCashAdapter extends RecyclerView.Adapter<GoodCashAdapter.MyViewHolder> {
    private Context context;
    private List<BuyTipBean> mealBeans;

    public GoodCashAdapter(Context context, List<BuyTipBean> mealBeans) {
        this.context = context;
        this.mealBeans = mealBeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context passed to the constructor is replaced by the parent's context, so later code
        // sees the context of the view hierarchy the rows are attached to.
        context = parent.getContext();
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cash_list, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Both this line and the tag set at the end of the method store the row position, so the
        // tag always holds the position of the current binding.
        holder.itemView.setTag(position);

        holder.nameTv.setText(mealBeans.get(position).getTitle());
        holder.mealDescTv.setText(mealBeans.get(position).getContent());
        holder.itemView.setTag(Integer.valueOf(position));
    }

    @Override
    public int getItemCount() {
        // The row count is read directly from the list, so the constructor must receive a non-null
        // list or this throws a NullPointerException.
        return mealBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv, mealDescTv;
        private MyViewHolder(View view){
            super(view);
            nameTv = (TextView) view.findViewById(R.id.name_tv);
            mealDescTv = (TextView) view.findViewById(R.id.desc_tv);
        }
    }
}

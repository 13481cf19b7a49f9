/*
 * Shows a list of TaoCanBean goods as rows of name, count with unit, and price, filling each row
 * from the list element at its position. Null or empty strings are shown as blank text. The list
 * is held by reference rather than copied, so a caller that changes it must notify the adapter for
 * the rows to update.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.TaoCanBean;

import java.util.List;

/**
 * The goods of one set-meal group: each row its name, count with unit and price.
 */
public class TaoCanListAdapter extends RecyclerView.Adapter<TaoCanListAdapter.MyViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never asked for
     * one.
     */
    private List<TaoCanBean> taoCanBeans;

    public TaoCanListAdapter(Context context, List<TaoCanBean> taoCanBeans) {
        this.context = context;
        this.taoCanBeans = taoCanBeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_taocan_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TaoCanBean bean = taoCanBeans.get(position);
        holder.nameTv.setText(TextUtils.isEmpty(bean.getgName()) ? "" : bean.getgName());
        // Count and unit are joined with no separator, so a count of "2" and a unit of "份" show as
        // "2份"; an empty part is left out.
        holder.countTv.setText((TextUtils.isEmpty(bean.getGoodsCount()) ? "" : bean.getGoodsCount())
                + (TextUtils.isEmpty(bean.getUnit()) ? "" : bean.getUnit()));
        // The currency prefix is added only when a price exists, so a missing price leaves the
        // field blank instead of showing a bare symbol.
        holder.priceTv.setText(TextUtils.isEmpty(bean.getgPrice()) ? "" : context.getString(R.string.rmb_str) + bean.getgPrice());
    }

    @Override
    public int getItemCount() {
        // A group without goods shows no rows.
        return taoCanBeans == null ? 0 : taoCanBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView countTv;
        TextView priceTv;

        /**
         * Only onCreateViewHolder calls this private constructor, passing an inflated
         * item_taocan_goods row whose name_tv, count_tv and price_tv are looked up once here.
         */
        private MyViewHolder(View view) {
            super(view);
            nameTv = (TextView) view.findViewById(R.id.name_tv);
            countTv = (TextView) view.findViewById(R.id.count_tv);
            priceTv = (TextView) view.findViewById(R.id.price_tv);
        }
    }
}

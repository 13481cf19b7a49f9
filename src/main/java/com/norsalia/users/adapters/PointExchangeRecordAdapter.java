/*
 * Lists point exchange records from PropertyPointParser, one row each showing the exchanged
 * amount, the time, and the points spent as a negative number. replace starts over and append adds
 * records to the end; both redraw the whole list.
 */
package com.norsalia.users.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.tools.PropertyPointParser;

import java.util.ArrayList;
import java.util.List;

public class PointExchangeRecordAdapter extends RecyclerView.Adapter<PointExchangeRecordAdapter.Holder> {
    private final List<PropertyPointParser.ExchangeRecord> records = new ArrayList<>();

    /**
     * Because it clears and then reuses append, a null list leaves the adapter empty.
     */
    public void replace(List<PropertyPointParser.ExchangeRecord> records) {
        this.records.clear();
        append(records);
    }

    public void append(List<PropertyPointParser.ExchangeRecord> records) {
        if (records != null) this.records.addAll(records);
        notifyDataSetChanged();
    }

    /**
     * Same count as getItemCount.
     */
    public int size() { return records.size(); }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_exchange_record, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PropertyPointParser.ExchangeRecord item = records.get(position);
        // For example, an amount of 50 with 500 points shows 兑换50元 and -500积分.
        holder.nameTv.setText("兑换" + item.exchangeAmount + "元");
        holder.timeTv.setText(item.exchangeTime);
        holder.valueTv.setText("-" + item.exchangePointNum + "积分");
    }

    @Override public int getItemCount() { return records.size(); }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView timeTv;
        final TextView valueTv;

        Holder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.point_exchange_record_name_tv);
            timeTv = itemView.findViewById(R.id.point_exchange_record_time_tv);
            valueTv = itemView.findViewById(R.id.point_exchange_record_value_tv);
        }
    }
}

/*
 * Lists point records from PropertyPointParser, each row showing a name, a time and a point value
 * whose text comes from the record's displayPoint. Records are loaded through replace or append,
 * both of which redraw the whole list. Each row colours its value by record type.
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

public class PointIncomeRecordAdapter extends RecyclerView.Adapter<PointIncomeRecordAdapter.Holder> {
    private final List<PropertyPointParser.PointRecord> records = new ArrayList<>();

    /**
     * Because it clears and then reuses append, a null list leaves the adapter empty.
     */
    public void replace(List<PropertyPointParser.PointRecord> records) {
        this.records.clear();
        append(records);
    }

    public void append(List<PropertyPointParser.PointRecord> records) {
        // A null list adds nothing, but the list is still redrawn.
        if (records != null) this.records.addAll(records);
        notifyDataSetChanged();
    }

    public int size() { return records.size(); }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_income_record, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PropertyPointParser.PointRecord item = records.get(position);
        holder.nameTv.setText(item.recordName);
        holder.timeTv.setText(item.recordTime);
        holder.valueTv.setText(item.displayPoint());
        // A record type of exactly "2" draws the value in grey; any other type, including null,
        // draws it in red.
        holder.valueTv.setTextColor(holder.itemView.getResources().getColor("2".equals(item.recordType) ? R.color.color_999999 : R.color.pb_red));
    }

    @Override public int getItemCount() { return records.size(); }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView timeTv;
        final TextView valueTv;

        Holder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.point_income_name_tv);
            timeTv = itemView.findViewById(R.id.point_income_time_tv);
            valueTv = itemView.findViewById(R.id.point_income_value_tv);
        }
    }
}

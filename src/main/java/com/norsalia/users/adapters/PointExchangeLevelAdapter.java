/*
 * Shows a list of amount options, each with its points cost, and draws one selected option with a
 * highlighted background. setData replaces the amounts and the points-per-yuan rate and resets the
 * selection to the first row. A tap moves the selection, redraws the old and new rows, and passes
 * the tapped amount to the listener.
 */
package com.norsalia.users.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsalia.users.R;

import java.util.ArrayList;
import java.util.List;

public class PointExchangeLevelAdapter extends RecyclerView.Adapter<PointExchangeLevelAdapter.Holder> {
    public interface OnLevelClickListener { void onLevelClick(String amount); }
    private final List<String> levels = new ArrayList<>();
    private OnLevelClickListener listener;
    /**
     * Row index of the highlighted option. It is 0 after every setData, even when the list is
     * empty.
     */
    private int selectedPosition;
    private int pointPerYuan;

    public void setData(List<String> levels, int pointPerYuan) {
        this.levels.clear();
        if (levels != null) this.levels.addAll(levels);
        this.pointPerYuan = pointPerYuan;
        selectedPosition = 0;
        notifyDataSetChanged();
    }
    public void setOnLevelClickListener(OnLevelClickListener listener) { this.listener = listener; }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_exchange_level, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final String amount = levels.get(position);
        holder.amountTv.setText(amount + "元");
        holder.costTv.setText(pointCost(amount) + "积分");
        holder.itemView.setBackgroundResource(position == selectedPosition ? R.drawable.bg_point_level_selected : R.drawable.bg_point_level_normal);
        // The position captured at bind time stays valid here because the list changes only
        // through setData, which redraws every row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                int old = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(old);
                notifyItemChanged(selectedPosition);
                if (listener != null) listener.onLevelClick(amount);
            }
        });
    }

    @Override public int getItemCount() { return levels.size(); }

    /**
     * Cost is the amount times the rate, rounded to the nearest whole point: "12.5" at 10 points
     * per yuan gives 125. A non-numeric or null amount is caught and gives 0.
     */
    private int pointCost(String amount) {
        try { return (int) Math.round(Double.parseDouble(amount) * pointPerYuan); }
        catch (Exception ex) { return 0; }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView amountTv;
        final TextView costTv;

        Holder(View itemView) {
            super(itemView);
            amountTv = itemView.findViewById(R.id.point_level_amount_tv);
            costTv = itemView.findViewById(R.id.point_level_cost_tv);
        }
    }
}

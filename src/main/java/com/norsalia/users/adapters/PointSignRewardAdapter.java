/*
 * Draws a row of sign-in rewards and marks which one is today, with different icons for signed,
 * missed and upcoming days. setData copies the rewards and works out today's index from the signed
 * flags and whether today is signed. Each bind then compares its position with that index to pick
 * the day text and icon.
 */
package com.norsalia.users.adapters;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.tools.PropertyPointParser;

import java.util.ArrayList;
import java.util.List;

public class PointSignRewardAdapter extends RecyclerView.Adapter<PointSignRewardAdapter.Holder> {
    private final List<PropertyPointParser.SignReward> rewards = new ArrayList<>();
    /**
     * Index of today's reward; 0 when the list is empty or no entry matches.
     */
    private int todayIndex;

    public void setData(List<PropertyPointParser.SignReward> rewards, boolean todaySigned) {
        this.rewards.clear();
        if (rewards != null) this.rewards.addAll(rewards);
        todayIndex = findTodayIndex(todaySigned);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_sign_reward, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PropertyPointParser.SignReward item = rewards.get(position);
        holder.valueTv.setText("+" + item.pointNum);
        holder.dayTv.setText(position == todayIndex ? "今天" : "第" + displayDay(item, position) + "天");
        // Clears any grey filter a previous bind left on a reused row, so only missed days look
        // desaturated.
        holder.statusIv.clearColorFilter();
        // Today shows a check once signed and a coin otherwise. Earlier days show a grey check if
        // signed and a greyed coin if missed. Later days show a plain coin.
        if (position == todayIndex) {
            holder.statusIv.setImageResource(item.signed() ? R.drawable.ic_point_sign_green_check : R.drawable.ic_point_sign_yellow_coin);
        } else if (position < todayIndex && item.signed()) {
            holder.statusIv.setImageResource(R.drawable.ic_point_sign_gray_check);
        } else if (position < todayIndex) {
            holder.statusIv.setImageResource(R.drawable.ic_point_sign_yellow_coin);
            // Saturation 0 turns the coin grey.
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            holder.statusIv.setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            holder.statusIv.setImageResource(R.drawable.ic_point_sign_yellow_coin);
        }
    }

    @Override public int getItemCount() { return rewards.size(); }

    /**
     * With today signed, today is the last signed entry; otherwise it is the first unsigned one.
     * For example, flags signed, signed, unsigned, unsigned give 2 when today is unsigned and 1
     * when it is signed. No match falls back to 0.
     */
    private int findTodayIndex(boolean todaySigned) {
        if (rewards.isEmpty()) return 0;
        if (todaySigned) {
            for (int i = rewards.size() - 1; i >= 0; i--) {
                if (rewards.get(i).signed()) return i;
            }
        } else {
            for (int i = 0; i < rewards.size(); i++) {
                if (!rewards.get(i).signed()) return i;
            }
        }
        return 0;
    }

    /**
     * An empty dayNo falls back to the 1-based position, so the third row shows 3.
     */
    private String displayDay(PropertyPointParser.SignReward item, int position) {
        return item.dayNo.length() == 0 ? String.valueOf(position + 1) : item.dayNo;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView statusIv;
        final TextView valueTv;
        final TextView dayTv;

        Holder(View itemView) {
            super(itemView);
            statusIv = itemView.findViewById(R.id.point_sign_status_iv);
            valueTv = itemView.findViewById(R.id.point_sign_value_tv);
            dayTv = itemView.findViewById(R.id.point_sign_day_tv);
        }
    }
}

/*
 * Shows a list of point tasks in a RecyclerView, one row per task with an icon, name, description,
 * reward text and an action button. setData copies the given tasks into the adapter's own list and
 * redraws everything. onCreateViewHolder inflates a row and Holder caches its views once.
 * onBindViewHolder fills a row from the task at its position and routes button taps to whichever
 * listener is registered when the tap happens.
 */
package com.norsalia.users.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.tools.PointTaskIconMapper;
import com.norsalia.users.tools.PropertyPointParser;

import java.util.ArrayList;
import java.util.List;

public class PointTaskAdapter extends RecyclerView.Adapter<PointTaskAdapter.Holder> {

    /**
     * Owned list: setData copies elements in, so later changes to the caller's list do not alter
     * the rows until setData is called again.
     */
    private final List<PropertyPointParser.PointTask> tasks = new ArrayList<>();
    private OnTaskClickListener listener;

    /**
     * Replaces all contents; a null argument leaves the list empty, giving zero rows, and the full
     * refresh is needed because every position may have changed.
     */
    public void setData(List<PropertyPointParser.PointTask> data) {
        tasks.clear();
        if (data != null) {
            tasks.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * The listener is read at tap time, not bind time, so setting it after rows are shown still
     * works; null makes taps do nothing.
     */
    public void setOnTaskClickListener(OnTaskClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_task, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final PropertyPointParser.PointTask task = tasks.get(position);
        holder.iconIv.setImageResource(PointTaskIconMapper.iconFor(task.taskName, task.taskType));
        holder.nameTv.setText(task.taskName);
        holder.descTv.setText(task.taskDesc);
        // When pointNumText is null or empty the reward is built from pointNum, e.g. pointNum 20
        // gives "+20" plus the fixed suffix; otherwise pointNumText is shown as is.
        holder.rewardTv.setText(TextUtils.isEmpty(task.pointNumText) ? "+" + task.pointNum + "积分" : task.pointNumText);
        // Label, background and enabled state all follow completed() and are set on every bind
        // because holders are reused, so a completed task gets the green background and a disabled
        // button.
        holder.actionTv.setText(task.completed() ? "已完成" : "去完成");
        holder.actionTv.setTextColor(holder.itemView.getResources().getColor(R.color.color_ffffff));
        holder.actionTv.setBackgroundResource(task.completed() ? R.drawable.bg_point_green_button : R.drawable.bg_point_red_button);
        holder.actionTv.setEnabled(!task.completed());
        // The click handler captures the task bound right now and is replaced on each bind, so a
        // recycled row always reports its current task.
        holder.actionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTaskClick(task);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView iconIv;
        final TextView nameTv;
        final TextView descTv;
        final TextView rewardTv;
        final TextView actionTv;

        Holder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.point_task_icon_iv);
            nameTv = itemView.findViewById(R.id.point_task_name_tv);
            descTv = itemView.findViewById(R.id.point_task_desc_tv);
            rewardTv = itemView.findViewById(R.id.point_task_reward_tv);
            actionTv = itemView.findViewById(R.id.point_task_action_tv);
        }
    }

    public interface OnTaskClickListener {
        void onTaskClick(PropertyPointParser.PointTask task);
    }
}

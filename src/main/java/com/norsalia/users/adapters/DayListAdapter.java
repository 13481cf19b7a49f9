/*
 * Shows a list of days as text rows and keeps one of them highlighted. The first day is selected
 * on construction. A tap moves the selection, updates the beans' selected flags and refreshes the
 * old and new rows. The selected index in selectPos drives the highlight, and the optional
 * listener is told the tapped position.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.SendTimeListResult;

import java.util.List;

/**
 * 日期列表适配器
 */
public class DayListAdapter  extends RecyclerView.Adapter<DayListAdapter.DayHolder>{

    private LayoutInflater inflater;
    private List<SendTimeListResult.DayBean> list;
    /**
     * For example, day "A" and week "B" give "A（B）".
     */
    private String format = "%s（%s）";//日期（星期）
    private Context context;
    /**
     * -1 means no day is selected; it stays -1 only when the list is null or empty at
     * construction.
     */
    private int selectPos = -1;
    public OnDayClickListener listener;

    public interface OnDayClickListener{
        void onDayClick(int pos);
    }

    public DayListAdapter(Context context, List<SendTimeListResult.DayBean> list){
        this.context = context;
        this.list = list;
        if(list != null && list.size() > 0){
            list.get(0).setSelected(true);
            selectPos = 0;
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayHolder(inflater.inflate(R.layout.item_day_list,parent,false));
    }

    @Override
    public void onBindViewHolder(final DayHolder holder, int position) {
        SendTimeListResult.DayBean dayBean = list.get(position);
        holder.dayTv.setText(String.format(format,dayBean.getDay(),dayBean.getWeek()));
        // Uses selectPos, not the bean's selected flag, so the highlight follows the adapter's own
        // index.
        if(selectPos == position){
            holder.dayTv.setBackgroundResource(R.color.white);
        }else{
            holder.dayTv.setBackgroundResource(R.color.transparent);
        }
        holder.dayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current adapter position rather than the bound position, so a
                // row that moved since binding still selects the right day.
                chooseDay(holder.getAdapterPosition());
                if(listener != null){
                    listener.onDayClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null?0:list.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder{

        TextView dayTv;

        public DayHolder(View itemView) {
            super(itemView);
            dayTv = (TextView) itemView;
        }
    }

    /**
     * Clears the old bean's flag and refreshes both rows, so the old one turns transparent and the
     * new one turns white. Example: with day 0 selected, tapping day 2 notifies rows 0 and 2 and
     * sets selectPos to 2. A -1 position is ignored.
     */
    private void chooseDay(int selectPos) {
        if(selectPos == -1){
            return;
        }
        if(getSelectDay() != -1){
            SendTimeListResult.DayBean lastSelect = this.list.get(getSelectDay());
            lastSelect.setSelected(false);
            notifyItemChanged(getSelectDay());
        }
        SendTimeListResult.DayBean current = this.list.get(selectPos);
        current.setSelected(true);
        notifyItemChanged(selectPos);
        this.selectPos = selectPos;
    }

    public int getSelectDay(){
        return selectPos;
    }

    public void setListener(OnDayClickListener listener) {
        this.listener = listener;
    }
}

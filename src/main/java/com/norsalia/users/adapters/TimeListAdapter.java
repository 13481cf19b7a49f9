/*
 * Shows a list of time slots for delivery or pickup, marks one of them as selected and can show a
 * delivery fee on every row. The selected index is derived from the beans' selected flag whenever
 * data arrives. onBindViewHolder reads that index together with the freight string and the flag to
 * choose the marker, the label and the fee text. Tapping a row reports that slot's time and its
 * fastest flag to the registered listener.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.SendTimeListResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 送达时间列表适配器
 */
public class TimeListAdapter extends RecyclerView.Adapter<TimeListAdapter.TimeHolder> {
    private Context context;
    /**
     * Kept by reference and may be null, which shows no rows.
     */
    private List<SendTimeListResult.TimeBean> list;
    /**选中的条目位置*/
    private int selectPos = -1;
    private LayoutInflater inflater;
    /**1-送达 | 0-取货*/
    private int flag;

    /**配送费*/
    private String freight;
    /**是否显示配送费*/
    private boolean showFreight = true;

    /**
     * If several beans are flagged selected, the loop leaves selectPos at the last one. With none
     * selected, or a null or empty list, it stays -1.
     */
    public TimeListAdapter(Context context, List<SendTimeListResult.TimeBean> list, int flag) {
        this.context = context;
        this.list = list;
        this.flag = flag;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    selectPos = i;
                }
            }
        }
        inflater = LayoutInflater.from(context);
    }

    /**
     * selectPos is reset before the scan so an index from the old list does not survive, and then
     * every row is redrawn.
     */
    public void setData(List<SendTimeListResult.TimeBean> list){
        selectPos = -1;
        this.list = list;
        if(list != null && list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).isSelected()){
                    selectPos = i;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the value, and rows pick it up at their next bind. Call it before setData or
     * setShowFreight so the change shows at once.
     */
    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setShowFreight(boolean showFreight) {
        this.showFreight = showFreight;
        notifyDataSetChanged();
    }

    @Override
    public TimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeHolder(inflater.inflate(R.layout.item_time_list,parent,false));
    }

    @Override
    public void onBindViewHolder(TimeHolder holder, int position) {
        SendTimeListResult.TimeBean timeBean = list.get(position);
        // 配送费显示
        if(showFreight && !"-1".equals(freight)) {
            holder.freightTv.setVisibility(View.VISIBLE);
        } else {
            holder.freightTv.setVisibility(View.GONE);
        }
        // "-999" 时用文字颜色标记选中项，否则用选中图标
        if("-999".equals(freight)) {
            if(selectPos == position) {
                holder.timeTv.setTextColor(context.getResources().getColor(R.color.color_34aeff));
            } else {
                holder.timeTv.setTextColor(context.getResources().getColor(R.color.color_606060));
            }
        } else {
            if(selectPos == position){
                holder.selectedIv.setVisibility(View.VISIBLE);
            }else {
                holder.selectedIv.setVisibility(View.INVISIBLE);
            }
        }

        // Flag 1 labels the fastest slot 尽快送达 and flag 0 labels it 立即取货. Any other flag, and any
        // slot that is not the fastest, shows the bean's time.
        if(flag == 1) {
            if("1".equals(timeBean.getIsfastest())) {
                holder.timeTv.setText("尽快送达");
            } else {
                holder.timeTv.setText(timeBean.getTime());
            }
        } else if(flag == 0) {
            if("1".equals(timeBean.getIsfastest())) {
                holder.timeTv.setText("立即取货");
            } else {
                holder.timeTv.setText(timeBean.getTime());
            }
        } else {
            holder.timeTv.setText(timeBean.getTime());
        }
        // Builds the fee text unless the fee is hidden or set to "-999". A null, empty or "0"
        // freight gives 配送费 ¥0.00. "3.456" rounds HALF_UP to 配送费 ¥3.46. A non-numeric value such
        // as "abc" makes BigDecimal throw, and the raw string is appended instead.
        if(showFreight && !"-999".equals(freight)){
            String fee = "配送费 ¥";
            if(freight == null || freight.isEmpty() || "0".equals(freight)) {
                fee += "0.00";
            } else {
                try {
                    fee += new BigDecimal(freight).setScale(2, RoundingMode.HALF_UP).toPlainString();
                } catch (Exception e) {
                    fee += freight;
                }
            }
            holder.freightTv.setText(fee);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * 选择时间操作
     */
    private void chooseTime(int position){
        // Unselects the previous row before selecting the new one, so at most one bean carries the
        // selected flag, and both rows are redrawn one by one.
        if(position != -1){
            if(selectPos != -1){
                list.get(selectPos).setSelected(false);
                notifyItemChanged(selectPos);
            }
            list.get(position).setSelected(true);
            notifyItemChanged(position);
            selectPos = position;
        }
    }


    /**
     * Its three view fields are filled by the binding class during ButterKnife.bind.
     */
    class TimeHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.selected_iv)
        ImageView selectedIv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        // 配送费
        @BindView(R.id.freight_tv)
        TextView freightTv;

        TimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reports the bean at the holder's current adapter position to the
                    // listener and leaves the selection marking as it is.
                    int position = getAdapterPosition();
                    if(list != null){
                        SendTimeListResult.TimeBean timeBean = list.get(position);
                        if (null != listener) {
                            listener.onTimeClick(timeBean.getTime(), "1".equals(timeBean.getIsfastest()));
                        }
                    }
                }
            });
        }
    }

    /**
     * 接口回调
     */
    public interface OnTimeClickListener {
        void onTimeClick(String time, boolean isFastest);
    }

    /**
     * Public and settable directly or through setListener; while it is null, clicks are ignored.
     */
    public OnTimeClickListener listener;

    public void setListener(OnTimeClickListener listener){
        this.listener = listener;
    }

}

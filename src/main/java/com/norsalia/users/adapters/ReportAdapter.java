/*
 * Shows report reasons as a single-choice list whose rows are inflated from a layout id the caller
 * supplies. Each bound row wires its checkbox, reason container and whole row to the same action.
 * That action clears the check flag on every ReportBean, sets it on this row's bean, redraws all
 * rows so the checkboxes follow the flags, and then calls the no-argument item listener. The
 * chosen reason is therefore the one bean left flagged, which the caller reads from the list it
 * passed in.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.ReportBean;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.MyViewHolder> implements View.OnClickListener{
    private Context context;
    /**
     * Layout resource inflated for every row; it must contain the reason, checkBox and reason_ll
     * ids.
     */
    private int src;
    private List<ReportBean> reportBeens;
    private OnItemClickListener mOnItemClickListener = null;

    public ReportAdapter (Context context ,int src, List<ReportBean> reportBeens){
        this.context = context;
        this.src = src;
        this.reportBeens = reportBeens;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View mView;
        mView = LayoutInflater.from(parent.getContext()).inflate(src, parent, false);
        mView.setOnClickListener(this);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int  position) {
        holder.reason.setText(reportBeens.get(position).getReason());
        // The checkbox state is set both ways on every bind, since recycled holders keep the
        // previous row's state.
        if (reportBeens.get(position).isCheck()){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }
        // position is captured at bind time; notifyDataSetChanged rebinds every row, so each
        // capture is refreshed after a selection.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ReportBean reportBean : reportBeens) {
                    reportBean.setCheck(false);
                }
                // Clearing all flags first leaves exactly one bean checked after any tap; tapping
                // an already checked row still clears and re-sets it and fires the listener.
                reportBeens.get(position).setCheck(true);
                notifyDataSetChanged();
                if(getmOnItemClickListener() != null){
                    getmOnItemClickListener().onItemClick();
                }
            }
        });
        holder.reasonLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ReportBean reportBean : reportBeens) {
                    reportBean.setCheck(false);
                }
                reportBeens.get(position).setCheck(true);
                notifyDataSetChanged();
                if(getmOnItemClickListener() != null){
                    getmOnItemClickListener().onItemClick();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ReportBean reportBean : reportBeens) {
                    reportBean.setCheck(false);
                }
                reportBeens.get(position).setCheck(true);
                notifyDataSetChanged();
                if(getmOnItemClickListener() != null){
                    getmOnItemClickListener().onItemClick();
                }
            }
        });
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if(mOnItemClickListener != null){
            mOnItemClickListener.onItemClick();
        }
    }

    //设置回调接口
    public interface OnItemClickListener {
        /**
         * Carries no position; the receiver finds the selection through the beans' check flags.
         */
        void onItemClick();
    }

    /**
     * setOnItemClickListener and setmOnItemClickListener write the same field, so either may be
     * used.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    //返回回调接口
    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return reportBeens.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView reason;
        private LinearLayout reasonLl;
        private CheckBox checkBox;

        /**
         * findViewById returns null for an id missing from the inflated layout, which would fail
         * on the first bind.
         */
        private MyViewHolder(View view){
            super(view);
            reason = view.findViewById(R.id.reason);
            checkBox = view.findViewById(R.id.checkBox);
            reasonLl = view.findViewById(R.id.reason_ll);
        }
    }

}

/*
 * Shows customer-service reasons as a single-choice list, each row showing the reason content and
 * one of two images depending on its state. The adapter keeps the caller's list and writes the
 * selection straight into each item's state field, so the caller sees the choice through the same
 * objects or through getmTOrderItemBeen. Tapping a row moves the selection to it, redraws every
 * row and passes the row's id to the registered listener.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.CustomerServiceResultBean;

import java.util.List;

public class ReasonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInfalter;
    /**
     * Shared with the caller, not copied; an item's state is its selection flag, 1 for selected
     * and any other value for not.
     */
    List<CustomerServiceResultBean.Result.ResultList> reasons;
    private OnItemOrderClickListener onItemOrderClickListener;

    public ReasonListAdapter(Context context, List<CustomerServiceResultBean.Result.ResultList> reasons) {
        this.mContext = context;
        this.mInfalter = LayoutInflater.from(context);
        this.reasons = reasons;
    }

    /**
     * Returns the same list, including state changes made by taps.
     */
    public List<CustomerServiceResultBean.Result.ResultList> getmTOrderItemBeen() {
        return reasons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.item_reason_info, parent, false);
        return new TOrderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TOrderListViewHolder) {
            final TOrderListViewHolder tOrderHolder = (TOrderListViewHolder) holder;
            final CustomerServiceResultBean.Result.ResultList reasonItemBean = reasons.get(position);
            tOrderHolder.tv_Reason.setText(reasonItemBean.content);
            // Only state exactly 1 shows zfcg; every other value shows wxzq.
            if(reasonItemBean.state == 1){
                tOrderHolder.Img.setImageResource(R.drawable.zfcg);
            }else{
                tOrderHolder.Img.setImageResource(R.drawable.wxzq);
            }
            tOrderHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // single selection: clear all, then mark the clicked reason
                    for (CustomerServiceResultBean.Result.ResultList item: reasons) {
                        item.state = 0;
                    }
                    reasonItemBean.state = 1;
                    // A full refresh is needed because the previously selected row elsewhere must
                    // redraw too, e.g. states 1,0,0 become 0,0,1 after tapping the third row,
                    // changing rows 0 and 2.
                    notifyDataSetChanged();
                    // The listener is told after the states are updated; with no listener the
                    // selection still moves but nothing is reported.
                    if (getOnItemOrderClickListener() != null) {
                        getOnItemOrderClickListener().onClick(reasonItemBean.id);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return reasons != null ? reasons.size() : 0;
    }

    class TOrderListViewHolder extends RecyclerView.ViewHolder {
        TextView tv_Reason;
        ImageView Img;

        TOrderListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public OnItemOrderClickListener getOnItemOrderClickListener() {
        return onItemOrderClickListener;
    }

    public void setOnItemOrderClickListener(OnItemOrderClickListener onItemOrderClickListener) {
        this.onItemOrderClickListener = onItemOrderClickListener;
    }

    public interface OnItemOrderClickListener {
        void onClick(String id);
    }
}

/*
 * Shows order tracking entries in a RecyclerView, one row per entry, with the entry's status
 * description and status time. The list given to the constructor is stored by reference, and
 * getmTOrderItemBeen returns that same list. A caller that changes the list must also notify the
 * adapter, because nothing here watches it. Every row uses the same layout and holder.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.RunOrderInfoBean;

import java.util.List;

public class RunStreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInfalter;
    private List<RunOrderInfoBean.Result.LogisticsInfo.OrderTracks> mTOrderItemBeen;

    public List<RunOrderInfoBean.Result.LogisticsInfo.OrderTracks> getmTOrderItemBeen() {
        return mTOrderItemBeen;
    }

    public RunStreamAdapter(Context mContext, List<RunOrderInfoBean.Result.LogisticsInfo.OrderTracks> mTOrderItemBeen) {
        this.mContext = mContext;
        mInfalter = LayoutInflater.from(mContext);
        this.mTOrderItemBeen = mTOrderItemBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.item_stream_info, parent, false);
        return new TOrderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This check always passes, because onCreateViewHolder only ever creates
        // TOrderListViewHolder rows.
        if (holder instanceof TOrderListViewHolder) {
            TOrderListViewHolder tOrderListViewHolder = (TOrderListViewHolder) holder;
            RunOrderInfoBean.Result.LogisticsInfo.OrderTracks model = mTOrderItemBeen.get(position);
            tOrderListViewHolder.Tv_stream_name.setText(model.statusDescribe);
            tOrderListViewHolder.Tv_stream_time.setText(model.statusTime);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called and never reads the
        // list.
        return mTOrderItemBeen !=null? mTOrderItemBeen.size():0;
    }

    class TOrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stream_name)
        TextView Tv_stream_name;
        @BindView(R.id.stream_time)
        TextView Tv_stream_time;

        TOrderListViewHolder(View view) {
            super(view);
            // Fills the two @BindView fields by running the matching ViewBinding class on this row
            // view.
            ButterKnife.bind(this, view);
        }
    }
}

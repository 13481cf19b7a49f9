package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsalia.users.ui.OnItemClickListener;
import com.norsalia.users.ui.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for lists whose rows all use one layout: each row is inflated from layoutId
 * and handed to convert with its item.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    private OnItemClickListener<T> mOnItemClickListener;

    /**
     * The list is kept, not copied: a caller that changes it must call a notify method itself.
     */
    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Only rows created while a listener is set get the click handlers. The listener must be
        // set before the list is first laid out.
        final ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, mLayoutId);
        // Only rows of an adapter with a listener are made clickable, so that rows of a nested
        // list do not take the taps of the row around them.
        if (mOnItemClickListener != null) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time. A row being removed reports NO_POSITION,
                    // and the tap is ignored.
                    int position = holder.getAdapterPosition();
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        // The item is looked up in mDatas at tap time, so it matches the current
                        // list.
                        mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                    }
                }
            });
            holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                    }
                    // Returns false when the position is unknown, so the long click is not
                    // consumed.
                    return false;
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows exist only while mDatas is non-null, because the count is 0 otherwise.
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * The row's current place in the list, read when asked, so it stays right after rows above it
     * were added or removed.
     */
    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the list; the caller calls notifyDataSetChanged.
     */
    public void setDatas(List<T> datas) {
        // A null list gives a count of 0.
        mDatas = datas;
    }

    /**
     * Appends the items and refreshes the rows added.
     */
    public void addDatas(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // For example, 5 items plus 3 added gives notifyItemRangeInserted(5, 3).
        int start = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}

/*
 * Keeps one selected index and styles every row by comparing its position with that index; the
 * selected row gets its own text color, its own background and a visible indicator. A tap on
 * another row moves the selection through chooseType, which redraws all rows, and only then
 * reports the index to the listener. setTypes swaps the list without a refresh, so the host
 * notifies after calling it.
 */
package com.norsalia.users.adapters.Jiazheng;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.JZTypeResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 家政分类页左侧的一级类目列表：选中项高亮，点击通知宿主加载该类目。
 */
public class JzLeftRecyclerAdapter extends RecyclerView.Adapter<JzLeftRecyclerAdapter.TypeViewHolder> {

    private final Context mContext;
    private List<JZTypeResultBean.ResultBean.ListBean> types = new ArrayList<>();
    /**
     * Starts at 0, so the first row is highlighted until another one is chosen.
     */
    private int selectedPos = 0;
    private OnTypeClickListener onTypeClickListener;

    public JzLeftRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public void setTypes(List<JZTypeResultBean.ResultBean.ListBean> types) {
        this.types = types == null ? new ArrayList<JZTypeResultBean.ResultBean.ListBean>() : types;
        // An index that no longer fits resets to 0. For example, with selectedPos 5 and a new list
        // of 3, row 0 is highlighted. An empty list also resets it to 0, which then matches no
        // row.
        if (selectedPos >= this.types.size()) {
            selectedPos = 0;
        }
    }

    public void setOnTypeClickListener(OnTypeClickListener onTypeClickListener) {
        this.onTypeClickListener = onTypeClickListener;
    }

    /**
     * Highlights a type without calling the listener; the host has already loaded it.
     */
    public void chooseType(int position) {
        // Out-of-range indexes, including any index on an empty list, are ignored and keep the
        // current highlight.
        if (position < 0 || position >= types.size()) {
            return;
        }
        selectedPos = position;
        // A full refresh is used because both the old and the new selected rows must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_jz_left_type, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TypeViewHolder holder, int position) {
        boolean selected = position == selectedPos;
        holder.nameTv.setText(types.get(position).getTypeName());
        holder.nameTv.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.color_333333 : R.color.color_666666));
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.color_ffffff : R.color.color_f2f2f2));
        holder.indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // Tapping the row that is already selected changes nothing and does not call the
                // listener.
                if (pos == RecyclerView.NO_POSITION || pos == selectedPos) {
                    return;
                }
                chooseType(pos);
                if (onTypeClickListener != null) {
                    onTypeClickListener.onTypeClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public interface OnTypeClickListener {
        void onTypeClick(int position);
    }

    static class TypeViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        View indicator;

        TypeViewHolder(View view) {
            super(view);
            nameTv = (TextView) view.findViewById(R.id.type_name_tv);
            indicator = view.findViewById(R.id.type_indicator);
        }
    }
}

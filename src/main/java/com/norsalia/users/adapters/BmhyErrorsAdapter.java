/*
 * Keeps one checked flag per error text, in an array that runs parallel to the list. A row tap
 * flips its flag and redraws the row, and getCheckErrorsList reads the flags back.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norsalia.users.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 黄页纠错项：每行一个可勾选的错误类型，勾选结果按列表顺序取出。
 */
public class BmhyErrorsAdapter extends RecyclerView.Adapter<BmhyErrorsAdapter.ErrorViewHolder> {

    private final Context mContext;
    private final List<String> errors;
    private final boolean[] checked;

    public BmhyErrorsAdapter(Context context, List<String> errors) {
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount and the flag array both start at zero.
        this.errors = errors == null ? new ArrayList<String>() : errors;
        // Sized once, from the list as it is here; the list is expected to keep that size, since
        // every flag index is also a list index.
        this.checked = new boolean[this.errors.size()];
    }

    @Override
    public ErrorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bmhy_error, parent, false);
        return new ErrorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ErrorViewHolder holder, int position) {
        holder.errorTv.setText(errors.get(position));
        // The box is set from the flag on every bind, so a recycled row never keeps another row's
        // state.
        holder.errorCb.setChecked(checked[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time instead of using the bound position, which can be out of date
                // after other rows change.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                checked[pos] = !checked[pos];
                // Rebinding the row is what updates the box, because the box itself does not react
                // to taps.
                notifyItemChanged(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return errors.size();
    }

    /**
     * The checked error texts, in list order; empty when none is checked.
     */
    public List<String> getCheckErrorsList() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < errors.size(); i++) {
            if (checked[i]) {
                result.add(errors.get(i));
            }
        }
        return result;
    }

    static class ErrorViewHolder extends RecyclerView.ViewHolder {
        TextView errorTv;
        CheckBox errorCb;

        ErrorViewHolder(View view) {
            super(view);
            errorTv = (TextView) view.findViewById(R.id.error_name_tv);
            errorCb = (CheckBox) view.findViewById(R.id.error_cb);
            // The row handles the click, so the box itself only shows the state.
            errorCb.setClickable(false);
        }
    }
}

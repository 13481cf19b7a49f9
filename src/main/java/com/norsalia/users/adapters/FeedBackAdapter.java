/*
 * Shows feedback types as radio buttons in a RecyclerView. The checked row is read from the static
 * FeedBackAct.selectPosition rather than stored in the adapter. A row tap passes the tapped bean
 * and its position to an optional listener. The adapter never changes the selection itself; the
 * listener side must update selectPosition and refresh the list for the check mark to move.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.norsalia.users.R;
import com.norsalia.users.activitys.FeedBackAct;
import com.norsalia.users.beans.FeedBackBean;

import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.MyViewHolder> {
    private List<FeedBackBean> buynotesBeen;
    private Context context;
    private ChildTypeListClickListener typeListClickListener;

    public FeedBackAdapter(Context context, List<FeedBackBean> buynotesBeen) {
        this.context = context;
        this.buynotesBeen = buynotesBeen;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;

        private MyViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radioButton);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_back, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final FeedBackBean feedBackBean = buynotesBeen.get(position);
        holder.radioButton.setText(feedBackBean.getTypeName());

        // Checked or unchecked is set explicitly every time, so a recycled row never keeps a stale
        // check.
        if (FeedBackAct.selectPosition == position) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position from the tag set at the end of this bind. The tag is in place
                // before any click can arrive, and it holds the position from the last bind.
                int position1 = (Integer) view.getTag();
                if (getTypeListClickListener() != null) {
                    getTypeListClickListener().onClick(buynotesBeen.get(position1), position1);
                }
            }
        });

        holder.itemView.setTag(position);
    }

    public interface ChildTypeListClickListener{
        void onClick(FeedBackBean tabBean, int position);
    }

    public ChildTypeListClickListener getTypeListClickListener() {
        return typeListClickListener;
    }

    public void setTypeListClickListener(ChildTypeListClickListener typeListClickListener) {
        this.typeListClickListener = typeListClickListener;
    }

    @Override
    public int getItemCount() {
        return buynotesBeen != null ? buynotesBeen.size() : 0;
    }
}

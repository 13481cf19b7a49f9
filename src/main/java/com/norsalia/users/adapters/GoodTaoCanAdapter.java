/*
 * Adapter that shows a list of TaoCanListbean groups, each as a name above its own nested vertical
 * RecyclerView of TaoCanBean goods. onCreateViewHolder stores the parent's context in the shared
 * field before building the holder, because the holder's constructor uses that field for its
 * layout manager and divider color. The nested list's layout and divider are set up once per
 * holder. Each bind only swaps in a new TaoCanListAdapter over the group's goods list, so a
 * recycled row never keeps the previous group's items.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.TaoCanBean;
import com.norsalia.users.beans.TaoCanListbean;
import com.norsalia.users.ui.ItemDecoration;

import java.util.List;

public class GoodTaoCanAdapter extends RecyclerView.Adapter<GoodTaoCanAdapter.MyViewHolder> {
    private Context context;
    private List<TaoCanListbean> mealBeans;

    public GoodTaoCanAdapter(Context context, List<TaoCanListbean> mealBeans) {
        this.context = context;
        this.mealBeans = mealBeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This assignment has to come before the holder is constructed, because MyViewHolder reads
        // the context field to build its LinearLayoutManager and to resolve the divider color.
        context = parent.getContext();
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_taocan_list, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.itemView.setTag(position);

        holder.nameTv.setText(mealBeans.get(position).gettName());
        List<TaoCanBean> taoCanList = mealBeans.get(position).getGoodsList();
        // A fresh inner adapter is made on every bind, which replaces whatever goods list the
        // recycled holder showed before.
        TaoCanListAdapter taoCanListAdapter = new TaoCanListAdapter(context, taoCanList);
        holder.recyclerView.setAdapter(taoCanListAdapter);
        holder.itemView.setTag(Integer.valueOf(position));
    }

    @Override
    public int getItemCount() {
        return mealBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        RecyclerView recyclerView;
        private MyViewHolder(View view){
            super(view);
            nameTv = (TextView) view.findViewById(R.id.name_tv);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setSmoothScrollbarEnabled(true);
            // Auto-measure lets the nested list size itself to its content inside the outer row
            // instead of taking a fixed height.
            layoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(layoutManager);
            // With nested scrolling off, the inner list does not take scroll gestures, so
            // scrolling stays with the outer list.
            recyclerView.setNestedScrollingEnabled(false);
            // The divider is added only in the constructor, so rebinding a recycled holder does
            // not stack extra decorations.
            recyclerView.addItemDecoration(new ItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(context, R.color.color_ededed),1));
        }
    }
}

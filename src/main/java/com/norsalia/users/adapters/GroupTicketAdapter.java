/*
 * Adapter that shows GroupTicketBean entries as item_group_ticket rows. onCreateViewHolder stores
 * the parent's context, and bind uses it to load each ticket's picture through Tools.loadImg and
 * to set its name. The holder looks up seven views once per inflated row. Binding writes only the
 * icon and the name, so the other views show whatever the layout gives them.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.GroupTicketBean;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;

public class GroupTicketAdapter extends RecyclerView.Adapter<GroupTicketAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<GroupTicketBean> groupTicketBean;

    public GroupTicketAdapter(Context context, ArrayList<GroupTicketBean> groupTicketBean) {
        this.context = context;
        this.groupTicketBean = groupTicketBean;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The constructor's context is replaced by the parent's context, and that context is the
        // one later passed to Tools.loadImg.
        context = parent.getContext();
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_ticket, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The tag holds the row position for code that reads it back from the item view.
        holder.itemView.setTag(position);
        Tools.loadImg(context, groupTicketBean.get(position).getPic(), holder.mealIcon);
        holder.name_tv.setText(groupTicketBean.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list, so the constructor must receive a non-null
        // list.
        return groupTicketBean.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView mealIcon;
        TextView name_tv,desc_tv,ticket_num_tv,ticket_code_tv,date_tv;
        ImageView ticket_iv;
        private MyViewHolder(View view){
            super(view);
            mealIcon = (RoundedImageView)view.findViewById(R.id.meal_icon);
            name_tv = (TextView) view.findViewById(R.id.name_tv);
            desc_tv = (TextView)view.findViewById(R.id.desc_tv);
            ticket_num_tv = (TextView) view.findViewById(R.id.ticket_num_tv);
            ticket_code_tv = (TextView) view.findViewById(R.id.ticket_code_tv);
            date_tv = (TextView) view.findViewById(R.id.date_tv);
            ticket_iv = (ImageView)view.findViewById(R.id.ticket_iv);
        }
    }
}

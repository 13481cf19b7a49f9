/*
 * Shows a list of HouseInfo entries in a RecyclerView, one item_house_info row per entry, with its
 * type and value texts. The constructor replaces the default empty list with the caller's list
 * itself rather than a copy. Later changes to that list appear once the caller notifies the
 * adapter, and a null list makes getItemCount throw.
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
import com.norsalia.users.beans.HouseInfo;

import java.util.ArrayList;
import java.util.List;

public class HouseInfoAdapter extends RecyclerView.Adapter<HouseInfoAdapter.ViewHolder> {
    private Context context;
    private List<HouseInfo> houseInfos=new ArrayList();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the RecyclerView's layout params
        // without attaching it, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       holder.type_tv.setText(houseInfos.get(position).getType());
       holder.value_tv.setText(houseInfos.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return houseInfos.size();
    }


    public HouseInfoAdapter(Context context,List<HouseInfo> houseInfos) {
        this.context = context;
        this.houseInfos = houseInfos;

    }

    /**
     * ButterKnife fills type_tv and value_tv from the row view when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.type_tv)
        TextView type_tv;
        @BindView(R.id.value_tv)
        TextView value_tv;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

    }
}

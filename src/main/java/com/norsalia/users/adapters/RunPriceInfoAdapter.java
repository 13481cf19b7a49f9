/*
 * Shows a list of price tiers, each parsed from a string of the form "distance,price". Entries
 * containing "-" are shown as the charge for the part beyond that distance, and other entries as
 * the flat charge within it.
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

import java.util.List;

public class RunPriceInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInfalter;
    private List<String> arr;

    public RunPriceInfoAdapter(Context context, List<String> arr) {
        this.mContext = context;
        mInfalter = LayoutInflater.from(context);
        this.arr = arr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.item_price_info, parent, false);
        return new TOrderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {

        if (holder instanceof TOrderListViewHolder) {
            final TOrderListViewHolder tOrderListHolder = (TOrderListViewHolder) holder;
            String item = arr.get(i);
            // For example, "3,8" gives 3 km and within with a charge of 8, while "5-10,2" contains
            // "-" and shows as the excess beyond 5-10 km with a charge of +2.
            String[] data = item.split(",");
            // The dash is searched in the whole entry, including the price part after the comma.
            if(item.indexOf("-")!=-1){//超过的距离
                try {
                    tOrderListHolder.Tv_distance.setText(data[0]+"公里的超出部分");
                }catch (Exception e){

                }
                try {
                    tOrderListHolder.Tv_price.setText("收费+"+data[1]+"元");
                }catch (Exception e){
                    // An entry without a comma has no data[1]; the index error lands here, and the
                    // whole entry is shown as the price.
                    tOrderListHolder.Tv_price.setText("收费+"+item+"元");
                }
            }else{//没有超过的距离
                try {
                    tOrderListHolder.Tv_distance.setText(data[0]+"公里及以内");
                }catch (Exception e){

                }
                try {
                    tOrderListHolder.Tv_price.setText("收费"+data[1]+"元");
                }catch (Exception e){
                    tOrderListHolder.Tv_price.setText("收费"+item+"元");
                }
            }



        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty one.
        return arr != null ? arr.size() : 0;
    }


    class TOrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_distance)
        TextView Tv_distance;
        @BindView(R.id.tv_price)
        TextView Tv_price;


        TOrderListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

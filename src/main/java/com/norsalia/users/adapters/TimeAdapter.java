/*
 * Displays TimeBean entries as tappable rows and colours each title by the bean's state: 0 gives
 * the dark colour, and any other value gives the highlight colour. The list given to the
 * constructor is kept by reference, so clear() and row taps change the caller's list. A tap acts
 * only when a ShopItemClickListener is set. It then makes the tapped bean the sole one with state
 * 1, rebinds every row and passes the bean to the listener.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.TimeBean;

import java.util.Iterator;
import java.util.List;

/**
 * 时间Adapter
 */

public class TimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<TimeBean> weekList;
    private Context mContext;
    private LayoutInflater mInflater;

    public TimeAdapter(Context context, List<TimeBean> weekList) {
        mContext = context;
        this.weekList = weekList;
        mInflater =  LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_time_second, parent, false);
        return new ShopListViewHolder(view);
    }

    /**
     * Empties the shared list in place without notifying the adapter, so the caller must refresh
     * the view afterwards.
     */
    public void  clear(){
        if(weekList != null){
            weekList.clear();
        }
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShopListViewHolder) {
            ShopListViewHolder viewHolder = (ShopListViewHolder) holder;
            final TimeBean weekListBean = weekList.get(position);
            if(weekListBean.state == 0){
                viewHolder.titleTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }else{
                viewHolder.titleTv.setTextColor(mContext.getResources().getColor(R.color.color_34aeff));
            }
            viewHolder.titleTv.setText(weekListBean.getName());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getShopItemClickListener() != null){
                        for (TimeBean bean: weekList){
                            bean.state = 0;
                        }
                        // All states were just reset, so this always yields 1, and tapping an
                        // already selected row keeps it selected. Example: states [1,0,0], tap the
                        // third row, result [0,0,1].
                        weekListBean.state = weekListBean.state == 0 ? 1 : 0;
                        // Rebinds every row because the old selection may be anywhere in the list.
                        notifyDataSetChanged();
                        getShopItemClickListener().onClick(weekListBean);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getItemCount() {
        return weekList == null? 0 : weekList.size();
    }

    class ShopListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private so the binding class can assign them directly.
         */
        TextView titleTv;
        LinearLayout LinItem;

        ShopListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ShopItemClickListener {
        void onClick(TimeBean weekListBean);
    }

    public ShopItemClickListener getShopItemClickListener() {
        return shopItemClickListener;
    }

    public void setShopItemClickListener(ShopItemClickListener shopItemClickListener) {
        this.shopItemClickListener = shopItemClickListener;
    }


    private ShopItemClickListener shopItemClickListener;
}

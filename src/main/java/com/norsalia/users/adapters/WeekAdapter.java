/*
 * Lists WeekBean entries as single-choice rows: each row's background comes from the bean's state
 * field. Tapping a row makes it the only one with a non-zero state before telling the
 * ShopItemClickListener. Selection state lives in the beans themselves, so the caller's list
 * carries it between binds.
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
import com.norsalia.users.beans.WeekBean;

import java.util.List;

public class WeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<WeekBean> weekList;

    public WeekAdapter(Context mContext, List<WeekBean> weekList) {
        this.mContext = mContext;
        this.weekList = weekList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_time, parent, false);
        return new ShopListViewHolder(view);
    }

    /**
     * Empties the shared list in place but does not notify, so the caller must trigger a redraw
     * afterwards.
     */
    public void clear() {
        if (weekList != null) {
            weekList.clear();
        }
    }

    private ShopItemClickListener shopItemClickListener;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ShopListViewHolder) {
            ShopListViewHolder shopListViewHolder = (ShopListViewHolder) holder;
            final WeekBean weekListBean = weekList.get(position);
            // State 0 draws the grey background; any other value draws white.
            if (weekListBean.state == 0) {
                shopListViewHolder.LinItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_f2f2f2));
            } else {
                shopListViewHolder.LinItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
            }
            shopListViewHolder.titleTv.setText(weekListBean.getName());
            shopListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing changes when no listener is set. Otherwise every bean is reset to 0
                    // first, so the toggle below always yields 1. Tapping a row that is already
                    // selected keeps it selected, and tapping another moves the selection there.
                    if (getShopItemClickListener() != null) {
                        for (WeekBean weekBean : weekList) {
                            weekBean.state = 0;
                        }
                        weekListBean.state = (weekListBean.state == 0 ? 1 : 0);
                        // Redraws every row, so the previously selected one turns grey again
                        // before the listener sees the chosen bean.
                        notifyDataSetChanged();
                        getShopItemClickListener().onClick(weekListBean);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return weekList != null ? weekList.size() : 0;
    }

    @Override
    public void onClick(View v) {

    }

    class ShopListViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;
        LinearLayout LinItem;

        ShopListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the bean just selected, whose state is already 1.
     */
    public interface ShopItemClickListener {
        void onClick(WeekBean weekListBean);
    }

    public ShopItemClickListener getShopItemClickListener() {
        return shopItemClickListener;
    }

    public void setShopItemClickListener(ShopItemClickListener shopItemClickListener) {
        this.shopItemClickListener = shopItemClickListener;
    }
}

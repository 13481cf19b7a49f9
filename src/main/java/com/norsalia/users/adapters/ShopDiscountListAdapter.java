/*
 * Lists a shop's activities, starting collapsed to the first two and able to expand to all of
 * them. loadMore rebuilds the shown list from the full list on every call and records the full
 * count in num. The first row carries a toggle bar, shown only when there are more than two
 * activities. Clicking it calls loadMore again with the opposite mode, so the adapter's own state
 * drives expanding and collapsing.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.ActivityBean;

import java.util.ArrayList;

/**
 * 店活动列表
 */
public class ShopDiscountListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<ActivityBean> shopActivityModels;
    private ArrayList<ActivityBean> allShopActivityModels;
    private Context context;
    /**
     * Size of the full list. Shown size below num means collapsed, and equal means expanded.
     */
    private int num = 0;
    private LinearLayout.LayoutParams lp;

    /**
     * Until the first loadMore the list is empty and there is no full list for the toggle to use.
     */
    public ShopDiscountListAdapter(Context context) {
        this.context = context;
        this.shopActivityModels = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The given list is kept, not copied, and the toggle reuses it. Example: with 5 activities,
     * isAll false shows 2 with a down arrow; after a click all 5 show with an up arrow.
     */
    public void loadMore(boolean isAll, ArrayList<ActivityBean> activityModels) {
        // Clearing first stops repeated calls from appending duplicates.
        shopActivityModels.clear();
        num = activityModels.size();
        allShopActivityModels = activityModels;
        for (ActivityBean activityModel : activityModels) {
            if (isAll) {
                shopActivityModels.add(activityModel);
            } else {
                if (shopActivityModels.size() < 2) {
                    shopActivityModels.add(activityModel);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shopActivityModels.size();
    }

    @Override
    public Object getItem(int position) {
        return shopActivityModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // A new row view gets its child views looked up once, and the holder is kept in the tag
        // for recycled views.
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = mInflater.inflate(R.layout.item_activity, null);

            holder.expanable_layout = (LinearLayout) convertView.findViewById(R.id.expanable_layout);
            holder.activity_num_txt = (TextView) convertView.findViewById(R.id.activity_num_txt);
            holder.arrow_img = (ImageView) convertView.findViewById(R.id.allow_img);
            holder.actName = (TextView) convertView.findViewById(R.id.activity_name);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        String name = shopActivityModels.get(position).getActivityName();
        holder.actName.setText(name);
        // Only the first row shows the count and arrow. Other rows hide the bar explicitly, since
        // a recycled view may still have it visible.
        if (position == 0) {
            if (num > 2) {
                holder.expanable_layout.setVisibility(View.VISIBLE);
                holder.activity_num_txt.setText(num + "个活动");
                if (shopActivityModels.size() < num) {
                    holder.arrow_img.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    holder.arrow_img.setImageResource(R.drawable.ic_arrow_up);
                }
            } else {
                holder.expanable_layout.setVisibility(View.GONE);
            }
        } else {
            holder.expanable_layout.setVisibility(View.GONE);
        }
        // The listener is set again on every getView and reads the current sizes when clicked, so
        // it always toggles away from the state shown.
        holder.expanable_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopActivityModels.size() < num) {
                    //展开
                    loadMore(true, allShopActivityModels);
                } else {
                    //收回
                    loadMore(false, allShopActivityModels);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the child views of one row, stored in the row view's tag.
     */
    private class ItemViewHolder {
        LinearLayout expanable_layout;
        TextView activity_num_txt;
        ImageView arrow_img;
        TextView actName;
    }

}

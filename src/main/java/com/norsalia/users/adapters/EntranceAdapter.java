/*
 * Shows one page of home entrance icons out of a shared list. mIndex is the page number and
 * mPageSize the entries per page. Each adapter position maps to a global index into the list,
 * which is used for binding, the item id and the click callback. The page's item count is either a
 * full page or what remains for the last page.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.ModelHomeEntrance;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class EntranceAdapter extends RecyclerView.Adapter<EntranceAdapter.EntranceViewHolder> {

    private Context mContext;
    /**
     * homeEntrances and mDatas refer to the same list passed in. Binding reads one and counting
     * reads the other.
     */
    private List<ModelHomeEntrance> homeEntrances;
    private List<ModelHomeEntrance> mDatas;
    private int mPageSize;
    private int mIndex;
    private final LayoutInflater mLayoutInflater;
    private OnItemClickListener onItemClickListener;

    public EntranceAdapter(Context context, List<ModelHomeEntrance> datas, int index, int pageSize) {
        mContext = context;
        this.homeEntrances = datas;
        mPageSize = pageSize;
        mDatas = datas;
        mIndex = index;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    public interface OnItemClickListener{
        void onClick(ModelHomeEntrance homeEntrance, int position);
    }

    class EntranceViewHolder extends RecyclerView.ViewHolder {

        private TextView entranceNameTextView;
        private ImageView entranceIconImageView;
        public EntranceViewHolder(View itemView) {
            super(itemView);
            int itemWidth = Tools.getScreenWidth(mContext) / 4;
            entranceIconImageView = itemView.findViewById(R.id.entrance_image);
            entranceNameTextView = itemView.findViewById(R.id.entrance_name);
            // Replaces the inflated row's layout params with full-width, wrap-height params that
            // have centered gravity.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_home_entrance, parent, false);
        return new EntranceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EntranceViewHolder holder, int position) {
        // Global index of this row. For example, page 1 with 8 per page and position 3 gives 3 +
        // 1*8 = 11.
        final int pos = position + mIndex * mPageSize;
        holder.itemView.setTag(pos);
        holder.entranceNameTextView.setText(homeEntrances.get(pos).getTitle());
        Tools.loadImg(mContext, Tools.getOrignalUrl(homeEntrances.get(pos).getPicture()), holder.entranceIconImageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the pos captured at bind time, so it reports the global index of
                // the entry shown when the row was bound.
                ModelHomeEntrance entrance = homeEntrances.get(pos);
                if(getOnItemClickListener() != null){
                    getOnItemClickListener().onClick(entrance,pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With 10 entries and 8 per page: page 0 has 10 > 8, so 8 items; page 1 has 10 <= 16, so
        // 10 - 8 = 2 items.
        return (mDatas.size() <= (mIndex + 1) * mPageSize) ? (mDatas.size() - mIndex * mPageSize) : mPageSize;
    }

    @Override
    public long getItemId(int position) {
        // Returns the same global index as pos in onBindViewHolder, so ids differ across pages.
        return position + mIndex * mPageSize;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

/*
 * Shows one page of a shared ModelHomeEntrance list as entries with an icon and a title; the page
 * comes from the curPage and pageSize given to the constructor. Each adapter position is shifted
 * by curPage * pageSize to a global index. That index is used for the title, the image, the item
 * id, the view tag and the click callback. getItemCount returns a full page or, on the last page,
 * whatever entries are left. Every row gets a height of a quarter of the screen width when its
 * holder is created.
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

public class NavEntranceAdapter extends RecyclerView.Adapter<NavEntranceAdapter.NavEntranceViewHolder> {

    private int mIndex;
    private int mPageSize;
    private List<ModelHomeEntrance> mDatas;
    private List<ModelHomeEntrance> homeEntrances;
    private Context mContext;
    private final LayoutInflater mLayoutInflater;
    private OnItemClickListener onItemClickListener;

    public NavEntranceAdapter(Context context, List<ModelHomeEntrance> entranceList, int curPage, int pageSize) {
        this.mContext = context;
        this.homeEntrances = entranceList;
        this.mPageSize = pageSize;
        // mDatas and homeEntrances refer to the same list; getItemCount sizes pages from the
        // first, and binding reads entries from the second.
        this.mDatas = entranceList;
        this.mIndex = curPage;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public NavEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_home_entrance1, parent, false);
        return new NavEntranceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NavEntranceViewHolder holder, final int position) {

        //计算每条数据的真正ID
        final int pos = position + mIndex * mPageSize;
        // pos is the global index; for example, with pageSize 8 on page 1, position 2 maps to 2 +
        // 1 * 8 = 10.
        holder.itemView.setTag(pos);

        holder.entranceNameTextView.setText(homeEntrances.get(pos).getTitle());
        Tools.loadImgWithRoundCorners(mContext, Tools.getOrignalUrl(homeEntrances.get(pos).getPicture()),
                holder.entranceIconImageView, Tools.dip2px(mContext,12));

        // The listener is looked up at click time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ModelHomeEntrance entrance = homeEntrances.get(pos);

                if (getOnItemClickListener() != null){
                    getOnItemClickListener().onClick(entrance, pos);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // Example with 10 entries and pageSize 8: page 0 gives 8 because 10 > 8, and page 1 gives
        // 10 - 8 = 2 because 10 <= 16.
        if (mDatas.size() <= (mIndex + 1) * mPageSize) {
            return mDatas.size() - mIndex * mPageSize;
        } else {
            return mPageSize;
        }
    }

    @Override
    public long getItemId(int position) {
        return position + mIndex * mPageSize;
    }

    class NavEntranceViewHolder extends RecyclerView.ViewHolder {


        private TextView entranceNameTextView;
        private ImageView entranceIconImageView;


        public NavEntranceViewHolder(View itemView) {
            super(itemView);
            entranceIconImageView = (ImageView) itemView.findViewById(R.id.entrance_image);
            entranceNameTextView = (TextView) itemView.findViewById(R.id.entrance_name);
            // Width fills the parent while height is a quarter of the screen width, so every row
            // gets the same height.
            int itemWidth = Tools.getScreenWidth(mContext) / 4;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemWidth);
            layoutParams.gravity = Gravity.CENTER;

            itemView.setLayoutParams(layoutParams);
        }

    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(ModelHomeEntrance entrance, int position);
    }


}

/*
 * Shows a list of tracking status entries in a RecyclerView, one row per entry, inflating a single
 * row layout for each. Each holder binds its views through ButterKnife when it is created.
 * onBindViewHolder fills the texts and styles the row by position: the first entry is emphasized
 * as the current status, the last gets an end marker, and all others a normal marker.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsalia.users.R;
import com.norsalia.users.beans.TrackResult;

import java.util.List;

public class TrackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference from the constructor; its size is read on every getItemCount call, and
     * index 0 is treated as the current status.
     */
    private List<TrackResult.ResultBean.TrackBean> mTrackBeen;
    private LayoutInflater mInfalter;
    private Context mContext;

    public TrackListAdapter(Context context, List<TrackResult.ResultBean.TrackBean> trackBeen) {
        mContext = context;
        mInfalter = LayoutInflater.from(context);
        mTrackBeen = trackBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInfalter.inflate(R.layout.item_track, parent, false);
        return new TrackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TrackViewHolder) {
            TrackViewHolder trackHolder = (TrackViewHolder) holder;
            TrackResult.ResultBean.TrackBean bean = mTrackBeen.get(position);

            // Null or empty time and status text are shown as blank.
            trackHolder.trackTimeTv.setText(TextUtils.isEmpty(bean.getStatusTime()) ? "" : bean.getStatusTime());
            trackHolder.trackNameTv.setText(!TextUtils.isEmpty(bean.getStatusDescribe()) ? bean.getStatusDescribe() : "");
            // Visibility is set in both branches because holders are recycled; without the GONE
            // case, a row with no detail could still show the previous row's detail.
            if (!TextUtils.isEmpty(bean.getDescribeDetail())) {
                trackHolder.trackDescTv.setVisibility(View.VISIBLE);
                trackHolder.trackDescTv.setText(bean.getDescribeDetail());
            } else {
                trackHolder.trackDescTv.setVisibility(View.GONE);
            }
            // Each branch sets text size, color and icon, so a recycled holder never keeps another
            // row's style. With a one-entry list, position 0 is also the last position, and this
            // first branch wins, so that entry gets the current-status styling.
            if (position == 0) {//当前状态，突出显示
                trackHolder.trackNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                trackHolder.trackNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff2422));
                trackHolder.trackImg.setImageResource(R.drawable.ic_track_curr);
            } else if (position == mTrackBeen.size() - 1) {//灰色
                trackHolder.trackNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                trackHolder.trackNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                trackHolder.trackImg.setImageResource(R.drawable.ic_track_bottom);
            } else {
                trackHolder.trackNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                trackHolder.trackNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_606060));
                trackHolder.trackImg.setImageResource(R.drawable.ic_track_nor);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound.
        return mTrackBeen != null ? mTrackBeen.size() : 0;
    }


    class TrackViewHolder extends RecyclerView.ViewHolder {
        ImageView trackImg;
        TextView trackNameTv;
        TextView trackTimeTv;
        TextView trackDescTv;

        TrackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

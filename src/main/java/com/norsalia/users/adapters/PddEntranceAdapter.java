/*
 * Shows one page of a category grid, taken from a shared list of PddTypeBean entries. Each adapter
 * instance gets a page index and a page size, and maps its local positions to absolute list
 * indexes as index * pageSize + position. getItemCount, onBindViewHolder and getItemId all use
 * this mapping. The first entry of page 0 gets a fixed icon and a checked background, and tapping
 * it does nothing. Taps on other entries report the bean and its absolute index to
 * OnItemClickListener.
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
import com.norsalia.users.beans.PddTypeBean;
import com.norsalia.users.tools.Tools;

import java.util.List;

public class PddEntranceAdapter extends RecyclerView.Adapter<PddEntranceAdapter.EntranceViewHolder> {

  private Context mContext;
  private List<PddTypeBean> homeEntrances;
  private int mPageSize;
  private List<PddTypeBean> mDatas;
  private int mIndex;
  private final LayoutInflater mLayoutInflater;
  private OnItemClickListener onItemClickListener;

  public PddEntranceAdapter(Context context, List<PddTypeBean> homeEntrances, int index, int pageSize) {
    this.mContext = context;
    this.homeEntrances = homeEntrances;
    this.mPageSize = pageSize;
    // Both fields refer to the same list. Counting uses mDatas, and binding and clicks use
    // homeEntrances.
    this.mDatas = homeEntrances;
    this.mIndex = index;
    this.mLayoutInflater = LayoutInflater.from(mContext);
  }

  @Override
  public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mLayoutInflater.inflate(R.layout.second_type_item, parent, false);
    return new EntranceViewHolder(view);
  }

  @Override
  public void onBindViewHolder(EntranceViewHolder holder, final int position) {
    // Example: with pageSize 8, position 2 on page 1 maps to absolute index 10.
    final int p = mIndex * mPageSize + position;
    holder.itemView.setTag(p);
    holder.entranceNameTextView.setText(homeEntrances.get(p).getOpt_name());
    // Only absolute index 0 takes this branch. The else branch does not reset the background set
    // here.
    if (position == 0 && mIndex == 0) {
      holder.entranceIconImageView.setImageResource(R.drawable.ss);
      holder.linLl.setBackgroundResource(R.drawable.type_checked);
    } else {
      Tools.loadImg(mContext, Tools.getOrignalUrl(homeEntrances.get(p).getPicture()),
        holder.entranceIconImageView);
    }
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        final PddTypeBean item = homeEntrances.get(p);
        // only the very first entry of the first page is not clickable
        if (p != 0 && getOnItemClickListener() != null) {
          getOnItemClickListener().onClick(item, p);
        }
      }
    });

  }

  @Override
  public int getItemCount() {

    // Example: 10 entries with pageSize 8. Page 0 shows 8 because 10 > 8. Page 1 shows 10 - 8 = 2
    // because 10 is not greater than 16.
    return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : mDatas.size() - mIndex * mPageSize;
  }

  @Override
  public long getItemId(int position) {
    // Returns the same absolute index as the binding.
    return position + mIndex * mPageSize;
  }

  class EntranceViewHolder extends RecyclerView.ViewHolder {

    private ImageView entranceIconImageView;
    private TextView entranceNameTextView;
    private LinearLayout linLl;

    public EntranceViewHolder(View itemView) {
      super(itemView);
      entranceIconImageView = (ImageView) itemView.findViewById(R.id.type_iv);
      entranceNameTextView = (TextView) itemView.findViewById(R.id.tv_name);
      linLl = (LinearLayout) itemView.findViewById(R.id.lin_ll);
      // Width fills the parent and height wraps content, with centred gravity. This replaces
      // whatever params the inflated item had.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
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
    void onClick(PddTypeBean item, int position);
  }

}

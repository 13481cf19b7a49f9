/*
 * Shows a grid or list of LocalMedia images, each loaded from its cloud URL into a rounded image
 * view. getItemCount limits the number of rows. Once there are more than 17 items, the row at
 * position 17 shows a fixed drawable instead of its own image. setList swaps the backing list
 * without notifying, so the caller must refresh the adapter after it.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class ZanImageAdapter extends RecyclerView.Adapter<ZanImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Default limit of 20; setSelectMax changes only the size at which the cap in getItemCount
     * applies, not the cap value itself.
     */
    private int selectMax = 20;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    private Context context;


    public ZanImageAdapter(Context mContext) {
        super();
        this.context = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }


    @Override
    public int getItemCount() {
        // Above selectMax, the count is capped at 20 and at the list size, whatever selectMax is;
        // e.g. 25 items with the default show 20.
        if (list.size() > selectMax) {

            return Math.min(20, list.size());
        }
        return list.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * Both view types inflate the same layout and holder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_zan_img, parent, false);
        return new ViewHolder(view);
    }


    // 位置在列表末尾之后时为添加项
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LocalMedia media = list.get(position);

        // With 18 or more items, position 17 shows gd1 in place of its own image; e.g. 20 items
        // show images at 0 to 16 and 18 to 19, and the drawable at 17.
        if (list.size() > 17) {
            if (position == 17) {

                holder.mImg.setImageResource(R.drawable.gd1);
            } else {
                Tools.loadImg(context,media.getCloudUrl(),holder.mImg);
            }
        }else{
            Tools.loadImg(context,media.getCloudUrl(),holder.mImg);
        }


    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView mImg;

        public ViewHolder(View view) {
            super(view);
            mImg = (RoundedImageView) view.findViewById(R.id.icon_iv);
        }
    }

}

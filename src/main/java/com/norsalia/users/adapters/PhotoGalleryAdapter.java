/*
 * Shows a grid of image URLs, each in a fixed-height rounded image view that is built in code
 * rather than inflated. loadMore either adopts a new list or appends to the current one, and
 * notifies only the inserted range so existing cells are not rebound. A tap on a cell reports its
 * adapter position to OnPhotoClickListener.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;

public class PhotoGalleryAdapter extends RecyclerView.Adapter {
    private ArrayList<String> urls;
    private int height;
    private Context context;
    private OnPhotoClickListener listener;

    public PhotoGalleryAdapter(Context context, ArrayList<String> urls, int height) {
        this.context = context;
        this.urls = urls;
        // Height in pixels applied to every cell. Width always fills the grid column.
        this.height = height;
    }

    public void loadMore(ArrayList<String> urls) {
        if (this.urls == null) {
            this.urls = urls;
            notifyDataSetChanged();
        } else {
            // The old count is the start of the inserted range. Example: with 6 URLs, adding 4
            // notifies positions 6 to 9.
            int count = getItemCount();
            if (urls != null) {
                // Appends into the list given to the constructor, so the caller's list grows too.
                this.urls.addAll(urls);
                notifyItemRangeInserted(count, urls.size());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RoundedImageView iv = new RoundedImageView(parent.getContext());
        iv.setCornerRadiusDimen(R.dimen.dp_3);
        // FIT_XY stretches each image to fill the fixed cell size.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return new PhotoHolder(iv);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoHolder) {
            PhotoHolder photoHolder = (PhotoHolder) holder;
            String url = urls.get(position);
            Tools.loadRoundImg(context, url, photoHolder.photoIv);
        }
    }

    @Override
    public int getItemCount() {
        return urls == null ? 0 : urls.size();
    }

    private class PhotoHolder extends RecyclerView.ViewHolder {
        private RoundedImageView photoIv;

        PhotoHolder(View itemView) {
            super(itemView);
            photoIv = (RoundedImageView) itemView;
            initView();
        }

        void initView() {
            // GridLayoutManager.LayoutParams assumes the adapter is attached to a grid layout.
            GridLayoutManager.LayoutParams p = new GridLayoutManager.LayoutParams(GridLayoutManager.LayoutParams.MATCH_PARENT, height);
            photoIv.setLayoutParams(p);
            photoIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getAdapterPosition gives the holder's current position, so the reported
                        // index stays correct after insertions above it.
                        listener.onPhotoClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<String> getUrls() {
        return urls;
    }

    public OnPhotoClickListener getListener() {
        return listener;
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }
}

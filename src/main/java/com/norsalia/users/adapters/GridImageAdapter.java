/*
 * Lays out the picked pictures and, in edit mode, follows them with one add tile. showAddItem
 * decides whether that tile exists, which sets both the item count and which position is the tile.
 * Picture rows load from the best path available and report delete taps by their current position,
 * while the add tile reports taps without an item. The adapter never changes its own list: after
 * setList, setSelectMax or a deletion, the caller removes any items and calls a notify method.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norsalia.users.R;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a post or review, in a grid: each with a delete button, then an add
 * tile while fewer than selectMax are picked (9 unless set).
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    /** Editable: the add tile and the delete buttons show. */
    private final boolean isEdit;
    /**
     * Starts empty so that the counts work before setList is called.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The cap on pictures; once the list size reaches it, the add tile disappears.
     */
    private int selectMax = 9;
    private delImgClickListener delImgClickListener;

    /** Tapped add tile. */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /** Tapped delete button of the picture at position; the caller removes it from its list. */
    public interface delImgClickListener {
        void delImgClick(LocalMedia media, int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, boolean isEdit) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.isEdit = isEdit;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Kept by reference, and a null list becomes an empty one so list.size() never fails.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setDelImgClickListener(delImgClickListener delImgClickListener) {
        this.delImgClickListener = delImgClickListener;
    }

    private boolean showAddItem() {
        // With selectMax 9 and 4 pictures while editing, this is true, giving 5 items with
        // position 4 as the add tile. With 9 pictures, or when not editing, only the pictures are
        // shown.
        return isEdit && list.size() < selectMax;
    }

    @Override
    public int getItemCount() {
        return showAddItem() ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The tile, when present, is the last position, right after the pictures.
        return showAddItem() && position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.drawable.ic_add_grey);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            viewHolder.delIv.setVisibility(View.INVISIBLE);
            return;
        }
        final LocalMedia media = list.get(position);
        // Picture taps do nothing, so any tap handler left earlier on this image view is cleared.
        viewHolder.mImg.setOnClickListener(null);
        Tools.loadImgCenterCrop(context, imagePath(media), viewHolder.mImg);
        viewHolder.delIv.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        viewHolder.delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is read at tap time and checked against the list size, so a tap on a
                // row that is already gone from the list is ignored.
                int index = viewHolder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size() && delImgClickListener != null) {
                    // Passes the item at the current index, which stays correct even if rows
                    // shifted after this row was bound.
                    delImgClickListener.delImgClick(list.get(index), index);
                }
            }
        });
    }

    /** The local file of the picture (cropped, else compressed, else the original), else its upload address. */
    private static String imagePath(LocalMedia media) {
        // The cropped file comes first, then the compressed one, then the original path; the cloud
        // address is the fallback, returned even when it is empty.
        if (!TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getPath())) {
            return media.getPath();
        }
        return media.getCloudUrl();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView delIv;

        ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            delIv = (ImageView) view.findViewById(R.id.iv_del);
        }
    }
}

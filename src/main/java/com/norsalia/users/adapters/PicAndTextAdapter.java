/*
 * Shows a goods detail's mixed image-and-text content in a RecyclerView, one row per content
 * entry. Every row inflates the same layout holding both an image and a text view, and
 * onBindViewHolder shows one of them and hides the other according to the entry's type.
 * ButterKnife fills the holder's view fields when each holder is built.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norsalia.users.R;
import com.norsalia.users.beans.KJGoodsDetailForClientBean;

import java.util.List;

public class PicAndTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<KJGoodsDetailForClientBean.Result.GoodsInfo.ImgTxtContent> beans;
    /**
     * Stored and exposed through the getter and setter, but no code in this adapter calls it.
     */
    OrderClick orderClick;

    public OrderClick getOrderClick() {
        return orderClick;
    }

    public void setOrderClick(OrderClick orderClick) {
        this.orderClick = orderClick;
    }

    Context context;
    public PicAndTextAdapter(Context context, List<KJGoodsDetailForClientBean.Result.GoodsInfo.ImgTxtContent> beans) {
        mInflater = LayoutInflater.from(context);
        this.beans = beans;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView itself,
        // while the parent still supplies the layout parameters.
        View view = mInflater.inflate(R.layout.item_pic_and_txt, parent, false);
        return new PicAndTextAdapter.PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicAndTextAdapter.PicViewHolder) {
            final PicAndTextAdapter.PicViewHolder picHolder = (PicAndTextAdapter.PicViewHolder) holder;
            final KJGoodsDetailForClientBean.Result.GoodsInfo.ImgTxtContent imgTxtContent = beans.get(position);
            // Type 1 means content is an image URL handed to Glide; any other type treats content
            // as text. Both branches set both visibilities because recycled holders keep the
            // previous row's state.
            if (imgTxtContent.type==1) {
                picHolder.iv_item_pic.setVisibility(View.VISIBLE);
                picHolder.tv_item_desc.setVisibility(View.GONE);
                Glide.with(context).load(imgTxtContent.content).into(picHolder.iv_item_pic);
            }else {
                picHolder.iv_item_pic.setVisibility(View.GONE);
                picHolder.tv_item_desc.setVisibility(View.VISIBLE);
                picHolder.tv_item_desc.setText(imgTxtContent.content);
            }

        }

    }


    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of failing.
        return beans != null ? beans.size() : 0;
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_pic)
        ImageView iv_item_pic;
        @BindView(R.id.tv_item_desc)
        TextView tv_item_desc;

        PicViewHolder(View view) {
            super(view);
            // Assigns the @BindView fields from the given row view; they stay null until this
            // runs.
            ButterKnife.bind(this, view);
        }
    }

    public interface OrderClick {
        void click();
    }
}

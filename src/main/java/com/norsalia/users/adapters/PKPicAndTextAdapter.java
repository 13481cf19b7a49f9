/*
 * Lists a goods description as a sequence of parts, each shown either as an image or as a text
 * block. Every item uses the same layout. onBindViewHolder shows one view and hides the other
 * depending on the part's type, so recycled holders never show both. Glide loads the image from
 * the part's content, and the text is set from that same field. A null list yields no items.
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
import com.norsalia.users.beans.UserBargainInfoBean;

import java.util.List;

public class PKPicAndTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<UserBargainInfoBean.Result.GoodsInfo.ImgTxtContent> beans;
    private LayoutInflater mInflater;
    Context context;

    public OrderClick getOrderClick() {
        return orderClick;
    }

    public void setOrderClick(OrderClick orderClick) {
        this.orderClick = orderClick;
    }

    OrderClick orderClick;

    public PKPicAndTextAdapter(Context mContext, List<UserBargainInfoBean.Result.GoodsInfo.ImgTxtContent> datas) {
        mInflater = LayoutInflater.from(mContext);
        // The caller's list is kept as is, so changes to it show after a notify call.
        beans = datas;
        context = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_pic_and_txt,
                parent, false);
        return new PicViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicViewHolder) {
            PicViewHolder picViewHolder = (PicViewHolder) holder;
            UserBargainInfoBean.Result.GoodsInfo.ImgTxtContent imgTxtContent = beans.get(position);
            // Both visibilities are set in each branch because a recycled holder may have shown
            // the other kind of part.
            if (imgTxtContent.type == 1) { //图片
                picViewHolder.iv_item_pic.setVisibility(View.VISIBLE);
                picViewHolder.tv_item_desc.setVisibility(View.GONE);
                Glide.with(context).load(imgTxtContent.content).into(picViewHolder.iv_item_pic);
            } else {
                picViewHolder.iv_item_pic.setVisibility(View.GONE);
                picViewHolder.tv_item_desc.setVisibility(View.VISIBLE);
                picViewHolder.tv_item_desc.setText(imgTxtContent.content);
            }
        }
    }

    class PicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_pic)
        ImageView iv_item_pic;
        @BindView(R.id.tv_item_desc)
        TextView tv_item_desc;

        /**
         * Fills iv_item_pic and tv_item_desc through the generated PicViewHolder binding class.
         */
        PicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }


    public interface OrderClick {
        void click();
    }

}

/*
 * Shows an array of picture addresses as a list of images, loading each one with Tools.loadImgBig
 * as its row is bound.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norsalia.users.R;
import com.norsalia.users.tools.Tools;

/**
 * The goods' picture-and-text details: one full-width picture a row, in the order given.
 */
public class GoodsTuwenAdapter extends RecyclerView.Adapter<GoodsTuwenAdapter.PicHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private String[] mPics;

    public GoodsTuwenAdapter(Context context, String[] pics) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        // The array is held as passed, not copied, so changes to it show only after a notify call.
        this.mPics = pics;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHolder(mInflater.inflate(R.layout.item_goods_tuwen, parent, false));
    }

    @Override
    public void onBindViewHolder(PicHolder holder, int position) {
        // Each holder reloads its image on every bind, so a recycled row is given the picture for
        // its new position.
        Tools.loadImgBig(mContext, mPics[position], holder.picIv);
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list instead of an error.
        return mPics != null ? mPics.length : 0;
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        ImageView picIv;

        PicHolder(View itemView) {
            super(itemView);
            picIv = (ImageView) itemView.findViewById(R.id.pic_iv);
        }
    }
}

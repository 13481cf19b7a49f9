/*
 * Shows each sub-category as its name over an image with rounded corners, and reports taps through
 * OnClassifyClickListener. The host passes the list with setDatas and refreshes the adapter
 * itself. A click resolves the bean from that list at the row's current position, so the listener
 * gets the entry found there at tap time.
 */
package com.norsalia.users.adapters.Jiazheng;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.JZTypeResultBean;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 家政分类页右侧上方的带图子类目宫格；点击交给宿主打开该子类目的商品列表。
 */
public class JzClassifyRightTopAdapter extends RecyclerView.Adapter<JzClassifyRightTopAdapter.ClassifyViewHolder> {

    private final Context mContext;
    /**
     * Starts empty so that getItemCount() returns 0 before setDatas is called.
     */
    private List<JZTypeResultBean.ResultBean.ListBean> datas = new ArrayList<>();
    private OnClassifyClickListener onClassifyClickListener;

    public JzClassifyRightTopAdapter(Context context) {
        this.mContext = context;
    }

    /** The list is kept by reference; the host notifies after changing it. */
    public void setDatas(List<JZTypeResultBean.ResultBean.ListBean> datas) {
        // A null argument becomes a new empty list, so the size and get calls below never see
        // null.
        this.datas = datas == null ? new ArrayList<JZTypeResultBean.ResultBean.ListBean>() : datas;
    }

    public void setOnClassifyClickListener(OnClassifyClickListener onClassifyClickListener) {
        this.onClassifyClickListener = onClassifyClickListener;
    }

    @Override
    public ClassifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_jz_classify_top, parent, false);
        return new ClassifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ClassifyViewHolder holder, int position) {
        final JZTypeResultBean.ResultBean.ListBean bean = datas.get(position);
        holder.nameTv.setText(bean.getTypeName());
        Tools.loadImgWithRoundCorners(mContext, Tools.getOrignalUrl(bean.getPicture()), holder.pictureIv, Tools.dip2px(mContext, 4));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, because
                // rows can shift after binding. NO_POSITION, as for a row being removed, skips the
                // callback, and so does a missing listener.
                int pos = holder.getAdapterPosition();
                if (onClassifyClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onClassifyClickListener.onItemClick(datas.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnClassifyClickListener {
        void onItemClick(JZTypeResultBean.ResultBean.ListBean listBean, int position);
    }

    /**
     * Looks up the two views once per holder, so each bind only sets their content.
     */
    static class ClassifyViewHolder extends RecyclerView.ViewHolder {
        ImageView pictureIv;
        TextView nameTv;

        ClassifyViewHolder(View view) {
            super(view);
            pictureIv = (ImageView) view.findViewById(R.id.classify_top_iv);
            nameTv = (TextView) view.findViewById(R.id.classify_top_tv);
        }
    }
}

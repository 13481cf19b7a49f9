/*
 * Shows one page of flash-sale goods, taking a fixed-size slice of the full list when the adapter
 * is created. Each row gets an image whose height is a quarter of the screen width after a fixed
 * margin, the goods name and a price with a placeholder when missing. A click on a row hands that
 * row's bean to the listener set at that moment.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.beans.PinHaoFanFlashBean;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：拼好饭闪购商品列表（按页截取）
 */
public class PinHaoFanFlashAdapter extends RecyclerView.Adapter<PinHaoFanFlashAdapter.VH> {

    private final List<PinHaoFanFlashBean> pageItems;
    private final Context context;
    private final int itemImageSize;
    private OnItemClickListener onItemClickListener;

    public PinHaoFanFlashAdapter(Context context, List<PinHaoFanFlashBean> pageItems, int pageIndex, int pageSize) {
        this.context = context;
        // The slice runs from start up to end, exclusive. With 20 items and pageSize 8, pageIndex
        // 2 gives start 16 and end min(24, 20) = 20, so 4 items; pageIndex 3 gives start 24, which
        // is past the list, so the else branch leaves the page empty.
        int start = pageIndex * pageSize;
        int end = Math.min(start + pageSize, pageItems.size());
        if (start < pageItems.size()) {
            // subList is only a view of the caller's list, so it is copied into a new ArrayList
            // and later changes to that list do not alter this page.
            this.pageItems = new ArrayList<>(pageItems.subList(start, end));
        } else {
            this.pageItems = new ArrayList<>();
        }
        // Screen width less 80dp, split into four. If the screen is 1080px wide and 80dp converts
        // to 240px, each image is (1080 - 240) / 4 = 210px.
        this.itemImageSize = (Tools.getScreenWidth(context) - Tools.dip2px(context, 80)) / 4;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pinhaofan_flash_good, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        PinHaoFanFlashBean bean = pageItems.get(position);
        ViewGroup.LayoutParams layoutParams = holder.ivGoodsImg.getLayoutParams();
        // Only the height is forced here; the width is left to the item layout.
        layoutParams.height = itemImageSize;
        holder.ivGoodsImg.setLayoutParams(layoutParams);
        Tools.loadImgWithRoundCorners(context, bean.getGoodsImg(), holder.ivGoodsImg, Tools.dip2px(context, 5));
        // A missing name becomes an empty string so a recycled row does not keep the previous
        // goods name.
        holder.tvGoodsName.setText(TextUtils.isEmpty(bean.getGoodsName()) ? "" : bean.getGoodsName());
        // A price that is null or empty shows as "--", otherwise it gets the yuan sign in front.
        String priceStr = TextUtils.isEmpty(bean.getPrice()) ? "--" : "¥" + bean.getPrice();
        holder.tvGoodsPrice.setText(priceStr);
        holder.itemView.setOnClickListener(view -> {
            // The listener is read when the click happens, so it can be set or changed after rows
            // are bound.
            if (null != onItemClickListener)
                onItemClickListener.onClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        return pageItems.size();
    }

    static class VH extends RecyclerView.ViewHolder {

        ImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvGoodsPrice;

        VH(View itemView) {
            super(itemView);
            // Views are looked up by hand here instead of through ButterKnife.
            this.ivGoodsImg = (ImageView) itemView.findViewById(R.id.ivFlashGoodsImg);
            this.tvGoodsName = (TextView) itemView.findViewById(R.id.tvFlashGoodsName);
            this.tvGoodsPrice = (TextView) itemView.findViewById(R.id.tvFlashGoodsPrice);
        }
    }

    public interface OnItemClickListener {

        void onClick(PinHaoFanFlashBean bean);
    }
}

/*
 * Shows a review's pictures as square grid cells and opens a slide viewer at the tapped picture.
 * Each holder is sized once in onCreateViewHolder from the grid's span count and measured width.
 * Every bind then loads the getPngUrl form of the picture at that position, with no single-picture
 * special case. Taps read the adapter's list and context to build the viewer's extras, and a
 * static helper scales a Bitmap to a target size.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.PhotoSlideActNew;
import com.norsalia.users.beans.PictureListBean;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;

public class ApprisePicNewAdapter extends RecyclerView.Adapter<ApprisePicNewAdapter.MyViewHolder>{

    /**
     * Overwritten with the parent's context each time a holder is created; binding and click
     * handling use whichever context was stored last.
     */
    private Context context;
    private int src;
    private ArrayList<PictureListBean> pictureList;

    public ApprisePicNewAdapter(Context context,int src,ArrayList<PictureListBean> pictureList) {
        this.context = context;
        this.pictureList = pictureList;
        this.src = src;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(src, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(itemView);

        // 按每行列数动态计算并设置图片大小
        resizePicture(parent, myViewHolder.icon);

        return myViewHolder;
    }




    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The list is indexed directly, which only happens for a non-null list because
        // getItemCount reports 0 otherwise.
        Tools.loadImg(context,Tools.getPngUrl(pictureList.get(position).getPicture()),holder.icon);
    }



    /**
     * Side length = parent width / span count - (left + right margin). With a 720px grid, 3 spans
     * and no margins, each cell is a 240px square. A layout manager other than GridLayoutManager
     * keeps the default of 3 spans.
     */
    private void resizePicture(ViewGroup parent, ImageView icon) {
        // 获取spanCount（每行显示的列数）
        int spanCount = 3; // 默认值
        if (parent instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) parent;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            }
        }
        
        int parentWidth = parent.getMeasuredWidth();
        // An unmeasured parent reports 0, so the screen width minus 30dp is used instead.
        if (parentWidth <= 0) {
            // 如果parent的宽度还没有测量出来，使用屏幕宽度
            parentWidth = context.getResources().getDisplayMetrics().widthPixels;
            // 减去左右各15dp
            parentWidth -= Tools.dip2px(context, 30f);
        }

        // 计算每个item的可用宽度（考虑item之间的间距）
        // 获取item的总margin（左右margin之和）
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
        int totalMargin = layoutParams.leftMargin + layoutParams.rightMargin;
        int itemWidth = (parentWidth / spanCount) - totalMargin;

        // 确保宽度大于0
        if (itemWidth <= 0) {
            // Guards against a zero or negative side when the margins exceed the per-span width.
            itemWidth = Tools.dip2px(context, 100f); // 默认100dp
        }

        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth; // 保持宽高一致（正方形）
        icon.setLayoutParams(layoutParams);
    }



    @Override
    public int getItemCount() {
        return pictureList != null ? pictureList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;

        private MyViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.icon_iv);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collects all raw picture paths in list order, so the index passed to the
                    // viewer matches the adapter position.
                    if(pictureList != null){
                        ArrayList<String> imageBeanList = new ArrayList<>();
                        for(PictureListBean pictureListBean:pictureList){
                            imageBeanList.add(pictureListBean.getPicture());
                        }

                        Bundle bundle = new Bundle();
                        bundle.putInt("position",getAdapterPosition());
                        bundle.putStringArrayList("urls",imageBeanList);
                        Intent intent = new Intent(context, PhotoSlideActNew.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(bundle);
                        // The FLAG_ACTIVITY_NEW_TASK set above lets this call work with a
                        // non-Activity context.
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * 读取一个缩放后的图片，限定图片大小
     *
     * @param bitmap    原图
     * @param newWidth  目标宽度
     * @param newHeight 目标高度
     */
    public static Bitmap resizeImage(Bitmap bitmap, int newWidth,
                                     int newHeight) {
        // Each axis scales on its own: a 300x600 bitmap resized to 150x150 uses factors 0.5 and
        // 0.25.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

}

/*
 * Shows the pictures of one review as square grid cells and opens a full-screen slide viewer when
 * a cell is tapped. onCreateViewHolder inflates the given layout and resizes the cell's ImageView
 * at once, so every holder leaves creation with square params. onBindViewHolder then loads the
 * image, except that a one-picture list swaps in a wide layout 150dp high. Each holder's click
 * handler reads the adapter's list and context fields. Two static resizeImage methods scale a
 * Bitmap, either to a target size or by given factors.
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
import android.widget.LinearLayout;

import com.norsalia.users.R;
import com.norsalia.users.activitys.PhotoSlideActNew;
import com.norsalia.users.beans.PictureListBean;
import com.norsalia.users.tools.Tools;

import java.util.ArrayList;

public class ApprisePicAdapter extends RecyclerView.Adapter<ApprisePicAdapter.MyViewHolder>{

    /**
     * Replaced by the RecyclerView's own context in onCreateViewHolder, so image loading, sizing
     * and the click's startActivity use the parent's context rather than the constructor argument.
     */
    private Context context;
    /**
     * Layout resource id inflated for every cell; it must hold an ImageView with id icon_iv whose
     * layout params are margin params, or the cast in resizePicture fails.
     */
    private int src;
    private ArrayList<PictureListBean> pictureList;

    public ApprisePicAdapter(Context context,int src,ArrayList<PictureListBean> pictureList) {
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

        // With exactly one picture the cell gets WRAP_CONTENT width and a 150dp height, overriding
        // the square from resizePicture. The raw path is loaded without getPngUrl, and the new
        // LinearLayout params carry no margins.
        if(pictureList.size() == 1){
            String imgPath = pictureList.get(0).getPicture();
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Tools.dip2px(context,150)); //创建 LayoutParams，因 LayoutParams 是属于其容器 LinearLayout 的内部类，所以实例化时要指定其容器；getLayoutParams返回ViewGroup.LayoutParams,setLayoutParams接受ViewGroup.LayoutParams
            holder.icon.setLayoutParams(linearParams);//将图片的布局参数设置为刚才设置的,如果不设置，则不会按照设置的来
            Tools.loadImg(context,imgPath,holder.icon);
        }else{
            // Two or more pictures keep the square size and load the URL that getPngUrl builds for
            // this position.
            Tools.loadImg(context,Tools.getPngUrl(pictureList.get(position).getPicture()),holder.icon);
        }

    }


    /**
     * Makes the icon a square whose side is the parent width divided by the span count, minus the
     * icon's left and right margins. For example, a 1080px-wide grid with 3 spans and 10px margins
     * on each side gives 1080 / 3 - 20 = 340px per side.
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
        // Before the first layout pass the measured width is 0, so the screen width less 30dp
        // stands in for it.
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
            // A narrow parent or large margins can make the computed side zero or negative, which
            // falls back to 100dp.
            itemWidth = Tools.dip2px(context, 100f); // 默认100dp
        }

        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth; // 保持宽高一致（正方形）
        icon.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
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
                    // Sends every picture path, not just the tapped one, plus the tapped index, so
                    // the viewer can open at that picture and page through the rest.
                    if(pictureList != null){
                        ArrayList<String> imageBeanList = new ArrayList<>();
                        for(PictureListBean pictureListBean:pictureList){
                            imageBeanList.add(pictureListBean.getPicture());
                        }

                        Bundle bundle = new Bundle();
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the tap
                        // lands while the adapter is being updated.
                        bundle.putInt("position",getAdapterPosition());
                        bundle.putStringArrayList("urls",imageBeanList);
                        Intent intent = new Intent(context, PhotoSlideActNew.class);
                        // Starting an Activity from a non-Activity context requires this flag.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(bundle);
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
        // The scale factors are the target size over the source size. A 400x200 bitmap resized to
        // 100x100 uses factors 0.25 and 0.5, so the aspect ratio is not kept.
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

    /**
     * 按给定的缩放比例缩放图片
     *
     * @param bitmap       原图
     * @param scaleWidth   缩放比例
     * @param scaleHeight  缩放比例
     */
    public static Bitmap resizeImage(Bitmap bitmap, float scaleWidth,
                                     float scaleHeight) {
        // Same transform as the overload above, but with the factors supplied directly; the last
        // createBitmap argument turns on filtering while scaling.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}

/*
 * Supplies the pages of a swipeable photo viewer, one page per image URL. instantiateItem inflates
 * a page, adds it to the container and returns the page view itself as its key. isViewFromObject
 * matches that key by identity, and destroyItem removes it again. Glide loads each image and hides
 * the page's progress bar once the image is ready. getUrl lets callers read the URL for a page
 * without going out of range.
 */
package com.norsalia.users.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.norsalia.users.R;
import com.norsalia.users.tools.Tools;

import java.util.List;

//图片左右滑动adapter
public class PhotoSlideAdapter extends PagerAdapter {

    private Context context;
    private List<String> urls;

    public PhotoSlideAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the inflated page view itself as its key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_photo_slide, container, false);


        final ImageView photoIv = (ImageView) view.findViewById(R.id.photo_iv);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);


        // The placeholder and error image are the same drawable, so a failed load looks like a
        // page still loading, except that the progress bar stays visible.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.list_default_img);
        options.error(R.drawable.list_default_img);
        options.fitCenter();
        // The stored URL goes through Tools.getOriginalImgUrl first; getUrl returns the
        // untransformed value.
        String originalImgUrl = Tools.getOriginalImgUrl(urls.get(position));
        Glide.with(context).load(originalImgUrl).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide apply its error drawable as usual; the progress bar
                // is left visible.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                photoIv.setVisibility(View.VISIBLE);

                progressBar.setVisibility(View.INVISIBLE);//加载完成后隐藏进度条
                // Returning false still lets Glide put the drawable into photoIv; returning true
                // would leave the image view empty.
                return false;
            }
        }).into(photoIv);


        // PagerAdapter requires the page to be attached to the container here, before it is
        // returned.
        container.addView(view);


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }

    /**
     * Returns null for a null list or an index outside 0 to size minus one, instead of throwing.
     */
    public String getUrl(int position) {
        String url = null;

        if (urls != null && position >= 0 && position < urls.size()) {
            url = urls.get(position);
        }

        return url;
    }

}

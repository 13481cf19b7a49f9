package com.norsalia.users.activitys;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norsalia.users.R;
import com.norsalia.users.tools.BitMapUtil;
import com.norsalia.users.tools.ToastUtils;
import com.norsalia.users.tools.Tools;

/**
 * Pages through pictures full screen, as PhotoSlideAct (same extras "urls" and "position"), with
 * a button that saves the shown picture, at full size, to the phone's gallery.
 */
public class PhotoSlideActNew extends PhotoSlideAct {

    TextView saveTv;

    @Override
    public int getLayout() {
        return R.layout.act_photo_slide_new;
    }

    @Override
    public void initView(View view) {
        // The parent's views and back click are set first.
        super.initView(view);
        saveTv = (TextView) findViewById(R.id.save_tv);
        saveTv.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Only the save button is handled here; everything else goes to the parent's back
        // handling.
        if (v.getId() == R.id.save_tv) {
            saveCurrent();
        } else {
            super.widgetClick(v);
        }
    }

    private void saveCurrent() {
        // There is no adapter when the screen had no pictures.
        if (adapter == null || adapter.getUrl(position) == null) {
            return;
        }
        // The save and the toast may run after the load ends, possibly after this screen has
        // closed. The application context outlives the screen.
        final Context context = getApplicationContext();
        // The original-size address is loaded, not the one shown in the pager.
        Tools.loadImg(this, Tools.getOriginalImgUrl(adapter.getUrl(position)), new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                saveImageToGallery(context, resource);
            }
        });
    }

    /**
     * Saves the picture to the gallery and tells the user whether it was saved.
     *
     * @return it was saved
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // A null result from saveBitmap counts as a failure.
        boolean saved = BitMapUtil.saveBitmap(context, bitmap) != null;
        ToastUtils.getInstance(context).showMessage(saved ? "已保存到相册" : "保存失败");
        return saved;
    }
}

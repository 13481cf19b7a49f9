/*
 * Downloads the normal and checked image of each home tab listed in the start intent and saves
 * them as files in the tab image directory, replacing what was there. onStartCommand clears the
 * directory, names two files per tab, and passes each PNG URL to Tools.loadImg with a ByteTarget,
 * which writes the bitmap to its path once it arrives.
 */
package com.norsalia.users.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.UpdateResultBean;
import com.norsalia.users.tools.Tools;

import java.util.List;

/**
 * 下载首页底部栏图片 保存sd
 */
public class DownLoadImgService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getSerializableExtra("homeTabBeen") != null) {
                // The directory is cleared before the list is read, so an empty list leaves it
                // empty.
                Tools.clearDirectory(ContactUtils.TAB_IMG_DIR);
                List<UpdateResultBean.UpdateResult.HomeTabBean> homeTabBeen = (List<UpdateResultBean.UpdateResult.HomeTabBean>) intent.getSerializableExtra("homeTabBeen");
                int i = 0;
                for (int j = 0; j < homeTabBeen.size(); j++) {
                    UpdateResultBean.UpdateResult.HomeTabBean homeTabBean = homeTabBeen.get(j);
                    // i rises twice per tab, so tab j gets prefixes 2j and 2j+1: the first tab's
                    // files start with 0 and 1, the second's with 2 and 3.
                    String fileName = ContactUtils.TAB_IMG_DIR + (i++) + Tools.getNameFromUrl(homeTabBean.getPicture(), homeTabBean.getTitle());
                    String fileName1 = ContactUtils.TAB_IMG_DIR + (i++) + Tools.getNameFromUrl(homeTabBean.getCheckedPicture(), homeTabBean.getTitle());
                    Tools.loadImg(DownLoadImgService.this, Tools.getPngUrl(homeTabBean.getPicture()),new ByteTarget(fileName));
                    Tools.loadImg(DownLoadImgService.this, Tools.getPngUrl(homeTabBean.getCheckedPicture()),new ByteTarget(fileName1));
                }
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    private class ByteTarget extends SimpleTarget<Bitmap> {
        String saveUrl;

        ByteTarget(String saveUrl) {
            this.saveUrl = saveUrl;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            Tools.savaBitmap(resource, saveUrl);
        }
    }
}

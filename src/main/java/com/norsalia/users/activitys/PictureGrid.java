package com.norsalia.users.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.norsalia.users.R;
import com.norsalia.users.adapters.GridImageAdapter;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.LocalMedia;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The picture grid of the publish screens (posts, second-hand goods, houses for rent and sale): up
 * to nine pictures, each uploaded as soon as it is picked and kept with the address the upload
 * answers (its whole body); a picture's delete mark drops it.
 */
class PictureGrid {
    private static final int MAX_PICTURES = 9;

    private final BaseActivity activity;
    private final List<LocalMedia> selectList = new ArrayList<>();
    private final GridImageAdapter gridImageAdapter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts uploads that have started but not yet reported back; the loading dialog stays up
     * until the count returns to zero.
     */
    private int uploading = 0;

    PictureGrid(final BaseActivity activity, RecyclerView imgRv) {
        this.activity = activity;
        imgRv.setLayoutManager(new GridLayoutManager(activity, 3));
        gridImageAdapter = new GridImageAdapter(activity, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The picker is limited to the free slots: with 4 pictures in the grid, at most 5
                // more can be picked.
                Tools.chooseMutiPhotoWithTakeIconAndMaxNum(activity, MAX_PICTURES - selectList.size());
            }
        }, true);
        gridImageAdapter.setSelectMax(MAX_PICTURES);
        gridImageAdapter.setList(selectList);
        gridImageAdapter.setDelImgClickListener(new GridImageAdapter.delImgClickListener() {
            @Override
            public void delImgClick(LocalMedia item, int pos) {
                // Removes by position only; nothing is sent to the server for the dropped picture.
                selectList.remove(pos);
                gridImageAdapter.notifyDataSetChanged();
            }
        });
        imgRv.setAdapter(gridImageAdapter);
    }

    /** Uploads the pictures of a picker result; other results are the screen's. */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the gallery picker and the camera deliver their pictures through this path; a
        // cancelled pick (anything other than RESULT_OK) does nothing.
        if (resultCode == Activity.RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            for (Object media : PictureSelector.obtainMultipleResult(data)) {
                // A JSON round trip turns each picker item into this app's LocalMedia class,
                // copying the fields whose names match.
                uploadImg(JSON.parseObject(JSON.toJSONString(media), LocalMedia.class));
            }
        }
    }

    /** Shows the pictures of a record being edited: their addresses, comma-separated. */
    void setPictures(String pictures) {
        // Replaces the whole grid; path and cloud address are set to the same URL, so these
        // pictures are not uploaded again.
        selectList.clear();
        if (!TextUtils.isEmpty(pictures)) {
            // Blank segments are skipped: "a.jpg, ,b.jpg" gives two pictures, each trimmed.
            for (String url : pictures.split(",")) {
                if (!TextUtils.isEmpty(url.trim())) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(url.trim());
                    media.setCloudUrl(url.trim());
                    selectList.add(media);
                }
            }
        }
        gridImageAdapter.notifyDataSetChanged();
    }

    /** The uploaded pictures' addresses, comma-separated. */
    String getPictures() {
        // Joins cloud addresses in grid order, and an empty grid gives ""; pictures are added only
        // here after a successful upload or in setPictures, so every entry has an address.
        StringBuilder pictures = new StringBuilder();
        for (LocalMedia media : selectList) {
            if (pictures.length() > 0) {
                pictures.append(",");
            }
            pictures.append(media.getCloudUrl());
        }
        return pictures.toString();
    }

    boolean isEmpty() {
        return selectList.isEmpty();
    }

    boolean isUploading() {
        return uploading > 0;
    }

    private void uploadImg(final LocalMedia localMedia) {
        // The compressed file is preferred when the picker produced one; with neither path, the
        // picture is dropped silently and the counter is left untouched.
        String path = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The counter rises before the request, so the matching decrement in uploaded balances it
        // on success and failure alike.
        uploading++;
        activity.showLoading();
        OkHttpUtils.getInstance().doFile("https://files.example/universal_interface/upload", path, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uploaded(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An empty or failed reply counts as a failed upload; otherwise the trimmed body
                // itself is taken as the picture's address.
                String body = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                if (!TextUtils.isEmpty(body)) {
                    localMedia.setCloudUrl(body.trim());
                    uploaded(localMedia);
                } else {
                    uploaded(null);
                }
            }
        });
    }

    /** Back on the main looper: the picture joins the grid, or the failure is told. */
    private void uploaded(final LocalMedia localMedia) {
        // The network callback may run off the main thread, so the counter, the list and the
        // adapter are only changed inside this posted task.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                uploading--;
                if (uploading <= 0) {
                    activity.hideLoading();
                }
                if (localMedia != null) {
                    // Pictures join in the order their uploads finish, which can differ from the
                    // order they were picked.
                    selectList.add(localMedia);
                    gridImageAdapter.notifyDataSetChanged();
                } else {
                    activity.toast(R.string.upload_img_fail_str);
                }
            }
        });
    }
}

// Stand-in for PictureSelector (com.luck.picture.lib, not served; picking images is the device's gallery: the result comes from the intent handed back): called members only, written from the app's callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * The picker's settings as chained by the app. forResult asks the system for a pick of that kind
 * (ACTION_PICK with the MIME type, the selection mode and the count; for the camera
 * ACTION_IMAGE_CAPTURE); whoever answers hands back an intent whose
 * PictureConfig.EXTRA_RESULT_SELECTION holds the picked media.
 */
public class PictureSelectionModel {
    private static final String TAG = "PictureSelector";

    private final Activity activity;
    private final int mimeType;
    private final boolean camera;
    private int selectionMode = 2;
    private int maxSelectNum = 9;
    private boolean isCamera = true;
    private boolean compress;
    private int compressMode;
    private int compressGrade;
    private boolean rotateEnabled;
    private boolean enableCrop;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean circleDimmedLayer;
    private boolean showCropGrid = true;
    private boolean showCropFrame = true;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressMode(int compressMode) {
        this.compressMode = compressMode;
        return this;
    }

    public PictureSelectionModel compressGrade(int compressGrade) {
        this.compressGrade = compressGrade;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        return this;
    }

    /**
     * This stub opens the system gallery or camera instead of the library's own picker screen. The
     * compress, crop, rotate and isCamera settings are stored but never read here. PictureSelector
     * applies them, for example filling compressPath or cutPath.
     */
    public void forResult(int requestCode) {
        if (activity == null) return;
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType(PictureMimeType.mimeType(mimeType));
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == 2);
        }
        intent.putExtra(PictureConfig.EXTRA_SELECT_MODE, selectionMode);
        intent.putExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, maxSelectNum);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No gallery or camera on this device: nothing is picked and no result comes back.
            Log.w(TAG, "nothing to pick with", e);
        }
    }
}

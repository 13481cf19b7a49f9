// Stand-in for PictureSelector (com.luck.picture.lib, not served; picking images is the device's gallery: the result comes from the intent handed back): called members only, written from the app's callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * The media in a result intent (PictureConfig.EXTRA_RESULT_SELECTION); an empty list for a
     * null intent or one without them. Generic, as callers keep it in lists of their own types.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> obtainMultipleResult(Intent data) {
        Serializable media = data == null ? null : data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (media instanceof List) {
            return (List<T>) media;
        }
        return new ArrayList<>();
    }
}

package com.norsalia.users.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Saves pictures (share posters) to the phone's gallery.
 */
public class BitMapUtil {

    private BitMapUtil() {
    }

    /**
     * Inserts the bitmap into the gallery as a new JPEG picture named by the current time.
     *
     * @return the content address of the saved picture, or null where it could not be saved
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        try {
            String name = "poster_" + System.currentTimeMillis();
            // A failed insert gives null. An exception from the resolver also gives null, through
            // the catch below.
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

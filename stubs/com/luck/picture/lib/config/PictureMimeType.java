// Stand-in for PictureSelector (com.luck.picture.lib, not served; picking images is the device's gallery: the result comes from the intent handed back): called members only, written from the app's callers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    /** The MIME type of a gallery pick of the given kind. */
    public static String mimeType(int type) {
        switch (type) {
            case 1:
                return "image/*";
            case 2:
                return "video/*";
            case 3:
                return "audio/*";
            default:
                return "*/*";
        }
    }
}

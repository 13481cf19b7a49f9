// Stand-in for PictureSelector (com.luck.picture.lib, not served; picking images is the device's gallery: the result comes from the intent handed back): called members only, written from the app's callers.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int REQUEST_CAMERA = 909;
    /**
     * The result intent's extra with the picked media: a Serializable ArrayList of
     * entity.LocalMedia, read by PictureSelector.obtainMultipleResult.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    /** Extras of the pick request (read by whoever answers it). */
    public static final String EXTRA_SELECT_MODE = "select_mode";
    public static final String EXTRA_MAX_SELECT_NUM = "max_select_num";

    private PictureConfig() {
    }
}

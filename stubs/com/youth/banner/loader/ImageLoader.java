// Stand-in for the youth Banner library 1.4.x (not served on Maven Central): called members only, written from the app's callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one banner image, given as the app handed it to Banner.setImages, into its page. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

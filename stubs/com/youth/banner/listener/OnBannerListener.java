// Stand-in for the youth Banner library 1.4.x (not served on Maven Central): called members only, written from the app's callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

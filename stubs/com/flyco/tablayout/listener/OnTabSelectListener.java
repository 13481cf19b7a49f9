// Stand-in for the FlycoTabLayout library (not served on Maven Central): called members only, written from the app's callers.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

// Stand-in for the LoopView library (com.weigan, not served on Maven Central): called members only, written from the app's callers.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

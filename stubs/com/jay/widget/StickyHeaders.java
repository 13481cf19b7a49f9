// Stand-in for the sticky-headers-recyclerview library (com.jay.widget, not served on Maven Central): called members only, written from the app's callers.
package com.jay.widget;

/** An adapter that says which of its rows are headers to keep at the top while scrolling. */
public interface StickyHeaders {
    boolean isStickyHeader(int position);
}

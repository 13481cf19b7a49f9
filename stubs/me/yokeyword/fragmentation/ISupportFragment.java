// Stand-in for the Fragmentation library (not served on Maven Central): called members only, written from the app's callers.
package me.yokeyword.fragmentation;

/** A fragment that SupportActivity can load, show and hide; SupportFragment is the one kind. */
public interface ISupportFragment {
    void onSupportVisible();

    void onSupportInvisible();
}

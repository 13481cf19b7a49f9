package com.norsalia.users.interfaces;

/**
 * Result of a runtime permission request: granted only when every requested permission was.
 */
public interface PermissionListener {

    void onGranted();

    /**
     * Called when any requested permission was refused, even if others were granted.
     */
    void onDenied();
}

package com.norsalia.users.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Empties the app's caches.
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    /**
     * Deletes everything in the internal cache folder and, where the external storage is
     * mounted, in the external one (the folders themselves stay).
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        // getExternalCacheDir may be null; deleteDir counts a null folder as done.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        File[] children = dir.listFiles();
        boolean ok = true;
        // listFiles is null when the folder cannot be read. Nothing is then deleted and true is
        // returned.
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // A folder is deleted only after its contents. && skips deleting it when any
                    // of its contents fail.
                    ok &= deleteDir(child) && child.delete();
                } else {
                    ok &= child.delete();
                }
            }
        }
        return ok;
    }
}

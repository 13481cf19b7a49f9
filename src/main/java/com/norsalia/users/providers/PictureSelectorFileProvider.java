/*
 * Subclasses the support-library FileProvider and adds no behavior of its own.
 */
package com.norsalia.users.providers;

import android.support.v4.content.FileProvider;

public class PictureSelectorFileProvider extends FileProvider {

}

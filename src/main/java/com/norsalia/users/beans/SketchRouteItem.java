/*
 * Describes one immutable row of a route list: either a group header made by group or an entry
 * made by route that points at an Activity class. All fields are public final and set once through
 * the private constructor.
 */
package com.norsalia.users.beans;

import android.app.Activity;

public class SketchRouteItem {

    public final boolean group;

    public final String title;

    public final String activityName;

    public final String source;

    public final Class<? extends Activity> target;

    private SketchRouteItem(boolean group, String title, String activityName
            , String source, Class<? extends Activity> target) {
        this.group = group;
        this.title = title;
        this.activityName = activityName;
        this.source = source;
        this.target = target;
    }

    public static SketchRouteItem group(String title) {
        return new SketchRouteItem(true, title, "", "", null);
    }

    public static SketchRouteItem route(String title, String source, Class<? extends Activity> target) {
        // activityName is taken from target.getSimpleName(), so a null target throws
        // NullPointerException here; headers from group instead get empty strings and a null
        // target.
        return new SketchRouteItem(false, title, target.getSimpleName(), source, target);
    }

}

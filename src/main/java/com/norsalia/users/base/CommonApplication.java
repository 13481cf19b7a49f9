/*
 * Tracks the process's open activities and holds shared objects: the AMap location client, a
 * wallet balance field and this Application instance. onCreate stores the instance, then sets up
 * map privacy and builds the client in one try block. Entries join activityList through
 * addOneActivity, and the close methods finish them through the private finish helper while
 * walking a copy of the list, so removals during the loop do not disturb iteration.
 * orderActivityList is kept apart and is emptied only by removeOrderActivity.
 */
package com.norsalia.users.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.norsalia.users.activitys.MainTabAct;
import com.norsalia.users.activitys.WebViewAct;
import com.norsalia.users.beans.purses.EPursesUserBalanceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The application: keeps the stack of open activities that BaseActivity registers, the order
 * activities of the bargain and group flows, the shared location client and the wallet balance.
 */
public class CommonApplication extends Application {
    public static final String APP_NAME = "norsalia";
    public static boolean isDebug = false;
    public static AMapLocationClient mLocationClient;

    private static CommonApplication instance;

    public EPursesUserBalanceBean pursesUserBalanceBean;

    private final List<Activity> activityList = new ArrayList<>();
    private final List<Activity> orderActivityList = new ArrayList<>();

    /**
     * Returns null until onCreate has run.
     */
    public static CommonApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Every caller of LocationUtils.startLocation locates through this one client, made at the start.
        try {
            initMapPrivacy(this);
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The AMap privacy consent, which the map and the location client need before they are made. */
    public static void initMapPrivacy(Context context) {
        MapsInitializer.updatePrivacyShow(context, true, true);
        MapsInitializer.updatePrivacyAgree(context, true);
        AMapLocationClient.updatePrivacyShow(context.getApplicationContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(context.getApplicationContext(), true);
    }

    /**
     * Adding the same activity object twice keeps one entry, so a repeated register is harmless.
     */
    public void addOneActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeOneActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Compares exact runtime classes, so a subclass of cls is not finished; the loop walks a copy
     * because finish removes from activityList.
     */
    public void finishSingleActivityByClass(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    public void removeALLActivity() {
        for (Activity activity : new ArrayList<>(activityList)) {
            finish(activity);
        }
    }

    public void removeALLActivityWithOutMain() {
        removeALLActivityWithOutSpecial(MainTabAct.class);
    }

    public void removeALLActivityWithWebView() {
        removeALLActivityWithOutSpecial(MainTabAct.class, WebViewAct.class);
    }

    /**
     * An activity is kept only when its exact class is one of classList; called with no classes,
     * it finishes every tracked activity.
     */
    public void removeALLActivityWithOutSpecial(Class<?>... classList) {
        List<Class<?>> kept = Arrays.asList(classList);
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!kept.contains(activity.getClass())) {
                finish(activity);
            }
        }
    }

    public boolean isClassExist(Class clazz) {
        for (Activity activity : activityList) {
            if (activity.getClass().equals(clazz)) {
                return true;
            }
        }
        return false;
    }

    public void addOneOrderActivity(Activity activity) {
        if (!orderActivityList.contains(activity)) {
            orderActivityList.add(activity);
        }
    }

    /**
     * Finishes members not already finishing, then clears the list; unlike the finish helper, it
     * leaves them in activityList.
     */
    public void removeOrderActivity() {
        for (Activity activity : new ArrayList<>(orderActivityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        orderActivityList.clear();
    }

    /**
     * Removes the entry first and skips finish() on an activity already finishing, so a second
     * call for the same activity does nothing more.
     */
    private void finish(Activity activity) {
        activityList.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}

package com.norsalia.users.base;

/**
 * Keeps the process state (see {@link AppStatus}): it starts as recycled and SplashAct marks it
 * normal on a real start.
 */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();

    /**
     * Stays recycled until setAppStatus is called, so a process that never ran SplashAct reads as
     * recycled.
     */
    private int appStatus = AppStatus.STATUS_RECYVLE;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}

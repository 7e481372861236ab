/*
 * Tracks whether any activity of the application is visible by counting onActivityStarted and
 * onActivityStopped calls on a single callback instance registered by init. The count sets
 * appStatus, which isBackground and isForeground read; get returns null until init has run.
 */
package com.selrilia.shared_platform.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.selrilia.shared_platform.core.component.SHSPLog;

public class SHSPForeground implements Application.ActivityLifecycleCallbacks {

    public AppStatus getAppStatus() {
        return appStatus;
    }

    /**
     * Null until the first activity starts; isBackground treats null as background.
     */
    private AppStatus appStatus;


    /**
     * Registers at most once per process; later calls, even with another Application, do nothing.
     */
    public static void init(Application application) {
        if (instance == null) {
            instance = new SHSPForeground();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static SHSPForeground get() {
        return instance;
    }

    private SHSPForeground() {
    }

    private static SHSPForeground instance;

    /**
     * Number of activities currently between onStart and onStop.
     */
    private int running = 0;

    public boolean isBackground() {
        return appStatus == null || appStatus.ordinal() == AppStatus.BACKGROUND.ordinal();
    }

    public boolean isForeground() {
        // RETURNED_TO_FOREGROUND makes both this and isBackground false.
        return appStatus != null && appStatus.ordinal() == AppStatus.FOREGROUND.ordinal();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        SHSPLog.d("DKLog", "[] onActivityCreated: ");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: the first activity starts, so the count is 1 and the status is
        // RETURNED_TO_FOREGROUND. When A opens B, B starts at count 2 (FOREGROUND) before A stops
        // back to 1, and FOREGROUND stays.
        ++running;
        if (running == 1)
            appStatus = AppStatus.RETURNED_TO_FOREGROUND;
        else if (running > 1)
            appStatus = AppStatus.FOREGROUND;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --running;
        // Only reaching zero changes the status.
        if (running == 0)
            appStatus = AppStatus.BACKGROUND;
    }

    public enum AppStatus {
        BACKGROUND,
        RETURNED_TO_FOREGROUND,
        FOREGROUND,
    }
}

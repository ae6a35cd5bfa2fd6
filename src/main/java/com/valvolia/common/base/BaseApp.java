/*
 * Stores the application context statically in onCreate and registers lifecycle callbacks that add
 * each created activity to a static list and remove it when it is destroyed; clearActivities walks
 * that list to finish them. getContext returns null until onCreate has run, so static helpers that
 * depend on it, such as SPHelper, fail if called earlier.
 */
package com.valvolia.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Application: keeps the application context for static helpers and the list of open
 * activities, so that the whole app can be closed at once.
 */
public class BaseApp extends Application {

    private static Context context;
    private static final List<Activity> activities = new ArrayList<>();

    public static Context getContext() {
        return context;
    }

    /** Finishes every activity that is still open. */
    public static void clearActivities() {
        // Iterates over a copy, so removals made by the lifecycle callback cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Activities already finishing are skipped.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied at once, before the finished activities are destroyed; their later
        // removals find nothing left to remove.
        activities.clear();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so holding it statically ties up
        // no activity.
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Runs for each activity created after this registration.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}

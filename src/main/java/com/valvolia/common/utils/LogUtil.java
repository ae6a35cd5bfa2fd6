package com.valvolia.common.utils;

import android.util.Log;

/**
 * The app's log: every message goes to logcat under one tag.
 */
public class LogUtil {
    private static final String TAG = "Recorder";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}

package com.valvolia.opensdk.utils;

import android.util.Log;

/**
 * Log of the media SDK, under its own tag.
 */
public class LogAAR {
    private static final String TAG = "OpenSDK";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}

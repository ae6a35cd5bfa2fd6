package com.calsabex.websdk.utils;

import android.util.Log;

/**
 * Log of the account SDK, under its own tag.
 */
public class LogAAR {
    private static final String TAG = "WebSDK";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

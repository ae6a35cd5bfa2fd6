/*
 * Forwards a Runnable unchanged to ThreadUtils.runOnUiThread.
 */
package com.calsabex.websdk.utils;

public class ThreadHelper {

    public static void runOnUiThread(Runnable r) {
        ThreadUtils.runOnUiThread(r);
    }
}

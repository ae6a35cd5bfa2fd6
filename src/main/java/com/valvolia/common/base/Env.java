/*
 * Builds the app's storage paths on external storage, picking a release or a test folder from
 * APP_ENV each time a path is requested.
 */
package com.valvolia.common.base;

import android.os.Environment;
import android.util.Log;

import java.util.Locale;

/**
 * 文件：Env.java
 * 描述：配置应用环境
 */
public class Env
{
    public static String SP_NAME = "boya";                // 本地存储
    /**
     * Read on every getAppDir call, so changing it at run time moves later paths; 0 picks the
     * release folder, any other value the test folder.
     */
    public static int APP_ENV = 1;  // 0：正式目录；其他：测试目录

    public static String COMPANY = "";
    public static String APP_NAME = "";
    public static String APP_STORE = "";
    public static String APPLICATION = "";

    private static String sAppDirs = "";
    public static String sPhotoDir = "";

    public static String getAppDir() {
        Log.e("TAG", "AppEnv: " + APP_ENV);
        if (APP_ENV == 0) {
            sAppDirs = String.format(Locale.getDefault(),
                    "%s/BoyaRecorder/", Environment.getExternalStorageDirectory().getAbsolutePath());
        } else {
            sAppDirs = String.format(Locale.getDefault(),
                    "%s/BoyaRecorder(TEST)/", Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        return sAppDirs;
    }

    public static String getAppPhotoDirs() {
        // Relies on the trailing slash that getAppDir always adds.
        return getAppDir() + "RecordFiles/photo/";
    }

}

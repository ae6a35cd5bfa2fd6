package com.valvolia.boya.subtitle.token;

import android.provider.Settings;

import com.valvolia.common.base.BaseApp;

import java.io.File;

/**
 * Helpers of the speech service setup.
 */
public class Utils {

    /** Makes the folder (and its parents) unless it is there; true when it exists afterwards. */
    public static boolean createDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** This device's id as the speech service knows it: the Android id. */
    public static String getDeviceId() {
        return Settings.Secure.getString(BaseApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

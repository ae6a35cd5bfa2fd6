package com.valvolia.common.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells which vendor ROM the phone runs.
 */
public class Rom {

    /** True on Huawei's EMUI, which sets the ro.build.version.emui property. */
    public static boolean isEmui() {
        return !TextUtils.isEmpty(getProp("ro.build.version.emui"));
    }

    private static String getProp(String name) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }
}

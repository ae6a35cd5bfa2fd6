/*
 * Stores and reads string, boolean, int and float values by key in a private SharedPreferences
 * file through static methods. Each setter opens the file, edits one key and commits; each getter
 * opens it and returns the stored value or the given default. All methods share one file and one
 * key space, so reading a key with a getter of another type than the one that wrote it throws
 * ClassCastException.
 */
package com.valvolia.common.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvolia.common.base.BaseApp;

/**
 * Static access to one private preferences file, "Valvolia". Every call fetches it through
 * BaseApp.getContext(), so that context must exist before the first call.
 */
public class SPHelper {

    /**
     * Name of the file every method uses; changing it makes previously saved values unreachable
     * through this class.
     */
    private static String NAME = "Valvolia";


    public static void setStringValue(String key, String value) {
        final Context activity = BaseApp.getContext();
        SharedPreferences mySharedPreferences = activity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString(key, value);
        // commit() writes to disk synchronously on the calling thread, so the value is persisted
        // when this returns; under Android's rules a null value removes the key.
        editor.commit();
    }

    public static String getStringValue(String key, String defaultValue) {
        final Context activity = BaseApp.getContext();
        SharedPreferences mySharedPreferences = activity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // A missing key yields defaultValue, which may be null.
        return mySharedPreferences.getString(key, defaultValue);
    }

    public static void setBoolValue(String key, Boolean value) {
        final Context activity = BaseApp.getContext();
        SharedPreferences mySharedPreferences = activity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        // value is unboxed here, so a null Boolean throws NullPointerException.
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolValue(String key, Boolean defaultValue) {
        final Context activity = BaseApp.getContext();
        SharedPreferences mySharedPreferences = activity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // defaultValue is unboxed as it is passed, so a null default throws NullPointerException
        // whether or not the key exists.
        return mySharedPreferences.getBoolean(key, defaultValue);
    }

    public static void setIntValue(String key, int value) {
        final Context activity = BaseApp.getContext();
        SharedPreferences mySharedPreferences = activity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getIntValue(String key, int defaultValue) {
        final Context activity = BaseApp.getContext();
        SharedPreferences mySharedPreferences = activity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return mySharedPreferences.getInt(key, defaultValue);
    }

    public static void setFloatValue(String key, float value) {
        final Context activity = BaseApp.getContext();
        SharedPreferences mySharedPreferences = activity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static float getFloatValue(String key, float defaultValue) {
        final Context activity = BaseApp.getContext();
        SharedPreferences mySharedPreferences = activity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return mySharedPreferences.getFloat(key, defaultValue);
    }

}

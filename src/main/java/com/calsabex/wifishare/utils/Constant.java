/*
 * Holds shared constants: a changeable debug flag and two relative directory paths.
 */
package com.calsabex.wifishare.utils;

public class Constant {

    /**
     * Not final, so other code can reassign it at runtime.
     */
    public static boolean DEBUG = true;

    public static final String WIFI_ROOT_DIR_TEST = "BoyaRecorder(TEST)/RecordFiles/";

    public static final String WIFI_ROOT_DIR = "BoyaRecorder/RecordFiles/";
}

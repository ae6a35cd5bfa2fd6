// Stand-in for com.alibaba.idst.nui.CommonUtils of the Aliyun NUI speech SDK. This is a plain
// stand-in, not the real library: the stand-in recogniser needs no model files, so the workspace
// is an empty folder of the app.
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {

    /** The workspace folder handed to NativeNui.initialize. */
    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "nui_workspace").getAbsolutePath();
    }

    /** Makes sure the workspace folder exists; false when it cannot be made. */
    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }
}

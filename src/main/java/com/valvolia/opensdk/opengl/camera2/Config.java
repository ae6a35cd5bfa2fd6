package com.valvolia.opensdk.opengl.camera2;

import android.util.Size;

/**
 * Sizes shared by the camera classes: the preview size fitted to the screen (MediaCamera2) and
 * the size video is recorded at (Camera2Manager).
 */
public class Config {
    public static Size sPreviewSize;
    public static Size sVideoSize;

    public static String getTag(Class<?> c) {
        return "Camera2-" + c.getSimpleName();
    }
}

package com.valvolia.opensdk.opengl;

import android.util.Range;

/**
 * The frame-rate range the camera runs at, as Camera2Manager last asked for it; the renderer
 * reads it.
 */
public class CameraState {
    private static Range<Integer> sFpsRange = new Range<>(30, 30);

    public static Range<Integer> getFpsRange() {
        return sFpsRange;
    }

    public static void setFpsRange(Range<Integer> range) {
        if (range != null) {
            sFpsRange = range;
        }
    }
}

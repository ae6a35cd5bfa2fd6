/*
 * Holds a video size whose frame rate is set afterwards, and checks whether a camcorder has a
 * high-speed profile for that size. The profile is chosen by the shorter side, so portrait and
 * landscape sizes match alike.
 */
package com.valvolia.opensdk.opengl.camera2;

import android.media.CamcorderProfile;

/**
 * A high-speed video size and its fixed frame rate.
 */
public class HighFpsSize {
    private final int width;
    private final int height;
    private int fps;

    public HighFpsSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Whether the camcorder of cameraId has a high-speed profile for this size. */
    public boolean hasHighSpeedCamcorder(int cameraId) {
        int quality;
        // The shorter side selects the quality: 1280x720 and 720x1280 both give 720P, while
        // 1280x960 (shorter side 960) matches no case and returns false.
        switch (Math.min(width, height)) {
            case 480:
                quality = CamcorderProfile.QUALITY_HIGH_SPEED_480P;
                break;
            case 720:
                quality = CamcorderProfile.QUALITY_HIGH_SPEED_720P;
                break;
            case 1080:
                quality = CamcorderProfile.QUALITY_HIGH_SPEED_1080P;
                break;
            case 2160:
                quality = CamcorderProfile.QUALITY_HIGH_SPEED_2160P;
                break;
            default:
                return false;
        }
        // cameraId is the integer camera index that CamcorderProfile.hasProfile takes.
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    @Override
    public String toString() {
        return width + "x" + height + "@" + fps + "fps";
    }
}

package com.valvolia.opensdk.opengl.camera2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

/**
 * What Camera2Manager reports about the camera it drives. Calls arrive on the camera thread.
 */
public interface CameraEventListener {
    void onCameraOpened(CameraDevice device);

    void onCameraClosed();

    /** The size of the preview buffers, once a preview starts. */
    void onViewChange(int width, int height);

    /** A new CaptureResult.CONTROL_AF_STATE_* value. */
    void onAFStateChanged(int state);

    void onSessionCreated(CameraCaptureSession session);

    /** A single request (focus and metering) has been captured. */
    void onRequestComplete();
}

/*
 * Reads a camera's lens facing from the system CameraManager and compares it with the front or
 * back constant. Both public checks share one private lookup, which turns a missing value, an
 * unknown id or an access failure into -1; since -1 matches neither constant, such a camera
 * answers false to both.
 */
package com.valvolia.opensdk.opengl.camera2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Which way a camera faces, from its characteristics. An unknown id faces neither way.
 */
public class CameraUtil {

    public static boolean isFaceFrontCamera(Context context, String cameraId) {
        return facing(context, cameraId) == CameraCharacteristics.LENS_FACING_FRONT;
    }

    public static boolean isFaceBackCamera(Context context, String cameraId) {
        return facing(context, cameraId) == CameraCharacteristics.LENS_FACING_BACK;
    }

    private static int facing(Context context, String cameraId) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            Integer facing = manager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.LENS_FACING);
            // LENS_FACING can be absent, and -1 avoids unboxing a null Integer while equalling no
            // LENS_FACING constant.
            return facing == null ? -1 : facing;
        } catch (CameraAccessException | IllegalArgumentException e) {
            return -1;
        }
    }
}

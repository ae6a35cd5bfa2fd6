/*
 * Function object that builds a new CameraView2Manager on each call.
 */
package com.valvolia.boya.main.activities

import com.valvolia.opensdk.opengl.camera2.CameraView2Manager

object VideoRecorderCameraView2ManagerLambda : () -> CameraView2Manager {
    override fun invoke(): CameraView2Manager {
        return CameraView2Manager()
    }
}

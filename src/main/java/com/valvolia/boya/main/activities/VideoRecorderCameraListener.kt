/*
 * Reacts to camera lifecycle events for the recorder. Once the device opens, it starts the
 * preview. Once the capture session exists, it sets exposure from the recorder's brightness, marks
 * the preview as started and refreshes the frame rate. Both follow-ups run as coroutines on the
 * recorder's scope after a fixed delay, so the callbacks themselves return at once.
 */
package com.valvolia.boya.main.activities

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureResult
import android.util.Log

import com.valvolia.common.utils.loge
import com.valvolia.opensdk.opengl.camera2.CameraEventListener

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoRecorderCameraListener(private val recorder: VideoRecorder): CameraEventListener {
    override fun onCameraOpened(device: CameraDevice) {
        recorder.loge("VideoRecord"){"-------------onCameraOpened------------"}
        // Starts the preview 200 ms after the open callback without blocking it.
        recorder.launch {
            delay(200)
            recorder.cameraView2Manager.startPreView()
        }
    }

    override fun onCameraClosed() {
        recorder.loge("VideoRecord"){"-------------onCameraClosed------------"}
    }

    override fun onViewChange(width: Int, height: Int) {
        recorder.loge("VideoRecord"){"surface width: $width  surface height:$height"}
    }

    override fun onAFStateChanged(stats: Int) {
        // Only these two autofocus states are logged as a focus failure; every other state is
        // ignored.
        when (stats) {
            CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED -> {
                Log.e("VideoRecord", "onAFStateChanged: ---------FocusFail----")
            }
            CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED -> {
                Log.e("VideoRecord", "onAFStateChanged: ------FocusFail-------")
            }
        }
    }

    override fun onSessionCreated(session: CameraCaptureSession) {
        Log.d("VideoRecord", "onSessionCreated: ---------onSessionCreated1-----------")
        recorder.launch {
            delay(500)
            // Reads brightness as a 0–255 value and scales it onto 0–100, so 128 gives 50.19,
            // which is truncated to 50 before being passed as exposure.
            var brightness = recorder.getBrightness() * 1.0f / 255 * 100
            recorder.cameraView2Manager.setCameraExposuer(brightness.toInt())
            Log.d("VideoRecord", "onSessionCreated: ---------onSessionCreated2-----------")
            recorder.isStartPreView = true
            Log.d("VideoRecord", "onSessionCreated: ${recorder.isStartPreView}")
            recorder.updateFps()
        }
    }

    override fun onRequestComplete() {
    }
}

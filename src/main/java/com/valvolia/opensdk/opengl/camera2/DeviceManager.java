/*
 * Read-only queries over Camera2 CameraCharacteristics for camera id "0", using the system
 * CameraManager obtained in the constructor. Each query fetches the characteristics again rather
 * than caching them. getCharacteristics, getCameraIdList and getConfigMap print the stack trace
 * and return null when CameraAccessException is thrown. The remaining methods derive capability
 * answers such as focus, exposure, zoom, flash, stabilization and high-speed video from those
 * values.
 */
package com.valvolia.opensdk.opengl.camera2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * Tools class to get device info
 */
public class DeviceManager {
    private final String TAG = Config.getTag(DeviceManager.class);
    CameraManager cameraManager;
    String mCameraId; // 默认 0
    Context mContext;

    public DeviceManager(Context context) {
        mContext = context;
        cameraManager = (CameraManager) context.getSystemService
                (Context.CAMERA_SERVICE);
        // Every query uses this id, and nothing in the class changes it.
        mCameraId = "0";
    }

    public CameraCharacteristics getCharacteristics() {
        try {
            return cameraManager.getCameraCharacteristics(mCameraId);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String[] getCameraIdList() {
        try {
            return cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public StreamConfigurationMap getConfigMap() {
        StreamConfigurationMap sMap = null;
        try {
            sMap = cameraManager.getCameraCharacteristics(mCameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return sMap;
    }

    public boolean checkAutoFocus() {
        int[] afModes = this.getCharacteristics().get(CameraCharacteristics
                .CONTROL_AF_AVAILABLE_MODES);

        // Autofocus counts as unavailable when no AF modes are listed or the only mode is
        // CONTROL_AF_MODE_OFF; e.g. [OFF, AUTO] returns true.
        if (afModes.length == 0 || (afModes
                .length == 1 && afModes[0] == CameraMetadata.CONTROL_AF_MODE_OFF)) {
            return false;
        }
        return true;
    }

    /**
     * @return 最小焦距
     */
    public float getMinFocus() {
        // Returns -1 unless LENS_FOCUS_DISTANCE is a settable request key; otherwise returns the
        // lens minimum focus distance characteristic.
        Float ret = -1f;
        if (isFocusable()) {
            ret = getCharacteristics().get(CameraCharacteristics
                    .LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        }
        return ret;
    }

    /**
     * 获取设备支持高帧率的尺寸列表
     *
     * @return
     */
    public List<HighFpsSize> getSupportedHighFpsSizes() {
        StreamConfigurationMap sMap = getConfigMap();
        List<HighFpsSize> sizeList = new ArrayList<>();
        // An unavailable configuration map yields an empty list, not null.
        if (sMap == null) {
            return sizeList;
        }
        for (Range<Integer> r :
                sMap.getHighSpeedVideoFpsRanges()) {
            // Only fixed ranges such as [120,120] are used, and a variable range like [30,120] is
            // skipped. Each size in a fixed range is kept only when its HighFpsSize reports
            // hasHighSpeedCamcorder(0) as true, and it takes that fixed rate as its fps.
            if (r.getLower().equals(r.getUpper())) { // 只取固定帧率的范围
                for (Size size :
                        sMap.getHighSpeedVideoSizesFor(r)) {
                    HighFpsSize highFpsSize = new HighFpsSize(size
                            .getWidth(), size.getHeight());
                    if (highFpsSize.hasHighSpeedCamcorder(0)) {
                        highFpsSize.setFps(r.getUpper());
                        Log.d(TAG, "Support HighSpeed video recording for " +
                                highFpsSize.toString());
                        sizeList.add(highFpsSize);
                    }
                }
            }
        }
        return sizeList;
    }

    public boolean isSupportedHighSpeedFps() {
        return getSupportedHighFpsSizes().size() != 0;
    }

    /**
     * @return 最大焦距
     */
    public float getMaxFocus() {
        // Returns the hyperfocal distance characteristic, or -1 under the same isFocusable
        // condition as getMinFocus.
        Float ret = -1f;
        if (isFocusable()) {
            ret = getCharacteristics().get(CameraCharacteristics
                    .LENS_INFO_HYPERFOCAL_DISTANCE);
        }
        return ret;
    }

    /**
     * @return 是否支持设置焦距 如果不支持 getMinFocus getMaxFocus 返回 -1
     */
    public boolean isFocusable() {
        return getCharacteristics().getAvailableCaptureRequestKeys()
                .contains(CaptureRequest.LENS_FOCUS_DISTANCE);
    }

    /**
     * @return 是否支持自动对焦
     */
    public boolean isSupportAutoFocusable() {
        return getCharacteristics().getAvailableCaptureRequestKeys()
                .contains(CaptureRequest.CONTROL_AF_MODE);
    }

    /**
     * @return 获取设备支持的fps范围
     */
    public Range<Integer>[] getFpsRange() {
        return getCharacteristics().get(CameraCharacteristics
                .CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
    }

    /**
     * @return 设备是否支持曝光
     */
    public boolean isSupportExposure() {
        Range<Integer> range = getCharacteristics().get
                (CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        // A compensation range of [0,0] means exposure cannot be shifted; e.g. [-12,12] returns
        // true.
        if (range.equals(new Range<Integer>(0, 0))) {
            return false;
        }
        return true;
    }

    /**
     * @return 获取曝光范围
     */
    public Range<Integer> getExposureRange() {
        return getCharacteristics().get
                (CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
    }

    public int getMaxExposure() {
        return getCharacteristics().get(CameraCharacteristics
                .CONTROL_AE_COMPENSATION_RANGE).getUpper();
    }

    public int getMinExposure() {
        return getCharacteristics().get(CameraCharacteristics
                .CONTROL_AE_COMPENSATION_RANGE).getLower();
    }

    public int[] getSupportedSceneModes(){
        return getCharacteristics().get(CameraCharacteristics
                .CONTROL_AVAILABLE_SCENE_MODES);
    }

    public float getMaxZoom(){

        return getCharacteristics().get(CameraCharacteristics
                .SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
    }


    /**
     * 是否支持闪光灯
     * @return boolean
     */
    public boolean isFlashlightSupport(){
        Boolean available = getCharacteristics().get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing FLASH_INFO_AVAILABLE value is reported as no flash.
        return available == null ? false : available;
    }


    public boolean isSupportOIS() {
        int[] modes = getCharacteristics().get(CameraCharacteristics
                .LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
        if (modes == null) {
            return false;
        }
        // True whenever the number of listed modes is other than one; e.g. [OFF, ON] gives true
        // and a lone mode gives false.
        return 1 != modes.length;
    }



    /**
     * Empty default hooks let subclasses override only the device events they need.
     */
    public static abstract class CameraEvent {
        public void onDeviceOpened(CameraDevice device) {
        }

        public void onDeviceClosed() {
        }
    }

}

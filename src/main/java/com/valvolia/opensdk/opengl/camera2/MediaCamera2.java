/*
 * Wraps the Camera2Manager returned by getInstance and forwards preview, scene, fps, flash,
 * exposure, focus and zoom calls to it. The requested preview width and height are kept here. When
 * init runs, a surface texture is set, the camera is changed or a preview starts, setCameraParam
 * recomputes a fitting size from the device's SurfaceTexture output sizes and stores it in
 * Config.sPreviewSize and in fit_width/fit_height. A preview is started only once a surface
 * texture has been set. Exposure is converted between a 0–100 scale and the device's compensation
 * range.
 */
package com.valvolia.opensdk.opengl.camera2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import androidx.core.math.MathUtils;

import java.util.Arrays;
import java.util.List;

final class MediaCamera2 {

    private static final String TAG = "MediaCamera";
    /**
     * Only records the last scale passed to setZoom; getZoom returns this value without asking the
     * manager.
     */
    private float mZoom = 1.0f;
    private int width;
    private int height;
    /**
     * 适配的宽和高
     */
    private int fit_width;
    private int fit_height;
    /**
     * Raw compensation value sent by setExposure, not the 0–100 scale; setExposuer uses a local of
     * the same name and leaves this field unchanged.
     */
    public int exposureCompensation = 0;

    private Camera2Manager camera2Manager;
    private SurfaceTexture surfaceTexture;
    private CameraEventListener cameraEventListener;

    protected MediaCamera2(Context context ) {
        camera2Manager = Camera2Manager.getInstance(context);
        camera2Manager.create();
    }

    /**
     * Both fit fields stay 0 until setCameraParam has stored a fitted size, so this is false
     * before the first fit.
     */
    public boolean isFitabled() {
        return fit_width != 0 && fit_height != 0;
    }

    /**
     * The size must be stored before setCameraParam, because getFitSize reads width and height;
     * the manager is initialised only after the fit is stored in Config.sPreviewSize.
     */
    public void init(int width , int height){
        this.width = width;
        this.height = height;
        setCameraParam();
        camera2Manager.init();
    }

    public void initCamera(SurfaceTexture surfaceTexture, int id){
        setSurfaceTexture(surfaceTexture);
        camera2Manager.setCameraIdByInt(id);
    }

    public void setWidth(int width){
        this.width = width;
    }

    public void setHeight(int height){
        this.height = height;
    }

    /**
     * 获取合适的视频
     */
    public Size getVideoSize() {
        return Config.sVideoSize;
    }

    public void setCameraDevice(CameraDevice cameraDevice){
        camera2Manager.setSessionCameraDevice(cameraDevice);
    }

    public void setFps(int fps){
        camera2Manager.sendFpsRequest(fps);
    }
    public int getOrientation(){
        return camera2Manager.getOritation();
    }

    public Camera2Manager getCamera2Manager(){
        return camera2Manager;

    }

    /**
     * The new size is fitted and sent only if a surface texture is already set; otherwise only the
     * fields change.
     */
    public void setPreviewSize(Size previewSize) {
        width = previewSize.getWidth();
        height = previewSize.getHeight();
        startPreView();
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture){
        this.surfaceTexture = surfaceTexture;
        setCameraParam();
        camera2Manager.setSurfaceTexture(surfaceTexture);
    }

    public void setCameraEventListener(CameraEventListener cameraEventListener){
        this.cameraEventListener = cameraEventListener;
        camera2Manager.setCameraEventListener(cameraEventListener);
    }

    public String getSceneMode(){
        return camera2Manager.getCurrentSceneString();
    }

    public Range<Integer> getPreviewFps(){
        return camera2Manager.getCurrentFpsRange();
    }

    public Size getPreViewSize(){
        return camera2Manager.getCurrentPreviewSize();
    }

    public List<String> getSupportedSceneModes(){
        List<String> supportScene = camera2Manager.getSupportScene();
        for (int i = 0; i < supportScene.size(); i++) {
            Log.d(TAG, "supportSceneMode : " + i + " : " + supportScene.get(i));
        }
        return supportScene;
    }

    public void setSceneMode(String sceneMode){
        // Each call re-reads the supported list and logs every entry before checking membership.
        if (getSupportedSceneModes().contains(sceneMode)){
            camera2Manager.sendSceneRequestByString(sceneMode);
        }else{
            Log.e(TAG, sceneMode + " --> mode is not supported");
        }
    }

    /**
     * The id is handed to the manager before the size is refitted and before changeCamera runs.
     */
    public void changeCamera(int cameraId){
        camera2Manager.setCameraId(String.valueOf(cameraId));
        setCameraParam();
        camera2Manager.changeCamera(cameraId);
    }

    public void releaseCamera(){
        camera2Manager.releaseCamera();
    }

    public int getCameraId(){
        return camera2Manager.getCameraId();
    }

    public void onPause(){
        camera2Manager.onStop();
    }
    /**
     * getFitSize may swap the width and height fields, so after this call width is never smaller
     * than height.
     */
    private void setCameraParam() {
        Size fitsize = getFitSize(Arrays.asList(camera2Manager.getDeviceManager().getConfigMap().getOutputSizes(SurfaceTexture.class)));
        Log.e(TAG, " fitSize: width x height " + fitsize);
        Config.sPreviewSize = fitsize;
        fit_width = fitsize.getWidth();
        fit_height = fitsize.getHeight();
    }

    /**
     * Element 0 is the device minimum and element 1 the maximum compensation.
     */
    public int[] getExposureRange() {
        return new int[]{camera2Manager.getDeviceManager().getMinExposure(), camera2Manager.getDeviceManager().getMaxExposure()};
    }

    public int getCurrentExposure() {
         return camera2Manager.getCurrentExposure();
    }

    public void setExposure() {
        camera2Manager.sendExposureRequest(exposureCompensation);
    }

    public void openCamera() {
        camera2Manager.openCamera();
    }

    /**
     * Does nothing at all when no surface texture is set, not even the refit.
     */
    public void startPreView() {
        if (surfaceTexture != null) {
            setCameraParam();
            camera2Manager.startPreviewRequest(surfaceTexture);
        }
    }

    public void startPreViewBySize(){
        if (surfaceTexture != null) {
            setCameraParam();
            camera2Manager.startPreviewRequest(surfaceTexture);
        }
    }

    public void openFovCamera() {
        if (surfaceTexture != null) {
            camera2Manager.openFovCamera();
        }
    }

    public void stopPreview() {
        camera2Manager.releaseCamera();
    }

    public void destroy() {
        camera2Manager.destroy();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Size getFitPreviewSize() {
        return new Size(fit_width, fit_height);
    }

    /**
     * 计算与屏幕宽高比相匹配的相机宽高
     */
    private Size getFitSize(List<Size> sizes) {
        // Normalises to landscape in place: a request of 1080x1920 becomes width 1920, height
        // 1080, and getWidth/getHeight then report the swapped values.
        if (width < height) {
            int t = height;
            height = width;
            width = t;
        }

        // An exact match with the landscape size is returned before any ratio comparison.
        for (int i = 0; i < sizes.size(); i++) {
            Size size = sizes.get(i);
            if (size.getWidth() == width && size.getHeight() == height) {
                return size;
            }
        }

        // Otherwise the size whose width/height ratio is closest to the target wins; the strict
        // less-than keeps the first of equal candidates. For a 1920x1080 target (1.778), 1280x720
        // gives diff 0 and beats 1440x1080 (diff 0.444). With an empty list the result is null.
        float minHeightDiff = 100.0f;
        Size fitSize = null;
        float height_width_ratio = (1.0f * width) / height;
        for (int i = 0; i < sizes.size(); i++) {
            Size s = sizes.get(i);
            float fittedRatio = (1.0f * s.getWidth()) / s.getHeight();
            float diff = Math.abs(fittedRatio - height_width_ratio);
            if (diff < minHeightDiff) {
                minHeightDiff = diff;
                fitSize = s;
            }
        }
        return fitSize;
    }

    /**
     * Returns -1 when the device reports no flash; otherwise sends modes 0 to 3 and returns the
     * argument, but a value outside 0–3 sends no request.
     */
    public int setFlashLight(int turnSwitch) {
        if (!camera2Manager.getDeviceManager().isFlashlightSupport()) {
            return -1;
        } else if (camera2Manager != null) {
            if (turnSwitch == 0) {
                camera2Manager.sendFlashlightModeRequest(0);
            } else if (turnSwitch == 1) {
                camera2Manager.sendFlashlightModeRequest(1);
            } else if (turnSwitch == 2) {
                camera2Manager.sendFlashlightModeRequest(2);
            }else if (turnSwitch == 3) {
                camera2Manager.sendFlashlightModeRequest(3);
            }
            return turnSwitch;
        }
        return -1;
    }

    /**
     * 获取闪光灯模式，不支持时返回 -1
     */
    public int getFlashMode() {
        // Flash support is checked before asking for the current mode, so unsupported devices
        // always get -1.
        if (!camera2Manager.getDeviceManager().isFlashlightSupport()) {
            return -1;
        }
        return camera2Manager.getCurrentFlashlightMode();
    }

    /**
     * Maps 0–100 linearly onto [min, max] with truncation toward zero: min -12, max 12 and velue
     * 75 give 0.75 * 24 = 18, plus -12, so 6.
     */
    public void setExposuer(int velue) {
        int min = camera2Manager.getDeviceManager().getMinExposure();
        int max = camera2Manager.getDeviceManager().getMaxExposure();
        int exposureCompensation = (int) ((velue / 100.0f) * (max - min)) + min;
        camera2Manager.sendExposureRequest(exposureCompensation);
    }

    public int getExposuer() {
        // Unsupported exposure reports 0 rather than the midpoint 50.
        if (!camera2Manager.getDeviceManager().isSupportExposure()) {
            return 0;
        }
        int exposureCompensation = camera2Manager.getCurrentExposure();
        int max = camera2Manager.getDeviceManager().getMaxExposure();
        float rate = 0.5f;
        // The inverse mapping treats the range as symmetric around zero: compensation 6 with max
        // 12 gives 0.5 + 6 / 24 = 0.75, reported as 75, and compensation 0 leaves the rate at 0.5,
        // reported as 50.
        if (exposureCompensation > 0 || exposureCompensation < 0) {
            rate += exposureCompensation / (max * 2f);
        }
        return (int) (rate * 100);
    }

    public void handleFocusMetering(float mTouchX, float mTouchY) {
        // The manager builds two areas from the same touch point, one with the flag set and one
        // without, and both go into a single AE/AF request.
        MeteringRectangle mFocusArea = camera2Manager.getFocusArea(mTouchX, mTouchY, true);
        MeteringRectangle mSelectedArea = camera2Manager.getFocusArea(mTouchX, mTouchY, false);
        camera2Manager.sendAeAfRequest(mFocusArea, mSelectedArea);
    }

    private Rect calculateTapArea(float x, float y, float coefficient, int width, int height) {
        float focusAreaSize = Float.valueOf(400 * coefficient).intValue();

        int centerX = (int) (x / width * 2000 - 1000);
        int centerY = (int) (y / height * 2000 - 1000);
        int halfAreaSize = Float.valueOf(focusAreaSize / 2).intValue();
        //计算坐标点
        RectF rectF = new RectF(
                MathUtils.clamp(centerX - halfAreaSize, -1000, 1000),
                MathUtils.clamp(centerY - halfAreaSize, -1000, 1000),
                MathUtils.clamp(centerX + halfAreaSize, -1000, 1000),
                MathUtils.clamp(centerY + halfAreaSize, -1000, 1000));
        return new Rect(Math.round(rectF.left), Math.round(rectF.top),
                Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * The scale is not checked against getMaxZoom here; it is recorded in mZoom only after the
     * request has been sent.
     */
    public void setZoom(float scale) {
        camera2Manager.sendZoomRequest(scale);
        mZoom = scale;
    }

    public float getZoom() {
        return mZoom;
    }

    public float getMaxZoom() {
        // Read from the device manager on each call, so it follows whichever camera that manager
        // currently describes.
        return camera2Manager.getDeviceManager().getMaxZoom();
    }
}

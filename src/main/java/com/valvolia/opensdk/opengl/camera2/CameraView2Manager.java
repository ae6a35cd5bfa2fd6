/*
 * Facade that ties a CameraView2 surface, a CameraRender2 renderer and a MediaCamera2 capture
 * object together, with most public methods simply delegating to one of the three. init builds the
 * renderer and attaches it to the view. The camera is opened only later, when the renderer reports
 * its SurfaceTexture through the OnSurfaceCreateListener callback, and the fitted preview size is
 * then pushed back into the renderer. The current camera id is tracked here for facing checks and
 * preview rotation, and a built-in touch listener turns taps into focus metering and two-finger
 * pinches into zoom steps. onDestroy releases the camera and, through onDestroy_, the view and
 * renderer.
 */
package com.valvolia.opensdk.opengl.camera2;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleObserver;

import com.valvolia.opensdk.opengl.CameraRender2;
import com.valvolia.opensdk.opengl.CameraView2;

import java.util.List;

public class CameraView2Manager {
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    public static final int TAKE_PIC_SUCCESS=1;
    public static final int TAKE_PIC_FAIL=2;

    private CameraView2 mCameraView2;
    private CameraRender2 mCameraRender;
    private MediaCamera2 mMediaCamera;
    /**
     * Starts at 0 and is replaced by init's openCameraId and by changeCamera; isFacingBack and
     * previewAngle read it, while getCameraId asks MediaCamera2 instead.
     */
    private int cameraId = Integer.parseInt("0"); // 当前使用的摄像头id
    private Context mContext;
    private OnCameraRenderListener mOnCameraRenderListener;
    private OnCameraListner mOnCameraListener = null;
    private SurfaceTexture mSurfaceTexture;
    /**
     * A single instance is mutated in place by onTextureIdChange, so callers holding the object
     * from getTextureId see later texture changes; -1 marks that no texture has been reported yet.
     */
    private TextureID mTextureID=new TextureID(-1);
    private static final String TAG = "CameraView2Manager";
    /**
     * Finger spacing in pixels from the previous pinch event; set on ACTION_POINTER_DOWN and
     * advanced on every ACTION_MOVE.
     */
    private double startDis = 0;

    public CameraView2 getCameraView2() {
        return mCameraView2;
    }

    public CameraRender2 getCameraRender2() {
        return mCameraRender;
    }

    /**
     * The value is stored on the camera object before setExposure runs, because setExposure takes
     * no argument and reads that field.
     */
    public void setExposure(int e){
        mMediaCamera.exposureCompensation = e;
        mMediaCamera.setExposure();
    }
    public void setCameraEventListener(CameraEventListener cameraEventListener){
        mMediaCamera.setCameraEventListener(cameraEventListener);
    }

    public int[] getExposureRange(){
        return mMediaCamera.getExposureRange();
    }

    public int getCurrentExposure(){
        return mMediaCamera.getCurrentExposure();
    }

    public void setVideoFps(int fps){
        mMediaCamera.setFps(fps);
    }

    public void setFilterType(int filterType,int level){
        mCameraRender.setFilterType(filterType,level);

    }

    public void onPause(){
        mMediaCamera.onPause();
    }


    public void setCameraDevice(CameraDevice device){
        mMediaCamera.setCameraDevice(device);
    }


    public LifecycleObserver getLifecycleObserver(){
       return mMediaCamera.getCamera2Manager();
    }


    public int getFilter(){
      return mCameraRender.getFilter();
    }

    public int getBeauty(){
      return mCameraRender.getBeauty();
    }


   public void setRatio(float ratio){
        mCameraRender.setRatio(ratio);
   }


    /**
     *
     * @param context
     * @param cameraView2 自定义的CameraView2
     * @param w           纵横比 宽，用于Camera资源预览Size配置
     * @param h           纵横比 高
     * @param filter      滤镜类型
     * @param openCameraId 要开启的摄像头id
     * @param beauty      美颜等级
     * @param handler     渲染事件Handler
     */
    public void init(Context context, CameraView2 cameraView2, int w, int h, int filter, final int openCameraId, int beauty, Handler handler) {
        Log.e(TAG, "init: ");
        mContext = context;
        cameraId = openCameraId;
        // Releases any view and renderer left from an earlier init before they are replaced below;
        // the MediaCamera2 instance, by contrast, is kept and reused when present.
        onDestroy_();

        // 初始化Surfaceview
        mCameraView2 = cameraView2;
        if(mMediaCamera ==null){
            mMediaCamera = new MediaCamera2(context);
        }

        mMediaCamera.init(w,h);
        mCameraRender = new CameraRender2(mContext, filter,beauty,handler);
        mCameraView2.setRender(mCameraRender);
        // The camera needs the renderer's SurfaceTexture as its output, so opening it is deferred
        // to this callback rather than done in init.
        mCameraRender.setOnSurfaceCreateListener(new CameraRender2.OnSurfaceCreateListener() {
            @Override
            public void onSurfaceCreate(SurfaceTexture surfaceTexture) {
                mSurfaceTexture=surfaceTexture;
                Log.e(TAG, "Camera2View onSurfaceCreate: ------------");
                mMediaCamera.initCamera(mSurfaceTexture,openCameraId);
                // The renderer receives the preview size chosen by initCamera, so this call must
                // come after initCamera.
                mCameraRender.setCameraPresize(mMediaCamera.getFitPreviewSize());
                if(mOnCameraRenderListener!=null){
                    mOnCameraRenderListener.onSurfaceCreate(surfaceTexture);
                }
            }

            @Override
            public void onTextureIdChange(int textureId, int frameSize) {
                // Both fields are written before the listener runs, so it sees a matching texture
                // id and frame size.
                mTextureID.textureId=textureId;
                mTextureID.frameSize=frameSize;
                if(mOnCameraRenderListener!=null){
                    mOnCameraRenderListener.onTextureIdChange(mTextureID);
                }
            }
        });
    }


   public void  setOnCameraRenderListener(OnCameraRenderListener onCameraRenderListener){
        this.mOnCameraRenderListener=onCameraRenderListener;
   }


    public void setTakeShot(boolean takeShot) {
        if(mCameraRender==null){
            return;
        }
        mCameraRender.setTakeShot(takeShot);


    }


    public void setPic_path(String pic_path,String picName){
        if(mCameraRender==null){
            return;
        }
        mCameraRender.setPic_path(pic_path);
        mCameraRender.setPicName(picName);
    }


    public void startScreenShot() {
         mCameraRender.startScreenShot(true);
    }




    public TextureID getTextureId() {
        return mTextureID;
    }


    public MediaCamera2 getCamera(){return mMediaCamera;}

    /**
     * 重新设置render
     */
    public void resetRender() {
        if (mCameraView2 != null) {
            mCameraView2.setRender(mCameraRender);
        }
    }

    /**
     * 切换摄像头
     *
     * @return 当前使用的摄像头id
     */
    public int changeCamera() {    //切换前后置摄像头
         // Any camera not reported as front-facing switches to id 1, and a front camera switches
         // to id 0. Example: cameraId 0 on a back camera gives 1, and the next call gives 0 again.
         int newCameraId;
        if (CameraUtil.isFaceFrontCamera(mContext, String.valueOf(cameraId))) {
            newCameraId = CAMERA_FACING_BACK;
        } else {
            newCameraId = CAMERA_FACING_FRONT;
        }
        cameraId = newCameraId;
        mMediaCamera.changeCamera(newCameraId);
        Log.d(TAG, "changeCamera: cameraId " + cameraId);
        return cameraId;
    }

    public void openFovCamera() {
        mMediaCamera.openFovCamera();
    }

    public boolean isFacingBack() {
        return CameraUtil.isFaceBackCamera(mContext, "" + cameraId);
    }

    /**
     * @return 当前使用的摄像头id
     */


    public int getCameraId() {
        // Reads the id from MediaCamera2, which can differ from the cameraId field used by
        // isFacingBack and previewAngle.
        return mMediaCamera.getCameraId();
    }

    /**
     * 开始预览
     */
    public void startPreView() {
        Log.e(TAG, "startPreView: ---");
        mMediaCamera.startPreView();
        // Rotation is reapplied from the current display orientation each time preview starts.
        previewAngle(mContext);
    }

    /**
     * 停止预览
     */
    public void stopPreView() {
        if (mCameraView2 != null) {
            mCameraView2.stopPreview(true);
        }
        mCameraRender.updatePreviewStates(true);
        mMediaCamera.stopPreview();
    }

    /**
     * 设置闪光灯模式
     *
     */
    public void setFlashMode(int flashMode) {
        if (mMediaCamera != null) {
            mMediaCamera.setFlashLight(flashMode);
        }
    }

    /**
     * 获取闪光灯模式
     *
     * @return
     */
    public int getFlashMode() {
        return mMediaCamera.getFlashMode();
    }


    /**
     * 设置曝光参数
     */
    public void setCameraExposuer(int value) {
        if (mMediaCamera != null) {
            mMediaCamera.setExposuer(value);
        }
    }


    public int getCameraExposuer() {
        return mMediaCamera.getExposuer();
    }

    /**
     * 设置相机焦点
     */
    public void setFocusMeter(float x, float y) {
        if (mMediaCamera != null) {
            mMediaCamera.handleFocusMetering(x, y);
        }
    }


    /**
     * 设置相机缩放
     */
    public void setCameraZoom(float value) {
        if (mMediaCamera != null) {
            mMediaCamera.setZoom(value);
        }
    }


    public float getCameraZoom() {
        return mMediaCamera.getZoom();


    }

    public float getMaxZoom() {
        return mMediaCamera.getMaxZoom();
    }

    public String getSceneMode() {
        return mMediaCamera.getSceneMode();
    }

    public void setSceneMode(String scenemode) {
        mMediaCamera.setSceneMode(scenemode);
    }

    public List<String> getSupportedSceneModes() {
        return mMediaCamera.getSupportedSceneModes();
    }


    public interface OnCameraListner {
        void onFocusAreas(Point point);

        void created();
    }

    public void setCameraStatesListner(OnCameraListner mOnCameraListner) {
        this.mOnCameraListener = mOnCameraListner;
    }


    public void previewAngle(int angle) {
        // Starting from a reset matrix keeps each call's rotations from stacking on the previous
        // call's. Back-facing ids get an extra 180-degree setAngle about (1,0,0) in the 0, 90 and
        // 180 cases, and other ids get a single call. Example: ROTATION_90 on a back camera
        // applies 180 about (0,0,1), then 180 about (1,0,0).
        mCameraRender.resetMatrix();
        Log.e(TAG, "Camera-> angle=" + angle + ",cameraId=" + cameraId);
        // Any value outside the four Surface.ROTATION_* constants leaves the matrix in its reset
        // state.
        switch (angle) {
            case Surface.ROTATION_0:
                if (CameraUtil.isFaceBackCamera(mContext, "" + cameraId)) {
                    mCameraRender.setAngle(90, 0, 0, 1);
                    mCameraRender.setAngle(180, 1, 0, 0);
                } else {
                    mCameraRender.setAngle(270, 0, 0, 1);
                }
                break;
            case Surface.ROTATION_90:
                if (CameraUtil.isFaceBackCamera(mContext, "" + cameraId)) {
                    mCameraRender.setAngle(180, 0, 0, 1);
                    mCameraRender.setAngle(180, 1, 0, 0);
                } else {
                    mCameraRender.setAngle(0, 0, 0, 1);
                }
                break;
            case Surface.ROTATION_180:
                if (CameraUtil.isFaceBackCamera(mContext, "" + cameraId)) {
                    mCameraRender.setAngle(270, 0, 0, 1);
                    mCameraRender.setAngle(180, 1, 0, 0);
                } else {
                    mCameraRender.setAngle(90, 0, 0, 1);
                }
                break;
            case Surface.ROTATION_270:
                if (CameraUtil.isFaceBackCamera(mContext, "" + cameraId)) {
                    mCameraRender.setAngle(0, 0, 1f, 0);
                } else {
                    mCameraRender.setAngle(180, 0, 0, 1);
                }
                break;
        }
    }


    public void previewAngle(Context context) {
        // The display rotation is one of Surface.ROTATION_0 through ROTATION_270, matching the
        // cases in previewAngle(int).
        int rotation = ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay()
                .getRotation();
        previewAngle(rotation);
    }


    /**
     * 添加触摸屏监听
     *
     * @param mOnTouchListener
     */
    public void setOnTouchListener(View.OnTouchListener mOnTouchListener) {
        if (mCameraView2 != null) {
            mCameraView2.setOnTouchListener(mOnTouchListener);
        }
    }


    /**
     * Installs the built-in focus and pinch-zoom listener; it does nothing before init has set the
     * view.
     */
    public void setOnTouchListener(){
        if (mCameraView2 != null) {
            mCameraView2.setOnTouchListener(mSurfaceOnTouchListener);
        }
    }

    private View.OnTouchListener mSurfaceOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Gestures with three or more pointers match neither branch and are ignored, though
            // they are still consumed by the final return true.
            if (event.getPointerCount() == 1) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Manual focus
                    mMediaCamera.handleFocusMetering(event.getX(), event.getY());
                    Point point = new Point();
                    point.x = (int) event.getX();
                    point.y = (int) event.getY();
                    if (mOnCameraListener != null) {
                        mOnCameraListener.onFocusAreas(point);
                    }
                }
            } else if (event.getPointerCount() == 2) {
                // maxScale is half the view diagonal. Example: a 1080x1920 view gives
                // sqrt(1166400+3686400) ≈ 2202.9, so maxScale ≈ 1101.4; it stays 1 when there is
                // no view.
                float maxScale = 1;
                if (getCameraView2() != null) {
                    int w = getCameraView2().getWidth();
                    int h = getCameraView2().getHeight();
                    float ret = (float) Math.sqrt(w * w + h * h);
                    maxScale = ret / 2;
                }
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN://主点按下
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN: //副点按下
                        startDis = twoPointDistance(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        double endDis = twoPointDistance(event);// 结束距离
                        // The change in spacing since the last move is divided by
                        // maxScale/maxZoom, so a spread change of maxScale maps to maxZoom.
                        // Example: maxScale 1101.4 and maxZoom 8 give a divisor of ≈137.7, so
                        // fingers moving 50 px apart yield ≈0.36, and pinching together gives a
                        // negative value.
                        float scale = (float) ((endDis - startDis) / (maxScale / mMediaCamera.getMaxZoom()));  //每次只放大缩小一点距离
                        startDis = endDis;//初始化距离


                        Log.e(TAG, "onTouch: ---scale:  " + scale);
                        // Upper clamp at maxZoom - 2, e.g. 6 when maxZoom is 8; there is no lower
                        // clamp.
                        if (scale > mMediaCamera.getMaxZoom() - 2) {
                            scale = mMediaCamera.getMaxZoom() - 2;
                        }
                        mMediaCamera.setZoom(scale);
                        break;
                }
            }
            // Returning true consumes every event, so the view keeps receiving the rest of the
            // gesture.
            return true;
        }
    };

    /**
     * 获取当前fps
     * @return
     */
    public Range<Integer> getCurrentFps(){
        return mMediaCamera.getPreviewFps();
    }

    public Size getCurrentPreviewSize(){
        return mMediaCamera.getPreViewSize();
    }


    public void onDestroy() {
        if (mMediaCamera != null) {
            // mMediaCamera is nulled after destroy so a later init builds a fresh MediaCamera2;
            // init must run again before any delegate that does not null-check mMediaCamera.
            mMediaCamera.destroy();
            mMediaCamera = null;
        }
        onDestroy_();
    }

    private void onDestroy_() {
        if (mCameraView2 != null) {
            mCameraView2.destroy();
        }
        if (mCameraRender != null) {
            mCameraRender.destroy();
        }
    }

    public void openCamera() {
        mMediaCamera.openCamera();
    }

    public void setCameraSize(Size size){
        mMediaCamera.setWidth(size.getWidth());
        mMediaCamera.setHeight(size.getHeight());
    }

    // 计算两点之间的距离
    public double twoPointDistance(MotionEvent event) {
        // Called from the touch listener only with two-pointer events, so indexes 0 and 1 both
        // exist. Example: pointers at (0,0) and (300,400) give 500.
        if (event == null) {
            return 0;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Math.sqrt(x * x + y * y);

    }


}

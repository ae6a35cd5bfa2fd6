/*
 * Keeps one process-wide controller for a camera2 device, whose state lives in these fields and is
 * touched both by callers and by callbacks on a private HandlerThread. Control runs from
 * openCamera to mStateCallback.onOpened, which hands the device to the listener;
 * startPreviewRequest then builds a session over the preview surface (plus any recorder surface),
 * and once it is configured updatePreview pushes applySettings into a repeating request. Most
 * send*Request methods only store a value and call updatePreview, so settings outlive a rebuilt
 * session. releaseCamera and closeDevice tear the device down, and mCaptureCallback reports
 * autofocus state changes.
 */
package com.valvolia.opensdk.opengl.camera2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.valvolia.opensdk.opengl.CameraState;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives one camera2 device for the whole process: opens it, runs a repeating preview request
 * into the renderer's SurfaceTexture (and into a recorder's surface while one records), and
 * keeps the settings the screen asks for (frame rate, exposure, flash, zoom, scene, focus and
 * metering areas) in that request. Callbacks come on its own camera thread.
 */
public class Camera2Manager implements DefaultLifecycleObserver {
    private static final String TAG = Config.getTag(Camera2Manager.class);
    /** Focus and metering areas: a tenth and a sixth of the sensor's shorter side. */
    private static final float FOCUS_AREA = 0.1f;
    private static final float METERING_AREA = 0.17f;

    /**
     * Created lazily by getInstance and built on the application context, so it does not hold on
     * to any activity.
     */
    private static Camera2Manager sInstance;

    private final Context mContext;
    private final CameraManager mCameraManager;
    private final DeviceManager mDeviceManager;
    /**
     * The camera thread and its handler are null after destroy() until create() runs again; every
     * open, session, capture and repeating request here is given mHandler.
     */
    private HandlerThread mThread;
    private Handler mHandler;

    /**
     * Changed only through setCameraId, which also points the DeviceManager at the same id.
     */
    private String mCameraId = "0";
    private CameraDevice mCameraDevice;
    /**
     * True from the openCamera call until onOpened, closeDevice or releaseCamera clears it; it
     * blocks a second open while one is pending, and lets onOpened spot a device nobody waits for
     * anymore.
     */
    private boolean mOpening;
    private CameraCaptureSession mSession;
    /**
     * Builder of the repeating request for the current session; every settings change reapplies
     * all fields to this same builder.
     */
    private CaptureRequest.Builder mBuilder;
    /**
     * The texture last given for preview, kept so setRecordSurface can rebuild the session.
     */
    private SurfaceTexture mSurfaceTexture;
    private Surface mPreviewSurface;
    /**
     * The texture mPreviewSurface was made from, so a new Surface is made only when the texture
     * changes.
     */
    private SurfaceTexture mPreviewTexture;
    /**
     * Recorder input; when non-null the session gets it as a second target and the request uses
     * the record template.
     */
    private Surface mRecordSurface;
    private CameraEventListener mListener;
    /**
     * -1 matches no AF state, so the first result after opening is always reported.
     */
    private int mAfState = -1;

    /**
     * Null until sendFpsRequest; while null, applySettings leaves the target frame range to the
     * template.
     */
    private Range<Integer> mFpsRange;
    private int mExposure;
    private int mFlashMode;
    /**
     * Zoom level; it is clamped against the device maximum only when applied.
     */
    private float mZoom;
    private int mSceneMode = CameraMetadata.CONTROL_SCENE_MODE_DISABLED;
    /**
     * When set, applySettings switches to auto focus with these regions; when null, continuous
     * video focus is used where the device lists it.
     */
    private MeteringRectangle mFocusArea;
    private MeteringRectangle mMeteringArea;

    /**
     * Synchronized so two threads never build two managers; any later call ignores its context.
     */
    public static synchronized Camera2Manager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Camera2Manager(context.getApplicationContext());
        }
        return sInstance;
    }

    private Camera2Manager(Context context) {
        mContext = context;
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        mDeviceManager = new DeviceManager(context);
    }

    /** Starts the camera thread (again after destroy). */
    public synchronized void create() {
        // A quit thread no longer counts as alive, so a new thread and handler replace it; a live
        // one is kept.
        if (mThread == null || !mThread.isAlive()) {
            mThread = new HandlerThread("Camera2Manager");
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
        }
    }

    /** Back to the settings of a freshly opened camera, and the video size for the preview. */
    public void init() {
        // Makes sure the thread exists; flash mode and frame rate are left as they are.
        create();
        mExposure = 0;
        mZoom = 0;
        mSceneMode = CameraMetadata.CONTROL_SCENE_MODE_DISABLED;
        mFocusArea = null;
        mMeteringArea = null;
        // A null preview size makes the video size null too.
        Config.sVideoSize = Config.sPreviewSize;
    }

    public DeviceManager getDeviceManager() {
        return mDeviceManager;
    }

    /**
     * openCamera does nothing while a device is held or opening, so the new id is used by the next
     * open after releaseCamera; changeCamera closes first.
     */
    public void setCameraIdByInt(int id) {
        setCameraId(String.valueOf(id));
        openCamera();
    }

    /** Later queries of the DeviceManager describe this camera. */
    public void setCameraId(String id) {
        mCameraId = id;
        mDeviceManager.mCameraId = id;
    }

    /**
     * Ids that are not decimal numbers report as 0.
     */
    public int getCameraId() {
        try {
            return Integer.parseInt(mCameraId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Closes the camera in use and opens camera id; its preview starts from onCameraOpened. */
    public void changeCamera(int id) {
        // Released first because openCamera returns early while a device is held; settings tied to
        // the old sensor are then dropped, but scene mode is kept.
        releaseCamera();
        setCameraId(String.valueOf(id));
        mExposure = 0;
        mZoom = 0;
        mFlashMode = 0;
        mFocusArea = null;
        mMeteringArea = null;
        openCamera();
    }

    /**
     * Sets the device outside the open flow and its lock; onOpened treats a non-null device as a
     * reason to close a newly opened one.
     */
    public void setSessionCameraDevice(CameraDevice device) {
        mCameraDevice = device;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        mSurfaceTexture = surfaceTexture;
    }

    public void setCameraEventListener(CameraEventListener listener) {
        mListener = listener;
    }

    public synchronized void openCamera() {
        // Synchronized with onOpened and closeDevice so mOpening and mCameraDevice change
        // together; the result arrives later in mStateCallback on the camera thread.
        if (mCameraDevice != null || mOpening) {
            return;
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "openCamera: no camera permission");
            return;
        }
        // destroy() sets mHandler to null, so the thread is started again before the handler is
        // used.
        create();
        try {
            // Set before the call so no callback can arrive before the flag, and cleared again if
            // the call throws.
            mOpening = true;
            mCameraManager.openCamera(mCameraId, mStateCallback, mHandler);
        } catch (CameraAccessException | IllegalArgumentException | SecurityException e) {
            mOpening = false;
            Log.e(TAG, "openCamera: " + e);
        }
    }

    /**
     * Switches between the main back camera and the back camera with the widest view (the
     * shortest focal length), when the device has more than one.
     */
    public void openFovCamera() {
        // main is the first back-facing id in list order; widest is the back id whose first listed
        // focal length is smallest, the first one on a tie since the test is strict.
        String main = null;
        String widest = null;
        float shortest = Float.MAX_VALUE;
        try {
            for (String id : mCameraManager.getCameraIdList()) {
                CameraCharacteristics c = mCameraManager.getCameraCharacteristics(id);
                Integer facing = c.get(CameraCharacteristics.LENS_FACING);
                if (facing == null || facing != CameraCharacteristics.LENS_FACING_BACK) {
                    continue;
                }
                if (main == null) {
                    main = id;
                }
                float[] lengths = c.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
                // Only the first focal length of each camera is compared.
                if (lengths != null && lengths.length > 0 && lengths[0] < shortest) {
                    shortest = lengths[0];
                    widest = id;
                }
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, "openFovCamera: " + e);
            return;
        }
        // A single back camera, or a main camera that is already the widest, leaves the camera as
        // it is.
        if (widest == null || widest.equals(main)) {
            return;
        }
        // Example: back ids 0 at 4.5 and 2 at 2.2 give main 0 and widest 2; from 0 it opens 2,
        // from 2 it opens 0, and from a front camera it opens 2. Ids have to be decimal numbers
        // for parseInt.
        changeCamera(Integer.parseInt(widest.equals(mCameraId) ? main : widest));
    }

    /** Builds a session that sends preview frames into surfaceTexture, and the recorder's. */
    public void startPreviewRequest(SurfaceTexture surfaceTexture) {
        // Stored even when nothing starts, so a later call or setRecordSurface can reuse it.
        mSurfaceTexture = surfaceTexture;
        // Local copy that the session callback compares with mCameraDevice, to drop a session
        // whose camera was closed or swapped meanwhile.
        final CameraDevice device = mCameraDevice;
        // Without a device or texture this only asks for the camera to open; no session is built.
        if (device == null || surfaceTexture == null) {
            openCamera();
            return;
        }
        Size size = Config.sPreviewSize;
        if (size != null) {
            // The camera writes at the buffer size of its target, so the texture is sized before
            // the Surface is made; a null preview size leaves the texture's size unchanged.
            surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
            if (mListener != null) {
                mListener.onViewChange(size.getWidth(), size.getHeight());
            }
        }
        // The old session is closed first so its repeating request stops before the Surface below
        // may be released.
        closeSession();
        if (mPreviewSurface != null && mPreviewTexture != surfaceTexture) {
            mPreviewSurface.release();
            mPreviewSurface = null;
        }
        if (mPreviewSurface == null) {
            mPreviewSurface = new Surface(surfaceTexture);
            mPreviewTexture = surfaceTexture;
        }
        final List<Surface> targets = new ArrayList<>();
        targets.add(mPreviewSurface);
        if (mRecordSurface != null) {
            targets.add(mRecordSurface);
        }
        try {
            // A fresh builder per session drops earlier trigger values; applySettings then
            // restores the stored settings in updatePreview.
            mBuilder = device.createCaptureRequest(mRecordSurface != null
                    ? CameraDevice.TEMPLATE_RECORD : CameraDevice.TEMPLATE_PREVIEW);
            for (Surface s : targets) {
                mBuilder.addTarget(s);
            }
            device.createCaptureSession(targets, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // The device may have been closed or swapped before configuration ended; such
                    // a session is closed and ignored.
                    if (mCameraDevice != device) {
                        session.close();
                        return;
                    }
                    mSession = session;
                    // Now that mSession is set, all stored settings go out as the repeating
                    // request.
                    updatePreview();
                    if (mListener != null) {
                        mListener.onSessionCreated(session);
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    // mSession stays null, so setting changes are still stored but none is sent.
                    Log.e(TAG, "onConfigureFailed");
                }
            }, mHandler);
        } catch (CameraAccessException | IllegalStateException | IllegalArgumentException e) {
            Log.e(TAG, "startPreviewRequest: " + e);
        }
    }

    /**
     * A recorder's input surface joins the preview session (null leaves it); the session is
     * built again with it.
     */
    public void setRecordSurface(Surface surface) {
        // Stored even without a camera, so the next startPreviewRequest includes it; the session
        // is rebuilt only if a device and a texture both exist.
        mRecordSurface = surface;
        if (mCameraDevice != null && mSurfaceTexture != null) {
            startPreviewRequest(mSurfaceTexture);
        }
    }

    /** Closes the session and the camera. */
    public synchronized void releaseCamera() {
        // Session first, then device, under the same lock as openCamera and onOpened; clearing
        // mOpening makes a pending onOpened close its camera as stale.
        closeSession();
        boolean wasOpen = mCameraDevice != null;
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        mOpening = false;
        // The Surface is released so the next session makes a new one, even for the same texture.
        if (mPreviewSurface != null) {
            mPreviewSurface.release();
            mPreviewSurface = null;
        }
        // onCameraClosed fires only if a device was actually held.
        if (wasOpen && mListener != null) {
            mListener.onCameraClosed();
        }
    }

    /**
     * Only releases the camera; thread, listener and surfaces stay for a later open.
     */
    public void onStop() {
        releaseCamera();
    }

    /**
     * Lifecycle hook: the camera is released when the observed owner stops.
     */
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        onStop();
    }

    /** Releases the camera and ends the camera thread; create() starts it again. */
    public void destroy() {
        // Listener and textures are dropped too, so after create() they need setting again.
        releaseCamera();
        mRecordSurface = null;
        mSurfaceTexture = null;
        mListener = null;
        if (mThread != null) {
            // quitSafely still lets messages already due run before the looper ends.
            mThread.quitSafely();
            mThread = null;
            mHandler = null;
        }
    }

    /** The sensor's orientation in degrees. */
    public int getOritation() {
        // Reads the characteristics of the DeviceManager's current id; a missing value counts as
        // 0.
        Integer o = mDeviceManager.getCharacteristics().get(CameraCharacteristics.SENSOR_ORIENTATION);
        return o == null ? 0 : o;
    }

    /** Asks for the frame-rate range that suits fps best: [fps, fps], else the one ending at it. */
    public void sendFpsRequest(int fps) {
        Range<Integer>[] ranges = mDeviceManager.getFpsRange();
        Range<Integer> best = null;
        if (ranges != null) {
            for (Range<Integer> r : ranges) {
                // Strict less-than keeps the first of equal scores.
                if (best == null || score(r, fps) < score(best, fps)) {
                    best = r;
                }
            }
        }
        // With no ranges from the device, the requested fps becomes a fixed range.
        mFpsRange = best != null ? best : new Range<>(fps, fps);
        // Shared through CameraState as well; getCurrentFpsRange falls back to it before any
        // request here.
        CameraState.setFpsRange(mFpsRange);
        updatePreview();
    }

    /**
     * Lower is better: each frame between the upper bound and fps costs 1000, so the range's width
     * only breaks ties. For fps 30, [30,30] scores 0, [15,30] 15 and [24,24] 6000; with only
     * [15,30] and [30,60] it picks [15,30] (15 against 30030).
     */
    private static int score(Range<Integer> r, int fps) {
        return Math.abs(r.getUpper() - fps) * 1000 + (r.getUpper() - r.getLower());
    }

    public Range<Integer> getCurrentFpsRange() {
        return mFpsRange != null ? mFpsRange : CameraState.getFpsRange();
    }

    public Size getCurrentPreviewSize() {
        return Config.sPreviewSize;
    }

    public String getCurrentSceneString() {
        return sceneName(mSceneMode);
    }

    public List<String> getSupportScene() {
        // Names follow the device's order; a mode missing from SCENES gets a mode-N name so it can
        // still be selected by string.
        List<String> names = new ArrayList<>();
        int[] modes = mDeviceManager.getSupportedSceneModes();
        if (modes != null) {
            for (int m : modes) {
                names.add(sceneName(m));
            }
        }
        return names;
    }

    public void sendSceneRequestByString(String name) {
        // An unknown name, or no list from the device, changes nothing and sends no request.
        int[] modes = mDeviceManager.getSupportedSceneModes();
        if (modes == null) {
            return;
        }
        for (int m : modes) {
            if (sceneName(m).equals(name)) {
                mSceneMode = m;
                updatePreview();
                return;
            }
        }
    }

    /**
     * Indexed by the camera2 scene mode constant: entry i names mode i, from disabled at 0 to hdr
     * at 18.
     */
    private static final String[] SCENES = {"disabled", "face-priority", "action", "portrait",
            "landscape", "night", "night-portrait", "theatre", "beach", "snow", "sunset",
            "steadyphoto", "fireworks", "sports", "party", "candlelight", "barcode",
            "high-speed-video", "hdr"};

    private static String sceneName(int mode) {
        // A mode outside the table, such as 20, becomes "mode-20".
        return mode >= 0 && mode < SCENES.length ? SCENES[mode] : "mode-" + mode;
    }

    public int getCurrentExposure() {
        return mExposure;
    }

    /** Exposure compensation in the device's steps, kept inside its range. */
    public void sendExposureRequest(int value) {
        Range<Integer> range = mDeviceManager.getExposureRange();
        // Range.clamp pins the value: with range [-12, 12], 20 becomes 12; no range from the
        // device forces 0.
        mExposure = range == null ? 0 : range.clamp(value);
        updatePreview();
    }

    /** 0 off, 1 flash always on, 2 automatic flash, 3 torch. */
    public void sendFlashlightModeRequest(int mode) {
        // Stored as given; any value other than 1 to 3 acts as 0 in applySettings.
        mFlashMode = mode;
        updatePreview();
    }

    public int getCurrentFlashlightMode() {
        return mFlashMode;
    }

    /**
     * The sensor area around a point of the preview as the screen shows it (portrait, the
     * preview's shorter side across): a small one to focus on, a larger one to meter.
     */
    public MeteringRectangle getFocusArea(float x, float y, boolean isFocus) {
        // Areas are in active-array coordinates, as camera2 metering regions use.
        Rect sensor = mDeviceManager.getCharacteristics().get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (sensor == null) {
            sensor = new Rect(0, 0, 1920, 1080);
        }
        Size preview = Config.sPreviewSize;
        // x is divided by the shorter preview side and y by the longer; a null size divides by 1,
        // so only inputs already between 0 and 1 keep their place.
        float viewW = preview == null ? 1 : Math.min(preview.getWidth(), preview.getHeight());
        float viewH = preview == null ? 1 : Math.max(preview.getWidth(), preview.getHeight());
        float nx = clamp01(x / viewW);
        float ny = clamp01(y / viewH);
        // the sensor is landscape: turn the portrait point by the sensor orientation
        float sx;
        float sy;
        // 270 turns the point one way and any other orientation, 0 and 180 included, the other: at
        // 90 a touch at the top-left (0, 0) lands at sx 0, sy 1, at 270 at sx 1, sy 0.
        if (getOritation() == 270) {
            sx = 1 - ny;
            sy = nx;
        } else {
            sx = ny;
            sy = 1 - nx;
        }
        // With a 4000x3000 array, half is 3000*0.1/2 = 150 for focus and 3000*0.17/2 = 255 for
        // metering.
        int half = (int) (Math.min(sensor.width(), sensor.height()) * (isFocus ? FOCUS_AREA : METERING_AREA) / 2);
        int cx = sensor.left + (int) (sx * sensor.width());
        int cy = sensor.top + (int) (sy * sensor.height());
        // Clipped to the array, so near an edge the square shrinks instead of leaving the sensor.
        Rect area = new Rect(Math.max(sensor.left, cx - half), Math.max(sensor.top, cy - half),
                Math.min(sensor.right, cx + half), Math.min(sensor.bottom, cy + half));
        return new MeteringRectangle(area, MeteringRectangle.METERING_WEIGHT_MAX - 1);
    }

    /**
     * A null array contains nothing.
     */
    private static boolean contains(int[] values, int value) {
        if (values != null) {
            for (int v : values) {
                if (v == value) {
                    return true;
                }
            }
        }
        return false;
    }

    private static float clamp01(float v) {
        return v < 0 ? 0 : v > 1 ? 1 : v;
    }

    /** Focuses on focusArea and meters on meteringArea: a focus trigger, then the preview. */
    public void sendAeAfRequest(MeteringRectangle focusArea, MeteringRectangle meteringArea) {
        // Stored first so later updatePreview calls keep these regions, even when no session is
        // running yet.
        mFocusArea = focusArea;
        mMeteringArea = meteringArea;
        CameraCaptureSession session = mSession;
        if (session == null || mBuilder == null) {
            return;
        }
        try {
            applySettings(mBuilder);
            // The start trigger goes out in one single capture; the builder is set back to idle
            // before the repeating request is rebuilt, or every repeated frame would restart
            // focus.
            mBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
            session.capture(mBuilder.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession s, @NonNull CaptureRequest request,
                                               @NonNull TotalCaptureResult result) {
                    if (mListener != null) {
                        // Fires when the trigger frame completes, not when focus settles; focus
                        // progress comes through mCaptureCallback.
                        mListener.onRequestComplete();
                    }
                }
            }, mHandler);
            mBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            session.setRepeatingRequest(mBuilder.build(), mCaptureCallback, mHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "sendAeAfRequest: " + e);
        }
    }

    /** Zoom steps from 0 (the whole sensor) to the device's maximum digital zoom. */
    public void sendZoomRequest(float value) {
        // Clamped to 0 and the maximum only in applySettings.
        mZoom = value;
        updatePreview();
    }

    public boolean isSupportedOIS() {
        return mDeviceManager.isSupportOIS();
    }

    private void closeSession() {
        // Closing may throw once its device is gone; mSession is cleared either way.
        if (mSession != null) {
            try {
                mSession.close();
            } catch (IllegalStateException e) {
                Log.e(TAG, "closeSession: " + e);
            }
            mSession = null;
        }
    }

    /** Puts the current settings into the repeating request. */
    private void updatePreview() {
        // Local copy because closeDevice can clear mSession on the camera thread; with no session,
        // values wait in the fields until onConfigured calls this.
        CameraCaptureSession session = mSession;
        if (session == null || mBuilder == null) {
            return;
        }
        try {
            applySettings(mBuilder);
            session.setRepeatingRequest(mBuilder.build(), mCaptureCallback, mHandler);
        } catch (CameraAccessException | IllegalStateException | IllegalArgumentException e) {
            Log.e(TAG, "updatePreview: " + e);
        }
    }

    /**
     * Rewrites every key it manages on each call, so the request reflects all fields at once,
     * whichever setter ran.
     */
    private void applySettings(CaptureRequest.Builder b) {
        CameraCharacteristics c = mDeviceManager.getCharacteristics();
        // A scene other than disabled takes effect only under CONTROL_MODE_USE_SCENE_MODE.
        b.set(CaptureRequest.CONTROL_MODE, mSceneMode == CameraMetadata.CONTROL_SCENE_MODE_DISABLED
                ? CameraMetadata.CONTROL_MODE_AUTO : CameraMetadata.CONTROL_MODE_USE_SCENE_MODE);
        b.set(CaptureRequest.CONTROL_SCENE_MODE, mSceneMode);
        // A touch area selects single auto focus, driven by the trigger in sendAeAfRequest;
        // without one, continuous video focus is set only if listed, else the template's mode
        // stays.
        if (mFocusArea != null) {
            b.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
            b.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{mFocusArea});
            b.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{mMeteringArea});
        } else if (c != null && contains(c.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES),
                CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO)) {
            b.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
        }
        if (mFpsRange != null) {
            b.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, mFpsRange);
        }
        b.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, mExposure);
        // Modes 1 and 2 let auto exposure fire the flash, 3 keeps auto exposure on and lights the
        // torch, and any other value leaves the flash off.
        switch (mFlashMode) {
            case 1:
                b.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                b.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                break;
            case 2:
                b.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
                b.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                break;
            case 3:
                b.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
                b.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
                break;
            default:
                b.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
                b.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
                break;
        }
        Rect sensor = c == null ? null : c.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (sensor != null) {
            // factor = 1 + level*(max-1)/max, from 1 at level 0 to max at level max. With max 4
            // and level 2 it is 2.5, so a 4000x3000 array crops to 1600x1200 at left 1200, top
            // 900; a max of 1 or less means no crop.
            float max = mDeviceManager.getMaxZoom();
            float level = Math.max(0, Math.min(mZoom, max));
            float factor = max > 1 ? 1 + level * (max - 1) / max : 1;
            int w = (int) (sensor.width() / factor);
            int h = (int) (sensor.height() / factor);
            int left = sensor.left + (sensor.width() - w) / 2;
            int top = sensor.top + (sensor.height() - h) / 2;
            b.set(CaptureRequest.SCALER_CROP_REGION, new Rect(left, top, left + w, top + h));
        }
    }

    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            boolean stale;
            synchronized (Camera2Manager.this) {
                // Stale when no open is waiting anymore, a device is already held, or the id
                // changed since the open began; such a camera is closed outside the lock.
                stale = !mOpening || mCameraDevice != null || !camera.getId().equals(mCameraId);
                if (!stale) {
                    mOpening = false;
                    mCameraDevice = camera;
                }
            }
            if (stale) {
                camera.close();
                return;
            }
            // Reset so the new camera's first AF state is reported.
            mAfState = -1;
            Log.d(TAG, "onOpened: " + camera.getId());
            if (mListener != null) {
                mListener.onCameraOpened(camera);
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            Log.e(TAG, "onDisconnected: " + camera.getId());
            // Disconnect and error both end in closeDevice.
            closeDevice(camera);
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            Log.e(TAG, "onError: " + camera.getId() + " error " + error);
            closeDevice(camera);
        }
    };

    /**
     * Fields are cleared only if this is the current device, so a late callback for an older
     * camera leaves the current one alone; the session goes with its device and is dropped without
     * close. Unlike releaseCamera, onCameraClosed fires even for a camera that was not current.
     */
    private void closeDevice(CameraDevice camera) {
        synchronized (this) {
            mOpening = false;
            if (mCameraDevice == camera) {
                mCameraDevice = null;
                mSession = null;
            }
        }
        camera.close();
        if (mListener != null) {
            mListener.onCameraClosed();
        }
    }

    /**
     * Runs for each frame of the repeating request on the camera thread and notifies only when the
     * AF state differs from the last one seen, so a steady state is reported once.
     */
    private final CameraCaptureSession.CaptureCallback mCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                       @NonNull TotalCaptureResult result) {
            Integer af = result.get(CaptureResult.CONTROL_AF_STATE);
            if (af != null && af != mAfState) {
                mAfState = af;
                if (mListener != null) {
                    mListener.onAFStateChanged(af);
                }
            }
        }
    };
}

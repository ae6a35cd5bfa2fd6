/*
 * Wraps a native rendering object, whose handle is kept in native_ptr, that applies a filter and a
 * beauty setting to camera frames. The constructor creates that object through init_, and each
 * public setter forwards its value together with the handle to a native method. destroy frees the
 * object once and sets the handle to zero. The context, event handler, listener and png file name
 * are static, so all instances share them, and saveFrame reads them to report a capture result.
 * Call setPic_path before setPicName, because setPicName builds the shared file name from the
 * current path.
 */
package com.valvolia.opensdk.opengl;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Size;

import com.valvolia.opensdk.opengl.camera2.CameraView2Manager;
import com.valvolia.opensdk.opengl.filter.BeautyType;
import com.valvolia.opensdk.opengl.filter.Type;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Owns one native object for as long as native_ptr is nonzero.
 */
public class CameraRender2 implements SurfaceTexture.OnFrameAvailableListener {
    private final Context context;
    private SurfaceTexture surfaceTexture;
    private long native_ptr;

    private static final String TAG = "CameraRender2";

    private int _filter;
    private int _beauty;

    static {
        System.loadLibrary("openglnative");
    }

    public CameraRender2(Context context, int filter, int beauty, Handler eventHandler) {
        this.context = context;
        // The application context is kept statically so the static saveFrame can reach a content
        // resolver and send broadcasts without an instance.
        sContext = context.getApplicationContext();
        sEventHandler = eventHandler;
        _filter = filter;
        _beauty = beauty;
        init();
    }

    private void init() {
        // Passes the asset manager so the native side can load its own assets, along with the
        // starting filter and beauty values.
        native_ptr = init_(context.getAssets(), _filter, _beauty);
    }

    private native void destroy_(long ptr);

    private native long init_(AssetManager assetManager, int filter, int beauty);

    public void destroy() {
        // The zero check makes repeated calls harmless, because the handle is cleared after the
        // first release.
        if (native_ptr != 0) {
            destroy_(native_ptr);
            native_ptr = 0;
        }
    }

    long getNative_ptr() {
        return native_ptr;
    }

    public int getFilter() {
        return _filter;
    }

    public int getBeauty() {
        return _beauty;
    }

    public void setFilterType(int f, int beauty) {
        // Logs every request, including ones that the check below then drops.
        Log.e(TAG, "setFilterType: f=" + f + ",b=" + beauty);
        // The native call is skipped only when both values match the stored ones; if only one of
        // them changes, both are sent again.
        if (_filter == f && _beauty == beauty)
            return;
        this._filter = f;
        this._beauty = beauty;
        setFilterType_(native_ptr, f, beauty);
    }

    public void setEnumType(Type type) {
        // A null type is ignored, and so is any Type that is not a BeautyType.
        if (type == null)
            return;
        if (type instanceof BeautyType) {
            BeautyType beautyType = (BeautyType) type;
            int whiteness = beautyType.whiteness;
            int sharpen = beautyType.sharpen;
            // 257: whiteness effect, 256: sharpen effect
            setFilterEffect(native_ptr, 257, whiteness);
            setFilterEffect(native_ptr, 256, sharpen);
        }
    }

    public void setRatio(float ratio) {
        // Keeps a copy of the ratio in Java before passing it to the native side.
        this.ratio = ratio;
        setRatio(native_ptr, ratio);
    }

    private native void setRatio(long ptr, float ratio);

    public void setCameraPresize(Size cameraPresize) {
        // Stores the preview size so it can be logged, then sends the same width and height to the
        // native side.
        camera_width = cameraPresize.getWidth();
        camera_height = cameraPresize.getHeight();
        Log.e(TAG, "setCameraPresize: camera_width=" + camera_width + ",camera_height=" + camera_height);
        setCameraSize(native_ptr, cameraPresize.getWidth(), cameraPresize.getHeight());
    }

    private native void stopPreview_(long ptr, boolean stop);

    private native void setFilterType_(long ptr, int filter, int beauty);

    private native void startTakeShot_(long ptr, boolean takeShot);

    private native void setCameraSize(long ptr, int width, int height);

    private SurfaceTexture createSurfaceTexture(int textureID) {
        // Each call replaces the stored texture, so updateTexImage only ever updates the latest
        // one.
        surfaceTexture = new SurfaceTexture(textureID);
        surfaceTexture.setOnFrameAvailableListener(this);
        // Hands the new texture to the static listener when one is set.
        if (onSurfaceCreateListener != null) {
            onSurfaceCreateListener.onSurfaceCreate(surfaceTexture);
        }
        return surfaceTexture;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }

    private void updateTexImage(boolean NV21) {
        // Does nothing until a surface texture has been created.
        if (surfaceTexture != null) {
            surfaceTexture.updateTexImage();
        }
    }

    private int camera_width;
    private int camera_height;

    private void onTextureIdChange(int textureId, int bufferSize) {
        if (onSurfaceCreateListener != null) {
            onSurfaceCreateListener.onTextureIdChange(textureId, bufferSize);
        }
    }

    private static OnSurfaceCreateListener onSurfaceCreateListener;
    private boolean mTakeShot;
    private String picName;
    private String pic_path;
    private static Handler sEventHandler;

    public interface OnSurfaceCreateListener {
        void onSurfaceCreate(SurfaceTexture s);

        void onTextureIdChange(int id, int size);
    }

    private String getFileName() {
        // Plain concatenation with no separator: a pic_path of "/x/" and a picName of "a" give
        // "/x/a.png", but a path without a trailing slash joins straight onto the name.
        return pic_path + picName + ".png";
    }

    private int getFPS() {
        return CameraState.getFpsRange().getLower();
    }

    private static String filename = "";

    private String getPngFileName() {
        // Writes the result into the static filename, which saveFrame reads later.
        return filename = getFileName();
    }

    private static Context sContext = null;

    private static void saveFrame(int ret) {
        Log.e(TAG, "saveFrame: ret=" + ret);
        // Any result other than 1 counts as a failure, which is reported with an empty string as
        // the message object.
        if (ret != 1) {
            if (sEventHandler != null) {
                Message message = Message.obtain();
                message.what = CameraView2Manager.TAKE_PIC_FAIL;
                message.obj = "";
                sEventHandler.sendMessage(message);
            }
            return;
        }
        try {
            // Adds the png at filename to the media store; if the file can't be found, the
            // exception is only printed and the code continues.
            File file = new File(filename);
            android.provider.MediaStore.Images.Media.insertImage(sContext.getContentResolver(), file.getAbsolutePath(), filename, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the same file and then reports success with the file
        // name, whether or not the insert above succeeded.
        sContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filename))));
        if (sEventHandler != null) {
            Message message = Message.obtain();
            message.what = CameraView2Manager.TAKE_PIC_SUCCESS;
            message.obj = filename;
            sEventHandler.sendMessage(message);
        }
        Log.e(TAG, "saveFrame: end");
    }

    public void setOnSurfaceCreateListener(OnSurfaceCreateListener onSurfaceCreateListener) {
        // Sets a static field, so the most recent listener applies to every instance.
        CameraRender2.onSurfaceCreateListener = onSurfaceCreateListener;
    }

    public void setTakeShot(boolean take_shot) {
        this.mTakeShot = take_shot;
        startTakeShot_(native_ptr, take_shot);
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    public void setPicName(String picName) {
        this.picName = picName;
        // Updates the shared file name right away, using whatever pic_path is set at this point.
        filename = getPngFileName();
    }

    public void startScreenShot(boolean start) {
        startScreenShot_(native_ptr, start);
    }

    public void updatePreviewStates(boolean stop) {
        stopPreview_(native_ptr, stop);
        Log.e(TAG, "updatePreviewStates: --- Stop=" + stop);
    }

    private native void setFilterEffect(long ptr, int filterType, int effect);

    private native void startScreenShot_(long native_ptr, boolean start);

    public void resetMatrix() {
        resetMatrix_(native_ptr);
    }

    public void setAngle(float angle, float x, float y, float z) {
        setAngle_(native_ptr, angle, x, y, z);
    }

    private native void resetMatrix_(long ptr);

    private native void setAngle_(long ptr, float angle, float x, float y, float z);

    private float ratio;


}

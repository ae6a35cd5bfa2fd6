/*
 * Surface view backed by its own native object, created in the constructor with the app's asset
 * manager, alongside a separate CameraRender2 native object. The constructor first sets the app's
 * files directory through a native call that takes no handle, then creates the native object, then
 * registers the view as its holder callback. Each surface lifecycle event goes first to an
 * optional outside callback and then to the native side with the handle. setRender links a
 * render's native handle to this view's handle.
 */
package com.valvolia.opensdk.opengl;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraView2 extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder.Callback callBack = null;
    private static final String TAG = "CameraView2";
    private long native_ptr = 0;
    private CameraRender2 cameraRender2;

    static {
        System.loadLibrary("openglnative");
    }
    public CameraView2(Context context) {
        this(context, null);
    }

    public CameraView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CameraView2(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CameraView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFileDir(context.getFilesDir().getAbsolutePath());
        init();
        getHolder().addCallback(this);

    }

    private void init() {
        // Runs after setFileDir in the constructor, so the directory is already set when the
        // native object is created.
        native_ptr = init_(getContext().getAssets());
    }
    private native long init_(AssetManager assets);

    private native void destroy_(long ptr);

    public void destroy() {
        // The zero check makes a second destroy call do nothing.
        if (native_ptr != 0) {
            destroy_(native_ptr);
            native_ptr = 0;
        }
    }


    public void setCallback(SurfaceHolder.Callback c) {
        this.callBack = c;
    }

    public void setRender(CameraRender2 cameraRender2) {
        this.cameraRender2 = cameraRender2;
        // Passes the render's handle to this view's native object; a null render throws here when
        // getNative_ptr is called.
        setRender_(native_ptr, cameraRender2.getNative_ptr());
    }

    private native void setRender_(long ptr, long ptr2);

    public native void setFileDir(String fileDir);

    public void setFPS(int fps) {
        setFPS(native_ptr, fps);
    }

    private native void setFPS(long ptr, int fps);

    private boolean stop;

    public void stopPreview(boolean b) {
        // Only stores the flag; nothing is sent to the native side.
        this.stop = b;
    }
    /**
     * Last surface size, kept so that onSurfaceChanged() can send it again.
     */
    private int w,h;

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The outside callback is told about the event before the native side.
        if (callBack != null) {
            callBack.surfaceCreated(surfaceHolder);
        }
        Log.e(TAG, "surfaceCreated: ");
        onSurfaceCreated(native_ptr, surfaceHolder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int width, int height) {
        if (callBack != null) {
            callBack.surfaceChanged(surfaceHolder, i, width, height);
        }
        Log.e(TAG, "cameraView 2 surfaceChanged:  width:= " + width + "   height:= " + height);
        w = width;
        h = height;
        onSurfaceChanged(native_ptr, width, height);
    }
    public void onSurfaceChanged(){
        // Sends the cached size again; if called before any surfaceChanged event, it sends a width
        // and height of 0.
        onSurfaceChanged(native_ptr,w,h);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (callBack != null) {
            // The outside callback is told about the destroy before the native side releases its
            // surface.
            callBack.surfaceDestroyed(surfaceHolder);
        }
        Log.e(TAG, "surfaceDestroyed: ");
        onSurfaceDestroyed(native_ptr);
    }

    private native void onSurfaceDestroyed(long ptr);

    private native void onSurfaceChanged(long ptr, int width, int height);

    private native void onSurfaceCreated(long ptr, Surface surface);
}

/*
 * A GLSurfaceView that draws through a Render instance on an OpenGL ES 3 context and redraws only
 * on demand. The renderer's listener calls requestRender whenever it wants a frame. Callers reach
 * the renderer's Surface through getSurface and the renderer itself through getWlRender. The
 * measure and window attach/detach overrides only log.
 */
package com.valvolia.opensdk.opengl.videoplay;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;

public class GLSurfacePlayView extends GLSurfaceView {

    private static final String TAG = "GLSurfacePlayView";
    private Render mRender;
    private AttributeSet mAttrs;

    public GLSurfacePlayView(Context context) {

        this(context, null);
    }

    public GLSurfacePlayView(Context context, AttributeSet attrs) {

        super(context, attrs);
        // GLSurfaceView needs the client version to be set before setRenderer is called.
        setEGLContextClientVersion(3);
        mRender = new Render(context);
        mAttrs = attrs;
        setRenderer(mRender);
        // This must come after setRenderer, as GLSurfaceView requires. With RENDERMODE_WHEN_DIRTY
        // nothing is drawn until requestRender is called, which is why the listener below exists.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        getHolder().addCallback(this);
        mRender.setOnRenderListener(()->{
            requestRender();
        });


    }

    public AttributeSet getAttrs() {
        return mAttrs;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.e(TAG, "onMeasure: widthMeasureSpec=" + widthMeasureSpec);
        Log.e(TAG, "onMeasure: heightMeasureSpec=" + heightMeasureSpec);
    }

    public Surface getSurface() {
        return mRender.getSurface();
    }

    public Render getWlRender() {
        return mRender;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e(TAG, "onAttachedToWindow"+hashCode());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e(TAG, "onDetachedFromWindow"+hashCode());
    }
}

/*
 * On GL surface creation it builds a program, an external OES texture, a SurfaceTexture on that
 * texture and a Surface for producers, then hands the Surface to its listener. Each
 * frame-available callback only notifies the render listener. onDrawFrame later latches the newest
 * image and draws it as a four-vertex strip over the viewport, so the GL surface must exist before
 * a producer can get a Surface.
 */
package com.valvolia.opensdk.opengl.videoplay;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of GLSurfacePlayView: it owns a SurfaceTexture whose Surface the video decoder
 * (MediaCodec) draws into, and draws each new decoded frame on a full-view quad. Render type 2 is
 * that MediaCodec path; with any other type nothing is drawn.
 */
public class Render implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    public interface OnSurfaceCreateListener {
        void onSurfaceCreate(Surface surface);
    }

    public interface OnRenderListener {
        void onRender();
    }

    /**
     * Only this value lets onDrawFrame draw, and it is also the default renderType.
     */
    public static final int RENDER_MEDIACODEC = 2;

    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTexCoord = aTexCoord;\n"
            + "}\n";
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTexCoord);\n"
            + "}\n";
    /**
     * Four x,y corners in strip order (bottom-left, bottom-right, top-left, top-right) spanning
     * clip space -1..1.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * The t values run opposite to y: vertices at y=-1 take t=1 and those at y=1 take t=0, which
     * flips the image vertically.
     */
    private static final float[] TEXTURE = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    /**
     * Direct buffers in native order, because glVertexAttribPointer reads a client-side Buffer
     * directly.
     */
    private final FloatBuffer vertexBuffer = asBuffer(VERTICES);
    private final FloatBuffer textureBuffer = asBuffer(TEXTURE);

    private OnSurfaceCreateListener onSurfaceCreateListener;
    private OnRenderListener onRenderListener;
    private int renderType = RENDER_MEDIACODEC;
    private int program;
    private int textureId;
    private SurfaceTexture surfaceTexture;
    /**
     * Stays null until onSurfaceCreated runs on the GL thread, so getSurface returns null before
     * then.
     */
    private Surface surface;

    public Render(Context context) {
    }

    public void setOnSurfaceCreateListener(OnSurfaceCreateListener listener) {
        this.onSurfaceCreateListener = listener;
    }

    public void setOnRenderListener(OnRenderListener listener) {
        this.onRenderListener = listener;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public Surface getSurface() {
        return surface;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = createProgram();
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // The SurfaceTexture is bound to this context's texture, so updateTexImage must run on
        // this GL thread.
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
        if (onSurfaceCreateListener != null) {
            // The Surface is handed over on the GL thread as soon as it exists, so a producer need
            // not poll getSurface.
            onSurfaceCreateListener.onSurfaceCreate(surface);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The clear comes first, so any other type, or a missing texture, shows black instead of
        // stale content.
        if (renderType != RENDER_MEDIACODEC || surfaceTexture == null) {
            return;
        }
        // Latches the newest queued image into textureId; without it the quad keeps showing the
        // old frame.
        surfaceTexture.updateTexImage();
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        // Two floats per vertex, so the stride is 2 × 4 = 8 bytes.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // A triangle strip over 4 vertices gives two triangles that cover the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // This callback may arrive off the GL thread, so the listener should only ask for a redraw
        // and not call GL itself.
        if (onRenderListener != null) {
            onRenderListener.onRender();
        }
    }

    private static int createProgram() {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer asBuffer(float[] data) {
        // Four bytes per float: the 8 values become 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewinds to position 0 after the put, so GL reads from the first value.
        buffer.put(data).position(0);
        return buffer;
    }
}

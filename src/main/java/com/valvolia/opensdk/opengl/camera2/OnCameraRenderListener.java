package com.valvolia.opensdk.opengl.camera2;

import android.graphics.SurfaceTexture;

/**
 * What the renderer reports to the screen: its camera texture exists, and the texture it draws
 * from changed.
 */
public interface OnCameraRenderListener {
    void onSurfaceCreate(SurfaceTexture surfaceTexture);

    void onTextureIdChange(TextureID textureID);
}

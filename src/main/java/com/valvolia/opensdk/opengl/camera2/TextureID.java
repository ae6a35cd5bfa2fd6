package com.valvolia.opensdk.opengl.camera2;

/**
 * The renderer's camera texture: its GL name and the size in bytes of one frame drawn from it.
 */
public class TextureID {
    public int textureId;
    public int frameSize;

    public TextureID(int textureId) {
        this.textureId = textureId;
    }

    @Override
    public String toString() {
        return "TextureID{textureId=" + textureId + ", frameSize=" + frameSize + "}";
    }
}

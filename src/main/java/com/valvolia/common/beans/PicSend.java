package com.valvolia.common.beans;

import android.graphics.Bitmap;

/**
 * A picture to send with the feedback: its bitmap, its file path, and flag 1 for the "add" tile
 * (0 for a real photo).
 */
public class PicSend {
    private Bitmap bitmap;
    private String path;
    private int flag;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}

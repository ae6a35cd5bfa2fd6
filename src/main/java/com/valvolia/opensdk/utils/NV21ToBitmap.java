/*
 * Converts NV21 camera frames to rotated ARGB bitmaps with the RenderScript YUV-to-RGB intrinsic.
 * The RenderScript context and intrinsic are made once per instance, while the input and output
 * allocations are built on the first call and rebuilt when the frame size changes. Each frame
 * fills a frame-sized bitmap. That bitmap is then drawn, scaled and turned 90 degrees, into a
 * bitmap of the requested output size, mirrored for any camera other than the back one.
 */
package com.valvolia.opensdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.util.Log;

public class NV21ToBitmap {
    private static final String TAG = "NV21ToBitmap";
    private RenderScript rs;
    private ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic;
    private Type.Builder yuvType, rgbaType;
    private Allocation in, out;
    private int width;
    private int height;
    private final Context context;

    public NV21ToBitmap(Context context) {
        rs = RenderScript.create(context);
        this.context = context;
        yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
    }

    public Bitmap nv21ToBitmap(byte[] nv21, int w, int h, int outw, int outh, int cameraType) {
        // On the first call, the input allocation becomes a flat byte buffer sized from this nv21
        // array, and the output becomes a w by h RGBA grid.
        if (yuvType == null) {
            width = w;
            height = h;
            yuvType = new Type.Builder(rs, Element.U8(rs)).setX(nv21.length);
            in = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);

            rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(w).setY(h);
            out = Allocation.createTyped(rs, rgbaType.create(), Allocation.USAGE_SCRIPT);
        }
        // Only a changed w or h triggers a rebuild, and the old allocations are destroyed first.
        // On the first call the sizes were just set, so this block is skipped.
        if (width != w || height != h) {
            Log.d(TAG, "nv21ToBitmap: change size");
            in.destroy();
            out.destroy();
            width = w;
            height = h;
            yuvType = new Type.Builder(rs, Element.U8(rs)).setX(nv21.length);
            in = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);

            rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs)).setX(w).setY(h);
            out = Allocation.createTyped(rs, rgbaType.create(), Allocation.USAGE_SCRIPT);
        }


        in.copyFrom(nv21);
        yuvToRgbIntrinsic.setInput(in);
        yuvToRgbIntrinsic.forEach(out);

        // copyTo needs a bitmap with the same dimensions as the output allocation, hence this w by
        // h bitmap. It is recycled after being drawn into the returned bitmap, which the caller
        // owns.
        Bitmap bmpout = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.copyTo(bmpout);
        Bitmap finalBtm = Bitmap.createBitmap(outw, outh, Bitmap.Config.ARGB_8888);
        if (cameraType == Camera.CameraInfo.CAMERA_FACING_BACK) {
            drawResizedBitmap(bmpout, finalBtm, 90);
        } else {
            drawResizedBitmap(bmpout, finalBtm, -90);
        }
        bmpout.recycle();
        return finalBtm;
    }


    private void drawResizedBitmap(final Bitmap src, final Bitmap dst, int degrees) {
        Matrix M = new Matrix();

        int surfaceViewW = src.getWidth();
        int surfaceViewH = src.getHeight();

        // Worked case: a 640x480 frame going into a 480x640 target is shifted down by 80. It is
        // then scaled by 0.75 so its width matches the target's width.
        if (surfaceViewW > surfaceViewH) {
            float sx = dst.getWidth() * 1f / surfaceViewW;
            float xTranslation = 0;
            float yTranslation = ((surfaceViewW - surfaceViewH) * 1f / 2);
            M.setTranslate(xTranslation, yTranslation);
            M.postScale(sx, sx);
        } else {
            float sy = dst.getHeight() * 1f / surfaceViewH;
            float xTranslation = ((surfaceViewH - surfaceViewW) * 1f / 2);
            float yTranslation = 0;
            M.setTranslate(xTranslation, yTranslation);
            M.postScale(sy, sy);
        }
        M.postRotate(degrees, dst.getWidth() * 1f / 2, dst.getHeight() * 1f / 2);

        // front camera: mirror horizontally
        if (degrees == -90) {
            M.postScale(-1, 1, dst.getWidth() * 1f / 2, dst.getHeight() * 1f / 2);
        }

        Canvas canvas = new Canvas(dst);
        canvas.drawBitmap(src, M, null);
    }

}

/*
 * Blurs a bitmap by running a sliding-window average three times along its rows and then its
 * columns. doBlur reads every pixel into one array, boxBlur moves the data from that array into a
 * second one and back, and index maps a line and a position to a row-major offset for either
 * direction.
 */
package com.valvolia.common.utils;

import android.graphics.Bitmap;

/**
 * Box blur of a bitmap, run three times in each direction so that it comes close to a Gaussian.
 */
public class FastBlur {

    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // The input bitmap is changed in place only when the caller allows it and it is mutable;
        // otherwise a mutable ARGB_8888 copy is blurred and returned.
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Each round writes the row pass into tmp and the column pass back into pix, so after the
        // last round the result is in pix.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, radius, true);
            boxBlur(tmp, pix, w, h, radius, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One box pass along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            // Primes the window for position 0 with pixels 0..r, clipped to the line; count holds
            // how many were summed, so pixels near an edge average fewer neighbours instead of
            // padding.
            for (int i = -r; i <= r; i++) {
                if (i >= 0 && i < len) {
                    int p = src[index(line, i, w, horizontal)];
                    a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
            for (int i = 0; i < len; i++) {
                dst[index(line, i, w, horizontal)] = (int) (a / count) << 24 | (int) (red / count) << 16
                        | (int) (g / count) << 8 | (int) (b / count);
                // After position i is written the window slides: pixel i-r leaves and pixel i+r+1
                // enters while each is inside the line. With r=1 and len=3 the count is 2, then 3,
                // then 2.
                int out = i - r, in = i + r + 1;
                if (out >= 0) {
                    int p = src[index(line, out, w, horizontal)];
                    a -= p >>> 24; red -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    count--;
                }
                if (in < len) {
                    int p = src[index(line, in, w, horizontal)];
                    a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // In a column pass, line is the x and i the y.
        return horizontal ? line * w + i : i * w + line;
    }
}

/*
 * Static helpers for the screen size in pixels, resizing a view, measuring the distance between
 * two touch points, and finding the first audio or video track format of a media file through
 * MediaExtractor.
 */
package com.valvolia.opensdk.utils;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.io.IOException;

public class DisplayUtil {

    /**
     * Function  : 获取屏幕的宽度 : px
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Function  : 获取屏幕的高度 :px
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     *动态改变视图大小
     */
    public static void resetViewSize(View view, int with, int hight) {
        LogAAR.e("with=" + with + ",hight=" + hight);
        // The params are LinearLayout.LayoutParams, so this suits views whose parent is a
        // LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(with, hight);
        params.width = with;
        params.height = hight;
        view.setLayoutParams(params);
    }

    /**
     * 计算双指的距离
     */
    public static double twoPointDistance(MotionEvent event) {
        if (event == null)
            return 0;
        // Pointer indices 0 and 1 must both exist, so the event needs at least two pointers.
        // Touches at (0,0) and (3,4) give 5.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Math.sqrt(x * x + y * y);
    }

    private static MediaFormat getFormat(String path, boolean isVideo) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            int numTracks = extractor.getTrackCount();
            // Returns the first track whose MIME type matches. The finally block releases the
            // extractor even on that early return. Null comes back when the path cannot be read or
            // no track matches.
            for (int i = 0; i < numTracks; ++i) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (isVideo) {
                    if (mime.startsWith("video/")) {
                        return extractor.getTrackFormat(i);
                    }
                } else {
                    if (mime.startsWith("audio/")) {
                        return extractor.getTrackFormat(i);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            extractor.release();
        }
        return null;
    }
}

/*
 * Draws a bitmap scaled into a rounded rectangle, and turns the Uri an image pick returns into a
 * file path and then into a decoded bitmap. handleImageOnKitKat calls handleImagePathOnKitKat,
 * which chooses a lookup by the Uri's kind: media documents, downloads documents, plain content
 * Uris or file Uris. Each content lookup ends in getImagePath, which reads the MediaStore DATA
 * column.
 */
package com.valvolia.common.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Image helpers: rounded corners, and reading a picture that the gallery picker returned.
 */
public class ImgUtil {

    /** A copy of bitmap, drawn at width x height with corners of the given radius. */
    public static Bitmap roundBitmapByShader(Bitmap bitmap, int width, int height, int radius) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Scaling to exactly width x height makes the shader's image match the rectangle drawn
        // from the origin, so the whole picture shows inside the rounded corners.
        Bitmap scaled = bitmap.getWidth() == width && bitmap.getHeight() == height
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return out;
    }

    /** The picture the picker chose, decoded; null when it has no readable file. */
    public static Bitmap handleImageOnKitKat(Activity activity, Intent data) {
        String path = handleImagePathOnKitKat(activity, data);
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** The file path of the picture the picker chose, or null. */
    public static String handleImagePathOnKitKat(Activity activity, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The part of the document id after the colon is used as the _ID of the row looked
                // up among external images.
                String id = docId.split(":")[1];
                return getImagePath(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // The document id is parsed as a number and appended to the public downloads
                    // Uri; a non-numeric id is logged and the method falls through to null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(docId));
                    return getImagePath(activity, contentUri, null, null);
                } catch (NumberFormatException e) {
                    LogUtil.e("handleImagePathOnKitKat: " + e);
                }
            }
            // Document Uris from any other provider give no path.
            return null;
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getImagePath(activity, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already holds the path.
            return uri.getPath();
        }
        return null;
    }

    private static String getImagePath(Activity activity, Uri uri, String selection, String[] args) {
        String path = null;
        // try-with-resources closes the cursor; a failing query or a missing DATA column is logged
        // and leaves path null.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                selection, args, null)) {
            // Only the first row is read; a query with no rows gives null.
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            LogUtil.e("getImagePath: " + e);
        }
        return path;
    }
}

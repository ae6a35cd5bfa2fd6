/*
 * Copies local video and image files into the device media store. Each insert method builds a
 * ContentValues row and inserts it to get a content Uri. writeFile then streams the file's bytes
 * into that Uri through okio, and the insert method updates the row with the values. Outcomes are
 * posted as string events on the default EventBus: writeFile posts the failure event and deletes
 * the row, while the insert methods post the success event. The batch methods call the single-item
 * methods in list order.
 */
package com.valvolia.common.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import okio.buffer
import okio.sink
import okio.source
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException

object TransferUtils {

    fun insertVideo(videoPath: String, context: Context, isShowMessage: Boolean = true) {
        // Metadata is read before any row exists, so a missing width, height or duration throws at
        // the !! and nothing is inserted.
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(videoPath)
        val width = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!)
        val height = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)
        val time = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!)
        mmr.release()
        val currentTime = System.currentTimeMillis()
        val file = File(videoPath)
        val displayName = file.name
        val title = file.name
        val values = ContentValues(9)
        values.put(MediaStore.Video.Media.TITLE, title)
        values.put(MediaStore.Video.Media.DISPLAY_NAME, displayName)
        values.put(MediaStore.Video.Media.DATE_TAKEN, currentTime)
        // DATE_TAKEN holds milliseconds and DATE_MODIFIED holds seconds, so the division turns
        // 5500 ms into 5.
        values.put(MediaStore.Video.Media.DATE_MODIFIED, currentTime / 1000)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        values.put(MediaStore.Video.Media.DATA, videoPath)
        values.put(MediaStore.Video.Media.WIDTH, width)
        values.put(MediaStore.Video.Media.HEIGHT, height)
        // Width and height are joined with "x", so 1920 and 1080 give "1920x1080".
        values.put(MediaStore.Video.Media.RESOLUTION, java.lang.Long.toString(width.toLong()) + "x" + java.lang.Long.toString(height.toLong()))
        values.put(MediaStore.Video.Media.SIZE, File(videoPath).length())
        values.put(MediaStore.Video.Media.DURATION, time)
        val contentResolver = context.contentResolver
        // A null result from insert throws at the !! before any bytes are copied.
        val video = contentResolver.insert(Uri.parse(VIDEO_BASE_URI), values)!!
        // A failed copy has already dropped the new row and reported the failure.
        if (!writeFile(videoPath, values, contentResolver, video, isShowMessage)) return
        // Runs after writeFile so the row gets the values writeFile added.
        contentResolver.update(video, values, null, null)
        if (isShowMessage) {
            EventBus.getDefault().post("MSG_VIDEO_SAVE_SUCCESS")
        }
    }

    fun insertVideos(videoPaths: List<String>, context: Context) {
        // Every path except the last passes false, so only the last item can post a success or
        // failure event. An empty list does nothing.
        videoPaths.forEachIndexed { index, s ->
            if (index < videoPaths.lastIndex) {
                insertVideo(videoPaths[index], context, false)
            } else {
                insertVideo(videoPaths[index], context, true)
            }
        }
    }


    fun insertImage(imagePath: String, displayName: String, mimeType: String, context: Context, isShowMessage: Boolean = true) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        val contentResolver = context.contentResolver
        // From Android Q on, the primary external volume's images URI is used, and older versions
        // use EXTERNAL_CONTENT_URI.
        val uri = contentResolver.insert(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        if (!writeFile(imagePath, values, contentResolver, uri, isShowMessage)) return
        contentResolver.update(uri, values, null, null)
        if (isShowMessage) {
            EventBus.getDefault().post("MSG_PHOTO_SAVE_SUCCESS")
        }
    }

    fun insertImages(imagePaths: List<String>, displayName: String, mimeType: String, context: Context) {
        // Every image in the batch is given the same displayName and mimeType, and only the last
        // one posts events.
        imagePaths.forEachIndexed { index, s ->
            if (index < imagePaths.lastIndex) {
                insertImage(imagePaths[index], displayName, mimeType, context, false)
            } else {
                insertImage(imagePaths[index], displayName, mimeType, context, true)
            }
        }
    }


    /** Copies the file into the media store's entry; when the copy fails, drops the entry and returns false. */
    private fun writeFile(path: String, values: ContentValues, contentResolver: ContentResolver, item: Uri, isShowMessage: Boolean = true): Boolean {
        try {
            // use closes the output stream after the copy, even when the copy throws.
            contentResolver.openOutputStream(item, "rw").use { os ->
                val sink = os!!.sink()
                // readAll drains the whole file into the sink, and the inner use closes the file
                // source.
                File(path).source().buffer().use { source -> source.readAll(sink) }

                // IS_PENDING is only put into the caller's values here, and it reaches the row
                // when the insert method later calls update.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) values.put(MediaStore.Video.Media.IS_PENDING, 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The query serves only to log how many rows the item Uri matches.
                    val c = contentResolver.query(item, null, null, null)
                    c?.let {
                        Log.e("writeFile", "writeFile result :" + it.count)
                        it.close()
                    }
                }
            }
        } catch (e: IOException) {
            // Only IOException is handled here, and other exceptions propagate to the caller.
            e.printStackTrace()
            contentResolver.delete(item, null, null)
            if (isShowMessage) EventBus.getDefault().post("MSG_SAVE_FAILED")
            return false
        }
        return true
    }


    /**
     * Video rows are inserted at this fixed URI on every Android version, unlike images, which
     * pick their URI by SDK level.
     */
    private const val VIDEO_BASE_URI = "content://media/external/video/media"
}

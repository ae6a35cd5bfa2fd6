/*
 * Wraps the Audio and Video DAOs with file checks. The list and exist queries read rows outside
 * the AlbumWifi folder, keep those whose file is on disk and purge the rest through the delete
 * helpers, which remove the file first and then the row. Rename and update change only the
 * database row. All calls block on the caller's thread and share one database instance.
 */
package com.valvolia.boya.media.db

import android.content.Context
import com.valvolia.boya.media.bean.AudioBean
import com.valvolia.boya.media.bean.VideoBean
import com.valvolia.common.utils.LogUtil
import com.valvolia.opensdk.utils.FileUtil
import java.io.File

object MediaDBUtil {

    /**
     * Fetched once, when MediaDBUtil is first used, and shared by every method.
     */
    private val mMediaDatabase = MediaDatabase.getInstance()

    /**
     * Room assigns and returns the row id, which is only logged.
     */
    fun insertAudio(context: Context, audioBean: AudioBean) {
        val rowId = mMediaDatabase.audioDao.insert(audioBean)
        LogUtil.e("RowId=$rowId,FilePath=${audioBean.filePath} --- 保存成功")
    }

    /**
     * company and appName only gate the call: either one null gives null, and otherwise neither
     * filters the rows.
     */
    fun queryAllAudio(context: Context, company: String?, appName: String?): ArrayList<AudioBean>? {
        if (company == null || appName == null) return null
        val originList = mMediaDatabase.audioDao.getAllAudiosNotWifi()
        val newList = ArrayList<AudioBean>()
        originList.forEach {
            if (File(it.filePath).exists()) {
                newList.add(it)
            } else {
                // A row whose file is gone is deleted while the list is built, so each call also
                // cleans the table.
                deleteAudioByName(context, it.filePath)
            }
        }
        return newList
    }

    fun queryAudioExist(context: Context, company: String?, appName: String?): Boolean {
        if (company == null || appName == null) return false
        val originList = mMediaDatabase.audioDao.getAllAudiosNotWifi()
        originList.forEach {
            if (File(it.filePath).exists()) {
                // Stops at the first existing file, so stale rows after it are kept until a later
                // call reaches them.
                return true
            } else {
                deleteAudioByName(context, it.filePath)
            }
        }
        return false
    }

    /**
     * Returns 0 when the row is removed, and -1 for a null path or no matching row. Any other
     * FileUtil result is returned as is. A missing file still drops the row: for example, a stale
     * path gives FILE_NOT_FOUND, then one row removed, then 0.
     */
    fun deleteAudioByName(context: Context, filePath: String?): Int {
        if (filePath == null) return -1
        return when (val code = FileUtil.deleteSingleFile(filePath)) {
            FileUtil.DELETE_OK -> {
                val effect = mMediaDatabase.audioDao.deleteAudioByPath(filePath)
                LogUtil.e("删除数据: $filePath${if (effect==0) " 失败" else " 成功"}")
                if (effect != 0) 0 else -1
            }
            FileUtil.FILE_NOT_FOUND -> {
                val effect = mMediaDatabase.audioDao.deleteAudioByPath(filePath)
                LogUtil.e("删除数据: $filePath${if (effect==0) " 失败" else " 成功"}")
                if (effect != 0) 0 else -1
            }
            else -> code
        }
    }

    fun changeAudioName(context: Context, audioBean: AudioBean, fileName: String?): Boolean {
        if (fileName == null) {
            LogUtil.e("没有输入文件名")
            return false
        }
        // The new path is fileParent plus fileName, so parent /a and name b.wav give /a/b.wav.
        // Only the row changes, and the file on disk keeps its name.
        val filePath = "${audioBean.fileParent}/$fileName"
        audioBean.filePath = filePath
        audioBean.fileName = fileName
        // update matches on the primary key, so a bean that is not yet stored returns false.
        val effect = mMediaDatabase.audioDao.update(audioBean)
        LogUtil.e("修改: ${audioBean.filePath} -->${filePath}${if (effect==0) " 失败" else " 成功"}")
        return (effect != 0)
    }

    fun updateAudio(context: Context, audioBean: AudioBean?): Boolean {
        if (audioBean == null) {
            LogUtil.e("Audio不能为空")
            return false
        }
        val effect = mMediaDatabase.audioDao.update(audioBean)
        LogUtil.e("更新: ${audioBean.filePath}${if (effect==0) " 失败" else " 成功"}")
        return (effect != 0)
    }

    fun queryAudioByName(context: Context, fileName: String?, fileType: String?): AudioBean? {
        if (fileName == null || fileType == null) return null
        return mMediaDatabase.audioDao.queryAudioByName(fileName, fileType)
    }

    /**
     * Works like insertAudio but for the Video table, and takes no context.
     */
    fun insertVideo(videoBean: VideoBean) {
        val rowId = mMediaDatabase.videoDao.insert(videoBean)
        LogUtil.e("RowId=$rowId,FilePath=${videoBean.videoPath} --- 保存成功")
    }

    fun updateVideo(context: Context, videoBean: VideoBean?): Boolean {
        if (videoBean == null) {
            LogUtil.e("Video不能为空")
            return false
        }
        val effect = mMediaDatabase.videoDao.update(videoBean)
        LogUtil.e("更新: ${videoBean.videoPath}${if (effect==0) " 失败" else " 成功"}")
        return (effect != 0)
    }

    /**
     * Same cleanup pass as queryAllAudio, but existence is checked on videoPath and the query also
     * skips 录播 rows.
     */
    fun queryAllVideo(context: Context, company: String?, appName: String?): ArrayList<VideoBean>? {
        if (company == null || appName == null) return null
        val originList = mMediaDatabase.videoDao.getAllVideosNotWifi()
        val newList = ArrayList<VideoBean>()
        originList.forEach {
            if (File(it.videoPath).exists()) {
                newList.add(it)
            } else {
                deleteVideoByName(context, it.videoPath)
            }
        }
        return newList
    }

    fun deleteVideoByName(context: Context, filePath: String?): Int {
        if (filePath == null) return -1
        // Same result codes as deleteAudioByName, applied to videoPath.
        return when (val code = FileUtil.deleteSingleFile(filePath)) {
            FileUtil.DELETE_OK -> {
                val effect = mMediaDatabase.videoDao.deleteVideoByPath(filePath)
                LogUtil.e("删除数据: $filePath${if (effect==0) " 失败" else " 成功"}")
                if (effect != 0) 0 else -1
            }
            FileUtil.FILE_NOT_FOUND -> {
                val effect = mMediaDatabase.videoDao.deleteVideoByPath(filePath)
                LogUtil.e("删除数据: $filePath${if (effect==0) " 失败" else " 成功"}")
                if (effect != 0) 0 else -1
            }
            else -> code
        }
    }

    fun changeVideoName(context: Context, videoBean: VideoBean, fileName: String?): Boolean {
        if (fileName == null) {
            LogUtil.e("没有输入文件名")
            return false
        }
        // Built from videoParent, so renaming never moves the video to another folder.
        val filePath = "${videoBean.videoParent}/$fileName"
        videoBean.videoPath = filePath
        videoBean.videoName = fileName
        val effect = mMediaDatabase.videoDao.update(videoBean)
        LogUtil.e("修改: ${videoBean.videoPath} -->${filePath}${if (effect==0) " 失败" else " 成功"}")
        return (effect != 0)
    }

    fun queryVideoByName(context: Context, fileName: String?, fileType: String?): VideoBean? {
        if (fileName == null || fileType == null) return null
        // fileType is compared with videoParent, and rows with 录播 in recordType never match.
        return mMediaDatabase.videoDao.queryVideoByName(fileName, fileType)
    }

}

/*
 * Removes the video currently selected in the shared VideoSetting: first its database record, then
 * its file on disk and a sibling .srt file of the same path.
 */
package com.valvolia.boya.main.activities

import android.content.Context
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.common.model.BaseModel
import com.valvolia.opensdk.utils.FileUtil
import java.io.File

class VideoModel : BaseModel() {
    private val mVideoSetting = VideoSetting.getInstance()

    fun del(context: Context) {
        val currentVideoBean = mVideoSetting.currentVideoBean
        //先删除在数据库中的数据
        MediaDBUtils.deleteVideoByPath(currentVideoBean.videoPath)
        //判断文件是否存在

        val file = File(currentVideoBean.videoPath)
        if (FileUtil.isFileExists(file)) {
            FileUtil.deleteSingleFile(currentVideoBean.videoPath)
        }
        // The subtitle file is checked separately, so a missing video file does not skip its
        // removal.
        val file2 = File(currentVideoBean.videoPath + ".srt")
        if (FileUtil.isFileExists(file2)) {
            FileUtil.deleteSingleFile(file2.path)
        }

    }
}

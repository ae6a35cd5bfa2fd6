/*
 * Creates and removes the database record for one recording, using the shared AudioSetting
 * singleton to carry that record between calls. startRecordAudio builds an AudioBean from a
 * timestamp and the current settings, inserts it, stores the returned key on it and saves it as
 * the current bean. del later reads that same current bean to delete its side files and its
 * database row.
 */
package com.valvolia.boya.main.activities

import android.content.Context
import android.util.Log

import com.valvolia.boya.media.bean.AudioBean
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.media.db.MediaDBUtils
import com.valvolia.boya.media.utils.MediaUtil
import com.valvolia.common.base.Env
import com.valvolia.common.model.BaseModel
import com.valvolia.opensdk.utils.FileUtil

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class AudioRecorderModel : BaseModel() {
    private val mAudioSetting: AudioSetting = AudioSetting.getInstance()
    fun startRecordAudio(context: Context?): AudioBean {
        // Name and title come from the same formatted time, so they differ only by the flag passed
        // to MediaUtil.setFileName.
        val dataFormat = SimpleDateFormat("yyyyMMddHHmmss")
        val date = Date(System.currentTimeMillis())
        val name = MediaUtil.setFileName(dataFormat.format(date), false)
        val title = MediaUtil.setFileName(dataFormat.format(date), true)
        val filePath = context?.filesDir?.absolutePath + "/" + name + ".txt"
        val maskboatpath = context?.filesDir?.absolutePath + "/" + name + "_mark.txt"
        val bean = AudioBean(
            title,
            mAudioSetting.recordDir,
            "valvolia",
            "BoyaRecorder",
            name,
            mAudioSetting.sampleRateInHz,
            mAudioSetting.format,
            0,
            mAudioSetting.channel,
            System.currentTimeMillis(),
            0,
            mAudioSetting.fileType,
            0,
            maskboatpath,
            filePath,
            "", false
        )
        Log.e("MediaViewModel", "startRecordAudio: --------bean: $bean")
        val primaryKey = MediaDBUtils.insertAudio(bean)
        // The key is set on the bean before it is saved as current, so the bean that del reads
        // later carries its database id.
        bean.id= primaryKey.toInt()
        mAudioSetting.saveCurentAudioBean(bean)
        return bean
    }

    /**
     * Returns true only when the database holds no audio row for Env.COMPANY and Env.APP_NAME.
     */
    fun no_audio_file(): Boolean {
        val exist = MediaDBUtils.queryAudioExist(Env.COMPANY, Env.APP_NAME)
        return !exist

    }

    fun del(context: Context){
        val currentAudioBean = mAudioSetting.currentAudioBean
        // Does nothing when no current bean was saved; the subtitle file is filePath plus .srt and
        // is deleted only if present, and the row is removed by path last.
        if (currentAudioBean!=null){
            FileUtil.deleteSingleFile(currentAudioBean.audioPositions)//删除振幅文件镜像
            FileUtil.deleteSingleFile(currentAudioBean.marks)//删除标记文件镜像
            if (FileUtil.isFileExists(File("${currentAudioBean.filePath}.srt"))){
                FileUtil.deleteSingleFile(File("${currentAudioBean.filePath}.srt").path)//删除字幕文件
            }
            MediaDBUtils.deleteAudioByPath(currentAudioBean.filePath)
        }
    }

}

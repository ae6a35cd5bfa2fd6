/*
 * Builds a storage root from the environment flag and the API level. It stores the video, audio,
 * photo, picture and APK cache paths under that root in the settings singletons. It then creates
 * the root and four of those folders. A separate helper deletes the plain files directly inside
 * one folder.
 */
package com.valvolia.boya.main.utils

import android.os.Build
import android.os.Environment
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.common.base.BaseApp
import com.valvolia.common.base.Env
import com.valvolia.common.db.AppConfig
import java.io.File
import java.util.Locale

class DirUtils {
    companion object{
        fun deleteDirFiles(dir: File) {
            // Returns early for a missing path, a non-folder or an empty folder.
            if (!dir.exists() || !dir.isDirectory ||
                dir
                    .listFiles().isEmpty()
            ) {
                return
            }
            for (file in dir.listFiles()) {
                // Only files are deleted; subfolders and their contents are left in place.
                if (file!!.isFile) {
                    file!!.delete()
                }
            }
        }
        fun createDir() {
            // Stays empty if APP_ENV is neither 0 nor 1, so every path below becomes relative, for
            // example "RecordFiles/audio/".
            var absoluteFilePath = ""
            if (Env.APP_ENV == 0) {
                // Below API 30 (R) the root sits in shared external storage; from API 30 it sits
                // in the app-specific external files folder.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    absoluteFilePath = String.format(
                        Locale.getDefault(), "%s/BoyaRecorder/",
                        Environment.getExternalStorageDirectory().absolutePath
                    )
                } else {
                    absoluteFilePath = String.format(
                        Locale.getDefault(), "%s/BoyaRecorder/",
                        BaseApp.getContext().getExternalFilesDir("")!!.getAbsoluteFile()
                    )
                }
            } else if (Env.APP_ENV == 1) {
                //测试环境
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    absoluteFilePath = String.format(
                        Locale.getDefault(), "%s/BoyaRecorder(TEST)/",
                        Environment.getExternalStorageDirectory().absolutePath
                    )
                } else {
                    absoluteFilePath = String.format(
                        Locale.getDefault(), "%s/BoyaRecorder(TEST)/",
                        BaseApp.getContext().getExternalFilesDir("")!!.getAbsoluteFile()
                    )
                }
            }

            val boyaFile = File(absoluteFilePath)

            if (boyaFile!!.exists()) {
                // mkdirs also creates any missing parent folders.
                if (!boyaFile!!.isDirectory) boyaFile!!.mkdirs()
            } else {
                boyaFile!!.mkdirs()
            }

            //视频目录
            VideoSetting.getInstance().setVideoRecordDir(absoluteFilePath + "RecordFiles/video/")
            //音频目录
            AudioSetting.getInstance().setRecordDir(absoluteFilePath + "RecordFiles/audio/")
            //拍照目录
            VideoSetting.getInstance().setPhotoShotDir(absoluteFilePath + "RecordFiles/photo/")
            //图片目录
            AppConfig.getInstance().setAppPicDir(absoluteFilePath + "pic/")
            //APK 缓存目录
            AppConfig.getInstance().setApkCacheDir(absoluteFilePath + "ApkCache/")

            // Reads each path back from its setting, so the folder created is the one the setting
            // holds.
            var fileVideo = File(VideoSetting.getInstance().videoRecordDir)
            if (fileVideo!!.exists()) {
                if (!fileVideo!!.isDirectory) fileVideo!!.mkdirs()
            } else {
                fileVideo!!.mkdirs()
            }

            var fileRecord = File(AudioSetting.getInstance().recordDir)
            if (fileRecord!!.exists()) {
                if (!fileRecord!!.isDirectory) fileRecord!!.mkdirs()
            } else {
                fileRecord!!.mkdirs()
            }


            var fileApk = File(AppConfig.getInstance().apkCacheDir)
            if (fileApk!!.exists()) {
                if (!fileApk!!.isDirectory) fileApk!!.mkdirs()
            } else {
                fileApk!!.mkdirs()
            }

            var fileRemotePic = File(AppConfig.getInstance().appPicDir)
            if (fileRemotePic!!.exists()) {
                if (!fileRemotePic!!.isDirectory) fileRemotePic!!.mkdirs()
            } else {
                fileRemotePic!!.mkdirs()
            }

        }

    }
}

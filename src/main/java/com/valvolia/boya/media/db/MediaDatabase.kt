/*
 * Defines the Room database of six entity tables and hands out one shared instance of it. The
 * first getInstance call builds the database. When Room first creates the file, the onCreate
 * callback starts a one-off migration. That migration reads the existing audio and video rows
 * through MediaDBUtilss, and on Android 11 and later moves each media file into its record folder.
 * It then inserts the rows into the audio and video tables and deletes the database held by
 * MediaSQLiteHelper.
 */
package com.valvolia.boya.media.db

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.valvolia.boya.media.R
import com.valvolia.boya.media.bean.AudioBean
import com.valvolia.boya.media.bean.VideoBean
import com.valvolia.boya.media.bean.AudioRecycleBean
import com.valvolia.boya.media.bean.AudioWifiBean
import com.valvolia.boya.media.bean.VideoRecycleBean
import com.valvolia.boya.media.bean.VideoWifiBean
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.boya.media.dao.AudioDao
import com.valvolia.boya.media.dao.AudioRecycleDao
import com.valvolia.boya.media.dao.AudioWifiDao
import com.valvolia.boya.media.dao.VideoDao
import com.valvolia.boya.media.dao.VideoRecycleDao
import com.valvolia.boya.media.dao.VideoWifiDao
import com.valvolia.boya.media.utils.ioThread
import com.valvolia.common.base.Env
import com.valvolia.common.utils.Utils
import com.valvolia.common.utils.getApplication
import com.valvolia.opensdk.utils.FileUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import okio.buffer
import okio.sink
import okio.source

@Database(
    entities = [VideoRecycleBean::class, VideoWifiBean::class, VideoBean::class, AudioRecycleBean::class, AudioWifiBean::class, AudioBean::class],
    version = 1, exportSchema = false
)
/**
 * The schema is checked against version 1 and the builder adds no migrations, so changing any
 * entity needs a version bump and a migration added in create.
 */
abstract class MediaDatabase : RoomDatabase() {

    abstract val videoRecycleDao: VideoRecycleDao

    abstract val videoWifiDao: VideoWifiDao

    abstract val videoDao: VideoDao

    abstract val audioRecycleDao: AudioRecycleDao

    abstract val audioWifiDao: AudioWifiDao

    abstract val audioDao: AudioDao

    companion object {

        private const val DB_NAME = "mediaNew.db"

        /**
         * Cached singleton: null until the first getInstance call, and never reset after that.
         */
        private var instance: MediaDatabase? = null

        /**
         * Synchronized on the companion so that concurrent first calls build only one database;
         * getApplication runs on every call, but its context is used only while instance is null.
         */
        @Synchronized
        fun getInstance(): MediaDatabase {
            val context = getApplication()
            if (instance == null) {
                instance = create(context)
            }
            return instance!!
        }

        private fun create(context: Context): MediaDatabase {
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing;
            // the callback is attached before build so it is in place when the file is first
            // created.
            val databaseBuilder =
                Room.databaseBuilder(context.applicationContext, MediaDatabase::class.java, DB_NAME)
                    .addCallback(object : RoomDatabase.Callback() {
                        // Room calls this only when the database file is created, not on later
                        // opens, so the migration runs once unless the file is removed.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            fillInDb(context.applicationContext)
                        }
                    })
                    .allowMainThreadQueries()
            return databaseBuilder.build()
        }

        /**
         * The helper is built on the calling thread and closed inside the background block, after
         * its database has been deleted.
         */
        private fun fillInDb(context: Context) {
            // 数据库迁移数据 start
            val mediaSQLiteHelper = MediaSQLiteHelper(context)
            // Audio rows are inserted before video rows, and the old database is deleted only
            // after both inserts have returned.
            ioThread {
                // Despite its name this variable holds audioDao, so migrated audio goes into the
                // AudioBean table.
                val audioRecycleDao = getInstance().audioDao
                val audioBeans = getAudioBeans(context)
                audioRecycleDao.insertMore(audioBeans)
                val videoDao = getInstance().videoDao
                val videoBeans = getVideoBeans(context)
                videoDao.insertMore(videoBeans)
                // If any step above throws, these two lines are skipped and the old database is
                // left in place.
                mediaSQLiteHelper.deleteDatabase(context)
                mediaSQLiteHelper.close()
            }
            // 数据库迁移数据 end
        }

        /**
         * Returns every audio row that queryAllAudio finds for Env.COMPANY and Env.APP_NAME. Below
         * Android 11, or when there are no rows, the list comes back unchanged. Otherwise only the
         * rows whose files were moved get new paths, and rows that failed or came after a space
         * stop keep their old ones.
         */
        private fun getAudioBeans(context: Context): ArrayList<AudioBean> {
            val audioBeans: ArrayList<AudioBean> = ArrayList()
            val phoneMusicList: ArrayList<AudioBean> = ArrayList()
            audioBeans.addAll(
                MediaDBUtilss.queryAllAudio(
                    context.applicationContext,
                    Env.COMPANY, Env.APP_NAME
                )
            )
            if (audioBeans.size > 0) {
                // On Android 11 and later each file is copied into recordDir and the original
                // deleted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Space check example: with 500 MB available and a 400 MB file, 100 MB would
                    // remain, which is under the 146800640-byte floor, so this row and every later
                    // one keep their original paths.
                    for (audioBean in audioBeans) {
                        val filePath = audioBean.filePath
                        val file = File(filePath)
                        // keep at least 140 MB free after the copy
                        if (Utils.getSDCardAvailSize() - file.length() < 146800640L) {
                            Toast.makeText(
                                context,
                                R.string.stop_upload_audio_insufficient,
                                Toast.LENGTH_SHORT
                            ).show()
                            // Leaves the loop after one toast; the partly moved list is still
                            // returned and inserted.
                            break
                        }
                        // The path is joined with no separator, so recordDir must end with one;
                        // FileOutputStream overwrites any file of the same name already there.
                        val recordFile = File(AudioSetting.getInstance().recordDir + audioBean.fileName)
                        // use closes both streams even when the copy throws.
                        try {
                            FileInputStream(file).use { fis ->
                                FileOutputStream(recordFile).use { fos ->
                                    val sink = fos.sink()
                                    val source = fis.source().buffer()
                                    source.readAll(sink) // Copy all bytes from the source to the sink
                                }
                            }
                        } catch (e: IOException) {
                            // On a failed copy the original file stays and the bean keeps its old
                            // path; only a completed copy reaches the delete below.
                            continue
                        }
                        // The original is deleted only after a full copy, then the bean's parent
                        // and path are pointed at the new file so the inserted row matches it.
                        FileUtil.deleteSingleFile(audioBean.filePath)
                        audioBean.setFileParent(AudioSetting.getInstance().recordDir)
                        val genePath = audioBean.fileParent + audioBean.fileName
                        audioBean.setFilePath(genePath)
                    }
                    return audioBeans
                }
            }
            return audioBeans
        }


        /**
         * Same flow as getAudioBeans, but for the VideoBean rows from queryAllVideo, moved into
         * videoRecordDir and using the video name and path fields.
         */
        private fun getVideoBeans(context: Context): ArrayList<VideoBean> {
            val videoBeens: ArrayList<VideoBean> = ArrayList()
            val phoneVideoList: ArrayList<VideoBean> = ArrayList()
            videoBeens.addAll(
                MediaDBUtilss.queryAllVideo(
                    context.applicationContext,
                    Env.COMPANY, Env.APP_NAME
                )
            )
            if (videoBeens.size > 0) {
                // Moves files on Android 11 and later, whether or not there were audio rows.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    for (videoBean in videoBeens) {
                        val videoPath = videoBean.videoPath
                        val file = File(videoPath)
                        // keep at least 140 MB free after the copy
                        if (Utils.getSDCardAvailSize() - file.length() < 146800640L) {
                            Toast.makeText(
                                context,
                                R.string.stop_upload_audio_insufficient,
                                Toast.LENGTH_SHORT
                            ).show()
                            // Stops moving files after showing the audio out-of-space string; the
                            // remaining videos keep their original paths.
                            break
                        }
                        // As with audio, videoRecordDir must end with a separator for this joined
                        // path to land inside it.
                        val recordFile = File(VideoSetting.getInstance().videoRecordDir + videoBean.videoName)
                        try {
                            FileInputStream(file).use { fis ->
                                FileOutputStream(recordFile).use { fos ->
                                    val sink = fos.sink()
                                    val source = fis.source().buffer()
                                    source.readAll(sink) // Copy all bytes from the source to the sink
                                }
                            }
                        } catch (e: IOException) {
                            // A failed copy keeps the original file and the bean's old videoPath.
                            continue
                        }
                        // Runs only after a complete copy; parent and path are then rewritten so
                        // the inserted row points at the moved file.
                        FileUtil.deleteSingleFile(videoBean.videoPath)
                        videoBean.setVideoParent(VideoSetting.getInstance().videoRecordDir)
                        val genePath = videoBean.videoParent + videoBean.videoName
                        videoBean.setVideoPath(genePath)
                    }
                    return videoBeens
                }
            }
            return videoBeens
        }
    }

}

/*
 * Room access to the Video table. Every SELECT here skips rows whose recordType contains 录播, so
 * those recordings never appear in lists or lookups. Update and delete by entity, and delete by
 * path, still reach them.
 */
package com.valvolia.boya.media.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valvolia.boya.media.bean.VideoBean

@Dao
interface VideoDao {

    @Insert
    fun insert(videoBean: VideoBean): Long

    @Insert
    fun insertMore(videoBeans: List<VideoBean>)

    @Delete
    fun delete(vararg videoBeans: VideoBean): Int

    @Update
    fun update(vararg videoBeans: VideoBean): Int

    /**
     * The not-WiFi query below filters on videoParent rather than the full path, and it also drops
     * 录播 rows.
     */
    @Query("SELECT * FROM Video WHERE recordType NOT LIKE \"%录播%\"")
    fun getAllVideos(): List<VideoBean>

    /**
     * 查询所有不是WiFi文件传送的数据
     */
    @Query("SELECT * FROM Video WHERE videoParent NOT LIKE \"/storage/emulated/0/AlbumWifi/%\" AND recordType NOT LIKE \"%录播%\"")
    fun getAllVideosNotWifi(): List<VideoBean>

    /**
     * Matches videoPath exactly and ignores recordType, so it can remove rows that the reads hide.
     */
    @Query("DELETE FROM Video WHERE videoPath = :filePath")
    fun deleteVideoByPath(filePath: String): Int

    /**
     * fileType is compared with videoParent. Returns null when nothing matches or the only match
     * is a 录播 row.
     */
    @Query("SELECT * FROM Video WHERE videoName = :fileName AND videoParent = :fileType AND recordType NOT LIKE \"%录播%\"")
    fun queryVideoByName(fileName: String, fileType: String): VideoBean?

    @Query("SELECT * FROM Video WHERE videoName LIKE :fileName AND recordType NOT LIKE \"%录播%\"")
    fun queryVideoLikeName(fileName: String): List<VideoBean>

    /**
     * videoParent is matched with LIKE, and the caller supplies the wildcards.
     */
    @Query("SELECT * FROM Video WHERE videoParent LIKE :fileType AND recordType NOT LIKE \"%录播%\"")
    fun queryVideoByType(fileType: String): List<VideoBean>

}

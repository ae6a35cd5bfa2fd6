/*
 * Room access to the VideoWifi table, with the same calls as the Video DAO and no recordType
 * filter, so all rows are returned by the reads.
 */
package com.valvolia.boya.media.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valvolia.boya.media.bean.VideoWifiBean

@Dao
interface VideoWifiDao {

    /**
     * Returns the row id assigned by Room.
     */
    @Insert
    fun insert(videoWifiBean: VideoWifiBean): Long

    @Insert
    fun insertMore(videoWifiBeans: List<VideoWifiBean>)

    @Delete
    fun delete(vararg videoWifiBeans: VideoWifiBean): Int

    /**
     * Matches by primary key, and 0 means no row was updated.
     */
    @Update
    fun update(vararg videoWifiBeans: VideoWifiBean): Int

    @Query("SELECT * FROM VideoWifi")
    fun getAllVideos(): List<VideoWifiBean>

    @Query("DELETE FROM VideoWifi WHERE videoPath = :filePath")
    fun deleteVideoByPath(filePath: String): Int

    /**
     * Exact match on videoName and videoParent, or null.
     */
    @Query("SELECT * FROM VideoWifi WHERE videoName = :fileName AND videoParent = :fileType")
    fun queryVideoByName(fileName: String, fileType: String): VideoWifiBean?

    @Query("SELECT * FROM VideoWifi WHERE videoName LIKE :fileName")
    fun queryVideoLikeName(fileName: String): List<VideoWifiBean>

    /**
     * LIKE on videoParent, with wildcards supplied by the caller.
     */
    @Query("SELECT * FROM VideoWifi WHERE videoParent LIKE :fileType")
    fun queryVideoByType(fileType: String): List<VideoWifiBean>

}

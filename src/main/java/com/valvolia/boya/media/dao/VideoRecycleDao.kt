/*
 * Room access to the VideoRecycle table, with the same calls as the Video DAO but without its 录播
 * filter, so every row is visible to the reads.
 */
package com.valvolia.boya.media.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valvolia.boya.media.bean.VideoRecycleBean

@Dao
interface VideoRecycleDao {

    /**
     * Returns the new row id.
     */
    @Insert
    fun insert(videoRecycleBean: VideoRecycleBean): Long

    @Insert
    fun insertMore(videoRecycleBeans: List<VideoRecycleBean>)

    @Delete
    fun delete(vararg videoRecycleBeans: VideoRecycleBean): Int

    /**
     * Delete and update match by primary key and return the affected row count.
     */
    @Update
    fun update(vararg videoRecycleBeans: VideoRecycleBean): Int

    @Query("SELECT * FROM VideoRecycle")
    fun getAllVideos(): List<VideoRecycleBean>

    @Query("DELETE FROM VideoRecycle WHERE videoPath = :filePath")
    fun deleteVideoByPath(filePath: String): Int

    /**
     * Exact match on videoName and videoParent, or null.
     */
    @Query("SELECT * FROM VideoRecycle WHERE videoName = :fileName AND videoParent = :fileType")
    fun queryVideoByName(fileName: String, fileType: String): VideoRecycleBean?

    @Query("SELECT * FROM VideoRecycle WHERE videoName LIKE :fileName")
    fun queryVideoLikeName(fileName: String): List<VideoRecycleBean>

    /**
     * fileType is a LIKE pattern on videoParent, and the caller adds any %.
     */
    @Query("SELECT * FROM VideoRecycle WHERE videoParent LIKE :fileType")
    fun queryVideoByType(fileType: String): List<VideoRecycleBean>

}

/*
 * Room access to the AudioRecycle table, with the same insert, update, delete and lookup calls as
 * the Audio DAO. Its rows are separate from the Audio table, so a change in one table does not
 * touch the other.
 */
package com.valvolia.boya.media.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valvolia.boya.media.bean.AudioRecycleBean

@Dao
interface AudioRecycleDao {

    /**
     * Returns the row id that Room assigns.
     */
    @Insert
    fun insert(audioRecycleBean: AudioRecycleBean): Long

    @Insert
    fun insertMore(audioRecycleBeans: List<AudioRecycleBean>)

    @Delete
    fun delete(vararg audioRecycleBeans: AudioRecycleBean): Int

    /**
     * Delete and update match by primary key and return the count of affected rows.
     */
    @Update
    fun update(vararg audioRecycleBeans: AudioRecycleBean): Int

    @Query("SELECT * FROM AudioRecycle")
    fun getAllAudios(): List<AudioRecycleBean>

    @Query("DELETE FROM AudioRecycle WHERE filePath = :filePath")
    fun deleteAudioByPath(filePath: String): Int

    /**
     * Returns null when no row has both this fileName and this fileParent.
     */
    @Query("SELECT * FROM AudioRecycle WHERE fileName = :fileName AND fileParent = :fileType")
    fun queryAudioByName(fileName: String, fileType: String): AudioRecycleBean?

    @Query("SELECT * FROM AudioRecycle WHERE fileName LIKE :fileName")
    fun queryAudioLike(fileName: String): List<AudioRecycleBean>

    /**
     * fileType is a LIKE pattern on fileParent, and the wildcards come from the caller.
     */
    @Query("SELECT * FROM AudioRecycle WHERE fileParent LIKE :fileType")
    fun queryAudioByType(fileType: String): List<AudioRecycleBean>

}

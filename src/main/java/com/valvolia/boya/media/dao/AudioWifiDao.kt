/*
 * Room access to the AudioWifi table, with the same calls as the Audio DAO. There is no not-WiFi
 * filter here, so every read covers all matching rows of this table.
 */
package com.valvolia.boya.media.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valvolia.boya.media.bean.AudioWifiBean

@Dao
interface AudioWifiDao {

    /**
     * Returns the new row id.
     */
    @Insert
    fun insert(audioWifiBean: AudioWifiBean): Long

    @Insert
    fun insertMore(audioWifiBeans: List<AudioWifiBean>)

    @Delete
    fun delete(vararg audioWifiBeans: AudioWifiBean): Int

    /**
     * Matches rows by primary key and returns how many were updated, or 0 if none.
     */
    @Update
    fun update(vararg audioWifiBeans: AudioWifiBean): Int

    @Query("SELECT * FROM AudioWifi")
    fun getAllAudios(): List<AudioWifiBean>

    @Query("DELETE FROM AudioWifi WHERE filePath = :filePath")
    fun deleteAudioByPath(filePath: String): Int

    /**
     * Exact match on fileName and fileParent, or null.
     */
    @Query("SELECT * FROM AudioWifi WHERE fileName = :fileName AND fileParent = :fileType")
    fun queryAudioByName(fileName: String, fileType: String): AudioWifiBean?

    @Query("SELECT * FROM AudioWifi WHERE fileName LIKE :fileName")
    fun queryAudioLike(fileName: String): List<AudioWifiBean>

    /**
     * LIKE on fileParent, so a pattern without % matches only equal values.
     */
    @Query("SELECT * FROM AudioWifi WHERE fileParent LIKE :fileType")
    fun queryAudioByType(fileType: String): List<AudioWifiBean>

}

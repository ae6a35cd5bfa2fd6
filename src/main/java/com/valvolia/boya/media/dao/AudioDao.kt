/*
 * Room access to the Audio table: inserts, updates and deletes by entity, plus reads by path,
 * name, folder or pattern. Every call blocks and runs on the caller's thread.
 */
package com.valvolia.boya.media.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.valvolia.boya.media.bean.AudioBean

@Dao
interface AudioDao {

    /**
     * 插入数据
     */
    @Insert
    fun insert(audioBean: AudioBean): Long

    /**
     * 插入多条数据
     */
    @Insert
    fun insertMore(audioBeans: List<AudioBean>)

    /**
     * 删除多条数据
     */
    @Delete
    fun delete(vararg audioBeans: AudioBean): Int

    /**
     * Update and delete match rows by primary key and return how many changed, so 0 means no row
     * matched.
     */
    @Update
    fun update(vararg audioBeans: AudioBean): Int

    /**
     * 查询所有数据
     */
    @Query("SELECT * FROM Audio")
    fun getAllAudios(): List<AudioBean>

    /**
     * 查询所有不是WiFi文件传送的数据
     */
    @Query("SELECT * FROM Audio WHERE filePath NOT LIKE \"/storage/emulated/0/AlbumWifi/%\"")
    fun getAllAudiosNotWifi(): List<AudioBean>

    /**
     * Matches filePath exactly and returns the number of rows removed.
     */
    @Query("DELETE FROM Audio WHERE filePath = :filePath")
    fun deleteAudioByPath(filePath: String): Int

    /**
     * Both columns must match exactly, and fileType is compared with fileParent. Returns null when
     * no row matches.
     */
    @Query("SELECT * FROM Audio WHERE fileName = :fileName AND fileParent = :fileType")
    fun queryAudioByName(fileName: String, fileType: String): AudioBean?

    @Query("SELECT * FROM Audio WHERE fileName LIKE :fileName")
    fun queryAudioLike(fileName: String): List<AudioBean>

    /**
     * fileType is a LIKE pattern on fileParent, so the caller adds any % wildcards.
     */
    @Query("SELECT * FROM Audio WHERE fileParent LIKE :fileType")
    fun queryAudioByType(fileType: String): List<AudioBean>

}

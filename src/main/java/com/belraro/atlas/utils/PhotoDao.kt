/*
 * Room DAO for the photo table. Reads return a raw cursor, a paging source, a newest-first list,
 * or a single row matched by id, name or path. Writes insert, update or delete whole entities. A
 * separate delete by path returns how many rows it removed.
 */
package com.belraro.atlas.utils

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.belraro.atlas.data.entity.PhotoBean

@Dao
interface PhotoDao {
    /**
     * select all photobeans ,and return a cursor object
     */
    @Query("select * from photo")
    fun getPhotoBeanCursor(): Cursor?

    @Query("select * from photo")
    fun pagingSourcePhoto(): PagingSource<Int, PhotoBean>

    /**
     * Rows are sorted by createTime, newest first. PhotoUtil.getAllPhoto and getFirstPhoto depend
     * on this order, so the first element is the most recent record.
     */
    @Query("select * from photo order by createTime desc")
    fun getAllPhotoBeans(): List<PhotoBean>?

    @Query("select * from photo where id=:id")
    fun getPhotoBeanById(id: Long): PhotoBean?

    @Query("select * from photo where photoName=:photoName")
    fun getPhotoBeanByPhotoName(photoName: String?): PhotoBean?

    @Query("select * from photo where photoPath=:photoPath")
    fun getPhotoBeanByPhotoPath(photoPath: String?): PhotoBean?

    /**
     * @param photoPath String
     * @return Int
     */
    @Query("delete from photo where photoPath=:photoPath")
    fun deletePhotoByPath(photoPath: String?):Int

    /**
     * Room's default conflict strategy applies here, so inserting a bean whose primary key already
     * exists fails.
     */
    @Insert
    fun insertPhotoBean(vararg photoBeans: PhotoBean)

    @Update
    fun update(vararg photoBeans: PhotoBean)

    @Delete
    fun deletePhotoBean(vararg photoBeans: PhotoBean)
}

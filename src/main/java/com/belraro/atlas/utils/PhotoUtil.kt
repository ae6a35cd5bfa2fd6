/*
 * Singleton facade that sends photo record operations to the DAO of one shared PhotoDatabase. Most
 * methods pass straight through. getAllPhoto also checks each record's file on disk and deletes
 * rows whose file is gone, so reading the list also removes stale records. getFirstPhoto builds on
 * that pruned list.
 */
package com.belraro.atlas.utils

import androidx.paging.PagingSource
import com.belraro.atlas.data.PhotoDatabase
import com.belraro.atlas.data.entity.PhotoBean
import com.valvolia.common.utils.getApplication
import java.io.File

/**
 *Description:
 *App作为图片中枢，将所有图片在此进行操作
 *将图片封装成PhotoBean
 */
object PhotoUtil {

    /**
     * Created once, on first access to the object, from the application context.
     */
    private val mPhotoDatabase = PhotoDatabase.getInstance(getApplication())
    /**
     * 从数据库获取获取所有的PhotoBeans信息
     * 文件已不存在的记录会从数据库删除
     * @return List<PhotoBean>?
     */
    fun getAllPhoto(): List<PhotoBean>? {
        val photoBeans = mPhotoDatabase.getPhotoDao().getAllPhotoBeans()
        return photoBeans?.let {
            ArrayList<PhotoBean>().apply {
                // Records are checked one at a time, and each missing file triggers its own delete
                // call right away.
                photoBeans.forEach { photoBean->
                    val isExists = File(photoBean.photoPath).exists()
                    if (isExists) {
                        add(photoBean)
                    } else {
                        deletePhotoBean(photoBean)
                    }
                }
            }
        }
    }

    /**
     * 使用paging的方式来获取db中的photo信息
     * @return PagingSource<Int, PhotoBean>
     */
    fun pagingSourcePhoto(): PagingSource<Int, PhotoBean> {
        return mPhotoDatabase.getPhotoDao().pagingSourcePhoto()
    }

    /**
     * 获取数据库中的第一个photo
     * @return PhotoBean
     */
     fun getFirstPhoto(): PhotoBean? {
        // getAllPhoto runs twice here, and each run is a full query plus file checks. An empty
        // list gives null. A null list passes the check (null != 0) and then yields null from the
        // safe call. Otherwise the result is the newest record.
        return if (getAllPhoto()?.size != 0) {
            getAllPhoto()?.first()
        } else
        null
    }


    fun getPhotoBeanById(id: Long): PhotoBean?{
        return mPhotoDatabase.getPhotoDao().getPhotoBeanById(id)
    }
    fun getPhotoBeanByPhotoName(photoName: String): PhotoBean?{
        return mPhotoDatabase.getPhotoDao().getPhotoBeanByPhotoName(photoName)
    }
    fun getPhotoBeanByPhotoPath(photoPath: String): PhotoBean?{
        return mPhotoDatabase.getPhotoDao().getPhotoBeanByPhotoPath(photoPath)
    }
    /**
     * The spread operator forwards every bean to the DAO in a single call.
     */
    fun insertPhotoBean(vararg photoBeans: PhotoBean){
        mPhotoDatabase.getPhotoDao().insertPhotoBean(*photoBeans)
    }
    fun updatePhotoBean(vararg photoBeans: PhotoBean){
        mPhotoDatabase.getPhotoDao().update(*photoBeans)
    }
    fun deletePhotoBean(vararg photoBeans: PhotoBean){
        mPhotoDatabase.getPhotoDao().deletePhotoBean(*photoBeans)
    }
}

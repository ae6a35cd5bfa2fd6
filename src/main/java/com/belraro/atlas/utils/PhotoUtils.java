/*
 * Single shared access point to a Room database's photo table. Most methods pass straight through
 * to the DAO, but getAllPhoto and getFirstPhoto also delete rows whose file no longer exists on
 * disk. The database is fetched once, when this class initializes, using BaseApp's context, so
 * that context must exist before the first call.
 */
package com.belraro.atlas.utils;

import androidx.paging.PagingSource;

import com.belraro.atlas.data.PhotoDatabase;
import com.belraro.atlas.data.entity.PhotoBean;
import com.valvolia.common.base.BaseApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * PhotoBean工具类
 */
public class PhotoUtils {

    private PhotoUtils() {
        //私有化构造器
    }

    public static PhotoUtils getInstance() {
        return PhotoUtils.Inner.inner;
    }

    //数据库
    private static final PhotoDatabase mPhotoDatabase = PhotoDatabase.getInstance(BaseApp.getContext());//Room数据库

    /**
     * 获取所有相片，文件已不存在的记录会从数据库中删除
     */
    public ArrayList<PhotoBean> getAllPhoto() {
        List<PhotoBean> photoBeans = mPhotoDatabase.getPhotoDao().getAllPhotoBeans();
        ArrayList<PhotoBean> photos = new ArrayList<>();
        // A null DAO result gives null, not an empty list. Example: with three rows where the
        // second row's file was removed, two rows are returned and the second is deleted from the
        // table.
        if (photoBeans != null) {
            for (PhotoBean photoBean : photoBeans) {
                File file = new File(photoBean.getPhotoPath());
                if (file.exists()) {
                    photos.add(photoBean);
                } else {
                    // The rows are deleted while looping over the DAO's list, not over the list
                    // being built, so the loop is not disturbed. Each read can therefore also
                    // write to the table.
                    deletePhotoBean(photoBean);
                }
            }
            return photos;
        } else {
            return null;
        }
    }

    /**
     * Unlike getAllPhoto, rows are paged straight from the DAO with no check that their files
     * exist.
     */
    public PagingSource<Integer, PhotoBean> pagingSourcePhoto() {
        return mPhotoDatabase.getPhotoDao().pagingSourcePhoto();
    }

    /**
     * 获取第一张相片
     */
    public PhotoBean getFirstPhoto() {
        List<PhotoBean> photoBeans = getAllPhoto();
        // Returns the first row in DAO order whose file still exists, or null when none is left.
        if (photoBeans.size() == 0) {
            return null;
        }
        return photoBeans.get(0);
    }

    /**
     * 根据id获取相片信息
     */
    public PhotoBean getPhotoBeanById(Long id) {
        return mPhotoDatabase.getPhotoDao().getPhotoBeanById(id);
    }

    /**
     * 根据相片名称获取相片信息
     */
    public PhotoBean getPhotoBeanByPhotoName(String photoName) {
        return mPhotoDatabase.getPhotoDao().getPhotoBeanByPhotoName(photoName);
    }

    /**
     * 根据图片路径获取图片信息
     */
    public PhotoBean getPhotoBeanByPhotoPath(String photoPath) {
        return mPhotoDatabase.getPhotoDao().getPhotoBeanByPhotoPath(photoPath);
    }

    /**
     * 插入数据
     */
    public void insertPhotoBean(PhotoBean... photoBeans) {
        mPhotoDatabase.getPhotoDao().insertPhotoBean(photoBeans);
    }

    /**
     * 更新数据
     */
    public void updatePhotoBean(PhotoBean... photoBeans) {
        mPhotoDatabase.getPhotoDao().update(photoBeans);
    }

    /**
     * 删除图片
     */
    public void deletePhotoBean(PhotoBean... photoBeans) {
        mPhotoDatabase.getPhotoDao().deletePhotoBean(photoBeans);
    }

    /**
     * 删除图片
     */
    public void deletePhotoByPath(String photoPath) {
        mPhotoDatabase.getPhotoDao().deletePhotoByPath(photoPath);
    }

    /**
     * Inner is initialized on the first getInstance call, and JVM class initialization makes sure
     * only one instance is ever created.
     */
    private static class Inner {
        private static PhotoUtils inner = new PhotoUtils();
    }
}

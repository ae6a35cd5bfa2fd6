/*
 * Gives static helpers over one shared media database for six record groups: local audio and
 * video, their recycle-bin copies, and their Wi-Fi copies. The list and existence queries read
 * rows from a DAO and keep those whose file still exists on disk. As they go, they remove the rows
 * of missing files, so a query call can also write to the database. Deletes try the file on disk
 * first and only then remove the row, and renames rewrite only the stored path and name. Insert
 * and update on the two video tables synchronize on one shared lock.
 */
package com.valvolia.boya.media.db;

import com.valvolia.boya.media.bean.AudioBean;
import com.valvolia.boya.media.bean.AudioRecycleBean;
import com.valvolia.boya.media.bean.AudioWifiBean;
import com.valvolia.boya.media.bean.VideoBean;
import com.valvolia.boya.media.bean.VideoRecycleBean;
import com.valvolia.boya.media.bean.VideoWifiBean;
import com.valvolia.common.utils.LogUtil;
import com.valvolia.opensdk.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every operation is a static method, so callers can use the class without getInstance; the
 * instance holds no fields of its own.
 */
public class MediaDBUtils {
    /**
     * Fetched once when this class is initialized and shared by every method; every DAO used below
     * comes from this one database object.
     */
    private static final MediaDatabase mMediaDatabase = MediaDatabase.Companion.getInstance();

    /**
     * Holder class: the JVM builds its single instance only when Inner is first touched, which
     * happens in getInstance.
     */
    private static class Inner {
        private static MediaDBUtils inner = new MediaDBUtils();
    }
    /**
     * Private, so the holder's instance is the only one built here.
     */
    private MediaDBUtils() {}
    /**
     * Returns the same object on every call.
     */
    public static MediaDBUtils getInstance() {
        return Inner.inner;
    }
    /**
     * Inserts one local audio row and returns the DAO's id for it; the log line is written
     * whatever the id is, so it does not by itself show the insert worked.
     */
    public static Long insertAudio(AudioBean audioBean){
        Long id = mMediaDatabase.getAudioDao().insert(audioBean);
        LogUtil.e("RowId="+id+",FilePath="+audioBean.getFilePath()+" --- 保存成功");
        return id;
    }
    /**
     * Returns null if either argument is null or the DAO gives null; otherwise returns a new list
     * of the non-Wi-Fi audio rows whose file exists. An empty table gives an empty list, not null.
     */
    public static ArrayList<AudioBean> queryAllAudioNotWifi(String value, String sortName) {
        if(value == null || sortName == null){return null;}

        List<AudioBean> audioBeans = null;
        audioBeans = mMediaDatabase.getAudioDao().getAllAudiosNotWifi();
        ArrayList<AudioBean> list = new ArrayList<>();
        if(audioBeans==null){
            return null;
        }else {
            // Example: for rows A, B and C where only B's file is gone, A and C come back in DAO
            // order. deleteAudioByPath is called for B, which removes B's row when FileUtil
            // reports the file missing.
            for (int i=0;i<audioBeans.size();i++){
                AudioBean audioBean = audioBeans.get(i);
                // Each row must carry a non-null path, since new File throws NullPointerException
                // on null.
                File file = new File(audioBean.getFilePath());
                if(file.exists()){
                    list.add(audioBean);
                }else{
                    //不存在则说明文件已经删除,移除数据库的数据
                    deleteAudioByPath(audioBean.getFilePath());
                }
            }
            return list;
        }
    }

    /**
     * Same filter-and-clean pass as queryAllAudioNotWifi, but over the DAO's like-match on value,
     * which is handed to the DAO as given.
     */
    public static ArrayList<AudioBean> queryAudioLike(String value) {
        List<AudioBean> audioBeans = null;

        audioBeans = mMediaDatabase.getAudioDao().queryAudioLike(value);


        ArrayList<AudioBean> list = new ArrayList<>();
        // A null from the DAO becomes null here; an empty result becomes an empty list.
        if(audioBeans==null){
            return null;
        }else {
            for (int i=0;i<audioBeans.size();i++){
                AudioBean audioBean = audioBeans.get(i);
                File file = new File(audioBean.getFilePath());
                if(file.exists()){
                    list.add(audioBean);
                }else{
                    //不存在则说明文件已经删除,移除数据库的数据
                    deleteAudioByPath(audioBean.getFilePath());
                }
            }
            return list;
        }
    }

    /**
     * Answers whether at least one non-Wi-Fi audio row still has its file; null arguments give
     * false.
     */
    public static boolean queryAudioExist(String value, String sortName) {
        if(value == null || sortName == null){return false;}

        List<AudioBean> audioBeans = null;
        audioBeans = mMediaDatabase.getAudioDao().getAllAudiosNotWifi();
        if(audioBeans==null){
            return false;
        }else {
            // Stops at the first row whose file exists. Missing-file rows met before it are
            // cleaned up, and rows after it are not visited. Example: A missing, B present, C
            // missing means A is deleted, true is returned and C stays.
            for (int i=0;i<audioBeans.size();i++){
                AudioBean audioBean = audioBeans.get(i);
                File file = new File(audioBean.getFilePath());
                if(file.exists()){
                    return true;
                }else{
                    //不存在则说明文件已经删除,移除数据库的数据
                    deleteAudioByPath(audioBean.getFilePath());
                }
            }
            return false;
        }
    }


    /**
     * Deletes the file at filePath and then the audio row with that path. Returns -1 for a null
     * path or when no row was removed, and 0 when a row was removed. Any other FileUtil code from
     * the file delete is returned unchanged, and the row is kept.
     */
    public static int deleteAudioByPath(String filePath) {
        if(filePath == null){return -1;}
        // deleteSingleFile runs before any database work, and its result picks one of the three
        // branches below.
        int i = FileUtil.deleteSingleFile(filePath);

        // Both DELETE_OK and FILE_NOT_FOUND lead to the row delete: once the file is gone by
        // either route, the row has nothing left to point at.
        if(i == FileUtil.DELETE_OK){//删除源文件成功
            i = mMediaDatabase.getAudioDao().deleteAudioByPath(filePath);
            LogUtil.e("删除数据: " + filePath + ( i == 0 ? " 失败" : " 成功"));
            // The DAO result is treated as a row count, where 0 means no row held this path.
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else if(i == FileUtil.FILE_NOT_FOUND){ //源文件不存在
            i = mMediaDatabase.getAudioDao().deleteAudioByPath(filePath);
            LogUtil.e("删除数据: " + filePath + ( i == 0 ? " 失败" : " 成功"));
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else{
            // Any other FileUtil result means the file may still be there, so the row is left in
            // place and the code is handed back.
            return i;
        }
    }

    /**
     * Same flow and return codes as deleteAudioByPath, but the row is removed through the DAO's
     * delete of the bean itself rather than by path.
     */
    public static int deleteAudio(AudioBean audioBean) {
        if(audioBean == null){return -1;}
        int i = FileUtil.deleteSingleFile(audioBean.getFilePath());
        if(i == FileUtil.DELETE_OK){//删除源文件成功
            i = mMediaDatabase.getAudioDao().delete(audioBean);
            LogUtil.e("删除数据: " + audioBean.getFilePath() + ( i == 0 ? " 失败" : " 成功"));
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else if(i == FileUtil.FILE_NOT_FOUND){ //源文件不存在
            i = mMediaDatabase.getAudioDao().delete(audioBean);
            LogUtil.e("删除数据: " + audioBean.getFilePath() + ( i == 0 ? " 失败" : " 成功"));
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else{
            return i;
        }
    }


    /**
     * Renames only the stored record: the new path is the bean's parent joined to newName, and the
     * bean is changed in place. Example: parent "/music/" and newName "b.mp3" give "/music/b.mp3".
     * The join adds no separator, so the parent must end with one. Returns true when the update
     * changed a row.
     */
    public static boolean changeAudioName(AudioBean audioBean, String newName) {
        if(newName == null){
            LogUtil.e("没有输入文件名");
            return false;
        }
        String parent = audioBean.getFileParent();
        String newPath = parent + newName;
        // The bean is modified before the update, so the caller's object holds the new path and
        // name even when the update changes no row.
        audioBean.setFilePath(newPath);
        audioBean.setFileName(newName);
        //修改素材信息
        int i = mMediaDatabase.getAudioDao().update(audioBean);
        LogUtil.e("修改: " + audioBean.getFilePath() + " --> \n"+newPath + (i == 0 ? " 失败" : " 成功"));
        return i == 0 ? false : true;
    }

    /**
     * Writes the bean's current fields to its row; returns true when the DAO reports a changed
     * row, and false on null or when nothing matched.
     */
    public static boolean updateAudio(AudioBean audioBean) {
        if(audioBean == null){
            LogUtil.e("Audio不能为空");
            return false;
        }
        int i = mMediaDatabase.getAudioDao().update(audioBean);
        LogUtil.e("更新: " + audioBean.getFilePath() + (i == 0 ? " 失败" : " 成功"));
        return i == 0 ? false : true;
    }
    /**
     * Looks up one audio row by parent and name; null arguments return null without a query.
     */
    public static AudioBean queryAudioByName(String parent, String name) {
        if(parent == null || name == null){return null;}
        AudioBean audioBean = mMediaDatabase.getAudioDao().queryAudioByName(parent, name);
        return audioBean;
    }

    /**
     * Public, so code elsewhere can synchronize on it too. Here it serializes insert and update on
     * the local and Wi-Fi video tables; the video queries, deletes and renames run without it.
     */
    public static final Object lock = new Object();

    /**
     * Inserts one video row while holding the lock and returns its id as a primitive long, unboxed
     * from the DAO's Long.
     */
    public static long insertVideo(VideoBean videoBean) {
        synchronized (lock){
            Long id = mMediaDatabase.getVideoDao().insert(videoBean);
            LogUtil.e("RowId="+id+",FilePath="+videoBean.getVideoPath()+" --- 保存成功");
            return id;
        }

    }
    /**
     * The null check sits inside the lock, so even a null call briefly takes it; true means the
     * DAO reported a changed row.
     */
    public static boolean updateVideo(VideoBean videoBean) {
        synchronized (lock){
            if(videoBean == null){
                LogUtil.e("Video不能为空");
                return false;
            }
            int i = mMediaDatabase.getVideoDao().update(videoBean);
            LogUtil.e("更新: " + videoBean.getVideoPath() + (i == 0 ? " 失败" : " 成功"));
            return i == 0 ? false : true;

        }

    }
    /**
     * Video counterpart of queryAllAudioNotWifi. Null arguments or a null DAO result give null,
     * and rows with an existing video file are kept in order. Missing ones go through
     * deleteVideoByPath.
     */
    public static ArrayList<VideoBean> queryAllVideoNotWifi(String value, String sortName) {
        if(value == null || sortName == null){return null;}
        List<VideoBean> videoBeans = null;
        videoBeans = mMediaDatabase.getVideoDao().getAllVideosNotWifi();

        ArrayList<VideoBean> list = new ArrayList<>();
        if(videoBeans==null){
            return null;
        }else {
            for (int i=0;i<videoBeans.size();i++){
                VideoBean videoBean = videoBeans.get(i);
                File file = new File(videoBean.getVideoPath());
                if(file.exists()){
                    list.add(videoBean);
                }else{
                    //不存在则说明文件已经删除,移除数据库的数据
                    deleteVideoByPath(videoBean.getVideoPath());
                }
            }
            return list;
        }
    }
    /**
     * Video version of deleteAudioByPath with the same return codes: 0 when a row went, and -1 for
     * null or no row. Otherwise the FileUtil code comes back and the row is kept.
     */
    public static int deleteVideoByPath(String filePath) {
        if(filePath == null){return -1;}
        int i = FileUtil.deleteSingleFile(filePath);

        if(i == FileUtil.DELETE_OK){//删除源文件成功
            i = mMediaDatabase.getVideoDao().deleteVideoByPath(filePath);
            LogUtil.e("删除数据: " + filePath + ( i == 0 ? " 失败" : " 成功"));
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else if(i == FileUtil.FILE_NOT_FOUND){ //源文件不存在
            i = mMediaDatabase.getVideoDao().deleteVideoByPath(filePath);
            LogUtil.e("删除数据: " + filePath + ( i == 0 ? " 失败" : " 成功"));
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else{
            return i;
        }
    }
    /**
     * Same in-place rename as changeAudioName, for a video bean: the path becomes parent plus
     * newName with no separator added, and the stored row is updated. The first log line prints
     * the parent before it is used.
     */
    public static boolean changeVideoName(VideoBean videoBean, String newName) {
        if(newName == null){
            LogUtil.e("没有输入文件名");
            return false;
        }
        String parent = null;
        LogUtil.e("修改"+videoBean.getVideoParent());
        parent = videoBean.getVideoParent();
        String newPath = parent + newName;
        videoBean.setVideoPath(newPath);
        videoBean.setVideoName(newName);
        //修改素材信息
        int i = mMediaDatabase.getVideoDao().update(videoBean);
        LogUtil.e("修改: " + videoBean.getVideoPath() + " --> \n"+newPath + (i == 0 ? " 失败" : " 成功"));
        return i == 0 ? false : true;
    }
    /**
     * Returns the video row for parent and name, or null when either is null.
     */
    public static VideoBean queryVideoByName(String parent, String name) {
        if(parent == null || name == null){return null;}
        VideoBean videoBean = mMediaDatabase.getVideoDao().queryVideoByName(parent, name);
        return videoBean;
    }

    /**
     * Inserts one recycle-bin audio row and returns the DAO's id.
     */
    public static Long insertRecycleAudio(AudioRecycleBean audioBean){
        Long id = mMediaDatabase.getAudioRecycleDao().insert(audioBean);
        LogUtil.e("RowId="+id+",FilePath="+audioBean.getFilePath()+" --- 保存成功");
        return id;
    }
    /**
     * Hands the whole list to the DAO's batch insert; nothing is returned or logged.
     */
    public static void insertMoreRecycleAudio(List<AudioRecycleBean> audioRecycleBeans){
        mMediaDatabase.getAudioRecycleDao().insertMore(audioRecycleBeans);
    }
    /**
     * Lists recycle-bin audio rows whose file still exists and removes the rest through
     * deleteRecycleAudioByPath. Null arguments or a null DAO result give null.
     */
    public static ArrayList<AudioRecycleBean> queryAllRecycleAudio(String value, String sortName) {
        if(value == null || sortName == null){return null;}

        List<AudioRecycleBean> audioBeans = null;
        audioBeans = mMediaDatabase.getAudioRecycleDao().getAllAudios();
        ArrayList<AudioRecycleBean> list = new ArrayList<>();
        if(audioBeans==null){
            return null;
        }else {
            for (int i=0;i<audioBeans.size();i++){
                AudioRecycleBean audioBean = audioBeans.get(i);
                File file = new File(audioBean.getFilePath());
                if(file.exists()){
                    list.add(audioBean);
                }else{
                    //不存在则说明文件已经删除,移除数据库的数据
                    deleteRecycleAudioByPath(audioBean.getFilePath());
                }
            }
            return list;
        }
    }
    /**
     * Recycle-bin audio version of deleteAudioByPath, with the same 0, -1 and FileUtil return
     * codes.
     */
    public static int deleteRecycleAudioByPath(String filePath) {
        if(filePath == null){return -1;}
        int i = FileUtil.deleteSingleFile(filePath);

        if(i == FileUtil.DELETE_OK){//删除源文件成功
            i = mMediaDatabase.getAudioRecycleDao().deleteAudioByPath(filePath);
            LogUtil.e("删除数据: " + filePath + ( i == 0 ? " 失败" : " 成功"));
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else if(i == FileUtil.FILE_NOT_FOUND){ //源文件不存在
            i = mMediaDatabase.getAudioRecycleDao().deleteAudioByPath(filePath);
            LogUtil.e("删除数据: " + filePath + ( i == 0 ? " 失败" : " 成功"));
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else{
            return i;
        }
    }
    /**
     * Renames a recycle-bin audio record the same way as changeAudioName: only the stored path and
     * name change, with the path built as parent plus newName.
     */
    public static boolean changeRecycleAudioName(AudioRecycleBean audioBean, String newName) {
        if(newName == null){
            LogUtil.e("没有输入文件名");
            return false;
        }
        String parent = audioBean.getFileParent();
        String newPath = parent + newName;
        audioBean.setFilePath(newPath);
        audioBean.setFileName(newName);
        //修改素材信息
        int i = mMediaDatabase.getAudioRecycleDao().update(audioBean);
        LogUtil.e("修改: " + audioBean.getFilePath() + " --> \n"+newPath + (i == 0 ? " 失败" : " 成功"));
        return i == 0 ? false : true;
    }
    /**
     * Recomputes the days left for each recycle-bin audio row that still has its file, and removes
     * expired rows. parent and name must be non-null, because queryAllRecycleAudio returns null
     * for either and size() is then called on the result. That query also removes missing-file
     * rows before the day pass.
     */
    public static void changeRecycleAudioReleaseDay(String parent, String name, int releaseDay) {
        List<AudioRecycleBean> list = queryAllRecycleAudio(parent,name);
        if(list.size() > 0){
            Long timeNow = System.currentTimeMillis();

            for (AudioRecycleBean audio:list
            ) {
                // Whole days since the row was recycled, rounded down by integer division by
                // 86,400,000 ms. Example: recycled 3.5 days ago gives 3, so releaseDay 7 leaves 4
                // days and the row is updated. With releaseDay 3 the difference is 0 and the row
                // is removed.
                int diffDay = (int) ((timeNow - audio.getRecycleTime()) / (1000 * 60 * 60 * 24));
                // Only a strictly positive remainder keeps the row. Expired rows go through the
                // DAO's bean delete, not deleteRecycleAudioByPath, so no FileUtil file delete runs
                // here.
                if( releaseDay - diffDay > 0){
                    // The stored value is days remaining, not the original period. Each call
                    // recomputes it from the caller's full releaseDay and the recycle time, rather
                    // than counting down the stored value.
                    audio.setReleaseDay(releaseDay - diffDay);
                    mMediaDatabase.getAudioRecycleDao().update(audio);
                }else {
                    //过期则直接删除数据
                    mMediaDatabase.getAudioRecycleDao().delete(audio);
                }
            }
        }
    }

    /**
     * Inserts one recycle-bin video row and returns the DAO's id.
     */
    public static Long insertRecycleVideo(VideoRecycleBean videoBean){
        Long id = mMediaDatabase.getVideoRecycleDao().insert(videoBean);
        LogUtil.e("RowId="+id+",FilePath="+videoBean.getVideoPath()+" --- 保存成功");
        return id;
    }
    /**
     * Batch insert of recycle-bin video rows through the DAO, with no return value or log.
     */
    public static void insertMoreRecycleVideo(List<VideoRecycleBean> videoBeans){
        mMediaDatabase.getVideoRecycleDao().insertMore(videoBeans);
    }
    /**
     * Recycle-bin video listing: keeps rows whose video file exists and removes the others through
     * deleteRecycleVideoByPath. Null arguments or a null DAO result give null.
     */
    public static ArrayList<VideoRecycleBean> queryAllRecycleVideo(String value, String sortName) {
        if(value == null || sortName == null){return null;}

        List<VideoRecycleBean> videoBeans = null;
        videoBeans = mMediaDatabase.getVideoRecycleDao().getAllVideos();
        ArrayList<VideoRecycleBean> list = new ArrayList<>();
        if(videoBeans==null){
            return null;
        }else {
            for (int i=0;i<videoBeans.size();i++){
                VideoRecycleBean videoBean = videoBeans.get(i);
                File file = new File(videoBean.getVideoPath());
                if(file.exists()){
                    list.add(videoBean);
                }else{
                    //不存在则说明文件已经删除,移除数据库的数据
                    deleteRecycleVideoByPath(videoBean.getVideoPath());
                }
            }
            return list;
        }
    }
    /**
     * Recycle-bin video version of deleteAudioByPath, with the same 0, -1 and FileUtil return
     * codes.
     */
    public static int deleteRecycleVideoByPath(String filePath) {
        if(filePath == null){return -1;}
        int i = FileUtil.deleteSingleFile(filePath);

        if(i == FileUtil.DELETE_OK){//删除源文件成功
            i = mMediaDatabase.getVideoRecycleDao().deleteVideoByPath(filePath);
            LogUtil.e("删除数据: " + filePath + ( i == 0 ? " 失败" : " 成功"));
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else if(i == FileUtil.FILE_NOT_FOUND){ //源文件不存在
            i = mMediaDatabase.getVideoRecycleDao().deleteVideoByPath(filePath);
            LogUtil.e("删除数据: " + filePath + ( i == 0 ? " 失败" : " 成功"));
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else{
            return i;
        }
    }
    /**
     * Rewrites a recycle-bin video record's path as parent plus newName and updates the row; only
     * the stored record changes here.
     */
    public static boolean changeRecycleVideoName(VideoRecycleBean videoBean, String newName) {
        if(newName == null){
            LogUtil.e("没有输入文件名");
            return false;
        }
        String parent = videoBean.getVideoParent();
        String newPath = parent + newName;
        videoBean.setVideoPath(newPath);
        videoBean.setVideoName(newName);
        //修改素材信息
        int i = mMediaDatabase.getVideoRecycleDao().update(videoBean);
        LogUtil.e("修改: " + videoBean.getVideoPath() + " --> \n"+newPath + (i == 0 ? " 失败" : " 成功"));
        return i == 0 ? false : true;
    }
    /**
     * Video twin of changeRecycleAudioReleaseDay. parent and name must be non-null for the same
     * reason, and the query removes missing-file rows before days are recomputed.
     */
    public static void changeRecycleVideoReleaseDay(String parent, String name, int releaseDay) {
        List<VideoRecycleBean> list = queryAllRecycleVideo(parent,name);
        if(list.size() > 0){
            Long timeNow = System.currentTimeMillis();

            for (VideoRecycleBean video:list
                 ) {
                // Same whole-day count. Example: recycled 10 days ago with releaseDay 7 gives 7 -
                // 10 = -3, so the row is dropped through the DAO's bean delete without any
                // FileUtil call.
                int diffDay = (int) ((timeNow - video.getRecycleTime()) / (1000 * 60 * 60 * 24));
                if( releaseDay - diffDay > 0){
                    video.setReleaseDay(releaseDay - diffDay);
                    mMediaDatabase.getVideoRecycleDao().update(video);
                }else {
                    //过期则直接删除数据
                    mMediaDatabase.getVideoRecycleDao().delete(video);
                }
            }
        }
    }

    /**
     * Inserts one Wi-Fi audio row and returns the DAO's id.
     */
    public static Long insertAudioWifi(AudioWifiBean audioBean){
        Long id = mMediaDatabase.getAudioWifiDao().insert(audioBean);
        LogUtil.e("RowId="+id+",FilePath="+audioBean.getFilePath()+" --- 保存成功");
        return id;
    }
    /**
     * Wi-Fi audio listing with the same filter and cleanup as queryAllAudioNotWifi; cleanup goes
     * through deleteAudioWifiByPath.
     */
    public static ArrayList<AudioWifiBean> queryAllAudioWifi(String value, String sortName) {
        if(value == null || sortName == null){return null;}

        List<AudioWifiBean> audioBeans = null;
        audioBeans = mMediaDatabase.getAudioWifiDao().getAllAudios();
        ArrayList<AudioWifiBean> list = new ArrayList<>();
        if(audioBeans==null){
            return null;
        }else {
            for (int i=0;i<audioBeans.size();i++){
                AudioWifiBean audioBean = audioBeans.get(i);
                File file = new File(audioBean.getFilePath());
                if(file.exists()){
                    list.add(audioBean);
                }else{
                    //不存在则说明文件已经删除,移除数据库的数据
                    deleteAudioWifiByPath(audioBean.getFilePath());
                }
            }
            return list;
        }
    }

    /**
     * Like-match over Wi-Fi audio rows, with value passed to the DAO as given, followed by the
     * same existence filter; rows of missing files are removed by path.
     */
    public static ArrayList<AudioWifiBean> queryAudioWifiLike(String value) {
        List<AudioWifiBean> audioBeans = null;

        audioBeans = mMediaDatabase.getAudioWifiDao().queryAudioLike(value);


        ArrayList<AudioWifiBean> list = new ArrayList<>();
        if(audioBeans==null){
            return null;
        }else {
            for (int i=0;i<audioBeans.size();i++){
                AudioWifiBean audioBean = audioBeans.get(i);
                File file = new File(audioBean.getFilePath());
                if(file.exists()){
                    list.add(audioBean);
                }else{
                    //不存在则说明文件已经删除,移除数据库的数据
                    deleteAudioWifiByPath(audioBean.getFilePath());
                }
            }
            return list;
        }
    }

    /**
     * Returns true as soon as one Wi-Fi audio row has an existing file. Missing-file rows met
     * earlier are removed, and later ones are left as they are.
     */
    public static boolean queryAudioWifiExist(String value, String sortName) {
        if(value == null || sortName == null){return false;}

        List<AudioWifiBean> audioBeans = null;
        audioBeans = mMediaDatabase.getAudioWifiDao().getAllAudios();
        if(audioBeans==null){
            return false;
        }else {
            for (int i=0;i<audioBeans.size();i++){
                AudioWifiBean audioBean = audioBeans.get(i);
                File file = new File(audioBean.getFilePath());
                if(file.exists()){
                    return true;
                }else{
                    //不存在则说明文件已经删除,移除数据库的数据
                    deleteAudioWifiByPath(audioBean.getFilePath());
                }
            }
            return false;
        }
    }


    /**
     * Wi-Fi audio version of deleteAudioByPath: file first, then row, returning 0, -1 or the
     * FileUtil code.
     */
    public static int deleteAudioWifiByPath(String filePath) {
        if(filePath == null){return -1;}
        int i = FileUtil.deleteSingleFile(filePath);

        if(i == FileUtil.DELETE_OK){//删除源文件成功
            i = mMediaDatabase.getAudioWifiDao().deleteAudioByPath(filePath);
            LogUtil.e("删除数据: " + filePath + ( i == 0 ? " 失败" : " 成功"));
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else if(i == FileUtil.FILE_NOT_FOUND){ //源文件不存在
            i = mMediaDatabase.getAudioWifiDao().deleteAudioByPath(filePath);
            LogUtil.e("删除数据: " + filePath + ( i == 0 ? " 失败" : " 成功"));
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else{
            return i;
        }
    }

    /**
     * Wi-Fi counterpart of deleteAudio: once the file is deleted or already absent, the row is
     * removed through the DAO's bean delete.
     */
    public static int deleteAudioWifi(AudioWifiBean audioBean) {
        if(audioBean == null){return -1;}
        int i = FileUtil.deleteSingleFile(audioBean.getFilePath());
        if(i == FileUtil.DELETE_OK){//删除源文件成功
            i = mMediaDatabase.getAudioWifiDao().delete(audioBean);
            LogUtil.e("删除数据: " + audioBean.getFilePath() + ( i == 0 ? " 失败" : " 成功"));
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else if(i == FileUtil.FILE_NOT_FOUND){ //源文件不存在
            i = mMediaDatabase.getAudioWifiDao().delete(audioBean);
            LogUtil.e("删除数据: " + audioBean.getFilePath() + ( i == 0 ? " 失败" : " 成功"));
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else{
            return i;
        }
    }


    /**
     * Wi-Fi audio rename: only the stored record changes, with the path built as parent plus
     * newName and the bean changed in place before the update.
     */
    public static boolean changeAudioWifiName(AudioWifiBean audioBean, String newName) {
        if(newName == null){
            LogUtil.e("没有输入文件名");
            return false;
        }
        String parent = audioBean.getFileParent();
        String newPath = parent + newName;
        audioBean.setFilePath(newPath);
        audioBean.setFileName(newName);
        //修改素材信息
        int i = mMediaDatabase.getAudioWifiDao().update(audioBean);
        LogUtil.e("修改: " + audioBean.getFilePath() + " --> \n"+newPath + (i == 0 ? " 失败" : " 成功"));
        return i == 0 ? false : true;
    }

    /**
     * Saves a Wi-Fi audio bean's fields; returns false on null or when the DAO reports no changed
     * row.
     */
    public static boolean updateAudioWifi(AudioWifiBean audioBean) {
        if(audioBean == null){
            LogUtil.e("Audio不能为空");
            return false;
        }
        int i = mMediaDatabase.getAudioWifiDao().update(audioBean);
        LogUtil.e("更新: " + audioBean.getFilePath() + (i == 0 ? " 失败" : " 成功"));
        return i == 0 ? false : true;
    }
    /**
     * Wi-Fi audio lookup by parent and name; returns null for null arguments.
     */
    public static AudioWifiBean queryAudioWifiByName(String parent, String name) {
        if(parent == null || name == null){return null;}
        AudioWifiBean audioBean = mMediaDatabase.getAudioWifiDao().queryAudioByName(parent, name);
        return audioBean;
    }

    /**
     * Wi-Fi video insert, under the same lock as insertVideo, so inserts and updates on both video
     * tables never overlap; the id is unboxed to long.
     */
    public static long insertVideoWifi(VideoWifiBean videoBean) {
        synchronized (lock){
            Long id = mMediaDatabase.getVideoWifiDao().insert(videoBean);
            LogUtil.e("RowId="+id+",FilePath="+videoBean.getVideoPath()+" --- 保存成功");
            return id;
        }

    }
    /**
     * Updates a Wi-Fi video row under the shared lock; returns true when a row changed.
     */
    public static boolean updateVideoWifi(VideoWifiBean videoBean) {
        synchronized (lock){
            if(videoBean == null){
                LogUtil.e("Video不能为空");
                return false;
            }
            int i = mMediaDatabase.getVideoWifiDao().update(videoBean);
            LogUtil.e("更新: " + videoBean.getVideoPath() + (i == 0 ? " 失败" : " 成功"));
            return i == 0 ? false : true;

        }

    }
    /**
     * Wi-Fi video listing: keeps rows with an existing video file and removes the others via
     * deleteVideoWifiByPath. Null arguments or a null DAO result give null.
     */
    public static ArrayList<VideoWifiBean> queryAllVideoWifi(String value, String sortName) {
        if(value == null || sortName == null){return null;}
        List<VideoWifiBean> videoBeans = null;
        videoBeans = mMediaDatabase.getVideoWifiDao().getAllVideos();

        ArrayList<VideoWifiBean> list = new ArrayList<>();
        if(videoBeans==null){
            return null;
        }else {
            for (int i=0;i<videoBeans.size();i++){
                VideoWifiBean videoBean = videoBeans.get(i);
                File file = new File(videoBean.getVideoPath());
                if(file.exists()){
                    list.add(videoBean);
                }else{
                    //不存在则说明文件已经删除,移除数据库的数据
                    deleteVideoWifiByPath(videoBean.getVideoPath());
                }
            }
            return list;
        }
    }
    /**
     * Wi-Fi video version of deleteAudioByPath, with the same return codes.
     */
    public static int deleteVideoWifiByPath(String filePath) {
        if(filePath == null){return -1;}
        int i = FileUtil.deleteSingleFile(filePath);

        if(i == FileUtil.DELETE_OK){//删除源文件成功
            i = mMediaDatabase.getVideoWifiDao().deleteVideoByPath(filePath);
            LogUtil.e("删除数据: " + filePath + ( i == 0 ? " 失败" : " 成功"));
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else if(i == FileUtil.FILE_NOT_FOUND){ //源文件不存在
            i = mMediaDatabase.getVideoWifiDao().deleteVideoByPath(filePath);
            LogUtil.e("删除数据: " + filePath + ( i == 0 ? " 失败" : " 成功"));
            if(i == 0){
                return -1;
            }else{
                return 0;
            }
        }else{
            return i;
        }
    }
    /**
     * Renames a Wi-Fi video record in place, with the path built as parent plus newName; only the
     * stored row is updated.
     */
    public static boolean changeVideoWifiName(VideoWifiBean videoBean, String newName) {
        if(newName == null){
            LogUtil.e("没有输入文件名");
            return false;
        }
        String parent = null;
        parent = videoBean.getVideoParent();
        String newPath = parent + newName;
        videoBean.setVideoPath(newPath);
        videoBean.setVideoName(newName);
        //修改素材信息
        int i = mMediaDatabase.getVideoWifiDao().update(videoBean);
        LogUtil.e("修改: " + videoBean.getVideoPath() + " --> \n"+newPath + (i == 0 ? " 失败" : " 成功"));
        return i == 0 ? false : true;
    }
    /**
     * Wi-Fi video lookup by parent and name, or null when either is null.
     */
    public static VideoWifiBean queryVideoWifiByName(String parent, String name) {
        if(parent == null || name == null){return null;}
        VideoWifiBean videoBean = mMediaDatabase.getVideoWifiDao().queryVideoByName(parent, name);
        return videoBean;
    }
}

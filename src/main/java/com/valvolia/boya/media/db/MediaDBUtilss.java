/*
 * Stores and reads metadata for recorded audio and video files in the audiofile and videofile
 * tables of the database that MediaSQLiteHelper opens, each row found by its absolute file path.
 * Every method builds its own helper, opens the database, runs one statement or query and closes
 * it again, so no connection is kept between calls. The list and existence queries check each
 * row's path on disk and pass rows whose file is gone to the delete methods, which delete the file
 * if it is still present and then the row. The rename and update methods find the row by the
 * bean's current path and overwrite the columns they set.
 */
package com.valvolia.boya.media.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvolia.boya.media.bean.AudioBean;
import com.valvolia.boya.media.bean.VideoBean;
import com.valvolia.common.utils.LogUtil;
import com.valvolia.opensdk.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds only static members, so instances carry no state of their own.
 */
public class MediaDBUtilss {
    /**
     * Monitor held by insertVideo and updateVideo around their whole open, write and close
     * sequence, so two threads running either of those methods take turns; the audio methods and
     * the video queries do not take it.
     */
    public static final Object lock = new Object();

    /**
     * 往数据库插入数据
     *
     * @param bean
     */
    public static void insertAudio(Context context, AudioBean bean) {
        // A fresh helper is built on each call; getWritableDatabase creates media.db, and both
        // tables through MediaSQLiteHelper.onCreate, the first time the file is opened.
        MediaSQLiteHelper helper = new MediaSQLiteHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("path", bean.getFilePath());
        values.put("dir", bean.getFileParent());
        values.put("company", bean.getCompany());
        values.put("appname", bean.getAppName());
        values.put("filename", bean.getFileName());
        values.put("samplingrate", bean.getSamplingRate());
        values.put("bitsize", bean.getFormat());
        values.put("bitrate", bean.getBitRate());
        values.put("chanell", bean.getChannel());
        values.put("filedate", bean.getFileDate());
        values.put("filetime", bean.getFileTime());
        values.put("filetype", bean.getFileType());
        values.put("filesize", bean.getFileSize());
        values.put("marks", bean.getMarks());
        values.put("audiopos", bean.getAudioPositions());
        // insert returns the new _id, or -1 if the row could not be written; the value is only
        // logged and is not returned to the caller.
        long ret = db.insert("audiofile", null, values);
        LogUtil.e("RowId=" + ret + ",FilePath=" + bean.getFilePath() + " --- 保存成功");
        db.close();
    }

    /**
     * 查询数据库中所有的数据
     *
     * @return
     */
    public static ArrayList<AudioBean> queryAllAudio(Context context, String company, String appname) {
        // A null filter returns an empty list without opening the database, so callers can always
        // iterate the result.
        if (company == null || appname == null) {
            return new ArrayList<>();
        }

        ArrayList<AudioBean> audioList = new ArrayList<>();
        MediaSQLiteHelper helper = new MediaSQLiteHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.query("audiofile", null, "company = ? and appname = ?", new String[]{company, appname}, null, null, null);
        // Walking from the last row back to the first reverses the order the query returns rows
        // in; no orderBy is given, so that order is left to SQLite and the list follows it
        // backwards.
        if (c.moveToLast()) {// moveToLast 将结果集移动到最后一个
            do {
                String path = c.getString(c.getColumnIndexOrThrow("path"));
                String dir = c.getString(c.getColumnIndexOrThrow("dir"));
                String company2 = c.getString(c.getColumnIndexOrThrow("company"));
                String appname2 = c.getString(c.getColumnIndexOrThrow("appname"));
                String fileName = c.getString(c.getColumnIndexOrThrow("filename"));
                int samplingrate = c.getInt(c.getColumnIndexOrThrow("samplingrate"));
                int bitsize = c.getInt(c.getColumnIndexOrThrow("bitsize"));
                int bitrate = c.getInt(c.getColumnIndexOrThrow("bitrate"));
                int chanell = c.getInt(c.getColumnIndexOrThrow("chanell"));
                long filedate = c.getLong(c.getColumnIndexOrThrow("filedate"));
                long filetime = c.getLong(c.getColumnIndexOrThrow("filetime"));
                int filetype = c.getInt(c.getColumnIndexOrThrow("filetype"));
                long filesize = c.getLong(c.getColumnIndexOrThrow("filesize"));
                String marks = c.getString(c.getColumnIndexOrThrow("marks"));
                String audiopos = c.getString(c.getColumnIndexOrThrow("audiopos"));

                // Only rows whose file still exists are returned; a row whose recording was
                // removed from disk by other means is left out of the list and pruned from the
                // table instead.
                if (new File(path).exists()) {
                    AudioBean bean = new AudioBean(path, dir, company2, appname2, fileName, samplingrate, bitsize, bitrate, chanell, filedate, filetime, filetype, filesize, marks, audiopos, "", false);
                    audioList.add(bean);
                } else {
                    // The stale row is pruned while this cursor is still open; deleteAudioByName
                    // opens its own helper and removes the row when FileUtil reports the file as
                    // deleted or not found.
                    deleteAudioByName(context, path);
                }
            } while (c.moveToPrevious()); // 切换到上一条数据
        }
        c.close();
        db.close();
        return audioList;
    }

    /**
     * 是否有音频文件
     *
     * @param context
     * @param company
     * @param appname
     * @return
     */
    public static boolean queryAudioExist(Context context, String company, String appname) {
        boolean exist = false;
        if (company == null || appname == null) {
            return false;
        }
        MediaSQLiteHelper helper = new MediaSQLiteHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.query("audiofile", null, "company = ? and appname = ?", new String[]{company, appname}, null, null, null);
        // The walk stops at the first row whose file exists; rows checked before it that point to
        // missing files are pruned along the way, so a call that returns false may also have
        // removed stale rows for this company and appname.
        if (c.moveToLast()) {// moveToLast 将结果集移动到最后一个
            do {
                String path = c.getString(c.getColumnIndexOrThrow("path"));
                if (new File(path).exists()) {
                    exist = true;
                    break;
                } else {
                    deleteAudioByName(context, path);
                }
            } while (c.moveToPrevious()); // 切换到上一条数据
        }
        c.close();
        db.close();
        return exist;
    }

    /**
     * 根据文件路径删除数据
     *
     * @return
     */
    public static int deleteAudioByName(Context context, String filePath) {
        // Return contract: -1 for a null path or when no row matched, 0 when at least one row was
        // removed, and otherwise the FileUtil code from a failed file deletion, in which case the
        // row is left in place.
        if (filePath == null) {
            return -1;
        }

        MediaSQLiteHelper helper = new MediaSQLiteHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        int state = -1;
        String whereClause = "path = ?";
        String[] whereArgs = new String[]{filePath};
        // The file is deleted first and the row is removed only when that succeeds or the file was
        // already absent, so the table keeps the row of any file that could not be removed.
        int value = FileUtil.deleteSingleFile(filePath);
        if (value == FileUtil.DELETE_OK) {
            state = db.delete("audiofile", whereClause, whereArgs);
            LogUtil.e("删除数据: " + filePath + (state != 0 ? " 成功" : " 失败"));
            db.close();
            return state != 0 ? 0 : -1;
        } else if (value == FileUtil.FILE_NOT_FOUND) {
            state = db.delete("audiofile", whereClause, whereArgs);
            LogUtil.e("删除数据: " + filePath + (state != 0 ? " 成功" : " 失败"));
            db.close();
            return state != 0 ? 0 : -1;
        } else {
            db.close();
            return value;
        }
    }

    /**
     * 修改音频文件名，key使用 OldPath
     *
     * @param context
     * @param audioBean
     * @param newName
     * @return
     */
    public static boolean changeAudioName(Context context, AudioBean audioBean, String newName) {
        int status = -1;
        if (newName == null) {
            LogUtil.e("没有输入文件名");
            return false;
        }
        MediaSQLiteHelper helper = new MediaSQLiteHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        ContentValues values = new ContentValues();
        // The new path is the stored parent directory joined with newName, e.g. dir "/sdcard/rec"
        // and newName "take2.wav" give "/sdcard/rec/take2.wav"; this method changes only the row,
        // not the file on disk, so unless a file exists at the new path the next queryAllAudio
        // will prune the row.
        String path = audioBean.getFileParent() + "/" + newName;
        values.put("path", path);
        values.put("dir", audioBean.getFileParent());
        values.put("company", audioBean.getCompany());
        values.put("appname", audioBean.getAppName());
        values.put("filename", newName);
        values.put("samplingrate", audioBean.getSamplingRate());
        values.put("bitsize", audioBean.getFormat());
        values.put("bitrate", audioBean.getBitRate());
        values.put("chanell", audioBean.getChannel());
        values.put("filedate", audioBean.getFileDate());
        values.put("filetime", audioBean.getFileTime());
        values.put("filetype", audioBean.getFileType());
        values.put("filesize", audioBean.getFileSize());
        values.put("marks", audioBean.getMarks());
        values.put("audiopos", audioBean.getAudioPositions());
        String whereClause = "path = ?";
        // The row is found by the bean's old path, so audioBean must not be null and must still
        // carry the path stored in the table; true means at least one row was rewritten.
        String[] whereArgs = new String[]{audioBean.getFilePath()};
        status = db.update("audiofile", values, whereClause, whereArgs);
        LogUtil.e("修改: " + audioBean.getFilePath() + " --> \n" + path + (status == 0 ? " 失败" : " 成功"));
        db.close();
        return status != 0 ? true : false;
    }

    /**
     * 更新音频数据，key使用文件路径
     *
     * @return
     */
    public static boolean updateAudio(Context context, AudioBean audioBean) {
        int status = -1;
        if (audioBean == null) {
            LogUtil.e("Audio不能为空");
            return false;
        }
        MediaSQLiteHelper helper = new MediaSQLiteHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        ContentValues values = new ContentValues();
        // path is written back unchanged because it is also the key in whereArgs below; moving a
        // row to a new path is done by changeAudioName instead.
        values.put("path", audioBean.getFilePath());
        values.put("dir", audioBean.getFileParent());
        values.put("company", audioBean.getCompany());
        values.put("appname", audioBean.getAppName());
        values.put("filename", audioBean.getFileName());
        values.put("samplingrate", audioBean.getSamplingRate());
        values.put("bitsize", audioBean.getFormat());
        values.put("bitrate", audioBean.getBitRate());
        values.put("chanell", audioBean.getChannel());
        values.put("filedate", audioBean.getFileDate());
        values.put("filetime", audioBean.getFileTime());
        values.put("filetype", audioBean.getFileType());
        values.put("filesize", audioBean.getFileSize());
        values.put("marks", audioBean.getMarks());
        values.put("audiopos", audioBean.getAudioPositions());
        String whereClause = "path = ?";
        String[] whereArgs = new String[]{audioBean.getFilePath()};
        status = db.update("audiofile", values, whereClause, whereArgs);
        LogUtil.e("更新: " + audioBean.getFilePath() + (status == 0 ? " 失败" : " 成功"));
        db.close();
        return status != 0 ? true : false;
    }

    /**
     * 查询指定文件名和后缀的文件
     *
     * @return
     */
    public static AudioBean queryAudioByName(Context context, String fileName, String fileType) {
        // Returns null for null arguments or when no row matches.
        AudioBean audio = null;
        if (fileName == null || fileType == null) {
            return null;
        }
        MediaSQLiteHelper helper = new MediaSQLiteHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.query("audiofile", null, "filename = ? and filetype = ?", new String[]{fileName, fileType}, null, null, null);
        // Each match rebuilds audio, so when several rows share the same filename and filetype the
        // row the cursor yields last wins; unlike queryAllAudio, the file's existence is not
        // checked.
        while (c.moveToNext()) {
            String path = c.getString(c.getColumnIndexOrThrow("path"));
            String dir = c.getString(c.getColumnIndexOrThrow("dir"));
            String company = c.getString(c.getColumnIndexOrThrow("company"));
            String appname = c.getString(c.getColumnIndexOrThrow("appname"));
            String name = c.getString(c.getColumnIndexOrThrow("filename"));
            int samplingrate = c.getInt(c.getColumnIndexOrThrow("samplingrate"));
            int bitsize = c.getInt(c.getColumnIndexOrThrow("bitsize"));
            int bitrate = c.getInt(c.getColumnIndexOrThrow("bitrate"));
            int chanell = c.getInt(c.getColumnIndexOrThrow("chanell"));
            long filedate = c.getLong(c.getColumnIndexOrThrow("filedate"));
            long filetime = c.getLong(c.getColumnIndexOrThrow("filetime"));
            int filetype = c.getInt(c.getColumnIndexOrThrow("filetype"));
            long filesize = c.getLong(c.getColumnIndexOrThrow("filesize"));
            String marks = c.getString(c.getColumnIndexOrThrow("marks"));
            String audiopos = c.getString(c.getColumnIndexOrThrow("audiopos"));
            audio = new AudioBean(path, dir, company, appname, name, samplingrate, bitsize, bitrate, chanell, filedate, filetime, filetype, filesize, marks, audiopos, "", false);
        }
        c.close();
        db.close();
        return audio;
    }

    /**
     * 往数据库插入数据
     *
     * @param videoBean
     */
    public static void insertVideo(Context context, VideoBean videoBean) {
        // Writes the same columns as insertAudio except that the trailing text column is info
        // instead of marks and audiopos; the row id is only logged.
        synchronized (lock) {
            MediaSQLiteHelper helper = new MediaSQLiteHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("path", videoBean.getVideoPath());
            values.put("dir", videoBean.getVideoParent());
            values.put("company", videoBean.getCompany());
            values.put("appname", videoBean.getAppName());
            values.put("filename", videoBean.getVideoName());
            values.put("samplingrate", videoBean.getVideoSamplingRate());
            values.put("bitsize", videoBean.getVideoFormat());
            values.put("bitrate", videoBean.getVideoBitRate());
            values.put("chanell", videoBean.getVideoChannel());
            values.put("filedate", videoBean.getVideoDate());
            values.put("filetime", videoBean.getVideoTime());
            values.put("filesize", videoBean.getVideoSize());
            values.put("filetype", videoBean.getVideoType());
            values.put("info", videoBean.getVideoInfo());
            long ret = db.insert("videofile", null, values);
            LogUtil.e("RowId=" + ret + ",VideoPath=" + videoBean.getVideoPath() + " --- 保存成功");
            db.close();
        }
    }

    /**
     * Rewrites the videofile row whose path equals videoBean.getVideoPath() while holding lock;
     * returns true when at least one row changed, and false for a null bean or when no row
     * matched.
     */
    public static boolean updateVideo(Context context, VideoBean videoBean) {
        synchronized (lock) {
            int status = -1;
            if (videoBean == null) {
                LogUtil.e("Video不能为空");
                return false;
            }
            MediaSQLiteHelper helper = new MediaSQLiteHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // path is left out of values because the row is matched on it, so this method keeps
            // the row at its path; changeVideoName is the one that moves it.
            values.put("dir", videoBean.getVideoParent());
            values.put("company", videoBean.getCompany());
            values.put("appname", videoBean.getAppName());
            values.put("filename", videoBean.getVideoName());
            values.put("samplingrate", videoBean.getVideoSamplingRate());
            values.put("bitsize", videoBean.getVideoFormat());
            values.put("bitrate", videoBean.getVideoBitRate());
            values.put("chanell", videoBean.getVideoChannel());
            values.put("filedate", videoBean.getVideoDate());
            values.put("filetime", videoBean.getVideoTime());
            values.put("filesize", videoBean.getVideoSize());
            values.put("filetype", videoBean.getVideoType());
            values.put("info", videoBean.getVideoInfo());
            String whereClause = "path = ?";
            String[] whereArgs = new String[]{videoBean.getVideoPath()};
            status = db.update("videofile", values, whereClause, whereArgs);
            LogUtil.e("更新: " + videoBean.getVideoPath() + (status == 0 ? " 失败" : " 成功"));
            db.close();
            return status != 0 ? true : false;
        }
    }

    /**
     * 模糊查找音频文件，目前查询结果不会放入返回的列表
     *
     * @param context
     * @param company
     * @param appname
     * @param fuzzyName
     * @return
     */
    public static ArrayList<AudioBean> queryAudiosByFuzzyName(Context context, String company, String appname, String fuzzyName) {
        if (company == null || appname == null) {
            return new ArrayList<>();
        }
        ArrayList<AudioBean> audioList = new ArrayList<>();
        MediaSQLiteHelper helper = new MediaSQLiteHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        db.query("audiofile", null, "company = ? and appname = ?", new String[]{company, appname}, null, null, null).close();
        db.close();
        return audioList;
    }

    /**
     * 查询数据库中所有的数据
     *
     * @return
     */
    public static ArrayList<VideoBean> queryAllVideo(Context context, String company, String appname) {
        if (company == null || appname == null) {
            return new ArrayList<>();
        }
        ArrayList<VideoBean> videoList = new ArrayList<>();
        MediaSQLiteHelper helper = new MediaSQLiteHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.query("videofile", null, "company = ? and appname = ?", new String[]{company, appname}, null, null, null);
        // Same reverse walk and pruning as queryAllAudio, applied to the videofile table.
        if (c.moveToLast()) {// moveToLast 将结果集移动到最后一个
            do {
                String path = c.getString(c.getColumnIndexOrThrow("path"));
                String dir = c.getString(c.getColumnIndexOrThrow("dir"));
                String company2 = c.getString(c.getColumnIndexOrThrow("company"));
                String appname2 = c.getString(c.getColumnIndexOrThrow("appname"));
                String fileName = c.getString(c.getColumnIndexOrThrow("filename"));
                int samplingrate = c.getInt(c.getColumnIndexOrThrow("samplingrate"));
                int bitsize = c.getInt(c.getColumnIndexOrThrow("bitsize"));
                int bitrate = c.getInt(c.getColumnIndexOrThrow("bitrate"));
                int chanell = c.getInt(c.getColumnIndexOrThrow("chanell"));
                long filedate = c.getLong(c.getColumnIndexOrThrow("filedate"));
                long filetime = c.getLong(c.getColumnIndexOrThrow("filetime"));
                int filetype = c.getInt(c.getColumnIndexOrThrow("filetype"));
                long filesize = c.getLong(c.getColumnIndexOrThrow("filesize"));
                String info = c.getString(c.getColumnIndexOrThrow("info"));
                if (new File(path).exists()) {
                    // VideoBean takes fileName first and filesize before filetype, an order that
                    // differs from the column reads above, so keep the arguments matched by name
                    // when editing.
                    VideoBean bean = new VideoBean(fileName, path, dir, company2, appname2, samplingrate, bitsize, bitrate, chanell, filedate, filetime, filesize, filetype, info, false);
                    videoList.add(bean);
                } else {
                    // Stale rows are removed through deleteVideoByName, which clears the row when
                    // the file is reported as already gone.
                    deleteVideoByName(context, path);
                }
            } while (c.moveToPrevious()); // 切换到上一条数据
        }
        c.close();
        db.close();
        return videoList;
    }

    /**
     * 根据文件路径删除数据
     *
     * @return
     */
    public static int deleteVideoByName(Context context, String filePath) {
        // Same return contract as deleteAudioByName: -1 for a null path or no matching row, 0
        // after removing a row, otherwise the FileUtil code, with the row kept.
        if (filePath == null) {
            return -1;
        }
        MediaSQLiteHelper helper = new MediaSQLiteHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        int status = -1;
        String whereClause = "path = ?";
        String[] whereArgs = new String[]{filePath};
        // The file is deleted before the row, and the row goes only on DELETE_OK or
        // FILE_NOT_FOUND.
        int code = FileUtil.deleteSingleFile(filePath);
        if (code == FileUtil.DELETE_OK) {
            status = db.delete("videofile", whereClause, whereArgs);
            LogUtil.e("删除数据: " + filePath + (status != 0 ? " 成功" : " 失败"));
            db.close();
            return status != 0 ? 0 : -1;
        } else if (code == FileUtil.FILE_NOT_FOUND) {
            status = db.delete("videofile", whereClause, whereArgs);
            LogUtil.e("删除数据: " + filePath + (status != 0 ? " 成功" : " 失败"));
            db.close();
            return status != 0 ? 0 : -1;
        } else {
            db.close();
            return code;
        }
    }

    /**
     * 修改视频文件名，key使用 OldPath
     *
     * @return
     */
    public static boolean changeVideoName(Context context, VideoBean videoBean, String name) {
        int status = -1;
        if (name == null) {
            LogUtil.e("没有输入文件名");
            return false;
        }
        MediaSQLiteHelper helper = new MediaSQLiteHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        ContentValues values = new ContentValues();
        // Same path rule as changeAudioName, e.g. parent "/sdcard/video" and name "clip.mp4" give
        // "/sdcard/video/clip.mp4"; only the videofile row is updated, not the file.
        String path = videoBean.getVideoParent() + "/" + name;
        LogUtil.e("path=" + path);
        values.put("path", path);
        values.put("dir", videoBean.getVideoParent());
        values.put("company", videoBean.getCompany());
        values.put("appname", videoBean.getAppName());
        values.put("filename", name);
        values.put("samplingrate", videoBean.getVideoSamplingRate());
        values.put("bitsize", videoBean.getVideoFormat());
        values.put("bitrate", videoBean.getVideoBitRate());
        values.put("chanell", videoBean.getVideoChannel());
        values.put("filedate", videoBean.getVideoDate());
        values.put("filetime", videoBean.getVideoTime());
        values.put("filesize", videoBean.getVideoSize());
        values.put("filetype", videoBean.getVideoType());
        values.put("info", videoBean.getVideoInfo());
        String whereClause = "path = ?";
        // The old path from videoBean selects the row, so videoBean must not be null and its path
        // must match the stored one.
        String[] whereArgs = new String[]{videoBean.getVideoPath()};
        status = db.update("videofile", values, whereClause, whereArgs);
        LogUtil.e("修改: " + videoBean.getVideoPath() + " --> \n" + path + (status == 0 ? " 失败" : " 成功"));
        db.close();
        return status != 0 ? true : false;
    }

    /**
     * 根据文件名和文件类型查找视频文件
     *
     * @param context
     * @param oldPath
     * @param type
     * @return
     */
    public static VideoBean queryVideoByName(Context context, String oldPath, String type) {
        VideoBean vBean = null;
        // Returns null for null arguments or when no row matches.
        if (oldPath == null || type == null) {
            return null;
        }
        MediaSQLiteHelper helper = new MediaSQLiteHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        // oldPath is compared against the filename column, not path, so it only matches when it
        // equals the stored file name.
        Cursor c = db.query("videofile", null, "filename = ? and filetype = ?", new String[]{oldPath, type}, null, null, null);
        while (c.moveToNext()) {
            String path = c.getString(c.getColumnIndexOrThrow("path"));
            String dir = c.getString(c.getColumnIndexOrThrow("dir"));
            String company = c.getString(c.getColumnIndexOrThrow("company"));
            String appname = c.getString(c.getColumnIndexOrThrow("appname"));
            String fileName = c.getString(c.getColumnIndexOrThrow("filename"));
            int samplingrate = c.getInt(c.getColumnIndexOrThrow("samplingrate"));
            int bitsize = c.getInt(c.getColumnIndexOrThrow("bitsize"));
            int bitrate = c.getInt(c.getColumnIndexOrThrow("bitrate"));
            int chanell = c.getInt(c.getColumnIndexOrThrow("chanell"));
            long filedate = c.getLong(c.getColumnIndexOrThrow("filedate"));
            long filetime = c.getLong(c.getColumnIndexOrThrow("filetime"));
            int filetype = c.getInt(c.getColumnIndexOrThrow("filetype"));
            long filesize = c.getLong(c.getColumnIndexOrThrow("filesize"));
            String info = c.getString(c.getColumnIndexOrThrow("info"));
            // As in queryAudioByName, the last matching row wins and the file's presence on disk
            // is not checked.
            vBean = new VideoBean(fileName, path, dir, company, appname, samplingrate, bitsize, bitrate, chanell, filedate, filetime, filesize, filetype, info, false);
        }
        c.close();
        db.close();
        return vBean;
    }

}

/*
 * Defines and opens media.db at version 1 through SQLiteOpenHelper; onCreate runs when the
 * database file does not yet exist and creates the audiofile and videofile tables. The two tables
 * share the same columns, except that audiofile ends with the marks and audiopos text columns and
 * videofile with a single info column. The helper also has methods to drop both tables or to
 * delete the whole database file.
 */
package com.valvolia.boya.media.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MediaSQLiteHelper extends SQLiteOpenHelper {

    /**
     * 设置数据库名字和版本
     */
    public static final String DATABASE_NAME = "media.db";
    /**
     * 默认数据库版本
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * These type fragments carry their leading space into the CREATE statements; a declared type
     * of int gives the column integer affinity in SQLite, which also holds long values such as
     * filesize and filedate.
     */
    private static final String TEXT_TYPE = " TEXT";
    private static final String INT = " int";
    private static final String COMMA_SEP = ",";
    /**
     * 创建音频数据表
     */
    private static final String SQL_CREATE_AUDIO_ENTRIES =
            "CREATE TABLE audiofile (" +
                    "_id INTEGER PRIMARY KEY," +
                    "path"+ TEXT_TYPE + COMMA_SEP +
                    "dir"+ TEXT_TYPE + COMMA_SEP +
                    "company"+ TEXT_TYPE + COMMA_SEP +
                    "appname"+ TEXT_TYPE + COMMA_SEP +
                    "filename"+ TEXT_TYPE + COMMA_SEP +
                    "samplingrate"+ INT + COMMA_SEP +
                    "bitsize"+ INT + COMMA_SEP +
                    "bitrate"+ INT + COMMA_SEP +
                    "chanell"+ INT + COMMA_SEP +
                    "filedate"+ INT + COMMA_SEP +
                    "filetime"+ INT + COMMA_SEP +
                    "filetype"+ INT + COMMA_SEP +
                    "filesize"+ INT + COMMA_SEP +
                    "marks"+ TEXT_TYPE + COMMA_SEP +
                    "audiopos"+ TEXT_TYPE +
                    " )";

    /**
     * 创建视频数据表
     */
    private static final String SQL_CREATE_VIDEO_ENTRIES =
            "CREATE TABLE videofile (" +
                    "_id INTEGER PRIMARY KEY," +
                    "path"+ TEXT_TYPE + COMMA_SEP +
                    "dir"+ TEXT_TYPE + COMMA_SEP +
                    "company"+ TEXT_TYPE + COMMA_SEP +
                    "appname"+ TEXT_TYPE + COMMA_SEP +
                    "filename"+ TEXT_TYPE + COMMA_SEP +
                    "samplingrate"+ INT + COMMA_SEP +
                    "bitsize"+ INT + COMMA_SEP +
                    "bitrate"+ INT + COMMA_SEP +
                    "chanell"+ INT + COMMA_SEP +
                    "filedate"+ INT + COMMA_SEP +
                    "filetime"+ INT + COMMA_SEP +
                    "filetype"+ INT + COMMA_SEP +
                    "filesize"+ INT + COMMA_SEP +
                    "info"+ TEXT_TYPE +
                    " )";

    /**
     * 删除音频数据表
     */
    private static final String SQL_DELETE_AUIDO_ENTRIES =
            "DROP TABLE IF EXISTS audiofile";

    /**
     * 删除视频数据表
     */
    private static final String SQL_DELETE_VIDEO_ENTRIES =
            "DROP TABLE IF EXISTS videofile";

    public MediaSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * The constructor used by every method of MediaDBUtilss, fixing the file name to media.db and
     * the version to DATABASE_VERSION.
     */
    public MediaSQLiteHelper(Context context){
        this(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SQL_CREATE_AUDIO_ENTRIES);
        sqLiteDatabase.execSQL(SQL_CREATE_VIDEO_ENTRIES);
    }

    /**
     * SQLiteOpenHelper calls this only when the stored version is lower than the requested one;
     * with DATABASE_VERSION at 1, that does not occur for a database this class created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    /**
     * 删除所有表格
     *
     * @param write_db
     */
    public void dropAllTables(SQLiteDatabase write_db) {
        // Both tables are dropped and not recreated, and onCreate does not run again for an
        // existing file, so write_db must be writable and the tables stay absent until the
        // database is deleted.
        write_db.execSQL("DROP TABLE IF EXISTS " + "audiofile");
        write_db.execSQL("DROP TABLE IF EXISTS " + "videofile");
    }

    /**
     * 删除数据库
     *
     * @param context
     * @return
     */
    public boolean deleteDatabase(Context context) {
        // Removes the media.db file through the Context and returns whether it was deleted.
        return context.deleteDatabase(DATABASE_NAME);
    }
}

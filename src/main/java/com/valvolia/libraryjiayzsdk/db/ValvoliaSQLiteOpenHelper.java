/*
 * Opens and creates the SQLite database media.db for audio records, video records and text
 * entries. Table and column names from ValvoliaDBConstant are joined once into static CREATE and
 * DROP strings. SQLiteOpenHelper calls onCreate when the file is first created, which runs the
 * three CREATE statements; onUpgrade logs the version change and leaves tables untouched, and
 * dropAllTables removes all three tables from a database the caller passes in.
 */
package com.valvolia.libraryjiayzsdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valvolia.common.utils.LogUtil;

/**
 * 数据库插件帮助类
 *
 * */

public class ValvoliaSQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * The leading spaces separate each column name from its type, e.g. "filename" + TEXT_TYPE
     * gives "filename TEXT".
     */
    private static final String TEXT_TYPE = " TEXT";
    /**
     * SQLite gives INTEGER affinity to any declared type containing "INT", so columns declared "
     * int" store whole numbers as integers.
     */
    private static final String INT = " int";
    /**
     * No space follows the comma, giving "path TEXT,dir TEXT", which SQLite parses the same as
     * with a space.
     */
    private static final String COMMA_SEP = ",";
    /**
     * Column order here sets only the on-disk layout, which differs from the order in
     * ValvoliaDBConstant. Reading cursors by column name keeps callers independent of it.
     */
    private static final String SQL_CREATE_AUDIO_ENTRIES = "CREATE TABLE " + ValvoliaDBConstant.ValvoliaAudioRecordEntry.TABLE_NAME + " (" +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry.COLUMN_NAME_FILE_PATH + TEXT_TYPE + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry.COLUMN_NAME_FILE_PATH_PAREMTER + TEXT_TYPE + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry.COLUMN_NAME_COMPANY + TEXT_TYPE + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry.COLUMN_NAME_APPNAME + TEXT_TYPE + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry.COLUMN_NAME_FILE_NAME + TEXT_TYPE + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry.COLUMN_NAME_SAMPLINGRATE + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry.COLUMN_NAME_BITSIZE + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry.COLUMN_NAME_BITRATE + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry.COLUMN_NAME_CHANELL + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry.COLUMN_NAME_FILE_DATE + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry.COLUMN_NAME_FILE_TIME + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry.COLUMN_NAME_FILE_TYPE + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry.COLUMN_NAME_FILE_SIZE + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry.COLUMN_NAME_MARKS + TEXT_TYPE + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaAudioRecordEntry.COLUMN_NAME_AUDIO_POS + TEXT_TYPE +
            " )";

    /**
     * IF EXISTS lets the drop run without error when the table was never created.
     */
    private static final String SQL_DELETE_AUIDO_ENTRIES = "DROP TABLE IF EXISTS " + ValvoliaDBConstant.ValvoliaAudioRecordEntry.TABLE_NAME;

    /**
     * Same column order and types as the audio table up to filesize, then info TEXT in place of
     * marks and audiopos. The last column has no COMMA_SEP, so the closing " )" yields valid
     * syntax.
     */
    private static final String SQL_CREATE_VIDEO_ENTRIES = "CREATE TABLE " + ValvoliaDBConstant.ValvoliaVideoRecordEntry.TABLE_NAME + " (" +
            ValvoliaDBConstant.ValvoliaVideoRecordEntry._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaVideoRecordEntry.COLUMN_NAME_FILE_PATH + TEXT_TYPE + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaVideoRecordEntry.COLUMN_NAME_FILE_PATH_PAREMTER + TEXT_TYPE + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaVideoRecordEntry.COLUMN_NAME_COMPANY + TEXT_TYPE + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaVideoRecordEntry.COLUMN_NAME_APPNAME + TEXT_TYPE + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaVideoRecordEntry.COLUMN_NAME_FILE_NAME + TEXT_TYPE + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaVideoRecordEntry.COLUMN_NAME_SAMPLINGRATE + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaVideoRecordEntry.COLUMN_NAME_BITSIZE + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaVideoRecordEntry.COLUMN_NAME_BITRATE + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaVideoRecordEntry.COLUMN_NAME_CHANELL + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaVideoRecordEntry.COLUMN_NAME_FILE_DATE + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaVideoRecordEntry.COLUMN_NAME_FILE_TIME + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaVideoRecordEntry.COLUMN_NAME_FILE_TYPE + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaVideoRecordEntry.COLUMN_NAME_FILE_SIZE + INT + COMMA_SEP +
            ValvoliaDBConstant.ValvoliaVideoRecordEntry.COLUMN_NAME_INFO + TEXT_TYPE +
            " )";

    private static final String SQL_DELETE_VIDEO_ENTRIES = "DROP TABLE IF EXISTS " + ValvoliaDBConstant.ValvoliaVideoRecordEntry.TABLE_NAME;

    /**
     * company through picurl are TEXT, type through angle are int, and other is TEXT, placed last
     * without a trailing comma; SQLite ignores the leading space before CREATE.
     */
    private static final String SQL_CREATE_TXT_ENTRIES =
            " CREATE TABLE " + ValvoliaDBConstant.ValvoliaTxTBeanEntry.TABLE_NAME + " (" +
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry._ID + "INTEGER PRIMARY KEY" + COMMA_SEP +
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_COMPANY + TEXT_TYPE + COMMA_SEP +     //厂商
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_APPNAME + TEXT_TYPE + COMMA_SEP +    //APP
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_TITILE + TEXT_TYPE + COMMA_SEP +      //标题
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_SECTITILE + TEXT_TYPE + COMMA_SEP +   //段落标题
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_DETILES + TEXT_TYPE + COMMA_SEP +     //段落内容
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_PICURL + TEXT_TYPE + COMMA_SEP +      //简单图片
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_TYPE + INT + COMMA_SEP +              //文字类型
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_DATE + INT + COMMA_SEP +              //时间戳
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_SIZE + INT + COMMA_SEP +      //文件大小
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_TXTCOLOR + INT + COMMA_SEP +      //字体颜色
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_BGCOLOR + INT + COMMA_SEP +  //底部渐变色
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_TXTSIZE + INT + COMMA_SEP +            //文字大小
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_TXTSPEED + INT + COMMA_SEP +          //文字速度
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_BGSTYLE + INT + COMMA_SEP +           //背景样式
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_POSITIOM + INT + COMMA_SEP +          //背景位置
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_BG_COLOR + INT + COMMA_SEP +          //背景颜色
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_BGHIGHT + INT + COMMA_SEP +           //背景高度
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_ANGLE + INT + COMMA_SEP +             //倾斜角度
                    ValvoliaDBConstant.ValvoliaTxTBeanEntry.COLUMN_NAME_OTHER + TEXT_TYPE +                       //其他预留
                    " )";
    private static final String SQL_DELETE_TXT_ENTRIES = "DROP TABLE IF EXISTS " + ValvoliaDBConstant.ValvoliaTxTBeanEntry.TABLE_NAME;


    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    /**
     * SQLiteOpenHelper creates this file in the app's private databases directory the first time a
     * database is requested.
     */
    public static final String DATABASE_NAME = "media.db";

    public ValvoliaSQLiteOpenHelper(Context context) {
        // A null CursorFactory means queries return the default SQLiteCursor.
        super(context, ValvoliaSQLiteOpenHelper.DATABASE_NAME, null, ValvoliaSQLiteOpenHelper.DATABASE_VERSION);
    }

    public ValvoliaSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // Lets a caller pick another file or version: a different name gets its own file with the
        // same three tables, and a version above the one on disk calls onUpgrade.
        super(context, name, factory, version);
    }

    /**
     * Runs once, when the database file does not yet exist, inside a transaction; if any statement
     * throws, the transaction rolls back and the next open tries again.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建数据表_音频文件
        db.execSQL(SQL_CREATE_AUDIO_ENTRIES);
        // The tables hold no references to each other, so the order of the three statements does
        // not matter.
        db.execSQL(SQL_CREATE_VIDEO_ENTRIES);
        db.execSQL(SQL_CREATE_TXT_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // SQLiteOpenHelper sends lower target versions to onDowngrade, so this return only takes
        // effect when onUpgrade is called directly with such arguments.
        if (oldVersion >= newVersion) {
            return;
        }
        // Only logs the versions; no table or row is altered, so data and schema from the old
        // version remain as they were.
        LogUtil.e("更新数据库：oldVersion=" + oldVersion + " --> newVersion=" + newVersion);
    }

    /**
     * Takes an open, writable database from the caller and drops audiofile, videofile and Txtfile;
     * it does not recreate them, so they stay absent until onCreate(db) is called on it.
     */
    public void dropAllTables(SQLiteDatabase db) {
        db.execSQL(SQL_DELETE_AUIDO_ENTRIES);
        db.execSQL(SQL_DELETE_VIDEO_ENTRIES);
        db.execSQL(SQL_DELETE_TXT_ENTRIES);
    }

}

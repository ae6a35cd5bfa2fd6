/*
 * Names the database tables and columns for recorded audio and video files as string constants,
 * grouped into one nested class per table. Each nested class implements BaseColumns, so both
 * tables also get that interface's _ID and _COUNT names. The two tables share the same column
 * strings, and the audio table adds columns for position and marks.
 */
package com.valvolia.boya.media.db;

import android.provider.BaseColumns;

/**
 * Holds constants only: it is final and its constructor is private, so it is never instantiated or
 * subclassed.
 */
public final class DBConstant {

    private DBConstant() {}


    /**
     * 录音基础数据表
     */
    public static class AudioRecordEntry implements BaseColumns {
        /**
         * Rows for audio recordings go in "audiofile". The _ID and _COUNT names come from
         * BaseColumns.
         */
        public static final String TABLE_NAME = "audiofile";

        public static final String COLUMN_NAME_FILE_NAME = "filename";
        public static final String COLUMN_NAME_FILE_TYPE = "filetype";
        public static final String COLUMN_NAME_COMPANY = "company";
        public static final String COLUMN_NAME_APPNAME = "appname";
        public static final String COLUMN_NAME_RELEASE_DAY = "releaseday";
        public static final String COLUMN_NAME_RECYCLE_TIME = "recycletime";
        public static final String COLUMN_NAME_INFO = "info";
        /**
         * "path" and "dir" are two separate columns.
         */
        public static final String COLUMN_NAME_FILE_PATH = "path";
        public static final String COLUMN_NAME_FILE_PATH_PAREMTER ="dir" ;
        public static final String COLUMN_NAME_FILE_SIZE = "filesize";
        public static final String COLUMN_NAME_FILE_TIME = "filetime";
        public static final String COLUMN_NAME_FILE_DATE = "filedate";
        public static final String COLUMN_NAME_UPLOAD_TIME = "uploadtime";
        public static final String COLUMN_NAME_IS_WIFI = "iswifi";
        public static final String COLUMN_NAME_BITRATE = "bitrate";
        public static final String COLUMN_NAME_BITSIZE = "bitsize";
        /**
         * The column name is spelled "chanell". SQL built from this constant uses that exact text,
         * so changing the value would no longer match a table created with the old name.
         */
        public static final String COLUMN_NAME_CHANELL = "chanell";
        public static final String COLUMN_NAME_SAMPLINGRATE = "samplingrate";

        /**
         * Only the audio table has "audiopos" and "marks"; VideoRecordEntry declares neither.
         */
        public static final String COLUMN_NAME_AUDIO_POS = "audiopos";

        public static final String COLUMN_NAME_MARKS = "marks";
    }

    /**
     * 视频录制基础数据表
     */
    public static class VideoRecordEntry implements BaseColumns {
        /**
         * Video rows go in "videofile". The column strings below are the same as the audio
         * table's, so equal constants from the two classes name equal column names in different
         * tables.
         */
        public static final String TABLE_NAME = "videofile";

        public static final String COLUMN_NAME_FILE_NAME = "filename";
        public static final String COLUMN_NAME_FILE_TYPE = "filetype";
        public static final String COLUMN_NAME_COMPANY = "company";
        public static final String COLUMN_NAME_APPNAME = "appname";
        public static final String COLUMN_NAME_RELEASE_DAY = "releaseday";
        public static final String COLUMN_NAME_RECYCLE_TIME = "recycletime";
        public static final String COLUMN_NAME_INFO = "info";
        public static final String COLUMN_NAME_FILE_PATH = "path";
        public static final String COLUMN_NAME_FILE_PATH_PAREMTER ="dir" ;
        public static final String COLUMN_NAME_FILE_SIZE = "filesize";
        public static final String COLUMN_NAME_FILE_TIME = "filetime";
        public static final String COLUMN_NAME_FILE_DATE = "filedate";
        public static final String COLUMN_NAME_UPLOAD_TIME = "uploadtime";
        public static final String COLUMN_NAME_IS_WIFI = "iswifi";
        public static final String COLUMN_NAME_BITRATE = "bitrate";
        public static final String COLUMN_NAME_BITSIZE = "bitsize";
        public static final String COLUMN_NAME_CHANELL = "chanell";
        /**
         * The video column list ends here, without the audio table's extra position and marks
         * columns.
         */
        public static final String COLUMN_NAME_SAMPLINGRATE = "samplingrate";

    }





}

/*
 * Holds the table and column names of the media database as string constants, one nested class per
 * table. ValvoliaSQLiteOpenHelper builds its CREATE and DROP statements from them, so queries and
 * schema use the same strings. Each nested class implements BaseColumns to get the _ID column name
 * "_id".
 */
package com.valvolia.libraryjiayzsdk.db;

import android.provider.BaseColumns;

public final class ValvoliaDBConstant {
    /**
     * Private constructor: the class is only a namespace for constants and is never instantiated.
     */
    private ValvoliaDBConstant() {
    }

    /**
     * 数据表_音频文件
     */
    public static class ValvoliaAudioRecordEntry implements BaseColumns {
        /**
         * These values are the real SQL identifiers; changing one changes the schema the helper
         * creates, while existing database files keep the old name.
         */
        public static final String TABLE_NAME = "audiofile";
        public static final String COLUMN_NAME_FILE_NAME = "filename";      //录音文件名
        public static final String COLUMN_NAME_FILE_PATH_PAREMTER = "dir";      //录音文件日期分类标识
        public static final String COLUMN_NAME_FILE_PATH = "path";          //录音文件路径
        public static final String COLUMN_NAME_FILE_TIME = "filetime";      //录音文件日期标识
        public static final String COLUMN_NAME_FILE_DATE = "filedate";      //录音文件日期标识
        public static final String COLUMN_NAME_FILE_TYPE = "filetype";      //录音文件类型标识
        public static final String COLUMN_NAME_FILE_SIZE = "filesize";      //录音文件大小
        public static final String COLUMN_NAME_COMPANY = "company";        //录音文件厂商标识
        public static final String COLUMN_NAME_APPNAME = "appname";         //APP标识
        /**
         * Declared TEXT in the helper, so all marks are kept as a single string.
         */
        public static final String COLUMN_NAME_MARKS = "marks";             //录音时候在录音界面标记的时间位置
        /**
         * Also a TEXT column in the helper, so the last playback position is read back as a
         * string.
         */
        public static final String COLUMN_NAME_AUDIO_POS = "audiopos";             //上次播放到的位置

        //ffmpeg 识别的音频信息字段
        public static final String COLUMN_NAME_SAMPLINGRATE = "samplingrate";         //ffmpeg 识别的文件采样率
        /**
         * Like samplingrate, bitsize, bitrate and chanell are declared int in the helper, which
         * gives them INTEGER affinity in SQLite.
         */
        public static final String COLUMN_NAME_BITSIZE = "bitsize";                     //ffmpeg 识别的文件位数
        public static final String COLUMN_NAME_BITRATE = "bitrate";                           //ffmpeg 识别的文件的码率
        public static final String COLUMN_NAME_CHANELL = "chanell";                        //ffmpeg 识别的文件的声道

    }

    /**
     * Uses the same column strings as the audio entry except that info replaces marks and
     * audiopos; the shared names such as filename and path are fine because they belong to
     * different tables.
     */
    public static class ValvoliaVideoRecordEntry implements BaseColumns {
        public static final String TABLE_NAME = "videofile";
        public static final String COLUMN_NAME_FILE_NAME = "filename";      //录制视频文件名
        public static final String COLUMN_NAME_FILE_PATH_PAREMTER = "dir";      //录像视频文件日期分类标识
        public static final String COLUMN_NAME_FILE_PATH = "path";          //录像视频文件路径
        public static final String COLUMN_NAME_FILE_TIME = "filetime";      //录像视频文件日期标识
        public static final String COLUMN_NAME_FILE_DATE = "filedate";      //录像视频文件日期标识
        public static final String COLUMN_NAME_FILE_TYPE = "filetype";      //录像视频文件类型标识
        public static final String COLUMN_NAME_FILE_SIZE = "filesize";      //录像视频文件大小
        public static final String COLUMN_NAME_COMPANY = "company";        //录像视频文件厂商标识
        public static final String COLUMN_NAME_APPNAME = "appname";         //APP标识
        /**
         * Declared TEXT and created as the video table's last column.
         */
        public static final String COLUMN_NAME_INFO = "info";         //视频信息

        //ffmpeg 识别的音频信息字段
        public static final String COLUMN_NAME_SAMPLINGRATE = "samplingrate";         //ffmpeg 识别的文件采样率
        public static final String COLUMN_NAME_BITSIZE = "bitsize";                     //ffmpeg 识别的文件位数
        public static final String COLUMN_NAME_BITRATE = "bitrate";                           //ffmpeg 识别的文件的码率
        public static final String COLUMN_NAME_CHANELL = "chanell";                        //ffmpeg 识别的文件的声道

    }

    /**
     * 数据表_投屏文件表
     */
    public static class ValvoliaTxTBeanEntry implements BaseColumns {
        /**
         * SQLite compares table names case-insensitively, so "txtfile" refers to this same table.
         */
        public static final String TABLE_NAME = "Txtfile";
        public static final String COLUMN_NAME_COMPANY = "company";        //厂商标识
        public static final String COLUMN_NAME_APPNAME = "appname";         //APP标识
        public static final String COLUMN_NAME_TITILE = "titile";         //全局标题
        public static final String COLUMN_NAME_SECTITILE = "sectitile";      //段落标题
        public static final String COLUMN_NAME_DETILES = "detiles";       //段落内容
        public static final String COLUMN_NAME_PICURL = "picurl";      //段落对应图片本地路径
        public static final String COLUMN_NAME_TYPE = "type";      //文字类型
        public static final String COLUMN_NAME_DATE = "date";      //时间戳
        public static final String COLUMN_NAME_SIZE = "size";      //文件大小
        public static final String COLUMN_NAME_TXTCOLOR = "txtcolor";      //字体颜色
        /**
         * bgcolor here and bg_color (BG_COLOR) are two separate int columns whose names differ
         * only by the underscore.
         */
        public static final String COLUMN_NAME_BGCOLOR = "bgcolor";      //动画背景颜色
        public static final String COLUMN_NAME_TXTSIZE = "txtsize";      //字体大小
        public static final String COLUMN_NAME_TXTSPEED = "txtspeed";      //字体速度
        public static final String COLUMN_NAME_BGSTYLE = "bgstyle";      //背景样式
        /**
         * The constant is spelled POSITIOM, but its value, and so the column, is "position".
         */
        public static final String COLUMN_NAME_POSITIOM = "position";      //背景位置
        public static final String COLUMN_NAME_BG_COLOR = "bg_color";      //背景颜色
        public static final String COLUMN_NAME_BGHIGHT = "bghight";      //背景高度
        public static final String COLUMN_NAME_ANGLE = "angle";      //倾斜角度
        /**
         * Declared TEXT in the helper, unlike the int columns before it.
         */
        public static final String COLUMN_NAME_OTHER = "other";         //其他预留


    }

    /**
     * 用来编辑或者保存字幕文字详情
     * 仅仅代表一个type
     */
    public static class ValvoliaTxtBgEntry implements BaseColumns {
        /**
         * POSITIOM and BGHIGHT hold the same column strings as in ValvoliaTxTBeanEntry.
         */
        public static final String COLUMN_NAME_POSITIOM = "position";      //背景位置
        /**
         * bgalpha exists only in this class: no CREATE statement in ValvoliaSQLiteOpenHelper
         * includes it, and this class defines no TABLE_NAME.
         */
        public static final String COLUMN_NAME_BGALPHA = "bgalpha";      //背景透明度
        public static final String COLUMN_NAME_BGHIGHT = "bghight";      //背景高度

    }
}

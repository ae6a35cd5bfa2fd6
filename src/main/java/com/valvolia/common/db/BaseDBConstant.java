/*
 * Names the Txtfile table and its columns as constants shared by the CREATE statement in
 * BaseSQLiteHelper and by the reads and writes in BaseDBUtils, so both agree on the schema.
 */
package com.valvolia.common.db;

import android.provider.BaseColumns;

public final class BaseDBConstant {
    private BaseDBConstant(){

    }

    /**
     * Implementing BaseColumns adds the _ID and _COUNT names; the helper uses _ID when creating
     * the table.
     */
    public static class TxTBeanEntry implements BaseColumns{
        public static final String TABLE_NAME = "Txtfile";

        /**
         * These strings are the stored column names: renaming one breaks existing databases, since
         * onCreate only runs when base.db is first created.
         */
        public static final String COLUMN_NAME_COMPANY = "company";
        public static final String COLUMN_NAME_APPNAME = "appname";

        public static final String COLUMN_NAME_TITILE = "titile";
        public static final String COLUMN_NAME_SECTITILE = "sectitile";
        public static final String COLUMN_NAME_DETILES = "detiles";
        public static final String COLUMN_NAME_PICURL = "picurl";
        public static final String COLUMN_NAME_TYPE = "type";
        public static final String COLUMN_NAME_DATE = "date";
        public static final String COLUMN_NAME_SIZE = "size";
        public static final String COLUMN_NAME_TXTCOLOR = "txtcolor";
        public static final String COLUMN_NAME_BGCOLOR = "bgcolor";
        public static final String COLUMN_NAME_TXTSIZE = "txtsize";
        public static final String COLUMN_NAME_TXTSPEED = "txtspeed";
        public static final String COLUMN_NAME_OTHER = "other";

        public static final String COLUMN_NAME_BG_COLOR = "bg_color";
        public static final String COLUMN_NAME_BGHIGHT = "bghight";

        public static final String COLUMN_NAME_ANGLE = "angle";
        public static final String COLUMN_NAME_BGSTYLE = "bgstyle";
        public static final String COLUMN_NAME_POSITIOM = "position";

    }

    /**
     * Declares no TABLE_NAME; its COLUMN_NAME_POSITIOM and COLUMN_NAME_BGHIGHT carry the same
     * values as those in TxTBeanEntry.
     */
    public static class TxtBgEntry implements BaseColumns{
        public static final String COLUMN_NAME_POSITIOM = "position";
        public static final String COLUMN_NAME_BGHIGHT = "bghight";
        public static final String COLUMN_NAME_BGALPHA = "bgalpha";
    }
}

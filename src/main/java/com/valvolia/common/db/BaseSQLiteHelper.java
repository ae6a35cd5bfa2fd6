/*
 * Opens and creates base.db for the Txtfile table. On first open, SQLiteOpenHelper calls onCreate,
 * which runs the CREATE statement built from TxTBeanEntry names, with text columns typed TEXT and
 * numeric ones typed int. BaseDBUtils makes a new instance through the one-argument constructor
 * for every operation.
 */
package com.valvolia.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BaseSQLiteHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "base.db";
    /**
     * onCreate runs only for a new file, and onUpgrade below leaves the database as it is, so
     * column changes reach existing installs only if this number is raised and onUpgrade alters
     * the table.
     */
    public static final int DATABASE_VERSION = 1;
    private static final String COMMA_SEP = ",";
    private static final String TEXT_TYPE = " TEXT";
    /**
     * SQLite gives a declared int column INTEGER affinity, which stores values up to 64 bits, so
     * long dates fit.
     */
    private static final String INT = " int";
    private static final String SQL_CREATE_TXT_ENTRIES =
            " CREATE TABLE " + BaseDBConstant.TxTBeanEntry.TABLE_NAME + " (" +
                    BaseDBConstant.TxTBeanEntry._ID + "INTEGER PRIMARY KEY" + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_COMPANY + TEXT_TYPE + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_APPNAME + TEXT_TYPE + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TITILE + TEXT_TYPE + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_SECTITILE + TEXT_TYPE + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_DETILES + TEXT_TYPE + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_PICURL + TEXT_TYPE + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TYPE + INT + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_DATE + INT + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_SIZE + INT + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TXTCOLOR + INT + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BGCOLOR + INT + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TXTSIZE + INT + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TXTSPEED + INT + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BGSTYLE + INT + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_POSITIOM + INT + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BG_COLOR + INT + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BGHIGHT + INT + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_ANGLE + INT + COMMA_SEP +
                    BaseDBConstant.TxTBeanEntry.COLUMN_NAME_OTHER + TEXT_TYPE + " )";

    private static final String SQL_DELETE_TXT_ENTRIES =
            "DROP TABLE IF EXISTS " + BaseDBConstant.TxTBeanEntry.TABLE_NAME;


    /**
     * Lets a caller choose another file name, cursor factory and version; the schema created is
     * the same Txtfile table.
     */
    public BaseSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public BaseSQLiteHelper(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_TXT_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Drops Txtfile if it exists and does not recreate it; call onCreate with the same database
     * before reading or writing entries again.
     */
    public void dropAllTables(SQLiteDatabase db){
        db.execSQL(SQL_DELETE_TXT_ENTRIES);
    }
}

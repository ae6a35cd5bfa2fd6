/*
 * Stores TxtBean entries in the Txtfile table of base.db and reads them back. Each method builds
 * its own BaseSQLiteHelper, opens the database, runs one statement and closes it, so nothing is
 * shared between calls and each call pays the cost of opening. Entries are grouped by company and
 * appname when listed, but update, delete and rename pick rows by title alone. Because
 * insertTxtBean does not check for an existing title, two entries with the same title are changed
 * or removed together. The chiose flag is never written or read.
 */
package com.valvolia.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valvolia.common.beans.TxtBean;
import com.valvolia.common.utils.LogUtil;

import java.util.ArrayList;

public class BaseDBUtils {
    /**
     * Writes every persisted TxtBean field into one new row; no duplicate-title check is made, so
     * saving the same title twice leaves two rows that later title-based calls treat as one.
     */
    public static void insertTxtBean(Context context,TxtBean bean){
        BaseSQLiteHelper sqLiteHelper = new BaseSQLiteHelper(context);
        SQLiteDatabase db = sqLiteHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_COMPANY,bean.getCompany());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_APPNAME,bean.getAppname());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TITILE,bean.getTitle());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_SECTITILE,bean.getSectitle());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_DETILES,bean.getDetiles());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_PICURL,bean.getPicurl());

        // Numeric settings go in as Integer, and date as Long, through the ContentValues.put
        // overloads.
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TYPE,bean.getType());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_DATE,bean.getDate());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_SIZE,bean.getSize());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TXTCOLOR,bean.getTxtcolor());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BGCOLOR,bean.getBgcolor());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TXTSIZE,bean.getTxtsize());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TXTSPEED,bean.getTxtspeed());

        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BGSTYLE,bean.getBgstyle());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_POSITIOM, bean.getPosition());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BG_COLOR,bean.getBg_color());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BGHIGHT,bean.getBghight());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_ANGLE,bean.getAngle());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_OTHER,bean.getOther());

        // SQLiteDatabase.insert returns -1 on failure instead of throwing; the id is only logged,
        // so callers cannot tell whether the save worked.
        long newRowId = db.insert(BaseDBConstant.TxTBeanEntry.TABLE_NAME,null,values);
        LogUtil.e("RowId="+newRowId+",TxtBean="+bean.getTitle()+" --- 保存成功");
        db.close();
    }

    /**
     * Overwrites the rows that carry old_bean's title with all of new_bean's values, title
     * included; for example, old title A and new title B turns every A row into a B row. Returns
     * true when at least one row changed.
     */
    public static boolean updateTxtBean(Context context,TxtBean old_bean,TxtBean new_bean){
        BaseSQLiteHelper sqLiteHelper = new BaseSQLiteHelper(context);
        SQLiteDatabase db = sqLiteHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_COMPANY,new_bean.getCompany());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_APPNAME,new_bean.getAppname());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TITILE,new_bean.getTitle());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_SECTITILE,new_bean.getSectitle());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_DETILES,new_bean.getDetiles());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_PICURL,new_bean.getPicurl());

        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TYPE,new_bean.getType());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_DATE,new_bean.getDate());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_SIZE,new_bean.getSize());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TXTCOLOR,new_bean.getTxtcolor());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BGCOLOR,new_bean.getBgcolor());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TXTSIZE,new_bean.getTxtsize());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TXTSPEED,new_bean.getTxtspeed());

        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BGSTYLE,new_bean.getBgstyle());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_POSITIOM,new_bean.getPosition());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BG_COLOR,new_bean.getBg_color());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BGHIGHT,new_bean.getBghight());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_ANGLE,new_bean.getAngle());

        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_OTHER, new_bean.getOther());

        // Only old_bean's title is used, so its other fields need not match what is stored.
        int count = db.update(BaseDBConstant.TxTBeanEntry.TABLE_NAME,values,BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TITILE+" = ?",
                new String[]{old_bean.getTitle()});
        // Logs failure when no row had the old title; the boolean return carries the same result.
        LogUtil.e("修改数据: "+old_bean.getTitle()+((count==0)?" 失败":" 成功"));
        db.close();
        return count != 0;
    }

    /**
     * Returns null, not an empty list, when company or appname is null, so callers must check for
     * null; a valid pair with no matching rows gives an empty list.
     */
    public static ArrayList<TxtBean>queryAllTxtBean(Context context, String company, String appname){
        if (company==null||appname==null){
            return null;
        }
        ArrayList<TxtBean> list = new ArrayList<>();
        BaseSQLiteHelper sqLiteHelper = new BaseSQLiteHelper(context);
        SQLiteDatabase db = sqLiteHelper.getReadableDatabase();
        // No orderBy is passed, so the cursor order is whatever SQLite returns.
        Cursor cursor = db.query(BaseDBConstant.TxTBeanEntry.TABLE_NAME,null,
                BaseDBConstant.TxTBeanEntry.COLUMN_NAME_COMPANY+" = ? and "+
                        BaseDBConstant.TxTBeanEntry.COLUMN_NAME_APPNAME+" = ?",new String[]{company,appname},
                null,null,null);
        // Walking from the last row back to the first reverses the cursor order: rows r1, r2, r3
        // come back as r3, r2, r1. On an empty cursor moveToLast is false and the loop is skipped.
        if (cursor.moveToLast()){
            do {
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so
                // a table lacking any TxTBeanEntry column fails the whole query.
                String company_t = cursor.getString(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_COMPANY));
                String appname_t = cursor.getString(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_APPNAME));
                String title = cursor.getString(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TITILE));
                String sectitle = cursor.getString(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_SECTITILE));
                String detiles = cursor.getString(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_DETILES));
                String picurl = cursor.getString(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_PICURL));

                int type = cursor.getInt(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TYPE));
                // Read with getLong to match the long date field; getInt would cut off values
                // above the int range.
                long date = cursor.getLong(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_DATE));
                int size = cursor.getInt(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_SIZE));
                int txtcolor = cursor.getInt(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TXTCOLOR));
                int bgcolor = cursor.getInt(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BGCOLOR));
                int txtsize = cursor.getInt(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TXTSIZE));
                int txtspeed = cursor.getInt(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TXTSPEED));
                int bgstyle = cursor.getInt(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BGSTYLE));
                int positiom = cursor.getInt(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_POSITIOM));
                int bg_color = cursor.getInt(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BG_COLOR));
                int bghight = cursor.getInt(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BGHIGHT));
                int angle = cursor.getInt(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_ANGLE));

                String other = cursor.getString(cursor.getColumnIndexOrThrow(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_OTHER));
                // Values go into the constructor in its declared order; the local positiom is
                // passed as position.
                TxtBean bean = new TxtBean(company_t,appname_t,title,sectitle,detiles,picurl,type,date,size,
                        txtcolor,bgcolor,txtsize,txtspeed,bgstyle,positiom,bg_color,bghight,angle,other);
                list.add(bean);
            }while (cursor.moveToPrevious());
        }
        cursor.close();
        db.close();
        // The list is newly built on each call; changing it does not touch the database.
        return list;
    }

    /**
     * Deletes every row whose title equals name and returns a status, not the count: -1 for a null
     * name or when nothing matched, 0 when one or more rows were deleted.
     */
    public static int deleteTxtByName(Context context,String name){
        if (name==null){
            return -1;
        }
        BaseSQLiteHelper sqLiteHelper = new BaseSQLiteHelper(context);
        SQLiteDatabase db = sqLiteHelper.getReadableDatabase();
        String selecton = BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TITILE + " = ?";
        String[] selectonArgs = {name};
        int count = db.delete(BaseDBConstant.TxTBeanEntry.TABLE_NAME,selecton,selectonArgs);
        LogUtil.e("删除数据: "+name+((count==0)?" 失败":" 成功"));
        db.close();
        if (count==0){
            return -1;
        }
        return 0;
    }

    /**
     * 改变参数文件名称
     * @param bean 需要修改的参数类
     * @param new_name 新文件名
     */
    public static boolean changeTxtTitle(Context context,TxtBean bean,String new_name){
        // A null new_name returns false before the database is opened; a null bean throws
        // NullPointerException at the title checks below.
        if (new_name==null){
            LogUtil.e("没有输入文件名");
            return false;
        }
        BaseSQLiteHelper sqLiteHelper = new BaseSQLiteHelper(context);
        SQLiteDatabase db = sqLiteHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        // Renaming to the current title is treated as a no-op and returns false, after closing the
        // database just opened.
        if (new_name.equals(bean.getTitle())){
            db.close();
            return false;
        }
        // All other columns are rewritten from bean, so any unsaved edits to the bean are stored
        // along with the new title.
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_COMPANY,bean.getCompany());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_APPNAME,bean.getAppname());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TITILE,new_name);
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_SECTITILE,bean.getSectitle());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_DETILES,bean.getDetiles());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_PICURL,bean.getPicurl());

        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TYPE,bean.getType());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_DATE,bean.getDate());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_SIZE,bean.getSize());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TXTCOLOR,bean.getTxtcolor());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BGCOLOR,bean.getBgcolor());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TXTSIZE,bean.getTxtsize());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TXTSPEED,bean.getTxtspeed());

        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BGSTYLE,bean.getBgstyle());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_POSITIOM,bean.getPosition());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BG_COLOR,bean.getBg_color());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_BGHIGHT,bean.getBghight());
        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_ANGLE,bean.getAngle());

        values.put(BaseDBConstant.TxTBeanEntry.COLUMN_NAME_OTHER, bean.getOther());

        String where = BaseDBConstant.TxTBeanEntry.COLUMN_NAME_TITILE+" = ?";
        // Rows are found by the title bean still holds, so set the bean's title to new_name only
        // after this returns true; this method does not change the bean.
        String[] whereArgs = {bean.getTitle()};

        int count = db.update(BaseDBConstant.TxTBeanEntry.TABLE_NAME,values,where,whereArgs);

        LogUtil.e("修改: "+bean.getTitle() +" --> \n"+new_name+((count==0)?" 失败":" 成功"));
        db.close();
        return count != 0;
    }
}

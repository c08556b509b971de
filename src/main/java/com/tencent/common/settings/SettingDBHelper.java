/*
 * Owns the SQLite file behind Settings: one settings table of uin, key and value rows with a
 * last_modify column, plus an index on key. Version 1 needs no upgrade steps, and a downgrade
 * wipes and recreates the table.
 */
package com.tencent.common.settings;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.common.log.TLog;

public class SettingDBHelper extends SQLiteOpenHelper
{

    private static final String _ID = "_id";
    private static final String UIN = "uin";
    private static final String KEY = "key";
    private static final String VALUE = "value";
    private static final String LAST_MODIFY = "last_modify";


    public SettingDBHelper(Context context)
    {
        super(context, "qtl_setting.db", null, 0x01);
    }


    @Override
    public void onCreate(SQLiteDatabase db)
    {
        String tableName = "settings";
        // Errors are printed and swallowed, so a failed create leaves the database without the
        // table.
        try
        {
            StringBuilder builder = new StringBuilder();
            builder.append("CREATE TABLE if not exists ").append(tableName).append(" (");
            builder.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");               // 第0个字段
            builder.append(UIN).append(" TEXT,");                                                                              // 第1个字段
            builder.append(KEY).append(" TEXT,");                                                                              // 第2个字段
            builder.append(VALUE).append(" TEXT,");                                                                              // 第3个字段
            builder.append(LAST_MODIFY).append(" TIMESTAMP");                                                                              // 第4个字段
            builder.append(");");

            db.execSQL(builder.toString());
            // The index covers key alone, although Settings matches rows on uin and key together.
            db.execSQL("CREATE INDEX setting_key_idx ON " + tableName + " (" + KEY + ") ");
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }

    /**
     * SQLiteOpenHelper's default onDowngrade throws, so this override drops the table and rebuilds
     * it, losing every stored setting. Dropping the table also removes setting_key_idx, which lets
     * onCreate create the index again.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL("DROP TABLE settings");
            onCreate(db);
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }
}

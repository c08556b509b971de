// Stand-in for com.tencent.component.db.ISQLiteDatabase, outside code: the database handed to an
// EntityManager.UpdateListener.
package com.tencent.component.db;

import android.database.Cursor;

public interface ISQLiteDatabase {

    void execSQL(String sql);

    Cursor rawQuery(String sql, String[] selectionArgs);
}

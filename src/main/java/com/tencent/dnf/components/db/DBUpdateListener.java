/*
 * Reacts to version changes reported by the entity library by discarding stored data. A
 * whole-database upgrade or downgrade drops every user table. A table-level change drops only that
 * table, except for one migration that is done in place. Each callback first logs the transition
 * under DBEntityManagerFactory's tag.
 */
package com.tencent.dnf.components.db;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.ISQLiteDatabase;
import com.tencent.component.utils.log.LogUtil;

class DBUpdateListener implements EntityManager.UpdateListener {

    final DBEntityManagerFactory factory;

    DBUpdateListener(DBEntityManagerFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onDatabaseUpgrade(ISQLiteDatabase db, int oldVersion, int newVersion) {
        String tag = DBEntityManagerFactory.class.getSimpleName();
        LogUtil.i(tag, "onDatabaseUpgrade(" + oldVersion + " --> " + newVersion + ")");
        DBEntityManagerFactory.dropAllTables(db);
    }

    @Override
    public void onDatabaseDowngrade(ISQLiteDatabase db, int oldVersion, int newVersion) {
        String tag = DBEntityManagerFactory.class.getSimpleName();
        LogUtil.i(tag, "onDatabaseDowngrade(" + oldVersion + " --> " + newVersion + ")");
        DBEntityManagerFactory.dropAllTables(db);
    }

    @Override
    public void onTableUpgrade(ISQLiteDatabase db, String tableName, int oldVersion, int newVersion) {
        String tag = DBEntityManagerFactory.class.getSimpleName();
        LogUtil.i(tag, "onTableUpgrade(" + oldVersion + " --> " + newVersion + ",tableName:" + tableName + ")");
        // The IM session table keeps its data from version 5 to 6 and only gains the isShow column
        if("com_tencent_tgp_im_session_imsessionentity".equals(tableName) && 5 == oldVersion && 6 == newVersion) {
            // Existing rows get isShow = 1 from the column default. Only the exact 5 to 6 step
            // takes this path; 4 to 6 or 5 to 7 falls through to the drop branch.
            String sql = "ALTER TABLE " + tableName + " ADD COLUMN isShow INTEGER default '1'" ;
            db.execSQL(sql);
        }
        else {
            DBEntityManagerFactory.dropTable(db, tableName);
        }
    }

    @Override
    public void onTableDowngrade(ISQLiteDatabase db, String tableName, int oldVersion, int newVersion) {
        String tag = DBEntityManagerFactory.class.getSimpleName();
        LogUtil.i(tag, "onTableDowngrade(" + oldVersion + " --> " + newVersion + ",tableName:" + tableName + ")");
        // Table downgrades never migrate; the table is always dropped.
        DBEntityManagerFactory.dropTable(db, tableName);
    }
}

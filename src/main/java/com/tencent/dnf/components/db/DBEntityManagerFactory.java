/*
 * Keeps one wrapper per database id and hands out typed entity managers from it. Each wrapper
 * holds an EntityManagerFactory obtained with this wrapper's update listener. getInstance is
 * synchronized and caches wrappers in a static table, so repeated calls with the same id share one
 * object. The static drop helpers are called by DBUpdateListener when the library reports a
 * version change, and remove either one table or every non-system table.
 */
package com.tencent.dnf.components.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.EntityManagerFactory;
import com.tencent.component.db.ISQLiteDatabase;
import com.tencent.component.db.entity.TableEntity;
import com.tencent.component.utils.IOUtils;
import com.tencent.component.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.Hashtable;

public class DBEntityManagerFactory {

    private static Hashtable<String, DBEntityManagerFactory> factories = new Hashtable<String, DBEntityManagerFactory>();

    private EntityManagerFactory entityManagerFactory;

    private String dbName;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initFactory passes it to the library.
     */
    private EntityManager.UpdateListener updateListener = new DBUpdateListener(this);

    public static synchronized DBEntityManagerFactory getInstance(Context context, String dbId) {
        // A null or empty id maps to the default name, so getInstance(ctx, "") and
        // getInstance(ctx, "user_default") return the same wrapper.
        if (TextUtils.isEmpty(dbId)) {
            dbId = "user_default";
        }
        // The context is used only when the id is first seen; later calls for the same id return
        // the cached wrapper and ignore their context.
        DBEntityManagerFactory factory = factories.get(dbId);
        if (factory == null) {
            factory = new DBEntityManagerFactory(context, dbId);
            factories.put(dbId, factory);
        }
        return factory;
    }

    public <T> EntityManager<T> getEntityManager(Class<T> entityType, String id) {
        return entityManagerFactory.getEntityManager(entityType, id);
    }

    private DBEntityManagerFactory(Context context, String dbName) {
        this.dbName = dbName;
        initFactory(context, dbName);
    }

    private void initFactory(Context context, String dbName) {
        entityManagerFactory = EntityManagerFactory.getInstance(context, 9, dbName, null, updateListener);
    }

    /**
     * A null database or an empty name does nothing; the name is joined into the SQL unquoted.
     */
    static void dropTable(ISQLiteDatabase db, String tableName) {
        if (db != null && !TextUtils.isEmpty(tableName)) {
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
        }
    }

    /**
     * SQLite's internal bookkeeping tables cannot be dropped, so dropAllTables skips these names.
     */
    private static final ArrayList<String> systemTableNames = new ArrayList<String>();

    static {
        systemTableNames.add("sqlite_master");
        systemTableNames.add("sqlite_sequence");
        systemTableNames.add("sqlite_temp_master");
    }
    /**
     * Lists every table in sqlite_master and drops each non-system one, also removing its cached
     * TableEntity. An error on one row is logged and the loop goes on to the next table. The
     * cursor is closed in finally even if the query or loop throws. A null database does nothing.
     */
    static void dropAllTables(ISQLiteDatabase db) {
        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type ='table'", null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        try {
                            String tableName = cursor.getString(0);
                            if (!TextUtils.isEmpty(tableName) && !systemTableNames.contains(tableName)) {
                                db.execSQL("DROP TABLE IF EXISTS " + tableName);
                                TableEntity.remove(tableName);
                            }
                        } catch (Throwable e) {
                            LogUtil.e(DBEntityManagerFactory.class.getSimpleName(), e.getMessage(), e);
                        }
                    }
                }
            } finally {
                IOUtils.close(cursor);
            }
        }
    }
}

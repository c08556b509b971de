// Stand-in for com.tencent.component.db.EntityManagerFactory, outside code: one SQLite database
// (by name and version, over android.database.sqlite) and the EntityManagers of its tables.
package com.tencent.component.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

public class EntityManagerFactory {

    private static final Map<String, EntityManagerFactory> factories = new HashMap<String, EntityManagerFactory>();

    private final SQLiteOpenHelper helper;
    private final EntityManager.UpdateListener updateListener;
    private final Map<String, EntityManager<?>> managers = new HashMap<String, EntityManager<?>>();

    private EntityManagerFactory(Context context, int version, String name, SQLiteDatabase.CursorFactory cursorFactory,
            EntityManager.UpdateListener listener) {
        this.updateListener = listener;
        this.helper = new SQLiteOpenHelper(context.getApplicationContext(), name, cursorFactory, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are created by their EntityManagers on first use
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (updateListener != null) {
                    updateListener.onDatabaseUpgrade(new Database(db), oldVersion, newVersion);
                }
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (updateListener != null) {
                    updateListener.onDatabaseDowngrade(new Database(db), oldVersion, newVersion);
                }
            }
        };
    }

    /** The factory of the database file name; the first call for a name fixes its version, cursor factory and listener. */
    public static synchronized EntityManagerFactory getInstance(Context context, int version, String name,
            SQLiteDatabase.CursorFactory cursorFactory, EntityManager.UpdateListener listener) {
        EntityManagerFactory factory = factories.get(name);
        if (factory == null) {
            factory = new EntityManagerFactory(context, version, name, cursorFactory, listener);
            factories.put(name, factory);
        }
        return factory;
    }

    /**
     * The manager of entityType's table. The table is named after the class (dots as underscores,
     * lower case), followed by "_" and id when id is not empty.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> EntityManager<T> getEntityManager(Class<T> entityType, String id) {
        String tableName = entityType.getName().replace('.', '_').toLowerCase();
        if (id != null && id.length() > 0) {
            tableName += "_" + id;
        }
        EntityManager<T> manager = (EntityManager<T>) managers.get(tableName);
        if (manager == null) {
            manager = new EntityManager<T>(this, entityType, tableName);
            managers.put(tableName, manager);
        }
        return manager;
    }

    SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    EntityManager.UpdateListener getUpdateListener() {
        return updateListener;
    }

    /** An android.database.sqlite database as the ISQLiteDatabase handed to an UpdateListener. */
    static class Database implements ISQLiteDatabase {
        private final SQLiteDatabase db;

        Database(SQLiteDatabase db) {
            this.db = db;
        }

        @Override
        public void execSQL(String sql) {
            db.execSQL(sql);
        }

        @Override
        public Cursor rawQuery(String sql, String[] selectionArgs) {
            return db.rawQuery(sql, selectionArgs);
        }
    }
}

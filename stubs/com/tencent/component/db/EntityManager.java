// Stand-in for com.tencent.component.db.EntityManager, outside code: stores the objects of one
// @Table class in one table of a factory's database. The table is created on first use; a stored
// table of another version goes to the UpdateListener first.
package com.tencent.component.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.component.db.entity.TableEntity;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.utils.IOUtils;

import java.util.ArrayList;
import java.util.List;

public class EntityManager<T> {

    /** Told when the stored database or one of its tables has another version than the code's. */
    public interface UpdateListener {
        void onDatabaseUpgrade(ISQLiteDatabase db, int oldVersion, int newVersion);

        void onDatabaseDowngrade(ISQLiteDatabase db, int oldVersion, int newVersion);

        void onTableUpgrade(ISQLiteDatabase db, String tableName, int oldVersion, int newVersion);

        void onTableDowngrade(ISQLiteDatabase db, String tableName, int oldVersion, int newVersion);
    }

    private static final String VERSION_TABLE = "entity_table_version";

    private final EntityManagerFactory factory;
    private final Class<T> entityClass;
    private final String tableName;

    EntityManager(EntityManagerFactory factory, Class<T> entityClass, String tableName) {
        this.factory = factory;
        this.entityClass = entityClass;
        this.tableName = tableName;
    }

    /** Inserts the entity, or replaces the row with its key; a key the database assigns is set back on it. */
    public void saveOrUpdate(T entity) {
        synchronized (factory) {
            SQLiteDatabase db = open();
            TableEntity table = table(db);
            try {
                ContentValues values = table.toContentValues(entity);
                if (table.needsGeneratedId(entity)) {
                    table.setGeneratedId(entity, db.insertOrThrow(tableName, null, values));
                } else {
                    db.replaceOrThrow(tableName, null, values);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public List<T> findAll() {
        return findAll(null);
    }

    /** The rows matching the selector (all rows for a null one), in table order. */
    public List<T> findAll(Selector selector) {
        synchronized (factory) {
            SQLiteDatabase db = open();
            TableEntity table = table(db);
            List<T> result = new ArrayList<T>();
            Cursor cursor = null;
            try {
                cursor = db.query("\"" + tableName + "\"", null,
                        selector == null ? null : selector.getWhereClause(),
                        selector == null ? null : selector.getWhereArgs(), null, null, null);
                while (cursor.moveToNext()) {
                    result.add(table.fromCursor(cursor, entityClass));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                IOUtils.close(cursor);
            }
            return result;
        }
    }

    private SQLiteDatabase open() {
        return factory.getWritableDatabase();
    }

    /** The table's description, once it exists at the code's version in db. */
    private TableEntity table(SQLiteDatabase db) {
        TableEntity table = TableEntity.get(entityClass, tableName);
        if (table.isChecked(db.getPath())) {
            return table;
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + VERSION_TABLE + " (name TEXT PRIMARY KEY, version INTEGER)");
        Integer oldVersion = null;
        Cursor cursor = db.rawQuery("SELECT version FROM " + VERSION_TABLE + " WHERE name = ?", new String[]{tableName});
        try {
            if (cursor.moveToFirst()) {
                oldVersion = cursor.getInt(0);
            }
        } finally {
            IOUtils.close(cursor);
        }
        int newVersion = table.getVersion();
        UpdateListener listener = factory.getUpdateListener();
        if (oldVersion != null && oldVersion != newVersion && listener != null) {
            ISQLiteDatabase wrapped = new EntityManagerFactory.Database(db);
            if (newVersion > oldVersion) {
                listener.onTableUpgrade(wrapped, tableName, oldVersion, newVersion);
            } else {
                listener.onTableDowngrade(wrapped, tableName, oldVersion, newVersion);
            }
        }
        db.execSQL(table.getCreateTableSql());
        ContentValues version = new ContentValues();
        version.put("name", tableName);
        version.put("version", newVersion);
        db.replaceOrThrow(VERSION_TABLE, null, version);
        table.setChecked(db.getPath());
        return table;
    }
}

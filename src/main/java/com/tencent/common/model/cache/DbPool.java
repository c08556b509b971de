/*
 * Saves each value as a Java-serialized blob in a key/value table, one row per key, and reads it
 * back by key. With a null helper, store and delete do nothing and load finds nothing, so values
 * live only in BasePool's memory map.
 */
package com.tencent.common.model.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A pool whose values are kept, serialized, in one table of a database; while it has no database
 * it keeps them in memory only.
 */
public class DbPool<V extends Serializable> extends BasePool<V> {
    static final String TABLE = "pool";
    static final String COLUMN_KEY = "key";
    static final String COLUMN_VALUE = "value";

    private final SQLiteOpenHelper helper;

    DbPool(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Run from the database helper's onCreate, and IF NOT EXISTS makes a second call harmless. The
     * key is the primary key, so each key has at most one row.
     */
    static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COLUMN_KEY + " TEXT PRIMARY KEY, "
                + COLUMN_VALUE + " BLOB)");
    }

    @Override
    protected void store(String key, V value) {
        if (helper == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_KEY, key);
        values.put(COLUMN_VALUE, serialize(value));
        // A row already under this key is replaced, so a put of a known key overwrites its old
        // value.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected V load(String key) {
        if (helper == null) {
            return null;
        }
        Cursor cursor = helper.getWritableDatabase().query(TABLE, new String[]{COLUMN_VALUE},
                COLUMN_KEY + "=?", new String[]{key}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Any failure to read the blob back, such as a class that can't be found, becomes
            // null, so get treats it like a missing key.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(0)));
            return (V) in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            // Closed on every path, including the early return when no row matches.
            cursor.close();
        }
    }

    @Override
    protected void delete(String key) {
        if (helper != null) {
            helper.getWritableDatabase().delete(TABLE, COLUMN_KEY + "=?", new String[]{key});
        }
    }

    private static byte[] serialize(Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            // Unlike load, this does not swallow a failure: a value that can't be serialized makes
            // put throw, after BasePool has already put it in memory.
            throw new IllegalArgumentException("value can't be serialized: " + value, e);
        }
    }
}

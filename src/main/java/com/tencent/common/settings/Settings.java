/*
 * Keeps key-value settings in a ConcurrentHashMap mirrored to the settings table. The constructor
 * loads every row into the cache, reads are served only from the cache, and writes update the
 * cache before the database. Entries are keyed as uin + "_" + key, with an empty uin for global
 * settings, so key "sound" is cached as "_sound".
 */
package com.tencent.common.settings;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Settings {
    private static Settings instance;

    private SQLiteOpenHelper dbHelper;

    private ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<String, String>();

    private Settings(final Context context) {
        dbHelper = new SettingDBHelper(context);
        loadCache(cache);
    }

    /**
     * Keeps the application context, so the singleton does not hold a shorter-lived context such
     * as an Activity.
     */
    public static final Settings getInstance(Context context) {
        if (instance == null)
            instance = new Settings(context.getApplicationContext());
        return instance;
    }

    public boolean getBoolean(final String key, final boolean def) {
        return getBoolean("", key, def);
    }

    public boolean getBoolean(final String uin, final String key,
                              boolean def) {
        String result = readValue(uin + "_" + key, def);
        // Boolean.valueOf accepts "true" in any case and gives false for anything else. A missing
        // key returns String.valueOf(def), which parses back to def.
        return Boolean.valueOf(result);
    }

    private String readValue(String k, Object def) {
        if (cache.containsKey(k))
            return cache.get(k);
        else
            return String.valueOf(def);
    }

    public boolean setValue(String key, Object value) {
        return setValue("", key, value);
    }

    public boolean setValue(String uin, String key, Object value) {
        cache.put(uin + "_" + key, String.valueOf(value));
        // Updates the row matching uin and key; the short-circuit runs insertRow only when no row
        // matched, so repeated writes of a pair update one row.
        return !updateRow(uin, key, String.valueOf(value))
                && insertRow(uin, key, String.valueOf(value));
    }

    private boolean updateRow(String uin, String key, String value) {
        ContentValues valuesMap = new ContentValues();
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        valuesMap.put("value", value);

        int ret = db.update("settings", valuesMap, "uin=? and key=?",
                new String[]{uin, key});
        return ret > 0;
    }

    private boolean insertRow(String uin, String key, String value) {
        ContentValues valuesMap = new ContentValues();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        valuesMap.put("uin", uin);
        valuesMap.put("key", key);
        valuesMap.put("value", value);
        return db.insert("settings", null, valuesMap) > 0;
    }


    /**
     * load data（uin,key,value） from database to Map cache
     */
    private void loadCache(Map<String, String> keyValueMap) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // The single column string goes into the SQL as written, so SQLite returns three
            // columns, and indexes 0 to 2 are uin, key and value.
            cursor = db.query("settings", new String[]{"uin, key, value"},
                    null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String uin = cursor.getString(0);
                    String key = cursor.getString(1);
                    String value = cursor.getString(2);
                    keyValueMap.put(uin + "_" + key, value);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

}

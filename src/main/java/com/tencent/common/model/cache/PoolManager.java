package com.tencent.common.model.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.common.log.TLog;
import com.tencent.common.thread.ThreadManager;

import java.io.File;
import java.io.Serializable;

/**
 * Holds the app's pools. Until init they keep values in memory only; init gives the shared pool
 * the directory "pool" under the cache dir and the database pool the database "qt_pool.db", which
 * is opened on a worker thread.
 */
public class PoolManager {
    private static final String DB_NAME = "qt_pool.db";
    private static volatile PoolManager instance = new PoolManager(null, null, false);

    private final Pool<Object> sharedPool;
    private final DbPool<Serializable> dbPool;
    private final boolean debug;

    private PoolManager(File poolDir, SQLiteOpenHelper helper, boolean debug) {
        this.sharedPool = new FilePool(poolDir);
        this.dbPool = new DbPool<Serializable>(helper);
        this.debug = debug;
    }

    static PoolManager getInstance() {
        return instance;
    }

    /**
     * With debug, the opening of the database is logged.
     */
    public static void init(Context context, String cacheDir, boolean debug) {
        SQLiteOpenHelper helper = new PoolDbHelper(context.getApplicationContext());
        PoolManager manager = new PoolManager(new File(cacheDir, "pool"), helper, debug);
        instance = manager;
        ThreadManager.execute(new DatabaseInitTask(manager, helper));
    }

    Pool<Object> getSharedPool() {
        return sharedPool;
    }

    DbPool<Serializable> getDbPool() {
        return dbPool;
    }

    /**
     * Opens (and on first use creates) the database, so the first read on the UI thread does not
     * pay for it.
     */
    void openDatabase(SQLiteOpenHelper helper) {
        helper.getWritableDatabase();
        if (debug) {
            TLog.debug("PoolManager", "database opened: " + DB_NAME);
        }
    }

    private static class PoolDbHelper extends SQLiteOpenHelper {
        PoolDbHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            DbPool.createTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

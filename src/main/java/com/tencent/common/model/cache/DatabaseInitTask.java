/*
 * A Runnable that, when run, passes its stored SQLiteOpenHelper to the manager's openDatabase, so
 * opening happens on whichever thread executes it.
 */
package com.tencent.common.model.cache;

import android.database.sqlite.SQLiteOpenHelper;

class DatabaseInitTask implements Runnable {
    final PoolManager manager;
    final SQLiteOpenHelper helper;

    DatabaseInitTask(final PoolManager manager, final SQLiteOpenHelper helper) {
        this.manager = manager;
        this.helper = helper;
    }

    @Override
    public void run() {
        manager.openDatabase(helper);
    }
}

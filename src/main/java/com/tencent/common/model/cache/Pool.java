package com.tencent.common.model.cache;

import java.io.Serializable;

/**
 * A key/value cache. Values are held in memory and, where the pool has a store behind it, kept
 * there too: evict drops only the memory copy, remove drops both.
 */
public interface Pool<V> {

    void put(String key, V value);

    /**
     * The value under key, from memory or else from the store; null if there is none.
     */
    V get(String key);

    Object getObject(String key);

    void remove(String key);

    void evict(String key);

    /**
     * The pools PoolManager holds. Before PoolManager.init they keep values in memory only.
     */
    class Factory {

        /**
         * The shared pool, kept in files under the cache dir given to PoolManager.init.
         */
        public static Pool<Object> getPool() {
            return PoolManager.getInstance().getSharedPool();
        }

        public static Pool<Object> getSharedPool() {
            return getPool();
        }

        public static Pool<Object> getDefault() {
            return getPool();
        }

        /**
         * The pool kept in the app's database.
         */
        public static DbPool<Serializable> getDbPool() {
            return PoolManager.getInstance().getDbPool();
        }
    }
}

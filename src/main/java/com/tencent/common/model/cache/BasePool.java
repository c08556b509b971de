/*
 * Keeps a memory map in front of a store that subclasses supply. put and remove write through to
 * both, evict clears only memory, and get fills memory from load on a miss. The map is guarded by
 * its own lock, which is never held while store, load or delete runs.
 */
package com.tencent.common.model.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Memory layer over a store that subclasses supply.
 */
abstract class BasePool<V> implements Pool<V> {
    private final Map<String, V> memory = new HashMap<String, V>();

    @Override
    public void put(String key, V value) {
        synchronized (memory) {
            memory.put(key, value);
        }
        store(key, value);
    }

    @Override
    public V get(String key) {
        synchronized (memory) {
            // A null held in memory counts as a miss, so get falls through to load.
            V value = memory.get(key);
            if (value != null) {
                return value;
            }
        }
        V value = load(key);
        // Only non-null loads are cached, so a key that is absent is looked up in the store again
        // on each call.
        if (value != null) {
            synchronized (memory) {
                memory.put(key, value);
            }
        }
        return value;
    }

    @Override
    public Object getObject(String key) {
        return get(key);
    }

    @Override
    public void remove(String key) {
        synchronized (memory) {
            memory.remove(key);
        }
        delete(key);
    }

    @Override
    public void evict(String key) {
        synchronized (memory) {
            memory.remove(key);
        }
    }

    protected abstract void store(String key, V value);

    protected abstract V load(String key);

    protected abstract void delete(String key);
}

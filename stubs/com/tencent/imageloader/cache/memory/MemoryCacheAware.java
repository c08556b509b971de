// Stand-in for com.tencent.imageloader.cache.memory.MemoryCacheAware, outside code (a renamed
// Universal Image Loader): the image loader's memory cache, by key.
package com.tencent.imageloader.cache.memory;

public interface MemoryCacheAware<K, V> {

    /** The cached value, or null. */
    V get(K key);

    void remove(K key);
}

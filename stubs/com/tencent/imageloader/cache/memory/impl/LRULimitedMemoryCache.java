// Stand-in for com.tencent.imageloader.cache.memory.impl.LRULimitedMemoryCache, outside code (a
// renamed Universal Image Loader): the served universal-image-loader's memory cache of bitmaps
// limited to a total size in bytes, dropping the least recently used first.
package com.tencent.imageloader.cache.memory.impl;

public class LRULimitedMemoryCache extends com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache {

    public LRULimitedMemoryCache(int maxSizeBytes) {
        super(maxSizeBytes);
    }
}

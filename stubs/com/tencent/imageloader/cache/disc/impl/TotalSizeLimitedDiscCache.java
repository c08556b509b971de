// Stand-in for com.tencent.imageloader.cache.disc.impl.TotalSizeLimitedDiscCache, outside code (a
// renamed Universal Image Loader): the served universal-image-loader's file cache in a directory,
// limited to a total size in bytes, dropping the least recently used files first.
package com.tencent.imageloader.cache.disc.impl;

import java.io.File;

public class TotalSizeLimitedDiscCache extends com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache {

    public TotalSizeLimitedDiscCache(File cacheDir, int maxSizeBytes) {
        super(cacheDir, maxSizeBytes);
    }
}

/*
 * Task that adds up the bytes in the image directory and the cache directory and hands the total
 * to the listener. Each directory counts only when external storage is mounted and the directory
 * exists; otherwise its share stays 0.
 */
package com.tencent.dnf.setting.clearcache;

import android.os.Environment;

import com.tencent.dnf.util.DirManager;

import java.io.File;

final class CacheSizeCalculator implements Runnable
{
    final ClearCacheHelper.CalculateCacheListener listener;

    CacheSizeCalculator(ClearCacheHelper.CalculateCacheListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        File imageCacheDir = null;
        long imageSize = 0L;
        // Without mounted external storage no File is built, so the existence check below fails
        // and the image size stays 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            imageCacheDir = new File(DirManager.getImageDir());
        }
        if (imageCacheDir != null && imageCacheDir.exists())
        {
            imageSize = ClearCacheHelper.calculateDirSize(imageCacheDir);
        }
        // Example: 300000 bytes of images and 200000 of cache give a total of 500000.
        long totalSize = imageSize;
        File cacheDir = null;
        long cacheSize = 0L;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            cacheDir = new File(DirManager.getCacheDir());
        }
        if (cacheDir != null && cacheDir.exists())
        {
            cacheSize = ClearCacheHelper.calculateDirSize(cacheDir);
            totalSize += cacheSize;
        }
        // The listener is called on the thread that runs this task, so it must switch threads
        // itself before touching UI.
        if (this.listener != null)
        {
            this.listener.onCacheCalculated(totalSize);
        }
    }
}

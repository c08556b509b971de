/*
 * Static helpers for the settings screen's cache: they size the image and cache directories
 * through CacheSizeCalculator handed to ThreadManager, format byte counts with decimal units, and
 * delete cached files. Sizing and deleting both check the external storage state first, and the
 * size walk skips zip files while the delete does not.
 */
package com.tencent.dnf.setting.clearcache;

import android.os.Environment;

import com.tencent.common.thread.ThreadManager;
import com.tencent.dnf.util.DirManager;

import java.io.File;

public class ClearCacheHelper
{
    /**
     * Returns at once; the listener is called later from whichever thread ThreadManager runs the
     * task on.
     */
    public static void calculateCacheSizeAsync(CalculateCacheListener listener)
    {
        Runnable calculator = new CacheSizeCalculator(listener);
        ThreadManager.execute(calculator);
    }

    /**
     * The cache directory is emptied before the image directory, and the storage state is checked
     * again before each.
     */
    public static void clearCache()
    {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            deleteRecursively(new File(DirManager.getCacheDir()));
        }
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            deleteRecursively(new File(DirManager.getImageDir()));
        }
    }

    public static String formatCacheSize(long size)
    {
        // Zero shows a no-cache label, which CacheSizeUpdater pairs with loaded set to false.
        if (size == 0L)
        {
            return "无缓存";
        }
        else if (size < 100L)
        {
            // Any size from 1 to 99 bytes shows as a fixed 0.1KB rather than a computed value.
            return "0.1KB";
        }
        else if (size < 1000000L)
        {
            // Units are decimal, not 1024-based: 250000 bytes gives 250.0, printed as 250.00KB.
            double kbSize = size / 1000.0;
            return String.format("%.2fKB", kbSize);
        }
        else if (size < 1000000000L)
        {
            // For example 2500000 bytes gives 2.5, printed as 2.50MB; this branch covers 1000000
            // up to 999999999.
            double mbSize = size / 1000000.0;
            return String.format("%.2fMB", mbSize);
        }
        else
        {
            // Everything from 1000000000 bytes up lands here, so 3000000000 prints as 3.00GB.
            double gbSize = size / 1000000000.0;
            return String.format("%.2fGB", gbSize);
        }
    }

    /**
     * Sums the sizes of all files below the directory, skipping zip files.
     * Returns 0 if anything fails.
     */
    static long calculateDirSize(File dir)
    {
        long totalSize = 0L;
        try
        {
            // listFiles gives null when dir is not a readable directory, and then the total stays
            // 0.
            File[] files = dir.listFiles();
            if (files != null)
            {
                int count = files.length;
                for (int i = 0; i < count; ++i)
                {
                    File f = files[i];
                    if (f.isDirectory())
                    {
                        // Subdirectories are summed by recursion, so files count at any depth.
                        long size = calculateDirSize(f);
                        totalSize += size;
                        continue;
                    }
                    // Any name containing .zip is skipped, not only names ending in it, so
                    // a.zip.tmp is skipped too.
                    if (f.getName().contains(".zip"))
                        continue;
                    long size = f.length();
                    totalSize += size;
                }
            }
        } catch (Exception ex)
        {
            // An exception at this level resets the whole total to 0; one inside a subdirectory is
            // caught by its own call and only drops that subdirectory's share.
            totalSize = 0L;
        }
        return totalSize;
    }

    /**
     * Deletes files only: directories are walked but not removed, so the directory tree stays in
     * place after a clear.
     */
    private static void deleteRecursively(File file)
    {
        if (file != null && file.exists())
        {
            if (file.isFile())
            {
                file.delete();
            }
            else if (file.isDirectory())
            {
                File[] files = file.listFiles();
                // A null listing, as for an unreadable directory, is skipped without error.
                if (files != null)
                {
                    for (int i = 0; i < files.length; ++i)
                    {
                        File subFile = files[i];
                        deleteRecursively(subFile);
                    }
                }
            }
        }
    }
    /**
     * Callback with the calculated cache size.
     */
    public interface CalculateCacheListener
    {
        /**
         * Callback with the calculated cache size.
         *
         * @param totalCache the total cache size.
         */
        void onCacheCalculated(long totalCache);
    }
}

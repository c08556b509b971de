/*
 * Runs on the UI thread with a cache size computed elsewhere: it sets SettingActivity's loaded
 * flag, writes the formatted size into the clear-cache summary and asks the preference manager to
 * redraw.
 */
package com.tencent.dnf.setting;

import com.tencent.dnf.setting.clearcache.ClearCacheHelper;

class CacheSizeUpdater implements Runnable
{
    final CalculateCacheCallback listener;
    final long cacheSize;

    CacheSizeUpdater(CalculateCacheCallback listener, long cacheSize)
    {
        this.listener = listener;
        this.cacheSize = cacheSize;
    }

    @Override
    public void run()
    {
        // loaded ends up true only for a non-zero size: 0 gives false, so a clear-cache click does
        // nothing, while 2048 gives true.
        this.listener.settingActivity.loaded = true;
        if (this.cacheSize == 0L)
        {
            this.listener.settingActivity.loaded = false;
        }
        this.listener.settingActivity.clearCachePreference.setSummary(ClearCacheHelper.formatCacheSize(this.cacheSize));
        this.listener.settingActivity.preferenceManager.notifyDataSetChanged();
    }
}

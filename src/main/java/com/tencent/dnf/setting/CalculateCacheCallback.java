/*
 * Bridges the cache-size calculation, which may report from a background thread, back to
 * SettingActivity's UI thread.
 */
package com.tencent.dnf.setting;

import com.tencent.dnf.setting.clearcache.ClearCacheHelper;

class CalculateCacheCallback implements ClearCacheHelper.CalculateCacheListener
{
    final SettingActivity settingActivity;

    CalculateCacheCallback(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onCacheCalculated(long totalCache)
    {
        // The preferences are updated through runOnUiThread so CacheSizeUpdater never touches them
        // off the main thread.
        this.settingActivity.runOnUiThread(new CacheSizeUpdater(this, totalCache));
    }
}

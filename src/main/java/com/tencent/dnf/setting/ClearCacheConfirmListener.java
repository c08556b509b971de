/*
 * Acts on the clear-cache dialog's answer: the positive button deletes the cache files, shows a
 * success toast, asks SettingActivity to refresh the cache preference and reports a
 * clear_local_cache event.
 */
package com.tencent.dnf.setting;

import android.content.DialogInterface;

import com.tencent.common.mta.MtaHelper;
import com.tencent.dnf.setting.clearcache.ClearCacheHelper;
import com.tencent.dnf.util.TToast;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener
{
    final ClearCacheClickListener parent;

    ClearCacheConfirmListener(ClearCacheClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // -1 is DialogInterface.BUTTON_POSITIVE; the negative button (-2) and any other choice
        // leave the cache untouched.
        if (which == -1)
        {
            ClearCacheHelper.clearCache();
            TToast.show(this.parent.settingActivity, "清除成功！", false);
            this.parent.settingActivity.refreshLocalCachePrefrence();
            MtaHelper.reportEvent("clear_local_cache");
        }
    }
}

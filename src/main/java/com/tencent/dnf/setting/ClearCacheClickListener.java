/*
 * Handles a click on the clear-cache preference by reporting it and, when SettingActivity's loaded
 * flag is set, asking the user to confirm in a dialog whose answer goes to
 * ClearCacheConfirmListener.
 */
package com.tencent.dnf.setting;

import com.tencent.dnf.components.dialog.DialogHelper;
import com.tencent.dnf.components.preference.Preference;

class ClearCacheClickListener implements Preference.OnPreferenceClickListener
{
    final SettingActivity settingActivity;

    ClearCacheClickListener(SettingActivity settingActivity)
    {
        this.settingActivity = settingActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        SettingActivity.reportClickOf(this.settingActivity, "clear_cache");
        // loaded is false when the last computed size was zero, so there is nothing to clear and
        // no dialog is shown.
        if (!this.settingActivity.loaded)
        {
            return false;
        }
        String summary = "清空缓存";
        // The summary already holds the formatted size, for example 2.50MB, so the message quotes
        // it as it stands.
        String message = "你确定要清理当前缓存吗？\n缓存内容大小：" + preference.getSummary();
        ClearCacheConfirmListener dialogOnClickListener = new ClearCacheConfirmListener(this);
        DialogHelper.showMessageDialog(this.settingActivity.activity, summary, message, "确定", "取消", dialogOnClickListener);
        return true;
    }
}

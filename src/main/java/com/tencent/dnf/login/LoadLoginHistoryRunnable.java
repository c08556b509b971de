/*
 * Reads the cached account history and, when it has entries, logs them and fills the login
 * screen's history list on the UI thread.
 */
package com.tencent.dnf.login;

import com.tencent.common.log.TLog;
import com.tencent.dnf.base.PoolHelper;
import com.tencent.qt.alg.util.CollectionUtils;

import java.util.List;

class LoadLoginHistoryRunnable implements Runnable
{
    final LoginActivity activity;

    LoadLoginHistoryRunnable(LoginActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        // Any exception, such as a ClassCastException when the cache entry is not a List, is
        // swallowed, and the screen is left without history.
        try
        {
            List accounts = (List)PoolHelper.getCache("login_account_history");
            if (!CollectionUtils.isEmpty(accounts))
            {
                TLog.debug("LoginActivity", "缓存的uin列表", accounts);
                activity.runOnUiThread(new PopulateLoginHistoryRunnable(this, accounts));
            }
        }
        catch (Exception e)
        {
        }
    }
}

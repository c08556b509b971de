package com.tencent.dnf.login;

import com.tencent.dnf.base.PoolHelper;
import com.tencent.qt.alg.util.CollectionUtils;

import java.util.List;

/**
 * Opens the quick login screen from the launch activity; on the first start (no account in the
 * login history yet) the guide pages in its place.
 */
class LaunchQuickLoginRunnable implements Runnable
{
    final LaunchActivity activity;

    LaunchQuickLoginRunnable(LaunchActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        if (CollectionUtils.isEmpty((List)PoolHelper.getCache("login_account_history")))
            GuideActivity.launch(this.activity.activity);
        else
            QuickLoginActivity.launch(this.activity.activity);
    }
}

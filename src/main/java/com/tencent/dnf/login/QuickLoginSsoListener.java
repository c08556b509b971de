/*
 * Handles the quick login result: on success it opens the main screen from the quick login
 * activity, then finishes that activity so back does not return to it.
 */
package com.tencent.dnf.login;

import com.tencent.dnf.loginservice.sso.SSOService;
import com.tencent.dnf.main.MainExActivity;

class QuickLoginSsoListener implements SSOService.SSOServiceListener{
    final QuickLoginRunnable runnable;

    QuickLoginSsoListener(QuickLoginRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
    }

    @Override
    public void onSuccess(long uin) {
        MainExActivity.launch(this.runnable.activity, 0);

        this.runnable.activity.finish();
    }
}

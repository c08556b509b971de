/*
 * Holds the quick login signature from QuickLoginActivity and, when run, logs in with it through
 * the QQ SSO service, reporting to a QuickLoginSsoListener.
 */
package com.tencent.dnf.login;

import com.tencent.dnf.loginservice.sso.QQSSOService;

import oicq.wlogin_sdk.request.WUserSigInfo;

class QuickLoginRunnable implements Runnable {
    final QuickLoginActivity activity;
    final QQSSOService service;
    final WUserSigInfo info;

    QuickLoginRunnable(QuickLoginActivity activity, QQSSOService service, WUserSigInfo info) {
        this.activity = activity;
        this.service = service;
        this.info = info;
    }

    public void run() {
        this.service.loginWithQuickSigInfo(this.info, new QuickLoginSsoListener(this));
    }
}

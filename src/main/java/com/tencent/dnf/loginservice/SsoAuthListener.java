/*
 * Callback for SSOService results that clears connector.ssoPending on either outcome. Success
 * restarts the proxy step with the current time rather than the reported timestamp. Failure posts
 * a KickOutEvent only for code 15.
 */
package com.tencent.dnf.loginservice;

import com.tencent.common.notification.NotificationCenter;
import com.tencent.dnf.loginservice.sso.SSOService;

class SsoAuthListener implements SSOService.SSOServiceListener {

    final ConnectorService connector;
    SsoAuthListener(ConnectorService connector) {
        this.connector = connector;
    }
    @Override
    public void onFailure(int resultCode, String errorMsg) {
        connector.ssoPending = false;
        if (resultCode == 15) {
            NotificationCenter.getInstance().post(new LoginEvent.KickOutEvent("票据异常，可能是修改过密码，请重新登录"));
        }
    }

    @Override
    public void onSuccess(long timestamp) {
        connector.ssoPending = false;
        connector.ensureProxy(System.currentTimeMillis());
    }
}

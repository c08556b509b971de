package com.tencent.dnf.main;

import android.view.View;

import com.tencent.dnf.loginservice.ConnectorService;

/**
 * The head in the title opens the drawer menu; while the proxy is not logged in, a tap also retries
 * the login.
 */
class ProxyRetryClickListener implements View.OnClickListener {
    final MainExActivity activity;

    ProxyRetryClickListener(MainExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConnectorService connector = ConnectorService.getInstance();
        if (connector != null && connector.getState() != ConnectorService.ConnectorState.proxy_success) {
            connector.retryProxy();
        }
        activity.menuFragment.reportPageEnter();
    }
}

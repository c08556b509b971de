/*
 * Reloads DNFImageNewsFragment whenever the network status changes to anything other than
 * NetworkNotReachable.
 */
package com.tencent.dnf.games.dnf.info;

import com.tencent.qt.base.net.NetworkHelper;

class NetworkChangeListener implements NetworkHelper.NetworkInductor {
    final DNFImageNewsFragment fragment;

    NetworkChangeListener(DNFImageNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkChanged(NetworkHelper.NetworkStatus status) {
        // Losing the network triggers nothing; any reachable status, including a switch between
        // connection types, reloads.
        if (status != NetworkHelper.NetworkStatus.NetworkNotReachable) {
            this.fragment.reload();
        }
    }
}

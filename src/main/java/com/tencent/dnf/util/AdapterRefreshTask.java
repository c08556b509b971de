/*
 * Runnable that SafeAdapter posts to the main looper, where it runs the base-class data-changed
 * notification.
 */
package com.tencent.dnf.util;

class AdapterRefreshTask implements Runnable {

    final SafeAdapter adapter;

    AdapterRefreshTask(SafeAdapter safeAdapter) {
        adapter = safeAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        adapter.dispatchDataSetChanged();
    }
}

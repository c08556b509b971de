package com.tencent.common.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click per MIN_INTERVAL_MS, so a quick double tap acts
 * once. Subclasses handle the click in onSafeClick, or in onClicked, which it calls.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500;
    private long lastClickTime = -MIN_INTERVAL_MS;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }

    protected void onSafeClick(View v) {
        onClicked(v);
    }

    protected void onClicked(View v) {
    }
}

package com.tencent.common.base;

/**
 * Told when its page becomes the one the user sees, and when it stops being so.
 */
public interface FocusObserver {
    void onFocusGained();

    void onFocusLost();
}

package com.tencent.common.notification;

/**
 * Receives the events of one class published through NotificationCenter.
 */
public interface Subscriber<E> {
    void onEvent(E event);
}

package com.tencent.common.notification;

/**
 * How NotificationCenter holds a subscriber: STRONG keeps it alive until it unsubscribes, WEAK lets
 * it be collected with its owner.
 */
public enum ReferenceStrength {
    STRONG,
    WEAK
}

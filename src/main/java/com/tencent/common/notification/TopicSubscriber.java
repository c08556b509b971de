package com.tencent.common.notification;

/**
 * Receives what is published through NotificationCenter under a topic, with the topic's name.
 */
public interface TopicSubscriber<T> {
    void onEvent(String topic, T data);
}

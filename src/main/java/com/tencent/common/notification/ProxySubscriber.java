package com.tencent.common.notification;

/**
 * Wraps a subscriber held with the strength given by getReferenceStrength.
 */
public interface ProxySubscriber {

    /**
     * 获取真正的订阅着
     */
    Object getTarget();

    /**
     * 引用的强弱
     */
    ReferenceStrength getReferenceStrength();

    /**
     * 取消订阅
     */
    void unregister();

}

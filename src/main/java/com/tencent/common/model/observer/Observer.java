/*
 * Gets the content that an Observable pushes to it through update.
 */
package com.tencent.common.model.observer;

public interface Observer<Content> {

    void update(Content content);
}

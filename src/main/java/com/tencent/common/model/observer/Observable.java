/*
 * Lets a source mark its content changed and push it to observers.
 */
package com.tencent.common.model.observer;

public interface Observable<Content> {

    void setChanged();

    void notifyObservers(Content content);
}

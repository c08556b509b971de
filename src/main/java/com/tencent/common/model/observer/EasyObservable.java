/*
 * Delivers content to each registered observer. setChanged raises a pending flag that
 * notifyIfChanged consumes once, while notifyObservers always delivers and clears the flag.
 */
package com.tencent.common.model.observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Deprecated
public class EasyObservable<Content> implements Observable<Content> {

    /**
     * Iteration works on a snapshot, so list changes during delivery don't disturb the loop.
     */
    protected List<Observer<Content>> observers = new CopyOnWriteArrayList<Observer<Content>>();

    private boolean pending;

    @Override
    public void setChanged() {
        pending = true;
    }

    public void notifyIfChanged(Content content) {
        if (pending) {
            pending = false;
            notifyObservers(content);
        }
    }

    @Override
    public void notifyObservers(Content content) {
        pending = false;

        for (Observer<Content> observer : observers) {
            observer.update(content);
        }
    }
}

package com.tencent.dnf.components.base;

/**
 * A runnable that carries one value and hands it to onRun when it runs.
 */
public abstract class TemplateRunnable<T> implements Runnable {
    private final T data;

    protected TemplateRunnable(T data) {
        this.data = data;
    }

    @Override
    public void run() {
        onRun(data);
    }

    protected abstract void onRun(T data);
}

/*
 * No-op WebClientListener: every callback body is empty, so a subclass overrides only the events
 * it needs.
 */
package com.tencent.dnf.web;

/**
 *
 * 基本上的WebClient的监听
 */
public class BaseWebClientListener implements WebClientListener{

    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void onPageFinished2(String url) {

    }

    @Override
    public void onReceivedTitle(String title) {

    }

    @Override
    public void onLoadFailed() {

    }
}

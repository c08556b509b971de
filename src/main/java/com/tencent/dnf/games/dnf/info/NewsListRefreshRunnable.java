/*
 * Runnable that calls loadNews(true) on DNFImageNewsFragment so a load can be posted to run later.
 */
package com.tencent.dnf.games.dnf.info;

class NewsListRefreshRunnable implements Runnable {
        final DNFImageNewsFragment fragment;

        NewsListRefreshRunnable(DNFImageNewsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            this.fragment.loadNews(true);
        }
    }
